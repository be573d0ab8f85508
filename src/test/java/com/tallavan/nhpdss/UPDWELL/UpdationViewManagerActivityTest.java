/*
 * Checks the last step of replacement: viewing a saved, unsent replacement and uploading it. The
 * test saves a replacement through UpdationMapsActivityTest.replaceWell, then opens the file
 * manager from the dashboard. It refuses a listing before a district is chosen, views the first
 * unsent file's remark, and sends it. It then checks the stored upload row on the server, field by
 * field, and that the local file has moved to the sent list.
 */
package com.tallavan.nhpdss.UPDWELL;

import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.clickThrough;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.serverAndLoggedInUser;
import static com.tallavan.nhpdss.NHPSWL.SwlTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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

/** Job 5: view and upload a saved replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpdationViewManagerActivityTest {

    @Test
    public void uploadsTheSelectedReplacementAndMarksItSent() throws Exception {
        StubServer server = serverAndLoggedInUser();
        // The replacement is saved against the same server, so sending it reaches the same store.
        UpdationMapsActivityTest.replaceWell(server);
        UpdattionDashboardActivity dashboard = Robolectric.buildActivity(UpdattionDashboardActivity.class).setup().get();
        UpdationViewManagerActivity manager = clickThrough(dashboard, R.id.bankcardId5, UpdationViewManagerActivity.class);
        manager.findViewById(R.id.btnUnsent).performClick();
        // Listing unsent files before a district is chosen only gives a prompt.
        assertEquals("Select District To View Files.", lastDialogMessage());
        ((Spinner) manager.findViewById(R.id.sp_district)).setSelection(1);
        manager.findViewById(R.id.btnUnsent).performClick();
        ListView list = manager.findViewById(R.id.listView1);
        // The first list entry is the file name, and it is kept so the upload can be matched to
        // it.
        String file = (String) list.getItemAtPosition(0);
        list.performItemClick(null, 0, 0);
        manager.findViewById(R.id.btnView).performClick();
        Dialog view = ShadowDialog.getLatestDialog();
        assertEquals("Old well silted up", ((TextView) view.findViewById(R.id.remark)).getText().toString());
        // The view dialog is closed so the send button below gets the click.
        view.dismiss();
        manager.findViewById(R.id.btnSend).performClick();
        settle();

        assertEquals("File Uploaded Successfully.", lastDialogMessage());
        // Uploads are kept in the store's replacementUploads rows; this test produces exactly one.
        Map<String, Object> uploaded = server.store().rows("replacementUploads").get(0);
        assertEquals(file, uploaded.get("uploadedAs"));
        assertEquals("OBW521001", uploaded.get("replacewellcode"));
        assertEquals("4.1", uploaded.get("waterlevel"));
        assertTrue(((String) uploaded.get("imagedata")).length() > 100);
        // The sender name, office and mobile come from the user that serverAndLoggedInUser logged
        // in.
        assertEquals(List.of("gsda.pune", "GSDA Pune", "NA"),
                Arrays.asList(uploaded.get("sendername"), uploaded.get("senderoffice"), uploaded.get("sendermob")));
        // With "1" the unsent-file query lists sent files, so the upload marked this file as sent.
        assertEquals(List.of(file), new DBHelper(manager).getUnsendFileUpdwell("Pune", "1"));
    }
}
