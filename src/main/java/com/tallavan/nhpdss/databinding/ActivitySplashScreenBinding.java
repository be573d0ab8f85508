/*
 * Gives typed access to a RelativeLayout-rooted layout with a text view, two image views, a linear
 * layout and a progress bar. inflate builds the tree and delegates to bind, which looks up the
 * five children in order. The binding is constructed only when all are present; otherwise bind
 * throws, naming the first missing id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so instances exist only after bind has confirmed each of the five views is non-null.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView head,
      @NonNull ImageView imageView2, @NonNull ImageView ivSplash, @NonNull LinearLayout ly,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.head = head;
    this.imageView2 = imageView2;
    this.ivSplash = ivSplash;
    this.ly = ly;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always receives the layout root, not the
    // parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run from head to progressBar. The earliest missing id in that order is the one
    // reported, for example ivSplash when both ivSplash and ly are absent.
    missingId: {
      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's top-level
      // element to be a RelativeLayout.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, head, imageView2, ivSplash,
          ly, progressBar);
    }
    // Maps the id that caused the break to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
