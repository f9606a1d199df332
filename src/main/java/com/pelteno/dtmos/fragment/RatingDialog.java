/*
 * A frameless dialog fragment inflates dlg_rating, keeps its comment field and star bar, and
 * listens on the confirm button. show stores the callback in a static field first, and the click
 * handler reads it back when the input is accepted.
 */
package com.pelteno.dtmos.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * Asks for a comment and a star rating of a finished reservation and hands both to the callback.
 */
public class RatingDialog extends DialogFragment implements View.OnClickListener {
	private EditText commentInput;
	private RatingBar ratingBar;
	/**
	 * Static, so the callback is shared by all instances and replaced by each show call.
	 */
	private static RatingCallback callback;

	public RatingDialog() {
	}

	public static RatingDialog show(FragmentManager fm, RatingCallback callback_) {
		callback = callback_;
		RatingDialog newFragment = new RatingDialog();
		newFragment.show(fm, (String) null);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, before the dialog and its views are built, so the no-frame style and
		// theme take effect.
		setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dlg_rating, container);
		commentInput = (EditText) view.findViewById(R.id.rating_comment_et);
		ratingBar = (RatingBar) view.findViewById(R.id.rating_stars_rb);
		view.findViewById(R.id.rating_confirm_bt).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		// Empty text shows a prompt and keeps the dialog open.
		if ("".equals(commentInput.getText().toString().trim())) {
			// The prompt has no OK listener, so closing it just returns to the still-open rating
			// dialog.
			new MessageDialog(getActivity(), "请填写内容", null).show();
		} else {
			if (callback != null) {
				// The text is trimmed again for the callback, so " ab " arrives as "ab"; the
				// rating is the bar's current value.
				callback.onRated(commentInput.getText().toString().trim(), ratingBar.getRating());
			}
			dismiss();
		}
	}
}
