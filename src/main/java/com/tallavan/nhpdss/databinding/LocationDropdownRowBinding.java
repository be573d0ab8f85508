/*
 * Binds the location_dropdown_row layout, whose root is a CardView, to typed fields for its image
 * and text children. inflate parses the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each child by id and throws NullPointerException naming the first
 * one that is absent.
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

public final class LocationDropdownRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView lfeticon;

  @NonNull
  public final TextView name;

  private LocationDropdownRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView lfeticon, @NonNull TextView name) {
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
  public static LocationDropdownRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDropdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters, and attaching is done
    // separately below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.location_dropdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDropdownRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the view that failed. For example, if
    // lfeticon exists but name does not, the exception names R.id.name.
    missingId: {
      id = R.id.lfeticon;
      // findChildViewById returns its result typed to this variable, so a view with this id that
      // is not an AppCompatImageView throws ClassCastException instead of taking the missing-id
      // path.
      AppCompatImageView lfeticon = ViewBindings.findChildViewById(rootView, id);
      if (lfeticon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind receives a root that is not a CardView.
      return new LocationDropdownRowBinding((CardView) rootView, lfeticon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
