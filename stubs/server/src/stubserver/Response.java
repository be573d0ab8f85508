// Part of the server replacement (stubs/server): one HTTP response.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class Response {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response json(Object value) {
        return json(200, value);
    }

    public static Response json(int status, Object value) {
        return new Response(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(int status, String text) {
        return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** nhpdssapi's envelope: {"status": "200", "response": [...], "message": "..."}. */
    public static Response nhp(String status, List<?> rows, String message) {
        return json(Json.obj("status", status, "response", rows, "message", message));
    }

    /** The well API's envelope: {"success": .., "data": .., "message": .., "data2": {"error": [..]}}. */
    public static Response well(int httpStatus, boolean success, Object data, String message, String... errors) {
        return json(httpStatus, Json.obj("success", success, "data", data, "message", message,
                "data2", Json.obj("error", Arrays.asList(errors))));
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
