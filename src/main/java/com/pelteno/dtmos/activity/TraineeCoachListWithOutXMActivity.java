/*
 * Shows a coach list backed by CJsonCoachInfo records through CoachInfoAdapter, wrapped in a
 * bottom-flip animation. The same loading overlay and retry flow as the coach list screen drive
 * CoachListWithOutXMLoadTask. Each load or retry shows the overlay on listContainer if it is
 * hidden and then queues the task serially.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.CoachInfoAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonCoachInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @todo 文件名：TraineeCoachListWithOutXMActivity.java
 */
public class TraineeCoachListWithOutXMActivity extends BaseActivity implements View.OnClickListener, OnRetryListener {

	/**
	 * Package-visible so the load task can reach the adapter through this activity.
	 */
	CoachInfoAdapter coachAdapter;
	private ListView coachListView;
	private FrameLayout listContainer;

	/**
	 * CoachInfoAdapter is built on this same list object.
	 */
	List<CJsonCoachInfo> coachInfos = new ArrayList<CJsonCoachInfo>();

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coachlist_layout);
	}

	@Override
	public void onRetry() {
		// The overlay is shown only when it is hidden, so repeated retries do not stack overlays.
		if (!helper.isShowing()) {
			helper.show(this, listContainer);
		}
		new CoachListWithOutXMLoadTask(this).executeSerially();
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

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		coachAdapter = new CoachInfoAdapter(this, coachInfos);
		// The animation adapter wraps coachAdapter and is attached to the list in its place.
		AnimationAdapter wrapperAdapter = new BottomFlipAnimationAdapter(coachAdapter);
		// setAbsListView is called before setAdapter so the wrapper can animate rows in that view.
		wrapperAdapter.setAbsListView(coachListView);
		coachListView.setAdapter(wrapperAdapter);
		if (!helper.isShowing()) {
			helper.show(this, listContainer);
		}
		// Queued after the adapter is attached, so rows the task adds to coachInfos have a view to
		// appear in.
		new CoachListWithOutXMLoadTask(this).executeSerially();
	}
}
