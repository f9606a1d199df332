/*
 * Holds the four text views of one training-car row, which SchoolCarAdapter fills and stores as
 * the row's tag.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class SchoolCarViewHolder {
    TextView carNameTv;
    TextView carTypeTv;
    TextView positionTv;
    TextView validityTv;
}
