/*
 * Drives the rig field diary screen under Robolectric against the stub server. diaryScreen
 * downloads the masters and opens the screen from the dashboard. enterDiary fills every required
 * field and adds one casing, two lithology layers and one water strike through their dialogs. The
 * tests then send, save on a comma-decimal locale, or probe the screen's refusals. loggedIn must
 * run first so the server, user and approved rig exist. pickDate and text are local helpers, and
 * the rest come from RigFieldTestSupport. Checks cover dialog messages, rows the server stored and
 * local table counts.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.RIG;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.clickThrough;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.downloadMasters;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.fixAt;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.lastDialogMessage;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.loggedIn;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.okLastDialog;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.select;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.settle;
import static com.tallavan.nhpdss.RigFieldMonitoring.RigFieldTestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.database.DatabaseUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer;

/** Job 2: enter a rig's field diary from the dashboard, and send it. */
@RunWith(RobolectricTestRunner.class)
public class RigFieldDataMappingActivityTest {

    /** The rig owner downloads the masters, then opens the field diary screen from the dashboard. */
    static RigFieldDataMappingActivity diaryScreen() throws Exception {
        // downloadMasters returns the dashboard the download screen goes back to, and the diary
        // card is clicked from there; without the download the rig and village spinners would have
        // nothing to pick.
        return clickThrough(downloadMasters(), R.id.bankcardId2RigFieldDataMappingActivity, RigFieldDataMappingActivity.class);
    }

    /** Fills the diary of a 60 m DTH borewell: rig, place, two photos, dates, details, one casing, two lithology layers, one water strike. */
    static void enterDiary(RigFieldDataMappingActivity diary) {
        // RIG is the DTH rig loggedIn inserts. Choosing it changes the label to "Development
        // Hour*", which is asserted next.
        select(diary.findViewById(R.id.spnRigNo), RIG);
        assertEquals("Development Hour*", ((TextView) diary.findViewById(R.id.tvdevhour)).getText().toString());
        select(diary.findViewById(R.id.spnVillage), "Wagholi");
        // A 6 m accuracy fix is under the 20 m limit the screen enforces, where 150 m is refused
        // in another test. GPS is pressed before the photos because photos are refused without a
        // location.
        fixAt(18.58, 73.98, 6f);
        diary.findViewById(R.id.btnGPS).performClick();
        // Request codes 1 and 2 must match what the screen asks the camera for, or takePhoto
        // fails.
        takePhoto(diary, 1);
        takePhoto(diary, 2);

        select(diary.findViewById(R.id.othworkareaYN), "NO");
        select(diary.findViewById(R.id.spnwelltype), "Borewell");
        select(diary.findViewById(R.id.spnborewellstatus), "Successful");
        select(diary.findViewById(R.id.gravelpackYN), "YES");
        select(diary.findViewById(R.id.grountYN), "NO");
        // Both dates fall on 4 March 2024, at 08:00 and 17:00. The start is sent as "2024-03-04
        // 08:00:00", and the 9-hour gap shows as drill time "09.00".
        pickDate(diary, R.id.imgcalenderfrom, 8);
        pickDate(diary, R.id.imgcalenderto, 17);
        text(diary, R.id.txtDiameter, "165");
        text(diary, R.id.txtDepth, "60");
        text(diary, R.id.txtWlevel, "12");
        text(diary, R.id.txtfinalYeild, "1800");
        // Sets 2 h 30 min in the time picker and confirms it with OK.
        diary.findViewById(R.id.timePickerButton).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(2, 30);
        okLastDialog();

        diary.findViewById(R.id.fabPlusCasing).performClick();
        Dialog casing = ShadowDialog.getLatestDialog();
        // Picks the UPVC blank type and types only the To depth of 12 m before OK.
        casing.findViewById(R.id.upvcblank).performClick();
        text(casing, R.id.etrigCasingDepthTo, "12");
        okLastDialog();
        assertEquals("Casing added successfully.", lastDialogMessage());
        // Two layers ending at 20 m and 60 m reach the 60 m borewell depth.
        addLayer(diary, "20");
        addLayer(diary, "60");
        diary.findViewById(R.id.fabPlusStruck).performClick();
        Dialog struck = ShadowDialog.getLatestDialog();
        // A single strike from 30 to 32 m yielding 900; all three fields are needed, as the yield
        // test shows.
        text(struck, R.id.etStruckDepthfrom, "30");
        text(struck, R.id.etStruckDepthTo, "32");
        text(struck, R.id.etstruckyeild, "900");
        okLastDialog();
        assertEquals("Water Struck zone  added successfully.", lastDialogMessage());
    }

