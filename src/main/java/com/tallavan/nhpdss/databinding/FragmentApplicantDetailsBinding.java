/*
 * Wraps the applicant-details layout in an object that holds one typed reference to each of its
 * views. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every view by id in a
 * fixed order and stops at the first one that is absent. Only when every lookup succeeds does bind
 * call the private constructor, which stores the root and the views in final fields. The result is
 * a fully populated binding; a missing or mistyped view throws instead.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the same view
 * references for its whole life; to bind a new view tree, call bind or inflate again.
 */
public final class FragmentApplicantDetailsBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, kept private and exposed only through getRoot; it is the
   * same object as the public container field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText Landmark;

  @NonNull
  public final EditText adharno;

  @NonNull
  public final Button btnfirmdetails;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final RadioButton btnno;

  @NonNull
  public final Button btnsaveapplicant;

  @NonNull
  public final RadioButton btnyes;

  @NonNull
  public final CheckBox chkaddress;

  /**
   * Not found by id lookup: bind fills it by casting the root itself, so it always refers to the
   * same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final ImageView create;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etotherfirmtaluka;

  @NonNull
  public final EditText etotherfirmvillage;

  @NonNull
  public final EditText etothertaluka;

  @NonNull
  public final EditText etothervillage;

  @NonNull
  public final EditText faddress;

  @NonNull
  public final EditText femail;

  @NonNull
  public final EditText firaddress;

  @NonNull
  public final EditText firmLandmark;

  @NonNull
  public final EditText firmgumasta;

  @NonNull
  public final EditText firmname;

  @NonNull
  public final Spinner firmstate;

  @NonNull
  public final LinearLayout firmvillagelayout;

  @NonNull
  public final EditText flandline;

  @NonNull
  public final EditText fmobile;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText fpincode;

  @NonNull
  public final Spinner fspnDistrict;

  @NonNull
  public final Spinner fspnTaluka;

  @NonNull
  public final Spinner fspnVillage;

  @NonNull
  public final EditText landline;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutApplicantDetails;

  /**
   * Bound from the id layout_FIRMDETAIL, so renaming that id in the layout means changing the
   * lookup in bind as well as this field.
   */
  @NonNull
  public final LinearLayout layoutFIRMDETAIL;

  @NonNull
  public final EditText lname;

  /**
   * Bound from the id login_form, so this field name does not match the layout id.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final EditText mname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final LinearLayout othfirmtalukalayout;

  @NonNull
  public final LinearLayout othfirmvillagelayout;

  @NonNull
  public final LinearLayout othtalukalayout;

  @NonNull
  public final LinearLayout othvillagelayout;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final Spinner spinagreedistrict;

  /**
   * Declared as a TextView, unlike the Spinner fields around it, so only TextView methods are
   * reachable through it, and bind needs the view with this id to be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView spinfirmdistname;

  @NonNull
  public final Spinner spnDistrict;

  @NonNull
  public final Spinner spnTaluka;

  @NonNull
  public final Spinner spnVillage;

  @NonNull
  public final Spinner spnfirmrigtype;

  @NonNull
  public final Spinner spntitle;

  @NonNull
  public final Spinner state;

  @NonNull
  public final LinearLayout villagelayout;

  /**
   * Private, so bind is the only place that builds a binding, and it calls this only after every
   * lookup has returned non-null. Arguments are matched by position, and many of them share a type
   * such as EditText, so two of them in the wrong order in bind would still compile but store the
   * wrong views.
   */
  private FragmentApplicantDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText Landmark, @NonNull EditText adharno, @NonNull Button btnfirmdetails,
      @NonNull Button btnnext, @NonNull RadioButton btnno, @NonNull Button btnsaveapplicant,
      @NonNull RadioButton btnyes, @NonNull CheckBox chkaddress, @NonNull LinearLayout container,
      @NonNull LinearLayout container2, @NonNull ImageView create, @NonNull EditText email,
      @NonNull EditText etotherfirmtaluka, @NonNull EditText etotherfirmvillage,
      @NonNull EditText etothertaluka, @NonNull EditText etothervillage, @NonNull EditText faddress,
      @NonNull EditText femail, @NonNull EditText firaddress, @NonNull EditText firmLandmark,
      @NonNull EditText firmgumasta, @NonNull EditText firmname, @NonNull Spinner firmstate,
      @NonNull LinearLayout firmvillagelayout, @NonNull EditText flandline, @NonNull EditText fmobile,
      @NonNull EditText fname, @NonNull EditText fpincode, @NonNull Spinner fspnDistrict,
      @NonNull Spinner fspnTaluka, @NonNull Spinner fspnVillage, @NonNull EditText landline,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutApplicantDetails,
      @NonNull LinearLayout layoutFIRMDETAIL, @NonNull EditText lname, @NonNull ScrollView loginForm,
      @NonNull EditText mname, @NonNull EditText mobile, @NonNull LinearLayout othfirmtalukalayout,
      @NonNull LinearLayout othfirmvillagelayout, @NonNull LinearLayout othtalukalayout,
      @NonNull LinearLayout othvillagelayout, @NonNull EditText pincode,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout relativeLayout1,
      @NonNull Spinner spinagreedistrict, @NonNull TextView spinfirmdistname,
      @NonNull Spinner spnDistrict, @NonNull Spinner spnTaluka, @NonNull Spinner spnVillage,
      @NonNull Spinner spnfirmrigtype, @NonNull Spinner spntitle, @NonNull Spinner state,
      @NonNull LinearLayout villagelayout) {
    this.rootView = rootView;
    this.Landmark = Landmark;
    this.adharno = adharno;
    this.btnfirmdetails = btnfirmdetails;
    this.btnnext = btnnext;
    this.btnno = btnno;
    this.btnsaveapplicant = btnsaveapplicant;
    this.btnyes = btnyes;
    this.chkaddress = chkaddress;
    this.container = container;
    this.container2 = container2;
    this.create = create;
    this.email = email;
    this.etotherfirmtaluka = etotherfirmtaluka;
    this.etotherfirmvillage = etotherfirmvillage;
    this.etothertaluka = etothertaluka;
    this.etothervillage = etothervillage;
    this.faddress = faddress;
    this.femail = femail;
    this.firaddress = firaddress;
    this.firmLandmark = firmLandmark;
    this.firmgumasta = firmgumasta;
    this.firmname = firmname;
    this.firmstate = firmstate;
    this.firmvillagelayout = firmvillagelayout;
    this.flandline = flandline;
    this.fmobile = fmobile;
    this.fname = fname;
    this.fpincode = fpincode;
    this.fspnDistrict = fspnDistrict;
    this.fspnTaluka = fspnTaluka;
    this.fspnVillage = fspnVillage;
    this.landline = landline;
    this.layout1 = layout1;
    this.layoutApplicantDetails = layoutApplicantDetails;
    this.layoutFIRMDETAIL = layoutFIRMDETAIL;
    this.lname = lname;
    this.loginForm = loginForm;
    this.mname = mname;
    this.mobile = mobile;
    this.othfirmtalukalayout = othfirmtalukalayout;
    this.othfirmvillagelayout = othfirmvillagelayout;
    this.othtalukalayout = othtalukalayout;
    this.othvillagelayout = othvillagelayout;
    this.pincode = pincode;
    this.radioGroup = radioGroup;
    this.relativeLayout1 = relativeLayout1;
    this.spinagreedistrict = spinagreedistrict;
    this.spinfirmdistname = spinfirmdistname;
    this.spnDistrict = spnDistrict;
    this.spnTaluka = spnTaluka;
    this.spnVillage = spnVillage;
    this.spnfirmrigtype = spnfirmrigtype;
    this.spntitle = spntitle;
    this.state = state;
    this.villagelayout = villagelayout;
  }

  /**
   * Returns the LinearLayout that bind received, not a copy, so changes made through the root and
   * through the view fields affect the same view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Because LayoutInflater has no parent to build LayoutParams
   * from, layout attributes on the root element are not applied until the view is added to a
   * parent.
   */
  @NonNull
  public static FragmentApplicantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With attachToParent true, addView is
   * called on parent, so a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentApplicantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when the caller asked to attach. With attachment on,
    // LayoutInflater returns the parent instead of the new root, and bind would then receive the
    // parent. Passing parent still lets the inflater create LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_applicant_details, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own root while still
    // adding it to the parent, as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any of the views looked up by bind. When
    // attachToParent is true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Also serves callers that inflated the layout themselves. rootView must be a LinearLayout,
   * because it is cast twice, and each view found by an id must have the type of its field, or a
   * ClassCastException is thrown instead of the missing-view error. Lookups use
   * ViewBindings.findChildViewById, which searches the views below rootView but never matches
   * rootView itself.
   */
  @NonNull
  public static FragmentApplicantDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    // id is set before each lookup, so at the moment of any break it names the view that was just
    // not found. The return at the end of the block is the only way out without an exception.
    missingId: {
      // Lookups run in this fixed order, and that order decides which id gets reported. For
      // example, if both btnnext and email are absent, the message names btnnext, because its
      // check comes first and the break skips every later lookup.
      id = R.id.Landmark;
      // findChildViewById is generic, and the assignment to an EditText variable casts the result.
      // A view with this id but of another type therefore throws ClassCastException, not the
      // missing-view error.
      EditText Landmark = ViewBindings.findChildViewById(rootView, id);
      if (Landmark == null) {
        break missingId;
      }

      id = R.id.adharno;
      EditText adharno = ViewBindings.findChildViewById(rootView, id);
      if (adharno == null) {
        break missingId;
      }

      id = R.id.btnfirmdetails;
      Button btnfirmdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnfirmdetails == null) {
        break missingId;
      }

      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.btnno;
      RadioButton btnno = ViewBindings.findChildViewById(rootView, id);
      if (btnno == null) {
        break missingId;
      }

      id = R.id.btnsaveapplicant;
      Button btnsaveapplicant = ViewBindings.findChildViewById(rootView, id);
      if (btnsaveapplicant == null) {
        break missingId;
      }

      id = R.id.btnyes;
      RadioButton btnyes = ViewBindings.findChildViewById(rootView, id);
      if (btnyes == null) {
        break missingId;
      }

      id = R.id.chkaddress;
      CheckBox chkaddress = ViewBindings.findChildViewById(rootView, id);
      if (chkaddress == null) {
        break missingId;
      }

      // No lookup and no update to id here, so this step can never produce the missing-view error.
      // A root that is not a LinearLayout fails at this cast with ClassCastException, before any
      // of the later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      // The checks after the cast continue with id reassigned as before, so a failure here still
      // reports container2 and not an earlier id.
      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.create;
      ImageView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.etotherfirmtaluka;
      EditText etotherfirmtaluka = ViewBindings.findChildViewById(rootView, id);
      if (etotherfirmtaluka == null) {
        break missingId;
      }

      id = R.id.etotherfirmvillage;
      EditText etotherfirmvillage = ViewBindings.findChildViewById(rootView, id);
      if (etotherfirmvillage == null) {
        break missingId;
      }

      id = R.id.etothertaluka;
      EditText etothertaluka = ViewBindings.findChildViewById(rootView, id);
      if (etothertaluka == null) {
        break missingId;
      }

      id = R.id.etothervillage;
      EditText etothervillage = ViewBindings.findChildViewById(rootView, id);
      if (etothervillage == null) {
        break missingId;
      }

      id = R.id.faddress;
      EditText faddress = ViewBindings.findChildViewById(rootView, id);
      if (faddress == null) {
        break missingId;
      }

      id = R.id.femail;
      EditText femail = ViewBindings.findChildViewById(rootView, id);
      if (femail == null) {
        break missingId;
      }

      id = R.id.firaddress;
      EditText firaddress = ViewBindings.findChildViewById(rootView, id);
      if (firaddress == null) {
        break missingId;
      }

      id = R.id.firmLandmark;
      EditText firmLandmark = ViewBindings.findChildViewById(rootView, id);
      if (firmLandmark == null) {
        break missingId;
      }

      id = R.id.firmgumasta;
      EditText firmgumasta = ViewBindings.findChildViewById(rootView, id);
      if (firmgumasta == null) {
        break missingId;
      }

      id = R.id.firmname;
      EditText firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.firmstate;
      Spinner firmstate = ViewBindings.findChildViewById(rootView, id);
      if (firmstate == null) {
        break missingId;
      }

      id = R.id.firmvillagelayout;
      LinearLayout firmvillagelayout = ViewBindings.findChildViewById(rootView, id);
      if (firmvillagelayout == null) {
        break missingId;
      }

      id = R.id.flandline;
      EditText flandline = ViewBindings.findChildViewById(rootView, id);
      if (flandline == null) {
        break missingId;
      }

      id = R.id.fmobile;
      EditText fmobile = ViewBindings.findChildViewById(rootView, id);
      if (fmobile == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.fpincode;
      EditText fpincode = ViewBindings.findChildViewById(rootView, id);
      if (fpincode == null) {
        break missingId;
      }

      id = R.id.fspnDistrict;
      Spinner fspnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (fspnDistrict == null) {
        break missingId;
      }

      id = R.id.fspnTaluka;
      Spinner fspnTaluka = ViewBindings.findChildViewById(rootView, id);
      if (fspnTaluka == null) {
        break missingId;
      }

      id = R.id.fspnVillage;
      Spinner fspnVillage = ViewBindings.findChildViewById(rootView, id);
      if (fspnVillage == null) {
        break missingId;
      }

      id = R.id.landline;
      EditText landline = ViewBindings.findChildViewById(rootView, id);
      if (landline == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutApplicantDetails;
      LinearLayout layoutApplicantDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplicantDetails == null) {
        break missingId;
      }

      // The id layout_FIRMDETAIL is stored in the field layoutFIRMDETAIL. This line and the field
      // must change together if the layout id is renamed.
      id = R.id.layout_FIRMDETAIL;
      LinearLayout layoutFIRMDETAIL = ViewBindings.findChildViewById(rootView, id);
      if (layoutFIRMDETAIL == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      // The id login_form is stored in the field loginForm. A ScrollView is expected under this
      // id; another type fails with ClassCastException.
      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mname;
      EditText mname = ViewBindings.findChildViewById(rootView, id);
      if (mname == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.othfirmtalukalayout;
      LinearLayout othfirmtalukalayout = ViewBindings.findChildViewById(rootView, id);
      if (othfirmtalukalayout == null) {
        break missingId;
      }

      id = R.id.othfirmvillagelayout;
      LinearLayout othfirmvillagelayout = ViewBindings.findChildViewById(rootView, id);
      if (othfirmvillagelayout == null) {
        break missingId;
      }

      id = R.id.othtalukalayout;
      LinearLayout othtalukalayout = ViewBindings.findChildViewById(rootView, id);
      if (othtalukalayout == null) {
        break missingId;
      }

      id = R.id.othvillagelayout;
      LinearLayout othvillagelayout = ViewBindings.findChildViewById(rootView, id);
      if (othvillagelayout == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.spinagreedistrict;
      Spinner spinagreedistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinagreedistrict == null) {
        break missingId;
      }

      // The view under this id is taken as a TextView, matching the field's declared type, even
      // though the surrounding ids are read as Spinners.
      id = R.id.spinfirmdistname;
      TextView spinfirmdistname = ViewBindings.findChildViewById(rootView, id);
      if (spinfirmdistname == null) {
        break missingId;
      }

      id = R.id.spnDistrict;
      Spinner spnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnDistrict == null) {
        break missingId;
      }

      id = R.id.spnTaluka;
      Spinner spnTaluka = ViewBindings.findChildViewById(rootView, id);
      if (spnTaluka == null) {
        break missingId;
      }

      id = R.id.spnVillage;
      Spinner spnVillage = ViewBindings.findChildViewById(rootView, id);
      if (spnVillage == null) {
        break missingId;
      }

      id = R.id.spnfirmrigtype;
      Spinner spnfirmrigtype = ViewBindings.findChildViewById(rootView, id);
      if (spnfirmrigtype == null) {
        break missingId;
      }

      id = R.id.spntitle;
      Spinner spntitle = ViewBindings.findChildViewById(rootView, id);
      if (spntitle == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Last lookup. Only once it passes are all locals non-null, which is what lets the
      // constructor's parameters keep their NonNull marks.
      id = R.id.villagelayout;
      LinearLayout villagelayout = ViewBindings.findChildViewById(rootView, id);
      if (villagelayout == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument, while container, the same object,
      // is passed again in its own position. The argument order must match the constructor's
      // parameter list exactly.
      return new FragmentApplicantDetailsBinding((LinearLayout) rootView, Landmark, adharno,
          btnfirmdetails, btnnext, btnno, btnsaveapplicant, btnyes, chkaddress, container,
          container2, create, email, etotherfirmtaluka, etotherfirmvillage, etothertaluka,
          etothervillage, faddress, femail, firaddress, firmLandmark, firmgumasta, firmname,
          firmstate, firmvillagelayout, flandline, fmobile, fname, fpincode, fspnDistrict,
          fspnTaluka, fspnVillage, landline, layout1, layoutApplicantDetails, layoutFIRMDETAIL,
          lname, loginForm, mname, mobile, othfirmtalukalayout, othfirmvillagelayout,
          othtalukalayout, othvillagelayout, pincode, radioGroup, relativeLayout1,
          spinagreedistrict, spinfirmdistname, spnDistrict, spnTaluka, spnVillage, spnfirmrigtype,
          spntitle, state, villagelayout);
    }
    // Reached only through a break, so id holds the first view not found. getResourceName gives
    // the full name, for example "com.tallavan.nhpdss:id/adharno" when adharno is the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is built on this path: the views found before the failure are held only in
    // block-local variables, and the caller receives no binding at all, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
