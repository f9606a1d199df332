/*
 * Fetches the trainee's reservations from the web service on a background thread, keyed by the
 * stored "identifyNum" and the fragment's status filter. Back on the main thread it parses the
 * JSON "return" property and fills the fragment's planList. Code "1" shows the body in a message
 * dialog, and code "0" appends each body element as a JsonPlanInfo.
 */
package com.pelteno.dtmos.fragment;

import org.ksoap2.serialization.SoapObject;

import android.widget.Toast;

import com.pelteno.dtmos.model.JsonPlanInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class ReserveInfoTask extends SafeAsyncTask<String, Void, SoapObject>{
    final MyReserveFragment fragment;

    ReserveInfoTask(MyReserveFragment fragment){
        this.fragment=fragment;
    }
    
    @Override
    protected SoapObject runInBackground(String... params) {
        return ServiceClient.queryUserStatus("getMyReserveInfo",fragment.prefs.getString("identifyNum", "") , fragment.statusFilter);
    }
    
    @Override
    protected void onResult(SoapObject result) {
        try{
        com.google.gson.Gson gson=new com.google.gson.Gson();
        // A missing "return" property becomes "", which JSONObject rejects, so control passes to
        // the catch block.
        String res=result.getProperty("return")==null?"":result.getProperty("return").toString();
        JSONObject o=new JSONObject(res);
        String code=o.getString("code");
        // Codes other than "1" and "0" change nothing.
        if("1".equals(code)){
            MessageDialog md=new MessageDialog(fragment.getActivity(), o.getString("body"), null);
            md.show();
        }else if("0".equals(code)){
            JSONArray array=o.getJSONArray("body");
            // An empty array is handed to updateList, which clears the rows on a refresh.
            if(array.length()==0){
                fragment.updateList();
                return;
            }
            
            // In refresh mode the old rows are dropped; otherwise the new rows are added after
            // them.
            if(fragment.loadMode==1){
                fragment.planList.clear();
            }
            
            for(int i=0;i<array.length();i++){
                JSONObject jo=array.getJSONObject(i);
                JsonPlanInfo info=gson.fromJson(jo.toString(), JsonPlanInfo.class);
                fragment.planList.add(info);
            }
            fragment.helper.hide();
            fragment.adapter.notifyDataSetChanged();
        }
        }catch(Exception e){
            // Any parse or data error shows a toast and lets updateList end the refresh.
            Toast.makeText(fragment.getActivity(), "数据错误，请稍后重试", Toast.LENGTH_SHORT).show();
            fragment.updateList();
        }
    }
}
