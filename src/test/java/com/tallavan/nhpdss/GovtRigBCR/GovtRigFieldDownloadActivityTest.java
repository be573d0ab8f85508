/*
 * Robolectric tests open the download screen from the dashboard against a StubServer. One checks
 * that opening the screen fetches the government rigs and talukas and that downloading Haveli
 * stores its villages. The other opens the screen offline, then restores the network and
 * refreshes. Results are read back through DBHelper and the server's recorded requests.
 */
package com.tallavan.nhpdss.GovtRigBCR;

import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.GOVT_RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.app;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.okLastDialog;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.paths;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Job 1 of the office user: download the government rigs and the villages of a taluka from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class GovtRigFieldDownloadActivityTest {

    @Test
    public void downloadsTheGovernmentRigsOfTheUsersDistrictsAndTheVillagesOfTheChosenTaluka() throws Exception {
        StubServer server = loggedIn(true);
        GovtRigFieldDashboardActivity dashboard = Robolectric.buildActivity(GovtRigFieldDashboardActivity.class).setup().get();
        GovtRigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, GovtRigFieldDownloadActivity.class);
        settle();

        // containsAll only checks that these three paths were requested; their order and any other
        // requests do not matter.
        assertTrue(paths(server).containsAll(List.of("/token/getToken", "/rig/listGovtRigs", "/location/getLoc/521/tal")));
        DBHelper db = new DBHelper(download);
        // getgovtRigonly reads the rig_rto column of tbl_govtrig_info, which must hold exactly the
        // one government rig.
        assertEquals(List.of(GOVT_RIG), db.getgovtRigonly("rig_rto", "tbl_govtrig_info"));

        select(download.findViewById(R.id.sp_taluka), "Haveli");
        download.findViewById(R.id.btn_download).performClick();
        settle();

        assertEquals("Data downloaded successfully", lastDialogMessage());
        // try-with-resources closes the cursor; the two keys select the villages stored for the
        // chosen taluka, and two are expected.
        try (Cursor villages = db.getgovtRigFieldVillage("4201", "521")) {
            assertEquals(2, villages.getCount());
        }
    }

    /** Opened offline, the screen downloads the rigs when Refresh is pressed with the network back, and is left unblocked. */
    @Test
    public void refreshDownloadsTheRigsAfterAnOfflineStart() throws Exception {
        StubServer server = loggedIn(true);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; setting null makes the device
        // look offline before the screen opens.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        GovtRigFieldDashboardActivity dashboard = Robolectric.buildActivity(GovtRigFieldDashboardActivity.class).setup().get();
        GovtRigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, GovtRigFieldDownloadActivity.class);
        // Opened offline, the screen shows a dialog, which is dismissed so Refresh can be pressed.
        okLastDialog();
        shadowOf(cm).setActiveNetworkInfo(online);
        download.findViewById(R.id.btn_refresh).performClick();
        settle();

        assertEquals(List.of(GOVT_RIG), new DBHelper(download).getgovtRigonly("rig_rto", "tbl_govtrig_info"));
        // The rig list was requested over https.
        assertEquals("https", server.store().lastRequest("/rig/listGovtRigs").scheme);
        // Checks every dialog shown during the test, including the one from the offline start, and
        // requires that none is still open.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
