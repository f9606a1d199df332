/*
 * Opens a RatingDialog for one reservation row when the adapter's context is a
 * TraineeMyReverseActivity; with any other context a click does nothing.
 */
package com.pelteno.dtmos.adapter;

import android.view.View;

import com.pelteno.dtmos.activity.TraineeMyReverseActivity;
import com.pelteno.dtmos.fragment.RatingDialog;

class MyReserveClickListener implements View.OnClickListener {
	private final int position;
	final MyReserveAdapter owner;

	MyReserveClickListener(MyReserveAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if ((owner.context instanceof TraineeMyReverseActivity)) {
			// Stored on the adapter before the dialog shows, because MyReserveRatingListener reads
			// it from there when the rating arrives.
			owner.activity = (TraineeMyReverseActivity) owner.context;
			RatingDialog.show(owner.activity.getSupportFragmentManager(), new MyReserveRatingListener(this, position));
		}
	}
}
