/*
 * Connects the views of the layout_waterstruck layout, whose root is a ConstraintLayout, to typed
 * fields. The inflate methods inflate the layout and pass its root to bind. bind looks up the
 * eleven child ids in a fixed order and throws on the first one not found; otherwise it builds the
 * binding through the private constructor, so every field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LayoutWaterstruckBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout. It is distinct from root1 below,
   * which is a LinearLayout found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names keep the ids' exact spelling and case, including etStruckDepthfrom beside
   * etStruckDepthTo, so each R.id name matches its field.
   */
  @NonNull
  public final EditText etRemarksStruck;

  @NonNull
  public final EditText etStruckDepthTo;

  @NonNull
  public final EditText etStruckDepthfrom;

  @NonNull
  public final EditText etstruckyeild;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llRigStaticValues;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TextView tvrigAge;

  @NonNull
  public final TextView tvrigMaximum;

  @NonNull
  public final TextView tvrigMinimum;

  @NonNull
  public final TextView tvrigRecommended;

  /**
   * Private and reachable only from bind. The argument order must stay aligned with the call
   * there, because several parameters share a type.
   */
  private LayoutWaterstruckBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemarksStruck, @NonNull EditText etStruckDepthTo,
      @NonNull EditText etStruckDepthfrom, @NonNull EditText etstruckyeild,
      @NonNull LinearLayout llForm, @NonNull LinearLayout llRigStaticValues,
      @NonNull LinearLayout root1, @NonNull TextView tvrigAge, @NonNull TextView tvrigMaximum,
      @NonNull TextView tvrigMinimum, @NonNull TextView tvrigRecommended) {
    this.rootView = rootView;
    this.etRemarksStruck = etRemarksStruck;
    this.etStruckDepthTo = etStruckDepthTo;
    this.etStruckDepthfrom = etStruckDepthfrom;
    this.etstruckyeild = etstruckyeild;
    this.llForm = llForm;
    this.llRigStaticValues = llRigStaticValues;
    this.root1 = root1;
    this.tvrigAge = tvrigAge;
    this.tvrigMaximum = tvrigMaximum;
    this.tvrigMinimum = tvrigMinimum;
    this.tvrigRecommended = tvrigRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutWaterstruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterstruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root. The parent, when
    // given, only supplies layout params, and addView just below does the attaching, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_waterstruck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterstruckBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Lookups run in the order below, so when several ids are missing the error names the
    // earliest: if both llForm and tvrigAge are absent, llForm is reported.
    missingId: {
      id = R.id.etRemarksStruck;
      EditText etRemarksStruck = ViewBindings.findChildViewById(rootView, id);
      if (etRemarksStruck == null) {
        break missingId;
      }

      id = R.id.etStruckDepthTo;
      EditText etStruckDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (etStruckDepthTo == null) {
        break missingId;
      }

      id = R.id.etStruckDepthfrom;
      EditText etStruckDepthfrom = ViewBindings.findChildViewById(rootView, id);
      if (etStruckDepthfrom == null) {
        break missingId;
      }

      id = R.id.etstruckyeild;
      EditText etstruckyeild = ViewBindings.findChildViewById(rootView, id);
      if (etstruckyeild == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llRigStaticValues;
      LinearLayout llRigStaticValues = ViewBindings.findChildViewById(rootView, id);
      if (llRigStaticValues == null) {
        break missingId;
      }

      // root1 is an ordinary child looked up like the others; it is not the binding's root, which
      // stays the ConstraintLayout passed in.
      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tvrigAge;
      TextView tvrigAge = ViewBindings.findChildViewById(rootView, id);
      if (tvrigAge == null) {
        break missingId;
      }

      id = R.id.tvrigMaximum;
      TextView tvrigMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvrigMaximum == null) {
        break missingId;
      }

      id = R.id.tvrigMinimum;
      TextView tvrigMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvrigMinimum == null) {
        break missingId;
      }

      id = R.id.tvrigRecommended;
      TextView tvrigRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvrigRecommended == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root throws ClassCastException here
      // even though all eleven lookups succeeded.
      return new LayoutWaterstruckBinding((ConstraintLayout) rootView, etRemarksStruck,
          etStruckDepthTo, etStruckDepthfrom, etstruckyeild, llForm, llRigStaticValues, root1,
          tvrigAge, tvrigMaximum, tvrigMinimum, tvrigRecommended);
    }
    // Only reached after a break. id then holds the failed lookup's id, and getResourceName gives
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
