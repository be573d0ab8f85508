/*
 * Binds the activity_add_rig_sub_lithology layout to typed fields: a ConstraintLayout root with a
 * submit button, two chip groups, four EditTexts, three linear layouts, a TextInputLayout, six
 * text views and an included header. bind looks each one up under the root in a fixed order and
 * gives up at the first absent id with a NullPointerException naming it. The view found under
 * R.id.include is handed to HeaderLayoutBinding.bind, so the header is held as its own binding.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind through the private constructor, so each public field is set to a
 * view that was found.
 */
public final class ActivityAddRigSubLithologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ChipGroup chipCasing;

  @NonNull
  public final ChipGroup chipLithoFor;

  @NonNull
  public final EditText etDepthFrom;

  @NonNull
  public final EditText etDepthTo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etYield;

  /**
   * A nested binding built from the included header view, not the View itself.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final LinearLayout llStaticValues;

  @NonNull
  public final LinearLayout llrigsubLithoForm;

  /**
   * A LinearLayout found beneath the root view and distinct from it; getRoot returns the
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout root1;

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
   * Parameters follow the same order in which bind looks up the views; adding a view needs a
   * field, a parameter here and a lookup block in bind.
   */
  private ActivityAddRigSubLithologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ChipGroup chipCasing,
      @NonNull ChipGroup chipLithoFor, @NonNull EditText etDepthFrom, @NonNull EditText etDepthTo,
      @NonNull EditText etRemarks, @NonNull EditText etYield, @NonNull HeaderLayoutBinding include,
      @NonNull LinearLayout llStaticValues, @NonNull LinearLayout llrigsubLithoForm,
      @NonNull LinearLayout root1, @NonNull TextInputLayout tivYield, @NonNull TextView tvAge,
      @NonNull TextView tvMAqufier, @NonNull TextView tvMaximum, @NonNull TextView tvMinimum,
      @NonNull TextView tvPAqufier, @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipCasing = chipCasing;
    this.chipLithoFor = chipLithoFor;
    this.etDepthFrom = etDepthFrom;
    this.etDepthTo = etDepthTo;
    this.etRemarks = etRemarks;
    this.etYield = etYield;
    this.include = include;
    this.llStaticValues = llStaticValues;
    this.llrigsubLithoForm = llrigsubLithoForm;
    this.root1 = root1;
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
  public static ActivityAddRigSubLithologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRigSubLithologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root is returned and bound; when attaching
    // is requested it is added to parent afterwards, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_add_rig_sub_lithology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRigSubLithologyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing; for
    // example, with every view present but tvAge absent, the lookups stop at tvAge and the message
    // carries the resource name of R.id.tvAge.
    missingId: {
      id = R.id.btnSubmit;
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

      id = R.id.include;
      // Found as a plain View and passed to HeaderLayoutBinding.bind; if the include view itself
      // is absent, the break happens before that call.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.llStaticValues;
      LinearLayout llStaticValues = ViewBindings.findChildViewById(rootView, id);
      if (llStaticValues == null) {
        break missingId;
      }

      id = R.id.llrigsubLithoForm;
      LinearLayout llrigsubLithoForm = ViewBindings.findChildViewById(rootView, id);
      if (llrigsubLithoForm == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityAddRigSubLithologyBinding((ConstraintLayout) rootView, btnSubmit,
          chipCasing, chipLithoFor, etDepthFrom, etDepthTo, etRemarks, etYield, binding_include,
          llStaticValues, llrigsubLithoForm, root1, tivYield, tvAge, tvMAqufier, tvMaximum,
          tvMinimum, tvPAqufier, tvRecommended);
    }
    // Reached only through a break, so id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
