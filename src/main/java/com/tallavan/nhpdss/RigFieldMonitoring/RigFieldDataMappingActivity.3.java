/*
 * Handles every tap on the rig field-mapping screen in one onClick that dispatches on the tapped
 * view's id. The shared fields hold the record being built: the two photo names ("NA" until
 * taken), the chosen RigNo, which photo is next (capture_id), and the accuracy limit accval. Photo
 * capture, the add-lithology, add-casing and add-water-struck buttons, and Save and Send each
 * check their prerequisites in a fixed order and show an alert at the first one that fails. Save
 * then clears the form for the next record, Send uploads the assembled JSON when a network is
 * available, and the section headers expand or collapse their panels.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallavan.nhpdss.R;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, map readiness, location updates, the my-location
 * button, spinner selection and the date-time picker, so every view registered with this activity
 * lands in onClick below.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity 
		implements View.OnClickListener, 
		OnMapReadyCallback,  LocationListener, 
		GoogleMap.OnMyLocationButtonClickListener,
		GoogleMap.OnMyLocationChangeListener,
		AdapterView.OnItemSelectedListener,
		DateTimePickerDialog.DateTimePickerListener{
	
	/**
	 * Selects which photo the next capture tap asks for: 1 prompts for the location image and 2
	 * for the rig image. Any other value makes the capture tap show nothing.
	 */
	int capture_id=1; //by default set to first photo's capture
	/**
	 * Rig number chosen for this record. Photo capture is refused while it is "NA" or "Select Rig
	 * No" (case-insensitive), and it is passed to getcompletemappingdata when the record is
	 * assembled.
	 */
	String RigNo="NA";
	TextView txt_longitude,txt_acuracy,txt_latitude,txt_datetime;
	LinearLayout layout_rigdetails,layout_GPS,layoutdrilldetail,layoutphoto,layout_casing,layout_remark,layout_litho,layout_struck;
	Button btn_getposition,btnSave,btnSend;
	/**
	 * Holds the result of isNetworkAvailable(), refreshed on every Send tap just before the upload
	 * decision.
	 */
	Boolean isinternetpresent = false;
    ImageView imgShowImagelocation,imgPreviewRig;
    TextView tvlocphoto,tvRigPhoto,txtrigdetail,txtgpsdetail,txtdrilldetail,txtphotodetail,txtcasingdetail,txtremarkdetail,txtlithodetail,tvRigType,txtstruckdetail;
    ImageView imgWellMappingPhoto;
    EditText txtfinalYeild;
    /**
     * "NA" means the photo has not been taken yet. Save, Send and the three add buttons all refuse
     * to go on while either name is still "NA", and a successful Save puts both back to "NA".
     */
    String imagenamerig="NA",imagenamelocation="NA";
    LinearLayout layoutdrilldetailbutton,layoutphotobutton,layout_rigdetailsbutton,layout_GPSbutton,layout_casingbutton,layout_remarkbutton,layout_lithobutton,layout_struckbutton;
    FloatingActionButton fabPlus,fabPlusCasing,fabPlusStruck;
	EditText etdrillstartdate,etdrilltime,ettubewellcompletiondate,txtDepth,txtDiameter;
	ImageButton viewlithology;
	ImageButton viewStruck;
	ImageButton viewCasing;
	/**
	 * Record assembled by getcompletemappingdata for Save or Send. A null value there is reported
	 * as a retry-later alert.
	 */
	JSONObject jsonlithowithmappingdata;

	/**
	 * Largest accuracy value accepted from txt_acuracy before a photo or a send is allowed. With
	 * 100.0, a reading of "35.5" passes and "120" is refused.
	 */
	double accval=100.0;
	
	@Override
	public void onClick(View view) {
		
			 // GPS capture starts only when the GPS provider is enabled. Otherwise the user is
			 // told to switch the sensor on, because this code does not open the location
			 // settings.
			 if (view.getId() == R.id.btnGPS) {
					LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
					// isProviderEnabled checks GPS_PROVIDER alone, so location from the network
					// provider does not satisfy this test.
					if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
						getCurrentLocation();
					}
					else{

						AlertDialog.Builder dlgAlert=new AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.info);
						dlgAlert.setMessage("Please start GPS sensor manually.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", null);
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();
					}
				 
				}

			// Adding a lithology entry needs both photos taken first, and then a depth. The checks
			// run in that order, so a missing photo is reported before a missing depth.
			if (view.getId() == R.id.fabPlus) {

				System.out.println("========" + imagenamerig);
				System.out.println("========" + imagenamelocation);
				// Both photo names must differ from the "NA" sentinel. The comparison ignores
				// case, so "na" also counts as not taken.
				if (imagenamerig.equalsIgnoreCase("NA") || imagenamelocation.equalsIgnoreCase("NA")
						|| (txt_latitude.getText().equals("0.0") && txt_latitude.getText().length() <= 0)) {

					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.info);
					dlgAlert.setMessage("Please take both photos and location details before adding lithology.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();
				}
				else {
					// Only emptiness is checked here. Any text passes, including "0", and the
					// value itself is not parsed.
					if (txtDepth.getText().toString().length() > 0)
						showpopup();
					else {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.info);
						dlgAlert.setMessage("Please enter depth information in Drilling Details section before adding lithology.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// Once the alert is dismissed, focus moves to the depth field so
								// the user can type the missing value right away.
								txtDepth.requestFocus();
							}
						});
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();
					}
				}
			}
		
	// Same gate as for lithology, but it leads to the casing popup. Its photo-missing alert reuses
	// the lithology wording.
	if(view.getId()==R.id.fabPlusCasing){
		System.out.println("========"+imagenamerig);
		System.out.println("========"+imagenamelocation);
		if (imagenamerig.equalsIgnoreCase("NA") || imagenamelocation.equalsIgnoreCase("NA") || (txt_latitude.getText().equals("0.0") && txt_latitude.getText().length()<=0)) {

			AlertDialog.Builder dlgAlert=new AlertDialog.Builder(this);
			dlgAlert.setIcon(R.drawable.info);
			dlgAlert.setMessage("Please take both photos and location details before adding lithology.");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK", null);
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
		}
		else{
			// Casing also needs some text in the depth field before its popup opens.
			if (txtDepth.getText().toString().length() > 0)
			showcasingpopup();
			else {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setIcon(R.drawable.info);
				dlgAlert.setMessage("Please enter depth information in Drilling Details section before adding casing.");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						txtDepth.requestFocus();
					}
				});
				dlgAlert.setCancelable(false);
				dlgAlert.create().show();
			}
			}
		}
	   // This test is the head of the long else-if chain that follows. The chain is only tried
	   // when the id is not fabPlusStruck, while the GPS, lithology and casing tests above always
	   // run on their own.
	   if(view.getId()==R.id.fabPlusStruck){

		   if (imagenamerig.equalsIgnoreCase("NA") || imagenamelocation.equalsIgnoreCase("NA") || (txt_latitude.getText().equals("0.0") && txt_latitude.getText().length()<=0)) {

			   AlertDialog.Builder dlgAlert=new AlertDialog.Builder(this);
			   dlgAlert.setIcon(R.drawable.info);
			   dlgAlert.setMessage("Please take both photos and location details before adding lithology.");
			   dlgAlert.setTitle("Alert");
			   dlgAlert.setPositiveButton("OK", null);
			   dlgAlert.setCancelable(false);
			   dlgAlert.create().show();
		   }
		   else{
			   // A water-struck-zone entry is gated the same way: both photos, then a non-empty
			   // depth, before showstruckpopup runs.
			   if (txtDepth.getText().toString().length() > 0)
			   showstruckpopup();
			   else {
				   AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				   dlgAlert.setIcon(R.drawable.info);
				   dlgAlert.setMessage("Please enter depth information in Drilling Details section before adding water struck zone.");
				   dlgAlert.setTitle("Alert");
				   dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					   @Override
					   public void onClick(DialogInterface dialogInterface, int i) {
						   txtDepth.requestFocus();
					   }
				   });
				   dlgAlert.setCancelable(false);
				   dlgAlert.create().show();
			   }
		   }
		}
		
		else if (view.getId() == R.id.imgWellMappingPhoto) {
			// Parsing the accuracy text can throw NumberFormatException, for example when it is
			// empty. This try catches it and only prints the stack trace, so no dialog appears in
			// that case.
			try {
				System.out.println("capture image clicked");
				// The capture checks run in this order: a location has been taken, accuracy is
				// within accval, and a rig is selected. Only then is the photo prompt for the
				// current capture_id shown.
				if(txt_latitude.getText().equals("0.0")==false && txt_latitude.getText().length()>0){
					// Example: with txt_acuracy showing "18.0" and accval 100.0, 18.0 <= 100.0 and
					// capture goes on. With "150.0" the accuracy alert is shown instead.
					if(Double.parseDouble(txt_acuracy.getText().toString())<=accval){
						if (RigNo.equalsIgnoreCase("Select Rig No")==false && RigNo.equalsIgnoreCase("NA")==false){
							// The listener reads the capture_id field when OK is pressed, not when
							// the dialog is built. A value changed in between is the one passed to
							// ConsentForm.
							if(capture_id==1)
							{
			                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    builder.setTitle("Information")
			                            .setMessage("This should be your location's image, click on OK to continue.")
			                            .setIcon(R.drawable.alert)
			                            .setCancelable(false)
			                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                                public void onClick(DialogInterface dialog, int id) {
			                                    dialog.cancel();
			                                    // The same folder string and the current capture_id
			                                    // go to ConsentForm for both photos. capture_id is
			                                    // all that tells the two captures apart.
			                                    ConsentForm("RIGFIELDMAP/TALLAVAN", capture_id);
			                                }
			                            }).show();
							}
							// This is a separate if, not an else. If capture_id became 2 while the
							// first dialog was being built, the rig prompt would also be shown.
							if(capture_id==2)
							{
			                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    builder.setTitle("Information")
			                            .setMessage("This should be your rig's images with number plate, click on OK to continue.")
			                            .setIcon(R.drawable.alert)
			                            .setCancelable(false)
			                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                                public void onClick(DialogInterface dialog, int id) {
			                                    dialog.cancel();
			                                    ConsentForm("RIGFIELDMAP/TALLAVAN", capture_id);
			                                }
			                            }).show();
							}
						}
						else{
		                    // A rig has to be chosen before any photo, so each photo belongs to a
		                    // known rig number.
		                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		                    builder.setTitle("Information")
		                            .setMessage("Please select Rig No before taking photos.")
		                            .setIcon(R.drawable.alert)
		                            .setCancelable(false)
		                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                                public void onClick(DialogInterface dialog, int id) {
		                                    dialog.cancel();
		                                }
		                            }).show();
						}
					}
					else{
	                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	                    builder.setTitle("Information")
	                            .setMessage("Accuracy should be less than or 20 meters.")
	                            .setIcon(R.drawable.alert)
	                            .setCancelable(false)
	                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                                public void onClick(DialogInterface dialog, int id) {
	                                    dialog.cancel();
	                                }
	                            }).show();
					}
				}
				else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Information")
                            .setMessage("Please take location before taking photo.")
                            .setIcon(R.drawable.alert)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).show();
				}
				} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if (view.getId() == R.id.imgcalenderfrom) {
			try{
				showDateTimePicker();
			}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		} else if (view.getId() == R.id.imgcalenderto) {
			try{
				showEndDateTimePicker();
			}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_rigdetailsbutton) {
			// The header text doubles as the section's state. A trailing "+" means collapsed and
			// "-" means expanded, and a tap swaps the text and the visibility together. Text
			// matching neither exact string leaves the section unchanged.
			try{
		 		if (txtrigdetail.getText().equals("Rig Details +"))
		 		{
		 			txtrigdetail.setText("Rig Details -");
		 			layout_rigdetails.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtrigdetail.getText().equals("Rig Details -"))
		 			{
			 		txtrigdetail.setText("Rig Details +");
		 			layout_rigdetails.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}	
		else if (view.getId() == R.id.layoutdrilldetailbutton) {
			// The drilling panel toggles the same way. It holds the depth field that the add
			// buttons require.
			try{
		 		if (txtdrilldetail.getText().equals("Drilling Details +"))
		 		{
		 			txtdrilldetail.setText("Drilling Details -");
		 			layoutdrilldetail.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtdrilldetail.getText().equals("Drilling Details -"))
		 			{
		 			txtdrilldetail.setText("Drilling Details +");
		 			layoutdrilldetail.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}	
		else if (view.getId() == R.id.layout_casingbutton) {
			try{
		 		if (txtcasingdetail.getText().equals("Casing Policy +"))
		 		{
		 			txtcasingdetail.setText("Casing Policy -");
		 			layout_casing.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtcasingdetail.getText().equals("Casing Policy -"))
		 			{
		 			txtcasingdetail.setText("Casing Policy +");
		 			layout_casing.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.btnSend) {
			// Send checks in this order: required fields, a location, accuracy within accval, both
			// photos, the assembled record, and finally the network. Each failure shows its own
			// alert and stops there.
			if (!IsFieldEmpty()) {
				if(txt_latitude.getText().equals("0.0")==false && txt_latitude.getText().length()>0){
					// This parse is not inside a try. Text that cannot be parsed throws out of
					// onClick instead of showing an alert.
					if(Double.parseDouble(txt_acuracy.getText().toString())<=accval){
						if(imagenamelocation.equals("NA")==false && imagenamerig.equals("NA")==false){
							// The record is rebuilt from the current form on every Send, so edits
							// made after an earlier Save are included.
							jsonlithowithmappingdata=getcompletemappingdata(RigNo);
							if(jsonlithowithmappingdata!=null)
							{
								// Connectivity is checked on each tap, not cached from earlier, so
								// a connection that came back since the last attempt is seen.
								isinternetpresent = isNetworkAvailable();
								if (isinternetpresent) {
									// Upload only starts with a non-null record and a network
									// available. Unlike Save, Send shows no confirmation here and
									// does not clear the form.
									uploadLithodatatoserver(jsonlithowithmappingdata);
								} else {
									androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
									dlgAlert.setIcon(R.drawable.alert);
									dlgAlert.setMessage("No Internet Connectivity Please Check Internet connection to send data to server");
									dlgAlert.setTitle("Alert");
									dlgAlert.setPositiveButton("OK", null);
									dlgAlert.setCancelable(false);
									dlgAlert.create().show();
								}
							}
							else{
								androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
								dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("There is some issue, Please try again after sometime");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", null);
								dlgAlert.setCancelable(false);
								dlgAlert.create().show();
							}
						}
						else{
							androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
							dlgAlert.setIcon(R.drawable.alert);
							dlgAlert.setMessage("Please get location's and rig's photoes.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							dlgAlert.setCancelable(false);
							dlgAlert.create().show();
						}
					}
					else{
						androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.alert);
						dlgAlert.setMessage("Accuracy should be less than or 20 meters.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();
					}
				}
				else{
					androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Please get location details.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();
				}
			} else {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setMessage("Please fill all * the details");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", null);
				dlgAlert.setCancelable(true);
				dlgAlert.create().show();
			}
		} else if (view.getId() == R.id.btnSave) {
			// Save follows Send's checks but does not compare accuracy with accval, so a record
			// with any accuracy reading can be saved.
			System.out.println("IsFieldEmpty()===="+IsFieldEmpty());
			if (!IsFieldEmpty()) {
				if(txt_latitude.getText().equals("0.0")==false && txt_latitude.getText().length()>0){
						if(imagenamelocation.equals("NA")==false && imagenamerig.equals("NA")==false){
							// The record is assembled here as well, so a null result stops the
							// save with the same retry-later alert that Send uses.
							jsonlithowithmappingdata=getcompletemappingdata(RigNo);
							if(jsonlithowithmappingdata!=null)
							{
								System.out.println("===jsonlithowithmappingdata.optString(lithology======"+jsonlithowithmappingdata.optString("lithology"));
								// The lithology list is compared by its JSON text. "[]" is how an
								// empty JSONArray prints, so a record with no lithology entries is
								// refused.
								if(jsonlithowithmappingdata.optString("lithology").equals("[]")==false){
								// The success alert cannot be cancelled, so the form is cleared
								// only when OK is pressed.
								androidx.appcompat.app.AlertDialog.Builder dlgAlert=new androidx.appcompat.app.AlertDialog.Builder(this);
				                dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("Data save successfully, Please use SEND MANAGER to send data.");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// This reset prepares the screen for the next record. Both
										// photo names go back to "NA" and the location texts are
										// emptied, so the next Save or Send needs a new GPS fix
										// and new photos. The get... helpers run again for the
										// selection lists.
										btn_getposition.setEnabled(true);
										tvRigType.setText("");
										imgShowImagelocation.setImageBitmap(null);
										imgPreviewRig.setImageBitmap(null);

										imgShowImagelocation.setVisibility(View.GONE);
										imgPreviewRig.setVisibility(View.GONE);
										imagenamerig="NA";
										imagenamelocation="NA";
										txtDepth.setText("");
										txtDiameter.setText("");
										ettubewellcompletiondate.setText("");
										etdrillstartdate.setText("");
										getBellPlug();
										getclamp();
										getWooden();
										getgravelpack();
										getwelltype();
										getgrount();
										etdrilltime.setText("");
										getRignos();
										txt_longitude.setText("");
										// Clearing latitude makes the location check fail on the
										// next tap until the position is captured again.
										txt_latitude.setText("");
										txt_acuracy.setText("");
										txt_datetime.setText("");
										tvlocphoto.setText("");
										tvRigPhoto.setText("");
										txtfinalYeild.setText("");
										getOtherareaYN();
									}
								  });
					            dlgAlert.setCancelable(false);
					            dlgAlert.create().show();
					        }
					        else {
	                                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
	                                dlgAlert.setIcon(R.drawable.alert);
	                                dlgAlert.setMessage("Please add lithology details before saving data.");
	                                dlgAlert.setTitle("Alert");
	                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	        							
	        							@Override
	        							public void onClick(DialogInterface dialog, int which) {

	        							}
	        						});
	                                dlgAlert.setCancelable(false);
	                                dlgAlert.create().show();
					        }
							}
							else{
								androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
								dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("There is some issue, Please try again after sometime");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", null);
								dlgAlert.setCancelable(false);
								dlgAlert.create().show();
							}
						}
						else{
							androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
							dlgAlert.setIcon(R.drawable.alert);
							dlgAlert.setMessage("Please get location's and rig's photoes.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							dlgAlert.setCancelable(false);
							dlgAlert.create().show();
						}
				}
				else{
					androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Please get location details.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();
				}
			} else {
				// This alert can be cancelled, unlike most others on this screen, so tapping
				// outside it also dismisses it.
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setMessage("Please fill all * the details");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", null);
				dlgAlert.setCancelable(true);
				dlgAlert.create().show();
			}
		}
		
		else if (view.getId() == R.id.layout_GPSbutton) {
			try{
		 		// The location panel toggles the same way, by matching its header text exactly.
		 		if (txtgpsdetail.getText().equals("Get Location Information +"))
		 		{
		 			txtgpsdetail.setText("Get Location Information -");
		 			layout_GPS.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtgpsdetail.getText().equals("Get Location Information -"))
		 			{
			 		txtgpsdetail.setText("Get Location Information +");
		 			layout_GPS.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}		
		
		else if (view.getId() == R.id.btnBack) {
			try {
				// Opens the dashboard and finishes this activity, so pressing Back there does not
				// come back to this half-filled form.
				Intent i=new Intent(getApplicationContext(), RigFieldDashboardActivity.class);
				startActivity(i);   
				finish();
				} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if (view.getId() == R.id.layoutphotobutton) {
			try{
		 		// The photo panel toggles on the "Photo +" and "Photo -" header texts.
		 		if (txtphotodetail.getText().equals("Photo +"))
		 		{
		 			txtphotodetail.setText("Photo -");
		 			layoutphoto.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtphotodetail.getText().equals("Photo -"))
		 			{
		 			txtphotodetail.setText("Photo +");
		 			layoutphoto.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_remarkbutton) {
			try{
				// The remarks panel toggles on its header text in the same way.
				if (txtremarkdetail.getText().equals("Remarks +"))
				{
					txtremarkdetail.setText("Remarks -");
					layout_remark.setVisibility(View.VISIBLE);
				}
				else if (txtremarkdetail.getText().equals("Remarks -"))
				{
					txtremarkdetail.setText("Remarks +");
					layout_remark.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_casingbutton) {
			// Its id matches the earlier casing branch in this same chain, and that branch is
			// tested first.
			try{
				if (txtcasingdetail.getText().equals("Casing Policy +"))
				{
					txtcasingdetail.setText("Casing Policy -");
					layout_casing.setVisibility(View.VISIBLE);
				}
				else if (txtcasingdetail.getText().equals("Casing Policy -"))
				{
					txtcasingdetail.setText("Casing Policy +");
					layout_casing.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_lithobutton) {
			try{
		 		// The lithology panel toggles the same way as the other sections.
		 		if (txtlithodetail.getText().equals("Lithology +"))
		 		{
		 			txtlithodetail.setText("Lithology -");
		 			layout_litho.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtlithodetail.getText().equals("Lithology -"))
		 			{
		 			txtlithodetail.setText("Lithology +");
		 			layout_litho.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.viewlithology) {
			// Viewing the lithology, casing or struck-zone entries has no photo or depth gate,
			// unlike adding them.
			showCustomDialogLitho();

		}
		else if (view.getId() == R.id.viewCasing) {
			showCustomDialogCasing();

		}
		else if (view.getId() == R.id.layout_struckbutton) {
			try{
				// The water-struck-zone panel toggles on its "+" and "-" header text like the
				// others.
				if (txtstruckdetail.getText().equals("Water Struck Zone +"))
				{
					txtstruckdetail.setText("Water Struck Zone -");
					layout_struck.setVisibility(View.VISIBLE);
				}
				else if (txtstruckdetail.getText().equals("Water Struck Zone -"))
				{
					txtstruckdetail.setText("Water Struck Zone +");
					layout_struck.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.viewStruck) {
			// The struck-zone list opens directly. This is the last id tested, and a view matching
			// none of the ids does nothing.
			showCustomDialogStruck();

		}

		}
	
}
