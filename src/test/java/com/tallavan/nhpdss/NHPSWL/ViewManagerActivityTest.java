/*
 * Exercises the visit send manager. openUnsent starts a fresh server, records a visit, keeps both
 * in the test's fields, walks from the dashboard through the send manager to the manager screen
 * and opens its unsent list. The tests then send the first listed visit, press check-all, or
 * delete after confirmation. Each one checks the dialog text, the server's swlUploads rows and the
 * local database.
 */
package com.tallavan.nhpdss.NHPSWL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.clickThrough;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.recordVisit;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Job 4: upload or delete a recorded visit from the send manager. */
@RunWith(RobolectricTestRunner.class)
public class ViewManagerActivityTest {
    /**
     * Set only by openUnsent, so each test must call it before reading server or visit.
     */
    private StubServer server;
    private MapsActivity visit;

    private ViewManagerActivity openUnsent() throws Exception {
        server = serverAndLoggedInUser();
        visit = recordVisit(server);
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        SendManager send = clickThrough(dashboard, R.id.bankcardId5, SendManager.class);
        ViewManagerActivity manager = clickThrough(send, R.id.sendmangerswl, ViewManagerActivity.class);
        // The unsent list is shown before returning, so every test starts with the recorded visit
        // at position 0.
        manager.findViewById(R.id.btnUnsent).performClick();
        return manager;
    }

    @Test
    public void uploadsTheSelectedVisitWithItsPhotosAndMarksItSent() throws Exception {
        ViewManagerActivity manager = openUnsent();
        // Send with nothing picked is refused with a message and uploads nothing.
        manager.findViewById(R.id.btnSend).performClick();
        assertEquals("Select File From List To Send File.", lastDialogMessage());

        ListView list = manager.findViewById(R.id.listView1);
        // The name is read before the click because the server row must record it as uploadedAs.
        String file = (String) list.getItemAtPosition(0);
        list.performItemClick(null, 0, 0);
        manager.findViewById(R.id.btnSend).performClick();
        settle();

        assertEquals("File Uploaded Successfully.", lastDialogMessage());
        Map<String, Object> uploaded = server.store().rows("swlUploads").get(0);
        assertEquals(file, uploaded.get("uploadedAs"));
        // Fixed values the recorded visit must carry through to the upload.
        assertEquals("OBW521001", uploaded.get("OBWCODE"));
        assertEquals("5.2", uploaded.get("waterlevel"));
        assertEquals(text(visit, R.id.bactPNR), uploaded.get("bactpnr"));
        assertEquals(text(visit, R.id.chemPNR), uploaded.get("chempnr"));
        // The length check only proves a photo of some size was sent.
        assertTrue(((String) uploaded.get("imagedataswl")).length() > 100);
        // The login stores an office user's name as officer name, its office, and "NA" as mobile.
        assertEquals(List.of("gsda.pune", "GSDA Pune", "NA"),
                Arrays.asList(uploaded.get("sendername"), uploaded.get("senderoffice"), uploaded.get("sendermob")));
        // After the upload, the visit is listed under flag "1" in the local database.
        assertEquals(List.of(file), new DBHelper(manager).getUnsendFile("Pune", "1"));
    }

    @Test
    public void theCheckAllBoxDoesNotCrashTheList() throws Exception {
        ViewManagerActivity manager = openUnsent();
        ListView list = manager.findViewById(R.id.listView1);
        String file = (String) list.getItemAtPosition(0);
        // Check-all must leave the list intact, with the same first item still at position 0.
        manager.findViewById(R.id.btnCheckAll).performClick();
        assertEquals(file, list.getItemAtPosition(0));
    }

    @Test
    public void deletesTheSelectedVisitAfterConfirmation() throws Exception {
        ViewManagerActivity manager = openUnsent();
        // Delete with nothing picked is refused before any confirmation dialog appears.
        manager.findViewById(R.id.btnDelete).performClick();
        assertEquals("Select File From List To Delete File.", lastDialogMessage());

        ((ListView) manager.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
        // The confirmation's negative button carries out the delete, as the following checks show.
        manager.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        // With the only visit gone, the list reports that nothing is left to send.
        assertEquals("No Unsent File Available.", lastDialogMessage());
        assertTrue(new DBHelper(manager).getUnsendFile("Pune", "0").isEmpty());
        // The delete stays local, and nothing reaches the server.
        assertTrue(server.store().rows("swlUploads").isEmpty());
    }
}
