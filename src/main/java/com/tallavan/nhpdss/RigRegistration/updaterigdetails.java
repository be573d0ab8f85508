/*
 * Lets a user view and edit a rig's drilling details (description, DTH and Rotary diameters,
 * compressor capacity and free air delivery) and send the changes to the rig web service. onCreate
 * reads the rig number, ID, mobile, formStatus and actionStatus extras. It starts either the draft
 * fetch (formStatus "D") or the registered fetch, and shows a blocking alert that locks the form
 * for statuses pending approval or approved. The fetch callbacks fill the views, split the
 * "Type~value" diameter string into dthkey and rotarykey, and tick the matching checkboxes. For a
 * rejected form (status "0") they reopen, and outline in red, only the fields the approval JSON
 * marks "false". Saving checks connectivity, required fields and numeric ranges, then posts either
 * the rejected-field JSON or the full record, and on a reported update writes the same values to
 * the local database under the rig's SID.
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
import android.util.Log;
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
import com.android.volley.VolleyLog;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the save, next, previous and add-row buttons, and as a no-op
 * item listener that spinners get briefly before their own listeners replace it.
 */
public class updaterigdetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	Button  btnsaverigdetails,btnnext,btnprevious,btnrigdetails;
	Spinner spndescription,spnrigtype;
	/**
	 * Holds the comma-separated diameter entries from the server. It stays null until
	 * getdiameterfromserver sees a diameter containing a comma.
	 */
	String[]  distrotary = null;
	String strspnrigtype,strspnfirmrigtype,strdescription,strspnrigtypeinsideview;
	/**
	 * Backs the rig type spinner. rigtype() and the flag-guarded block in onCreate each insert
	 * "Select Rig Type" at index 0 after the adapter is built, so every run adds one more
	 * placeholder.
	 */
	final List<String> Rigtype = new ArrayList<String>();
	final List<String> Rigtypeinner = new ArrayList<String>();
	TableLayout headerlayout;
	LinearLayout  othdescriptionlayout,tvrigtypevaluelayout;
	EditText  editdiameter,editcomprecapacity,editfreeairdelivery,rtoregis,editothdescription;
	TextView tvrigtypevalue;
	List<String> firmDesc;
	private CheckBox checkboxdth,checkboxrotary;
	private EditText edittextdth,edittextrotary;
	List<EditText> textviewList;
	List<Spinner> spinnerviewList;
	ArrayList<String> CheckListlayout = new ArrayList<String>();
	ArrayList<String> TypeOfRigList = new ArrayList<String>();
	List<Spinner> listRigType = new ArrayList<Spinner>();
	List<EditText> listDiameter = new ArrayList<EditText>();
	ArrayList<String> rigtype = new ArrayList<String>();
	ImageButton addlayout;
	/**
	 * Increments on each add-row click, and its new value is appended to TypeOfRigList as text, so
	 * the first click adds "1".
	 */
	int count = 0;
	Context context;
	ONEUSERMODEL userobj;
	UserModel obj;
	Boolean isinternetpresent = false;
	DataModel objmodel,objdatamodel;
	DBHelper mydb;
	/**
	 * Rebuilt by getrotarydiameternew before each payload. diameterStr holds "Type~value" pairs
	 * and dthrotary holds only the types, both comma-joined.
	 */
	String   diameterStr = "", dthrotary = "";
	/**
	 * Rigno, strRigNo, ID, Mobile, formStatus and actionStatus come from the intent extras. SID is
	 * looked up in the local database after a successful update.
	 */
	String strRigNo,Rigno,ID,SID,Mobile,suniqueID,formStatus,rigappltype, actionStatus;
	List<String> rigappltypeArray,SIDarray,Datearray,mappedarray;
	/**
	 * Raw approval-status JSON strings from the registered fetch. An empty object "{}" means no
	 * approval decision is recorded.
	 */
	String approve_sts_json,updated_approve_sts_json;
	JSONObject DrillDetail,updDrillDetailval,updDrillDetail;
	/**
	 * Per-field approval flags read from the DrillDetail object, each the string "true" or
	 * "false". The field status is later sent back unchanged in the rejected-field payload.
	 */
	String DrillDetailType,DrillDetailRtoNo,DrillDetailCFM,DrillDetailRotryDth,DrillDetailPSI,DrillDetailRigDesc,status;
	/**
	 * Hold the two halves of a diameter entry, for example "DTH~150" split into {"DTH","150"}.
	 * dthkey comes from the first entry and rotarykey from the second, whatever their type names
	 * are.
	 */
	String [] dthkey,rotarykey;
	String mimetype;
	/**
	 * Counts rows appended by addLayout.
	 */
	int counter = 0;
	JSONArray jsonArray = new JSONArray();
	/**
	 * Set true once a fetch has filled the form. It is overwritten with the local database update
	 * result after a successful save.
	 */
	boolean flag = false;
	/**
	 * Mirror the two checkboxes through their change listeners. getrotarydiameternew and both
	 * empty-field checks read these instead of querying the checkboxes.
	 */
	boolean isCheckeddth = false,isCheckedrotary = false;
	/**
	 * Created on first use by getRequestQueue and shared by all four server calls, so onDestroy
	 * can stop it in one place.
	 */
	RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_rigdetails);
		spndescription = (Spinner) findViewById(R.id.spndescription);
		spnrigtype = (Spinner) findViewById(R.id.spnrigtype);
		editdiameter = (EditText) findViewById(R.id.editdiameter);
		tvrigtypevaluelayout = (LinearLayout) findViewById(R.id.tvrigtypevaluelayout);
		tvrigtypevalue = (TextView) findViewById(R.id.tvrigtypevalue);
		editcomprecapacity = (EditText) findViewById(R.id.editcomprecapacity);
		editfreeairdelivery = (EditText) findViewById(R.id.editfreeairdelivery);
		rtoregis = (EditText) findViewById(R.id.rtoregis);
		editothdescription = (EditText) findViewById(R.id.editothdescription);
		headerlayout = (TableLayout) findViewById(R.id.headerlayout);
		addlayout = (ImageButton) findViewById(R.id.addlayout);
		btnsaverigdetails = (Button) findViewById(R.id.btnsaverigdetails);
		checkboxdth = (CheckBox) findViewById(R.id.checkboxdth);
		checkboxrotary =(CheckBox) findViewById(R.id.checkboxrotary);
		edittextdth = (EditText) findViewById(R.id.edittextdth);
		edittextrotary = (EditText) findViewById(R.id.edittextrotary);
		btnnext = (Button) findViewById(R.id.btnnext);
		btnprevious = (Button) findViewById(R.id.btnprevious);
		btnprevious.setOnClickListener(this);
		addlayout.setOnClickListener(this);
		othdescriptionlayout = (LinearLayout) findViewById(R.id.othdescriptionlayout);
		// Assigning a click listener makes a view clickable again, so the later
		// setClickable(false) calls for locked statuses must come after this line to take effect.
		btnsaverigdetails.setOnClickListener(this);
		objdatamodel = new DataModel();
		mydb = new DBHelper(this);
		Rigtype.add("Rotary");
		Rigtype.add("DTH");
		userobj = new ONEUSERMODEL();
		userobj = mydb.getONEUserInfo();
		btnnext.setOnClickListener(this);
		// Expects the extras strRigNo, ID, mobile, formStatus and actionStatus. Each is read with
		// toString().trim(), so a missing key throws here.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Rigno and strRigNo hold the same value. Rigno feeds the fetches, navigation and the
			// rejected-field request, while strRigNo feeds the local database lookups and the full
			// update.
			Rigno = extras.getString("strRigNo").toString().trim();
			strRigNo = extras.getString("strRigNo").toString().trim();
			ID = extras.getString("ID").toString().trim();
			Mobile = extras.getString("mobile").toString().trim();
			formStatus = extras.getString("formStatus").toString().trim();
			actionStatus = extras.getString("actionStatus").toString().trim();
			System.out.println("Rigno====="+Rigno);
			System.out.println("ID========="+ID);
			System.out.println("formStatus===in updaterigdetail======"+formStatus);
		}
		// Both fetches are asynchronous, so the views are filled only when the response arrives,
		// after onCreate has returned. Any status other than "D" goes to the registered fetch.
		if (formStatus.equals("D")) {
			getdraftRigInfo(Rigno, ID, Mobile, formStatus);
		} else {
			getregisterRigInfo(Rigno, ID, Mobile, formStatus);
		}
		// A rejected form shows this notice and makes save unclickable. The registered fetch
		// re-enables save later, and only if at least one approval flag is "false".
		if (formStatus.equals("0")) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Please check for red highlighted fields they are rejected at approval end.Please update those fields.");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					(dialog, which) -> {

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
			btnsaverigdetails.setClickable(false);
		}
		// For statuses that lock the form, the views are disabled only when the user taps OK.
		// setCancelable(false) blocks dismissing the dialog by back press or outside touch, so OK
		// is the only way out.
		if (formStatus.equals("1") && actionStatus.equalsIgnoreCase("first")) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Changes can not be done to this application as this is pending for approval");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					(dialog, which) -> {
						editdiameter.setEnabled(false);
						editcomprecapacity.setEnabled(false);
						rtoregis.setEnabled(false);
						spndescription.setEnabled(false);
						editfreeairdelivery.setEnabled(false);
						spnrigtype.setEnabled(false);
						btnsaverigdetails.setEnabled(false);
						btnsaverigdetails.setClickable(false);
						checkboxdth.setEnabled(false);
						checkboxrotary.setEnabled(false);
						edittextdth.setEnabled(false);
						edittextrotary.setEnabled(false);

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
			btnsaverigdetails.setClickable(false);
		}
		// Same lock as the "first" branch. actionStatus is compared case-insensitively, so
		// "Second" also matches.
		if (formStatus.equals("1") && actionStatus.equalsIgnoreCase("second")) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Changes can not be done to this application as this is pending for approval");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					(dialog, which) -> {
						editdiameter.setEnabled(false);
						editcomprecapacity.setEnabled(false);
						rtoregis.setEnabled(false);
						spndescription.setEnabled(false);
						editfreeairdelivery.setEnabled(false);
						spnrigtype.setEnabled(false);
						btnsaverigdetails.setEnabled(false);
						btnsaverigdetails.setClickable(false);
						checkboxdth.setEnabled(false);
						checkboxrotary.setEnabled(false);
						edittextdth.setEnabled(false);
						edittextrotary.setEnabled(false);

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
			btnsaverigdetails.setClickable(false);
		}
		// Status "5" locks the form the same way, with a message about an approved rig.
		if (formStatus.equals("5")) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Changes can not be done to this application as this rig is approved");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					(dialog, which) -> {
						editdiameter.setEnabled(false);
						editcomprecapacity.setEnabled(false);
						rtoregis.setEnabled(false);
						spndescription.setEnabled(false);
						editfreeairdelivery.setEnabled(false);
						spnrigtype.setEnabled(false);
						btnsaverigdetails.setEnabled(false);
						btnsaverigdetails.setClickable(false);
						checkboxdth.setEnabled(false);
						checkboxrotary.setEnabled(false);
						edittextdth.setEnabled(false);
						edittextrotary.setEnabled(false);

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
			btnsaverigdetails.setClickable(false);
		}
		// Status "3" locks the form while agreement approval is pending.
		if (formStatus.equals("3")) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Changes can not be done to this application as this is pending for agreement approval");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					(dialog, which) -> {
						editdiameter.setEnabled(false);
						editcomprecapacity.setEnabled(false);
						rtoregis.setEnabled(false);
						spndescription.setEnabled(false);
						editfreeairdelivery.setEnabled(false);
						spnrigtype.setEnabled(false);
						btnsaverigdetails.setEnabled(false);
						btnsaverigdetails.setClickable(false);
						checkboxdth.setEnabled(false);
						checkboxrotary.setEnabled(false);
						edittextdth.setEnabled(false);
						edittextrotary.setEnabled(false);

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
			btnsaverigdetails.setClickable(false);
		}
		// Status "2" locks the form only when actionStatus is "first". "2" with any other
		// actionStatus shows no alert and leaves the form editable.
		if (formStatus.equals("2") && actionStatus.equalsIgnoreCase("first")) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Changes can not be done to this application as this is approved by sr.drill eng and pending from directorate i.e. cf drill");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					(dialog, which) -> {
						editdiameter.setEnabled(false);
						editcomprecapacity.setEnabled(false);
						rtoregis.setEnabled(false);
						spndescription.setEnabled(false);
						editfreeairdelivery.setEnabled(false);
						spnrigtype.setEnabled(false);
						btnsaverigdetails.setEnabled(false);
						btnsaverigdetails.setClickable(false);
						checkboxdth.setEnabled(false);
						checkboxrotary.setEnabled(false);
						edittextdth.setEnabled(false);
						edittextrotary.setEnabled(false);

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
			btnsaverigdetails.setClickable(false);
		}
		// The stored rig profile is read here only for logging.
		obj = new UserModel();
		obj = mydb.getRigProfile();
		System.out.println("=========" + obj.getRigrto());
		System.out.println("=========" + obj.getId());
		// Takes the first firmrigtype value stored for this rig. If none is found, rigappltype
		// stays null, and crateupdatefielsjson then puts a null rigappl_type, which org.json
		// treats as removing the key.
		rigappltypeArray = mydb.getarrayvaluefromVehical("firmrigtype", strRigNo, "mst_rig_mapped");
		if (rigappltypeArray.size() > 0) {
			rigappltype = rigappltypeArray.get(0);
			System.out.println("++++++++++" + rigappltype);
		}
		// Guarded by flag, which only the fetch response handlers set to true. It builds the same
		// rig type and description spinners that rigtype() and description() build.
		if(flag==true)
		{
			Rigtypeinner.add(0,"Select Rig Type");
			Rigtypeinner.add(1,"DTH");
			Rigtypeinner.add(2,"Rotary");
			// ArrayAdapter keeps a reference to the Rigtype list rather than a copy. That is why
			// the placeholder inserted a few lines later still appears in the spinner.
			ArrayAdapter<String> LicenseScoperigtype = new ArrayAdapter<String>(this, R.layout.spinner, Rigtype) {
				@Override
				public boolean isEnabled(int position) {
					if (position == 0) {
						return true;
					} else {
						return true;
					}
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
			// Inserted before setAdapter, so the first drawing of the spinner already lists
			// "Select Rig Type", "Rotary", "DTH".
			Rigtype.add(0,"Select Rig Type");
			LicenseScoperigtype.setDropDownViewResource(R.layout.spinner);


			spnrigtype.setAdapter(LicenseScoperigtype);
			System.out.println("=========" + objdatamodel.getDiameter());
			// Splits the stored diameter on commas. The loop joins the part before each "~", so
			// "DTH~150,Rotary~200" gives rotarystring "DTH,Rotary".
			String dist[] = objdatamodel.getDiameter().toString().split(",");
			String rotarystring = "";
			String sperator = "";
			List<String> dthlist = new ArrayList<>();
			for (int i = 0; i < dist.length; i++) {
				dthlist.add(dist[i]);
				rotarystring += sperator + dist[i].split("~")[0];
				sperator = ",";
			}
			if (rotarystring.equalsIgnoreCase("Rotary,DTH")) {
			} else if (rotarystring.equalsIgnoreCase("DTH,Rotary")) {
			} else if (rotarystring.equalsIgnoreCase("DTH,Rotary,DTH")) {
			} else if (rotarystring.equalsIgnoreCase("Rotary,DTH,Rotary")) {
			}

			// Records the chosen rig type text in strspnrigtype. The placeholder at position 0 is
			// recorded too.
			spnrigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					strspnrigtype = spnrigtype.getItemAtPosition(position).toString();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// The placeholder inserted at index 0 below shifts these entries, so "Others" ends up
			// at index 6, which the fallback selection relies on.
			firmDesc = new ArrayList<>();
			firmDesc.add("SPARR");
			firmDesc.add("KLR");
			firmDesc.add("IR");
			firmDesc.add("BEC");
			firmDesc.add("JCR");
			firmDesc.add("Others");

			// This no-op listener is replaced by the anonymous one set after the selection loop.
			spndescription.setOnItemSelectedListener(this);
			ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this, R.layout.spinner, firmDesc) {
				@Override
				public boolean isEnabled(int position) {
					if (position == 0) {
						return true;
					} else {
						return true;
					}
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
			firmDesc.add(0, "Select Rig Description");
			firmdescription.setDropDownViewResource(R.layout.spinner);
			spndescription.setAdapter(firmdescription);
			spndescription.getSelectedItem().toString();
			System.out.println("=========" + objdatamodel.getDescription());
			String dist2 = objdatamodel.getDescription().trim();
			System.out.println("====dist2 getDescription=====" + objdatamodel.getDescription());
			// For any non-null string, the part in parentheses is always true, so only the length
			// decides. An empty description leaves the placeholder selected.
			if ((!dist2.equals(null) || !dist2.equals("")) && dist2.length() > 0) {
				int spinnerPosition = firmdescription.getPosition(dist2);
				spndescription.setSelection(spinnerPosition);
				System.out.println("inside selection of description-====" + dist2);
				// a description not in the list is shown as "Others" with its text filled in
				for (int i = 0; i < firmDesc.size(); i++) {
					System.out.println("inside for loop of description-====" + dist2);
					System.out.println("inside firmDesc.get(i)) loop of firmDesc.get(i))-====" + firmDesc.get(i));
					// Example with this list order: a description "IR" sets Others for i=0..2,
					// with the box showing "IR", then matches at i=3, reselects index 3 and hides
					// the box. A description matching no entry ends on Others with its text in the
					// box.
					if (objdatamodel.getDescription().equalsIgnoreCase(firmDesc.get(i))) {
						spinnerPosition = firmdescription.getPosition(dist2);
						spndescription.setSelection(spinnerPosition);
						editothdescription.setText("");
						editothdescription.setVisibility(View.GONE);
						break;
					} else {
						spndescription.setSelection(6);
						editothdescription.setText(objdatamodel.getDescription());
						editothdescription.setVisibility(View.VISIBLE);
					}
				}
			}
			// Shows the free-text box only while "Others" is chosen.
			spndescription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					strdescription = spndescription.getItemAtPosition(position).toString();
					if (strdescription.equalsIgnoreCase("Others")) {
						othdescriptionlayout.setVisibility(View.VISIBLE);
						editothdescription.setVisibility(View.VISIBLE);
						// strdescription copies the box's text at selection time. Later typing is
						// not captured here, which is why the save paths read editothdescription
						// directly.
						strdescription = editothdescription.getText().toString().trim();
						System.out.println("inside strdescription of strdescription-====" + strdescription);
					} else {
						othdescriptionlayout.setVisibility(View.GONE);
						editothdescription.setVisibility(View.GONE);
						strdescription = spndescription.getItemAtPosition(position).toString();
						System.out.println("inside strdescription of strdescription-====" + strdescription);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		// Live range check for the DTH diameter, 115 to 300. setText calls made by the fetch
		// handlers also fire these watchers, so loaded values are checked as they arrive.
		edittextdth.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				try {
					// Clearing the field shows "Field required" and pulls focus back to it.
					if (edittextdth.getText().toString().length() > 0) {
						System.out.println("Double.parseDouble(txtDiameter.getText().toString() in textchange  : " + Double.parseDouble(edittextdth.getText().toString()));
						// Text that is not a number, such as a lone ".", makes parseDouble throw.
						// The catch below only logs it and leaves the previous error state as it
						// was.
						double v = Double.parseDouble(edittextdth.getText().toString());
						if (v < 115 || v > 300) {
							edittextdth.setError("Values are not in range(115-300)");
							edittextdth.requestFocus();
						} else {
							edittextdth.setError(null);
						}
					} else {
						edittextdth.setError("Field required");
						edittextdth.requestFocus();
					}
				} catch (Exception ex) {
					System.out.println("Exception in textchange  : " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		});
		// Same rule as the DTH field, 115 to 300, applied to the Rotary diameter.
		edittextrotary.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				try {
					if (edittextrotary.getText().toString().length() > 0) {
						System.out.println("Double.parseDouble(edittextrotary.getText().toString() in textchange  : " + Double.parseDouble(edittextrotary.getText().toString()));
						double v = Double.parseDouble(edittextrotary.getText().toString());
						if (v < 115 || v > 300) {
							edittextrotary.setError("Values are not in range(115-300)");
							edittextrotary.requestFocus();
						} else {
							edittextrotary.setError(null);
						}
					} else {
						edittextrotary.setError("Field required");
						edittextrotary.requestFocus();
					}
				} catch (Exception ex) {
					System.out.println("Exception in textchange  : " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		});

		// Free air delivery must be between 250 and 1500. A value of 1600, for example, shows the
		// range error.
		editfreeairdelivery.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				try {
					if (editfreeairdelivery.getText().toString().length() > 0) {
						System.out.println("Double.parseDouble(editcomprecapacity.getText().toString() in textchange  : " + Double.parseDouble(editfreeairdelivery.getText().toString()));
						double v = Double.parseDouble(editfreeairdelivery.getText().toString());
						if (v < 250 || v > 1500) {
							editfreeairdelivery.setError("Values are not in range(250-1500)");
							editfreeairdelivery.requestFocus();
						} else {
							editfreeairdelivery.setError(null);
						}
					} else {
						editfreeairdelivery.setError("Field required");
						editfreeairdelivery.requestFocus();
					}
				} catch (Exception ex) {
					System.out.println("Exception in textchange  : " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		});
		// Compressor capacity has the tighter range 250 to 500. Isvalidated repeats these same
		// bounds at save time.
		editcomprecapacity.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				try {
					if (editcomprecapacity.getText().toString().length() > 0) {
						System.out.println("Double.parseDouble(editcomprecapacity.getText().toString() in textchange  : " + Double.parseDouble(editcomprecapacity.getText().toString()));
						double v = Double.parseDouble(editcomprecapacity.getText().toString());
						if (v < 250 || v > 500) {
							editcomprecapacity.setError("Values are not in range(250-500)");
							editcomprecapacity.requestFocus();
						} else {
							editcomprecapacity.setError(null);
						}
					} else {
						editcomprecapacity.setError("Field required");
						editcomprecapacity.requestFocus();
					}
				} catch (Exception ex) {
					System.out.println("Exception in textchange  : " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		});
		// Keeps the DTH field enabled only while its box is ticked and records the state in
		// isCheckeddth. Programmatic setChecked(true) from the fetch handlers fires this listener
		// too, so it must stay registered in onCreate before any response arrives.
		checkboxdth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				edittextdth.setEnabled(isChecked);
				isCheckeddth = isChecked;
				if (!isChecked) {
					edittextdth.setEnabled(isChecked);
				}
			}
		});
		// Same pairing for the Rotary box, its field and isCheckedrotary.
		checkboxrotary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				edittextrotary.setEnabled(isChecked);
				isCheckedrotary = isChecked;
				if (!isChecked) {
					edittextrotary.setEnabled(isChecked);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The queue exists only if a request was made. Stopping it halts its dispatcher threads
		// when the activity is destroyed.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	private RequestQueue getRequestQueue() {
		// Creates the queue on first use and reuses it, so every request made by this screen
		// shares one queue.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	/**
	 * Left empty. Spinners are pointed at the activity only until their own anonymous listeners
	 * replace it.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Appends one row to the Diameterlayput table, holding a rig type spinner and a numeric
	 * diameter field. spinnerviewList and textviewList must already exist, because each call adds
	 * to them.
	 */
	public void addLayout() {
		TableLayout tableLayout = (TableLayout) findViewById(R.id.Diameterlayput);
		tableLayout.setWeightSum(1);
		Display display = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		int halfWidth = display.getWidth() / 2;
		System.out.println("TypeOfRigList---" + TypeOfRigList.size() + "----" + TypeOfRigList);
		// Copies TypeOfRigList into CheckListlayout. The list is cleared again at the end of the
		// method.
		for (int j = 0; j < TypeOfRigList.size(); j++) {
			CheckListlayout.add(TypeOfRigList.get(j));
		}
		// listRigType and listDiameter are emptied on every call, so afterwards they hold only the
		// newest row's spinner and field. spinnerviewList and textviewList keep every row.
		listRigType.clear();
		listDiameter.clear();
		LinearLayout ll_cropName = new LinearLayout(this);
		ll_cropName.setOrientation(LinearLayout.VERTICAL);
		ll_cropName.setPadding(10, 10, 10, 10);
		ll_cropName.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout ll_sowingA = new LinearLayout(this);
		ll_sowingA.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.4));
		ll_sowingA.setOrientation(LinearLayout.VERTICAL);
		ll_sowingA.setPadding(10, 0, 5, 0);
		ll_sowingA.setBackgroundColor(Color.parseColor("#f8f8f8"));
		TableRow.LayoutParams params2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params2.setMargins(30, 0, 15, 0);
		// The row spinner lists Rigtypeinner, which rigtype() fills with the placeholder, "DTH"
		// and "Rotary".
		Spinner tv2 = new Spinner(this);
		tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 0.4f));
		// The spinner and the field of one row are appended once per call to parallel lists.
		// getrotarydiameter relies on this by pairing the two lists by index.
		spinnerviewList.add(tv2);
		tv2.setOnItemSelectedListener(this);
		tv2.setTag("set");
		ArrayAdapter<String> LicenseScope2 = new ArrayAdapter<String>(this, R.layout.spinner, Rigtypeinner) {
			@Override
			public boolean isEnabled(int position) {
				if (position == 0) {
					return true;
				} else {
					return true;
				}
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
		LicenseScope2.setDropDownViewResource(R.layout.spinner);
		tv2.setAdapter(LicenseScope2);
		// Replaces the activity listener set a few lines above.
		tv2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Position 0 is the placeholder, so picking it only shows a toast and records
				// nothing.
				if (position == 0) {
					Toast.makeText(getApplicationContext(), "Please select rig type", Toast.LENGTH_LONG).show();
				}
				else {
					strspnrigtypeinsideview = tv2.getItemAtPosition(position).toString();
					System.out.println("strspnrigtypeinsideview==" + strspnrigtypeinsideview);
					// Every real selection appends to rigtype, so changing one row from DTH to
					// Rotary leaves both entries in the list.
					rigtype.add(tv2.getSelectedItem().toString());
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
		ll_sowingA.setBackgroundColor(Color.parseColor("#ffffff"));
		tv2.setPadding(15, 0, 15, 5);
		tv2.setGravity(Gravity.CENTER);
		tv2.setBackgroundColor(Color.parseColor("#ffffff"));
		// The last of the three layout params set on the spinner wins: a fixed 360 px width
		// filling the row height.
		tv2.setLayoutParams(new TableRow.LayoutParams(360, ViewGroup.LayoutParams.MATCH_PARENT));
		ll_sowingA.addView(tv2);
		listRigType.add(tv2);
		LinearLayout ll_AffectedA = new LinearLayout(this);
		ll_AffectedA.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.6));
		ll_AffectedA.setOrientation(LinearLayout.VERTICAL);
		ll_AffectedA.setPadding(2, 10, 0, 10);
		ll_AffectedA.setBackgroundColor(Color.parseColor("#f8f8f8"));
		EditText tv3 = new EditText(this);
		tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 0.6f));
		textviewList.add(tv3);
		tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
		ll_AffectedA.setBackgroundColor(Color.parseColor("#ffffff"));
		tv3.setGravity(Gravity.CENTER);
		// Allows digits with a decimal point, which matches the parseDouble check in the watcher.
		tv3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		tv3.setBackgroundColor(Color.parseColor("#ffffff"));
		tv3.setTextColor(Color.parseColor("#000000"));
		tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
		tv3.setHint("Enter Diameter ");
		tv3.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				try {
					// Refuses to check a diameter while the row's type is still the placeholder
					// and shows an alert instead. The text is kept.
					if(tv2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Rig Type"))
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(updaterigdetails.this);
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.cancel();
							}
						});
						builder.setMessage("Please Select Rig Type");
						builder.setTitle("Alert");
						builder.setCancelable(false);
						builder.create();
						builder.create().show();
					}
					else if (tv3.getText().toString().length() > 0) {
						// Row diameters use the same 115 to 300 range as the checkbox fields.
						System.out.println("Double.parseDouble(txtDiameter.getText().toString() in textchange  : " + Double.parseDouble(tv3.getText().toString()));
						double v = Double.parseDouble(tv3.getText().toString());
						if (v < 115 || v > 300) {
							tv3.setError("Values are not in range(115-300)mm");
							tv3.requestFocus();
						} else {
							tv3.setError(null);
						}
					} else {
						tv3.setError("Field required");
						tv3.requestFocus();
					}
				} catch (Exception ex) {
					System.out.println("Exception in textchange  : " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		});
		String txtRigType = tv3.getText().toString().trim();
		ll_AffectedA.addView(tv3);
		listDiameter.add(tv3);
		// Adds the spinner cell and the diameter cell side by side as one table row.
		TableRow tr = new TableRow(this);
		tr.setId(3);
		TableLayout.LayoutParams trParams2 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		trParams2.setMargins(5, 5, 5, 5);
		tr.setPadding(0, 0, 0, 0);
		tr.setLayoutParams(trParams2);
		tr.addView(ll_sowingA);
		tr.addView(ll_AffectedA);
		tableLayout.addView(tr, trParams2);
		CheckListlayout.clear();
		counter++;
	}

	/**
	 * Builds diameterStr and dthrotary from the checkboxes, using each checkbox's own label text
	 * as the type name. The full update and the rejected-field builder both call it before reading
	 * those fields.
	 */
	public void getrotarydiameternew() {
		// Only diameterStr is reset here. If no branch matches, for example a box is ticked but
		// its field is empty, dthrotary keeps its earlier value.
		diameterStr="";
		System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()
				+"=========edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());
		// Each of the two tests joined by || checks the same thing, a non-empty trimmed field, so
		// a ticked box needs text in its diameter field.
		if (isCheckeddth == true && isCheckedrotary == true && ((edittextrotary.getText().toString().trim().length()>0) || !edittextrotary.getText().toString().trim().equalsIgnoreCase(""))
				&& ((edittextdth.getText().toString().trim().length()>0) || !edittextdth.getText().toString().trim().equalsIgnoreCase("")))
		{
			System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+
					"=========edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());
			System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
			// If the labels read "DTH" and "Rotary" with fields 150 and 200, this gives
			// diameterStr "DTH~150,Rotary~200" and dthrotary "DTH,Rotary". DTH always comes first,
			// matching the order getdiameterfromserver expects.
			diameterStr = checkboxdth.getText().toString().trim() +"~"+edittextdth.getText().toString().trim()+ ","
					+ checkboxrotary.getText().toString().trim() +"~"+edittextrotary.getText().toString().trim();
			dthrotary= checkboxdth.getText().toString().trim()+","+checkboxrotary.getText().toString().trim();
		}
		else if (isCheckeddth == true && isCheckedrotary == false &&
				((edittextdth.getText().toString().trim().length()>0) || !edittextdth.getText().toString().trim().equalsIgnoreCase("")))
		{
			System.out.println("diameterStr==="+edittextdth.getText().toString().trim()+
					"=========edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());
			System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
			// Only DTH ticked gives one pair, for example "DTH~150", with dthrotary "DTH".
			diameterStr = checkboxdth.getText().toString().trim() +"~"+edittextdth.getText().toString().trim();
			dthrotary= checkboxdth.getText().toString().trim();
		}
		else if(isCheckeddth == false && isCheckedrotary == true &&
				((edittextrotary.getText().toString().trim().length()>0) || !edittextrotary.getText().toString().trim().equalsIgnoreCase("")))
		{
			System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+
					"=========edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());
			System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
			// Only Rotary ticked gives, for example, "Rotary~200".
			diameterStr =checkboxrotary.getText().toString().trim() +"~"+ edittextrotary.getText().toString().trim();
			dthrotary= checkboxrotary.getText().toString().trim();
		}
		else if(isCheckeddth == false && isCheckedrotary == false )
		{
			System.out.println("diameterStr==="+edittextrotary.getText().toString().trim()+
					"=========edittextdth.getText().toString().trim()======="+edittextdth.getText().toString().trim());
			System.out.println("spinnerstr==="+checkboxdth.getText().toString().trim()+"============="+checkboxrotary.getText().toString().trim());
			// With neither box ticked, the alert is shown but the method still returns normally
			// with an empty diameterStr. The callers do not check for this.
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(updaterigdetails.this);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});
			builder.setMessage("Please Enter Diameter values for selected diameter");
			builder.setTitle("Alert");
			builder.setCancelable(false);
			builder.create();
			builder.create().show();
		}

		System.out.println("diameterStrupdated==="+diameterStr);
		System.out.println("dthrotaryupdated==="+dthrotary);
	}

	/**
	 * Builds the same two strings from the rows added by addLayout, or from the single spinner and
	 * editdiameter when there are no rows.
	 */
	public void getrotarydiameter() {
		String sptrplus ="";
		String sptr ="";
		diameterStr="";
		// With two rows, DTH 150 and Rotary 200, diameterStr becomes "DTH~150,Rotary~200".
		if(textviewList.size()>0)
		{
			for (int i = 0; i < textviewList.size(); i++) {
				EditText et = textviewList.get(i);
				Spinner sp = spinnerviewList.get(i);
				System.out.println("diameterStr===" + et.getText().toString().trim());
				System.out.println("spinnerstr===" + sp.getSelectedItem().toString().trim());
				diameterStr += sptr + sp.getSelectedItem().toString().trim() +"~"+et.getText().toString().trim();
				// This is a substring test, so a type already present anywhere in dthrotary is not
				// appended again.
				if(!dthrotary.contains(sp.getSelectedItem().toString().trim())){
					dthrotary += sptrplus+sp.getSelectedItem().toString().trim();
					sptrplus =",";
				}
				sptr =",";
			}
		}
		else {
			// In this fallback, diameterStr gets only the spinner's type and dthrotary gets
			// "Type~diameter".
			diameterStr=spnrigtype.getSelectedItem().toString().trim();
			dthrotary = spnrigtype.getSelectedItem().toString().trim()+"~"+editdiameter.getText().toString().trim();
		}
		System.out.println("diameterStrupdated==="+diameterStr);
		System.out.println("dthrotaryupdated==="+dthrotary);
	}

	/**
	 * Empties the diameter, capacity and free air delivery fields.
	 */
	private void cleardrillingrigdetails() {
		editdiameter.setText("");
		editcomprecapacity.setText("");
		editfreeairdelivery.setText("");
	}

	/**
	 * True only when an active network exists and reports itself connected. The save path uses it
	 * to decide whether to do anything at all.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	/**
	 * Returns the first sid stored for the rig in the mapped table, or "NA" when there is none.
	 */
	public String getSIDfromMapped(String strRigNo) {
		String sid= "NA";
		SIDarray = mydb.getarrayvaluefromVehical("sid",strRigNo,"RIGMAPPEDMASTER");
		if(SIDarray.size()>0){
			sid= SIDarray.get(0);
			System.out.println("++++++++++"+sid);}
		return sid;
	}
	/**
	 * Same lookup for the registration date, also returning "NA" when nothing is found.
	 */
	public String getdatefromMapped(String strRigNo) {
		String sid= "NA";
		Datearray = mydb.getarrayvaluefromVehical("regdate",strRigNo,"RIGMAPPEDMASTER");
		if(Datearray.size()>0){
			sid= Datearray.get(0);
			System.out.println("++++++++++"+sid);}
		return sid;
	}
	/**
	 * Fallback SID lookup in the user table. It returns an empty string, not "NA", when there is
	 * no row.
	 */
	public String getSIDfromUser(String strRigNo) {
		String sid= "";
		SIDarray = mydb.getarrayvaluefromVehical("sid",strRigNo,"mst_riguser");
		if(SIDarray.size()>0)
			sid= SIDarray.get(0);
		return sid;
	}
	/**
	 * Sends the whole drilling record for a non-rejected form. On a reported update it saves the
	 * same values locally.
	 */
	public void UpdatedrillingRigDetails() {
		String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRIGDrilng";
		// Must run first so dthrotary and diameterStr reflect the current checkboxes before they
		// are placed in params.
		getrotarydiameternew();
		HashMap<String, String> params = new HashMap<String, String>();
		// This entry goes into the JSON body as an ordinary field alongside the others. It is not
		// sent as an HTTP header.
		params.put("Content-Type","application/json");
		// The ID extra is Base64 text, and the server receives its decoded form.
		byte[] valueDecoded= Base64.decode(ID.getBytes(), Base64.DEFAULT);
		System.out.println("Decoded value is " +new String(valueDecoded));
		String newID =new String(valueDecoded);
		params.put("id",newID);
		params.put("rigrto", strRigNo);
		params.put("mobile", userobj.getKEY_mobile());
		// With "Others" selected, the free text is sent instead of the spinner label.
		if (spndescription.getSelectedItem().toString().trim().equalsIgnoreCase("Others")) {
			params.put("rigDrill",editothdescription.getText().toString().trim());
		}
		else {
			params.put("rigDrill",spndescription.getSelectedItem().toString().trim());
		}
		params.put("rigRotary",dthrotary);
		params.put("diameter",  diameterStr);
		params.put("rigPressPSI",editcomprecapacity.getText().toString().trim());
		params.put("rigPressCFM",editfreeairdelivery.getText().toString().trim());
		params.put("stage",  "3");
		params.put("user_login_id", userobj.getKEY_userLoginID());

		System.out.println("==================" + new JSONObject(params));
		// Not cancelable, so the user cannot interact until one of the response paths dismisses
		// it.
		final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
		System.out.println("==========" + new JSONObject(params));
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
				response -> {
					System.out.println("Response : " + response);
					try {
						System.out.println("Response : " + response);
						loading.dismiss();
						System.out.println("Response : " + response);
						UserModel obj = new UserModel();
						objmodel = new DataModel();
						objmodel.setUserID(obj.getId());
						objmodel.setRtoregis(obj.getRigrto());
						objmodel.setApplicantmobileno(obj.getMobile());
						objmodel.setDescription(spndescription.getSelectedItem().toString().trim().equalsIgnoreCase("Others") ? editothdescription.getText().toString().trim() : spndescription.getSelectedItem().toString().trim());
						objmodel.setRigtype( dthrotary);
						objmodel.setDiameter(diameterStr);
						objmodel.setRTONOOFRIG(obj.getRigrto());
						objmodel.setCapacity(editcomprecapacity.getText().toString().trim());
						objmodel.setFad( editfreeairdelivery.getText().toString().trim());
						// Looks in the mapped table first. "NA" or "" from there falls back to the
						// user table, and the result becomes the key for the local update.
						SID=getSIDfromMapped(strRigNo);
						System.out.println("+++++++++++++"+strRigNo+"======="+obj.getRigrto());
						if("NA".equals(SID) || "".equals(SID)) {
							SID=getSIDfromUser(strRigNo);
						}
						objmodel.setSID(SID);
						final JSONObject jsonObject2 = response;
						// A response without a "response" array throws here and lands in the
						// catch, which shows the unreadable-response alert.
						JSONArray jsonArrayres = jsonObject2.getJSONArray("response");
						System.out.println("jsonarray"+ jsonArray.length());
						if (jsonArrayres.length() != 0) {
							for (int i = 0; i < jsonArrayres.length(); i++) {
								JSONObject response2 = jsonArrayres.getJSONObject(i);
								System.out.println("++++++++++" + response2.optString("rigstatus").toString());
								String rigstatus = response2.optString("rigstatus").toString().trim();
								// Only rigstatus "updated" writes locally. Any status other than
								// "updated" or empty shows nothing for that element.
								if (rigstatus.equalsIgnoreCase("updated")) {
									// The database result is stored in flag, the same field the
									// fetch handlers set after loading.
									flag = mydb.updateRigdetails(objmodel, "sid", SID);
									AlertDialog.Builder builder = new AlertDialog.Builder(updaterigdetails.this);
									builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											dialog.dismiss();
										}
									});
									builder.setMessage(response.optString("message").toString().trim());
									builder.setTitle("Alert");
									builder.setCancelable(false);
									builder.create();
									builder.create().show();
								} else if (rigstatus.equalsIgnoreCase("")) {
									AlertDialog.Builder builder = new AlertDialog.Builder(updaterigdetails.this);
									builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											dialog.cancel();
										}
									});
									builder.setMessage(response.optString("message").toString().trim());
									builder.setTitle("Alert");
									builder.create();
									builder.create().show();
								}
							}
						} else {
							// An empty array shows the top-level message without touching the
							// local database.
							AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
							dlgAlert.setMessage(response.optString("message").toString().trim());
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", null);
							dlgAlert.setCancelable(true);
							dlgAlert.create().show();
						}
						loading.dismiss();
					} catch (Exception ex) {
						ex.printStackTrace();
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
						dlgAlert.setMessage("Unable to read the server response. Please try Again.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", null);
						dlgAlert.setCancelable(true);
						dlgAlert.create().show();
					}
					// Dismissing again is harmless because dismissing a dialog that is no longer
					// showing does nothing, and this covers the catch path.
					loading.dismiss();
				},
				error -> {
					// Any Volley error, including a timeout after the last retry, ends here with a
					// generic network alert.
					loading.dismiss();

					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
					dlgAlert.setMessage("Network Error Please try Again.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(true);
					dlgAlert.create().show();

				});
		// The backoff multiplier 1.0 doubles the timeout after each failure, so up to three
		// attempts run with 25 s, 50 s and 100 s timeouts before the error listener fires.
		req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
		getRequestQueue().add(req);
	}

	/**
	 * Sends only the rejected-field JSON built by crateupdatefielsjson for a form in status "0".
	 */
	private void UpdateRejDrillDetails() {
		String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRejField";
		// The dialog is shown before the params are built, so anything that throws below leaves it
		// on screen.
		final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("Content-Type","application/json");
		byte[] valueDecoded= Base64.decode(ID.getBytes(), Base64.DEFAULT);
		System.out.println("Decoded value is " +new String(valueDecoded));
		String newID =new String(valueDecoded);
		params.put("id",newID);
		// Uses the rig number and mobile from the extras, whereas the full update takes the mobile
		// from the stored user record.
		params.put("rigrto", Rigno);
		params.put("mobile",Mobile);
		// updDrillDetail is a JSONObject, so it is nested as an object in the body rather than
		// sent as a string.
		params.put("updatefields",updDrillDetail);
		// The login ID is sent as a number. Integer.parseInt throws if the stored value is not
		// plain digits.
		params.put("user_login_id", Integer.parseInt(userobj.getKEY_userLoginID()));
		System.out.println("=====DrillDetail params====="+new JSONObject(params));
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
				response -> {
					try {
						System.out.println("Response : " + response);

						loading.dismiss();
						System.out.println("Response : " + response);
						UserModel obj = new UserModel();
						objmodel = new DataModel();
						objmodel.setUserID(userobj.getKEY_userLoginID());
						objmodel.setRtoregis(rtoregis.getText().toString().trim());
						objmodel.setApplicantmobileno(obj.getMobile());
						objmodel.setDescription(spndescription.getSelectedItem().toString().trim().equalsIgnoreCase("Others") ? editothdescription.getText().toString().trim() : spndescription.getSelectedItem().toString().trim());
						objmodel.setRigtype( dthrotary);
						objmodel.setDiameter(diameterStr);
						objmodel.setRTONOOFRIG(obj.getRigrto());
						objmodel.setCapacity(editcomprecapacity.getText().toString().trim());
						objmodel.setFad( editfreeairdelivery.getText().toString().trim());
						SID=getSIDfromMapped(strRigNo);
						if("NA".equals(SID) || "".equals(SID)) {
							SID=getSIDfromUser(strRigNo);
						}
						objmodel.setSID(SID);

						final JSONObject jsonObject2 = response;
						JSONArray jsonArrayres = jsonObject2.getJSONArray("response");
						System.out.println("jsonarray"+ jsonArray.length());
						if (jsonArrayres.length() != 0) {
							for (int i = 0; i < jsonArrayres.length(); i++) {
								JSONObject response2 = jsonArrayres.getJSONObject(i);
								System.out.println("++++++++++" + response2.optString("rigstatus").toString());
								// The status key here is "update-status". The log line above
								// prints "rigstatus", which this endpoint's check does not use.
								String rigstatus = response2.optString("update-status").toString().trim();
								// Both "allupdated" and "updated" count as success and trigger the
								// local write.
								if (rigstatus.equalsIgnoreCase("allupdated")||rigstatus.equalsIgnoreCase("updated")) {
									flag = mydb.updateRigdetails(objmodel, "sid", SID);
									AlertDialog.Builder builder = new AlertDialog.Builder(updaterigdetails.this);
									builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											dialog.dismiss();
										}
									});
									// The message comes from the element's "resub-msg", not from a
									// top-level "message".
									builder.setMessage(response2.optString("resub-msg").toString().trim());
									builder.setTitle("Alert");
									builder.setCancelable(false);
									builder.create();
									builder.create().show();
								} else if (rigstatus.equalsIgnoreCase("")) {
									AlertDialog.Builder builder = new AlertDialog.Builder(updaterigdetails.this);
									builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											dialog.cancel();
										}
									});
									builder.setMessage(response2.optString("resub-msg").toString().trim());
									builder.setTitle("Alert");
									builder.create();
									builder.create().show();
								}
							}
						}
						loading.dismiss();
					} catch (Exception ex) {
						ex.printStackTrace();
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
						dlgAlert.setMessage("Unable to read the server response. Please try Again.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", null);
						dlgAlert.setCancelable(true);
						dlgAlert.create().show();
					}
					loading.dismiss();
				},
				error -> {
					// A failed request only dismisses the dialog and logs, so the user sees no
					// alert.
					loading.dismiss();
					VolleyLog.e("Error: ", error.getMessage());
				});
		// Zero retries means a single 25 s attempt.
		req.setRetryPolicy(new DefaultRetryPolicy(25000, 0, 1.0f));
		getRequestQueue().add(req);
	}

	/**
	 * Returns true when any non-empty numeric field is outside its range: DTH and Rotary 115 to
	 * 300, free air delivery 250 to 1500, capacity 250 to 500. Empty fields are skipped here and
	 * left to the empty-field checks.
	 */
	public boolean Isvalidated() {
		boolean[] outOfRange = {false};
		if (edittextdth.getText().toString().length() > 0) {
			double v = Double.parseDouble(edittextdth.getText().toString());
			// For example, a DTH value of 100 sets the flag, and save then shows "Please enter
			// valid details.".
			if (v < 115 || v > 300) {
				outOfRange[0] = true;
			}
		}
		if (edittextrotary.getText().toString().length() > 0) {
			double v = Double.parseDouble(edittextrotary.getText().toString());
			if (v < 115 || v > 300) {
				outOfRange[0] = true;
			}
		}
		if (editfreeairdelivery.getText().toString().length() > 0) {
			double v = Double.parseDouble(editfreeairdelivery.getText().toString());
			if (v < 250 || v > 1500) {
				outOfRange[0] = true;
			}
		}
		if (editcomprecapacity.getText().toString().length() > 0) {
			double v = Double.parseDouble(editcomprecapacity.getText().toString());
			if (v < 250 || v > 500) {
				outOfRange[0] = true;
			}
		}
		System.out.println("====="+outOfRange[0]);
		return outOfRange[0];
	}

	/**
	 * Returns true when a required field is empty and moves focus to it. Capacity is always
	 * checked; after that only the first matching branch of the else-if chain applies.
	 */
	public boolean IsFieldEmpty2() {
		boolean isEmpty = false;
		if (editcomprecapacity.getText().toString().equals("")) {
			editcomprecapacity.requestFocus();
			isEmpty = true;
		}
		// When "Others" is chosen, only the free-text box is checked. The checkbox, diameter and
		// free air delivery checks in the later branches are skipped.
		if (spndescription.getSelectedItem().toString().trim().equalsIgnoreCase("Others")) {
			if  (editothdescription.getText().toString().equals("")) {
				editothdescription.requestFocus();
				isEmpty = true;
			}
		} else if (isCheckeddth == false && isCheckedrotary == false) {
			checkboxdth.requestFocus();
			isEmpty = true;
		} else if (isCheckeddth == true && edittextdth.getText().toString().trim().equalsIgnoreCase("")) {
			edittextdth.requestFocus();
			isEmpty = true;
		} else if (isCheckedrotary == true && edittextrotary.getText().toString().trim().equalsIgnoreCase("")) {
			edittextrotary.requestFocus();
			isEmpty =true;
		} else if (editfreeairdelivery.getText().toString().equals("")) {
			editfreeairdelivery.requestFocus();
			isEmpty = true;
		}else if (spndescription.getSelectedItem().toString().equals("Select Rig Description")) {
			rtoregis.requestFocus();
			isEmpty = true;
		}
		return isEmpty;
	}
	/**
	 * Dispatches by view ID. Each block tests its own ID, so exactly one of them runs for a given
	 * button.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.addlayout) {
			// Only records a new row number and shows the header. No row views are created here.
			TypeOfRigList.add(String.valueOf(++count));
			headerlayout.setVisibility(View.VISIBLE);
		}
		if(v.getId()==R.id.btnsaverigdetails) {
			System.out.println("Button clicked save");
			// The assignment stores the check result in isinternetpresent and tests it at once.
			// When offline, save does nothing and shows no message.
			if(isinternetpresent = isNetworkAvailable()) {
				if (!IsFieldEmpty2()) {
					// A rejected form sends only the rejected-field JSON. Any other status sends
					// the full record.
					if(formStatus.equalsIgnoreCase("0")) {
						if (!Isvalidated()) {
							crateupdatefielsjson();
							// crateupdatefielsjson leaves updDrillDetail without "DrillDetail"
							// when a reopened field is empty, so nothing is sent in that case.
							if (updDrillDetail.has("DrillDetail")) {
								UpdateRejDrillDetails();
							}
						} else {
							AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
							dlgAlert.setMessage("Please enter valid details.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK",
									null);
							dlgAlert.setCancelable(true);
							dlgAlert.create().show();
						}
					}
					else {
						if (!Isvalidated()) {
							UpdatedrillingRigDetails();
						} else {
							AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
							dlgAlert.setMessage("Please enter valid details.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK",
									null);
							dlgAlert.setCancelable(true);
							dlgAlert.create().show();
						}
					}
				} else {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
					dlgAlert.setMessage("Please fill all * the details");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK",
							null);
					dlgAlert.setCancelable(true);
					dlgAlert.create().show();
				}
			}
		}

		// Moves to the rig update screen with flag "3" and closes this one, passing the same
		// identifiers.
		if(v.getId()==R.id.btnnext) {
			Intent j = new Intent(getApplicationContext(), UpdateRigActivity.class);
			System.out.println("Rigno====="+Rigno);
			j.putExtra("strRigNo",Rigno);
			j.putExtra("actionStatus", actionStatus);
			j.putExtra("formStatus",formStatus);
			j.putExtra("ID", ID);
			j.putExtra("Mobile", Mobile);
			j.putExtra("flag","3");
			startActivity(j);
			finish();
		}
		// Same hand-off with flag "1".
		if (v.getId() == R.id.btnprevious) {
			Intent j = new Intent(getApplicationContext(), UpdateRigActivity.class);
			System.out.println("Rigno====="+Rigno);
			j.putExtra("strRigNo",Rigno);
			j.putExtra("actionStatus", actionStatus);
			j.putExtra("formStatus",formStatus);
			j.putExtra("ID", ID);
			j.putExtra("Mobile", Mobile);
			j.putExtra("flag","1");
			startActivity(j);
			finish();
		}
	}

	/**
	 * Asks before leaving. Confirming opens the rig dashboard and finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(updaterigdetails.this);
		// The positive button is labelled "NO" and only closes the dialog.
		builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		// The negative button, labelled "YES", is the one that leaves.
		builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent i = new Intent(getApplicationContext(), RigDashBoardActivity.class);
				startActivity(i);
				finish();
			}
		});
		builder.setMessage("Do you want to return BACK ?");
		builder.setTitle("Confirm");
		builder.create();
		builder.create().show();
	}

	// Loads the registered rig's drill details from the server
	public void getregisterRigInfo(String Rigno, String ID, String mobile, String formStatus) {
		// Fetches the registered record and, for a rejected form, sets up which fields stay
		// editable.
		String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getRegRIGInfo";
		final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Content-Type", "application/json");
		// The ID is sent trimmed but not Base64-decoded, unlike in the draft fetch and both update
		// requests.
		params.put("id", ID.trim());
		params.put("rigrto", Rigno);
		params.put("mobile", mobile.trim());
		params.put("user_login_id", userobj.getKEY_userLoginID());
		System.out.println("==========" + new JSONObject(params));
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
				response -> {
					System.out.println("Response : " + response);
					pd.dismiss();
					// The response is a JSONObject here, so its text starts with "{"; a missing
					// "response" array is caught by the try below.
					if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
						try {
							objdatamodel = new DataModel();
							System.out.println("Response : " + response);
							final JSONObject jsonObject2 = response;
							JSONArray jsonArrayres = jsonObject2.getJSONArray("response");
							if (jsonArrayres.length() != 0) {
								// Each element overwrites the same model, so with several elements
								// the last one's values are shown.
								for (int i = 0; i < jsonArrayres.length(); i++) {
									JSONObject response2 = jsonArrayres.getJSONObject(i);
									System.out.println("********" + response2.optString("rig_rotary").toString().trim());
									objdatamodel.setDiameter(response2.optString("diameter"));
									objdatamodel.setCapacity(response2.optString("rig_presspsi"));
									objdatamodel.setFad(response2.optString("rig_presscfm"));
									objdatamodel.setDescription(response2.optString("rig_drilling"));
									objdatamodel.setRigtype(response2.optString("rig_rotary"));
									objdatamodel.setDiameter(response2.optString("diameter"));
									// getString throws when either approval key is absent, and the
									// catch then shows "Network Error".
									approve_sts_json = response2.getString("approve_sts_json");
									updated_approve_sts_json = response2.getString("updated_approve_sts_json");
									System.out.println(approve_sts_json + "--------response2 approve_sts_json------" + response2.getString("approve_sts_json") + "========" + response2.getString("is_appl_mh").toString().trim());
									System.out.println(updated_approve_sts_json + "--------response2 updated_approve_sts_json------" + response2.getString("updated_approve_sts_json"));
								}
							}
							// The diameter and RTO fields are filled but disabled, so they are
							// shown here without being editable.
							editdiameter.setText(objdatamodel.getDiameter());
							editdiameter.setEnabled(false);
							editcomprecapacity.setText(objdatamodel.getCapacity());
							editfreeairdelivery.setText(objdatamodel.getFad());
							rtoregis.setText(Rigno);
							rtoregis.setEnabled(false);
							// description() builds the spinner and selects the loaded text, and
							// getdiameterfromserver must then fill dthkey and rotarykey before the
							// checks below read them.
							description();
							getdiameterfromserver();
							// Example: "DTH~150,Rotary~200" gives dthkey {"DTH","150"} and
							// rotarykey {"Rotary","200"}, so both boxes are ticked with 150 and
							// 200.
							if (distrotary != null) {
								if (distrotary.length == 2) {
									if (dthkey[0].equalsIgnoreCase("DTH") && dthkey[1].length() > 0
											&& rotarykey[0].equalsIgnoreCase("Rotary") && rotarykey[1].length() > 0) {
										System.out.println("Inside 1");  
										System.out.println("==dthkey[0]====" + dthkey[0] + "====dthkey[1]====" + dthkey[1]);
										System.out.println("==rotarykey[0]====" + rotarykey[0] + "===rotarykey[1]=====" + rotarykey[1]);
										checkboxdth.setChecked(true);
										edittextdth.setText(dthkey[1]);
										checkboxrotary.setChecked(true);
										edittextrotary.setText(rotarykey[1]);
									}
									// Handles the reverse order. "Rotary~200,DTH~150" puts the DTH
									// pair in rotarykey, so the values are crossed over here to
									// land in the right fields.
									if (rotarykey[0].equalsIgnoreCase("DTH")
											&& rotarykey[1].length() > 0
											&& dthkey[0].equalsIgnoreCase("Rotary")
											&& dthkey[1].length() > 0) {
										System.out.println("Inside 2");
										System.out.println("==dthkey[0]====" + dthkey[0] + "====dthkey[1]====" + dthkey[1]);
										System.out.println("==rotarykey[0]====" + rotarykey[0] + "===rotarykey[1]=====" + rotarykey[1]);
										checkboxdth.setChecked(true);
										edittextdth.setText(rotarykey[1]);
										checkboxrotary.setChecked(true);
										edittextrotary.setText(dthkey[1]);
									}
								}
							}
							// Also runs for two entries and writes the first pair again. For a
							// single entry such as "Rotary~180", it ticks only the Rotary box and
							// fills 180.
							if (dthkey != null) {
								if (dthkey.length == 2) {
									if (dthkey[0].equalsIgnoreCase("DTH") && dthkey[1].length() > 0) {
										System.out.println("Inside 3");
										checkboxdth.setChecked(true);
										edittextdth.setText(dthkey[1]);
									}
									if (dthkey[0].equalsIgnoreCase("Rotary") && dthkey[1].length() > 0) {
										System.out.println("Inside 5");
										checkboxrotary.setChecked(true);
										edittextrotary.setText(dthkey[1]);
									}
								}
							}
							// Marks the form as loaded.
							flag = true;
							if (!approve_sts_json.equals("{}")) {
								// Removes every pair of single quotes before parsing.
								approve_sts_json = approve_sts_json.replace("''", "");
								System.out.println("removed / in approve_sts_json======" + approve_sts_json);
								String json = approve_sts_json;
								try {
									JSONObject obj = new JSONObject(json);
									// Example:
									// {"DrillDetail":{"DrillDetailPSI":"false","DrillDetailCFM":"true",...,"status":"false"}}
									// reopens only the capacity field, outlines it in red and
									// enables save.
									DrillDetail = obj.getJSONObject("DrillDetail");
									System.out.println("DrillDetail====" + DrillDetail);
									DrillDetailType = DrillDetail.getString("DrillDetailType");
									DrillDetailCFM = DrillDetail.getString("DrillDetailCFM");
									DrillDetailRotryDth = DrillDetail.getString("DrillDetailRotryDth");
									DrillDetailRtoNo = DrillDetail.getString("DrillDetailRtoNo");
									DrillDetailPSI = DrillDetail.getString("DrillDetailPSI");
									DrillDetailRigDesc = DrillDetail.getString("DrillDetailRigDesc");
									status = DrillDetail.getString("status");

									System.out.println("===DrillDetailType===" + DrillDetailType + "========" + DrillDetailPSI + "========" + DrillDetailRigDesc + "========" + DrillDetailCFM + "========" + DrillDetailRtoNo + "========" + DrillDetailRotryDth + "=======================" + status);
									// Field locking from approval flags applies only to rejected
									// forms. For other statuses the flags are only stored.
									if (formStatus.equalsIgnoreCase("0")) {
										// status "true" locks every field, and save stays
										// unclickable from onCreate.
										if (status.equals("true")) {
											//disable all fields
											editdiameter.setEnabled(false);
											editcomprecapacity.setEnabled(false);
											rtoregis.setEnabled(false);
											spndescription.setEnabled(false);
											editfreeairdelivery.setEnabled(false);
											spnrigtype.setEnabled(false);
											checkboxrotary.setEnabled(false);
											checkboxdth.setEnabled(false);
											edittextrotary.setEnabled(false);
											edittextdth.setEnabled(false);
										} else {
											//disable all fields, then enable and highlight the rejected ones
											editdiameter.setEnabled(false);
											editcomprecapacity.setEnabled(false);
											rtoregis.setEnabled(false);
											spndescription.setEnabled(false);
											editfreeairdelivery.setEnabled(false);
											spnrigtype.setEnabled(false);
											checkboxrotary.setEnabled(false);
											checkboxdth.setEnabled(false);
											edittextrotary.setEnabled(false);
											edittextdth.setEnabled(false);
											// Rejected free air delivery reopens that field. Each
											// reopened field also re-enables save.
											if (DrillDetailCFM.equals("false")) {
												editfreeairdelivery.setEnabled(true);
												editfreeairdelivery.setBackground(getDrawable(R.drawable.rededittext));
												btnsaverigdetails.setClickable(true);
												btnsaverigdetails.setEnabled(true);
											}
											// A rejected rig type reopens the spinner, both
											// checkboxes and both diameter fields together.
											if (DrillDetailRotryDth.equals("false")) {
												spnrigtype.setEnabled(true);
												spnrigtype.setBackground(getDrawable(R.drawable.rededittext));
												checkboxrotary.setEnabled(true);
												checkboxdth.setEnabled(true);
												edittextrotary.setEnabled(true);
												edittextdth.setEnabled(true);
												checkboxrotary.setBackground(getDrawable(R.drawable.rededittext));
												checkboxdth.setBackground(getDrawable(R.drawable.rededittext));
												edittextrotary.setBackground(getDrawable(R.drawable.rededittext));
												edittextdth.setBackground(getDrawable(R.drawable.rededittext));
												btnsaverigdetails.setClickable(true);
												btnsaverigdetails.setEnabled(true);
											}
											// A rejected RTO number reopens the RTO field, which
											// the fetch had just disabled.
											if (DrillDetailRtoNo.equals("false")) {
												rtoregis.setEnabled(true);
												rtoregis.setBackground(getDrawable(R.drawable.rededittext));
												btnsaverigdetails.setClickable(true);
												btnsaverigdetails.setEnabled(true);
											}
											// Rejected pressure (PSI) maps to the compressor
											// capacity field.
											if (DrillDetailPSI.equals("false")) {
												editcomprecapacity.setEnabled(true);
												editcomprecapacity.setBackground(getDrawable(R.drawable.rededittext));
												btnsaverigdetails.setClickable(true);
												btnsaverigdetails.setEnabled(true);
											}
											// A rejected description reopens the description
											// spinner.
											if (DrillDetailRigDesc.equals("false")) {
												spndescription.setEnabled(true);
												spndescription.setBackground(getDrawable(R.drawable.rededittext));
												btnsaverigdetails.setClickable(true);
												btnsaverigdetails.setEnabled(true);
											}
										}
									}
									Log.d("My App", obj.toString());
								} catch (Throwable t) {
									// Any parse failure, including a missing DrillDetail key, is
									// only logged. Fields already disabled above stay disabled.
									Log.e("My App", "Could not parse malformed JSON: \"" + json + "\"");
								}
							} else if (!updated_approve_sts_json.equals("{}")) {
								updated_approve_sts_json = updated_approve_sts_json.replace("''", "");
								System.out.println("removed / in updated_approve_sts_json======" + updated_approve_sts_json);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							System.out.println("exception : " + ex.getMessage());
							AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
							dlgAlert.setMessage("Network Error Please try Again.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", null);
							dlgAlert.setCancelable(true);
							dlgAlert.create().show();
						}
					} else {
						System.out.println("Response : " + response.toString());
					}
				},
				error -> {
					pd.dismiss();
					VolleyLog.e("Error: ", error.getMessage());
				}
		);
		// One 5 s attempt with no retries.
		req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		getRequestQueue().add(req);
	}

	/**
	 * Returns true when every element is null, and also for a zero-length array. Empty strings
	 * count as present, so {null, ""} returns false.
	 */
	public boolean isEmptyStringArray(String[] array) {
		for (int i = 0; i < array.length; i++) {
			if (null != array[i]) {
				return false;
			}
		}
		return true;
	}

	// diameter comes as "Type~value" entries separated by commas
	private void getdiameterfromserver() {
		System.out.println("=========" + objdatamodel.getDiameter());
		// With a comma, the value is split into distrotary. Without one, only dthkey is set, and
		// distrotary keeps any value from an earlier call.
		if(objdatamodel.getDiameter().contains(","))
		{
			System.out.println("=== inside if======" + objdatamodel.getDiameter());
			distrotary = objdatamodel.getDiameter().toString().split(",");
			System.out.println("====distrotary[0].length()=====" + distrotary.length);
			// Only exactly two entries fill dthkey and rotarykey. Three entries leave both as they
			// were.
			if(distrotary.length == 2) {
				dthkey = distrotary[0].split("~");
				rotarykey = distrotary[1].split("~");}
		}
		else {
			System.out.println("=====inside else====" + objdatamodel.getDiameter());
			// An empty diameter leaves dthkey unchanged, so the checkbox setup after this call
			// does nothing.
			if (!objdatamodel.getDiameter().equalsIgnoreCase("")) {
				dthkey = objdatamodel.getDiameter().toString().split("~");
				System.out.println("====distrotary[0]=====" + dthkey[0] + "======" + dthkey[1] + dthkey.length);
			}
		}
	}
	/**
	 * Builds the description spinner in alphabetical order and selects the loaded description,
	 * falling back to "Others" with the text in the box.
	 */
	public void description() {
		firmDesc = new ArrayList<>();
		firmDesc.add("BEC");
		firmDesc.add("IR");
		firmDesc.add("JCR");
		firmDesc.add("KLR");
		firmDesc.add("SPARR");
		firmDesc.add("Others");
		// Temporary listener, replaced below once the selection has been made.
		spndescription.setOnItemSelectedListener(this);
		ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this, R.layout.spinner, firmDesc) {
			@Override
			public boolean isEnabled(int position) {
				if (position == 0) {
					return true;
				} else {
					return true;
				}
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
		// After this insert the list is placeholder, BEC, IR, JCR, KLR, SPARR, Others, so "Others"
		// is index 6.
		firmDesc.add(0, "Select Rig Description");
		firmdescription.setDropDownViewResource(R.layout.spinner);
		spndescription.setAdapter(firmdescription);
		spndescription.getSelectedItem().toString();
		System.out.println("=========" + objdatamodel.getDescription());
		String dist2 = objdatamodel.getDescription().trim();
		System.out.println("====dist2 getDescription=====" + objdatamodel.getDescription());
		// Only the length test decides. An empty description leaves the placeholder selected.
		if ((!dist2.equals(null) || !dist2.equals("")) && dist2.length() > 0) {
			int spinnerPosition = firmdescription.getPosition(dist2);
			spndescription.setSelection(spinnerPosition);
			System.out.println("inside selection of description-====" + objdatamodel.getDescription());
			// a description not in the list is shown as "Others" with its text filled in
			for (int i = 0; i < firmDesc.size(); i++) {
				System.out.println("inside for loop of description-====" + dist2);
				System.out.println("inside firmDesc.get(i)) loop of firmDesc.get(i))-====" + firmDesc.get(i));
				// Example: "KLR" sets Others for i=0..3 with the box showing "KLR", then matches
				// at i=4, reselects index 4 and hides the box.
				if (objdatamodel.getDescription().equalsIgnoreCase(firmDesc.get(i))) {
					spinnerPosition = firmdescription.getPosition(dist2);
					spndescription.setSelection(spinnerPosition);
					editothdescription.setText("");
					editothdescription.setVisibility(View.GONE);
					break;
				} else {
					spndescription.setSelection(6);
					editothdescription.setText(objdatamodel.getDescription());
					editothdescription.setVisibility(View.VISIBLE);
				}
			}
		}
		// Final listener. It toggles the free-text box and keeps strdescription current.
		spndescription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				strdescription = spndescription.getItemAtPosition(position).toString();
				if (strdescription.equalsIgnoreCase("Others")) {
					othdescriptionlayout.setVisibility(View.VISIBLE);
					editothdescription.setVisibility(View.VISIBLE);
					strdescription = editothdescription.getText().toString().trim();
				} else {
					othdescriptionlayout.setVisibility(View.GONE);
					editothdescription.setVisibility(View.GONE);
					strdescription = spndescription.getItemAtPosition(position).toString();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	/**
	 * Builds updDrillDetail for the rejected-field request, with one nested object per field group
	 * plus the stored status.
	 */
	private void crateupdatefielsjson() {
		getrotarydiameternew();
		// Reset on every call, so a failed check below leaves it without "DrillDetail" and onClick
		// sends nothing.
		updDrillDetail = new JSONObject();
		JSONObject updDrillDetailval = new JSONObject();
		JSONObject DrillDetailType = new JSONObject();
		JSONObject DrillDetailCFM = new JSONObject();
		JSONObject DrillDetailRotryDth = new JSONObject();
		JSONObject DrillDetailRtoNo = new JSONObject();
		JSONObject DrillDetailPSI = new JSONObject();
		JSONObject DrillDetailRigDesc = new JSONObject();
		// Only empty fields that are currently enabled (the reopened ones) block the build.
		if (!IsFieldEmptyRejected()) {
			try {
				DrillDetailCFM.put("rigcfm", editfreeairdelivery.getText().toString().trim());
				DrillDetailRotryDth.put("rigrotry",dthrotary);
				DrillDetailRotryDth.put("diameter",diameterStr);
				// org.json removes a key whose value is put as null, so a null rigappltype leaves
				// DrillDetailType as an empty object.
				DrillDetailType.put("rigappl_type",rigappltype);
				DrillDetailRtoNo.put("rigrtono", rtoregis.getText().toString().trim());
				DrillDetailPSI.put("rigpsi", editcomprecapacity.getText().toString().trim());
				if (spndescription.getSelectedItem().toString().trim().equalsIgnoreCase("Others")) {
					DrillDetailRigDesc.put("rigdrilling", editothdescription.getText().toString().trim());
				} else {
					DrillDetailRigDesc.put("rigdrilling", spndescription.getSelectedItem().toString().trim());
				}
				// All groups are sent, including unrejected ones, each with the field's current
				// value.
				updDrillDetailval.put("DrillDetailCFM", DrillDetailCFM);
				updDrillDetailval.put("DrillDetailRotryDth", DrillDetailRotryDth);
				updDrillDetailval.put("DrillDetailRtoNo", DrillDetailRtoNo);
				updDrillDetailval.put("DrillDetailPSI", DrillDetailPSI);
				updDrillDetailval.put("DrillDetailRigDesc", DrillDetailRigDesc);
				updDrillDetailval.put("DrillDetailType", DrillDetailType);
				// Echoes the status read from the approval JSON. If that was never read, the key
				// is left out.
				updDrillDetailval.put("status", status);
				updDrillDetail.put("DrillDetail", updDrillDetailval);
				System.out.println("=====updDrillDetail=======" + updDrillDetail);
			} catch (JSONException e) {
				// Rethrown unchecked, so a JSON failure here ends the save with a crash instead of
				// an alert.
				throw new RuntimeException(e);
			}
		} else {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
			dlgAlert.setMessage("Please fill all rejected fields to update");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK",
					null);
			dlgAlert.setCancelable(true);
			dlgAlert.create().show();
		}
	}
	// For Draft access from server
	public void  getdraftRigInfo(String Rigno, String ID, String mobile,String formStatus) {
		String URL="https://203.0.113.10:8081/nhpdssapi/webresources/rig/getRIGInfo";
		System.out.println("URL======="+URL);
		final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
		// The standard decoder throws IllegalArgumentException on text that is not valid Base64.
		// That happens after the progress dialog is shown and before any request is sent.
		byte[] decodedBytes = java.util.Base64.getDecoder().decode(ID);
		String id= new String(decodedBytes);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Content-Type","application/json");
		params.put("id", id);
		params.put("rigrto",Rigno);
		params.put("mobile",mobile.trim());
		params.put("user_login_id",userobj.getKEY_userLoginID());
		System.out.println("==========" + new JSONObject(params));
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						System.out.println("Response : " + response);
						pd.dismiss();
						// Same response handling as the registered fetch, but no approval JSON is
						// read, so every field stays open.
						if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
							try {
								objdatamodel = new DataModel();
								System.out.println("Response : " + response);
								final JSONObject jsonObject2 = response;
								JSONArray jsonArrayres = jsonObject2.getJSONArray("response");
								if (jsonArrayres.length() != 0) {
									for (int i = 0; i < jsonArrayres.length(); i++) {
										JSONObject response2 = jsonArrayres.getJSONObject(i);
										System.out.println("********" + response2.optString("rig_rotary").toString().trim());
										objdatamodel.setDiameter(response2.optString("diameter"));
										objdatamodel.setCapacity(response2.optString("rig_presspsi"));
										objdatamodel.setFad(response2.optString("rig_presscfm"));
										objdatamodel.setDescription(response2.optString("rig_drilling"));
										objdatamodel.setRigtype(response2.optString("rig_rotary"));
										objdatamodel.setDiameter(response2.optString("diameter"));
									}
								}
								editdiameter.setText(objdatamodel.getDiameter());
								editcomprecapacity.setText(objdatamodel.getCapacity());
								editfreeairdelivery.setText(objdatamodel.getFad());
								rtoregis.setText(Rigno);
								rtoregis.setEnabled(false);
								// A draft is editable, so the fields are enabled here, except the
								// RTO number.
								editcomprecapacity.setEnabled(true);
								editfreeairdelivery.setEnabled(true);
								spnrigtype.setEnabled(true);
								spndescription.setEnabled(true);
								// rigtype() reads objdatamodel's diameter, so it must run after
								// the loop has filled the model.
								rigtype();
								description();
								getdiameterfromserver();
								if (distrotary != null) {
									if (distrotary.length == 2) {
										if (dthkey[0].equalsIgnoreCase("DTH") && dthkey[1].length() > 0
												&& rotarykey[0].equalsIgnoreCase("Rotary") && rotarykey[1].length() > 0) {
											System.out.println("Inside 1");
											System.out.println("==dthkey[0]====" + dthkey[0] + "====dthkey[1]====" + dthkey[1]);
											System.out.println("==rotarykey[0]====" + rotarykey[0] + "===rotarykey[1]=====" + rotarykey[1]);
											checkboxdth.setChecked(true);
											edittextdth.setText(dthkey[1]);
											checkboxrotary.setChecked(true);
											edittextrotary.setText(rotarykey[1]);
										}
										if (rotarykey[0].equalsIgnoreCase("DTH")
												&& rotarykey[1].length() > 0
												&& dthkey[0].equalsIgnoreCase("Rotary")
												&& dthkey[1].length() > 0) {
											System.out.println("Inside 2");
											System.out.println("==dthkey[0]====" + dthkey[0] + "====dthkey[1]====" + dthkey[1]);
											System.out.println("==rotarykey[0]====" + rotarykey[0] + "===rotarykey[1]=====" + rotarykey[1]);
											checkboxdth.setChecked(true);
											edittextdth.setText(rotarykey[1]);
											checkboxrotary.setChecked(true);
											edittextrotary.setText(dthkey[1]);
										}
									}
								}
								if (dthkey != null) {
									if (dthkey.length == 2) {
										if (dthkey[0].equalsIgnoreCase("DTH") && dthkey[1].length() > 0) {
											System.out.println("Inside 3");
											checkboxdth.setChecked(true);
											edittextdth.setText(dthkey[1]);
										}
										if (dthkey[0].equalsIgnoreCase("Rotary") && dthkey[1].length() > 0) {
											System.out.println("Inside 5");
											checkboxrotary.setChecked(true);
											edittextrotary.setText(dthkey[1]);
										}
									}
								}
								// Marks the form as loaded, as the registered fetch does.
								flag = true;

							} catch (Exception ex) {
								ex.printStackTrace();
								System.out.println("exception : " + ex.getMessage());
								AlertDialog.Builder dlgAlert = new AlertDialog.Builder(updaterigdetails.this);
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
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						VolleyLog.e("Error: ", error.getMessage());
					}
				}
		);
		// One 5 s attempt with no retries.
		req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		getRequestQueue().add(req);
	}
	/**
	 * Fills Rigtypeinner for the row spinners and sets up the single rig type spinner with its
	 * selection listener.
	 */
	public void rigtype() {
		// These are inserts at fixed indices, so calling this again pushes the earlier three items
		// down and the list grows to six.
		Rigtypeinner.add(0,"Select Rig Type");
		Rigtypeinner.add(1,"DTH");
		Rigtypeinner.add(2,"Rotary");
		ArrayAdapter<String> LicenseScoperigtype = new ArrayAdapter<String>(this, R.layout.spinner,Rigtype) {
			@Override
			public boolean isEnabled(int position) {
				if (position == 0) {
					return true;
				} else {
					return true;
				}
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
		// Added after the adapter wraps the list and before setAdapter, so the placeholder shows
		// at the top.
		Rigtype.add(0, "Select Rig Type");
		LicenseScoperigtype.setDropDownViewResource(R.layout.spinner);

		spnrigtype.setAdapter(LicenseScoperigtype);
		spnrigtype.getSelectedItem().toString();
		System.out.println("=========" + objdatamodel.getDiameter());
		System.out.println("=========" + objdatamodel.getDiameter());
		// A diameter with no comma gives one entry. For example "DTH~150" yields rotarystring
		// "DTH".
		String dist[] = objdatamodel.getDiameter().toString().split(",");
		String rotarystring = "";
		String sperator = "";
		List<String> dthlist = new ArrayList<>();
		for (int i = 0; i < dist.length; i++) {
			dthlist.add(dist[i]);
			rotarystring += sperator + dist[i].split("~")[0];
			sperator = ",";
		}
		if (rotarystring.equalsIgnoreCase("Rotary,DTH")) {
		} else if (rotarystring.equalsIgnoreCase("DTH,Rotary")) {
		} else if (rotarystring.equalsIgnoreCase("DTH,Rotary,DTH")) {
		} else if (rotarystring.equalsIgnoreCase("Rotary,DTH,Rotary")) {
		}

		// Keeps strspnrigtype in step with the spinner, including the placeholder.
		spnrigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				strspnrigtype = spnrigtype.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Like IsFieldEmpty2, but each check applies only while its view is enabled, so for a rejected
	 * form only reopened fields can block. The free-text description is not checked here.
	 */
	public boolean IsFieldEmptyRejected() {
		boolean isEmpty = false;
		// Only the first failing check in this else-if chain gets focus, and the method returns
		// true.
		if (editcomprecapacity.getText().toString().equals("") && editcomprecapacity.isEnabled()) {
			editcomprecapacity.requestFocus();
			isEmpty = true;
		} else if (isCheckeddth == false && isCheckedrotary == false && checkboxdth.isEnabled() && checkboxrotary.isEnabled()) {
			checkboxdth.requestFocus();
			isEmpty = true;
		} else if (isCheckeddth == true && edittextdth.getText().toString().trim().equalsIgnoreCase("")
				&& checkboxdth.isEnabled()
				&& edittextdth.isEnabled()) {
			edittextdth.requestFocus();
			isEmpty = true;
		} else if (isCheckedrotary == true && edittextrotary.getText().toString().trim().equalsIgnoreCase("")
				&& checkboxrotary.isEnabled()
				&& edittextrotary.isEnabled()) {
			edittextrotary.requestFocus();
			isEmpty = true;
		}else if (editfreeairdelivery.getText().toString().equals("") && editfreeairdelivery.isEnabled()) {
			editfreeairdelivery.requestFocus();
			isEmpty = true;
		} else if (spndescription.getSelectedItem().toString().equals("Select Rig Description") && spndescription.isEnabled()) {
			rtoregis.requestFocus();
			isEmpty = true;
		}
		return isEmpty;
	}
}
