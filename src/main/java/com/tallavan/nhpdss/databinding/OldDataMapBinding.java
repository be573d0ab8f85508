/*
 * Wraps the _old_data_map layout with only its ConstraintLayout root and exposes no child views.
 * inflate parses the layout, optionally adds it to a parent, and passes the root to bind, which
 * checks it for null and casts it.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallavan.nhpdss.R;

public final class OldDataMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OldDataMapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldDataMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldDataMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it, and
    // parsing itself never attaches.
    View root = inflater.inflate(R.layout._old_data_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldDataMapBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the @NonNull annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, and a root of another type fails this cast.
    return new OldDataMapBinding((ConstraintLayout) rootView);
  }
}
