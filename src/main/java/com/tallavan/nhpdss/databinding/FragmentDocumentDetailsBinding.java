/*
 * Holds typed references to the views of the fragment_document_details layout, so callers can
 * reach each button, text field and layout without their own findViewById calls. Both inflate
 * overloads build the view tree from R.layout.fragment_document_details and hand its root to bind.
 * bind looks up every required child by id and passes them all to the private constructor, which
 * makes it the only place instances are created. All fields are final and set once, so a binding
 * stays tied to the view tree it was built from. If any required child is absent, bind throws
 * instead of returning a partial binding, and the root must be a LinearLayout because bind casts
 * it to one.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot, which
 * this class narrows to LinearLayout.
 */
public final class FragmentDocumentDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout. It is the same object as container, so
   * changes made through either reference affect a single view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, it is non-null after construction: bind throws before
   * reaching the constructor if the lookup for R.id.adhar_path returns null.
   */
  @NonNull
  public final EditText adharPath;

  @NonNull
  public final Button btnpreview;

  @NonNull
  public final Button btnprevious;

  @NonNull
  public final Button btnsaveupload2;

  @NonNull
  public final Button buttonAdharcertificate;

  @NonNull
  public final Button buttonAdharcertificateUpload;

  @NonNull
  public final Button buttonBrowseIncometax;

  @NonNull
  public final Button buttonBrowseUploadIncometax;

  /**
   * Bound from R.id.button_browse_view_adharcertificate. The binding only keeps the reference;
   * click handling is attached by the code that uses the binding.
   */
  @NonNull
  public final Button buttonBrowseViewAdharcertificate;

  @NonNull
  public final Button buttonBrowseViewFirmregistration;

  @NonNull
  public final Button buttonBrowseViewGpscertificate;

  @NonNull
  public final Button buttonBrowseViewIncometax;

  @NonNull
  public final Button buttonBrowseViewInsurancecertificate;

  @NonNull
  public final Button buttonBrowseViewPancertificate;

  @NonNull
  public final Button buttonBrowseViewRegistrationfeecertificate;

  @NonNull
  public final Button buttonBrowseViewRigcertificate;

  @NonNull
  public final Button buttonBrowseViewRigcompressorcertificate;

  @NonNull
  public final Button buttonBrowseViewRigfitness;

  @NonNull
  public final Button buttonBrowseViewRigphotocertificate;

  @NonNull
  public final Button buttonBrowseViewTaxrigcertificate;

  @NonNull
  public final Button buttonCertificate;

  @NonNull
  public final Button buttonCertificateUpload;

  @NonNull
  public final Button buttonGpscertificate;

  @NonNull
  public final Button buttonGpscertificateUpload;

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
  public final Button buttonRigfitnessUpload;

  @NonNull
  public final Button buttonRigfitnesscertificate;

  @NonNull
  public final Button buttonRigphotocertificate;

  @NonNull
  public final Button buttonRigphotocertificateUpload;

  @NonNull
  public final Button buttonTaxrigcertificate;

  @NonNull
  public final Button buttonTaxrigcertificateUpload;

  /**
   * Bound from R.id.certificate_path. The binding neither reads nor writes the text, so filling or
   * reading this field happens wholly in the code that uses the binding.
   */
  @NonNull
  public final EditText certificatePath;

  /**
   * Not looked up by id. bind assigns the root view itself, so container and getRoot() return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editTextPathIncometax;

  @NonNull
  public final EditText gpscertificatePath;

  @NonNull
  public final EditText insurancecertificatePath;

  /**
   * Bound from R.id.layout1, a LinearLayout found by lookup under the root. Unlike container, it
   * is a separate view from the root.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutUploadDoc;

  /**
   * Typed as ScrollView because bind assigns the R.id.login_form lookup result to that type. If
   * the layout declared another view class under that id, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final EditText pancertificatePath;

  @NonNull
  public final EditText registercertificatePath;

  @NonNull
  public final EditText rigcertificatePath;

  @NonNull
  public final EditText rigcompressorPath;

  @NonNull
  public final EditText rigfitnessPath;

  @NonNull
  public final EditText rigphotoPath;

  @NonNull
  public final EditText taxcertificatePath;

  /**
   * Private, so bind is the only way to create a binding. The parameter order matches the field
   * order and the argument list in bind, so adding a view means changing the field list, this
   * signature, the assignments and the bind call together.
   */
  private FragmentDocumentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adharPath, @NonNull Button btnpreview, @NonNull Button btnprevious,
      @NonNull Button btnsaveupload2, @NonNull Button buttonAdharcertificate,
      @NonNull Button buttonAdharcertificateUpload, @NonNull Button buttonBrowseIncometax,
      @NonNull Button buttonBrowseUploadIncometax, @NonNull Button buttonBrowseViewAdharcertificate,
      @NonNull Button buttonBrowseViewFirmregistration,
      @NonNull Button buttonBrowseViewGpscertificate, @NonNull Button buttonBrowseViewIncometax,
      @NonNull Button buttonBrowseViewInsurancecertificate,
      @NonNull Button buttonBrowseViewPancertificate,
      @NonNull Button buttonBrowseViewRegistrationfeecertificate,
      @NonNull Button buttonBrowseViewRigcertificate,
      @NonNull Button buttonBrowseViewRigcompressorcertificate,
      @NonNull Button buttonBrowseViewRigfitness,
      @NonNull Button buttonBrowseViewRigphotocertificate,
      @NonNull Button buttonBrowseViewTaxrigcertificate, @NonNull Button buttonCertificate,
      @NonNull Button buttonCertificateUpload, @NonNull Button buttonGpscertificate,
      @NonNull Button buttonGpscertificateUpload, @NonNull Button buttonInsurancecertificate,
      @NonNull Button buttonInsurancecertificateUpload, @NonNull Button buttonPancertificate,
      @NonNull Button buttonPancertificateUpload, @NonNull Button buttonRegistrationfeecertificate,
      @NonNull Button buttonRegistrationfeecertificateUpload, @NonNull Button buttonRigcertificate,
      @NonNull Button buttonRigcertificateUpload,
      @NonNull Button buttonRigcompressorcertificate,
      @NonNull Button buttonRigcompressorcertificateUpload,
      @NonNull Button buttonRigfitnessUpload, @NonNull Button buttonRigfitnesscertificate,
      @NonNull Button buttonRigphotocertificate,
      @NonNull Button buttonRigphotocertificateUpload, @NonNull Button buttonTaxrigcertificate,
      @NonNull Button buttonTaxrigcertificateUpload, @NonNull EditText certificatePath,
      @NonNull LinearLayout container, @NonNull EditText editTextPathIncometax,
      @NonNull EditText gpscertificatePath, @NonNull EditText insurancecertificatePath,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutUploadDoc,
      @NonNull ScrollView loginForm, @NonNull EditText pancertificatePath,
      @NonNull EditText registercertificatePath, @NonNull EditText rigcertificatePath,
      @NonNull EditText rigcompressorPath, @NonNull EditText rigfitnessPath,
      @NonNull EditText rigphotoPath, @NonNull EditText taxcertificatePath) {
    // Plain assignments with no checks, because the null checks already ran in bind, the sole
    // caller.
    this.rootView = rootView;
    this.adharPath = adharPath;
    this.btnpreview = btnpreview;
    this.btnprevious = btnprevious;
    this.btnsaveupload2 = btnsaveupload2;
    this.buttonAdharcertificate = buttonAdharcertificate;
    this.buttonAdharcertificateUpload = buttonAdharcertificateUpload;
    this.buttonBrowseIncometax = buttonBrowseIncometax;
    this.buttonBrowseUploadIncometax = buttonBrowseUploadIncometax;
    this.buttonBrowseViewAdharcertificate = buttonBrowseViewAdharcertificate;
    this.buttonBrowseViewFirmregistration = buttonBrowseViewFirmregistration;
    this.buttonBrowseViewGpscertificate = buttonBrowseViewGpscertificate;
    this.buttonBrowseViewIncometax = buttonBrowseViewIncometax;
    this.buttonBrowseViewInsurancecertificate = buttonBrowseViewInsurancecertificate;
    this.buttonBrowseViewPancertificate = buttonBrowseViewPancertificate;
    this.buttonBrowseViewRegistrationfeecertificate = buttonBrowseViewRegistrationfeecertificate;
    this.buttonBrowseViewRigcertificate = buttonBrowseViewRigcertificate;
    this.buttonBrowseViewRigcompressorcertificate = buttonBrowseViewRigcompressorcertificate;
    this.buttonBrowseViewRigfitness = buttonBrowseViewRigfitness;
    this.buttonBrowseViewRigphotocertificate = buttonBrowseViewRigphotocertificate;
    this.buttonBrowseViewTaxrigcertificate = buttonBrowseViewTaxrigcertificate;
    this.buttonCertificate = buttonCertificate;
    this.buttonCertificateUpload = buttonCertificateUpload;
    this.buttonGpscertificate = buttonGpscertificate;
    this.buttonGpscertificateUpload = buttonGpscertificateUpload;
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
    this.buttonRigfitnessUpload = buttonRigfitnessUpload;
    this.buttonRigfitnesscertificate = buttonRigfitnesscertificate;
    this.buttonRigphotocertificate = buttonRigphotocertificate;
    this.buttonRigphotocertificateUpload = buttonRigphotocertificateUpload;
    this.buttonTaxrigcertificate = buttonTaxrigcertificate;
    this.buttonTaxrigcertificateUpload = buttonTaxrigcertificateUpload;
    this.certificatePath = certificatePath;
    // Receives the same object as rootView, since bind passes the cast root for both.
    this.container = container;
    this.editTextPathIncometax = editTextPathIncometax;
    this.gpscertificatePath = gpscertificatePath;
    this.insurancecertificatePath = insurancecertificatePath;
    this.layout1 = layout1;
    this.layoutUploadDoc = layoutUploadDoc;
    this.loginForm = loginForm;
    this.pancertificatePath = pancertificatePath;
    this.registercertificatePath = registercertificatePath;
    this.rigcertificatePath = rigcertificatePath;
    this.rigcompressorPath = rigcompressorPath;
    this.rigfitnessPath = rigfitnessPath;
    this.rigphotoPath = rigphotoPath;
    this.taxcertificatePath = taxcertificatePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No copy and no lookup: the stored root is returned as is, so repeated calls give the same
    // instance.
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere and the caller must add
   * getRoot() to a view hierarchy.
   */
  @NonNull
  public static FragmentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root. The root's
    // layout_width and layout_height attributes therefore take effect only once it is added to a
    // container that supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build the root's LayoutParams even if attachToParent is
   * false. Passing attachToParent as true requires a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns the parent
    // rather than the inflated root, and bind needs the root itself, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_document_details, parent, false);
    // When false, the tree is returned detached, which suits callers such as fragments that hand
    // the root back to a framework that attaches it.
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams that inflate generated
      // from parent on the line above.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as a tree inflated elsewhere, so a
    // missing id fails here with the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, including one inflated by other code.
   * Example: for a tree missing R.id.btnprevious, the lookups for adhar_path and btnpreview
   * succeed, id is set to R.id.btnprevious, that lookup returns null, the break skips the return,
   * and the thrown message names btnprevious.
   */
  @NonNull
  public static FragmentDocumentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. When several views are absent, only
    // the earliest in this order is reported: if both btnprevious and layout1 are missing, the
    // message names btnprevious only.
    missingId: {
      id = R.id.adhar_path;
      // findChildViewById is generic in its return type, so the result is cast to EditText at this
      // assignment. A view of an incompatible class under this id throws ClassCastException here
      // rather than yielding null.
      EditText adharPath = ViewBindings.findChildViewById(rootView, id);
      if (adharPath == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds exactly the id whose
      // lookup failed.
      id = R.id.btnpreview;
      Button btnpreview = ViewBindings.findChildViewById(rootView, id);
      if (btnpreview == null) {
        break missingId;
      }

      id = R.id.btnprevious;
      Button btnprevious = ViewBindings.findChildViewById(rootView, id);
      if (btnprevious == null) {
        break missingId;
      }

      id = R.id.btnsaveupload2;
      Button btnsaveupload2 = ViewBindings.findChildViewById(rootView, id);
      if (btnsaveupload2 == null) {
        break missingId;
      }

      id = R.id.button_adharcertificate;
      Button buttonAdharcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdharcertificate == null) {
        break missingId;
      }

      // Buttons come in pairs such as button_adharcertificate and button_adharcertificate_upload.
      // Both must exist, since a miss on either one ends bind.
      id = R.id.button_adharcertificate_upload;
      Button buttonAdharcertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdharcertificateUpload == null) {
        break missingId;
      }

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

      // The button_browse_view_ ids are checked as one run. A missing one stops bind before any
      // later plain or upload button is checked.
      id = R.id.button_browse_view_adharcertificate;
      Button buttonBrowseViewAdharcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewAdharcertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_firmregistration;
      Button buttonBrowseViewFirmregistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewFirmregistration == null) {
        break missingId;
      }

      id = R.id.button_browse_view_gpscertificate;
      Button buttonBrowseViewGpscertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewGpscertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_incometax;
      Button buttonBrowseViewIncometax = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewIncometax == null) {
        break missingId;
      }

      id = R.id.button_browse_view_insurancecertificate;
      Button buttonBrowseViewInsurancecertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewInsurancecertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_pancertificate;
      Button buttonBrowseViewPancertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewPancertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_registrationfeecertificate;
      Button buttonBrowseViewRegistrationfeecertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewRegistrationfeecertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_rigcertificate;
      Button buttonBrowseViewRigcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewRigcertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_rigcompressorcertificate;
      Button buttonBrowseViewRigcompressorcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewRigcompressorcertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_rigfitness;
      Button buttonBrowseViewRigfitness = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewRigfitness == null) {
        break missingId;
      }

      id = R.id.button_browse_view_rigphotocertificate;
      Button buttonBrowseViewRigphotocertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewRigphotocertificate == null) {
        break missingId;
      }

      id = R.id.button_browse_view_taxrigcertificate;
      Button buttonBrowseViewTaxrigcertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewTaxrigcertificate == null) {
        break missingId;
      }

      // From here the plain and upload button pairs continue in the same pattern: each result is
      // assigned to the Button type and checked for null before the next lookup.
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

      id = R.id.button_gpscertificate;
      Button buttonGpscertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonGpscertificate == null) {
        break missingId;
      }

      id = R.id.button_gpscertificate_upload;
      Button buttonGpscertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonGpscertificateUpload == null) {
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

      id = R.id.button_rigfitness_upload;
      Button buttonRigfitnessUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigfitnessUpload == null) {
        break missingId;
      }

      id = R.id.button_rigfitnesscertificate;
      Button buttonRigfitnesscertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRigfitnesscertificate == null) {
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

      id = R.id.certificate_path;
      EditText certificatePath = ViewBindings.findChildViewById(rootView, id);
      if (certificatePath == null) {
        break missingId;
      }

      // The root gets no lookup of its own; it is cast instead. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view NullPointerException, and only
      // if every earlier lookup succeeded. id is not updated for this step because it cannot
      // produce a null.
      LinearLayout container = (LinearLayout) rootView;

      // Resource ids are case sensitive, so the lookup must use R.id.editText_path_incometax with
      // the mixed case exactly as generated.
      id = R.id.editText_path_incometax;
      EditText editTextPathIncometax = ViewBindings.findChildViewById(rootView, id);
      if (editTextPathIncometax == null) {
        break missingId;
      }

      id = R.id.gpscertificate_path;
      EditText gpscertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (gpscertificatePath == null) {
        break missingId;
      }

      id = R.id.insurancecertificate_path;
      EditText insurancecertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (insurancecertificatePath == null) {
        break missingId;
      }

      // The id shares its name with the field. A rename in the layout would change the generated R
      // constant, and this line would then no longer compile.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutUploadDoc;
      LinearLayout layoutUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadDoc == null) {
        break missingId;
      }

      // Assigned to ScrollView, so the view under R.id.login_form must be a ScrollView or a
      // subclass of it, or the assignment throws ClassCastException.
      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.pancertificate_path;
      EditText pancertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (pancertificatePath == null) {
        break missingId;
      }

      id = R.id.registercertificate_path;
      EditText registercertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (registercertificatePath == null) {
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

      id = R.id.rigfitness_path;
      EditText rigfitnessPath = ViewBindings.findChildViewById(rootView, id);
      if (rigfitnessPath == null) {
        break missingId;
      }

      id = R.id.rigphoto_path;
      EditText rigphotoPath = ViewBindings.findChildViewById(rootView, id);
      if (rigphotoPath == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required view was found, so control falls through to
      // the constructor call.
      id = R.id.taxcertificate_path;
      EditText taxcertificatePath = ViewBindings.findChildViewById(rootView, id);
      if (taxcertificatePath == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument is non-null. rootView is cast again here
      // and is the same object already passed as container.
      return new FragmentDocumentDetailsBinding((LinearLayout) rootView, adharPath, btnpreview,
          btnprevious, btnsaveupload2, buttonAdharcertificate, buttonAdharcertificateUpload,
          buttonBrowseIncometax, buttonBrowseUploadIncometax, buttonBrowseViewAdharcertificate,
          buttonBrowseViewFirmregistration, buttonBrowseViewGpscertificate,
          buttonBrowseViewIncometax, buttonBrowseViewInsurancecertificate,
          buttonBrowseViewPancertificate, buttonBrowseViewRegistrationfeecertificate,
          buttonBrowseViewRigcertificate, buttonBrowseViewRigcompressorcertificate,
          buttonBrowseViewRigfitness, buttonBrowseViewRigphotocertificate,
          buttonBrowseViewTaxrigcertificate, buttonCertificate, buttonCertificateUpload,
          buttonGpscertificate, buttonGpscertificateUpload, buttonInsurancecertificate,
          buttonInsurancecertificateUpload, buttonPancertificate, buttonPancertificateUpload,
          buttonRegistrationfeecertificate, buttonRegistrationfeecertificateUpload,
          buttonRigcertificate, buttonRigcertificateUpload, buttonRigcompressorcertificate,
          buttonRigcompressorcertificateUpload, buttonRigfitnessUpload,
          buttonRigfitnesscertificate, buttonRigphotocertificate,
          buttonRigphotocertificateUpload, buttonTaxrigcertificate,
          buttonTaxrigcertificateUpload, certificatePath, container, editTextPathIncometax,
          gpscertificatePath, insurancecertificatePath, layout1, layoutUploadDoc, loginForm,
          pancertificatePath, registercertificatePath, rigcertificatePath, rigcompressorPath,
          rigfitnessPath, rigphotoPath, taxcertificatePath);
    }
    // getResourceName returns the fully qualified name, for example
    // "com.tallavan.nhpdss:id/btnpreview" when btnpreview is missing. The id always comes from R, so
    // the name lookup should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. In
    // a layout that still defines every id with a matching view class, this line is not reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
