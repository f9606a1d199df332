/*
 * Shows one tab of coach ratings as a paged list that can be refreshed by pulling down and
 * extended from the bottom. The fragment holds the shared state: page, loadMode, itemPosition and
 * the ratingItems list. QueryRatingTask reads this state and updates it. onCreateView starts the
 * first load. onRefresh and onResume restart at page one in clear mode, and LoadMoreListener asks
 * for the next page in append mode.
 */
package com.pelteno.dtmos.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.activity.CoachRatingActivity;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.CoachEvaluationAdapter;
import com.pelteno.dtmos.widget.swipelistview.SwipeListHelper;
import com.pelteno.dtmos.widget.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoachRatingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    SwipeListView listView;

    SwipeRefreshLayout refreshLayout;

    CoachEvaluationAdapter ratingAdapter;

    private int tabIndex = 0;

    String ratingType = "";
    // 1: refresh (list is cleared first), 2: append the next page
    int loadMode;

    /**
     * Number of pages already loaded. QueryRatingTask asks for page + 1 and increments this only
     * after a non-empty reply.
     */
    int page = 0;
    List<HashMap<String, String>> ratingItems = new ArrayList<HashMap<String, String>>();
    CoachRatingActivity activity;
    /**
     * onResume reloads only while this is false and then sets it back to true. In this class
     * nothing else assigns it.
     */
    private boolean needsReload = true;
    /**
     * Running row number across all loaded pages. It is stored as "pos" in each row and reset to 0
     * when loading restarts.
     */
    int itemPosition = 0;


    public CoachRatingFragment() {

    }

    public static CoachRatingFragment newInstance(int index) {
        CoachRatingFragment f = new CoachRatingFragment();
        Bundle args = new Bundle();
        args.putInt("Index", index);
        f.setArguments(args);
        return f;
    }


    private void initList() {
        // The adapter wraps the same ratingItems list that QueryRatingTask fills, so
        // notifyDataSetChanged is enough to show new rows.
        ratingAdapter = new CoachEvaluationAdapter(activity, ratingItems, ratingType);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light);
        AnimationAdapter adapter = new BottomFlipAnimationAdapter(ratingAdapter);
        adapter.setAbsListView(listView);
        listView.setAdapter(adapter);
        // Reaching the bottom of the list starts an append-mode load of the next page.
        listView.setOnBottomListener(new LoadMoreListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_rating_layout, container, false);
        listView = (SwipeListView) v.findViewById(R.id.listview);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        SwipeListHelper.getInstance().init(listView, getActivity());
        // Arguments from newInstance take priority. The saved state is only used when there are
        // none.
        Bundle data = getArguments() != null ? getArguments() : savedInstanceState;
        if (data != null) {
            tabIndex = data.getInt("Index");
        }
        // Tab 0 maps to type "1" and tab 1 to "2". Any other index also falls back to "1".
        if (tabIndex == 0) {
            ratingType = "1";
        } else if (tabIndex == 1) {
            ratingType = "2";
        } else {
            ratingType = "1";
        }
        // The first load uses append mode on the empty list, so the load-more footer is completed
        // instead of the refresh spinner.
        loadMode = 2;
        refreshLayout.setOnRefreshListener(this);
        initList();
        if (activity != null && activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().show("正在获取评论列表, 请稍后…");
        }
        new QueryRatingTask(this).executeSerially();
        return v;
    }

    @Override
    public void onRefresh() {
        // Resetting page and itemPosition makes the task request page 1 and number rows from 1.
        // Mode 1 clears the old rows only once a usable reply arrives.
        page = 0;
        itemPosition = 0;
        loadMode = 1;
        new QueryRatingTask(this).executeSerially();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (CoachRatingActivity) activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putInt("Index", tabIndex);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // With activity null, QueryRatingTask.onResult skips all UI work for replies that arrive
        // after detach.
        activity = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!needsReload) {
            page = 0;
            itemPosition = 0;
            loadMode = 1;
            new QueryRatingTask(this).executeSerially();
            needsReload = true;
        }
    }


}
