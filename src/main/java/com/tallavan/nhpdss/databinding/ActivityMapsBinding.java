/*
 * Holds typed references to the views of the activity_maps layout that it looks up, so callers
 * reach them as fields instead of calling findViewById themselves. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind. Both
 * paths end in bind, which looks up each required child by resource ID in a fixed order and hands
 * the found views to the private constructor. If any lookup returns null, bind throws with the
 * resource name of the first missing ID, so a caller never gets a partly filled object. Once
 * built, the object exposes only the root and its final fields and keeps no other state.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityMapsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the View given to bind, cast to LinearLayout, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final TextView bactPNR;

  @NonNull
  public final LinearLayout bactsamplelayout;

  /**
   * Buttons are exposed without listeners; the binding attaches no click handling, so any
   * behaviour comes from code that holds this object.
   */
  @NonNull
  public final Button btnCapturePicture;

  @NonNull
  public final Button btnCapturePicturechemical;

  @NonNull
  public final Button btnCapturePictureswl;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Button btnGPS;

  @NonNull
  public final Button btnfilter;

  /**
   * Field names come from the layout IDs with each underscore dropped and the following letter
   * capitalised. For example, the ID butt_imgPreviewclosebact becomes buttImgPreviewclosebact, and
   * button_save becomes buttonSave.
   */
  @NonNull
  public final Button buttImgPreviewclosebact;

  @NonNull
  public final Button buttImgPreviewclosechemical;

  @NonNull
  public final Button buttImgPreviewcloseswl;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextView cg;

  @NonNull
  public final TextView cg2;

  @NonNull
  public final TextView cg3;

  @NonNull
  public final TextView cgmsagbanner;

  @NonNull
  public final TextView cgmsagbanner3;

  @NonNull
  public final TextView cgmsagbannerbact;

  @NonNull
  public final TextView chemPNR;

  @NonNull
  public final LinearLayout chemicallayout;

  @NonNull
  public final TextView chemicalphoto;

  @NonNull
  public final TextView depth;

  @NonNull
  public final TextView diameter;

  /**
   * The EditText fields, unlike the TextView ones, take typed input; callers read it through
   * getText(), which returns an Editable, not a String.
   */
  @NonNull
  public final EditText editRemark1;

  @NonNull
  public final EditText editRemark1chemical;

  @NonNull
  public final EditText editRemarkbact;

  @NonNull
  public final EditText editWaterlevel;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The binding sets no image on any ImageView; each one shows only what the layout declares or
   * what a caller later assigns.
   */
  @NonNull
  public final ImageView imgPreviewbact;

  @NonNull
  public final ImageView imgPreviewchemical;

  @NonNull
  public final ImageView imgPreviewswl;

  @NonNull
  public final ImageView imgblue;

  @NonNull
  public final ImageView imggreen;

  @NonNull
  public final LinearLayout layoutGPS;

  @NonNull
  public final LinearLayout lfilter;

  @NonNull
  public final TextView lining;

  @NonNull
  public final LinearLayout loReason;

  @NonNull
  public final LinearLayout loReasonchemical;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final TextView obwellid;

  /**
   * Exposed so callers can scroll it programmatically; a ScrollView in Android holds at most one
   * direct child, so its content sits under a single container in the layout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The binding sets no adapter on any Spinner, so its entries come either from the layout or from
   * a caller that sets an adapter before reading a selection.
   */
  @NonNull
  public final Spinner spBuffer;

  @NonNull
  public final Spinner spMaptype;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final Spinner spReasonchemical;

  @NonNull
  public final Spinner spSample;

  @NonNull
  public final Spinner spSamplechemical;

  @NonNull
  public final Spinner spVillage;

  @NonNull
  public final Spinner spWellid;

  @NonNull
  public final TextView tvCameragftxt;

  @NonNull
  public final TextView tvCameragftxtchemiical;

  @NonNull
  public final TextView tvCameratxt;

  @NonNull
  public final TextView tvCameratxtchemical;

  @NonNull
  public final TextView tvChemical;

  @NonNull
  public final TextView tvLocationMsg;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvbact;

  @NonNull
  public final TextView tvdist;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final TextView tvwaterlevel;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView waterlevel;

  @NonNull
  public final LinearLayout waterlevellayout;

  /**
   * Private, so bind is the only way to create an instance. Arguments are positional, and bind
   * must pass them in exactly this order: swapping two parameters of the same type, such as two
   * Buttons, would still compile but would wire each field to the other view.
   */
  private ActivityMapsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLaut1,
      @NonNull TextView bactPNR, @NonNull LinearLayout bactsamplelayout,
      @NonNull Button btnCapturePicture, @NonNull Button btnCapturePicturechemical,
      @NonNull Button btnCapturePictureswl, @NonNull Button btnDisplay, @NonNull Button btnGPS,
      @NonNull Button btnfilter, @NonNull Button buttImgPreviewclosebact,
      @NonNull Button buttImgPreviewclosechemical, @NonNull Button buttImgPreviewcloseswl,
      @NonNull Button buttonSave, @NonNull TextView cg, @NonNull TextView cg2, @NonNull TextView cg3,
      @NonNull TextView cgmsagbanner, @NonNull TextView cgmsagbanner3,
      @NonNull TextView cgmsagbannerbact, @NonNull TextView chemPNR,
      @NonNull LinearLayout chemicallayout, @NonNull TextView chemicalphoto, @NonNull TextView depth,
      @NonNull TextView diameter, @NonNull EditText editRemark1,
      @NonNull EditText editRemark1chemical, @NonNull EditText editRemarkbact,
      @NonNull EditText editWaterlevel, @NonNull LinearLayout footerLayout,
      @NonNull ImageView imgPreviewbact, @NonNull ImageView imgPreviewchemical,
      @NonNull ImageView imgPreviewswl, @NonNull ImageView imgblue, @NonNull ImageView imggreen,
      @NonNull LinearLayout layoutGPS, @NonNull LinearLayout lfilter, @NonNull TextView lining,
      @NonNull LinearLayout loReason, @NonNull LinearLayout loReasonchemical,
      @NonNull TextView location, @NonNull LinearLayout loginTitle, @NonNull TextView obwellid,
      @NonNull ScrollView scrollView, @NonNull Spinner spBuffer, @NonNull Spinner spMaptype,
      @NonNull Spinner spReason, @NonNull Spinner spReasonchemical, @NonNull Spinner spSample,
      @NonNull Spinner spSamplechemical, @NonNull Spinner spVillage, @NonNull Spinner spWellid,
      @NonNull TextView tvCameragftxt, @NonNull TextView tvCameragftxtchemiical,
      @NonNull TextView tvCameratxt, @NonNull TextView tvCameratxtchemical,
      @NonNull TextView tvChemical, @NonNull TextView tvLocationMsg, @NonNull TextView tvUid,
      @NonNull TextView tvbact, @NonNull TextView tvdist, @NonNull TextView tvtaluka,
      @NonNull TextView tvwaterlevel, @NonNull TextView txtAccuracy, @NonNull TextView txtDatetime,
      @NonNull TextView txtLatitude, @NonNull TextView txtLongitude, @NonNull TextView waterlevel,
      @NonNull LinearLayout waterlevellayout) {
    // Plain assignments with no checks; null checking has already happened in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.bactPNR = bactPNR;
    this.bactsamplelayout = bactsamplelayout;
    this.btnCapturePicture = btnCapturePicture;
    this.btnCapturePicturechemical = btnCapturePicturechemical;
    this.btnCapturePictureswl = btnCapturePictureswl;
    this.btnDisplay = btnDisplay;
    this.btnGPS = btnGPS;
    this.btnfilter = btnfilter;
    this.buttImgPreviewclosebact = buttImgPreviewclosebact;
    this.buttImgPreviewclosechemical = buttImgPreviewclosechemical;
    this.buttImgPreviewcloseswl = buttImgPreviewcloseswl;
    this.buttonSave = buttonSave;
    this.cg = cg;
    this.cg2 = cg2;
    this.cg3 = cg3;
    this.cgmsagbanner = cgmsagbanner;
    this.cgmsagbanner3 = cgmsagbanner3;
    this.cgmsagbannerbact = cgmsagbannerbact;
    this.chemPNR = chemPNR;
    this.chemicallayout = chemicallayout;
    this.chemicalphoto = chemicalphoto;
    this.depth = depth;
    this.diameter = diameter;
    this.editRemark1 = editRemark1;
    this.editRemark1chemical = editRemark1chemical;
    this.editRemarkbact = editRemarkbact;
    this.editWaterlevel = editWaterlevel;
    this.footerLayout = footerLayout;
    this.imgPreviewbact = imgPreviewbact;
    this.imgPreviewchemical = imgPreviewchemical;
    this.imgPreviewswl = imgPreviewswl;
    this.imgblue = imgblue;
    this.imggreen = imggreen;
    this.layoutGPS = layoutGPS;
    this.lfilter = lfilter;
    this.lining = lining;
    this.loReason = loReason;
    this.loReasonchemical = loReasonchemical;
    this.location = location;
    this.loginTitle = loginTitle;
    this.obwellid = obwellid;
    this.scrollView = scrollView;
    this.spBuffer = spBuffer;
    this.spMaptype = spMaptype;
    this.spReason = spReason;
    this.spReasonchemical = spReasonchemical;
    this.spSample = spSample;
    this.spSamplechemical = spSamplechemical;
    this.spVillage = spVillage;
    this.spWellid = spWellid;
    this.tvCameragftxt = tvCameragftxt;
    this.tvCameragftxtchemiical = tvCameragftxtchemiical;
    this.tvCameratxt = tvCameratxt;
    this.tvCameratxtchemical = tvCameratxtchemical;
    this.tvChemical = tvChemical;
    this.tvLocationMsg = tvLocationMsg;
    this.tvUid = tvUid;
    this.tvbact = tvbact;
    this.tvdist = tvdist;
    this.tvtaluka = tvtaluka;
    this.tvwaterlevel = tvwaterlevel;
    this.txtAccuracy = txtAccuracy;
    this.txtDatetime = txtDatetime;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.waterlevel = waterlevel;
    this.waterlevellayout = waterlevellayout;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast. This is the view an activity passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false. The root
   * is then inflated without a parent, so LayoutInflater does not turn the root element's layout_
   * attributes into LayoutParams.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller wants attachment. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search the wrong view and cast the parent to LinearLayout. Passing parent still lets
    // the inflater build LayoutParams that fit it.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    // Attaching is done by hand here, so the returned root is always the inflated layout's top
    // view, whatever the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws from bind while the inflated
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, for example one obtained from an activity or
   * fragment. Each lookup searches beneath rootView, so the IDs must belong to descendants of the
   * view passed in.
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A labelled block used as an early exit. Any break skips the return at the end of the block
    // and lands on the throw after it, so the method either returns a complete binding or throws,
    // never both.
    missingId: {
      // The lookup order follows the constructor parameters. It also decides which ID gets
      // reported: if both bactPNR and waterlevel were absent, the break after bactPNR fires first,
      // so only bactPNR's name appears in the message.
      id = R.id.LinearLaut1;
      // findChildViewById is generic, and its result type is inferred from the declared variable.
      // If the ID belonged to a view of another class, the assignment would throw
      // ClassCastException here instead of reaching the missing-view path.
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.bactPNR;
      TextView bactPNR = ViewBindings.findChildViewById(rootView, id);
      if (bactPNR == null) {
        break missingId;
      }

      id = R.id.bactsamplelayout;
      LinearLayout bactsamplelayout = ViewBindings.findChildViewById(rootView, id);
      if (bactsamplelayout == null) {
        break missingId;
      }

      id = R.id.btnCapturePicture;
      Button btnCapturePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePicture == null) {
        break missingId;
      }

      id = R.id.btnCapturePicturechemical;
      Button btnCapturePicturechemical = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePicturechemical == null) {
        break missingId;
      }

      id = R.id.btnCapturePictureswl;
      Button btnCapturePictureswl = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePictureswl == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnGPS;
      Button btnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnGPS == null) {
        break missingId;
      }

      id = R.id.btnfilter;
      Button btnfilter = ViewBindings.findChildViewById(rootView, id);
      if (btnfilter == null) {
        break missingId;
      }

      // The IDs with underscores, starting here, are the ones whose field names differ from their
      // resource names.
      id = R.id.butt_imgPreviewclosebact;
      Button buttImgPreviewclosebact = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewclosebact == null) {
        break missingId;
      }

      id = R.id.butt_imgPreviewclosechemical;
      Button buttImgPreviewclosechemical = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewclosechemical == null) {
        break missingId;
      }

      id = R.id.butt_imgPreviewcloseswl;
      Button buttImgPreviewcloseswl = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewcloseswl == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cg;
      TextView cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.cg2;
      TextView cg2 = ViewBindings.findChildViewById(rootView, id);
      if (cg2 == null) {
        break missingId;
      }

      id = R.id.cg3;
      TextView cg3 = ViewBindings.findChildViewById(rootView, id);
      if (cg3 == null) {
        break missingId;
      }

      id = R.id.cgmsagbanner;
      TextView cgmsagbanner = ViewBindings.findChildViewById(rootView, id);
      if (cgmsagbanner == null) {
        break missingId;
      }

      id = R.id.cgmsagbanner3;
      TextView cgmsagbanner3 = ViewBindings.findChildViewById(rootView, id);
      if (cgmsagbanner3 == null) {
        break missingId;
      }

      id = R.id.cgmsagbannerbact;
      TextView cgmsagbannerbact = ViewBindings.findChildViewById(rootView, id);
      if (cgmsagbannerbact == null) {
        break missingId;
      }

      id = R.id.chemPNR;
      TextView chemPNR = ViewBindings.findChildViewById(rootView, id);
      if (chemPNR == null) {
        break missingId;
      }

      id = R.id.chemicallayout;
      LinearLayout chemicallayout = ViewBindings.findChildViewById(rootView, id);
      if (chemicallayout == null) {
        break missingId;
      }

      id = R.id.chemicalphoto;
      TextView chemicalphoto = ViewBindings.findChildViewById(rootView, id);
      if (chemicalphoto == null) {
        break missingId;
      }

      id = R.id.depth;
      TextView depth = ViewBindings.findChildViewById(rootView, id);
      if (depth == null) {
        break missingId;
      }

      id = R.id.diameter;
      TextView diameter = ViewBindings.findChildViewById(rootView, id);
      if (diameter == null) {
        break missingId;
      }

      // The next four lookups are the only EditText ones. A layout change that turns any of them
      // into a plain TextView would fail at the assignment, not at the null check.
      id = R.id.edit_remark1;
      EditText editRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (editRemark1 == null) {
        break missingId;
      }

      id = R.id.edit_remark1chemical;
      EditText editRemark1chemical = ViewBindings.findChildViewById(rootView, id);
      if (editRemark1chemical == null) {
        break missingId;
      }

      id = R.id.edit_remarkbact;
      EditText editRemarkbact = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkbact == null) {
        break missingId;
      }

      id = R.id.edit_waterlevel;
      EditText editWaterlevel = ViewBindings.findChildViewById(rootView, id);
      if (editWaterlevel == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.imgPreviewbact;
      ImageView imgPreviewbact = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewbact == null) {
        break missingId;
      }

      id = R.id.imgPreviewchemical;
      ImageView imgPreviewchemical = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewchemical == null) {
        break missingId;
      }

      id = R.id.imgPreviewswl;
      ImageView imgPreviewswl = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewswl == null) {
        break missingId;
      }

      id = R.id.imgblue;
      ImageView imgblue = ViewBindings.findChildViewById(rootView, id);
      if (imgblue == null) {
        break missingId;
      }

      id = R.id.imggreen;
      ImageView imggreen = ViewBindings.findChildViewById(rootView, id);
      if (imggreen == null) {
        break missingId;
      }

      id = R.id.layoutGPS;
      LinearLayout layoutGPS = ViewBindings.findChildViewById(rootView, id);
      if (layoutGPS == null) {
        break missingId;
      }

      id = R.id.lfilter;
      LinearLayout lfilter = ViewBindings.findChildViewById(rootView, id);
      if (lfilter == null) {
        break missingId;
      }

      id = R.id.lining;
      TextView lining = ViewBindings.findChildViewById(rootView, id);
      if (lining == null) {
        break missingId;
      }

      // Reason layouts and the Spinners sp_reason and sp_reasonchemical are looked up separately;
      // the binding records no link between a container and the views inside it.
      id = R.id.lo_reason;
      LinearLayout loReason = ViewBindings.findChildViewById(rootView, id);
      if (loReason == null) {
        break missingId;
      }

      id = R.id.lo_reasonchemical;
      LinearLayout loReasonchemical = ViewBindings.findChildViewById(rootView, id);
      if (loReasonchemical == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The ID login_title is bound as a LinearLayout, not a TextView; the declared type, not the
      // name, decides what the lookup expects.
      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.obwellid;
      TextView obwellid = ViewBindings.findChildViewById(rootView, id);
      if (obwellid == null) {
        break missingId;
      }

      // The ScrollView is itself a descendant of rootView, so the views found after it may sit
      // inside it. findChildViewById searches the whole subtree, not only direct children.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Spinner lookups follow. Each one only proves that the view exists; whether it has an
      // adapter or a selection is checked nowhere in this class.
      id = R.id.sp_buffer;
      Spinner spBuffer = ViewBindings.findChildViewById(rootView, id);
      if (spBuffer == null) {
        break missingId;
      }

      id = R.id.sp_maptype;
      Spinner spMaptype = ViewBindings.findChildViewById(rootView, id);
      if (spMaptype == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.sp_reasonchemical;
      Spinner spReasonchemical = ViewBindings.findChildViewById(rootView, id);
      if (spReasonchemical == null) {
        break missingId;
      }

      id = R.id.sp_sample;
      Spinner spSample = ViewBindings.findChildViewById(rootView, id);
      if (spSample == null) {
        break missingId;
      }

      id = R.id.sp_samplechemical;
      Spinner spSamplechemical = ViewBindings.findChildViewById(rootView, id);
      if (spSamplechemical == null) {
        break missingId;
      }

      id = R.id.sp_village;
      Spinner spVillage = ViewBindings.findChildViewById(rootView, id);
      if (spVillage == null) {
        break missingId;
      }

      id = R.id.sp_wellid;
      Spinner spWellid = ViewBindings.findChildViewById(rootView, id);
      if (spWellid == null) {
        break missingId;
      }

      // The four camera text views that follow use separate IDs for each section. Renaming one ID
      // in the layout without updating this lookup would make every bind call throw.
      id = R.id.tv_cameragftxt;
      TextView tvCameragftxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameragftxt == null) {
        break missingId;
      }

      id = R.id.tv_cameragftxtchemiical;
      TextView tvCameragftxtchemiical = ViewBindings.findChildViewById(rootView, id);
      if (tvCameragftxtchemiical == null) {
        break missingId;
      }

      id = R.id.tv_cameratxt;
      TextView tvCameratxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameratxt == null) {
        break missingId;
      }

      id = R.id.tv_cameratxtchemical;
      TextView tvCameratxtchemical = ViewBindings.findChildViewById(rootView, id);
      if (tvCameratxtchemical == null) {
        break missingId;
      }

      id = R.id.tvChemical;
      TextView tvChemical = ViewBindings.findChildViewById(rootView, id);
      if (tvChemical == null) {
        break missingId;
      }

      id = R.id.tvLocationMsg;
      TextView tvLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMsg == null) {
        break missingId;
      }

      // tv_uid becomes tvUid; the same underscore rule applies to txt_accuracy, txt_datetime,
      // txt_latitude and txt_longitude below.
      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvbact;
      TextView tvbact = ViewBindings.findChildViewById(rootView, id);
      if (tvbact == null) {
        break missingId;
      }

      id = R.id.tvdist;
      TextView tvdist = ViewBindings.findChildViewById(rootView, id);
      if (tvdist == null) {
        break missingId;
      }

      id = R.id.tvtaluka;
      TextView tvtaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvtaluka == null) {
        break missingId;
      }

      id = R.id.tvwaterlevel;
      TextView tvwaterlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvwaterlevel == null) {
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

      id = R.id.waterlevel;
      TextView waterlevel = ViewBindings.findChildViewById(rootView, id);
      if (waterlevel == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its null check means every required view was found,
      // so the constructor call below receives only non-null arguments.
      id = R.id.waterlevellayout;
      LinearLayout waterlevellayout = ViewBindings.findChildViewById(rootView, id);
      if (waterlevellayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups succeed. A root of
      // another type therefore throws ClassCastException here, while a missing child is still
      // reported first by the path below.
      return new ActivityMapsBinding((LinearLayout) rootView, LinearLaut1, bactPNR,
          bactsamplelayout, btnCapturePicture, btnCapturePicturechemical, btnCapturePictureswl,
          btnDisplay, btnGPS, btnfilter, buttImgPreviewclosebact, buttImgPreviewclosechemical,
          buttImgPreviewcloseswl, buttonSave, cg, cg2, cg3, cgmsagbanner, cgmsagbanner3,
          cgmsagbannerbact, chemPNR, chemicallayout, chemicalphoto, depth, diameter, editRemark1,
          editRemark1chemical, editRemarkbact, editWaterlevel, footerLayout, imgPreviewbact,
          imgPreviewchemical, imgPreviewswl, imgblue, imggreen, layoutGPS, lfilter, lining,
          loReason, loReasonchemical, location, loginTitle, obwellid, scrollView, spBuffer,
          spMaptype, spReason, spReasonchemical, spSample, spSamplechemical, spVillage, spWellid,
          tvCameragftxt, tvCameragftxtchemiical, tvCameratxt, tvCameratxtchemical, tvChemical,
          tvLocationMsg, tvUid, tvbact, tvdist, tvtaluka, tvwaterlevel, txtAccuracy, txtDatetime,
          txtLatitude, txtLongitude, waterlevel, waterlevellayout);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    // getResourceName turns the integer into the package:type/name form, so an absent
    // edit_waterlevel shows up as com.tallavan.nhpdss:id/edit_waterlevel.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException fits the @NonNull contract of the return type; it is unchecked, so
    // callers are not forced to catch it, and an incomplete layout fails at bind time rather than
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
