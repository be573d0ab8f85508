/*
 * Opens the sub-lithology screen and, on creation, loads the lithology rows stored for one rig.
 * The rig is named by the "RigId" string passed in the launching intent. The rows are kept in a
 * list field, and the selection fields hold their starting values.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.wr.db.models.BorwellTable;
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM;
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM;
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM;

import java.util.ArrayList;
import java.util.List;

public class AddRigSubLithology extends AppCompatActivity {

    DBHelper db;
    List<rig_fld_diary_lithology> objprincipalaquifier;
    private String TAG = this.getClass().getSimpleName();
    private boolean dialogShownOnce = false;
    private int  borwellID = 0;
    private BorwellTable borwellTable = null;
    private BorwellDBVM mBorwellDBVM = new BorwellDBVM(this.getApplication());
    private LithoDBVM mLithoDBVM = new LithoDBVM(this.getApplication());
    private RockTypeDBVM mRockTypeDBVM = new RockTypeDBVM(this.getApplication());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rig_sub_lithology);
        db = new DBHelper(AddRigSubLithology.this);
        // RigId is null when the launching intent carries no such extra; the value is passed to
        // the database lookup as it is.
        String RigId = getIntent().getStringExtra("RigId");
        objprincipalaquifier = new ArrayList<>();
        // The lookup result replaces the empty list made just above, so the field holds whatever
        // list the database helper returns.
        objprincipalaquifier = db.getLithodetailsfromDb(RigId);
    }

    private String selectedCasing = "";

    private String selectedPAqufierID = "";
    private String selectedPAqufierName = "";
    private String selectedMAqufierID = "";
    private String selectedMAqufierName = "";
    private String selectedFormation = "Water";
    private String selectedCode = "";

}
