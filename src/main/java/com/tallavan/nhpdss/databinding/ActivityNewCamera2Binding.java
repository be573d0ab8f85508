/*
 * Holds typed references to the views of the activity_new_camera2 layout so callers need not look
 * each one up by id. Both inflate methods inflate that layout and hand its root to bind. bind
 * finds ten required child views in a fixed order and wraps them with the root in a new instance.
 * If one is absent, it throws with that view's resource name. All fields are final and set once in
 * the private constructor, so an instance can only be obtained through inflate or bind.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class ActivityNewCamera2Binding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final LinearLayout llCaptureMe;

  @NonNull
  public final TextureView texture;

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

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout yourRootLayout;

  /**
   * Only bind calls this, and only after all ten child lookups have returned non-null views.
   */
  private ActivityNewCamera2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton captureButton, @NonNull LinearLayout llCaptureMe,
      @NonNull TextureView texture, @NonNull TextView tvAppname, @NonNull TextView tvCamAccuracy,
      @NonNull TextView tvCamDatetime, @NonNull TextView tvCamImgname,
      @NonNull TextView tvCamLatitude, @NonNull TextView tvCamLongitude,
      @NonNull TextView tvCamSurveyUid, @NonNull RelativeLayout yourRootLayout) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.llCaptureMe = llCaptureMe;
    this.texture = texture;
    this.tvAppname = tvAppname;
    this.tvCamAccuracy = tvCamAccuracy;
    this.tvCamDatetime = tvCamDatetime;
    this.tvCamImgname = tvCamImgname;
    this.tvCamLatitude = tvCamLatitude;
    this.tvCamLongitude = tvCamLongitude;
    this.tvCamSurveyUid = tvCamSurveyUid;
    this.yourRootLayout = yourRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when the caller asks to attach, so the returned view
    // is the layout root rather than the parent; the parent, if given, only supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_new_camera2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCamera2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was not found. For example, if tv_cam_latitude is absent, the seven lookups before it
    // succeed and id holds R.id.tv_cam_latitude when the block is left. Views after it are never
    // checked.
    missingId: {
      id = R.id.captureButton;
      // findChildViewById searches below rootView and returns null, rather than throwing, when
      // nothing has this id.
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.ll_capture_me;
      LinearLayout llCaptureMe = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureMe == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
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

      // A plain cast rather than a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout yourRootLayout = (RelativeLayout) rootView;

      return new ActivityNewCamera2Binding((RelativeLayout) rootView, captureButton, llCaptureMe,
          texture, tvAppname, tvCamAccuracy, tvCamDatetime, tvCamImgname, tvCamLatitude,
          tvCamLongitude, tvCamSurveyUid, yourRootLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
