/*
 * Wraps the activity_permission layout, rooted at a FrameLayout, with typed fields for fifteen
 * children: seven buttons and eight linear layouts. inflate inflates the layout and passes the
 * root to bind. bind looks the children up one by one in a fixed order and builds the instance
 * only when all fifteen are found. On the first missing child it stops and throws with that
 * child's resource name, so a layout edit that drops or renames any of these ids fails at bind
 * time rather than leaving a null field.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final Button btnSMS;

  @NonNull
  public final Button btnStorage;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l1111l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll111;

  /**
   * Looked up through R.id.login_title; the field takes the camel-case form of that id.
   */
  @NonNull
  public final LinearLayout loginTitle;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnCamera, @NonNull Button btnContinue,
      @NonNull Button btnInstall, @NonNull Button btnLocation, @NonNull Button btnPhone,
      @NonNull Button btnSMS, @NonNull Button btnStorage, @NonNull LinearLayout l1,
      @NonNull LinearLayout l1111l1, @NonNull LinearLayout l2, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll11, @NonNull LinearLayout ll111, @NonNull LinearLayout loginTitle) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnCamera = btnCamera;
    this.btnContinue = btnContinue;
    this.btnInstall = btnInstall;
    this.btnLocation = btnLocation;
    this.btnPhone = btnPhone;
    this.btnSMS = btnSMS;
    this.btnStorage = btnStorage;
    this.l1 = l1;
    this.l1111l1 = l1111l1;
    this.l2 = l2;
    this.ll1 = ll1;
    this.ll11 = ll11;
    this.ll111 = ll111;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Fifteen lookups run in fixed order, each preceded by setting id, so a break leaves the id of
    // the first missing child. If btnPhone were absent, the five lookups before it would succeed
    // and id would hold R.id.btnPhone. Later ids such as btnSMS are never checked.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnSMS;
      Button btnSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSMS == null) {
        break missingId;
      }

      id = R.id.btnStorage;
      Button btnStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnStorage == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l1111l1;
      LinearLayout l1111l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1111l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll111;
      LinearLayout ll111 = ViewBindings.findChildViewById(rootView, id);
      if (ll111 == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityPermissionBinding((FrameLayout) rootView, LinearLaut1, btnCamera,
          btnContinue, btnInstall, btnLocation, btnPhone, btnSMS, btnStorage, l1, l1111l1, l2, ll1,
          ll11, ll111, loginTitle);
    }
    // Reached only through a break; getResourceName turns id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
