/*
 * Robolectric tests for the rig-side login and registration. Both start from applicant_details
 * opened after the local database is deleted, which sends the user to RegistrationActivity. One
 * test logs in with a rig number and mobile against a rig seeded on the stub server. The other
 * registers a new rig number, confirms the OTP the stub server recorded, and then registers the
 * same number again to resume the draft. The helpers take the running count of registerRIG
 * requests to wait for, so they must be called with rising counts.
 */
package com.tallavan.nhpdss.RigRegistration;

import static com.tallavan.nhpdss.RigRegistration.RigTests.alertText;
import static com.tallavan.nhpdss.RigRegistration.RigTests.awaitRequest;
import static com.tallavan.nhpdss.RigRegistration.RigTests.lastBody;
import static com.tallavan.nhpdss.RigRegistration.RigTests.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.login.LoginActivity;
import com.tallavan.nhpdss.RigRegistration.login.OTPNActivity;
import com.tallavan.nhpdss.RigRegistration.login.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Job 6: without a profile on the device, the applicant screen leads to the rig's own registration (through its OTP) and login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RigLoginTest {

    @Test
    public void rigNumberAndMobileLogIn() throws Exception {
        RigTests.signIn();
        RigTests.addRig("MH12AB1234", "1", "first", "{}");
        // Deleting the database after signIn removes the locally stored user, so applicant_details
        // finds no profile, while the server still holds the user and the rig.
        RuntimeEnvironment.getApplication().deleteDatabase(DBHelper.DATABASE_NAME);

        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, fromApplicantScreen()).setup().get();
        reg.findViewById(R.id.login).performClick();
        Intent toLogin = shadowOf(reg).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        // Empty fields are rejected with an alert before any request is made.
        assertEquals("Please fill all the details", alertText());
        text(login, R.id.etUsername, "MH12AB1234");
        // This mobile is not the one signIn registered, so the server is asked but the login
        // fails.
        text(login, R.id.etPassword, "9000000000");
        login.findViewById(R.id.btnLogin).performClick();
        awaitRequest("/rig/getUserRigs", 1);
        assertEquals("Invalid login details", alertText());

        text(login, R.id.etPassword, "9800000001");
        login.findViewById(R.id.btnLogin).performClick();
        // The count is 2 because the failed attempt already made one getUserRigs request.
        awaitRequest("/rig/getUserRigs", 2);
        assertEquals("https", RigTests.server.store().lastRequest("/rig/getUserRigs").scheme);
        DBHelper db = new DBHelper(login);
        // A successful login stores the rigs the reply returned and a profile whose username is
        // the rig number.
        assertEquals(Arrays.asList("MH12AB1234"), db.getarrayvalueMapping("rtonoofrig", "registeredrig"));
        assertEquals("MH12AB1234", db.getRigProfile().getUname());
        assertEquals(RigDashBoardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rigRegistrationSavesTheOwnersDraftThroughTheOtpAndResumesIt() throws Exception {
        RigTests.signIn();
        RuntimeEnvironment.getApplication().deleteDatabase(DBHelper.DATABASE_NAME);
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, fromApplicantScreen()).setup().get();
        // Pressing register with empty fields only shows the alert.
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("Please fill all the details", alertText());
        // register waits for request 1, the first registerRIG call, which gets the OTP sent.
        OTPNActivity otp = register(reg, 1);
        assertEquals("https", RigTests.server.store().lastRequest("/rig/registerRIG").scheme);
        // The four number fields are joined with single spaces: MH, 12, AB and 9999 give "MH 12 AB
        // 9999".
        assertEquals("MH 12 AB 9999", lastBody("/rig/registerRIG").getString("rigrto"));
        // The OTP screen is told through the dashboard extra that it came from registration.
        assertEquals("fromReg", otp.getIntent().getStringExtra("dashboard"));
        // Request 2 is the OTP confirmation, and for a new number it leads to AddNewRigActivity.
        Intent toTabs = confirmOtp(otp, 2);
        assertEquals(AddNewRigActivity.class.getName(), toTabs.getComponent().getClassName());
        // The draft is the owner's (the account of the mobile), so it shows on the owner's dashboard.
        assertEquals(String.valueOf(RigTests.user.id), RigTests.rig("MH 12 AB 9999").get("user_login_id"));

        // The same number again finds the draft, and its OTP resumes it.
        otp = register(Robolectric.buildActivity(RegistrationActivity.class, fromApplicantScreen()).setup().get(), 3);
        // Registering the same number again passes the existing rig number to the OTP screen.
        assertEquals("MH 12 AB 9999", otp.getIntent().getStringExtra("rigrto"));
        // Requests 3 and 4 repeat the pair, and confirming the OTP for an existing draft opens the
        // dashboard instead of AddNewRigActivity.
        assertEquals(RigDashBoardActivity.class.getName(), confirmOtp(otp, 4).getComponent().getClassName());
    }

    /** Fills the registration form for rig MH 12 AB 9999 of the user's mobile, registers, and opens the OTP screen. */
    private static OTPNActivity register(RegistrationActivity reg, int request) throws Exception {
        text(reg, R.id.txtusername, "Asha");
        text(reg, R.id.txtlastname, "Patil");
        text(reg, R.id.etMH, "MH");
        text(reg, R.id.etnum1, "12");
        text(reg, R.id.etnum2, "AB");
        text(reg, R.id.etnum3, "9999");
        text(reg, R.id.txtmobile, RigTests.user.mobile);
        text(reg, R.id.txtemail, RigTests.user.email);
        reg.findViewById(R.id.btn_register).performClick();
        // request counts every registerRIG call made so far in the test, not only the calls made
        // by this helper.
        awaitRequest("/rig/registerRIG", request);
        // The registration reply shows an alert whose positive button starts the OTP screen.
        press(RigTests.alert());
        Intent toOtp = shadowOf(reg).getNextStartedActivity();
        assertEquals(OTPNActivity.class.getName(), toOtp.getComponent().getClassName());
        return Robolectric.buildActivity(OTPNActivity.class, toOtp).setup().get();
    }

    /** Enters the OTP the server sent to the user's mobile; returns the screen the OTP screen starts. */
    private static Intent confirmOtp(OTPNActivity otp, int request) throws Exception {
        // lastOtp returns the code the stub server produced for this mobile, so the test needs no
        // fixed OTP.
        text(otp, R.id.txt_otp, RigTests.server.lastOtp(RigTests.user.mobile));
        otp.findViewById(R.id.btn_confirm).performClick();
        awaitRequest("/rig/registerRIG", request);
        return shadowOf(otp).getNextStartedActivity();
    }

    /** applicant_details, opened with no profile stored, sends the user to the rig registration. */
    private static Intent fromApplicantScreen() {
        // No profile is stored when this runs, so applicant_details starts RegistrationActivity on
        // its own during setup.
        applicant_details a = Robolectric.buildActivity(applicant_details.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The view must be an EditText, or the cast throws ClassCastException.
     */
    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }
}
