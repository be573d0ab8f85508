/*
 * Binds a saved_group_row card: a CardView root holding two AppCompatButtons, three FrameLayouts,
 * four AppCompatImageViews, four LinearLayouts and eleven TextViews, all kept in final public
 * fields. Callers get an instance only through bind, either directly on an existing view or
 * through either inflate overload. bind searches the 24 ids in a fixed order, from btnDetails to
 * tvYield. It returns a fully populated binding or throws at the first id it cannot find, leaving
 * the remaining ids unchecked.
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

public final class SavedGroupRowBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it as a CardView rather than a plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDetails;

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
   * A TextView in spite of its iv prefix; bind looks it up with that type, so only text methods
   * are available on it.
   */
  @NonNull
  public final TextView ivSubmitted;

  @NonNull
  public final AppCompatImageView ivWell;

  @NonNull
  public final LinearLayout llActions;

  /**
   * llMAqufier, llPAqufier and llYield are held as containers, so a caller can show or hide each
   * block as a whole while the TextViews further down hold the values.
   */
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
   * Private: bind is the sole caller, so no binding exists with a null field.
   */
  private SavedGroupRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDetails,
      @NonNull AppCompatButton btnUpload, @NonNull FrameLayout flAadhar, @NonNull FrameLayout flSign,
      @NonNull FrameLayout flWell, @NonNull AppCompatImageView ivAadhar,
      @NonNull AppCompatImageView ivSign, @NonNull TextView ivSubmitted,
      @NonNull AppCompatImageView ivWell, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llMAqufier, @NonNull LinearLayout llPAqufier,
      @NonNull LinearLayout llYield, @NonNull AppCompatImageView logo, @NonNull TextView tvBorwellId,
      @NonNull TextView tvCastingType, @NonNull TextView tvDepthFrom, @NonNull TextView tvDepthTo,
      @NonNull TextView tvDescription, @NonNull TextView tvMajorA, @NonNull TextView tvPricipalA,
      @NonNull TextView tvRemarks, @NonNull TextView tvRockName, @NonNull TextView tvYield) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnUpload = btnUpload;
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
    // The same CardView instance is returned on every call, matching the root passed to bind.
    return rootView;
  }

  @NonNull
  public static SavedGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no parent to resolve against; the
    // returned card is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the card itself; when attachToParent is true,
    // parent must be non-null because addView is then called on it before binding.
    View root = inflater.inflate(R.layout.saved_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedGroupRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order and id is reassigned before each search. If a lookup
      // fails, id still holds exactly that view's id when the block is left, and every later view
      // goes unchecked.
      id = R.id.btnDetails;
      AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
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

      // These ids are referenced through R.id constants with their exact spelling, so renaming one
      // in the layout stops this class from compiling until it is changed here too.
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

      // Reached only when all 24 lookups returned non-null. The cast requires a CardView root; a
      // different root type throws ClassCastException after every child was found.
      return new SavedGroupRowBinding((CardView) rootView, btnDetails, btnUpload, flAadhar, flSign,
          flWell, ivAadhar, ivSign, ivSubmitted, ivWell, llActions, llMAqufier, llPAqufier, llYield,
          logo, tvBorwellId, tvCastingType, tvDepthFrom, tvDepthTo, tvDescription, tvMajorA,
          tvPricipalA, tvRemarks, tvRockName, tvYield);
    }
    // Turns the numeric id into its full resource name, e.g. "com.tallavan.nhpdss:id/tvYield", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnDetails through llYield are found but logo is absent, id holds logo's id,
    // the message names it, and tvBorwellId onward are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
