/*
 * Click handler for the home pager pages. Only page 0 responds: it opens the public-platform web
 * page, passing its title and WebServiceApi.siteBaseUrl as extras, with a left-push transition.
 * Clicks on any other page do nothing.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.view.View;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.webservice.WebServiceApi;

class PageClickListener implements android.view.View.OnClickListener {
    final HomePagerAdapter pagerAdapter;
    /**
     * Set once from the adapter position and used only to pick the switch branch.
     */
    private int pageIndex;

    public PageClickListener(HomePagerAdapter pagerAdapter, int pageIndex) {
        this.pagerAdapter = pagerAdapter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View v) {
        switch (this.pageIndex) {
            case 0:
                // 公众平台页面
                Intent intent = new Intent(pagerAdapter.activity, TraineeWebPublicPlatformActivity.class);
                intent.putExtra("titleName", "公众平台");
                intent.putExtra("jumpUrl", WebServiceApi.siteBaseUrl);
                pagerAdapter.activity.startActivity(intent);
                pagerAdapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

}
