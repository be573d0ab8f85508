// Part of the server replacement (stubs/server): masters. Locations (nhpdssapi getLoc and the well
// API's get-location), API tokens, lithology/aquifer lists, the ArcGIS OBWELLINFO well query and the
// lab lists, all served from the seed tables.
package stubserver;

import static stubserver.StubServer.NHPDSS;
import static stubserver.StubServer.NHP_BASE;
import static stubserver.StubServer.WELL_API;
import static stubserver.StubServer.WELL_BASE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationRoutes {
    private LocationRoutes() {
    }

    static final String STAMP = "2024-04-01 00:00:00";
    private static final String ARCGIS_QUERY = "/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query";

    public static void register(Router r, Store s) {
        r.add(NHPDSS, null, NHP_BASE + "/location/getLoc", q -> getLoc(s, q));
        r.post(NHPDSS, NHP_BASE + "/token/getToken", q -> getToken(s, q));
        r.get(NHPDSS, NHP_BASE + "/lithology/litholist", q -> lithoList(s, q));

        r.post(WELL_API, WELL_BASE + "/get-location", q -> getLocation(s, q));
        r.get(WELL_API, WELL_BASE + "/lithologies", q -> lithologies(s, q));

        for (String host : new String[]{"portal.example", "gis.example", "gis-portal.example"}) {
            r.get(host, ARCGIS_QUERY, q -> arcgisQuery(s, q));
        }
        r.get("portal.example", "/MobilePHP/downloadwssdlab.php", q -> labs(s, q));
        r.get("data-portal.example", "/MobilePHP/downloadwssddistrict.php", q -> labDistricts(s));
    }

    // ---- nhpdssapi ----

    /** location/getLoc/{code}/{state|dist|tal|vill}: the children of code (all states for "state"). */
    private static Response getLoc(Store s, Request q) {
        String[] p = q.pathAfter(NHP_BASE + "/location/getLoc").split("/");
        if (p.length != 2) return Response.nhp("300", List.of(), "Use getLoc/{code}/{state|dist|tal|vill}");
        String code = p[0], kind = p[1];
        List<Object> out = new ArrayList<>();
        synchronized (s) {
            switch (kind) {
                case "state":
                    for (Map<String, Object> st : ofType(s, "state")) out.add(Json.obj("stcode", st.get("code"), "stname", st.get("name")));
                    break;
                case "dist":
                    for (Map<String, Object> d : children(s, "district", code)) out.add(Json.obj("distcode", d.get("code"), "distname", d.get("name")));
                    break;
                case "tal":
                    for (Map<String, Object> t : children(s, "taluka", code)) out.add(Json.obj("talcode", t.get("code"), "talname", t.get("name")));
                    break;
                case "vill":
                    for (Map<String, Object> gp : children(s, "gp", code)) {
                        for (Map<String, Object> v : children(s, "village", Store.text(gp.get("code")))) {
                            out.add(Json.obj("vilcode", v.get("code"), "vilname", v.get("name")));
                        }
                    }
                    break;
                default:
                    return Response.nhp("300", List.of(), "Unknown location level " + kind);
            }
        }
        return Response.nhp("200", out, out.isEmpty() ? "No records found" : "Success");
    }

    /** token/getToken: a bearer token for an API client listed in the seed's apiClients. */
    private static Response getToken(Store s, Request q) {
        String user = q.str("username"), pass = q.str("password");
        for (Map<String, Object> c : s.find("apiClients", "username", user)) {
            if (Store.text(c.get("password")).equals(pass)) {
                return Response.nhp("200", List.of(Json.obj("token", s.issueToken(user))), "Token generated");
            }
        }
        return Response.nhp("401", List.of(Json.obj("token", "")), "Invalid API credentials");
    }

    /** lithology/litholist: the principal aquifers, for a bearer token the server issued. */
    private static Response lithoList(Store s, Request q) {
        if (s.tokenSubject(q.bearer()) == null) return Response.json(401, Json.obj("status", "401", "message", "Invalid or expired token"));
        List<Object> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> a : s.rows("aquifers")) {
                out.add(Json.obj("id", a.get("id"), "code", a.get("code"), "principalp_aquifer", a.get("principal_aquifer"),
                        "hexa_color_code", a.get("color"), "major_aquifers_name", a.get("major_aquifer"), "age", a.get("age"),
                        "recommended", a.get("recommended"), "minimum", a.get("minimum"), "maximum", a.get("maximum")));
            }
        }
        return Response.nhp("200", out, "Success");
    }

    // ---- well API ----

    /** get-location?location_type=DISTRICT|TALUK|GP|VILLAGE (or STATE), for a logged-in user. */
    private static Response getLocation(Store s, Request q) {
        if (s.tokenUser(q.bearer()) == null) return Response.well(401, false, List.of(), "Unauthenticated.");
        String type = q.str("location_type").toUpperCase();
        String kind = Map.of("STATE", "state", "DISTRICT", "district", "TALUK", "taluka", "GP", "gp", "VILLAGE", "village").get(type);
        if (kind == null) return Response.well(200, false, List.of(), "Invalid location type", "Invalid location type " + type);
        List<Object> out = new ArrayList<>();
        synchronized (s) {
            Map<String, Object> idByCode = new LinkedHashMap<>();
            for (Map<String, Object> l : s.rows("locations")) idByCode.put(Store.text(l.get("code")), l.get("id"));
            for (Map<String, Object> l : ofType(s, kind)) {
                Object parent = idByCode.get(Store.text(l.get("parent")));
                out.add(Json.obj("id", l.get("id"), "code", l.get("code"), "pin", "", "name", l.get("name"),
                        "parent_id", parent == null ? 0 : parent, "sequence_id", out.size() + 1, "created_at", STAMP,
                        "updated_at", STAMP, "external_id", l.get("code"), "created_by", 1, "location_type", type));
            }
        }
        return Response.well(200, true, out, out.isEmpty() ? "No records found" : "Success");
    }

    /** lithologies: the rock types (principal aquifers) for a logged-in user. */
    private static Response lithologies(Store s, Request q) {
        if (s.tokenUser(q.bearer()) == null) return Response.well(401, false, List.of(), "Unauthenticated.");
        List<Object> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> a : s.rows("aquifers")) {
                out.add(Json.obj("id", a.get("id"), "principal_aquifer", a.get("principal_aquifer"), "code", a.get("code"),
                        "color_code", a.get("color"), "major_aquifer_name", a.get("major_aquifer"), "age", a.get("age"),
                        "recommended_percentage", a.get("recommended"), "minimum_percentage", a.get("minimum"),
                        "maximum_percentage", a.get("maximum"), "created_at", STAMP, "updated_at", STAMP));
            }
        }
        return Response.well(200, true, out, "Success");
    }

    // ---- ArcGIS and lab lists ----

    private static final Pattern CONDITION = Pattern.compile("(\\w+)\\s*=\\s*'([^']*)'");

    /** MapServer/0/query: wells whose attributes meet every FIELD = 'value' of the where clause, with outFields only. */
    private static Response arcgisQuery(Store s, Request q) {
        // Like ArcGIS Server's Tomcat, refuse a request target that is not plain ASCII (RFC 7230 / 3986).
        if (q.rawQuery != null && !q.rawQuery.chars().allMatch(c -> c < 0x80)) {
            return Response.text(400, "Invalid character found in the request target");
        }
        // ArcGIS Server's query endpoint takes a full SQL where clause, with OR, LIKE, comparisons
        // and unquoted numbers. This stub reads only FIELD = 'value' terms joined by AND, plus
        // 1=1, and matches each term by equal text. Anything else gets the error body, so OBJECTID
        // = 5 fails here.
        String where = q.query().getOrDefault("where", "1=1");
        Map<String, String> conditions = new LinkedHashMap<>();
        for (String part : where.split("(?i)\\s+AND\\s+")) {
            Matcher m = CONDITION.matcher(part.trim());
            if (m.matches()) conditions.put(m.group(1), m.group(2));
            else if (!part.trim().replace(" ", "").equals("1=1"))
                return Response.json(Json.obj("error", Json.obj("code", 400, "message", "Unable to perform query", "details", List.of(where))));
        }
        String outFields = q.query().getOrDefault("outFields", "*").trim();
        List<String> fields = outFields.isEmpty() || outFields.equals("*") ? null : Arrays.asList(outFields.split("\\s*,\\s*"));
        List<Object> features = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> w : s.rows("arcgisWells")) {
                boolean ok = true;
                for (Map.Entry<String, String> c : conditions.entrySet()) ok &= Store.text(w.get(c.getKey())).equals(c.getValue());
                if (!ok) continue;
                Map<String, Object> attrs = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : w.entrySet()) if (fields == null || fields.contains(e.getKey())) attrs.put(e.getKey(), e.getValue());
                features.add(Json.obj("attributes", attrs));
            }
        }
        // By default ArcGIS Server also returns each feature's geometry. This stub sends only
        // displayFieldName and features that carry attributes alone. It also ignores f,
        // returnGeometry and every other parameter besides where and outFields.
        return Response.json(Json.obj("displayFieldName", "OBWCODE", "features", features));
    }

    /** downloadwssdlab.php?district=NAME: the lab codes of a district. */
    private static Response labs(Store s, Request q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : s.find("labs", "district", q.str("district"))) out.add(Json.obj("labcode", l.get("labcode")));
        return Response.json(Json.obj("result", out));
    }

    /** downloadwssddistrict.php: the districts that have labs. */
    private static Response labDistricts(Store s) {
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> l : s.rows("labs")) {
                String d = Store.text(l.get("district"));
                if (!seen.contains(d)) {
                    seen.add(d);
                    out.add(Json.obj("district", d));
                }
            }
        }
        return Response.json(Json.obj("result", out));
    }

    // ---- helpers ----

    static List<Map<String, Object>> ofType(Store s, String type) {
        return s.find("locations", "type", type);
    }

    /** Locations of a type whose parent code is parent. */
    static List<Map<String, Object>> children(Store s, String type, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : ofType(s, type)) if (Store.text(l.get("parent")).equals(parent)) out.add(l);
        return out;
    }
}
