/*
 * Shows the reservations linked to one task for one tab in an animated list. taskId and the tab
 * index come from newInstance arguments or saved state, and the tab maps to tabCode "0" or "1".
 * ReserveLoadTask reads taskId and tabCode from this fragment and appends parsed rows to
 * reserveList and reserveAdapter. Loads run from onCreateView, on retry from the loading helper,
 * and on every resume after the first; only the resume path clears reserveList first.
 */
package com.pelteno.dtmos.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.TraineeReserveAdapter;
import com.pelteno.dtmos.model.CJsonReserveInfo;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划发布
 */

public class CoachPublishPlanFragment extends BaseFragment implements OnRetryListener {
	
	/**
	 * Also passed to TraineeReserveAdapter when the view is created; since it is copied as an int,
	 * later changes do not reach that adapter.
	 */
	private int pageTab = 0;
	
	/**
	 * Sent to the service with taskId: "1" for tab 1, "0" for tab 0 and for any other tab.
	 */
	String tabCode = "";
	
	String taskId = "";
	
	private FrameLayout loadingContainer;
	
	/**
	 * The public reserve list:
	 */
	List<CJsonReserveInfo> reserveList = new ArrayList<CJsonReserveInfo>();
	
	//跟踪上啦列表
	PullToRefreshListView pullToRefreshList;
	
	//要显示在上啦列表的信息
	private ListView listView;
	
	TraineeReserveAdapter reserveAdapter;
	
	public static CoachPublishPlanFragment newInstance(int position, String taskId )
	{
		CoachPublishPlanFragment frg = new CoachPublishPlanFragment();
		Bundle args = new Bundle();
		args.putInt("Index", position);
		args.putString("taskId", taskId);
		frg.setArguments(args);
		return frg;
	}
	
	/**
	 * Called by ReserveLoadTask when a load returns no rows or fails. After 100 ms it ends the
	 * pull animation. While the loading helper is showing, it switches to the empty view if
	 * reserveList is empty and hides otherwise.
	 */
	final void refreshData() {
		Handler handler = new Handler();
		handler.postDelayed(new ReserveRefreshRunnable(this), 100);
		if (helper.isShowing()) {
			
				if (reserveList.size() == 0) {
					helper.showEmpty();
					reserveAdapter.appendReserves(reserveList);
				} else {
					helper.hide();
				}
			
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frg_coach_publish_plan, container, false);
		loadingContainer = (FrameLayout) rootView.findViewById(R.id.frg_coach_publish_plan);
		pullToRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.plv_dlg_trainee_publis_plan_pulltofresh);
		listView = pullToRefreshList.getRefreshableView();
		
		// Arguments take priority; saved state is used only when no arguments were set.
		Bundle b = savedInstanceState;
		if(getArguments()!=null)
		{
			b = getArguments();
		}
		
		if(b!=null)
		{
			
			pageTab = b.getInt("Index");
			taskId = b.getString("taskId");	
		}
		
		if(pageTab == 0)
		{
			tabCode = "0";
		}
		else
			if(pageTab == 1)
			{
				tabCode = "1";
			}
			else
			{
				tabCode = "0";
			}
		
		//设置数据适配器
		reserveAdapter = new TraineeReserveAdapter(getActivity(), reserveList, pageTab);
		AnimationAdapter animationAdapter = new BottomFlipAnimationAdapter(reserveAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
		
		if(!helper.isShowing())
		{
			helper.show(getActivity(), loadingContainer);
		}
		
		//注册加载失败时的重试回调
		helper.setOnRetryListener(this);
		
		// ReserveLoadTask calls dismissLoading before any parsing, so this progress dialog closes
		// on every result.
		showLoading("正在获取列表, 请稍后");
		new ReserveLoadTask(this).executeSerially(new String[0]);
		
		return rootView;
		
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			pageTab = savedInstanceState.getInt("Index");
			taskId = savedInstanceState.getString("taskId");
		}
	}
	
	// Retry if something went wrong
	@Override
	public void onRetry() {
		// Unlike onResume, retry does not clear reserveList, so new rows are appended after any
		// already loaded.
		helper.show(getActivity(), loadingContainer);
		if (pageTab == 0) {
			tabCode = "0";
		} else if (pageTab == 1) {
			tabCode = "1";
		} else {
			tabCode = "0";
		}

		new ReserveLoadTask(this).executeSerially(new String[0]);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (savedInstanceState != null) {
			pageTab = savedInstanceState.getInt("Index", 0);
			// Defaults keep pageTab at 0 and taskId non-null when the keys are absent.
			taskId = savedInstanceState.getString("taskId", "");
		}
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			outState.putInt("Index", pageTab);
			outState.putString("taskId", taskId);
		}
	}
	
	/**
	 * The first resume follows onCreateView's own load, so it only clears this flag.
	 */
	private boolean firstResume = true;
	
	@Override
	public void onResume() {
		super.onResume();
		if (!firstResume) {
			helper.show(getActivity(), loadingContainer);
			if (pageTab == 0) {
				tabCode = "0";
			} else if (pageTab == 1) {
				tabCode = "1";
			} else {
				tabCode = "0";
			}
			// Cleared before reloading because ReserveLoadTask appends to reserveList rather than
			// replacing it.
			reserveList.clear();
			new ReserveLoadTask(this).executeSerially(new String[0]);
		} else {
			firstResume = false;
		}
	}

}
