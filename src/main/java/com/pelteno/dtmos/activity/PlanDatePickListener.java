/*
 * Writes a picked date into the plan screen's search field, then notifies tabAdapter that its data
 * changed.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.widget.wv.DatePickListener;

class PlanDatePickListener implements DatePickListener {
    final CoachMyPlanActivity activity;

    PlanDatePickListener(CoachMyPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth,
                          int hourOfDay, int minute) {
        // Month 3 and day 5 give the parts 03 and 05. %02d only pads to two digits, so a
        // four-digit year stays whole. Hour and minute are not used.
        String date = String.format("%02d-%02d-%02d", year, monthOfYear,
                dayOfMonth);
        activity.searchEditText.setText(date);
        activity.tabAdapter.notifyDataSetChanged();
    }
}
