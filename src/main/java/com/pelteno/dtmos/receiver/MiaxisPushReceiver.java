/*
 * Handles push broadcasts by their integer "action" extra. Action 10001 carries a payload: it is
 * acknowledged to PushManager and its text is appended to a shared log. Action 10002 carries a
 * client id, which is handed to ImeiSaveTask for upload. Other actions are ignored.
 */
package com.pelteno.dtmos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.menu.MenuItems;

public class MiaxisPushReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares this log and it grows for the life of the process;
     * each payload is followed by a newline.
     */
    public static StringBuilder messageLog = new StringBuilder();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("weik", "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // The feedback is sent before the payload is checked, so a message is acknowledged
                // even when it has no payload.
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    Log.d("weik", "receiver payload : " + data);
                    messageLog.append(data);
                    messageLog.append("\n");
                }
                break;

            case 10002:
                String cid = bundle.getString("clientid");
                context.getApplicationContext().getPackageName();

                ImeiSaveTask task = new ImeiSaveTask(this);
                task.executeSerially(MenuItems.placeholder, cid, AppConfig.selectedSubject);
                break;
            default:
                break;
        }
    }
}
