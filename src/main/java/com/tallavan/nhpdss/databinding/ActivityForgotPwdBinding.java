/*
 * Binds the layout of a LinearLayout-rooted form to its inner LinearLaut1 container, submit button
 * and mobile-number EditText. The inflate overloads build the view and pass it to bind. bind
 * resolves each child by ID in turn and only then calls the private constructor. If any child is
 * absent, it throws NullPointerException with that child's resource name instead of returning a
 * binding.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityForgotPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly after its layout ID. It is a descendant of the root, distinct from rootView,
   * because the lookups never return the root itself.
   */
  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText txtmobile;

  private ActivityForgotPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnSubmit, @NonNull EditText txtmobile) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnSubmit = btnSubmit;
    this.txtmobile = txtmobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout parameters, for use as a whole screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run LinearLaut1, btn_submit, txtmobile. If LinearLaut1 and txtmobile are both
    // absent, only LinearLaut1 is reported, because the first break skips the rest.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      EditText txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element is of
      // another type.
      return new ActivityForgotPwdBinding((LinearLayout) rootView, LinearLaut1, btnSubmit,
          txtmobile);
    }
    // id still holds the last ID tried, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
