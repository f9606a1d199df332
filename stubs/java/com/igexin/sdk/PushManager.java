// Stand-in for the push SDK's entry point (com.igexin.sdk.PushManager), which can't be had here.
// Only the members the app calls. initialize does the push service's part of registering: it makes
// a client id for this install, kept in the app's preferences, and delivers it to the app's own
// receiver in the broadcast the manifest declares for it (extra action 10002, clientid). No push
// service runs, so no payload message ever comes. sendFeedbackMessage answers whether the SDK was
// initialised.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    /** The action of the broadcast that the app's manifest declares for its push receiver. */
    private static final String ACTION = "com.igexin.sdk.action.dtmos";
    private static final PushManager instance = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("action", 10002).putExtra("clientid", clientId));
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return this.context != null;
    }
}
