/*
 * Wraps the _create_password layout so callers reach its two password fields, submit button,
 * toolbar and bottom include through typed fields instead of separate findViewById calls. Both
 * inflate overloads end in bind. bind looks up each required view once, in a fixed order, and then
 * either builds the binding or throws an exception that names the absent id. The holder keeps no
 * other state. Its fields are final and are set only through the private constructor.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Binds _create_password: the password and confirm fields, the submit button, the toolbar and
 * the bottom_layout include.
 */
public final class CreatePasswordBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top element must be a
   * ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etCpass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final Toolbar toolbar;

  private CreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText etCpass, @NonNull EditText etPass, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.etCpass = etCpass;
    this.etPass = etPass;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false, and the view is added by hand only when attachToParent is true.
    // A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout._create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePasswordBinding bind(@NonNull View rootView) {
    // The first id that is not found ends the lookups and is named in the exception.
    int id;
    // A break out of this block skips the constructor and reaches the throw below, with id still
    // holding the lookup that failed. For example, a layout that lacks etCpass leaves id at
    // R.id.etCpass after bottom_layout and btnSubmit were found, and etPass and toolbar are never
    // searched.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCpass;
      EditText etCpass = ViewBindings.findChildViewById(rootView, id);
      if (etCpass == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CreatePasswordBinding((ConstraintLayout) rootView, binding_bottomLayout,
          btnSubmit, etCpass, etPass, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
