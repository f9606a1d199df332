/*
 * Loads one page of the coach's exam statistics and appends it to the activity's dataList.
 * runInBackground reads the query inputs from the activity's fields and views. onResult parses the
 * JSON in "return", turns each row into a string map, shows pass figures from the first row and
 * advances pageIndex. The date and subject listeners set pageIndex and loadType to 1 before
 * calling loadData, which starts the list over.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class StatisticsLoadTask extends SafeAsyncTask<Void, Void, SoapObject> {
	
	final CoachStatisticaFormActivity activity;
	
	StatisticsLoadTask(CoachStatisticaFormActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		String id = activity.params.getString("ciIdentifyNum", "");
		String startTime = activity.startDateView.getText().toString();
		String endTime = activity.endDateView.getText().toString();
		String courseId = activity.subjectName;
		// The class id is fixed at "1" and the page size at 10 rows.
		String classId = "1";
		int rowCount = 10;
		return ServiceClient.queryUserTimePage("getMyTongji", id, startTime, endTime,courseId,classId,rowCount,activity.pageIndex);
	}

	@Override
	protected void onResult(SoapObject result) {
		if(activity.getLoadingDialog() != null){
			activity.getLoadingDialog().close();
		}
		try {
			String responseString = "";
			// A null result makes this call throw, so that case lands in the catch block.
			if(result.getProperty("return") == null){
				responseString = "";
			}else{
				responseString = result.getProperty("return").toString();
			}
			JSONObject json = new JSONObject(responseString);
			String status = json.getString("code");
			if("1".equals(status)){
				if(json.getString("body")==null){
					new MessageDialog(activity, "数据错误，请稍后重试",null).show();
				}else{
					new MessageDialog(activity, json.getString("body"),null).show();
				}
			}else if("0".equals(status)){
				if(json.getString("body")==null){
					new MessageDialog(activity, "数据错误，请稍后重试",null).show();
				}else{
					JSONArray array = json.getJSONArray("body");
					// An empty page tells the activity that loading is finished and leaves
					// pageIndex unchanged.
					if(array.length() == 0){
						activity.finishLoading();
					}else{
						// loadType 1 means a fresh query, so the old rows are dropped; any other
						// value appends to them.
						if(activity.loadType == 1){
							if(activity.dataList.size()>0){
								activity.dataList.clear();
							}
						}
						for(int i=0;i<array.length();i++){
							HashMap<String,String>subMap = new HashMap<String,String>();
							JSONObject json1 = array.getJSONObject(i);
							// Every one of these keys must be present; a missing one throws
							// JSONException and ends in the catch block.
							String BTGRS = json1.getString("BTGRS");
							String  TGRS = json1.getString("TGRS");
							String  TGL =   json1.getString("TGL");
							String  XM =    json1.getString("XM");
							String  KSRQ =  json1.getString("KSRQ");
							String  KSCJ =  json1.getString("KSCJ");
							String  KSZT =  json1.getString("KSZT");
							
							subMap.put("BTGRS", BTGRS);
							subMap.put("TGRS", TGRS);
							subMap.put("TGL", TGL);
							subMap.put("XM", XM);
							subMap.put("KSRQ", KSRQ);
							subMap.put("KSCJ", KSCJ);
							subMap.put("KSZT", KSZT);
							
							activity.dataList.add(subMap);
						}
						// The summary is read from the first row of the whole list, so after a
						// later page is appended it still shows page 1's first row.
						if(activity.dataList.size()>0){
							if(activity.dataList.get(0).get("BTGRS")!=null){
								activity.unpassNumView.setText(activity.dataList.get(0).get("BTGRS"));
							}
							if(activity.dataList.get(0).get("TGRS")!=null){
								activity.passNumView.setText(activity.dataList.get(0).get("TGRS"));
							}
							if(activity.dataList.get(0).get("TGL")!=null){
								activity.passRateView.setText(activity.dataList.get(0).get("TGL"));
							}
						}
						activity.pageIndex++;
						activity.helper.hide();
						activity.resultAdapter.appendRecords(activity.dataList);
						// The end of the pull-to-refresh is signalled 100 ms later through
						// StatisticsRefreshRunnable.
						new Handler().postDelayed(new StatisticsRefreshRunnable(this), 100);
					}
				}
			}
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试",null).show();
			activity.helper.loadFailed();
			e.printStackTrace();
		}
	}
}
