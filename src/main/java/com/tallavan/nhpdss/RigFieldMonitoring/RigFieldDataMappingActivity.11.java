/*
 * Part of an Android activity for recording rig field data. It loads aquifer lookup rows from the
 * local database through DBHelper into two linked spinners: choosing a principal aquifer rebuilds
 * the major aquifer list, and choosing a major aquifer shows its age, minimum, maximum and
 * recommended values. It also fills fixed soil-type and borewell-status spinners and tracks radio
 * choices for rock or water and for casing type in fields. Lithology, casing and water-struck
 * records are saved one at a time, and saved casing and water-struck rows are drawn as vertical
 * RecyclerView graphs. The fields db, the spinners and the text views must be assigned before any
 * of these methods run.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.DialogInterface;
import android.database.Cursor;
import android.location.LocationListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that registers itself for clicks, map readiness, location updates, spinner selection
 * and date-time picking; those callbacks run on the UI thread and share the fields below.
 */
public class RigFieldDataMappingActivity
        extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback,
        LocationListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {

    /**
     * Set by the major aquifer spinner listener and cleared to empty strings when nothing is
     * selected.
     */
    String majoreaquifiername, majoreaquifiercode;
    /**
     * principleaquifiercode is filled from the major aquifer code map, not from P_Hash_Dist.
     */
    String principleaquifiername, principleaquifiercode;

    /**
     * Display values for the selected major aquifer, each "NA" when the lookup finds no row.
     */
    String Maximum, Minimum, Age, Recommended;
    /**
     * Maps principal aquifer spinner positions to their codes; rebuilt on every
     * getPrincipleAquifier call.
     */
    HashMap<Integer, String> P_Hash_Dist;
    List<String> listsoiltype;
    ArrayAdapter<String> majoreadapter;
    ArrayAdapter<String> principleadapter;
    /**
     * Maps major aquifer spinner positions to their codes; replaced each time the principal
     * aquifer changes.
     */
    HashMap<Integer, String> P_Hash_Majoraquifier;
    /**
     * Hold the full result of the latest lookup for each column; only the first element is read.
     */
    List<String> minimumarray, maximumarray, agearray, recommendedarray, colorarray;
    List<String> borewellstatuslist;
    /**
     * While this is "NA", drawstruckdiagram queries water-struck rows by rig number alone.
     */
    String imagenamerig = "NA";
    /**
     * "NA" until the spinner listener stores the selected text, which may be the first placeholder
     * entry.
     */
    String Selectedborewellstatus = "NA";
    String Selectedsoiltype = "NA";
    /**
     * Set by getColor to column 0 of the last row returned for the selected major aquifer.
     */
    String AquifierColor;
    /**
     * Hex colour read from the hexa_color_code column by a separate query from AquifierColor.
     */
    String colorcode;
    /**
     * Default "Others" matches the others radio button; the other values join material and blank
     * or slotted with "~".
     */
    String CasingType = "Others";
    /**
     * Copy of the principal aquifer name taken when that spinner selection changes.
     */
    String principleaquifiernametosend;
    Spinner spnborewellstatus, spnrocktype, spnsoiltype, spnsubrocktype;
    //--------------------------------graph---------------------//
    RecyclerView rvRigLitho, rvRigLithocasing;
    RecyclerView rvLegendscasing;
    TextView tvrigGraphTitle, tvrigAge, tvrigMinimum, tvrigMaximum, tvrigRecommended;
    /**
     * layoutrocktype is visible only while the rock radio button is checked.
     */
    LinearLayout llStaticValues, layoutrocktype;
    ImageView ivrigGround;
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;
    FrameLayout flNoRigData, flNoLegendData, flNoRigDatacasing;
    LinearLayout llrigDetails;
    /**
     * Holds "NA" for any status other than Abandoned, and is cleared for Abandoned so a reason can
     * be typed.
     */
    EditText txtreason;
    LinearLayout layoutabdonereason;

    /**
     * Shared DBHelper used for every lookup and insert here.
     */
    DBHelper db;
    RadioGroup rdrockwater, radioGroupcasing;

    /**
     * Reads the age column from tbl_rigaquifier for the given aquifer name, keeps the list in
     * agearray and returns its first value; an empty result returns "NA".
     */
    public String getAgefromLithodata(String majoreaquifiername) {
        agearray = db.getarrayvaluefromLithodata("age", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + agearray.size());
        String sid = "NA";
        if (agearray.size() > 0) {
            // Several matching rows give only the first row's value; the rest are ignored.
            sid = agearray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * Same lookup on the recommended column; its result is shown in tvrigRecommended.
     */
    public String getRecommendedfromLithodata(String majoreaquifiername) {
        recommendedarray = db.getarrayvaluefromLithodata("recommended", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + recommendedarray.size());
        String sid = "NA";
        if (recommendedarray.size() > 0) {
            sid = recommendedarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * Same lookup on hexa_color_code; the caller stores the result in colorcode.
     */
    public String getColorfromLithodata(String majoreaquifiername) {
        colorarray = db.getarrayvaluefromLithodata("hexa_color_code", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + colorarray.size());
        String sid = "NA";
        if (colorarray.size() > 0) {
            sid = colorarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * Same lookup on the minimum column; "NA" is shown as-is when no row matches.
     */
    public String getminimumfromLithodata(String majoreaquifiername) {
        minimumarray = db.getarrayvaluefromLithodata("minimum", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + minimumarray.size());
        String sid = "NA";
        if (minimumarray.size() > 0) {
            sid = minimumarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * Same lookup on the maximum column.
     */
    public String getMaximumfromLithodata(String majoreaquifiername) {
        maximumarray = db.getarrayvaluefromLithodata("maximum", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + maximumarray.size());
        String sid = "NA";
        if (maximumarray.size() > 0) {
            sid = maximumarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * Inserts one lithology row and, only when AddRIGFieldLithoInfo reports success, shows a
     * confirmation; a failed insert shows nothing.
     */
    private void saveLithoonebyone(rig_fld_diary_lithology jsonlitho) {
        boolean t_insertresult = db.AddRIGFieldLithoInfo(jsonlitho);
        if (t_insertresult) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Lithology added successfully.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        // Empty handler: pressing OK just closes the dialog.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            // Back presses and outside touches do not close the dialog, so OK is the only way out.
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    /**
     * Tells the two radio groups apart by reference. For rock or water it toggles the rock-type
     * layout; for casing it stores a fixed casing label. An unknown checked id leaves the current
     * state unchanged.
     */
    public void onCheckedChanged(RadioGroup radioGroup, int ichecked) {
        if (radioGroup == rdrockwater) {
            if (ichecked == R.id.rock) {
                layoutrocktype.setVisibility(View.VISIBLE);

            } else if (ichecked == R.id.water) {
                // Hiding the rock-type layout does not reset the aquifer spinner fields, which
                // keep their last values.
                layoutrocktype.setVisibility(View.GONE);

            }
        } else if (radioGroup == radioGroupcasing) {
            if (ichecked == R.id.hdpe) {
                CasingType = "HDPE Pipes";

            } else if (ichecked == R.id.upvcblank) {
                // Labels use "~" to join the pipe material and the blank or slotted kind, e.g.
                // "PVC~Slotted".
                CasingType = "PVC~Blank";

            } else if (ichecked == R.id.upvcslotted) {
                CasingType = "PVC~Slotted";

            } else if (ichecked == R.id.msblank) {
                CasingType = "MS~Blank";

            } else if (ichecked == R.id.msslotted) {
                CasingType = "MS~Slotted";

            } else if (ichecked == R.id.others) {
                CasingType = "Others";

            }

        }

    }

    /**
     * Inserts one casing row and confirms only on success, using the same non-cancelable dialog as
     * the lithology save.
     */
    private void saveCasingonebyone(rig_fld_diary_casing jsoncasing) {
        boolean t_insertresult = db.AddRIGFieldCasingInfo(jsoncasing);
        if (t_insertresult) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Casing added successfully.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
    }

    /**
     * Inserts one water-struck row; as with the other saves, a false result is silent.
     */
    private void saveWaterStruckonebyone(rig_water_struck jsonstruck) {
        boolean t_insertresult = db.AddRIGFieldWaterStruckInfo(jsonstruck);
        if (t_insertresult) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Water Struck zone  added successfully.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    // Fills the principal aquifer spinner; choosing one reloads the major aquifer spinner
    private void getPrincipleAquifier() {
        // Holds the raw name/code pairs before duplicate names are removed.
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        final List<String> spinnerArray = new ArrayList<String>();

        // A fresh map on each call means codes from an earlier load never leak into new positions.
        P_Hash_Dist = new HashMap<Integer, String>();

        LISTDIST.clear();

        // Column 0 of each row is the aquifer name and column 1 its code.
        Cursor cursor_D = db.getPrincipleAquifier();
        System.out.println("LIST ROCK===" + spinnerArray);
        // A null cursor leaves both lists empty, so the spinner is given an empty adapter.
        if (cursor_D != null) {
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor_D.moveToFirst();
            while (!cursor_D.isAfterLast()) {
                String vName = cursor_D.getString(0);
                String vCode = cursor_D.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
                cursor_D.moveToNext();
            }
            cursor_D.close();
        }
        // i_P counts only the names that are kept, so map keys match adapter positions. Example:
        // rows (A,1), (B,2), (A,3) give the spinner [A, B] and the map {0:"1", 1:"2"}; the later
        // code for A is dropped.
        int i_P = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v_account = LISTDIST.get(i);

            if (!spinnerArray.contains(v_account.getDistName())) {

                spinnerArray.add(v_account.getDistName().trim());
                P_Hash_Dist.put(i_P, v_account.getDistCode().trim());
                i_P++;
            }
        }


        // Items use R.layout.spinner and the drop-down uses R.layout.spinner_row; the adapter is
        // built on the application context.
        principleadapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner, spinnerArray);
        principleadapter.setDropDownViewResource(R.layout.spinner_row);
        spnrocktype.setAdapter(principleadapter);

        // Each principal aquifer selection rebuilds the major aquifer spinner and attaches a fresh
        // listener to it.
        spnrocktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    principleaquifiername = (String) spnrocktype.getItemAtPosition(i);
                    System.out.println("===principleaquifiername before split====" + principleaquifiername);
                    principleaquifiernametosend = principleaquifiername;
                    System.out.println("===principleaquifiername====" + principleaquifiername);

                    // Must run before setAdapter, because it replaces majoreadapter and
                    // P_Hash_Majoraquifier with the rows for the new principal aquifer.
                    getmajoraquifiername(principleaquifiername);
                    spnsubrocktype.setAdapter(majoreadapter);
                    spnsubrocktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            try {
                                majoreaquifiername = (String) spnsubrocktype.getItemAtPosition(i);
                                // The code comes from the map by the spinner's selected position,
                                // which matches the adapter index because of the de-duplicating
                                // fill.
                                majoreaquifiercode = P_Hash_Majoraquifier.get(spnsubrocktype.getSelectedItemPosition());
                                principleaquifiercode = P_Hash_Majoraquifier.get(spnsubrocktype.getSelectedItemPosition());
                                System.out.println("===majoreaquifiercode====" + majoreaquifiercode);
                                System.out.println("===principleaquifiercode====" + principleaquifiercode);

                                // A null name would throw here, and the catch below would only log
                                // it.
                                if (majoreaquifiername.length() > 0) {
                                    getColor(majoreaquifiername);
                                    llStaticValues.setVisibility(View.VISIBLE);
                                    // Each value is a separate database query on tbl_rigaquifier
                                    // keyed by the major aquifer name.
                                    Maximum = getMaximumfromLithodata(majoreaquifiername);
                                    Minimum = getminimumfromLithodata(majoreaquifiername);
                                    Age = getAgefromLithodata(majoreaquifiername);
                                    Recommended = getRecommendedfromLithodata(majoreaquifiername);
                                    colorcode = getColorfromLithodata(majoreaquifiername);
                                    tvrigAge.setText(Age);
                                    tvrigMaximum.setText(Maximum);
                                    tvrigMinimum.setText(Minimum);
                                    tvrigRecommended.setText(Recommended);
                                } else {
                                    llStaticValues.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                // An exception leaves any fields already set in this call as they
                                // are and only prints the stack trace.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // Clearing to empty strings rather than "NA" marks that no major
                            // aquifer is selected.
                            majoreaquifiername = "";
                            majoreaquifiercode = "";
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // principleaquifiernametosend is not cleared here and keeps the last selected
                // name.
                principleaquifiername = "";
                principleaquifiercode = "";
            }
        });
    }

    private void getsoiltype() {
        // Entry 0 is a placeholder; the listener stores whatever text is selected, including that
        // placeholder.
        listsoiltype = new ArrayList<String>();
        listsoiltype.add("Select Soil Type");
        listsoiltype.add("Black Cotton Soil");
        listsoiltype.add("Brown Color Soil");
        listsoiltype.add("Other");
        ArrayAdapter<String> spin_Adapter_signalcolor = new ArrayAdapter<String>(
                this.getApplicationContext(),
                R.layout.spinner, listsoiltype);

        spin_Adapter_signalcolor
                .setDropDownViewResource(R.layout.spinner_row);
        spnsoiltype.setAdapter(spin_Adapter_signalcolor);
        spnsoiltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the text through getSelectedItem rather than the position argument; both
                // refer to the same entry.
                Selectedsoiltype = spnsoiltype.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getborewellstatus() {
        // Fixed status list; only "Abandoned" changes the form, and the comparison ignores case.
        borewellstatuslist = new ArrayList<String>();
        borewellstatuslist.add("Select Status");
        borewellstatuslist.add("Abandoned");
        borewellstatuslist.add("Dry");
        borewellstatuslist.add("Poor yeilding");
        borewellstatuslist.add("Successful");
        ArrayAdapter<String> spin_Adapter_signalcolor = new ArrayAdapter<String>(
                this.getApplicationContext(),
                R.layout.spinner, borewellstatuslist);

        spin_Adapter_signalcolor
                .setDropDownViewResource(R.layout.spinner_row);
        spnborewellstatus.setAdapter(spin_Adapter_signalcolor);
        spnborewellstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Selectedborewellstatus = spnborewellstatus.getSelectedItem().toString().trim();
                // Choosing Abandoned empties the reason box for typing; any other status hides it
                // and writes "NA", which overwrites a reason typed earlier.
                if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {
                    layoutabdonereason.setVisibility(View.VISIBLE);
                    txtreason.setText("");
                } else {
                    layoutabdonereason.setVisibility(View.GONE);
                    txtreason.setText("NA");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds the major aquifer list for one principal aquifer name. It fills P_Hash_Majoraquifier
     * and majoreadapter the same way getPrincipleAquifier does, but leaves attaching the adapter
     * to the caller.
     */
    private void getmajoraquifiername(String principleaquifiername) {
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        final List<String> spinnerArray = new ArrayList<String>();

        P_Hash_Majoraquifier = new HashMap<Integer, String>();

        LISTDIST.clear();

        // Rows are filtered by the principal aquifer name, with the name in column 0 and the code
        // in column 1.
        Cursor cursor_D = db.getMajoreAquifier(principleaquifiername);
        System.out.println("LIST ROCK===" + spinnerArray);
        if (cursor_D != null) {
            cursor_D.moveToFirst();
            while (!cursor_D.isAfterLast()) {
                String vName = cursor_D.getString(0);
                String vCode = cursor_D.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
                cursor_D.moveToNext();
            }
            cursor_D.close();
        }
        // Kept names and their map keys advance together, so position n in the adapter has its
        // code at key n.
        int i_P = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v_account = LISTDIST.get(i);

            if (!spinnerArray.contains(v_account.getDistName())) {

                spinnerArray.add(v_account.getDistName().trim());
                P_Hash_Majoraquifier.put(i_P, v_account.getDistCode().trim());
                i_P++;
            }
        }


        // The adapter is created but not attached; the caller must call setAdapter on
        // spnsubrocktype itself.
        majoreadapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner, spinnerArray);
        majoreadapter.setDropDownViewResource(R.layout.spinner_row);


    }

    /**
     * Walks every returned row, so AquifierColor ends up holding the last row's colour; with no
     * rows or a null cursor the earlier value stays.
     */
    private void getColor(String majoreaquifiername) {
        Cursor cursor_D = db.getAquifierColor(majoreaquifiername);

        if (cursor_D != null) {
            cursor_D.moveToFirst();
            while (!cursor_D.isAfterLast()) {
                AquifierColor = cursor_D.getString(0);
                System.out.println("AquifierColor====" + AquifierColor);
                cursor_D.moveToNext();

            }
            cursor_D.close();
        }

    }

    /**
     * An empty list does nothing, leaving the no-data frame and any earlier adapter in place.
     */
    private void setLithoGraph(List<rig_fld_diary_lithology> list) {
        if (list.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            // getHeight returns 0 until the layout has been measured, so calling this too early
            // passes a zero height to the adapter.
            int mGraphHeight = llrigDetails.getHeight();


            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight()
                    + "ivrigGround.getHeight()===" + ivrigGround.getHeight());


            System.out.println("graphHeight===" + mGraphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            // Each call makes a new layout manager and adapter, replacing whatever the list showed
            // before.
            rvRigLitho.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLitho.setLayoutManager(mLayoutManager);

            RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(RigFieldDataMappingActivity.this, list, mGraphHeight);
            rvRigLitho.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Hides both the casing and legend no-data frames only when there is at least one row.
     */
    private void setLithoGraphCasing(List<rig_fld_diary_casing> list) {
        if (list.size() > 0) {
            flNoRigDatacasing.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);

            // This measured height is only logged; the adapter below gets its own value.
            int mGraphHeight = llrigDetails.getHeight();

            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight()
                    + "ivrigGround.getHeight()===" + ivrigGround.getHeight());

            System.out.println("graphHeight===" + mGraphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLithocasing.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLithocasing.setLayoutManager(mLayoutManager);

            // the casing graph uses a fixed height
            RigLithoCasingAdapter mAdapter = new RigLithoCasingAdapter(RigFieldDataMappingActivity.this, list, 413);
            rvRigLithocasing.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Loads casing rows for the rig number and image name, then fills the legend list and then the
     * casing graph. An empty result leaves both views unchanged.
     */
    private void drawlithocasinfdiagram(String rigno, String imgrigname) {
        try {
            objcasinglist = new ArrayList<>();
            // The empty list made above is replaced by the database result; a null result would
            // throw on size() and be caught below.
            objcasinglist = db.getCasingdetailsfromDb(rigno, imgrigname);
            if (objcasinglist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objcasinglist.size());
                setLithoGraphLegendsCasing(objcasinglist);
                setLithoGraphCasing(objcasinglist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads water-struck rows and draws the graph and legends when there is at least one row.
     * Which query runs depends on the field imagenamerig, not on the imgrigname argument.
     */
    private void drawstruckdiagram(String rigno, String imgrigname) {
        try {
            objstrucklist = new ArrayList<>();
            // Example: with imagenamerig still "NA", rows are fetched by rig number alone, even if
            // a different imgrigname was passed in.
            if (imagenamerig.equals("NA")) {
                objstrucklist = db.getStruckdetailsfromDb(rigno);
            } else {
                objstrucklist = db.getStruckdetailsfromDb(rigno, imgrigname);
            }
            // Nothing is redrawn for an empty result, so an earlier graph stays on screen.
            if (objstrucklist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objstrucklist.size());
                setStruckGraph(objstrucklist);
                setStruckGraphLegends(objstrucklist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the casing legend list, one adapter item per casing row, in a vertical layout; it is
     * called before the casing graph itself.
     */
    private void setLithoGraphLegendsCasing(List<rig_fld_diary_casing> list) {
        System.out.println("list===" + list.size());
        rvLegendscasing.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendscasing.setLayoutManager(mLayoutManager);

        // The adapter gets the same list as the graph, so the legend and graph entries follow the
        // same order.
        RigLegendsCasingAdapter mAdapter = new RigLegendsCasingAdapter(list, RigFieldDataMappingActivity.this);
        rvLegendscasing.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