    /**
     * Adds one Basalt rock layer whose To depth is to, and requires the success message.
     */
    private static void addLayer(RigFieldDataMappingActivity diary, String to) {
        diary.findViewById(R.id.fabPlus).performClick();
        Dialog layer = ShadowDialog.getLatestDialog();
        layer.findViewById(R.id.rock).performClick();
        select(layer.findViewById(R.id.spnrocktype), "Basalt");
        text(layer, R.id.etrigDepthTo, to);
        okLastDialog();
        assertEquals("Lithology added successfully.", lastDialogMessage());
    }

    /**
     * The picker is a DialogFragment tagged "DateTimePicker". The looper is idled after the click
     * so the fragment is added and its dialog exists, and again after Set so the screen receives
     * the value. In updateDate the month is zero-based, so 2 is March; minutes are always 0.
     */
    private static void pickDate(RigFieldDataMappingActivity diary, int icon, int hour) {
        diary.findViewById(icon).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ((DialogFragment) diary.getSupportFragmentManager().findFragmentByTag("DateTimePicker")).getDialog();
        ((DatePicker) d.findViewById(R.id.datePicker)).updateDate(2024, 2, 4);
        TimePicker time = d.findViewById(R.id.timePicker);
        time.setHour(hour);
        time.setMinute(0);
        d.findViewById(R.id.btnSetDateTime).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void text(Object in, int id, String value) {
        // Dialog and Activity share no findViewById type, so the target is cast by kind; the view
        // must be an EditText or the cast fails.
        EditText e = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((android.app.Activity) in).findViewById(id);
        e.setText(value);
    }

    @Test
    public void entersADiaryAndSendsItWithItsLayersAndPhotos() throws Exception {
        // false gives the outer user who owns the approved rig.
        StubServer server = loggedIn(false);
        RigFieldDataMappingActivity diary = diaryScreen();
        enterDiary(diary);
        // 17:00 minus 08:00 is 9 hours, written as "09.00".
        assertEquals("09.00", ((EditText) diary.findViewById(R.id.etdrilltime)).getText().toString());
        // A strike without To Depth is refused, and OK goes back to the strike dialog.
        diary.findViewById(R.id.fabPlusStruck).performClick();
        // OK is pressed with every field empty, so the To Depth check is the first to refuse.
        okLastDialog();
        assertEquals("Please enter To Depth value.", lastDialogMessage());
        okLastDialog();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.etStruckDepthTo));
        // Dismissed so the next latest dialog is the one Send opens.
        ShadowDialog.getLatestDialog().dismiss();

        // Send shows two dialogs in turn, the diary result and then the image result. Each must be
        // settled and confirmed with OK before the next appears.
        diary.findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("Field diary saved successfully", lastDialogMessage());
        okLastDialog();
        settle();
        assertEquals("Images uploaded sucessfully", lastDialogMessage());
        okLastDialog();

