/*
 * Connects the views of the legends_row layout, whose root is a ConstraintLayout, to four typed
 * fields. Both inflate methods feed the inflated root to bind. bind looks up llLegend, llroot,
 * tvCount and tvMajor in that order and constructs the binding only once all four are found.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LegendsRowBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind, not a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMajor;

  private LegendsRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llLegend,
      @NonNull LinearLayout llroot, @NonNull TextView tvCount, @NonNull TextView tvMajor) {
    this.rootView = rootView;
    this.llLegend = llLegend;
    this.llroot = llroot;
    this.tvCount = tvCount;
    this.tvMajor = tvMajor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row take layout params from its
    // container without being added. addView below attaches it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.legends_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendsRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // The first missing id ends the block: if tvCount and tvMajor are both absent, only tvCount is
    // named.
    missingId: {
      id = R.id.llLegend;
      LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.llroot;
      LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
      if (llroot == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups pass.
      return new LegendsRowBinding((ConstraintLayout) rootView, llLegend, llroot, tvCount, tvMajor);
    }
    // Runs only after a break, turning the numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
