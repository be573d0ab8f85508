/*
 * Binds a row layout: inflate builds the view tree and passes its root to bind, which finds llroot
 * and tvHeight beneath it and keeps them beside the root ConstraintLayout. The constructor is
 * private, so every binding comes from bind with all fields non-null.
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

public final class LithoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final TextView tvHeight;

  private LithoRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llroot,
      @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.llroot = llroot;
    this.tvHeight = tvHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LithoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LithoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachment is manual, so attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.litho_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LithoRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llroot;
      // llroot is checked first, so if both views are absent the error names llroot; a same-id
      // view of another type throws ClassCastException here instead.
      LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
      if (llroot == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type gives
      // ClassCastException, not the missing-view error.
      return new LithoRowBinding((ConstraintLayout) rootView, llroot, tvHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException naming the entry, e.g. "com.tallavan.nhpdss:id/tvHeight", so
    // callers catching a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
