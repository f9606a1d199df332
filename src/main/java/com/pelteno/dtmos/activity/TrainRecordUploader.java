/*
 * Uploads the current student's stored training records and reports the outcome to the activity's
 * timerHandler as a string. It reads every record for AppConfig.studentId and joins them into one
 * string. It posts "else" when there is nothing to upload, "error" on a null or empty reply or any
 * exception, and the server's "true" or "false" otherwise. On "true", each uploaded record is
 * marked finished first.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.os.Message;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.model.TrainRecord;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.List;

/**
 * 学时上传线程
 */
class TrainRecordUploader implements Runnable {
    final TraineeMainHomeActivity activity;

    TrainRecordUploader(TraineeMainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 数据库中所有学时信息（分段后每一次学习行为的明细）
            List<TrainRecord> records = activity.dataManager.queryRecords(AppConfig.studentId);

            // 组成字符串传递给后台
            StringBuffer buffer = new StringBuffer();
            // Each record becomes "studentId,begin,end,trainTime;", so one record with train time
            // 30 ends in ",30;", and two records are simply concatenated.
            for (int i = 0; i < records.size(); i++) {
                TrainRecord record = records.get(i);
                buffer.append(record.getStudentId() + ",");
                buffer.append(record.getBeginTime() + ",");
                buffer.append(record.getEndTime() + ",");
                buffer.append(record.getTrainTime() + ";");
            }
            // 如果没有可以提交的学时
            if (buffer.toString().equals("")) {
                Message msg = Message.obtain();
                msg.obj = "else";
                activity.timerHandler.sendMessage(msg);
                return;
            }
            SoapObject result = WebServiceApi.uploadTrainRecord(buffer.toString());
            // A null result or an empty reply is reported as "error".
            if (result == null || result.getPropertyCount() == 0) {
                Message msg = Message.obtain();
                msg.obj = "error";
                activity.timerHandler.sendMessage(msg);
                return;
            }
            // Only the first property is read, and it is compared as the exact text "true" or
            // "false"; any other text sends no message.
            String data = result.getProperty(0).toString();
            // 上传成功
            if (data.equals("true")) {

                // Records are marked finished by student id and begin time only after the server
                // confirms, so a failed upload keeps them for the next attempt.
                for (int j = 0; j < records.size(); j++) {
                    activity.dataManager.markFinished(records.get(j).getStudentId(), records.get(j)
                            .getBeginTime());// 删除明细
                }

                Message msg = Message.obtain();
                msg.obj = data;
                activity.timerHandler.sendMessage(msg);
                return;
            } else if (data.equals("false")) {
                Message msg = Message.obtain();
                msg.obj = data;
                activity.timerHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.obj = "error";
            activity.timerHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
