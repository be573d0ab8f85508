/*
 * Holds typed references to the views of the activity_profile layout: a ScrollView root plus
 * sixteen required descendants (five TextViews, seven EditTexts, two Buttons and two
 * LinearLayouts). Either inflate overload builds the hierarchy and hands its root to bind. Callers
 * may also call bind on a view they inflated themselves. bind looks up each descendant by id in a
 * fixed order and passes them all to the private constructor. Every reference is final, so a
 * binding stays tied to the one hierarchy it was built from; if any id is absent, bind throws
 * instead of returning a partial binding.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The same ScrollView that bind received, reachable from outside only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnChangepwd;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView emailkey;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final TextView mobilekey;

  @NonNull
  public final TextView tvdesignation;

  @NonNull
  public final EditText txtdesignation;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final EditText txtmobile;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final TextView txtofficeemailkey;

  @NonNull
  public final EditText txtofficeemailval;

  @NonNull
  public final EditText txtofficelandline;

  @NonNull
  public final TextView txtofficelandlinekey;

  @NonNull
  public final EditText txtofficename;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged in its matching field.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull LinearLayout LinearLaut1,
      @NonNull Button btnChangepwd, @NonNull Button btnRegister, @NonNull TextView emailkey,
      @NonNull LinearLayout loginTitle, @NonNull TextView mobilekey,
      @NonNull TextView tvdesignation, @NonNull EditText txtdesignation,
      @NonNull EditText txtemail, @NonNull EditText txtmobile, @NonNull EditText txtname,
      @NonNull TextView txtofficeemailkey, @NonNull EditText txtofficeemailval,
      @NonNull EditText txtofficelandline, @NonNull TextView txtofficelandlinekey,
      @NonNull EditText txtofficename) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnChangepwd = btnChangepwd;
    this.btnRegister = btnRegister;
    this.emailkey = emailkey;
    this.loginTitle = loginTitle;
    this.mobilekey = mobilekey;
    this.tvdesignation = tvdesignation;
    this.txtdesignation = txtdesignation;
    this.txtemail = txtemail;
    this.txtmobile = txtmobile;
    this.txtname = txtname;
    this.txtofficeemailkey = txtofficeemailkey;
    this.txtofficeemailval = txtofficeemailval;
    this.txtofficelandline = txtofficelandline;
    this.txtofficelandlinekey = txtofficelandlinekey;
    this.txtofficename = txtofficename;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching, when asked for, is done by hand just below, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    // Lookups run in this order, so when several views are missing the exception names the
    // earliest. For example, with both btn_changepwd and txtname absent, the break at
    // btn_changepwd skips the rest and the message names btn_changepwd.
    missingId: {
      id = R.id.LinearLaut1;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view carries the id; a view with this id but of another class fails the assignment with
      // ClassCastException.
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btn_changepwd;
      Button btnChangepwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangepwd == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.emailkey;
      TextView emailkey = ViewBindings.findChildViewById(rootView, id);
      if (emailkey == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.mobilekey;
      TextView mobilekey = ViewBindings.findChildViewById(rootView, id);
      if (mobilekey == null) {
        break missingId;
      }

      id = R.id.tvdesignation;
      TextView tvdesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvdesignation == null) {
        break missingId;
      }

      id = R.id.txtdesignation;
      EditText txtdesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtdesignation == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      EditText txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      id = R.id.txtname;
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtofficeemailkey;
      TextView txtofficeemailkey = ViewBindings.findChildViewById(rootView, id);
      if (txtofficeemailkey == null) {
        break missingId;
      }

      id = R.id.txtofficeemailval;
      EditText txtofficeemailval = ViewBindings.findChildViewById(rootView, id);
      if (txtofficeemailval == null) {
        break missingId;
      }

      id = R.id.txtofficelandline;
      EditText txtofficelandline = ViewBindings.findChildViewById(rootView, id);
      if (txtofficelandline == null) {
        break missingId;
      }

      id = R.id.txtofficelandlinekey;
      TextView txtofficelandlinekey = ViewBindings.findChildViewById(rootView, id);
      if (txtofficelandlinekey == null) {
        break missingId;
      }

      id = R.id.txtofficename;
      EditText txtofficename = ViewBindings.findChildViewById(rootView, id);
      if (txtofficename == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast also requires rootView to be
      // a ScrollView, otherwise ClassCastException is thrown here.
      return new ActivityProfileBinding((ScrollView) rootView, LinearLaut1, btnChangepwd,
          btnRegister, emailkey, loginTitle, mobilekey, tvdesignation, txtdesignation, txtemail,
          txtmobile, txtname, txtofficeemailkey, txtofficeemailval, txtofficelandline,
          txtofficelandlinekey, txtofficename);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate get either a complete binding or an
    // exception, never null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
