// Stand-in for the SOAP client library's SoapObject (ksoap2-android):
// a named element holding an ordered list of properties. Only the members the app calls.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    // Read by the transport (HttpTransportSE) when it writes the request.
    public final String namespace;
    public final String name;
    public final List<String> names = new ArrayList<String>();
    public final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Appends a property; names may repeat. */
    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** The first property of that name, or null when there is none. */
    public Object getProperty(String name) {
        // Where this returns null for an unknown name, ksoap2 throws a RuntimeException.
        int i = names.indexOf(name);
        return i < 0 ? null : values.get(i);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public int getPropertyCount() {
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
