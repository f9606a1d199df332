// Stand-in for the SOAP client library's SoapFault (ksoap2-android, obfuscated as a.a.c): a SOAP
// Fault from the server; getMessage() is its faultstring.
package a.a;

import java.io.IOException;

public class c extends IOException {
    public final String faultcode;
    public final String faultstring;
    public final String detail;

    public c(String faultcode, String faultstring, String detail) {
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
