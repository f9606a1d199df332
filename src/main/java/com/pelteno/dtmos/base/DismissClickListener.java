package com.pelteno.dtmos.base;

import android.content.DialogInterface;

/**
 * Negative button of the exit dialog. It closes only the dialog and leaves the app open.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	DismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
