// Part of the server replacement (stubs/server): the well API's borewells and lithology (203.0.113.10:8092/api).
// The app posts each well as survey_data, a JSON array [borewell, {"lithos": "<JSON text of its layers>"}];
// the server keeps what it received in the tables "borwells" and "borwell_lithos" and lists them back
// by location in the shape the app's download reads (BorwellDataItem, LithoDataItem).
// A refusal carries "data": null (the app reads data as one object, and only the message on a refusal).
package stubserver;

import static stubserver.StubServer.WELL_API;
import static stubserver.StubServer.WELL_BASE;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class WellRoutes {
    private WellRoutes() {
    }

    static final String WELLS = "borwells", LITHOS = "borwell_lithos";

    public static void register(Router r, Store s) {
        r.get(WELL_API, WELL_BASE + "/borwells", q -> list(s, q));
        r.post(WELL_API, WELL_BASE + "/borwells", q -> create(s, q));
        r.post(WELL_API, WELL_BASE + "/update-borwell", q -> update(s, q));
    }

    /** borwells?district&taluka&gp&village: the wells at that location (an empty value matches any) and their layers. */
    private static Response list(Store s, Request q) {
        if (s.tokenUser(q.bearer()) == null) return Response.well(401, false, null, "Unauthenticated.");
        List<Object> wells = new ArrayList<>(), lithos = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> w : s.rows(WELLS)) {
                boolean match = true;
                for (String key : new String[]{"district", "taluka", "gp", "village"}) {
                    String want = q.str(key);
                    if (!want.isEmpty() && !want.equals(Store.text(w.get(key)))) match = false;
                }
                if (!match) continue;
                wells.add(asItem(w));
                for (Map<String, Object> l : s.find(LITHOS, "borwell_survey_id", w.get("id"))) lithos.add(new LinkedHashMap<>(l));
            }
        }
        return Response.well(200, true, Json.obj("borwell_data", wells, "borwell_lithology_data", lithos),
                wells.size() + " borewells found");
    }

    /** borwells (POST): a new well from survey_data, with its layers. */
    private static Response create(Store s, Request q) {
        Store.User u = s.tokenUser(q.bearer());
        if (u == null) return Response.well(401, false, null, "Unauthenticated.");
        List<?> survey = surveyData(q);
        if (survey == null) return Response.well(200, false, null, "Borewell not saved", "The survey data field is required.");
        synchronized (s) {
            Map<String, Object> well = new LinkedHashMap<>((Map<String, Object>) survey.get(0));
            well.remove("id");
            well.put("created_by", (long) u.id);
            well.put("created_at", now());
            well.put("updated_at", now());
            s.insert(WELLS, well);
            well.put("borwell_survey_id", well.get("id"));
            if (survey.size() > 1 && survey.get(1) instanceof Map) addLithos(s, u, well.get("id"), ((Map<?, ?>) survey.get(1)).get("lithos"));
            StubServer.log("borewell " + well.get("id") + " created by user " + u.id);
            return Response.well(200, true, asItem(well), "Borewell saved successfully");
        }
    }

    /** update-borwell/{id}: the well's fields replaced by survey_data[0]; id, creator and layers stay. */
    private static Response update(Store s, Request q) {
        Store.User u = s.tokenUser(q.bearer());
        if (u == null) return Response.well(401, false, null, "Unauthenticated.");
        List<?> survey = surveyData(q);
        if (survey == null) return Response.well(200, false, null, "Borewell not updated", "The survey data field is required.");
        synchronized (s) {
            List<Map<String, Object>> found = s.find(WELLS, "id", q.pathAfter(WELL_BASE + "/update-borwell"));
            if (found.isEmpty()) return Response.well(200, false, null, "Borewell not found", "Borewell not found");
            Map<String, Object> well = found.get(0);
            Object id = well.get("id"), by = well.get("created_by"), at = well.get("created_at");
            well.putAll((Map<String, Object>) survey.get(0));
            well.putAll(Json.obj("id", id, "created_by", by, "created_at", at, "borwell_survey_id", id, "updated_at", now()));
            StubServer.log("borewell " + id + " updated by user " + u.id);
            return Response.well(200, true, asItem(well), "Borewell updated successfully");
        }
    }

    /** Stores the layers of a well: lithos is a JSON array, or JSON text of one (as the app sends it). */
    static void addLithos(Store s, Store.User u, Object wellId, Object lithos) {
        Object list = lithos instanceof String ? Json.parse((String) lithos) : lithos;
        if (!(list instanceof List)) return;
        for (Object o : (List<?>) list) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> l = new LinkedHashMap<>((Map<String, Object>) o);
            l.remove("id");
            l.putAll(Json.obj("borwell_survey_id", wellId, "borwellId", wellId, "created_by", (long) u.id,
                    "created_at", now(), "updated_at", now()));
            s.insert(LITHOS, l);
        }
    }

    /** survey_data parsed: a JSON array whose first element is the well object; null if it isn't. */
    private static List<?> surveyData(Request q) {
        String text = q.str("survey_data");
        Object v;
        try {
            v = text.isEmpty() ? null : Json.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
        return v instanceof List && !((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof Map ? (List<?>) v : null;
    }

    /** A stored well under the keys the app reads where they differ from the ones it sends. */
    private static Map<String, Object> asItem(Map<String, Object> w) {
        Map<String, Object> m = new LinkedHashMap<>(w);
        m.put("TypeOfWell", w.get("typeOfWell"));
        m.put("OtherWellPurpose", w.get("otherWellPurpose"));
        m.put("mansoon_pumping", w.get("monsoonPumpingDay"));
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
