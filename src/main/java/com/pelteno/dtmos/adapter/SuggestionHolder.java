/*
 * Caches the three text views of one suggestion row.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class SuggestionHolder {
	TextView senderName; // 发送人姓名
	TextView content; // 建议内容
	TextView publishTime; // 发建议时间
}
