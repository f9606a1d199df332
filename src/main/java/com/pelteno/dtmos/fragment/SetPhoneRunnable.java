/*
 * Copies the fragment's maskedPhone into its phone field; showMaskedPhone posts this 500 ms later.
 */
package com.pelteno.dtmos.fragment;

class SetPhoneRunnable implements Runnable {

	final ForgetPwdSecondFragment fragment;

	SetPhoneRunnable(ForgetPwdSecondFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.phoneInput.setText(fragment.maskedPhone);
	}
}
