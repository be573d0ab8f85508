/*
 * Binds the views of the activity_govtrigfielddatacollection layout to typed final fields so an
 * activity can reach them without doing its own lookups. Callers either use inflate, which
 * inflates the layout, optionally adds it to a parent and hands the root to bind, or call bind
 * directly on a root they already have. bind looks up all 38 child views by id in a fixed order
 * and passes them to the private constructor, so an instance exists only when every view was
 * found. Nothing here sets text, adapters or listeners; the binding only holds references.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityGovtrigfielddatacollectionBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails with a ClassCastException, and only after all the lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Layout_IMAGE. Each field name is the view id with underscores removed and the
   * following letter upper-cased: layout_GPS gives layoutGPS and txt_accuracy gives txtAccuracy.
   * Search the layout by the id form, not the field name.
   */
  @NonNull
  public final LinearLayout LayoutIMAGE;

  @NonNull
  public final LinearLayout LinearLaut1;

  /**
   * The four buttons are only found and stored. No click listener is attached here, so each does
   * nothing until the activity sets one.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnGPS;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSend;

  /**
   * Stored exactly as found. Text typed into it stays in the view and is read only by code outside
   * this class.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * No image is loaded into these views here; they show whatever the layout gives them until the
   * caller sets one.
   */
  @NonNull
  public final ImageView imgShowImageRig;

  @NonNull
  public final ImageView imgShowImagelocation;

  @NonNull
  public final ImageView imgWellMappingPhoto;

  /**
   * These linear layouts are held only as container references. Showing, hiding or filling them is
   * left to the caller.
   */
  @NonNull
  public final LinearLayout layoutGPS;

  @NonNull
  public final LinearLayout layoutGPSbutton;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutRemarkbutton;

  @NonNull
  public final LinearLayout layoutRigdetails;

  @NonNull
  public final LinearLayout layoutRigdetailsbutton;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutphoto;

  @NonNull
  public final LinearLayout layoutphotobutton;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final LinearLayout lytNMobileNo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This class sets no adapter or selection on either spinner. Any entries they show come from the
   * layout or from the caller.
   */
  @NonNull
  public final Spinner spnRigNo;

  @NonNull
  public final Spinner spnVillage;

  /**
   * Like the other text views, it keeps the layout's text until the caller writes to it. The
   * binding never reads or changes text.
   */
  @NonNull
  public final TextView tvLocationMsg;

  @NonNull
  public final TextView tvRigPhoto;

  @NonNull
  public final TextView tvRigType;

  @NonNull
  public final TextView tvlocphoto;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtTaluka;

  @NonNull
  public final TextView txtgpsdetail;

  @NonNull
  public final TextView txtphotodetail;

  @NonNull
  public final TextView txtremarkdetail;

  @NonNull
  public final TextView txtrigdetail;

  private ActivityGovtrigfielddatacollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutIMAGE, @NonNull LinearLayout LinearLaut1, @NonNull Button btnBack,
      @NonNull Button btnGPS, @NonNull Button btnSave, @NonNull Button btnSend,
      @NonNull EditText etRemark, @NonNull ImageView imgShowImageRig,
      @NonNull ImageView imgShowImagelocation, @NonNull ImageView imgWellMappingPhoto,
      @NonNull LinearLayout layoutGPS, @NonNull LinearLayout layoutGPSbutton,
      @NonNull LinearLayout layoutRemark, @NonNull LinearLayout layoutRemarkbutton,
      @NonNull LinearLayout layoutRigdetails, @NonNull LinearLayout layoutRigdetailsbutton,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutphoto,
      @NonNull LinearLayout layoutphotobutton, @NonNull LinearLayout loginTitle,
      @NonNull LinearLayout lytNMobileNo, @NonNull ScrollView scrollView,
      @NonNull Spinner spnRigNo, @NonNull Spinner spnVillage, @NonNull TextView tvLocationMsg,
      @NonNull TextView tvRigPhoto, @NonNull TextView tvRigType, @NonNull TextView tvlocphoto,
      @NonNull TextView txtAccuracy, @NonNull TextView txtDatetime, @NonNull TextView txtDistrict,
      @NonNull TextView txtLatitude, @NonNull TextView txtLongitude, @NonNull TextView txtTaluka,
      @NonNull TextView txtgpsdetail, @NonNull TextView txtphotodetail,
      @NonNull TextView txtremarkdetail, @NonNull TextView txtrigdetail) {
    this.rootView = rootView;
    this.LayoutIMAGE = LayoutIMAGE;
    this.LinearLaut1 = LinearLaut1;
    this.btnBack = btnBack;
    this.btnGPS = btnGPS;
    this.btnSave = btnSave;
    this.btnSend = btnSend;
    this.etRemark = etRemark;
    this.imgShowImageRig = imgShowImageRig;
    this.imgShowImagelocation = imgShowImagelocation;
    this.imgWellMappingPhoto = imgWellMappingPhoto;
    this.layoutGPS = layoutGPS;
    this.layoutGPSbutton = layoutGPSbutton;
    this.layoutRemark = layoutRemark;
    this.layoutRemarkbutton = layoutRemarkbutton;
    this.layoutRigdetails = layoutRigdetails;
    this.layoutRigdetailsbutton = layoutRigdetailsbutton;
    this.layoutToolbar = layoutToolbar;
    this.layoutphoto = layoutphoto;
    this.layoutphotobutton = layoutphotobutton;
    this.loginTitle = loginTitle;
    this.lytNMobileNo = lytNMobileNo;
    this.scrollView = scrollView;
    this.spnRigNo = spnRigNo;
    this.spnVillage = spnVillage;
    this.tvLocationMsg = tvLocationMsg;
    this.tvRigPhoto = tvRigPhoto;
    this.tvRigType = tvRigType;
    this.tvlocphoto = tvlocphoto;
    this.txtAccuracy = txtAccuracy;
    this.txtDatetime = txtDatetime;
    this.txtDistrict = txtDistrict;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.txtTaluka = txtTaluka;
    this.txtgpsdetail = txtgpsdetail;
    this.txtphotodetail = txtphotodetail;
    this.txtremarkdetail = txtremarkdetail;
    this.txtrigdetail = txtrigdetail;
  }

  /**
   * Returns the same root on every call. It is typed as RelativeLayout rather than View, so
   * callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
   * LayoutParams for the root, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityGovtrigfielddatacollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds its views. The result's
   * getRoot is the inflated view whether or not it was attached.
   */
  @NonNull
  public static ActivityGovtrigfielddatacollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the returned view is the layout root
    // rather than parent. A given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_govtrigfielddatacollection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws while the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Finds every required view below rootView and returns a binding holding them, or throws if any
   * is absent. ViewBindings.findChildViewById searches the views inside rootView, not rootView
   * itself, so rootView must be this layout's root.
   */
  @NonNull
  public static ActivityGovtrigfielddatacollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code,
    // with id still set to the id that failed. The block cannot end any other way, because its
    // last statement returns.
    missingId: {
      // id is overwritten before each lookup, so it always names the latest attempt. For example,
      // if btnSave is absent, LayoutIMAGE through btnGPS are found, id holds R.id.btnSave at the
      // break, and the 33 later lookups never run.
      id = R.id.Layout_IMAGE;
      LinearLayout LayoutIMAGE = ViewBindings.findChildViewById(rootView, id);
      if (LayoutIMAGE == null) {
        break missingId;
      }

      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGPS;
      Button btnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnGPS == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.imgShowImageRig;
      ImageView imgShowImageRig = ViewBindings.findChildViewById(rootView, id);
      if (imgShowImageRig == null) {
        break missingId;
      }

      id = R.id.imgShowImagelocation;
      ImageView imgShowImagelocation = ViewBindings.findChildViewById(rootView, id);
      if (imgShowImagelocation == null) {
        break missingId;
      }

      id = R.id.imgWellMappingPhoto;
      ImageView imgWellMappingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgWellMappingPhoto == null) {
        break missingId;
      }

      id = R.id.layout_GPS;
      LinearLayout layoutGPS = ViewBindings.findChildViewById(rootView, id);
      if (layoutGPS == null) {
        break missingId;
      }

      id = R.id.layout_GPSbutton;
      LinearLayout layoutGPSbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutGPSbutton == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_remarkbutton;
      LinearLayout layoutRemarkbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkbutton == null) {
        break missingId;
      }

      id = R.id.layout_rigdetails;
      LinearLayout layoutRigdetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutRigdetails == null) {
        break missingId;
      }

      id = R.id.layout_rigdetailsbutton;
      LinearLayout layoutRigdetailsbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRigdetailsbutton == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutphoto;
      LinearLayout layoutphoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutphoto == null) {
        break missingId;
      }

      id = R.id.layoutphotobutton;
      LinearLayout layoutphotobutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutphotobutton == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.lytNMobileNo;
      LinearLayout lytNMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lytNMobileNo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spnRigNo;
      Spinner spnRigNo = ViewBindings.findChildViewById(rootView, id);
      if (spnRigNo == null) {
        break missingId;
      }

      id = R.id.spnVillage;
      Spinner spnVillage = ViewBindings.findChildViewById(rootView, id);
      if (spnVillage == null) {
        break missingId;
      }

      id = R.id.tvLocationMsg;
      TextView tvLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMsg == null) {
        break missingId;
      }

      id = R.id.tvRigPhoto;
      TextView tvRigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRigPhoto == null) {
        break missingId;
      }

      id = R.id.tvRigType;
      TextView tvRigType = ViewBindings.findChildViewById(rootView, id);
      if (tvRigType == null) {
        break missingId;
      }

      id = R.id.tvlocphoto;
      TextView tvlocphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvlocphoto == null) {
        break missingId;
      }

      id = R.id.txt_accuracy;
      TextView txtAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txtDistrict;
      TextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txt_latitude;
      TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txt_longitude;
      TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.txtTaluka;
      TextView txtTaluka = ViewBindings.findChildViewById(rootView, id);
      if (txtTaluka == null) {
        break missingId;
      }

      id = R.id.txtgpsdetail;
      TextView txtgpsdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtgpsdetail == null) {
        break missingId;
      }

      id = R.id.txtphotodetail;
      TextView txtphotodetail = ViewBindings.findChildViewById(rootView, id);
      if (txtphotodetail == null) {
        break missingId;
      }

      id = R.id.txtremarkdetail;
      TextView txtremarkdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtremarkdetail == null) {
        break missingId;
      }

      id = R.id.txtrigdetail;
      TextView txtrigdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtrigdetail == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast to RelativeLayout happens here, after
      // the searches, and the arguments follow the constructor's parameter order.
      return new ActivityGovtrigfielddatacollectionBinding((RelativeLayout) rootView, LayoutIMAGE,
          LinearLaut1, btnBack, btnGPS, btnSave, btnSend, etRemark, imgShowImageRig,
          imgShowImagelocation, imgWellMappingPhoto, layoutGPS, layoutGPSbutton, layoutRemark,
          layoutRemarkbutton, layoutRigdetails, layoutRigdetailsbutton, layoutToolbar, layoutphoto,
          layoutphotobutton, loginTitle, lytNMobileNo, scrollView, spnRigNo, spnVillage,
          tvLocationMsg, tvRigPhoto, tvRigType, tvlocphoto, txtAccuracy, txtDatetime, txtDistrict,
          txtLatitude, txtLongitude, txtTaluka, txtgpsdetail, txtphotodetail, txtremarkdetail,
          txtrigdetail);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the search stops there. A layout missing
    // several views needs repeated runs to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
