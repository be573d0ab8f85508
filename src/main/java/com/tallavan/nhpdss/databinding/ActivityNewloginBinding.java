/*
 * Gives typed access to the views of the activity_newlogin layout. inflate inflates that layout
 * and passes its root to bind. bind looks up twelve required children in a fixed order, turns the
 * bottom_layout child into a nested BottomLayoutBinding, and builds the instance from the root and
 * all twelve references. If any required view is absent, bind stops at the first one and throws
 * with its resource name instead of returning a partly filled binding.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityNewloginBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind wraps the bottom_layout child with BottomLayoutBinding.bind
   * before storing it here.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToggleButton showPasswordToggle;

  @NonNull
  public final ToggleButton showUsernameToggle;

  @NonNull
  public final TextView tvsignup;

  private ActivityNewloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull AppCompatButton btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etUserName, @NonNull TextView forgot,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout root1,
      @NonNull LinearLayout rootContainer, @NonNull ScrollView scrollView,
      @NonNull ToggleButton showPasswordToggle, @NonNull ToggleButton showUsernameToggle,
      @NonNull TextView tvsignup) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.forgot = forgot;
    this.logo = logo;
    this.root1 = root1;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.showPasswordToggle = showPasswordToggle;
    this.showUsernameToggle = showUsernameToggle;
    this.tvsignup = tvsignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root rather than the parent; any
    // parent only lends its layout parameters here.
    View root = inflater.inflate(R.layout.activity_newlogin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewloginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it names the first missing view. For
    // example, with scrollView absent, the eight lookups before it have passed and the exception
    // names R.id.scrollView.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested layout is bound as soon as its root is found, so this runs even when a later
      // lookup in this method fails and the whole bind throws.
      BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showPasswordToggle;
      ToggleButton showPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordToggle == null) {
        break missingId;
      }

      id = R.id.showUsernameToggle;
      ToggleButton showUsernameToggle = ViewBindings.findChildViewById(rootView, id);
      if (showUsernameToggle == null) {
        break missingId;
      }

      id = R.id.tvsignup;
      TextView tvsignup = ViewBindings.findChildViewById(rootView, id);
      if (tvsignup == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityNewloginBinding((ConstraintLayout) rootView, bindingBottomLayout, btnLogin,
          etPassword, etUserName, forgot, logo, root1, rootContainer, scrollView,
          showPasswordToggle, showUsernameToggle, tvsignup);
    }
    // Only reached by a break; the message carries the resource name of id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
