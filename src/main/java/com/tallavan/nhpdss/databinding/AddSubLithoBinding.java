/*
 * Builds typed references to the views of the R.layout._add_sub_litho form, so callers read fields
 * instead of searching the tree themselves. Both inflate methods create the view tree and pass it
 * to bind. bind finds each required child by id, wraps the included header with
 * HeaderLayoutBinding.bind, and only then calls the private constructor. As a result, every public
 * field is non-null once an instance exists. If any id is absent, bind throws a
 * NullPointerException naming that id and returns no partly filled object.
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

public final class AddSubLithoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and reachable only through getRoot; it is the view
   * bind received, not one of the children found by id.
   */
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
   * The view with id include, wrapped in its own HeaderLayoutBinding, so the header's children are
   * reached as include fields rather than through this class.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llStaticValues;

  /**
   * A descendant carrying the id root1, found like any other child; it is a different object from
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout root1;

  /**
   * Looked up by its own id, independently of etYield; bind checks each of the two separately and
   * does not derive one from the other.
   */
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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; the arguments arrive in the same order bind finds them.
   */
  private AddSubLithoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ChipGroup chipCasing,
      @NonNull ChipGroup chipLithoFor, @NonNull EditText etDepthFrom,
      @NonNull EditText etDepthTo, @NonNull EditText etRemarks, @NonNull EditText etYield,
      @NonNull HeaderLayoutBinding include, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llStaticValues, @NonNull LinearLayout root1,
      @NonNull TextInputLayout tivYield, @NonNull TextView tvAge, @NonNull TextView tvMAqufier,
      @NonNull TextView tvMaximum, @NonNull TextView tvMinimum, @NonNull TextView tvPAqufier,
      @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipCasing = chipCasing;
    this.chipLithoFor = chipLithoFor;
    this.etDepthFrom = etDepthFrom;
    this.etDepthTo = etDepthTo;
    this.etRemarks = etRemarks;
    this.etYield = etYield;
    this.include = include;
    this.llForm = llForm;
    this.llStaticValues = llStaticValues;
    this.root1 = root1;
    this.tivYield = tivYield;
    this.tvAge = tvAge;
    this.tvMAqufier = tvMAqufier;
    this.tvMaximum = tvMaximum;
    this.tvMinimum = tvMinimum;
    this.tvPAqufier = tvPAqufier;
    this.tvRecommended = tvRecommended;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, which is the type bind cast
   * the root to, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root's layout_ attributes, so whoever later adds the
   * view to a container has to give it layout params.
   */
  @NonNull
  public static AddSubLithoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static AddSubLithoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false lets the parent supply layout params during inflation while the add
    // happens separately below, before bind runs.
    View root = inflater.inflate(R.layout._add_sub_litho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in ASCII order of their id names, the same order as the constructor
   * arguments. If several are absent, the message names the first one: with tvAge and
   * tvRecommended both missing, it reports tvAge.
   */
  @NonNull
  public static AddSubLithoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the subtrees of rootView's children but not rootView itself,
      // and returns the first match in child order, so a duplicated id binds to the earliest copy.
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
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, so a failure inside
      // HeaderLayoutBinding.bind surfaces before llForm and the later ids are checked.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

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

      // The cast to ConstraintLayout happens only after every child is found, so a root of another
      // type passes all lookups and then fails with ClassCastException.
      return new AddSubLithoBinding((ConstraintLayout) rootView, btnSubmit, chipCasing, chipLithoFor,
          etDepthFrom, etDepthTo, etRemarks, etYield, binding_include, llForm, llStaticValues,
          root1, tivYield, tvAge, tvMAqufier, tvMaximum, tvMinimum, tvPAqufier, tvRecommended);
    }
    // Turns the numeric id into its full resource name, such as com.tallavan.nhpdss:id/tvAge, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Since bind is declared @NonNull, a missing view is reported by throwing, and callers never
    // receive a partial binding to test for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
