/*
 * Dialog item handler that copies the chosen label into areaText and maps the item index to
 * loginType.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class LoginTypeListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    private final String[] items;

    LoginTypeListener(LoginActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //将选择的item显示在EditText中
        activity.areaText.setText(items[which]);
        // Index 0 sets "1" and index 1 sets "2". Any other index changes the text but keeps the
        // previous loginType.
        if (which == 0) {
            activity.loginType = "1";
        }
        if (which == 1) {
            activity.loginType = "2";
        }
        dialog.dismiss();
    }
}
