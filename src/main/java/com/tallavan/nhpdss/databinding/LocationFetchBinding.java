/*
 * Wraps the _location_fetch layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate parses the layout and optionally attaches it to a parent, then
 * bind validates the root and casts it.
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

public final class LocationFetchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LocationFetchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout._location_fetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFetchBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here explicitly rather than
    // failing later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, and a root of any other type fails this cast.
    return new LocationFetchBinding((ConstraintLayout) rootView);
  }
}
