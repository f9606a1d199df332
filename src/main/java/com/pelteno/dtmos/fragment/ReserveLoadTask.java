/*
 * Background load of reservations for CoachPublishPlanFragment. runInBackground sends the
 * fragment's taskId and tabCode to the service, and onResult parses the JSON held in the "return"
 * property. Code "1" shows the body in a message dialog. Code "0" with rows appends them to
 * reserveList and the adapter and hides the loading helper. An empty body or any exception calls
 * fragment.refreshData, and other codes only dismiss the progress dialog.
 */
package com.pelteno.dtmos.fragment;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonReserveInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

/**
 * 异步任务类
 * String  传过去的参数类型
 * Void 处理时的进度类型
 * SoapObject 返回的结果类型
 */

class ReserveLoadTask extends SafeAsyncTask<String,Void,SoapObject>{
	
   final CoachPublishPlanFragment fragment;
	
	
	ReserveLoadTask(CoachPublishPlanFragment fragment) {
		this.fragment = fragment;
	}
	//耗时操作在这里处理
	@Override
	protected SoapObject runInBackground(String... params) {
		return ServiceClient.updateTaskStatus( "getReserveInfos", fragment.taskId, fragment.tabCode );
	}
	
	// 传递返回结果进行处理
	@Override
	protected void onResult(SoapObject result) {
		
		fragment.dismissLoading();
		
		try {
			Gson parser = new Gson();
			List<CJsonReserveInfo> reserveInfoList = null;
			// A missing "return" property becomes an empty string, which JSONObject rejects, so
			// that case ends in the catch branch.
			String resultStr = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			
			JSONObject jo = new JSONObject(resultStr);
			String resultCode = jo.getString("code");
			
			if ("1".equals(resultCode)) { // 出错，弹窗提示消息
				new MessageDialog(fragment.getActivity(), jo.getString("body"), null).show();
			} else if ("0".equals(resultCode)) {
				
				JSONArray ja = jo.getJSONArray("body");
				if (ja.length() != 0) {
					
					reserveInfoList = new ArrayList<CJsonReserveInfo>();
					for (int i = 0; i < ja.length(); i++) {
						String jsonStr = ja.getJSONObject(i).toString();
						CJsonReserveInfo reserveInfo = parser.fromJson(jsonStr, CJsonReserveInfo.class);
						reserveInfoList.add(reserveInfo);
					}
					
					// Rows go into reserveList, which refreshData checks for emptiness, as well as
					// into the adapter.
					fragment.reserveList.addAll(reserveInfoList);
					fragment.helper.hide();
					fragment.reserveAdapter.appendReserves(reserveInfoList);
					
				} else {
					
					fragment.refreshData();
				
				}
			}
		}catch (Exception e) {
			
			TipDialog.create( fragment.getActivity(),"数据错误，请稍后重试", true).show();
			fragment.refreshData();
	}
	
	
        
  }
}
