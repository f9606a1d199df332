/*
 * Loads the coaches linked to a student and fills the activity's list. Each property of the reply
 * is a row; each row becomes a map keyed by the service's field names and is appended to
 * coachList. The adapter is then told to redraw. A reply with no rows shows the helper's empty
 * state instead.
 */
package com.pelteno.dtmos.activity;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;

class CoachListLoadTask extends SafeAsyncTask<Void, Void, SoapObject> {
	final TraineeCoachListActivity activity;
	
	CoachListLoadTask(TraineeCoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		// An empty studentId skips the call; onResult then stops at the null check and leaves
		// the view as it was.
		if ("".equals(activity.studentId)) {
			return null;
		} else {
			return WebServiceApi.queryStudentData("queryCoaInfosByStuId", activity.studentId);
		}
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (result == null) {
			return;
		}
		if (result.getPropertyCount() != 0) {
			for (int i = 0; i < result.getPropertyCount(); i++) {
				// Each property is cast to SoapObject, so a property that is not a nested object
				// throws here.
				SoapObject row = (SoapObject) result.getProperty(i);
				HashMap<String, String> map = new HashMap<String, String>();
				// A missing field becomes "", so each map gets all nine keys, each with a string
				// value.
				String name = row.getProperty("name") == null ? "" : row.getProperty("name").toString();
				String id = row.getProperty("id") == null ? "" : row.getProperty("id").toString();
				String school = row.getProperty("schoolShortName") == null ? "" : row.getProperty("schoolShortName").toString();
				String phone = row.getProperty("mobile") == null ? "" : row.getProperty("mobile").toString();
				String type = row.getProperty("permitCarType") == null ? "" : row.getProperty("permitCarType").toString();
				String sex = row.getProperty("sex") == null ? "" : row.getProperty("sex").toString();
				String qualityStars = row.getProperty("starlevelQuality") == null ? "" : row.getProperty("starlevelQuality").toString();
				String serviceStars = row.getProperty("starlevelService") == null ? "" : row.getProperty("starlevelService").toString();
				String photo = row.getProperty("photo") == null ? "" : row.getProperty("photo").toString();
				map.put("name", name);
				map.put("id", id);
				map.put("schoolShortName", school);
				map.put("mobile", phone);
				map.put("permitCarType", type);
				map.put("sex", sex);
				map.put("starlevelQuality", qualityStars);
				map.put("starlevelService", serviceStars);
				map.put("photo", photo);
				// Rows are appended without clearing the list, so a second run adds to the rows
				// already there.
				activity.coachList.add(map);
			}
			activity.helper.hide();
			activity.coachAdapter.notifyDataSetChanged();
		} else {
			activity.helper.showEmpty();
		}
	}
}
