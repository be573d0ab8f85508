/*
 * Wraps the banner_row layout: the root RelativeLayout plus one ImageView found by the id
 * alert_image. inflate creates the tree and passes it to bind. bind either returns a complete
 * binding or throws a NullPointerException naming the missing id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class BannerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  /**
   * Same object as rootView, stored under a public name, so root and getRoot() always return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  private BannerRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImage,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRowBinding bind(@NonNull View rootView) {
    // With only one child to find, the check and the exception are written inline instead of
    // inside a labeled block.
    int id = R.id.alert_image;
    ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
    if (alertImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails this cast with ClassCastException after the image
    // was found.
    RelativeLayout root = (RelativeLayout) rootView;

    return new BannerRowBinding((RelativeLayout) rootView, alertImage, root);
  }
}
