/*
 * Builds its content in code: padded, centred white text on a rounded dark background. show
 * schedules a delayed runnable on the main looper that dismisses the dialog if it is still
 * showing.
 */
package com.pelteno.dtmos.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.miaxis.dtmos.R;

/**
 * 短暂的文字提示，无按钮，约两秒后自动关闭
 */
public class TipDialog extends Dialog {

	private static final long DURATION = 2000;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable autoDismiss = new Runnable() {
		@Override
		public void run() {
			try {
				if (isShowing()) {
					dismiss();
				}
			} catch (RuntimeException e) {
				// the activity's window is already gone
			}
		}
	};

	private TipDialog(Context context, String message, boolean cancelable) {
		super(context, R.style.DialogStyle);
		TextView text = new TextView(context);
		// 16dp converted to pixels for the current screen; the corner radius below is half of it.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				context.getResources().getDisplayMetrics());
		text.setPadding(pad, pad, pad, pad);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.WHITE);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		text.setText(message);
		GradientDrawable background = new GradientDrawable();
		background.setColor(0xCC000000);
		background.setCornerRadius(pad / 2f);
		text.setBackgroundDrawable(background);
		setContentView(text);
		setCancelable(cancelable);
		// The one flag controls both back-key and outside-touch cancelling.
		setCanceledOnTouchOutside(cancelable);
	}

	/**
	 * The only way to build one, since the constructor is private.
	 */
	public static TipDialog create(Context context, String message, boolean cancelable) {
		return new TipDialog(context, message, cancelable);
	}

	@Override
	public void show() {
		super.show();
		// Removing any earlier post first restarts the countdown, so showing again gets a full two
		// seconds.
		handler.removeCallbacks(autoDismiss);
		handler.postDelayed(autoDismiss, DURATION);
	}
}
