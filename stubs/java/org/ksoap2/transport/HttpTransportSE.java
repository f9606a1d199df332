// Stand-in for the SOAP client library's HttpTransportSE (ksoap2-android):
// posts a SOAP 1.1 envelope over HTTP and parses the reply into the envelope's bodyIn.
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.SoapFault;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HttpTransportSE {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final String url;
    private final int timeout;
    /** Kept for the callers; it changes nothing here. */
    public boolean debug;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** Sends envelope.bodyOut and sets envelope.bodyIn to the reply element (SoapObject) or the fault (SoapFault). */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        byte[] request = write((SoapObject) envelope.bodyOut, envelope.dotNet).getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("SOAPAction", soapAction);
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            conn.setRequestProperty("Connection", "close");
            conn.setFixedLengthStreamingMode(request.length);
            OutputStream out = conn.getOutputStream();
            out.write(request);
            out.close();
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] reply = in == null ? new byte[0] : readAll(in);
            try {
                envelope.bodyIn = parse(reply);
            } catch (Exception e) {
                throw new IOException("HTTP " + status + ": unreadable SOAP reply", e);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String write(SoapObject body, boolean dotNet) {
        StringBuilder sb = new StringBuilder();
        sb.append("<v:Envelope xmlns:i=\"").append(XSI)
                .append("\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\"").append(ENV)
                .append("\"><v:Header /><v:Body>");
        if (dotNet) {
            sb.append('<').append(body.name)
                    .append(" xmlns=\"").append(escape(body.namespace)).append("\" id=\"o0\" c:root=\"1\">");
        } else {
            sb.append("<n0:").append(body.name).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"")
                    .append(escape(body.namespace)).append("\">");
        }
        for (int i = 0; i < body.getPropertyCount(); i++) {
            String key = body.names.get(i);
            Object value = body.getProperty(i);
            if (value == null) {
                sb.append('<').append(key).append(" i:null=\"true\" />");
                continue;
            }
            String type = value instanceof Integer ? "int" : value instanceof Long ? "long"
                    : value instanceof Boolean ? "boolean" : "string";
            sb.append('<').append(key).append(" i:type=\"d:").append(type).append("\">")
                    .append(escape(value.toString())).append("</").append(key).append('>');
        }
        sb.append(dotNet ? "</" + body.name + ">" : "</n0:" + body.name + ">");
        return sb.append("</v:Body></v:Envelope>\r\n").toString();
    }

    private static Object parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        Element body = child(doc.getDocumentElement(), "Body");
        Element first = body == null ? null : child(body, null);
        if (first == null) {
            throw new IOException("no SOAP body");
        }
        if ("Fault".equals(localName(first)) && ENV.equals(first.getNamespaceURI())) {
            return new SoapFault(text(child(first, "faultcode")), text(child(first, "faultstring")),
                    text(child(first, "detail")));
        }
        return toObject(first, true);
    }

    /** The reply element, and any element with child elements, becomes a SoapObject; a nil element null; any other its text. */
    private static Object toObject(Element e, boolean complex) {
        if (!complex && ("true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null")))) {
            return null;
        }
        if (!complex && child(e, null) == null) {
            // A leaf element's text comes back as a String even without an xsi:type, while ksoap2
            // gives a SoapPrimitive for such untyped values.
            return e.getTextContent();
        }
        SoapObject result = new SoapObject(e.getNamespaceURI(), localName(e));
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                result.addProperty(localName(n), toObject((Element) n, false));
            }
        }
        return result;
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(localName(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
