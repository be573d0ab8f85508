/*
 * Runs a three-tab flow for updating a rig registration, with tabs for applicant details, rig
 * details and document upload. onCreate reads the caller's extras and builds the tabs through
 * setTabs, which passes the same rig number, ID, mobile, form status and action status on to each
 * tab's activity. The flag extra then picks the open tab, paints the earlier tabs green and
 * disables every tab header, so the tab changes only from code. The lookup helpers read single
 * values for a rig number from DBHelper, and back press asks for confirmation before returning to
 * the dashboard.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class UpdateRigActivity extends TabActivity implements TabHost.OnTabChangeListener, AdapterView.OnItemSelectedListener {
	TabHost.TabSpec tabSpecAndroid;
	TabHost.TabSpec tabSpecApple;
	TabHost.TabSpec tabSpecAppledocupload;
	TabHost tabHost = null;
	ImageView imgecheckuncheck,imgecheckuncheck2,imgecheckuncheck3;
	/**
	 * Becomes true only once a real rig (not the placeholder) is chosen in the spinner.
	 */
	Boolean Flagnew=false;
	
	String strdate,strRigNo,SID,FormStatus;
	UserModel obj;
	Spinner spnRigno;
	/**
	 * Each list holds the result of the most recent call to its lookup helper and is replaced on
	 * every call.
	 */
	List<String> IDarray,Mobilearray,FormStatusearray,SIDarray,Datearray,mappedarray,existingRig;
	String suniqueID;
	Context context;
	DBHelper mydb;String Flag,Rigno,actionStatus,ID,Mobile,  MobileNo ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_rig);
		
		 Bundle extras = getIntent().getExtras();
		 // When extras are present, all six keys must be set, because getString on a missing key
		 // yields null and the chained toString call then throws.
		 if (extras != null) {
			 Flag = extras.getString("flag").toString().trim();
			 System.out.println("Flag====="+Flag);
			 Rigno = extras.getString("strRigNo").toString().trim();
			 actionStatus=extras.getString("actionStatus").toString().trim();
			 ID=extras.getString("ID").toString().trim(); 
			 Mobile=extras.getString("Mobile").toString().trim();
			 FormStatus=extras.getString("formStatus").toString().trim();
			 System.out.println("Rigno====="+Rigno);
			 System.out.println("actionStatus========="+actionStatus);

		 }else
		 {
			 // With no extras, the first tab opens, and Rigno, ID, Mobile and FormStatus stay null
			 // when they are handed to setTabs.
			 Flag="1";
		 }
		 if("first".equalsIgnoreCase(actionStatus))
		 {

		 }
		mydb=new DBHelper(this);
		// getuniqueID builds its value from the profile stored here, so this load must come before
		// any call to it.
		obj=mydb.getRigProfile();
		getResources();
		tabHost = getTabHost();
	
		// Header views are cleared before setTabs adds its three tabs, which keeps the child
		// indices 0 to 2 used below lined up with those tabs.
		tabHost.getTabWidget().removeAllViews();
		setTabs(Rigno,ID,Mobile,FormStatus);
		// Flag "1" opens tab 0, "2" opens tab 1 with tab 0 green, and "3" opens tab 2 with tabs 0
		// and 1 green. Any other value leaves the host's default tab and colours, though the
		// headers are still disabled.
		if (Flag.equalsIgnoreCase("1")) {
			tabHost.setCurrentTab(0);
			tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getColor(R.color.background1));
			tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getColor(R.color.background1));
			tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getColor(R.color.background1));


			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);

		}
		if (Flag.equalsIgnoreCase("2")) {
			tabHost.setCurrentTab(1);
			tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getColor(R.color.green));
			tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getColor(R.color.background1));
			tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getColor(R.color.background1));


			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);
		}
		if (Flag.equalsIgnoreCase("3")) {
			tabHost.setCurrentTab(2);
			tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getColor(R.color.green));
			tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getColor(R.color.green));
			tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getColor(R.color.background1));


			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);



		}
	}

	/**
	 * Every branch disables all three headers. The ids compared here must match the tags given in
	 * setTabs.
	 */
	@Override
	public void onTabChanged(String tabId) {
		
		if (tabId.equals("Applicant Details")) {
			
			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);
		

		} else if (tabId.equals("Rig Details")) {
			
			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);
		
		} else if (tabId.equals("Document Upload")) {
			
			tabHost.getTabWidget().getChildAt(0).setEnabled(false);
			tabHost.getTabWidget().getChildAt(1).setEnabled(false);
			tabHost.getTabWidget().getChildAt(2).setEnabled(false);
			
			
		} 
	}
	/**
	 * The result is the profile id, the RTO value and the timestamp joined by underscores. For
	 * example, id R7 and RTO MH12 give "R7_MH12_" followed by the 15-character ddMMyyyy_HHmmss
	 * stamp.
	 */
	public String getuniqueID()
	{
		String datetime=getdate();
		String UniqueId =obj.getId()+"_"+ obj.getRigrto()+"_"+datetime;
		System.out.println("***********************"+UniqueId);
		return  UniqueId;
		
		
	}

	public String getdate() {

		Calendar c = Calendar.getInstance();
		// Uses the device's local time to the second, so two calls within the same second return
		// the same string.
		SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
		String formattedDate = df.format(c.getTime());
		return formattedDate;
	}
	@Override
	public void onBackPressed() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(UpdateRigActivity.this);
	        
		 builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                dialog.cancel();
	            }
	        });         
	    builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	Intent i = new Intent(getApplicationContext(),RigDashBoardActivity.class);
	                startActivity(i);
	            	finish();
	               
	            }
	        });
	    builder.setMessage("Do you want to return BACK ?");
	    builder.setTitle("Confirm");

	    builder.create();
	    builder.create().show();
		
		
		}
	/**
	 * Fills spnRigno with the given rig numbers plus a leading placeholder. The second adapter
	 * replaces the first and draws its dropdown text in black. spnRigno must already refer to a
	 * spinner when this is called.
	 */
	public void getRigsonSpinner(final List<String> RignoList)
	{
		

		
		ArrayAdapter<String> rigtype = new ArrayAdapter<String>(UpdateRigActivity.this, R.layout.spinner,RignoList);
		rigtype.setDropDownViewResource(R.layout.spinner_row);
		spnRigno.setAdapter(rigtype);
		
		
		ArrayAdapter<String> LicenseScope2 = new ArrayAdapter<String>(UpdateRigActivity.this, R.layout.spinner,RignoList) {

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
		// This inserts into the caller's own list, so calling again with the same list adds a
		// second placeholder.
		RignoList.add(0, "Select Rig No");
		LicenseScope2.setDropDownViewResource(R.layout.spinner);
		spnRigno.setAdapter(LicenseScope2);
		spnRigno.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {

					// The spinner reports its initial position once on its own; that call is skipped.
					boolean initialCall = true;

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {

						if (initialCall) {
							initialCall = false;
							return;
						}

						// Position 0 is the placeholder and raises an alert. Any other position
						// stores the rig number and looks up its ID and mobile, each being "NA"
						// when no row matches.
						if(position !=0) {

							strRigNo = (String) spnRigno.getItemAtPosition(position);
							System.out.println("======="+strRigNo);
							ID=getIDfromLogin(strRigNo);
							MobileNo=getMobilefromLogin(strRigNo);
							System.out.println("=ID========"+ID);
							System.out.println("===MobileNo======"+MobileNo);
							Flagnew=true;
						}
						else
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(UpdateRigActivity.this);
							builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									}
							);

							builder.setMessage("Please select rig no. to view the details"
									+"\n");
							builder.setTitle("Alert");

							builder.create();
							builder.create().show();

						}
					}


					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				}
		);


	}
	/**
	 * Reads the rigid column of registeredrig for the rig number and returns the first value. If
	 * no rows come back it returns "NA". The next two helpers follow the same pattern for the
	 * mobile number and the form status.
	 */
	public String getIDfromLogin(String strRigNo) {

		IDarray = mydb.getarrayvaluefromLogin("rigid", strRigNo, "registeredrig");
		String sid=null;
		System.out.println("++++++++++"+IDarray.size());
			sid="NA";
		if (IDarray.size() > 0) {
			sid = IDarray.get(0);
			System.out.println("++++++++++"+sid);
		}


		return sid;
	}
	public String getMobilefromLogin(String strRigNo) {

		Mobilearray = mydb.getarrayvaluefromLogin("applicantmobileno", strRigNo, "registeredrig");
		String sid=null;
		System.out.println("++++++++++"+Mobilearray.size());
		sid="NA";
		if (Mobilearray.size() > 0) {
			sid = Mobilearray.get(0);
			System.out.println("++++++++++"+sid);
		}


		return sid;
	}
	public String getFormStatusfromLogin(String strRigNo) {

		FormStatusearray = mydb.getarrayvaluefromLogin("formstatus", strRigNo, "registeredrig");
		String sid=null;
		System.out.println("++++++++++"+FormStatusearray.size());
		sid="NA";
		if (FormStatusearray.size() > 0) {
			sid = FormStatusearray.get(0);
			System.out.println("++++++++++"+sid);
		}


		return sid;
	}
	/**
	 * Same first-row-or-"NA" rule, but it goes through getarrayvaluefromVehical against
	 * RIGMAPPEDMASTER and overwrites the SIDarray field that getSIDfromUser also uses.
	 */
	public String getSIDfromMapped(String strRigNo) {

		SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "RIGMAPPEDMASTER");
		String sid=null;
		System.out.println("++++++++++"+SIDarray.size());

		sid="NA";
		if (SIDarray.size() > 0) {
			sid = SIDarray.get(0);
			System.out.println("++++++++++"+sid);
		}
		
		return sid;
	}
	/**
	 * Returns the first regdate stored for the rig in RIGMAPPEDMASTER, or "NA" when none is found.
	 */
	public String getdatefromMapped(String strRigNo) {
		
		Datearray = mydb.getarrayvaluefromVehical("regdate", strRigNo, "RIGMAPPEDMASTER");
		String sid =null;

		sid="NA";
		if (Datearray.size() > 0) {
			sid = Datearray.get(0);
			System.out.println("++++++++++"+sid);
			
		}
		
		return sid;
	}
	/**
	 * Unlike the other helpers, this one returns an empty string rather than "NA" when mst_riguser
	 * has no row, so callers must test for empty.
	 */
	public String getSIDfromUser(String strRigNo) {

		SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "mst_riguser");
		String sid = "";

		if (SIDarray.size() > 0) {
			sid = SIDarray.get(0);
		}

		return sid;
	}

	/**
	 * Left empty because the rig spinner gets its own anonymous listener in getRigsonSpinner.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	/**
	 * Each tab's intent carries the same extras except flag, which is "1", "2" or "3" to name the
	 * tab's position. The mobile number goes out under the lowercase key "mobile", and
	 * actionStatus comes from the field rather than from a parameter.
	 */
	public void setTabs(String strRigNo, String ID, String MobileNo, String formStatus) {

		Intent iunsent = new Intent().setClass(this, update_applicant_details.class);
		iunsent.putExtra("strRigNo", strRigNo);
		iunsent.putExtra("ID", ID);
		iunsent.putExtra("mobile", MobileNo);
		iunsent.putExtra("flag", "1");
		iunsent.putExtra("formStatus", formStatus);

		iunsent.putExtra("actionStatus", actionStatus);
		// The tag doubles as the indicator text, and onTabChanged compares against it.
		tabSpecAndroid = tabHost.newTabSpec("Applicant Details").setIndicator("Applicant Details")
				.setContent(iunsent);

		Intent isent = new Intent().setClass(this, updaterigdetails.class);
		isent.putExtra("strRigNo", strRigNo);
		isent.putExtra("ID", ID);
		isent.putExtra("mobile", MobileNo);
		isent.putExtra("flag", "2");
		isent.putExtra("formStatus", formStatus);
		isent.putExtra("actionStatus", actionStatus);
		tabSpecApple = tabHost.newTabSpec("Rig Details").setIndicator("Rig Details")
				.setContent(isent);


		Intent isentdocupload = new Intent().setClass(this, updateDocumentDetails.class);
		isentdocupload.putExtra("strRigNo", strRigNo);
		isentdocupload.putExtra("ID", ID);
		isentdocupload.putExtra("mobile", MobileNo);
		isentdocupload.putExtra("flag", "3");
		isentdocupload.putExtra("formStatus", formStatus);
		isentdocupload.putExtra("actionStatus", actionStatus);

		tabSpecAppledocupload = tabHost.newTabSpec("Document Upload").setIndicator("Document Upload")
				.setContent(isentdocupload);

		// The order of these adds fixes tab indices 0, 1 and 2, which setCurrentTab and getChildAt
		// depend on in onCreate.
		tabHost.addTab(tabSpecAndroid);
		tabHost.addTab(tabSpecApple);
		tabHost.addTab(tabSpecAppledocupload);
	}
	/**
	 * Removes both the header views and the content views, so the tabs have to be rebuilt with
	 * setTabs before they can be used again.
	 */
	public void clearAllTabs(){
        tabHost.getTabWidget().removeAllViews();
        getTabHost();
        tabHost.getTabContentView().removeAllViews();
	}
}
