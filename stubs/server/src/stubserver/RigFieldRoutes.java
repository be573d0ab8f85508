// Part of the server replacement (stubs/server): rig field diaries and government rig geotags (nhpdssapi /rigflddiary/*, /rig/listGovtRigs) and the litho reports (203.0.113.20/litho/).
// Diaries (addFldDiary) and geotags (geotagGovtRIGBCR) are kept in the store's "rigFieldDiaries" table
// (column "kind"), with their lithology, casing and water-struck lists; updateFldDiaryImg keeps the two
// photos of either in "rigFieldImages". Every diary received is a litho report at 203.0.113.20/litho/,
// listed there by its rig number (query rig_rto, the key the diary upload sends it under).
package stubserver;

import static stubserver.StubServer.NHPDSS;
import static stubserver.StubServer.NHP_BASE;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RigFieldRoutes {
    private RigFieldRoutes() {
    }

    static final String REPORTS = "203.0.113.20";

    public static void register(Router r, Store s) {
        r.post(NHPDSS, NHP_BASE + "/rig/listGovtRigs", q -> listGovtRigs(s, q));
        r.post(NHPDSS, NHP_BASE + "/rigflddiary/addFldDiary", q -> addDiary(s, q));
        r.post(NHPDSS, NHP_BASE + "/rigflddiary/geotagGovtRIGBCR", q -> geotag(s, q));
        r.post(NHPDSS, NHP_BASE + "/rigflddiary/updateFldDiaryImg", q -> images(s, q));
        r.get(REPORTS, "/litho", q -> reports(s, q));
    }

    private static Response unauthorized() {
        return Response.json(401, Json.obj("status", "401", "message", "Invalid or expired token"));
    }

    /** The government rigs of the districts an office user may geotag (ulIDEncr = Base64 user id). */
    private static Response listGovtRigs(Store s, Request q) {
        if (s.tokenSubject(q.bearer()) == null) return unauthorized();
        synchronized (s) {
            Store.User u = null;
            try {
                u = s.userById(Integer.parseInt(AccountsRoutes.unbase64(q.str("ulIDEncr")).trim()));
            } catch (RuntimeException ignored) {
            }
            if (u == null || !"office-user".equals(u.usertype)) return Response.nhp("300", List.of(), "User not found");
            List<String> dists = new ArrayList<>(u.rigFieldDistricts);
            if (dists.isEmpty()) dists.add(u.ofcDist);
            String rto = q.str("rigrto");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rig : s.rows("govtRigs")) {
                if (dists.contains(Store.text(rig.get("appl_dtncode")))
                        && (rto.isEmpty() || rto.equalsIgnoreCase("All") || rto.equals(rig.get("rig_rto")))) out.add(rig);
            }
            if (out.isEmpty()) return Response.nhp("300", List.of(), "No government rigs found for your districts");
            return Response.nhp("200", out, "Success");
        }
    }

    /** A rig's field diary: the record, its lithology, casing and water-struck lists. */
    private static Response addDiary(Store s, Request q) {
        if (s.tokenSubject(q.bearer()) == null) return unauthorized();
        Map<String, Object> d = q.jsonObject();
        synchronized (s) {
            String rto = q.str("rig_rto");
            boolean approved = false;
            for (Map<String, Object> rig : s.find("rigs", "rig_rto", rto)) approved |= "5".equals(Store.text(rig.get("form_status")));
            if (!approved) return refused("Rig " + rto + " is not an approved rig");
            if (q.param("lati") == null || q.param("longi") == null) return refused("Location is required");
            if (!(d.get("lithology") instanceof List) || ((List<?>) d.get("lithology")).isEmpty())
                return refused("Lithology details are required");
            d.put("kind", "diary");
            d.remove("id");
            Map<String, Object> row = s.insert("rigFieldDiaries", d);
            return Response.nhp("200", List.of(Json.obj("insert-status", true, "last-gen-id", row.get("id"),
                    "litho-status", layersValid(d.get("lithology")), "casing-status", layersValid(d.get("casing")),
                    "water-struck-status", layersValid(d.get("water_struck")))), "Field diary saved successfully");
        }
    }

    /** A government rig's borewell geotag; last-gen-id comes Base64-encoded, as the app decodes it. */
    private static Response geotag(Store s, Request q) {
        if (s.tokenSubject(q.bearer()) == null) return unauthorized();
        Map<String, Object> d = q.jsonObject();
        synchronized (s) {
            String rto = q.str("rig_rto");
            if (s.find("govtRigs", "rig_rto", rto).isEmpty()) return refused("Rig " + rto + " is not a government rig");
            if (q.param("lati") == null || q.param("longi") == null) return refused("Location is required");
            d.put("kind", "geotag");
            d.remove("id");
            Map<String, Object> row = s.insert("rigFieldDiaries", d);
            String id = Base64.getEncoder().encodeToString(Store.text(row.get("id")).getBytes(StandardCharsets.UTF_8));
            return Response.nhp("200", List.of(Json.obj("insert-status", true, "last-gen-id", id)), "Geotag saved successfully");
        }
    }

    /** The rig and borewell photos (data URIs) of a diary or geotag the server holds. */
    private static Response images(Store s, Request q) {
        if (s.tokenSubject(q.bearer()) == null) return unauthorized();
        synchronized (s) {
            List<Map<String, Object>> rows = s.find("rigFieldDiaries", "id", q.str("id"));
            if (rows.isEmpty() || !q.str("rig_rto").equals(rows.get(0).get("rig_rto")))
                return Response.nhp("300", List.of(), "Field diary not found");
            String rig = q.str("rig_image"), bore = q.str("bore_image");
            if (!isImage(rig) || !isImage(bore)) return Response.nhp("300", List.of(), "Rig image and bore image are required");
            boolean replaced = s.rows("rigFieldImages").removeIf(i -> q.str("id").equals(Store.text(i.get("diary_id"))));
            s.insert("rigFieldImages", Json.obj("diary_id", q.str("id"), "rig_image", rig, "bore_image", bore));
            return Response.nhp("200", List.of(Json.obj("id", q.str("id"), "update-status", true)),
                    replaced ? "Images uploaded sucessfully and old images are removed" : "Images uploaded sucessfully");
        }
    }

    /** /litho/?rig_rto=: {report name: URL} of every diary received for that rig; /litho/{id}: that diary's lithology as a page. */
    private static Response reports(Store s, Request q) {
        String id = q.pathAfter("/litho");
        synchronized (s) {
            if (id.isEmpty()) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map<String, Object> d : s.find("rigFieldDiaries", "rig_rto", q.str("rig_rto"))) {
                    if (!"diary".equals(d.get("kind"))) continue;
                    out.put(d.get("rig_rto") + " " + d.get("mapped_date"), "http://" + REPORTS + "/litho/" + Store.text(d.get("id")));
                }
                return Response.json(out);
            }
            for (Map<String, Object> d : s.find("rigFieldDiaries", "id", id)) {
                if (!"diary".equals(d.get("kind"))) continue;
                StringBuilder h = new StringBuilder("<html><body><h3>Lithology of " + d.get("rig_rto") + ", "
                        + d.get("village") + " (" + d.get("mapped_date") + ")</h3><table border=1>"
                        + "<tr><th>From (m)</th><th>To (m)</th><th>Formation</th><th>Principal aquifer</th><th>Major aquifer</th></tr>");
                for (Object o : (List<?>) d.get("lithology")) {
                    Map<?, ?> l = (Map<?, ?>) o;
                    h.append("<tr><td>").append(Store.text(l.get("depth_from"))).append("</td><td>").append(Store.text(l.get("depth_to")))
                            .append("</td><td>").append(Store.text(l.get("formation"))).append("</td><td>").append(Store.text(l.get("princaqui")))
                            .append("</td><td>").append(Store.text(l.get("majoraqui"))).append("</td></tr>");
                }
                return new Response(200, "text/html; charset=utf-8", h.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return Response.text(404, "No such report");
    }

    private static Response refused(String message) {
        return Response.nhp("300", List.of(Json.obj("insert-status", false)), message);
    }

    /** Each layer runs downwards: depth_from below depth_to. */
    private static boolean layersValid(Object layers) {
        if (!(layers instanceof List)) return false;
        for (Object o : (List<?>) layers) {
            Map<?, ?> l = (Map<?, ?>) o;
            try {
                if (Double.parseDouble(Store.text(l.get("depth_from"))) >= Double.parseDouble(Store.text(l.get("depth_to")))) return false;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    private static boolean isImage(String dataUri) {
        int comma = dataUri.indexOf("base64,");
        if (comma < 0) return false;
        try {
            return Base64.getMimeDecoder().decode(dataUri.substring(comma + 7)).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
