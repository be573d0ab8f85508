/*
 * Binds the views of the reset-password layout to typed final fields, so callers do not have to
 * look them up themselves. Both inflate overloads build the view tree from
 * R.layout.activity_reset_pass and pass it to bind. bind fetches each required child by id and
 * hands them, together with the LinearLayout root, to the private constructor. If any child is
 * missing, bind throws instead of returning a partial binding, so every field of a returned
 * instance is set.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ToggleButton showPasswordToggle;

  @NonNull
  public final ToggleButton showPasswordTogglecnf;

  @NonNull
  public final EditText txtcnfpassword;

  @NonNull
  public final EditText txtotp;

  @NonNull
  public final EditText txtpassword;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * missing child.
   */
  private ActivityResetPassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnResend, @NonNull Button btnReset,
      @NonNull ToggleButton showPasswordToggle, @NonNull ToggleButton showPasswordTogglecnf,
      @NonNull EditText txtcnfpassword, @NonNull EditText txtotp, @NonNull EditText txtpassword) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnResend = btnResend;
    this.btnReset = btnReset;
    this.showPasswordToggle = showPasswordToggle;
    this.showPasswordTogglecnf = showPasswordTogglecnf;
    this.txtcnfpassword = txtcnfpassword;
    this.txtotp = txtotp;
    this.txtpassword = txtpassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the check below, because the inflater is told false.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if btn_resend is absent, control leaves the block with id equal to
      // R.id.btn_resend.
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.showPasswordToggle;
      ToggleButton showPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordToggle == null) {
        break missingId;
      }

      id = R.id.showPasswordTogglecnf;
      ToggleButton showPasswordTogglecnf = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordTogglecnf == null) {
        break missingId;
      }

      id = R.id.txtcnfpassword;
      EditText txtcnfpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtcnfpassword == null) {
        break missingId;
      }

      id = R.id.txtotp;
      EditText txtotp = ViewBindings.findChildViewById(rootView, id);
      if (txtotp == null) {
        break missingId;
      }

      id = R.id.txtpassword;
      EditText txtpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtpassword == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityResetPassBinding((LinearLayout) rootView, LinearLaut1, btnResend, btnReset,
          showPasswordToggle, showPasswordTogglecnf, txtcnfpassword, txtotp, txtpassword);
    }
    // getResourceName turns the failing id into a package:type/entry string, such as one ending in
    // id/btn_resend. It throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
