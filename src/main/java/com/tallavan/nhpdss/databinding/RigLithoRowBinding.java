/*
 * Wraps a rig_litho_row view tree so callers reach its ConstraintLayout root, one LinearLayout and
 * one TextView through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id once and throws if either is absent, so any binding it
 * returns holds every view.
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

public final class RigLithoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rigllrigroot;

  @NonNull
  public final TextView tvrigHeight;

  private RigLithoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rigllrigroot, @NonNull TextView tvrigHeight) {
    this.rootView = rootView;
    this.rigllrigroot = rigllrigroot;
    this.tvrigHeight = tvrigHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RigLithoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no parent to resolve against; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigLithoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent, so bind always
    // searches the right tree; attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rig_litho_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigLithoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rigllrigroot;
      LinearLayout rigllrigroot = ViewBindings.findChildViewById(rootView, id);
      if (rigllrigroot == null) {
        break missingId;
      }

      id = R.id.tvrigHeight;
      TextView tvrigHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvrigHeight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after both children were found.
      return new RigLithoRowBinding((ConstraintLayout) rootView, rigllrigroot, tvrigHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
