/*
 * Wraps the view tree of the activity_info_window1 layout and holds a typed reference to its
 * ScrollView root and to each child view with an id listed here. The inflate overloads build the
 * tree from the layout resource and pass its root to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only when every lookup returned a view. If a
 * lookup fails, bind throws a NullPointerException naming the resource of the first id that could
 * not be found. All references are final and set once, so an instance only ever reflects the views
 * present when bind ran.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete type or its fields.
 */
public final class ActivityInfoWindow1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given
   * to ScrollView, so that view must be the ScrollView root of this layout.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and non-null, because bind reaches the constructor only after each
   * lookup has returned a non-null view. Callers can therefore use these fields without null
   * checks.
   */
  @NonNull
  public final TextView adharno;

  /**
   * The only Button among the fields. Its layout id is btn_ok, and the underscore form becomes
   * camel case btnOk in Java.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final TextView diameter;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView drilldistrict;

  @NonNull
  public final TextView fad;

  @NonNull
  public final TextView faddress;

  @NonNull
  public final TextView firmaddress;

  @NonNull
  public final TextView firmdescription;

  @NonNull
  public final TextView firmdistrict;

  @NonNull
  public final TextView firmgumasta;

  @NonNull
  public final TextView firmlandline;

  @NonNull
  public final TextView firmlandmark;

  @NonNull
  public final TextView firmmobile;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView firmpincode;

  @NonNull
  public final TextView firmstate;

  @NonNull
  public final TextView firmtaluka;

  @NonNull
  public final TextView firmvillage;

  @NonNull
  public final TextView fname;

  /**
   * One of nine ImageView fields: frontphoto, insurancecertificate, itreturn, pantanno,
   * registrationfeereceipt, rtoregistration, sidephoto, taxcertificate and validregistration.
   * Every other child field except btnOk is a TextView.
   */
  @NonNull
  public final ImageView frontphoto;

  @NonNull
  public final ImageView insurancecertificate;

  @NonNull
  public final ImageView itreturn;

  @NonNull
  public final TextView landline;

  @NonNull
  public final TextView lmark;

  @NonNull
  public final TextView lname;

  @NonNull
  public final TextView mname;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final ImageView pantanno;

  @NonNull
  public final TextView pincode;

  @NonNull
  public final ImageView registrationfeereceipt;

  @NonNull
  public final TextView rigtype;

  @NonNull
  public final TextView rtono;

  @NonNull
  public final ImageView rtoregistration;

  @NonNull
  public final ImageView sidephoto;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView taluka;

  @NonNull
  public final ImageView taxcertificate;

  /**
   * Field names are ordered by character code, not by dictionary or numeric order. Uppercase sorts
   * before lowercase, so tvSampleid comes before tvcirclename.
   */
  @NonNull
  public final TextView tvSampleid;

  @NonNull
  public final TextView tvcirclename;

  @NonNull
  public final TextView tvdistrict;

  @NonNull
  public final TextView tvlabel1;

  /**
   * tvlabel10 sits between tvlabel1 and tvlabel2 because names are compared one character at a
   * time. Comparing "tvlabel10" with "tvlabel2", the first difference is '1' against '2', so "10"
   * sorts first.
   */
  @NonNull
  public final TextView tvlabel10;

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

  @NonNull
  public final TextView tvlabel8;

  @NonNull
  public final TextView tvlabel9;

  /**
   * Its layout id is tvlabel_Acc. Dropping the underscore and uppercasing the letter after it
   * gives tvlabelAcc. The id tvlabel_drillingdistrict becomes tvlabelDrillingdistrict the same
   * way.
   */
  @NonNull
  public final TextView tvlabelAcc;

  @NonNull
  public final TextView tvlabelDrillingdistrict;

  @NonNull
  public final TextView tvlabelLat;

  @NonNull
  public final TextView tvlabelLong;

  @NonNull
  public final TextView tvlabelRemark;

  @NonNull
  public final TextView tvsubdivisionname;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final TextView tvvillagename;

  @NonNull
  public final TextView tvzonename;

  @NonNull
  public final ImageView validregistration;

  @NonNull
  public final TextView village;

  /**
   * Private, so bind is the only place that creates instances. The arguments are positional and
   * almost all share the type TextView. Swapping two of them, here or in the call inside bind,
   * still compiles but wires a field to the wrong view. Any added view must be inserted at the
   * same position in both places.
   */
  private ActivityInfoWindow1Binding(@NonNull ScrollView rootView, @NonNull TextView adharno,
      @NonNull Button btnOk, @NonNull TextView capacity, @NonNull TextView diameter,
      @NonNull TextView district, @NonNull TextView drilldistrict, @NonNull TextView fad,
      @NonNull TextView faddress, @NonNull TextView firmaddress, @NonNull TextView firmdescription,
      @NonNull TextView firmdistrict, @NonNull TextView firmgumasta, @NonNull TextView firmlandline,
      @NonNull TextView firmlandmark, @NonNull TextView firmmobile, @NonNull TextView firmname,
      @NonNull TextView firmpincode, @NonNull TextView firmstate, @NonNull TextView firmtaluka,
      @NonNull TextView firmvillage, @NonNull TextView fname, @NonNull ImageView frontphoto,
      @NonNull ImageView insurancecertificate, @NonNull ImageView itreturn,
      @NonNull TextView landline, @NonNull TextView lmark, @NonNull TextView lname,
      @NonNull TextView mname, @NonNull TextView mobile, @NonNull ImageView pantanno,
      @NonNull TextView pincode, @NonNull ImageView registrationfeereceipt, @NonNull TextView rigtype,
      @NonNull TextView rtono, @NonNull ImageView rtoregistration, @NonNull ImageView sidephoto,
      @NonNull TextView state, @NonNull TextView taluka, @NonNull ImageView taxcertificate,
      @NonNull TextView tvSampleid, @NonNull TextView tvcirclename, @NonNull TextView tvdistrict,
      @NonNull TextView tvlabel1, @NonNull TextView tvlabel10, @NonNull TextView tvlabel2,
      @NonNull TextView tvlabel3, @NonNull TextView tvlabel4, @NonNull TextView tvlabel5,
      @NonNull TextView tvlabel6, @NonNull TextView tvlabel7, @NonNull TextView tvlabel8,
      @NonNull TextView tvlabel9, @NonNull TextView tvlabelAcc,
      @NonNull TextView tvlabelDrillingdistrict, @NonNull TextView tvlabelLat,
      @NonNull TextView tvlabelLong, @NonNull TextView tvlabelRemark,
      @NonNull TextView tvsubdivisionname, @NonNull TextView tvtaluka,
      @NonNull TextView tvvillagename, @NonNull TextView tvzonename,
      @NonNull ImageView validregistration, @NonNull TextView village) {
    // Each reference is stored once in a final field. To get a binding for a newly inflated tree,
    // call inflate or bind again; an existing instance cannot be repointed.
    this.rootView = rootView;
    this.adharno = adharno;
    this.btnOk = btnOk;
    this.capacity = capacity;
    this.diameter = diameter;
    this.district = district;
    this.drilldistrict = drilldistrict;
    this.fad = fad;
    this.faddress = faddress;
    this.firmaddress = firmaddress;
    this.firmdescription = firmdescription;
    this.firmdistrict = firmdistrict;
    this.firmgumasta = firmgumasta;
    this.firmlandline = firmlandline;
    this.firmlandmark = firmlandmark;
    this.firmmobile = firmmobile;
    this.firmname = firmname;
    this.firmpincode = firmpincode;
    this.firmstate = firmstate;
    this.firmtaluka = firmtaluka;
    this.firmvillage = firmvillage;
    this.fname = fname;
    this.frontphoto = frontphoto;
    this.insurancecertificate = insurancecertificate;
    this.itreturn = itreturn;
    this.landline = landline;
    this.lmark = lmark;
    this.lname = lname;
    this.mname = mname;
    this.mobile = mobile;
    this.pantanno = pantanno;
    this.pincode = pincode;
    this.registrationfeereceipt = registrationfeereceipt;
    this.rigtype = rigtype;
    this.rtono = rtono;
    this.rtoregistration = rtoregistration;
    this.sidephoto = sidephoto;
    this.state = state;
    this.taluka = taluka;
    this.taxcertificate = taxcertificate;
    this.tvSampleid = tvSampleid;
    this.tvcirclename = tvcirclename;
    this.tvdistrict = tvdistrict;
    this.tvlabel1 = tvlabel1;
    this.tvlabel10 = tvlabel10;
    this.tvlabel2 = tvlabel2;
    this.tvlabel3 = tvlabel3;
    this.tvlabel4 = tvlabel4;
    this.tvlabel5 = tvlabel5;
    this.tvlabel6 = tvlabel6;
    this.tvlabel7 = tvlabel7;
    this.tvlabel8 = tvlabel8;
    this.tvlabel9 = tvlabel9;
    this.tvlabelAcc = tvlabelAcc;
    this.tvlabelDrillingdistrict = tvlabelDrillingdistrict;
    this.tvlabelLat = tvlabelLat;
    this.tvlabelLong = tvlabelLong;
    this.tvlabelRemark = tvlabelRemark;
    this.tvsubdivisionname = tvsubdivisionname;
    this.tvtaluka = tvtaluka;
    this.tvvillagename = tvvillagename;
    this.tvzonename = tvzonename;
    this.validregistration = validregistration;
    this.village = village;
  }

  /**
   * Narrows the return type of the interface method from View to ScrollView, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false. With no parent, the inflater
   * has no container against which to build layout parameters for the root's layout_ attributes.
   */
  @NonNull
  public static ActivityInfoWindow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies layout parameters for the root even if attachToParent is
   * false. When attachToParent is true, parent must be non-null, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityInfoWindow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the caller asked. With attach set to
    // true, LayoutInflater returns the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_info_window1, parent, false);
    // Attaching is done by hand instead, so the layout root is known either way. A true flag with
    // a null parent fails here with a NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent before bind runs. If bind
    // then throws for a missing view, the tree stays attached.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout and must contain a descendant for each id
   * below. Any view can be passed, including one inflated elsewhere, as long as it meets those
   * conditions.
   */
  @NonNull
  public static ActivityInfoWindow1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below, keeping the id of the first missing view.
    int id;
    // A labelled block: a successful run returns from inside it. Each failed lookup uses break to
    // jump past the block to the exception code at the end, which avoids nested ifs or a flag
    // variable.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if adharno is found but btn_ok is not, the break leaves id equal to
      // R.id.btn_ok, and the message names that resource.
      id = R.id.adharno;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its generic result is cast to the declared type. A view with a matching id
      // but a different class therefore raises ClassCastException here instead of taking the null
      // branch.
      TextView adharno = ViewBindings.findChildViewById(rootView, id);
      if (adharno == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // Lookups run in the same order as the fields. Only the first missing view is reported; any
      // later missing ids go unmentioned until this one is present.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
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

      id = R.id.drilldistrict;
      TextView drilldistrict = ViewBindings.findChildViewById(rootView, id);
      if (drilldistrict == null) {
        break missingId;
      }

      id = R.id.fad;
      TextView fad = ViewBindings.findChildViewById(rootView, id);
      if (fad == null) {
        break missingId;
      }

      id = R.id.faddress;
      TextView faddress = ViewBindings.findChildViewById(rootView, id);
      if (faddress == null) {
        break missingId;
      }

      id = R.id.firmaddress;
      TextView firmaddress = ViewBindings.findChildViewById(rootView, id);
      if (firmaddress == null) {
        break missingId;
      }

      id = R.id.firmdescription;
      TextView firmdescription = ViewBindings.findChildViewById(rootView, id);
      if (firmdescription == null) {
        break missingId;
      }

      id = R.id.firmdistrict;
      TextView firmdistrict = ViewBindings.findChildViewById(rootView, id);
      if (firmdistrict == null) {
        break missingId;
      }

      id = R.id.firmgumasta;
      TextView firmgumasta = ViewBindings.findChildViewById(rootView, id);
      if (firmgumasta == null) {
        break missingId;
      }

      id = R.id.firmlandline;
      TextView firmlandline = ViewBindings.findChildViewById(rootView, id);
      if (firmlandline == null) {
        break missingId;
      }

      id = R.id.firmlandmark;
      TextView firmlandmark = ViewBindings.findChildViewById(rootView, id);
      if (firmlandmark == null) {
        break missingId;
      }

      id = R.id.firmmobile;
      TextView firmmobile = ViewBindings.findChildViewById(rootView, id);
      if (firmmobile == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.firmpincode;
      TextView firmpincode = ViewBindings.findChildViewById(rootView, id);
      if (firmpincode == null) {
        break missingId;
      }

      id = R.id.firmstate;
      TextView firmstate = ViewBindings.findChildViewById(rootView, id);
      if (firmstate == null) {
        break missingId;
      }

      id = R.id.firmtaluka;
      TextView firmtaluka = ViewBindings.findChildViewById(rootView, id);
      if (firmtaluka == null) {
        break missingId;
      }

      id = R.id.firmvillage;
      TextView firmvillage = ViewBindings.findChildViewById(rootView, id);
      if (firmvillage == null) {
        break missingId;
      }

      id = R.id.fname;
      TextView fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.frontphoto;
      // ImageView lookups follow the same pattern as the TextView ones. Only the declared type on
      // the left of the assignment differs.
      ImageView frontphoto = ViewBindings.findChildViewById(rootView, id);
      if (frontphoto == null) {
        break missingId;
      }

      id = R.id.insurancecertificate;
      ImageView insurancecertificate = ViewBindings.findChildViewById(rootView, id);
      if (insurancecertificate == null) {
        break missingId;
      }

      id = R.id.itreturn;
      ImageView itreturn = ViewBindings.findChildViewById(rootView, id);
      if (itreturn == null) {
        break missingId;
      }

      id = R.id.landline;
      TextView landline = ViewBindings.findChildViewById(rootView, id);
      if (landline == null) {
        break missingId;
      }

      id = R.id.lmark;
      TextView lmark = ViewBindings.findChildViewById(rootView, id);
      if (lmark == null) {
        break missingId;
      }

      id = R.id.lname;
      TextView lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mname;
      TextView mname = ViewBindings.findChildViewById(rootView, id);
      if (mname == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pantanno;
      ImageView pantanno = ViewBindings.findChildViewById(rootView, id);
      if (pantanno == null) {
        break missingId;
      }

      id = R.id.pincode;
      TextView pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.registrationfeereceipt;
      ImageView registrationfeereceipt = ViewBindings.findChildViewById(rootView, id);
      if (registrationfeereceipt == null) {
        break missingId;
      }

      id = R.id.rigtype;
      TextView rigtype = ViewBindings.findChildViewById(rootView, id);
      if (rigtype == null) {
        break missingId;
      }

      id = R.id.rtono;
      TextView rtono = ViewBindings.findChildViewById(rootView, id);
      if (rtono == null) {
        break missingId;
      }

      id = R.id.rtoregistration;
      ImageView rtoregistration = ViewBindings.findChildViewById(rootView, id);
      if (rtoregistration == null) {
        break missingId;
      }

      id = R.id.sidephoto;
      ImageView sidephoto = ViewBindings.findChildViewById(rootView, id);
      if (sidephoto == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.taluka;
      TextView taluka = ViewBindings.findChildViewById(rootView, id);
      if (taluka == null) {
        break missingId;
      }

      id = R.id.taxcertificate;
      ImageView taxcertificate = ViewBindings.findChildViewById(rootView, id);
      if (taxcertificate == null) {
        break missingId;
      }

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

      id = R.id.tvdistrict;
      TextView tvdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvdistrict == null) {
        break missingId;
      }

      id = R.id.tvlabel1;
      TextView tvlabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel1 == null) {
        break missingId;
      }

      id = R.id.tvlabel10;
      // tvlabel10 is looked up right after tvlabel1, matching the field order. Which id a failure
      // reports therefore depends on this ordering, not on the numbers in the names.
      TextView tvlabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel10 == null) {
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

      id = R.id.tvlabel8;
      TextView tvlabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel8 == null) {
        break missingId;
      }

      id = R.id.tvlabel9;
      TextView tvlabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel9 == null) {
        break missingId;
      }

      id = R.id.tvlabel_Acc;
      // The constant keeps the layout spelling tvlabel_Acc, while the local and the field use the
      // camel-case name. When renaming, the R.id name must match the layout, not the Java field.
      TextView tvlabelAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelAcc == null) {
        break missingId;
      }

      id = R.id.tvlabel_drillingdistrict;
      TextView tvlabelDrillingdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelDrillingdistrict == null) {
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

      id = R.id.validregistration;
      ImageView validregistration = ViewBindings.findChildViewById(rootView, id);
      if (validregistration == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found and construction can
      // go ahead.
      id = R.id.village;
      TextView village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all child lookups have succeeded. A root of
      // another type passes every id check and then fails here with ClassCastException, not with
      // the missing-view exception.
      return new ActivityInfoWindow1Binding((ScrollView) rootView, adharno, btnOk, capacity,
          diameter, district, drilldistrict, fad, faddress, firmaddress, firmdescription,
          firmdistrict, firmgumasta, firmlandline, firmlandmark, firmmobile, firmname, firmpincode,
          firmstate, firmtaluka, firmvillage, fname, frontphoto, insurancecertificate, itreturn,
          landline, lmark, lname, mname, mobile, pantanno, pincode, registrationfeereceipt, rigtype,
          rtono, rtoregistration, sidephoto, state, taluka, taxcertificate, tvSampleid, tvcirclename,
          tvdistrict, tvlabel1, tvlabel10, tvlabel2, tvlabel3, tvlabel4, tvlabel5, tvlabel6,
          tvlabel7, tvlabel8, tvlabel9, tvlabelAcc, tvlabelDrillingdistrict, tvlabelLat, tvlabelLong,
          tvlabelRemark, tvsubdivisionname, tvtaluka, tvvillagename, tvzonename, validregistration,
          village);
    }
    // Only reached through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, so the message shows a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was absent from the tree. The message is
    // the fixed prefix joined with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
