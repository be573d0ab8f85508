/*
 * Tests the module chooser shown after login. Most tests start from loggedIn, and each button
 * click uses a fresh chooser. The MISGIS button only shows an alert, while the scarcity and rig
 * buttons open their modules directly. Well registration first shows the disclaimer, but goes to
 * the login screen when the session's login flag is false. With no stored profile, the chooser
 * sends the user to registration.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.tallavan.nhpdss.NHPSWL.ScarcityModuleActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigmodule;
import com.tallavan.nhpdss.wr.ui.HomeScreenNew;
import com.tallavan.nhpdss.wr.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleChooserTest extends AccountsTestBase {

    /**
     * Each call builds a new chooser, so each click starts on a freshly created screen.
     */
    private ModuleActivity modules() {
        return Robolectric.buildActivity(ModuleActivity.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsModuleOrSaysItIsUnderDevelopment() throws Exception {
        loggedIn();
        modules().findViewById(R.id.btn_MISGIS).performClick();
        assertEquals("Under Development", alertMessage());
        modules().findViewById(R.id.btn_swl).performClick();
        assertEquals(ScarcityModuleActivity.class.getName(), nextStarted().getComponent().getClassName());
        modules().findViewById(R.id.btn_rigregis).performClick();
        assertEquals(rigmodule.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wellRegistrationGoesThroughTheDisclaimerToTheWellHome() throws Exception {
        loggedIn();
        modules().findViewById(R.id.btn_wellregister).performClick();
        // The disclaimer alert shows the app's disclaimer string, and accepting it records the
        // choice in the session.
        assertEquals(app.getString(R.string._disclaimer), alertMessage());
        pressAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeScreenNew.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(Boolean.TRUE, new SessionManager(app).getIsDisclaimer().get("key_disclaimer"));
    }

    @Test
    public void wellRegistrationWithoutAWellLoginGoesToTheLoginScreen() throws Exception {
        loggedIn();
        SessionManager session = new SessionManager(app);
        // The login flag is cleared and the disclaimer is already accepted, so the button skips
        // the dialog and goes to login.
        session.createLoginStatus(false);
        session.setIsDisclaimer(true);
        ModuleActivity m = modules();
        m.findViewById(R.id.btn_wellregister).performClick();
        assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The chooser finishes itself when it sends the user to login.
        assertTrue(m.isFinishing());
    }

    @Test
    public void withoutAStoredProfileTheChooserSendsToRegistration() {
        // No loggedIn here, so there is no stored profile and the chooser redirects as soon as it
        // is created.
        modules();
        assertEquals(RegistrationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
