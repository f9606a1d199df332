/*
 * Ignores the dialog and the which argument, so attaching it to any other button would also log
 * out.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

/**
 * Positive button of the logout dialog. It passes the click straight to the fragment's logout().
 */
class CoachLogoutConfirmListener implements DialogInterface.OnClickListener {

	final CoachHomeMenuFragment fragment;
	
	CoachLogoutConfirmListener(CoachHomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.fragment.logout();
	}

}
