/*
 * Binds the views of the activity_edit_field_data layout to typed, final fields, so callers reach
 * each widget without doing their own id lookups. Control enters through either inflate overload,
 * which builds the view tree from that layout and hands its root to bind, or directly through bind
 * when a view tree already exists. bind looks up every required id below the root in a fixed order
 * and stops at the first one that is absent. It turns that id into a NullPointerException that
 * names the resource. Only when every lookup succeeds does it call the private constructor, so a
 * binding object either holds all of its views or is never created.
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
 * Holds one final reference per bound view plus the root. Nothing is reassigned after
 * construction, so the object is read-only and keeps its views reachable for as long as the caller
 * keeps the binding.
 */
public final class ActivityEditFieldDataBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, from a lookup in bind that was checked against null, so
   * the NonNull marks hold for any binding a caller receives. Field names follow the layout ids,
   * with underscores turned into camel case where an id has them.
   */
  @NonNull
  public final LinearLayout LinearLaut1;

  /**
   * Declared as Spinner, so bind casts whatever view carries R.id.bellplugYN to Spinner when it
   * assigns it. A layout that puts another widget type under that id fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  public final Spinner bellplugYN;

  /**
   * btnBack, btnSave and btnSend are only bound here. No listeners are set in this class.
   */
  @NonNull
  public final Button btnBack;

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

  @NonNull
  public final FloatingActionButton fabPlus;

  @NonNull
  public final FloatingActionButton fabPlusCasing;

  @NonNull
  public final FloatingActionButton fabPlusStruck;

  /**
   * Bound as a plain FrameLayout. Its visibility and content are not touched here, so it shows as
   * the layout file declares it until a caller changes it.
   */
  @NonNull
  public final FrameLayout flNoRigData;

  @NonNull
  public final ImageButton imgcalenderfrom;

  @NonNull
  public final ImageButton imgcalenderto;

  @NonNull
  public final ImageView ivrigGround;

  /**
   * Bound from R.id.layout_casing. The field name drops the underscore, so a search for the id
   * text will not find this field under the same spelling.
   */
  @NonNull
  public final LinearLayout layoutCasing;

  @NonNull
  public final LinearLayout layoutCasingbutton;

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

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutbellplug;

  @NonNull
  public final LinearLayout layoutborewellyeild;

  @NonNull
  public final LinearLayout layoutdrilldetail;

  @NonNull
  public final LinearLayout layoutdrilldetailbutton;

  @NonNull
  public final LinearLayout layouttubewellyeild;

  @NonNull
  public final LinearLayout layoutviewCasing;

  @NonNull
  public final LinearLayout layoutviewStruck;

  @NonNull
  public final LinearLayout layoutviewlithology;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llrigDetails;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final LinearLayout lytNMobileNo;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set anywhere in this
   * class, so the caller has to supply them.
   */
  @NonNull
  public final RecyclerView mainRecView;

  @NonNull
  public final Spinner othworkareaYN;

  /**
   * A LinearLayout found among the root's descendants by id. It is a separate view from rootView,
   * which is the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final RecyclerView rvRigLegends;

  @NonNull
  public final RecyclerView rvRigLitho;

  /**
   * Cannot be the root view, because bind casts the root to RelativeLayout. It is located by id
   * below the root like the other fields.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spnVillage;

  @NonNull
  public final EditText timeEditText;

  @NonNull
  public final ImageButton timePickerButton;

  @NonNull
  public final TextView tvBorwellId;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvRigType;

  @NonNull
  public final TextView tvrigGraphTitle;

  @NonNull
  public final EditText txtDepth;

  @NonNull
  public final EditText txtDiameter;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtRigno;

  @NonNull
  public final TextView txtTaluka;

  @NonNull
  public final EditText txtTubewellYeild;

  @NonNull
  public final EditText txtWlevel;

  @NonNull
  public final TextView txtcasingdetail;

  @NonNull
  public final TextView txtdrilldetail;

  @NonNull
  public final EditText txtfinalYeild;

  @NonNull
  public final TextView txtlithodetail;

  @NonNull
  public final TextView txtremarkdetail;

  @NonNull
  public final TextView txtrigdetail;

  @NonNull
  public final TextView txtstruckdetail;

  @NonNull
  public final ImageButton viewCasing;

  @NonNull
  public final ImageButton viewStruck;

  @NonNull
  public final ImageButton viewlithology;

  @NonNull
  public final Spinner woodYN;

  /**
   * Last field in the sequence that the field list, the constructor parameters and the lookups in
   * bind all share.
   */
  @NonNull
  public final LinearLayout woodenlayout;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   * Parameters are positional and many share a type. Swapping two LinearLayout arguments here or
   * at the call in bind would still compile, but would bind the wrong views to the wrong fields.
   */
  private ActivityEditFieldDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Spinner bellplugYN, @NonNull Button btnBack,
      @NonNull Button btnSave, @NonNull Button btnSend, @NonNull LinearLayout clamplayout,
      @NonNull Spinner clampusedYN, @NonNull EditText etRemark, @NonNull EditText etdrillstartdate,
      @NonNull EditText etdrilltime, @NonNull EditText ettubewellcompletiondate,
      @NonNull FloatingActionButton fabPlus, @NonNull FloatingActionButton fabPlusCasing,
      @NonNull FloatingActionButton fabPlusStruck, @NonNull FrameLayout flNoRigData,
      @NonNull ImageButton imgcalenderfrom, @NonNull ImageButton imgcalenderto,
      @NonNull ImageView ivrigGround, @NonNull LinearLayout layoutCasing,
      @NonNull LinearLayout layoutCasingbutton, @NonNull LinearLayout layoutLitho,
      @NonNull LinearLayout layoutLithobutton, @NonNull LinearLayout layoutRemark,
      @NonNull LinearLayout layoutRemarkbutton, @NonNull LinearLayout layoutRigdetails,
      @NonNull LinearLayout layoutRigdetailsbutton, @NonNull LinearLayout layoutStruck,
      @NonNull LinearLayout layoutStruckbutton, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout layoutbellplug, @NonNull LinearLayout layoutborewellyeild,
      @NonNull LinearLayout layoutdrilldetail, @NonNull LinearLayout layoutdrilldetailbutton,
      @NonNull LinearLayout layouttubewellyeild, @NonNull LinearLayout layoutviewCasing,
      @NonNull LinearLayout layoutviewStruck, @NonNull LinearLayout layoutviewlithology,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llrigDetails,
      @NonNull LinearLayout loginTitle, @NonNull LinearLayout lytNMobileNo,
      @NonNull RecyclerView mainRecView, @NonNull Spinner othworkareaYN,
      @NonNull LinearLayout root1, @NonNull RecyclerView rvRigLegends,
      @NonNull RecyclerView rvRigLitho, @NonNull ScrollView scrollView, @NonNull Spinner spnVillage,
      @NonNull EditText timeEditText, @NonNull ImageButton timePickerButton,
      @NonNull TextView tvBorwellId, @NonNull TextView tvLegend, @NonNull TextView tvRigType,
      @NonNull TextView tvrigGraphTitle, @NonNull EditText txtDepth, @NonNull EditText txtDiameter,
      @NonNull TextView txtDistrict, @NonNull TextView txtRigno, @NonNull TextView txtTaluka,
      @NonNull EditText txtTubewellYeild, @NonNull EditText txtWlevel,
      @NonNull TextView txtcasingdetail, @NonNull TextView txtdrilldetail,
      @NonNull EditText txtfinalYeild, @NonNull TextView txtlithodetail,
      @NonNull TextView txtremarkdetail, @NonNull TextView txtrigdetail,
      @NonNull TextView txtstruckdetail, @NonNull ImageButton viewCasing,
      @NonNull ImageButton viewStruck, @NonNull ImageButton viewlithology,
      @NonNull Spinner woodYN, @NonNull LinearLayout woodenlayout) {
    // Root first. The remaining assignments copy each argument into the field of the same name
    // with no checks, relying on bind to have rejected nulls.
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.bellplugYN = bellplugYN;
    this.btnBack = btnBack;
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
    this.imgcalenderfrom = imgcalenderfrom;
    this.imgcalenderto = imgcalenderto;
    this.ivrigGround = ivrigGround;
    this.layoutCasing = layoutCasing;
    this.layoutCasingbutton = layoutCasingbutton;
    this.layoutLitho = layoutLitho;
    this.layoutLithobutton = layoutLithobutton;
    this.layoutRemark = layoutRemark;
    this.layoutRemarkbutton = layoutRemarkbutton;
    this.layoutRigdetails = layoutRigdetails;
    this.layoutRigdetailsbutton = layoutRigdetailsbutton;
    this.layoutStruck = layoutStruck;
    this.layoutStruckbutton = layoutStruckbutton;
    this.layoutToolbar = layoutToolbar;
    this.layoutbellplug = layoutbellplug;
    this.layoutborewellyeild = layoutborewellyeild;
    this.layoutdrilldetail = layoutdrilldetail;
    this.layoutdrilldetailbutton = layoutdrilldetailbutton;
    this.layouttubewellyeild = layouttubewellyeild;
    this.layoutviewCasing = layoutviewCasing;
    this.layoutviewStruck = layoutviewStruck;
    this.layoutviewlithology = layoutviewlithology;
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
    this.spnVillage = spnVillage;
    this.timeEditText = timeEditText;
    this.timePickerButton = timePickerButton;
    this.tvBorwellId = tvBorwellId;
    this.tvLegend = tvLegend;
    this.tvRigType = tvRigType;
    this.tvrigGraphTitle = tvrigGraphTitle;
    this.txtDepth = txtDepth;
    this.txtDiameter = txtDiameter;
    this.txtDistrict = txtDistrict;
    this.txtRigno = txtRigno;
    this.txtTaluka = txtTaluka;
    this.txtTubewellYeild = txtTubewellYeild;
    this.txtWlevel = txtWlevel;
    this.txtcasingdetail = txtcasingdetail;
    this.txtdrilldetail = txtdrilldetail;
    this.txtfinalYeild = txtfinalYeild;
    this.txtlithodetail = txtlithodetail;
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
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root with its
   * concrete type and need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. It delegates with parent null and attachToParent false, so
   * LayoutInflater creates the root without a parent ViewGroup and does not turn its layout_
   * attributes into LayoutParams.
   */
  @NonNull
  public static ActivityEditFieldDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. A caller passing attachToParent true
   * must also pass a non-null parent, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityEditFieldDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. LayoutInflater then returns the layout's own root
    // instead of parent, which bind needs for its RelativeLayout cast. A non-null parent still
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_edit_field_data, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view. addView
      // appends it after parent's existing children.
      parent.addView(root);
    }
    // Binding runs after any attach step. If an id is missing, the exception comes after root has
    // already been added to parent, and the tree stays there.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, such as one inflated elsewhere. It does
   * no inflation itself, and when a required view is absent it throws NullPointerException instead
   * of returning null.
   */
  @NonNull
  public static ActivityEditFieldDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // A successful run ends with the return inside this labeled block, so the statements after the
    // block run only after a break. All lookups share that single failure exit.
    missingId: {
      // id is assigned before each lookup, never after, so at a break it still names the view that
      // was not found. Lookups run in this fixed order, and only the first absent id is reported
      // even if several are missing.
      id = R.id.LinearLaut1;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries the id. Its generic result is cast to the declared LinearLayout at this
      // assignment.
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.bellplugYN;
      Spinner bellplugYN = ViewBindings.findChildViewById(rootView, id);
      if (bellplugYN == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks btnSave, the lookups for LinearLaut1, bellplugYN and btnBack
      // succeed. id is then set to R.id.btnSave, this lookup returns null, and the break skips the
      // remaining lookups and the constructor.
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

      id = R.id.fabPlus;
      // FloatingActionButton comes from the Material library. The cast at this assignment requires
      // the layout to declare that class or a subclass under this id.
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

      id = R.id.flNoRigData;
      FrameLayout flNoRigData = ViewBindings.findChildViewById(rootView, id);
      if (flNoRigData == null) {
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

      // From here the ids use underscores, as in layout_casing and its sibling ids, while the
      // local names and fields are camel case. Both must stay in step when an id is renamed in the
      // layout.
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

      id = R.id.layouttubewellyeild;
      LinearLayout layouttubewellyeild = ViewBindings.findChildViewById(rootView, id);
      if (layouttubewellyeild == null) {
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

      // R.id.login_title is bound to loginTitle. As with the layout_ ids, the id text and the Java
      // name differ.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spnVillage;
      Spinner spnVillage = ViewBindings.findChildViewById(rootView, id);
      if (spnVillage == null) {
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

      id = R.id.tvRigType;
      TextView tvRigType = ViewBindings.findChildViewById(rootView, id);
      if (tvRigType == null) {
        break missingId;
      }

      id = R.id.tvrigGraphTitle;
      TextView tvrigGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvrigGraphTitle == null) {
        break missingId;
      }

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

      id = R.id.txtRigno;
      TextView txtRigno = ViewBindings.findChildViewById(rootView, id);
      if (txtRigno == null) {
        break missingId;
      }

      id = R.id.txtTaluka;
      TextView txtTaluka = ViewBindings.findChildViewById(rootView, id);
      if (txtTaluka == null) {
        break missingId;
      }

      id = R.id.txtTubewellYeild;
      EditText txtTubewellYeild = ViewBindings.findChildViewById(rootView, id);
      if (txtTubewellYeild == null) {
        break missingId;
      }

      id = R.id.txtWlevel;
      EditText txtWlevel = ViewBindings.findChildViewById(rootView, id);
      if (txtWlevel == null) {
        break missingId;
      }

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

      id = R.id.txtlithodetail;
      TextView txtlithodetail = ViewBindings.findChildViewById(rootView, id);
      if (txtlithodetail == null) {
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

      // Last check. Once it passes, every local is non-null and control falls through to
      // construction.
      id = R.id.woodenlayout;
      LinearLayout woodenlayout = ViewBindings.findChildViewById(rootView, id);
      if (woodenlayout == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException only when every id was found. The argument order must match
      // the constructor's parameter list exactly.
      return new ActivityEditFieldDataBinding((RelativeLayout) rootView, LinearLaut1, bellplugYN,
          btnBack, btnSave, btnSend, clamplayout, clampusedYN, etRemark, etdrillstartdate,
          etdrilltime, ettubewellcompletiondate, fabPlus, fabPlusCasing, fabPlusStruck,
          flNoRigData, imgcalenderfrom, imgcalenderto, ivrigGround, layoutCasing,
          layoutCasingbutton, layoutLitho, layoutLithobutton, layoutRemark, layoutRemarkbutton,
          layoutRigdetails, layoutRigdetailsbutton, layoutStruck, layoutStruckbutton, layoutToolbar,
          layoutbellplug, layoutborewellyeild, layoutdrilldetail, layoutdrilldetailbutton,
          layouttubewellyeild, layoutviewCasing, layoutviewStruck, layoutviewlithology, llProfile,
          llrigDetails, loginTitle, lytNMobileNo, mainRecView, othworkareaYN, root1, rvRigLegends,
          rvRigLitho, scrollView, spnVillage, timeEditText, timePickerButton, tvBorwellId, tvLegend,
          tvRigType, tvrigGraphTitle, txtDepth, txtDiameter, txtDistrict, txtRigno, txtTaluka,
          txtTubewellYeild, txtWlevel, txtcasingdetail, txtdrilldetail, txtfinalYeild,
          txtlithodetail, txtremarkdetail, txtrigdetail, txtstruckdetail, viewCasing, viewStruck,
          viewlithology, woodYN, woodenlayout);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.tallavan.nhpdss:id/btnSave when btnSave was the missing view. The message therefore
    // names the id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull return type true. Callers see
    // the failure at bind time instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
