/*
 * Binds the nested_item layout to typed fields for six LinearLayouts and seven TextViews. The
 * ConstraintLayout root is exposed both through getRoot and as cardView. inflate parses the layout
 * and optionally attaches it to a parent, then bind resolves each child by id in a fixed order.
 * The holder is built only when all thirteen are found. A missing child stops the search and
 * throws NullPointerException naming that id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class NestedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView, because bind sets both from the one root.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout llMAqufier;

  @NonNull
  public final LinearLayout llPAqufier;

  @NonNull
  public final TextView tvCasingType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDepthFrom;

  @NonNull
  public final TextView tvDepthTo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvPrincipal;

  /**
   * The constructor is private, so instances come only from bind, which null-checks every
   * looked-up child and casts the non-null root for rootView and cardView.
   */
  private NestedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull LinearLayout llMAqufier,
      @NonNull LinearLayout llPAqufier, @NonNull TextView tvCasingType, @NonNull TextView tvCount,
      @NonNull TextView tvDepthFrom, @NonNull TextView tvDepthTo, @NonNull TextView tvDescription,
      @NonNull TextView tvMajor, @NonNull TextView tvPrincipal) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.llMAqufier = llMAqufier;
    this.llPAqufier = llPAqufier;
    this.tvCasingType = tvCasingType;
    this.tvCount = tvCount;
    this.tvDepthFrom = tvDepthFrom;
    this.tvDepthTo = tvDepthTo;
    this.tvDescription = tvDescription;
    this.tvMajor = tvMajor;
    this.tvPrincipal = tvPrincipal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is parsed with attach false so parent only provides layout parameters. Adding
    // happens below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.nested_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root itself, taken by cast. A root of another type throws
      // ClassCastException before any child is searched.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that was not found. For
      // example, if ll1 and ll2 exist but ll5 does not, the message names R.id.ll5, and the ten
      // later lookups are skipped.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.llMAqufier;
      LinearLayout llMAqufier = ViewBindings.findChildViewById(rootView, id);
      if (llMAqufier == null) {
        break missingId;
      }

      id = R.id.llPAqufier;
      LinearLayout llPAqufier = ViewBindings.findChildViewById(rootView, id);
      if (llPAqufier == null) {
        break missingId;
      }

      // From here the lookups expect TextViews. findChildViewById returns its result typed to the
      // variable, so a view with this id that is not a TextView throws ClassCastException instead
      // of taking the missing-id path.
      id = R.id.tvCasingType;
      TextView tvCasingType = ViewBindings.findChildViewById(rootView, id);
      if (tvCasingType == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDepthFrom;
      TextView tvDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthFrom == null) {
        break missingId;
      }

      id = R.id.tvDepthTo;
      TextView tvDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthTo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is R.id.tvPrincipal, and all twelve earlier
      // children were found.
      id = R.id.tvPrincipal;
      TextView tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeds. rootView and cardView receive the
      // same cast root, and the cast throws ClassCastException for a non-ConstraintLayout root.
      return new NestedItemBinding((ConstraintLayout) rootView, cardView, ll1, ll2, ll5, ll6,
          llMAqufier, llPAqufier, tvCasingType, tvCount, tvDepthFrom, tvDepthTo, tvDescription,
          tvMajor, tvPrincipal);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
