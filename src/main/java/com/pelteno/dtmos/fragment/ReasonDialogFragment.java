/*
 * Frameless dialog that collects a free-text reason plus a yes/no choice and hands both to a
 * ReasonCallback. showDialog stores the callback in a static field and shows a new instance. The
 * radio buttons set reason to "1" or "0". The confirm button asks for text when the input is
 * empty, and otherwise submits and dismisses.
 */
package com.pelteno.dtmos.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.widget.MessageDialog;

public class ReasonDialogFragment extends DialogFragment implements View.OnClickListener {
	private EditText reasonInput;
	private RadioButton yesButton;
	private RadioButton nopeButton;
	/**
	 * This field is static, so each showDialog call replaces the callback for every instance,
	 * including one already on screen.
	 */
	private static ReasonCallback callback;
	
	/**
	 * Holds the yes/no choice, not the typed text. It starts at "1", the same value the yes button
	 * sets.
	 */
	private String reason = "1";
	
	public ReasonDialogFragment() {
	}
	
	public static ReasonDialogFragment showDialog(FragmentManager fm, ReasonCallback callback_) {
    	callback = callback_;
    	ReasonDialogFragment newFragment = new ReasonDialogFragment();
    	newFragment.show(fm, null);
    	return newFragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dlg_show_reason, container);
		view.findViewById(R.id.show_reason_confirm_bt).setOnClickListener(this);
		reasonInput = (EditText) view.findViewById(R.id.input_reason_et);
		yesButton = (RadioButton) view.findViewById(R.id.reasonRadioYes);
		nopeButton = (RadioButton) view.findViewById(R.id.reasonRadioNope);
		yesButton.setOnClickListener(this);
		nopeButton.setOnClickListener(this);
		return view;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		// For example, a 1080x1920 display gives 972 by 1344 pixels.
		params.width = (int) (width * 0.9f);
		params.height = (int) (height * 0.7f);
		getDialog().setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reasonRadioYes:
			reason = "1";
			break;
			
		case R.id.reasonRadioNope:
			reason = "0";
			break;
			
		case R.id.show_reason_confirm_bt:
			// With no callback set, the confirm button does nothing and the dialog stays open.
			if (callback != null) {
				// Only a fully empty string is rejected; text made only of spaces is submitted.
				if ("".equals(reasonInput.getText().toString())) {
					MessageDialog dialog = new MessageDialog(getActivity(), "请填写内容", null);
					dialog.show();
				} else {
					callback.onReasonSubmit(reasonInput.getText().toString(), reason);
					dismiss();
				}
			}
			break;
		}
	}
}
