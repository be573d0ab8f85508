/*
 * Robolectric tests of registration, starting from the login screen's sign-up link. The submit
 * helper fills and sends the form. The tests then follow the OTP dialog, the stub store's users
 * and requests, and the local DBHelper profile. A successful sign-up goes through an OTP, a resend
 * and a confirmation. A weak password is stopped before any request, and an already registered
 * mobile is sent back to login without an OTP.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AccountsTestBase {
    /**
     * Differs from MOBILE, so it is not the user that serverUser puts on the server.
     */
    private static final String NEW_MOBILE = "9123456780";

    /** From the login screen's sign-up link to a filled registration form, submitted. */
    private RegistrationActivity submit(String mobile, String password) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tvsignup).performClick();
        // Built from the intent the sign-up link started, as the app would launch it.
        RegistrationActivity r = Robolectric.buildActivity(RegistrationActivity.class, nextStarted()).setup().get();
        ((EditText) r.findViewById(R.id.txtfname)).setText("Ravi");
        ((EditText) r.findViewById(R.id.txtlname)).setText("Kale");
        ((EditText) r.findViewById(R.id.txtmobile)).setText(mobile);
        ((EditText) r.findViewById(R.id.txtemail)).setText("ravi@example.org");
        ((EditText) r.findViewById(R.id.txtpassword)).setText(password);
        ((EditText) r.findViewById(R.id.txtcnfpassword)).setText(password);
        r.findViewById(R.id.btn_register).performClick();
        return r;
    }

    @Test
    public void signUpSendsAndResendsTheOtpRegistersAndReturnsToLogin() {
        submit(NEW_MOBILE, "Strong@123");
        // The OTP is issued asynchronously; once the store has one, the test types that same code
        // into the dialog.
        waitFor("the OTP", () -> store.lastOtp(NEW_MOBILE) != null);
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        otpDialog.findViewById(R.id.btn_resend).performClick();
        // Waits until the resend request reaches the store before confirming, so the resend path
        // is exercised too.
        waitFor("the resend", () -> store.lastRequest("otp/resendOTP") != null);
        ((EditText) otpDialog.findViewById(R.id.txt_otp)).setText(store.lastOtp(NEW_MOBILE));
        otpDialog.findViewById(R.id.btn_confirm).performClick();

        waitFor("the confirmation", () -> "User registered successfully.".equals(alertMessage()));
        Store.User user = store.findUser(NEW_MOBILE);
        assertEquals("Strong@123", user.password);
        assertEquals("Ravi", user.fname);
        assertEquals("https", store.lastRequest("registeruser").scheme);
        // After confirmation the new user is also saved as the local one-user profile, read back
        // here through DBHelper.
        assertEquals(NEW_MOBILE, new DBHelper(app).getONEUserInfo().getKEY_mobile());
        pressAlert(DialogInterface.BUTTON_POSITIVE);
        // Pressing the positive button on the success alert must start NewLoginActivity.
        assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWeakPasswordIsRefusedBeforeAnyRequest() {
        RegistrationActivity r = submit(NEW_MOBILE, "weakpass");
        assertEquals("Please fill * details.", alertMessage());
        // A password such as "weakpass" fails local validation: the form shows a general alert and
        // an error on the password field.
        assertEquals("Enter Valid Password", ((EditText) r.findViewById(R.id.txtpassword)).getError().toString());
        // No checkuserexist request was recorded, so validation stopped the flow before any
        // network call.
        assertNull(store.lastRequest("checkuserexist"));
    }

    @Test
    public void aRegisteredMobileIsSentBackToLogin() {
        // serverUser registers MOBILE on the server, so the existence check reports the user as
        // already registered.
        serverUser();
        submit(MOBILE, "Strong@123");
        waitFor("the alert", () -> "User already registered, please login".equals(alertMessage()));
        // No OTP is issued for a mobile that is already registered.
        assertNull(store.lastOtp(MOBILE));
        pressAlert(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(nextStarted());
    }
}
