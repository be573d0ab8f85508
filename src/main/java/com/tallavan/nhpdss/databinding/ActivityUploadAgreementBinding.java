/*
 * Builds the activity_upload_agreement screen and binds one LinearLayout, five buttons and an
 * EditText under a FrameLayout root. inflate creates the tree and hands the root to bind. bind
 * resolves each child by ID in a fixed order. If every lookup succeeds, it builds the binding
 * through the private constructor. Otherwise it throws NullPointerException naming the first ID
 * not found.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityUploadAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  /**
   * The field is btnback, all lower case, unlike btnBack in the dashboard bindings. References
   * must match this exact spelling.
   */
  @NonNull
  public final Button btnback;

  @NonNull
  public final Button buttonBrowseAgreement;

  @NonNull
  public final Button buttonBrowseUploadAgreement;

  @NonNull
  public final Button buttonBrowseViewAgreement;

  @NonNull
  public final Button buttonDownloadAgreement;

  /**
   * The only editable field bound here. It is an EditText, so its text can be read or set
   * directly.
   */
  @NonNull
  public final EditText editTextPathAgreement;

  /**
   * Private, so an instance exists only after bind has confirmed that all seven children are
   * present.
   */
  private ActivityUploadAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnback,
      @NonNull Button buttonBrowseAgreement, @NonNull Button buttonBrowseUploadAgreement,
      @NonNull Button buttonBrowseViewAgreement, @NonNull Button buttonDownloadAgreement,
      @NonNull EditText editTextPathAgreement) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnback = btnback;
    this.buttonBrowseAgreement = buttonBrowseAgreement;
    this.buttonBrowseUploadAgreement = buttonBrowseUploadAgreement;
    this.buttonBrowseViewAgreement = buttonBrowseViewAgreement;
    this.buttonDownloadAgreement = buttonDownloadAgreement;
    this.editTextPathAgreement = editTextPathAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, with no copy.
    return rootView;
  }

  @NonNull
  public static ActivityUploadAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent, so bind always receives this layout's own
    // FrameLayout root.
    View root = inflater.inflate(R.layout.activity_upload_agreement, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the block carries the
    // failing ID to the error path below.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnback;
      Button btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.button_browse_agreement;
      Button buttonBrowseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseAgreement == null) {
        break missingId;
      }

      id = R.id.button_browse_upload_agreement;
      Button buttonBrowseUploadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseUploadAgreement == null) {
        break missingId;
      }

      id = R.id.button_browse_view_agreement;
      Button buttonBrowseViewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseViewAgreement == null) {
        break missingId;
      }

      id = R.id.button_download_agreement;
      Button buttonDownloadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadAgreement == null) {
        break missingId;
      }

      // The ID editText_path_agreement mixes case; it maps to the field editTextPathAgreement.
      id = R.id.editText_path_agreement;
      EditText editTextPathAgreement = ViewBindings.findChildViewById(rootView, id);
      if (editTextPathAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityUploadAgreementBinding((FrameLayout) rootView, LinearLaut1, btnback,
          buttonBrowseAgreement, buttonBrowseUploadAgreement, buttonBrowseViewAgreement,
          buttonDownloadAgreement, editTextPathAgreement);
    }
    // Converts the failing ID to its full resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
