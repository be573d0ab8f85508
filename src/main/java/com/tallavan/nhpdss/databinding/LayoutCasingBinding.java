/*
 * Binds the layout_casing form layout: a ConstraintLayout root and seventeen children found by id.
 * These are three EditTexts, six RadioButtons with a RadioGroup, three LinearLayouts and four
 * TextViews. inflate builds the tree from R.layout.layout_casing, and bind fetches every child in
 * turn and fails on the first one absent. The class only exposes the views: it reads no text, sets
 * no checked state and attaches no listeners, leaving all of that to whoever holds the binding.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LayoutCasingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields are exposed as views only; this class never reads or checks what was
   * typed into them.
   */
  @NonNull
  public final EditText etCasingDepthfrom;

  @NonNull
  public final EditText etRemarksCasing;

  @NonNull
  public final EditText etrigCasingDepthTo;

  /**
   * hdpe, msblank, msslotted, others, upvcblank and upvcslotted are each looked up directly under
   * the root, independent of radioGroupcasing.
   */
  @NonNull
  public final RadioButton hdpe;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llRigStaticValues;

  @NonNull
  public final RadioButton msblank;

  @NonNull
  public final RadioButton msslotted;

  @NonNull
  public final RadioButton others;

  /**
   * Kept as its own field; bind does not verify that the six RadioButtons are children of this
   * group.
   */
  @NonNull
  public final RadioGroup radioGroupcasing;

  /**
   * R.id.root1 is also looked up by ImageScreenBinding, but each lookup is confined to its own
   * rootView, so the two do not clash.
   */
  @NonNull
  public final LinearLayout root1;

  /**
   * The four TextViews are plain references; nothing here sets their text.
   */
  @NonNull
  public final TextView tvrigAge;

  @NonNull
  public final TextView tvrigMaximum;

  @NonNull
  public final TextView tvrigMinimum;

  @NonNull
  public final TextView tvrigRecommended;

  @NonNull
  public final RadioButton upvcblank;

  @NonNull
  public final RadioButton upvcslotted;

  /**
   * Parameters are positional and many share a type, so two RadioButtons or TextViews passed in
   * swapped order would still compile. The call in bind must keep the same order as this list.
   */
  private LayoutCasingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCasingDepthfrom, @NonNull EditText etRemarksCasing,
      @NonNull EditText etrigCasingDepthTo, @NonNull RadioButton hdpe, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llRigStaticValues, @NonNull RadioButton msblank,
      @NonNull RadioButton msslotted, @NonNull RadioButton others,
      @NonNull RadioGroup radioGroupcasing, @NonNull LinearLayout root1,
      @NonNull TextView tvrigAge, @NonNull TextView tvrigMaximum, @NonNull TextView tvrigMinimum,
      @NonNull TextView tvrigRecommended, @NonNull RadioButton upvcblank,
      @NonNull RadioButton upvcslotted) {
    this.rootView = rootView;
    this.etCasingDepthfrom = etCasingDepthfrom;
    this.etRemarksCasing = etRemarksCasing;
    this.etrigCasingDepthTo = etrigCasingDepthTo;
    this.hdpe = hdpe;
    this.llForm = llForm;
    this.llRigStaticValues = llRigStaticValues;
    this.msblank = msblank;
    this.msslotted = msslotted;
    this.others = others;
    this.radioGroupcasing = radioGroupcasing;
    this.root1 = root1;
    this.tvrigAge = tvrigAge;
    this.tvrigMaximum = tvrigMaximum;
    this.tvrigMinimum = tvrigMinimum;
    this.tvrigRecommended = tvrigRecommended;
    this.upvcblank = upvcblank;
    this.upvcslotted = upvcslotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCasingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own ConstraintLayout. If it
    // were true, the inflater would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_casing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCasingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The seventeen lookups follow the constructor's parameter order. Example: with both msslotted
    // and tvrigAge missing, the block breaks at msslotted and the exception names only that id.
    missingId: {
      id = R.id.etCasingDepthfrom;
      EditText etCasingDepthfrom = ViewBindings.findChildViewById(rootView, id);
      if (etCasingDepthfrom == null) {
        break missingId;
      }

      id = R.id.etRemarksCasing;
      EditText etRemarksCasing = ViewBindings.findChildViewById(rootView, id);
      if (etRemarksCasing == null) {
        break missingId;
      }

      id = R.id.etrigCasingDepthTo;
      EditText etrigCasingDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (etrigCasingDepthTo == null) {
        break missingId;
      }

      id = R.id.hdpe;
      RadioButton hdpe = ViewBindings.findChildViewById(rootView, id);
      if (hdpe == null) {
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

      id = R.id.msblank;
      RadioButton msblank = ViewBindings.findChildViewById(rootView, id);
      if (msblank == null) {
        break missingId;
      }

      id = R.id.msslotted;
      RadioButton msslotted = ViewBindings.findChildViewById(rootView, id);
      if (msslotted == null) {
        break missingId;
      }

      id = R.id.others;
      RadioButton others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.radioGroupcasing;
      RadioGroup radioGroupcasing = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupcasing == null) {
        break missingId;
      }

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

      id = R.id.upvcblank;
      RadioButton upvcblank = ViewBindings.findChildViewById(rootView, id);
      if (upvcblank == null) {
        break missingId;
      }

      id = R.id.upvcslotted;
      RadioButton upvcslotted = ViewBindings.findChildViewById(rootView, id);
      if (upvcslotted == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups returned views; the cast then requires the root to
      // be a ConstraintLayout.
      return new LayoutCasingBinding((ConstraintLayout) rootView, etCasingDepthfrom,
          etRemarksCasing, etrigCasingDepthTo, hdpe, llForm, llRigStaticValues, msblank, msslotted,
          others, radioGroupcasing, root1, tvrigAge, tvrigMaximum, tvrigMinimum, tvrigRecommended,
          upvcblank, upvcslotted);
    }
    // The error message shows the resource name of the missing view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
