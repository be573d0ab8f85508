/*
 * Wraps the _video_viewer_screen layout so a screen can reach its header include, video view and
 * tips text as typed fields. Both inflate overloads finish in bind. bind checks include,
 * video_viewer and video_viewer_tips in that order, and builds the binding only when all three are
 * found. The header include is kept as its own binding object.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Binds _video_viewer_screen: the header include, the video view and the line of tips under it.
 */
public final class VideoViewerScreenBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout, or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final VideoView videoViewer;

  @NonNull
  public final TextView videoViewerTips;

  private VideoViewerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding include, @NonNull VideoView videoViewer,
      @NonNull TextView videoViewerTips) {
    this.rootView = rootView;
    this.include = include;
    this.videoViewer = videoViewer;
    this.videoViewerTips = videoViewerTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false, and the root is attached only by the explicit addView. A true
    // flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout._video_viewer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewerScreenBinding bind(@NonNull View rootView) {
    // The first id that is not found ends the lookups and is named in the exception.
    int id;
    // A break skips construction and falls to the throw with id still set. For example, when only
    // the tips text is absent, the first two lookups succeed and the message names
    // com.tallavan.nhpdss:id/video_viewer_tips.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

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

      return new VideoViewerScreenBinding((ConstraintLayout) rootView, binding_include,
          videoViewer, videoViewerTips);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
