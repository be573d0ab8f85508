/*
 * Wraps the activity_otpn layout, rooted at a LinearLayout, exposing LinearLaut1, the confirm and
 * resend buttons and the txt_otp field. The inflate methods inflate the layout and pass its root
 * to bind. bind checks those four children in order and either builds the instance or throws with
 * the resource name of the first one it could not find.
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

public final class ActivityOtpnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by an id lookup in bind, unlike rootView, which is the bound root itself.
   */
  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final EditText txtOtp;

  private ActivityOtpnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLaut1,
      @NonNull Button btnConfirm, @NonNull Button btnResend, @NonNull EditText txtOtp) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnConfirm = btnConfirm;
    this.btnResend = btnResend;
    this.txtOtp = txtOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; if attachToParent is true, it is
    // added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_otpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four lookups run in order and stop at the first null, and id then holds that view's id. For
    // example, id is R.id.btn_resend when LinearLaut1 and btn_confirm were found but btn_resend
    // was not.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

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

      id = R.id.txt_otp;
      EditText txtOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtOtp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass; any other root type
      // throws ClassCastException.
      return new ActivityOtpnBinding((LinearLayout) rootView, LinearLaut1, btnConfirm, btnResend,
          txtOtp);
    }
    // Only a break reaches here; the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
