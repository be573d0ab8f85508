/*
 * Fills a rig-number spinner from the local database and reacts to a pick by showing or hiding
 * attachment sections that depend on the rig's type. It also looks up the rig's registration id.
 * It puts the held coordinates on text fields and on the map under a single green marker. The
 * latitude, longitude and accuracy fields are shared state that getCurrentLocation reads as they
 * stand, and mMap must already be set when it runs.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.graphics.Color;
import android.location.LocationListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import java.text.DecimalFormat;
import java.util.List;

public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback,
        LocationListener, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener,
        DateTimePickerDialog.DateTimePickerListener {

    TextView txt_latitude, txt_longitude, txt_acuracy;
    /**
     * Gives at most two decimals and no leading zero below one, so an accuracy of 0.456 shows as
     * ".46" and 12.3 shows as "12.3".
     */
    private static DecimalFormat df = new DecimalFormat(".##");

    Spinner spnRigNo;
    TextView tvRigType, tvdevhour;

    LinearLayout layoutbellplug, woodenlayout, clamplayout;

    DBHelper db;
    String Rigregid;
    List<String> Rigregidlist;
    List<String> Rigtypelist;

    private GoogleMap mMap;
    /**
     * These three flags start at "NA", and a rig-type pick sets a flag back to "NA" when its
     * section is hidden.
     */
    String strbellplugYN = "NA";
    String strclampusedYN = "NA";
    String strwoodenYN = "NA";
    double latitudedouble = 0.0;
    double longitudedouble = 0.0;
    double accuracydouble = 0.0;

    /**
     * Builds the spinner only when the approvedrig table returns at least one rig number;
     * otherwise it only shows an alert.
     */
    public void getRignos()
    {
        existingRig = db.getregisteredRigonly("rtonoofrig","approvedrig");
        if (existingRig.size() > 0) {
            ArrayAdapter<String> rigtype = new ArrayAdapter<String>(
                    this, R.layout.spinner, existingRig);
            rigtype
                    .setDropDownViewResource(R.layout.spinner_row);
            spnRigNo.setAdapter(rigtype);

            // This adapter keeps every row enabled and colours each drop-down row's text black; it
            // is the one left on the spinner.
            ArrayAdapter<String> LicenseScope = new ArrayAdapter<String>(
                    this, R.layout.spinner, existingRig) {
                @Override
                public boolean isEnabled(int position) {
                        return true;
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView,
                            parent);
                    TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                    return view;
                }
            };
            // Placeholder entry shown first in the spinner
            existingRig.add(0,"Select Rig No");
            // The placeholder is inserted into the list the adapter already wraps, so the spinner
            // shows it at index 0 ahead of the rig numbers.
            LicenseScope
                    .setDropDownViewResource(R.layout.spinner);
            spnRigNo.setAdapter(LicenseScope);
            spnRigNo
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int position, long id) {
                            // Redraws the whole content view so the visibility changes below show
                            // up.
                            View v = findViewById(android.R.id.content);
                            v.invalidate();
                            // Index 0 is the placeholder, so picking it changes nothing and RigNo,
                            // Rigregid and the sections keep their last values.
                            if (position!=0) {
                                RigNo = (String)spnRigNo.getItemAtPosition(position);
                                // Only the first row returned for the chosen rig number decides
                                // the type.
                                Rigtypelist = db.getrigtypefromapproved("rigtype",RigNo,"approvedrig");
                                if (Rigtypelist.size() > 0) {
                                    String sid = Rigtypelist.get(0);
                                    tvRigType.setText(sid);
                                    System.out.println("Rig type===="+sid);

                                    // Only exact strings match: "Rotary" shows just the bell-plug
                                    // section, and "DTH" hides all three sections. Any other value
                                    // leaves visibility and flags as they were.
                                    if (sid.equals("Rotary")) {
                                        layoutbellplug.setVisibility(View.VISIBLE);
                                        woodenlayout.setVisibility(View.GONE);
                                        clamplayout.setVisibility(View.GONE);
                                        strclampusedYN="NA";
                                        strwoodenYN="NA";

                                        tvdevhour.setText("Actual Drill Time" +
                                                getString(R.string.req));
                                    }
                                    // Both orderings of a combined rig show all three sections.
                                    // Unlike the single-type cases, these branches do not reset
                                    // any flag.
                                    if (sid.equals("Rotary,DTH") || sid.equals("DTH,Rotary")) {
                                        layoutbellplug.setVisibility(View.VISIBLE);
                                        woodenlayout.setVisibility(View.VISIBLE);
                                        clamplayout.setVisibility(View.VISIBLE);

                                        tvdevhour.setText("Dev Hour/Actual Drill Time" +
                                                getString(R.string.req));
                                    }
                                    if (sid.equals("DTH")) {
                                        layoutbellplug.setVisibility(View.GONE);
                                        woodenlayout.setVisibility(View.GONE);
                                        clamplayout.setVisibility(View.GONE);
                                        strclampusedYN="NA";
                                        strwoodenYN="NA";
                                        strbellplugYN="NA";

                                        tvdevhour.setText("Development Hour"+
                                                getString(R.string.req));
                                    }


                                }
                                // Rigregid is blanked first, so a rig with no stored id does not
                                // keep the previous rig's id.
                                Rigregidlist = db.getrigtypefromapproved("rigid",RigNo,"approvedrig");
                                Rigregid = "";
                                if (Rigregidlist.size() > 0){
                                    Rigregid = Rigregidlist.get(0);
                                }
                            }


                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


        } else {
            // With no rigs, no adapter or listener is set, so the spinner stays empty until data
            // is downloaded.
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.info);
            dlgAlert.setMessage("Please go to download manager to get Rigs Data.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();
        }
    }


    /**
     * Stays "NA" until a real rig is picked, and is then the key for both type and id lookups.
     */
    String RigNo = "NA";
    List<String> existingRig;

    /**
     * Shows the held coordinates rather than asking for a new fix. Latitude and longitude are
     * shown in full, and only the accuracy goes through df.
     */
    public void getCurrentLocation() {
        txt_latitude.setText(latitudedouble+"");
        txt_longitude.setText(longitudedouble+"");
        txt_acuracy.setText(df.format(accuracydouble));
        getDate();

        // Removing earlier markers first keeps exactly one marker on the map for the current
        // position.
        mMap.clear();
        LatLng curLatLng = new LatLng(latitudedouble, longitudedouble);
        mMap.addMarker(new MarkerOptions()
                .position(curLatLng)
                .title("").draggable(true).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        // The camera jumps to the point at once, then the animated update below zooms in to street
        // level (17) around the same point.
        mMap.moveCamera(CameraUpdateFactory
                .newLatLng(curLatLng));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                curLatLng, 17);
        mMap.animateCamera(cameraUpdate);
    }

}
