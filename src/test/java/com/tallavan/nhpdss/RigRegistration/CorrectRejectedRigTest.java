/*
 * Covers correcting a rejected rig registration. Each test signs in, adds RTO to the stub server
 * with form status "0" and a JSON of per-field flags, and starts the applicant, rig or document
 * update tab directly with an intent like the one its host builds. Fields flagged "false" are the
 * ones the tabs open for editing. Saving them sends /rig/updateRejField or /rig/updateRejDoc over
 * https, and the tests then read the server's rig row. The first test follows the whole path from
 * the dashboard row to resubmission, where form_status becomes "1". The others check the firm
 * phone, the contact and address fields, typed descriptions and that the local rig keeps its sid.
 */
package com.tallavan.nhpdss.RigRegistration;

import static com.tallavan.nhpdss.RigRegistration.RigTests.alertText;
import static com.tallavan.nhpdss.RigRegistration.RigTests.await;
import static com.tallavan.nhpdss.RigRegistration.RigTests.awaitRequest;
import static com.tallavan.nhpdss.RigRegistration.RigTests.rig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Job 5: a rejected application is corrected field by field and document by document, then goes for approval again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CorrectRejectedRigTest {
    /**
     * The rig every test adds and corrects; rig(RTO) reads its row from the stub server's store.
     */
    static final String RTO = "MH12AB1234";

    @Test
    public void rejectedNameAndDocumentAreCorrectedAndResubmitted() throws Exception {
        RigTests.signIn();
        // ApplicantName and rig_rto_doc are "false", so the applicant name and the RTO document
        // are what must be corrected. The applicant and document sections carry status "false",
        // and the drill section "true".
        RigTests.addRig(RTO, "0", "first", "{\"ApplicantDetail\":{\"ApplicantFrmReg\":\"true\",\"ApplicantOpertnArea\":\"true\","
                + "\"ApplicantIsMH\":\"true\",\"ApplicantAdhar\":\"true\",\"ApplicantFrmAdd\":\"true\",\"ApplicantName\":\"false\","
                + "\"ApplicantFrmPhMobEm\":\"true\",\"ApplicantFulAdd\":\"true\",\"status\":\"false\"},\"DrillDetail\":{"
                + "\"DrillDetailType\":\"true\",\"status\":\"true\"},\"DocumentDetail\":{\"rig_rto_doc\":\"false\",\"status\":\"false\"}}");
        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class).setup().get();
        // Waits until the dashboard's fetch of the user's rigs has been answered once, so the
        // table has its row.
        awaitRequest("/rig/getUserRigs", 1);
        // The first table row is this rig. The first child of the layout in its fourth cell is the
        // view that starts UpdateRigActivity.
        TableRow row = (TableRow) ((TableLayout) dash.findViewById(R.id.tableLayout)).getChildAt(0);
        ((LinearLayout) row.getChildAt(3)).getChildAt(0).performClick();
        Intent host = shadowOf(dash).getNextStartedActivity();
        assertEquals(UpdateRigActivity.class.getName(), host.getComponent().getClassName());
        // The host's formStatus "0" is copied into every tab intent by tab(host, ...).
        assertEquals("0", host.getStringExtra("formStatus"));

        // UpdateRigActivity's tabs, started with the intents it builds (Robolectric can't host them).
        update_applicant_details a = Robolectric.buildActivity(update_applicant_details.class, tab(host, "1")).setup().get();
        awaitRequest("/rig/getRegRIGInfo", 1);
        // Once the rig's info is fetched, the applicant tab warns about highlighted fields because
        // some of them are rejected.
        assertTrue(alertText().startsWith("Please check for red highlighted fields"));
        // Holds the test until both village spinners have a selection, so the form is fully loaded
        // before it is edited and saved.
        await(() -> ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem() != null
                && ((Spinner) a.findViewById(R.id.fspnVillage)).getSelectedItem() != null);
        // Only the rejected name is editable; firmname, whose flags are all "true", stays
        // disabled.
        assertTrue(a.findViewById(R.id.fname).isEnabled());
        assertFalse(a.findViewById(R.id.firmname).isEnabled());
        ((Spinner) a.findViewById(R.id.spntitle)).setSelection(2);
        ((EditText) a.findViewById(R.id.fname)).setText("Ashwini");
        a.findViewById(R.id.btnsaveapplicant).performClick();
        awaitRequest("/rig/updateRejField", 1);
        // The corrected name reaches appl_fname, but form_status stays "0" and the alert asks for
        // the rest, because the RTO document is still rejected.
        assertEquals("Details updated. Please update the remaining rejected details", alertText());
        assertEquals("https", RigTests.server.store().lastRequest("/rig/updateRejField").scheme);
        assertEquals("Ashwini", rig(RTO).get("appl_fname"));
        assertEquals("0", rig(RTO).get("form_status"));

        updateDocumentDetails d = Robolectric.buildActivity(updateDocumentDetails.class, tab(host, "3")).setup().get();
        // The document tab shows the stored RTO document name and keeps the submit button disabled
        // in this correction flow.
        assertEquals("rig_rto_doc.pdf", ((EditText) d.findViewById(R.id.rigcertificate_path)).getText().toString());
        assertFalse(d.findViewById(R.id.btnsaveupload2).isEnabled());
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rto-renewed.pdf");
        // A small file with a PDF header is written to the cache and handed to the browse button's
        // picker through RegisterRigTest.pick.
        Files.write(pdf.toPath(), "%PDF-1.4 rto".getBytes());
        RegisterRigTest.pick(d, R.id.button_rigcertificate, pdf);
        d.findViewById(R.id.button_rigcertificate_upload).performClick();
        awaitRequest("/rig/updateRejDoc", 1);
        // With the last rejected item replaced, the server records the new file name and moves
        // form_status to "1", sending the application for approval again.
        assertEquals("All rejected details are updated and the application is sent for approval again", alertText());
        assertEquals("rto-renewed.pdf", rig(RTO).get("rig_rto_doc"));
        assertEquals("1", rig(RTO).get("form_status"));
    }

    @Test
    public void firmPhoneIsShownAndKeptWhenRejectedFieldsAreSaved() throws Exception {
        RigTests.signIn();
        RigTests.addRig(RTO, "0", "first", "{\"ApplicantDetail\":{\"ApplicantFrmReg\":\"true\",\"ApplicantOpertnArea\":\"true\","
                + "\"ApplicantIsMH\":\"true\",\"ApplicantAdhar\":\"true\",\"ApplicantFrmAdd\":\"true\",\"ApplicantName\":\"true\","
                + "\"ApplicantFrmPhMobEm\":\"false\",\"ApplicantFulAdd\":\"true\",\"status\":\"false\"},\"DrillDetail\":{"
                + "\"DrillDetailType\":\"true\",\"status\":\"true\"}}");
        // firm_phone is set directly on the server row before the tab loads. This tests both that
        // the form shows it and that saving other fields keeps it.
        rig(RTO).put("firm_phone", "020-25501234");
        Intent tab = rejectedTab("1");
        update_applicant_details a = Robolectric.buildActivity(update_applicant_details.class, tab).setup().get();
        awaitRequest("/rig/getRegRIGInfo", 1);
        await(() -> ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem() != null
                && ((Spinner) a.findViewById(R.id.fspnVillage)).getSelectedItem() != null);
        // flandline shows the stored phone; the test then changes only the title and the firm
        // email.
        assertEquals("020-25501234", ((EditText) a.findViewById(R.id.flandline)).getText().toString());
        ((Spinner) a.findViewById(R.id.spntitle)).setSelection(2);
        ((EditText) a.findViewById(R.id.femail)).setText("firm@mail.example");
        a.findViewById(R.id.btnsaveapplicant).performClick();
        awaitRequest("/rig/updateRejField", 1);
        assertEquals("firm@mail.example", rig(RTO).get("firm_email"));
        // firm_email takes the typed value while the phone survives the save unchanged.
        assertEquals("020-25501234", rig(RTO).get("firm_phone"));
    }

    @Test
    public void rejectedContactsAndFullAddressAreBothOpenForCorrection() throws Exception {
        RigTests.signIn();
        RigTests.addRig(RTO, "0", "first", "{\"ApplicantDetail\":{\"ApplicantFrmReg\":\"true\",\"ApplicantOpertnArea\":\"true\","
                + "\"ApplicantIsMH\":\"true\",\"ApplicantAdhar\":\"true\",\"ApplicantFrmAdd\":\"true\",\"ApplicantName\":\"true\","
                + "\"ApplicantFrmPhMobEm\":\"false\",\"ApplicantFulAdd\":\"false\",\"status\":\"false\"},\"DrillDetail\":{"
                + "\"DrillDetailType\":\"true\",\"status\":\"true\"}}");
        Intent tab = rejectedTab("1");
        update_applicant_details a = Robolectric.buildActivity(update_applicant_details.class, tab).setup().get();
        awaitRequest("/rig/getRegRIGInfo", 1);
        // With both ApplicantFrmPhMobEm and ApplicantFulAdd "false", the contact field, the
        // address field and the village spinner must all be enabled together.
        assertTrue(a.findViewById(R.id.femail).isEnabled());
        assertTrue(a.findViewById(R.id.faddress).isEnabled());
        assertTrue(a.findViewById(R.id.spnVillage).isEnabled());
    }

    @Test
    public void rejectedRigDescriptionIsCorrectedWithTypedTextAndTheLocalRigKeepsItsSid() throws Exception {
        RigTests.signIn();
        // Only DrillDetailRigDesc is "false", so the description spinner is the single field to
        // correct.
        RigTests.addRig(RTO, "0", "first", "{\"DrillDetail\":{\"DrillDetailType\":\"true\",\"DrillDetailCFM\":\"true\","
                + "\"DrillDetailRotryDth\":\"true\",\"DrillDetailRtoNo\":\"true\",\"DrillDetailPSI\":\"true\","
                + "\"DrillDetailRigDesc\":\"false\",\"status\":\"false\"}}");
        // The device already holds RTO with description BEC and sid SID-1 in RIGMAPPEDMASTER.
        DBHelper db = mapRig("BEC");
        Intent tab = rejectedTab("2");
        updaterigdetails r = Robolectric.buildActivity(updaterigdetails.class, tab).setup().get();
        awaitRequest("/rig/getRegRIGInfo", 1);
        Spinner description = r.findViewById(R.id.spndescription);
        assertTrue(description.isEnabled());
        // The last spinner entry is the one that takes typed text in editothdescription.
        description.setSelection(description.getCount() - 1);
        ((EditText) r.findViewById(R.id.editothdescription)).setText("Hydraulic");
        r.findViewById(R.id.btnsaverigdetails).performClick();
        awaitRequest("/rig/updateRejField", 1);
        // The typed text, not a spinner label, is sent and stored on the server. Locally the
        // mapped row's description is replaced while its sid stays SID-1.
        assertEquals("Hydraulic", rig(RTO).get("rig_drilling"));
        assertEquals("https", RigTests.server.store().lastRequest("/rig/updateRejField").scheme);
        assertEquals("Hydraulic", db.getarrayvaluefromVehical("description", RTO, "RIGMAPPEDMASTER").get(0));
        assertEquals("SID-1", db.getarrayvaluefromVehical("sid", RTO, "RIGMAPPEDMASTER").get(0));
    }

    @Test
    public void rejectedApplicantFieldsSavedTwiceKeepTheLocalRigSid() throws Exception {
        RigTests.signIn();
        RigTests.addRig(RTO, "0", "first", "{\"ApplicantDetail\":{\"ApplicantFrmReg\":\"true\",\"ApplicantOpertnArea\":\"true\","
                + "\"ApplicantIsMH\":\"true\",\"ApplicantAdhar\":\"true\",\"ApplicantFrmAdd\":\"true\",\"ApplicantName\":\"false\","
                + "\"ApplicantFrmPhMobEm\":\"true\",\"ApplicantFulAdd\":\"true\",\"status\":\"false\"},"
                + "\"DocumentDetail\":{\"rig_rto_doc\":\"false\",\"status\":\"false\"}}");
        // The rig is stored locally without a description; only its sid is checked here.
        DBHelper db = mapRig(null);
        Intent tab = rejectedTab("1");
        update_applicant_details a = Robolectric.buildActivity(update_applicant_details.class, tab).setup().get();
        awaitRequest("/rig/getRegRIGInfo", 1);
        await(() -> ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem() != null
                && ((Spinner) a.findViewById(R.id.fspnVillage)).getSelectedItem() != null);
        ((Spinner) a.findViewById(R.id.spntitle)).setSelection(2);
        ((EditText) a.findViewById(R.id.fname)).setText("Ashwini");
        a.findViewById(R.id.btnsaveapplicant).performClick();
        awaitRequest("/rig/updateRejField", 1);
        // The first save's alert is answered before the name is edited and saved again.
        RigTests.press(RigTests.alert());
        ((EditText) a.findViewById(R.id.fname)).setText("Ashwinee");
        a.findViewById(R.id.btnsaveapplicant).performClick();
        // This is the second /rig/updateRejField request. The document is still rejected, so the
        // same partial message appears, and the local sid survives both saves.
        awaitRequest("/rig/updateRejField", 2);
        assertEquals("Details updated. Please update the remaining rejected details", alertText());
        assertEquals("SID-1", db.getarrayvaluefromVehical("sid", RTO, "RIGMAPPEDMASTER").get(0));
    }

    /** The tab intent UpdateRigActivity builds for the rejected rig RTO. */
    private static Intent rejectedTab(String flag) {
        // Holds the same extras as tab(host, ...), but takes them from the server row and the
        // signed-in user, so tests can start a tab without going through the dashboard.
        return new Intent().putExtra("strRigNo", RTO).putExtra("ID", stubserver.RigRoutes.encId(rig(RTO)))
                .putExtra("mobile", RigTests.user.mobile).putExtra("flag", flag).putExtra("formStatus", "0").putExtra("actionStatus", "first");
    }

    /** The device's record of rig RTO with sid SID-1, as registration left it. */
    private static DBHelper mapRig(String description) {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        DataModel mapped = new DataModel();
        mapped.setVehicalNo(RTO);
        mapped.setSID("SID-1");
        mapped.setDescription(description);
        // The row is written to RIGMAPPEDMASTER, which the tests read back by vehicle number.
        db.AddRIGMappedData(mapped);
        return db;
    }

    /** The intent UpdateRigActivity.setTabs builds for a tab. */
    private static Intent tab(Intent host, String flag) {
        // Each extra is copied from the host intent; the mobile number is read from the host's
        // "Mobile" key and put under "mobile".
        return new Intent().putExtra("strRigNo", host.getStringExtra("strRigNo")).putExtra("ID", host.getStringExtra("ID"))
                .putExtra("mobile", host.getStringExtra("Mobile")).putExtra("flag", flag)
                .putExtra("formStatus", host.getStringExtra("formStatus")).putExtra("actionStatus", host.getStringExtra("actionStatus"));
    }
}
