/*
 * Maps a list row to a page. category chooses which pair of title and file arrays applies, and
 * position indexes both, so each pair must have the same order and length.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miaxis.dtmos.R;

/**
 * A row of the rules list: opens its asset page. "flag" picks the asset folder, "flags" is the
 * page title and "url" the file, both taken from the list's category arrays.
 */
class TrafficRuleItemClickListener implements AdapterView.OnItemClickListener {
    final TraineeTrafficRulesListActivity activity;

    TrafficRuleItemClickListener(TraineeTrafficRulesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] titles;
        String[] files;
        // Categories 0 to 2 have their own arrays; any other value uses the exam arrays.
        switch (activity.category) {
            case 0:
                titles = activity.titles;
                files = activity.pageFiles;
                break;
            case 1:
                titles = activity.tipTitles;
                files = activity.tipFiles;
                break;
            case 2:
                titles = activity.skillTitles;
                files = activity.skillFiles;
                break;
            default:
                titles = activity.examTitles;
                files = activity.examFiles;
                break;
        }
        // Stored in activity.intent, replacing the last one, before the page starts.
        activity.intent = new Intent(activity, TraineeTrafficRulesActivity.class);
        // Example: category 1 and position 2 send flag 1 with tipTitles[2] and tipFiles[2].
        activity.intent.putExtra("flag", activity.category);
        // A position past the end of the chosen array throws here, before anything starts.
        activity.intent.putExtra("flags", titles[position]);
        activity.intent.putExtra("url", files[position]);
        activity.startActivity(activity.intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
