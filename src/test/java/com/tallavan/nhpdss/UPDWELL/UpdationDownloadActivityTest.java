/*
 * Checks the download step of the well-replacement flow against the stub server. Each test logs a
 * user in on the server and opens the download screen from the dashboard card. The first test
 * picks the second taluka, downloads, and then checks three things: the success dialog, the
 * filtered request the server received, and the village, well and last-download rows written to
 * the local database. The second test shows that the download result is only delivered once the
 * main looper runs.
 */
package com.tallavan.nhpdss.UPDWELL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.clickThrough;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Spinner;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 5: download the wells of a district and taluka for replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpdationDownloadActivityTest {

    @Test
    public void downloadsTheWellsOfTheChosenTalukaForReplacement() throws Exception {
        // The user is logged in on the server so the download request is accepted.
        StubServer server = serverAndLoggedInUser();
        UpdattionDashboardActivity dashboard = Robolectric.buildActivity(UpdattionDashboardActivity.class).setup().get();
        UpdationDownloadActivity download = clickThrough(dashboard, R.id.bankcardId1, UpdationDownloadActivity.class);
        settle();
        Spinner taluka = download.findViewById(R.id.sp_taluka);
        // Position 1 of the taluka spinner is Mulshi in the stub data, as the next assertion
        // confirms.
        taluka.setSelection(1);
        settle();
        assertEquals("Mulshi", taluka.getSelectedItem());

        download.findViewById(R.id.btn_download).performClick();
        settle();

        assertEquals("Data downloaded successfully", lastDialogMessage());
        // The server saw a request whose form-encoded text filters on THNCODE, so the chosen
        // taluka reached the query.
        assertNotNull(server.store().lastRequest("THNCODE+%3D+%274202%27"));
        DBHelper db = new DBHelper(download);
        // Downloaded rows are keyed by district and taluka names, and villages lead to habitation
        // codes.
        assertEquals(List.of("Paud"), db.getUPDVillage("Pune", "Mulshi"));
        assertEquals(List.of("OBW521003"), db.getUPDHabitation("Paud"));
        // The last-download record stores the taluka name in its designation field.
        assertEquals("Mulshi", db.getUPDLastDownloadInfo().getDesignation());
    }

    @Test
    public void theDownloadClickReturnsBeforeTheWellsArrive() throws Exception {
        serverAndLoggedInUser();
        UpdattionDashboardActivity dashboard = Robolectric.buildActivity(UpdattionDashboardActivity.class).setup().get();
        UpdationDownloadActivity download = clickThrough(dashboard, R.id.bankcardId1, UpdationDownloadActivity.class);
        settle();

        // The UI thread is not held until the server answers: the result comes back through the main looper.
        download.findViewById(R.id.btn_download).performClick();
        // Right after the click, with the looper not yet run, the success message cannot be
        // showing.
        assertNotEquals("Data downloaded successfully", lastDialogMessage());
        settle();
        assertEquals("Data downloaded successfully", lastDialogMessage());
    }
}
