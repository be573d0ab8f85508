/*
 * Binds the _otp_verify_screen layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id, wraps the bottom_layout and
 * include views in BottomLayoutBinding and HeaderLayoutBinding, and hands everything to the
 * private constructor. Lookups run in a fixed order and stop at the first absent id, which is
 * reported in a NullPointerException, so a returned instance never holds a null view. Fields are
 * final and set once, so each binding stays tied to the one view tree it was built from.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.wr.utils.Pinview;

public final class OtpVerifyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final Pinview pinview;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Private, so instances come only through bind; it stores the references and checks nothing
   * itself.
   */
  private OtpVerifyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull AppCompatButton btnSubmit,
      @NonNull TextView forgot, @NonNull HeaderLayoutBinding include, @NonNull Pinview pinview,
      @NonNull LinearLayout root1, @NonNull LinearLayout rootContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvResend, @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.forgot = forgot;
    this.include = include;
    this.pinview = pinview;
    this.root1 = root1;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.tvResend = tvResend;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerifyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets LayoutInflater take layout params from it
    // without attaching the view; attaching is done by hand below. attachToParent true with a null
    // parent throws a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout._otp_verify_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerifyScreenBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was just tried, so the message names the first
    // missing view. For example, if bottom_layout is found but btn_submit is not, id is
    // R.id.btn_submit and the later ids are never searched.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built before btn_submit is searched, so any failure inside
      // BottomLayoutBinding.bind surfaces ahead of a later missing id.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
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

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvUser;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has passed; a different root type
      // throws ClassCastException here instead of the missing-id error.
      return new OtpVerifyScreenBinding((ConstraintLayout) rootView, binding_bottomLayout,
          btnSubmit, forgot, binding_include, pinview, root1, rootContainer, scrollView, tvResend,
          tvUser);
    }
    // getResourceName gives the package:type/entry form, so the message ends with, for example,
    // id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
