/*
 * Manages a rig field mapping screen. It opens dialogs that show the casing, water-struck and
 * lithology records that DBHelper holds for the current RigNo, optionally narrowed to one image
 * name. It requests a token over Volley and, once a token arrives, builds the mapping payload and
 * uploads it. It keeps a GPS fix from LocationManager, a map location and a draggable map marker,
 * and shows the fix in the latitude, longitude, accuracy and date text views. The camera launchers
 * read those text views, so a fix or a marker drag should come first. RigNo and imagenamerig act
 * as the shared keys for every database read and camera launch.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.tallavan.nhpdss.NHPSWL.StillImageActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.camera2.Camera2Activity;
import com.tallavan.nhpdss.database.DBHelper;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity acts as its own callback for several sources: the map's my-location button and
 * change events, and LocationManager updates, which it removes using itself as the listener.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback,
        LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {

//Lithology Data Objects
    List<rig_fld_diary_lithology> objprincipalaquifier;
    /**
     * Each dialog method replaces these lists with a fresh database result, then checks their size
     * to decide whether to draw anything.
     */
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;

    /**
     * Every show-dialog method reassigns this one builder, so the field only ever refers to the
     * most recently opened dialog.
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * Set only after a token arrives, from the payload built for the current RigNo, and then
     * passed straight to the upload.
     */
    JSONObject jsonlithowithmappingdata;

//Layout Definition For Rig Field Ground Diagram
    LinearLayout llrigDetails;
    /**
     * These are bound to views inside an inflated dialog, so they point at the views of whichever
     * dialog was opened last.
     */
    RecyclerView rvRigLithocasing, rvRigLithodialog, rvStruck;
    RecyclerView rvLegendscasing, rvLegendsdialog, rvLegendsstruck;
    /**
     * flNoLegendData is rebound by all three dialogs. The other frames are bound only by their own
     * dialog.
     */
    FrameLayout flNoRigData, flNoRigDatacasing, flNoRigDatastruck, flNoLegendData;
    TextView tvrigGraphTitle, tvBorwellIdlitho;
    ImageView ivrigGround;

