/*
 * Binds the language_row layout, whose root is a CardView holding an AppCompatImageView and a
 * TextView. inflate builds the tree from R.layout.language_row, and bind looks up the two children
 * by id and returns a binding only when both exist.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView lfeticon;

  @NonNull
  public final TextView name;

  /**
   * Invoked solely by bind, with both children already found.
   */
  private LanguageRowBinding(@NonNull CardView rootView, @NonNull AppCompatImageView lfeticon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.lfeticon = lfeticon;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root is what bind receives; when attachToParent
    // is true it is then added to parent.
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.lfeticon;
      AppCompatImageView lfeticon = ViewBindings.findChildViewById(rootView, id);
      if (lfeticon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new LanguageRowBinding((CardView) rootView, lfeticon, name);
    }
    // If lfeticon is absent, name is never looked up and the message names lfeticon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
