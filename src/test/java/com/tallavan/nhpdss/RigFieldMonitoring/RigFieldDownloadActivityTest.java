/*
 * Tests the rig owner's master download screen, reached from the dashboard, against the stub
 * server. Opening the screen makes requests for a token, lithology, the user's rigs and locations,
 * and choosing a district fetches its talukas. Download then stores the villages of the chosen
 * taluka. The tests check the request paths, the local tables, that a second download keeps each
 * server village only once, and what the screen does when the server has no rig or no district.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.app;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.downloadMasters;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.paths;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.shownMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.Spinner;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 1 of the rig owner: download the masters from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class RigFieldDownloadActivityTest {

    @Test
    public void downloadsAquifersApprovedRigsAndTheVillagesOfTheChosenTaluka() throws Exception {
        StubServer server = loggedIn(false);
        RigFieldDashboardActivity dashboard = Robolectric.buildActivity(RigFieldDashboardActivity.class).setup().get();
        RigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, RigFieldDownloadActivity.class);
        // The requests made on opening must finish before their paths and results are read.
        settle();

        // paths strips the base prefix. containsAll ignores order and any other requests.
        assertTrue(paths(server).containsAll(List.of("/token/getToken", "/lithology/litholist", "/rig/getUserRigs",
                "/location/getLoc/27/dist")));
        // The rigs request must arrive over https.
        assertEquals("https", server.store().lastRequest("/rig/getUserRigs").scheme);
        DBHelper db = new DBHelper(download);
        // Only RIG is stored, the approved rig loggedIn inserted.
        assertEquals(List.of(RIG), db.getregisteredRigonly("rtonoofrig", "approvedrig"));
        // try-with-resources closes the cursor.
        try (Cursor aquifers = db.getPrincipleAquifier()) {
            assertTrue(aquifers.getCount() > 0);
        }
        // Choosing Pune must request its talukas, with code 521 in the path.
        select(download.findViewById(R.id.sp_district), "Pune");
        settle();
        assertTrue(paths(server).contains("/location/getLoc/521/tal"));
        select(download.findViewById(R.id.sp_taluka), "Haveli");

        download.findViewById(R.id.btn_download).performClick();
        settle();

        assertEquals("Data downloaded successfully", lastDialogMessage());
        // The server's village master gives two villages for these codes.
        try (Cursor villages = db.getRigFieldVillage("4201", "521")) {
            assertEquals(2, villages.getCount());
        }
    }

    @Test
    public void downloadingTwiceKeepsTheServersVillagesOnce() throws Exception {
        loggedIn(false);
        // The second download must replace the villages rather than add to them, so the table
        // still holds two rows.
        downloadMasters();
        downloadMasters();
        assertEquals(2, DatabaseUtils.queryNumEntries(new DBHelper(app()).getReadableDatabase(), "rigfieldvillagemaster"));
    }

    @Test
    public void withoutAnApprovedRigItShowsTheServersAnswerAndStoresNoRig() throws Exception {
        StubServer server = loggedIn(false);
        // With no rigs on the server, the rigs request gets the server's refusal.
        server.store().rows("rigs").clear();
        RigFieldDashboardActivity dashboard = Robolectric.buildActivity(RigFieldDashboardActivity.class).setup().get();
        RigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, RigFieldDownloadActivity.class);
        settle();
        // shownMessages searches every dialog shown, so the message is found even if another
        // dialog came after it.
        assertTrue(shownMessages().contains("No rig is registered yet"));
        assertEquals(List.of(), new DBHelper(download).getregisteredRigonly("rtonoofrig", "approvedrig"));
    }

    @Test
    public void aStateWithoutDistrictsLeavesTheScreenOpen() throws Exception {
        StubServer server = loggedIn(false);
        // removeIf runs under the store's lock.
        synchronized (server.store()) {
            server.store().rows("locations").removeIf(l -> "district".equals(l.get("type")));
        }
        RigFieldDashboardActivity dashboard = Robolectric.buildActivity(RigFieldDashboardActivity.class).setup().get();
        RigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, RigFieldDownloadActivity.class);
        settle();
        // With no districts, the district spinner is left empty and reading it does not fail.
        assertEquals(0, ((Spinner) download.findViewById(R.id.sp_district)).getCount());
    }
}
