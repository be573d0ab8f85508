/*
 * Walks a new rig registration against the stub server. The dashboard popup takes the vehicle
 * number in four parts and calls /rig/registerRIG. The OTP screen then confirms it and opens
 * AddNewRigActivity with the draft's encoded id. Each tab (applicant, drilling rig, documents) is
 * started directly with the intent tab() builds. A tab test first submits an incomplete form and
 * expects the validation alert, then fills it and checks the https request, the server's rig row
 * and, where relevant, the device's rows and the next tab's flag. Helpers fill forms, write sized
 * files and answer file pickers; pick is shared with CorrectRejectedRigTest.
 */
package com.tallavan.nhpdss.RigRegistration;

import static com.tallavan.nhpdss.RigRegistration.RigTests.alert;
import static com.tallavan.nhpdss.RigRegistration.RigTests.alertText;
import static com.tallavan.nhpdss.RigRegistration.RigTests.await;
import static com.tallavan.nhpdss.RigRegistration.RigTests.awaitRequest;
import static com.tallavan.nhpdss.RigRegistration.RigTests.lastBody;
import static com.tallavan.nhpdss.RigRegistration.RigTests.press;
import static com.tallavan.nhpdss.RigRegistration.RigTests.requests;
import static com.tallavan.nhpdss.RigRegistration.RigTests.rig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.login.OTPNActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.RigRoutes;

