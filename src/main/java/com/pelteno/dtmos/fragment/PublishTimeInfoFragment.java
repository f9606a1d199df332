/*
 * Shows a one-button AlertDialog with fixed title and message text. showDialog stores the caller's
 * click listener in a static field before showing, and the OK handler reads that field back, so
 * the listener from the latest showDialog call is the one that runs.
 */
package com.pelteno.dtmos.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.miaxis.dtmos.R;

/**
 * Info popup behind the iv_publish_time icon of the two plan-editing screens: it explains the
 * appointment date and time-slot fields. OK closes it and then calls the listener, if any.
 */
public class PublishTimeInfoFragment extends DialogFragment {

	/**
	 * Static, like ReasonDialogFragment's callback: replaced by each showDialog call.
	 */
	private static View.OnClickListener listener;

	public static PublishTimeInfoFragment showDialog(FragmentManager fm, View.OnClickListener listener_) {
		listener = listener_;
		PublishTimeInfoFragment fragment = new PublishTimeInfoFragment();
		fragment.show(fm, null);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle("提示框")
				.setMessage(R.string.publish_time_info)
				.setPositiveButton(R.string.widget_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							// The listener gets a null View, so it must not use its argument.
							listener.onClick(null);
						}
					}
				})
				.create();
	}
}
