/*
 * Dialog over the widget_dialog_confirm layout. The constructor only stores the texts and
 * listeners; onCreate binds them to the views when the dialog is first created and wraps each
 * visible button's listener in ButtonListener.
 */
package com.pelteno.dtmos.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miaxis.dtmos.R;

/**
 * 带确定/取消两个按钮的提示框；按钮先关闭对话框，再调用对应的监听（监听可能结束Activity）。
 * 取消按钮文字为null时只显示确定按钮。
 */
public class ConfirmDialog extends Dialog {

	private final String message;
	private final String positiveText;
	private final String negativeText;
	private final View.OnClickListener onPositive;
	private final View.OnClickListener onNegative;

	public ConfirmDialog(Context context, String message, String positiveText, String negativeText,
			View.OnClickListener onPositive, View.OnClickListener onNegative) {
		super(context, R.style.DialogStyle);
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.onPositive = onPositive;
		this.onNegative = onNegative;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_dialog_confirm);
		((TextView) findViewById(R.id.widget_dialog_message)).setText(message);
		Button positive = (Button) findViewById(R.id.widget_dialog_positive);
		Button negative = (Button) findViewById(R.id.widget_dialog_negative);
		// A null positive text keeps the layout's own button label.
		if (positiveText != null) {
			positive.setText(positiveText);
		}
		positive.setOnClickListener(new ButtonListener(onPositive));
		if (negativeText == null) {
			// The button is hidden and never given a listener, so onNegative is never called in
			// this case.
			negative.setVisibility(View.GONE);
		} else {
			negative.setText(negativeText);
			negative.setOnClickListener(new ButtonListener(onNegative));
		}
	}

	private class ButtonListener implements View.OnClickListener {
		private final View.OnClickListener listener;

		ButtonListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			// Dismissing first means a listener that finishes the activity does not leave a
			// showing dialog attached to it.
			dismiss();
			if (listener != null) {
				// The listener receives the clicked button.
				listener.onClick(v);
			}
		}
	}
}
