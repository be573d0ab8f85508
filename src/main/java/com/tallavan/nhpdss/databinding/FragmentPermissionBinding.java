/*
 * Wraps the permission screen layout, whose FrameLayout root has no child views looked up by id.
 * Both inflate overloads end in bind, which only checks for null and casts the root, so the one
 * public field is that same root.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallavan.nhpdss.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout permissionContainer;

  private FragmentPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissionContainer) {
    this.rootView = rootView;
    this.permissionContainer = permissionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at runtime; a null root fails here with
    // the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as permissionContainer; a root of any other type throws ClassCastException
    // here.
    FrameLayout permissionContainer = (FrameLayout) rootView;

    return new FragmentPermissionBinding((FrameLayout) rootView, permissionContainer);
  }
}
