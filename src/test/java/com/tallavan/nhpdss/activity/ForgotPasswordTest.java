/*
 * Tests password reset over the stub server. The first test follows the whole flow: the login
 * screen's forgot dialog sends an OTP, the notice leads to the reset screen carrying the mobile
 * number, and the reset screen uses the server's OTP to set a new password, then goes back to
 * login. The other tests check that a wrong OTP leaves the password unchanged and that mismatched
 * passwords are stopped on screen before any request.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.login.ResetPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountsTestBase {

    /**
     * Opens the reset screen as the forgot dialog would, with the mobile number as an extra, then
     * fills the three fields and submits.
     */
    private ResetPassActivity reset(String otp, String password, String confirm) {
        Intent intent = new Intent(app, ResetPassActivity.class).putExtra("mobile", MOBILE);
        ResetPassActivity screen = Robolectric.buildActivity(ResetPassActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.txtotp)).setText(otp);
        ((EditText) screen.findViewById(R.id.txtpassword)).setText(password);
        ((EditText) screen.findViewById(R.id.txtcnfpassword)).setText(confirm);
        screen.findViewById(R.id.btn_reset).performClick();
        return screen;
    }

    @Test
    public void theLoginDialogSendsAnOtpAndTheResetScreenSetsTheNewPassword() {
        serverUser();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.forgot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_mobile)).setText(MOBILE);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The expected text must match the app's message character for character, including its
        // spelling and spacing.
        waitFor("the OTP notice", () -> "Plase wait  for OTP sent on your mobile.".equals(alertMessage()));
        pressAlert(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextStarted();
        assertEquals(ResetPassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, next.getStringExtra("mobile"));

        // The OTP is read from the store's record of the one it issued, so this is the correct
        // code.
        reset(store.lastOtp(MOBILE), "Newpass@123", "Newpass@123");
        waitFor("the confirmation", () -> "Password reset successfully. Please login with new password.".equals(alertMessage()));
        assertEquals("Newpass@123", store.findUser(MOBILE).password);
        pressAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWrongOtpLeavesThePassword() {
        serverUser();
        store.issueOtp(MOBILE, "forgot-pass");
        // Chooses whichever of two fixed codes differs from the issued one, so the OTP sent is
        // always wrong.
        reset("000000".equals(store.lastOtp(MOBILE)) ? "111111" : "000000", "Newpass@123", "Newpass@123");
        waitFor("the alert", () -> "Invalid OTP".equals(alertMessage()));
        assertEquals(PASSWORD, store.findUser(MOBILE).password);
    }

    @Test
    public void mismatchedPasswordsAreCaughtOnScreen() {
        ResetPassActivity screen = reset("123456", "Newpass@123", "Other@1234");
        // The mismatch is reported as an error on the confirm field.
        assertEquals("Passwords do not match", ((EditText) screen.findViewById(R.id.txtcnfpassword)).getError().toString());
        // No forgotpass request reaches the server, so the check happens on the device.
        assertNull(store.lastRequest("forgotpass"));
    }
}
