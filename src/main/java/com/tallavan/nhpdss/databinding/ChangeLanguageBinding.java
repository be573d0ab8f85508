/*
 * Binds the _change_language layout: a ConstraintLayout root with an included header, a
 * RecyclerView and a LinearLayout named root1. inflate builds the tree and passes it to bind. bind
 * finds the header view and wraps it at once with HeaderLayoutBinding.bind, then looks up the rest
 * in order. A complete set creates the instance; any absent id ends in a NullPointerException
 * naming it.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included header, so its children are reached through this field and are not
   * duplicated here.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A descendant with the id root1, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout root1;

  private ChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding include, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root1) {
    this.rootView = rootView;
    this.include = include;
    this.recyclerView = recyclerView;
    this.root1 = root1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root; addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before recyclerView is looked up, so an error raised by the header's own bind
      // appears ahead of any check for the remaining ids.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found; any other
      // root type fails here with ClassCastException.
      return new ChangeLanguageBinding((ConstraintLayout) rootView, binding_include, recyclerView,
          root1);
    }
    // id names the last lookup that ran, so a missing recyclerView is reported as recyclerView
    // even though the header was bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
