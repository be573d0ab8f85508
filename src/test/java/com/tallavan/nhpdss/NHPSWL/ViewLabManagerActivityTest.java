/*
 * Drives the lab send manager under Robolectric against a stub server. Each test records a visit,
 * assigns its bact sample number, and in the first test also its chem sample number, to lab codes
 * in the local database, then reaches the manager from the dashboard through the send manager. The
 * first test sends each sample through its own radio choice and checks the matching server table,
 * then deletes the sent chem sample after confirmation. The second test checks that a row picked
 * under the Bact list does not carry over as a Delete target once the Chem radio is chosen.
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

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Job 4: upload the bact and chem samples assigned to a lab from the send manager, or delete one. */
@RunWith(RobolectricTestRunner.class)
public class ViewLabManagerActivityTest {

    @Test
    public void uploadsEachAssignedSampleToItsLabScript() throws Exception {
        StubServer server = serverAndLoggedInUser();
        MapsActivity visit = recordVisit(server);
        String bact = text(visit, R.id.bactPNR), chem = text(visit, R.id.chemPNR);
        DBHelper db = new DBHelper(visit);
        // The lab codes given here are what the uploaded rows must carry as labcode, checked
        // through sample[5] below.
        db.AssignToLab(List.of(bact), "PUNE-DL1");
        db.AssignToChemLab(List.of(chem), "PUNE-RL1");
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        SendManager send = clickThrough(dashboard, R.id.bankcardId5, SendManager.class);
        ViewLabManagerActivity manager = clickThrough(send, R.id.sendmangerlab, ViewLabManagerActivity.class);

        // Each row holds the radio label, the sample number, the server table, the column holding
        // the sample number, the column holding the photo and the expected lab code (indices 0 to
        // 5). For example, the Bact row checks that bactUploads has bactpnr equal to bact and
        // labcode "PUNE-DL1".
        for (String[] sample : new String[][]{{"Bact", bact, "bactUploads", "bactpnr", "imagedata", "PUNE-DL1"},
                {"Chem", chem, "chemUploads", "chempnr", "imagedata2", "PUNE-RL1"}}) {
            // The radio picks which kind the Unsent, Sent, Send and Delete buttons act on, so it
            // is clicked before Unsent on each pass.
            manager.findViewById(sample[0].equals("Bact") ? R.id.rdoBact : R.id.rdoChem).performClick();
            settle();
            manager.findViewById(R.id.btnUnsent).performClick();
            ListView list = manager.findViewById(R.id.listView1);
            // Only one sample of each kind is assigned, so position 0 must be that sample.
            assertEquals(sample[1], list.getItemAtPosition(0));
            list.performItemClick(null, 0, 0);
            manager.findViewById(R.id.btnSend).performClick();
            settle();

            assertEquals("File Uploaded Successfully.", lastDialogMessage());
            // Each table gets exactly one upload in this test, so its first row is the one just
            // sent.
            Map<String, Object> uploaded = server.store().rows(sample[2]).get(0);
            assertEquals(sample[1], uploaded.get(sample[3]));
            assertEquals(sample[5], uploaded.get("labcode"));
            // The length check only shows that a photo of some size was sent; its content is not
            // compared.
            assertTrue(((String) uploaded.get(sample[4])).length() > 100);
        }
        // Queried with flag "1", each sample is now returned, so the send moved both of them into
        // that state.
        assertEquals(List.of(bact), db.getUnsendFileBACT("Pune", "1"));
        assertEquals(List.of(chem), db.getUnsendFileCHEM("Pune", "1"));

        // The sent chem sample is deleted after confirmation.
        manager.findViewById(R.id.btnSent).performClick();
        ((ListView) manager.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
        // The radio is still on Chem from the loop's last pass, so the Sent list and Delete act on
        // the chem sample. The dialog's negative button is the one that carries out the delete, as
        // the checks after it show.
        manager.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The chem list is emptied while the bact list is unchanged, so the delete touched only
        // the chosen kind.
        assertTrue(db.getUnsendFileCHEM("Pune", "1").isEmpty());
        assertEquals(List.of(bact), db.getUnsendFileBACT("Pune", "1"));
    }

    @Test
    public void aSamplePickedInTheBactListIsNotDeletedFromTheChemList() throws Exception {
        StubServer server = serverAndLoggedInUser();
        MapsActivity visit = recordVisit(server);
        String bact = text(visit, R.id.bactPNR);
        new DBHelper(visit).AssignToLab(List.of(bact), "PUNE-DL1");
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        SendManager send = clickThrough(dashboard, R.id.bankcardId5, SendManager.class);
        ViewLabManagerActivity manager = clickThrough(send, R.id.sendmangerlab, ViewLabManagerActivity.class);
        manager.findViewById(R.id.rdoBact).performClick();
        settle();
        manager.findViewById(R.id.btnUnsent).performClick();
        ((ListView) manager.findViewById(R.id.listView1)).performItemClick(null, 0, 0);

        // Switching to Chem after picking the bact row must leave no selection, so Delete reports
        // that no file was chosen.
        manager.findViewById(R.id.rdoChem).performClick();
        settle();
        manager.findViewById(R.id.btnDelete).performClick();
        assertEquals("Select File From List To Delete File.", lastDialogMessage());
        // The bact sample is still listed under flag "0", so it was neither deleted nor sent.
        assertEquals(List.of(bact), new DBHelper(manager).getUnsendFileBACT("Pune", "0"));
    }
}
