package com.tallavan.nhpdss.NHPSWL;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drew.imaging.jpeg.JpegMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.tallavan.nhpdss.App.MyApplication;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

/**
 * The fields below are filled at different stages: intent values in onCreate, the heading by the
 * sensor callback, the display rotation by surfaceChanged, and the file name at shutter time. They
 * are later read by the watermark thread and by write, so a new stage must set its field before
 * those readers run.
 */
@SuppressWarnings("unused")
public class StillImageActivity extends Activity {

    /**
     * Log tag for the failures caught in write and in the camera surface callbacks.
     */
    private static final String DEBUG_TAG = "StillImageActivity";
    private static final String STILL_IMAGE_FILE = "capture.jpg";

    /**
     * Created and enabled in onCreate only when the device can detect orientation, and disabled in
     * onDestroy.
     */
    MyOrientationEventListener myOrientationEventListener;

    LayoutInflater controlInflater = null;

    private SensorManager sensorManager;
    private Sensor sensorAccelerometer;
    /**
     * Static handle set in onCreate and used again in onDestroy to unregister
     * mySensorEventListener.
     */
    private static SensorManager	mySensorManager;

    /**
     * True only when a TYPE_ORIENTATION sensor was found and the listener registered, so onDestroy
     * unregisters only what was actually registered.
     */
    private boolean sersorrunning;

    /**
     * textviewAzimuth is rewritten on every orientation sensor event with text such as "123.45°
     * (SE)", and its current text becomes Bearing when the picture is taken.
     */
    TextView textviewAzimuth;
    TextView textviewTesting;
    TextView textvieworientation;

    Button shared;

    /**
     * Both values are written into the sidecar text file by write, next to the GPS fields.
     */
    public float azimuth;
    public float elevation;

    /**
     * Rows of the preference file, each split on ':' into key and value. surfaceChanged reads row
     * 0 as the picture size, row 1 as the preview size and row 2 as the flash mode, so the file
     * needs at least three lines in that order.
     */
    public String[][] cameraparams;

    /**
     * stillcameraspin1 shows the row 0 preference value up to its last comma, for example "1280 *
     * 960".
     */
    public TextView stillcameraspin1;
    public TextView stillcameraspin2;

    String imageString;

    /**
     * Coordinates rounded to three decimals for the watermark text only; the raw strings gpsLat1
     * and gpsLon1 go into the text file unchanged.
     */
    double roundOfflat, roundOfflon;

    /**
     * Progress dialog shown by the watermark thread through runOnUiThread and dismissed either by
     * the completion runnable or by endWatermarking.
     */
    ProgressDialog dialog = null;

    MyApplication myapp;

    Bitmap imageBitMap;

    /**
     * Display rotation constant (0 to 3) stored by surfaceChanged and passed to write as the
     * Orientation value.
     */
    public int orientation;

    /**
     * gpsLat1 and gpsLon1 receive the Latitude and Longitude extras in onCreate; all four strings
     * are concatenated into the sidecar text file.
     */
    public String  gpsLat1, gpsLon1, gpsAcc1, gpsAlt1;
    double valuegpslat1, valuegpslon1;
    /**
     * Device identifier returned by getDeviceID; it prefixes every saved image and text file name.
     */
    public String imei;
    /**
     * prn and snr are written into the text file as the satellite number and signal-to-noise ratio
     * lines.
     */
    public int prn;
    public float snr;

    /**
     * Read from the intent only for the "ASSET WSSD/TALLAVAN" module, where they are appended to
     * uid.
     */
    String schemeId,assetName;

    /**
     * Bearing holds the heading text captured at shutter time, uid is the label drawn in the top
     * watermark band, and storagePath receives the "storage" extra.
     */
    String Bearing,uid ,storagePath;

    /**
     * txtfilename is the base name imei_ddMMyyyy_HHmmss without extension or folder; it is shared
     * by the save step, the metadata read, the watermark thread and the result intent. modulename
     * picks the output folder and the result code.
     */
    String txtfilename,modulename;

    /**
     * Assigned in the metadata step to the module folder and to the saved .jpg path inside it.
     */
    File f, file;

    public String bearing;

    public String workcode;

    private TelephonyManager telephonyManager;


