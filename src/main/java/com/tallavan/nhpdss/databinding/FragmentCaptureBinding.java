/*
 * Holds typed references to the views of the capture screen layout so callers need no repeated id
 * lookups. Both inflate overloads end in bind, and a caller with an already inflated root can call
 * bind directly. bind resolves each child by id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor, so a returned binding has no null fields. The root must be a ConstraintLayout
 * because it is cast to that type and also exposed as container.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class FragmentCaptureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox audioSelection;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final TextView captureStatus;

  /**
   * Not looked up by id: bind assigns the root view itself here, so container and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Required like every other child even though a Guideline draws nothing; if it is absent, bind
   * throws.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView qualitySelection;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private so that only bind can create a binding, and only after every lookup has succeeded.
   */
  private FragmentCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox audioSelection, @NonNull ImageButton cameraButton,
      @NonNull ImageButton captureButton, @NonNull TextView captureStatus,
      @NonNull ConstraintLayout container, @NonNull Guideline horizontalGuideline,
      @NonNull ImageView ivBack, @NonNull PreviewView previewView,
      @NonNull RecyclerView qualitySelection, @NonNull ImageButton stopButton,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.audioSelection = audioSelection;
    this.cameraButton = cameraButton;
    this.captureButton = captureButton;
    this.captureStatus = captureStatus;
    this.container = container;
    this.horizontalGuideline = horizontalGuideline;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.qualitySelection = qualitySelection;
    this.stopButton = stopButton;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build fitting layout params but
    // returns the layout's own root rather than parent, which is what bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, skipping the
    // return and falling through to the exception below.
    missingId: {
      id = R.id.audio_selection;
      CheckBox audioSelection = ViewBindings.findChildViewById(rootView, id);
      if (audioSelection == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.capture_status;
      TextView captureStatus = ViewBindings.findChildViewById(rootView, id);
      if (captureStatus == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.quality_selection;
      RecyclerView qualitySelection = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelection == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new FragmentCaptureBinding((ConstraintLayout) rootView, audioSelection, cameraButton,
          captureButton, captureStatus, container, horizontalGuideline, ivBack, previewView,
          qualitySelection, stopButton, verticalGuideline);
    }
    // Example: if only stop_button is absent, the first eight lookups succeed, id holds
    // R.id.stop_button, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
