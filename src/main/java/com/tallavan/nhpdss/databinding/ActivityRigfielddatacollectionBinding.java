/*
 * Holds typed references to the views of the activity_rigfielddatacollection layout, so callers
 * can reach each one through a field. Instances come only from inflate or bind. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required id
 * under that root and passes the views, in a fixed order, to the private constructor. Lookup stops
 * at the first id it cannot find and throws a NullPointerException naming that id, so every field
 * of a returned binding holds a view. The root must also be a RelativeLayout, because bind casts
 * it to one.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallavan.nhpdss.R;

/**
 * Nothing can change an instance after it is built: every field is final and assigned once, and
 * the only constructor is private. bind is therefore the only place an instance is made, and it
 * reaches the constructor only after every lookup has succeeded.
 */
public final class ActivityRigfielddatacollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Unlike the other fields, it is not looked up by id:
   * it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up with id Layout_IMAGE. Field names drop the underscore from an id and capitalise the
   * first letter after it, so renaming the id in the layout changes both the R.id constant used in
   * bind and this field name.
   */
  @NonNull
  public final LinearLayout LayoutIMAGE;

  @NonNull
  public final LinearLayout LinearLaut1;

  /**
   * The Spinner type is enforced when bind assigns the lookup result. A view that has this id but
   * is not a Spinner fails with a ClassCastException inside bind, not with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Spinner bellplugYN;

  @NonNull
  public final LinearLayout borewellstatus;

  /**
   * The four Button fields come from ids of the same names. Each must be a Button or a subclass of
   * it in the layout, or the typed assignment in bind fails.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnGPS;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout clamplayout;

  @NonNull
  public final Spinner clampusedYN;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etdrillstartdate;

  @NonNull
  public final EditText etdrilltime;

  @NonNull
  public final EditText ettubewellcompletiondate;

  /**
   * FloatingActionButton comes from the Material components library. The layout's view with this
   * id must be that class or a subclass, because findChildViewById returns a generic type that is
   * checked at the assignment in bind.
   */
  @NonNull
  public final FloatingActionButton fabPlus;

  @NonNull
  public final FloatingActionButton fabPlusCasing;

  @NonNull
  public final FloatingActionButton fabPlusStruck;

  /**
   * Declared as FrameLayout, so the layout's flNoRigData view must be a FrameLayout or a subclass
   * of one.
   */
  @NonNull
  public final FrameLayout flNoRigData;

  @NonNull
  public final LinearLayout gravellayout;

  @NonNull
  public final Spinner gravelpackYN;

  @NonNull
  public final Spinner grountYN;

  @NonNull
  public final LinearLayout grountlayout;

  @NonNull
  public final ImageView imgShowImageRig;

  @NonNull
  public final ImageView imgShowImagelocation;

  @NonNull
  public final ImageView imgWellMappingPhoto;

  @NonNull
  public final ImageButton imgcalenderfrom;

  @NonNull
  public final ImageButton imgcalenderto;

  @NonNull
  public final ImageView ivrigGround;

  /**
   * Comes from id layout_casing. Its companion layoutCasingbutton comes from layout_casingbutton,
   * following the same underscore rule.
   */
  @NonNull
  public final LinearLayout layoutCasing;

  @NonNull
  public final LinearLayout layoutCasingbutton;

  /**
   * Comes from id layout_GPS. The letters after the underscore are already capitals and stay as
   * they are, giving layoutGPS.
   */
  @NonNull
  public final LinearLayout layoutGPS;

  @NonNull
  public final LinearLayout layoutGPSbutton;

  @NonNull
  public final LinearLayout layoutLitho;

  @NonNull
  public final LinearLayout layoutLithobutton;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutRemarkbutton;

  @NonNull
  public final LinearLayout layoutRigdetails;

  @NonNull
  public final LinearLayout layoutRigdetailsbutton;

  @NonNull
  public final LinearLayout layoutStruck;

  @NonNull
  public final LinearLayout layoutStruckbutton;

  /**
   * Comes from id layout_toolbar.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutabdonereason;

  @NonNull
  public final LinearLayout layoutbellplug;

  @NonNull
  public final LinearLayout layoutborewellyeild;

  @NonNull
  public final LinearLayout layoutdrilldetail;

  @NonNull
  public final LinearLayout layoutdrilldetailbutton;

  @NonNull
  public final LinearLayout layoutphoto;

  @NonNull
  public final LinearLayout layoutphotobutton;

  @NonNull
  public final LinearLayout layoutviewCasing;

  @NonNull
  public final LinearLayout layoutviewStruck;

  @NonNull
  public final LinearLayout layoutviewlithology;

  @NonNull
  public final LinearLayout layoutwelltype;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llrigDetails;

  /**
   * Comes from id login_title. The field name is derived from the id alone, whatever the view
   * shows.
   */
  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final LinearLayout lytNMobileNo;

  /**
   * A RecyclerView shows no rows until the code using this binding gives it an adapter and a
   * layout manager. The binding only holds the reference.
   */
  @NonNull
  public final RecyclerView mainRecView;

  @NonNull
  public final Spinner othworkareaYN;

  /**
   * A separate view found by id root1 inside the root. It is not the same object as rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout root1;

  /**
   * Like mainRecView, this field and rvRigLitho are bare RecyclerView references. Their contents
   * depend on whatever the calling code attaches.
   */
  @NonNull
  public final RecyclerView rvRigLegends;

  @NonNull
  public final RecyclerView rvRigLitho;

  /**
   * The ScrollView found by id scrollView under the root. The root itself is the RelativeLayout
   * held in rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spnRigNo;

  @NonNull
  public final Spinner spnVillage;

  @NonNull
  public final Spinner spnborewellstatus;

  @NonNull
  public final Spinner spnwelltype;

  /**
   * An EditText paired in the layout ids with the ImageButton timePickerButton. Any link between
   * the two is made by the code that uses the binding, not here.
   */
  @NonNull
  public final EditText timeEditText;

  @NonNull
  public final ImageButton timePickerButton;

  @NonNull
  public final TextView tvBorwellId;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvLocationMsg;

  @NonNull
  public final TextView tvRigPhoto;

  @NonNull
  public final TextView tvRigType;

  @NonNull
  public final TextView tvdevhour;

  @NonNull
  public final TextView tvlocphoto;

  @NonNull
  public final TextView tvrigGraphTitle;

  /**
   * Comes from id txt_accuracy. txtDatetime, txtLatitude and txtLongitude are likewise built from
   * txt_datetime, txt_latitude and txt_longitude.
   */
  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtDatetime;

  /**
   * Although its name starts with txt, this field is an EditText, not a TextView. The same holds
   * for txtDiameter, txtWlevel, txtfinalYeild and txtreason, so the declared type, not the prefix,
   * tells which fields are editable.
   */
  @NonNull
  public final EditText txtDepth;

  @NonNull
  public final EditText txtDiameter;

  @NonNull
  public final TextView txtDistrict;

  /**
   * Comes from id txt_latitude and is declared as a plain TextView, not an EditText.
   */
  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtTaluka;

  @NonNull
  public final EditText txtWlevel;

  /**
   * The txt…detail fields that follow are all TextViews, except txtfinalYeild and txtreason, which
   * are EditTexts. Go by the declared type of each field.
   */
  @NonNull
  public final TextView txtcasingdetail;

  @NonNull
  public final TextView txtdrilldetail;

  @NonNull
  public final EditText txtfinalYeild;

  @NonNull
  public final TextView txtgpsdetail;

  @NonNull
  public final TextView txtlithodetail;

  @NonNull
  public final TextView txtphotodetail;

  @NonNull
  public final EditText txtreason;

  @NonNull
  public final TextView txtremarkdetail;

  @NonNull
  public final TextView txtrigdetail;

  @NonNull
  public final TextView txtstruckdetail;

  /**
   * Declared as an ImageButton even though its name starts with view. The same holds for
   * viewStruck and viewlithology.
   */
  @NonNull
  public final ImageButton viewCasing;

  @NonNull
  public final ImageButton viewStruck;

  @NonNull
  public final ImageButton viewlithology;

  /**
   * Spinner fields in this class are bellplugYN, clampusedYN, gravelpackYN, grountYN,
   * othworkareaYN, woodYN and the four spn fields. Each is looked up by an id of the same name.
   */
  @NonNull
  public final Spinner woodYN;

  /**
   * The last field. bind looks up its id last, and it is the last argument to the constructor.
   */
  @NonNull
  public final LinearLayout woodenlayout;

  /**
   * Parameters appear in the same order as the fields, and bind passes them by position. Adding a
   * view means adding a field, a parameter, an assignment, a lookup and an argument in matching
   * places. If two parameters of the same type are swapped, the code still compiles but each field
   * holds the other's view.
   */
  private ActivityRigfielddatacollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutIMAGE, @NonNull LinearLayout LinearLaut1,
      @NonNull Spinner bellplugYN, @NonNull LinearLayout borewellstatus, @NonNull Button btnBack,
      @NonNull Button btnGPS, @NonNull Button btnSave, @NonNull Button btnSend,
      @NonNull LinearLayout clamplayout, @NonNull Spinner clampusedYN, @NonNull EditText etRemark,
      @NonNull EditText etdrillstartdate, @NonNull EditText etdrilltime,
      @NonNull EditText ettubewellcompletiondate, @NonNull FloatingActionButton fabPlus,
      @NonNull FloatingActionButton fabPlusCasing, @NonNull FloatingActionButton fabPlusStruck,
      @NonNull FrameLayout flNoRigData, @NonNull LinearLayout gravellayout,
      @NonNull Spinner gravelpackYN, @NonNull Spinner grountYN, @NonNull LinearLayout grountlayout,
      @NonNull ImageView imgShowImageRig, @NonNull ImageView imgShowImagelocation,
      @NonNull ImageView imgWellMappingPhoto, @NonNull ImageButton imgcalenderfrom,
      @NonNull ImageButton imgcalenderto, @NonNull ImageView ivrigGround,
      @NonNull LinearLayout layoutCasing, @NonNull LinearLayout layoutCasingbutton,
      @NonNull LinearLayout layoutGPS, @NonNull LinearLayout layoutGPSbutton,
      @NonNull LinearLayout layoutLitho, @NonNull LinearLayout layoutLithobutton,
      @NonNull LinearLayout layoutRemark, @NonNull LinearLayout layoutRemarkbutton,
      @NonNull LinearLayout layoutRigdetails, @NonNull LinearLayout layoutRigdetailsbutton,
      @NonNull LinearLayout layoutStruck, @NonNull LinearLayout layoutStruckbutton,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutabdonereason,
      @NonNull LinearLayout layoutbellplug, @NonNull LinearLayout layoutborewellyeild,
      @NonNull LinearLayout layoutdrilldetail, @NonNull LinearLayout layoutdrilldetailbutton,
      @NonNull LinearLayout layoutphoto, @NonNull LinearLayout layoutphotobutton,
      @NonNull LinearLayout layoutviewCasing, @NonNull LinearLayout layoutviewStruck,
      @NonNull LinearLayout layoutviewlithology, @NonNull LinearLayout layoutwelltype,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llrigDetails,
      @NonNull LinearLayout loginTitle, @NonNull LinearLayout lytNMobileNo,
      @NonNull RecyclerView mainRecView, @NonNull Spinner othworkareaYN,
      @NonNull LinearLayout root1, @NonNull RecyclerView rvRigLegends,
      @NonNull RecyclerView rvRigLitho, @NonNull ScrollView scrollView,
      @NonNull Spinner spnRigNo, @NonNull Spinner spnVillage, @NonNull Spinner spnborewellstatus,
      @NonNull Spinner spnwelltype, @NonNull EditText timeEditText,
      @NonNull ImageButton timePickerButton, @NonNull TextView tvBorwellId,
      @NonNull TextView tvLegend, @NonNull TextView tvLocationMsg, @NonNull TextView tvRigPhoto,
      @NonNull TextView tvRigType, @NonNull TextView tvdevhour, @NonNull TextView tvlocphoto,
      @NonNull TextView tvrigGraphTitle, @NonNull TextView txtAccuracy,
      @NonNull TextView txtDatetime, @NonNull EditText txtDepth, @NonNull EditText txtDiameter,
      @NonNull TextView txtDistrict, @NonNull TextView txtLatitude, @NonNull TextView txtLongitude,
      @NonNull TextView txtTaluka, @NonNull EditText txtWlevel, @NonNull TextView txtcasingdetail,
      @NonNull TextView txtdrilldetail, @NonNull EditText txtfinalYeild,
      @NonNull TextView txtgpsdetail, @NonNull TextView txtlithodetail,
      @NonNull TextView txtphotodetail, @NonNull EditText txtreason,
      @NonNull TextView txtremarkdetail, @NonNull TextView txtrigdetail,
      @NonNull TextView txtstruckdetail, @NonNull ImageButton viewCasing,
      @NonNull ImageButton viewStruck, @NonNull ImageButton viewlithology, @NonNull Spinner woodYN,
      @NonNull LinearLayout woodenlayout) {
    // rootView is assigned first. The rest copy each parameter into the field of the same name, so
    // the constructor's order only has to match bind's argument list.
    this.rootView = rootView;
    this.LayoutIMAGE = LayoutIMAGE;
    this.LinearLaut1 = LinearLaut1;
    this.bellplugYN = bellplugYN;
    this.borewellstatus = borewellstatus;
    this.btnBack = btnBack;
    this.btnGPS = btnGPS;
    this.btnSave = btnSave;
    this.btnSend = btnSend;
    this.clamplayout = clamplayout;
    this.clampusedYN = clampusedYN;
    this.etRemark = etRemark;
    this.etdrillstartdate = etdrillstartdate;
    this.etdrilltime = etdrilltime;
    this.ettubewellcompletiondate = ettubewellcompletiondate;
    this.fabPlus = fabPlus;
    this.fabPlusCasing = fabPlusCasing;
    this.fabPlusStruck = fabPlusStruck;
    this.flNoRigData = flNoRigData;
    this.gravellayout = gravellayout;
    this.gravelpackYN = gravelpackYN;
    this.grountYN = grountYN;
    this.grountlayout = grountlayout;
    this.imgShowImageRig = imgShowImageRig;
    this.imgShowImagelocation = imgShowImagelocation;
    this.imgWellMappingPhoto = imgWellMappingPhoto;
    this.imgcalenderfrom = imgcalenderfrom;
    this.imgcalenderto = imgcalenderto;
    this.ivrigGround = ivrigGround;
    this.layoutCasing = layoutCasing;
    this.layoutCasingbutton = layoutCasingbutton;
    this.layoutGPS = layoutGPS;
    this.layoutGPSbutton = layoutGPSbutton;
    this.layoutLitho = layoutLitho;
    this.layoutLithobutton = layoutLithobutton;
    this.layoutRemark = layoutRemark;
    this.layoutRemarkbutton = layoutRemarkbutton;
    this.layoutRigdetails = layoutRigdetails;
    this.layoutRigdetailsbutton = layoutRigdetailsbutton;
    this.layoutStruck = layoutStruck;
    this.layoutStruckbutton = layoutStruckbutton;
    this.layoutToolbar = layoutToolbar;
    this.layoutabdonereason = layoutabdonereason;
    this.layoutbellplug = layoutbellplug;
    this.layoutborewellyeild = layoutborewellyeild;
    this.layoutdrilldetail = layoutdrilldetail;
    this.layoutdrilldetailbutton = layoutdrilldetailbutton;
    this.layoutphoto = layoutphoto;
    this.layoutphotobutton = layoutphotobutton;
    this.layoutviewCasing = layoutviewCasing;
    this.layoutviewStruck = layoutviewStruck;
    this.layoutviewlithology = layoutviewlithology;
    this.layoutwelltype = layoutwelltype;
    this.llProfile = llProfile;
    this.llrigDetails = llrigDetails;
    this.loginTitle = loginTitle;
    this.lytNMobileNo = lytNMobileNo;
    this.mainRecView = mainRecView;
    this.othworkareaYN = othworkareaYN;
    this.root1 = root1;
    this.rvRigLegends = rvRigLegends;
    this.rvRigLitho = rvRigLitho;
    this.scrollView = scrollView;
    this.spnRigNo = spnRigNo;
    this.spnVillage = spnVillage;
    this.spnborewellstatus = spnborewellstatus;
    this.spnwelltype = spnwelltype;
    this.timeEditText = timeEditText;
    this.timePickerButton = timePickerButton;
    this.tvBorwellId = tvBorwellId;
    this.tvLegend = tvLegend;
    this.tvLocationMsg = tvLocationMsg;
    this.tvRigPhoto = tvRigPhoto;
    this.tvRigType = tvRigType;
    this.tvdevhour = tvdevhour;
    this.tvlocphoto = tvlocphoto;
    this.tvrigGraphTitle = tvrigGraphTitle;
    this.txtAccuracy = txtAccuracy;
    this.txtDatetime = txtDatetime;
    this.txtDepth = txtDepth;
    this.txtDiameter = txtDiameter;
    this.txtDistrict = txtDistrict;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.txtTaluka = txtTaluka;
    this.txtWlevel = txtWlevel;
    this.txtcasingdetail = txtcasingdetail;
    this.txtdrilldetail = txtdrilldetail;
    this.txtfinalYeild = txtfinalYeild;
    this.txtgpsdetail = txtgpsdetail;
    this.txtlithodetail = txtlithodetail;
    this.txtphotodetail = txtphotodetail;
    this.txtreason = txtreason;
    this.txtremarkdetail = txtremarkdetail;
    this.txtrigdetail = txtrigdetail;
    this.txtstruckdetail = txtstruckdetail;
    this.viewCasing = viewCasing;
    this.viewStruck = viewStruck;
    this.viewlithology = viewlithology;
    this.woodYN = woodYN;
    this.woodenlayout = woodenlayout;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and narrowing it to
   * RelativeLayout lets callers use layout-specific methods without a cast. Each call returns the
   * same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * build layout params for the root, so layout_ attributes on the layout's outer element are not
   * applied to it.
   */
  @NonNull
  public static ActivityRigfielddatacollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the inflated root. attachToParent
   * decides whether the root is also added to it. If attachToParent is true, parent must not be
   * null.
   */
  @NonNull
  public static ActivityRigfielddatacollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from attaching the root itself. Attaching is done
    // explicitly below, so the root is the inflated layout's own top view, which bind then casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_rigfielddatacollection, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      // Attachment happens before bind. If a required view is then missing, bind throws while the
      // root stays added to parent.
      parent.addView(root);
    }
    // The whole lookup happens here, so inflate fails in the same way as bind: it throws a
    // NullPointerException for the first missing id, or a ClassCastException for a view of the
    // wrong type.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include every required id, not only one made by inflate.
   * Each lookup searches the root's children and their subtrees, so a matching id on rootView
   * itself does not count.
   */
  @NonNull
  public static ActivityRigfielddatacollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw after it. The label shares its name with the String declared after the block, which
    // Java allows because labels and variables are in separate namespaces.
    missingId: {
      // id is reassigned just before each lookup. After a break it therefore holds the id of the
      // lookup that failed, which the throw below turns into a name.
      id = R.id.Layout_IMAGE;
      // findChildViewById returns null if rootView is not a ViewGroup, so such a root fails here
      // and Layout_IMAGE is reported. Among the children, the first one in child order whose
      // subtree has the id wins, so with duplicate ids the earlier subtree's view is used.
      LinearLayout LayoutIMAGE = ViewBindings.findChildViewById(rootView, id);
      if (LayoutIMAGE == null) {
        break missingId;
      }

      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.bellplugYN;
      Spinner bellplugYN = ViewBindings.findChildViewById(rootView, id);
      if (bellplugYN == null) {
        break missingId;
      }

      id = R.id.borewellstatus;
      LinearLayout borewellstatus = ViewBindings.findChildViewById(rootView, id);
      if (borewellstatus == null) {
        break missingId;
      }

      // Lookups run in the order of the field list, not the order of the layout. With both btnBack
      // and btnGPS missing, the error names btnBack, because its lookup runs first.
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

      id = R.id.clamplayout;
      LinearLayout clamplayout = ViewBindings.findChildViewById(rootView, id);
      if (clamplayout == null) {
        break missingId;
      }

      id = R.id.clampusedYN;
      Spinner clampusedYN = ViewBindings.findChildViewById(rootView, id);
      if (clampusedYN == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etdrillstartdate;
      EditText etdrillstartdate = ViewBindings.findChildViewById(rootView, id);
      if (etdrillstartdate == null) {
        break missingId;
      }

      id = R.id.etdrilltime;
      EditText etdrilltime = ViewBindings.findChildViewById(rootView, id);
      if (etdrilltime == null) {
        break missingId;
      }

      id = R.id.ettubewellcompletiondate;
      EditText ettubewellcompletiondate = ViewBindings.findChildViewById(rootView, id);
      if (ettubewellcompletiondate == null) {
        break missingId;
      }

      // The FloatingActionButton lookups rely on the generic return type of findChildViewById. A
      // view with this id but another class passes the null check only to fail at this assignment
      // with a ClassCastException.
      id = R.id.fabPlus;
      FloatingActionButton fabPlus = ViewBindings.findChildViewById(rootView, id);
      if (fabPlus == null) {
        break missingId;
      }

      id = R.id.fabPlusCasing;
      FloatingActionButton fabPlusCasing = ViewBindings.findChildViewById(rootView, id);
      if (fabPlusCasing == null) {
        break missingId;
      }

      id = R.id.fabPlusStruck;
      FloatingActionButton fabPlusStruck = ViewBindings.findChildViewById(rootView, id);
      if (fabPlusStruck == null) {
        break missingId;
      }

      // A FrameLayout with this id must exist even if the screen shows it only some of the time.
      // Views hidden with visibility are still in the tree and are found, but a view missing from
      // the tree fails the whole bind.
      id = R.id.flNoRigData;
      FrameLayout flNoRigData = ViewBindings.findChildViewById(rootView, id);
      if (flNoRigData == null) {
        break missingId;
      }

      id = R.id.gravellayout;
      LinearLayout gravellayout = ViewBindings.findChildViewById(rootView, id);
      if (gravellayout == null) {
        break missingId;
      }

      id = R.id.gravelpackYN;
      Spinner gravelpackYN = ViewBindings.findChildViewById(rootView, id);
      if (gravelpackYN == null) {
        break missingId;
      }

      id = R.id.grountYN;
      Spinner grountYN = ViewBindings.findChildViewById(rootView, id);
      if (grountYN == null) {
        break missingId;
      }

      id = R.id.grountlayout;
      LinearLayout grountlayout = ViewBindings.findChildViewById(rootView, id);
      if (grountlayout == null) {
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

      id = R.id.imgcalenderfrom;
      ImageButton imgcalenderfrom = ViewBindings.findChildViewById(rootView, id);
      if (imgcalenderfrom == null) {
        break missingId;
      }

      id = R.id.imgcalenderto;
      ImageButton imgcalenderto = ViewBindings.findChildViewById(rootView, id);
      if (imgcalenderto == null) {
        break missingId;
      }

      id = R.id.ivrigGround;
      ImageView ivrigGround = ViewBindings.findChildViewById(rootView, id);
      if (ivrigGround == null) {
        break missingId;
      }

      // Uses id layout_casing while the local variable and field are named layoutCasing. The
      // remaining layout_ ids up to layout_toolbar follow the same pattern.
      id = R.id.layout_casing;
      LinearLayout layoutCasing = ViewBindings.findChildViewById(rootView, id);
      if (layoutCasing == null) {
        break missingId;
      }

      id = R.id.layout_casingbutton;
      LinearLayout layoutCasingbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCasingbutton == null) {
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

      id = R.id.layout_litho;
      LinearLayout layoutLitho = ViewBindings.findChildViewById(rootView, id);
      if (layoutLitho == null) {
        break missingId;
      }

      id = R.id.layout_lithobutton;
      LinearLayout layoutLithobutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutLithobutton == null) {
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

      id = R.id.layout_struck;
      LinearLayout layoutStruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutStruck == null) {
        break missingId;
      }

      id = R.id.layout_struckbutton;
      LinearLayout layoutStruckbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutStruckbutton == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // From here the ids have no underscore, so ids such as layoutabdonereason and
      // layoutborewellyeild appear in the field names unchanged.
      id = R.id.layoutabdonereason;
      LinearLayout layoutabdonereason = ViewBindings.findChildViewById(rootView, id);
      if (layoutabdonereason == null) {
        break missingId;
      }

      id = R.id.layoutbellplug;
      LinearLayout layoutbellplug = ViewBindings.findChildViewById(rootView, id);
      if (layoutbellplug == null) {
        break missingId;
      }

      id = R.id.layoutborewellyeild;
      LinearLayout layoutborewellyeild = ViewBindings.findChildViewById(rootView, id);
      if (layoutborewellyeild == null) {
        break missingId;
      }

      id = R.id.layoutdrilldetail;
      LinearLayout layoutdrilldetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutdrilldetail == null) {
        break missingId;
      }

      id = R.id.layoutdrilldetailbutton;
      LinearLayout layoutdrilldetailbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutdrilldetailbutton == null) {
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

      id = R.id.layoutviewCasing;
      LinearLayout layoutviewCasing = ViewBindings.findChildViewById(rootView, id);
      if (layoutviewCasing == null) {
        break missingId;
      }

      id = R.id.layoutviewStruck;
      LinearLayout layoutviewStruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutviewStruck == null) {
        break missingId;
      }

      id = R.id.layoutviewlithology;
      LinearLayout layoutviewlithology = ViewBindings.findChildViewById(rootView, id);
      if (layoutviewlithology == null) {
        break missingId;
      }

      id = R.id.layoutwelltype;
      LinearLayout layoutwelltype = ViewBindings.findChildViewById(rootView, id);
      if (layoutwelltype == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llrigDetails;
      LinearLayout llrigDetails = ViewBindings.findChildViewById(rootView, id);
      if (llrigDetails == null) {
        break missingId;
      }

      // The id is login_title while the variable is loginTitle. Searching R.id for the field name
      // will not find it.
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

      id = R.id.mainRecView;
      RecyclerView mainRecView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecView == null) {
        break missingId;
      }

      id = R.id.othworkareaYN;
      Spinner othworkareaYN = ViewBindings.findChildViewById(rootView, id);
      if (othworkareaYN == null) {
        break missingId;
      }

      // root1 is searched for like every other view, inside rootView. Even if rootView itself had
      // the id root1, this lookup would not return it.
      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.rvRigLegends;
      RecyclerView rvRigLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvRigLegends == null) {
        break missingId;
      }

      id = R.id.rvRigLitho;
      RecyclerView rvRigLitho = ViewBindings.findChildViewById(rootView, id);
      if (rvRigLitho == null) {
        break missingId;
      }

      // Found by id under the root. Views inside the ScrollView are reached by the same deep
      // search, so nesting does not change how any lookup here works.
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

      id = R.id.spnborewellstatus;
      Spinner spnborewellstatus = ViewBindings.findChildViewById(rootView, id);
      if (spnborewellstatus == null) {
        break missingId;
      }

      id = R.id.spnwelltype;
      Spinner spnwelltype = ViewBindings.findChildViewById(rootView, id);
      if (spnwelltype == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      EditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.timePickerButton;
      ImageButton timePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (timePickerButton == null) {
        break missingId;
      }

      id = R.id.tvBorwellId;
      TextView tvBorwellId = ViewBindings.findChildViewById(rootView, id);
      if (tvBorwellId == null) {
        break missingId;
      }

      id = R.id.tvLegend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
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

      id = R.id.tvdevhour;
      TextView tvdevhour = ViewBindings.findChildViewById(rootView, id);
      if (tvdevhour == null) {
        break missingId;
      }

      id = R.id.tvlocphoto;
      TextView tvlocphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvlocphoto == null) {
        break missingId;
      }

      id = R.id.tvrigGraphTitle;
      TextView tvrigGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvrigGraphTitle == null) {
        break missingId;
      }

      // Uses id txt_accuracy for the variable txtAccuracy. txt_datetime, txt_latitude and
      // txt_longitude below map the same way.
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

      // The result is typed EditText despite the txt prefix. A layout that declares this id as a
      // plain TextView fails here with a ClassCastException.
      id = R.id.txtDepth;
      EditText txtDepth = ViewBindings.findChildViewById(rootView, id);
      if (txtDepth == null) {
        break missingId;
      }

      id = R.id.txtDiameter;
      EditText txtDiameter = ViewBindings.findChildViewById(rootView, id);
      if (txtDiameter == null) {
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

      id = R.id.txtWlevel;
      EditText txtWlevel = ViewBindings.findChildViewById(rootView, id);
      if (txtWlevel == null) {
        break missingId;
      }

      // The txt…detail lookups from here to txtstruckdetail are TextViews, apart from
      // txtfinalYeild and txtreason, which are typed EditText.
      id = R.id.txtcasingdetail;
      TextView txtcasingdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtcasingdetail == null) {
        break missingId;
      }

      id = R.id.txtdrilldetail;
      TextView txtdrilldetail = ViewBindings.findChildViewById(rootView, id);
      if (txtdrilldetail == null) {
        break missingId;
      }

      id = R.id.txtfinalYeild;
      EditText txtfinalYeild = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalYeild == null) {
        break missingId;
      }

      id = R.id.txtgpsdetail;
      TextView txtgpsdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtgpsdetail == null) {
        break missingId;
      }

      id = R.id.txtlithodetail;
      TextView txtlithodetail = ViewBindings.findChildViewById(rootView, id);
      if (txtlithodetail == null) {
        break missingId;
      }

      id = R.id.txtphotodetail;
      TextView txtphotodetail = ViewBindings.findChildViewById(rootView, id);
      if (txtphotodetail == null) {
        break missingId;
      }

      id = R.id.txtreason;
      EditText txtreason = ViewBindings.findChildViewById(rootView, id);
      if (txtreason == null) {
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

      id = R.id.txtstruckdetail;
      TextView txtstruckdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtstruckdetail == null) {
        break missingId;
      }

      // viewCasing, viewStruck and viewlithology are found as ImageButtons. Their matching
      // layoutview… LinearLayouts were looked up earlier under separate ids.
      id = R.id.viewCasing;
      ImageButton viewCasing = ViewBindings.findChildViewById(rootView, id);
      if (viewCasing == null) {
        break missingId;
      }

      id = R.id.viewStruck;
      ImageButton viewStruck = ViewBindings.findChildViewById(rootView, id);
      if (viewStruck == null) {
        break missingId;
      }

      id = R.id.viewlithology;
      ImageButton viewlithology = ViewBindings.findChildViewById(rootView, id);
      if (viewlithology == null) {
        break missingId;
      }

      id = R.id.woodYN;
      Spinner woodYN = ViewBindings.findChildViewById(rootView, id);
      if (woodYN == null) {
        break missingId;
      }

      // The final lookup. Reaching the line after its check means every required id was found.
      id = R.id.woodenlayout;
      LinearLayout woodenlayout = ViewBindings.findChildViewById(rootView, id);
      if (woodenlayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another ViewGroup type that
      // contains all the ids therefore gets past the lookups and throws a ClassCastException here
      // instead of the missing-view error.
      return new ActivityRigfielddatacollectionBinding((RelativeLayout) rootView, LayoutIMAGE,
          LinearLaut1, bellplugYN, borewellstatus, btnBack, btnGPS, btnSave, btnSend, clamplayout,
          clampusedYN, etRemark, etdrillstartdate, etdrilltime, ettubewellcompletiondate, fabPlus,
          fabPlusCasing, fabPlusStruck, flNoRigData, gravellayout, gravelpackYN, grountYN,
          grountlayout, imgShowImageRig, imgShowImagelocation, imgWellMappingPhoto, imgcalenderfrom,
          imgcalenderto, ivrigGround, layoutCasing, layoutCasingbutton, layoutGPS, layoutGPSbutton,
          layoutLitho, layoutLithobutton, layoutRemark, layoutRemarkbutton, layoutRigdetails,
          layoutRigdetailsbutton, layoutStruck, layoutStruckbutton, layoutToolbar,
          layoutabdonereason, layoutbellplug, layoutborewellyeild, layoutdrilldetail,
          layoutdrilldetailbutton, layoutphoto, layoutphotobutton, layoutviewCasing,
          layoutviewStruck, layoutviewlithology, layoutwelltype, llProfile, llrigDetails, loginTitle,
          lytNMobileNo, mainRecView, othworkareaYN, root1, rvRigLegends, rvRigLitho, scrollView,
          spnRigNo, spnVillage, spnborewellstatus, spnwelltype, timeEditText, timePickerButton,
          tvBorwellId, tvLegend, tvLocationMsg, tvRigPhoto, tvRigType, tvdevhour, tvlocphoto,
          tvrigGraphTitle, txtAccuracy, txtDatetime, txtDepth, txtDiameter, txtDistrict, txtLatitude,
          txtLongitude, txtTaluka, txtWlevel, txtcasingdetail, txtdrilldetail, txtfinalYeild,
          txtgpsdetail, txtlithodetail, txtphotodetail, txtreason, txtremarkdetail, txtrigdetail,
          txtstruckdetail, viewCasing, viewStruck, viewlithology, woodYN, woodenlayout);
    }
    // Reached only through a break, when id holds the failing lookup's id. getResourceName gives
    // the package:type/entry form, such as <package>:id/btnSave when btnSave was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example "Missing required view
    // with ID: <package>:id/btnSave". Only the first missing id is reported, even if others are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
