// The server replacement (stubs/server). It stands in for every server the app names: nhpdssapi
// (203.0.113.10:8081), the well API (203.0.113.10:8092/api), the OTP service (203.0.113.30:6080),
// the MObilePHP upload and lab scripts (services.example:8080, portal.example, data-portal.example),
// the ArcGIS MapServer queries (portal.example, gis.example, gis-portal.example) and the litho
// reports (203.0.113.20). JDK only. It listens on 127.0.0.1 as an HTTP proxy: the JVM's standard
// proxy properties send the app's fixed addresses here unchanged, plain requests arrive in proxy
// form ("GET http://host/path"), https hosts arrive as CONNECT and are answered with a certificate
// made at start for those host names (trusted through javax.net.ssl.trustStore).
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds every route first, so the certificate's host names include the hosts those routes name.
 * It then makes a certificate or reuses an earlier one and accepts connections on a daemon thread.
 * Each connection runs on a pooled daemon thread that parses requests, records each in the store,
 * dispatches it through the router and writes a response. Tests share one instance through
 * startForTests, which reapplies the JVM's proxy and TLS settings on every call.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    /** Route keys ("host:port") and path bases of the app's servers. */
    public static final String NHPDSS = "203.0.113.10:8081", NHP_BASE = "/nhpdssapi/webresources";
    public static final String WELL_API = "203.0.113.10:8092", WELL_BASE = "/api";
    public static final String OTP_SERVICE = "203.0.113.30:6080", MOBILE_PHP = "services.example:8080";
    static final String PASS = "changeit";
    /** Hosts the code names; the certificate covers these and every host a route names. */
    static final String[] HOSTS = {"203.0.113.10", "203.0.113.20", "203.0.113.30", "services.example",
            "portal.example", "gis.example", "gis-portal.example", "data-portal.example"};

    private static StubServer forTests;

    private final ServerSocket serverSocket;
    private final Router router = new Router();
    private final Store store = new Store();
    private final Path trustStore;
    private final SSLContext tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server-conn");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws Exception {
        // One line per module: each routes class registers its own endpoints.
        AccountsRoutes.register(router, store);
        LocationRoutes.register(router, store);
        SwlRoutes.register(router, store);
        RigRoutes.register(router, store);
        RigFieldRoutes.register(router, store);
        WellRoutes.register(router, store);
        LithoRoutes.register(router, store);

        TreeSet<String> names = new TreeSet<>(Arrays.asList(HOSTS));
        names.addAll(router.hostNames());
        Path dir = Paths.get(System.getProperty("stubserver.dir",
                System.getProperty("java.io.tmpdir") + File.separator + "stubserver"));
        trustStore = makeCertificates(dir, names);
        tls = serverContext(dir.resolve("server.jks"));
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "stub-server");
        accept.setDaemon(true);
        accept.start();
        System.out.println("stub server listening on 127.0.0.1:" + port());
    }

    /** Starts a server on the port (0 = any free port). */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public static void main(String[] args) throws Exception {
        String env = System.getenv("STUB_SERVER_PORT");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : env != null ? Integer.parseInt(env) : DEFAULT_PORT;
        StubServer s = start(port);
        System.out.println("client JVM setting: " + String.join(" ", s.settingArgs()));
        Thread.currentThread().join();
    }

    /**
     * For tests: starts one server per class loader on a free port (or -Dstubserver.port) and points
     * this JVM at it. Every call re-applies the setting, so call it before each test's first request.
     */
    public static synchronized StubServer startForTests() {
        try {
            if (forTests == null) {
                forTests = start(Integer.getInteger("stubserver.port", 0));
            }
            forTests.applySetting();
            return forTests;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The system properties that send this JVM's HTTP and HTTPS traffic to the server. */
    public Map<String, String> setting() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("http.proxyHost", "127.0.0.1");
        p.put("http.proxyPort", String.valueOf(port()));
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(port()));
        p.put("javax.net.ssl.trustStore", trustStore.toString());
        p.put("javax.net.ssl.trustStorePassword", PASS);
        p.put("javax.net.ssl.trustStoreType", "JKS");
        return p;
    }

    public List<String> settingArgs() {
        List<String> a = new ArrayList<>();
        setting().forEach((k, v) -> a.add("-D" + k + "=" + v));
        return a;
    }

    /**
     * Sets the setting in this JVM, and makes the default SSL context and HttpsURLConnection trust the
     * server's certificate. TLS comes from the first security provider that has it (under Robolectric
     * that is Conscrypt, which breaks the JDK's own SunJSSE for the rest of the JVM).
     */
    public void applySetting() throws Exception {
        setting().forEach(System::setProperty);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(loadJks(trustStore));
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    /** The OTP pending for a mobile number (also written to the log), or null. */
    public String lastOtp(String mobile) {
        return store.lastOtp(mobile);
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        return store.requests();
    }

    public static void log(String line) {
        System.out.println("[stub-server " + LocalTime.now().withNano(0) + "] " + line);
    }

    // ---- certificates ----

    private static Path makeCertificates(Path dir, TreeSet<String> names) throws Exception {
        Files.createDirectories(dir);
        StringBuilder san = new StringBuilder();
        for (String n : names) {
            if (san.length() > 0) san.append(',');
            san.append(n.matches("[0-9.]+") ? "ip:" : "dns:").append(n);
        }
        Path key = dir.resolve("server.jks"), trust = dir.resolve("truststore.jks"), sans = dir.resolve("san.txt");
        try (FileChannel ch = FileChannel.open(dir.resolve("lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
             FileLock ignored = ch.lock()) {
            if (Files.isRegularFile(key) && Files.isRegularFile(trust) && Files.isRegularFile(sans)
                    && Files.readString(sans).equals(san.toString())) return trust;
            Path cer = dir.resolve("server.cer");
            for (Path p : new Path[]{key, trust, sans, cer}) Files.deleteIfExists(p);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stub-server", "-ext", "SAN=" + san, "-keystore", key.toString(),
                    "-storetype", "JKS", "-storepass", PASS, "-keypass", PASS);
            keytool("-exportcert", "-alias", "stub", "-keystore", key.toString(), "-storepass", PASS, "-file", cer.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub-server", "-file", cer.toString(),
                    "-keystore", trust.toString(), "-storetype", "JKS", "-storepass", PASS);
            Files.writeString(sans, san.toString());
            log("certificate made for " + san);
            return trust;
        }
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
    }

    private static SSLContext serverContext(Path keyStore) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(loadJks(keyStore), PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static KeyStore loadJks(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASS.toCharArray());
        }
        return ks;
    }

    // ---- HTTP/1.1 ----

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) log("accept failed: " + e);
            }
        }
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            sock.setSoTimeout(120_000);
            exchange(sock, new BufferedInputStream(sock.getInputStream()),
                    new BufferedOutputStream(sock.getOutputStream()), null, 0);
        } catch (SocketException ignored) {
            // client closed the connection
        } catch (Exception e) {
            if (!(e instanceof java.net.SocketTimeoutException)) log("connection error: " + e);
        }
    }

    /** Serves requests on one connection until it closes; tunnelHost is set inside a CONNECT tunnel. */
    private void exchange(Socket sock, InputStream in, OutputStream out, String tunnelHost, int tunnelPort) throws Exception {
        while (true) {
            String line = readLine(in);
            if (line == null) return;
            if (line.isEmpty()) continue;
            String[] parts = line.split(" ");
            if (parts.length < 3) return;
            String method = parts[0].toUpperCase(), target = parts[1];
            boolean http10 = parts[2].equals("HTTP/1.0");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
            }

            // Only the outer connection opens a tunnel. A CONNECT that arrives inside a tunnel
            // falls through and is routed like an ordinary request, which usually gives the 404
            // no-route reply.
            if (method.equals("CONNECT") && tunnelHost == null) {
                String host = target, port = "443";
                int c = target.lastIndexOf(':');
                if (c > 0 && target.indexOf(']') < c) {
                    host = target.substring(0, c);
                    port = target.substring(c + 1);
                }
                log("CONNECT " + target);
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(sock, host, Integer.parseInt(port), false);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                exchange(ssl, new BufferedInputStream(ssl.getInputStream()), new BufferedOutputStream(ssl.getOutputStream()),
                        host.replace("[", "").replace("]", ""), Integer.parseInt(port));
                return;
            }

            String scheme = tunnelHost != null ? "https" : "http";
            String host = tunnelHost, pathQuery = target;
            int port = tunnelHost != null ? tunnelPort : 80;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                scheme = target.substring(0, target.indexOf(':'));
                String rest = target.substring(scheme.length() + 3);
                int slash = rest.indexOf('/');
                String authority = slash < 0 ? rest : rest.substring(0, slash);
                pathQuery = slash < 0 ? "/" : rest.substring(slash);
                int q = authority.indexOf('?');
                if (q >= 0) {
                    pathQuery = "/" + authority.substring(q);
                    authority = authority.substring(0, q);
                }
                host = authority;
                port = scheme.equals("https") ? 443 : 80;
            } else if (tunnelHost == null) {
                host = headers.getOrDefault("host", "127.0.0.1");
            }
            if (tunnelHost == null || !host.equals(tunnelHost)) {
                int c = host.lastIndexOf(':');
                if (c > 0 && host.indexOf(']') < c) {
                    port = Integer.parseInt(host.substring(c + 1));
                    host = host.substring(0, c);
                }
            }
            int q = pathQuery.indexOf('?');
            String path = q < 0 ? pathQuery : pathQuery.substring(0, q);
            String query = q < 0 ? null : pathQuery.substring(q + 1);

            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(in, headers);
            Request req = new Request(method, scheme, host, port, path, query, headers, body);
            Response resp = dispatch(req);

            String conn = headers.getOrDefault("connection", headers.getOrDefault("proxy-connection", ""));
            boolean keepAlive = http10 ? conn.equalsIgnoreCase("keep-alive") : !conn.equalsIgnoreCase("close");
            boolean noBody = method.equals("HEAD") || resp.status == 204 || resp.status == 304;
            StringBuilder head = new StringBuilder();
            head.append("HTTP/1.1 ").append(resp.status).append(' ').append(reason(resp.status)).append("\r\n");
            head.append("Content-Type: ").append(resp.contentType).append("\r\n");
            // For HEAD this sends Content-Length 0, unlike the usual HTTP/1.1 practice of giving
            // the length the matching GET body would have.
            head.append("Content-Length: ").append(noBody ? 0 : resp.body.length).append("\r\n");
            head.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!noBody) out.write(resp.body);
            out.flush();
            if (!keepAlive) return;
        }
    }

    private Response dispatch(Request req) {
        store.record(req);
        Router.Handler h = router.find(req);
        Response resp;
        if (h == null) {
            resp = Response.json(404, Json.obj("status", "404", "message", "no stub route for " + req.method + " " + req.url()));
            log("NO ROUTE " + req.method + " " + req.url());
            return resp;
        }
        try {
            resp = h.handle(req);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            resp = Response.json(500, Json.obj("status", "500", "message", String.valueOf(e)));
        }
        log(req.method + " " + req.url() + " -> " + resp.status);
        return resp;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (headers.getOrDefault("transfer-encoding", "").toLowerCase().contains("chunked")) {
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    // Chunked trailers are read past and dropped rather than added to the request
                    // headers, so handlers never see them.
                    for (String t; (t = readLine(in)) != null && !t.isEmpty(); ) { /* trailers */ }
                    break;
                }
                b.write(readN(in, n));
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            b.write(readN(in, Integer.parseInt(headers.get("content-length").trim())));
        }
        return b.toByteArray();
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] buf = in.readNBytes(n);
        if (buf.length != n) throw new IOException("body ended early");
        return buf;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 422: return "Unprocessable Entity";
            case 500: return "Internal Server Error";
            // Codes not listed here get the reason phrase "Status" instead of their standard
            // phrase. The numeric code still goes out unchanged.
            default: return "Status";
        }
    }
}
