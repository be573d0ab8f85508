/*
 * Binds a ScrollView-rooted layout to three buttons and a mobile-number EditText. The inflate
 * overloads build the view from the layout and pass it to bind. bind looks up each child by ID in
 * turn and calls the private constructor only once all four are found. Any absent child ends
 * binding with a NullPointerException that names it, so every public field of a returned binding
 * is non-null.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityForgotmobileBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so binding a view whose top element is not a
   * ScrollView throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnclose;

  @NonNull
  public final EditText txtMobile;

  /**
   * Private, so the only way to get an instance is through bind. Each field is assigned once here
   * and never changes.
   */
  private ActivityForgotmobileBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirm,
      @NonNull Button btnResend, @NonNull Button btnclose, @NonNull EditText txtMobile) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnResend = btnResend;
    this.btnclose = btnclose;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotmobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotmobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and the root is added afterwards. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgotmobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotmobileBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The order btn_confirm, btn_resend, btnclose, txt_mobile decides the reported ID. For
    // example, with both btn_resend and txt_mobile absent, the break after btn_resend leaves id at
    // R.id.btn_resend, and txt_mobile is never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new ActivityForgotmobileBinding((ScrollView) rootView, btnConfirm, btnResend, btnclose,
          txtMobile);
    }
    // getResourceName maps the remaining id to its package:id/name form, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
