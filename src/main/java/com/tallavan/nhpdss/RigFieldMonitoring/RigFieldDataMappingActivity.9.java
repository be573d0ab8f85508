/*
 * Builds two modal input dialogs, one adding a lithology layer and one adding a casing segment,
 * each an interval running from a From depth to a To depth. Each dialog fills a locked From depth
 * from the last depth that DBHelper returns for RigNo and the image name, then checks the typed To
 * depth against the well depth held in txtDepth. Pressing ADD either rejects an empty or "0" To
 * depth and reopens the same dialog, or builds a JSONObject and hands a record to a save method.
 * Both dialogs store their widgets in shared activity fields that are rebound each time a dialog
 * opens, so db, RigNo, imagenamerig and txtDepth must be ready first.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.LocationListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.database.DBHelper;
import org.json.JSONObject;

public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener,
        GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {
    /**
     * Database helper; in this code it only supplies the last recorded depth for lithology and
     * casing entries.
     */
    DBHelper db;
     /**
      * Shared by both popups; each call to showpopup or showcasingpopup replaces it with a fresh
      * builder.
      */
     AlertDialog.Builder dialogBuilder;
    LinearLayout layout_casing, layoutviewlithology;
    Spinner spnrocktype, spnsoiltype, spnsubrocktype;
    RadioGroup rdrockwater, radioGroupcasing;
    RadioButton rock, soil, water;
    LinearLayout layoutrocktype, layoutsoilype, llStaticValues;
    /**
     * These fields point at views inside whichever dialog was inflated most recently, so the
     * listeners and the ADD handlers read the current dialog's values through them.
     */
    EditText etDepthFrom, etDepthTo, etCasingDepthFrom, etCasingDepthTo, etRemarksCasing,
            etRemarkslitho;
     TextView tvrigRecommended, tvrigMinimum, tvrigAge, tvrigMaximum;

    /**
     * imagenamerig keeps "NA" until an image name is assigned; RockType is overwritten with
     * "Rock", "Water" or "Soil" when a radio button in the lithology dialog is checked.
     */
    String imagenamerig = "NA",RockType = "NA "
            ,RigNo="NA";
    /**
     * Stays "Others" if the user never changes the casing radio group, so an untouched group still
     * yields a casing type.
     */
    String CasingType = "Others";
    /**
     * Hold the JSON most recently built by the ADD handlers; each new ADD replaces the previous
     * value.
     */
    JSONObject jsonLitho,
            jsoncasing = null;
    rig_fld_diary_casing objcasing;
    rig_fld_diary_lithology obj;
 /**
  * Well depth used as the upper bound in every check; each check parses its trimmed text as a
  * double, so it must hold a number or Double.parseDouble throws NumberFormatException.
  */
 EditText txtDepth;
    /**
     * Opens the lithology dialog with its From depth taken from the database, wires the To depth
     * checks and the rock/water/soil choice, and on ADD builds the lithology JSON and saves the
     * record.
     */
    private void showpopup() {
        dialogBuilder = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_sub_rig_litho, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Add Lithology");
        etDepthFrom = (EditText) dialogView.findViewById(R.id.etrigDepthFrom);

        llStaticValues = dialogView.findViewById(R.id.llRigStaticValues);
        tvrigAge = (TextView) dialogView.findViewById(R.id.tvrigAge);
        tvrigRecommended = dialogView.findViewById(R.id.tvrigRecommended);
        tvrigMinimum = dialogView.findViewById(R.id.tvrigMinimum);
        tvrigMaximum = dialogView.findViewById(R.id.tvrigMaximum);

        etDepthTo = (EditText) dialogView.findViewById(R.id.etrigDepthTo);
        rdrockwater = (RadioGroup) dialogView.findViewById(R.id.radioGrouprockwater);
        rock = dialogView.findViewById(R.id.rock);
        water = dialogView.findViewById(R.id.water);
        soil = dialogView.findViewById(R.id.soil);
        // Clicks on these buttons also reach this activity's onClick, in addition to the radio
        // group's checked-change listener set below.
        rock.setOnClickListener(this);
        water.setOnClickListener(this);
        soil.setOnClickListener(this);
        etRemarkslitho = (EditText) dialogView.findViewById(R.id.etRemarkslitho);
        layoutrocktype = (LinearLayout) dialogView.findViewById(R.id.layoutrocktype);
        layoutsoilype = (LinearLayout) dialogView.findViewById(R.id.layoutsoilype);
        spnrocktype = (Spinner) dialogView.findViewById(R.id.spnrocktype);
        spnsubrocktype = (Spinner) dialogView.findViewById(R.id.spnsubrocktype);
        spnsoiltype = (Spinner) dialogView.findViewById(R.id.spnsoiltype);
        // Looked up on the activity rather than on dialogView, so it refers to a view in the
        // activity's own layout.
        layoutviewlithology = (LinearLayout) findViewById(R.id.layoutviewlithology);

        String lasttodepth = "";
        // While the image name is still "NA" it is passed unchanged; otherwise ".jpg" is stripped
        // first, so "well12.jpg" is looked up as "well12".
        if (imagenamerig.equals("NA")) {
            lasttodepth = db.getLastfromDepthofLitho(RigNo, imagenamerig);

        } else {
            lasttodepth = db.getLastfromDepthofLitho(RigNo, imagenamerig.replace(".jpg", ""));
        }

        // An empty result means no earlier layer, so the interval starts at 0; in both branches
        // the From field is disabled so each new layer starts where the last one ended.
        if (lasttodepth.equals("")) {
            etDepthFrom.setText("0");
            etDepthFrom.setEnabled(false);
        } else {
            etDepthFrom.setText(lasttodepth);
            etDepthFrom.setEnabled(false);
            // Example: a last depth of 35 with a well depth of 30 raises this alert; the dialog
            // cannot be cancelled, so OK runs and resets To depth to "0".
            if (Double.parseDouble(lasttodepth) > Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Lithology to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            // Doubles are compared, so "30" and "30.0" both count as reaching a well depth of 30
            // and produce this alert.
            if (Double.parseDouble(lasttodepth) == Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Lithology can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }


        }
        // Runs on each keystroke, so partial input is checked too; typing "35" against a well
        // depth of 30 passes at "3" and raises the alert at "35".
        etDepthTo.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

                if (etDepthTo.getText().toString().trim().length() > 0) {
                    try {
                        // Trial parse so that text that is not yet a number, such as "-" or ".",
                        // makes the watcher return silently instead of throwing.
                        Double.parseDouble(etDepthTo.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (Double.parseDouble(etDepthTo.getText().toString().trim()) > Double.parseDouble(txtDepth.getText().toString().trim())) {

                        androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Lithology to depth value  can't be greater than well depth.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    // Setting "0" fires this watcher again; 0 is not above the
                                    // well depth, and the "0" exemption below keeps it from being
                                    // flagged as less than From.
                                    public void onClick(DialogInterface dialog, int which) {
                                        etDepthTo.setText("0");
                                    }
                                });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                    // Example: with From at 12 and To at "8", the field shows this error; the
                    // literal "0" is exempt so that the resets from the alerts do not trigger it.
                    if (Double.parseDouble(etDepthTo.getText().toString().trim()) < Double.parseDouble(etDepthFrom.getText().toString().trim()) && (!etDepthTo.getText().toString().trim().equalsIgnoreCase("0"))) {
                        etDepthTo.setError("Lithology to depth value  can't be less than from depth.");
                        etDepthTo.requestFocus();
                    }
                } else {
                    // Clearing the field shows an inline error instead of an alert and keeps focus
                    // here.
                    etDepthTo.setError("Field is required");
                    etDepthTo.requestFocus();
                }


            }
        });

        System.out.println("lasttodepth==" + lasttodepth);


        // Shows the rock-type panel for Rock, the soil-type panel for Soil and neither for Water,
        // recording the choice in RockType; only Soil calls getsoiltype.
        rdrockwater.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rock) {
                    layoutrocktype.setVisibility(View.VISIBLE);
                    layoutsoilype.setVisibility(View.GONE);
                    RockType = "Rock";
                } else if (checkedId == R.id.water) {
                    layoutrocktype.setVisibility(View.GONE);
                    layoutsoilype.setVisibility(View.GONE);
                    RockType = "Water";
                } else if (checkedId == R.id.soil) {
                    layoutsoilype.setVisibility(View.VISIBLE);
                    layoutrocktype.setVisibility(View.GONE);
                    RockType = "Soil";
                    getsoiltype();
                }
            }
        });
        // Called once each time the dialog is built, before the buttons are attached.
        getPrincipleAquifier();

        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                System.out.println("====" + etDepthTo.getText().toString());
                // This compares strings, so only an empty field or exactly "0" is rejected; "0.0"
                // or "00" goes on to be saved.
                if (etDepthTo.getText().toString().equals("0") || etDepthTo.getText().toString().length() <= 0) {


                    androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Please enter To Depth value.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog has already closed after the ADD click, so it is
                                    // rebuilt from scratch, which rebinds every field;
                                    // requestFocus then acts on the new dialog's To field.
                                    showpopup();
                                    etDepthTo.requestFocus();
                                }
                            });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();

                } else {
                    // The JSON is built first and stored in jsonLitho; the save call itself
                    // receives obj.
                    jsonLitho = createJsonforLitho();
                    System.out.println("= jsonLitho=" + jsonLitho);
                    saveLithoonebyone(obj);

                }
            }
        });
        // Closes the dialog without building JSON or saving anything.
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Opens the casing dialog; it follows the same flow as showpopup but records a casing type and
     * checks the To depth only against the well depth.
     */
    private void showcasingpopup() {
        dialogBuilder = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_casing, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Add Casing");
        radioGroupcasing = (RadioGroup) dialogView.findViewById(R.id.radioGroupcasing);
        etCasingDepthTo = (EditText) dialogView.findViewById(R.id.etrigCasingDepthTo);
        etCasingDepthFrom = (EditText) dialogView.findViewById(R.id.etCasingDepthfrom);
        etRemarksCasing = (EditText) dialogView.findViewById(R.id.etRemarksCasing);
        // Maps each radio id to the stored casing type string; an id outside this list leaves
        // CasingType at its previous value.
        radioGroupcasing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.hdpe) {
                    CasingType = "HDPE Pipes";
                } else if (checkedId == R.id.upvcblank) {
                    CasingType = "PVC~Blank";
                } else if (checkedId == R.id.upvcslotted) {
                    CasingType = "PVC~Slotted";
                } else if (checkedId == R.id.msblank) {
                    CasingType = "MS~Blank";
                } else if (checkedId == R.id.msslotted) {
                    CasingType = "MS~Slotted";
                } else if (checkedId == R.id.others) {
                    CasingType = "Others";
                }
            }
        });
        // Runs right after inflation, before the From field is filled from the database below, so
        // it acts only on whatever text the layout already gives that field.
        if (etCasingDepthFrom.getText().toString().length() > 0) {
            if (Double.parseDouble(etCasingDepthFrom.getText().toString()) > Double.parseDouble(txtDepth.getText().toString().trim())) {

                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            if (Double.parseDouble(etCasingDepthFrom.getText().toString()) == Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        }
        String lasttodepth = "";
        // Same lookup key rule as the lithology dialog: "NA" is passed unchanged, otherwise ".jpg"
        // is stripped from the image name.
        if (imagenamerig.equals("NA")) {
            lasttodepth = db.getLastfromDepthofCasing(RigNo, imagenamerig);

        } else {
            lasttodepth = db.getLastfromDepthofCasing(RigNo, imagenamerig.replace(".jpg", ""));
        }

        // With no earlier casing the From depth is 0; either way the field is locked so casing
        // entries continue from the last recorded depth.
        if (lasttodepth.equals("")) {
            etCasingDepthFrom.setText("0");

            etCasingDepthFrom.setEnabled(false);
        } else {
            etCasingDepthFrom.setText(lasttodepth);
            etCasingDepthFrom.setEnabled(false);
            // Example: a last casing depth of 40 against a well depth of 30 raises this alert, and
            // its OK resets To depth to "0".
            if (Double.parseDouble(lasttodepth) > Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            // Equal depths mean the casing already reaches the bottom of the well, so this alert
            // is shown and To depth is reset.
            if (Double.parseDouble(lasttodepth) == Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }

        }


        // Unlike the lithology watcher, this one compares To depth only with the well depth; text
        // that does not parse is skipped and an empty field gets an inline error.
        etCasingDepthTo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

                if (etCasingDepthTo.getText().toString().trim().length() > 0) {
                    try {
                        Double.parseDouble(etCasingDepthTo.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (Double.parseDouble(etCasingDepthTo.getText().toString().trim()) > Double.parseDouble(txtDepth.getText().toString().trim())) {

                        androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Casing to depth value  can't be greater than well depth.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // Writing "0" fires this watcher again; 0 does not exceed
                                        // the well depth, so no second alert appears.
                                        etCasingDepthTo.setText("0");
                                    }
                                });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                } else {
                    etCasingDepthTo.setError("Field is required");
                    etCasingDepthTo.requestFocus();
                }


            }
        });

        System.out.println("lasttodepth==" + etCasingDepthFrom.getText().toString());
        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                System.out.println("====" + etCasingDepthTo.getText().toString());
                // Only an empty field or the exact text "0" is rejected, because the check
                // compares strings rather than numbers.
                if (etCasingDepthTo.getText().toString().equals("0") || etCasingDepthTo.getText().toString().length() <= 0) {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Please enter To Depth value.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // Rebuilds the casing dialog, since the ADD click has already
                                    // closed the old one, and then focuses the new To field.
                                    showcasingpopup();
                                    etCasingDepthTo.requestFocus();
                                }
                            });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    // The casing JSON is stored in jsoncasing before the save call, which receives
                    // objcasing.
                    jsoncasing = createJsonforCasing();
                    System.out.println("==jsoncasing==" + jsoncasing);
                    saveCasingonebyone(objcasing);


                }

            }
        });
        // Dismisses the dialog; CasingType keeps whatever value the radio group last set.
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

}
