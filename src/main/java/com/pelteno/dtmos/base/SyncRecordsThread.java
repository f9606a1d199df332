package com.pelteno.dtmos.base;

import android.os.Message;
import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.db.TrainRecordDao;
import com.pelteno.dtmos.model.TrainRecord;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Uploads the records for AppConfig.studentId and always posts exactly one message: "ok" after the
 * call, "error" on any exception.
 */
class SyncRecordsThread extends Thread {
	final BaseActivity activity;
	private final TrainRecordDao callback;

	SyncRecordsThread(BaseActivity activity, TrainRecordDao callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
        try {
    		List<TrainRecord> list = callback.queryRecords(AppConfig.studentId);
    		// Each record is studentId,beginTime,endTime,trainTime; two records give
    		// "s1,b1,e1,t1;s2,b2,e2,t2;". An empty list sends "".
    		StringBuffer sbRecord = new StringBuffer();
    		for (int i = 0; i < list.size(); i++) {
    			TrainRecord tempTrainRecord = list.get(i);
    			sbRecord.append(tempTrainRecord.getStudentId() + ",");
    			sbRecord.append(tempTrainRecord.getBeginTime() + ",");
    			sbRecord.append(tempTrainRecord.getEndTime() + ",");
    			sbRecord.append(tempTrainRecord.getTrainTime() + ";");
    		}
			SoapObject result = WebServiceApi.uploadTrainRecord(sbRecord.toString());

			// Records are marked finished only when getProperty(0) reads "true". Any other reply still
			// posts "ok".
			if (result.getProperty(0).toString().equals("true")) {
				for (int i = 0; i < list.size(); i++) {
					callback.markFinished(list.get(i).getStudentId(), list.get(i)
							.getBeginTime());
				}
			} 

			Message msg = Message.obtain();
			msg.obj = "ok";
			Log.d("me", "ok");
			activity.messageHandler.sendMessage(msg);

		} catch (Exception e) {
			// 通信发生异常的处理
			Message msg = Message.obtain();
			msg.obj = "error";
			activity.messageHandler.sendMessage(msg);

			e.printStackTrace();
		}
	}
}
