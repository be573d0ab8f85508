/*
 * Binds the rig status layout to typed final fields: a FrameLayout root, a Spinner, two buttons,
 * one LinearLayout and seven numbered ImageViews. The inflate overloads build the tree from
 * R.layout.activity_rig_status and pass it to bind. bind resolves each child by id, in order,
 * before calling the private constructor. A single missing child makes bind throw, so a returned
 * binding never has an unset field.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Fields are public and final, so callers read the views directly but cannot swap them after
 * construction.
 */
public final class ActivityRigStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnChooseRig;

  @NonNull
  public final Button btnback;

  /**
   * The seven numbered ImageViews are separate fields, not an array. Code that treats them as a
   * group has to name each one from imgecheckuncheck1 through imgecheckuncheck7.
   */
  @NonNull
  public final ImageView imgecheckuncheck1;

  @NonNull
  public final ImageView imgecheckuncheck2;

  @NonNull
  public final ImageView imgecheckuncheck3;

  @NonNull
  public final ImageView imgecheckuncheck4;

  @NonNull
  public final ImageView imgecheckuncheck5;

  @NonNull
  public final ImageView imgecheckuncheck6;

  @NonNull
  public final ImageView imgecheckuncheck7;

  /**
   * spnRigno is found under the id spnRigno and must be a Spinner, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Spinner spnRigno;

  /**
   * The constructor is private, so bind is the only path that creates instances, after all of its
   * null checks.
   */
  private ActivityRigStatusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnChooseRig, @NonNull Button btnback,
      @NonNull ImageView imgecheckuncheck1, @NonNull ImageView imgecheckuncheck2,
      @NonNull ImageView imgecheckuncheck3, @NonNull ImageView imgecheckuncheck4,
      @NonNull ImageView imgecheckuncheck5, @NonNull ImageView imgecheckuncheck6,
      @NonNull ImageView imgecheckuncheck7, @NonNull Spinner spnRigno) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnChooseRig = btnChooseRig;
    this.btnback = btnback;
    this.imgecheckuncheck1 = imgecheckuncheck1;
    this.imgecheckuncheck2 = imgecheckuncheck2;
    this.imgecheckuncheck3 = imgecheckuncheck3;
    this.imgecheckuncheck4 = imgecheckuncheck4;
    this.imgecheckuncheck5 = imgecheckuncheck5;
    this.imgecheckuncheck6 = imgecheckuncheck6;
    this.imgecheckuncheck7 = imgecheckuncheck7;
    this.spnRigno = spnRigno;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView below, so
    // the inflater is always told false.
    View root = inflater.inflate(R.layout.activity_rig_status, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigStatusBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      // The id btn_chooseRig maps to the field btnChooseRig. Searching for one spelling does not
      // find the other.
      id = R.id.btn_chooseRig;
      Button btnChooseRig = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseRig == null) {
        break missingId;
      }

      id = R.id.btnback;
      Button btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so a break leaves it naming the failed view. For
      // example, if imgecheckuncheck1 through imgecheckuncheck4 exist but imgecheckuncheck5 does
      // not, id equals R.id.imgecheckuncheck5 at the break, and spnRigno is not looked up.
      id = R.id.imgecheckuncheck1;
      ImageView imgecheckuncheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck1 == null) {
        break missingId;
      }

      id = R.id.imgecheckuncheck2;
      ImageView imgecheckuncheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck2 == null) {
        break missingId;
      }

      id = R.id.imgecheckuncheck3;
      ImageView imgecheckuncheck3 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck3 == null) {
        break missingId;
      }

      id = R.id.imgecheckuncheck4;
      ImageView imgecheckuncheck4 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck4 == null) {
        break missingId;
      }

      id = R.id.imgecheckuncheck5;
      ImageView imgecheckuncheck5 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck5 == null) {
        break missingId;
      }

      id = R.id.imgecheckuncheck6;
      ImageView imgecheckuncheck6 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck6 == null) {
        break missingId;
      }

      id = R.id.imgecheckuncheck7;
      ImageView imgecheckuncheck7 = ViewBindings.findChildViewById(rootView, id);
      if (imgecheckuncheck7 == null) {
        break missingId;
      }

      id = R.id.spnRigno;
      Spinner spnRigno = ViewBindings.findChildViewById(rootView, id);
      if (spnRigno == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the root of the layout; any other root type throws
      // ClassCastException here.
      return new ActivityRigStatusBinding((FrameLayout) rootView, LinearLaut1, btnChooseRig, btnback,
          imgecheckuncheck1, imgecheckuncheck2, imgecheckuncheck3, imgecheckuncheck4,
          imgecheckuncheck5, imgecheckuncheck6, imgecheckuncheck7, spnRigno);
    }
    // Converts the failing id into its package:type/entry resource name for the message. An id
    // unknown to the resources would throw from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
