/*
 * Gives typed access to a ScrollView-rooted layout with three buttons and two linear layouts.
 * inflate creates the view tree and delegates to bind, which looks up the five required children
 * in turn and constructs the binding only when none is missing. When a child is missing, bind
 * throws instead.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityRigmoduleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRigfielddata;

  @NonNull
  public final Button btnRigmonitor;

  @NonNull
  public final LinearLayout loginTitle;

  /**
   * Private so that the only path to an instance is bind, which has already null-checked all five
   * views.
   */
  private ActivityRigmoduleBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnBack,
      @NonNull Button btnRigfielddata, @NonNull Button btnRigmonitor,
      @NonNull LinearLayout loginTitle) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnBack = btnBack;
    this.btnRigfielddata = btnRigfielddata;
    this.btnRigmonitor = btnRigmonitor;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigmoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so that bind receives the layout
    // root rather than the parent that an attaching inflate would return. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_rigmodule, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigmoduleBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Checks follow this order, so when several ids are absent the message names only the earliest
    // one, for example btn_back before login_title.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rigfielddata;
      Button btnRigfielddata = ViewBindings.findChildViewById(rootView, id);
      if (btnRigfielddata == null) {
        break missingId;
      }

      id = R.id.btn_rigmonitor;
      Button btnRigmonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnRigmonitor == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. The cast requires the layout root to be a
      // ScrollView.
      return new ActivityRigmoduleBinding((ScrollView) rootView, LinearLaut1, btnBack,
          btnRigfielddata, btnRigmonitor, loginTitle);
    }
    // getResourceName turns the id left by the failed lookup into a readable package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
