/*
 * Robolectric tests of DBHelper, the SQLite store behind login profiles, well downloads, the rig
 * field diary, applicant mapping and rig users. The @Before step deletes the file named
 * DATABASE_NAME before opening a new helper, so each test starts from an empty database and no
 * rows leak between tests. Helper builders produce a complete login JSON, a well record and an
 * applicant record. Each test then changes only the fields its rule depends on.
 */
package com.tallavan.nhpdss.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.RigUserModel;
import com.tallavan.nhpdss.model.UserModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The local store's rules that login, the SWL download and the rig field diary rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * A new helper is assigned before each test by openFreshDatabase.
     */
    private DBHelper db;

    @Before
    public void openFreshDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Without this delete, the database file on disk would still hold rows from an earlier
        // test run in the same application.
        context.deleteDatabase(DBHelper.DATABASE_NAME);
        db = new DBHelper(context);
    }

    /**
     * Builds a complete login response. usertype chooses between the outer-user and office-user
     * field sets, and loginId tells successive profiles apart.
     */
    private static JSONObject loginUser(String usertype, String loginId) throws Exception {
        return new JSONObject()
                .put("ul_is_deleted", 0).put("rolename", "rig").put("usertype", usertype)
                .put("userLoginID", loginId).put("ul_status", "A").put("role_status", "A")
                .put("role_is_deleted", "0").put("username", "asha.p").put("permission", "Rig Field Info")
                .put("fname", "Asha").put("lname", "Patil").put("email", "asha@mail.example")
                .put("mobile", "9800000001").put("designation", "Driller")
                .put("ofc_name", "GSDA Pune").put("ofc_email", "pune@mail.example").put("ofc_contact", "020")
                .put("ofc_state", "27").put("ofc_address", "Shivajinagar").put("ofc_dist", "521")
                .put("ofc_tal", "4201");
    }

    @Test
    public void loginProfileIsStoredReadBackAndReplaced() throws Exception {
        // A freshly created database holds no profile.
        assertFalse(db.CheckOneUserProfile());

        // The second argument ends up as createriginfo for an office user. An outer user reads
        // back NA instead: here "0" gives NA, and the office login's "1" gives "1".
        assertTrue(db.addONEUser(loginUser("outer-user", "42"), "0"));
        assertTrue(db.CheckOneUserProfile());
        ONEUSERMODEL outer = db.getONEUserInfo();
        // For an outer user the officer name is fname and lname joined by a space.
        assertEquals("Asha Patil", outer.getKEY_OFFICERNAME());
        assertEquals("9800000001", outer.getKEY_mobile());
        assertEquals("42", outer.getKEY_userLoginID());
        assertEquals("NA", outer.getKEY_createriginfo());

        // The next login replaces the profile; an office user keeps the office fields.
        assertTrue(db.addONEUser(loginUser("office-user", "77"), "1"));
        ONEUSERMODEL office = db.getONEUserInfo();
        assertEquals("77", office.getKEY_userLoginID());
        // For an office user the officer name is the username, the office fields are kept and the
        // mobile reads back as NA.
        assertEquals("asha.p", office.getKEY_OFFICERNAME());
        assertEquals("GSDA Pune", office.getKEY_ofc_name());
        assertEquals("1", office.getKEY_createriginfo());
        assertEquals("NA", office.getKEY_mobile());

        // A response missing a field stores nothing, and the old profile is gone.
        JSONObject broken = loginUser("outer-user", "43");
        broken.remove("lname");
        // The insert fails when lname is missing, and CheckOneUserProfile is then false, so the
        // previous profile was cleared before the failed insert.
        assertFalse(db.addONEUser(broken, "0"));
        assertFalse(db.CheckOneUserProfile());
    }

    /**
     * Every well built here has the fixed coordinates 18.52 and 73.85, which the point lookups
     * search by.
     */
    private static LocationInfoData well(String code, String dist, String tal, String vill) {
        LocationInfoData w = new LocationInfoData();
        w.setUserid("42");
        w.setOBWCODE(code);
        w.setDTENAME(dist);
        w.setTHENAME(tal);
        w.setVIL_NAME(vill);
        w.setLATITUDE("18.52");
        w.setLONGITUDE("73.85");
        return w;
    }

    @Test
    public void aNewDownloadReplacesTheWellsAndTheSummary() {
        // deleteDownloadData runs before each add; its second call must clear both the earlier
        // well and the earlier summary row.
        db.deleteDownloadData();
        db.addDownloadrecord(well("OBW1", "Pune", "Haveli", "Wagholi"));
        db.addDownloadInfo("Pune", "Haveli", "1", "01-02-2024");

        db.deleteDownloadData();
        db.addDownloadrecord(well("OBW2", "Nashik", "Sinnar", "Pimpri"));
        db.addDownloadInfo("Nashik", "Sinnar", "1", "02-02-2024");

        assertTrue(db.getAllLocationData("Wagholi", "Pune", "Haveli").isEmpty());
        assertEquals("OBW2", db.getAllLocationData("Pimpri", "Nashik", "Sinnar").get(0).getOBWCODE());
        // The download summary comes back in a UserModel whose fields are reused. officername
        // holds the district, designation the taluka, emailid the count and mobilenumber the date,
        // in the order they were passed to addDownloadInfo.
        UserModel last = db.getLastDownloadInfo();
        assertEquals("Nashik", last.getOfficername());
        assertEquals("Sinnar", last.getDesignation());
        assertEquals("1", last.getEmailid());
        assertEquals("02-02-2024", last.getMobilenumber());
    }

    @Test
    public void aDownloadedWellKeepsItsUserId() {
        db.addDownloadrecord(well("OBW1", "Pune", "Haveli", "Wagholi"));

        // The well is found by the exact latitude and longitude strings it was stored with.
        assertEquals("42", db.getPointInfo("18.52", "73.85").getUserid());
        assertEquals("42", db.getAllLocationData("Wagholi", "Pune", "Haveli").get(0).getUserid());
    }

    @Test
    public void aWellDownloadedForUpdationKeepsItsMorphoZoneAndUserId() {
        LocationInfoData w = well("OBW3", "Pune", "Haveli", "Wagholi");
        w.setPARA_HEIGHT("0.6");
        w.setMORPHO_ZONE("Plateau");
        // This insert path also stores PARA_HEIGHT and MORPHO_ZONE. The read back checks that the
        // morpho zone and the user id both survive.
        db.addUPDDownloadrecord(w);

        LocationInfoData read = db.getPointInfoforUpdwell("18.52", "73.85");
        assertEquals("Plateau", read.getMORPHO_ZONE());
        assertEquals("42", read.getUserid());
    }

    @Test
    public void aSavedFieldDiaryIsUnsentUntilMarkedSent() {
        Rigfielddiary diary = new Rigfielddiary();
        diary.setRig_reg_id("MH12AB1234");
        diary.setRig_rto("MH12AB1234");
        diary.setUserLoginID("42");
        diary.setDistrict("Pune");
        diary.setRigImage("RIG_42_1");
        diary.setImageLocation("LOC_42_1");
        assertTrue(db.AddRIGFieldDiaryInfo(diary));
        // The second argument of getUnsendFileRigFieldData is the sent flag. With "0" it lists the
        // rig's image names not yet sent, here only RIG_42_1.
        assertEquals(Arrays.asList("RIG_42_1"), db.getUnsendFileRigFieldData("MH12AB1234", "0"));

        // Marking the row sent by its image name moves it from the "0" list to the "1" list.
        assertTrue(db.updateFileRigFieldData("RIG_42_1", "1"));
        assertTrue(db.getUnsendFileRigFieldData("MH12AB1234", "0").isEmpty());
        assertEquals(Arrays.asList("RIG_42_1"), db.getUnsendFileRigFieldData("MH12AB1234", "1"));
    }

    @Test
    public void aCasingIsStoredAndReadBack() {
        rig_fld_diary_casing casing = new rig_fld_diary_casing();
        casing.setRig_reg_id("MH12AB1234");
        casing.setDepth_to("12");
        casing.setCasing_type("MS");
        casing.setCasing_RigImage("NA");
        assertTrue(db.AddRIGFieldCasing(casing));
        // Casings are looked up by rig registration id, and depth_to reads back as the same
        // string.
        assertEquals("12", db.getCasingdetailsfromDb("MH12AB1234").get(0).getDepth_to());
    }

    private static DataModel applicant(String firm, String address) {
        DataModel m = new DataModel();
        m.setVehicalNo("MH12AB1234");
        m.setRTONOOFRIG("MH12AB1234");
        m.setFirmname(firm);
        m.setAddress(address);
        return m;
    }

    @Test
    public void savingTheApplicantAgainUpdatesTheMappedRow() {
        DataModel first = applicant("Patil Borewells", "Shivajinagar");
        first.setSID("SID-1");
        db.AddRIGMappedData(first);
        // The registration date is read back from the stored row because UpdateMappedData takes it
        // as an argument.
        String regdate = (String) db.getarrayvaluefromVehical("regdate", "MH12AB1234", "RIGMAPPEDMASTER").get(0);

        // The applicant screen passes the new values without a SID.
        assertTrue(db.UpdateMappedData(applicant("Patil Drilling", "Kothrud"), "SID-1", regdate));
        assertEquals(Arrays.asList("Patil Drilling"), db.getarrayvalueMapping("firmname", "SID-1", "RIGMAPPEDMASTER"));
        assertEquals(Arrays.asList("Kothrud"), db.getarrayvalueMapping("faddress", "SID-1", "RIGMAPPEDMASTER"));
    }

    @Test
    public void theDatabaseIsKeptInTheAppsOwnStorage() {
        Context context = RuntimeEnvironment.getApplication();
        // The database lives in the app's own database directory under the name nhpdb.
        assertEquals(context.getDatabasePath("nhpdb").getPath(), db.getReadableDatabase().getPath());
    }

    @Test
    public void aRigUsersServerIdsAreUpdated() {
        UserModel stored = new UserModel();
        stored.setId("U1");
        stored.setRigrto("MH12AB1234");
        assertTrue(db.addUser2(stored));
        RigUserModel status = new RigUserModel();
        status.setId("U1");
        status.setSID("SID-9");
        status.setSERVERID("SRV-9");
        // The status is matched to the stored user by id U1; getRigProfile then reads back the new
        // SID.
        assertTrue(db.updateUserStatus(status, "U1"));
        assertEquals("SID-9", db.getRigProfile().getSID());
    }
}
