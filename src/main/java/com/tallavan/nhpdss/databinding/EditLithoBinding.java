/*
 * Gives typed access to the views of the _edit_litho layout: depth, yield and remarks inputs, two
 * chip groups, photo and video frames, three lists, many read-only text fields and a nested header
 * binding. Instances come only from bind, which both inflate overloads call after inflating the
 * layout. bind resolves every required child by ID and either hands all of them to the private
 * constructor or throws, naming the first ID it could not find. Callers then read the public final
 * fields and getRoot, which all point into the one hierarchy passed to bind.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.tallavan.nhpdss.R;

/**
 * Holds one reference per required view, fixed at construction. The fields are final, so a newly
 * inflated hierarchy needs a new binding instance rather than reuse of an old one.
 */
public final class EditLithoBinding implements ViewBinding {
  /**
   * Top of the hierarchy, kept private and exposed through getRoot; its ConstraintLayout type is
   * guaranteed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ChipGroup chipCasing;

  @NonNull
  public final ChipGroup chipLithoFor;

  @NonNull
  public final EditText etDepthFrom;

  @NonNull
  public final EditText etDepthTo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etYield;

  @NonNull
  public final FloatingActionButton fabPlus;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Unlike the other fields this holds a nested binding, not a view: bind finds the included
   * layout's root by R.id.include and wraps it with HeaderLayoutBinding.bind, so header views are
   * reached through this object's own fields.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final ImageView ivGround;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llStaticValues;

  @NonNull
  public final RecyclerView mainRecView;

  /**
   * A LinearLayout found by ID inside the hierarchy; it is distinct from rootView, the top
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvLitho;

  @NonNull
  public final TextInputLayout tivYield;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBorewellLocationType;

  @NonNull
  public final TextView tvBorwellId;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvDiameterType;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvGP;

  @NonNull
  public final TextView tvGraphTitle;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvLocationOfWell;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvMAqufier;

  @NonNull
  public final TextView tvMaximum;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerType;

  @NonNull
  public final TextView tvPAqufier;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvUserLatitude;

  @NonNull
  public final TextView tvUserLongitude;

  @NonNull
  public final TextView tvVillage;

  @NonNull
  public final TextView tvWellType;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that every
   * argument is non-null; the constructor only stores them.
   */
  private EditLithoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull ChipGroup chipCasing, @NonNull ChipGroup chipLithoFor, @NonNull EditText etDepthFrom,
      @NonNull EditText etDepthTo, @NonNull EditText etRemarks, @NonNull EditText etYield,
      @NonNull FloatingActionButton fabPlus, @NonNull FrameLayout flNoData,
      @NonNull FrameLayout flPhoto, @NonNull FrameLayout flVideo,
      @NonNull HeaderLayoutBinding include, @NonNull ImageView ivGround,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivVideo,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llForm, @NonNull LinearLayout llMedia,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llStaticValues,
      @NonNull RecyclerView mainRecView, @NonNull LinearLayout root1,
      @NonNull RecyclerView rvLegends, @NonNull RecyclerView rvLitho,
      @NonNull TextInputLayout tivYield, @NonNull TextView tvAge,
      @NonNull TextView tvBorewellLocationType, @NonNull TextView tvBorwellId,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvDepth, @NonNull TextView tvDiameterType,
      @NonNull TextView tvDistrict, @NonNull TextView tvGP, @NonNull TextView tvGraphTitle,
      @NonNull TextView tvLegend, @NonNull TextView tvLocationOfWell,
      @NonNull TextView tvLocationType, @NonNull TextView tvMAqufier,
      @NonNull TextView tvMaximum, @NonNull TextView tvMinimum, @NonNull TextView tvOwner,
      @NonNull TextView tvOwnerType, @NonNull TextView tvPAqufier, @NonNull TextView tvRecommended,
      @NonNull TextView tvTaluka, @NonNull TextView tvUserLatitude,
      @NonNull TextView tvUserLongitude, @NonNull TextView tvVillage,
      @NonNull TextView tvWellType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipCasing = chipCasing;
    this.chipLithoFor = chipLithoFor;
    this.etDepthFrom = etDepthFrom;
    this.etDepthTo = etDepthTo;
    this.etRemarks = etRemarks;
    this.etYield = etYield;
    this.fabPlus = fabPlus;
    this.flNoData = flNoData;
    this.flPhoto = flPhoto;
    this.flVideo = flVideo;
    this.include = include;
    this.ivGround = ivGround;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.llDetails = llDetails;
    this.llForm = llForm;
    this.llMedia = llMedia;
    this.llProfile = llProfile;
    this.llStaticValues = llStaticValues;
    this.mainRecView = mainRecView;
    this.root1 = root1;
    this.rvLegends = rvLegends;
    this.rvLitho = rvLitho;
    this.tivYield = tivYield;
    this.tvAge = tvAge;
    this.tvBorewellLocationType = tvBorewellLocationType;
    this.tvBorwellId = tvBorwellId;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDepth = tvDepth;
    this.tvDiameterType = tvDiameterType;
    this.tvDistrict = tvDistrict;
    this.tvGP = tvGP;
    this.tvGraphTitle = tvGraphTitle;
    this.tvLegend = tvLegend;
    this.tvLocationOfWell = tvLocationOfWell;
    this.tvLocationType = tvLocationType;
    this.tvMAqufier = tvMAqufier;
    this.tvMaximum = tvMaximum;
    this.tvMinimum = tvMinimum;
    this.tvOwner = tvOwner;
    this.tvOwnerType = tvOwnerType;
    this.tvPAqufier = tvPAqufier;
    this.tvRecommended = tvRecommended;
    this.tvTaluka = tvTaluka;
    this.tvUserLatitude = tvUserLatitude;
    this.tvUserLongitude = tvUserLongitude;
    this.tvVillage = tvVillage;
    this.tvWellType = tvWellType;
  }

  /**
   * Satisfies ViewBinding by returning the exact view given to bind, typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the view is left unattached.
   */
  @NonNull
  public static EditLithoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLithoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._edit_litho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required ID is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, storing the ID being tried in id before each
   * lookup. The first null result breaks out of the labeled block with id still holding that ID,
   * so only the first missing view is reported even if several are absent. Example: if every
   * lookup through tvGP succeeds but tvGraphTitle is absent, the break leaves id equal to
   * R.id.tvGraphTitle and the exception message ends with that resource's name.
   */
  @NonNull
  public static EditLithoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path below.
    int id;
    missingId: {
      // Every lookup repeats the same three steps: set id, search under rootView, break on null.
      // When adding a view, keep the id assignment first, or a failure would be reported under the
      // previous ID.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chipCasing;
      ChipGroup chipCasing = ViewBindings.findChildViewById(rootView, id);
      if (chipCasing == null) {
        break missingId;
      }

      id = R.id.chipLithoFor;
      ChipGroup chipLithoFor = ViewBindings.findChildViewById(rootView, id);
      if (chipLithoFor == null) {
        break missingId;
      }

      id = R.id.etDepthFrom;
      EditText etDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (etDepthFrom == null) {
        break missingId;
      }

      id = R.id.etDepthTo;
      EditText etDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (etDepthTo == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etYield;
      EditText etYield = ViewBindings.findChildViewById(rootView, id);
      if (etYield == null) {
        break missingId;
      }

      id = R.id.fabPlus;
      FloatingActionButton fabPlus = ViewBindings.findChildViewById(rootView, id);
      if (fabPlus == null) {
        break missingId;
      }

      id = R.id.flNoData;
      FrameLayout flNoData = ViewBindings.findChildViewById(rootView, id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.flPhoto;
      FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      // Only the included layout's root is needed here, so it is fetched as a plain View; its own
      // children are resolved inside HeaderLayoutBinding.bind.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created before the remaining checks, so if a later lookup fails this nested binding is
      // simply discarded when the exception is thrown.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.ivGround;
      ImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llMedia;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llStaticValues;
      LinearLayout llStaticValues = ViewBindings.findChildViewById(rootView, id);
      if (llStaticValues == null) {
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

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rvLitho;
      RecyclerView rvLitho = ViewBindings.findChildViewById(rootView, id);
      if (rvLitho == null) {
        break missingId;
      }

      id = R.id.tivYield;
      TextInputLayout tivYield = ViewBindings.findChildViewById(rootView, id);
      if (tivYield == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBorewellLocationType;
      TextView tvBorewellLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvBorewellLocationType == null) {
        break missingId;
      }

      id = R.id.tvBorwellId;
      TextView tvBorwellId = ViewBindings.findChildViewById(rootView, id);
      if (tvBorwellId == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvDepth;
      TextView tvDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth == null) {
        break missingId;
      }

      id = R.id.tvDiameterType;
      TextView tvDiameterType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiameterType == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvGP;
      TextView tvGP = ViewBindings.findChildViewById(rootView, id);
      if (tvGP == null) {
        break missingId;
      }

      id = R.id.tvGraphTitle;
      TextView tvGraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphTitle == null) {
        break missingId;
      }

      id = R.id.tvLegend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tvLocationOfWell;
      TextView tvLocationOfWell = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOfWell == null) {
        break missingId;
      }

      id = R.id.tvLocationType;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tvMAqufier;
      TextView tvMAqufier = ViewBindings.findChildViewById(rootView, id);
      if (tvMAqufier == null) {
        break missingId;
      }

      id = R.id.tvMaximum;
      TextView tvMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximum == null) {
        break missingId;
      }

      id = R.id.tvMinimum;
      TextView tvMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerType;
      TextView tvOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerType == null) {
        break missingId;
      }

      id = R.id.tvPAqufier;
      TextView tvPAqufier = ViewBindings.findChildViewById(rootView, id);
      if (tvPAqufier == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvUserLatitude;
      TextView tvUserLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLatitude == null) {
        break missingId;
      }

      id = R.id.tvUserLongitude;
      TextView tvUserLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLongitude == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      id = R.id.tvWellType;
      TextView tvWellType = ViewBindings.findChildViewById(rootView, id);
      if (tvWellType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Many arguments share a type, such as the
      // TextViews, so swapping two would still compile but wire the wrong views; keep this list in
      // constructor order. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new EditLithoBinding((ConstraintLayout) rootView, btnSubmit, chipCasing, chipLithoFor,
          etDepthFrom, etDepthTo, etRemarks, etYield, fabPlus, flNoData, flPhoto, flVideo,
          binding_include, ivGround, ivPhoto, ivVideo, llDetails, llForm, llMedia, llProfile,
          llStaticValues, mainRecView, root1, rvLegends, rvLitho, tivYield, tvAge,
          tvBorewellLocationType, tvBorwellId, tvCreatedAt, tvDepth, tvDiameterType, tvDistrict,
          tvGP, tvGraphTitle, tvLegend, tvLocationOfWell, tvLocationType, tvMAqufier, tvMaximum,
          tvMinimum, tvOwner, tvOwnerType, tvPAqufier, tvRecommended, tvTaluka, tvUserLatitude,
          tvUserLongitude, tvVillage, tvWellType);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout and the views this binding requires, not a null
    // argument; it is thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
