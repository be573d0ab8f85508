/*
 * Binds the views of the activity_viewstruck layout to typed fields, so callers reach them without
 * repeated findViewById calls. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves every child by id in a fixed order and casts the root to LinearLayoutCompat. Only after
 * that does it call the private constructor, so every field of a returned instance is non-null.
 * Once built, the instance holds final references and does no further lookups.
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

public final class ActivityViewstruckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind stores this same object in
   * layoutLitho as well.
   */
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
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat layoutLitho;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout lllithorigDetails;

  @NonNull
  public final RecyclerView mainRecViewstruck;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final RecyclerView rvLegendWaterStruck;

  @NonNull
  public final RecyclerView rvWaterStruck;

  @NonNull
  public final TextView tvBorwellId;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvrigGraphTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private ActivityViewstruckBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnBack,
      @NonNull FrameLayout flNoLegendData, @NonNull FrameLayout flNoRigData,
      @NonNull ImageView ivrigGround, @NonNull LinearLayoutCompat layoutLitho,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout lllithorigDetails,
      @NonNull RecyclerView mainRecViewstruck, @NonNull LinearLayout root1,
      @NonNull RecyclerView rvLegendWaterStruck, @NonNull RecyclerView rvWaterStruck,
      @NonNull TextView tvBorwellId, @NonNull TextView tvLegend, @NonNull TextView tvrigGraphTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flNoLegendData = flNoLegendData;
    this.flNoRigData = flNoRigData;
    this.ivrigGround = ivrigGround;
    this.layoutLitho = layoutLitho;
    this.llProfile = llProfile;
    this.lllithorigDetails = lllithorigDetails;
    this.mainRecViewstruck = mainRecViewstruck;
    this.root1 = root1;
    this.rvLegendWaterStruck = rvLegendWaterStruck;
    this.rvWaterStruck = rvWaterStruck;
    this.tvBorwellId = tvBorwellId;
    this.tvLegend = tvLegend;
    this.tvrigGraphTitle = tvrigGraphTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewstruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewstruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it would return the parent
    // rather than the inflated root. Passing parent still lets it build layout params suited to
    // that parent. Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_viewstruck, parent, false);
    // attachToParent true needs a non-null parent, or addView here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewstruckBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found. For
      // example, if btn_back is found but flNoLegendData is not, id still holds
      // R.id.flNoLegendData when control reaches the throw.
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

      // The root itself serves as layoutLitho. If rootView is not a LinearLayoutCompat, this cast
      // throws a ClassCastException before the remaining lookups run.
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

      id = R.id.mainRecViewstruck;
      RecyclerView mainRecViewstruck = ViewBindings.findChildViewById(rootView, id);
      if (mainRecViewstruck == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.rvLegendWaterStruck;
      RecyclerView rvLegendWaterStruck = ViewBindings.findChildViewById(rootView, id);
      if (rvLegendWaterStruck == null) {
        break missingId;
      }

      id = R.id.rvWaterStruck;
      RecyclerView rvWaterStruck = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterStruck == null) {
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

      // Reached only when all thirteen lookups returned a view.
      return new ActivityViewstruckBinding((LinearLayoutCompat) rootView, btnBack, flNoLegendData,
          flNoRigData, ivrigGround, layoutLitho, llProfile, lllithorigDetails, mainRecViewstruck,
          root1, rvLegendWaterStruck, rvWaterStruck, tvBorwellId, tvLegend, tvrigGraphTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. The
    // failure is raised as an exception, so a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
