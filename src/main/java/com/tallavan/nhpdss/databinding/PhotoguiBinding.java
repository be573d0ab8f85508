/*
 * Wraps the photogui layout, whose root is a RelativeLayout, and exposes a Button and three
 * TextViews found by id. Both inflate overloads lead to bind. bind checks shared, stillprefspin1,
 * textviewAzimuth and textviewAzimuth1 in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class PhotoguiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button shared;

  @NonNull
  public final TextView stillprefspin1;

  @NonNull
  public final TextView textviewAzimuth;

  @NonNull
  public final TextView textviewAzimuth1;

  private PhotoguiBinding(@NonNull RelativeLayout rootView, @NonNull Button shared,
      @NonNull TextView stillprefspin1, @NonNull TextView textviewAzimuth,
      @NonNull TextView textviewAzimuth1) {
    this.rootView = rootView;
    this.shared = shared;
    this.stillprefspin1 = stillprefspin1;
    this.textviewAzimuth = textviewAzimuth;
    this.textviewAzimuth1 = textviewAzimuth1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoguiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.photogui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoguiBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed. If shared and stillprefspin1 are found
    // but textviewAzimuth is not, the message ends with id/textviewAzimuth and textviewAzimuth1 is
    // never looked up.
    missingId: {
      id = R.id.shared;
      Button shared = ViewBindings.findChildViewById(rootView, id);
      if (shared == null) {
        break missingId;
      }

      id = R.id.stillprefspin1;
      TextView stillprefspin1 = ViewBindings.findChildViewById(rootView, id);
      if (stillprefspin1 == null) {
        break missingId;
      }

      id = R.id.textviewAzimuth;
      TextView textviewAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (textviewAzimuth == null) {
        break missingId;
      }

      id = R.id.textviewAzimuth1;
      TextView textviewAzimuth1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewAzimuth1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new PhotoguiBinding((RelativeLayout) rootView, shared, stillprefspin1,
          textviewAzimuth, textviewAzimuth1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
