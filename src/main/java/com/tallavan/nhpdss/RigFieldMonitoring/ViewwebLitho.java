/*
 * Lets the user pick an approved rig and lists the reports the server holds for it as tappable
 * links. getRignos fills the spinner from locally stored approved rigs, or shows an alert pointing
 * to the download manager when there are none. Choosing any entry other than the placeholder calls
 * DownloadReport, and its response handler turns each top-level JSON key into one link row through
 * getreportlayout. Tapping a link opens ReportView with the key as the report name and its value
 * as the report URL. All requests share a single Volley queue, which is stopped in onDestroy.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewwebLitho extends AppCompatActivity {
    DBHelper db;
    Spinner spnRigNo;
    LinearLayout layout_reportrow,layoutreport;
    String RigNo;
    List<String> existingRig, Rigtypelist;
    Button btnBack;
    /**
     * Created lazily by DownloadReport and released in onDestroy, so it is null before the first
     * request and after the activity is destroyed.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewweb_litho);
        existingRig = new ArrayList<>();
        db = new DBHelper(this);
        layout_reportrow = findViewById(R.id.layout_reportrow);
        layoutreport = findViewById(R.id.layoutreport);
        spnRigNo = findViewById(R.id.spnRigNo);
        getRignos();
    }

    public void getRignos() {
        // Fetches rig numbers from the approved rig table. An empty list takes the else branch,
        // and the spinner then gets no adapter at all.
        existingRig = db.getregisteredRigonly("rtonoofrig", "approvedrig");
        if (existingRig.size() > 0) {
            ArrayAdapter<String> rigtype = new ArrayAdapter<>
                    (this, R.layout.spinner, existingRig);
            rigtype.setDropDownViewResource(R.layout.spinner_row);
            spnRigNo.setAdapter(rigtype);
            // Keeps every entry enabled and forces black text in the drop-down rows, whatever
            // colour the row layout sets.
            ArrayAdapter<String> rigNoAdapter = new ArrayAdapter<String>(this, R.layout.spinner, existingRig) {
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
            // The placeholder goes into the same list the adapter was built on, so it shows as
            // entry 0 and every rig moves down one place. Selection handling relies on this by
            // ignoring position 0.
            existingRig.add(0, "Select Rig No");
            rigNoAdapter.setDropDownViewResource(R.layout.spinner);
            spnRigNo.setAdapter(rigNoAdapter);
            spnRigNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner reports an initial selection once the adapter is set, and that
                    // selection lands on the placeholder at position 0. The position check keeps
                    // it from sending a request.
                    findViewById(android.R.id.content).invalidate();
                    if (position != 0) {
                        RigNo = spnRigNo.getItemAtPosition(position).toString();
                        DownloadReport(RigNo);
                        Rigtypelist = db.getrigtypefromapproved("rigtype", RigNo, "approvedrig");
                        if (Rigtypelist.size() > 0) {
                            String RigType = Rigtypelist.get(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // Shown when no approved rigs are stored locally, so the spinner has no entries to
            // pick from.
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
     * Shows a progress dialog that cannot be cancelled, then sends a GET to Config.reporturl with the
     * rig number in the query (rig_rto, as the field diary upload names it); Volley sends no
     * getParams() on a GET. The dialog is dismissed on both the success and the error path.
     */
    public void DownloadReport(String rigno) {
        // Clears the link rows of the previously chosen rig before the new request, so reports of
        // different rigs never mix.
        layout_reportrow.removeAllViews();
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.reporturl + "?rig_rto=" + Uri.encode(rigno),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<String> subfolderNames = new ArrayList<>();
                        System.out.println("Report Response : " + response);
                        try {
                            // The body must be a JSON object. An array or non-JSON text throws
                            // here, is caught by the outer handler and is shown as a network error
                            // alert. Keys are handled in the iterator's order, and each one adds a
                            // link row.
                            JSONObject jsonResponse = new JSONObject(response);
                            Iterator<String> keysIterator = jsonResponse.keys();
                            while (keysIterator.hasNext()) {
                                String folderName = keysIterator.next();
                                try {
                                    // The value is passed on through toString, so a number or
                                    // boolean becomes its string form in the reporturl extra. A
                                    // failure while reading one key is printed, and the remaining
                                    // keys still get their rows.
                                    Object fileNameUrl = jsonResponse.get(folderName);
                                    System.out.println("Key: " + folderName + ", Value: " + fileNameUrl.toString());
                                    getreportlayout(folderName, fileNameUrl.toString());
                                    if (fileNameUrl instanceof String) {
                                        String value = (String) fileNameUrl;
                                    } else if (fileNameUrl instanceof Integer) {
                                        int value = (int) fileNameUrl;
                                    } else if (fileNameUrl instanceof Boolean) {
                                        boolean value = (boolean) fileNameUrl;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewwebLitho.this);
                            dlgAlert.setMessage("Network Error Please try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                        loading.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network failure closes the dialog and shows a message.
                        loading.dismiss();
                        Toast.makeText(ViewwebLitho.this, "Network Error Please try Again.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }
        };
        // The timeout is 5000 ms with zero retries and a backoff multiplier of 1.0. A request that
        // takes longer than five seconds goes straight to the error listener and is not sent
        // again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        // One request queue is created on first use and reused.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ViewwebLitho.this);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers and clears the field, so a later DownloadReport would
        // build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
    /**
     * Adds one link row for a report key, or hides both report containers when the key is empty.
     * That hiding also covers any rows already added for earlier keys.
     */
    public void getreportlayout(String Key,String Value) {
        if (Key.length()>0) {
            layout_reportrow.setVisibility(View.VISIBLE);
            layoutreport.setVisibility(View.VISIBLE);
            String text = "Click : " + Key;
            SpannableString spannableString = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Passes the key and its value to ReportView and finishes this screen, so
                    // returning from the report does not land here.
                    Toast.makeText(ViewwebLitho.this, "Link clicked!", Toast.LENGTH_SHORT).show();
                    Intent j = new Intent(getApplicationContext(), ReportView.class);
                    j.putExtra("reportname", Key);
                    j.putExtra("reporturl", Value);
                    startActivity(j);
                    finish();
                }
            };
            // Index 6 is the colon in "Click : ", so the tappable part is ": " followed by the
            // key. For key "Log", the text "Click : Log" has length 11 and the span covers indices
            // 6 to 11.
            spannableString.setSpan(clickableSpan, 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(this);
            textView.setText(spannableString);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 10 above and 10 below each row. The text size is in scaled
            // pixels, so it follows the user's font setting.
            layoutParams.setMargins(0, 10, 0, 10);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            layout_reportrow.addView(textView, layoutParams);
        }else {
            layout_reportrow.setVisibility(View.GONE);
            layoutreport.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        // Back asks for confirmation in a dialog that a tap outside cannot dismiss. YES opens
        // RigFieldDashboardActivity and finishes this screen; NO only closes the dialog and stays
        // here.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(ViewwebLitho.this, RigFieldDashboardActivity.class);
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
}
