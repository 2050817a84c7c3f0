// Plumbing of the stand-in server: HTTPS (the self-signed certificate in stub.p12, for 127.0.0.1), request parsing, the in-memory store and its helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

abstract class Base {
    interface Handler {
        Object run(Req r) throws Exception;
    }

    static class Req {
        String method, path;
        JsonObject p = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> names = new HashMap<>();
    }

    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final Set<String> SKIP = new HashSet<>(Arrays.asList("token", "userId", "id", "type", "actionType"));
    static final Set<String> TIMES = new HashSet<>(Arrays.asList("birthday", "graduationYear", "hireDate", "leaveDate"));

    final Gson gson = new Gson();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> seeded = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> failing = ConcurrentHashMap.newKeySet();
    final JsonObject db;
    final HttpServer http;
    final String base;
    int seq = 1000;

    Base(int port, String seed) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seed)), UTF_8);
        db = JsonParser.parseString(text).getAsJsonObject();
        for (Matcher m = Pattern.compile("[\\w-]+\\.png").matcher(text); m.find(); ) seeded.add(m.group());
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonObject o : all(e.getKey())) {
                    if (!o.has("createdAt")) o.addProperty("createdAt", now() - 86400L * Math.max(1, 60 - i(o, "id")));
                }
            }
        }
        for (JsonObject u : all("users")) if (u.has("smsCode")) codes.put(s(u, "phone"), s(u, "smsCode"));
        if (db.has("sms")) db.getAsJsonObject("sms").entrySet().forEach(e -> codes.put(e.getKey(), e.getValue().getAsString()));
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http = https;
        base = "https://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
    }

    /** TLS with the self-signed certificate for 127.0.0.1 in stub.p12. */
    public static SSLContext tls() throws IOException {
        char[] password = "stubserver".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/stub.p12"))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    void on(Handler h, String... paths) {
        for (String p : paths) routes.put(p, h);
    }

    void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        byte[] body = bytes.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, UTF_8).trim();
        int code = 200;
        Object out;
        try {
            form(r, ex.getRequestURI().getRawQuery());
            if (type.contains("multipart")) multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            else if (text.startsWith("{")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
            else form(r, text);
            Handler h = routes.get(r.path.startsWith("/files/") ? "/files/" : r.path);
            if (h == null) {
                code = 404;
                throw new Refusal("no such endpoint: " + r.path);
            }
            if (failing.remove(r.path)) throw new Refusal("服务器繁忙");
            out = h.run(r);
        } catch (Refusal e) {
            out = envelope(code == 200 ? "500" : "404", e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope("500", String.valueOf(e), null);
        }
        if (!(out instanceof Raw)) {
            JsonElement data = gson.toJsonTree(out);
            out = envelope("200", out instanceof String ? (String) out : "success", data);
        }
        Raw raw = (Raw) out;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.body == null ? 404 : code, raw.body == null || raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body != null) ex.getResponseBody().write(raw.body);
        ex.close();
    }

    Raw envelope(String status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return new Raw("application/json;charset=utf-8", gson.toJson(o).getBytes(UTF_8));
    }

    Raw html(String title, Object body) {
        return new Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(UTF_8));
    }

    static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) r.p.addProperty(URLDecoder.decode(kv.substring(0, k), "UTF-8"), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
        }
    }

    static void multipart(Req r, byte[] body, String boundary) {
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.files.put(name, value.getBytes(ISO_8859_1));
                r.names.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                r.p.addProperty(name, new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return n(s(o, k));
    }

    static int n(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long secs(String v) {
        if (v.matches("\\d{5,}")) return Long.parseLong(v) > 99999999999L ? Long.parseLong(v) / 1000 : Long.parseLong(v);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy"}) {
            try {
                return new SimpleDateFormat(f).parse(v).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    static String fmt(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(secs * 1000));
    }

    JsonArray col(String c) {
        if (!db.has(c)) db.add(c, new JsonArray());
        return db.getAsJsonArray(c);
    }

    List<JsonObject> all(String c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : col(c)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String c, Predicate<JsonObject> f) {
        return all(c).stream().filter(f).collect(Collectors.toList());
    }

    List<JsonObject> mine(String c, String uid) {
        return where(c, o -> s(o, "userId").equals(uid));
    }

    JsonObject get(String c, String k, Object v) {
        for (JsonObject o : all(c)) if (s(o, k).equals(String.valueOf(v))) return o;
        return null;
    }

    JsonObject need(String c, Object id) {
        JsonObject o = get(c, "id", id);
        if (o == null) throw new Refusal("记录不存在");
        return o;
    }

    JsonObject own(String c, Req r) {
        JsonObject o = need(c, s(r.p, "id"));
        if (!s(o, "userId").equals(uid(r))) throw new Refusal("无权操作");
        return o;
    }

    JsonObject add(String c, JsonObject o) {
        o.addProperty("id", ++seq);
        if (!o.has("createdAt")) o.addProperty("createdAt", now());
        col(c).add(o);
        return o;
    }

    void del(String c, JsonObject o) {
        col(c).remove(o);
    }

    /** Copies the request's params into a record, dates of the TIMES keys as seconds; an empty param empties the field. */
    JsonObject copy(JsonObject to, Req r) {
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            String k = e.getKey(), v = s(r.p, k);
            if (SKIP.contains(k)) continue;
            if (v.isEmpty()) to.remove(k);
            else if (TIMES.contains(k)) to.addProperty(k, secs(v));
            else to.add(k, e.getValue());
        }
        return to;
    }

    Object saved(String c, Req r, boolean edit, String message) {
        save(c, r, edit);
        return message;
    }

    /** Edits the caller's record named by param id when edit is set, else adds one. */
    JsonObject save(String c, Req r, boolean edit) {
        String uid = uid(r);
        JsonObject o = copy(edit ? own(c, r) : add(c, new JsonObject()), r);
        o.addProperty("userId", uid);
        return o;
    }

    JsonArray page(Req r, List<JsonObject> l, Function<JsonObject, JsonElement> view) {
        int p = Math.max(1, i(r.p, "page"));
        JsonArray a = new JsonArray();
        l.stream().sorted(Comparator.comparingInt(o -> -i(o, "id"))).skip((p - 1) * 10L).limit(10).forEach(o -> a.add(view.apply(o)));
        return a;
    }

    JsonArray list(List<JsonObject> l, Function<JsonObject, JsonElement> view) {
        JsonArray a = new JsonArray();
        l.forEach(o -> a.add(view.apply(o)));
        return a;
    }

    static JsonArray array(JsonElement e) {
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean kw(Req r, JsonObject o, String... keys) {
        String k = s(r.p, "keyword");
        if (k.isEmpty() || k.equals("null")) return true;
        for (String key : keys) if (s(o, key).contains(k)) return true;
        return false;
    }

    JsonObject user(String uid) {
        return get("users", "userId", uid);
    }

    JsonObject me(Req r) {
        String id = s(r.p, "userId");
        JsonObject u = user(id.isEmpty() ? s(r.p, "token") : id);
        if (u == null) throw new Refusal("请先登录");
        return u;
    }

    String uid(Req r) {
        return s(me(r), "userId");
    }

    String cfg(String list, Object id) {
        for (JsonElement e : db.getAsJsonObject("config").getAsJsonArray(list)) {
            if (s(e.getAsJsonObject(), "id").equals(String.valueOf(id))) return s(e.getAsJsonObject(), "name");
        }
        return "";
    }

    String area(JsonObject o, String k) {
        return s(db.getAsJsonObject("areas"), s(o, k));
    }

    String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : base + "/files/" + name;
    }

    JsonArray urls(String names) {
        JsonArray a = new JsonArray();
        for (String x : names.split(",")) if (!x.isEmpty()) a.add(url(x));
        return a;
    }
}
