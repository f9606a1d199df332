// Stand-in for the SOAP client library's SoapSerializationEnvelope (ksoap2-android, obfuscated as
// a.a.a.j): holds the request body (b), the dotNet flag (p) and the parsed reply (a_3).
package a.a.a;

import java.util.Vector;

public class j {
    /** SOAP version; 110 = SOAP 1.1, the only one the app uses. */
    public final int version;
    /** bodyOut: the request element. */
    public Object b;
    /** dotNet: write the request namespace as the default namespace, so the parameters are qualified. */
    public boolean p;
    /** bodyIn: the reply element (h), or the fault (a.a.c). */
    public Object a_3;

    public j(int version) {
        this.version = version;
    }

    public void a(Object body) {
        b = body;
    }

    /** The reply's value: throws a fault; null, the single property, or a Vector of all of them. */
    public Object a() throws a.a.c {
        if (a_3 instanceof a.a.c) {
            throw (a.a.c) a_3;
        }
        h body = (h) a_3;
        if (body == null || body.d_() == 0) {
            return null;
        }
        if (body.d_() == 1) {
            return body.b_(0);
        }
        return new Vector<Object>(body.values);
    }
}