    /**
     * Left empty so the back key does nothing; the activity ends only through the watermark
     * completion, endWatermarking or the preferences dialog's Yes button.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Reads the extras, sets up the sensors and the camera surface, loads the preferences and then
     * wires the shutter button. If preread returns no rows the method returns before the button
     * gets its listener, so no capture is possible in that session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed here; surfaceChanged rotates the preview by 90 degrees to match.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_still_image);

        // The surface is only constructed here; its camera callbacks start once it is added to the
        // frame further down.
        final CameraSurfaceView cameraView = new CameraSurfaceView(getApplicationContext());

        Intent myIntent = getIntent();
        int startTime = myIntent.getIntExtra("startTime", 0);
        // When extras are present, Double.parseDouble throws NullPointerException for a missing
        // Latitude or Longitude and NumberFormatException for non-numeric text, and either ends
        // onCreate with an exception.
        if ( myIntent != null && myIntent.getExtras() != null) {
            gpsLat1=myIntent.getExtras().getString("Latitude");
            valuegpslat1= Double.parseDouble(gpsLat1);
            // Rounds to three decimals: 17.38456 times 1000 is 17384.56, Math.round gives 17385,
            // and dividing by 1000.0 gives 17.385.
            roundOfflat = Math.round(valuegpslat1 * 1000.0) / 1000.0;
            gpsLon1= myIntent.getExtras().getString("Longitude");
            valuegpslon1=Double.parseDouble(gpsLon1);
            roundOfflon = Math.round(valuegpslon1 * 1000.0) / 1000.0;
            uid=myIntent.getExtras().getString("uid");
            storagePath=myIntent.getExtras().getString("storage");
            modulename=myIntent.getExtras().getString("module");
            System.out.println("==modulename==="+modulename);
            // For this module uid becomes the three values joined by two spaces, e.g. "U1  S9
            // Pump". None of the module names tested in the shutter callback equals this one, so
            // for it no file is saved and the watermark thread takes its final else branch.
            if ("ASSET WSSD/TALLAVAN".equals(modulename)) {
               schemeId=myIntent.getExtras().getString("schemid");
               assetName=myIntent.getExtras().getString("assetname");
               uid=uid+ "  " +schemeId+ "  " +assetName;
            }
        }

        TelephonyManager telephonyManager= (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The id is obtained once here, before any capture, because every file name built later
        // starts with it.
        imei=getDeviceID(telephonyManager);
        mySensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        // Only the first sensor in this list is registered below; an empty list leaves
        // sersorrunning false.
        List<Sensor> mySensors = mySensorManager.getSensorList(
                Sensor.TYPE_ORIENTATION);

        controlInflater = LayoutInflater.from(getBaseContext());
        // The photogui overlay is inflated with no parent and then added over the activity's own
        // layout at full size; it holds the shutter button.
        View viewControl = controlInflater.inflate(R.layout.photogui, null);
        ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        this.addContentView(viewControl,  layoutParamsControl);

        shared =(Button)viewControl.findViewById(R.id.shared);
        textviewAzimuth = (TextView)findViewById(R.id.textviewAzimuth);

        // SENSOR_DELAY_NORMAL is enough because the heading is only displayed and then sampled
        // once at shutter time.
        if (mySensors.size() > 0){
            mySensorManager.registerListener(mySensorEventListener,
                    mySensors.get(0),
                    SensorManager.SENSOR_DELAY_NORMAL);
            sersorrunning = true;

            Toast.makeText(this,
                    "Wait Starting ORIENTATION Sensor",
                    Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this,
                    "No ORIENTATION Sensor",
                    Toast.LENGTH_LONG).show();

            sersorrunning = false;
        }

        // This listener only toasts display rotation changes; it does not change the stored
        // orientation field.
        myOrientationEventListener = new MyOrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL);

        if (myOrientationEventListener.canDetectOrientation() == true){
            myOrientationEventListener.enable();
        }else{
            Toast.makeText(this,
                    "Can't Detect Orientation!",
                    Toast.LENGTH_LONG).show();
        }


        // Attaching the surface to the frame is what triggers surfaceCreated and surfaceChanged.
        FrameLayout frame=(FrameLayout)findViewById(R.id.frame);
        frame.addView(cameraView);

        stillcameraspin1 = (TextView) findViewById(R.id.stillprefspin1);
        // preread returns an empty array when the preference file is missing or empty, after
        // showing its dialog, and the early return leaves the button without a listener.
        cameraparams = preread();
        if (cameraparams.length == 0) {
            return;
        }
        // A row 0 value such as "1280 * 960,x" becomes "1280 * 960". With no comma, lastIndexOf
        // returns -1 and substring throws StringIndexOutOfBoundsException.
        String c1p1 = cameraparams[0][1];
        String ca = c1p1.substring(0, c1p1.lastIndexOf(","));
        stillcameraspin1.setText(ca);

        // Same button as the shared field, looked up again through the activity's view tree.
        @SuppressLint("WrongViewCast")
        final Button shared1 = (Button) findViewById(R.id.shared);
        shared1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disabled before the capture starts so further taps cannot start a second
                // takePicture; it is not re-enabled because the activity finishes once the
                // watermark step ends.
                shared1.setEnabled(false);
            	cameraView.capture(new Camera.PictureCallback() {
                    public void onPictureTaken(byte[] data, Camera camera) {
                            Log.v("Still", "Image data received from camera");
                        Calendar c = Calendar.getInstance();
                        System.out.println("Current time => "+c.getTime());
                        // Pattern gives two-digit day, month, four-digit year, an underscore, then
                        // 24-hour hours, minutes and seconds, so every name part has a fixed width
                        // that the watermark thread relies on when it slices the time.
                        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
                        String formattedDate = df.format(c.getTime());
                        // Snapshot of the heading at shutter time; later sensor updates do not
                        // change what is saved or drawn.
                        Bearing = textviewAzimuth.getText().toString();
                        // Equals the name saveToFileAndUri builds (imei + "_" + formattedDate), so
                        // later steps can find the file as txtfilename + ".jpg". An empty imei
                        // gives a name starting with "_", which still parses because the date sits
                        // between the first and last underscore.
                        txtfilename=imei+"_"+formattedDate;
                        try {
                            // Module names are compared case-insensitively; a name matching none
                            // of the five saves nothing, and the later steps then fail to find a
                            // file.
                            if (modulename.equalsIgnoreCase("NHPSWL BACTSAMPLE/TALLAVAN"))
                            {
                                saveToFileAndUri(imei,formattedDate,data,Bearing, Config.geofencingFolder.toString());
                            }

                            else
                            if (modulename.equalsIgnoreCase("NHPSWL CHEMSAMPLE/TALLAVAN"))
                            {
                                saveToFileAndUri(imei,formattedDate,data,Bearing, Config.chenicalFolder.toString());
                            }
                            else
                            if (modulename.equalsIgnoreCase("NHPSWL/OBREPLACEMENT"))
                            {
                                saveToFileAndUri(imei,formattedDate,data,Bearing, Config.nhpupdatewellassetfolder.toString());
                            }
                            else
                            if (modulename.equalsIgnoreCase("NHPSWL/TALLAVAN"))
                            {
                                saveToFileAndUri(imei,formattedDate,data,Bearing, Config.nhpswlassetfolder.toString());
                            }
                            else
                            if (modulename.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN"))
                            {
                                saveToFileAndUri(imei,formattedDate,data,Bearing, Config.rigFieldData.toString());
                            }
                        	
                            
                        } catch (Exception e) {
                            // A failed save is only logged and the callback goes on, so the
                            // metadata and watermark steps run and reach their own failure paths.
                            Log.e("Still", "Error writing file", e);
                        }
                        // This block only reads the first EXIF IFD0 directory and prints a tag
                        // name; nothing later depends on it. It runs before the watermark thread
                        // rewrites the file, so it still sees the camera's JPEG bytes.
                        try {
                        	
                        	File sdCardpic = Environment.getExternalStorageDirectory();
                            if (modulename.equalsIgnoreCase("NHPSWL BACTSAMPLE/TALLAVAN")) {
                                 file= new File(Config.geofencingFolder.toString());
                                 f= new File(Config.geofencingFolder+"/"+txtfilename+".jpg");
                            }
                            
                            else if (modulename.equalsIgnoreCase("NHPSWL CHEMSAMPLE/TALLAVAN")) {
                                 file= new File(Config.chenicalFolder.toString());
                                 f= new File(Config.chenicalFolder+"/"+txtfilename+".jpg");
                            }
                            
                            else if (modulename.equalsIgnoreCase("NHPSWL/OBREPLACEMENT")) {
                                 file= new File(Config.nhpupdatewellassetfolder.toString());
                                 f= new File(Config.nhpupdatewellassetfolder+"/"+txtfilename+".jpg"); 
                            }
                            
                            else if (modulename.equalsIgnoreCase("NHPSWL/TALLAVAN")) {
                                 file= new File(Config.nhpswlassetfolder.toString());
                                 f= new File(Config.nhpswlassetfolder+"/"+txtfilename+".jpg"); 
                            }
                            
                            else if (modulename.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN")) {
                                 file= new File(Config.rigFieldData.toString());
                                 f= new File(Config.rigFieldData+"/"+txtfilename+".jpg"); 
                            }
                            
                            	
    	                	Metadata metadata =null;
    	
    	                    // When no module branch matched, f is null or still points at an
    	                    // earlier path, readMetadata throws, and the exception is caught and
    	                    // logged below.
    	                    metadata = JpegMetadataReader.readMetadata(f);
    	
                            @SuppressWarnings("deprecation")
                            ExifIFD0Directory directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
                            String tagName = directory.getTagName(0);
                            System.out.println("Image Tag : "+tagName);
    	                    
    	            	} catch (Exception e) {
    	            		Log.w("TAG", "-- Error in setting image");
    	           	} catch (OutOfMemoryError oome) {
    	                    Log.w("TAG", "-- OOM Error in setting image");
    	            }

                        

                          // Decoding, drawing and re-encoding a full-size bitmap happen off the UI
                          // thread; each UI change is posted back with runOnUiThread.
                          new Thread(new Runnable() {
                            public void run() {

                                // This show is posted before any dismiss can be posted (later from
                                // this thread or from a thread it starts), and the main queue runs
                                // posts in order, so dialog is assigned before dismiss is called.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dialog = ProgressDialog.show(StillImageActivity.this, "Watermarking ...", "Watermarking in Progress...", true);
                                    }
                                });

                                File sdCard = Environment.getExternalStorageDirectory();

                                // Each branch re-reads the saved photo, draws the info bands and overwrites it
                                if (modulename.equalsIgnoreCase("NHPSWL BACTSAMPLE/TALLAVAN")) {

                                    // This local shadows the file field; its absolute path names
                                    // the output, so the stamped image replaces the file it was
                                    // read from.
                                    File file = new File(Config.geofencingFolder.toString());
                                    try {
                                        // Opens the file saved by saveToFileAndUri, whose name is
                                        // the folder plus txtfilename plus ".jpg".
                                        FileInputStream in = new FileInputStream(Config.geofencingFolder.toString()+"/"+txtfilename + ".jpg");
                                        // For a name "id_DDMMYYYY_hhmmss", dateString lies between
                                        // the first and last underscore and timeString follows the
                                        // last one, and each is cut into two-digit fields. The
                                        // resulting date and time are only printed, not drawn.
                                        String dateString = txtfilename.substring(txtfilename.indexOf("_")+1,txtfilename.lastIndexOf("_"));
                                        String timeString = txtfilename.substring(txtfilename.lastIndexOf("_")+1);
                                        String day = dateString.substring(0,2);
                                        String month = dateString.substring(2,4);
                                        String Year = dateString.substring(4);
                                        String hour = timeString.substring(0,2);
                                        String minutes = timeString.substring(2,4);
                                        String second = timeString.substring(4);
                                        String date = day +"/"+month+"/"+Year;
                                        String time = hour + ":"+minutes+ ":"+second;
                                        System.out.println(date+" : "+time);
                                        BufferedInputStream buf = new BufferedInputStream(in);
                                        // decodeStream returns null for data it cannot decode;
                                        // getWidth then throws NullPointerException, which the
                                        // Exception catch turns into endWatermarking.
                                        Bitmap bMap = BitmapFactory.decodeStream(buf);
                                        int w = bMap.getWidth();
                                        int h = bMap.getHeight();
                                        // A new bitmap of the same size and config receives a copy
                                        // of the photo, because Canvas needs a mutable bitmap to
                                        // draw on.
                                        Bitmap result = Bitmap.createBitmap(w, h, bMap.getConfig());
                                        Canvas canvas = new Canvas(result);
                                        canvas.drawBitmap(bMap, 0, 0, null);
                                        Paint paint = new Paint();
                                        // setColor sets all four channels, so the earlier
                                        // setAlpha(0) is replaced and the bands are drawn with the
                                        // colour's full alpha.
                                        Paint mPaint = new Paint();
                                        mPaint.setAlpha(0);
                                        mPaint.setColor(Color.parseColor("#488AC7"));
                                        mPaint.setStyle(Paint.Style.FILL);
                                        mPaint.setStrokeWidth(0);

                                        Path mPath = new Path();
                                        // Top band is 20 pixels tall across the full width; the
                                        // text baseline at y 16 with 15-pixel text keeps the line
                                        // inside it. The bottom band spans h - 20 to h with its
                                        // baseline at h - 4.
                                        RectF mRectF = new RectF(0, 0, w, 20);
                                        mPath.addRect(mRectF,Path.Direction.CCW);
                                        canvas.drawPath(mPath, mPaint);

                                        RectF mRectF1 = new RectF(0, h - 20, w, h);
                                        Path mPath1 = new Path();
                                        mPath1.addRect(mRectF1, Path.Direction.CCW);
                                        canvas.drawPath(mPath1, mPaint);

                                        paint.setColor(Color.WHITE);
                                        paint.setAlpha(255);
                                        paint.setTextSize(15);
                                        // Text is drawn only in the else branch, that is when
                                        // Bearing is non-null; when it is null the image is saved
                                        // with empty bands and Bearing only becomes "NA".
                                        if (Bearing == null) {
                                            Bearing = "NA";
                                        } else {
                                            // Example top line: "UID: <U1> LAT: 17.385 ; LON:
                                            // 78.487  DIR: 123.45° (SE)". Text wider than the
                                            // image is clipped at the right edge.
                                            canvas.drawText("UID: <" + uid + "> LAT: " +roundOfflat+" ; LON: "+roundOfflon+ "  DIR: " + Bearing, 15, 16, paint);
                                            canvas.drawText("IMG: " +txtfilename+ "                            " + modulename+" ", 15, h - 4, paint);
                                        }

                                        // The stamped bitmap is encoded as PNG yet written under
                                        // the .jpg name, so the file keeps its extension while
                                        // holding PNG data; Android ignores the quality value 90
                                        // for PNG.
                                        FileOutputStream out = new FileOutputStream(file.getAbsolutePath() + "/" +txtfilename + ".jpg");
                                        result.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.flush();
                                        out.close();
                                        buf.close();

                                        // Posting to the UI thread sets the result only after the
                                        // file has been written. The result code is 2 for this
                                        // module and MESSAGE carries the bare base name, without
                                        // folder or extension.
                                        new Thread(new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("MESSAGE",txtfilename);
                                                        Log.d("txtfilename", "" + txtfilename);
                                                        setResult(2, intent);
                                                        dialog.dismiss();
                                                        StillImageActivity.this.finish();

                                                    }
                                                });
                                            }
                                        }).start();

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    }
                                }

                                else if (modulename.equalsIgnoreCase("NHPSWL CHEMSAMPLE/TALLAVAN")) {

                                    // Same steps as the first branch, using the chenicalFolder
                                    // path for input and output.
                                    File file = new File(Config.chenicalFolder.toString());
                                    try {
                                        FileInputStream in = new FileInputStream(Config.chenicalFolder.toString()+"/"+txtfilename + ".jpg");
                                        String dateString = txtfilename.substring(txtfilename.indexOf("_")+1,txtfilename.lastIndexOf("_"));
                                        String timeString = txtfilename.substring(txtfilename.lastIndexOf("_")+1);
                                        String day = dateString.substring(0,2);
                                        String month = dateString.substring(2,4);
                                        String Year = dateString.substring(4);
                                        String hour = timeString.substring(0,2);
                                        String minutes = timeString.substring(2,4);
                                        String second = timeString.substring(4);
                                        String date = day +"/"+month+"/"+Year;
                                        String time = hour + ":"+minutes+ ":"+second;
                                        System.out.println(date+" : "+time);
                                        BufferedInputStream buf = new BufferedInputStream(in);
                                        Bitmap bMap = BitmapFactory.decodeStream(buf);
                                        int w = bMap.getWidth();
                                        int h = bMap.getHeight();
                                        Bitmap result = Bitmap.createBitmap(w, h, bMap.getConfig());
                                        Canvas canvas = new Canvas(result);
                                        canvas.drawBitmap(bMap, 0, 0, null);
                                        Paint paint = new Paint();
                                        Paint mPaint = new Paint();
                                        mPaint.setAlpha(0);
                                        mPaint.setColor(Color.parseColor("#488AC7"));
                                        mPaint.setStyle(Paint.Style.FILL);
                                        mPaint.setStrokeWidth(0);

                                        Path mPath = new Path();
                                        RectF mRectF = new RectF(0, 0, w, 20);
                                        mPath.addRect(mRectF,Path.Direction.CCW);
                                        canvas.drawPath(mPath, mPaint);

                                        RectF mRectF1 = new RectF(0, h - 20, w, h);
                                        Path mPath1 = new Path();
                                        mPath1.addRect(mRectF1, Path.Direction.CCW);
                                        canvas.drawPath(mPath1, mPaint);

                                        paint.setColor(Color.WHITE);
                                        paint.setAlpha(255);
                                        paint.setTextSize(15);
                                        if (Bearing == null) {
                                            Bearing = "NA";
                                        } else {
                                            canvas.drawText("UID: <" + uid + "> LAT: " +roundOfflat+" ; LON: "+roundOfflon+ "  DIR: " + Bearing, 15, 16, paint);
                                            canvas.drawText("IMG: " +txtfilename+ "                            " + modulename+" ", 15, h - 4, paint);
                                        }

                                        FileOutputStream out = new FileOutputStream(file.getAbsolutePath() + "/" +txtfilename + ".jpg");
                                        result.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.flush();
                                        out.close();
                                        buf.close();

                                        new Thread(new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("MESSAGE",txtfilename);
                                                        Log.d("txtfilename", "" + txtfilename);
                                                        // Result code 1 identifies this module to the
                                                        // caller.
                                                        setResult(1, intent);
                                                        dialog.dismiss();
                                                        StillImageActivity.this.finish();

                                                    }
                                                });
                                            }
                                        }).start();

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    }
                                }

                                else if (modulename.equalsIgnoreCase("NHPSWL/OBREPLACEMENT")) {

                                    // Same steps as the first branch, using the
                                    // nhpupdatewellassetfolder path.
                                    File file = new File(Config.nhpupdatewellassetfolder.toString());
                                    try {
                                        FileInputStream in = new FileInputStream(Config.nhpupdatewellassetfolder.toString()+"/"+txtfilename + ".jpg");
                                        String dateString = txtfilename.substring(txtfilename.indexOf("_")+1,txtfilename.lastIndexOf("_"));
                                        String timeString = txtfilename.substring(txtfilename.lastIndexOf("_")+1);
                                        String day = dateString.substring(0,2);
                                        String month = dateString.substring(2,4);
                                        String Year = dateString.substring(4);
                                        String hour = timeString.substring(0,2);
                                        String minutes = timeString.substring(2,4);
                                        String second = timeString.substring(4);
                                        String date = day +"/"+month+"/"+Year;
                                        String time = hour + ":"+minutes+ ":"+second;
                                        System.out.println(date+" : "+time);
                                        BufferedInputStream buf = new BufferedInputStream(in);
                                        Bitmap bMap = BitmapFactory.decodeStream(buf);
                                        int w = bMap.getWidth();
                                        int h = bMap.getHeight();
                                        Bitmap result = Bitmap.createBitmap(w, h, bMap.getConfig());
                                        Canvas canvas = new Canvas(result);
                                        canvas.drawBitmap(bMap, 0, 0, null);
                                        Paint paint = new Paint();
                                        Paint mPaint = new Paint();
                                        mPaint.setAlpha(0);
                                        mPaint.setColor(Color.parseColor("#488AC7"));
                                        mPaint.setStyle(Paint.Style.FILL);
                                        mPaint.setStrokeWidth(0);

                                        Path mPath = new Path();
                                        RectF mRectF = new RectF(0, 0, w, 20);
                                        mPath.addRect(mRectF,Path.Direction.CCW);
                                        canvas.drawPath(mPath, mPaint);

                                        RectF mRectF1 = new RectF(0, h - 20, w, h);
                                        Path mPath1 = new Path();
                                        mPath1.addRect(mRectF1, Path.Direction.CCW);
                                        canvas.drawPath(mPath1, mPaint);

                                        paint.setColor(Color.WHITE);
                                        paint.setAlpha(255);
                                        paint.setTextSize(15);
                                        if (Bearing == null) {
                                            Bearing = "NA";
                                        } else {
                                            canvas.drawText("UID: <" + uid + "> LAT: " +roundOfflat+" ; LON: "+roundOfflon+ "  DIR: " + Bearing, 15, 16, paint);
                                            canvas.drawText("IMG: " +txtfilename+ "                            " + modulename+" ", 15, h - 4, paint);
                                        }

                                        FileOutputStream out = new FileOutputStream(file.getAbsolutePath() + "/" +txtfilename + ".jpg");
                                        result.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.flush();
                                        out.close();
                                        buf.close();

                                        new Thread(new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("MESSAGE",txtfilename);
                                                        Log.d("txtfilename", "" + txtfilename);
                                                        // Result code 2, the same code the first branch
                                                        // returns.
                                                        setResult(2, intent);
                                                        dialog.dismiss();
                                                        StillImageActivity.this.finish();

                                                    }
                                                });
                                            }
                                        }).start();

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    }
                                }

                                else if (modulename.equalsIgnoreCase("NHPSWL/TALLAVAN")) {

                                    // Same steps as the first branch, using the nhpswlassetfolder
                                    // path.
                                    File file = new File(Config.nhpswlassetfolder.toString());
                                    try {
                                        FileInputStream in = new FileInputStream(Config.nhpswlassetfolder.toString()+"/"+txtfilename + ".jpg");
                                        String dateString = txtfilename.substring(txtfilename.indexOf("_")+1,txtfilename.lastIndexOf("_"));
                                        String timeString = txtfilename.substring(txtfilename.lastIndexOf("_")+1);
                                        String day = dateString.substring(0,2);
                                        String month = dateString.substring(2,4);
                                        String Year = dateString.substring(4);
                                        String hour = timeString.substring(0,2);
                                        String minutes = timeString.substring(2,4);
                                        String second = timeString.substring(4);
                                        String date = day +"/"+month+"/"+Year;
                                        String time = hour + ":"+minutes+ ":"+second;
                                        System.out.println(date+" : "+time);
                                        BufferedInputStream buf = new BufferedInputStream(in);
                                        Bitmap bMap = BitmapFactory.decodeStream(buf);
                                        int w = bMap.getWidth();
                                        int h = bMap.getHeight();
                                        Bitmap result = Bitmap.createBitmap(w, h, bMap.getConfig());
                                        Canvas canvas = new Canvas(result);
                                        canvas.drawBitmap(bMap, 0, 0, null);
                                        Paint paint = new Paint();
                                        Paint mPaint = new Paint();
                                        mPaint.setAlpha(0);
                                        mPaint.setColor(Color.parseColor("#488AC7"));
                                        mPaint.setStyle(Paint.Style.FILL);
                                        mPaint.setStrokeWidth(0);

                                        Path mPath = new Path();
                                        RectF mRectF = new RectF(0, 0, w, 20);
                                        mPath.addRect(mRectF,Path.Direction.CCW);
                                        canvas.drawPath(mPath, mPaint);

                                        RectF mRectF1 = new RectF(0, h - 20, w, h);
                                        Path mPath1 = new Path();
                                        mPath1.addRect(mRectF1, Path.Direction.CCW);
                                        canvas.drawPath(mPath1, mPaint);

                                        paint.setColor(Color.WHITE);
                                        paint.setAlpha(255);
                                        paint.setTextSize(15);
                                        if (Bearing == null) {
                                            Bearing = "NA";
                                        } else {
                                            canvas.drawText("UID: <" + uid + "> LAT: " +roundOfflat+" ; LON: "+roundOfflon+ "  DIR: " + Bearing, 15, 16, paint);
                                            canvas.drawText("IMG: " +txtfilename+ "                            " + modulename+" ", 15, h - 4, paint);
                                        }

                                        FileOutputStream out = new FileOutputStream(file.getAbsolutePath() + "/" +txtfilename + ".jpg");
                                        result.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.flush();
                                        out.close();
                                        buf.close();

                                        new Thread(new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("MESSAGE",txtfilename);
                                                        Log.d("txtfilename", "" + txtfilename);
                                                        // Result code 3 identifies this module.
                                                        setResult(3, intent);
                                                        dialog.dismiss();
                                                        StillImageActivity.this.finish();

                                                    }
                                                });
                                            }
                                        }).start();

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    }
                                }

                                else if (modulename.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN")) {

                                    // Same steps as the first branch, using the rigFieldData path.
                                    File file = new File(Config.rigFieldData.toString());
                                    try {
                                        FileInputStream in = new FileInputStream(Config.rigFieldData.toString() + "/" + txtfilename + ".jpg");
                                        String dateString = txtfilename.substring(txtfilename.indexOf("_") + 1, txtfilename.lastIndexOf("_"));
                                        String timeString = txtfilename.substring(txtfilename.lastIndexOf("_") + 1);
                                        String day = dateString.substring(0, 2);
                                        String month = dateString.substring(2, 4);
                                        String Year = dateString.substring(4);
                                        String hour = timeString.substring(0, 2);
                                        String minutes = timeString.substring(2, 4);
                                        String second = timeString.substring(4);
                                        String date = day + "/" + month + "/" + Year;
                                        String time = hour + ":" + minutes + ":" + second;
                                        System.out.println(date + " : " + time);
                                        BufferedInputStream buf = new BufferedInputStream(in);
                                        Bitmap bMap = BitmapFactory.decodeStream(buf);
                                        int w = bMap.getWidth();
                                        int h = bMap.getHeight();
                                        Bitmap result = Bitmap.createBitmap(w, h, bMap.getConfig());
                                        Canvas canvas = new Canvas(result);
                                        canvas.drawBitmap(bMap, 0, 0, null);
                                        Paint paint = new Paint();
                                        Paint mPaint = new Paint();
                                        mPaint.setAlpha(0);
                                        mPaint.setColor(Color.parseColor("#488AC7"));
                                        mPaint.setStyle(Paint.Style.FILL);
                                        mPaint.setStrokeWidth(0);

                                        Path mPath = new Path();
                                        RectF mRectF = new RectF(0, 0, w, 20);
                                        mPath.addRect(mRectF, Path.Direction.CCW);
                                        canvas.drawPath(mPath, mPaint);

                                        RectF mRectF1 = new RectF(0, h - 20, w, h);
                                        Path mPath1 = new Path();
                                        mPath1.addRect(mRectF1, Path.Direction.CCW);
                                        canvas.drawPath(mPath1, mPaint);

                                        paint.setColor(Color.WHITE);
                                        paint.setAlpha(255);
                                        paint.setTextSize(15);
                                        if (Bearing == null) {
                                            Bearing = "NA";
                                        } else {
                                            canvas.drawText("UID: <" + uid + "> LAT: " + roundOfflat + " ; LON: " + roundOfflon + "  DIR: " + Bearing, 15, 16, paint);
                                            canvas.drawText("IMG: " + txtfilename + "                            " + modulename + " ", 15, h - 4, paint);
                                        }
                                        FileOutputStream out = new FileOutputStream(file.getAbsolutePath() + "/" + txtfilename + ".jpg");
                                        result.compress(Bitmap.CompressFormat.PNG, 90, out);
                                        out.flush();
                                        out.close();
                                        buf.close();
                                        new Thread(new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("MESSAGE", txtfilename);
                                                        Log.d("txtfilename", "" + txtfilename);
                                                        // Result code 4 identifies this module.
                                                        setResult(4, intent);
                                                        dialog.dismiss();
                                                        StillImageActivity.this.finish();

                                                    }
                                                });
                                            }
                                        }).start();

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        endWatermarking();
                                    }
                                }

                                else {
                                    // Reached for a module name none of the branches match, for
                                    // example the asset module; the activity then closes with no
                                    // result set.
                                    endWatermarking();
                                }

                            }
                        }).start();
                    }
            	});
            }
        });
    }
    /**
     * Posts dismissal and finish to the UI thread without setting a result. It is called from the
     * watermark thread after that thread has posted the dialog show, so the show runs first.
     */
    private void endWatermarking() {
        runOnUiThread(new Runnable() {
            public void run() {
                dialog.dismiss();
                StillImageActivity.this.finish();
            }
        });
    }

