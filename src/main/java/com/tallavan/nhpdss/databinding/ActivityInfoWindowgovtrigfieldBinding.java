/*
 * Wraps the views of the activity_info_windowgovtrigfield layout in one object: a ScrollView root,
 * one Button, two ImageViews and twenty-one TextViews. The two inflate overloads inflate the
 * layout and pass the tree to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves each of the twenty-four children by ID in a fixed order and stops at the first that is
 * absent. It then throws a NullPointerException naming that ID; otherwise it returns an object
 * whose fields are all non-null.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is final and set once from the same root.
 */
public final class ActivityInfoWindowgovtrigfieldBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it, typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field keeps the capital letter of its resource ID, Viewimg1, unchanged.
   */
  @NonNull
  public final ImageView Viewimg1;

  @NonNull
  public final Button btnOk;

  /**
   * This is typed and looked up as a TextView, not a Button, so code that treats it as a Button
   * would fail at the cast.
   */
  @NonNull
  public final TextView btnfuel;

  @NonNull
  public final TextView dhc;

  @NonNull
  public final TextView district;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView locapic;

  @NonNull
  public final TextView mappingdate;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView rigpic;

  @NonNull
  public final TextView rigtype;

  @NonNull
  public final TextView sampleid;

  @NonNull
  public final TextView subcenter;

  @NonNull
  public final TextView subcentervillages;

  @NonNull
  public final TextView taluka;

  @NonNull
  public final TextView tvSampleid;

  @NonNull
  public final TextView tvdistrict;

  /**
   * This is filled from the resource ID tvlabel_Remark; the field name drops the underscore.
   */
  @NonNull
  public final TextView tvlabelRemark;

  @NonNull
  public final TextView tvmappingdate;

  @NonNull
  public final TextView tvrigtype;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final TextView tvvillagename;

  @NonNull
  public final TextView uchc;

  @NonNull
  public final TextView village;

  /**
   * Parameter order must match the argument order in bind. Most parameters share the TextView
   * type, so a swapped pair would still compile but would wire the wrong view to a field.
   */
  private ActivityInfoWindowgovtrigfieldBinding(@NonNull ScrollView rootView,
      @NonNull ImageView Viewimg1, @NonNull Button btnOk, @NonNull TextView btnfuel,
      @NonNull TextView dhc, @NonNull TextView district, @NonNull ImageView img2,
      @NonNull TextView locapic, @NonNull TextView mappingdate, @NonNull TextView remark,
      @NonNull TextView rigpic, @NonNull TextView rigtype, @NonNull TextView sampleid,
      @NonNull TextView subcenter, @NonNull TextView subcentervillages, @NonNull TextView taluka,
      @NonNull TextView tvSampleid, @NonNull TextView tvdistrict, @NonNull TextView tvlabelRemark,
      @NonNull TextView tvmappingdate, @NonNull TextView tvrigtype, @NonNull TextView tvtaluka,
      @NonNull TextView tvvillagename, @NonNull TextView uchc, @NonNull TextView village) {
    this.rootView = rootView;
    this.Viewimg1 = Viewimg1;
    this.btnOk = btnOk;
    this.btnfuel = btnfuel;
    this.dhc = dhc;
    this.district = district;
    this.img2 = img2;
    this.locapic = locapic;
    this.mappingdate = mappingdate;
    this.remark = remark;
    this.rigpic = rigpic;
    this.rigtype = rigtype;
    this.sampleid = sampleid;
    this.subcenter = subcenter;
    this.subcentervillages = subcentervillages;
    this.taluka = taluka;
    this.tvSampleid = tvSampleid;
    this.tvdistrict = tvdistrict;
    this.tvlabelRemark = tvlabelRemark;
    this.tvmappingdate = tvmappingdate;
    this.tvrigtype = tvrigtype;
    this.tvtaluka = tvtaluka;
    this.tvvillagename = tvvillagename;
    this.uchc = uchc;
    this.village = village;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoWindowgovtrigfieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied against any
    // container, and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoWindowgovtrigfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done by the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_info_windowgovtrigfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attach, so when a child view is missing, the root has already been
    // added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoWindowgovtrigfieldBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.Viewimg1;
      ImageView Viewimg1 = ViewBindings.findChildViewById(rootView, id);
      if (Viewimg1 == null) {
        break missingId;
      }

      // The resource ID btn_ok maps to the field btnOk.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnfuel;
      TextView btnfuel = ViewBindings.findChildViewById(rootView, id);
      if (btnfuel == null) {
        break missingId;
      }

      id = R.id.dhc;
      TextView dhc = ViewBindings.findChildViewById(rootView, id);
      if (dhc == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.locapic;
      TextView locapic = ViewBindings.findChildViewById(rootView, id);
      if (locapic == null) {
        break missingId;
      }

      id = R.id.mappingdate;
      TextView mappingdate = ViewBindings.findChildViewById(rootView, id);
      if (mappingdate == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rigpic;
      TextView rigpic = ViewBindings.findChildViewById(rootView, id);
      if (rigpic == null) {
        break missingId;
      }

      id = R.id.rigtype;
      TextView rigtype = ViewBindings.findChildViewById(rootView, id);
      if (rigtype == null) {
        break missingId;
      }

      id = R.id.sampleid;
      TextView sampleid = ViewBindings.findChildViewById(rootView, id);
      if (sampleid == null) {
        break missingId;
      }

      id = R.id.subcenter;
      TextView subcenter = ViewBindings.findChildViewById(rootView, id);
      if (subcenter == null) {
        break missingId;
      }

      id = R.id.subcentervillages;
      TextView subcentervillages = ViewBindings.findChildViewById(rootView, id);
      if (subcentervillages == null) {
        break missingId;
      }

      id = R.id.taluka;
      TextView taluka = ViewBindings.findChildViewById(rootView, id);
      if (taluka == null) {
        break missingId;
      }

      id = R.id.tvSampleid;
      TextView tvSampleid = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleid == null) {
        break missingId;
      }

      id = R.id.tvdistrict;
      TextView tvdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvdistrict == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first absent ID is the one reported. For example,
      // if tvlabel_Remark and village are both missing, the message names tvlabel_Remark because
      // it is checked earlier.
      id = R.id.tvlabel_Remark;
      TextView tvlabelRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelRemark == null) {
        break missingId;
      }

      id = R.id.tvmappingdate;
      TextView tvmappingdate = ViewBindings.findChildViewById(rootView, id);
      if (tvmappingdate == null) {
        break missingId;
      }

      id = R.id.tvrigtype;
      TextView tvrigtype = ViewBindings.findChildViewById(rootView, id);
      if (tvrigtype == null) {
        break missingId;
      }

      id = R.id.tvtaluka;
      TextView tvtaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvtaluka == null) {
        break missingId;
      }

      id = R.id.tvvillagename;
      TextView tvvillagename = ViewBindings.findChildViewById(rootView, id);
      if (tvvillagename == null) {
        break missingId;
      }

      id = R.id.uchc;
      TextView uchc = ViewBindings.findChildViewById(rootView, id);
      if (uchc == null) {
        break missingId;
      }

      id = R.id.village;
      TextView village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      // Reaching this line means all twenty-four lookups returned views. The cast then requires
      // the root passed in to be a ScrollView, or it throws ClassCastException.
      return new ActivityInfoWindowgovtrigfieldBinding((ScrollView) rootView, Viewimg1, btnOk,
          btnfuel, dhc, district, img2, locapic, mappingdate, remark, rigpic, rigtype, sampleid,
          subcenter, subcentervillages, taluka, tvSampleid, tvdistrict, tvlabelRemark,
          tvmappingdate, tvrigtype, tvtaluka, tvvillagename, uchc, village);
    }
    // getResourceName converts the failed numeric ID back into its resource name, so the message
    // shows a readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
