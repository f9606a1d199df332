/*
 * Closes the hosting activity with the push-right animation when the button of the SendCodeTask
 * failure dialog is pressed.
 */
package com.pelteno.dtmos.fragment;

import android.view.View;

import com.miaxis.dtmos.R;

class SendCodeDialogClickListener implements View.OnClickListener {

	final SendCodeTask task;

	SendCodeDialogClickListener(SendCodeTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.fragment.getActivity().finish();
		task.fragment.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
