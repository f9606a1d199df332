/*
 * Holds the views of one coach rating row, so CoachEvaluationAdapter looks them up once and reuses
 * them from the row's tag.
 */
package com.pelteno.dtmos.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelteno.dtmos.widget.ColoredRatingBar;

class CoachEvaluationDetailHolder {
	TextView name; // 姓名
	TextView inSchoolName; // 所属驾校名称
	TextView mobile; // 手机号
	TextView carType; // 核准车型

	ImageView faceIcon;
	LinearLayout evaluationLayout; //评价布局 
	
	ColoredRatingBar qualityBar;
	ColoredRatingBar serviceBar;
	
	TextView rank;
	TextView scoreCount; //评价人数或评价分数
	TextView scoreTotal; //评价人数或评价分数的标题
}
