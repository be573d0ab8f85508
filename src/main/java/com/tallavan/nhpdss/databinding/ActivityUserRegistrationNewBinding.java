/*
 * Gives typed, final references to the views of the user registration layout, so callers read
 * fields instead of looking up ids themselves. A caller gets an instance from either inflate
 * overload, which inflates R.layout.activity_user_registration_new and hands its root to bind, or
 * calls bind directly on a root it already holds. bind looks up 25 child ids under that root in a
 * fixed order and builds the object only when every one is found. A missing id stops binding with
 * a NullPointerException that names it, and the root must be a LinearLayout because bind casts it.
 * Fields are set once in the private constructor and keep pointing at the views found at bind
 * time.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityUserRegistrationNewBinding implements ViewBinding {
  /**
   * The view returned by getRoot. It is the view bind received, and it is not looked up among the
   * children like the public fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText eddepartment;

  @NonNull
  public final EditText eddesignation;

  @NonNull
  public final EditText edemail;

  @NonNull
  public final EditText edmobilenew;

  @NonNull
  public final EditText edusername;

  @NonNull
  public final RelativeLayout firstspinner;

  @NonNull
  public final RadioButton rdoForest;

  @NonNull
  public final RadioButton rdoNonForest;

  @NonNull
  public final RelativeLayout secondspinner;

  @NonNull
  public final Spinner spDepartment;

  @NonNull
  public final Spinner spDesignation;

  @NonNull
  public final Spinner spinnerblock;

  @NonNull
  public final Spinner spinnerblockcode;

  @NonNull
  public final Spinner spinnerdistrict;

  @NonNull
  public final Spinner spinnerdistrictcode;

  @NonNull
  public final Spinner spinnergp;

  @NonNull
  public final Spinner spinnergpcode;

  @NonNull
  public final Spinner spinnerstate;

  @NonNull
  public final Spinner spinnerstatecode;

  @NonNull
  public final Spinner spinnervillage;

  @NonNull
  public final Spinner spinnervillagecode;

  @NonNull
  public final TextView tcheck;

  @NonNull
  public final EditText txtnondepartment;

  private ActivityUserRegistrationNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnRegister,
      @NonNull EditText eddepartment, @NonNull EditText eddesignation, @NonNull EditText edemail,
      @NonNull EditText edmobilenew, @NonNull EditText edusername,
      @NonNull RelativeLayout firstspinner, @NonNull RadioButton rdoForest,
      @NonNull RadioButton rdoNonForest, @NonNull RelativeLayout secondspinner,
      @NonNull Spinner spDepartment, @NonNull Spinner spDesignation, @NonNull Spinner spinnerblock,
      @NonNull Spinner spinnerblockcode, @NonNull Spinner spinnerdistrict,
      @NonNull Spinner spinnerdistrictcode, @NonNull Spinner spinnergp,
      @NonNull Spinner spinnergpcode, @NonNull Spinner spinnerstate,
      @NonNull Spinner spinnerstatecode, @NonNull Spinner spinnervillage,
      @NonNull Spinner spinnervillagecode, @NonNull TextView tcheck,
      @NonNull EditText txtnondepartment) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnRegister = btnRegister;
    this.eddepartment = eddepartment;
    this.eddesignation = eddesignation;
    this.edemail = edemail;
    this.edmobilenew = edmobilenew;
    this.edusername = edusername;
    this.firstspinner = firstspinner;
    this.rdoForest = rdoForest;
    this.rdoNonForest = rdoNonForest;
    this.secondspinner = secondspinner;
    this.spDepartment = spDepartment;
    this.spDesignation = spDesignation;
    this.spinnerblock = spinnerblock;
    this.spinnerblockcode = spinnerblockcode;
    this.spinnerdistrict = spinnerdistrict;
    this.spinnerdistrictcode = spinnerdistrictcode;
    this.spinnergp = spinnergp;
    this.spinnergpcode = spinnergpcode;
    this.spinnerstate = spinnerstate;
    this.spinnerstatecode = spinnerstatecode;
    this.spinnervillage = spinnervillage;
    this.spinnervillagecode = spinnervillagecode;
    this.tcheck = tcheck;
    this.txtnondepartment = txtnondepartment;
  }

  /**
   * Returns the same object that inflate produced or that the caller passed to bind, typed as the
   * layout's root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Root layout params from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityUserRegistrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand. With true, LayoutInflater.inflate
    // would return the parent instead of the layout's root, and bind would then search and cast
    // the wrong view. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_user_registration_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView (and their descendants) for each id, not
   * rootView itself. id always holds the id being looked up, so after a break it names the view
   * that was missing.
   */
  @NonNull
  public static ActivityUserRegistrationNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Lookups run in field order. Moving them only changes which missing id is reported first when
    // several are absent; the result on success is the same.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.eddepartment;
      EditText eddepartment = ViewBindings.findChildViewById(rootView, id);
      if (eddepartment == null) {
        break missingId;
      }

      id = R.id.eddesignation;
      EditText eddesignation = ViewBindings.findChildViewById(rootView, id);
      if (eddesignation == null) {
        break missingId;
      }

      id = R.id.edemail;
      EditText edemail = ViewBindings.findChildViewById(rootView, id);
      if (edemail == null) {
        break missingId;
      }

      id = R.id.edmobilenew;
      EditText edmobilenew = ViewBindings.findChildViewById(rootView, id);
      if (edmobilenew == null) {
        break missingId;
      }

      id = R.id.edusername;
      EditText edusername = ViewBindings.findChildViewById(rootView, id);
      if (edusername == null) {
        break missingId;
      }

      id = R.id.firstspinner;
      RelativeLayout firstspinner = ViewBindings.findChildViewById(rootView, id);
      if (firstspinner == null) {
        break missingId;
      }

      id = R.id.rdoForest;
      RadioButton rdoForest = ViewBindings.findChildViewById(rootView, id);
      if (rdoForest == null) {
        break missingId;
      }

      id = R.id.rdoNonForest;
      RadioButton rdoNonForest = ViewBindings.findChildViewById(rootView, id);
      if (rdoNonForest == null) {
        break missingId;
      }

      id = R.id.secondspinner;
      RelativeLayout secondspinner = ViewBindings.findChildViewById(rootView, id);
      if (secondspinner == null) {
        break missingId;
      }

      id = R.id.sp_department;
      Spinner spDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spDepartment == null) {
        break missingId;
      }

      id = R.id.sp_designation;
      Spinner spDesignation = ViewBindings.findChildViewById(rootView, id);
      if (spDesignation == null) {
        break missingId;
      }

      id = R.id.spinnerblock;
      Spinner spinnerblock = ViewBindings.findChildViewById(rootView, id);
      if (spinnerblock == null) {
        break missingId;
      }

      id = R.id.spinnerblockcode;
      Spinner spinnerblockcode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerblockcode == null) {
        break missingId;
      }

      id = R.id.spinnerdistrict;
      Spinner spinnerdistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerdistrict == null) {
        break missingId;
      }

      id = R.id.spinnerdistrictcode;
      Spinner spinnerdistrictcode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerdistrictcode == null) {
        break missingId;
      }

      id = R.id.spinnergp;
      Spinner spinnergp = ViewBindings.findChildViewById(rootView, id);
      if (spinnergp == null) {
        break missingId;
      }

      id = R.id.spinnergpcode;
      Spinner spinnergpcode = ViewBindings.findChildViewById(rootView, id);
      if (spinnergpcode == null) {
        break missingId;
      }

      id = R.id.spinnerstate;
      Spinner spinnerstate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerstate == null) {
        break missingId;
      }

      id = R.id.spinnerstatecode;
      Spinner spinnerstatecode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerstatecode == null) {
        break missingId;
      }

      id = R.id.spinnervillage;
      Spinner spinnervillage = ViewBindings.findChildViewById(rootView, id);
      if (spinnervillage == null) {
        break missingId;
      }

      id = R.id.spinnervillagecode;
      Spinner spinnervillagecode = ViewBindings.findChildViewById(rootView, id);
      if (spinnervillagecode == null) {
        break missingId;
      }

      id = R.id.tcheck;
      TextView tcheck = ViewBindings.findChildViewById(rootView, id);
      if (tcheck == null) {
        break missingId;
      }

      id = R.id.txtnondepartment;
      EditText txtnondepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtnondepartment == null) {
        break missingId;
      }

      // The root cast runs only after all 25 children are found. If the root is not a
      // LinearLayout, a ClassCastException is thrown here, not the missing-view exception.
      return new ActivityUserRegistrationNewBinding((LinearLayout) rootView, LinearLaut1,
          btnRegister, eddepartment, eddesignation, edemail, edmobilenew, edusername,
          firstspinner, rdoForest, rdoNonForest, secondspinner, spDepartment, spDesignation,
          spinnerblock, spinnerblockcode, spinnerdistrict, spinnerdistrictcode, spinnergp,
          spinnergpcode, spinnerstate, spinnerstatecode, spinnervillage, spinnervillagecode,
          tcheck, txtnondepartment);
    }
    // Reached only through a break. Example: if spinnergp is absent, the first 16 lookups succeed,
    // id is R.id.spinnergp, and getResourceName yields the qualified "package:id/spinnergp" form
    // for the message. Throwing here makes a layout and binding mismatch fail at bind time, not
    // later on field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
