/*
 * Binds the GPS location dialog layout, whose LinearLayout root holds two buttons, a cancel image
 * and five text views. The inflate overloads create the root and hand it to bind. bind resolves
 * each child by id, stops at the first one missing and reports it by resource name. The root is
 * also stored as container, so container and getRoot() return one view.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class GpsLocationdialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, also exposed publicly as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGPS;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvLongitude;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private GpsLocationdialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGPS,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout container,
      @NonNull AppCompatImageView ivCancel, @NonNull TextView tvAccuracy, @NonNull TextView tvDate,
      @NonNull TextView tvLatitude, @NonNull TextView tvLong, @NonNull TextView tvLongitude) {
    this.rootView = rootView;
    this.btnGPS = btnGPS;
    this.btnNext = btnNext;
    this.container = container;
    this.ivCancel = ivCancel;
    this.tvAccuracy = tvAccuracy;
    this.tvDate = tvDate;
    this.tvLatitude = tvLatitude;
    this.tvLong = tvLong;
    this.tvLongitude = tvLongitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static GpsLocationdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsLocationdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the dialog's own root for bind rather than parent;
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.gps_locationdialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsLocationdialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break exits here with id set to the failed lookup and continues to the exception after
    // the block.
    missingId: {
      id = R.id.btnGPS;
      AppCompatButton btnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnGPS == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Taken before ivCancel is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even if ivCancel or a later view is also absent; a missing btnGPS or
      // btnNext is still reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      // tvLong and tvLongitude are separate ids and both are required; lacking either one makes
      // bind throw.
      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      return new GpsLocationdialogBinding((LinearLayout) rootView, btnGPS, btnNext, container,
          ivCancel, tvAccuracy, tvDate, tvLatitude, tvLong, tvLongitude);
    }
    // Example: with only tvDate absent, btnGPS, btnNext, ivCancel and tvAccuracy resolve, id stays
    // R.id.tvDate, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so no binding with a null field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
