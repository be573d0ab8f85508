/*
 * Binds the views of the rig field dashboard layout, with a RelativeLayout root, to typed final
 * fields. These are four androidx CardViews, two buttons, two LinearLayouts and a TextView. The
 * inflate overloads build the tree from R.layout.activity_rigfielddashboard and pass it to bind.
 * bind checks each child by id in order and only then calls the private constructor, so every
 * field of a returned instance is set.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * All fields are final and set once, so a binding keeps pointing at the same views for its
 * lifetime.
 */
public final class ActivityRigfielddashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final CardView RigFieldViewManagerActivity;

  /**
   * The CardView fields are only typed references. bind requires each of the four ids to resolve
   * to a CardView, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public final CardView bankcardId2RigFieldDataMappingActivity;

  @NonNull
  public final CardView bankcardId4;

  @NonNull
  public final CardView bankcardIdrigfielddownload;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final TextView tvlogged;

  /**
   * The constructor is private; bind is the sole caller and passes only views it has already
   * found.
   */
  private ActivityRigfielddashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull CardView RigFieldViewManagerActivity,
      @NonNull CardView bankcardId2RigFieldDataMappingActivity, @NonNull CardView bankcardId4,
      @NonNull CardView bankcardIdrigfielddownload, @NonNull Button btnBack,
      @NonNull Button btnSync, @NonNull LinearLayout loginTitle, @NonNull TextView tvlogged) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.RigFieldViewManagerActivity = RigFieldViewManagerActivity;
    this.bankcardId2RigFieldDataMappingActivity = bankcardId2RigFieldDataMappingActivity;
    this.bankcardId4 = bankcardId4;
    this.bankcardIdrigfielddownload = bankcardIdrigfielddownload;
    this.btnBack = btnBack;
    this.btnSync = btnSync;
    this.loginTitle = loginTitle;
    this.tvlogged = tvlogged;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigfielddashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigfielddashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params only. The inflater is always told not to attach,
    // leaving attachment to the addView call guarded below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rigfielddashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigfielddashboardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      // id is updated before each lookup, so a break leaves it naming the missing view. For
      // example, if RigFieldViewManagerActivity is absent, id equals
      // R.id.RigFieldViewManagerActivity and no later child is looked up.
      id = R.id.RigFieldViewManagerActivity;
      CardView RigFieldViewManagerActivity = ViewBindings.findChildViewById(rootView, id);
      if (RigFieldViewManagerActivity == null) {
        break missingId;
      }

      id = R.id.bankcardId2RigFieldDataMappingActivity;
      CardView bankcardId2RigFieldDataMappingActivity = ViewBindings.findChildViewById(rootView, id);
      if (bankcardId2RigFieldDataMappingActivity == null) {
        break missingId;
      }

      id = R.id.bankcardId4;
      CardView bankcardId4 = ViewBindings.findChildViewById(rootView, id);
      if (bankcardId4 == null) {
        break missingId;
      }

      id = R.id.bankcardIdrigfielddownload;
      CardView bankcardIdrigfielddownload = ViewBindings.findChildViewById(rootView, id);
      if (bankcardIdrigfielddownload == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // The id login_title maps to the field loginTitle, so a search by either spelling alone
      // finds only one of them.
      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tvlogged;
      TextView tvlogged = ViewBindings.findChildViewById(rootView, id);
      if (tvlogged == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityRigfielddashboardBinding((RelativeLayout) rootView, LinearLaut1,
          RigFieldViewManagerActivity, bankcardId2RigFieldDataMappingActivity, bankcardId4,
          bankcardIdrigfielddownload, btnBack, btnSync, loginTitle, tvlogged);
    }
    // Reached only through a break. The resource name of the failing id, in package:type/entry
    // form, becomes part of the exception message, and only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