    /**
     * On Android 10 and later it returns Settings.Secure.ANDROID_ID. On earlier versions it
     * returns an empty string when READ_PHONE_STATE is not granted, throws AssertionError when
     * there is no telephony service, and otherwise returns getImei when getDeviceId is non-null,
     * falling back to ANDROID_ID.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    String getDeviceID(TelephonyManager phonyManager) {
        String id;
        Context context1 = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            id = Settings.Secure.getString(context1.getContentResolver(),Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) context1.getSystemService(Context.TELEPHONY_SERVICE);
            if (context1.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            if (mTelephony == null) {
                throw new AssertionError();
            }
            if (mTelephony.getDeviceId() != null) {
                id = mTelephony.getImei();
            } else {
                id = Settings.Secure.getString(context1.getContentResolver(),Settings.Secure.ANDROID_ID);
            }
        }
        Log.d("deviceId", id);
        return id;
    }

    /**
     * Concatenates "tag : value" lines for twelve EXIF tags through getTagString; tags absent from
     * the file appear as "null" because getAttribute returns null for them.
     */
    private void ShowExif(ExifInterface exif) {
        String myAttribute="Camera information ---\n";
        myAttribute += getTagString(ExifInterface.TAG_DATETIME, exif);
        myAttribute += getTagString(ExifInterface.TAG_FLASH, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE_REF, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE_REF, exif);
        myAttribute += getTagString(ExifInterface.TAG_IMAGE_LENGTH, exif);
        myAttribute += getTagString(ExifInterface.TAG_IMAGE_WIDTH, exif);
        myAttribute += getTagString(ExifInterface.TAG_MAKE, exif);
        myAttribute += getTagString(ExifInterface.TAG_MODEL, exif);
        myAttribute += getTagString(ExifInterface.TAG_ORIENTATION, exif);
        myAttribute += getTagString(ExifInterface.TAG_WHITE_BALANCE, exif);
    }

