package com.pelteno.dtmos.base;

import android.content.DialogInterface;

/**
 * Negative button of the exit dialog and of the mock exam's submit dialog. It closes only the
 * dialog and leaves the app or the exam open.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	public DismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
