/*
 * Binds the views of the activity_registration layout, whose root is a ScrollView, to fifteen
 * final fields: three LinearLayouts, one Button, two ToggleButtons, one TextView and eight
 * EditTexts. The inflate overloads create the hierarchy and delegate to bind, which finds each
 * descendant by id, one after another, and builds the binding only when all are present. A missing
 * id stops the search at that point and ends in an exception carrying its resource name. The
 * layout id, the set of required views and the root type differ from the other bindings; the
 * control flow is the same.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; private, handed out through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final LinearLayout deptlayout;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final ToggleButton showPasswordToggle;

  @NonNull
  public final ToggleButton showPasswordTogglecnf;

  @NonNull
  public final TextView tvdesignation;

  @NonNull
  public final EditText txtcnfpassword;

  @NonNull
  public final EditText txtdesignation;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final EditText txtfname;

  @NonNull
  public final EditText txtlname;

  @NonNull
  public final EditText txtmobile;

  @NonNull
  public final EditText txtofficename;

  @NonNull
  public final EditText txtpassword;

  /**
   * Only bind calls this, and only with views that were all found, so no field is ever null.
   */
  private ActivityRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnRegister,
      @NonNull LinearLayout deptlayout, @NonNull LinearLayout loginTitle,
      @NonNull ToggleButton showPasswordToggle, @NonNull ToggleButton showPasswordTogglecnf,
      @NonNull TextView tvdesignation, @NonNull EditText txtcnfpassword,
      @NonNull EditText txtdesignation, @NonNull EditText txtemail, @NonNull EditText txtfname,
      @NonNull EditText txtlname, @NonNull EditText txtmobile, @NonNull EditText txtofficename,
      @NonNull EditText txtpassword) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnRegister = btnRegister;
    this.deptlayout = deptlayout;
    this.loginTitle = loginTitle;
    this.showPasswordToggle = showPasswordToggle;
    this.showPasswordTogglecnf = showPasswordTogglecnf;
    this.tvdesignation = tvdesignation;
    this.txtcnfpassword = txtcnfpassword;
    this.txtdesignation = txtdesignation;
    this.txtemail = txtemail;
    this.txtfname = txtfname;
    this.txtlname = txtlname;
    this.txtmobile = txtmobile;
    this.txtofficename = txtofficename;
    this.txtpassword = txtpassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching even when attachToParent is true; parent
    // still shapes the root's layout params, and the add happens by hand below.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    // Each step sets id before its lookup, so a break from any step leaves exactly that step's id
    // behind; with both deptlayout and txtpassword missing, deptlayout is the one reported because
    // it comes first.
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

      id = R.id.deptlayout;
      LinearLayout deptlayout = ViewBindings.findChildViewById(rootView, id);
      if (deptlayout == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.showPasswordToggle;
      // Both ToggleButtons are required; if either id is absent the whole bind fails, not just
      // that field.
      ToggleButton showPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordToggle == null) {
        break missingId;
      }

      id = R.id.showPasswordTogglecnf;
      ToggleButton showPasswordTogglecnf = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordTogglecnf == null) {
        break missingId;
      }

      id = R.id.tvdesignation;
      TextView tvdesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvdesignation == null) {
        break missingId;
      }

      id = R.id.txtcnfpassword;
      EditText txtcnfpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtcnfpassword == null) {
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

      id = R.id.txtfname;
      EditText txtfname = ViewBindings.findChildViewById(rootView, id);
      if (txtfname == null) {
        break missingId;
      }

      id = R.id.txtlname;
      EditText txtlname = ViewBindings.findChildViewById(rootView, id);
      if (txtlname == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      EditText txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      id = R.id.txtofficename;
      EditText txtofficename = ViewBindings.findChildViewById(rootView, id);
      if (txtofficename == null) {
        break missingId;
      }

      id = R.id.txtpassword;
      EditText txtpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtpassword == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; rootView must also be a ScrollView, or this cast throws
      // ClassCastException.
      return new ActivityRegistrationBinding((ScrollView) rootView, LinearLaut1, btnRegister,
          deptlayout, loginTitle, showPasswordToggle, showPasswordTogglecnf, tvdesignation,
          txtcnfpassword, txtdesignation, txtemail, txtfname, txtlname, txtmobile, txtofficename,
          txtpassword);
    }
    // Only the break path gets here; the resource name of the first missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
