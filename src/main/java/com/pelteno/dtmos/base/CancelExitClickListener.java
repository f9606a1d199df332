/*
 * Sync dialog's negative button: finishes every activity registered with AppContext, exiting
 * without uploading the records.
 */
package com.pelteno.dtmos.base;

import android.content.DialogInterface;

import com.pelteno.dtmos.AppContext;

class CancelExitClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	CancelExitClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppContext.getInstance().finishAllActivities();
	}
}
