/*
 * Wraps the _download_screen layout as typed fields: the four location text views, the refresh and
 * submit buttons, and two includes. Each include is held as its own binding object rather than as
 * a raw view. Both inflate overloads end in bind. bind runs eight id lookups in a fixed order and
 * builds the binding only when every one succeeds. Otherwise it throws with the first missing id.
 * Nothing is cached beyond the final fields set by the private constructor.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Binds _download_screen: the header include, the district, taluka, gram panchayat and village
 * pickers, the refresh and submit buttons and the bottom_layout include.
 */
public final class DownloadScreenBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * This field is not a view. It is the binding built from the include's root, so the header's own
   * views are reached through this object's fields rather than through ids on this screen.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final TextView tvDistt;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvVillage;

  private DownloadScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull Button btnRefresh,
      @NonNull AppCompatButton btnSubmit, @NonNull HeaderLayoutBinding include,
      @NonNull TextView tvDistt, @NonNull TextView tvGp, @NonNull TextView tvTaluka,
      @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRefresh = btnRefresh;
    this.btnSubmit = btnSubmit;
    this.include = include;
    this.tvDistt = tvDistt;
    this.tvGp = tvGp;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false, and attaching happens only through the explicit addView below. A
    // true attachToParent with a null parent therefore fails there.
    View root = inflater.inflate(R.layout._download_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadScreenBinding bind(@NonNull View rootView) {
    // The first id that is not found ends the lookups and is named in the exception.
    int id;
    // A break jumps past the constructor to the throw, and id keeps the last attempted lookup. For
    // example, if the header include is absent, bottom_layout, btnRefresh and btnSubmit are found
    // first, and the loop stops at R.id.include. The four text views are then never looked up.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The bottom include is turned into its binding as soon as it is found, before any later id
      // is checked.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.tvDistt;
      TextView tvDistt = ViewBindings.findChildViewById(rootView, id);
      if (tvDistt == null) {
        break missingId;
      }

      id = R.id.tvGp;
      TextView tvGp = ViewBindings.findChildViewById(rootView, id);
      if (tvGp == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      return new DownloadScreenBinding((ConstraintLayout) rootView, binding_bottomLayout,
          btnRefresh, btnSubmit, binding_include, tvDistt, tvGp, tvTaluka, tvVillage);
    }
    // getResourceName returns the package:type/entry form. A layout missing tvGp would report
    // com.tallavan.nhpdss:id/tvGp in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
