/*
 * Holds the LinearLayout root of home_row_adapter and four children found inside it: a CardView,
 * an ImageView, a nested LinearLayout and a TextView. inflate creates the tree from
 * R.layout.home_row_adapter, and bind resolves the children by id and throws on the first absent
 * one. Callers therefore get either a full set of references or an exception.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class HomeRowAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRefresh;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, with all four children found.
   */
  private HomeRowAdapterBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRefresh,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvRefresh = cvRefresh;
    this.ivLogo = ivLogo;
    this.llRefresh = llRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but attachToParent is false, the parent only shapes the root's layout
    // params and the caller adds the view later.
    View root = inflater.inflate(R.layout.home_row_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRowAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The order here is cvRefresh, ivLogo, llRefresh, tvTitle; if ivLogo and tvTitle are both
    // absent, the thrown message names only ivLogo.
    missingId: {
      id = R.id.cvRefresh;
      CardView cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeRowAdapterBinding((LinearLayout) rootView, cvRefresh, ivLogo, llRefresh,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
