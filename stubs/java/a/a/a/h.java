// Stand-in for the SOAP client library's SoapObject (ksoap2-android, obfuscated here as a.a.a.h):
// a named element holding an ordered list of properties. Only the members the app calls.
package a.a.a;

import java.util.ArrayList;
import java.util.List;

public class h {
    // Read by the transport (a.a.b.a_2) when it writes the request.
    public final String namespace;
    public final String name;
    public final List<String> names = new ArrayList<String>();
    public final List<Object> values = new ArrayList<Object>();

    public h(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Appends a property; names may repeat. */
    public h b(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** The first property of that name, or null when there is none. */
    public Object c(String name) {
        int i = names.indexOf(name);
        return i < 0 ? null : values.get(i);
    }

    public Object b_(int index) {
        return values.get(index);
    }

    public int d_() {
        return values.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++) {
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
