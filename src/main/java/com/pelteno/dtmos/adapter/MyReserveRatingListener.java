/*
 * Receives the comment and star rating from the dialog and passes them, with the plan's user, user
 * name and id, to the activity's submitEvaluation.
 */
package com.pelteno.dtmos.adapter;

import com.pelteno.dtmos.fragment.RatingCallback;

class MyReserveRatingListener implements RatingCallback {
	private final int position;
	final MyReserveClickListener owner;

	MyReserveRatingListener(MyReserveClickListener listener, int position) {
		owner = listener;
		this.position = position;
	}

	@Override
	public void onRated(String comment, float rating) {
		// The rating is sent as decimal text, so 4.0f becomes "4.0".
		owner.owner.activity.submitEvaluation((owner.owner.plans.get(position)).getUser(), (owner.owner.plans.get(position)).getUserName(),
				  "2", String.valueOf(rating), comment, (owner.owner.plans.get(position)).getId());
	}
}
