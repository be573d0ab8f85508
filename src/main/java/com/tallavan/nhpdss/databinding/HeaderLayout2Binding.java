/*
 * Gives typed, final references to the RelativeLayout root of the header_layout2 layout and seven
 * named children, so callers reach them without searching the tree again. Both inflate overloads
 * build the tree from R.layout.header_layout2 and pass its root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up each child by id in a fixed order and either returns a
 * complete instance or throws, so a returned binding never holds a null view.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class HeaderLayout2Binding implements ViewBinding {
  /**
   * Root of the tree handed to bind; the cast there throws ClassCastException if that root is not
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivNoLocation;

  @NonNull
  public final AppCompatImageView leftHeaderIcon;

  @NonNull
  public final AppCompatImageView rightHeaderIcon;

  @NonNull
  public final AppCompatTextView subtitile;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind, after every lookup has produced a view.
   */
  private HeaderLayout2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivNoLocation,
      @NonNull AppCompatImageView leftHeaderIcon, @NonNull AppCompatImageView rightHeaderIcon,
      @NonNull AppCompatTextView subtitile, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.ivHome = ivHome;
    this.ivNoLocation = ivNoLocation;
    this.leftHeaderIcon = leftHeaderIcon;
    this.rightHeaderIcon = rightHeaderIcon;
    this.subtitile = subtitile;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no container to take layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. The parent still supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.header_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Example: if both ivNoLocation and title are absent, the block breaks at ivNoLocation and
    // title is never looked up, so only that one id is reported.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivNoLocation;
      AppCompatImageView ivNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocation == null) {
        break missingId;
      }

      id = R.id.left_header_icon;
      AppCompatImageView leftHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHeaderIcon == null) {
        break missingId;
      }

      id = R.id.right_header_icon;
      AppCompatImageView rightHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHeaderIcon == null) {
        break missingId;
      }

      id = R.id.subtitile;
      AppCompatTextView subtitile = ViewBindings.findChildViewById(rootView, id);
      if (subtitile == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeaderLayout2Binding((RelativeLayout) rootView, closeImg, ivHome, ivNoLocation,
          leftHeaderIcon, rightHeaderIcon, subtitile, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
