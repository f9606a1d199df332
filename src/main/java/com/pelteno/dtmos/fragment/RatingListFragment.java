/*
 * Lists schools with their rating fields in a swipe list, one ratingType per tab, and loads them
 * page by page through RatingLoadTask. The fragment owns the paging state and the ratings list;
 * the task reads ratingType and pageNo, fills ratings and notifies the adapter. Pull-to-refresh
 * and onResume reset paging and use replace mode, and reaching the list bottom uses append mode.
 * The host is cast to SchoolRatingActivity in onAttach and cleared in onDetach, so the task skips
 * its UI work once the fragment is detached.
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
import com.pelteno.dtmos.activity.SchoolRatingActivity;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.SchoolRatingAdapter;
import com.pelteno.dtmos.widget.swipelistview.SwipeListHelper;
import com.pelteno.dtmos.widget.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RatingListFragment extends BaseFragment
		implements SwipeRefreshLayout.OnRefreshListener {
	
	private int tabIndex = 0;
	SwipeRefreshLayout refreshLayout;
	SwipeListView listView;
	SchoolRatingAdapter adapter;
	SchoolRatingActivity activity;
	String ratingType = "";
	
	/**
	 * pageNo counts pages already loaded, and requests ask for pageNo + 1. itemPos numbers rows
	 * across pages. loadMode 1 replaces the list; 2 appends.
	 */
	int pageNo = 0;
	int itemPos = 0;
	int loadMode;
	
	/**
	 * RatingLoadTask builds these row maps. The list is handed to the adapter in setupList, and
	 * the task clears or appends to it before notifying the adapter.
	 */
	List<HashMap<String, String>> ratings  = new ArrayList<HashMap<String,String>>();

	private boolean needReload = true;
	
	public RatingListFragment() {
	}
	
	/**
	 * Stores the tab index under "Index", which onCreateView reads back to pick ratingType.
	 */
	public static RatingListFragment newInstance(int currentPagerIndex) {
		RatingListFragment fragment = new RatingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Index", currentPagerIndex);
        fragment.setArguments(bundle);
        return fragment;
	}
	
    private void setupList() {
    	// The adapter takes ratingType, so this must run after onCreateView has set it from the
    	// tab index.
    	adapter = new SchoolRatingAdapter(activity, ratings, ratingType);
    	AnimationAdapter animationAdapter = new BottomFlipAnimationAdapter(adapter);
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);
        
        listView.setOnBottomListener(new LoadMoreClickListener(this));
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_rating_layout, container, false);
		listView = (SwipeListView) view.findViewById(R.id.listview);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		SwipeListHelper.getInstance().init(listView, getActivity());
		
		// Arguments take priority over saved state. With neither, tabIndex keeps its default of 0.
		Bundle bundle = getArguments() == null ? savedInstanceState : getArguments();
		if (bundle != null)
			tabIndex = bundle.getInt("Index");

		// Tab 1 maps to ratingType "2". Tab 0 and every other index map to "1".
		if (tabIndex == 0) {
			ratingType = "1";
		} else if (tabIndex == 1) {
			ratingType = "2";
		} else {
			ratingType = "1";
		}
		
		// The first load appends to the still-empty list with pageNo 0, so it requests page 1.
		loadMode = 2;
		refreshLayout.setOnRefreshListener(this);
		setupList();
		// The dialog is shown only while a host is attached. RatingLoadTask closes it in onResult.
		if (activity != null && activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().show("正在获取评论列表, 请稍后…");
		}
		new RatingLoadTask(this).executeSerially(new String[0]);
		return view;
	}
	
    @Override
    public void onRefresh() {
    	// Resets paging so the next request asks for page 1 and row numbers restart at 1. Replace
    	// mode clears the old rows only when data arrives.
    	pageNo = 0;
    	itemPos = 0;
    	loadMode = 1;
        new RatingLoadTask(this).executeSerially(new String[0]);
    }
    
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (SchoolRatingActivity) activity;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        	savedInstanceState.putInt("Index", tabIndex);
    }
    
    @Override
    public void onDetach() {
    	super.onDetach();
    	activity = null;
    }

    @Override
    public void onResume() {
    	super.onResume();
    	// Reloads in replace mode only when needReload is false, then sets the flag back to true.
    	if (!needReload) {
    		pageNo = 0;
    		itemPos = 0;
    		loadMode = 1;
    		new RatingLoadTask(this).executeSerially(new String[0]);
    		needReload = true;
    	}
    }
}
