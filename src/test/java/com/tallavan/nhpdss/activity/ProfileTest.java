/*
 * Robolectric tests that drive the profile screen end to end, then check what the stub server
 * store holds. A logged-in user opens the module chooser, taps the profile button and submits the
 * change-password dialog. Both tests share the changePassword helper. The helper must call
 * loggedIn before building any activity. It builds each next screen from the intent returned by
 * nextStarted, so activities come up in the order the app launches them.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.tallavan.nhpdss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountsTestBase {

    /** From the module chooser's profile button to the change-password dialog, submitted. */
    private ProfileActivity changePassword(String old, String changed) throws Exception {
        loggedIn();
        ModuleActivity modules = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        modules.findViewById(R.id.btn_profilemanager).performClick();
        // The profile activity is built from the intent the profile button started, so it receives
        // whatever extras the module chooser put on that intent.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted()).setup().get();
        profile.findViewById(R.id.btn_changepwd).performClick();
        // getLatestDialog returns the last dialog shown, which here is the one the change-password
        // click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtoldpassword)).setText(old);
        ((EditText) dialog.findViewById(R.id.txtpassword)).setText(changed);
        ((EditText) dialog.findViewById(R.id.txtcnfpassword)).setText(changed);
        dialog.findViewById(R.id.btn_change).performClick();
        return profile;
    }

    @Test
    public void profileShowsTheStoredUserAndChangesThePassword() throws Exception {
        ProfileActivity profile = changePassword(PASSWORD, "Changed@123");
        assertEquals("Asha Patil", ((EditText) profile.findViewById(R.id.txtname)).getText().toString());
        assertEquals(MOBILE, ((EditText) profile.findViewById(R.id.txtmobile)).getText().toString());
        assertEquals(EMAIL, ((EditText) profile.findViewById(R.id.txtemail)).getText().toString());
        // The confirmation comes back only after the request completes, so the test polls with
        // waitFor instead of asserting at once.
        waitFor("the confirmation", () ->
                "Password changed successfully. Please login with new password next time.".equals(alertMessage()));
        assertEquals("Changed@123", store.findUser(MOBILE).password);
        // The store records each request's scheme, so this checks the password change went out
        // over https.
        assertEquals("https", store.lastRequest("changepass").scheme);
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        changePassword("Wrong@123", "Changed@123");
        waitFor("the alert", () -> "Old password is incorrect".equals(alertMessage()));
        // The stored password is still the base class's PASSWORD, so a refused change leaves the
        // server record untouched.
        assertEquals(PASSWORD, store.findUser(MOBILE).password);
    }
}
