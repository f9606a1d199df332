/*
 * Bottom-of-list callback: switches CoachRatingFragment to append mode and loads its next page.
 */
package com.pelteno.dtmos.fragment;

import android.view.View;

class LoadMoreListener implements View.OnClickListener {

	final CoachRatingFragment fragment;

	LoadMoreListener(CoachRatingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadMode = 2;
		new QueryRatingTask(fragment).executeSerially();
	}
}
