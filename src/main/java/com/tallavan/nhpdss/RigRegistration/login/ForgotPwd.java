/*
 * Takes a mobile number, posts it to the OTP service, and opens ResetPassActivity when the reply
 * reports an OTP as sent. onCreate wires the submit button and keeps the "mobile" extra from the
 * launching intent. onClick checks the field before SendOTP builds a Volley JSON POST. The request
 * queue is created on the first send, reused afterwards and stopped in onDestroy. The back key
 * asks for confirmation and, on YES, returns to NewLoginActivity with the number that came in the
 * intent, not the one typed here.
 */
package com.tallavan.nhpdss.RigRegistration.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.activity.NewLoginActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForgotPwd extends AppCompatActivity implements View.OnClickListener{

    Button btn_submit ;

    EditText txtmobile;


    /**
     * Helper used only to show the alert for a non-"200" status or a parsing failure.
     */
    private Logic ulog;


    /**
     * Set from the launching intent's extras and only used when navigating back. It stays null
     * when the activity starts without extras.
     */
    String Mobile;

    /**
     * Stays null until the first SendOTP call creates it; later sends reuse the same queue.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ulog = new Logic();

        setContentView(R.layout.activity_forgot_pwd);


        txtmobile = (EditText) findViewById(R.id.txtmobile);

        btn_submit = (Button) findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(this);


        Bundle extras = getIntent().getExtras();

        // Extras are optional, so the stored number is read only when a bundle was passed.
        if (extras != null)
        {
            this.Mobile = extras.getString("mobile").toString().trim();
        }

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_submit) {

            // Blank input and any length other than 10 are rejected, e.g. "98765" (5 characters)
            // shows the error and keeps focus. The length is taken from the untrimmed text, so
            // every typed character counts.
            if((txtmobile.getText().toString().trim().equals("")) || (txtmobile.getText().length() != 10)){

                txtmobile.requestFocus();
                txtmobile.setError("Enter 10 Digit Mobile Number");
            }
            else {

               SendOTP();

            }

        }
    }



    public void SendOTP() {

        // The map becomes the JSON body, so both entries are sent as body fields. The number is
        // sent as typed, without trimming.
        HashMap<String,String> params = new HashMap<>();
        params.put("Content-Type","application/json");
        params.put("mobileno",txtmobile.getText().toString());

        // Volley delivers both listeners on the main thread, which lets them start activities and
        // show dialogs directly.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/otp/sendOTP",
                new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // A body that serialises as "[]" or "0" is only logged, and the user sees
                        // no message in that case.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)){

                            System.out.println("Response : " + response.toString());

                        } else {

                            try {

                                System.out.println("Response : " + response);

                                JSONObject jsonObject = response;

                                System.out.println("========" + jsonObject.optString("status"));

                                // Status is compared as text; optString turns a numeric 200 into
                                // "200", so either JSON form matches.
                                if (jsonObject.optString("status").equals("200")) {

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                                    System.out.println("jsonarray" + jsonArrayres.length());

                                    if (jsonArrayres.length() != 0) {

                                        String otpstatus = "";
                                        // Entries are checked in array order. Reaching one whose
                                        // trimmed otpstatus equals "sent" in any letter case opens
                                        // the reset screen with the typed number. If no entry says
                                        // "sent", nothing happens and this screen stays open.
                                        for (int i = 0; i < jsonArrayres.length(); i++) {

                                            JSONObject response2 = jsonArrayres.getJSONObject(i);

                                            System.out.println("++++++++++" + response2.optString("otpstatus"));

                                            otpstatus = response2.optString("otpstatus").trim();

                                            if (otpstatus.equalsIgnoreCase("sent")) {

                                                Intent j = new Intent(getApplicationContext(), ResetPassActivity.class);

                                                j.putExtra("mobile", txtmobile.getText().toString());

                                                startActivity(j);
                                                finish();
                                            }

                                        }

                                    }

                                } else {

                                    // Any status other than "200" gets the same alert as a parsing
                                    // failure.
                                    ulog.Alert(ForgotPwd.this,"Alert","Netwrok issues please try again.");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ulog.Alert(ForgotPwd.this,"Alert","Netwrok issues please try again.");
                            }
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            // Timeouts, connection failures and HTTP error codes all reach this listener. They
            // show a plain dialog whose OK button only closes it.
            @Override
            public void onErrorResponse(VolleyError error) {

                System.out.println("Error : " + error);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        ForgotPwd.this);
                // set dialog message
                alertDialogBuilder.setTitle("Message");
                alertDialogBuilder
                        .setMessage("Please try again");

                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface arg0, int arg1) {


                            }
                        });


                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        // 5000 ms timeout with zero retries, so one tap sends the OTP request at most once, and a
        // slow reply goes straight to the error listener.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(req);
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a send happened. Stopping it halts its dispatchers once the
        // activity is going away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Replaces the default back behaviour with a confirmation. The positive slot is labelled NO
     * and only cancels. The negative slot, labelled YES, opens NewLoginActivity and finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("NO",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setNegativeButton("YES",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {

                Intent i = new Intent(getApplicationContext(), NewLoginActivity.class);

                // Passes back the number received at launch, which is null if none was given.
                i.putExtra("mobile", Mobile);

                startActivity(i);
                finish();

            }
        });

        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        AlertDialog Alert = builder.create();
        builder.create().show();
    }


}
