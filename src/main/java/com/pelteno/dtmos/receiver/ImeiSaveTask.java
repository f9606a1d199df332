/*
 * Calls the saveAppImei web method in the background with three strings and ignores the returned
 * SoapObject.
 */
package com.pelteno.dtmos.receiver;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;

class ImeiSaveTask extends SafeAsyncTask<String, Void, SoapObject> {
    ImeiSaveTask(MiaxisPushReceiver receiver) {
        this.receiver = receiver;
    }

    final MiaxisPushReceiver receiver;

    @Override
    protected SoapObject runInBackground(String... params) {
        // Needs at least three params; MiaxisPushReceiver passes the placeholder value, the client
        // id and the selected subject in that order.
        return ServiceClient.saveAppImei("saveAppImei", params[0], params[1], params[2]);
    }

    @Override
    protected void onResult(SoapObject result) {
    }

}
