// Stand-in for the SOAP client library's SoapFault (ksoap2-android): a SOAP
// Fault from the server; getMessage() is its faultstring.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public final String faultcode;
    public final String faultstring;
    /**
     * Plain text here; in ksoap2, detail is an XML Node.
     */
    public final String detail;

    public SoapFault(String faultcode, String faultstring, String detail) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
        this.detail = detail;
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
