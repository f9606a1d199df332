/*
 * Passes null texts, so the button keeps the layout's label and the cancel button is hidden.
 */
package com.pelteno.dtmos.widget;

import android.content.Context;
import android.view.View;

/**
 * 只有一个确定按钮的消息框；确定先关闭对话框，再调用onOk（可为null）
 */
public class MessageDialog extends ConfirmDialog {

	public MessageDialog(Context context, String message, View.OnClickListener onOk) {
		super(context, message, null, null, onOk, null);
	}
}
