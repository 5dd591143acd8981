// Stand-in for the app's backend (an ABP-style REST API): one in-memory HTTPS server for all placeholder hosts,
// used by the tests and the start command. Settings: -Dbackend.addr (127.0.0.1), -Dbackend.port (443), -Dbackend.tls (target/tls).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** Answers one request; the returned value becomes the envelope's {@code result} unless it is a {@link Raw}. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** An answer sent as is, outside the envelope (OAuth token JSON, web pages); for a 3xx status the body is the Location. */
    public record Raw(int status, String type, String body) {}

    /** Thrown by handlers: an ABP error envelope with {@code error.message} and this status. */
    public static final class Fail extends RuntimeException {
        public final int status;
        public Fail(int status, String message) { super(message); this.status = status; }
    }

    public record Entry(Req req, int status, String body) {}

    public static final String PASS = "changeit";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final List<Entry> LOG = Collections.synchronizedList(new ArrayList<>());
    public static final Map<Long, JsonObject> USERS = new ConcurrentHashMap<>();
    public static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    static final AtomicLong IDS = new AtomicLong(1000);
    static final AtomicInteger BUSY = new AtomicInteger();
    private static final String KEY = "stubs.backend.server";
    private static HttpServer server;

    private Backend() {}

    /** Registers the job handlers; later jobs add their {@code route(...)} calls here. */
    static void install() {
        SignIn.install(); Accounts.install(); Home.install(); Services.install();
        Orders.install(); Complaints.install(); Push.install(); Payment.install(); Profile.install();
    }

    public static void route(String method, String path, Handler h) {
        ROUTES.put(method.toUpperCase() + " " + path.toLowerCase(), h);
    }

    /** Starts the server once per JVM (idempotent). A copy of this class in another class loader takes it over. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        reset();
        Object running = System.getProperties().get(KEY);
        if (running instanceof HttpServer s) {
            server = s;
            s.removeContext("/");
        } else {
            Path dir = tls(Paths.get(System.getProperty("backend.tls", "target/tls")));
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(dir.resolve("backend.p12").toFile())) { ks.load(in, PASS.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.addr", "127.0.0.1"), Integer.getInteger("backend.port", 443)), 64);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
            s.start();
            System.getProperties().put(KEY, s);
            server = s;
        }
        server.createContext("/", Backend::serve);
    }

    /** Forgets all state (users, tokens, log, job data) and registers the routes afresh. */
    public static synchronized void reset() {
        LOG.clear(); USERS.clear(); TOKENS.clear(); ROUTES.clear();
        install();
    }

    /** Number of requests being answered right now. */
    public static int busy() { return BUSY.get(); }

    /** The last logged request whose path ends with {@code pathEnd} (ignoring case), or null. */
    public static Entry last(String pathEnd) {
        synchronized (LOG) {
            for (int i = LOG.size() - 1; i >= 0; i--) {
                Req q = LOG.get(i).req();
                if (q != null && q.path.toLowerCase().endsWith(pathEnd.toLowerCase())) return LOG.get(i);
            }
        }
        return null;
    }

    /** Adds (or replaces, by its {@code id}) a user and returns a new bearer token for it. */
    public static String login(JsonObject user) {
        if (!user.has("id")) user.addProperty("id", IDS.incrementAndGet());
        long id = user.get("id").getAsLong();
        USERS.put(id, user);
        String token = "t" + IDS.incrementAndGet() + "-" + Long.toHexString(System.nanoTime());
        TOKENS.put(token, id);
        return token;
    }

    public static long nextId() { return IDS.incrementAndGet(); }

    public static JsonElement json(Object o) { return o instanceof JsonElement e ? e : GSON.toJsonTree(o); }

    /** {@code obj("a", 1, "b", "x")} → {"a":1,"b":"x"}. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** ABP paging: {@code skipCount}/{@code maxResultCount} (default 10) → {items, totalCount}. */
    public static JsonObject page(Req r, List<?> all) {
        int skip = Math.min(all.size(), Math.max(0, r.integer("skipCount", 0)));
        int max = Math.max(0, r.integer("maxResultCount", 10));
        return obj("items", all.subList(skip, Math.min(all.size(), skip + max)), "totalCount", all.size());
    }

    public static JsonObject ok(Object result) {
        return obj("success", true, "result", result, "error", null, "unAuthorizedRequest", false, "__abp", true);
    }

    public static JsonObject error(int status, String message) {
        JsonObject e = obj("code", 0, "message", message, "details", null, "validationErrors", null);
        return obj("success", false, "result", null, "error", e, "unAuthorizedRequest", status == 401 || status == 403, "__abp", true);
    }

    static void serve(HttpExchange x) {
        BUSY.incrementAndGet();
        Req r = null;
        int status = 200;
        String type = "application/json; charset=utf-8", body;
        try {
            r = new Req(x);
            String key = r.method + " " + r.path.toLowerCase();
            Handler h = ROUTES.get(key);
            for (Map.Entry<String, Handler> e : ROUTES.entrySet()) // a route ending in * takes every path under it
                if (h == null && e.getKey().endsWith("*") && key.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) h = e.getValue();
            if (h == null) {
                String p = " " + r.path.toLowerCase();
                boolean other = ROUTES.keySet().stream().anyMatch(k -> k.endsWith(p));
                throw new Fail(other ? 405 : 404, (other ? "Method not allowed: " : "Not found: ") + r.method + " " + r.path);
            }
            Object res = h.handle(r);
            if (res instanceof Raw raw) { status = raw.status(); type = raw.type(); body = raw.body(); if (status / 100 == 3) x.getResponseHeaders().set("Location", body); }
            else body = GSON.toJson(ok(res));
        } catch (Fail f) {
            status = f.status;
            body = GSON.toJson(error(f.status, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(error(500, "An internal error occurred during your request!"));
        }
        LOG.add(new Entry(r, status, body));
        try (OutputStream out = x.getResponseBody()) {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            out.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BUSY.decrementAndGet();
        }
    }

    /** Makes {@code dir} with backend.p12 (key for every name in the hosts file) and truststore.p12, if missing. */
    public static Path tls(Path dir) throws Exception {
        if (Files.exists(dir.resolve("truststore.p12"))) return dir;
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/backend/hosts"));
        String san = Files.readAllLines(hosts).stream().map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty())
                .flatMap(l -> Arrays.stream(l.split("\\s+")).skip(1)).distinct().map(h -> "dns:" + h).collect(Collectors.joining(","));
        Path tmp = Files.createTempDirectory(Files.createDirectories(dir.toAbsolutePath().getParent()), "tls");
        String kt = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String ks = tmp.resolve("backend.p12").toString(), crt = tmp.resolve("backend.crt").toString();
        run(kt, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend.example", "-ext", "SAN=" + san, "-storetype", "PKCS12", "-keystore", ks,
                "-storepass", PASS, "-keypass", PASS);
        run(kt, "-exportcert", "-rfc", "-alias", "backend", "-keystore", ks, "-storepass", PASS, "-file", crt);
        run(kt, "-importcert", "-noprompt", "-alias", "backend", "-file", crt, "-storetype", "PKCS12",
                "-keystore", tmp.resolve("truststore.p12").toString(), "-storepass", PASS);
        try {
            Files.move(tmp, dir);
        } catch (Exception e) { // made by another process meanwhile
            for (String f : new String[] {"backend.p12", "backend.crt", "truststore.p12"}) Files.deleteIfExists(tmp.resolve(f));
            Files.deleteIfExists(tmp);
            if (!Files.exists(dir.resolve("truststore.p12"))) throw e;
        }
        return dir;
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + ": " + out);
    }

    /** {@code tls <dir>}: make the stores and exit; otherwise serve until killed. */
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("tls")) { tls(Paths.get(args[1])); return; }
        start();
        System.out.println("backend on 127.0.0.1:" + Integer.getInteger("backend.port", 443));
        Thread.currentThread().join();
    }
}
