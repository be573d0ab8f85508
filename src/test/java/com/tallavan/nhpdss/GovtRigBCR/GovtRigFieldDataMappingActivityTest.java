/*
 * Robolectric tests drive the geotag screen as a user would. geotagScreen() opens the download
 * screen from the dashboard, downloads the Haveli taluka, goes back and opens the geotag screen.
 * Each test selects spinners, sets a location fix, takes photos and presses send or save, then
 * checks the dialog messages, the StubServer store and the local DBHelper tables. settle() follows
 * each step whose result is checked afterwards.
 */
package com.tallavan.nhpdss.GovtRigBCR;

import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.GOVT_RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.fixAt;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.next;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.okLastDialog;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.activity.DynamicCameraActivity;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Job 3: geotag a government rig's borewell, from the dashboard, and send it. */
@RunWith(RobolectricTestRunner.class)
public class GovtRigFieldDataMappingActivityTest {

    /** The office user downloads the masters, then opens the geotag screen from the dashboard. */
    static GovtRigFieldDataMappingActivity geotagScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so it is shown as after a
        // real launch.
        GovtRigFieldDashboardActivity dashboard = Robolectric.buildActivity(GovtRigFieldDashboardActivity.class).setup().get();
        GovtRigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, GovtRigFieldDownloadActivity.class);
        settle();
        select(download.findViewById(R.id.sp_taluka), "Haveli");
        download.findViewById(R.id.btn_download).performClick();
        // settle() lets the download finish before leaving, so the village spinner on the geotag
        // screen has downloaded data.
        settle();
        // Back on the dashboard, which clickThrough returns, the geotag card opens the screen
        // under test.
        dashboard = clickThrough(download, R.id.btnBACK, GovtRigFieldDashboardActivity.class);
        return clickThrough(dashboard, R.id.bankcardId2RigFieldDataMappingActivity, GovtRigFieldDataMappingActivity.class);
    }

    @Test
    public void geotagsTheBorewellWithTwoPhotosAndSendsItWithItsImages() throws Exception {
        // The stub server returned here is the one whose store is checked after sending.
        StubServer server = loggedIn(true);
        GovtRigFieldDataMappingActivity geotag = geotagScreen();
        select(geotag.findViewById(R.id.spnRigNo), GOVT_RIG);
        select(geotag.findViewById(R.id.spnwelltype), "Borewell");
        select(geotag.findViewById(R.id.spnVillage), "Wagholi");
        // The fix is set before btnGPS is pressed, so the screen has this location when the button
        // is handled.
        fixAt(18.58, 73.98, 6f);
        geotag.findViewById(R.id.btnGPS).performClick();
        takePhoto(geotag, 1);
        takePhoto(geotag, 2);

        geotag.findViewById(R.id.btnSend).performClick();
        settle();
        // The dialogs come in order: the record's message first, and the image message only after
        // that dialog is OKed and the looper settles.
        assertEquals("Geotag saved successfully", lastDialogMessage());
        okLastDialog();
        settle();
        assertEquals("Images uploaded sucessfully", lastDialogMessage());
        okLastDialog();

        // Exactly one record of kind geotag reached the server, carrying the chosen rig and
        // village.
        List<Map<String, Object>> sent = server.store().find("rigFieldDiaries", "kind", "geotag");
        assertEquals(1, sent.size());
        assertEquals(GOVT_RIG, sent.get(0).get("rig_rto"));
        assertEquals("Wagholi", sent.get(0).get("village"));
        // Two photos were taken, yet the server holds one row in rigFieldImages.
        assertEquals(1, server.store().rows("rigFieldImages").size());
        DBHelper db = new DBHelper(geotag);
        // Locally, the record no longer appears under status "0" and appears once under "1", so it
        // was marked after the upload.
        assertEquals(List.of(), db.getUnsendFileRigFieldData(GOVT_RIG, "0"));
        assertEquals(1, db.getUnsendFileRigFieldData(GOVT_RIG, "1").size());
    }

    @Test
    public void refusesToSendWithoutTheWellTypeOrBothPhotos() throws Exception {
        StubServer server = loggedIn(true);
        GovtRigFieldDataMappingActivity geotag = geotagScreen();
        select(geotag.findViewById(R.id.spnRigNo), GOVT_RIG);
        fixAt(18.58, 73.98, 6f);
        geotag.findViewById(R.id.btnGPS).performClick();
        geotag.findViewById(R.id.btnSend).performClick();
        // Neither well type nor village is chosen, and no photo exists yet, so the field check
        // refuses first.
        assertEquals("Please fill all * the details", lastDialogMessage());

        select(geotag.findViewById(R.id.spnwelltype), "Borewell");
        takePhoto(geotag, 1);
        geotag.findViewById(R.id.btnSend).performClick();
        // With the well type set but one photo, the message changes, which shows that the field
        // check passes before the photo check fails.
        assertEquals("Please get location's and rig's photoes.", lastDialogMessage());
        settle();
        // After settling, no record reached the server from either refused attempt.
        assertEquals(List.of(), server.store().rows("rigFieldDiaries"));
    }

    /** Putting the rig back to "Select Rig No" unsets it, so the record is not saved under the rig chosen before. */
    @Test
    public void refusesToSaveAfterTheRigIsUnselected() throws Exception {
        loggedIn(true);
        GovtRigFieldDataMappingActivity geotag = geotagScreen();
        select(geotag.findViewById(R.id.spnRigNo), GOVT_RIG);
        select(geotag.findViewById(R.id.spnwelltype), "Borewell");
        fixAt(18.58, 73.98, 6f);
        geotag.findViewById(R.id.btnGPS).performClick();
        takePhoto(geotag, 1);
        takePhoto(geotag, 2);
        // The rig is set back to the placeholder after every other field and both photos are in
        // place, so only the rig is missing.
        select(geotag.findViewById(R.id.spnRigNo), "Select Rig No");
        geotag.findViewById(R.id.btnSave).performClick();
        assertEquals("Please fill all * the details", lastDialogMessage());
        // Nothing was stored locally under the rig chosen before.
        assertEquals(List.of(), new DBHelper(geotag).getUnsendFileRigFieldData(GOVT_RIG, "0"));
    }

    /** A photo the camera screen could not write (its folder cannot be made) is not handed back as taken. */
    @Test
    public void aPhotoThatCouldNotBeWrittenIsNotReturned() throws Exception {
        File folder = Config.rigFieldData;
        // The new folder lies under a regular file, so no directory can be created there and
        // writing the photo fails.
        Config.rigFieldData = new File(File.createTempFile("rigfield", ".txt"), "data");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicCameraActivity.class)
                    .putExtra("uid", GOVT_RIG).putExtra("mappingType", "RIGFIELDMAP/TALLAVAN");
            DynamicCameraActivity camera = Robolectric.buildActivity(DynamicCameraActivity.class, intent).setup().get();
            camera.findViewById(R.id.captureButton).performClick();
            // Running the main looper lets the capture finish and set the activity result before
            // it is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        } finally {
            // The original folder is restored even if an assertion fails, so later tests use the
            // normal location.
            Config.rigFieldData = folder;
        }
    }
}
