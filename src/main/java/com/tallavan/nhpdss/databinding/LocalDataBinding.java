/*
 * Binds the _local_data layout to typed fields. inflate parses the layout and passes the root to
 * bind. bind looks up the three required children by id, then builds an immutable holder whose
 * public final fields give direct access to those views. getRoot returns the ConstraintLayout
 * root, and bind throws at once if any child is absent.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LocalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorText;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView plantsListRecycler;

  private LocalDataBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout errorText,
      @NonNull LinearLayout ll1, @NonNull RecyclerView plantsListRecycler) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.ll1 = ll1;
    this.plantsListRecycler = plantsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always parsed with attach set to false, so parent only supplies layout
    // parameters for the root, and adding happens separately below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout._local_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDataBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the error path while id still holds the id being
    // searched, so the exception names the first missing view in lookup order. For example, if
    // error_text is found but ll1 is not, the message carries the resource name of R.id.ll1, and
    // plants_list_recycler is never searched.
    missingId: {
      id = R.id.error_text;
      FrameLayout errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.plants_list_recycler;
      RecyclerView plantsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plantsListRecycler == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LocalDataBinding((ConstraintLayout) rootView, errorText, ll1, plantsListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
