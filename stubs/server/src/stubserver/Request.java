// Part of the server replacement (stubs/server): one HTTP request as the app sent it,
// with helpers to read its query, form, JSON body and bearer token.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String method;
    public final String scheme;
    /** Host name as the app named it (lower case, without port). */
    public final String host;
    public final int port;
    /** Path without query, still URL-encoded, e.g. /nhpdssapi/webresources/login/loginuser. */
    public final String path;
    public final String rawQuery;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final byte[] body;
    private Map<String, String> query, form;
    private Object json;
    private boolean jsonParsed;

    Request(String method, String scheme, String host, int port, String path, String rawQuery,
            Map<String, String> headers, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host.toLowerCase();
        this.port = port;
        this.path = path;
        this.rawQuery = rawQuery;
        this.headers = Collections.unmodifiableMap(headers);
        this.body = body;
    }

    /** "host" for the scheme's default port, else "host:port" (the key routes are registered under). */
    public String hostPort() {
        boolean dflt = ("http".equals(scheme) && port == 80) || ("https".equals(scheme) && port == 443);
        return dflt ? host : host + ":" + port;
    }

    public String url() {
        return scheme + "://" + hostPort() + path + (rawQuery == null ? "" : "?" + rawQuery);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The token of an "Authorization: Bearer x" header, or null. */
    public String bearer() {
        String a = header("authorization");
        if (a == null) return null;
        a = a.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public Map<String, String> query() {
        if (query == null) query = decodePairs(rawQuery);
        return query;
    }

    /** Fields of an application/x-www-form-urlencoded body (empty for other bodies). */
    public Map<String, String> form() {
        if (form == null) {
            String ct = header("content-type");
            form = ct != null && ct.toLowerCase().contains("x-www-form-urlencoded")
                    ? decodePairs(bodyText()) : new LinkedHashMap<>();
        }
        return form;
    }

    /** The parsed JSON body, or null when the body is empty or not JSON. */
    public Object json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String t = bodyText().trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    json = Json.parse(t);
                } catch (IllegalArgumentException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> jsonObject() {
        Object j = json();
        return j instanceof Map ? (Map<String, Object>) j : new LinkedHashMap<>();
    }

    /** A named value from the query, the form body or the top level of a JSON object body; null if absent. */
    public String param(String name) {
        String v = query().get(name);
        if (v == null) v = form().get(name);
        if (v == null) {
            Object o = jsonObject().get(name);
            if (o != null) v = o instanceof Double && (Double) o == Math.rint((Double) o)
                    ? String.valueOf(((Double) o).longValue()) : o instanceof String ? (String) o : Json.write(o);
        }
        return v;
    }

    /** param(name) trimmed, or "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** The rest of the path after prefix, without the leading slash ("" if none), URL-decoded. */
    public String pathAfter(String prefix) {
        String rest = path.length() > prefix.length() ? path.substring(prefix.length()) : "";
        if (rest.startsWith("/")) rest = rest.substring(1);
        return URLDecoder.decode(rest, StandardCharsets.UTF_8);
    }

    static Map<String, String> decodePairs(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    @Override
    public String toString() {
        return method + " " + url();
    }
}
