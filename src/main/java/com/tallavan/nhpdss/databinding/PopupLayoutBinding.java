/*
 * Wraps the popup_layout layout, exposing five EditText fields found by id plus the LinearLayout
 * root, which is stored both as rootView and as popupLayout. bind looks up etMH, etnum1, etnum2,
 * etnum3 and userpwd in that order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMH;

  @NonNull
  public final EditText etnum1;

  @NonNull
  public final EditText etnum2;

  @NonNull
  public final EditText etnum3;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final EditText userpwd;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etMH,
      @NonNull EditText etnum1, @NonNull EditText etnum2, @NonNull EditText etnum3,
      @NonNull LinearLayout popupLayout, @NonNull EditText userpwd) {
    this.rootView = rootView;
    this.etMH = etMH;
    this.etnum1 = etnum1;
    this.etnum2 = etnum2;
    this.etnum3 = etnum3;
    this.popupLayout = popupLayout;
    this.userpwd = userpwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent by hand only when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, with etnum2 missing, the break leaves id at R.id.etnum2, and etnum3 and userpwd
    // are not looked up.
    missingId: {
      id = R.id.etMH;
      EditText etMH = ViewBindings.findChildViewById(rootView, id);
      if (etMH == null) {
        break missingId;
      }

      id = R.id.etnum1;
      EditText etnum1 = ViewBindings.findChildViewById(rootView, id);
      if (etnum1 == null) {
        break missingId;
      }

      id = R.id.etnum2;
      EditText etnum2 = ViewBindings.findChildViewById(rootView, id);
      if (etnum2 == null) {
        break missingId;
      }

      id = R.id.etnum3;
      EditText etnum3 = ViewBindings.findChildViewById(rootView, id);
      if (etnum3 == null) {
        break missingId;
      }

      // popupLayout is the root view itself, so it is cast rather than looked up, because
      // findChildViewById only searches descendants. The cast sits between lookups, so a wrong
      // root type throws ClassCastException only after the four EditText lookups pass and before
      // userpwd is checked.
      LinearLayout popupLayout = (LinearLayout) rootView;

      id = R.id.userpwd;
      EditText userpwd = ViewBindings.findChildViewById(rootView, id);
      if (userpwd == null) {
        break missingId;
      }

      return new PopupLayoutBinding((LinearLayout) rootView, etMH, etnum1, etnum2, etnum3,
          popupLayout, userpwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
