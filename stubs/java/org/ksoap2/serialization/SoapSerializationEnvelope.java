// Stand-in for the SOAP client library's SoapSerializationEnvelope (ksoap2-android):
// holds the request body, the dotNet flag and the parsed reply.
package org.ksoap2.serialization;

import java.util.Vector;

import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope {
    /** SOAP version; 110 = SOAP 1.1, the only one the app uses. */
    public final int version;
    /** The request element. */
    public Object bodyOut;
    /** Write the request namespace as the default namespace, so the parameters are qualified. */
    public boolean dotNet;
    /** The reply element (SoapObject), or the fault (SoapFault). */
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object body) {
        bodyOut = body;
    }

    /** The reply's value: throws a fault; null, the single property, or a Vector of all of them. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body == null || body.getPropertyCount() == 0) {
            return null;
        }
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        return new Vector<Object>(body.values);
    }
}
