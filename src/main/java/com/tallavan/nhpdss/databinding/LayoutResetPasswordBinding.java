/*
 * Binds the layout_reset_password layout and exposes its two buttons, three toggle buttons and
 * three text fields as final fields under a ScrollView root. Callers either call inflate, which
 * builds the view tree and forwards it to bind, or call bind on a tree they inflated themselves.
 * bind looks up all eight views in a fixed order and only then calls the private constructor. A
 * failed lookup stops the search, so each call reports at most one missing id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LayoutResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.btn_change: the underscore in the id is dropped and the next letter is
   * upper-cased in the field name.
   */
  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnclose;

  /**
   * Bound from R.id.showPasswordTogglecnf; the id is spelled exactly like the field, so the two
   * change together.
   */
  @NonNull
  public final ToggleButton showPasswordTogglecnf;

  @NonNull
  public final ToggleButton showPasswordTogglenew;

  @NonNull
  public final ToggleButton showPasswordToggleold;

  @NonNull
  public final EditText txtcnfpassword;

  @NonNull
  public final EditText txtoldpassword;

  @NonNull
  public final EditText txtpassword;

  /**
   * Receives views that bind has already checked are non-null. Parameters of the same type sit
   * next to each other, so reordering them here or in the call in bind would still compile but
   * would store views in the wrong fields.
   */
  private LayoutResetPasswordBinding(@NonNull ScrollView rootView, @NonNull Button btnChange,
      @NonNull Button btnclose, @NonNull ToggleButton showPasswordTogglecnf,
      @NonNull ToggleButton showPasswordTogglenew, @NonNull ToggleButton showPasswordToggleold,
      @NonNull EditText txtcnfpassword, @NonNull EditText txtoldpassword,
      @NonNull EditText txtpassword) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnclose = btnclose;
    this.showPasswordTogglecnf = showPasswordTogglecnf;
    this.showPasswordTogglenew = showPasswordTogglenew;
    this.showPasswordToggleold = showPasswordToggleold;
    this.txtcnfpassword = txtcnfpassword;
    this.txtoldpassword = txtoldpassword;
    this.txtpassword = txtpassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.layout_reset_password, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order: if both btn_change and btnclose are absent, the exception names
      // only btn_change.
      id = R.id.btn_change;
      // If the view under this id is not a Button, the assignment throws ClassCastException before
      // the null check is reached.
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.showPasswordTogglecnf;
      ToggleButton showPasswordTogglecnf = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordTogglecnf == null) {
        break missingId;
      }

      id = R.id.showPasswordTogglenew;
      ToggleButton showPasswordTogglenew = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordTogglenew == null) {
        break missingId;
      }

      id = R.id.showPasswordToggleold;
      ToggleButton showPasswordToggleold = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordToggleold == null) {
        break missingId;
      }

      id = R.id.txtcnfpassword;
      EditText txtcnfpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtcnfpassword == null) {
        break missingId;
      }

      id = R.id.txtoldpassword;
      EditText txtoldpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtoldpassword == null) {
        break missingId;
      }

      id = R.id.txtpassword;
      EditText txtpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtpassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. rootView must be a ScrollView for
      // this cast to succeed.
      return new LayoutResetPasswordBinding((ScrollView) rootView, btnChange, btnclose,
          showPasswordTogglecnf, showPasswordTogglenew, showPasswordToggleold, txtcnfpassword,
          txtoldpassword, txtpassword);
    }
    // id still holds the last id tried, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
