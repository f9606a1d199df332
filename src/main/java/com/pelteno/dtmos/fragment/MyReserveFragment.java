/*
 * Shows the trainee's reservations in a pull-to-refresh list with a flip-in animation. When the
 * page becomes visible, a delayed ReserveLoadRunnable starts ReserveInfoTask. That task fills
 * planList on this fragment and calls updateList for empty or failed results. The page index from
 * the arguments chooses the status filter the task sends. The fields shown without modifiers are
 * package-visible so that the task and the runnables in this package can read and change them.
 */
package com.pelteno.dtmos.fragment;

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
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.MyReserveAdapter;
import com.pelteno.dtmos.model.JsonPlanInfo;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyReserveFragment extends BaseFragment implements AdapterView.OnItemClickListener,OnRetryListener{
    /**
     * Page index from the "Index" argument: 0 gives status filter "1", 1 gives "0", any other
     * value gives "1".
     */
    private int pageIndex=0;
    PullToRefreshListView refreshListView;
    FrameLayout reserveFrame;
    PrefsHelper prefs;
    String statusFilter="";
    /**
     * Shared with the adapter and filled by ReserveInfoTask; it is cleared before results are
     * added when loadMode is 1.
     */
    List<JsonPlanInfo> planList=new ArrayList<JsonPlanInfo>();
    MyReserveAdapter adapter;
    private ListView listView;
    /**
     * Assigned once here and never read in this class.
     */
    private boolean loaded=true;
    int loadMode;// 1 表示 刷新 2 表示 加载更多
    /**
     * Allows one automatic load each time the view is created; ReserveLoadRunnable clears it after
     * starting a load.
     */
    boolean autoLoad=true;
    
    public static MyReserveFragment newInstance(int index){
        MyReserveFragment reserveFg=new MyReserveFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("Index", index);
        reserveFg.setArguments(bundle);
        return reserveFg;
    }
    
    private void setupAdapter(){
        adapter=new MyReserveAdapter(getActivity(), planList, pageIndex);
        AnimationAdapter animAdapter=new BottomFlipAnimationAdapter(adapter);
        // The animation adapter needs the list it animates before it is set on that list.
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frg_trainee_myreverse_layout, container, false);
        refreshListView=(PullToRefreshListView) view.findViewById(R.id.plv_dlg_trainee_myreserve_pulltofresh);
        reserveFrame=(FrameLayout) view.findViewById(R.id.frg_stu_reserve);
        listView=refreshListView.getRefreshableView();
        // Reset on each view creation, so the next time the page becomes visible it loads again.
        autoLoad=true;
        // A non-null bundle from getArguments() takes precedence over the saved state.
        Bundle bundle=savedInstanceState;
        if(getArguments()!=null){
            bundle=getArguments();
        }
        if(bundle!=null){
            pageIndex=bundle.getInt("Index");
        }
        if(pageIndex==0){
            statusFilter="1";
        }else if(pageIndex==1){
            statusFilter="0";
        }else{
            statusFilter="1";
        }
        // Starts in load-more mode; loadReserveData switches to refresh mode (1) before every
        // request.
        loadMode=2;
        listView.setOnItemClickListener(this);
        helper.setOnRetryListener(this);
        setupAdapter();
        return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            savedInstanceState.putInt("Index", pageIndex);
        }
        // Created in onCreate, before any load can run, because ReserveInfoTask reads
        // "identifyNum" through it.
        prefs=new PrefsHelper(getActivity(), PrefsHelper.LOGIN_INFO);
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        
    }
    
    @Override
    public void onRetry() {
        // Shows the status overlay in reserveFrame again before the new request.
        helper.show(getActivity(), reserveFrame);
        
        loadReserveData();
    }
    
    final void loadReserveData(){
        loadMode=1;
        // The request arguments are empty; the task reads the id and the filter from this fragment
        // instead.
        new ReserveInfoTask(this).executeSerially(new String[]{});
    }
    
    final void updateList(){
        //更新List
        new Handler().postDelayed(new ListRefreshRunnable(this), 100);
        if(helper.isShowing()){
            // On a refresh, an empty result clears the old rows and shows the empty state; in
            // load-more mode the rows stay, and the overlay is hidden if any remain.
            if(loadMode==1){
                planList.clear();
                helper.showEmpty();
            }else{
                if(planList.size()==0){
                    helper.showEmpty();
                    adapter.notifyDataSetChanged();
                }else{
                    helper.hide();
                }
            }
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The 500 ms delay gives onCreateView time to build the views that the runnable touches.
        if(isVisibleToUser&& autoLoad){
            new Handler().postDelayed(new ReserveLoadRunnable(this), 500);
        }
         
    }
   

}
