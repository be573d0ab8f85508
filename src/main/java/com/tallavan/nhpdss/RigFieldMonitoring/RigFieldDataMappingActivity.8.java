/*
 * Sets up a form screen for recording a rig's field data. It binds the screen's views, fills two
 * choice lists, wires click and text listeners, and collects a time of day from a picker dialog.
 * initview must run before registevent, getwelltype and getgravelpack, because those methods use
 * the view fields it assigns and would throw NullPointerException otherwise. The choice lists copy
 * the chosen text into the Welltype and strgravelYN fields. A text watcher checks the water level
 * entry against the depth entry as it is typed. Clicks from the buttons and section layouts go to
 * the activity itself, as its View.OnClickListener.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.location.LocationListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallavan.nhpdss.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own listener for clicks, map and location events, spinner selections and
 * date-time picker results, so the view fields below are shared by all of these callbacks.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, LocationListener, AdapterView.OnItemSelectedListener,
        DateTimePickerDialog.DateTimePickerListener {

    ImageButton imgcalenderstartdate,imgcalenderenddate;
    /**
     * Both start as "NA" and keep that value until their spinner reports a selection.
     */
    String Welltype = "NA", strgravelYN="NA";
    EditText etRemark, txtWlevel, txtfinalYeild, ettubewellcompletiondate, etdrillstartdate,  etdrilltime,
            txtDepth, txtreason, txtDiameter;
    Button btnSend, btnSave, btn_Back, btn_getposition;
    TextView txt_acuracy, txt_datetime, txt_longitude, txt_latitude, txtrigdetail, txtdrilldetail, txtgpsdetail,
            txtphotodetail, txtlithodetail, txtcasingdetail, txtremarkdetail, txtstruckdetail, txtDistrict, txtTaluka,
            tvRigType, tvrigGraphTitle,tvlocphoto,tvRigPhoto, tvdevhour;
    ImageView imgShowImagelocation, imgPreviewRig, imgWellMappingPhoto,ivrigGround;
    FloatingActionButton fabPlus, fabPlusCasing, fabPlusStruck;
    LinearLayout Layout_IMAGE, layout_rigdetailsbutton, layoutdrilldetailbutton, layout_GPSbutton, layoutphotobutton,
            layout_remarkbutton, layout_casingbutton, layout_lithobutton, layout_struckbutton, layout_rigdetails,
            layoutdrilldetail, layout_GPS, layoutphoto, layout_remark, layout_casing, layout_litho, layout_struck,
            llrigDetails,woodenlayout, clamplayout,layoutviewCasing, layoutbellplug, layoutborewellyeild, layoutabdonereason;

    Spinner spnVillage, spnRigNo, spnwelltype, othworkareaYN,
            gravelpackYN, clampusedYN, woodYN, grountYN, bellplugYN, spnborewellstatus;

    ScrollView scrollView;
    ImageButton viewCasing, viewStruck, viewlithology;
    RecyclerView rvRigLitho, rvLegends;
    FrameLayout flNoRigData;

    /**
     * These lists back the spinner adapters built in getgravelpack and getwelltype, so changes to
     * them show up in the spinners.
     */
    List<String> gravelpackYNlist, welltypelist;
    private EditText timeEditText;
    private ImageButton timePickerButton;

    /**
     * Fills spnwelltype with a placeholder and two well types, and keeps Welltype in step with the
     * selection.
     */
    public void getwelltype() {
        welltypelist = new ArrayList<String>();

        welltypelist.add("Tubewell");
        welltypelist.add("Borewell");

        spnwelltype.setOnItemSelectedListener(this);

        // The list is passed to the adapter itself rather than copied, so the insert below still
        // reaches the spinner. R.layout.spinner must have a TextView at its root, because
        // getDropDownView casts to TextView.
        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, welltypelist) {

            // Every row is enabled, the placeholder included, so "Select Well Type" can be picked
            // like a real value.
            @Override
            public boolean isEnabled(int position) {


                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Forces black text on each drop-down row, whatever colour the layout sets.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        // Inserted at index 0 before setAdapter, so the spinner shows "Select Well Type",
        // "Tubewell", "Borewell", with the placeholder selected first.
        welltypelist.add(0, "Select Well Type");

        firmdescription
                .setDropDownViewResource(R.layout.spinner);
        spnwelltype.setAdapter(firmdescription);

        // A Spinner holds a single selection listener, so this one replaces the activity set a few
        // lines above, and the activity's own onItemSelected gets no events from this spinner.
        spnwelltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text, not the position. Choosing position 0, for example,
                // stores "Select Well Type", so a caller must compare against that text to detect
                // a missing choice.
                Welltype = (String) spnwelltype.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Does for gravelpackYN what getwelltype does for spnwelltype: a placeholder plus "YES" and
     * "NO", with the chosen text copied into strgravelYN.
     */
    public void getgravelpack() {
        gravelpackYNlist = new ArrayList<String>();

        gravelpackYNlist.add("YES");
        gravelpackYNlist.add("NO");

        gravelpackYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, gravelpackYNlist) {

            @Override
            public boolean isEnabled(int position) {


                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        // Added after the adapter is built but before setAdapter, giving "Select Gravel Packing",
        // "YES", "NO" in that order.
        gravelpackYNlist.add(0, "Select Gravel Packing");

        firmdescription
                .setDropDownViewResource(R.layout.spinner);
        gravelpackYN.setAdapter(firmdescription);

        gravelpackYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores "YES", "NO" or the placeholder text, never "NA" once a selection has been
                // reported.
                strgravelYN = (String) gravelpackYN.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Does nothing. The two spinners that register the activity swap it out for their own
     * anonymous listeners right afterwards.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Looks up every view field by id. It has to run after the layout is set, or findViewById
     * returns null, and before any method that uses these fields.
     */
    public void initview() {
        tvdevhour = (TextView) findViewById(R.id.tvdevhour);
        viewlithology = (ImageButton) findViewById(R.id.viewlithology);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnSave = (Button) findViewById(R.id.btnSave);
        viewCasing = (ImageButton) findViewById(R.id.viewCasing);
        viewStruck = (ImageButton) findViewById(R.id.viewStruck);
        txtreason = (EditText) findViewById(R.id.txtreason);
        layoutabdonereason = (LinearLayout) findViewById(R.id.layoutabdonereason);
        spnRigNo = (Spinner) findViewById(R.id.spnRigNo);
        spnborewellstatus = (Spinner) findViewById(R.id.spnborewellstatus);
        txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        tvlocphoto = (TextView) findViewById(R.id.tvlocphoto);
        tvRigPhoto = (TextView) findViewById(R.id.tvRigPhoto);
        txtTaluka = (TextView) findViewById(R.id.txtTaluka);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        txt_longitude = (TextView) findViewById(R.id.txt_longitude);
        txt_latitude = (TextView) findViewById(R.id.txt_latitude);
        txt_acuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_datetime = (TextView) findViewById(R.id.txt_datetime);
        Layout_IMAGE = (LinearLayout) findViewById(R.id.Layout_IMAGE);
        btn_getposition = (Button) findViewById(R.id.btnGPS);
        imgWellMappingPhoto = (ImageView) findViewById(R.id.imgWellMappingPhoto);
        imgShowImagelocation = (ImageView) findViewById(R.id.imgShowImagelocation);
        imgPreviewRig = (ImageView) findViewById(R.id.imgShowImageRig);
        txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        tvRigType = (TextView) findViewById(R.id.tvRigType);
        spnVillage = (Spinner) findViewById(R.id.spnVillage);
        othworkareaYN = (Spinner) findViewById(R.id.othworkareaYN);
        bellplugYN = (Spinner) findViewById(R.id.bellplugYN);
        woodYN = (Spinner) findViewById(R.id.woodYN);
        clampusedYN = (Spinner) findViewById(R.id.clampusedYN);
        gravelpackYN = (Spinner) findViewById(R.id.gravelpackYN);
        spnwelltype = (Spinner) findViewById(R.id.spnwelltype);
        grountYN = (Spinner) findViewById(R.id.grountYN);
        txtfinalYeild = (EditText) findViewById(R.id.txtfinalYeild);
        layoutviewCasing = (LinearLayout) findViewById(R.id.layoutviewCasing);
        layoutbellplug = (LinearLayout) findViewById(R.id.layoutbellplug);
        layoutborewellyeild = (LinearLayout) findViewById(R.id.layoutborewellyeild);
        woodenlayout = (LinearLayout) findViewById(R.id.woodenlayout);
        clamplayout = (LinearLayout) findViewById(R.id.clamplayout);
        ettubewellcompletiondate = (EditText) findViewById(R.id.ettubewellcompletiondate);
        etdrillstartdate = (EditText) findViewById(R.id.etdrillstartdate);
        txtWlevel = (EditText) findViewById(R.id.txtWlevel);
        etdrilltime = (EditText) findViewById(R.id.etdrilltime);
        txtDepth = (EditText) findViewById(R.id.txtDepth);
        etRemark = (EditText) findViewById(R.id.etRemark);
        txtDiameter = (EditText) findViewById(R.id.txtDiameter);
        imgcalenderstartdate = findViewById(R.id.imgcalenderfrom);
        imgcalenderenddate = findViewById(R.id.imgcalenderto);

        // The date fields ignore clicks. The calendar image buttons registered in registevent
        // stand in as their entry points.
        etdrillstartdate.setClickable(false);
        ettubewellcompletiondate.setClickable(false);
        layout_rigdetails = (LinearLayout) findViewById(R.id.layout_rigdetails);
        layout_rigdetailsbutton = (LinearLayout) findViewById(R.id.layout_rigdetailsbutton);
        layoutdrilldetail = (LinearLayout) findViewById(R.id.layoutdrilldetail);
        layoutdrilldetailbutton = (LinearLayout) findViewById(R.id.layoutdrilldetailbutton);
        layout_GPS = (LinearLayout) findViewById(R.id.layout_GPS);
        layoutphoto = (LinearLayout) findViewById(R.id.layoutphoto);
        layout_remark = (LinearLayout) findViewById(R.id.layout_remark);
        layout_casing = (LinearLayout) findViewById(R.id.layout_casing);
        layout_litho = (LinearLayout) findViewById(R.id.layout_litho);
        layout_struck = (LinearLayout) findViewById(R.id.layout_struck);

        txtrigdetail = (TextView) findViewById(R.id.txtrigdetail);
        txtdrilldetail = (TextView) findViewById(R.id.txtdrilldetail);
        txtgpsdetail = (TextView) findViewById(R.id.txtgpsdetail);
        txtphotodetail = (TextView) findViewById(R.id.txtphotodetail);
        txtlithodetail = (TextView) findViewById(R.id.txtlithodetail);
        txtcasingdetail = (TextView) findViewById(R.id.txtcasingdetail);
        txtremarkdetail = (TextView) findViewById(R.id.txtremarkdetail);
        tvrigGraphTitle = findViewById(R.id.tvrigGraphTitle);
        ivrigGround = findViewById(R.id.ivrigGround);

        layout_GPSbutton = (LinearLayout) findViewById(R.id.layout_GPSbutton);
        layoutphotobutton = (LinearLayout) findViewById(R.id.layoutphotobutton);
        layout_remarkbutton = (LinearLayout) findViewById(R.id.layout_remarkbutton);
        layout_casingbutton = (LinearLayout) findViewById(R.id.layout_casingbutton);
        txtstruckdetail = (TextView) findViewById(R.id.txtstruckdetail);
        layout_lithobutton = (LinearLayout) findViewById(R.id.layout_lithobutton);
        layout_struckbutton = (LinearLayout) findViewById(R.id.layout_struckbutton);

        fabPlus = findViewById(R.id.fabPlus);
        fabPlusCasing = findViewById(R.id.fabPlusCasing);
        fabPlusStruck = findViewById(R.id.fabPlusStruck);
        llrigDetails = findViewById(R.id.llrigDetails);

        rvRigLitho = findViewById(R.id.rvRigLitho);
        rvLegends = findViewById(R.id.rvRigLegends);
        flNoRigData = findViewById(R.id.flNoRigData);

        btn_Back = findViewById(R.id.btnBack);
        // The back button is wired here, unlike the other click targets, which registevent wires.
        btn_Back.setOnClickListener(this);
        timeEditText = findViewById(R.id.timeEditText);
        timePickerButton = findViewById(R.id.timePickerButton);

    }

    /**
     * Routes clicks from buttons, section headers and section bodies to the activity. Only the
     * time picker gets its own listener. It also attaches the water level check, so it needs
     * initview to have run first.
     */
    public void registevent() {
        btn_getposition.setOnClickListener(this);
        imgWellMappingPhoto.setOnClickListener(this);
        imgcalenderstartdate.setOnClickListener(this);
        imgcalenderenddate.setOnClickListener(this);

        layout_rigdetailsbutton.setOnClickListener(this);
        layoutdrilldetailbutton.setOnClickListener(this);
        layout_GPSbutton.setOnClickListener(this);
        layoutphotobutton.setOnClickListener(this);
        layout_remarkbutton.setOnClickListener(this);
        layout_casingbutton.setOnClickListener(this);
        layout_struckbutton.setOnClickListener(this);
        layout_lithobutton.setOnClickListener(this);
        viewStruck.setOnClickListener(this);

        layout_rigdetails.setOnClickListener(this);
        layoutdrilldetail.setOnClickListener(this);
        layout_GPS.setOnClickListener(this);
        layoutphoto.setOnClickListener(this);
        layout_remark.setOnClickListener(this);
        layout_casing.setOnClickListener(this);
        layout_litho.setOnClickListener(this);

        fabPlus.setOnClickListener(this);
        fabPlusCasing.setOnClickListener(this);
        viewlithology.setOnClickListener(this);
        viewCasing.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        fabPlusStruck.setOnClickListener(this);

        // Set up the time picker button click listener
        timePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show time picker dialog
                showTimePickerDialog();

            }
        });
        // Not focusable, so the keyboard does not open on it. Its text comes from
        // showTimePickerDialog through timePickerButton.
        timeEditText.setFocusable(false);
        timeEditText.setClickable(true);

        // Runs only when the water level text changes. Editing the depth afterwards does not
        // re-check a water level that is already entered.
        txtWlevel.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Both fields must hold non-blank text before any comparison. A blank depth also
                // lands in the else branch, where the error is put on the water level field.
                if (txtWlevel.getText().toString().trim().length() > 0 && txtDepth.getText().toString().trim().length() > 0) {
                    double wlevel, depth;
                    try {
                        wlevel = Double.parseDouble(txtWlevel.getText().toString().trim());
                        depth = Double.parseDouble(txtDepth.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // An entry still being typed, such as "." or "-", is not a number yet.
                        return;
                    }
                    // Example: depth 40 with water level 50 gives an error, and the level is reset
                    // to "0". Depth 40 with level 39.5 passes without comment.
                    if (wlevel >= depth) {

                        txtWlevel.setError("Water level value  can't be greater or equal than borewell depth.");
                        // Setting the text fires this watcher again, and the guard stops a loop.
                        // For example, with depth 0 the reset value "0" still meets 0 >= 0, but
                        // since it already reads "0", no further setText is made.
                        if (!txtWlevel.getText().toString().trim().equals("0")) {
                            txtWlevel.setText("0");
                        }
                    }
                } else {
                    // Flags the water level field and focuses it whenever either field is blank,
                    // even when only the depth is missing.
                    txtWlevel.setError("Field is required");
                    txtWlevel.requestFocus();
                }


            }
        });


    }
    /**
     * Opens a time picker preset to the device's current hour and minute, and writes the chosen
     * time into timeEditText.
     */
    private void showTimePickerDialog() {
        final Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);

        // The last argument, false, asks for a 12-hour clock face, though the callback still
        // receives the hour on a 24-hour scale.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            // The text is built with "%02d.%02d" on the 0 to 23 hour. For example, 2:05 PM is
            // stored as "14.05", and 9:00 AM as "09.00".
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Time has been set, update the text field

                String time = String.format("%02d"+"."+"%02d", hourOfDay, minute);
                timeEditText.setText(time);

            }
        }, hour, minute, false);

        // The dialog is only shown here. Nothing is written to timeEditText until a time is set,
        // so cancelling leaves the field as it was.
        timePickerDialog.show();
    }

}
