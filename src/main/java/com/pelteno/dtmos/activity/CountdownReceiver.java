/*
 * Relays countdown broadcasts to the ForgetPwdSecondFragment found by its tag. The integer "type"
 * extra selects start, tick or finish, and the long "time" extra carries the value to show.
 */
package com.pelteno.dtmos.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelteno.dtmos.fragment.ForgetPwdSecondFragment;

public class CountdownReceiver extends BroadcastReceiver {

	final ForgetPwdActivity activity;
	
	public CountdownReceiver(ForgetPwdActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// The fragment may not be attached, so each case checks it for null before using it.
			ForgetPwdSecondFragment secondFragment = (ForgetPwdSecondFragment) activity.getSupportFragmentManager().findFragmentByTag(ForgetPwdSecondFragment.TAG);
			// A missing "type" defaults to 4, which matches no case, so that broadcast is ignored.
			switch (intent.getIntExtra("type", 4)) {
			case 1:
				// 开始计数
				Toast.makeText(activity, "开始计数", Toast.LENGTH_SHORT).show();
				if (secondFragment != null)
					secondFragment.updateCountdown(intent.getLongExtra("time", 0L));
				break;
			case 2:
				// 计数中
				if (secondFragment != null)
					secondFragment.updateCountdown(intent.getLongExtra("time", 0L));
				break;
			case 3:
				// 结束计数
				Toast.makeText(activity, "结束计数", Toast.LENGTH_SHORT).show();
				if (secondFragment != null)
					secondFragment.resetGetCodeButton("重新发送验证码");
				break;
			}
		}
	}
}
