/*
 * Runs as a worker thread. It calls loadTrainInfos first, then makes one SOAP call by student id;
 * the rows become TrainInfo objects, sorted into the static lists of TraineeTrainInfoActivity by
 * subject and subjectname. Exactly one message goes to activity.handler at the end.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.model.TrainInfo;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Loads the trainee's training records off the UI thread: the local, not yet uploaded ones through
 * loadTrainInfos, and the server's per subject. Posts "ok" or "error" to activity.handler.
 */
class TrainInfoLoader extends Thread {
    final TraineeTrainInfoActivity activity;

    TrainInfoLoader(TraineeTrainInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Obtained before the try so that both success and failure send one message.
        Message msg = Message.obtain();
        try {
            activity.loadTrainInfos();
            SoapObject result = WebServiceApi.invokeWithOptionalParam("getTrainInfoForAndroid", "stuId", AppConfig.studentId);
            if (result == null) {
                msg.obj = "error";
            } else {
                // One entry per record: subject 1 to 3 and its kind (理论, 模拟 or 实操).
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    SoapObject row = (SoapObject) result.getProperty(i);
                    TrainInfo info = new TrainInfo();
                    // text returns "" for a missing field, so the string fields never hold null.
                    info.setStarttime(text(row, "starttime"));
                    info.setEndtime(text(row, "endtime"));
                    // parseLong("") throws, so a record without totaltime or subject turns the
                    // whole load into "error", with earlier rows already added.
                    info.setTotaltime(Long.parseLong(text(row, "totaltime")));
                    info.setSubject(Long.parseLong(text(row, "subject")));
                    info.setSubjectname(text(row, "subjectname"));
                    // The lists are only appended to here, never cleared.
                    listOf(info).add(info);
                }
                msg.obj = "ok";
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = "error";
        }
        activity.handler.sendMessage(msg);
    }

    /**
     * Reads a property as text, giving "" when it is null.
     */
    private static String text(SoapObject row, String name) {
        return row.getProperty(name) == null ? "" : row.getProperty(name).toString();
    }

    private static List<TrainInfo> listOf(TrainInfo info) {
        // Exact match on subjectname; any other kind on subjects 2 and 3 counts as practice.
        boolean simulate = "模拟".equals(info.getSubjectname());
        switch (info.getSubject().intValue()) {
            case 2:
                return simulate ? TraineeTrainInfoActivity.subject2SimulateInfos : TraineeTrainInfoActivity.subject2PracticeInfos;
            case 3:
                return simulate ? TraineeTrainInfoActivity.subject3SimulateInfos : TraineeTrainInfoActivity.subject3PracticeInfos;
            // Subject 1 and any unknown subject number go to the theory list. Example: subject 3
            // with 模拟 goes to subject3SimulateInfos.
            default:
                return TraineeTrainInfoActivity.subject1TheoryInfos;
        }
    }
}
