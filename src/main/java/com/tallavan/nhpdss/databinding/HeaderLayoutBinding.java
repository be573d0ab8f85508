/*
 * Binds the header_layout layout: a RelativeLayout root and six typed children, each found by id
 * once and kept in a final field. The inflate overloads inflate R.layout.header_layout and pass
 * the result to bind. ImageScreenBinding calls bind directly on the header included in its own
 * layout, so that included view must itself be a RelativeLayout carrying these six children. A
 * missing child makes bind throw instead of returning a partial binding.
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

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView leftHeaderIcon;

  @NonNull
  public final AppCompatImageView rightHeaderIcon;

  @NonNull
  public final AppCompatTextView subtitile;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind once all six lookups are non-null.
   */
  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView leftHeaderIcon,
      @NonNull AppCompatImageView rightHeaderIcon, @NonNull AppCompatTextView subtitile,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.ivHome = ivHome;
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
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with
    // addView, so the value kept and bound is still the layout's root.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // ivNoLocation, which HeaderLayout2Binding requires, is not looked up here, so a header
    // without it still binds through this class.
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

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException.
      return new HeaderLayoutBinding((RelativeLayout) rootView, closeImg, ivHome, leftHeaderIcon,
          rightHeaderIcon, subtitile, title);
    }
    // The message carries the name of the one id that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
