/*
 * Groups the views of one coach row: text fields, face image, rating layout and the quality and
 * service bars.
 */
package com.pelteno.dtmos.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelteno.dtmos.widget.ColoredRatingBar;

class CoachEvaluationHolder {
	TextView name; // 姓名
	TextView inSchoolName; // 所属驾校名称
	TextView mobile; // 手机号
	TextView carType; // 核准车型

	ImageView faceIcon;
	LinearLayout evaluationLayout; // 评价布局

	ColoredRatingBar qualityBar;
	ColoredRatingBar serviceBar;
}
