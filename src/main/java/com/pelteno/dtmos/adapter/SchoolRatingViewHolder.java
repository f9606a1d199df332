/*
 * Caches one school ranking row's text views, star bars and evaluation block for reuse.
 */
package com.pelteno.dtmos.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelteno.dtmos.widget.ColoredRatingBar;

class SchoolRatingViewHolder{
	 TextView nameView;
	 TextView addressView;
	 TextView mobileView;
	 ColoredRatingBar qualityBar;
	 ColoredRatingBar serviceBar;
	 ColoredRatingBar trainBar;
	 LinearLayout evaluationLayout;
	 TextView rankView;//排名
	 TextView scoreCountView;//评价人数或评价分数
	 /**
	  * Label beside the count field, rewritten according to the mode.
	  */
	 TextView scoreTotalView;
}
