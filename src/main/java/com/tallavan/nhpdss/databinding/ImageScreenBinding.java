/*
 * Binds the _image_screen layout: a ConstraintLayout root holding a PhotoView, a LinearLayout and
 * two included layouts. For each included layout, bind finds the include's root by id and hands it
 * to that layout's own binding. The header and bottom views are therefore reached through nested
 * binding objects rather than direct fields. Lookups and nested binds run in order, and the first
 * failure ends bind with an exception.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.tallavan.nhpdss.R;

public final class ImageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found at R.id.bottom_layout.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  /**
   * HeaderLayoutBinding over the view found at R.id.include; its own fields give the header's
   * children.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final LinearLayout root1;

  private ImageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull HeaderLayoutBinding include,
      @NonNull PhotoView ivImage, @NonNull LinearLayout root1) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.include = include;
    this.ivImage = ivImage;
    this.root1 = root1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._image_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageScreenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // A nested bind can throw its own exception for a child missing inside the include, before
      // include, ivImage and root1 are checked.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // HeaderLayoutBinding.bind casts this view to RelativeLayout, so the include must have that
      // root type.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root for the cast.
      return new ImageScreenBinding((ConstraintLayout) rootView, binding_bottomLayout,
          binding_include, ivImage, root1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
