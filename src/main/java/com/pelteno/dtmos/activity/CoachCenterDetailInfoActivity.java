/*
 * Shows one coach's details in a header above a pull-to-refresh list of suggestions. The header's
 * text and image views come from an inflated layout added to the list, and the suggestions appear
 * through SuggestionAdapter2 wrapped in a bottom-flip animation adapter. The coach's identity
 * number comes from the intent, or else from the saved coach login preferences. Opening the screen
 * shows a loading dialog and starts CoachInfoTask. Pulling down resets paging and reloads through
 * CoachCenterSuggestLoader, and pulling up runs the same loader to append more; both tasks receive
 * this activity.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.SuggestionAdapter2;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonSuggestInfo;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练中心
 * 教练详细信息
 */
public class CoachCenterDetailInfoActivity extends BaseActivity implements OnRefreshListener {

    private ListView listView;
    PullToRefreshListView refreshListView;
    private View headView;
    View footerView;
    SuggestionAdapter2 adapter;
    TextView permitCarTypeTv;  //准驾车型
    TextView schoolNameTv;    //驾校名称
    TextView drivingNumTv;
    TextView coachNameTv;
    ImageView headIv;
    /**
     * Page counter for the suggestion loader; starts at 1 and is set back to 1 only by reloadData,
     * never advanced in this file.
     */
    int pageIndex = 1;

    /**
     * 1 marks a full reload (pull down) and 2 marks a load-more (pull up); it stays 0 until the
     * first refresh gesture.
     */
    int loadType;
    /**
     * The list handed to the adapter in initParams, which renders these entries.
     */
    List<CJsonSuggestInfo> suggestions = new ArrayList<CJsonSuggestInfo>();

    /**
     * Ends up as the intent extra, or else the saved ciIdentifyNum, or else "" when neither is
     * set.
     */
    String identifyNum = "";   //教官的身份证号码

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coach_center_detail_layout);
    }

    @Override
    protected void initViews() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_coach_center_detail_pulltofresh);
        listView = refreshListView.getRefreshableView();
        listView.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Inflated with no parent, so the views live outside the list until initParams adds them
        // as header and footer.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_coach_center_detail_head_item, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.activity_common_empty_view, null);

        permitCarTypeTv = (TextView) headView.findViewById(R.id.coach_permitCarType_tv);
        schoolNameTv = (TextView) headView.findViewById(R.id.coach_schoolName_tv);
        drivingNumTv = (TextView) headView.findViewById(R.id.coach_drivingNum_tv);
        coachNameTv = (TextView) headView.findViewById(R.id.coach_name);
        headIv = (ImageView) headView.findViewById(R.id.headcoach_iv);
    }

    @Override
    protected void initListeners() {
        refreshListView.setOnRefreshListener(this);
    }

    @Override
    protected void initParams() {
        super.initTitleBar();
        setTitleBackgroundColor(getResources().getColor(R.color.coach_top_title));
        setTitleText(this.getIntent().getStringExtra("titleName"));

        // Header and footer are attached before setAdapter, an order that older ListView versions
        // require.
        listView.addHeaderView(headView);
        listView.addFooterView(footerView);

        footerView.setVisibility(View.GONE);
        footerView.setPadding(0, -footerView.getHeight(), 0, 0);

        adapter = new SuggestionAdapter2(this, suggestions);
        // The animation wrapper sits between the list and SuggestionAdapter2, and setAbsListView
        // gives it the list it animates.
        AnimationAdapter animAdapter = new BottomFlipAnimationAdapter(adapter);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);

        // Reassigns the inherited params field to the coach login preferences; the identity
        // fallback below reads from it.
        params = new PrefsHelper(this, PrefsHelper.COACH_LOGIN_INFO);

        identifyNum = getIntent().getStringExtra("CoachIdentifyNum");

        // A missing or empty extra falls back to the stored value: if no CoachIdentifyNum was
        // passed and ciIdentifyNum holds a number, that number is used, otherwise identifyNum
        // stays "".
        if (identifyNum == null || ("").equals(identifyNum)) {
            identifyNum = params.getString("ciIdentifyNum", "");
        }

        // The dialog getter can return null, so the call is guarded.
        if (getLoadingDialog() != null) {
            getLoadingDialog().show("正在获取数据, 请稍后…");
        }
        Log.d("coach_detail", params.getString("ciIdentifyNum",""));
        // Starts CoachInfoTask with no arguments; the task is given this activity.
        new CoachInfoTask(this).executeSerially(new String[0]);
    }

    @Override
    public void onPullDownToRefresh(PullRefreshBase refreshView) {
        reloadData();
    }

    /**
     * Full reload: back to page 1 with loadType 1 before the loader starts.
     */
    final void reloadData() {
        pageIndex = 1;
        loadType = 1;
        new CoachCenterSuggestLoader(this).executeSerially(new String[0]);
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase refreshView) {
        // Load-more keeps the current pageIndex and only marks the load type.
        loadType = 2;
        new CoachCenterSuggestLoader(this).executeSerially(new String[0]);
    }
}
