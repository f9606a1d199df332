/*
 * Takes the start date picked for the statistics form, using the same format as the end-date
 * listener. With no end date it is simply shown. Otherwise it is kept only when
 * AppUtils.isSameOrAfter accepts the start and end pair, and the form then reloads from page 1 if
 * a subject is set.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.wv.DatePickListener;

class StartDatePickerListener implements DatePickListener{

	final CoachStatisticaFormActivity activity;
	
	StartDatePickerListener(CoachStatisticaFormActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(int startDate, int startMonth, int startDay,
			int endYear, int endMonth) {
		String sDate = String.format("%02d-%02d-%02d", startDate,startMonth,startDay);
		if("".equals(activity.endDateView.getText().toString())){
			activity.startDateView.setText(sDate);
		}else{
			if(AppUtils.isSameOrAfter(sDate, activity.endDateView.getText().toString())){
				activity.startDateView.setText(sDate);
				if("".equals(activity.subjectName)){
					return;
				}
				activity.pageIndex = 1;
				activity.loadType = 1;
				if(!activity.helper.isShowing()){
					activity.helper.show(activity, activity.statusContainer);
				}
				activity.loadData();
			}else{
				TipDialog.create(activity, "结束时间不能早于开始时间", true).show();
				// A rejected start date leaves the start field unchanged and clears the end field
				// instead.
				activity.endDateView.setText("");
			}
		}
	}

	@Override
	public void onCancel() {
	}

}
