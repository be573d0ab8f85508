/*
 * Inflates or wraps the activity_main layout and holds a direct, typed reference to each child
 * view the rest of the app needs, so callers never look them up one at a time. Callers go through
 * one of the inflate overloads or straight to bind; every path ends in bind. bind looks up each
 * view id in a fixed order and stops at the first id it cannot find, throwing an exception that
 * names that id. Only a successful bind reaches the private constructor, so every field of an
 * instance refers to a real view in the same tree, with the root itself held twice, as rootView
 * and container.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Immutable holder for one inflated view tree. All fields are final and assigned once in the
 * constructor, so an instance keeps pointing at the views it was bound to even if the tree is
 * later changed. Making a new binding is the only way to pick up different views.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, and the container field
   * refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout Diameterlayput;

  @NonNull
  public final EditText Landmark;

  /**
   * Field names keep the spelling and capitalisation of their resource ids. The fields, the
   * constructor parameters and the lookups in bind all follow the same ASCII order, with uppercase
   * before lowercase, so this one comes third.
   */
  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final ImageButton addlayout;

  @NonNull
  public final EditText adharno;

  /**
   * The field name is the camel-cased form of the id btn_appldetails. Underscores are dropped and
   * the letter after each one is capitalised, which is why a search for the field name will not
   * find the id in the layout.
   */
  @NonNull
  public final Button btnAppldetails;

  @NonNull
  public final Button btnChooseRig;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btndocupload;

  @NonNull
  public final Button btnfirmdetails;

  @NonNull
  public final Button btnrigdetails;

  @NonNull
  public final Button btnsaveapplicant;

  @NonNull
  public final Button btnsaverigdetails;

  @NonNull
  public final Button buttonBrowseIncometax;

  @NonNull
  public final Button buttonBrowseUploadIncometax;

  @NonNull
  public final Button buttonCertificate;

  @NonNull
  public final Button buttonCertificateUpload;

  @NonNull
  public final Button buttonInsurancecertificate;

  @NonNull
  public final Button buttonInsurancecertificateUpload;

  @NonNull
  public final Button buttonPancertificate;

  @NonNull
  public final Button buttonPancertificateUpload;

  @NonNull
  public final Button buttonRegistrationfeecertificate;

  @NonNull
  public final Button buttonRegistrationfeecertificateUpload;

  @NonNull
  public final Button buttonRigcertificate;

  @NonNull
  public final Button buttonRigcertificateUpload;

  @NonNull
  public final Button buttonRigcompressorcertificate;

  @NonNull
  public final Button buttonRigcompressorcertificateUpload;

  @NonNull
  public final Button buttonRigphotocertificate;

  @NonNull
  public final Button buttonRigphotocertificateUpload;

  @NonNull
  public final Button buttonTaxrigcertificate;

  @NonNull
  public final Button buttonTaxrigcertificateUpload;

  /**
   * Several EditText path fields sit next to matching Button pairs, one plain and one ending in
   * Upload. All of them share the types EditText and Button, so the compiler cannot catch a
   * swapped argument.
   */
  @NonNull
  public final EditText certificatePath;

  @NonNull
  public final CheckBox chkaddress;

  /**
   * Not looked up by id. bind casts rootView itself into this field, so container and getRoot()
   * always return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView create;

  @NonNull
  public final EditText editTextPathIncometax;

  @NonNull
  public final EditText editcomprecapacity;

  @NonNull
  public final EditText editdiameter;

  @NonNull
  public final EditText editfreeairdelivery;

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
   * Spinner typed. Of the spinner fields, firmstate and state are the only ones without an spn or
   * fspn prefix, and spinfirmdistname, despite its prefix, is a TextView.
   */
  @NonNull
  public final Spinner firmstate;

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
  public final TableLayout headerlayout;

  @NonNull
  public final EditText insurancecertificatePath;

  @NonNull
  public final EditText landline;

  @NonNull
  public final LinearLayout layoutApplicantDetails;

  @NonNull
  public final LinearLayout layoutDetailsRig;

  @NonNull
  public final LinearLayout layoutFIRMDETAIL;

  @NonNull
  public final LinearLayout layoutUploadDoc;

  @NonNull
  public final LinearLayout layoutnormaluser;

  @NonNull
  public final EditText lname;

  /**
   * Typed ScrollView, so the view with id login_form must be a ScrollView or a subclass of it.
   * Otherwise the cast in bind fails.
   */
  @NonNull
  public final ScrollView loginForm;

  /**
   * Holds the view with id login_progress, which must be a ProgressBar for bind to succeed.
   */
  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final ImageButton minuslayout;

  @NonNull
  public final EditText mname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pancertificatePath;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final EditText registercertificatePath;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final EditText rigcertificatePath;

  @NonNull
  public final EditText rigcompressorPath;

  @NonNull
  public final EditText rigphotoPath;

  @NonNull
  public final EditText rtoregis;

  /**
   * Declared as a TextView and not a Spinner. bind assigns it through a TextView local, so the
   * layout must give this id a TextView or a subclass.
   */
  @NonNull
  public final TextView spinfirmdistname;

  @NonNull
  public final Spinner spnDistrict;

  @NonNull
  public final Spinner spnRigno;

  @NonNull
  public final Spinner spnTaluka;

  @NonNull
  public final Spinner spnVillage;

  @NonNull
  public final Spinner spndescription;

  @NonNull
  public final Spinner spnfirmrigtype;

  @NonNull
  public final Spinner spnrigtype;

  @NonNull
  public final Spinner spntitle;

  @NonNull
  public final Spinner state;

  @NonNull
  public final EditText taxcertificatePath;

  /**
   * Private, so bind is the only way to build an instance. Its arguments are positional and many
   * share a type, such as Button, EditText or Spinner. Reordering parameters here without
   * reordering the call in bind compiles without error but binds the wrong views to fields.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TableLayout Diameterlayput,
      @NonNull EditText Landmark, @NonNull LinearLayout LinearLaut1,
      @NonNull ImageButton addlayout, @NonNull EditText adharno, @NonNull Button btnAppldetails,
      @NonNull Button btnChooseRig, @NonNull Button btnRefresh, @NonNull Button btndocupload,
      @NonNull Button btnfirmdetails, @NonNull Button btnrigdetails,
      @NonNull Button btnsaveapplicant, @NonNull Button btnsaverigdetails,
      @NonNull Button buttonBrowseIncometax, @NonNull Button buttonBrowseUploadIncometax,
      @NonNull Button buttonCertificate, @NonNull Button buttonCertificateUpload,
      @NonNull Button buttonInsurancecertificate, @NonNull Button buttonInsurancecertificateUpload,
      @NonNull Button buttonPancertificate, @NonNull Button buttonPancertificateUpload,
      @NonNull Button buttonRegistrationfeecertificate,
      @NonNull Button buttonRegistrationfeecertificateUpload, @NonNull Button buttonRigcertificate,
      @NonNull Button buttonRigcertificateUpload, @NonNull Button buttonRigcompressorcertificate,
      @NonNull Button buttonRigcompressorcertificateUpload, @NonNull Button buttonRigphotocertificate,
      @NonNull Button buttonRigphotocertificateUpload, @NonNull Button buttonTaxrigcertificate,
      @NonNull Button buttonTaxrigcertificateUpload, @NonNull EditText certificatePath,
      @NonNull CheckBox chkaddress, @NonNull LinearLayout container, @NonNull ImageView create,
      @NonNull EditText editTextPathIncometax, @NonNull EditText editcomprecapacity,
      @NonNull EditText editdiameter, @NonNull EditText editfreeairdelivery, @NonNull EditText email,
      @NonNull EditText faddress, @NonNull EditText femail, @NonNull EditText firaddress,
      @NonNull EditText firmLandmark, @NonNull EditText firmgumasta, @NonNull EditText firmname,
      @NonNull Spinner firmstate, @NonNull EditText flandline, @NonNull EditText fmobile,
      @NonNull EditText fname, @NonNull EditText fpincode, @NonNull Spinner fspnDistrict,
      @NonNull Spinner fspnTaluka, @NonNull Spinner fspnVillage, @NonNull TableLayout headerlayout,
      @NonNull EditText insurancecertificatePath, @NonNull EditText landline,
      @NonNull LinearLayout layoutApplicantDetails, @NonNull LinearLayout layoutDetailsRig,
      @NonNull LinearLayout layoutFIRMDETAIL, @NonNull LinearLayout layoutUploadDoc,
      @NonNull LinearLayout layoutnormaluser, @NonNull EditText lname,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull ImageButton minuslayout, @NonNull EditText mname, @NonNull EditText mobile,
      @NonNull EditText pancertificatePath, @NonNull EditText pincode,
      @NonNull EditText registercertificatePath, @NonNull RelativeLayout relativeLayout1,
      @NonNull EditText rigcertificatePath, @NonNull EditText rigcompressorPath,
      @NonNull EditText rigphotoPath, @NonNull EditText rtoregis,
      @NonNull TextView spinfirmdistname, @NonNull Spinner spnDistrict, @NonNull Spinner spnRigno,
      @NonNull Spinner spnTaluka, @NonNull Spinner spnVillage, @NonNull Spinner spndescription,
      @NonNull Spinner spnfirmrigtype, @NonNull Spinner spnrigtype, @NonNull Spinner spntitle,
      @NonNull Spinner state, @NonNull EditText taxcertificatePath) {
    // The root reference is kept separately from container, even though bind passes the same
    // object for both.
    this.rootView = rootView;
    this.Diameterlayput = Diameterlayput;
    this.Landmark = Landmark;
    this.LinearLaut1 = LinearLaut1;
    this.addlayout = addlayout;
    this.adharno = adharno;
    this.btnAppldetails = btnAppldetails;
    this.btnChooseRig = btnChooseRig;
    this.btnRefresh = btnRefresh;
    this.btndocupload = btndocupload;
    this.btnfirmdetails = btnfirmdetails;
    this.btnrigdetails = btnrigdetails;
    this.btnsaveapplicant = btnsaveapplicant;
    this.btnsaverigdetails = btnsaverigdetails;
    this.buttonBrowseIncometax = buttonBrowseIncometax;
    this.buttonBrowseUploadIncometax = buttonBrowseUploadIncometax;
    this.buttonCertificate = buttonCertificate;
    this.buttonCertificateUpload = buttonCertificateUpload;
    this.buttonInsurancecertificate = buttonInsurancecertificate;
    this.buttonInsurancecertificateUpload = buttonInsurancecertificateUpload;
    this.buttonPancertificate = buttonPancertificate;
    this.buttonPancertificateUpload = buttonPancertificateUpload;
    this.buttonRegistrationfeecertificate = buttonRegistrationfeecertificate;
    this.buttonRegistrationfeecertificateUpload = buttonRegistrationfeecertificateUpload;
    this.buttonRigcertificate = buttonRigcertificate;
    this.buttonRigcertificateUpload = buttonRigcertificateUpload;
    this.buttonRigcompressorcertificate = buttonRigcompressorcertificate;
    this.buttonRigcompressorcertificateUpload = buttonRigcompressorcertificateUpload;
    this.buttonRigphotocertificate = buttonRigphotocertificate;
    this.buttonRigphotocertificateUpload = buttonRigphotocertificateUpload;
    this.buttonTaxrigcertificate = buttonTaxrigcertificate;
    this.buttonTaxrigcertificateUpload = buttonTaxrigcertificateUpload;
    this.certificatePath = certificatePath;
    this.chkaddress = chkaddress;
    // Receives the same object as rootView. No separate child view is stored here.
    this.container = container;
    this.create = create;
    this.editTextPathIncometax = editTextPathIncometax;
    this.editcomprecapacity = editcomprecapacity;
    this.editdiameter = editdiameter;
    this.editfreeairdelivery = editfreeairdelivery;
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
    this.headerlayout = headerlayout;
    this.insurancecertificatePath = insurancecertificatePath;
    this.landline = landline;
    this.layoutApplicantDetails = layoutApplicantDetails;
    this.layoutDetailsRig = layoutDetailsRig;
    this.layoutFIRMDETAIL = layoutFIRMDETAIL;
    this.layoutUploadDoc = layoutUploadDoc;
    this.layoutnormaluser = layoutnormaluser;
    this.lname = lname;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.minuslayout = minuslayout;
    this.mname = mname;
    this.mobile = mobile;
    this.pancertificatePath = pancertificatePath;
    this.pincode = pincode;
    this.registercertificatePath = registercertificatePath;
    this.relativeLayout1 = relativeLayout1;
    this.rigcertificatePath = rigcertificatePath;
    this.rigcompressorPath = rigcompressorPath;
    this.rigphotoPath = rigphotoPath;
    this.rtoregis = rtoregis;
    this.spinfirmdistname = spinfirmdistname;
    this.spnDistrict = spnDistrict;
    this.spnRigno = spnRigno;
    this.spnTaluka = spnTaluka;
    this.spnVillage = spnVillage;
    this.spndescription = spndescription;
    this.spnfirmrigtype = spnfirmrigtype;
    this.spnrigtype = spnrigtype;
    this.spntitle = spntitle;
    this.state = state;
    this.taxcertificatePath = taxcertificatePath;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. Callers can then use LinearLayout
   * methods on the root without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for use without a parent, such as in an activity's onCreate.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_ attributes have no parent to build
    // LayoutParams from. The caller must supply those when it attaches the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand afterwards. With true,
    // LayoutInflater would return the parent, not the inflated root, and bind would then run
    // against the wrong view. Passing parent still lets the inflater build correct LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the parent receives the fully built root. bind then runs
      // against the inflated root alone.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing an id fails with the same
    // NullPointerException whether it was inflated or bound directly.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example by setContentView, as long as rootView
   * is the layout's root. rootView must be a LinearLayout. If every lookup before chkaddress
   * succeeds on a different root type, the cast for container throws ClassCastException. If an
   * earlier id is absent, the missing-view exception comes first instead.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block used in place of a long chain of nested ifs. Any break skips the return at
    // the end of the block and falls through to the exception below. Only a full pass of the
    // lookups returns a binding. id is reassigned before each lookup, so after a break it names
    // the view that failed.
    missingId: {
      // Each lookup asks ViewBindings.findChildViewById for a view with this id inside rootView
      // and gets null when none exists. The result is cast to the local's declared type, so a view
      // of the wrong class under a matching id throws ClassCastException rather than being
      // reported as missing.
      id = R.id.Diameterlayput;
      TableLayout Diameterlayput = ViewBindings.findChildViewById(rootView, id);
      if (Diameterlayput == null) {
        break missingId;
      }

      id = R.id.Landmark;
      EditText Landmark = ViewBindings.findChildViewById(rootView, id);
      if (Landmark == null) {
        break missingId;
      }

      // Lookups run in field order. If the layout lacked both LinearLaut1 and adharno, only
      // LinearLaut1 would be reported, because the first break ends the search.
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.addlayout;
      ImageButton addlayout = ViewBindings.findChildViewById(rootView, id);
      if (addlayout == null) {
        break missingId;
      }

      id = R.id.adharno;
      EditText adharno = ViewBindings.findChildViewById(rootView, id);
      if (adharno == null) {
        break missingId;
      }

      // The id here, btn_appldetails, differs from the local and field name btnAppldetails. When
      // adding a view, match the id in the layout exactly and not the camel-cased name.
      id = R.id.btn_appldetails;
      Button btnAppldetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAppldetails == null) {
        break missingId;
      }

      id = R.id.btn_chooseRig;
      Button btnChooseRig = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseRig == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btndocupload;
      Button btndocupload = ViewBindings.findChildViewById(rootView, id);
      if (btndocupload == null) {
        break missingId;
      }

      id = R.id.btnfirmdetails;
      Button btnfirmdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnfirmdetails == null) {
        break missingId;
      }

      id = R.id.btnrigdetails;
      Button btnrigdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnrigdetails == null) {
        break missingId;
      }

      id = R.id.btnsaveapplicant;
      Button btnsaveapplicant = ViewBindings.findChildViewById(rootView, id);
      if (btnsaveapplicant == null) {
        break missingId;
      }

      id = R.id.btnsaverigdetails;
      Button btnsaverigdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnsaverigdetails == null) {
        break missingId;
      }

      // The button_browse and button_*_upload ids come in pairs. Each one is looked up separately,
      // so a layout that keeps only one of a pair still fails bind.
      id = R.id.button_browse_incometax;
      Button buttonBrowseIncometax = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseIncometax == null) {
        break missingId;
      }

      id = R.id.button_browse_upload_incometax;
      Button buttonBrowseUploadIncometax = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseUploadIncometax == null) {
        break missingId;
      }

      id = R.id.button_certificate;
      Button buttonCertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertificate == null) {
        break missingId;
      }

      id = R.id.button_certificate_upload;
      Button buttonCertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_insurancecertificate;
      Button buttonInsurancecertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonInsurancecertificate == null) {
        break missingId;
      }

      id = R.id.button_insurancecertificate_upload;
      Button buttonInsurancecertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonInsurancecertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_pancertificate;
      Button buttonPancertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPancertificate == null) {
        break missingId;
      }

      id = R.id.button_pancertificate_upload;
      Button buttonPancertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonPancertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_registrationfeecertificate;
      Button buttonRegistrationfeecertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrationfeecertificate == null) {
        break missingId;
      }

      id = R.id.button_registrationfeecertificate_upload;
      Button buttonRegistrationfeecertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrationfeecertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_rigcertificate;
      Button buttonRigcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigcertificate == null) {
        break missingId;
      }

      id = R.id.button_rigcertificate_upload;
      Button buttonRigcertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigcertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_rigcompressorcertificate;
      Button buttonRigcompressorcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigcompressorcertificate == null) {
        break missingId;
      }

      id = R.id.button_rigcompressorcertificate_upload;
      Button buttonRigcompressorcertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigcompressorcertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_rigphotocertificate;
      Button buttonRigphotocertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigphotocertificate == null) {
        break missingId;
      }

      id = R.id.button_rigphotocertificate_upload;
      Button buttonRigphotocertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigphotocertificateUpload == null) {
        break missingId;
      }

      id = R.id.button_taxrigcertificate;
      Button buttonTaxrigcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonTaxrigcertificate == null) {
        break missingId;
      }

      id = R.id.button_taxrigcertificate_upload;
      Button buttonTaxrigcertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonTaxrigcertificateUpload == null) {
        break missingId;
      }

      // certificate_path becomes certificatePath. The same underscore-to-camel rule applies to
      // every *_path id further down.
      id = R.id.certificate_path;
      EditText certificatePath = ViewBindings.findChildViewById(rootView, id);
      if (certificatePath == null) {
        break missingId;
      }

      // chkaddress must be a CheckBox or a subclass, or the typed assignment throws
      // ClassCastException.
      id = R.id.chkaddress;
      CheckBox chkaddress = ViewBindings.findChildViewById(rootView, id);
      if (chkaddress == null) {
        break missingId;
      }

      // No lookup and no null check, since rootView is a non-null parameter. The cast happens
      // here, between the chkaddress and create lookups, and again in the constructor call. A root
      // that is not a LinearLayout therefore throws ClassCastException at this point, provided no
      // earlier lookup has already broken out.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups resume after the container step with create, keeping the field order used by the
      // constructor.
      id = R.id.create;
      ImageView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.editText_path_incometax;
      EditText editTextPathIncometax = ViewBindings.findChildViewById(rootView, id);
      if (editTextPathIncometax == null) {
        break missingId;
      }

      id = R.id.editcomprecapacity;
      EditText editcomprecapacity = ViewBindings.findChildViewById(rootView, id);
      if (editcomprecapacity == null) {
        break missingId;
      }

      id = R.id.editdiameter;
      EditText editdiameter = ViewBindings.findChildViewById(rootView, id);
      if (editdiameter == null) {
        break missingId;
      }

      id = R.id.editfreeairdelivery;
      EditText editfreeairdelivery = ViewBindings.findChildViewById(rootView, id);
      if (editfreeairdelivery == null) {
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

      // firmstate is bound as a Spinner. A plain TextView in the layout under this id would pass
      // the null check but fail the cast.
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
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.fpincode;
      EditText fpincode = ViewBindings.findChildViewById(rootView, id);
      if (fpincode == null) {
        break missingId;
      }

      // The three fspn ids are looked up independently of spnDistrict, spnTaluka and spnVillage
      // later on. A layout needs both sets.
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

      id = R.id.headerlayout;
      TableLayout headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }

      id = R.id.insurancecertificate_path;
      EditText insurancecertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (insurancecertificatePath == null) {
        break missingId;
      }

      id = R.id.landline;
      EditText landline = ViewBindings.findChildViewById(rootView, id);
      if (landline == null) {
        break missingId;
      }

      id = R.id.layoutApplicantDetails;
      LinearLayout layoutApplicantDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplicantDetails == null) {
        break missingId;
      }

      id = R.id.layoutDetailsRig;
      LinearLayout layoutDetailsRig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsRig == null) {
        break missingId;
      }

      // The id layout_FIRMDETAIL keeps its uppercase part, so the local becomes layoutFIRMDETAIL
      // and not a further camel-cased form.
      id = R.id.layout_FIRMDETAIL;
      LinearLayout layoutFIRMDETAIL = ViewBindings.findChildViewById(rootView, id);
      if (layoutFIRMDETAIL == null) {
        break missingId;
      }

      id = R.id.layoutUploadDoc;
      LinearLayout layoutUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadDoc == null) {
        break missingId;
      }

      id = R.id.layoutnormaluser;
      LinearLayout layoutnormaluser = ViewBindings.findChildViewById(rootView, id);
      if (layoutnormaluser == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      // login_form and login_progress are the only ScrollView and ProgressBar lookups. Each fails
      // on a view of any other class.
      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.minuslayout;
      ImageButton minuslayout = ViewBindings.findChildViewById(rootView, id);
      if (minuslayout == null) {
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

      id = R.id.pancertificate_path;
      EditText pancertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (pancertificatePath == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.registercertificate_path;
      EditText registercertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (registercertificatePath == null) {
        break missingId;
      }

      // relativeLayout1 is the only RelativeLayout lookup. Its id and field name are identical
      // because the id has no underscore.
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rigcertificate_path;
      EditText rigcertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (rigcertificatePath == null) {
        break missingId;
      }

      id = R.id.rigcompressor_path;
      EditText rigcompressorPath = ViewBindings.findChildViewById(rootView, id);
      if (rigcompressorPath == null) {
        break missingId;
      }

      id = R.id.rigphoto_path;
      EditText rigphotoPath = ViewBindings.findChildViewById(rootView, id);
      if (rigphotoPath == null) {
        break missingId;
      }

      id = R.id.rtoregis;
      EditText rtoregis = ViewBindings.findChildViewById(rootView, id);
      if (rtoregis == null) {
        break missingId;
      }

      // A TextView lookup despite the spn-like prefix. An Spinner in the layout under this id
      // would throw ClassCastException here, since Spinner is not a TextView subclass.
      id = R.id.spinfirmdistname;
      TextView spinfirmdistname = ViewBindings.findChildViewById(rootView, id);
      if (spinfirmdistname == null) {
        break missingId;
      }

      // The remaining spn ids are all Spinner lookups and must each resolve to a Spinner or a
      // subclass.
      id = R.id.spnDistrict;
      Spinner spnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnDistrict == null) {
        break missingId;
      }

      id = R.id.spnRigno;
      Spinner spnRigno = ViewBindings.findChildViewById(rootView, id);
      if (spnRigno == null) {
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

      id = R.id.spndescription;
      Spinner spndescription = ViewBindings.findChildViewById(rootView, id);
      if (spndescription == null) {
        break missingId;
      }

      id = R.id.spnfirmrigtype;
      Spinner spnfirmrigtype = ViewBindings.findChildViewById(rootView, id);
      if (spnfirmrigtype == null) {
        break missingId;
      }

      id = R.id.spnrigtype;
      Spinner spnrigtype = ViewBindings.findChildViewById(rootView, id);
      if (spnrigtype == null) {
        break missingId;
      }

      id = R.id.spntitle;
      Spinner spntitle = ViewBindings.findChildViewById(rootView, id);
      if (spntitle == null) {
        break missingId;
      }

      // state is a Spinner lookup even though its name has no spn prefix.
      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The last lookup. Only after it succeeds is the binding built.
      id = R.id.taxcertificate_path;
      EditText taxcertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (taxcertificatePath == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments must stay in the
      // constructor's parameter order, with rootView cast again as the root and container passed
      // separately.
      return new ActivityMainBinding((LinearLayout) rootView, Diameterlayput, Landmark,
          LinearLaut1, addlayout, adharno, btnAppldetails, btnChooseRig, btnRefresh, btndocupload,
          btnfirmdetails, btnrigdetails, btnsaveapplicant, btnsaverigdetails,
          buttonBrowseIncometax, buttonBrowseUploadIncometax, buttonCertificate,
          buttonCertificateUpload, buttonInsurancecertificate, buttonInsurancecertificateUpload,
          buttonPancertificate, buttonPancertificateUpload, buttonRegistrationfeecertificate,
          buttonRegistrationfeecertificateUpload, buttonRigcertificate, buttonRigcertificateUpload,
          buttonRigcompressorcertificate, buttonRigcompressorcertificateUpload,
          buttonRigphotocertificate, buttonRigphotocertificateUpload, buttonTaxrigcertificate,
          buttonTaxrigcertificateUpload, certificatePath, chkaddress, container, create,
          editTextPathIncometax, editcomprecapacity, editdiameter, editfreeairdelivery, email,
          faddress, femail, firaddress, firmLandmark, firmgumasta, firmname, firmstate, flandline,
          fmobile, fname, fpincode, fspnDistrict, fspnTaluka, fspnVillage, headerlayout,
          insurancecertificatePath, landline, layoutApplicantDetails, layoutDetailsRig,
          layoutFIRMDETAIL, layoutUploadDoc, layoutnormaluser, lname, loginForm, loginProgress,
          minuslayout, mname, mobile, pancertificatePath, pincode, registercertificatePath,
          relativeLayout1, rigcertificatePath, rigcompressorPath, rigphotoPath, rtoregis,
          spinfirmdistname, spnDistrict, spnRigno, spnTaluka, spnVillage, spndescription,
          spnfirmrigtype, spnrigtype, spntitle, state, taxcertificatePath);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // package:type/entry name, for example one ending in id/chkaddress when that checkbox is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of inflate and bind get no
    // compile-time hint. A layout that drops any required id fails on first use, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
