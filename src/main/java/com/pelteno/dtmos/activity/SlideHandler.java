/*
 * Advances the banner ViewPager by one page for each message of what 1, then schedules the next
 * step, so the banners cycle.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;

class SlideHandler extends Handler {
    final MainActivity728 activity;

    SlideHandler(MainActivity728 activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                int max = MainActivity728.bannerResIds.length - 1;
                int index = activity.viewPager.getCurrentItem();
                // Only what 1 is handled. With 4 banners max is 3, so from page 3 the index
                // becomes -1 and the pager wraps to page 0.
                if (index == max) {
                    index = -1;
                }
                ViewPager viewPager = activity.viewPager;
                // After the move, the next step is queued 3000 ms later on activity.handler.
                viewPager.setCurrentItem(index + 1);
                // 发送消息
                activity.handler.sendEmptyMessageDelayed(1, 3000);
                break;
        }
    }
}
