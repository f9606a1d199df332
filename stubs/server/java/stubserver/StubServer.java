// Stub server standing in for the driving-school web service on this machine (127.0.0.1 only): the
// SOAP endpoints of ServiceClient and WebServiceApi, plus the photos, the update package and the site page.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StubServer {
    /** Path of ServiceClient.serviceUrl. */
    public static final String SERVICE_PATH = "/jxglptwebservice/services/CommonService";
    /** Path of WebServiceApi.commonServiceWsdl. */
    public static final String API_PATH = "/androidwebservice/services/CommonService";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final HttpServer http;
    final Store store;
    private final File dataDir;
    private final ServiceMethods serviceMethods;
    private final AppMethods appMethods;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        // The seed is read afresh on every start and all changes the app makes stay in memory, so
        // they are lost when the server stops, unlike the real service, which keeps its data.
        store = new Store(new File(dataDir, "seed.json"));
        serviceMethods = new ServiceMethods(store);
        appMethods = new AppMethods(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 = a free one) with the seed in stubs/server/data, or -Dstubserver.data. */
    public static StubServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For WebServiceApi.siteBaseUrl; projectBaseUrl and publicBaseUrl are this plus "/xmjp" and "/xmpublic". */
    public String siteUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** For ServiceClient.serviceUrl. */
    public String serviceUrl() {
        return siteUrl() + SERVICE_PATH + "?wsdl";
    }

    /** For WebServiceApi.commonServiceWsdl. */
    public String apiUrl() {
        return siteUrl() + API_PATH + "?wsdl";
    }

    /** The verification code last sent to the account by sendRandCode, or null. */
    public String issuedCode(String account) {
        return serviceMethods.issuedCode(account);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("ServiceClient.serviceUrl       = " + server.serviceUrl());
        System.out.println("WebServiceApi.commonServiceWsdl = " + server.apiUrl());
        System.out.println("WebServiceApi.siteBaseUrl       = " + server.siteUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && (path.equals(SERVICE_PATH) || path.equals(API_PATH))) {
                soap(ex, path.equals(SERVICE_PATH));
            } else if ("GET".equals(ex.getRequestMethod())) {
                file(ex, path);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private void soap(HttpExchange ex, boolean service) throws IOException {
        String ns = service ? "http://impl.service.core.vendor.example" : "http://impl.service.ws.vendor.example";
        String reply;
        int status = 200;
        try {
            Req req = parse(ex.getRequestBody());
            Object result;
            synchronized (store) {
                result = service ? serviceMethods.call(req) : appMethods.call(req);
            }
            reply = "<ns:" + req.method + "Response xmlns:ns=\"" + ns + "\">" + write(result)
                    + "</ns:" + req.method + "Response>";
        } catch (RuntimeException e) {
            Fault f = e instanceof Fault ? (Fault) e : new Fault("Server", String.valueOf(e));
            if (f != e) {
                e.printStackTrace();
            }
            status = 500;
            reply = "<soap:Fault><faultcode>soap:" + f.code + "</faultcode><faultstring>" + esc(f.getMessage())
                    + "</faultstring></soap:Fault>";
        }
        String env = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>";
        send(ex, status, "text/xml;charset=utf-8", env.getBytes(StandardCharsets.UTF_8));
    }

    /** The method is the local name of the body's first element; parameters are its children by local name. */
    private static Req parse(InputStream body) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(body).getDocumentElement();
            Element call = firstChild(firstChildNamed(env, "Body"));
            Req req = new Req(call.getLocalName());
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && !req.params.containsKey(n.getLocalName())) {
                    Element e = (Element) n;
                    boolean nil = "true".equals(e.getAttributeNS(XSI, "null")) || "true".equals(e.getAttributeNS(XSI, "nil"));
                    req.params.put(e.getLocalName(), nil ? null : e.getTextContent());
                }
            }
            return req;
        } catch (Exception e) {
            throw new Fault("Client", "Malformed SOAP request: " + e);
        }
    }

    private static Element firstChildNamed(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("empty Body");
    }

    /** JSON (style J) and text (style P) make one return element; a list of field maps (style C) one each. */
    @SuppressWarnings("unchecked")
    private static String write(Object result) {
        if (!(result instanceof List)) {
            return "<return>" + esc(result.toString()) + "</return>";
        }
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> row : (List<Map<String, String>>) result) {
            sb.append("<return>");
            for (Map.Entry<String, String> f : row.entrySet()) {
                sb.append('<').append(f.getKey()).append('>').append(esc(f.getValue()))
                        .append("</").append(f.getKey()).append('>');
            }
            sb.append("</return>");
        }
        return sb.toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Photos named in the data, the update package, and the site page; files in data/files win. */
    private void file(HttpExchange ex, String path) throws IOException {
        File f = new File(new File(dataDir, "files"), path);
        if (!path.contains("..") && f.isFile()) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
            return;
        }
        synchronized (store) {
            if (path.startsWith("/xmpublic/") && store.find("coaches", "ciPhoto", path.substring(9)) != null) {
                send(ex, 200, "image/png", png(new Color(0x2E7D32)));
            } else if (path.startsWith("/xmjp/") && store.find("students", "zp", path.substring(5)) != null) {
                send(ex, 200, "image/png", png(new Color(0x1565C0)));
            } else if (path.equals("/download/" + Store.s(store.app, "apk"))) {
                // An Android installer would reject this package, unlike the real update: it holds
                // only a VERSION entry and no manifest.
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (path.equals("/")) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul>");
                for (JsonObject school : store.all("schools")) {
                    html.append("<li>").append(esc(Store.s(school, "jxmc"))).append(" ")
                            .append(esc(Store.s(school, "dh"))).append("</li>");
                }
                send(ex, 200, "text/html;charset=utf-8", html.append("</ul></body></html>").toString()
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** A placeholder photo: one solid disc on a light ground. */
    private static byte[] png(Color color) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 64, 64);
        g.setColor(color);
        g.fillOval(8, 8, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A placeholder update package: a zip naming the version it stands for. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("VERSION"));
        zip.write(("placeholder update package " + Store.s(store.app, "version") + "\n").getBytes(StandardCharsets.UTF_8));
        zip.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // One call per connection: the client's own "Connection: close" never reaches the wire
        // (HttpURLConnection drops that header), and a reused connection can be reset.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** One SOAP call: the method name and the parameters by local name (null for i:null). */
    static class Req {
        final String method;
        final Map<String, String> params = new LinkedHashMap<String, String>();

        Req(String method) {
            this.method = method;
        }

        /** A text parameter; "" when absent or null. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** An integer parameter; a Fault when it is not one, as a typed service would answer. */
        int i(String name) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new Fault("Client", "Unmarshalling Error: " + name + " is not an int: '" + p(name) + "'");
            }
        }
    }

    /** Answered as a SOAP Fault (HTTP 500). */
    static class Fault extends RuntimeException {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
