/*
 * Exercises the litho report list. Each test logs in against the stub server, seeds diary rows in
 * its store and downloads the masters. It then goes from the dashboard's report card through
 * ReportView into ViewwebLitho. Picking a rig in spnRigNo and settling fills layout_reportrow with
 * one clickable text row per report, and clicking a row opens ReportView with a web view and a
 * title. The tests also check that picking a rig again does not duplicate rows, that only the
 * picked rig's reports appear, and that with no downloaded rigs the user is sent to the download
 * manager.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.downloadMasters;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.next;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavan.nhpdss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.StubServer;

/** Job 5: the litho reports, from the dashboard's report card. */
@RunWith(RobolectricTestRunner.class)
public class ViewwebLithoTest {

    @Test
    public void listsTheReportsAndShowsThePickedOne() throws Exception {
        StubServer server = loggedIn(false);
        // The diary is seeded before downloadMasters, so the list fetched after the rig is picked
        // finds it. Its mapped_date becomes part of both the row text and the report title.
        server.store().insert("rigFieldDiaries", Json.obj("kind", "diary", "rig_rto", RIG, "village", "Wagholi",
                "mapped_date", "2024-03-04 10:00:00", "lithology", List.of(Json.obj("depth_from", 0, "depth_to", 20, "formation", "Rock"))));
        RigFieldDashboardActivity dashboard = downloadMasters();
        // The report card first opens a ReportView; next follows the activity that ReportView
        // starts, which must be ViewwebLitho.
        ReportView none = clickThrough(dashboard, R.id.bankcardId4, ReportView.class);
        ViewwebLitho reports = next(none, ViewwebLitho.class);

        select(reports.findViewById(R.id.spnRigNo), RIG);
        // settle lets the request started by the spinner pick finish before the rows are read.
        settle();
        LinearLayout rows = reports.findViewById(R.id.layout_reportrow);
        assertEquals(1, rows.getChildCount());
        TextView row = (TextView) rows.getChildAt(0);
        // A row reads "Click : " followed by the rig and the mapped date. The first ClickableSpan
        // in its text is invoked directly to open the report.
        assertEquals("Click : " + RIG + " 2024-03-04 10:00:00", row.getText().toString());
        ((Spanned) row.getText()).getSpans(0, row.length(), ClickableSpan.class)[0].onClick(row);

        ReportView report = next(reports, ReportView.class);
        // The opened report is checked by the URL its web view last loaded and by its title, which
        // repeats the row text without the "Click : " prefix.
        String url = shadowOf((WebView) report.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://203.0.113.20/litho/1", url);
        assertEquals(RIG + " 2024-03-04 10:00:00", report.getTitle().toString());
    }

    @Test
    public void pickingTheRigAgainListsItsReportsOnce() throws Exception {
        StubServer server = loggedIn(false);
        server.store().insert("rigFieldDiaries", Json.obj("kind", "diary", "rig_rto", RIG, "mapped_date", "2024-03-04 10:00:00"));
        ViewwebLitho reports = next(clickThrough(downloadMasters(), R.id.bankcardId4, ReportView.class), ViewwebLitho.class);
        // Picking RIG, then the placeholder "Select Rig No", then RIG again loads the list twice.
        // A single row afterwards means the earlier rows were replaced rather than appended.
        for (String pick : List.of(RIG, "Select Rig No", RIG)) {
            select(reports.findViewById(R.id.spnRigNo), pick);
            settle();
        }
        assertEquals(1, ((LinearLayout) reports.findViewById(R.id.layout_reportrow)).getChildCount());
    }

    @Test
    public void pickingOneOfTwoRigsListsOnlyItsReports() throws Exception {
        StubServer server = loggedIn(false);
        // Copies RIG's server row into a new map, removes id and changes rig_rto before inserting,
        // so the store holds two rigs that differ only in those fields.
        Map<String, Object> rig2 = new HashMap<>(server.store().find("rigs", "rig_rto", RIG).get(0));
        rig2.remove("id");
        rig2.put("rig_rto", "MH12-CD-5678");
        server.store().insert("rigs", rig2);
        // One diary per rig with the same date, so only rig_rto tells their reports apart.
        for (String rig : List.of(RIG, "MH12-CD-5678")) {
            server.store().insert("rigFieldDiaries", Json.obj("kind", "diary", "rig_rto", rig, "mapped_date", "2024-03-04 10:00:00"));
        }
        ViewwebLitho reports = next(clickThrough(downloadMasters(), R.id.bankcardId4, ReportView.class), ViewwebLitho.class);
        select(reports.findViewById(R.id.spnRigNo), "MH12-CD-5678");
        settle();
        LinearLayout rows = reports.findViewById(R.id.layout_reportrow);
        assertEquals(1, rows.getChildCount());
        assertEquals("Click : MH12-CD-5678 2024-03-04 10:00:00", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void withoutDownloadedRigsItSendsTheUserToTheDownloadManager() throws Exception {
        loggedIn(false);
        // The dashboard is started without downloadMasters, so the device holds no rigs when
        // ViewwebLitho opens, which triggers the download prompt.
        RigFieldDashboardActivity dashboard = Robolectric.buildActivity(RigFieldDashboardActivity.class).setup().get();
        next(clickThrough(dashboard, R.id.bankcardId4, ReportView.class), ViewwebLitho.class);
        assertEquals("Please go to download manager to get Rigs Data.", lastDialogMessage());
    }
}
