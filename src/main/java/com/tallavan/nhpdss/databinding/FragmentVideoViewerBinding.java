/*
 * Binds the video viewer layout: a back button, a VideoView and a tips TextView inside a
 * FrameLayout root. bind looks up the three children in that order and throws, naming the first
 * absent id. The root itself is cast and stored as viewViewerContainer, so that field and
 * getRoot() hold the same view. The inflate overloads only produce a root and pass it on to bind.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class FragmentVideoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final VideoView videoViewer;

  @NonNull
  public final TextView videoViewerTips;

  @NonNull
  public final FrameLayout viewViewerContainer;

  /**
   * Private so that only bind, after all three lookups succeed, can create a binding.
   */
  private FragmentVideoViewerBinding(@NonNull FrameLayout rootView, @NonNull Button backButton,
      @NonNull VideoView videoViewer, @NonNull TextView videoViewerTips,
      @NonNull FrameLayout viewViewerContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.videoViewer = videoViewer;
    this.videoViewerTips = videoViewerTips;
    this.viewViewerContainer = viewViewerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_video_viewer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoViewerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.video_viewer;
      VideoView videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      id = R.id.video_viewer_tips;
      TextView videoViewerTips = ViewBindings.findChildViewById(rootView, id);
      if (videoViewerTips == null) {
        break missingId;
      }

      // No id lookup here: the container is the root, so this step fails only with
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout viewViewerContainer = (FrameLayout) rootView;

      return new FragmentVideoViewerBinding((FrameLayout) rootView, backButton, videoViewer,
          videoViewerTips, viewViewerContainer);
    }
    // Example: if video_viewer_tips is the only absent view, back_button and video_viewer resolve,
    // id holds R.id.video_viewer_tips, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
