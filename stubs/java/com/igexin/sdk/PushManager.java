// Stand-in for the push SDK's entry point (com.igexin.sdk.PushManager), which can't be had here.
// Only the members the app calls: initialize records the context it was given and does nothing
// else; sendFeedbackMessage answers whether the SDK was initialised.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return this.context != null;
    }
}
