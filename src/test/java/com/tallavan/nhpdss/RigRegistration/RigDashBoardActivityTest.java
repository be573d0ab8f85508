/*
 * Robolectric tests that drive the rig dashboard against the stub server prepared by RigTests.
 * Each test signs a user in, seeds rigs on the server, builds the dashboard, and waits for the
 * /rig/getUserRigs reply to be handled on the main looper before checking SQLite and the views.
 * The first test reaches the dashboard through the module chooser and rigmodule by following
 * started intents, and the others build it directly. Rigs must be seeded before the dashboard is
 * set up, because its fetch runs during setup with no click.
 */
package com.tallavan.nhpdss.RigRegistration;

import static com.tallavan.nhpdss.RigRegistration.RigTests.alert;
import static com.tallavan.nhpdss.RigRegistration.RigTests.alertText;
import static com.tallavan.nhpdss.RigRegistration.RigTests.awaitRequest;
import static com.tallavan.nhpdss.RigRegistration.RigTests.lastBody;
import static com.tallavan.nhpdss.RigRegistration.RigTests.press;
import static com.tallavan.nhpdss.RigRegistration.RigTests.requests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigmodule;
import com.tallavan.nhpdss.activity.ModuleActivity;
import com.tallavan.nhpdss.database.DBHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/** Job 1: the rig dashboard fetches the user's rigs into SQLite and shows their status pie. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RigDashBoardActivityTest {

    @Test
    public void moduleChooserOpensTheDashboardWhichStoresMyRigsAndDrawsThePie() throws Exception {
        // Both rigs get form status "0", which is what puts the count of 2 into slice index 2 of
        // the pie below.
        RigTests.signIn();
        RigTests.addRig("MH12AB1234", "0", "first", "{}");
        RigTests.addRig("MH12AB1235", "0", "first", "{}");

        ModuleActivity chooser = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        chooser.findViewById(R.id.btn_rigregis).performClick();
        // getNextStartedActivity hands back the intent the click started, and each screen is then
        // built from that intent so that its extras carry over.
        Intent toModule = shadowOf(chooser).getNextStartedActivity();
        assertEquals(rigmodule.class.getName(), toModule.getComponent().getClassName());
        rigmodule module = Robolectric.buildActivity(rigmodule.class, toModule).setup().get();
        module.findViewById(R.id.btn_rigmonitor).performClick();
        Intent next = shadowOf(module).getNextStartedActivity();
        assertEquals(RigDashBoardActivity.class.getName(), next.getComponent().getClassName());

        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class, next).setup().get();
        // Waits until the stub server has logged one getUserRigs request, then idles the looper a
        // few more times so the Volley reply is stored before SQLite is read.
        awaitRequest("/rig/getUserRigs", 1);
        // The app's own call must use https, unlike the plain http posts RigTests makes to seed
        // the server.
        assertEquals("https", RigTests.server.store().lastRequest("/rig/getUserRigs").scheme);
        JSONObject sent = lastBody("/rig/getUserRigs");
        // The numeric id the stub store gave the user in signIn is expected as a string, hence
        // String.valueOf.
        assertEquals(String.valueOf(RigTests.user.id), sent.getString("user_login_id"));
        assertEquals(RigTests.user.mobile, sent.getString("mobile"));

        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // getarrayvalueMapping reads one column of the registeredrig table, and the list must
        // follow the order in which the rigs were added.
        List<String> rigs = db.getarrayvalueMapping("rtonoofrig", "registeredrig");
        assertEquals(Arrays.asList("MH12AB1234", "MH12AB1235"), rigs);
        assertEquals(Arrays.asList("0", "0"), db.getarrayvalueMapping("formstatus", "registeredrig"));
        // One table row per stored rig: two rigs give two children.
        assertEquals(2, ((TableLayout) dash.findViewById(R.id.tableLayout)).getChildCount());

        assertEquals(View.VISIBLE, dash.findViewById(R.id.chartlayout).getVisibility());
        List<SliceValue> slices = ((PieChartView) dash.findViewById(R.id.chart2)).getPieChartData().getValues();
        // pending, approved, rejected, agreement approved, agreement rejected, agreement pending, drafts
        float[] expected = {0, 0, 2, 0, 0, 0, 0};
        // Zero tolerance: every slice except index 2 must be exactly 0.
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], slices.get(i).getValue(), 0f);
        // The slice label carries the count as text, so slice 2 reads "2".
        assertEquals("2", new String(slices.get(2).getLabelAsChars()));

    }

    @Test
    public void aUserWithoutRigsIsTold() throws Exception {
        // The server has no rigs for this user, so the reply is an empty list.
        RigTests.signIn();
        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class).setup().get();
        awaitRequest("/rig/getUserRigs", 1);
        // alertText reads the message of the newest non-progress dialog that is still showing.
        assertEquals("No rig is registered yet", alertText());
        // An empty reply writes nothing to registeredrig.
        assertEquals(0, new DBHelper(dash).getarrayvalueMapping("rtonoofrig", "registeredrig").size());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.tvriginfo).getVisibility());
    }

    @Test
    public void draftRowsKeepTheirOwnIdAndTypeAndAShortNumberIsNotSent() throws Exception {
        RigTests.signIn();
        RigTests.addRig("MH12AB1234", "0", "first", "{}");
        // draft stops after the OTP step, with no details, documents or confirmation, so this row
        // stays a draft.
        RigTests.draft("MH12AB1235");
        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class).setup().get();
        awaitRequest("/rig/getUserRigs", 1);
        DBHelper db = new DBHelper(dash);
        // The local docid of the draft row must equal the id of the server's row.
        assertEquals(String.valueOf(RigTests.rig("MH12AB1235").get("id")), db.getarrayvaluefromLogin("docid", "MH12AB1235", "registeredrig").get(0));
        // A draft has no rig type, and it is stored as an empty string rather than copied from
        // another row.
        assertEquals("", db.getarrayvaluefromLogin("rigtype", "MH12AB1235", "registeredrig").get(0));

        // Baseline count, which already includes the two registerRIG posts that draft made.
        int sent = requests("/rig/registerRIG");
        dash.findViewById(R.id.btnnewRigRegister).performClick();
        // The new-rig button first shows an alert, and pressing its positive button opens the
        // number-entry popup.
        press(alert());
        // alert() now finds the popup because it is the newest showing dialog that is not a
        // progress dialog.
        AlertDialog popup = (AlertDialog) alert();
        ((EditText) popup.findViewById(R.id.etMH)).setText("MH");
        ((EditText) popup.findViewById(R.id.etnum1)).setText("12");
        ((EditText) popup.findViewById(R.id.etnum2)).setText("AB");
        ((EditText) popup.findViewById(R.id.etnum3)).setText("123");
        // The last group "123" has only three digits, so submitting must end in a toast.
        press(popup);
        assertEquals("Please enter vehical details", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that the short number never reached the server.
        assertEquals(sent, requests("/rig/registerRIG"));
    }
}
