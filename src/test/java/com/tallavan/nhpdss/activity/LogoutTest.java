/*
 * Checks that logging out undoes a real login. The test logs in through the login screen and opens
 * the module chooser from the intent it started. It waits for the masters to reach Room and
 * creates the NHP folder. It then logs out and checks four things: the login screen is started
 * again, the folder is deleted, the session token and login flag are cleared, and every master
 * table ends up empty.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.wr.utils.PrefConstants;
import com.tallavan.nhpdss.wr.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountsTestBase {

    @Test
    public void logoutClearsRoomTheNhpFolderAndTheSessionThenShowsLogin() {
        serverUser();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The module screen is built from the intent login started, as the system would start it.
        ModuleActivity modules = Robolectric.buildActivity(ModuleActivity.class, nextStarted()).setup().get();
        waitFor("masters in Room", () -> roomRows("village_table") > 0 && roomRows("rocktype_table") > 0);
        File nhp = new File(Environment.getExternalStorageDirectory(), "NHP");
        // The folder is created here so its deletion can be observed.
        nhp.mkdirs();

        modules.findViewById(R.id.btn_logout).performClick();
        pressAlert(DialogInterface.BUTTON_POSITIVE);

        assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(nhp.exists());
        SessionManager session = new SessionManager(app);
        // Logout leaves the token as an empty string and the login flag as false, not removed.
        assertEquals("", session.getToken().get("key_token"));
        assertEquals(Boolean.FALSE, session.getLoginStatus().get(PrefConstants.INSTANCE.getISLOGIN()));
        // The tables are emptied in the background, so the test waits for their summed counts to
        // reach zero.
        waitFor("empty Room tables", () -> roomRows("distt_table") + roomRows("taluk_table") + roomRows("gp_table")
                + roomRows("village_table") + roomRows("rocktype_table") + roomRows("permission_table") == 0);
    }
}
