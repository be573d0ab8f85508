/*
 * Binds the camera screen's inflated layout to typed references: a RelativeLayout root, a capture
 * button, a LandscapeAutoFitTextureView, three LinearLayouts and seven TextViews. Both inflate
 * overloads end in bind, which looks up every child by ID before the private constructor stores
 * them in final fields. bind either returns a binding with every field set or throws
 * NullPointerException naming the first absent ID, so callers never see a partly filled binding.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.activity.LandscapeAutoFitTextureView;

public final class ActivityDynamicCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCaptureMeDemo;

  @NonNull
  public final LandscapeAutoFitTextureView textureView;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvCamAccuracy;

  @NonNull
  public final TextView tvCamDatetime;

  @NonNull
  public final TextView tvCamImgname;

  @NonNull
  public final TextView tvCamLatitude;

  @NonNull
  public final TextView tvCamLongitude;

  @NonNull
  public final TextView tvCamSurveyUid;

  @NonNull
  public final LinearLayout watermarkLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * kept unchanged in a final field.
   */
  private ActivityDynamicCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton captureButton, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCaptureMeDemo, @NonNull LandscapeAutoFitTextureView textureView,
      @NonNull TextView tvAppname, @NonNull TextView tvCamAccuracy,
      @NonNull TextView tvCamDatetime, @NonNull TextView tvCamImgname,
      @NonNull TextView tvCamLatitude, @NonNull TextView tvCamLongitude,
      @NonNull TextView tvCamSurveyUid, @NonNull LinearLayout watermarkLayout) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.llButton = llButton;
    this.llCaptureMeDemo = llCaptureMeDemo;
    this.textureView = textureView;
    this.tvAppname = tvAppname;
    this.tvCamAccuracy = tvCamAccuracy;
    this.tvCamDatetime = tvCamDatetime;
    this.tvCamImgname = tvCamImgname;
    this.tvCamLatitude = tvCamLatitude;
    this.tvCamLongitude = tvCamLongitude;
    this.tvCamSurveyUid = tvCamSurveyUid;
    this.watermarkLayout = watermarkLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. So attachToParent true needs
    // a non-null parent, or addView throws NullPointerException. When parent is given, it still
    // supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_dynamic_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCameraBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    // Checks run in field order, so that order decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.captureButton;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_capture_me_demo;
      LinearLayout llCaptureMeDemo = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureMeDemo == null) {
        break missingId;
      }

      id = R.id.textureView;
      LandscapeAutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_cam_accuracy;
      TextView tvCamAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvCamAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_cam_datetime;
      TextView tvCamDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvCamDatetime == null) {
        break missingId;
      }

      id = R.id.tv_cam_imgname;
      TextView tvCamImgname = ViewBindings.findChildViewById(rootView, id);
      if (tvCamImgname == null) {
        break missingId;
      }

      id = R.id.tv_cam_latitude;
      TextView tvCamLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvCamLatitude == null) {
        break missingId;
      }

      id = R.id.tv_cam_longitude;
      TextView tvCamLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvCamLongitude == null) {
        break missingId;
      }

      id = R.id.tv_cam_survey_uid;
      TextView tvCamSurveyUid = ViewBindings.findChildViewById(rootView, id);
      if (tvCamSurveyUid == null) {
        break missingId;
      }

      id = R.id.watermarkLayout;
      LinearLayout watermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityDynamicCameraBinding((RelativeLayout) rootView, captureButton, llButton,
          llCaptureMeDemo, textureView, tvAppname, tvCamAccuracy, tvCamDatetime, tvCamImgname,
          tvCamLatitude, tvCamLongitude, tvCamSurveyUid, watermarkLayout);
    }
    // For example, if tv_cam_latitude is absent, the break after its lookup leaves id as
    // R.id.tv_cam_latitude. getResourceName turns that into a name ending in id/tv_cam_latitude
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
