/*
 * Builds a field-data entry screen for a drilling rig: it fills district, taluka and village from
 * local database tables, offers YES/NO choice spinners and date pickers, and shows thumbnails of
 * photos returned by another screen. FillDistrict must run before FillTaluka, because FillTaluka
 * passes the district code that FillDistrict stores in strdistcode to getVillageTALLAVAN. Each of
 * the three lookups opens RigFieldDownloadActivity and finishes this screen when its query returns
 * no rows. onActivityResult and getThumbnail share capture_id to decide which ImageView and bitmap
 * field a decoded photo goes into. Each spinner's choice is written into a String field that
 * starts as "NA".
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationListener;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.TalukaCode;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The activity registers itself as the item-selected listener on each YES/NO spinner before the
 * per-spinner anonymous listeners are set, so the spinner's final listener is the anonymous one
 * that writes its field.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {

    /**
     * Photo slot for the next thumbnail: 1 routes the decoded image to the location preview, 2 to
     * the rig preview; onActivityResult switches it between the two after each photo.
     */
    int capture_id = 1;

    TextView tvlocphoto, tvRigPhoto;
    TextView txtDistrict, txtTaluka;

    Spinner spnVillage;
    Button btn_getposition;

    ImageView imgPreviewRig;
    ImageView imgShowImagelocation;
    LinearLayout Layout_IMAGE;
    /**
     * Decoded photos held so they stay shown in their ImageViews; each is replaced when its slot's
     * photo is decoded again.
     */
    Bitmap imageBitmapLocation, imageBitmapRig;
    String strvillagename, strvillcode;
    /**
     * Spinner results and photo file names; each keeps "NA" until its spinner fires a selection or
     * a photo result arrives.
     */
    String strbellplugYN = "NA", strclampusedYN = "NA",
            strwoodenYN = "NA", otherareayn = "NA", strgrountYN = "NA", imagenamerig = "NA", imagenamelocation = "NA";

    /**
     * Set by comparedate to the parsed drill start and completion dates.
     */
    Date date1, date2;
    String strtalcode, strdistcode;

    /**
     * Each map goes from a list position to the code of the entry at that position, so a selected
     * position can be turned back into its code.
     */
    HashMap<Integer, String> P_Hash_Dist, P_Hash_Vil, P_Hash_Tal;

    DBHelper db;

    List<String> bellynlist;
    Spinner bellplugYN;

    List<String> otherareaynlist;
    Spinner othworkareaYN;

    List<String> woodYNlist, clampYNlist, grountYNlist;
    Spinner woodYN, clampusedYN, grountYN;

    /**
     * Loads folderpath + "/" + image as a full-size bitmap and shows it in the preview chosen by
     * capture_id. With capture_id 1 it fills imgShowImagelocation and imageBitmapLocation, with 2
     * it fills imgPreviewRig and imageBitmapRig, and with any other value nothing is shown. A
     * missing or unreadable file throws from FileInputStream or decoding, and the catch below
     * shows the message in a toast instead of failing the screen.
     */
    private void getThumbnail(String image, String folderpath) {
        Display display = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        File sd = Environment.getExternalStorageDirectory();
        File img = new File(folderpath + "/" + image);
        System.out.println("file=======" + img + "Captureid==" + capture_id);

        try {
            if (capture_id == 1) {
                System.out.println("file=======" + img);
                FileInputStream in;
                in = new FileInputStream(img);
                // Makes the shared image container visible before the decode, so it shows even if
                // the decoded bitmap is null.
                Layout_IMAGE.setVisibility(View.VISIBLE);
                imgShowImagelocation.setVisibility(View.VISIBLE);
                imageBitmapLocation = BitmapFactory.decodeStream(in);
                in.close();

                imgShowImagelocation.setImageBitmap(imageBitmapLocation);
                imgShowImagelocation.setVisibility(View.VISIBLE);
            }

            if (capture_id == 2) {
                System.out.println("file=======" + img);
                FileInputStream in;
                in = new FileInputStream(img);
                Layout_IMAGE.setVisibility(View.VISIBLE);
                imgPreviewRig.setVisibility(View.VISIBLE);
                imageBitmapRig = BitmapFactory.decodeStream(in);
                in.close();

                imgPreviewRig.setImageBitmap(imageBitmapRig);
                imgPreviewRig.setVisibility(View.VISIBLE);

            }


        } catch (Exception e) {

            System.out.println("tUMBNAIL eXCEPTION : " + e.getMessage());
            Toast.makeText(getApplicationContext(),
                    "tUMBNAIL eXCEPTION : " + e.getMessage(), Toast.LENGTH_LONG)
                    .show();

        }
    }

    /**
     * Handles photo results: request code 1 is the location photo and 2 the rig photo, and each is
     * acted on only when resultCode is 1. The file name arrives in the "MESSAGE" extra. If data is
     * null, getStringExtra throws a NullPointerException, which the outer catch shows as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == 1 && resultCode == 1) {

                imagenamelocation = data.getStringExtra("MESSAGE");
                System.out.println("==imagenamelocation===" + imagenamelocation);

                // Disables the position button once a location photo has been received.
                btn_getposition.setEnabled(false);

                tvlocphoto.setVisibility(View.VISIBLE);

                // Shows the file name without its ".jpg" part, for example "IMG_5.jpg" is shown as
                // "IMG_5".
                tvlocphoto.setText("Location Photo : " + imagenamelocation.replace(".jpg", ""));

                // An empty or blank name only raises an information dialog; the code below still
                // tries to load a thumbnail for it, and that load fails into getThumbnail's toast.
                if (imagenamelocation.trim().equalsIgnoreCase("")
                        || imagenamelocation.trim().length() == 0) {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.setMessage("Image Name Not Generated, Try Again");
                    builder.setTitle("Information");
                    builder.setIcon(R.drawable.alert);
                    builder.create();
                    builder.create().show();
                }
                // capture_id must be 1 during this call so the location preview receives the
                // image. Setting it to 2 afterwards makes the next thumbnail go to the rig
                // preview.
                capture_id = 1;
                getThumbnail(imagenamelocation, Config.rigFieldData.toString());

                capture_id = 2;

                // Prompts the user to capture the second, rig photo.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setMessage("Click camera again to take second photo.");
                builder.setTitle("Information");
                builder.setIcon(R.drawable.alert);
                builder.create();
                builder.create().show();
            }

            if (requestCode == 2 && resultCode == 1) {

                imagenamerig = data.getStringExtra("MESSAGE");
                System.out.println("==imagenamerig===" + imagenamerig);

                tvRigPhoto.setVisibility(View.VISIBLE);

                tvRigPhoto.setText("Rig Photo : " + imagenamerig.replace(".jpg", ""));

                // Same blank-name check as for the location photo, and again processing continues
                // after the dialog.
                if (imagenamerig.trim().equalsIgnoreCase("")
                        || imagenamerig.trim().length() == 0) {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.setMessage("Image Name Not Generated, Try Again");
                    builder.setTitle("Information");
                    builder.setIcon(R.drawable.alert);
                    builder.create();
                    builder.create().show();
                }

                // **************** Code for getThumbnail *************************
                capture_id = 2;
                getThumbnail(imagenamerig, Config.rigFieldData.toString());

                capture_id = 1;
            }

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(),
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Loads villages for the given taluka and district into spnVillage. The database call takes
     * the taluka code first. Rows are (name, code) pairs. Names are trimmed and de-duplicated
     * while P_Hash_Vil is filled with the same running index, so map keys match spinner positions.
     * For example, rows (A,1),(B,2),(A,3) give spinner [A,B] and map {0:"1",1:"2"}, and the second
     * A row is dropped. With no rows the download screen is started and this one finishes, but an
     * empty adapter is still attached.
     */
    private void getVillageTALLAVAN(String Distcode, String Talcode) {
        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        listTal.clear();

        P_Hash_Vil = new HashMap<Integer, String>();


        Cursor cursor1;
        cursor1 = db.getRigFieldVillage(Talcode, Distcode);

        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (cursor1 != null) {

                for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);
                    listTal.add(new TalukaCode(vName, vCode));
                }
            }


            int key1 = 0;
            for (int i = 0; i < listTal.size(); i++) {
                TalukaCode v = listTal.get(i);
                // The key only advances when a name is added, which keeps map keys aligned with
                // spinner positions.
                if (!spinnerArray.contains(v.gettalukaName().trim())) {
                    spinnerArray.add(v.gettalukaName().trim());
                    P_Hash_Vil.put(key1, v.gettalukaCode().trim());
                    key1++;
                }
            }
        }
        cursor1.close();
        // dialog_item is used for both the closed view and the dropdown rows.
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        spnVillage.setAdapter(districtadapter);
        spnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Turns the selected position back into its village code through P_Hash_Vil.
                    // Any exception is only printed, which leaves the previous values in place.
                    strvillagename = spnVillage.getSelectedItem().toString().trim();
                    strvillcode = P_Hash_Vil.get(spnVillage.getSelectedItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clears both village fields when nothing is selected; the toast shown carries an
                // empty message.
                Toast.makeText(RigFieldDataMappingActivity.this, "", Toast.LENGTH_SHORT).show();
                strvillagename = "";
                strvillcode = "";
            }
        });
    }

    /**
     * Today's date, captured as the initial selection of the drill-start picker.
     */
    private int fromYear;
    private int fromMonth;
    private int fromDay;

    EditText etdrillstartdate, etdrilltime, ettubewellcompletiondate;
    private String date;

    /**
     * Opens a date picker that starts on today and cannot go past the current time. The picked
     * date is written to etdrillstartdate as dd-MM-yyyy.
     */
    public void getINSTdatestart() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        fromYear = c.get(Calendar.YEAR);
        fromMonth = c.get(Calendar.MONTH);
        fromDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // DatePicker months are zero-based, hence the +1. For example, day 7 and
                // monthOfYear 2 give "07-03-" followed by the year.
                String date = checkDigit(dayOfMonth) + "-" + checkDigit(monthOfYear + 1) + "-" + year;
                etdrillstartdate.setText(date);
            }
        }, fromYear, fromMonth, fromDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker();
        datePickerDialog.show();
    }

    /**
     * Pads values of 9 or less with a leading zero so day and month are always two digits: 5 gives
     * "05" and 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }


    /**
     * Today's date, captured as the initial selection of the completion-date picker.
     */
    private int toYear;
    private int toMonth;
    private int toDay;

    /**
     * Same as getINSTdatestart, but the chosen dd-MM-yyyy date goes into ettubewellcompletiondate.
     * The max date is also the current time.
     */
    public void getINSTdatecomplete() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        toYear = c.get(Calendar.YEAR);
        toMonth = c.get(Calendar.MONTH);
        toDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String date = checkDigit(dayOfMonth) + "-" + checkDigit(monthOfYear + 1) + "-" + year;
                ettubewellcompletiondate.setText(date);
            }

        }, toYear, toMonth, toDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker();
        datePickerDialog.show();
    }

    /**
     * Returns true only when the drill start date is strictly before the completion date. Equal
     * dates return false with no dialog, and a start date after the completion date shows an alert
     * and returns false. Both texts are parsed with the pattern "yyyy-MM-dd HH:mm:ss". Any parse
     * exception is printed, and the method falls through to return false.
     */
    public boolean comparedate() {
        try {
            String start = etdrillstartdate.getText().toString().trim();
            String end = ettubewellcompletiondate.getText().toString().trim();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date1 = sdf.parse(start);
            date2 = sdf.parse(end);
            System.out.println("Fromdate : " + sdf.format(date1));
            System.out.println("todate : " + sdf.format(date2));
            if (date1.compareTo(date2) > 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setIcon(R.drawable.alert);
                alertDialogBuilder.setTitle("Message");
                alertDialogBuilder.setMessage("\" Drill Start : \"Date should be less than \" Completion :\" Date");
                // On OK, focus returns to the start date and the completion date and drill time
                // are cleared, so both must be entered again.
                alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        etdrillstartdate.requestFocus();
                        ettubewellcompletiondate.setText("");
                        etdrilltime.setText("");
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCancelable(true);
                alertDialog.show();
                return false;

            } else if (date1.compareTo(date2) < 0) {
                System.out.println("Start is before enddate");
                return true;
            } else {
                System.out.println("How to get here?");
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads (name, code) district rows, de-duplicates them by name into P_Hash_Dist using the same
     * running index scheme as the village loader, then shows a district and stores its code in
     * strdistcode. If no rows come back, it opens RigFieldDownloadActivity and finishes this
     * screen.
     */
    private void FillDistrict() {
        Cursor cursor1;
        cursor1 = db.getDistrictfromrigfieldmaster();
        DistCode v = null;
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();
        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (cursor1 != null) {
                for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);
                    LISTDIST.add(new DistCode(vName, vCode));
                }
            }
            int key = 0;
            for (int i = 0; i < LISTDIST.size(); i++) {
                v = LISTDIST.get(i);
                // The contains test uses the untrimmed name while the list stores trimmed names,
                // so names that differ only in surrounding spaces are each added.
                if (!spinnerArray.contains(v.getDistName())) {
                    spinnerArray.add(v.getDistName().trim());
                    P_Hash_Dist.put(key, v.getDistCode().trim());
                    key++;
                }
            }
            // v is the last row read, not the last unique one, so the shown district and
            // strdistcode come from the final row of the cursor.
            txtDistrict.setText(v.getDistName().toString().trim());
            strdistcode = v.getDistCode().toString().trim();
        }
        cursor1.close();

    }

    /**
     * Same pattern as FillDistrict for talukas: it shows the last row's name, stores its code in
     * strtalcode, and then loads villages. On an empty result it goes to the download screen and
     * skips the village load.
     */
    private void FillTaluka() {
        Cursor cursor1;
        cursor1 = db.getTalukafrorigfieldmaster();
        TalukaCode v = null;
        List<TalukaCode> LISTDIST = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();
        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (cursor1 != null) {
                for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);
                    LISTDIST.add(new TalukaCode(vName, vCode));
                }
            }
            int key = 0;
            for (int i = 0; i < LISTDIST.size(); i++) {
                v = LISTDIST.get(i);
                if (!spinnerArray.contains(v.gettalukaName())) {
                    spinnerArray.add(v.gettalukaName().trim());
                    P_Hash_Tal.put(key, v.gettalukaCode().trim());
                    key++;
                }
            }
            txtTaluka.setText(v.gettalukaName().toString().trim());
            strtalcode = v.gettalukaCode().toString().trim();
            // Depends on strdistcode already set by FillDistrict; otherwise the village query
            // receives null as the district code.
            getVillageTALLAVAN(strdistcode, strtalcode);
        }
        cursor1.close();

    }

    /**
     * Fills othworkareaYN with a prompt, YES and NO, and records the chosen text in otherareayn.
     */
    public void getOtherareaYN() {

        otherareaynlist = new ArrayList<String>();
        otherareaynlist.add("YES");
        otherareaynlist.add("NO");


        othworkareaYN.setOnItemSelectedListener(this);

        // ArrayAdapter keeps the list it is given, so the prompt inserted at index 0 after this
        // line still appears first. The result is position 0 for the prompt, 1 for YES and 2 for
        // NO.
        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, otherareaynlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Both branches set black, so all dropdown rows look alike.
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        otherareaynlist.add(0, "Select Other work area");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        othworkareaYN.setAdapter(firmdescription);

        othworkareaYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                // Stores the displayed text ("YES", "NO" or the prompt), not the position.
                otherareayn = (String) othworkareaYN.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same three-entry spinner setup for the bell plug choice; the chosen text goes into
     * strbellplugYN.
     */
    public void getBellPlug() {

        bellynlist = new ArrayList<String>();
        bellynlist.add("YES");
        bellynlist.add("NO");


        bellplugYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, bellynlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // Inserted after the adapter is built but before it is attached, so the adapter shows the
        // prompt first.
        bellynlist.add(0, "Select Bell Plug");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        bellplugYN.setAdapter(firmdescription);

        bellplugYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int pos, long id) {
                // Replaces the initial "NA" with the chosen text whenever a selection fires.
                strbellplugYN = (String) bellplugYN.getItemAtPosition(pos);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same three-entry spinner setup for the wooden sleeper choice; the result goes into
     * strwoodenYN.
     */
    public void getWooden() {

        woodYNlist = new ArrayList<String>();
        woodYNlist.add("YES");
        woodYNlist.add("NO");

        woodYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, woodYNlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        woodYNlist.add(0, "Select Wooden Sleeper");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        woodYN.setAdapter(firmdescription);

        woodYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                // Holds "YES", "NO" or the prompt text, depending on the selected position.
                strwoodenYN = (String) woodYN.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same three-entry spinner setup for the clamp choice; the result goes into strclampusedYN.
     */
    public void getclamp() {

        clampYNlist = new ArrayList<String>();
        clampYNlist.add("YES");
        clampYNlist.add("NO");

        clampusedYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, clampYNlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        clampYNlist.add(0, "Select clamp used");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        clampusedYN.setAdapter(firmdescription);

        clampusedYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                // Holds "YES", "NO" or the prompt text, depending on the selected position.
                strclampusedYN = (String) clampusedYN.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same three-entry spinner setup for the grouting choice; the result goes into strgrountYN.
     */
    public void getgrount() {

        grountYNlist = new ArrayList<String>();
        grountYNlist.add("YES");
        grountYNlist.add("NO");


        grountYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, grountYNlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        grountYNlist.add(0, "Select Grouting");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        grountYN.setAdapter(firmdescription);

        grountYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                // Holds "YES", "NO" or the prompt text, depending on the selected position.
                strgrountYN = (String) grountYN.getItemAtPosition(pos);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


}
