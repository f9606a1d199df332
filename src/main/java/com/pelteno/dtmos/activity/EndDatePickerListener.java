/*
 * Takes the end date picked for the statistics form. With no start date it is simply shown.
 * Otherwise it is kept only when AppUtils.isSameOrAfter accepts the start and end pair. A rejected
 * date shows a tip and clears the end field.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.wv.DatePickListener;

class EndDatePickerListener implements DatePickListener{

	final CoachStatisticaFormActivity activity;
	
	EndDatePickerListener(CoachStatisticaFormActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(int year, int month, int dayOfMonth,
			int hourOfDay, int minuteOfHour) {
		// For example (2024, 3, 5) gives "2024-03-05"; hour and minute are unused.
		String eDate = String.format("%02d-%02d-%02d", year,month,dayOfMonth);
		if("".equals(activity.startDateView.getText().toString())){
			activity.endDateView.setText(eDate);
		}else{
			if(AppUtils.isSameOrAfter(activity.startDateView.getText().toString(),eDate)){
				activity.endDateView.setText(eDate);
				if("".equals(activity.subjectName)){
					return;
				}
				if(!activity.helper.isShowing()){
					activity.helper.show(activity, activity.statusContainer);
				}
				// pageIndex 1 and loadType 1 make StatisticsLoadTask query the first page and drop
				// the old rows before adding the new ones.
				activity.pageIndex = 1;
				activity.loadType = 1;
				activity.loadData();
			}else{
				TipDialog.create(activity, "结束时间不能早于开始时间", true).show();
				activity.endDateView.setText("");
			}
		}
	}

	@Override
	public void onCancel() {
	}

}
