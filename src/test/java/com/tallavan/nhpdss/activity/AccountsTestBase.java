/*
 * Shared setup and helpers for the account-screen tests. Before each test, a JUnit hook clears the
 * stub server's store, sets a fixed device id, grants the runtime permissions, removes the app's
 * SQLite database and drops the Room singleton, so each test starts with no stored user. Tests
 * then seed state in one of two ways: serverUser, which adds the user only on the server, or
 * loggedIn, which also writes the local profile and session. waitFor pumps the main looper against
 * a real-time deadline while background threads work; nextStarted, alertMessage and pressAlert
 * read and drive what is on screen.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.wr.db.TallavanDB;
import com.tallavan.nhpdss.wr.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AccountsRoutes;
import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/** The server replacement, a device id and the runtime permissions the accounts screens ask for. */
abstract class AccountsTestBase {
    /**
     * MOBILE is used as both the username and the mobile number of the seeded user.
     */
    static final String MOBILE = "9876543210", EMAIL = "asha@example.org", PASSWORD = "Secret@123";

    StubServer server;
    Store store;
    Application app;

    @Before
    public void startServer() {
        server = StubServer.startForTests();
        store = server.store();
        // The store is emptied so users, OTPs and requests from earlier tests cannot leak in.
        store.reset();
        app = RuntimeEnvironment.getApplication();
        // The login test expects this id as the uuid sent to the well API.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Granting these up front keeps permission prompts from blocking the screens under test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        Config.sysFolder.mkdirs();
        // Removing the SQLite file ensures no user profile is left over, so screens behave as on a
        // fresh install.
        app.deleteDatabase(DBHelper.DATABASE_NAME);
        // the Room singleton outlives the test (and the Application) that opened it
        try {
            // Setting the static INSTANCE field to null makes the next getDatabase call build a
            // new database for this test's Application.
            java.lang.reflect.Field room = TallavanDB.class.getDeclaredField("INSTANCE");
            room.setAccessible(true);
            room.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the whole test setup rather than being ignored.
            throw new AssertionError(e);
        }
    }

    /** A user the server knows (as if signed up before). */
    Store.User serverUser() {
        Store.User u = new Store.User();
        u.fname = "Asha";
        u.lname = "Patil";
        u.username = MOBILE;
        u.mobile = MOBILE;
        u.email = EMAIL;
        u.password = PASSWORD;
        u.designation = "Surveyor";
        return store.addUser(u);
    }

    /** The state a finished login leaves: the user's profile row and the well API session. */
    Store.User loggedIn() throws Exception {
        Store.User u = serverUser();
        // The profile row is built from the same JSON the server's user-info route produces for
        // this user.
        new DBHelper(app).addONEUser(new JSONObject(Json.write(AccountsRoutes.userInfo(store, u))), "0");
        SessionManager session = new SessionManager(app);
        // Token, user id and login status together are what a completed login leaves in the
        // session.
        session.setToken(store.issueToken(u));
        session.setUserId(String.valueOf(u.id));
        session.createLoginStatus(true);
        return u;
    }

    /** Runs the main looper (its clock too) while the app's network and timer threads work. */
    static void waitFor(String what, BooleanSupplier done) {
        // Any wait fails after 20 seconds of real time.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // idleFor moves the looper's simulated clock forward 50 ms, running due tasks; the
            // short real sleep gives network and timer threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app starts. */
    Intent nextStarted() {
        // A one-element array lets the lambda keep the intent, since getNextStartedActivity
        // removes it from the queue.
        Intent[] next = new Intent[1];
        waitFor("an activity start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        return next[0];
    }

    int roomRows(String table) {
        // The table name is joined into the SQL text, so only fixed names from the tests should be
        // passed.
        try (Cursor c = TallavanDB.Companion.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The message of the dialog on screen, or null. */
    static String alertMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null is returned when there is no dialog, when it has been dismissed, or when it has no
        // message view.
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the alert on screen. */
    static void pressAlert(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Both framework and AndroidX alerts are handled; any other dialog type fails with a
        // ClassCastException.
        Button b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which);
        b.performClick();
        // Idling runs the work the click posted, such as starting the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
