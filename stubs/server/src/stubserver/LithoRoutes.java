// Part of the server replacement (stubs/server): the well API's lithology upload (203.0.113.10:8092/api).
// The app posts update-borwell-lithololy/{id} twice: first litho_data (JSON text of its layers), then the media
// (photo and video as Base64, with create_for). The layers join the well's rows in WellRoutes' "borwell_lithos",
// so a later download carries them; each media upload is kept in "borwell_litho_media".
package stubserver;

import static stubserver.StubServer.WELL_API;
import static stubserver.StubServer.WELL_BASE;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LithoRoutes {
    private LithoRoutes() {
    }

    static final String PATH = WELL_BASE + "/update-borwell-lithololy", MEDIA = "borwell_litho_media";

    public static void register(Router r, Store s) {
        r.post(WELL_API, PATH, q -> update(s, q));
    }

    /** update-borwell-lithololy/{id}: the layers when litho_data is sent, else the media; the well must exist. */
    private static Response update(Store s, Request q) {
        Store.User u = s.tokenUser(q.bearer());
        if (u == null) return Response.well(401, false, List.of(), "Unauthenticated.");
        synchronized (s) {
            List<Map<String, Object>> wells = s.find(WellRoutes.WELLS, "id", q.pathAfter(PATH));
            if (wells.isEmpty()) return Response.well(200, false, List.of(), "Borewell not found", "Borewell not found");
            Object wellId = wells.get(0).get("id");
            return q.param("litho_data") != null ? layers(s, u, wellId, q) : media(s, u, wellId, q);
        }
    }

    /** The layers stored for the well, answered under the keys the app reads (color_code besides colorCode). */
    private static Response layers(Store s, Store.User u, Object wellId, Request q) {
        Object list;
        try {
            list = Json.parse(q.str("litho_data"));
        } catch (RuntimeException e) {
            list = null;
        }
        if (!(list instanceof List) || ((List<?>) list).isEmpty())
            return Response.well(200, false, List.of(), "Lithology not saved", "The litho data field is required.");
        List<Map<String, Object>> rows = s.rows(WellRoutes.LITHOS);
        int before = rows.size();
        WellRoutes.addLithos(s, u, wellId, list);
        List<Object> saved = new ArrayList<>();
        for (Map<String, Object> l : rows.subList(before, rows.size())) {
            Map<String, Object> m = new LinkedHashMap<>(l);
            m.put("color_code", l.get("colorCode"));
            saved.add(m);
        }
        StubServer.log(saved.size() + " lithology layers of borewell " + wellId + " from user " + u.id);
        return Response.well(200, true, saved, "Lithology saved successfully");
    }

    /** photo, video and create_for as received; answered with the well's layers as stored. */
    private static Response media(Store s, Store.User u, Object wellId, Request q) {
        s.insert(MEDIA, Json.obj("borwell_survey_id", wellId, "photo", q.str("photo"), "video", q.str("video"),
                "create_for", q.str("create_for"), "created_by", (long) u.id,
                "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        StubServer.log("lithology media of borewell " + wellId + " (" + q.str("create_for") + ") from user " + u.id);
        List<Object> layers = new ArrayList<>();
        for (Map<String, Object> l : s.find(WellRoutes.LITHOS, "borwell_survey_id", wellId)) {
            Map<String, Object> m = new LinkedHashMap<>(l);
            layers.add(m);
        }
        return Response.well(200, true, layers, "Media uploaded successfully");
    }
}