        // Filtering by kind "diary" keeps out any other rows in the table.
        List<Map<String, Object>> sent = server.store().find("rigFieldDiaries", "kind", "diary");
        assertEquals(1, sent.size());
        Map<String, Object> d = sent.get(0);
        assertEquals(RIG, d.get("rig_rto"));
        assertEquals("2024-03-04 08:00:00", d.get("drilling_start_date"));
        assertEquals(2, ((List<?>) d.get("lithology")).size());
        assertEquals("40", ((Map<?, ?>) ((List<?>) d.get("lithology")).get(0)).get("recommended"));
        assertEquals(1, ((List<?>) d.get("casing")).size());
        assertEquals(1, ((List<?>) d.get("water_struck")).size());
        assertEquals(1, server.store().rows("rigFieldImages").size());
        DBHelper db = new DBHelper(diary);
        // After the send, no diary of this rig remains under flag "0".
        assertEquals(List.of(), db.getUnsendFileRigFieldData(RIG, "0"));
        // One Send, though its first try goes out without a token, stores the diary and its two image rows once.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "rig_fld_diary"));
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_rigimage"));
    }

    @Test
    public void refusesPhotosLayersAndSavingUntilTheirPrerequisitesAreMet() throws Exception {
        loggedIn(false);
        RigFieldDataMappingActivity diary = diaryScreen();
        // The refusals are checked in the screen's order: no location first, then a 150 m fix over
        // the limit, then no rig chosen.
        diary.findViewById(R.id.imgWellMappingPhoto).performClick();
        assertEquals("Please take location before taking photo.", lastDialogMessage());
        fixAt(18.58, 73.98, 150f);
        diary.findViewById(R.id.btnGPS).performClick();
        diary.findViewById(R.id.imgWellMappingPhoto).performClick();
        assertEquals("Accuracy should be less than or 20 meters.", lastDialogMessage());
        fixAt(18.58, 73.98, 6f);
        diary.findViewById(R.id.btnGPS).performClick();
        diary.findViewById(R.id.imgWellMappingPhoto).performClick();
        assertEquals("Please select Rig No before taking photos.", lastDialogMessage());
        // Lithology is refused until both photos and the location exist.
        diary.findViewById(R.id.fabPlus).performClick();
        assertEquals("Please take both photos and location details before adding lithology.", lastDialogMessage());
        diary.findViewById(R.id.btnSave).performClick();
        assertEquals("Please fill all * the details", lastDialogMessage());
        // The refused save stores nothing locally.
        assertEquals(List.of(), new DBHelper(diary).getUnsendFileRigFieldData(RIG, "0"));
    }

    @Test
    public void aDiaryOfARigTheServerNoLongerApprovesIsRefused() throws Exception {
        StubServer server = loggedIn(false);
        RigFieldDataMappingActivity diary = diaryScreen();
        enterDiary(diary);
        // Form status 4 replaces the approved 5 on the server after entry, so the rig passes
        // locally but the send is refused and no diary or image reaches the server.
        server.store().find("rigs", "rig_rto", RIG).get(0).put("form_status", "4");

        diary.findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("Rig " + RIG + " is not an approved rig", lastDialogMessage());
        assertEquals(List.of(), server.store().rows("rigFieldDiaries"));
        assertEquals(List.of(), server.store().rows("rigFieldImages"));
    }

    @Test
    public void aWaterStrikeWithoutYieldIsNotAdded() throws Exception {
        loggedIn(false);
        RigFieldDataMappingActivity diary = diaryScreen();
        enterDiary(diary);
        diary.findViewById(R.id.fabPlusStruck).performClick();
        Dialog struck = ShadowDialog.getLatestDialog();
        // From and To are filled but the yield is left out, so OK is refused.
        text(struck, R.id.etStruckDepthfrom, "40");
        text(struck, R.id.etStruckDepthTo, "42");
        okLastDialog();
        assertEquals("Please fill yeild details.", lastDialogMessage());
        // The table still holds only the strike from enterDiary.
        assertEquals(1, DatabaseUtils.queryNumEntries(new DBHelper(diary).getReadableDatabase(), "rig_water_struck"));
    }

    @Test
    public void savesADiaryOnADeviceThatWritesDecimalCommas() throws Exception {
        loggedIn(false);
        // Germany's locale writes decimals with a comma. The previous default is restored in
        // finally so later tests run unchanged.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            RigFieldDataMappingActivity diary = diaryScreen();
            enterDiary(diary);
            diary.findViewById(R.id.btnSave).performClick();
            assertEquals("Data save successfully, Please use SEND MANAGER to send data.", lastDialogMessage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