/** Job 2: a new rig, from the dashboard's vehicle-number popup through the OTP to the three tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterRigTest {
    /**
     * The popup parts MH, 12, AB and 1234 join into this number, as the registerRIG body check
     * shows.
     */
    static final String RTO = "MH12AB1234";

    @Test
    public void vehicleNumberAndOtpOpenTheNewRigTabs() throws Exception {
        RigTests.signIn();
        RigDashBoardActivity dash = Robolectric.buildActivity(RigDashBoardActivity.class).setup().get();
        awaitRequest("/rig/getUserRigs", 1);
        // The dashboard's first alert is dismissed so that later alert() calls see the popup's
        // dialogs.
        alert().dismiss();

        // Nothing typed: no request.
        AlertDialog popup = openVehiclePopup(dash);
        press(popup);
        assertEquals("Please enter vehical details", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("/rig/registerRIG"));

        popup = openVehiclePopup(dash);
        ((EditText) popup.findViewById(R.id.etMH)).setText("MH");
        ((EditText) popup.findViewById(R.id.etnum1)).setText("12");
        ((EditText) popup.findViewById(R.id.etnum2)).setText("AB");
        ((EditText) popup.findViewById(R.id.etnum3)).setText("1234");
        press(popup);
        awaitRequest("/rig/registerRIG", 1);
        // The four typed parts are sent joined as rigrto.
        assertEquals(RTO, lastBody("/rig/registerRIG").getString("rigrto"));
        // The server answers with the OTP-sent alert. Pressing it starts OTPNActivity, and that
        // intent is reused to build the OTP screen.
        assertEquals("OTP sent to 9800000001", alertText());
        press(alert());
        Intent toOtp = shadowOf(dash).getNextStartedActivity();
        assertEquals(OTPNActivity.class.getName(), toOtp.getComponent().getClassName());

        OTPNActivity otp = Robolectric.buildActivity(OTPNActivity.class, toOtp).setup().get();
        ((EditText) otp.findViewById(R.id.txt_otp)).setText("12");
        // A two-digit entry gets the enter-OTP alert.
        otp.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Please enter OTP.", alertText());
        alert().dismiss();
        otp.findViewById(R.id.btn_resend).performClick();
        // Resend calls /otp/resendOTP, after which lastOtp returns the code the server issued for
        // this mobile.
        awaitRequest("/otp/resendOTP", 1);
        assertTrue(alertText().endsWith("Please enter received otp"));
        alert().dismiss();

        ((EditText) otp.findViewById(R.id.txt_otp)).setText(RigTests.server.lastOtp("9800000001"));
        // Confirming with that code sends the second registerRIG request and starts the tabs host.
        otp.findViewById(R.id.btn_confirm).performClick();
        awaitRequest("/rig/registerRIG", 2);
        assertEquals("https", RigTests.server.store().lastRequest("/rig/registerRIG").scheme);
        Intent toTabs = shadowOf(otp).getNextStartedActivity();
        assertEquals(AddNewRigActivity.class.getName(), toTabs.getComponent().getClassName());
        Map<String, Object> draft = rig(RTO);
        // The draft row has form_status D. The tabs intent carries its encoded id and flag 1 for
        // the applicant tab, and one sid is stored locally in mst_riguser.
        assertEquals("D", draft.get("form_status"));
        assertEquals(RigRoutes.encId(draft), toTabs.getStringExtra("ID"));
        assertEquals("1", toTabs.getStringExtra("flag"));
        assertEquals(1, new DBHelper(otp).getarrayvalueMapping("sid", "mst_riguser").size());
    }

    @Test
    public void applicantDetailsLoadTheLocationsAndSaveTheDraft() throws Exception {
        RigTests.signIn();
        // Returns the id that the tab intent carries for the draft rig RTO.
        String id = RigTests.draft(RTO);
        applicant_details a = Robolectric.buildActivity(applicant_details.class, tab(id, "1")).setup().get();
        await(() -> ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem() != null
                && ((Spinner) a.findViewById(R.id.fspnVillage)).getSelectedItem() != null);

        a.findViewById(R.id.btnsaveapplicant).performClick();
        // An empty form fails validation and shows the fill-all alert.
        assertEquals("Please fill all * the details", alertText());
        alert().dismiss();

        fillApplicant(a);
        // fillApplicant leaves out the Aadhaar number, so it is typed here.
        text(a, R.id.adharno, "123412341234");
        a.findViewById(R.id.btnsaveapplicant).performClick();
        awaitRequest("/rig/updateApplcntDtl", 1);
        assertEquals("Applicant Details Saved Successfully!", alertText());
        assertEquals("https", RigTests.server.store().lastRequest("/rig/updateApplcntDtl").scheme);
        JSONObject sent = lastBody("/rig/updateApplcntDtl");
        // The village is whatever the location load selected. It is compared with the request
        // body's vill and the server row's appl_vill, and the firm name must also appear in the
        // device's row for SID-1.
        String village = ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem().toString();
        assertEquals(village, sent.getString("vill"));
        assertEquals(village, rig(RTO).get("appl_vill"));
        assertEquals("Patil Borewells", rig(RTO).get("firm_name"));
        assertEquals("Yes", rig(RTO).get("is_appl_mh"));
        assertEquals("Patil Borewells", new DBHelper(a).getarrayvalueMapping("firmname", "SID-1", "RIGMAPPEDMASTER").get(0));

        // Next starts AddNewRigActivity with flag 2, the drilling rig tab.
        a.findViewById(R.id.btnnext).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddNewRigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("flag"));
    }

    @Test
    public void storedApplicantDetailsShowTheirOwnFirstName() throws Exception {
        RigTests.signIn();
        String id = RigTests.draft(RTO);
        // Two applicants' details stored on the device; this tab is SID-1's.
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // SID-0's row is stored before SID-1's. A first-row lookup would show the other
        // applicant's name, so the check proves the tab reads its own SID's row.
        DataModel other = new DataModel();
        other.setSID("SID-0");
        other.setFname("Ravi");
        db.AddRIGMappedData(other);
        DataModel own = new DataModel();
        own.setSID("SID-1");
        own.setFname("Asha");
        // The own row also carries applicant and firm locations before the tab starts, so the
        // village spinner has a selection to wait for.
        own.setIsmahaapplicant("Yes");
        own.setState("Maharashtra");
        own.setFirmstate("Maharashtra");
        own.setDistrictname("Pune");
        own.setFirmdistrict("Pune");
        own.setTalukaname("Haveli");
        own.setFirmtalukaname("Haveli");
        own.setVillagename("Wagholi");
        own.setFirmVillage("Wagholi");
        db.AddRIGMappedData(own);
        applicant_details a = Robolectric.buildActivity(applicant_details.class, tab(id, "1")).setup().get();
        await(() -> ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem() != null);
        assertEquals("Asha", ((EditText) a.findViewById(R.id.fname)).getText().toString());
    }

    @Test
    public void drillingRigDetailsAreSaved() throws Exception {
        RigTests.signIn();
        String id = RigTests.draft(RTO);
        rigdetails r = Robolectric.buildActivity(rigdetails.class, tab(id, "2")).setup().get();
        await(() -> true);
        r.findViewById(R.id.btnsaverigdetails).performClick();
        assertEquals("Please fill all * the details", alertText());
        alert().dismiss();

        ((Spinner) r.findViewById(R.id.spndescription)).setSelection(1);
        ((CheckBox) r.findViewById(R.id.checkboxdth)).setChecked(true);
        text(r, R.id.edittextdth, "150");
        text(r, R.id.editcomprecapacity, "300");
        text(r, R.id.editfreeairdelivery, "900");
        await(() -> true);
        r.findViewById(R.id.btnsaverigdetails).performClick();
        awaitRequest("/rig/updateRIGDrilng", 1);
        assertEquals("Drilling rig details saved successfully", alertText());
        assertEquals("https", RigTests.server.store().lastRequest("/rig/updateRIGDrilng").scheme);
        // Spinner entry 1 is sent as BEC. Ticking DTH with 150 gives rig_rotary DTH and diameter
        // DTH~150, the type and size joined by a tilde, and the capacity 300 goes to rig_presspsi.
        assertEquals("BEC", rig(RTO).get("rig_drilling"));
        assertEquals("DTH", rig(RTO).get("rig_rotary"));
        assertEquals("DTH~150", rig(RTO).get("diameter"));
        assertEquals("300", rig(RTO).get("rig_presspsi"));

        // Next starts the documents tab, flag 3.
        r.findViewById(R.id.btnnext).performClick();
        assertEquals("3", shadowOf(r).getNextStartedActivity().getStringExtra("flag"));
    }

    @Test
    public void documentsAreUploadedAndTheRigIsSentForApproval() throws Exception {
        RigTests.signIn();
        String id = RigTests.draft(RTO);
        RigTests.details(id, RTO);
        DocumentDetails d = Robolectric.buildActivity(DocumentDetails.class, tab(id, "3")).setup().get();

        // Upload before any file is browsed is refused with the select-first alert.
        d.findViewById(R.id.button_browse_upload_incometax).performClick();
        assertEquals("Please select the Income Tax Return first", alertText());
        // A file one byte over MAX_SIZE is rejected when picked.
        pick(d, R.id.button_browse_incometax, file("big.pdf", DocumentDetails.MAX_SIZE + 1));
        assertEquals("File size should be less than 1 MB", alertText());
        // Submitting with no documents still sends /rig/confirmRigReg, which answers that all
        // documents are needed and leaves the draft at D.
        d.findViewById(R.id.btnsaveupload2).performClick();
        awaitRequest("/rig/confirmRigReg", 1);
        assertTrue(alertText().startsWith("Please upload all documents"));
        assertEquals("D", rig(RTO).get("form_status"));

        // VIEWS[i] pairs the browse and upload buttons of document i, and DOCCAT[i] names the
        // file. Each upload is one more /rig/uploadRIGDoc request, so the count awaited is i + 1.
        for (int i = 0; i < 10; i++) {
            pick(d, DocumentDetails.VIEWS[i][0], file(DocumentDetails.DOCCAT[i] + ".pdf", 100));
            d.findViewById(DocumentDetails.VIEWS[i][1]).performClick();
            awaitRequest("/rig/uploadRIGDoc", i + 1);
            assertEquals("Document uploaded successfully", alertText());
        }
        // Each category's file name lands in the rig row, and the store holds ten rigdocs rows.
        assertEquals("rig_rto_doc.pdf", rig(RTO).get("rig_rto_doc"));
        assertEquals(10, RigTests.server.store().rows("rigdocs").size());

        // With all ten documents uploaded, the second confirm moves form_status to "1", and
        // pressing its alert goes back to the dashboard.
        d.findViewById(R.id.btnsaveupload2).performClick();
        awaitRequest("/rig/confirmRigReg", 2);
        assertEquals("Rig registration submitted for approval", alertText());
        assertEquals("1", rig(RTO).get("form_status"));
        press(alert());
        assertEquals(RigDashBoardActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog openVehiclePopup(RigDashBoardActivity dash) {
        // The new-rig button first shows an alert that must be pressed. The alert shown after it
        // is the popup with the four number fields.
        dash.findViewById(R.id.btnnewRigRegister).performClick();
        press(alert());
        return (AlertDialog) alert();
    }

    /**
     * The intent AddNewRigActivity builds for its tab. Robolectric's TabHost keeps tab specs without
     * indicator views, so the host itself can't run here; each tab is started with that intent.
     */
    private static Intent tab(String id, String flag) {
        // The tabs read strRigNo, ID, SID, Mobile and flag from these extras; flag 1, 2 or 3
        // selects the applicant, drilling or documents tab.
        return new Intent().putExtra("strRigNo", RTO).putExtra("ID", id).putExtra("SID", "SID-1")
                .putExtra("Mobile", "9800000001").putExtra("flag", flag);
    }

    /** Fills the applicant form's required fields but the Aadhaar number. */
    private static void fillApplicant(Activity a) {
        ((Spinner) a.findViewById(R.id.spntitle)).setSelection(1);
        text(a, R.id.fname, "Asha");
        text(a, R.id.mname, "R");
        text(a, R.id.lname, "Patil");
        text(a, R.id.faddress, "Shivajinagar");
        text(a, R.id.pincode, "411001");
        text(a, R.id.email, "asha@mail.example");
        ((RadioButton) a.findViewById(R.id.btnyes)).setChecked(true);
        text(a, R.id.firmname, "Patil Borewells");
        text(a, R.id.firmgumasta, "GUM-1");
        text(a, R.id.firaddress, "Shivajinagar");
        text(a, R.id.fpincode, "411001");
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static File file(String name, int size) throws Exception {
        // Writes size zero bytes, so the picked file is exactly that long: 100 bytes passes the
        // size check, while MAX_SIZE + 1 does not.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /** Browses with the button and answers the picker with the file. */
    static void pick(Activity a, int button, File f) {
        a.findViewById(button).performClick();
        // The browse click must have started an activity for result; its result carries the file's
        // Uri. The loop afterwards drains any activities started while handling the result, so
        // later getNextStartedActivity calls in the test start from an empty queue.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(asked);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    @Test
    public void failedApplicantSaveReleasesTheScreen() throws Exception {
        RigTests.signIn();
        String id = RigTests.draft(RTO);
        applicant_details a = Robolectric.buildActivity(applicant_details.class, tab(id, "1")).setup().get();
        await(() -> ((Spinner) a.findViewById(R.id.spnVillage)).getSelectedItem() != null
                && ((Spinner) a.findViewById(R.id.fspnVillage)).getSelectedItem() != null);
        fillApplicant(a);
        // The server fails the save (HTTP 500): its row of the rig can't be written.
        java.util.List<Map<String, Object>> rigs = RigTests.server.store().rows("rigs");
        // The row is replaced in place at its own index, so lookups of RTO still find it, but any
        // update of it fails.
        rigs.set(rigs.indexOf(rig(RTO)), java.util.Collections.unmodifiableMap(rig(RTO)));
        a.findViewById(R.id.btnsaveapplicant).performClick();
        awaitRequest("/rig/updateApplcntDtl", 1);
        // After the failed save, no progress dialog may still be showing; dialogs of any other
        // kind pass. The network error alert follows.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof android.app.ProgressDialog) || !d.isShowing());
        }
        assertEquals("Network Error Please try Again.", alertText());
    }

    @Test
    public void anOtherRigDescriptionSendsTheTypedText() throws Exception {
        RigTests.signIn();
        String id = RigTests.draft(RTO);
        rigdetails r = Robolectric.buildActivity(rigdetails.class, tab(id, "2")).setup().get();
        Spinner description = r.findViewById(R.id.spndescription);
        // The last description entry shows othdescriptionlayout, and the test waits for it before
        // typing.
        description.setSelection(description.getCount() - 1);
        await(() -> r.findViewById(R.id.othdescriptionlayout).isShown());
        text(r, R.id.editothdescription, "Hydraulic");
        ((CheckBox) r.findViewById(R.id.checkboxdth)).setChecked(true);
        text(r, R.id.edittextdth, "150");
        text(r, R.id.editcomprecapacity, "300");
        text(r, R.id.editfreeairdelivery, "900");
        r.findViewById(R.id.btnsaverigdetails).performClick();
        awaitRequest("/rig/updateRIGDrilng", 1);
        // The typed text, not the spinner's label, becomes rig_drilling.
        assertEquals("Hydraulic", rig(RTO).get("rig_drilling"));
    }
}
