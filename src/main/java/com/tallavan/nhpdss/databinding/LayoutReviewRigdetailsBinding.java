/*
 * Binds the layout_review_rigdetails layout to thirty-nine typed view fields under a LinearLayout
 * root. The fields cover text fields, spinners, buttons, radio buttons, a radio group, a check
 * box, an image, text labels and nested layouts. inflate builds the tree and passes it to bind,
 * bind resolves each id in a fixed order, and the private constructor stores the results. An
 * absent view or one of the wrong type makes bind fail, so a finished instance holds every field
 * non-null.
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

public final class LayoutReviewRigdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capital L mirrors the id R.id.Landmark as written. firmLandmark below uses its own id and
   * is looked up independently.
   */
  @NonNull
  public final EditText Landmark;

  /**
   * Typed as TextView rather than EditText, so code using this field sees only TextView methods
   * unless it casts.
   */
  @NonNull
  public final TextView adharno;

  @NonNull
  public final Button btnfirmdetails;

  @NonNull
  public final Button btnnext;

  /**
   * btnno and btnyes are bound as separate RadioButtons alongside radioGroup. Whether they sit
   * inside that group is decided by the layout, not checked here.
   */
  @NonNull
  public final RadioButton btnno;

  @NonNull
  public final Button btnsaveapplicant;

  @NonNull
  public final RadioButton btnyes;

  /**
   * Bound as a CheckBox, so the view under R.id.chkaddress must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox chkaddress;

  @NonNull
  public final ImageView create;

  @NonNull
  public final EditText email;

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

  /**
   * One of nine Spinner fields. Each is found by id alone, so adapters and selections are left
   * entirely to callers.
   */
  @NonNull
  public final Spinner firmstate;

  @NonNull
  public final EditText flandline;

  @NonNull
  public final EditText fmobile;

  /**
   * A TextView, while the neighbouring fields that start with f are EditTexts. If the layout
   * changes its type, this field type must change with it.
   */
  @NonNull
  public final TextView fname;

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

  /**
   * layout1, layoutApplicantDetails and layoutFIRMDETAIL are container views. Views placed inside
   * them are still found by searching from rootView, not from these layouts.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutApplicantDetails;

  /**
   * Bound from R.id.layout_FIRMDETAIL: the underscore is dropped and the following letter stays
   * upper case, the same rule that turns login_form into loginForm.
   */
  @NonNull
  public final LinearLayout layoutFIRMDETAIL;

  /**
   * A ScrollView found below the root. It is a different view from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Typed TextView even though its name begins like the Spinner fields; bind checks the type of
   * the found view, not its name.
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
  public final Spinner state;

  /**
   * Takes forty views, with fourteen EditTexts and nine Spinners among them. A reordering here or
   * in the call in bind would still compile but would put views in the wrong fields.
   */
  private LayoutReviewRigdetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText Landmark,
      @NonNull TextView adharno, @NonNull Button btnfirmdetails, @NonNull Button btnnext,
      @NonNull RadioButton btnno, @NonNull Button btnsaveapplicant, @NonNull RadioButton btnyes,
      @NonNull CheckBox chkaddress, @NonNull ImageView create, @NonNull EditText email,
      @NonNull EditText faddress, @NonNull EditText femail, @NonNull EditText firaddress,
      @NonNull EditText firmLandmark, @NonNull EditText firmgumasta, @NonNull EditText firmname,
      @NonNull Spinner firmstate, @NonNull EditText flandline, @NonNull EditText fmobile,
      @NonNull TextView fname, @NonNull EditText fpincode, @NonNull Spinner fspnDistrict,
      @NonNull Spinner fspnTaluka, @NonNull Spinner fspnVillage, @NonNull EditText landline,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutApplicantDetails,
      @NonNull LinearLayout layoutFIRMDETAIL, @NonNull ScrollView loginForm,
      @NonNull EditText mobile, @NonNull EditText pincode, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView spinfirmdistname,
      @NonNull Spinner spnDistrict, @NonNull Spinner spnTaluka, @NonNull Spinner spnVillage,
      @NonNull Spinner spnfirmrigtype, @NonNull Spinner state) {
    this.rootView = rootView;
    this.Landmark = Landmark;
    this.adharno = adharno;
    this.btnfirmdetails = btnfirmdetails;
    this.btnnext = btnnext;
    this.btnno = btnno;
    this.btnsaveapplicant = btnsaveapplicant;
    this.btnyes = btnyes;
    this.chkaddress = chkaddress;
    this.create = create;
    this.email = email;
    this.faddress = faddress;
    this.femail = femail;
    this.firaddress = firaddress;
    this.firmLandmark = firmLandmark;
    this.firmgumasta = firmgumasta;
    this.firmname = firmname;
    this.firmstate = firmstate;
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
    this.loginForm = loginForm;
    this.mobile = mobile;
    this.pincode = pincode;
    this.radioGroup = radioGroup;
    this.relativeLayout1 = relativeLayout1;
    this.spinfirmdistname = spinfirmdistname;
    this.spnDistrict = spnDistrict;
    this.spnTaluka = spnTaluka;
    this.spnVillage = spnVillage;
    this.spnfirmrigtype = spnfirmrigtype;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, the view to add to the screen; the inner loginForm is not
    // the root.
    return rootView;
  }

  @NonNull
  public static LayoutReviewRigdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewRigdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attachToRoot is always false, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.layout_review_rigdetails, parent, false);
    // Calls addView on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewRigdetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // First of thirty-nine lookups. The checks stop at the first null, so a layout lacking both
      // Landmark and state reports only Landmark.
      id = R.id.Landmark;
      // If the view under this id is not an EditText, this assignment throws ClassCastException
      // instead of reaching the null check.
      EditText Landmark = ViewBindings.findChildViewById(rootView, id);
      if (Landmark == null) {
        break missingId;
      }

      id = R.id.adharno;
      TextView adharno = ViewBindings.findChildViewById(rootView, id);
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
      TextView fname = ViewBindings.findChildViewById(rootView, id);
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

      // Nested layouts are required like any other view: a layout without layout1 fails here even
      // when all views after it exist.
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

      id = R.id.layout_FIRMDETAIL;
      LinearLayout layoutFIRMDETAIL = ViewBindings.findChildViewById(rootView, id);
      if (layoutFIRMDETAIL == null) {
        break missingId;
      }

      // Looks up R.id.login_form, whose name differs from the field loginForm, so searching the
      // layout by field name finds nothing.
      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      // The group is bound separately from btnyes and btnno, so code can read its checked id or
      // the buttons directly.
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

      // Last lookup; state is only reported missing when every earlier id was found.
      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new LayoutReviewRigdetailsBinding((LinearLayout) rootView, Landmark, adharno,
          btnfirmdetails, btnnext, btnno, btnsaveapplicant, btnyes, chkaddress, create, email,
          faddress, femail, firaddress, firmLandmark, firmgumasta, firmname, firmstate, flandline,
          fmobile, fname, fpincode, fspnDistrict, fspnTaluka, fspnVillage, landline, layout1,
          layoutApplicantDetails, layoutFIRMDETAIL, loginForm, mobile, pincode, radioGroup,
          relativeLayout1, spinfirmdistname, spnDistrict, spnTaluka, spnVillage, spnfirmrigtype,
          state);
    }
    // Each step assigns id before searching, so id holds the failed lookup. For example, a missing
    // spnVillage leaves id at R.id.spnVillage, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/entry name that getResourceName returns for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
