package com.pelteno.dtmos.adapter;

import android.widget.Button;
import android.widget.TextView;

/***************************************************
 * @description 约车列表项(教练端)
 * 
 **************************************************/
class ReserveItemHolder {
	// 预约人姓名
	TextView nameView;

	// 同意按钮(Mode为1时隐藏)
	Button agreeButton;
}
