/*
 * Binds the views of the add_litho_dialog layout, a ConstraintLayout holding chip groups, edit
 * texts, text views, images and a button, to typed public fields. Callers obtain an instance
 * through inflate, which inflates the layout and delegates to bind, or call bind directly on a
 * root they inflated themselves. bind checks each of the twenty-one child ids in a fixed order and
 * builds the object only if all are present, so no field of a returned binding is null. The first
 * missing id stops the lookup and is reported by name in a NullPointerException.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.tallavan.nhpdss.R;

public final class AddLithoDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot with its concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ChipGroup chipCasing;

  @NonNull
  public final ChipGroup chipLithoFor;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final EditText etDepthFrom;

  @NonNull
  public final EditText etDepthTo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etYield;

  @NonNull
  public final ImageView leftHeaderIcon;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llStaticValues;

  @NonNull
  public final TextView subtitile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout tivYield;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMAqufier;

  @NonNull
  public final TextView tvMaximum;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvPAqufier;

  @NonNull
  public final TextView tvRecommended;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found.
   */
  private AddLithoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull AppCompatButton btnSubmit,
      @NonNull ChipGroup chipCasing, @NonNull ChipGroup chipLithoFor, @NonNull ImageView cross,
      @NonNull EditText etDepthFrom, @NonNull EditText etDepthTo, @NonNull EditText etRemarks,
      @NonNull EditText etYield, @NonNull ImageView leftHeaderIcon, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llStaticValues, @NonNull TextView subtitile, @NonNull TextView title,
      @NonNull TextInputLayout tivYield, @NonNull TextView tvAge, @NonNull TextView tvMAqufier,
      @NonNull TextView tvMaximum, @NonNull TextView tvMinimum, @NonNull TextView tvPAqufier,
      @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.chipCasing = chipCasing;
    this.chipLithoFor = chipLithoFor;
    this.cross = cross;
    this.etDepthFrom = etDepthFrom;
    this.etDepthTo = etDepthTo;
    this.etRemarks = etRemarks;
    this.etYield = etYield;
    this.leftHeaderIcon = leftHeaderIcon;
    this.llForm = llForm;
    this.llStaticValues = llStaticValues;
    this.subtitile = subtitile;
    this.title = title;
    this.tivYield = tivYield;
    this.tvAge = tvAge;
    this.tvMAqufier = tvMAqufier;
    this.tvMaximum = tvMaximum;
    this.tvMinimum = tvMinimum;
    this.tvPAqufier = tvPAqufier;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLithoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; placing getRoot() into a window or container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLithoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with it set inflate would return
    // the parent. The root is attached by hand instead, so the binding always wraps the inflated
    // root.
    View root = inflater.inflate(R.layout.add_litho_dialog, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLithoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Every step stores the id before searching, so after a break id identifies the missing
      // view. For example, if appbar, btnSubmit and chipCasing are found but chipLithoFor is not,
      // the throw below reports chipLithoFor, and the remaining seventeen ids are never checked.
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws a ClassCastException rather than breaking out.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chipCasing;
      ChipGroup chipCasing = ViewBindings.findChildViewById(rootView, id);
      if (chipCasing == null) {
        break missingId;
      }

      id = R.id.chipLithoFor;
      ChipGroup chipLithoFor = ViewBindings.findChildViewById(rootView, id);
      if (chipLithoFor == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.etDepthFrom;
      EditText etDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (etDepthFrom == null) {
        break missingId;
      }

      id = R.id.etDepthTo;
      EditText etDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (etDepthTo == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etYield;
      EditText etYield = ViewBindings.findChildViewById(rootView, id);
      if (etYield == null) {
        break missingId;
      }

      id = R.id.left_header_icon;
      ImageView leftHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHeaderIcon == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llStaticValues;
      LinearLayout llStaticValues = ViewBindings.findChildViewById(rootView, id);
      if (llStaticValues == null) {
        break missingId;
      }

      id = R.id.subtitile;
      TextView subtitile = ViewBindings.findChildViewById(rootView, id);
      if (subtitile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tivYield;
      TextInputLayout tivYield = ViewBindings.findChildViewById(rootView, id);
      if (tivYield == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvMAqufier;
      TextView tvMAqufier = ViewBindings.findChildViewById(rootView, id);
      if (tvMAqufier == null) {
        break missingId;
      }

      id = R.id.tvMaximum;
      TextView tvMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximum == null) {
        break missingId;
      }

      id = R.id.tvMinimum;
      TextView tvMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tvPAqufier;
      TextView tvPAqufier = ViewBindings.findChildViewById(rootView, id);
      if (tvPAqufier == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-one lookups succeed; a
      // root of another type throws a ClassCastException.
      return new AddLithoDialogBinding((ConstraintLayout) rootView, appbar, btnSubmit, chipCasing,
          chipLithoFor, cross, etDepthFrom, etDepthTo, etRemarks, etYield, leftHeaderIcon, llForm,
          llStaticValues, subtitile, title, tivYield, tvAge, tvMAqufier, tvMaximum, tvMinimum,
          tvPAqufier, tvRecommended);
    }
    // getResourceName yields the package-qualified name of the failing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
