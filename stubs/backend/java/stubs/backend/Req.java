package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** One request to the stand-in backend: query, form and JSON body, read with ABP's case-insensitive names. */
public final class Req {
    public final String method, host, path, rawQuery, body;
    public final Headers headers;
    public final Map<String, List<String>> query, form;
    /** The parsed JSON body, or null. */
    public final JsonElement json;

    Req(HttpExchange x) throws Exception {
        method = x.getRequestMethod().toUpperCase();
        headers = x.getRequestHeaders();
        String h = headers.getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "");
        path = x.getRequestURI().getRawPath();
        rawQuery = x.getRequestURI().getRawQuery();
        body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        query = pairs(rawQuery);
        String t = body.trim();
        JsonElement j = null;
        if (t.startsWith("{") || t.startsWith("[")) {
            try { j = JsonParser.parseString(t); } catch (Exception ignored) { }
        }
        json = j;
        form = j == null ? pairs(t) : pairs(null);
    }

    static Map<String, List<String>> pairs(String s) {
        Map<String, List<String>> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (s == null || s.isEmpty()) return m;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            if (i <= 0) continue;
            m.computeIfAbsent(dec(p.substring(0, i)), k -> new ArrayList<>()).add(dec(p.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    public String header(String name) { return headers.getFirst(name); }

    /** The JSON body as an object (empty if none). */
    public JsonObject body() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }

    /** A JSON body member, ignoring case, or null. */
    public JsonElement member(String name) {
        for (Map.Entry<String, JsonElement> e : body().entrySet())
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    /** A parameter from the query, else the form, else the JSON body; null if absent or JSON null. */
    public String param(String name) {
        List<String> v = query.containsKey(name) ? query.get(name) : form.get(name);
        if (v != null) return v.get(0);
        JsonElement e = member(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int integer(String name, int dflt) {
        String v = param(name);
        try { return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    public long id(String name) {
        String v = param(name);
        // the app sends the ids it read as doubles ("1016.0")
        try { return new java.math.BigDecimal(v.trim()).longValueExact(); } catch (Exception e) { throw new Backend.Fail(400, "Invalid " + name + ": " + v); }
    }

    /** The bearer token of the Authorization header, or null. */
    public String token() {
        String a = header("Authorization");
        return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    /** The signed-in user (from the bearer token); 401 if none. */
    public JsonObject user() {
        String t = token();
        Long id = t == null ? null : Backend.TOKENS.get(t);
        JsonObject u = id == null ? null : Backend.USERS.get(id);
        if (u == null) throw new Backend.Fail(401, "Current user did not login to the application!");
        return u;
    }

    @Override public String toString() { return method + " " + host + path + (rawQuery == null ? "" : "?" + rawQuery); }
}
