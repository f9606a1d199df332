/*
 * Runs as a worker thread that makes one SOAP call by county id, then maps each returned row,
 * field by field, into a DriverSchool. The results go into activity state that the UI thread reads
 * after the handler message arrives, so the message is sent last.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.model.DriverSchool;
import com.pelteno.dtmos.webservice.WebServiceApi;

/**
 * Loads the driving schools of the activity's county off the UI thread into allSchools and the
 * short names into searchHistory, then tells the handler: "ok", or "error" when the call failed.
 */
class DriverSchoolLoader extends Thread {
	final TraineeSchoolActivity activity;

	DriverSchoolLoader(TraineeSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Obtained before the try so that every path, including an exception, sends exactly one
		// message.
		Message msg = Message.obtain();
		try {
			SoapObject result = WebServiceApi.invokeWithOptionalParam("querySchInfosByCountyId", "countyId", activity.countyId);
			if (result == null) {
				msg.obj = "error";
			} else {
				// Sized from the property count, so names[i] always matches row i of this reply.
				String[] names = new String[result.getPropertyCount()];
				for (int i = 0; i < result.getPropertyCount(); i++) {
					SoapObject row = (SoapObject) result.getProperty(i);
					DriverSchool school = new DriverSchool();
					school.setDsName(row.getProperty("dsName").toString());
					school.setCountyId(row.getProperty("countyId").toString());
					school.setCountyName(row.getProperty("countyName").toString());
					school.setDsShortName(row.getProperty("dsShortName").toString());
					school.setTelephone(row.getProperty("telephone").toString());
					school.setAddress(row.getProperty("address").toString());
					school.setAreaCode(row.getProperty("areaCode").toString());
					school.setTrainLevel(row.getProperty("trainLevel").toString());
					// A missing or non-numeric innerNum throws here, and the catch then reports
					// "error"; schools added in earlier passes of the loop stay in allSchools.
					school.setInnerNum(Integer.valueOf(row.getProperty("innerNum").toString()));
					activity.allSchools.add(school);
					names[i] = school.getDsShortName();
				}
				// Replaced only after every row has parsed, so a failing row leaves the previous
				// searchHistory in place.
				TraineeSchoolActivity.searchHistory = names;
				msg.obj = "ok";
			}
		} catch (Exception e) {
			msg.obj = "error";
			e.printStackTrace();
		}
		// Sent from the worker thread; the handler gets the outcome as the String in msg.obj.
		activity.handler.sendMessage(msg);
	}
}
