/*
 * Gives typed, final references to the views of the casing view layout, whose root is a
 * LinearLayoutCompat. Callers get an instance from inflate, which inflates
 * R.layout.activity_view_casing and passes the root to bind, or call bind on a root they already
 * hold. bind looks up 13 child ids in order and stops with a NullPointerException naming the first
 * one that is absent. The layoutLitho field is not looked up at all: it is the root itself, so it
 * and getRoot return the same object.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityViewCasingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final FrameLayout flNoLegendData;

  @NonNull
  public final FrameLayout flNoRigData;

  @NonNull
  public final ImageView ivrigGround;

  /**
   * Same object as rootView and getRoot(), set by casting the root in bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutLitho;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout lllithorigDetails;

  @NonNull
  public final RecyclerView mainRecView;

  /**
   * A child found by R.id.root1. It is a different view from the binding root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final RecyclerView rvRigLegends;

  @NonNull
  public final RecyclerView rvRigLitho;

  @NonNull
  public final TextView tvBorwellId;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvrigGraphTitle;

  /**
   * Private, so every instance comes from bind with all arguments checked non-null or cast from
   * the root.
   */
  private ActivityViewCasingBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnBack,
      @NonNull FrameLayout flNoLegendData, @NonNull FrameLayout flNoRigData,
      @NonNull ImageView ivrigGround, @NonNull LinearLayoutCompat layoutLitho,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout lllithorigDetails,
      @NonNull RecyclerView mainRecView, @NonNull LinearLayout root1,
      @NonNull RecyclerView rvRigLegends, @NonNull RecyclerView rvRigLitho,
      @NonNull TextView tvBorwellId, @NonNull TextView tvLegend, @NonNull TextView tvrigGraphTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flNoLegendData = flNoLegendData;
    this.flNoRigData = flNoRigData;
    this.ivrigGround = ivrigGround;
    this.layoutLitho = layoutLitho;
    this.llProfile = llProfile;
    this.lllithorigDetails = lllithorigDetails;
    this.mainRecView = mainRecView;
    this.root1 = root1;
    this.rvRigLegends = rvRigLegends;
    this.rvRigLitho = rvRigLitho;
    this.tvBorwellId = tvBorwellId;
    this.tvLegend = tvLegend;
    this.tvrigGraphTitle = tvrigGraphTitle;
  }

  /**
   * Returns the view passed to bind, the same instance held in layoutLitho.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching. Root layout params from the XML are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityViewCasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // bind needs that root to search its children and cast it. Attaching is then done by hand when
    // requested.
    View root = inflater.inflate(R.layout.activity_view_casing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches only below rootView. id tracks the current lookup so a
   * break reports exactly the view that was missing.
   */
  @NonNull
  public static ActivityViewCasingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.flNoLegendData;
      FrameLayout flNoLegendData = ViewBindings.findChildViewById(rootView, id);
      if (flNoLegendData == null) {
        break missingId;
      }

      id = R.id.flNoRigData;
      FrameLayout flNoRigData = ViewBindings.findChildViewById(rootView, id);
      if (flNoRigData == null) {
        break missingId;
      }

      id = R.id.ivrigGround;
      ImageView ivrigGround = ViewBindings.findChildViewById(rootView, id);
      if (ivrigGround == null) {
        break missingId;
      }

      // The root cannot be found as a child of itself, so it is cast instead of looked up. This
      // cast runs after the first four lookups. A root of another type throws ClassCastException
      // here, before the remaining children are checked.
      LinearLayoutCompat layoutLitho = (LinearLayoutCompat) rootView;

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.lllithorigDetails;
      LinearLayout lllithorigDetails = ViewBindings.findChildViewById(rootView, id);
      if (lllithorigDetails == null) {
        break missingId;
      }

      id = R.id.mainRecView;
      RecyclerView mainRecView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecView == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.rvRigLegends;
      RecyclerView rvRigLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvRigLegends == null) {
        break missingId;
      }

      id = R.id.rvRigLitho;
      RecyclerView rvRigLitho = ViewBindings.findChildViewById(rootView, id);
      if (rvRigLitho == null) {
        break missingId;
      }

      id = R.id.tvBorwellId;
      TextView tvBorwellId = ViewBindings.findChildViewById(rootView, id);
      if (tvBorwellId == null) {
        break missingId;
      }

      id = R.id.tvLegend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tvrigGraphTitle;
      TextView tvrigGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvrigGraphTitle == null) {
        break missingId;
      }

      return new ActivityViewCasingBinding((LinearLayoutCompat) rootView, btnBack, flNoLegendData,
          flNoRigData, ivrigGround, layoutLitho, llProfile, lllithorigDetails, mainRecView, root1,
          rvRigLegends, rvRigLitho, tvBorwellId, tvLegend, tvrigGraphTitle);
    }
    // Only reached after a break. getResourceName turns the int id into its qualified
    // "package:id/name" form for the message, so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