//Layout Definition For Mapping
    TextView txt_latitude, txt_longitude, txt_acuracy, txt_datetime;


    /**
     * Holds a "yyyy-MM-dd HH:mm:ss" timestamp set in ConsentForm and sent to the camera as the
     * "date" extra.
     */
    private String fetchdate;
    /**
     * Starts at 1 and is overwritten by captureImage with the request code of the latest
     * still-image capture.
     */
    int capture_id = 1;
    DBHelper db;
    LocationManager locationManager;
    private GoogleMap mMap;
    /**
     * point_date and fd are both set in ConsentForm to the same "ddMMyyyy_HHmmss" string.
     */
    private String point_date;
    ProgressDialog progressDialog;
    private String fd = "";
    /**
     * "NA" acts as the default rig key. It is used as the uid extra and as the first key of every
     * database query here.
     */
    String RigNo = "NA";
    /**
     * "NA" means no image is selected. Any other value has ".jpg" stripped and becomes the second
     * query key. For example, "R12_01.jpg" becomes "R12_01". replace removes every ".jpg"
     * occurrence, not only a trailing one.
     */
    String imagenamerig = "NA";

    /**
     * Written on each token response element. An empty string means the server issued no token.
     */
    String token;
    /**
     * Created on the first GenerateToken call and reused afterwards. onDestroy stops it.
     */
    private RequestQueue requestQueue;

    //Location Vairable Definition
    double latitudedouble = 0.0;
    /**
     * These mirror the map's my-location dot. They stay 0.0 until the first onMyLocationChange
     * callback and are never copied into the text views.
     */
    double longitudedouble = 0.0;
    double accuracydouble = 0.0;

    /**
     * Inflates the casing layout and loads the casing rows, by rig only or by rig plus image name.
     * It binds the dialog's views into the shared fields and shows the rig id. The diagram is
     * drawn only when rows exist. With no rows, the dialog opens with its layout exactly as
     * inflated.
     */
    private void showCustomDialogCasing() {
        dialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.activity_view_casing, null);
        dialogBuilder.setView(view);
        // The empty list is replaced at once by the database result. size() is called on that
        // result below, so a null return from the helper would throw.
        objcasinglist = new ArrayList<>();
        // "NA" selects the single-key query. Otherwise the image name without its extension
        // narrows the rows to that image.
        if (imagenamerig.equals("NA")) {
            objcasinglist = db.getCasingdetailsfromDb(RigNo);
        } else {
            objcasinglist = db.getCasingdetailsfromDb(RigNo, imagenamerig.replace(".jpg", ""));
        }
        llrigDetails = view.findViewById(R.id.lllithorigDetails);
        rvRigLithocasing = view.findViewById(R.id.rvRigLitho);
        rvLegendscasing = view.findViewById(R.id.rvRigLegends);
        flNoRigDatacasing = view.findViewById(R.id.flNoRigData);
        flNoLegendData = view.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = view.findViewById(R.id.tvrigGraphTitle);
        ivrigGround = view.findViewById(R.id.ivrigGround);
        TextView tvBorwellId = (TextView) view.findViewById(R.id.tvBorwellId);
        tvBorwellId.setText(RigNo);
        if (objcasinglist.size() > 0) {
            // When imagenamerig is "NA", the draw call receives the literal "NA" as its image
            // argument, because replace leaves it unchanged.
            drawlithocasinfdiagram(RigNo, imagenamerig.replace(".jpg", ""));
        }
        // Close only dismisses the dialog. The lists and view fields keep their values until the
        // next dialog replaces them.
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Follows the same pattern as the casing dialog, but reads water-struck rows into
     * objstrucklist and draws through drawstruckdiagram when any exist.
     */
    private void showCustomDialogStruck() {
        dialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.activity_viewstruck, null);
        dialogBuilder.setView(view);
        objstrucklist = new ArrayList<>();
        if (imagenamerig.equals("NA")) {
            objstrucklist = db.getStruckdetailsfromDb(RigNo);
        } else {
            objstrucklist = db.getStruckdetailsfromDb(RigNo, imagenamerig.replace(".jpg", ""));
        }
        // After this dialog opens, the shared llrigDetails, tvrigGraphTitle and ivrigGround fields
        // point at its views rather than at those of an earlier dialog.
        llrigDetails = view.findViewById(R.id.lllithorigDetails);
        rvStruck = view.findViewById(R.id.rvWaterStruck);
        rvLegendsstruck = view.findViewById(R.id.rvLegendWaterStruck);
        flNoRigDatastruck = view.findViewById(R.id.flNoRigData);
        flNoLegendData = view.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = view.findViewById(R.id.tvrigGraphTitle);
        ivrigGround = view.findViewById(R.id.ivrigGround);
        TextView tvBorwellId = (TextView) view.findViewById(R.id.tvBorwellId);
        tvBorwellId.setText(RigNo);
        if (objstrucklist.size() > 0) {
            drawstruckdiagram(RigNo, imagenamerig.replace(".jpg", ""));
        }
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Follows the same pattern for lithology rows. Unlike the other two dialogs, it keeps the
     * rig-id TextView in a field, tvBorwellIdlitho.
     */
    private void showCustomDialogLitho() {
        dialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.activity_view_lithology, null);
        dialogBuilder.setView(view);
        objprincipalaquifier = new ArrayList<>();
        if (imagenamerig.equals("NA")) {
            objprincipalaquifier = db.getLithodetailsfromDb(RigNo);
        } else {
            objprincipalaquifier = db.getLithodetailsfromDb(RigNo, imagenamerig.replace(".jpg", ""));
        }
        llrigDetails = view.findViewById(R.id.lllithorigDetails);
        flNoRigData = view.findViewById(R.id.flNoRigData);
        flNoLegendData = view.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = view.findViewById(R.id.tvrigGraphTitle);
        tvBorwellIdlitho = view.findViewById(R.id.tvBorwellId);
        ivrigGround = view.findViewById(R.id.ivrigGround);
        rvRigLithodialog = view.findViewById(R.id.rvRigLithodialog);
        rvLegendsdialog = view.findViewById(R.id.rvRigLegendslitho);
        tvBorwellIdlitho.setText(RigNo);
        if (objprincipalaquifier.size() > 0) {
            drawlithodiagramdialog(RigNo, imagenamerig.replace(".jpg", ""));
        }
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Shows a non-cancelable progress dialog and POSTs a JSON body built from the params map to
     * Config.GenerateToken. It expects a "response" array, and every element whose "token" is
     * non-empty triggers building and uploading the mapping data. The progress dialog cannot be
     * dismissed by the user, so every path through both listeners dismisses it.
     */
    private void GenerateToken() {
        // Cancelable is false, so only code can close this dialog. That is why pd.dismiss()
        // appears at the start of onResponse and in the error listener.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String URL = Config.GenerateToken;
        final HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("username", "YOUR_USERNAME");
        params.put("password", "YOUR_PASSWORD");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        // A body whose string form is "[]" or "0" skips parsing and is only
                        // logged. No alert is shown in that case.
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                pd.dismiss();
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;
                                // getJSONArray throws when "response" is missing or is not an
                                // array. The catch block below turns that into the generic
                                // network-error alert.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    // Runs once per element. If two elements both carry a token,
                                    // the payload is built and uploaded twice, and token ends up
                                    // holding the last element's value.
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        // optString returns "" for a missing key, so an element
                                        // without a token goes to the alert branch.
                                        token = response2.optString("token").toString().trim();
                                        // Once a token is issued, the collected mapping data is uploaded
                                        if (token.length() > 0 && token != "") {
                                            System.out.println("Token generated successfully");
                                            pd.dismiss();
                                            // The payload is built from RigNo at the moment the
                                            // response arrives and stored in the field before the
                                            // upload call.
                                            jsonlithowithmappingdata = getcompletemappingdata(RigNo);
                                            uploadLithodatatoserver(jsonlithowithmappingdata);
                                        } else if (token.equalsIgnoreCase("")) {
                                            pd.dismiss();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                            // The message comes from the top-level response
                                            // object, not from the array element, and shows as
                                            // empty when the key is absent.
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // The try block also covers the payload build and the upload call,
                                // so an exception from either shows this same network-error alert.
                                pd.dismiss();
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } else {
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on a timeout, a connection failure or an error HTTP status. The user
                // sees one generic alert.
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.create().show();
            }
        });
        // A 25000 ms timeout with 0 retries and a 1.0 backoff means the POST is sent once. If
        // there is no answer within 25 seconds, control goes to the error listener.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                1.0f));
        // The queue is created lazily so that repeated token requests share one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(req);
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when there is no default network, which gives false here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not processed after the
        // activity is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Replaces the default back action with a confirmation. YES opens the dashboard and finishes
     * this activity. NO closes the prompt. Because the dialog is not cancelable, the user must
     * pick one of the two.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(RigFieldDataMappingActivity.this, RigFieldDashboardActivity.class);
                        startActivity(intent);
                        finish();

                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Creates each Config folder that is missing. On first run it also creates the preferences
     * file with three default camera entries, then constructs a DBHelper. Both exception types are
     * only printed. An IOException on the preferences file therefore jumps past the DBHelper
     * construction.
     */
    public void CheckEnviroment() {
        try
        {

            // The boolean returned by mkdirs is ignored, so a folder that cannot be created is not
            // reported here.
            if (!Config.sysFolder.exists())
            {
                Config.sysFolder.mkdirs();
            }

            if (!Config.assetFolder.exists())
            {
                Config.assetFolder.mkdirs();
            }
            if (!Config.nhpupdatewellassetfolder.exists())
            {
                Config.nhpupdatewellassetfolder.mkdirs();
            }
            if (!Config.nhprigassetfolder.exists())
            {
                Config.nhprigassetfolder.mkdirs();
            }
            if (!Config.nhpswlassetfolder.exists())
            {
                Config.nhpswlassetfolder.mkdirs();
            }
            if (!Config.rigFieldDataCollection.exists())
            {
                Config.rigFieldDataCollection.mkdirs();
            }
            if (!Config.rigFieldData.exists())
            {
                Config.rigFieldData.mkdirs();
            }


            // The file is written only when it does not exist, so settings already on disk are
            // never overwritten.
            if (!Config.prefFile.exists())
            {
                Config.prefFile.createNewFile();
                // Append mode on a file that was just created and is empty has the same effect as
                // writing from the start.
                FileOutputStream fileOut= new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);
                // Writes three newline-separated "name:value,number" entries.
                outputStream.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
                outputStream.close();
                fileOut.flush();
                fileOut.close();
            }
            // Create/Open database
            new DBHelper(RigFieldDataMappingActivity.this);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only accept a fix better than 20 m accuracy, then stop listening
        if (location.getAccuracy() < 20.0f) {
            // The check above is strict. An accuracy of 12.5 is accepted and shown as "12.5",
            // while exactly 20.0 or 35.0 is ignored, and updates keep arriving until a fix
            // qualifies.
            txt_latitude.setText("" + location.getLatitude());
            txt_longitude.setText("" + location.getLongitude());
            txt_acuracy.setText("" + location.getAccuracy());
            // progressDialog may not have been created, so it is dismissed only if it exists.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Stamps the date view with the time the fix was accepted, not the time the fix was
            // measured.
            getDate();
            // After this call no further fixes arrive. A later, more accurate fix is not shown
            // unless updates are requested again.
            locationManager.removeUpdates(this);
        }

    }

    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        // The default implementation passes each location in the batch to the single-location
        // callback, so every batched fix goes through the 20 m check.
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }


    /**
     * The lint warning is suppressed because the permission check is done inline just below.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // Removes markers and overlays drawn on this map before the my-location layer is set up.
        googleMap.clear();
        // Returns early only when both fine and coarse location are denied. In that case the map
        // keeps no my-location layer and no listeners. Either grant is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationChangeListener(this);
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Only the end of a drag does anything. The camera moves to the marker, and the text views
        // take the marker's position, so a dragged marker replaces the GPS fix that the camera
        // launchers read.
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker arg0) {
            }

            @Override
            public void onMarkerDragEnd(Marker arg0) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(arg0.getPosition()));
                txt_latitude.setText("" + arg0.getPosition().latitude);
                txt_longitude.setText("" + arg0.getPosition().longitude);
                // A fixed accuracy string is shown for a manually placed position. ConsentForm
                // forwards this text as the Accuracy extra.
                txt_acuracy.setText("9.0");
            }

            @Override
            public void onMarkerDrag(Marker arg0) {
            }
        });
    }

    /**
     * Checks six permissions and requests every missing one in a single call with request code 1.
     * It returns true only when all six are already granted. For example, if camera and audio are
     * missing, it requests [CAMERA, RECORD_AUDIO] in that order and returns false, and the grant
     * result arrives later, asynchronously.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int mobilePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (sto != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (inter != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }


        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (mobilePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The array is sized to the list, so only the missing permissions are requested.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);

            return false;
        }
        return true;
    }

    /**
     * Formats the current device-local time as "yyyy-MM-dd HH:mm:ss", for example a 19-character
     * string such as "yyyy-MM-dd 14:05:09".
     */
    private void getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        txt_datetime.setText(dateFormat.format(new Date()));
    }

    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onMyLocationChange(@NonNull Location location) {
        latitudedouble = location.getLatitude();
        longitudedouble = location.getLongitude();
        accuracydouble = location.getAccuracy();
    }

    /**
     * Records the request code in capture_id and launches StillImageActivity for a result. It
     * passes the rig id, the coordinates from the text views, the rigFieldData storage path and
     * the module name. The request code lets the result callback tell which capture returned.
     */
    private void captureImage(String modulename, int captureid) {
        try {
            capture_id = captureid;
            // Coordinates are read as text, so an empty view passes an empty string. They reflect
            // the last accepted fix or dragged marker, not latitudedouble or longitudedouble.
            String a = "" + txt_latitude.getText().toString().trim();
            String c = "" + txt_longitude.getText().toString().trim();
            Intent intent = new Intent(RigFieldDataMappingActivity.this, StillImageActivity.class);
            Bundle b = new Bundle();
            b.putString("uid", RigNo);
            b.putString("Latitude", a);
            b.putString("Longitude", c);
            b.putString("storage", Config.rigFieldData.toString());
            b.putString("module", modulename);
            intent.putExtras(b);
            startActivityForResult(intent, captureid);
        } catch (Exception e) {
            // The exception is only printed, so if the launch fails, no activity starts and no
            // result ever comes back.
            e.printStackTrace();
            System.out.println("Capture image metghod : " + e.getMessage());
        }
    }


    /**
     * Timestamps the capture and launches Camera2Activity for a result. It sends the mapping type,
     * the nhpswlassetfolder storage path, the latitude, longitude and accuracy text, and the date.
     * The uid is added only when modulename matches the rig-field-map module string, compared
     * case-insensitively.
     */
    public void ConsentForm(String modulename, int captureid) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
            // The pattern yields 15 characters: 8 digits, an underscore, then 6 digits. The
            // chained assignment gives point_date and fd the same value.
            point_date = fd = (f.format(calendar.getTime()));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // This reads the clock separately from the Calendar above, so the two timestamps can
            // differ when a second boundary falls between the reads.
            fetchdate = dateFormat.format(new Date());
            Intent intent = new Intent(this, Camera2Activity.class);
            Bundle b = new Bundle();
            if (modulename.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN")) {
                b.putString("uid", RigNo);
            }
            b.putString("mappingType", modulename);
            // Unlike captureImage, which uses rigFieldData, this launch stores its output under
            // nhpswlassetfolder.
            b.putString("storage", Config.nhpswlassetfolder.toString());
            b.putString("Latitude", txt_latitude.getText().toString().trim());
            b.putString("Longitude", txt_longitude.getText().toString().trim());
            b.putString("Accuracy", txt_acuracy.getText().toString().trim());
            b.putString("date", fetchdate);
            intent.putExtras(b);
            startActivityForResult(intent, captureid);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Capture image metghod : " + e.getMessage());
        }
    }

}
