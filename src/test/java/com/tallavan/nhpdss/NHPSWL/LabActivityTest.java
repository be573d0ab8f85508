/*
 * Follows a bact sample from a recorded map visit to a lab assignment on LabActivity. recordVisit
 * saves a visit together with its sample PNR. The lab screen, opened from bankcardId4, fetches the
 * district's labs when Bact is chosen and lists the unsent sample. It refuses to send until both a
 * sample and a lab are chosen, and then marks the sample as assigned in the local database.
 */
package com.tallavan.nhpdss.NHPSWL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.clickThrough;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.recordVisit;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 3: assign the bact sample of a visit to one of the district's labs. */
@RunWith(RobolectricTestRunner.class)
public class LabActivityTest {

    @Test
    public void assignsACheckedSampleToTheChosenLab() throws Exception {
        StubServer server = serverAndLoggedInUser();
        // The bact PNR shown on the map screen after the visit is the name that the lab list and
        // the database checks compare against.
        String bact = text(recordVisit(server), R.id.bactPNR);
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        LabActivity lab = clickThrough(dashboard, R.id.bankcardId4, LabActivity.class);

        lab.findViewById(R.id.rdoBact).performClick();
        settle();
        assertNotNull(server.store().lastRequest("downloadwssdlab.php?district=Pune"));
        Spinner labs = lab.findViewById(R.id.sp_lab);
        // The spinner holds three entries once the Pune lab download has settled.
        assertEquals(3, labs.getCount());
        lab.findViewById(R.id.rdoUnsent).performClick();
        ListView list = lab.findViewById(R.id.listView1);
        assertEquals(1, list.getCount());

        // The checks run in a fixed order. With nothing ticked, the UID message comes first; once
        // the row's checkbox is ticked, the lab message follows.
        lab.findViewById(R.id.btnSend).performClick();
        assertEquals("Please Select UID to Send.", lastDialogMessage());
        list.getAdapter().getView(0, null, list).findViewById(R.id.listItemCheckBox).performClick();
        lab.findViewById(R.id.btnSend).performClick();
        assertEquals("Please Select Lab to Assign.", lastDialogMessage());

        // The lab is chosen by its position in the spinner's adapter rather than by a fixed index.
        labs.setSelection(((ArrayAdapter<String>) labs.getAdapter()).getPosition("PUNE-RL1"));
        lab.findViewById(R.id.btnSend).performClick();
        assertEquals("Sample Assigned To Lab Successfully.Please Go To Send Manager To Upload It On Server.", lastDialogMessage());
        DBHelper db = new DBHelper(lab);
        // After assignment, getLabFiles lists the sample under "1", while getUnsendFileBACT with
        // "0" still lists it as waiting for the send manager.
        assertEquals(bact, db.getLabFiles("Pune", "1").get(0).getListItemName());
        assertEquals(List.of(bact), db.getUnsendFileBACT("Pune", "0"));
    }
}
