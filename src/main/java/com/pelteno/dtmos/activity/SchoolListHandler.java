/*
 * Handles the school-list load result on the activity's thread. An "error" message shows a timeout
 * dialog whose button closes the activity. Otherwise an empty list shows the "no school" text. A
 * non-empty list is published to AppConfig and bound to the list view and the search suggestions.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.adapter.DriverSchoolAdapter;

class SchoolListHandler extends Handler {
    final TraineeSchoolActivity activity;

    SchoolListHandler(TraineeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String data = (String) message.obj;
        // Any text other than "error" is treated as a finished load of allSchools.
        if (!data.trim().equals("error")) {
            if (activity.allSchools.size() == 0) {
                activity.infoView.setText("无驾校");
                activity.infoView.setVisibility(View.VISIBLE);
            } else {
                // AppConfig, filteredSchools and the adapter all share the same list object as
                // allSchools, so a change to one list is seen through all of them.
                AppConfig.driverSchools = activity.allSchools;

                activity.filteredSchools = activity.allSchools;
                activity.schoolAdapter = new DriverSchoolAdapter(activity, activity.filteredSchools);
                activity.schoolListView.setAdapter(activity.schoolAdapter);

                // Suggestions come from the static searchHistory, not from the school list.
                activity.suggestAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, TraineeSchoolActivity.searchHistory);
                activity.searchText.setAdapter(activity.suggestAdapter);
            }
        } else {
            new AlertDialog.Builder(activity).setTitle("提示框").setMessage("连接超时,请检查网络是否可用!")
                    .setPositiveButton("确定", new FinishOnClickListener(this)).show();
            // The early return leaves the loading dialog open; FinishOnClickListener closes it
            // when the user confirms.
            return;
        }

        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
    }

}
