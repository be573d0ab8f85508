/*
 * Drives the send manager screen against a stub server. A shared helper saves one diary through
 * the diary screen, goes back through the dashboard into the manager, filters the unsent list by
 * district and picks its only row. Each test then views, uploads or deletes that diary. The upload
 * test checks both sides: the rows written to the server's store, and the device database no
 * longer listing the diary as unsent. A separate test clicks check-all on a freshly built manager
 * that has not loaded any list.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldDataMappingActivityTest.diaryScreen;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldDataMappingActivityTest.enterDiary;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.okLastDialog;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

/** Job 4: review, upload or delete the diaries saved on the device, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class RigFieldViewManagerActivityTest {

    /** Saves a diary on the device and opens the send manager with its unsent list; returns it with the diary picked. */
    private static RigFieldViewManagerActivity savedDiaryPicked() throws Exception {
        RigFieldDataMappingActivity diary = diaryScreen();
        enterDiary(diary);
        diary.findViewById(R.id.btnSave).performClick();
        // The save has to report success before anything else happens, since the later manager
        // list depends on this diary being stored on the device.
        assertEquals("Data save successfully, Please use SEND MANAGER to send data.", lastDialogMessage());
        okLastDialog();
        RigFieldDashboardActivity dashboard = clickThrough(diary, R.id.btnBack, RigFieldDashboardActivity.class);
        RigFieldViewManagerActivity manager = clickThrough(dashboard, R.id.RigFieldViewManagerActivity, RigFieldViewManagerActivity.class);
        // The first unsent click comes before a district is chosen, so the screen answers with the
        // district prompt. Only after RIG is selected does the second click load the list.
        manager.findViewById(R.id.btnUnsent).performClick();
        assertEquals("Select District To View Files.", lastDialogMessage());
        select(manager.findViewById(R.id.sp_district), RIG);
        manager.findViewById(R.id.btnUnsent).performClick();
        ListView list = manager.findViewById(R.id.listView1);
        // Exactly one diary was saved, so the unsent list must hold one row. Clicking row 0 makes
        // it the diary that the tests' later button clicks act on.
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        return manager;
    }

    /** Opens a diagram of the details dialog; returns the rows its graph draws. */
    private static int diagramRows(Dialog details, int button, int graph) {
        details.findViewById(button).performClick();
        // The diagram is the latest dialog shown after the button click. Idling the main looper
        // lets pending layout work run, so the RecyclerView's children exist when they are
        // counted.
        Dialog diagram = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = diagram.findViewById(graph);
        int n = rows.getChildCount();
        // Only the details dialog is left open, so the next diagramRows call opens its diagram
        // from the same details dialog.
        diagram.dismiss();
        return n;
    }

    @Test
    public void showsAndUploadsASavedDiary() throws Exception {
        // loggedIn returns the stub server whose store is inspected after the upload.
        StubServer server = loggedIn(false);
        RigFieldViewManagerActivity manager = savedDiaryPicked();

        manager.findViewById(R.id.btnView).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("165", ((TextView) details.findViewById(R.id.diameter)).getText().toString());
        // The diary entered by enterDiary gives two lithology rows, one casing row and one
        // water-struck row, each counted through diagramRows.
        assertEquals(2, diagramRows(details, R.id.viewlithology, R.id.rvRigLithodialog));
        assertEquals(1, diagramRows(details, R.id.viewCasing, R.id.rvRigLitho));
        assertEquals(1, diagramRows(details, R.id.ViewStruck, R.id.rvWaterStruck));
        details.dismiss();

        // Sending shows two results in order: first the diary save, then, after it is acknowledged
        // and the work settles again, the image upload.
        manager.findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("Field diary saved successfully", lastDialogMessage());
        okLastDialog();
        settle();
        assertEquals("Images uploaded sucessfully", lastDialogMessage());
        okLastDialog();

        // The server store must hold exactly one diary whose rig_rto is RIG.
        assertEquals(1, server.store().find("rigFieldDiaries", "rig_rto", RIG).size());
        assertEquals(2.30, server.store().find("rigFieldDiaries", "rig_rto", RIG).get(0).get("dvlpmnt_hr")); // the diary's 02:30
        assertEquals(1, server.store().rows("rigFieldImages").size());
        DBHelper db = new DBHelper(manager);
        // After the upload, the device's unsent query for RIG comes back empty, and the Sent
        // button's list shows the one diary instead.
        assertEquals(List.of(), db.getUnsendFileRigFieldData(RIG, "0"));
        manager.findViewById(R.id.btnSent).performClick();
        assertEquals(1, ((ListView) manager.findViewById(R.id.listView1)).getCount());
    }

    @Test
    public void checkAllBeforeAnyListIsLoadedDoesNotCrash() throws Exception {
        loggedIn(false);
        // The manager is built directly, skipping savedDiaryPicked, so no district is picked and
        // no list has been loaded. The test passes if check-all does not throw and the list stays
        // empty.
        RigFieldViewManagerActivity manager = Robolectric.buildActivity(RigFieldViewManagerActivity.class).setup().get();
        manager.findViewById(R.id.btnCheckAll).performClick();
        assertEquals(0, ((ListView) manager.findViewById(R.id.listView1)).getCount());
    }

    @Test
    public void deletesASavedDiary() throws Exception {
        loggedIn(false);
        RigFieldViewManagerActivity manager = savedDiaryPicked();

        // Delete asks for confirmation first. Accepting it leads to the success dialog, and
        // acknowledging that brings up the no-unsent-file message checked next.
        manager.findViewById(R.id.btnDelete).performClick();
        okLastDialog();
        assertEquals("Rig data deleted successfully.", lastDialogMessage());
        okLastDialog();

        assertEquals("No Unsent File Available.", lastDialogMessage());
        DBHelper db = new DBHelper(manager);
        // The diary's lithology rows for RIG are gone from the device database as well.
        assertEquals(List.of(), db.getLithodetailsfromDb(RIG));
    }
}
