/*
 * Holds typed references to every view in the activity_info_windowrigfield layout, whose root is a
 * ScrollView, so callers can reach widgets through fields instead of repeated lookups. A caller
 * gets an instance from one of the two inflate methods, which build the view tree from the layout
 * resource, or from bind when the tree already exists; both inflate paths end in bind. bind looks
 * up each child ID in a fixed order and, only when all are found, passes them to the private
 * constructor, which stores each in a final public field. getRoot then hands back the ScrollView.
 * If any lookup fails, no instance is created and bind throws instead.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityInfoWindowrigfieldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ScrollView because bind casts the
   * view it receives to ScrollView, so a layout whose root is any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and every public one after it are final and set once in the constructor, so each
   * keeps pointing at the same view for the life of the binding; they can be marked non-null
   * because bind refuses to build an instance when any of them is missing.
   */
  @NonNull
  public final ImageButton ViewStruck;

  @NonNull
  public final ImageView Viewimg1;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView bellplugyn;

  @NonNull
  public final TextView bellplugynkey;

  /**
   * The only Button field; its layout ID is btn_ok, so when searching the layout for this button,
   * look for btn_ok rather than btnOk.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView btnfuel;

  @NonNull
  public final TextView clampyn;

  @NonNull
  public final TextView clampynkey;

  @NonNull
  public final TextView depth;

  @NonNull
  public final TextView dhc;

  @NonNull
  public final TextView diameter;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView drillendtime;

  @NonNull
  public final TextView drillstarttime;

  @NonNull
  public final TextView drilltime;

  @NonNull
  public final TextView dvlphour;

  @NonNull
  public final TextView finalyeild;

  @NonNull
  public final TextView finalyeildborewell;

  @NonNull
  public final TextView finalyeildborewellkey;

  @NonNull
  public final TextView finalyeildkey;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView latitude;

  /**
   * These three are the only LinearLayout fields; the rest are TextView, ImageView, ImageButton or
   * Button, and each field type must match the view type declared under that ID in the layout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutviewcasing;

  @NonNull
  public final LinearLayout layoutviewlithology;

  @NonNull
  public final LinearLayout layoutviewstruck;

  @NonNull
  public final TextView locapic;

  @NonNull
  public final TextView longitude;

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
   * These four fields come from IDs written with an underscore (tvlabel_Acc, tvlabel_lat,
   * tvlabel_long, tvlabel_Remark); the field name drops the underscore and capitalises the letter
   * after it, so the ID and field spellings differ.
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
  public final TextView tvrigtype;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final TextView tvuphcname;

  @NonNull
  public final TextView tvvillagename;

  @NonNull
  public final TextView txtgravelkey;

  @NonNull
  public final TextView txtgravelvalue;

  @NonNull
  public final TextView txtgroutingkey;

  @NonNull
  public final TextView txtgroutvalue;

  @NonNull
  public final TextView uchc;

  /**
   * viewCasing and viewlithology, together with ViewStruck, are the three ImageButton fields;
   * ViewStruck keeps the capital first letter of its layout ID.
   */
  @NonNull
  public final ImageButton viewCasing;

  @NonNull
  public final ImageButton viewlithology;

  @NonNull
  public final TextView village;

  @NonNull
  public final TextView welltype;

  @NonNull
  public final TextView wlevel;

  @NonNull
  public final TextView woodslyn;

  @NonNull
  public final TextView woodslynkey;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the field order, and the call in bind must pass them in exactly that order:
   * most share the TextView type, so a swap would still compile but would bind the wrong widget to
   * a field.
   */
  private ActivityInfoWindowrigfieldBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton ViewStruck, @NonNull ImageView Viewimg1, @NonNull TextView accuracy,
      @NonNull TextView bellplugyn, @NonNull TextView bellplugynkey, @NonNull Button btnOk,
      @NonNull TextView btnfuel, @NonNull TextView clampyn, @NonNull TextView clampynkey,
      @NonNull TextView depth, @NonNull TextView dhc, @NonNull TextView diameter,
      @NonNull TextView district, @NonNull TextView drillendtime, @NonNull TextView drillstarttime,
      @NonNull TextView drilltime, @NonNull TextView dvlphour, @NonNull TextView finalyeild,
      @NonNull TextView finalyeildborewell, @NonNull TextView finalyeildborewellkey,
      @NonNull TextView finalyeildkey, @NonNull ImageView img2, @NonNull TextView latitude,
      @NonNull LinearLayout layoutviewcasing, @NonNull LinearLayout layoutviewlithology,
      @NonNull LinearLayout layoutviewstruck, @NonNull TextView locapic,
      @NonNull TextView longitude, @NonNull TextView mappingdate, @NonNull TextView remark,
      @NonNull TextView rigpic, @NonNull TextView rigtype, @NonNull TextView sampleid,
      @NonNull TextView subcenter, @NonNull TextView subcentervillages, @NonNull TextView taluka,
      @NonNull TextView tvSampleid, @NonNull TextView tvdistrict, @NonNull TextView tvlabelAcc,
      @NonNull TextView tvlabelLat, @NonNull TextView tvlabelLong, @NonNull TextView tvlabelRemark,
      @NonNull TextView tvmappingdate, @NonNull TextView tvphcfacilitystatus,
      @NonNull TextView tvrigtype, @NonNull TextView tvtaluka, @NonNull TextView tvuphcname,
      @NonNull TextView tvvillagename, @NonNull TextView txtgravelkey,
      @NonNull TextView txtgravelvalue, @NonNull TextView txtgroutingkey,
      @NonNull TextView txtgroutvalue, @NonNull TextView uchc, @NonNull ImageButton viewCasing,
      @NonNull ImageButton viewlithology, @NonNull TextView village, @NonNull TextView welltype,
      @NonNull TextView wlevel, @NonNull TextView woodslyn, @NonNull TextView woodslynkey) {
    // Each assignment copies one argument into the field of the same name, 60 child views plus the
    // root.
    this.rootView = rootView;
    this.ViewStruck = ViewStruck;
    this.Viewimg1 = Viewimg1;
    this.accuracy = accuracy;
    this.bellplugyn = bellplugyn;
    this.bellplugynkey = bellplugynkey;
    this.btnOk = btnOk;
    this.btnfuel = btnfuel;
    this.clampyn = clampyn;
    this.clampynkey = clampynkey;
    this.depth = depth;
    this.dhc = dhc;
    this.diameter = diameter;
    this.district = district;
    this.drillendtime = drillendtime;
    this.drillstarttime = drillstarttime;
    this.drilltime = drilltime;
    this.dvlphour = dvlphour;
    this.finalyeild = finalyeild;
    this.finalyeildborewell = finalyeildborewell;
    this.finalyeildborewellkey = finalyeildborewellkey;
    this.finalyeildkey = finalyeildkey;
    this.img2 = img2;
    this.latitude = latitude;
    this.layoutviewcasing = layoutviewcasing;
    this.layoutviewlithology = layoutviewlithology;
    this.layoutviewstruck = layoutviewstruck;
    this.locapic = locapic;
    this.longitude = longitude;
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
    this.tvlabelAcc = tvlabelAcc;
    this.tvlabelLat = tvlabelLat;
    this.tvlabelLong = tvlabelLong;
    this.tvlabelRemark = tvlabelRemark;
    this.tvmappingdate = tvmappingdate;
    this.tvphcfacilitystatus = tvphcfacilitystatus;
    this.tvrigtype = tvrigtype;
    this.tvtaluka = tvtaluka;
    this.tvuphcname = tvuphcname;
    this.tvvillagename = tvvillagename;
    this.txtgravelkey = txtgravelkey;
    this.txtgravelvalue = txtgravelvalue;
    this.txtgroutingkey = txtgroutingkey;
    this.txtgroutvalue = txtgroutvalue;
    this.uchc = uchc;
    this.viewCasing = viewCasing;
    this.viewlithology = viewlithology;
    this.village = village;
    this.welltype = welltype;
    this.wlevel = wlevel;
    this.woodslyn = woodslyn;
    this.woodslynkey = woodslynkey;
  }

  /**
   * Returns the root as ScrollView rather than plain View, which the ViewBinding interface allows
   * through a covariant return type, so callers that need scroll methods avoid a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container: passes null and false, so the tree is attached nowhere and, as
   * LayoutInflater does with a null parent, layout attributes on the XML root are not turned into
   * layout parameters until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityInfoWindowrigfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView
   * below.
   */
  @NonNull
  public static ActivityInfoWindowrigfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when a parent is given, so the inflater returns the
    // layout's own ScrollView root instead of the parent; the parent still lets the inflater
    // create matching layout parameters for that root, and attaching is then done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_info_windowrigfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attachToParent is true and a required view is
    // missing, the exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Performs no inflation; it works on an existing tree whose root is a ScrollView containing
   * every ID looked up below, and returns a fully populated binding or throws.
   */
  @NonNull
  public static ActivityInfoWindowrigfieldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the ID that
    // failed; if all lookups succeed, the return at the end of the block exits the method, and the
    // code after the block is reached only through a break. For example, if accuracy is missing,
    // ViewStruck and Viewimg1 are found, id becomes R.id.accuracy, the null check breaks out, and
    // the lookups from bellplugyn onward never run.
    missingId: {
      id = R.id.ViewStruck;
      // The generic result is assigned straight to ImageButton; if the layout declares a different
      // view type under this ID, the assignment throws ClassCastException instead of breaking out,
      // so only views that are absent reach the error path at the end.
      ImageButton ViewStruck = ViewBindings.findChildViewById(rootView, id);
      if (ViewStruck == null) {
        break missingId;
      }

      id = R.id.Viewimg1;
      ImageView Viewimg1 = ViewBindings.findChildViewById(rootView, id);
      if (Viewimg1 == null) {
        break missingId;
      }

      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.bellplugyn;
      TextView bellplugyn = ViewBindings.findChildViewById(rootView, id);
      if (bellplugyn == null) {
        break missingId;
      }

      id = R.id.bellplugynkey;
      TextView bellplugynkey = ViewBindings.findChildViewById(rootView, id);
      if (bellplugynkey == null) {
        break missingId;
      }

      // The ID is btn_ok while the local and field are btnOk; this is one of the spots where the
      // ID and field names differ.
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

      id = R.id.clampyn;
      TextView clampyn = ViewBindings.findChildViewById(rootView, id);
      if (clampyn == null) {
        break missingId;
      }

      id = R.id.clampynkey;
      TextView clampynkey = ViewBindings.findChildViewById(rootView, id);
      if (clampynkey == null) {
        break missingId;
      }

      id = R.id.depth;
      TextView depth = ViewBindings.findChildViewById(rootView, id);
      if (depth == null) {
        break missingId;
      }

      id = R.id.dhc;
      TextView dhc = ViewBindings.findChildViewById(rootView, id);
      if (dhc == null) {
        break missingId;
      }

      id = R.id.diameter;
      TextView diameter = ViewBindings.findChildViewById(rootView, id);
      if (diameter == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.drillendtime;
      TextView drillendtime = ViewBindings.findChildViewById(rootView, id);
      if (drillendtime == null) {
        break missingId;
      }

      id = R.id.drillstarttime;
      TextView drillstarttime = ViewBindings.findChildViewById(rootView, id);
      if (drillstarttime == null) {
        break missingId;
      }

      id = R.id.drilltime;
      TextView drilltime = ViewBindings.findChildViewById(rootView, id);
      if (drilltime == null) {
        break missingId;
      }

      id = R.id.dvlphour;
      TextView dvlphour = ViewBindings.findChildViewById(rootView, id);
      if (dvlphour == null) {
        break missingId;
      }

      id = R.id.finalyeild;
      TextView finalyeild = ViewBindings.findChildViewById(rootView, id);
      if (finalyeild == null) {
        break missingId;
      }

      id = R.id.finalyeildborewell;
      TextView finalyeildborewell = ViewBindings.findChildViewById(rootView, id);
      if (finalyeildborewell == null) {
        break missingId;
      }

      id = R.id.finalyeildborewellkey;
      TextView finalyeildborewellkey = ViewBindings.findChildViewById(rootView, id);
      if (finalyeildborewellkey == null) {
        break missingId;
      }

      id = R.id.finalyeildkey;
      TextView finalyeildkey = ViewBindings.findChildViewById(rootView, id);
      if (finalyeildkey == null) {
        break missingId;
      }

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

      // The three containers are required like every other view, so removing any of them from the
      // layout makes every bind call throw, even if callers never touch that container.
      id = R.id.layoutviewcasing;
      LinearLayout layoutviewcasing = ViewBindings.findChildViewById(rootView, id);
      if (layoutviewcasing == null) {
        break missingId;
      }

      id = R.id.layoutviewlithology;
      LinearLayout layoutviewlithology = ViewBindings.findChildViewById(rootView, id);
      if (layoutviewlithology == null) {
        break missingId;
      }

      id = R.id.layoutviewstruck;
      LinearLayout layoutviewstruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutviewstruck == null) {
        break missingId;
      }

      id = R.id.locapic;
      TextView locapic = ViewBindings.findChildViewById(rootView, id);
      if (locapic == null) {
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

      // Looks up by tvlabel_Acc, with the underscore, while the local and field drop it; the same
      // applies to the next three label lookups.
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

      id = R.id.txtgravelkey;
      TextView txtgravelkey = ViewBindings.findChildViewById(rootView, id);
      if (txtgravelkey == null) {
        break missingId;
      }

      id = R.id.txtgravelvalue;
      TextView txtgravelvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtgravelvalue == null) {
        break missingId;
      }

      id = R.id.txtgroutingkey;
      TextView txtgroutingkey = ViewBindings.findChildViewById(rootView, id);
      if (txtgroutingkey == null) {
        break missingId;
      }

      id = R.id.txtgroutvalue;
      TextView txtgroutvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtgroutvalue == null) {
        break missingId;
      }

      id = R.id.uchc;
      TextView uchc = ViewBindings.findChildViewById(rootView, id);
      if (uchc == null) {
        break missingId;
      }

      // The two ImageButton lookups here mirror the one for ViewStruck at the top; each must be an
      // ImageButton in the layout.
      id = R.id.viewCasing;
      ImageButton viewCasing = ViewBindings.findChildViewById(rootView, id);
      if (viewCasing == null) {
        break missingId;
      }

      id = R.id.viewlithology;
      ImageButton viewlithology = ViewBindings.findChildViewById(rootView, id);
      if (viewlithology == null) {
        break missingId;
      }

      id = R.id.village;
      TextView village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      id = R.id.welltype;
      TextView welltype = ViewBindings.findChildViewById(rootView, id);
      if (welltype == null) {
        break missingId;
      }

      id = R.id.wlevel;
      TextView wlevel = ViewBindings.findChildViewById(rootView, id);
      if (wlevel == null) {
        break missingId;
      }

      id = R.id.woodslyn;
      TextView woodslyn = ViewBindings.findChildViewById(rootView, id);
      if (woodslyn == null) {
        break missingId;
      }

      // Last of the 60 lookups; getting past this check means every required view exists, so the
      // constructor call below receives no nulls.
      id = R.id.woodslynkey;
      TextView woodslynkey = ViewBindings.findChildViewById(rootView, id);
      if (woodslynkey == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups, so a layout whose root is not
      // a ScrollView but has every ID still fails, with ClassCastException rather than the
      // missing-view message.
      return new ActivityInfoWindowrigfieldBinding((ScrollView) rootView, ViewStruck, Viewimg1,
          accuracy, bellplugyn, bellplugynkey, btnOk, btnfuel, clampyn, clampynkey, depth, dhc,
          diameter, district, drillendtime, drillstarttime, drilltime, dvlphour, finalyeild,
          finalyeildborewell, finalyeildborewellkey, finalyeildkey, img2, latitude,
          layoutviewcasing, layoutviewlithology, layoutviewstruck, locapic, longitude, mappingdate,
          remark, rigpic, rigtype, sampleid, subcenter, subcentervillages, taluka, tvSampleid,
          tvdistrict, tvlabelAcc, tvlabelLat, tvlabelLong, tvlabelRemark, tvmappingdate,
          tvphcfacilitystatus, tvrigtype, tvtaluka, tvuphcname, tvvillagename, txtgravelkey,
          txtgravelvalue, txtgroutingkey, txtgroutvalue, uchc, viewCasing, viewlithology, village,
          welltype, wlevel, woodslyn, woodslynkey);
    }
    // getResourceName turns the numeric id into its full resource name, package, type and entry,
    // so for the earlier example the message ends in id/accuracy instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block; no constructor
    // call has happened, so a failed bind leaves no partly filled binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
