/*
 * Lists a district's record files from a local database, shows one record's details in a dialog,
 * marks a record deleted, or uploads it to a server through Volley. The district spinner is filled
 * at creation. The Unsent and Sent buttons load that district's file names into the list and set
 * flag to 1 or 2. Tapping a row stores its name in selectedFromList, which the View, Delete and
 * Send actions all read. Send acts only once flag is 1 or 2, so one of the list buttons must be
 * pressed first; a successful upload marks the file sent and reloads whichever list flag names.
 */
package com.tallavan.nhpdss.NHPSWL;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.Adapter.CustomListAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ItemObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ViewManagerActivity extends AppCompatActivity implements View.OnClickListener {

	CheckBox chkAll;
	CustomListAdapter dataAdapter = null;
	/**
	 * Filled by the View action, each with one column's values for the selected file; only element
	 * 0 of each list is ever displayed.
	 */
	List<String> obwidarray, locationarray, wlevelarray, remarkarray, imagearray, bactimagearray, chemimagearray, obwarray;
	Spinner spDistrict;
	ArrayList<ItemObject> objectList;
	Button btnUnsent, btnSent, btnSend, btnDelete, btnback, btnZipShip, btnView;
	DBHelper db;
	Logic logic;
	ListView listView;
	/**
	 * Set once in onCreate; a later change in connectivity does not update it.
	 */
	Boolean isinternetpresent = false;
	String filename = "";
	String district = "";
    private boolean isLoading = false;
    private int currentPage = 0;
	/**
	 * Set by setimagename to the image and text file paths of the selected record's first image,
	 * just before those files are deleted.
	 */
	String filePath;
	String filepathtxt;


    List uidList = new ArrayList();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_manager);

		logic = new Logic();
		db = new DBHelper(this);

		// Locks the screen to portrait and hides the status bar for the whole activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		listView = (ListView) findViewById(R.id.listView1);


		spDistrict = (Spinner) findViewById(R.id.sp_district);
		btnUnsent = (Button) findViewById(R.id.btnUnsent);


		btnDelete = (Button) findViewById(R.id.btnDelete);
		btnSent = (Button) findViewById(R.id.btnSent);


		chkAll = (CheckBox) findViewById(R.id.btnCheckAll);


		btnSend = (Button) findViewById(R.id.btnSend);



		btnView = (Button) findViewById(R.id.btnView);




		btnDelete.setOnClickListener(this);

		btnback = (Button) findViewById(R.id.btnback);
		btnback.setOnClickListener(this);
		// When there is no network the alert only informs the user; its OK button just dismisses
		// it, and every button stays active.
		isinternetpresent = isNetworkAvailable();

		if (!isinternetpresent) {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
			dlgAlert.setIcon(R.drawable.alert);
			dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection and Restart Activity");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK", null);
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();

		}


		btnUnsent.setOnClickListener(this);

		btnSent.setOnClickListener(this);

		btnSend.setOnClickListener(this);

		btnView.setOnClickListener(this);

		// Forwards the box's new checked state to CheckAllListItem, so checking selects every row
		// and unchecking clears them.
		chkAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (chkAll.isChecked()) {
					CheckAllListItem(true);
				} else {
					CheckAllListItem(false);
				}
			}
		});

		// Registers the row-tap listener before any list is loaded, so the first tap on a loaded
		// list already sets the selection.
		AddClickEvent();

		// Fills the spinner at creation; if this leaves it empty, getSelectedItem returns null and
		// the Unsent and Sent buttons show the district alert.
		Fill_District();

	}

	/**
	 * Name of the row last tapped; the empty string means no selection. Each list reload resets
	 * it, so a name from an earlier list is never acted on.
	 */
	String selectedFromList = "";
	/**
	 * Created on the first upload and stopped in onDestroy; it stays null if nothing was uploaded.
	 */
	RequestQueue requestQueue;

	/**
	 * Each call replaces the list's item listener, so only one listener is ever active even though
	 * the list buttons call this again.
	 */
	public void AddClickEvent() {
		try {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


					selectedFromList = "";

					// The adapters set on this list are all ArrayAdapter<String>, so the row item
					// is a String file name.
					selectedFromList = (String) listView.getItemAtPosition(position);
					System.out.println("List item is : " + selectedFromList);


				}
			});
		} catch (Exception e) {
			System.out.println("Exception: " + e.getMessage());
		}

	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network, for example with no connection at all, yields false just as a
		// network that is not connected does.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Dispatches on the clicked view's id; each branch catches its own exceptions so a failure in
	 * one action does not crash the screen.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnDelete) {

			try {

				// With no row tapped, the user gets an alert instead of the delete confirmation.
				if (selectedFromList.trim() == "") {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Select File From List To Delete File.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();

				} else {

					// The positive button is labelled No and the negative button Yes, so the
					// delete runs from the negative listener.
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
					builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

					builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// Runs before the status update, so the image files and stored image
							// string are removed even when updateMapStatus returns false.
							setimagename();

							// The record is not removed; its map status becomes "D". The unsent
							// list for the current district is then reloaded, which also clears
							// the selection.
							if (db.updateMapStatus(selectedFromList, "D")) {
								String name = "Record is deleted";
								// Called before FillUnsentFile so the dialog's message still holds
								// the deleted file's name; the reload then empties
								// selectedFromList.
								recoredIsDeleted(name);
								FillUnsentFile();

							}

						}
					});

					builder.setMessage("Confirm to delete?");
					builder.setTitle("Alert");
					builder.create();
					builder.create().show();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}

		}

		else if (v.getId() == R.id.btnUnsent) {

			try {
				AddClickEvent();
				// Records that the unsent list is shown, so Send is enabled and a successful
				// upload reloads this list. It is set even when the district alert below appears.
				flag = 1;

				// When the spinner has no items, getSelectedItem returns null and the alert asks for a
				// district.
				if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty()) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Select District To View Files.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();

				} else {
					FillUnsentFile();
				}
			} catch (Exception e) {
			}

		}

		else if (v.getId() == R.id.btnSent) {

			try {
				AddClickEvent();
				// Records that the sent list is shown, for the same reasons as flag 1.
				flag = 2;
				if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty()) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Select District To View Files.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();

				} else {
					FillSentFile();
				}
			} catch (Exception e) {
			}

		}

		else if (v.getId() == R.id.btnback) {


			// Returns to SendManager and finishes this activity, so Back from there does not come
			// back here.
			Intent i = new Intent(getApplicationContext(), SendManager.class);
			startActivity(i);
			finish();
		}

		else if (v.getId() == R.id.btnView) {

			try {

				if (selectedFromList.trim() == "") {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Select File From List To View File.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();

				} else {

					try {

						System.out.println("Selected file Name : " + selectedFromList);

						final Dialog dialog1 = new Dialog(this);
						dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog1.setContentView(R.layout.activity_info_window);

						ImageView img1 = (ImageView) dialog1.findViewById(R.id.img1);
						ImageView imgbact = (ImageView) dialog1.findViewById(R.id.imgbact);
						ImageView imgchem = (ImageView) dialog1.findViewById(R.id.imgchem);
						TextView txtobwellid = (TextView) dialog1.findViewById(R.id.obwellid);
						TextView txtlocation = (TextView) dialog1.findViewById(R.id.location);

						TextView txtremark = (TextView) dialog1.findViewById(R.id.remark);
						TextView txtwaterlevel = (TextView) dialog1.findViewById(R.id.waterlevel);
						TextView txtbact = (TextView) dialog1.findViewById(R.id.txtbact);
						TextView txtchem = (TextView) dialog1.findViewById(R.id.txtchem);
						TextView txtswl = (TextView) dialog1.findViewById(R.id.txtswl);

						// Each call reads one column for the rows of table "swlmapped" that match
						// the selected file name.
						obwidarray = db.getarrayvaluefromMapping("OBWCODE", selectedFromList, "swlmapped");
						locationarray = db.getarrayvaluefromMapping("OBW_LOCA", selectedFromList, "swlmapped");
						wlevelarray = db.getarrayvaluefromMapping("waterlevel", selectedFromList, "swlmapped");
						remarkarray = db.getarrayvaluefromMapping("remark", selectedFromList, "swlmapped");
						imagearray = db.getarrayvaluefromMapping("swlimage", selectedFromList, "swlmapped");
						obwarray = db.getarrayvaluefromMapping("EXIST_OBW", selectedFromList, "swlmapped");


                        String imagename = null;

                        if (obwidarray.size() > 0) {
                            String strowid = obwidarray.get(0);
                            System.out.println("++++++++++" + strowid);
                            txtobwellid.setText(strowid.trim());
                        }
                        if (locationarray.size() > 0) {
                            String strlocation = locationarray.get(0);
                            System.out.println("++++++++++" + strlocation);
                            txtlocation.setText(strlocation.trim());
                        }
                        if (wlevelarray.size() > 0) {
                            String strwlevel = wlevelarray.get(0);
                            System.out.println("++++++++++" + strwlevel);
                            if (txtwaterlevel != null) {
                                txtwaterlevel.setText(strwlevel.trim());
                            }
                        }
                        if (remarkarray.size() > 0) {
                            String strremark = remarkarray.get(0);
                            System.out.println("++++++++++" + strremark);
                            txtremark.setText(strremark.trim());
                        }
                        if (imagearray.size() > 0) {
                            imagename = imagearray.get(0);
                            System.out.println("++++imagename++++++" + imagename);
                        }
                        if (obwarray.size() > 0) {
                            String existobw = obwarray.get(0);
                            System.out.println("++++existobw++++++" + existobw);

                        }


                        // The image and its label are shown only when a stored image name was
                        // found; the bitmap is decoded from a string the database keeps under that
                        // name with type "SWL", and any decode or lookup failure leaves the image
                        // view empty.
                        if(imagename != null) {
                            img1.setVisibility(View.VISIBLE);
                            txtswl.setVisibility(View.VISIBLE);
                            try {
                                img1.setImageBitmap(logic.StringToBitmap(db.getImageStringswl(imagename, "SWL")));

                            } catch (Exception e) {
                            }
                        }


						// The dialog is dismissed only through its OK button.
						Button btn_ok = (Button) dialog1.findViewById(R.id.btn_ok);
						btn_ok.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog1.dismiss();
							}
						});
						dialog1.show();

					} catch (Exception e) {
						System.out.println("Exception on view info : " + e.getMessage());
					}
				}
			} catch (Exception e) {
				System.out.println("Exception on view info2 : " + e.getMessage());
			}
		}

		else if (v.getId() == R.id.btnSend) {

			try {

				// While flag is 0, because no list has been loaded yet, pressing Send does nothing
				// and shows no message.
				if (flag == 1 || flag == 2) {

					// A missing district or no selected row shows an alert instead of starting the
					// upload.
					if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty() || selectedFromList == "") {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.alert);
						dlgAlert.setMessage("Select File From List To Send File.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", null);
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();

					} else {
						UploadMappingData();
					}

				}
			} catch (Exception e) {
				System.out.println("Exception on view info3 : " + e.getMessage());
			}
		}

	}

	/**
	 * Tries three district sources in turn, moving to the next only when the current list contains
	 * an empty string; the last list read is used whatever it holds. An exception leaves the
	 * spinner without an adapter.
	 */
	public void Fill_District() {
		try {

			List districtlist = db.getMisDistrict();

			if (districtlist.contains("")) {
				districtlist = db.getMisDistrictBACT();
			}
			if (districtlist.contains("")) {
				districtlist = db.getMisDistrictCHEM();
			}

			System.out.println("===districtlist===" + districtlist);
			// The same dialog_item layout is used for both the closed spinner and its drop-down
			// rows.
			ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
					R.layout.dialog_item, districtlist);
			districtadapter.setDropDownViewResource(R.layout.dialog_item);
			spDistrict.setAdapter(districtadapter);
		} catch (Exception e) {
		}
	}

	/**
	 * 0 means no list has been loaded yet, 1 the unsent list and 2 the sent list. Send checks it,
	 * and the post-upload refresh uses it to choose which list to reload.
	 */
	int flag = 0;

	/**
	 * Loads file names with status "0" for the selected district. The BACT and then the CHEM
	 * sources are queried only while the previous result is empty: if the first query returns none
	 * and BACT returns three names, those three are shown and CHEM is never read.
	 */
	public void FillUnsentFile() {
		btnView.setVisibility(View.VISIBLE);
		chkAll.setVisibility(View.GONE);
		// Clears the selection, because the row that was tapped may not exist in the new list.
		selectedFromList = "";
		try {
			List myStringArray = new ArrayList();
			// With no district selected, getSelectedItem returns null and toString throws; the
			// catch below only logs it, and the list is left as it was.
			List myStringArray1 = db.getUnsendFile(spDistrict.getSelectedItem().toString(), "0");

			if (myStringArray1.size() == 0) {
				myStringArray1 = db.getUnsendFileBACT(spDistrict.getSelectedItem().toString(), "0");
			}
			if (myStringArray1.size() == 0) {
				myStringArray1 = db.getUnsendFileCHEM(spDistrict.getSelectedItem().toString(), "0");
			}

			if (myStringArray1.size() > 0) {

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, myStringArray1);
				listView.setAdapter(adapter);

			} else {
				// Removes the rows of the previous list before the alert, so nothing stale can be
				// tapped.
				listView.setAdapter(null);
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewManagerActivity.this);
				dlgAlert.setIcon(R.drawable.alert);
				dlgAlert.setMessage("No Unsent File Available.");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", null);
				dlgAlert.setCancelable(false);
				dlgAlert.create().show();

			}
		} catch (Exception e) {
			System.out.println("FillUnsentFile: " + e.getMessage());
		}
	}

	/**
	 * Same flow as FillUnsentFile, but with status "1", so it lists the files already uploaded
	 * from the same three sources in the same order.
	 */
	public void FillSentFile() {
		btnView.setVisibility(View.VISIBLE);
		chkAll.setVisibility(View.GONE);
		selectedFromList = "";
		try {

			List myStringArray = new ArrayList();

			List myStringArray1 = db.getUnsendFile(spDistrict.getSelectedItem().toString(), "1");

			if (myStringArray1.size() == 0) {
				myStringArray1 = db.getUnsendFileBACT(spDistrict.getSelectedItem().toString(), "1");
			}
			if (myStringArray1.size() == 0) {
				myStringArray1 = db.getUnsendFileCHEM(spDistrict.getSelectedItem().toString(), "1");
			}

			if (myStringArray1.size() > 0) {

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, myStringArray1);
				listView.setAdapter(adapter);

			} else {
				listView.setAdapter(null);
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewManagerActivity.this);
				dlgAlert.setIcon(R.drawable.alert);
				dlgAlert.setMessage("No Unsent File Available.");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", null);
				dlgAlert.setCancelable(false);
				dlgAlert.create().show();

			}
		} catch (Exception e) {

			System.out.println("FillUnsentFile: " + e.getMessage());
		}
	}

	public void CheckAllListItem(boolean val) {

		// This screen lists plain file names, so no checkbox adapter is ever set and there is
		// nothing to check.
		if (dataAdapter == null) {
			return;
		}
		// Changes the adapter's own item list in place; notifyDataSetChanged then redraws the rows
		// with the new checked state.
		ArrayList<ItemObject> stateList = dataAdapter.objectList;

		for (int i = 0; i < stateList.size(); i++) {

			ItemObject item = stateList.get(i);
			item.setSelected(val);

		}

		dataAdapter.notifyDataSetChanged();
	}

	/**
	 * Posts the selected file's data and images as form fields. The response body is read as an
	 * integer: 1, 11 or 111 mark success, 0 shows a failure alert, any other integer shows
	 * nothing, and text that is not a number falls to the catch and shows the failure alert.
	 */
	private void UploadMappingData() {

		// Showing a progress dialog while the data is uploaded
		final ProgressDialog loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.urlUploadMapping,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {

						// Dismissed first so that every path below, including the parse failure,
						// leaves no progress dialog on screen.
						loading.dismiss();
						System.out.println("Response----- : " + s);

						try {

							// The body is trimmed before parsing, so a reply such as "11" followed
							// by a newline still counts as success.
							if (Integer.parseInt(s.trim()) == 111 || Integer.parseInt(s.trim()) == 1 || Integer.parseInt(s.trim()) == 11) {

								// Status "1" is written to all three status tables for the file
								// name, whichever source the name came from.
								db.updateFileStatus(selectedFromList, "1");

								db.updateFileStatuschem(selectedFromList, "1");
								db.updateFileStatusbact(selectedFromList, "1");

								AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
										ViewManagerActivity.this);
								dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("File Uploaded Successfully.");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(android.content.DialogInterface dialog, int id) {

										// Reloading the shown list moves an uploaded file from the
										// unsent list; it also clears the selection, so a second
										// send needs a new tap.
										if (flag == 1) {
											FillUnsentFile();
										}

										if(flag == 2){
											FillSentFile();
										}

										dialog.cancel();

									}
								});
								dlgAlert.setCancelable(false);
								dlgAlert.create().show();

							}

							else if (Integer.parseInt(s.trim()) == 0) {
								AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
										ViewManagerActivity.this);
								dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("File Not Uploaded Try Again.");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", null);
								dlgAlert.setCancelable(false);
								dlgAlert.create().show();

							}
						} catch (Exception e) {
							AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
									ViewManagerActivity.this);
							dlgAlert.setIcon(R.drawable.alert);
							dlgAlert.setMessage("File Not Uploaded Try Again.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", null);
							dlgAlert.setCancelable(false);
							dlgAlert.create().show();

						}

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// On a network error, including after the one retry, the dialog is
						// dismissed and the error is only logged; the user gets no alert.
						loading.dismiss();
						System.out.println(volleyError);

					}
				}) {

			// Volley calls this while building the request body on its network thread, so the
			// database reads run off the main thread and use selectedFromList as it is at that
			// moment, not when the request was queued.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Creating parameters
				Map<String, String> params = new Hashtable<String, String>();

				// Adding parameters to request
				params.put("filename", selectedFromList);

				// Get the JSON string
				try {
					String jsonString = db.getFileData(selectedFromList);
					params.put("filedata", jsonString);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Send SWL image
				String swlImageName = db.geSWLimageName(selectedFromList);
				String imagedataswl = db.getImageStringswl(swlImageName, "SWL");
				params.put("imagedataswl", imagedataswl);
				Log.d("PARAMS", "imagedataswl: " + imagedataswl);


				// Send Bact image
				String bactImageName = db.geBactimageName(selectedFromList);
				String imagedata = db.getImageString(bactImageName, "Bact");
				params.put("imagedata", imagedata);

				// Send Chem image
				String chemImageName = db.geChemimageName(selectedFromList);
				String imagedata2 = db.getImage2String(chemImageName, "Chem");
				params.put("imagedata2", imagedata2);
				Log.d("PARAMS", "imagedata2 (Chem): " + imagedata2);

				Log.d("PARAMS", "Final Params: " + params.toString());
				return params;
			}
		};

		// Adding the request to the queue
		stringRequest.setRetryPolicy(
				new DefaultRetryPolicy(5000, 1, (float) 1.0));
		// The first attempt waits 5000 ms. With one retry and a backoff of 1.0, Volley doubles the
		// timeout, so the retry waits 10000 ms. All uploads share one request queue, created on
		// first use.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ViewManagerActivity.this);
		}
		requestQueue.add(stringRequest);
	}

	@Override
	protected void onDestroy() {
		// Stops the queue so no queued request is dispatched after the activity is destroyed; the
		// null check covers screens where no upload was made.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * As in the delete dialog, the labels are swapped: YES is the negative button, returns to
	 * SendManager and finishes this activity, while NO just closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();

			}
		});

		builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Intent i = new Intent(getApplicationContext(), SendManager.class);
				startActivity(i);
				finish();
			}
		});

		builder.setMessage("Do you want to return BACK ?");
		builder.setTitle("Confirm");
		builder.setIcon(R.drawable.alert);
		builder.create();
		builder.create().show();
	}

	/**
	 * Looks up the selected record's first image name; null or "NA" means there is no image.
	 * Otherwise, for a name such as abc, it deletes abc.jpg and abc.txt in Config.assetFolder and
	 * then the stored image string. File.delete's result is ignored, so a missing file does not
	 * stop the later steps.
	 */
	public void setimagename() {

		File assetFolder = Config.assetFolder;
		String imagename2 = db.getimage1Name(selectedFromList);
		System.out.println("firstimage====" + imagename2);
		if (imagename2 != null && !"NA".equals(imagename2)) {
			filePath = assetFolder.getAbsolutePath() + "/" + imagename2 + ".jpg";
			filepathtxt = assetFolder.getAbsolutePath() + "/" + imagename2 + ".txt";
			System.out.println("IMAGENAME2 IS " + filePath);
			File f2 = new File(filePath);
			f2.delete();
			File f4 = new File(filepathtxt);
			f4.delete();
			db.deleteimage1string(imagename2);
		}

	}

	/**
	 * Shows the given title and the selected file name; the message text is taken when setMessage
	 * runs, so a later clear of selectedFromList does not change it.
	 */
	private void recoredIsDeleted(String name) {

		android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(name);

		alertDialogBuilder.setMessage("NAME : " + selectedFromList);

		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});

		android.app.AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

    /**
     * Builds one page of 20 labels numbered from 1. Page 0 gives "Item 1" to "Item 20"; page 2
     * gives start 40 and end 60, so "Item 41" to "Item 60".
     */
    private List<String> getDataForPage(int page) {
        List<String> items = new ArrayList<>();
        int pageSize = 20;
        int start = page * pageSize;
        int end = start + pageSize;

        // Demo ke liye static data
        for (int i = start; i < end; i++) {
            items.add("Item " + (i + 1));
        }
        return items;
    }

    private void loadMoreData(int page) {
        // Posted to the list's message queue so the adapter is replaced on the UI thread.
        listView.post(() -> {
            List<String> newItems = getDataForPage(page);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, newItems);
            // Replaces the adapter instead of appending, so only the requested page is shown;
            // isLoading is cleared afterwards so another page can be requested.
            listView.setAdapter(adapter);
            isLoading = false;
        });
    }
}
