package com.pelteno.dtmos.activity;

import android.os.Message;

import a.a.a.h;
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
		Message msg = Message.obtain();
		try {
			h result = WebServiceApi.invokeWithOptionalParam("querySchInfosByCountyId", "countyId", activity.countyId);
			if (result == null) {
				msg.obj = "error";
			} else {
				String[] names = new String[result.d_()];
				for (int i = 0; i < result.d_(); i++) {
					h row = (h) result.b_(i);
					DriverSchool school = new DriverSchool();
					school.setDsName(row.c("dsName").toString());
					school.setCountyId(row.c("countyId").toString());
					school.setCountyName(row.c("countyName").toString());
					school.setDsShortName(row.c("dsShortName").toString());
					school.setTelephone(row.c("telephone").toString());
					school.setAddress(row.c("address").toString());
					school.setAreaCode(row.c("areaCode").toString());
					school.setTrainLevel(row.c("trainLevel").toString());
					school.setInnerNum(Integer.valueOf(row.c("innerNum").toString()));
					activity.allSchools.add(school);
					names[i] = school.getDsShortName();
				}
				TraineeSchoolActivity.searchHistory = names;
				msg.obj = "ok";
			}
		} catch (Exception e) {
			msg.obj = "error";
			e.printStackTrace();
		}
		activity.handler.sendMessage(msg);
	}
}
