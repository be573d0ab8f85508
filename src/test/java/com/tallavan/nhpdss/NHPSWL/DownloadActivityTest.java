/*
 * Covers the well download screen reached from the SWL dashboard in three cases: a full download
 * using the spinners' starting choices, a check that the click hands the work off the UI thread,
 * and the no-network case. Each test starts from serverAndLoggedInUser, which gives a fresh stub
 * server store and a fresh local database. Each then reaches DownloadActivity by clicking
 * bankcardId1 and lets the background work settle.
 */
package com.tallavan.nhpdss.NHPSWL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.clickThrough;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** Job 1: download the wells of a district and taluka from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void downloadsTheWellsOfTheChosenDistrictAndTaluka() throws Exception {
        StubServer server = serverAndLoggedInUser();
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        DownloadActivity download = clickThrough(dashboard, R.id.bankcardId1, DownloadActivity.class);
        // Settling here lets the screen's opening work fill the district and taluka spinners
        // before they are read.
        settle();

        Spinner district = download.findViewById(R.id.sp_district);
        Spinner taluka = download.findViewById(R.id.sp_taluka);
        // The download uses the spinners as they come up, on Pune and Haveli, with no selection
        // made by the test.
        assertEquals("Pune", district.getSelectedItem());
        assertEquals("Haveli", taluka.getSelectedItem());

        download.findViewById(R.id.btn_download).performClick();
        settle();

        assertEquals("Data downloaded successfully", lastDialogMessage());
        // The store recorded a request to the MapServer query path, which shows the wells came
        // from the server.
        assertNotNull(server.store().lastRequest("OBWELLINFO/MapServer/0/query"));
        DBHelper db = new DBHelper(download);
        // The villages stored for Pune and Haveli, Lohegaon and Wagholi, come from this download.
        // The last download info and the count field are updated as well.
        List<?> villages = db.getVillage("Pune", "Haveli");
        assertEquals(List.of("Lohegaon", "Wagholi"), villages);
        assertEquals("Pune", db.getLastDownloadInfo().getOfficername());
        assertEquals("2", ((TextView) download.findViewById(R.id.txtcount)).getText().toString());
    }

    @Test
    public void theDownloadClickReturnsBeforeTheWellsArrive() throws Exception {
        serverAndLoggedInUser();
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        DownloadActivity download = clickThrough(dashboard, R.id.bankcardId1, DownloadActivity.class);
        settle();

        // The UI thread is not held until the server answers: the result comes back through the main looper.
        download.findViewById(R.id.btn_download).performClick();
        // This is read straight after the click, with no settle in between. A download done on the
        // click's own thread would already show the success message and fail this check.
        assertNotEquals("Data downloaded successfully", lastDialogMessage());
        settle();
        assertEquals("Data downloaded successfully", lastDialogMessage());
    }

    @Test
    public void withoutANetworkItAsksForOneAndFetchesNothing() throws Exception {
        StubServer server = serverAndLoggedInUser();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is cleared before the dashboard is built, so the screen finds no
        // connection as it opens, without any click on btn_download.
        shadowOf(cm).setActiveNetworkInfo(null);
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        clickThrough(dashboard, R.id.bankcardId1, DownloadActivity.class);
        settle();

        assertEquals("No Internet Connectivty Please Check Internet connection", lastDialogMessage());
        // The store recorded no getLoc request, so the screen stopped before asking the server for
        // anything.
        assertNull(server.store().lastRequest("getLoc"));
    }
}
