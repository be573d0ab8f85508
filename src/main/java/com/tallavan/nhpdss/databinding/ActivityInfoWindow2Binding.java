/*
 * Holds typed references to the views of the activity_info_window2 layout, whose root is a
 * ScrollView. A caller either inflates the layout with one of the inflate methods, which hand the
 * new tree to bind, or passes an already inflated tree straight to bind. bind looks up each child
 * view by id in a fixed sequence and builds an instance only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once by the private constructor, so an instance keeps pointing at the same views for its
 * whole life.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the layout's root
 * through getRoot.
 */
public final class ActivityInfoWindow2Binding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ScrollView only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView Viewimg1;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final Button btnOk;

  /**
   * Declared as a TextView even though its id starts with btn, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView btnfuel;

  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView dhc;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView division;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView mappingdate;

  @NonNull
  public final TextView phc;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView sampleid;

  @NonNull
  public final TextView subcenter;

  @NonNull
  public final TextView subcentervillages;

  @NonNull
  public final TextView subdivison;

  @NonNull
  public final TextView taluka;

  /**
   * Bound from the id tvSampleid, separate from the sampleid field; each field matches exactly one
   * id, so the two refer to different views.
   */
  @NonNull
  public final TextView tvSampleid;

  @NonNull
  public final TextView tvcirclename;

  @NonNull
  public final TextView tvdata1;

  @NonNull
  public final TextView tvdata2;

  @NonNull
  public final TextView tvdata3;

  @NonNull
  public final TextView tvdata4;

  @NonNull
  public final TextView tvdata5;

  @NonNull
  public final TextView tvdata6;

  @NonNull
  public final TextView tvdata7;

  @NonNull
  public final TextView tvdistrict;

  @NonNull
  public final TextView tvdivisionname;

  @NonNull
  public final TextView tvfacilityname;

  @NonNull
  public final TextView tvlabel1;

  @NonNull
  public final TextView tvlabel2;

  @NonNull
  public final TextView tvlabel3;

  @NonNull
  public final TextView tvlabel4;

  @NonNull
  public final TextView tvlabel5;

  @NonNull
  public final TextView tvlabel6;

  @NonNull
  public final TextView tvlabel7;

  /**
   * Field names drop the underscores of their ids and capitalise the next letter, so tvlabel_Acc
   * becomes tvlabelAcc and tvlabel_lat becomes tvlabelLat.
   */
  @NonNull
  public final TextView tvlabelAcc;

  @NonNull
  public final TextView tvlabelLat;

  @NonNull
  public final TextView tvlabelLong;

  @NonNull
  public final TextView tvlabelRemark;

  @NonNull
  public final TextView tvmappingdate;

  @NonNull
  public final TextView tvphcfacilitystatus;

  @NonNull
  public final TextView tvsubcentervillage;

  @NonNull
  public final TextView tvsubdivisionname;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final TextView tvuchcname;

  @NonNull
  public final TextView tvuphcname;

  @NonNull
  public final TextView tvvillagename;

  @NonNull
  public final TextView tvzonename;

  @NonNull
  public final TextView uchc;

  /**
   * The only VideoView in the binding; a view of another class under this id makes bind fail with
   * a ClassCastException rather than returning.
   */
  @NonNull
  public final VideoView videoviewdialog1;

  @NonNull
  public final TextView zone;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the parameter order must match the argument order in bind's return statement exactly, since
   * most parameters share the type TextView and a swap would still compile.
   */
  private ActivityInfoWindow2Binding(@NonNull ScrollView rootView, @NonNull ImageView Viewimg1,
      @NonNull TextView accuracy, @NonNull Button btnOk, @NonNull TextView btnfuel,
      @NonNull TextView circle, @NonNull TextView dhc, @NonNull TextView district,
      @NonNull TextView division, @NonNull ImageView img2, @NonNull TextView latitude,
      @NonNull TextView longitude, @NonNull TextView mappingdate, @NonNull TextView phc,
      @NonNull TextView remark, @NonNull TextView sampleid, @NonNull TextView subcenter,
      @NonNull TextView subcentervillages, @NonNull TextView subdivison, @NonNull TextView taluka,
      @NonNull TextView tvSampleid, @NonNull TextView tvcirclename, @NonNull TextView tvdata1,
      @NonNull TextView tvdata2, @NonNull TextView tvdata3, @NonNull TextView tvdata4,
      @NonNull TextView tvdata5, @NonNull TextView tvdata6, @NonNull TextView tvdata7,
      @NonNull TextView tvdistrict, @NonNull TextView tvdivisionname,
      @NonNull TextView tvfacilityname, @NonNull TextView tvlabel1, @NonNull TextView tvlabel2,
      @NonNull TextView tvlabel3, @NonNull TextView tvlabel4, @NonNull TextView tvlabel5,
      @NonNull TextView tvlabel6, @NonNull TextView tvlabel7, @NonNull TextView tvlabelAcc,
      @NonNull TextView tvlabelLat, @NonNull TextView tvlabelLong, @NonNull TextView tvlabelRemark,
      @NonNull TextView tvmappingdate, @NonNull TextView tvphcfacilitystatus,
      @NonNull TextView tvsubcentervillage, @NonNull TextView tvsubdivisionname,
      @NonNull TextView tvtaluka, @NonNull TextView tvuchcname, @NonNull TextView tvuphcname,
      @NonNull TextView tvvillagename, @NonNull TextView tvzonename, @NonNull TextView uchc,
      @NonNull VideoView videoviewdialog1, @NonNull TextView zone) {
    // Each assignment copies a reference to a view owned by the inflated tree; the binding does
    // not own or detach these views.
    this.rootView = rootView;
    this.Viewimg1 = Viewimg1;
    this.accuracy = accuracy;
    this.btnOk = btnOk;
    this.btnfuel = btnfuel;
    this.circle = circle;
    this.dhc = dhc;
    this.district = district;
    this.division = division;
    this.img2 = img2;
    this.latitude = latitude;
    this.longitude = longitude;
    this.mappingdate = mappingdate;
    this.phc = phc;
    this.remark = remark;
    this.sampleid = sampleid;
    this.subcenter = subcenter;
    this.subcentervillages = subcentervillages;
    this.subdivison = subdivison;
    this.taluka = taluka;
    this.tvSampleid = tvSampleid;
    this.tvcirclename = tvcirclename;
    this.tvdata1 = tvdata1;
    this.tvdata2 = tvdata2;
    this.tvdata3 = tvdata3;
    this.tvdata4 = tvdata4;
    this.tvdata5 = tvdata5;
    this.tvdata6 = tvdata6;
    this.tvdata7 = tvdata7;
    this.tvdistrict = tvdistrict;
    this.tvdivisionname = tvdivisionname;
    this.tvfacilityname = tvfacilityname;
    this.tvlabel1 = tvlabel1;
    this.tvlabel2 = tvlabel2;
    this.tvlabel3 = tvlabel3;
    this.tvlabel4 = tvlabel4;
    this.tvlabel5 = tvlabel5;
    this.tvlabel6 = tvlabel6;
    this.tvlabel7 = tvlabel7;
    this.tvlabelAcc = tvlabelAcc;
    this.tvlabelLat = tvlabelLat;
    this.tvlabelLong = tvlabelLong;
    this.tvlabelRemark = tvlabelRemark;
    this.tvmappingdate = tvmappingdate;
    this.tvphcfacilitystatus = tvphcfacilitystatus;
    this.tvsubcentervillage = tvsubcentervillage;
    this.tvsubdivisionname = tvsubdivisionname;
    this.tvtaluka = tvtaluka;
    this.tvuchcname = tvuchcname;
    this.tvuphcname = tvuphcname;
    this.tvvillagename = tvvillagename;
    this.tvzonename = tvzonename;
    this.uchc = uchc;
    this.videoviewdialog1 = videoviewdialog1;
    this.zone = zone;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use
   * scrolling methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not resolved against any
   * container and the caller must add the returned root to a window or view itself, for example
   * through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityInfoWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used both for resolving layout parameters and, when attachToParent is true, as
   * the container the root is added to; a null parent with attachToParent true fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static ActivityInfoWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the new root itself instead of the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_info_window2, parent, false);
    // Attaching happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups; inflating never yields a binding with any null field.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by the inflate methods, such as a root included
   * from another layout; the lookups below search the children beneath rootView rather than
   * rootView itself.
   */
  @NonNull
  public static ActivityInfoWindow2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Breaking out of this labelled block skips the return and drops to the error path after it,
    // which avoids a separate flag or nested if statements for each view.
    missingId: {
      // id is written before every lookup, so at any break it holds the id that was just being
      // searched for.
      id = R.id.Viewimg1;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of the wrong class throws ClassCastException here
      // rather than causing a break.
      ImageView Viewimg1 = ViewBindings.findChildViewById(rootView, id);
      if (Viewimg1 == null) {
        break missingId;
      }

      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      // The id resource is btn_ok while the field is btnOk; the id, not the field name, decides
      // which view is found.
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

      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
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

      id = R.id.division;
      TextView division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      // Each check stops at the first missing view, so if both img2 and zone were absent only img2
      // would be reported, and no later lookups run.
      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.mappingdate;
      TextView mappingdate = ViewBindings.findChildViewById(rootView, id);
      if (mappingdate == null) {
        break missingId;
      }

      id = R.id.phc;
      TextView phc = ViewBindings.findChildViewById(rootView, id);
      if (phc == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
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

      id = R.id.subdivison;
      TextView subdivison = ViewBindings.findChildViewById(rootView, id);
      if (subdivison == null) {
        break missingId;
      }

      id = R.id.taluka;
      TextView taluka = ViewBindings.findChildViewById(rootView, id);
      if (taluka == null) {
        break missingId;
      }

      // An id that differs from another only by letter case, such as tvSampleid against sampleid,
      // is still a separate resource and needs its own view in the layout.
      id = R.id.tvSampleid;
      TextView tvSampleid = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleid == null) {
        break missingId;
      }

      id = R.id.tvcirclename;
      TextView tvcirclename = ViewBindings.findChildViewById(rootView, id);
      if (tvcirclename == null) {
        break missingId;
      }

      id = R.id.tvdata1;
      TextView tvdata1 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata1 == null) {
        break missingId;
      }

      id = R.id.tvdata2;
      TextView tvdata2 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata2 == null) {
        break missingId;
      }

      id = R.id.tvdata3;
      TextView tvdata3 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata3 == null) {
        break missingId;
      }

      id = R.id.tvdata4;
      TextView tvdata4 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata4 == null) {
        break missingId;
      }

      id = R.id.tvdata5;
      TextView tvdata5 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata5 == null) {
        break missingId;
      }

      id = R.id.tvdata6;
      TextView tvdata6 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata6 == null) {
        break missingId;
      }

      id = R.id.tvdata7;
      TextView tvdata7 = ViewBindings.findChildViewById(rootView, id);
      if (tvdata7 == null) {
        break missingId;
      }

      id = R.id.tvdistrict;
      TextView tvdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvdistrict == null) {
        break missingId;
      }

      id = R.id.tvdivisionname;
      TextView tvdivisionname = ViewBindings.findChildViewById(rootView, id);
      if (tvdivisionname == null) {
        break missingId;
      }

      id = R.id.tvfacilityname;
      TextView tvfacilityname = ViewBindings.findChildViewById(rootView, id);
      if (tvfacilityname == null) {
        break missingId;
      }

      // The seven tvlabel ids and the seven tvdata ids are looked up independently; every one of
      // the fourteen must be present for bind to succeed.
      id = R.id.tvlabel1;
      TextView tvlabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel1 == null) {
        break missingId;
      }

      id = R.id.tvlabel2;
      TextView tvlabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel2 == null) {
        break missingId;
      }

      id = R.id.tvlabel3;
      TextView tvlabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel3 == null) {
        break missingId;
      }

      id = R.id.tvlabel4;
      TextView tvlabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel4 == null) {
        break missingId;
      }

      id = R.id.tvlabel5;
      TextView tvlabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel5 == null) {
        break missingId;
      }

      id = R.id.tvlabel6;
      TextView tvlabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel6 == null) {
        break missingId;
      }

      id = R.id.tvlabel7;
      TextView tvlabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel7 == null) {
        break missingId;
      }

      // Ids with underscores, such as tvlabel_Acc, tvlabel_lat, tvlabel_long and tvlabel_Remark,
      // are looked up under their underscored names even though the fields are camel-cased.
      id = R.id.tvlabel_Acc;
      TextView tvlabelAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelAcc == null) {
        break missingId;
      }

      id = R.id.tvlabel_lat;
      TextView tvlabelLat = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelLat == null) {
        break missingId;
      }

      id = R.id.tvlabel_long;
      TextView tvlabelLong = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelLong == null) {
        break missingId;
      }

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

      id = R.id.tvphcfacilitystatus;
      TextView tvphcfacilitystatus = ViewBindings.findChildViewById(rootView, id);
      if (tvphcfacilitystatus == null) {
        break missingId;
      }

      id = R.id.tvsubcentervillage;
      TextView tvsubcentervillage = ViewBindings.findChildViewById(rootView, id);
      if (tvsubcentervillage == null) {
        break missingId;
      }

      id = R.id.tvsubdivisionname;
      TextView tvsubdivisionname = ViewBindings.findChildViewById(rootView, id);
      if (tvsubdivisionname == null) {
        break missingId;
      }

      id = R.id.tvtaluka;
      TextView tvtaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvtaluka == null) {
        break missingId;
      }

      id = R.id.tvuchcname;
      TextView tvuchcname = ViewBindings.findChildViewById(rootView, id);
      if (tvuchcname == null) {
        break missingId;
      }

      id = R.id.tvuphcname;
      TextView tvuphcname = ViewBindings.findChildViewById(rootView, id);
      if (tvuphcname == null) {
        break missingId;
      }

      id = R.id.tvvillagename;
      TextView tvvillagename = ViewBindings.findChildViewById(rootView, id);
      if (tvvillagename == null) {
        break missingId;
      }

      id = R.id.tvzonename;
      TextView tvzonename = ViewBindings.findChildViewById(rootView, id);
      if (tvzonename == null) {
        break missingId;
      }

      id = R.id.uchc;
      TextView uchc = ViewBindings.findChildViewById(rootView, id);
      if (uchc == null) {
        break missingId;
      }

      // A layout variant that omits this video view, or declares it as a different view class,
      // makes every bind call on it fail, even if the caller never touches the video.
      id = R.id.videoviewdialog1;
      VideoView videoviewdialog1 = ViewBindings.findChildViewById(rootView, id);
      if (videoviewdialog1 == null) {
        break missingId;
      }

      // Last lookup in the sequence; zone is reported as missing only when every earlier view was
      // found.
      id = R.id.zone;
      TextView zone = ViewBindings.findChildViewById(rootView, id);
      if (zone == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every local here is non-null; the cast throws
      // ClassCastException if rootView is not a ScrollView, which can happen when bind is given a
      // tree from some other layout.
      return new ActivityInfoWindow2Binding((ScrollView) rootView, Viewimg1, accuracy, btnOk,
          btnfuel, circle, dhc, district, division, img2, latitude, longitude, mappingdate, phc,
          remark, sampleid, subcenter, subcentervillages, subdivison, taluka, tvSampleid,
          tvcirclename, tvdata1, tvdata2, tvdata3, tvdata4, tvdata5, tvdata6, tvdata7, tvdistrict,
          tvdivisionname, tvfacilityname, tvlabel1, tvlabel2, tvlabel3, tvlabel4, tvlabel5, tvlabel6,
          tvlabel7, tvlabelAcc, tvlabelLat, tvlabelLong, tvlabelRemark, tvmappingdate,
          tvphcfacilitystatus, tvsubcentervillage, tvsubdivisionname, tvtaluka, tvuchcname,
          tvuphcname, tvvillagename, tvzonename, uchc, videoviewdialog1, zone);
    }
    // This runs only when a lookup broke out of the block, so id holds the first absent view. The
    // message includes the full resource name; for example, a missing btn_ok gives "Missing
    // required view with ID: com.tallavan.nhpdss:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that catch it around inflate or bind will see this message rather than a failure from a
    // later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
