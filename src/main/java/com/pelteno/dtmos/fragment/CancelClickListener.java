/*
 * Negative-button handler for the logout dialog; onClick does nothing, so choosing it only closes
 * the dialog.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final CoachHomeMenuFragment fragment;
	
	CancelClickListener(CoachHomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
