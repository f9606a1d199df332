/*
 * Loads one page of the school's cars and keeps the activity's paged list in step with it.
 * runInBackground sends the value stored under jxbh (empty-string default), the activity's
 * pageIndex and its searchKeyword to the getMySchCars query. onResult parses the JSON in the
 * reply's return property, then either shows the server's error text or turns each car into a map
 * with seven uppercase keys and appends it to carList. Both error paths end the refresh through
 * CarsRefreshAfterLoad and the success path through CarsRefreshDelayed. The task shares pageIndex,
 * pageMode, carList, helper and carAdapter with the activity.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.os.Handler;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class CarsLoadTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final SchoolCarsManagerActivity activity;

    CarsLoadTask(SchoolCarsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // TraineeInfoTask writes the jxbh key into LoginActivity's params from the student
        // record's getJxbh().
        return ServiceClient.queryCarPage(
                "getMySchCars", activity.params.getString("jxbh", ""), "1", 10, activity.pageIndex, activity.searchKeyword);
    }

    @Override
    protected void onResult(SoapObject jsonResult) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        try {
            // jsonResult is not null-checked. A null result ends in the catch, which shows the
            // error dialog, marks the load failed and ends the refresh.
            String jsonStr = jsonResult.getProperty("return") == null ? "" : jsonResult.getProperty("return").toString();
            JSONObject jsontool = new JSONObject(jsonStr);
            String code = jsontool.getString("code");
            // Code "1" shows body as the error text and code "0" carries the car array. Any other
            // code only closes the dialog, so onRefreshComplete is never called.
            if ("1".equals(code)) {
                if (jsontool.getString("body") == null) {
                    new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                } else {
                    new MessageDialog(activity, jsontool.getString("body"), null).show();
                }
                if (activity.helper.isLoading()) {
                    activity.helper.loadFailed();
                }
                new Handler().postDelayed(new CarsRefreshAfterLoad(this), 100);
            } else if ("0".equals(code)) {
                if (jsontool.getJSONArray("body") == null) {
                    new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                } else {
                    JSONArray jsonArray = jsontool.getJSONArray("body");
                    // An empty array calls showResult, keeps pageIndex unchanged and posts no
                    // refresh end.
                    if (jsonArray.length() == 0) {
                        activity.showResult();
                    } else {
                        // With pageMode 1, carList is emptied so this page replaces the earlier
                        // rows; other modes append.
                        if (activity.pageMode == 1) {
                            if (activity.carList.size() > 0) {
                                activity.carList.clear();
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HashMap<String, String> carMap = new HashMap<>();
                            JSONObject jsonObjTemp = jsonArray.getJSONObject(i);
                            // Each of these seven getString calls throws if its key is missing.
                            // One incomplete car therefore aborts the page in the catch; the cars
                            // added before it stay in carList, and pageIndex does not advance.
                            String dqmc = jsonObjTemp.getString("dqmc");
                            String dqbh = jsonObjTemp.getString("dqbh");
                            String jxmc = jsonObjTemp.getString("jxmc");
                            String yxrq = jsonObjTemp.getString("yxrq");
                            String id = jsonObjTemp.getString("id");
                            String carNum = jsonObjTemp.getString("carNum");
                            String pxcx = jsonObjTemp.getString("pxcx");
                            // The map keys are uppercase forms of the JSON names, e.g. carNum
                            // becomes CARNUM, the same name as the intent extra that
                            // CarStudentsLoadTask reads.
                            carMap.put("DQMC", dqmc);
                            carMap.put("DQBH", dqbh);
                            carMap.put("JXMC", jxmc);
                            carMap.put("YXRQ", yxrq);
                            carMap.put("ID", id);
                            carMap.put("CARNUM", carNum);
                            carMap.put("PXCX", pxcx);
                            activity.carList.add(carMap);
                        }
                        activity.pageIndex++;
                        activity.helper.hide();
                        // The adapter receives the whole carList, not only the new page.
                        activity.carAdapter.appendItems(activity.carList);
                        new Handler().postDelayed(new CarsRefreshDelayed(this), 100);
                    }
                }
            }
        } catch (Exception e) {
            // Catches a null reply, an unparsable or empty return string and any missing key. The
            // load is marked failed here without the isLoading check used for code "1".
            new MessageDialog(activity, "数据错误，请稍后重试", null).show();
            activity.helper.loadFailed();
            new Handler().postDelayed(new CarsRefreshAfterLoad(this), 100);
            e.printStackTrace();
        }
    }
}
