/*
 * Connects the views of the layout_updationmapsactivity layout to typed fields, so callers reach
 * each widget without their own id lookups and casts. Both inflate methods end in bind, which is
 * the only path to the private constructor. bind looks up every id beneath the given root, stops
 * at the first one not found and throws, and otherwise hands all the views to the constructor at
 * once. As a result, every public field of a returned binding refers to a view that was present,
 * and getRoot gives back the same root that bind received, cast to LinearLayout. Each instance
 * holds the views of one inflated tree and shares no state with other instances.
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

public final class LayoutUpdationmapsactivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose declared return type is LinearLayout
   * rather than View, so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Because bind checks every lookup
   * for null first, none of them is null in a binding that bind returned.
   */
  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final TextView bactphoto;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCapturePicture;

  @NonNull
  public final Button btnSavewell;

  @NonNull
  public final Button btnUpdatewell;

  @NonNull
  public final Button buttImgPreviewclose;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etswl;

  @NonNull
  public final ImageView imgPreviewreplace;

  @NonNull
  public final LinearLayout lfilter;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final EditText mZone;

  @NonNull
  public final EditText paraYN;

  @NonNull
  public final EditText parapetHeight;

  /**
   * The replace-prefixed EditText fields from here through replacewelllinning mirror the names of
   * unprefixed fields such as etswl and welldepth. bind looks each one up under its own separate
   * id, so the two sets are distinct views.
   */
  @NonNull
  public final EditText replaceetRemark;

  @NonNull
  public final EditText replaceetswl;

  @NonNull
  public final EditText replacemZone;

  @NonNull
  public final EditText replaceparaYN;

  @NonNull
  public final EditText replaceparapetHeight;

  @NonNull
  public final EditText replacesubWaterShed;

  @NonNull
  public final EditText replacewellDiameter;

  @NonNull
  public final EditText replacewellLocation;

  @NonNull
  public final EditText replacewelldepth;

  @NonNull
  public final EditText replacewelllinning;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spReplacewellid;

  @NonNull
  public final Spinner spVillage;

  @NonNull
  public final Spinner spWellid;

  @NonNull
  public final EditText subWaterShed;

  @NonNull
  public final TextView tvCameragftxt;

  @NonNull
  public final TextView tvCameratxt;

  @NonNull
  public final TextView tvdist;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final LinearLayout updatelayout;

  @NonNull
  public final EditText wellDiameter;

  @NonNull
  public final EditText wellLocation;

  @NonNull
  public final EditText welldepth;

  @NonNull
  public final EditText welllinning;

  /**
   * Private, so an instance can only be obtained through bind, either directly or via inflate. The
   * argument order must match the call at the end of bind, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private LayoutUpdationmapsactivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull TextView bactphoto, @NonNull Button btnBack,
      @NonNull Button btnCapturePicture, @NonNull Button btnSavewell, @NonNull Button btnUpdatewell,
      @NonNull Button buttImgPreviewclose, @NonNull EditText etRemark, @NonNull EditText etswl,
      @NonNull ImageView imgPreviewreplace, @NonNull LinearLayout lfilter,
      @NonNull LinearLayout loginTitle, @NonNull EditText mZone, @NonNull EditText paraYN,
      @NonNull EditText parapetHeight, @NonNull EditText replaceetRemark,
      @NonNull EditText replaceetswl, @NonNull EditText replacemZone,
      @NonNull EditText replaceparaYN, @NonNull EditText replaceparapetHeight,
      @NonNull EditText replacesubWaterShed, @NonNull EditText replacewellDiameter,
      @NonNull EditText replacewellLocation, @NonNull EditText replacewelldepth,
      @NonNull EditText replacewelllinning, @NonNull ScrollView scrollView,
      @NonNull Spinner spReplacewellid, @NonNull Spinner spVillage, @NonNull Spinner spWellid,
      @NonNull EditText subWaterShed, @NonNull TextView tvCameragftxt,
      @NonNull TextView tvCameratxt, @NonNull TextView tvdist, @NonNull TextView tvtaluka,
      @NonNull LinearLayout updatelayout, @NonNull EditText wellDiameter,
      @NonNull EditText wellLocation, @NonNull EditText welldepth, @NonNull EditText welllinning) {
    // Stored exactly as received; the constructor does no lookups or checks and relies on bind
    // having rejected null views.
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.bactphoto = bactphoto;
    this.btnBack = btnBack;
    this.btnCapturePicture = btnCapturePicture;
    this.btnSavewell = btnSavewell;
    this.btnUpdatewell = btnUpdatewell;
    this.buttImgPreviewclose = buttImgPreviewclose;
    this.etRemark = etRemark;
    this.etswl = etswl;
    this.imgPreviewreplace = imgPreviewreplace;
    this.lfilter = lfilter;
    this.loginTitle = loginTitle;
    this.mZone = mZone;
    this.paraYN = paraYN;
    this.parapetHeight = parapetHeight;
    this.replaceetRemark = replaceetRemark;
    this.replaceetswl = replaceetswl;
    this.replacemZone = replacemZone;
    this.replaceparaYN = replaceparaYN;
    this.replaceparapetHeight = replaceparapetHeight;
    this.replacesubWaterShed = replacesubWaterShed;
    this.replacewellDiameter = replacewellDiameter;
    this.replacewellLocation = replacewellLocation;
    this.replacewelldepth = replacewelldepth;
    this.replacewelllinning = replacewelllinning;
    this.scrollView = scrollView;
    this.spReplacewellid = spReplacewellid;
    this.spVillage = spVillage;
    this.spWellid = spWellid;
    this.subWaterShed = subWaterShed;
    this.tvCameragftxt = tvCameragftxt;
    this.tvCameratxt = tvCameratxt;
    this.tvdist = tvdist;
    this.tvtaluka = tvtaluka;
    this.updatelayout = updatelayout;
    this.wellDiameter = wellDiameter;
    this.wellLocation = wellLocation;
    this.welldepth = welldepth;
    this.welllinning = welllinning;
  }

  /**
   * Returns the root view passed to bind rather than doing a new lookup; after an inflate call it
   * is the view the inflater produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutUpdationmapsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with a null parent the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static LayoutUpdationmapsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given, so the inflater returns the
    // layout's own root instead of the parent. The parent, if any, only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_updationmapsactivity, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking any required id fails here rather than
    // later at a field access.
    return bind(root);
  }

  /**
   * rootView must have all 39 ids below it. A view of a different class under one of those ids
   * throws ClassCastException at its assignment rather than being reported as missing.
   */
  @NonNull
  public static LayoutUpdationmapsactivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Every failed lookup breaks out of this labeled block to the same error path, while success
    // returns from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that failed.
      // Lookups run in this fixed order and only the first missing one is reported: if both
      // btn_savewell and etRemark are absent, the message names btn_savewell, which is checked
      // earlier.
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.bactphoto;
      TextView bactphoto = ViewBindings.findChildViewById(rootView, id);
      if (bactphoto == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCapturePicture;
      Button btnCapturePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePicture == null) {
        break missingId;
      }

      // Some ids use underscores (btn_savewell, btn_updatewell, butt_imgPreviewclose, login_title
      // and the sp_ and tv_ ids further down), while the fields use camel case. To match a field
      // to its view definition, search for the id as spelled here.
      id = R.id.btn_savewell;
      Button btnSavewell = ViewBindings.findChildViewById(rootView, id);
      if (btnSavewell == null) {
        break missingId;
      }

      id = R.id.btn_updatewell;
      Button btnUpdatewell = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatewell == null) {
        break missingId;
      }

      id = R.id.butt_imgPreviewclose;
      Button buttImgPreviewclose = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewclose == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etswl;
      EditText etswl = ViewBindings.findChildViewById(rootView, id);
      if (etswl == null) {
        break missingId;
      }

      id = R.id.imgPreviewreplace;
      ImageView imgPreviewreplace = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewreplace == null) {
        break missingId;
      }

      id = R.id.lfilter;
      LinearLayout lfilter = ViewBindings.findChildViewById(rootView, id);
      if (lfilter == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.mZone;
      EditText mZone = ViewBindings.findChildViewById(rootView, id);
      if (mZone == null) {
        break missingId;
      }

      id = R.id.paraYN;
      EditText paraYN = ViewBindings.findChildViewById(rootView, id);
      if (paraYN == null) {
        break missingId;
      }

      id = R.id.parapetHeight;
      EditText parapetHeight = ViewBindings.findChildViewById(rootView, id);
      if (parapetHeight == null) {
        break missingId;
      }

      id = R.id.replaceetRemark;
      EditText replaceetRemark = ViewBindings.findChildViewById(rootView, id);
      if (replaceetRemark == null) {
        break missingId;
      }

      id = R.id.replaceetswl;
      EditText replaceetswl = ViewBindings.findChildViewById(rootView, id);
      if (replaceetswl == null) {
        break missingId;
      }

      id = R.id.replacemZone;
      EditText replacemZone = ViewBindings.findChildViewById(rootView, id);
      if (replacemZone == null) {
        break missingId;
      }

      id = R.id.replaceparaYN;
      EditText replaceparaYN = ViewBindings.findChildViewById(rootView, id);
      if (replaceparaYN == null) {
        break missingId;
      }

      id = R.id.replaceparapetHeight;
      EditText replaceparapetHeight = ViewBindings.findChildViewById(rootView, id);
      if (replaceparapetHeight == null) {
        break missingId;
      }

      id = R.id.replacesubWaterShed;
      EditText replacesubWaterShed = ViewBindings.findChildViewById(rootView, id);
      if (replacesubWaterShed == null) {
        break missingId;
      }

      id = R.id.replacewellDiameter;
      EditText replacewellDiameter = ViewBindings.findChildViewById(rootView, id);
      if (replacewellDiameter == null) {
        break missingId;
      }

      id = R.id.replacewellLocation;
      EditText replacewellLocation = ViewBindings.findChildViewById(rootView, id);
      if (replacewellLocation == null) {
        break missingId;
      }

      id = R.id.replacewelldepth;
      EditText replacewelldepth = ViewBindings.findChildViewById(rootView, id);
      if (replacewelldepth == null) {
        break missingId;
      }

      id = R.id.replacewelllinning;
      EditText replacewelllinning = ViewBindings.findChildViewById(rootView, id);
      if (replacewelllinning == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The three Spinners are only located here; the binding sets no adapter or selection on
      // them.
      id = R.id.sp_replacewellid;
      Spinner spReplacewellid = ViewBindings.findChildViewById(rootView, id);
      if (spReplacewellid == null) {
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

      id = R.id.subWaterShed;
      EditText subWaterShed = ViewBindings.findChildViewById(rootView, id);
      if (subWaterShed == null) {
        break missingId;
      }

      id = R.id.tv_cameragftxt;
      TextView tvCameragftxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameragftxt == null) {
        break missingId;
      }

      id = R.id.tv_cameratxt;
      TextView tvCameratxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameratxt == null) {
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

      id = R.id.updatelayout;
      LinearLayout updatelayout = ViewBindings.findChildViewById(rootView, id);
      if (updatelayout == null) {
        break missingId;
      }

      id = R.id.wellDiameter;
      EditText wellDiameter = ViewBindings.findChildViewById(rootView, id);
      if (wellDiameter == null) {
        break missingId;
      }

      id = R.id.wellLocation;
      EditText wellLocation = ViewBindings.findChildViewById(rootView, id);
      if (wellLocation == null) {
        break missingId;
      }

      id = R.id.welldepth;
      EditText welldepth = ViewBindings.findChildViewById(rootView, id);
      if (welldepth == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 39 views were found.
      id = R.id.welllinning;
      EditText welllinning = ViewBindings.findChildViewById(rootView, id);
      if (welllinning == null) {
        break missingId;
      }

      // bind does not check the cast itself: a rootView that is not a LinearLayout throws
      // ClassCastException here, after every lookup has already succeeded. Arguments follow the
      // constructor's parameter order exactly.
      return new LayoutUpdationmapsactivityBinding((LinearLayout) rootView, LinearLaut1, bactphoto,
          btnBack, btnCapturePicture, btnSavewell, btnUpdatewell, buttImgPreviewclose, etRemark,
          etswl, imgPreviewreplace, lfilter, loginTitle, mZone, paraYN, parapetHeight,
          replaceetRemark, replaceetswl, replacemZone, replaceparaYN, replaceparapetHeight,
          replacesubWaterShed, replacewellDiameter, replacewellLocation, replacewelldepth,
          replacewelllinning, scrollView, spReplacewellid, spVillage, spWellid, subWaterShed,
          tvCameragftxt, tvCameratxt, tvdist, tvtaluka, updatelayout, wellDiameter, wellLocation,
          welldepth, welllinning);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/etswl" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as NullPointerException, so a caller that wants to recover must catch
    // that type; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
