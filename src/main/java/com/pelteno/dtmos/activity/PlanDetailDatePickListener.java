package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.widget.wv.DatePickListener;

class PlanDetailDatePickListener implements DatePickListener {
    final CoachMyPlanDetailActivity activity;

    PlanDetailDatePickListener(CoachMyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth,
                          int hourOfDay, int minute) {
        // The date field shows year-month-day, while planTimes keeps only month-day; month 3 and day 5
        // give 03-05. Hour and minute are ignored.
        String date = String.format("%d-%02d-%02d", year, monthOfYear,
                dayOfMonth);
        activity.planTimes = String.format("%02d-%02d", monthOfYear, dayOfMonth);
        activity.publishTimeView.setText(date);
    }
}
