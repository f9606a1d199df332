/*
 * Single-method callback that RatingDialog calls once the comment passes its empty check.
 */
package com.pelteno.dtmos.fragment;

/**
 * Receives the comment and star rating confirmed in RatingDialog.
 */
public interface RatingCallback {
	void onRated(String comment, float rating);
}
