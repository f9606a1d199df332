/*
 * Handles the coach option in the suggestion dialog. It fills the shared intent with this slot's
 * title on the owner's current page and a CongressType of "1", then opens TraineeCongressActivity
 * with a slide-left transition and dismisses the dialog.
 */
package com.pelteno.dtmos.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.TraineeCongressActivity;
import com.pelteno.dtmos.menu.MenuItems;

class CoachSuggestClickListener implements View.OnClickListener {
    private final int index;
    private final Intent intent;
    private final Dialog dialog;
    final TraineeMenuFragment owner;

    CoachSuggestClickListener(TraineeMenuFragment fragment, Intent intent, int index, Dialog dialog) {
        this.owner = fragment;
        this.intent = intent;
        this.index = index;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The title index is the slot plus the page times the page size; for example, slot 6 on
        // page 1 with a pageSize of 9 reads entry 6 + 1 * 9 = 15.
        this.intent.putExtra("titleName", MenuItems.traineeMenuTitles[(this.index + this.owner.pageIndex * MenuItems.pageSize)]);
        this.intent.setClass(this.owner.getActivity(), TraineeCongressActivity.class);
        this.intent.putExtra("CongressType", "1");
        this.owner.getActivity().startActivity(this.intent);
        this.owner.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The dialog closes only after the activity has been started, so a tap always launches the
        // screen before the chooser goes away.
        this.dialog.dismiss();
    }
}
