/*
 * Drives the office user's geotag journey from start to finish under Robolectric against the stub
 * server. A geotag is filled in and saved on the device, and then the dashboard's send manager
 * lists it as unsent and uploads it. The upload test is run again under a German default locale. A
 * third test clicks "check all" on a freshly built manager.
 */
package com.tallavan.nhpdss.GovtRigBCR;

import static com.tallavan.nhpdss.GovtRigBCR.GovtRigFieldDataMappingActivityTest.geotagScreen;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.GOVT_RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.fixAt;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.okLastDialog;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** Job 4 of the office user: upload a geotag saved on the device, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class GovtRigFieldViewManagerActivityTest {

    @Test
    public void uploadsASavedGeotag() throws Exception {
        // The server handle is kept so that the rows it stored can be counted once the upload
        // ends.
        StubServer server = loggedIn(true);
        GovtRigFieldDataMappingActivity geotag = geotagScreen();
        select(geotag.findViewById(R.id.spnRigNo), GOVT_RIG);
        select(geotag.findViewById(R.id.spnwelltype), "Tubewell");
        // The device fix is set before btnGPS is clicked, in the same order a user would follow.
        fixAt(18.58, 73.98, 6f);
        geotag.findViewById(R.id.btnGPS).performClick();
        takePhoto(geotag, 1);
        takePhoto(geotag, 2);
        geotag.findViewById(R.id.btnSave).performClick();
        // The save only stores the geotag locally and sends nothing, which is why the journey goes
        // on to the dashboard and the send manager.
        assertEquals("Data saved locally.Please use send manager to upload data to server", lastDialogMessage());
        okLastDialog();

        GovtRigFieldDashboardActivity dashboard = clickThrough(geotag, R.id.btnBack, GovtRigFieldDashboardActivity.class);
        GovtRigFieldViewManagerActivity manager = clickThrough(dashboard, R.id.RigFieldViewManagerActivity, GovtRigFieldViewManagerActivity.class);
        // The manager's spinner is set to the saved rig before the unsent rows are shown and the
        // first row is clicked.
        select(manager.findViewById(R.id.sp_district), GOVT_RIG);
        manager.findViewById(R.id.btnUnsent).performClick();
        shadowOf((ListView) manager.findViewById(R.id.listView1)).performItemClick(0);
        manager.findViewById(R.id.btnSend).performClick();
        // The upload answers in two steps, each with its own dialog. The first settle lets the
        // geotag reply arrive, and the second settle, after that dialog is dismissed, lets the
        // image reply arrive.
        settle();
        assertEquals("Geotag saved successfully", lastDialogMessage());
        okLastDialog();
        settle();
        assertEquals("Images uploaded sucessfully", lastDialogMessage());
        okLastDialog();

        // Exactly one geotag diary row and one image row reach the server. The local unsent list
        // for the rig is empty afterwards, so the row is not offered for sending again.
        assertEquals(1, server.store().find("rigFieldDiaries", "kind", "geotag").size());
        assertEquals(1, server.store().rows("rigFieldImages").size());
        assertEquals(List.of(), new DBHelper(manager).getUnsendFileRigFieldData(GOVT_RIG, "0"));
    }

    /** Under a device language that writes a decimal comma (German), the geotag is still saved and sent. */
    @Test
    public void savesAndUploadsUnderADecimalCommaLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // The whole upload journey is reused, so every one of its assertions must hold with
            // the default locale set to Germany. The finally block restores the previous default
            // so that later tests in the same JVM are not affected.
            uploadsASavedGeotag();
        } finally {
            Locale.setDefault(before);
        }
    }

    /** "Check all" on the manager as it opens does not crash it. */
    @Test
    public void checkAllOnTheOpenedManager() throws Exception {
        loggedIn(true);
        // The manager is built directly rather than through the dashboard, and the test makes no
        // selection, so the click meets the manager in its opening state.
        GovtRigFieldViewManagerActivity manager = Robolectric.buildActivity(GovtRigFieldViewManagerActivity.class).setup().get();
        manager.findViewById(R.id.btnCheckAll).performClick();
        // A crash during the click would fail the test before this line. The check here confirms
        // the activity was not sent into finishing.
        assertFalse(manager.isFinishing());
    }
}
