/*
 * Wraps the pop_up_window layout. Its LinearLayout root serves both as getRoot and as the
 * PopUpView field, and one ListView, dropDownList, is found by id beneath it. bind throws a
 * NullPointerException naming dropDownList if that view is absent.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class PopUpWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout PopUpView;

  @NonNull
  public final ListView dropDownList;

  private PopUpWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout PopUpView,
      @NonNull ListView dropDownList) {
    this.rootView = rootView;
    this.PopUpView = PopUpView;
    this.dropDownList = dropDownList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpWindowBinding bind(@NonNull View rootView) {
    // PopUpView is the root itself. It is taken by casting because findChildViewById searches only
    // children and would not match the root's own id. A root that is not a LinearLayout throws
    // ClassCastException here, before any lookup.
    LinearLayout PopUpView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.dropDownList;
      ListView dropDownList = ViewBindings.findChildViewById(rootView, id);
      if (dropDownList == null) {
        break missingId;
      }

      // rootView and PopUpView are the same object in the returned binding.
      return new PopUpWindowBinding((LinearLayout) rootView, PopUpView, dropDownList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
