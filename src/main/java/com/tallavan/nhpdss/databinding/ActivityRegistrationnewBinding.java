/*
 * Binds the views of the activity_registrationnew layout, whose root is a LinearLayout, to
 * fourteen final fields. bind fills thirteen of them by id lookups under the root. The container
 * field is taken from the root itself. The two inflate overloads create the hierarchy and then
 * call bind. A lookup that finds nothing stops the sequence and throws with that view's resource
 * name.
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

public final class ActivityRegistrationnewBinding implements ViewBinding {
  /**
   * Same object as the container field; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etMH;

  @NonNull
  public final EditText etnum1;

  @NonNull
  public final EditText etnum2;

  @NonNull
  public final EditText etnum3;

  @NonNull
  public final TextView login;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final EditText txtlastname;

  @NonNull
  public final EditText txtmobile;

  @NonNull
  public final EditText txtusername;

  /**
   * Receives rootView twice, once as the root and once as container, so the two fields always
   * refer to the same LinearLayout.
   */
  private ActivityRegistrationnewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnRegister,
      @NonNull LinearLayout container, @NonNull EditText etMH, @NonNull EditText etnum1,
      @NonNull EditText etnum2, @NonNull EditText etnum3, @NonNull TextView login,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress,
      @NonNull EditText txtemail, @NonNull EditText txtlastname, @NonNull EditText txtmobile,
      @NonNull EditText txtusername) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnRegister = btnRegister;
    this.container = container;
    this.etMH = etMH;
    this.etnum1 = etnum1;
    this.etnum2 = etnum2;
    this.etnum3 = etnum3;
    this.login = login;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.txtemail = txtemail;
    this.txtlastname = txtlastname;
    this.txtmobile = txtmobile;
    this.txtusername = txtusername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only contributes layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.activity_registrationnew, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationnewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    // Order matters for the error reported: lookups before the container cast report a missing id,
    // while a root that is not a LinearLayout throws ClassCastException at the cast. For example,
    // a non-LinearLayout root whose etMH is missing yields ClassCastException, not the missing-id
    // message.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // container is the root, which findChildViewById would not search, so it is cast directly
      // and needs no null check.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_form;
      // A ScrollView nested inside the LinearLayout root, found like any other descendant.
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtlastname;
      EditText txtlastname = ViewBindings.findChildViewById(rootView, id);
      if (txtlastname == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      EditText txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      id = R.id.txtusername;
      EditText txtusername = ViewBindings.findChildViewById(rootView, id);
      if (txtusername == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded and the cast at container did not throw.
      return new ActivityRegistrationnewBinding((LinearLayout) rootView, LinearLaut1, btnRegister,
          container, etMH, etnum1, etnum2, etnum3, login, loginForm, loginProgress, txtemail,
          txtlastname, txtmobile, txtusername);
    }
    // Only a break lands here, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
