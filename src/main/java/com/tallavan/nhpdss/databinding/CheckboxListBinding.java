/*
 * Binds the checkbox_list layout: a RelativeLayout root with a CheckBox and a TextView found by
 * id. inflate builds the tree and hands it to bind. bind returns a complete binding or throws a
 * NullPointerException naming the missing id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class CheckboxListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both children are found by id under the root, and the root itself is never matched, so these
   * ids must sit on descendants.
   */
  @NonNull
  public final CheckBox listItemCheckBox;

  @NonNull
  public final TextView listItemName;

  private CheckboxListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox listItemCheckBox, @NonNull TextView listItemName) {
    this.rootView = rootView;
    this.listItemCheckBox = listItemCheckBox;
    this.listItemName = listItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static CheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // listItemCheckBox is checked before listItemName, so when both are absent the message names
      // listItemCheckBox.
      id = R.id.listItemCheckBox;
      CheckBox listItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckBox == null) {
        break missingId;
      }

      id = R.id.listItemName;
      TextView listItemName = ViewBindings.findChildViewById(rootView, id);
      if (listItemName == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a root of another type fails with
      // ClassCastException, not the missing-view exception.
      return new CheckboxListBinding((RelativeLayout) rootView, listItemCheckBox, listItemName);
    }
    // getResourceName turns the stored numeric id into its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
