/*
 * Lists the coach's suggestions in a pull-to-refresh list, with a loading, empty and retry overlay
 * managed by the inherited helper over contentFrame. Opening the screen shows the overlay and
 * performs a full reload through SuggestInfoTask. Pulling down reloads from page 1, pulling up
 * loads more, and retry reloads from the overlay. finishLoading posts a delayed refresh runnable
 * and, while the overlay is up, decides between the empty state and hiding the overlay, based on
 * loadType and the list size.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.SuggestionAdapter2;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonSuggestInfo;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看建议
 */
public class CoachLookupSuggestionActivity extends BaseActivity implements OnRetryListener, OnRefreshListener {

    private ListView listView;
    PullToRefreshListView refreshListView;
    private FrameLayout contentFrame;

    /**
     * Set back to 1 only by reloadData; onRetry and pull-up leave it as it is.
     */
    int pageIndex = 1;
    /**
     * 1 means a full load (open, pull down, retry) and 2 means a load-more; finishLoading branches
     * on it.
     */
    int loadType;
    SuggestionAdapter2 adapter;

    List<CJsonSuggestInfo> suggestions = new ArrayList<CJsonSuggestInfo>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coach_lookup_suggestion_layout);
    }

    @Override
    protected void initViews() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_coach_lookup_suggestion_pulltofresh);
        listView = refreshListView.getRefreshableView();
        contentFrame = (FrameLayout) findViewById(R.id.coach_suggestion_fl);
    }

    @Override
    protected void initListeners() {
        refreshListView.setOnRefreshListener(this);
        helper.setOnRetryListener(this);
    }

    @Override
    protected void initParams() {
        super.initTitleBar();
        setTitleBackgroundColor(getResources().getColor(R.color.coach_top_title));
        setTitleText(this.getIntent().getStringExtra("titleName"));

        adapter = new SuggestionAdapter2(this, suggestions);
        AnimationAdapter animAdapter = new BottomFlipAnimationAdapter(adapter);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);

        params = new PrefsHelper(this, PrefsHelper.COACH_LOGIN_INFO);

        // The overlay is shown only if it is not already up.
        if (!helper.isShowing()) {
            helper.show(this, contentFrame);
        }

        reloadData();
    }

    @Override
    public void onPullDownToRefresh(PullRefreshBase refreshView) {
        reloadData();
    }

    private void reloadData() {
        pageIndex = 1;
        loadType = 1;
        new SuggestInfoTask(this).executeSerially(new String[0]);
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase refreshView) {
        loadType = 2;
        new SuggestInfoTask(this).executeSerially(new String[0]);
    }

    /**
     * Posts LookupSuggestionRefreshRunnable 100 ms later on a Handler bound to the calling
     * thread's Looper. The rest acts only while the overlay is showing. With loadType 1 the list
     * is cleared and the empty state is shown. With loadType 2 and no items, the adapter is
     * refreshed and the empty state shown; with 3 items, for example, the overlay is hidden.
     */
    final void finishLoading() {
        new Handler().postDelayed(new LookupSuggestionRefreshRunnable(this), 100);

        if (helper.isShowing()) {
            if (loadType == 1) {
                suggestions.clear();
                helper.showEmpty();
            } else {
                if (suggestions.size() == 0) {
                    adapter.notifyDataSetChanged();
                    helper.showEmpty();
                } else {
                    helper.hide();
                }
            }
        }
    }

    /**
     * Retry marks a full load and shows the overlay again, but it does not reset pageIndex as
     * reloadData does.
     */
    @Override
    public void onRetry() {
        loadType = 1;
        helper.show(this, contentFrame);
        new SuggestInfoTask(this).executeSerially(new String[0]);
    }
}
