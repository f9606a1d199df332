/*
 * Loads and shows the list of coaches for the logged-in trainee. initParams sets up an animated
 * list over coachList, shows a loading overlay on listContainer and queues CoachListLoadTask. The
 * overlay's retry action calls onRetry, which shows the overlay again and reruns the same task.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.CoachListAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @todo 文件名：TraineeCoachListActivity.java
 * @descrip 功能描述：学员----种子教练页面
 */
public class TraineeCoachListActivity extends BaseActivity implements View.OnClickListener, OnRetryListener {

	/**
	 * Package-visible, together with coachList and studentId, so the load task can reach them
	 * through this activity.
	 */
	CoachListAdapter coachAdapter;
	private ListView coachListView;
	private FrameLayout listContainer;

	/**
	 * Read from login preferences in initParams, before the load task is queued.
	 */
	String studentId = "";

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coachlist_layout);
	}

	@Override
	public void onRetry() {
		// Showing the overlay only when it is hidden avoids stacking a second one over the
		// container.
		if (!helper.isShowing()) {
			helper.show(this, listContainer);
		}
		new CoachListLoadTask(this).executeSerially();
	}

	@Override
	protected void initViews() {
		coachListView = (ListView) findViewById(R.id.coach_list);
		listContainer = (FrameLayout) findViewById(R.id.coach_list_fl);
	}

	@Override
	protected void initListeners() {
		helper.setOnRetryListener(this);
	}

	/**
	 * CoachListAdapter is built on this list object.
	 */
	List<HashMap<String, String>> coachList = new ArrayList<HashMap<String, String>>();

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		studentId = params.getString("stuId", "");
		coachAdapter = new CoachListAdapter(this, coachList);
		// Replaced two lines later by the animation wrapper, which is the adapter the list
		// actually uses.
		coachListView.setAdapter(coachAdapter);
		AnimationAdapter wrapperAdapter = new BottomFlipAnimationAdapter(coachAdapter);
		// The wrapper must know its list view before it is set as that view's adapter.
		wrapperAdapter.setAbsListView(coachListView);
		coachListView.setAdapter(wrapperAdapter);
		if (!helper.isShowing()) {
			helper.show(this, listContainer);
		}
		new CoachListLoadTask(this).executeSerially();
	}
}
