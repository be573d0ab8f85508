// Part of the server replacement (stubs/server): handlers keyed by host (optional), method
// (optional) and path prefix. The longest matching prefix wins.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Router {
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String host, method, prefix;
        final Handler handler;

        Route(String host, String method, String prefix, Handler handler) {
            this.host = host;
            this.method = method;
            this.prefix = prefix;
            this.handler = handler;
        }

        boolean matches(Request r) {
            if (host != null && !host.equalsIgnoreCase(r.hostPort())) return false;
            if (method != null && !method.equalsIgnoreCase(r.method)) return false;
            return r.path.equals(prefix) || r.path.startsWith(prefix.endsWith("/") ? prefix : prefix + "/");
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * host: "name" or "name:port" as in the app's URL (null = any host); method: null = any;
     * pathPrefix: matches the path itself and anything below it.
     */
    public synchronized void add(String host, String method, String pathPrefix, Handler handler) {
        routes.add(new Route(host, method, pathPrefix, handler));
    }

    public void get(String host, String pathPrefix, Handler handler) {
        add(host, "GET", pathPrefix, handler);
    }

    public void post(String host, String pathPrefix, Handler handler) {
        add(host, "POST", pathPrefix, handler);
    }

    /** The handler for r, or null. */
    public synchronized Handler find(Request r) {
        Route best = null;
        for (Route rt : routes) {
            if (rt.matches(r) && (best == null || rt.prefix.length() > best.prefix.length()
                    || (rt.prefix.length() == best.prefix.length() && best.method == null))) best = rt;
        }
        return best == null ? null : best.handler;
    }

    /** Host names (without port) that routes are registered for. */
    public synchronized Set<String> hostNames() {
        Set<String> s = new LinkedHashSet<>();
        for (Route rt : routes) if (rt.host != null) s.add(rt.host.replaceFirst(":\\d+$", ""));
        return s;
    }
}
