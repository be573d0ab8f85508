/*
 * Collects drilling rig details for a rig already identified by the launching intent, checks them
 * as the user types and again on save, then posts them to a web service and mirrors a successful
 * update into the local database. onCreate fills the spinners, ties each checkbox to its diameter
 * box through the isCheckeddth/isCheckedrotary flags and attaches range watchers. The save button
 * runs isNetworkAvailable, then IsFieldEmpty2, then UpdatedrillingRigDetails, which first calls
 * getrotarydiameternew to fill the shared diameterStr and dthrotary fields. Those fields go into
 * the request body and, once the reply is read, into a DataModel saved under the SID found by the
 * lookup helpers. The next and previous buttons pass the same extras back to AddNewRigActivity
 * with different flag values.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the click handler for all four buttons; its own onItemSelected and
 * onNothingSelected bodies are empty, and each spinner gets an anonymous listener instead.
 */
public class rigdetails extends AppCompatActivity  implements AdapterView.OnItemSelectedListener,View.OnClickListener{
    Spinner spndescription,spnrigtype;
    EditText rtoregis,editdiameter,editcomprecapacity,editfreeairdelivery,editothdescription;
    private CheckBox checkboxdth,checkboxrotary;
    private EditText edittextrotary,edittextdth;
    /**
     * The selection strings are set by the spinner listeners. Rigno, strRigNo, suniqueID, ID,
     * Mobile and flagnew come from the launching intent, and SID is resolved from local tables
     * when the server reply arrives.
     */
    String strspnrigtype,strspnfirmrigtype,strspnrigtypeinsideview,suniqueID,Rigno,ID,Mobile,strRigNo,SID,flagnew;
    ImageButton addlayout;
    TableLayout headerlayout;
    Button btnprevious,btnnext,btnrigdetails,btnsaverigdetails;
    DBHelper mydb;
    LinearLayout othdescriptionlayout;
    UserModel obj;
    ONEUSERMODEL userobj;
    Context context;
    List<String>Datearray;
    String mimetype;
    List<String> mappedarray;
    DataModel objmodel;
    /**
     * These are the main rig type choices. The adapter in onCreate wraps this same list, so the
     * entry inserted at index 0 after the adapter is built still shows first.
     */
    final List<String> Rigtype=new ArrayList<String>();
    /**
     * These are the choices for the spinner in each row that addLayout adds. Index 0 is the entry
     * that the row's listener and diameter watcher test for.
     */
    final List<String> Rigtypeinner=new ArrayList<String>();
    // Lists backing the dynamically added rig type / diameter rows
    ArrayList<String> CheckListlayout=new ArrayList<String>();
    ArrayList<String> TypeOfRigList=new ArrayList<String>();
    /**
     * addLayout appends one spinner here and one EditText to textviewList for each row, and
     * getrotarydiameter pairs the two lists by index, so they must keep the same length and order.
     */
    List<Spinner> spinnerviewList;
    List<Spinner> listRigType=new ArrayList<Spinner>();
    List<EditText> textviewList;
    List<EditText> listDiameter=new ArrayList<EditText>();
    List<String>SIDarray;
    ArrayList<String> rigtype = new ArrayList<>();
    int count=0;
    Boolean isinternetpresent = false;
    /**
     * getrotarydiameternew builds these serialized diameter and rig type strings, and
     * UpdatedrillingRigDetails reads them for both the request body and the local DataModel.
     */
    String diameterStr="",dthrotary="";
    int counter=0;
    JSONArray jsonArray=new JSONArray();
    boolean flag=false;
    /**
     * These mirror the two checkboxes; getrotarydiameternew and IsFieldEmpty2 read the flags
     * rather than the checkboxes themselves.
     */
    boolean isCheckeddth=false;
    boolean isCheckedrotary=false;
    /**
     * The queue is created on the first save, reused for later ones and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Wires the views, fills the two spinners, links each checkbox to its diameter box and
     * attaches live range checks; no network or database writes happen here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_rigdetails);
        spndescription = (Spinner) findViewById(R.id.spndescription);
        spnrigtype = (Spinner) findViewById(R.id.spnrigtype);
        editdiameter = (EditText) findViewById(R.id.editdiameter);
        editcomprecapacity = (EditText) findViewById(R.id.editcomprecapacity);
        editfreeairdelivery=(EditText) findViewById(R.id.editfreeairdelivery);
        rtoregis = (EditText) findViewById(R.id.rtoregis);
        editothdescription=(EditText) findViewById(R.id.editothdescription);
        headerlayout=(TableLayout)findViewById(R.id.headerlayout);
        addlayout=(ImageButton)findViewById(R.id.addlayout);
        btnsaverigdetails=(Button)findViewById(R.id.btnsaverigdetails);
        btnprevious=(Button)findViewById(R.id.btnprevious);
        btnnext=(Button)findViewById(R.id.btnnext);
        //find view by id checkbox
        checkboxdth=(CheckBox)findViewById(R.id.checkboxdth);
        checkboxrotary=(CheckBox)findViewById(R.id.checkboxrotary);
        //find view by id edittext
        edittextdth=(EditText)findViewById(R.id.edittextdth);
        edittextrotary=(EditText)findViewById(R.id.edittextrotary);
        othdescriptionlayout = (LinearLayout)findViewById(R.id.othdescriptionlayout);
        btnprevious.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        addlayout.setOnClickListener(this);
        btnsaverigdetails.setOnClickListener(this);
        Rigtype.add("Rotary");
        Rigtype.add("DTH");
        // The rig profile and the single user record are read once; userobj later supplies the
        // mobile and login id sent with the update.
        mydb  = new DBHelper(this);
        obj=new UserModel();
        obj=mydb.getRigProfile();
        userobj=new ONEUSERMODEL();
        userobj=mydb.getONEUserInfo();

        // The extras are trimmed and kept so the save request and the next/previous navigation can
        // pass on the same rig number, IDs and mobile.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            Rigno=extras.getString("strRigNo").toString().trim();
            strRigNo=extras.getString("strRigNo").toString().trim();
            suniqueID=extras.getString("SID").toString().trim();
            ID=extras.getString("ID").toString().trim();
            Mobile=extras.getString("Mobile").toString().trim();
            flagnew=extras.getString("flag").toString().trim();
            System.out.println("Rigno====="+Rigno);
            System.out.println("suniqueID========="+suniqueID);

        }
        // The rig number is shown but locked, because it is the key the update is sent for.
        rtoregis.setText(Rigno);
        rtoregis.setEnabled(false);
        rtoregis.setTextColor(getColor(R.color.disable));
        //default values for the rig type spinner of dynamically added rows
        Rigtypeinner.add(0,"Select Rig Type");
        Rigtypeinner.add(1,"DTH");
        Rigtypeinner.add(2,"Rotary");
        // ArrayAdapter keeps a reference to Rigtype, so the insert below makes the list read
        // Select Rig Type, Rotary, DTH.
        ArrayAdapter<String> LicenseScoperigtype = new ArrayAdapter<String>(this, R.layout.spinner, Rigtype)
        {
            @Override
            public boolean isEnabled(int position)
            {
                return true;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };


        Rigtype.add(0,"Select Rig Type");
        LicenseScoperigtype.setDropDownViewResource(R.layout.spinner);
        spnrigtype.setAdapter(LicenseScoperigtype);


        spnrigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // Records the main rig type only; the save path builds its type and diameter
                // strings from the checkboxes.
                strspnrigtype = (String) spnrigtype.getItemAtPosition(position);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // The entry inserted at index 0 after the adapter is built makes the list read Select Rig
        // Description, BEC, IR, JCR, KLR, SPARR, Others.
        final List<String> firmDesc = new ArrayList<String>();
        //set value inside arraylist
        firmDesc.add("BEC");
        firmDesc.add("IR");
        firmDesc.add("JCR");
        firmDesc.add("KLR");
        firmDesc.add("SPARR");
        firmDesc.add("Others");
        // A spinner holds a single item-selected listener, so the anonymous listener set further
        // down replaces this one.
        spndescription.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this, R.layout.spinner, firmDesc) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        firmDesc.add(0,"Select Rig Description");
        firmdescription.setDropDownViewResource(R.layout.spinner);
        spndescription.setAdapter(firmdescription);

        spndescription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection overwrites strspnfirmrigtype, including the first automatic one
                // at position 0. IsFieldEmpty2 and the request body compare it against Others.
                strspnfirmrigtype = (String) spndescription.getItemAtPosition(position);
                if(strspnfirmrigtype.equalsIgnoreCase("Others"))
                {
                    // Choosing Others reveals the free-text field, whose content is sent in place
                    // of the spinner text.
                    othdescriptionlayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    othdescriptionlayout.setVisibility(View.GONE);
                    strspnfirmrigtype = (String)spndescription.getItemAtPosition(position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        checkboxdth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The diameter box is editable only while its checkbox is ticked. Unticking keeps
                // any typed text, but getrotarydiameternew ignores it because the flag is false.
                edittextdth.setEnabled(isChecked);
                isCheckeddth = isChecked;
                if (!isChecked) {
                    // If the CheckBox is unchecked, disable the corresponding EditText
                    edittextdth.setEnabled(isChecked);
                }
            }
        });
        checkboxrotary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                edittextrotary.setEnabled(isChecked);
                isCheckedrotary = isChecked;
                if (!isChecked) {
                    // If the CheckBox is unchecked, disable the corresponding EditText
                    edittextrotary.setEnabled(isChecked);
                }
            }
        });
        editfreeairdelivery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try
                {
                    if (editfreeairdelivery.getText().toString().length()>0)
                    {
                        System.out.println("Double.parseDouble(editcomprecapacity.getText().toString() in textchange  : " + Double.parseDouble(editfreeairdelivery.getText().toString()));
                        // This check is live only. Typing 2, then 25, then 250 flags the first two
                        // values and clears the error at 250; IsFieldEmpty2 later checks only that
                        // the field is not empty.
                        double value = Double.parseDouble(editfreeairdelivery.getText().toString());
                        if ((value < 250 || value > 1500) )
                        {
                            editfreeairdelivery.setError( "Values are not in range(250-1500)" );
                            editfreeairdelivery.requestFocus();
                        }
                        else{
                            editfreeairdelivery.setError( null );
                        }
                    }
                    else {
                        editfreeairdelivery.setError( "Field required" );
                        editfreeairdelivery.requestFocus();
                    }
                }
                catch (Exception Ex)
                {
                    // Text that parseDouble rejects, such as a lone dot, throws here; the
                    // exception is logged and the field's previous error state stays.
                    System.out.println("Exception in textchange  : " + Ex.getMessage());
                    Ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editcomprecapacity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try
                {
                    if (editcomprecapacity.getText().toString().length()>0)
                    {
                        System.out.println("Double.parseDouble(editcomprecapacity.getText().toString() in textchange  : " + Double.parseDouble(editcomprecapacity.getText().toString()));
                        double value = Double.parseDouble(editcomprecapacity.getText().toString());
                        // Compressor capacity accepts 250 to 500 inclusive, so 500 passes and 501
                        // is flagged.
                        if ((value < 250 || value > 500) )
                        {
                            editcomprecapacity.setError( "Values are not in range(250-500)" );
                            editcomprecapacity.requestFocus();
                        }
                        else{
                            editcomprecapacity.setError( null );
                        }
                    }
                    else {
                        editcomprecapacity.setError( "Field required" );
                        editcomprecapacity.requestFocus();
                    }
                }
                catch (Exception Ex)
                {
                    System.out.println("Exception in textchange  : " + Ex.getMessage());
                    Ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edittextdth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try
                {
                    if (edittextdth.getText().toString().length()>0)
                    {
                        System.out.println("Double.parseDouble(txtDiameter.getText().toString() in textchange  : " + Double.parseDouble(edittextdth.getText().toString()));
                        double value = Double.parseDouble(edittextdth.getText().toString());
                        // The DTH diameter must lie between 115 and 300 inclusive, the same bounds
                        // used for the rotary box and for each added row.
                        if ((value < 115 || value > 300) )
                        {
                            edittextdth.setError( "Values are not in range(115-300)" );
                            edittextdth.requestFocus();
                        }
                        else{
                            edittextdth.setError( null );
                        }
                    }
                    else {
                        edittextdth.setError( "Field required" );
                        edittextdth.requestFocus();
                    }
                }
                catch (Exception Ex)
                {
                    System.out.println("Exception in textchange  : " + Ex.getMessage());
                    Ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edittextrotary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try
                {
                    if (edittextrotary.getText().toString().length()>0)
                    {
                        System.out.println("Double.parseDouble(edittextrotary.getText().toString() in textchange  : " + Double.parseDouble(edittextrotary.getText().toString()));
                        double value = Double.parseDouble(edittextrotary.getText().toString());
                        if ((value < 115 || value > 300) )
                        {
                            edittextrotary.setError( "Values are not in range(115-300)" );
                            edittextrotary.requestFocus();
                        }
                        else{
                            edittextrotary.setError( null );
                        }
                    }
                    else {
                        // Deleting all the text also fires this watcher, so emptying the box marks
                        // it required and pulls focus back to it.
                        edittextrotary.setError( "Field required" );
                        edittextrotary.requestFocus();

                    }
                }

                catch (Exception Ex)
                {
                    System.out.println("Exception in textchange  : " + Ex.getMessage());
                    Ex.printStackTrace();
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * The back key is swallowed, so the screen is left only through the previous and next buttons.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onDestroy() {
        // The queue exists only after a save was attempted; stopping it halts its dispatch threads
        // as the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
    public void addLayout()
    {
        // Builds one row holding a rig type spinner and a diameter box inside the Diameterlayput
        // table.
        TableLayout tableLayout=(TableLayout)findViewById(R.id.Diameterlayput);
        Display display = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int widthThirds = (display.getWidth()/2);
        System.out.println("TypeOfRigList---"+TypeOfRigList.size()+"----"+TypeOfRigList);
        // TypeOfRigList is copied into CheckListlayout here, and CheckListlayout is cleared again
        // at the end of the method, so it holds the copy only while the row is built.
        for(int j=0;j<TypeOfRigList.size();j++) {

            CheckListlayout.add(TypeOfRigList.get(j));
        }

        // These two lists are cleared before the new row is added, so they hold only the newest
        // row. spinnerviewList and textviewList keep every row.
        listRigType.clear();
        listDiameter.clear();
        final LinearLayout ll_cropName = new LinearLayout(this);
        ll_cropName.setOrientation(LinearLayout.VERTICAL);
        ll_cropName.setPadding(10,10,10,10);
        ll_cropName.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout ll_sowingA=new LinearLayout(this);
        ll_sowingA.setOrientation(LinearLayout.VERTICAL);
        ll_sowingA.setPadding(10,0,5,0);
        ll_sowingA.setBackgroundColor(Color.parseColor("#f8f8f8"));

        final TableRow.LayoutParams ll_ragetv = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_ragetv.setMargins(30,0,15,0);

        final  Spinner tv2=new Spinner(this);
        // tv2 enters spinnerviewList just before its partner tv3 enters textviewList, which keeps
        // the two lists aligned by index.
        spinnerviewList.add(tv2);
        // The anonymous listener set a few lines below replaces this one.
        tv2.setOnItemSelectedListener(this);
        tv2.setTag("set");
        ArrayAdapter<String> LicenseScope2 = new ArrayAdapter<String>(this, R.layout.spinner, Rigtypeinner)
        {
            @Override
            public boolean isEnabled(int position)
            {
                return true;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }

        };


        LicenseScope2.setDropDownViewResource(R.layout.spinner);
        tv2.setAdapter(LicenseScope2);
        tv2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is Select Rig Type, so only a real type is recorded.
                if(position==0)
                {
                    Toast.makeText(getApplicationContext(), "Please select rig type",
                            Toast.LENGTH_LONG).show();

                }
                else
                {
                    strspnrigtypeinsideview = (String) tv2.getItemAtPosition(position);
                    System.out.println("strspnrigtypeinsideview=="+strspnrigtypeinsideview);

                    // An entry is appended on every real selection, so changing a row's type twice
                    // adds two entries to rigtype.
                    rigtype.add(tv2.getSelectedItem().toString());

                    Toast.makeText(getApplicationContext(), "position=="+tv2.getSelectedItemPosition(),
                            Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.MATCH_PARENT));
        ll_sowingA.setBackgroundColor(Color.parseColor("#ffffff"));
        tv2.setPadding(15, 0, 15, 5);
        tv2.setGravity(Gravity.CENTER);
        tv2.setBackgroundColor(Color.parseColor("#ffffff"));

        // The fixed 360 pixel width replaces the wrap-content params set just above.
        tv2.setLayoutParams(new TableRow.LayoutParams(360, TableRow.LayoutParams.MATCH_PARENT));
        ll_sowingA.addView(tv2);
        listRigType.add(tv2);
        LinearLayout ll_AffectedA=new LinearLayout(this);
        ll_AffectedA.setOrientation(LinearLayout.VERTICAL);
        ll_AffectedA.setPadding(2,10,0,10);
        ll_AffectedA.setBackgroundColor(Color.parseColor("#f8f8f8"));

        final LinearLayout.LayoutParams ll_edit2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_edit2.setMargins(10, 0,10,0);
        final EditText tv3=new EditText(this);
        textviewList.add(tv3);

        tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
        // The 25 px size set further down replaces this 35 px one.
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX,35);
        ll_AffectedA.setBackgroundColor(Color.parseColor("#ffffff"));
        tv3.setGravity(Gravity.CENTER);
        tv3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
        tv3.setBackgroundColor(Color.parseColor("#ffffff"));
        tv3.setTextColor(Color.parseColor("#000000"));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
        tv3.setHint("Enter Diameter ");
        tv3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try
                {

                    // A diameter typed before a type is chosen shows a non-cancelable alert on
                    // each keystroke instead of running the range check.
                    if(tv2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Rig Type"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(rigdetails.this);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.setMessage("Please Select Rig Type");
                        builder.setTitle("Alert");
                        // Create the dialog and show it
                        builder.setCancelable(false);
                        builder.create();
                        final android.app.AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                    else if (tv3.getText().toString().length()>0)
                    {
                        System.out.println("Double.parseDouble(txtDiameter.getText().toString() in textchange  : " + Double.parseDouble(tv3.getText().toString()));
                        double value = Double.parseDouble(tv3.getText().toString());
                        // The bound is the same 115 to 300 used for the fixed boxes, so 114.5 is
                        // flagged and 115 clears the error.
                        if ((value < 115 || value > 300) )
                        {
                            tv3.setError( "Values are not in range(115-300)mm" );
                            tv3.requestFocus();
                        }
                        else{
                            tv3.setError( null );
                        }
                    }
                    else {
                        tv3.setError( "Field required" );
                        tv3.requestFocus();
                    }
                }
                catch (Exception Ex)
                {
                    System.out.println("Exception in textchange  : " + Ex.getMessage());
                    Ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ll_AffectedA.addView(tv3);
        listDiameter.add(tv3);

        TableRow tr = new TableRow(this);
        tr.setId(3);
        TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        trParams.setMargins(5, 5, 5, 5);
        tr.setPadding(0, 0, 0, 0);
        tr.setLayoutParams(trParams);
        tr.addView(ll_sowingA);
        tr.addView(ll_AffectedA);
        // Rows are appended, so each call adds one more row under the previous ones, and counter
        // counts how many were added.
        tableLayout.addView(tr, trParams);
        CheckListlayout.clear();
        counter++;



    }
    // Builds diameterStr as "type~value" pairs and dthrotary as the list of checked rig types
    public void getrotarydiameternew()
    {
        // diameterStr is reset on each call so it reflects only the current checkboxes. dthrotary
        // changes only when one of the branches below matches.
        diameterStr="";
        System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+"========="+"edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());

        // Each length()>0 || not-empty pair tests the same thing: the trimmed text is not blank.
        // With both boxes ticked and values 150 and 200, diameterStr becomes
        // dthLabel~150,rotaryLabel~200 and dthrotary becomes dthLabel,rotaryLabel, where the
        // labels are the checkbox texts.
        if(isCheckeddth&&isCheckedrotary&&(edittextrotary.getText().toString().trim().length()>0||!edittextrotary.getText().toString().trim().equalsIgnoreCase(""))&&(edittextdth.getText().toString().trim().length()>0||!edittextdth.getText().toString().trim().equalsIgnoreCase("")))
        {
            System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+"========="+"edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());

            System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
            diameterStr=checkboxdth.getText().toString().trim()+"~"+edittextdth.getText().toString().trim()+","+checkboxrotary.getText().toString().trim()+"~"+edittextrotary.getText().toString().trim();
            dthrotary=checkboxdth.getText().toString().trim()+","+checkboxrotary.getText().toString().trim();
        }
        else if(isCheckeddth&&!isCheckedrotary&&(edittextdth.getText().toString().trim().length()>0||!edittextdth.getText().toString().trim().equalsIgnoreCase("")))
        {

            System.out.println("diameterStr==="+edittextdth.getText().toString().trim()+"========="+"edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());

            System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
            // With only DTH ticked and 150 entered, diameterStr becomes dthLabel~150 and dthrotary
            // becomes dthLabel alone.
            diameterStr=checkboxdth.getText().toString().trim()+"~"+edittextdth.getText().toString().trim();
            dthrotary=checkboxdth.getText().toString().trim();
        }
        else if(!isCheckeddth&&isCheckedrotary&&(edittextrotary.getText().toString().trim().length()>0||!edittextrotary.getText().toString().trim().equalsIgnoreCase("")))
        {

            System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+"========="+"edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());

            System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
            diameterStr=checkboxrotary.getText().toString().trim()+"~"+edittextrotary.getText().toString().trim();
            dthrotary=checkboxrotary.getText().toString().trim();
        }
        else if(!isCheckeddth&&!isCheckedrotary)
        {
            System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+"========="+"edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());

            System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
            // This branch is reached only when neither box is ticked. A ticked box with blank text
            // matches none of the four branches, leaving diameterStr empty and dthrotary
            // unchanged; the save button never reaches that case because IsFieldEmpty2 stops it
            // first.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setMessage("Please Enter Diameter values for selected diameter");
            builder.setTitle("Alert");
            // Create the dialog and show it
            builder.setCancelable(false);
            builder.create();
            final android.app.AlertDialog alert11 = builder.create();
            alert11.show();
        }
        System.out.println("diameterStrupdated==="+diameterStr);
        System.out.println("dthrotaryupdated==="+dthrotary);

    }
    /**
     * Builds the two strings from the rows added by addLayout, pairing each EditText with the
     * spinner at the same index. diameterStr is appended to without a reset, so it must start
     * empty to produce a clean list.
     */
    public void getrotarydiameter()
    {
        String sptrplus="";
        String sptr="";
        if(textviewList.size()>0)
        {
            for(int i=0;i<textviewList.size();i++)
            {
                EditText et=textviewList.get(i);
                Spinner sp=spinnerviewList.get(i);
                System.out.println("diameterStr==="+et.getText().toString().trim());
                System.out.println("spinnerstr==="+sp.getSelectedItem().toString().trim());

                // Rows (DTH,150), (Rotary,200), (DTH,180), starting from empty strings, give
                // diameterStr DTH~150,Rotary~200,DTH~180 and dthrotary DTH,Rotary, because the
                // second DTH is already contained.
                diameterStr=diameterStr+sptr+sp.getSelectedItem().toString().trim()+"~"+et.getText().toString().trim();
                // contains is a substring test on the joined string, not a comparison item by
                // item.
                if(!dthrotary.contains(sp.getSelectedItem().toString().trim()))
                {
                    dthrotary = dthrotary + sptrplus + sp.getSelectedItem().toString().trim();
                    sptrplus=",";
                }
                sptr=",";
            }

        }
        else
        {
            // With no added rows, the main spinner and the single diameter box are used;
            // diameterStr receives the type and dthrotary receives the type~diameter pair.
            diameterStr=spnrigtype.getSelectedItem().toString().trim();
            dthrotary=spnrigtype.getSelectedItem().toString().trim()+"~"+editdiameter.getText().toString().trim();
        }


        System.out.println("diameterStrupdated==="+diameterStr);
        System.out.println("dthrotaryupdated==="+dthrotary);

    }

