/*
 * Hosts a three-step rig registration wizard as tabs: Applicant Details, Rig Details and Document
 * Upload, each running its own activity. onCreate reads the rig number, IDs, mobile number and a
 * step flag from the launching Intent. It passes the first four to every tab's Intent under the
 * same keys, together with that tab's own flag "1", "2" or "3". It then opens the tab the incoming
 * flag names, paints earlier tabs green and leaves only the open tab enabled, so steps are reached
 * in order rather than by tapping. setTabs rebuilds the same three tabs for other values.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TabHost;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import java.util.List;

//=================================================================================================

public class AddNewRigActivity extends TabActivity implements TabHost.OnTabChangeListener {
    TabHost.TabSpec tabSpecAndroid;
    TabHost.TabSpec tabSpecApple;
    TabHost.TabSpec tabSpecAppledocupload;
    Button firstFragment;
    Button secondFragment;

    TabHost tabHost = null;
    /**
     * Values copied from the launching Intent's extras, each trimmed; TabFlag picks the starting
     * tab and the rest are passed on to all three tab activities.
     */
    String Rigno, TabFlag, suniqueID, ID,Mobile,FormStatus;
    List<String> FormStatusearray;
    DBHelper mydb;
    //Code========================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_rig);

        mydb = new DBHelper(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // All five keys are read together once extras exist, and the same key names are reused
            // below when the tab Intents are built, so each tab activity sees identical values.
            Rigno = extras.getString("strRigNo").toString().trim();
            suniqueID = extras.getString("SID").toString().trim();
            ID = extras.getString("ID").toString().trim();
            Mobile = extras.getString("Mobile").toString().trim();
            TabFlag = extras.getString("flag").toString().trim();
            System.out.println("TabFlag====="+TabFlag);
            System.out.println("ID========="+ID);
        }

        getResources();
        // The indicator strip is emptied before tabs are added, so it holds exactly the three
        // indicators added below, at indices 0, 1 and 2 in addTab order; every getChildAt index in
        // this class relies on that order.
        tabHost = getTabHost();

        // Applicant Details tab
        tabHost.getTabWidget().removeAllViews();
        // Each tab Intent carries the shared extras plus a flag naming its own step, from "1" for
        // Applicant Details to "3" for Document Upload.
        Intent iunsent = new Intent().setClass(this, applicant_details.class);
        iunsent.putExtra("strRigNo", Rigno);
        iunsent.putExtra("ID", ID);
        iunsent.putExtra("SID", suniqueID);
        iunsent.putExtra("Mobile", Mobile);
        iunsent.putExtra("flag", "1");
        tabSpecAndroid = tabHost.newTabSpec("Applicant Details").setIndicator("Applicant Details").setContent(iunsent);

        // Rig Details tab
        Intent isent = new Intent().setClass(this, rigdetails.class);
        isent.putExtra("strRigNo", Rigno);
        isent.putExtra("SID", suniqueID);
        isent.putExtra("ID", ID);
        isent.putExtra("Mobile", Mobile);
        isent.putExtra("flag", "2");
        tabSpecApple = tabHost.newTabSpec("Rig Details").setIndicator("Rig Details").setContent(isent);

        Intent isentdocupload = new Intent().setClass(this, DocumentDetails.class);
        isentdocupload.putExtra("strRigNo", Rigno);
        isentdocupload.putExtra("ID", ID);
        isentdocupload.putExtra("SID", suniqueID);
        isentdocupload.putExtra("Mobile", Mobile);
        isentdocupload.putExtra("flag", "3");
        tabSpecAppledocupload = tabHost.newTabSpec("Document Upload").setIndicator("Document Upload").setContent(isentdocupload);

        //Adding tabs
        tabHost.addTab(tabSpecAndroid);
        tabHost.addTab(tabSpecApple);
        tabHost.addTab(tabSpecAppledocupload);

        // Worked case: flag "2" opens Rig Details at index 1, paints Applicant Details green as
        // done, leaves Document Upload in background1, and disables both other indicators. A flag
        // outside "1" to "3" matches none of the blocks, so every indicator stays enabled with its
        // default look.
        if (TabFlag.equalsIgnoreCase("1")) {
            tabHost.setCurrentTab(0);
            tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getColor(R.color.background1));
            tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getColor(R.color.background1));
            tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getColor(R.color.background1));
            tabHost.getTabWidget().getChildAt(0).setEnabled(true);
            tabHost.getTabWidget().getChildAt(1).setEnabled(false);
            tabHost.getTabWidget().getChildAt(2).setEnabled(false);
        }

       if (TabFlag.equalsIgnoreCase("2")) {
           tabHost.setCurrentTab(1);
           tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getColor(R.color.green));
           tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getColor(R.color.background1));
           tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getColor(R.color.background1));
           tabHost.getTabWidget().getChildAt(0).setEnabled(false);
           tabHost.getTabWidget().getChildAt(1).setEnabled(true);
           tabHost.getTabWidget().getChildAt(2).setEnabled(false);
        }

       if (TabFlag.equalsIgnoreCase("3")) {
           tabHost.setCurrentTab(2);
           tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getColor(R.color.green));
           tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getColor(R.color.green));
           tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getColor(R.color.background1));
           tabHost.getTabWidget().getChildAt(0).setEnabled(false);
           tabHost.getTabWidget().getChildAt(1).setEnabled(false);
           tabHost.getTabWidget().getChildAt(2).setEnabled(true);
        }

    }

    /**
     * Receives the tag of the newly selected tab; these literals must match the tags given to
     * newTabSpec in onCreate and setTabs, and an id matching none of them changes nothing. Only
     * enabled states are toggled here; background colours are left as they were.
     */
    @Override
    public void onTabChanged(String tabId) {
        // only the selected tab stays enabled
        if (tabId.equals("Applicant Details")) {
            tabHost.getTabWidget().getChildAt(0).setEnabled(true);
            tabHost.getTabWidget().getChildAt(1).setEnabled(false);
            tabHost.getTabWidget().getChildAt(2).setEnabled(false);
        } else if (tabId.equals("Rig Details")) {
            tabHost.getTabWidget().getChildAt(0).setEnabled(false);
            tabHost.getTabWidget().getChildAt(1).setEnabled(true);
            tabHost.getTabWidget().getChildAt(2).setEnabled(false);
        } else if (tabId.equals("Document Upload")) {
            tabHost.getTabWidget().getChildAt(0).setEnabled(false);
            tabHost.getTabWidget().getChildAt(1).setEnabled(false);
            tabHost.getTabWidget().getChildAt(2).setEnabled(true);
        }

    }
    //=============================================================================================

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    //=============================================================================================
    public void setTabs(String strRigNo, String ID, String MobileNo) {

        // Rebuilds the three tabs for the given rig number, ID and mobile number, while SID still
        // comes from the suniqueID field set in onCreate. TabHost.clearAllTabs drops the old tabs
        // first so the indicators again sit at indices 0 to 2. The enabling and colouring done in
        // onCreate is not reapplied here.
        tabHost = getTabHost();

        // Applicant Details tab
        tabHost.clearAllTabs();
        Intent iunsent = new Intent().setClass(this, applicant_details.class);
        iunsent.putExtra("strRigNo", strRigNo);
        iunsent.putExtra("ID", ID);
        iunsent.putExtra("SID", suniqueID);
        iunsent.putExtra("Mobile", MobileNo);
        iunsent.putExtra("flag", "1");
        tabSpecAndroid = tabHost.newTabSpec("Applicant Details").setIndicator("Applicant Details").setContent(iunsent);

        // Rig Details tab
        Intent isent = new Intent().setClass(this, rigdetails.class);
        isent.putExtra("strRigNo", strRigNo);
        isent.putExtra("SID", suniqueID);
        isent.putExtra("ID", ID);
        isent.putExtra("Mobile", MobileNo);
        isent.putExtra("flag", "2");
        tabSpecApple = tabHost.newTabSpec("Rig Details").setIndicator("Rig Details").setContent(isent);

        Intent isentdocupload = new Intent().setClass(this, DocumentDetails.class);
        isentdocupload.putExtra("strRigNo", strRigNo);
        isentdocupload.putExtra("ID", ID);
        isentdocupload.putExtra("SID", suniqueID);
        isentdocupload.putExtra("Mobile", MobileNo);
        isentdocupload.putExtra("flag", "3");
        tabSpecAppledocupload = tabHost.newTabSpec("Document Upload").setIndicator("Document Upload").setContent(isentdocupload);

        //Adding tabs
        tabHost.addTab(tabSpecAndroid);
        tabHost.addTab(tabSpecApple);
        tabHost.addTab(tabSpecAppledocupload);
    }

    //=============================================================================================

    public void clearAllTabs() {

        // Empties only the indicator strip and the content container through the tabHost field,
        // which is null until onCreate or setTabs assigns it; unlike TabHost.clearAllTabs used in
        // setTabs, it leaves the host's own list of tab specs alone.
        tabHost.getTabWidget().removeAllViews();
        getTabHost().getTabContentView().removeAllViews();

    }
}
