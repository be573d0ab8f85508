/*
 * Drives the screen that records a replacement well, using wells already downloaded into the local
 * database. openWagholi goes from the dashboard map card to the open update form for Wagholi's
 * well. replaceWell builds on it by filling in a water level and a remark, taking a photo and
 * saving. Other test classes reuse replaceWell to get a saved, unsent replacement. The three tests
 * check the saved file and photo, that the next save does not reuse this photo, and that a missing
 * water level is refused.
 */
package com.tallavan.nhpdss.UPDWELL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.cameraDevice;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.clickThrough;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.downloadedWells;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.gpsFix;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** Job 5: replace a downloaded well, with the new water level and a photo. */
@RunWith(RobolectricTestRunner.class)
public class UpdationMapsActivityTest {

    /** From the dashboard to the map, village Wagholi, update form open with the device's location. */
    static UpdationMapsActivity openWagholi(StubServer server) throws Exception {
        // Seeds the local database with wells for this district code, so the village and well
        // spinners have entries.
        downloadedWells(server, "4201", true);
        // A camera and a GPS fix are set up before the activity starts, so photo capture and
        // location lookups have something to return.
        cameraDevice();
        gpsFix(18.5793, 73.987, 5f);
        UpdattionDashboardActivity dashboard = Robolectric.buildActivity(UpdattionDashboardActivity.class).setup().get();
        UpdationMapsActivity maps = clickThrough(dashboard, R.id.bankcardId2, UpdationMapsActivity.class);
        settle();
        ((Spinner) maps.findViewById(R.id.sp_village)).setSelection(1);
        settle();
        assertEquals("OBW521001", ((Spinner) maps.findViewById(R.id.sp_replacewellid)).getSelectedItem());
        // The update button first asks for confirmation; pressing the positive button opens the
        // form, and settle lets the location arrive.
        maps.findViewById(R.id.btn_updatewell).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return maps;
    }

    /** Job 5 as a user does it: new water level 4.1, a remark, photo, save. */
    static UpdationMapsActivity replaceWell(StubServer server) throws Exception {
        UpdationMapsActivity maps = openWagholi(server);
        ((EditText) maps.findViewById(R.id.replaceetswl)).setText("4.1");
        ((EditText) maps.findViewById(R.id.replaceetRemark)).setText("Old well silted up");
        // Capture starts the camera intent, and takePhoto feeds a picture back as that intent's
        // result.
        maps.findViewById(R.id.btnCapturePicture).performClick();
        takePhoto(maps);
        // Saving is checked straight after the click with no settle, so the success dialog appears
        // synchronously.
        maps.findViewById(R.id.btn_savewell).performClick();
        return maps;
    }

    @Test
    public void savesTheReplacementWithItsPhoto() throws Exception {
        Activity maps = replaceWell(serverAndLoggedInUser());
        assertEquals("Data Updated Successfully", lastDialogMessage());

        DBHelper db = new DBHelper(maps);
        // The "0" flag lists unsent files; after an upload the same file is listed under "1"
        // instead.
        List<String> files = db.getUnsendFileUpdwell("Pune", "0");
        assertEquals(1, files.size());
        // The file name maps to the photo's base name; the photo exists both as a JPEG in the
        // asset folder and as an encoded string in the database.
        String photo = db.geReplaceimageName(files.get(0));
        assertTrue(new File(Config.nhpupdatewellassetfolder, photo + ".jpg").isFile());
        assertTrue(db.getImage3String(photo, "Replace").length() > 100);
    }

    @Test
    public void theNextReplacementDoesNotTakeThisOnesPhoto() throws Exception {
        UpdationMapsActivity maps = replaceWell(serverAndLoggedInUser());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Lohegaon's well next, saved without a photo of its own.
        Spinner village = maps.findViewById(R.id.sp_village);
        village.setSelection(((ArrayAdapter<String>) village.getAdapter()).getPosition("Lohegaon"));
        settle();
        assertEquals("OBW521002", ((Spinner) maps.findViewById(R.id.sp_replacewellid)).getSelectedItem());
        ((EditText) maps.findViewById(R.id.replaceetswl)).setText("7.3");
        maps.findViewById(R.id.btn_savewell).performClick();
        // No photo was taken for this well, so the save must fail; if the previous photo were
        // reused, a second unsent file would appear.
        assertEquals("Please fill details.", lastDialogMessage());
        assertEquals(1, new DBHelper(maps).getUnsendFileUpdwell("Pune", "0").size());
    }

    @Test
    public void aReplacementNeedsAWaterLevel() throws Exception {
        UpdationMapsActivity maps = openWagholi(serverAndLoggedInUser());
        maps.findViewById(R.id.btn_savewell).performClick();
        assertEquals("Please fill details.", lastDialogMessage());
        // Without a water level nothing is stored, so the unsent list stays empty.
        assertTrue(new DBHelper(maps).getUnsendFileUpdwell("Pune", "0").isEmpty());
    }
}
