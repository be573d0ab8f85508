/*
 * Builds or wraps the activity_loginrig layout and keeps fourteen of its views in final fields.
 * Thirteen are found by ID, and the fourteenth, container, is the root itself. bind checks the IDs
 * in field order and breaks to one shared throw on the first that is absent, so the error names
 * that resource. The root must be a LinearLayout; it is cast twice, once for container and once
 * for rootView, and both fields point to the same object.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Instances exist only through bind, or through inflate, which calls it, so every field is known
 * to be non-null.
 */
public final class ActivityLoginrigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnLogin;

  /**
   * Not a separate child: bind assigns the root here, so container == getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final EditText etMH;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etnum1;

  @NonNull
  public final EditText etnum2;

  @NonNull
  public final EditText etnum3;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView register;

  /**
   * Receives only views bind has already confirmed are non-null; it does no checking of its own.
   */
  private ActivityLoginrigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnClear, @NonNull Button btnLogin,
      @NonNull LinearLayout container, @NonNull LinearLayout emailLoginForm,
      @NonNull EditText etMH, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull EditText etnum1, @NonNull EditText etnum2, @NonNull EditText etnum3,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull TextView register) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.container = container;
    this.emailLoginForm = emailLoginForm;
    this.etMH = etMH;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etnum1 = etnum1;
    this.etnum2 = etnum2;
    this.etnum3 = etnum3;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.register = register;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginrigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and layout parameters are not resolved against
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginrigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loginrig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginrigBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block; the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // This cast runs after three lookups have passed. So if LinearLaut1 is missing the
      // missing-ID error comes first, but a wrong root type with all three present ends here in
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // The resource is email_login_form, in snake case, although the field is emailLoginForm;
      // login_form and login_progress follow the same pattern.
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.etMH;
      EditText etMH = ViewBindings.findChildViewById(rootView, id);
      if (etMH == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // etnum1, etnum2 and etnum3 are each required; losing any one of them fails the whole bind.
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

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new ActivityLoginrigBinding((LinearLayout) rootView, LinearLaut1, btnClear, btnLogin,
          container, emailLoginForm, etMH, etPassword, etUsername, etnum1, etnum2, etnum3,
          loginForm, loginProgress, register);
    }
    // getResourceName resolves the int kept in id into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
