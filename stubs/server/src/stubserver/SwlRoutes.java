// Part of the server replacement (stubs/server): NHP SWL and well-replacement uploads (MObilePHP scripts).
// Each script takes a form post (filename, filedata = the record as JSON, the photos as Base64 text),
// keeps the record in its table under "uploadedAs" = filename (a second upload of it replaces the
// first) and answers with a bare number, as the app reads it: one "1" per part stored (water level,
// bact sample, chem sample: "1", "11" or "111"), "0" when the post holds no record.
// Lab lists and the ArcGIS well query are in LocationRoutes.
package stubserver;

import static stubserver.StubServer.MOBILE_PHP;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SwlRoutes {
    private SwlRoutes() {
    }

    static final String BASE = "/MObilePHP/Nhpwell/";

    public static void register(Router r, Store s) {
        r.post(MOBILE_PHP, BASE + "nhpswl.php", q -> upload(s, q, "swlUploads", "OBWCODE", "bactpnr", "chempnr"));
        r.post(MOBILE_PHP, BASE + "nhpbact.php", q -> upload(s, q, "bactUploads", "bactpnr"));
        r.post(MOBILE_PHP, BASE + "nhpchem.php", q -> upload(s, q, "chemUploads", "chempnr"));
        r.post(MOBILE_PHP, BASE + "nhpswlreplaement.php", q -> upload(s, q, "replacementUploads", "OBWCODE"));
    }

    /** Stores the posted record when it holds any of the parts (keys of filedata); answers one "1" per part. */
    private static Response upload(Store s, Request q, String table, String... parts) {
        String filename = q.str("filename");
        Object data;
        try {
            data = Json.parse(q.str("filedata"));
        } catch (IllegalArgumentException e) {
            data = null;
        }
        if (filename.isEmpty() || !(data instanceof Map)) return Response.text(200, "0");
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) data;
        StringBuilder answer = new StringBuilder();
        for (String part : parts) if (!Store.text(record.get(part)).trim().isEmpty()) answer.append('1');
        if (answer.length() == 0) return Response.text(200, "0");

        Map<String, Object> row = new LinkedHashMap<>(record);
        row.put("uploadedAs", filename);
        for (String image : new String[]{"imagedataswl", "imagedata", "imagedata2"}) {
            if (q.param(image) != null) row.put(image, q.param(image));
        }
        synchronized (s) {
            s.rows(table).removeIf(old -> filename.equals(old.get("uploadedAs")));
            s.insert(table, row);
        }
        return Response.text(200, answer.toString());
    }
}
