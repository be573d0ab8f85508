/*
 * Exercises the SWL map screen through the SwlTestSupport steps. Wells of taluka 4201 are put into
 * the local database, a GPS fix and a camera are faked, and a visit records a water level, a bact
 * sample and a chem sample, each with a photo taken on Camera2Activity. The tests check what the
 * save writes to the database and the photo folders, that a second save does not reuse the first
 * visit's SWL photo, and that the next well's samples get new ids. They also check the refusals
 * when the location is missing or too coarse, or the form is incomplete.
 */
package com.tallavan.nhpdss.NHPSWL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.gpsFix;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.mapOf;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.openWagholi;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.recordAtTheWellShown;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.recordVisit;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.camera2.Camera2Activity;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** Job 2: record a water level and take bact and chem samples at a downloaded well, photos through the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * The server is set fresh before each test, so every test starts from a reset store and a new
     * local database.
     */
    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = serverAndLoggedInUser();
    }

    @Test
    public void savesTheWaterLevelAndBothSamplesWithTheirPhotos() throws Exception {
        MapsActivity maps = recordVisit(server);
        GoogleMap map = mapOf(maps, R.id.map);
        // The map shows the well as a marker titled with its UID, plus one circle, and the
        // obwellid field shows the same id.
        assertTrue(map.getMarkers().stream().anyMatch(m -> "UID : OBW521001".equals(m.getTitle())));
        assertEquals(1, map.getCircles().size());
        assertEquals("OBW521001", text(maps, R.id.obwellid));
        assertEquals("Data Saved Successfully", lastDialogMessage());

        DBHelper db = new DBHelper(maps);
        // Exactly one unsent row exists for Pune, and its swlmapped waterlevel value is the 5.2
        // typed in by recordVisit.
        List<String> files = db.getUnsendFile("Pune", "0");
        assertEquals(1, files.size());
        assertEquals("5.2", db.getarrayvaluefromMapping("waterlevel", files.get(0), "swlmapped").get(0));
        // The SWL photo name ties the row to its jpg in the SWL asset folder and to the stored
        // image string. That string must be longer than 100 characters.
        String swlPhoto = db.geSWLimageName(files.get(0));
        assertTrue(new File(Config.nhpswlassetfolder, swlPhoto + ".jpg").isFile());
        assertTrue(db.getImageStringswl(swlPhoto, "SWL").length() > 100);
        String bact = text(maps, R.id.bactPNR), chem = text(maps, R.id.chemPNR);
        // The samples wait for a lab (labid "0").
        assertEquals(bact, db.getLabFiles("Pune", "0").get(0).getListItemName());
        assertEquals(chem, db.getChemLabFiles("Pune", "0").get(0).getListItemName());
        // The two sample photos are checked the same way, each found through its PNR in its own
        // folder.
        assertTrue(new File(Config.geofencingFolder, db.geBactimageNamepnr(bact) + ".jpg").isFile());
        assertTrue(new File(Config.chenicalFolder, db.geChemimageNamepnr(chem) + ".jpg").isFile());

        // The next visit, saved without an SWL photo of its own, does not take this one's.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Idling the main looper after the dialog's button is clicked lets the work posted by that
        // click run before the next value is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) maps.findViewById(R.id.edit_waterlevel)).setText("6.1");
        // Only the water level changes and no SWL photo is taken, so the save is refused and the
        // unsent list still holds the same single row.
        maps.findViewById(R.id.button_save).performClick();
        assertEquals("Data Not Saved, Try Again", lastDialogMessage());
        assertEquals(files, db.getUnsendFile("Pune", "0"));
    }

    @Test
    public void theNextWellsSamplesGetIdsOfTheirOwn() throws Exception {
        MapsActivity maps = recordVisit(server);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();

        // On to well OBW521002 at Lohegaon, its samples taken as the first ones were.
        gpsFix(18.601, 73.926, 5f);
        Spinner village = maps.findViewById(R.id.sp_village);
        village.setSelection(((ArrayAdapter<String>) village.getAdapter()).getPosition("Lohegaon"));
        settle();
        maps.findViewById(R.id.btnDisplay).performClick();
        assertEquals("OBW521002", text(maps, R.id.obwellid));
        recordAtTheWellShown(maps, "7.3");
        assertEquals("Data Saved Successfully", lastDialogMessage());

        DBHelper db = new DBHelper(maps);
        // The bact list and the chem list each hold two distinct PNRs, one per well, so the second
        // visit did not repeat the first visit's ids.
        assertEquals(2, db.getLabFiles("Pune", "0").stream().map(f -> f.getListItemName()).distinct().count());
        assertEquals(2, db.getChemLabFiles("Pune", "0").stream().map(f -> f.getListItemName()).distinct().count());
    }

    @Test
    public void photoAndSaveNeedALocationWithinTwentyMetres() throws Exception {
        MapsActivity maps = openWagholi(server);
        // btnGPS has not been clicked yet, so the photo button is refused even though a fix
        // exists.
        maps.findViewById(R.id.btnCapturePictureswl).performClick();
        assertEquals("Please take location before taking photo", lastDialogMessage());

        // A fix with 35 m accuracy is taken, but it is over the 20 m limit, so the photo is
        // refused and no camera screen is started.
        gpsFix(18.5793, 73.987, 35f);
        maps.findViewById(R.id.btnGPS).performClick();
        maps.findViewById(R.id.btnCapturePictureswl).performClick();
        assertEquals("Please take accuracy to 20 meters or below", lastDialogMessage());
        assertNotCamera(shadowOf(maps).getNextStartedActivityForResult());

        // At 8 m the location is accepted, but saving with no water level and no photos is
        // refused, and nothing is stored for Pune.
        gpsFix(18.5793, 73.987, 8f);
        maps.findViewById(R.id.btnGPS).performClick();
        maps.findViewById(R.id.button_save).performClick();
        assertEquals("Please fill details.", lastDialogMessage());
        assertTrue(new DBHelper(maps).getUnsendFile("Pune", "0").isEmpty());
    }

    /**
     * Passes when no activity was started for a result, or when the one started is not the camera
     * screen.
     */
    private static void assertNotCamera(ShadowActivity.IntentForResult started) {
        assertTrue(started == null || !started.intent.getComponent().getClassName().equals(Camera2Activity.class.getName()));
    }
}
