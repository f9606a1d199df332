package com.pelteno.dtmos.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.webservice.WebServiceApi;

import org.ksoap2.serialization.SoapObject;

/**
 * 是否使用本地手机的线程
 * 
 */
class CheckPhoneThread extends Thread {

    final BaseActivity activity;
	private final Handler handler;
	
	CheckPhoneThread(BaseActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		// Posts the text of getProperty(0) to the caller's handler, or "error" on any exception. The
		// handler receives a String either way.
		try {
			// 与WebService进行通讯
			SoapObject result = WebServiceApi.invokeWithOptionalParam("isUsePhone", "stuInnerNum", AppConfig.studentId);
			String temp = result.getProperty(0).toString();
			Message msg = Message.obtain();
			msg.obj = temp;
			Log.d("me", temp);
			handler.sendMessage(msg);

		} catch (Exception e) {
			// 通信发生异常的处理
			Message msg = Message.obtain();
			msg.obj = "error";
			handler.sendMessage(msg);

			e.printStackTrace();
		}
	}
}
