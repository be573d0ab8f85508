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

/** Job 6: without a profile on the device, the applicant screen leads to the rig's own registration and login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RigLoginTest {

    @Test
    public void rigNumberAndMobileLogIn() throws Exception {
        RigTests.signIn();
        RigTests.addRig("MH12AB1234", "1", "first", "{}");
        RuntimeEnvironment.getApplication().deleteDatabase(DBHelper.DATABASE_NAME);

        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, fromApplicantScreen()).setup().get();
        reg.findViewById(R.id.login).performClick();
        Intent toLogin = shadowOf(reg).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please fill all the details", alertText());
        text(login, R.id.etUsername, "MH12AB1234");
        text(login, R.id.etPassword, "9000000000");
        login.findViewById(R.id.btnLogin).performClick();
        awaitRequest("/rig/getUserRigs", 1);
        assertEquals("Invalid login details", alertText());

        text(login, R.id.etPassword, "9800000001");
        login.findViewById(R.id.btnLogin).performClick();
        awaitRequest("/rig/getUserRigs", 2);
        DBHelper db = new DBHelper(login);
        assertEquals(Arrays.asList("MH12AB1234"), db.getarrayvalueMapping("rtonoofrig", "registeredrig"));
        assertEquals("MH12AB1234", db.getRigProfile().getUname());
        assertEquals(RigDashBoardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rigRegistrationSendsAnOtp() throws Exception {
        RigTests.signIn();
        RuntimeEnvironment.getApplication().deleteDatabase(DBHelper.DATABASE_NAME);
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, fromApplicantScreen()).setup().get();
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("Please fill all the details", alertText());
        text(reg, R.id.txtusername, "Asha");
        text(reg, R.id.txtlastname, "Patil");
        text(reg, R.id.etMH, "MH");
        text(reg, R.id.etnum1, "12");
        text(reg, R.id.etnum2, "AB");
        text(reg, R.id.etnum3, "9999");
        text(reg, R.id.txtmobile, "9800000002");
        text(reg, R.id.txtemail, "asha2@mail.example");
        reg.findViewById(R.id.btn_register).performClick();
        awaitRequest("/rig/registerRIG", 1);
        assertEquals("MH 12 AB 9999", lastBody("/rig/registerRIG").getString("rigrto"));
        press(RigTests.alert());
        Intent toOtp = shadowOf(reg).getNextStartedActivity();
        assertEquals(OTPNActivity.class.getName(), toOtp.getComponent().getClassName());
        assertEquals("fromReg", toOtp.getStringExtra("dashboard"));
        assertEquals(6, RigTests.server.lastOtp("9800000002").length());
    }

    /** applicant_details, opened with no profile stored, sends the user to the rig registration. */
    private static Intent fromApplicantScreen() {
        applicant_details a = Robolectric.buildActivity(applicant_details.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }
}
