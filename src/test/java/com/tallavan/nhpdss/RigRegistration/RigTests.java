package com.tallavan.nhpdss.RigRegistration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.tallavan.nhpdss.database.DBHelper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.AccountsRoutes;
import stubserver.Json;
import stubserver.RigRoutes;
import stubserver.Store;
import stubserver.StubServer;

/** Shared by the rig registration tests: a signed-in rig owner, rigs on the server, waiting for replies. */
final class RigTests {
    static final String API = "http://203.0.113.10:8081/nhpdssapi/webresources/";
    static StubServer server;
    static Store.User user;

    private RigTests() {
    }

    /** A user registered on the server and logged in on this device (mst_oneuser), with no rigs. */
    static Store.User signIn() throws Exception {
        server = StubServer.startForTests();
        server.store().reset();
        Context c = RuntimeEnvironment.getApplication();
        com.tallavan.nhpdss.Util.Config.sysFolder.mkdirs();
        c.deleteDatabase(DBHelper.DATABASE_NAME);
        user = new Store.User();
        user.fname = "Asha";
        user.lname = "Patil";
        user.mobile = "9800000001";
        user.username = user.mobile;
        user.email = "asha@mail.example";
        user.password = "Secret@1";
        server.store().addUser(user);
        new DBHelper(c).addONEUser(new JSONObject(Json.write(AccountsRoutes.userInfo(server.store(), user))), "0");
        return user;
    }

    /** A rig of the user, registered and submitted through the API, then given the department's decision. */
    static String addRig(String rto, String formStatus, String action, String approveStsJson) throws Exception {
        String id = draft(rto);
        details(id, rto);
        for (String doc : RigRoutes.DOCS.subList(0, 10)) {
            post("rig/uploadRIGDoc", "id", id, "doccat", doc, "filename", doc + ".pdf", "filedata", "JVBERi0xLjQK");
        }
        post("rig/confirmRigReg", "id", id);
        if (!formStatus.equals("1")) RigRoutes.decide(server.store(), rto, formStatus, action, approveStsJson);
        return id;
    }

    /** A draft of the user's rig after the OTP step; returns its id. */
    static String draft(String rto) throws Exception {
        String login = String.valueOf(user.id);
        post("rig/registerRIG", "name", "Asha Patil", "mobile", user.mobile, "email", user.email, "rigrto", rto,
                "otp", "", "stage", "1", "id", "", "user_login_id", login);
        JSONObject draft = post("rig/registerRIG", "name", "Asha Patil", "mobile", user.mobile, "email", user.email,
                "rigrto", rto, "otp", server.lastOtp(user.mobile), "stage", "1", "id", "", "user_login_id", login);
        return draft.getJSONArray("response").getJSONObject(0).getJSONArray("rigdata").getJSONObject(0).getString("id");
    }

    /** The draft's applicant and drilling-rig details, put in the server's row of the rig. */
    static void details(String id, String rto) {
        rig(rto).putAll(Json.obj("appl_fname", "Asha", "appl_mname", "R", "appl_lname", "Patil", "appl_aadhar", "123412341234",
                "is_appl_mh", "Yes", "appl_address", "Shivajinagar", "appl_state", "Maharashtra", "appl_dist", "Pune",
                "appl_tal", "Haveli", "appl_vill", "Wagholi", "appl_pincode", "411001", "appl_email", user.email,
                "firm_name", "Patil Borewells", "firm_reg", "GUM-1", "firm_address", "Shivajinagar", "firm_state", "Maharashtra",
                "firm_dist", "Pune", "firm_tal", "Haveli", "firm_vill", "Wagholi", "firm_pincode", "411001",
                "firm_mobile", user.mobile, "firm_email", user.email, "dril_work_dist", "All", "agreement_dist", "Pune",
                "rig_appl_type", "Private", "rig_drilling", "BEC", "rig_rotary", "DTH", "diameter", "DTH~150",
                "rig_presspsi", "300", "rig_presscfm", "900"));
    }

    static JSONObject post(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The server's row of the rig. */
    static Map<String, Object> rig(String rto) {
        for (Map<String, Object> r : server.store().rows("rigs")) if (rto.equals(r.get("rig_rto"))) return r;
        return null;
    }

    /** Runs the main looper until cond holds (Volley answers on it). */
    static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Waits for a request to the path, then for its answer to be handled. */
    static void awaitRequest(String path, int count) throws InterruptedException {
        await(() -> requests(path) >= count);
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static int requests(String path) {
        int n = 0;
        for (stubserver.Request r : server.requests()) if (r.path.endsWith(path)) n++;
        return n;
    }

    /** The request body of the last call to the path. */
    static JSONObject lastBody(String path) throws Exception {
        return new JSONObject(server.store().lastRequest(path).bodyText());
    }

    /** The last alert shown that is not a progress dialog. */
    static Dialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Presses the alert's positive button (its handler runs on the main looper). */
    static void press(Dialog d) {
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String alertText() {
        Dialog d = alert();
        return d == null ? null : String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }
}
