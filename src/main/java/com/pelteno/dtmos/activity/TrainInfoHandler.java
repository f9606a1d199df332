/*
 * Runs on the UI thread after TrainInfoLoader's message. It totals the static record lists filled
 * by the loader, formats the totals into itemDurations, and pairs them with itemNames into one
 * Item list per subject page. It then attaches a new pager adapter. The same build runs on
 * "error", so the screen still shows whatever the lists hold.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.model.Item;
import com.pelteno.dtmos.model.TrainInfo;
import com.pelteno.dtmos.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives TrainInfoLoader's "ok" or "error": fills the duration of each entry per subject tab and
 * builds the pager; on "error" only the local records are counted.
 */
class TrainInfoHandler extends Handler {
    final TraineeTrainInfoActivity activity;

    TrainInfoHandler(TraineeTrainInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // The dialog does not stop the build below.
        if ("error".equals(message.obj)) {
            new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
        }
        // Row 0 is subject 1 and rows 1 and 2 are subjects 2 and 3. Column 0 holds the theory or
        // simulator total and column 1 the practice total, except that subject 1, column 1 uses
        // activity.totalTrainTime.
        activity.itemDurations[0][0] = activity.formatDuration(total(TraineeTrainInfoActivity.subject1TheoryInfos));
        activity.itemDurations[0][1] = activity.formatDuration(activity.totalTrainTime);
        activity.itemDurations[1][0] = activity.formatDuration(total(TraineeTrainInfoActivity.subject2SimulateInfos));
        activity.itemDurations[1][1] = activity.formatDuration(total(TraineeTrainInfoActivity.subject2PracticeInfos));
        activity.itemDurations[2][0] = activity.formatDuration(total(TraineeTrainInfoActivity.subject3SimulateInfos));
        activity.itemDurations[2][1] = activity.formatDuration(total(TraineeTrainInfoActivity.subject3PracticeInfos));
        List<ArrayList<Item>> pages = new ArrayList<ArrayList<Item>>();
        // The loop bounds come from itemNames, so it must match the 3 by 2 layout filled above;
        // pages.get(2) needs at least three rows.
        for (int s = 0; s < activity.itemNames.length; s++) {
            ArrayList<Item> items = new ArrayList<Item>();
            for (int k = 0; k < activity.itemNames[s].length; k++) {
                items.add(new Item(activity.itemNames[s][k], activity.itemDurations[s][k]));
            }
            pages.add(items);
        }
        // Pages are passed in subject order, 1, 2, 3.
        activity.addPageItems(pages.get(0), pages.get(1), pages.get(2));
        activity.pagerAdapter = new TraineeTrainInfoPagerAdapter(activity, activity.getSupportFragmentManager());
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.pager.setOnPageChangeListener(activity);
    }

    /**
     * Sums getTotaltime over a list. Example: records of 30 and 45 give 75; an empty list gives 0.
     */
    private static int total(List<TrainInfo> infos) {
        int minutes = 0;
        for (TrainInfo info : infos) {
            minutes += info.getTotaltime().intValue();
        }
        return minutes;
    }
}
