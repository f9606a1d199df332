/*
 * Background load of one page of plans for CoachMyPlanFragment. runInBackground queries the
 * service with the fragment's date, stored identity number, planType, the fixed arguments "1" and
 * 10, and pageNumber. onResult parses the JSON held in the "return" property. Code "1" shows the
 * body in a message dialog. Code "0" with rows clears planList on a full reload, appends the
 * parsed plans, advances pageNumber and hides the loading helper. An empty body or any exception
 * falls back to fragment.refreshData.
 */
package com.pelteno.dtmos.fragment;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.JsonPlanInfo;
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

class PlanLoadTask extends SafeAsyncTask<String,Void,SoapObject>{
	
	
	final CoachMyPlanFragment fragment;
	
	PlanLoadTask(CoachMyPlanFragment fragment) {
		this.fragment = fragment;
	}

	//耗时操作在这里处理
	@Override
	protected SoapObject runInBackground(String... params) {
		return ServiceClient.queryTaskPage("getMyPlanInfos", fragment.curTime,fragment.prefs.getString("ciIdentifyNum",""), fragment.planType, "1", 10, fragment.pageNumber);
	}
	
	// 传递返回结果进行处理
	@Override
	protected void onResult(SoapObject result) {

		fragment.dismissLoading();
		
		try {
			Gson parser = new Gson();
			List<JsonPlanInfo> planInfoList = null;
			// A missing "return" property becomes an empty string, which JSONObject rejects, so
			// that case ends in the catch branch.
			String resultStr = result.getProperty("return") == null ? "" : result
					.getProperty("return").toString();

			JSONObject jo = new JSONObject(resultStr);
			String resultCode = jo.getString("code");
			if ("1".equals(resultCode)) { // 出错，弹窗提示消息
				
				new MessageDialog(fragment.getActivity(), jo.getString("body"), null).show();
				
			} else if ("0".equals(resultCode)) {

				JSONArray ja = jo.getJSONArray("body");

				if (ja.length() != 0) { // 有信息
					
					// Only a full reload (refreshMode 1) drops earlier rows; a paging load keeps
					// them.
					if (fragment.refreshMode == 1) {
						fragment.planList.clear();
					}
					planInfoList = new ArrayList<JsonPlanInfo>();
					for (int i = 0; i < ja.length(); i++) {
						String jsonStr = ja.getJSONObject(i).toString();
						JsonPlanInfo planInfo = parser.fromJson(jsonStr,
								JsonPlanInfo.class);
						planInfoList.add(planInfo);
					}
					// Advanced only when a page had rows, so after an empty page the same page is
					// requested again on the next pull-up.
					fragment.pageNumber += 1;
					fragment.helper.hide();
					fragment.planAdapter.addPlans(planInfoList);
					// Ends the pull animation directly here; the empty and error paths end it
					// through refreshData instead.
					fragment.pullToRefreshList.onRefreshComplete();
				} else { // 没有记录
					fragment.refreshData();
				}
			}
		
		
		} catch (Exception e) {
		
			TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
			fragment.refreshData();
		}
		
   }

}
