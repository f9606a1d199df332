/*
 * Lists training plans for one tab of the coach plan screen in a pull-to-refresh list and opens a
 * detail screen for a tapped plan. The tab index and date arrive through newInstance arguments or
 * saved state. onCreateView maps the tab to planType, shows the loading helper, builds the adapter
 * and calls loadPlans. loadPlans resets to page 1 with refreshMode 1 and starts a PlanLoadTask,
 * which reads curTime, planType, pageNumber and prefs from this fragment and writes results back
 * into planList, pageNumber and planAdapter. Pulling up sets refreshMode 2 and keeps pageNumber,
 * so the next page is appended; pulling down, retrying and every resume after the first reload
 * page 1.
 */
package com.pelteno.dtmos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.activity.CoachMyPlanActivity;
import com.pelteno.dtmos.activity.CoachMyPlanDetailActivity;
import com.pelteno.dtmos.activity.CoachPlanPublishTraineeActivity;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.PlanListAdapter;
import com.pelteno.dtmos.model.JsonPlanInfo;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约Fragment
 * 包含：教练接收训练计划辆表
 */

public class CoachMyPlanFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnRetryListener,
		OnRefreshListener{
	/**
	 * Created in onCreate, before onCreateView starts the first load; PlanLoadTask reads the
	 * "ciIdentifyNum" entry from it.
	 */
	PrefsHelper prefs;

	/**
	 * Set in onAttach only when the host is a CoachMyPlanActivity, otherwise null; pull-down and
	 * later resumes read the search text from it.
	 */
	private CoachMyPlanActivity myPlanActivity;

	private FrameLayout loadingContainer;

	/**
	 * 0 or 1 chooses which screen onItemClick opens; any other value maps to planType "0", and
	 * taps then do nothing.
	 */
	private int pageTab = 0;
	
	PlanListAdapter planAdapter;
	// 下啦列表
	PullToRefreshListView pullToRefreshList;
	// 上啦列表
	private ListView listView;

	/**
	 * Tab filter sent to the service: "1" for tab 1, "0" for tab 0 and for any other tab.
	 */
	String planType = "";
	// 页码数
	int pageNumber = 1;
	//训练计划信息列表
	List<JsonPlanInfo> planList = new ArrayList<JsonPlanInfo>();
	
	// 1: 下拉刷新, 2: 上拉加载
	int refreshMode;
	
	
	/**
	 * The first onResume follows onCreateView, which has already loaded page 1, so that resume is
	 * skipped to avoid a second request.
	 */
	private boolean skipFirstResume = true;
	
	/**
	 * Date filter sent with each query; loadPlans overwrites it, so pull-down and later resumes
	 * replace it with the activity's search text.
	 */
	String curTime = "";
	
	private boolean initializing = true;

	public static CoachMyPlanFragment newInstance(int index, String currDate) {
		CoachMyPlanFragment frg = new CoachMyPlanFragment();
		Bundle args = new Bundle();
		args.putInt("Index", index);
		args.putString("curTime", currDate);
		frg.setArguments(args);
		return frg;
	}

	/**
	 * The plan adapter works over planList itself and is wrapped in a flip animation adapter,
	 * which is given the list view before being set as the list's adapter.
	 */
	private void setupAdapter() {
		planAdapter = new PlanListAdapter(getActivity(), planList);
		AnimationAdapter animationAdapter = new BottomFlipAnimationAdapter(planAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
	}

	/**
	 * Called by PlanLoadTask when a load returns no rows or fails. After 100 ms
	 * PlanRefreshRunnable ends the pull animation. Meanwhile, if the loading helper is still up, a
	 * full reload (refreshMode 1) empties planList and shows the empty view. A paging load shows
	 * the empty view only when planList is empty and otherwise hides the helper.
	 */
	final void refreshData() {
		Handler handler = new Handler();
		handler.postDelayed(new PlanRefreshRunnable(this), 100);
		if (helper.isShowing()) {
			if (refreshMode == 1) {
				planList.clear();
				helper.showEmpty();
			} else {
				// PULL_UP_TO_REFRESH
				if (planList.size() == 0) {
					helper.showEmpty();
					planAdapter.addPlans(planList);
				} else {
					helper.hide();
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.frg_coach_myreserve_layout, container, false);
		pullToRefreshList = (PullToRefreshListView) contentView
				.findViewById(R.id.plv_dlg_coach_reserve_pulltofresh);
		// 上啦ListView
		listView = pullToRefreshList.getRefreshableView();
		// 设置刷新接口
		pullToRefreshList.setOnRefreshListener(this);
		// reserve Container
		loadingContainer = (FrameLayout) contentView
				.findViewById(R.id.frg_coach_reserve);
		
		initializing = true;
		
		// Arguments take priority; saved state is used only when no arguments were set.
		Bundle b = savedInstanceState;
		if(getArguments()!=null)
		{
			 b = getArguments();
		}

		if (b != null) {
			
			pageTab = b.getInt("Index");
			curTime = b.getString("curTime");
			
		}
		
		
		if (pageTab == 0) {
			planType = "0";   //未预约
		} else if (pageTab == 1) {
			planType = "1";   //已预约
		} else {
			planType = "0";
		}

		// Shows the loading helper over loadingContainer unless it is already visible, so the load
		// result can later hide it or switch it to the empty view.
		if (!helper.isShowing()) {
			helper.show(getActivity(), loadingContainer);
		}
		// 设置数据源
		setupAdapter();

		//执行异步任务去后台获取数据
		loadPlans(curTime);

		initializing = false;
		
		// 设置item监听事件
		listView.setOnItemClickListener(this);
		//把本fragment加入空布局的帮助类中，实现加载失败点击加载的功能
		helper.setOnRetryListener(this);
		
		return contentView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof CoachMyPlanActivity) {
			myPlanActivity = (CoachMyPlanActivity) activity;
		}
	}

	/**
	 * Values restored here are overwritten in onCreateView whenever an arguments bundle exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			pageTab = savedInstanceState.getInt("Index");
			curTime = savedInstanceState.getString("curTime");
		}
		prefs = new PrefsHelper(getActivity(), PrefsHelper.COACH_LOGIN_INFO);
		
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		// Pull-down reloads page 1, using the activity's search text as the date filter in place
		// of curTime.
		loadPlans(myPlanActivity.getSearchText());
	}

	// 上拉刷新
	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		// pageNumber is left as PlanLoadTask advanced it after the last non-empty page, so the
		// next page is fetched and appended to the earlier rows.
		refreshMode = 2;
		new PlanLoadTask(this).executeSerially(new String[0]);
	}

	// 回调方法，查询数据加载信息，从后台获取数据
	public void loadPlans(String currDate) {

		// refreshMode 1 tells PlanLoadTask to clear planList before adding page 1.
		this.curTime = currDate;
		pageNumber = 1;
		refreshMode = 1;
		new PlanLoadTask(this).executeSerially(new String[0]);
	}

	@Override
	public void onRetry() {
		// Brings the loading helper back and recomputes planType from the current tab before
		// reloading page 1 with the stored date.
		helper.show(getActivity(), loadingContainer);
		if (pageTab == 0) {
			planType = "0";
		} else if (pageTab == 1) {
			planType = "1";
		} else {
			planType = "0";
		}
		loadPlans(curTime);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (savedInstanceState != null) {
			pageTab = savedInstanceState.getInt("Index", 0);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When this page becomes visible, pageTab follows the activity's current page. This
		// changes the screen onItemClick opens, but planType is only recomputed in onCreateView
		// and onRetry.
		if (isVisibleToUser && myPlanActivity != null) {
			pageTab = myPlanActivity.getCurrentPageIndex();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			// Saves the same keys that onCreate and onActivityCreated read back.
			outState.putInt("Index", pageTab);
			outState.putString("curTime", curTime);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Each extra is read from planList at position - 1, e.g. a tap at position 3 sends the
		// fields of planList.get(2).
		if (pageTab == 0) { // 未预约

			Intent t = new Intent(getActivity(),CoachMyPlanDetailActivity.class);
			t.putExtra("Content", planList.get(position - 1).getContent());
			t.putExtra("Title", planList.get(position - 1).getTitle());
			t.putExtra("CrDate", planList.get(position - 1).getCrDate());
			t.putExtra("id", planList.get(position - 1).getId());
			t.putExtra("TaskTime", planList.get(position - 1).getTaskTime());
			t.putExtra("Num", planList.get(position - 1).getNum());
			t.putExtra("Tel", planList.get(position - 1).getTel());
			t.putExtra("UserName", planList.get(position - 1).getUserName());
			t.putExtra("Use", planList.get(position - 1).getUser());
			t.putExtra("TimeId", planList.get(position - 1).getTimeId());
				
			t.putExtra("Times", planList.get(position - 1).getTimes());
			t.putExtra("km", planList.get(position - 1).getKm());
			t.putExtra("titleName", "未预约");
			startActivity(t);
			getActivity().overridePendingTransition(
					R.anim.push_left_in,
					R.anim.push_left_out);

		}
		// Tab 1 sends the same extras as tab 0 but opens the publish-trainee screen with its own
		// title.
		if (pageTab == 1) {  //已预约

			Intent t = new Intent(getActivity(),CoachPlanPublishTraineeActivity.class);
			t.putExtra("Content", planList.get(position - 1).getContent());
			t.putExtra("Title", planList.get(position - 1).getTitle());
			t.putExtra("CrDate", planList.get(position - 1).getCrDate());
			t.putExtra("id", planList.get(position - 1).getId());
			t.putExtra("TaskTime", planList.get(position - 1).getTaskTime());
			t.putExtra("Num", planList.get(position - 1).getNum());
			t.putExtra("Tel", planList.get(position - 1).getTel());
			t.putExtra("UserName", planList.get(position - 1).getUserName());
			t.putExtra("Use", planList.get(position - 1).getUser());
			t.putExtra("TimeId", planList.get(position - 1).getTimeId());
			t.putExtra("Times", planList.get(position - 1).getTimes());
			t.putExtra("km", planList.get(position - 1).getKm());
			t.putExtra("titleName", "已预约");
			startActivity(t);
			getActivity().overridePendingTransition(
					R.anim.push_left_in,
					R.anim.push_left_out);

		}
	}
	
	@Override
	public void onResume()
	{ 
		super.onResume();
		
		if (!skipFirstResume)
		{
			// Later resumes, such as returning from a detail screen, reload page 1 with the
			// activity's search text.
			loadPlans(myPlanActivity.getSearchText());
		}
		else {
			skipFirstResume = false;
		}
		
	}

}
