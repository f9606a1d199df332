/*
 * Caches the photo and the four text views of one trainee list row.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

import com.pelteno.dtmos.widget.CircleImageView;

class TraineeHolder {
	CircleImageView faceIcon; // 学员头像
	TextView name; // 学员姓名
	TextView inSchoolName; // 所属驾校名称
	TextView mobile; // 学员手机号
	TextView carType; // 车型
}