    /**
     * Clearing capacity and free air delivery fires their watchers, which mark both as Field
     * required. The checkboxes, their diameter boxes and the description spinner keep their
     * values.
     */
    private void cleardrillingrigdetails()
    {
        editdiameter.setText("");
        editcomprecapacity.setText("");
        editfreeairdelivery.setText("");
        rtoregis.setText("");
    }
    private boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected; no active
        // network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public String getSIDfromMapped(String strRigNo) {
        // Returns the first sid stored for this rig number in RIGMAPPEDMASTER, or NA when there is
        // none.
        SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "RIGMAPPEDMASTER");
        String sid="NA";
        if(SIDarray.size()>0)
        {
            sid=SIDarray.get(0);
            System.out.println("++++++++++"+sid);
        }
        return sid;
    }
    public String getdatefromMapped(String strRigNo)
    {
        // The same lookup for the regdate column, also returning NA when nothing matches.
        Datearray = mydb.getarrayvaluefromVehical("regdate", strRigNo, "RIGMAPPEDMASTER");
        String sid="NA";
        if(Datearray.size()>0)
        {
            sid=Datearray.get(0);
            System.out.println("++++++++++"+sid);
        }
        return sid;
    }
    public String getSIDfromUser(String strRigNo) {
        // This fallback in mst_riguser returns an empty string rather than NA when nothing
        // matches, so the caller tests for both.
        SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "mst_riguser");
        String sid="";
        if(SIDarray.size()>0)
        {
            sid=SIDarray.get(0);
        }
        return sid;
    }
    public void UpdatedrillingRigDetails() {


        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRIGDrilng";
        // This call must run before the map is filled, because it sets dthrotary and diameterStr,
        // which become rigRotary and diameter.
        getrotarydiameternew();
        final Map<String, String> params = new HashMap<String, String>();
        // params becomes the JSON body, so this entry travels as a body field named Content-Type.
        // JsonObjectRequest supplies the actual JSON content type itself.
        params.put("Content-Type", "application/json");
        //here we pass params
        byte[] valueDecoded = Base64.decode(ID.getBytes(), Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));

        String encodedString = new String(valueDecoded);
        params.put("id",ID );
        params.put("rigrto",strRigNo);
        params.put("mobile",userobj.getKEY_mobile());
        // Others sends the free-text description; any other choice sends the spinner text.
        params.put("rigDrill", strspnfirmrigtype.equalsIgnoreCase("Others") ? editothdescription.getText().toString().trim() : strspnfirmrigtype);
        params.put("rigRotary",dthrotary);
        params.put("diameter", diameterStr);
        params.put("rigPressPSI",editcomprecapacity.getText().toString().trim());
        params.put("rigPressCFM",editfreeairdelivery.getText().toString().trim());
        params.put("stage","3");
        params.put("user_login_id",userobj.getKEY_userLoginID());
        System.out.println("=================="+new JSONObject(params));


        // The dialog is not cancelable, so the user cannot close it, and both the success and the
        // error listeners dismiss it.
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        JsonObjectRequest req = null;

        System.out.println("=========="+new JSONObject(params));
        req = new JsonObjectRequest(Request.Method.POST, url,new JSONObject(params),
                //on response
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println("Response : " + response);
                        try {
                            System.out.println("Response : " + response);
                            loading.dismiss();
                            System.out.println("Response : " + response);
                            UserModel obj = new UserModel();
                            // The local record is built from the current form fields and the
                            // strings computed before sending, not from the response body.
                            objmodel = new DataModel();
                            objmodel.setUserID(ID);
                            objmodel.setRtoregis(Rigno);
                            objmodel.setApplicantmobileno(Mobile);
                            objmodel.setDescription(strspnfirmrigtype.equalsIgnoreCase("Others") ? editothdescription.getText().toString().trim() : strspnfirmrigtype);
                            objmodel.setRigtype(dthrotary);
                            objmodel.setDiameter(diameterStr);
                            objmodel.setRTONOOFRIG(Rigno);
                            objmodel.setCapacity(editcomprecapacity.getText().toString().trim());
                            objmodel.setFad(editfreeairdelivery.getText().toString().trim());
                            // The SID is taken from RIGMAPPEDMASTER first, and NA or an empty
                            // result falls back to mst_riguser.
                            SID = getSIDfromMapped(Rigno);
                            System.out.println("---------from mapped"+SID);
                            if ("NA".equals(SID)||"".equals(SID)){
                                SID = getSIDfromUser(Rigno);
                                System.out.println("---------from user"+SID);
                            }
                            objmodel.setSID(SID);
                            JSONArray jsonarrayres = response.getJSONArray("response");
                            System.out.println("jsonarray"+jsonArray.length());
                            // Each element of the response array is handled on its own; a
                            // rigstatus other than updated or empty shows nothing.
                            if (jsonarrayres.length() != 0) {
                                for (int i = 0; i < jsonarrayres.length(); i++) {
                                    JSONObject obj11 = jsonarrayres.getJSONObject(i);
                                    System.out.println("++++++++++"+obj11.optString("rigstatus").toString());
                                    String rigstatus = obj11.optString("rigstatus").toString().trim();
                                    if(rigstatus.equalsIgnoreCase("updated"))
                                    {
                                        // Only an updated status writes the DataModel to the local
                                        // table, matched on the sid column; the boolean result
                                        // goes to flag.
                                        flag=mydb.updateRigdetails(objmodel,"sid",SID);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(rigdetails.this);
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                                // The fields are cleared only after the user
                                                // acknowledges the server's success message.
                                                cleardrillingrigdetails();
                                            }
                                        });
                                        builder.setMessage(response.optString("message").toString().trim());
                                        builder.setTitle("Alert");
                                        // Create the dialog and show it
                                        builder.setCancelable(false);
                                        builder.create();
                                        final android.app.AlertDialog alert11 = builder.create();
                                        alert11.show();
                                    }
                                    else if (rigstatus.equalsIgnoreCase(""))
                                    {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(rigdetails.this);
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        builder.setMessage(response.optString("message").toString().trim());
                                        builder.setTitle("Alert");
                                        // Create the dialog and show it
                                        builder.create();
                                        final android.app.AlertDialog alert11 = builder.create();
                                        alert11.show();
                                    }
                                }
                            }

                            else {
                                //Empty response array: show the server message
                                final AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(rigdetails.this);
                                dlgAlert.setMessage(response.optString("message").toString().trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                            loading.dismiss();
                        } catch (Exception ex){
                            ex.printStackTrace();
                            final AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(rigdetails.this);
                            // A missing response array makes getJSONArray throw, so that case
                            // lands here along with any other failure while reading the reply.
                            dlgAlert.setMessage("Unable to read the server response. Please try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                        // dismiss runs again after the try block so the progress dialog is closed
                        // however the block ended.
                        loading.dismiss();
                    }
                },
                //If any error occurs show a network error alert
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports timeouts after the last retry, failed connections and
                        // HTTP error statuses through this listener.
                        loading.dismiss();
                        //Alert for Network Error
                        final AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(rigdetails.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                })
        {
        } ;
        // The first timeout is 25 s, with up to two retries. Volley's default multiplier of 1
        // doubles the timeout on each retry, so the attempts wait 25, 50 and 100 s, about 175 s at
        // most.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // The queue is created on first use and kept for later saves.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(req);

    }
    public boolean IsFieldEmpty2()
    {
        boolean isEmpty = false;

        // Each failing check sets isEmpty and moves focus, so when several fail, focus ends on the
        // last failing field checked.
        if(editcomprecapacity.getText().toString().equals("")) // whether the compressor capacity edittext is empty
        {

            editcomprecapacity.requestFocus();
            isEmpty = true;
        }
        // A missing Others text skips every check in the else branch: the checkboxes, free air
        // delivery and the description.
        if(strspnfirmrigtype.equalsIgnoreCase("Others") && editothdescription.getText().toString().equals(""))// if other description field is empty
        {
                  editothdescription.requestFocus();
                     isEmpty=true;
        }
        else
            {
             // The else-if chain stops at the first failure. A false result from the method
             // therefore means at least one box is ticked, every ticked box has non-blank text,
             // free air delivery is filled and a description is chosen.
             if(isCheckeddth==false&&isCheckedrotary==false)
                {
                     checkboxdth.requestFocus();
                    isEmpty=true;
                }
        else if(isCheckeddth==true&&edittextdth.getText().toString().trim().equalsIgnoreCase(""))
                {
                    edittextdth.requestFocus();
                    isEmpty=true;
                }
        else if(isCheckedrotary==true&&edittextrotary.getText().toString().trim().equalsIgnoreCase(""))
                {
                    edittextrotary.requestFocus();
                    isEmpty=true;
                }

                 else if(editfreeairdelivery.getText().toString().equals("")) // whether the free air delivery edittext is empty
                {

                     editfreeairdelivery.requestFocus();
                    isEmpty = true;
                }

                else if(spndescription.getSelectedItem().toString().equals("Select Rig Description")) // whether no rig description is selected
                {
                    // An unchosen description moves focus to the rig number field rather than to
                    // the spinner.
                    rtoregis.requestFocus();
                    isEmpty = true;
                }

            }

        return isEmpty;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // The add button is registered but does nothing here, so this handler never calls
            // addLayout.
            case R.id.addlayout:
                break;
                case R.id.btnsaverigdetails:

                    // Without a connection the click does nothing and shows no message.
                    isinternetpresent = isNetworkAvailable();
                    if (isinternetpresent)
                    {

                        // Only a form that passes IsFieldEmpty2 reaches the request; any gap shows
                        // one generic alert.
                        if (IsFieldEmpty2() == false)
                        {
                            UpdatedrillingRigDetails();
                        } else {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(rigdetails.this);
                            dlgAlert.setMessage("Please fill all * the details");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                    }

                break;
                case R.id.btnnext:


                            // Both navigation buttons return to AddNewRigActivity with the same
                            // extras and close this screen; they differ only in flag, 3 for next
                            // and 1 for previous.
                            Intent j = new Intent(getApplicationContext(), AddNewRigActivity.class);
                            j.putExtra("strRigNo", Rigno);
                            j.putExtra("SID", suniqueID);
                            j.putExtra("ID", ID);
                            j.putExtra("Mobile", Mobile);
                            j.putExtra("flag", "3");
                            startActivity(j);
                            // finish removes this screen from the back stack, and neither
                            // navigation button saves what was typed here.
                            finish();

                break;
                case R.id.btnprevious:

                            Intent i = new Intent(getApplicationContext(), AddNewRigActivity.class);
                            i.putExtra("strRigNo", Rigno);
                            i.putExtra("SID", suniqueID);
                            i.putExtra("ID", ID);
                            i.putExtra("Mobile", Mobile);
                            i.putExtra("flag", "1");
                            startActivity(i);
                            finish();
                break;
        }
    }
}
