/*
 * Click handler that ConfirmReserveTask gives to its success dialog; a click makes the plan pager
 * rebuild all its pages.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

class ConfirmDialogListener implements View.OnClickListener{

	final ConfirmReserveTask task;
	
	ConfirmDialogListener(ConfirmReserveTask task){
		this.task = task;
	}
	
	@Override
	public void onClick(View v) {
		task.activity.pagerAdapter.notifyDataSetChanged();
	}

}
