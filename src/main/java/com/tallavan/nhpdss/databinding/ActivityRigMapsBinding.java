/*
 * Wraps the root of the rig-maps layout and has no child fields, so bind does no id lookups and
 * accepts a root of any View type. The inflate overloads build the tree from
 * R.layout.activity_rig_maps and pass it to bind, which only rejects a null root.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallavan.nhpdss.R;

public final class ActivityRigMapsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityRigMapsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rig_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigMapsBinding bind(@NonNull View rootView) {
    // Without this check, a null root would be stored and then returned by getRoot despite its
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRigMapsBinding(rootView);
  }
}
