/*
 * Gives typed access to a ScrollView-rooted layout with four buttons and two linear layouts. The
 * two inflate overloads both end in bind, which checks six child ids in a fixed sequence and
 * builds the binding only if all are found. If one is missing, bind throws a NullPointerException
 * naming the missing id.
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

public final class ActivityScarcitymoduleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnScarswl;

  @NonNull
  public final Button btnWellregister;

  @NonNull
  public final Button btnWellreplace;

  @NonNull
  public final LinearLayout loginTitle;

  /**
   * Private so that callers cannot build a binding with null fields; bind is the only place that
   * calls this, and only after all six checks pass.
   */
  private ActivityScarcitymoduleBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnBack, @NonNull Button btnScarswl,
      @NonNull Button btnWellregister, @NonNull Button btnWellreplace,
      @NonNull LinearLayout loginTitle) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnBack = btnBack;
    this.btnScarswl = btnScarswl;
    this.btnWellregister = btnWellregister;
    this.btnWellreplace = btnWellreplace;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScarcitymoduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScarcitymoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout root itself. Adding the
    // root to the parent is handled just below, and only when requested.
    View root = inflater.inflate(R.layout.activity_scarcitymodule, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScarcitymoduleBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The order of these checks decides which id is reported when more than one is absent. For
    // example, if btn_scarswl and btn_wellreplace are both missing, btn_scarswl is named.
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

      id = R.id.btn_scarswl;
      Button btnScarswl = ViewBindings.findChildViewById(rootView, id);
      if (btnScarswl == null) {
        break missingId;
      }

      id = R.id.btn_wellregister;
      Button btnWellregister = ViewBindings.findChildViewById(rootView, id);
      if (btnWellregister == null) {
        break missingId;
      }

      id = R.id.btn_wellreplace;
      Button btnWellreplace = ViewBindings.findChildViewById(rootView, id);
      if (btnWellreplace == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if bind is given a view of another
      // type, even though every child was found.
      return new ActivityScarcitymoduleBinding((ScrollView) rootView, LinearLaut1, btnBack,
          btnScarswl, btnWellregister, btnWellreplace, loginTitle);
    }
    // Resolves the id that caused the break into its package:type/entry resource name, so the
    // message shows a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
