/*
 * Binds the views of the saved_litho_row layout, whose root is a CardView, to typed final fields
 * so callers reach each child without their own lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or call bind directly on
 * a view already inflated from that layout. bind looks up the 24 child ids in a fixed order and
 * builds the object only when every one is found. The first absent id ends the search and is
 * reported by resource name in a NullPointerException, so a binding never holds a null view.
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

/**
 * Holds references only; it keeps no other state, and the views stay owned by the hierarchy they
 * were found in.
 */
public final class SavedLithoRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to CardView, so a root of
   * another class fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnUpdate;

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

  @NonNull
  public final TextView ivSubmitted;

  @NonNull
  public final AppCompatImageView ivWell;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llMAqufier;

  @NonNull
  public final LinearLayout llPAqufier;

  @NonNull
  public final LinearLayout llYield;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvBorwellId;

  @NonNull
  public final TextView tvCastingType;

  @NonNull
  public final TextView tvDepthFrom;

  @NonNull
  public final TextView tvDepthTo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMajorA;

  @NonNull
  public final TextView tvPricipalA;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRockName;

  @NonNull
  public final TextView tvYield;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null in the same order as the parameters.
   */
  private SavedLithoRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnUpdate, @NonNull FrameLayout flAadhar,
      @NonNull FrameLayout flSign, @NonNull FrameLayout flWell, @NonNull AppCompatImageView ivAadhar,
      @NonNull AppCompatImageView ivSign, @NonNull TextView ivSubmitted,
      @NonNull AppCompatImageView ivWell, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llMAqufier, @NonNull LinearLayout llPAqufier,
      @NonNull LinearLayout llYield, @NonNull AppCompatImageView logo,
      @NonNull TextView tvBorwellId, @NonNull TextView tvCastingType, @NonNull TextView tvDepthFrom,
      @NonNull TextView tvDepthTo, @NonNull TextView tvDescription, @NonNull TextView tvMajorA,
      @NonNull TextView tvPricipalA, @NonNull TextView tvRemarks, @NonNull TextView tvRockName,
      @NonNull TextView tvYield) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.flAadhar = flAadhar;
    this.flSign = flSign;
    this.flWell = flWell;
    this.ivAadhar = ivAadhar;
    this.ivSign = ivSign;
    this.ivSubmitted = ivSubmitted;
    this.ivWell = ivWell;
    this.llActions = llActions;
    this.llMAqufier = llMAqufier;
    this.llPAqufier = llPAqufier;
    this.llYield = llYield;
    this.logo = logo;
    this.tvBorwellId = tvBorwellId;
    this.tvCastingType = tvCastingType;
    this.tvDepthFrom = tvDepthFrom;
    this.tvDepthTo = tvDepthTo;
    this.tvDescription = tvDescription;
    this.tvMajorA = tvMajorA;
    this.tvPricipalA = tvPricipalA;
    this.tvRemarks = tvRemarks;
    this.tvRockName = tvRockName;
    this.tvYield = tvYield;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedLithoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and its layout_
    // attributes are not turned into LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedLithoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach on it returns the parent
    // rather than the layout's root, and bind needs the root; parent is still passed so
    // LayoutParams match that container.
    View root = inflater.inflate(R.layout.saved_litho_row, parent, false);
    // Attaching is a separate step here, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller; the view has already been added to parent by
    // then if attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static SavedLithoRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ids are checked in the order written, so when several are absent only the first is
    // named; for example, a layout lacking both flSign and tvYield reports flSign.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches the hierarchy under rootView and yields null when no view has
      // the id; the generic result is assigned to the declared type without a check.
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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
      // Declared as TextView, so the view found under this id must be a TextView or the assignment
      // fails with ClassCastException.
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

      id = R.id.llMAqufier;
      LinearLayout llMAqufier = ViewBindings.findChildViewById(rootView, id);
      if (llMAqufier == null) {
        break missingId;
      }

      id = R.id.llPAqufier;
      LinearLayout llPAqufier = ViewBindings.findChildViewById(rootView, id);
      if (llPAqufier == null) {
        break missingId;
      }

      id = R.id.llYield;
      LinearLayout llYield = ViewBindings.findChildViewById(rootView, id);
      if (llYield == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvBorwellId;
      TextView tvBorwellId = ViewBindings.findChildViewById(rootView, id);
      if (tvBorwellId == null) {
        break missingId;
      }

      id = R.id.tvCastingType;
      TextView tvCastingType = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingType == null) {
        break missingId;
      }

      id = R.id.tvDepthFrom;
      TextView tvDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthFrom == null) {
        break missingId;
      }

      id = R.id.tvDepthTo;
      TextView tvDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthTo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMajorA;
      TextView tvMajorA = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorA == null) {
        break missingId;
      }

      id = R.id.tvPricipalA;
      TextView tvPricipalA = ViewBindings.findChildViewById(rootView, id);
      if (tvPricipalA == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRockName;
      TextView tvRockName = ViewBindings.findChildViewById(rootView, id);
      if (tvRockName == null) {
        break missingId;
      }

      id = R.id.tvYield;
      TextView tvYield = ViewBindings.findChildViewById(rootView, id);
      if (tvYield == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views, so every field of the new
      // binding is set.
      return new SavedLithoRowBinding((CardView) rootView, btnDelete, btnUpdate, flAadhar, flSign,
          flWell, ivAadhar, ivSign, ivSubmitted, ivWell, llActions, llMAqufier, llPAqufier, llYield,
          logo, tvBorwellId, tvCastingType, tvDepthFrom, tvDepthTo, tvDescription, tvMajorA,
          tvPricipalA, tvRemarks, tvRockName, tvYield);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, which
    // makes the failing view readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind ends in this throw instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
