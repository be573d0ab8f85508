/*
 * Backs a rig field data screen: it checks the well form before saving, fills the drill start and
 * completion fields from a date-time picker, and draws lithology and water struck graphs with
 * their legends into RecyclerViews. Spinner choices are kept in String fields that start as "NA",
 * and the validators compare those strings and the text fields against prompt values, then focus
 * the first missing input. Which inputs are required depends on the text shown in tvRigType.
 * Lithology rows come from DBHelper, and one list feeds both the graph adapter and the legend
 * adapter. Problems are reported through a non-cancelable alert, a toast, or an EditText error.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rig field data mapping screen: field validation, date and time pickers,
 * lithology and water struck graphs with their legends, and alert and image helpers.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {
    /**
     * Text inputs of the well form; IsFieldEmpty treats an empty string here as missing, and
     * validation() parses txtDepth as the upper limit for a lithology layer's DepthTo.
     */
    EditText etdrillstartdate,ettubewellcompletiondate,txtDiameter, txtDepth, txtWlevel, txtfinalYeild,txtreason;
    /**
     * Rows for the bell plug, wooden sleeper and clamp questions; IsFieldEmpty shows them for the
     * "Rotary,DTH" rig type and hides them for "DTH".
     */
    LinearLayout woodenlayout,clamplayout,layoutbellplug;
    /**
     * Spinners whose selections are mirrored into the String fields below; IsFieldEmpty calls
     * requestFocus on the spinner whose mirrored value is still unset.
     */
    Spinner  spnRigNo,spnwelltype,bellplugYN,clampusedYN, woodYN,othworkareaYN,gravelpackYN,grountYN,spnborewellstatus;
    /**
     * Mirrors of the spinner selections. Each starts as "NA", and the validators treat "NA" and
     * the spinner's "Select ..." prompt text alike as no selection.
     */
    String RigNo= "NA",strbellplugYN= "NA",strclampusedYN= "NA",strwoodenYN= "NA",otherareayn= "NA",strgravelYN= "NA",strgrountYN= "NA",
            Selectedborewellstatus="NA",Welltype= "NA";
    /**
     * imagenamerig equal to "NA" makes drawlithodiagramdialog load lithology by rig number only;
     * any other value also passes the rig guid to the query.
     */
    String filePath, filePath2,imagenamerig= "NA";
    /**
     * Holds the lithology rows last loaded by drawlithodiagramdialog; it is replaced with a fresh
     * list on every call.
     */
    List<rig_fld_diary_lithology> objprincipalaquifier;
    DBHelper db;
    TextView tvRigType;
    LinearLayout llrigDetails;
    ImageView ivrigGround;
    TextView tvrigGraphTitle;
    /**
     * Targets for the lithology graph and legend drawn by drawlithodiagramdialog;
     * setLithoGraphdialog and setLithoGraphLegendsdialog fill them from the same list.
     */
    RecyclerView rvRigLithodialog, rvLegendsdialog;

    /**
     * Receives one RigWaterstruckAdapter row per rig_water_struck entry from setStruckGraph.
     */
    RecyclerView rvStruck;
    RecyclerView rvLegendsstruck;
    RecyclerView rvLegends;
    /**
     * Placeholder frames that setLithoGraphdialog hides once there are lithology rows to draw;
     * with no rows their visibility is left as it was.
     */
    FrameLayout flNoRigData, flNoLegendData;

    //litholog
    String RockType = "NA ";
    /**
     * Layer depth inputs read by validation(); both must parse as numbers, since
     * Double.parseDouble there is not guarded.
     */
    EditText etDepthFrom, etDepthTo, etRemarkslitho;
    /**
     * The aquifer names are tested with isEmpty() in validation(), so they must be set before it
     * runs. CasingType starts as "Others", so the casing check only fails once it has been set to
     * an empty string.
     */
    String principleaquifiername, majoreaquifiername,CasingType="Others";

    /**
     * Shows the water struck entries as a vertical list; the adapter gets the caller's list as is,
     * and an empty list gives an empty graph.
     */
    private void setStruckGraph(List<rig_water_struck> struckList) {
        System.out.println("list===" + struckList.size());
        rvStruck.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStruck.setLayoutManager(mLayoutManager);
        RigWaterstruckAdapter mAdapter = new RigWaterstruckAdapter(this, struckList);
        rvStruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the water struck legend the same list as the graph, so legend and graph rows match
     * when both get one list.
     */
    private void setStruckGraphLegends(List<rig_water_struck> struckList) {
        rvLegendsstruck.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendsstruck.setLayoutManager(mLayoutManager);
        WaterStruckLegends mAdapter = new WaterStruckLegends(struckList, this);
        rvLegendsstruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills rvLegends, not rvLegendsdialog, which setLithoGraphLegendsdialog uses for the dialog
     * version of the same legend.
     */
    private void setLithoGraphLegends(List<rig_fld_diary_lithology> lithologyList) {
        rvLegends.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegends.setLayoutManager(mLayoutManager);
        RigLegendsAdapter mAdapter = new RigLegendsAdapter(lithologyList, this);
        rvLegends.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Compresses at JPEG quality 100 and Base64-encodes the bytes. With Base64.DEFAULT, Android
     * inserts line breaks into long output, so the string is multi-line for any real image.
     */
    public String BitmapToString(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String encodedImageString = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        return encodedImageString;
    }

    public boolean IsFieldEmptyLitho() {
        boolean Isempty = false;

        return Isempty;
    }

    /**
     * Returns true when a required input is missing. The rig number is checked first and is the
     * only failure that shows an alert; after it, the exact text of tvRigType picks one of three
     * check sets. For text other than "Rotary", "Rotary,DTH" or "DTH", no further check runs and
     * the result stays false.
     */
    public boolean IsFieldEmpty() {
        boolean Isempty = false;


// A rig number still on the prompt or on "NA" stops all other checks, so the user sees this alert
// before any field gets focus.
if(RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
    showAlertForValidation(this, "Please select rig no to capture filed data.");
Isempty=true;
}else {

            // Rotary check set: unlike the other two rig types it also requires the water level.
            // It asks for bell plug but not for wooden sleeper or clamp.
            if (tvRigType.getText().toString().equals("Rotary")) {
                try {

                    // Each else-if stops at the first missing input, so one call focuses only one
                    // field, in the order listed. Example: with the well type and diameter both
                    // empty, only spnwelltype gets focus.
                    if (RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
                        spnRigNo.requestFocus();
                        Isempty = true;
                    }else if (otherareayn.equalsIgnoreCase("Select Other work area")||otherareayn.equals("NA")) {
                        othworkareaYN.requestFocus();
                        Isempty = true;
                    }
                else  if (Welltype.equalsIgnoreCase("Select Well Type")||Welltype.equals("NA")) {
                        spnwelltype.requestFocus();
                        Isempty = true;
                    }
                    else if (etdrillstartdate.getText().toString().equals("")) {
                        etdrillstartdate.requestFocus();
                        Isempty = true;
                    } else if (ettubewellcompletiondate.getText().toString().equals("")) {
                        ettubewellcompletiondate.requestFocus();
                        Isempty = true;
                    } else if (txtDiameter.getText().toString().equals("")) {
                        txtDiameter.requestFocus();
                        Isempty = true;
                    } else if (txtDepth.getText().toString().equals("")) {
                        txtDepth.requestFocus();
                        Isempty = true;
                    } else if (txtWlevel.getText().toString().equals("")) {
                        txtWlevel.requestFocus();
                        Isempty = true;
                    } else if (txtfinalYeild.getText().toString().equals("")) {
                        txtfinalYeild.requestFocus();
                        Isempty = true;
                    } else if (strbellplugYN.equalsIgnoreCase("Select Bell Plug")||strbellplugYN.equals("NA")) {
                        bellplugYN.requestFocus();
                        Isempty = true;
                    }
                    else if (Selectedborewellstatus.equalsIgnoreCase("Select Status")||Selectedborewellstatus.equals("NA")) {
                        spnborewellstatus.requestFocus();
                        Isempty = true;
                    } else if (strgravelYN.equalsIgnoreCase("Select Gravel Packing")||strgravelYN.equals("NA")) {
                        gravelpackYN.requestFocus();
                        Isempty = true;
                    } else if (strgrountYN.equalsIgnoreCase("Select Grouting")||strgrountYN.equals("NA")) {
                        grountYN.requestFocus();
                        Isempty = true;
                    }

                    // Runs after the else-if chain, not inside it, so an abandoned well with no
                    // reason is flagged even when every earlier field is filled, and its focus
                    // replaces any focus set above.
                    if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {


                        if (txtreason.getText().toString().equals("")) {
                            txtreason.requestFocus();
                            txtreason.setError("Please enter reason for abandoned");

                            Isempty = true;
                        }
                    }


                } catch (Exception ex) {

                    Isempty = false;
                    Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }


            // "Rotary,DTH" check set: it shows the bell plug, wooden and clamp rows and then
            // requires all three answers. Water level is not checked here.
            if (tvRigType.getText().toString().equals("Rotary,DTH")) {


                // Visibility is changed as a side effect of validating, so these rows only appear
                // after IsFieldEmpty has run with this rig type.
                layoutbellplug.setVisibility(View.VISIBLE);
                woodenlayout.setVisibility(View.VISIBLE);
                clamplayout.setVisibility(View.VISIBLE);
                try {

                    if (RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
                        spnRigNo.requestFocus();
                        Isempty = true;
                    }else if (otherareayn.equalsIgnoreCase("Select Other work area")||otherareayn.equals("NA")) {
                        othworkareaYN.requestFocus();
                        Isempty = true;
                    }
                 else   if (Welltype.equalsIgnoreCase("Select Well Type")||Welltype.equals("NA")) {
                        spnwelltype.requestFocus();
                        Isempty = true;
                    }
                    else  if (etdrillstartdate.getText().toString().equals("")) {
                        etdrillstartdate.requestFocus();
                        Isempty = true;
                    } else if (ettubewellcompletiondate.getText().toString().equals("")) {
                        ettubewellcompletiondate.requestFocus();
                        Isempty = true;
                    } else if (txtDiameter.getText().toString().equals("")) {
                        txtDiameter.requestFocus();
                        Isempty = true;
                    } else if (txtDepth.getText().toString().equals("")) {
                        txtDepth.requestFocus();
                        Isempty = true;
                    } else if (txtfinalYeild.getText().toString().equals("")) {
                        txtfinalYeild.requestFocus();
                        Isempty = true;
                    } else if (strbellplugYN.equalsIgnoreCase("Select Bell Plug")||strbellplugYN.equals("NA")) {
                        bellplugYN.requestFocus();
                        Isempty = true;
                    }
                    else  if (strwoodenYN.equalsIgnoreCase("Select Wooden Sleeper")||strwoodenYN.equals("NA")) {
                        woodYN.requestFocus();
                        Isempty = true;
                    }
                    else  if (strclampusedYN.equalsIgnoreCase("Select clamp used")||strclampusedYN.equals("NA")) {
                        clampusedYN.requestFocus();
                        Isempty = true;
                    }

                    else  if (Selectedborewellstatus.equalsIgnoreCase("Select Status")||Selectedborewellstatus.equals("NA")) {
                        spnborewellstatus.requestFocus();
                        Isempty = true;
                    } else if (strgravelYN.equalsIgnoreCase("Select Gravel Packing")||strgravelYN.equals("NA")) {
                        gravelpackYN.requestFocus();
                        Isempty = true;
                    } else if (strgrountYN.equalsIgnoreCase("Select Grouting")||strgrountYN.equals("NA")) {
                        grountYN.requestFocus();
                        Isempty = true;
                    }

                    // Same abandoned check as in the Rotary set: an empty reason also puts an
                    // error message on txtreason.
                    if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {


                        if (txtreason.getText().toString().equals("")) {
                            txtreason.requestFocus();
                            txtreason.setError("Please enter reason for abandoned");

                            Isempty = true;
                        }
                    }


                } catch (Exception ex) {

                    Isempty = false;
                    Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }


            // DTH check set: it hides the bell plug, wooden and clamp rows and drops those three
            // answers from the checks. Water level is not required.
            if (tvRigType.getText().toString().equals("DTH")) {
                layoutbellplug.setVisibility(View.GONE);
                woodenlayout.setVisibility(View.GONE);
                clamplayout.setVisibility(View.GONE);
                try {

                    if (RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
                        spnRigNo.requestFocus();
                        Isempty = true;
                    }else if (otherareayn.equalsIgnoreCase("Select Other work area")||otherareayn.equals("NA")) {
                        othworkareaYN.requestFocus();
                        Isempty = true;
                    }
                    else  if (Welltype.equalsIgnoreCase("Select Well Type")||Welltype.equals("NA")) {
                        spnwelltype.requestFocus();
                        Isempty = true;
                    }

                    else  if (etdrillstartdate.getText().toString().equals("")) {
                        etdrillstartdate.requestFocus();
                        Isempty = true;
                    } else if (ettubewellcompletiondate.getText().toString().equals("")) {
                        ettubewellcompletiondate.requestFocus();
                        Isempty = true;
                    } else if (txtDiameter.getText().toString().equals("")) {
                        txtDiameter.requestFocus();
                        Isempty = true;
                    } else if (txtDepth.getText().toString().equals("")) {
                        txtDepth.requestFocus();
                        Isempty = true;
                    } else if (txtfinalYeild.getText().toString().equals("")) {
                        txtfinalYeild.requestFocus();
                        Isempty = true;
                    }


                    else  if (Selectedborewellstatus.equalsIgnoreCase("Select Status")||Selectedborewellstatus.equals("NA")) {
                        spnborewellstatus.requestFocus();
                        Isempty = true;
                    } else if (strgravelYN.equalsIgnoreCase("Select Gravel Packing")||strgravelYN.equals("NA")) {
                        gravelpackYN.requestFocus();
                        Isempty = true;
                    } else if (strgrountYN.equalsIgnoreCase("Select Grouting")||strgrountYN.equals("NA")) {
                        grountYN.requestFocus();
                        Isempty = true;
                    }

                    // Only the exact status "Abandoned", in any case, asks for a reason; other
                    // statuses leave txtreason unchecked.
                    if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {


                        if (txtreason.getText().toString().equals("")) {
                            txtreason.requestFocus();
                            txtreason.setError("Please enter reason for abandoned");

                            Isempty = true;
                        }
                    }} catch (Exception ex) {

                    Isempty = false;
                    Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }


            }
        }

        return Isempty;
    }

    /**
     * Rounds a numeric string to two decimals and returns the formatted text. Example: "3.14159"
     * parses to 3.14159f and returns "3.14"; "7" returns "7.00". Non-numeric input makes
     * Float.parseFloat throw NumberFormatException, which is not caught here.
     */
    public String converttodecimal(String data) {

        String s = data;

        // Parsing goes through float, so values with more than about seven significant digits can
        // round before formatting.
        float inputValue = Float.parseFloat(s);
        // String.format uses a fixed locale, so the returned text always has a dot as the decimal
        // separator.
        String formattedData = String.format(Locale.US, "%.2f", inputValue);
        float formattedValue = Float.parseFloat(formattedData);
        BigDecimal finalValue = new BigDecimal(formattedData);
        System.out.println("json: " + finalValue);
        return formattedData;

    }

    /**
     * The dialog gets this activity through setListener, which leads to onStartDateTimeSet;
     * showEndDateTimePicker uses setEndListener instead so the chosen value goes to the completion
     * date.
     */
    private void showDateTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "DateTimePicker");
    }

    private void showEndDateTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setEndListener(this);
        dialog.show(getSupportFragmentManager(), "DateTimePicker");
    }

    @Override
    public void onStartDateTimeSet(Date date) {
        // Formats with the device default locale, for example a 24-hour value such as "yyyy-MM-dd
        // 14:05:00", which is the text IsFieldEmpty later tests for emptiness.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        etdrillstartdate.setText(dateFormat.format(date));
    }

    @Override
    public void onEndDateTimeSet(Date date) {
        // Same pattern as the start date, so both fields hold text of one shape.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ettubewellcompletiondate.setText(dateFormat.format(date));
    }

    /**
     * Loads lithology rows for a rig and draws the dialog graph and legend. When imagenamerig is
     * "NA" the rows are looked up by rig number alone; otherwise by rig number and guid. An empty
     * result draws nothing, and any exception is only printed, so the dialog keeps whatever it
     * showed before.
     */
    private void drawlithodiagramdialog(String rignumber, String rigguid) {

        try {
            objprincipalaquifier = new ArrayList<>();
            if (imagenamerig.equals("NA")) {
                objprincipalaquifier = db.getLithodetailsfromDb(rignumber);
            } else {
                objprincipalaquifier = db.getLithodetailsfromDb(rignumber, rigguid);
            }


            // The graph and the legend are drawn only when rows exist, so setLithoGraphdialog
            // never hides the no-data frames for an empty result.
            if (objprincipalaquifier.size() > 0) {
                setLithoGraphdialog(objprincipalaquifier);
                setLithoGraphLegendsdialog(objprincipalaquifier);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the lithology column in the dialog. Both no-data frames are hidden only when there are
     * rows to draw.
     */
    private void setLithoGraphdialog(List<rig_fld_diary_lithology> lithologyList) {

        if (lithologyList.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            // getHeight returns 0 if llrigDetails has not been laid out yet; here the value is
            // only logged.
            int graphHeight = llrigDetails.getHeight();
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight() + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + graphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

            rvRigLithodialog.setHasFixedSize(true);

            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLithodialog.setLayoutManager(mLayoutManager);
            RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(this, lithologyList, 413);
            rvRigLithodialog.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();


        }


    }


    /**
     * Uses the same RigLegendsAdapter as setLithoGraphLegends but targets the dialog's legend
     * list.
     */
    private void setLithoGraphLegendsdialog(List<rig_fld_diary_lithology> lithologyList) {
        rvLegendsdialog.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendsdialog.setLayoutManager(mLayoutManager);
        RigLegendsAdapter mAdapter = new RigLegendsAdapter(lithologyList, this);
        rvLegendsdialog.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks one lithology layer before it is accepted and returns false at the first failure,
     * having set an error or shown an alert. Rock type "Water" follows a shorter path with no
     * aquifer checks. Example: DepthFrom 10 and DepthTo 10 fail as not greater; DepthTo 25 with a
     * well depth of 20 fails as deeper than the well.
     */
    private boolean validation() {

        if (CasingType.isEmpty()) {
            showAlertForValidation(this, "Casing Type is required.");
            return false;
        }
        // The equals test is case-sensitive, so only the exact string "Water" takes the path
        // without aquifer checks.
        if (RockType.equals("Water")) {
            if (etDepthFrom.getText().toString().isEmpty()) {
                etDepthFrom.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (etDepthTo.getText().toString().isEmpty()) {
                etDepthTo.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) <= Double.parseDouble(etDepthFrom.getText().toString())) {
                etDepthTo.setError(getResources().getString(R.string.depth_cannot_be_lesser));
                return false;
            } else if (txtDepth.getText().toString().isEmpty()) {
                txtDepth.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) > Double.parseDouble(txtDepth.getText().toString())) {
                etDepthTo.setError("DepthTo cannot be greater than Well's depth.");
                return false;
            } else if (CasingType.isEmpty()) {
                showAlertForValidation(this, "Casing Type is required.");
                return false;
            } else if (etRemarkslitho.getText().toString().isEmpty()) {
                etRemarkslitho.setError(getResources().getString(R.string.required_field));
                return false;
            }
        } else {
            // Non-water layers: after the same depth rules as the water path, they also need both
            // aquifer names.
            if (etDepthFrom.getText().toString().isEmpty()) {
                etDepthFrom.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (etDepthTo.getText().toString().isEmpty()) {
                etDepthTo.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) <= Double.parseDouble(etDepthFrom.getText().toString())) {
                etDepthTo.setError(getResources().getString(R.string.depth_cannot_be_lesser));
                return false;
            } else if (txtDepth.getText().toString().isEmpty()) {
                txtDepth.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) > Double.parseDouble(txtDepth.getText().toString())) {
                etDepthTo.setError(getResources().getString(R.string.depth_cannot_be_greater_than_bw_depth));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) > Double.parseDouble(txtDepth.getText().toString())) {
                etDepthTo.setError("DepthTo cannot be greater than Well's depth.");
                return false;
            } else if (principleaquifiername.isEmpty()) {
                showAlertForValidation(this, "Principal Aquifer is required.");
                return false;
            } else if (majoreaquifiername.isEmpty()) {
                showAlertForValidation(this, "Major Aquifer is required.");
                return false;
            } else if (CasingType.isEmpty()) {
                showAlertForValidation(this, "Casing Type is required.");
                return false;
            } else if (etRemarkslitho.getText().toString().isEmpty()) {
                etRemarkslitho.setError(getResources().getString(R.string.required_field));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a dialog that cannot be dismissed with back or an outside tap; only its OK button
     * closes it. It uses the app name as its title.
     */
    public void showAlertForValidation(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        AlertDialog alertDialog = builder.create();
        // The window type is set before show(), which is when it takes effect; getWindow can
        // return null, hence the check.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        }

        alertDialog.show();
    }

    /**
     * Logs the current image name and both stored file paths to standard output.
     */
    public void setimagename() {

        System.out.println("setimagename called " + imagenamerig);
        File file = Environment.getExternalStorageDirectory();
        File dir = new File(Config.rigFieldData.toString());
        System.out.println("File2 " + imagenamerig + " Deleted" + filePath);
        System.out.print("image2 is " + imagenamerig + filePath2);


    }
}
