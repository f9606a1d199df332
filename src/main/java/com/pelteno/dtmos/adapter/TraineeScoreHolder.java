/*
 * Caches the six text views of one trainee score row.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class TraineeScoreHolder {
	TextView name;
	TextView subject;
	TextView examSubject;
	TextView result;
	TextView resultStatus;
	TextView carType;
}
