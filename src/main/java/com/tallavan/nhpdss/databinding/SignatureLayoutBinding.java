/*
 * Binds the views of the _signature_layout layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the layout and passes its root to bind; bind also accepts a root
 * inflated elsewhere. bind checks nine ids in order and constructs the object only when all are
 * present, naming the first missing id in a NullPointerException.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Holds references only; the views belong to the inflated hierarchy.
 */
public final class SignatureLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final TextView buttonClear;

  @NonNull
  public final TextView buttonCreate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView rightHeaderIcon;

  @NonNull
  public final TextView subtitile;

  private SignatureLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appbar,
      @NonNull TextView buttonClear, @NonNull TextView buttonCreate, @NonNull ImageView close,
      @NonNull FrameLayout frameLayout, @NonNull TextView headerText,
      @NonNull AppCompatImageView imageView, @NonNull ImageView rightHeaderIcon,
      @NonNull TextView subtitile) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonClear = buttonClear;
    this.buttonCreate = buttonCreate;
    this.close = close;
    this.frameLayout = frameLayout;
    this.headerText = headerText;
    this.imageView = imageView;
    this.rightHeaderIcon = rightHeaderIcon;
    this.subtitile = subtitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, and its layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout._signature_layout, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the written order, so when several ids are absent the earliest one is
    // reported, for example appbar before close.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      TextView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      TextView buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so renaming either one
      // needs the other kept in step.
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Same mapping as header_text: the id right_header_icon backs the rightHeaderIcon field.
      id = R.id.right_header_icon;
      ImageView rightHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHeaderIcon == null) {
        break missingId;
      }

      id = R.id.subtitile;
      TextView subtitile = ViewBindings.findChildViewById(rootView, id);
      if (subtitile == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so no field of the binding is null.
      return new SignatureLayoutBinding((LinearLayout) rootView, appbar, buttonClear, buttonCreate,
          close, frameLayout, headerText, imageView, rightHeaderIcon, subtitile);
    }
    // getResourceName turns the kept numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
