/*
 * Binds the bottom_layout tree: a LinearLayout root holding two text views looked up by id.
 * inflate creates the tree and hands it to bind. bind finds tvPowered first and then tvVersion,
 * and builds the instance only when both exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPowered;

  /**
   * Typed as AppCompatTextView, unlike tvPowered, so bind requires the view with this id to be of
   * that class.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private BottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPowered,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvPowered = tvPowered;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_ attributes are ignored; with attachToParent true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tvPowered is checked first, so if both views are absent the message names tvPowered.
    missingId: {
      id = R.id.tvPowered;
      TextView tvPowered = ViewBindings.findChildViewById(rootView, id);
      if (tvPowered == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new BottomLayoutBinding((LinearLayout) rootView, tvPowered, tvVersion);
    }
    // id still holds the value set just before the failed lookup, which is why it is assigned
    // before each find call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