    // Reads the preference file as "key:value" lines into a rows x 2 array
    private String[][] preread() {
        // The row count comes from a first pass over the file and the second pass below reads
        // exactly that many lines.
        int x;
        String newrecord = null;
        String prefFile = Config.prefFile.toString();
        File file = new File(prefFile);
        x = getRows(prefFile);
        // The dialog does not block, so the method goes on and returns an empty array; Yes
        // finishes the activity and No only closes the dialog.
        if (x == 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Preferences not set")
                    .setMessage("Do you want to set preferences...?")
                    .setCancelable(true)
                    .setIcon(R.drawable.alert)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    finish();

                                }
                            }
                    )
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                }
                            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        // Each row is replaced by the split result below, so a row's length matches its colon
        // count plus one rather than always being two.
        String[][] data = new String[x][2];
        try {
            int count = 0;
            BufferedReader in = new BufferedReader(new FileReader(prefFile));
            while (count < x) {
                newrecord = in.readLine();
                // A negative limit keeps trailing empty fields: "flash:" gives ["flash", ""]. A
                // null line, if the file shrank after counting, throws inside the try, and the
                // rest of the array stays null.
                data[count] = newrecord.split(":", -2);
                count++;
            }
            in.close();
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Returns the number of lines read; 0 when the file does not exist, and the count reached so
     * far when an IOException interrupts the read. A last line without a newline still counts, and
     * an empty file gives 0.
     */
    public int getRows(String file) {
        int count = 0;
        try {
            File f = new File(file);
            if (f.exists()) {
                FileReader fr = new FileReader(f);
                LineNumberReader ln = new LineNumberReader(fr);
                while (ln.readLine() != null) count++;
                ln.close();
            } else {
                System.out.println("File does not exists");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Formats one line as "tag : value" plus a newline.
     */
    private String getTagString(String tag, ExifInterface exif) {
        return(tag + " : " + exif.getAttribute(tag) + "\n");
    }

    /**
     * The sensor is unregistered only when it was registered; the camera itself is released in
     * surfaceDestroyed, not here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(sersorrunning){
           mySensorManager.unregisterListener(mySensorEventListener);
        }
        myOrientationEventListener.disable();

    }

    /**
     * For TYPE_ORIENTATION, values[0] is the azimuth, values[1] the pitch and values[2] the roll,
     * in degrees. The listener is registered without a handler, so events arrive on the main
     * thread and can set the TextView directly.
     */
    private SensorEventListener mySensorEventListener
            = new SensorEventListener(){

        @SuppressLint("SetTextI18n")
        @Override
        public void onSensorChanged(SensorEvent event) {
            DecimalFormat df1 = new DecimalFormat("#0.00");
            StringBuffer msgbuf = new StringBuffer();

            msgbuf.append("Azimuth: ");
            String bearstr1 = df1.format(event.values[0]);
            msgbuf.append(bearstr1);

            msgbuf.append("Elevation: ");
            String bearstr2 = df1.format(event.values[1]);
            msgbuf.append(bearstr2);
            msgbuf.append("\n");

            msgbuf.append("Augmented: ");
            // The shown heading is azimuth plus roll, normalised into [0, 360); the extra +360 is
            // needed because Java's % keeps the sign of a negative operand: -30 % 360 is -30, +360
            // gives 330, and % 360 leaves 330 (NW).
            Double bear = (double) (event.values[0] + event.values[2]);
            String bearstr3 = df1.format(((bear)%360+360)%360);
            Double bear1 = (bear%360+360)%360;
            // Eight 45-degree sectors centred on the compass points, e.g. 350 + 20 = 370
            // normalises to 10, which falls in N. The ranges do not overlap and cover 0 to 360, so
            // each event sets exactly one label.
            if(bear1<360&&bear1>=337.5 || bear1<22.5&&bear1>=0){
                textviewAzimuth.setText(bearstr3+"° (N)");
            }if(bear1<67.5&&bear1>=22.5){
                textviewAzimuth.setText(bearstr3+"° (NE)");
            }if(bear1<112.5&&bear1>=67.5){
                textviewAzimuth.setText(bearstr3+"° (E)");
            }if(bear1<157.5&&bear1>=112.5){
                textviewAzimuth.setText(bearstr3+"° (SE)");
            }if(bear1<202.5&&bear1>=157.5){
                textviewAzimuth.setText(bearstr3+"° (S)");
            }if(bear1<247.5&&bear1>=202.5){
                textviewAzimuth.setText(bearstr3+"° (SW)");
            }if(bear1<292.5&&bear1>=247.5){
                textviewAzimuth.setText(bearstr3+"° (W)");
            }if(bear1<337.5&&bear1>=292.5){
                textviewAzimuth.setText(bearstr3+"° (NW)");
            }
            WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = mWindowManager.getDefaultDisplay();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };


            
          
   //   ===========================================Save Image========================================      
        

        
        
        private Uri saveToFileAndUri(String imei ,String formattedDate,   byte[] data,  String Bearing,String storagepath) throws Exception {
            // Writes the raw camera JPEG to storagepath/imei_formattedDate.jpg, then writes the
            // text description and registers the file in MediaStore. Any exception propagates to
            // the shutter callback, which logs it.
            String fileName = formattedDate+".jpg";
            File sdCard = Environment.getExternalStorageDirectory();
            
                // Creates the module folder on first use; when mkdirs fails the exception stops
                // the method before anything is written.
                File file = new File(storagepath);
                    if (!file.exists()) {
                       if (!file.mkdirs()) {
                          throw new Exception("Could not create directories, "
                            + file.getAbsolutePath());
                       }
                   }
            // A full decode happens before the write, so bytes that cannot be decoded give a null
            // bitmap, getWidth throws, and no JPEG is written.
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            System.out.println("Bitmap Length : "+data.length);
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            
            byte[] temp = new byte[data.length];
            String filePath = storagepath+"/"+imei+"_"+fileName;
            // Writes the bytes exactly as the camera delivered them; the watermark thread later
            // replaces this file's contents.
            FileOutputStream out = new FileOutputStream(filePath);
            out.write(data);
            out.flush();
            out.close();    
    //   ===========================================End Save Image========================================          
        
            
            String txtfilename=formattedDate+".txt";
            long file_size = new File(filePath).length();

            // The text file goes into the same folder as imei_formattedDate.txt and records the
            // display rotation captured by surfaceChanged.
            write(txtfilename,imei,filePath,Bearing,this.orientation,storagepath);

            // The MediaStore row is inserted with the file path and type, and the caller does not
            // use the returned Uri.
            ContentValues values = new ContentValues(1);
            // The row stores the absolute file path and JPEG type.
            values.put(MediaStore.Images.Media.DATA, filePath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        }
        
        // Writes a text file next to the photo describing the image and location data
        private void write(String txtfilepath,String imei, String jpgfilePath, String Bearing,int rot, String storagepath) {
            // Builds the target storagepath/imei_txtfilepath, reads EXIF from the just-written
            // JPEG, and writes all fields as one string.
            String fileName = txtfilepath;
    		File sdCard = Environment.getExternalStorageDirectory();
    		File file = new File(storagepath);
    		String filePath = file.getAbsolutePath()+"/"+imei+"_"+fileName;
    		BufferedWriter out = null;
    		try {
                // FileWriter creates or truncates the file here. If any later step throws, the
                // exception is logged, and the file is left empty or holding its earlier
                // contents.
                out = new BufferedWriter(new FileWriter(filePath));
    	        ExifInterface exif = new ExifInterface(jpgfilePath);
    	        ShowExif(exif);
    	        File f = new File(jpgfilePath);
    	        String fs = f.getAbsolutePath();
            
                String strwid = exif.getAttribute("ImageWidth");

                // A missing ImageWidth or ImageLength tag gives null, parseInt throws
                // NumberFormatException, and the catch below logs it.
                int	imgwid = Integer.parseInt(strwid);
                String strlen = exif.getAttribute("ImageLength");
                int imglen = Integer.parseInt(strlen);
                // The product is computed in int and only then widened to long, so pixel counts
                // beyond Integer.MAX_VALUE wrap before the assignment.
                long val = imgwid*imglen;
                // Pixel count divided by 2^20, written with an " MB" label: 4000 x 3000 =
                // 12,000,000 / 1,048,576 ≈ 11.44.
                float piclen =(float)val/ 1048576;
                System.out.println("Imgwidth: "+imgwid+" Imglen: "+imglen+" piclen: "+piclen);
                
                String str2 = "Name:";
                String str3 = "\nType:";
                String filename =new File(jpgfilePath).getName();
                // Despite its name, this holds the text after the last '.' of the path, e.g.
                // "jpg", written as the Type field.
                String filepath=fs.substring(fs.lastIndexOf(".") + 1);
                String str4 = "\nSize:";
                String str5 = " MB\n";
                String str6 = "\nBearing : ";
                String str7 = "\nLatitude : ";
                String str8 = "\nLongitude : ";
                String str9 = "\nAccuracy : ";
                String str10 = "\nAltitude : ";
                String str11 = "\nSatellite No : ";
                String str12 = "\nS N Ratio : ";
                String str13 = "\nAzimuth : ";
                String str14 = "\nElevation : ";
                
                String ImgLen=ExifInterface.TAG_IMAGE_LENGTH;
                String imlen=exif.getAttribute(ImgLen);
                String ImgWid=ExifInterface.TAG_IMAGE_WIDTH;
                String imwid=exif.getAttribute(ImgWid);
                
                String str23 = "Orientation";
                
                // Output starts with Name, Type and Size lines, then "ImageLength:",
                // "ImageWidth:", "Orientation:" with rot, then Bearing, Latitude, Longitude,
                // Accuracy, Altitude, satellite and ratio lines, Azimuth and Elevation, each on
                // its own line.
                out.write(str2+filename+str3+filepath+str4+ piclen +str5+ str21 +":"+ imlen+"\n"+ str22 +":"+ imwid+"\n"+ str23 +":"+ rot +str6+Bearing+str7+gpsLat1+str8+gpsLon1+str9+ gpsAcc1+str10+gpsAlt1+str11+prn+str12+snr +str13+azimuth +str14+elevation+"\n");
                out.flush();
                out.close();
    		} catch (Exception e) {
                Log.e(DEBUG_TAG, "Failed to write image details", e);
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        
        /**
         * Labels for the length and width lines in the text file; they are static constants, so
         * write can use them although they are declared after it.
         */
        private static final String str21 = "ImageLength";
        private static final String str22 = "ImageWidth";

        
        /**
         * Reads the display rotation rather than the angle passed in and toasts only when the
         * rotation name changes; prevOrientation starts empty, so the first callback always
         * toasts.
         */
        class MyOrientationEventListener
                extends OrientationEventListener {

            String prevOrientation = "";
            String curOrientation = "";

            public MyOrientationEventListener (Context context, int rate) {
                super(context, rate);
            }

            @Override
            public void onOrientationChanged(int arg0) {
                WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display mDisplay = mWindowManager.getDefaultDisplay();
                switch(mDisplay.getRotation()){
                    case Surface.ROTATION_0:
                        curOrientation = "ROTATION_0";
                        break;
                    case Surface.ROTATION_90:
                        curOrientation = "ROTATION_90";
                        break;
                    case Surface.ROTATION_180:
                        curOrientation = "ROTATION_180";
                        break;
                    case Surface.ROTATION_270:
                        curOrientation = "ROTATION_270";
                        break;
                }

                if(!curOrientation.equals(prevOrientation)){
                    Toast.makeText(StillImageActivity.this,
                            curOrientation,
                            Toast.LENGTH_LONG).show();
                    prevOrientation = curOrientation;

                }

            }

        }


        /**
         * Owns the camera for its surface: surfaceCreated opens it, surfaceChanged configures and
         * starts the preview, surfaceDestroyed stops and releases it, and capture works only
         * between open and release.
         */
        private class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    		
    		private android.hardware.Camera camera = null;
    		private SurfaceHolder mHolder = null;

    		public CameraSurfaceView(final Context context) {
    			super(context);
    			mHolder = getHolder();
    			mHolder.addCallback(this);
    			// The push-buffers type is what older Android versions need for a camera preview
    			// surface; newer versions ignore it.
    			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    		}
    		@Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int heightPixels = dm.heightPixels;
				int widthPixels = dm.widthPixels;

                            	try {
					// If open failed in surfaceCreated, camera is null and this throws inside the
					// try, so the preview never starts and only a log entry remains.
					Camera.Parameters parameters = camera.getParameters();
					Camera.Size apicsize=parameters.getPictureSize();
                                         
					int ph=apicsize.height;
					int pw=apicsize.width;
					
                                          // The adapters collect only 4:3 sizes: 960/1280 gives
                                          // exactly 0.75 in float, so the equality test works,
                                          // while a size such as 1280 x 720 gives 0.5625 and is
                                          // skipped.
                                          final ArrayAdapter<String> adapterpic = new ArrayAdapter<String>(StillImageActivity.this,android.R.layout.simple_spinner_item); 
                                          adapterpic.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                          List<Camera.Size> apicsizeSet = parameters.getSupportedPictureSizes();
                                          ListIterator<Camera.Size> itrpiclist=apicsizeSet.listIterator();
                                          float aspectRatiopic;
			      
				    final ArrayAdapter<String> adapterpreview = new ArrayAdapter<String>(StillImageActivity.this,android.R.layout.simple_spinner_item); 
				    adapterpreview.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				    float aspectRatiopreview;

                        while (itrpiclist.hasNext()) {
						Camera.Size element = itrpiclist.next();
						aspectRatiopic = (float)element.height / element.width;
						if (aspectRatiopic == 0.75)
						{
							adapterpic.add(element.width + " * "+element.height);
						}
					}
				    List<Camera.Size> previewsizeSet = parameters.getSupportedPreviewSizes();
		          	ListIterator<Camera.Size>  itrpiclprev=previewsizeSet.listIterator();
					while(itrpiclprev.hasNext()) {
						Camera.Size element = itrpiclprev.next();
						aspectRatiopreview = (float)element.height / element.width; 
						if (aspectRatiopreview == 0.75)
						{
							adapterpreview.add(element.width + " * "+element.height);
						}
                                                }
                    // Preference values look like "width * height,..."
                    String sw = cameraparams[0][1];
                    // From "1280 * 960,x", sh is " 960" (between '*' and the last comma) and sw1
                    // is "1280 "; both are trimmed before parsing. A value with no '*' or no comma
                    // throws, which the catch logs.
                    String sh = sw.substring(sw.indexOf("*") + 1, sw.lastIndexOf(","));
                    String sw1 = sw.substring(0, sw.indexOf("*"));
                    
                    String fw = cameraparams[1][1];
                    String fh = fw.substring(fw.indexOf("*") + 1, fw.lastIndexOf(","));
                    String fw1 = fw.substring(0, fw.indexOf("*"));
                    
                    int picwidth=Integer.parseInt(sw1.trim());
                    int picheight=Integer.parseInt(sh.trim());

                    int previewwidth=Integer.parseInt(fw1.trim());
                    int previewheight=Integer.parseInt(fh.trim());
                    
                    // The preferred sizes are applied as given; setParameters below throws if the
                    // camera does not support them.
                    parameters.setPictureSize(picwidth, picheight);
                    parameters.setPreviewSize(previewwidth, previewheight);
                    
                    final Display d = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
                    
                    int rotation = d.getRotation();
                    // The rotation is kept in the orientation field so write can record it in the
                    // text file.
                    orientation = rotation; 
                    
                    // Turns the preview by 90 degrees to match the portrait lock set in onCreate.
                    camera.setDisplayOrientation(90);
                    
                    // Only ROTATION_180 swaps width and height; the other three rotations set the
                    // same sizes as above.
                    if (d.getRotation() == Surface.ROTATION_0) {
                        parameters.setPictureSize(picwidth,picheight);
                        parameters.setPreviewSize(previewwidth, previewheight);
                    }
                    if (d.getRotation() == Surface.ROTATION_90) {
                        parameters.setPictureSize(picwidth,picheight);
                        parameters.setPreviewSize(previewwidth, previewheight);
                    }
                    if (d.getRotation() == Surface.ROTATION_180) {
                        parameters.setPictureSize(picheight,picwidth);
                        parameters.setPreviewSize(previewheight, previewwidth);
                    }
                    if (d.getRotation() == Surface.ROTATION_270) {
                        parameters.setPictureSize(picwidth, picheight);
                        parameters.setPreviewSize(previewwidth, previewheight);
                    }
			// The three tests are independent, so when a value contains several keywords the last
			// match wins: "ON AUTO" ends as auto. A value with none of them keeps the camera's
			// current flash mode.
			if(cameraparams[2][1].contains("ON"))
                           {
                       parameters.setFlashMode("on");
                            }
                      if(cameraparams[2][1].contains("OFF"))
                           {
            		parameters.setFlashMode("off");
                           }
                 if(cameraparams[2][1].contains("AUTO"))
		{
            		parameters.setFlashMode("auto");
                           }
                    // Throws for unsupported sizes or flash modes; the exception is caught below,
                    // so the preview is never started.
                    camera.setParameters(parameters);
                    camera.startPreview();
                    
                } catch (Exception e) {
                Log.e(DEBUG_TAG, "Failed to set preview size", e);
            }
          }
    		@Override
    		public void surfaceCreated(SurfaceHolder holder) {
    			// Camera.open() opens the first back-facing camera. The preview display is
    			// attached here, but preview starts only in surfaceChanged, after the parameters
    			// are set.
    			camera = android.hardware.Camera.open();
    			try { 
    				camera.setPreviewDisplay(mHolder);
    				} catch (Exception e) {
        			Log.e(DEBUG_TAG, "Failed to set camera preview display", e);
    				} 
    			}

    		@Override
    		public void surfaceDestroyed(SurfaceHolder holder) {
    			// After release the field is set to null, so a later capture returns false instead
    			// of using a released camera.
    			try {
    				camera.stopPreview();
    				camera.release();
    				camera = null;
    				} catch (Exception e) {
    					Log.e(DEBUG_TAG, "surfaceDestroyed", e);
    				}
    			}
    		
    		/**
    		 * Requests only the JPEG callback and returns true once takePicture is called; the
    		 * preview stops after the picture is taken and is not restarted, since the activity
    		 * finishes afterwards.
    		 */
    		public boolean capture(Camera.PictureCallback jpegHandler) {
    			try {
    				if (camera != null) {
    					camera.takePicture(null, null, jpegHandler);
    					return true;
    				} else {
    					return false;
    				}
    			} catch (Exception e) {
    				Log.e(DEBUG_TAG, "surfaceDestroyed", e);
    				return false;
    			}
    		} 
            
        }
    }
