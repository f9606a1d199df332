/*
 * Plain holder for the views of one coach row (name, mobile, car type, sex icon, round head
 * image); it has no logic.
 */
package com.pelteno.dtmos.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelteno.dtmos.widget.CircleImageView;

class CoachViewHolder {
    TextView nameTv;
    TextView mobileTv;
    TextView carTypeTv;
    ImageView sexIv;
    CircleImageView headIv;
}
