/*
 * Holds final references to every view a saved_borewell_row card exposes: four AppCompatButtons,
 * three FrameLayouts, four AppCompatImageViews, eleven TextViews and one LinearLayout under a
 * CardView root. Instances come only from bind, reached directly or through either inflate
 * overload. A caller holding a binding can therefore use all 23 public fields without null checks.
 * bind walks the ids in a fixed order, from btnCheckServerLitho to tvVillage, and stops at the
 * first one not present under the root.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class SavedBorewellRowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as CardView so card methods
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCheckServerLitho;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final FrameLayout flAadhar;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final FrameLayout flWell;

  @NonNull
  public final AppCompatImageView ivAadhar;

  @NonNull
  public final AppCompatImageView ivSign;

  /**
   * Declared and looked up as a TextView despite its iv prefix, so only TextView methods apply to
   * it.
   */
  @NonNull
  public final TextView ivSubmitted;

  @NonNull
  public final AppCompatImageView ivWell;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvAadhar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBorewellLocation;

  @NonNull
  public final TextView tvDistt;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerType;

  @NonNull
  public final TextView tvPincode;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvVillage;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private SavedBorewellRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCheckServerLitho, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatButton btnUpload,
      @NonNull FrameLayout flAadhar, @NonNull FrameLayout flSign, @NonNull FrameLayout flWell,
      @NonNull AppCompatImageView ivAadhar, @NonNull AppCompatImageView ivSign,
      @NonNull TextView ivSubmitted, @NonNull AppCompatImageView ivWell,
      @NonNull LinearLayout llActions, @NonNull AppCompatImageView logo,
      @NonNull TextView tvAadhar, @NonNull TextView tvAddress,
      @NonNull TextView tvBorewellLocation, @NonNull TextView tvDistt, @NonNull TextView tvGp,
      @NonNull TextView tvOwner, @NonNull TextView tvOwnerType, @NonNull TextView tvPincode,
      @NonNull TextView tvTaluka, @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.btnCheckServerLitho = btnCheckServerLitho;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.btnUpload = btnUpload;
    this.flAadhar = flAadhar;
    this.flSign = flSign;
    this.flWell = flWell;
    this.ivAadhar = ivAadhar;
    this.ivSign = ivSign;
    this.ivSubmitted = ivSubmitted;
    this.ivWell = ivWell;
    this.llActions = llActions;
    this.logo = logo;
    this.tvAadhar = tvAadhar;
    this.tvAddress = tvAddress;
    this.tvBorewellLocation = tvBorewellLocation;
    this.tvDistt = tvDistt;
    this.tvGp = tvGp;
    this.tvOwner = tvOwner;
    this.tvOwnerType = tvOwnerType;
    this.tvPincode = tvPincode;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView instance on every call; this is the view a caller adds to a
    // container or returns as the row's item view.
    return rootView;
  }

  @NonNull
  public static SavedBorewellRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent, so the root's layout_* attributes have nothing to
    // resolve against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedBorewellRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the CardView itself. When
    // attachToParent is true, the parent still supplies layout params, the view is added
    // afterwards and then bound, and that parent must be non-null.
    View root = inflater.inflate(R.layout.saved_borewell_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedBorewellRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step reassigns id before searching, so a failure at any step leaves id on exactly the
      // missing view. Adding a view means adding a step here, a field and a constructor argument
      // in matching order.
      id = R.id.btnCheckServerLitho;
      AppCompatButton btnCheckServerLitho = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckServerLitho == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.flAadhar;
      FrameLayout flAadhar = ViewBindings.findChildViewById(rootView, id);
      if (flAadhar == null) {
        break missingId;
      }

      id = R.id.flSign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.flWell;
      FrameLayout flWell = ViewBindings.findChildViewById(rootView, id);
      if (flWell == null) {
        break missingId;
      }

      id = R.id.ivAadhar;
      AppCompatImageView ivAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhar == null) {
        break missingId;
      }

      id = R.id.ivSign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivSubmitted;
      // Looked up as TextView to match its field type; if the layout declared an image view under
      // this id, the assignment would fail with ClassCastException rather than the missing-view
      // error.
      TextView ivSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitted == null) {
        break missingId;
      }

      id = R.id.ivWell;
      AppCompatImageView ivWell = ViewBindings.findChildViewById(rootView, id);
      if (ivWell == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvAadhar;
      TextView tvAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBorewellLocation;
      TextView tvBorewellLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBorewellLocation == null) {
        break missingId;
      }

      id = R.id.tvDistt;
      TextView tvDistt = ViewBindings.findChildViewById(rootView, id);
      if (tvDistt == null) {
        break missingId;
      }

      id = R.id.tvGp;
      TextView tvGp = ViewBindings.findChildViewById(rootView, id);
      if (tvGp == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerType;
      TextView tvOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerType == null) {
        break missingId;
      }

      id = R.id.tvPincode;
      TextView tvPincode = ViewBindings.findChildViewById(rootView, id);
      if (tvPincode == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast requires the layout's root to
      // be a CardView; any other root type throws ClassCastException instead.
      return new SavedBorewellRowBinding((CardView) rootView, btnCheckServerLitho, btnDelete,
          btnUpdate, btnUpload, flAadhar, flSign, flWell, ivAadhar, ivSign, ivSubmitted, ivWell,
          llActions, logo, tvAadhar, tvAddress, tvBorewellLocation, tvDistt, tvGp, tvOwner,
          tvOwnerType, tvPincode, tvTaluka, tvVillage);
    }
    // Turns the numeric id into its full resource name, e.g. "com.tallavan.nhpdss:id/tvVillage", so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException. For example, with the first three
    // buttons found and btnUpload absent, the message ends in btnUpload's resource name, and
    // flAadhar onward are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
