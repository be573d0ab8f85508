/*
 * Tests the login screen against the stub server. A successful login makes two requests, loginuser
 * and then /api/login for the well API. It stores the profile and session token, opens the module
 * chooser, and loads the master tables into Room in the background. The other tests cover a wrong
 * password, an unreachable well API, empty fields, and a stored session that skips the login
 * requests.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.wr.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountsTestBase {

    /**
     * Builds a fresh login screen, fills in the credentials and clicks login; the outcome is
     * awaited by the caller.
     */
    private NewLoginActivity submit(String user, String password) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheUserAndSessionDownloadsTheMastersAndOpensTheModules() {
        Store.User user = serverUser();
        submit(MOBILE, PASSWORD);

        assertEquals(ModuleActivity.class.getName(), nextStarted().getComponent().getClassName());
        DBHelper db = new DBHelper(app);
        assertTrue(db.CheckOneUserProfile());
        assertEquals(EMAIL, db.getONEUserInfo().getKEY_email());
        // The uuid sent is the ANDROID_ID set in the base setup.
        assertEquals("device-1", store.lastRequest("/api/login").str("uuid"));
        // Both login requests reached the stub over HTTPS.
        assertEquals("https", store.lastRequest("loginuser").scheme);
        assertEquals("https", store.lastRequest("/api/login").scheme);
        String token = new SessionManager(app).getToken().get("key_token");
        // The stored token is the one the server issued for this same user object.
        assertSame(user, store.tokenUser(token));
        // Masters arrive after the module screen opens, so the test waits for the last tables and
        // then checks exact counts.
        waitFor("masters in Room", () -> roomRows("village_table") == 12 && roomRows("rocktype_table") == 6);
        assertEquals(3, roomRows("distt_table"));
        assertEquals(6, roomRows("taluk_table"));
        assertEquals(12, roomRows("gp_table"));
        assertEquals(5, roomRows("permission_table"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        serverUser();
        submit(MOBILE, "Wrong@123");
        waitFor("the alert", () -> "Invalid username or password".equals(alertMessage()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new DBHelper(app).CheckOneUserProfile());
    }

    @Test
    public void aFailedWellApiLoginIsReported() throws Exception {
        serverUser();
        submit(MOBILE, PASSWORD);
        long end = System.currentTimeMillis() + 20000;
        while (store.lastRequest("loginuser") == null && System.currentTimeMillis() < end) Thread.sleep(10);
        String port = System.getProperty("https.proxyPort");
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening on it.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // HTTPS traffic goes through the proxy named by this property, so pointing it at a closed
        // port breaks the next call.
        System.setProperty("https.proxyPort", String.valueOf(closed)); // the well API is unreachable
        try {
            waitFor("the alert", () -> "Network Error Please try Again.".equals(alertMessage()));
        } finally {
            // The old port is restored even if the wait fails, so later tests can connect.
            System.setProperty("https.proxyPort", port);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreAskedForBeforeAnyRequest() {
        // An empty password is enough to be caught before any request is made.
        submit(MOBILE, "");
        assertEquals("Please fill all the details", alertMessage());
        assertNull(store.lastRequest("loginuser"));
    }

    @Test
    public void storedSessionGoesStraightToTheModules() throws Exception {
        loggedIn();
        // The test creates the NHP folder before the screen starts, alongside the stored session.
        new File(Environment.getExternalStorageDirectory(), "NHP").mkdirs();
        Robolectric.buildActivity(NewLoginActivity.class).setup();
        // The redirect happens during setup itself, so the intent can be read without waiting.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ModuleActivity.class.getName(), next.getComponent().getClassName());
        assertNull(store.lastRequest("loginuser"));
    }
}
