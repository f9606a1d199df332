package com.pelteno.dtmos.activity;

import java.util.HashMap;

import a.a.a.h;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;

/**
 * Loads the student's coaches and appends one string map per coach to coachList.
 */
class CoachListLoadTask extends SafeAsyncTask<Void, Void, h> {
	final TraineeCoachListActivity activity;
	
	CoachListLoadTask(TraineeCoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected h runInBackground(Void... arg0) {
		// An empty studentId skips the call; onResult then stops at the null check and leaves
		// the view as it was.
		if ("".equals(activity.studentId)) {
			return null;
		} else {
			return WebServiceApi.queryStudentData("queryCoaInfosByStuId", activity.studentId);
		}
	}
	
	@Override
	protected void onResult(h result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (result == null) {
			return;
		}
		if (result.d_() != 0) {
			for (int i = 0; i < result.d_(); i++) {
				h jr = (h) result.b_(i);
				HashMap<String, String> map = new HashMap<String, String>();
				// Missing fields become "", so the adapter never reads null values; map keys
				// repeat the server's field names.
				String name = jr.c("name") == null ? "" : jr.c("name").toString();
				String id = jr.c("id") == null ? "" : jr.c("id").toString();
				String school = jr.c("schoolShortName") == null ? "" : jr.c("schoolShortName").toString();
				String phone = jr.c("mobile") == null ? "" : jr.c("mobile").toString();
				String type = jr.c("permitCarType") == null ? "" : jr.c("permitCarType").toString();
				String sex = jr.c("sex") == null ? "" : jr.c("sex").toString();
				String star1 = jr.c("starlevelQuality") == null ? "" : jr.c("starlevelQuality").toString();
				String star2 = jr.c("starlevelService") == null ? "" : jr.c("starlevelService").toString();
				String photo = jr.c("photo") == null ? "" : jr.c("photo").toString();
				map.put("name", name);
				map.put("id", id);
				map.put("schoolShortName", school);
				map.put("mobile", phone);
				map.put("permitCarType", type);
				map.put("sex", sex);
				map.put("starlevelQuality", star1);
				map.put("starlevelService", star2);
				map.put("photo", photo);
				// coachList is not cleared here, so each run adds to the rows already there.
				activity.coachList.add(map);
			}
			activity.helper.hide();
			activity.coachAdapter.notifyDataSetChanged();
		} else {
			activity.helper.showEmpty();
		}
	}
}
