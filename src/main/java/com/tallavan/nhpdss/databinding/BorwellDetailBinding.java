/*
 * Turns an inflated detail-screen view tree into one object that holds typed references to its
 * header, its LinearLayout rows and its TextViews, so callers avoid repeated findViewById calls
 * and casts. inflate builds the tree from R.layout._borwell_detail and hands it to bind, and bind
 * can also be called directly on a tree that was inflated elsewhere. bind looks up every required
 * id in a fixed order and stops at the first one that is missing. It then either returns a fully
 * populated binding or throws a NullPointerException that names that id. The instance keeps no
 * other state: each field is final and set once by the private constructor.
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

/** View binding class for _borwell_detail.xml. */
public final class BorwellDetailBinding implements ViewBinding {
  /**
   * Top of the layout as the caller sees it, returned by getRoot. bind fills it by casting the
   * view it receives, so that view must itself be a ConstraintLayout; only its children are
   * searched for the ids below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included header section. It is built by HeaderLayoutBinding.bind over the view
   * found under R.id.include, so its own required children are checked when this binding is
   * created, before any of the rows below.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  /**
   * The ll fields are LinearLayout containers found by id. A caller can act on a whole group
   * through one of these, for example to show or hide it, without touching the TextViews inside it
   * one by one.
   */
  @NonNull
  public final LinearLayout llAbstractionDevice;

  @NonNull
  public final LinearLayout llCultivable;

  @NonNull
  public final LinearLayout llDistanceNearWell;

  @NonNull
  public final LinearLayout llDomesticPurpose;

  @NonNull
  public final LinearLayout llDrinkingCattle;

  @NonNull
  public final LinearLayout llDrinkingPerson;

  @NonNull
  public final LinearLayout llExtendLand;

  @NonNull
  public final LinearLayout llHorsePower;

  @NonNull
  public final LinearLayout llIsIrrigationUsed;

  @NonNull
  public final LinearLayout llKharif;

  @NonNull
  public final LinearLayout llPerennial;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llPumptype;

  @NonNull
  public final LinearLayout llRabi;

  @NonNull
  public final LinearLayout llSeason;

  @NonNull
  public final LinearLayout llSummer;

  @NonNull
  public final LinearLayout llSummerHours;

  @NonNull
  public final LinearLayout llTotalExtendLand;

  @NonNull
  public final LinearLayout llWinterHours;

  /**
   * A LinearLayout found under its own id. It is separate from rootView, which is the
   * ConstraintLayout at the top of the tree.
   */
  @NonNull
  public final LinearLayout root1;

  /**
   * The tv fields are the TextViews that show individual values. Like every other field, each is
   * non-null once bind returns, so callers can set text on them without checking for null.
   */
  @NonNull
  public final TextView tvAadharNo;

  @NonNull
  public final TextView tvAbstractionDevice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCultivableLand;

  @NonNull
  public final TextView tvCurbing;

  @NonNull
  public final TextView tvCurbingType;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvDiameterType;

  @NonNull
  public final TextView tvDistanceNearWell;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvExtendLandIrrigated;

  @NonNull
  public final TextView tvGP;

  @NonNull
  public final TextView tvHoh;

  @NonNull
  public final TextView tvIsIrrigated;

  @NonNull
  public final TextView tvIsReqDomesticPurpose;

  @NonNull
  public final TextView tvKharifCrop;

  @NonNull
  public final TextView tvLocationOfWell;

  @NonNull
  public final TextView tvMeasuringPoint;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerType;

  @NonNull
  public final TextView tvParpatHeight;

  @NonNull
  public final TextView tvPerennialCrop;

  @NonNull
  public final TextView tvPincode;

  @NonNull
  public final TextView tvPulleyHeight;

  @NonNull
  public final TextView tvPumpType;

  @NonNull
  public final TextView tvRabiCrop;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvSinkYear;

  @NonNull
  public final TextView tvSummerCrop;

  @NonNull
  public final TextView tvSummerHours;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvTotalCattleDrinking;

  @NonNull
  public final TextView tvTotalExtendLand;

  @NonNull
  public final TextView tvTotalPersonDrinking;

  @NonNull
  public final TextView tvVillage;

  @NonNull
  public final TextView tvWellDefunct;

  @NonNull
  public final TextView tvWellInUse;

  @NonNull
  public final TextView tvWellPurpose;

  @NonNull
  public final TextView tvWellType;

  @NonNull
  public final TextView tvWinterHours;

  /**
   * The lower-case h is part of the resource id and must match R.id.tvhorsePower exactly, or the
   * lookup in bind fails.
   */
  @NonNull
  public final TextView tvhorsePower;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded. The argument order must match the call in bind position by position: the
   * many parameters share the types LinearLayout and TextView, so swapping two of them still
   * compiles but wires the wrong view to a field.
   */
  private BorwellDetailBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderLayoutBinding include,
      @NonNull LinearLayout llAbstractionDevice, @NonNull LinearLayout llCultivable,
      @NonNull LinearLayout llDistanceNearWell, @NonNull LinearLayout llDomesticPurpose,
      @NonNull LinearLayout llDrinkingCattle, @NonNull LinearLayout llDrinkingPerson,
      @NonNull LinearLayout llExtendLand, @NonNull LinearLayout llHorsePower,
      @NonNull LinearLayout llIsIrrigationUsed, @NonNull LinearLayout llKharif,
      @NonNull LinearLayout llPerennial, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llPumptype, @NonNull LinearLayout llRabi, @NonNull LinearLayout llSeason,
      @NonNull LinearLayout llSummer, @NonNull LinearLayout llSummerHours,
      @NonNull LinearLayout llTotalExtendLand, @NonNull LinearLayout llWinterHours,
      @NonNull LinearLayout root1, @NonNull TextView tvAadharNo,
      @NonNull TextView tvAbstractionDevice, @NonNull TextView tvAddress,
      @NonNull TextView tvCultivableLand, @NonNull TextView tvCurbing, @NonNull TextView tvCurbingType,
      @NonNull TextView tvDepth, @NonNull TextView tvDiameterType,
      @NonNull TextView tvDistanceNearWell, @NonNull TextView tvDistrict,
      @NonNull TextView tvExtendLandIrrigated, @NonNull TextView tvGP, @NonNull TextView tvHoh,
      @NonNull TextView tvIsIrrigated, @NonNull TextView tvIsReqDomesticPurpose,
      @NonNull TextView tvKharifCrop, @NonNull TextView tvLocationOfWell,
      @NonNull TextView tvMeasuringPoint, @NonNull TextView tvOwner, @NonNull TextView tvOwnerType,
      @NonNull TextView tvParpatHeight, @NonNull TextView tvPerennialCrop,
      @NonNull TextView tvPincode, @NonNull TextView tvPulleyHeight, @NonNull TextView tvPumpType,
      @NonNull TextView tvRabiCrop, @NonNull TextView tvSeason, @NonNull TextView tvSinkYear,
      @NonNull TextView tvSummerCrop, @NonNull TextView tvSummerHours, @NonNull TextView tvTaluka,
      @NonNull TextView tvTotalCattleDrinking, @NonNull TextView tvTotalExtendLand,
      @NonNull TextView tvTotalPersonDrinking, @NonNull TextView tvVillage,
      @NonNull TextView tvWellDefunct, @NonNull TextView tvWellInUse, @NonNull TextView tvWellPurpose,
      @NonNull TextView tvWellType, @NonNull TextView tvWinterHours, @NonNull TextView tvhorsePower) {
    // Plain assignment with no checks; the non-null guarantee comes entirely from bind, which has
    // already rejected any missing view before it calls here.
    this.rootView = rootView;
    this.include = include;
    this.llAbstractionDevice = llAbstractionDevice;
    this.llCultivable = llCultivable;
    this.llDistanceNearWell = llDistanceNearWell;
    this.llDomesticPurpose = llDomesticPurpose;
    this.llDrinkingCattle = llDrinkingCattle;
    this.llDrinkingPerson = llDrinkingPerson;
    this.llExtendLand = llExtendLand;
    this.llHorsePower = llHorsePower;
    this.llIsIrrigationUsed = llIsIrrigationUsed;
    this.llKharif = llKharif;
    this.llPerennial = llPerennial;
    this.llProfile = llProfile;
    this.llPumptype = llPumptype;
    this.llRabi = llRabi;
    this.llSeason = llSeason;
    this.llSummer = llSummer;
    this.llSummerHours = llSummerHours;
    this.llTotalExtendLand = llTotalExtendLand;
    this.llWinterHours = llWinterHours;
    this.root1 = root1;
    this.tvAadharNo = tvAadharNo;
    this.tvAbstractionDevice = tvAbstractionDevice;
    this.tvAddress = tvAddress;
    this.tvCultivableLand = tvCultivableLand;
    this.tvCurbing = tvCurbing;
    this.tvCurbingType = tvCurbingType;
    this.tvDepth = tvDepth;
    this.tvDiameterType = tvDiameterType;
    this.tvDistanceNearWell = tvDistanceNearWell;
    this.tvDistrict = tvDistrict;
    this.tvExtendLandIrrigated = tvExtendLandIrrigated;
    this.tvGP = tvGP;
    this.tvHoh = tvHoh;
    this.tvIsIrrigated = tvIsIrrigated;
    this.tvIsReqDomesticPurpose = tvIsReqDomesticPurpose;
    this.tvKharifCrop = tvKharifCrop;
    this.tvLocationOfWell = tvLocationOfWell;
    this.tvMeasuringPoint = tvMeasuringPoint;
    this.tvOwner = tvOwner;
    this.tvOwnerType = tvOwnerType;
    this.tvParpatHeight = tvParpatHeight;
    this.tvPerennialCrop = tvPerennialCrop;
    this.tvPincode = tvPincode;
    this.tvPulleyHeight = tvPulleyHeight;
    this.tvPumpType = tvPumpType;
    this.tvRabiCrop = tvRabiCrop;
    this.tvSeason = tvSeason;
    this.tvSinkYear = tvSinkYear;
    this.tvSummerCrop = tvSummerCrop;
    this.tvSummerHours = tvSummerHours;
    this.tvTaluka = tvTaluka;
    this.tvTotalCattleDrinking = tvTotalCattleDrinking;
    this.tvTotalExtendLand = tvTotalExtendLand;
    this.tvTotalPersonDrinking = tvTotalPersonDrinking;
    this.tvVillage = tvVillage;
    this.tvWellDefunct = tvWellDefunct;
    this.tvWellInUse = tvWellInUse;
    this.tvWellPurpose = tvWellPurpose;
    this.tvWellType = tvWellType;
    this.tvWinterHours = tvWinterHours;
    this.tvhorsePower = tvhorsePower;
  }

  /**
   * Returns the ConstraintLayout rather than a plain View, which the ViewBinding interface allows
   * through a covariant return type. Callers can therefore use layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The tree is built without a container, so the caller must
   * attach getRoot() somewhere itself, for example by setting it as an activity's content view.
   */
  @NonNull
  public static BorwellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree and binds it in one step. If attachToParent is true, parent must not be
   * null, because it receives the addView call; with a null parent only false is usable.
   */
  @NonNull
  public static BorwellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to that container, but
    // false is passed so it does not attach the view here; attaching is done separately below.
    View root = inflater.inflate(R.layout._borwell_detail, parent, false);
    // With attachToParent true, the new tree is added as the last child of parent. This happens
    // before bind runs, so if bind then throws, the partly usable view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, so the layout file must contain every id that bind
    // requires, or this call throws.
    return bind(root);
  }

  /**
   * Accepts a view tree that was inflated by any means, but the view must be a ConstraintLayout
   * and must contain every required id. Otherwise the cast at the end fails, or the labelled block
   * exits and a NullPointerException is thrown.
   */
  @NonNull
  public static BorwellDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing view's id, which is reported below.
    int id;
    // A labelled block rather than a loop. break missingId skips the return statement and lands on
    // the error reporting after the block, with id still holding the value set just before the
    // lookup that failed.
    missingId: {
      // id is assigned before each lookup and never after it, so at any break it names exactly the
      // view that could not be found.
      id = R.id.include;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // the id is absent, which the null checks below turn into the single error path.
      View include = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other lookups, a missing include does not use break. Control simply falls past
      // the if, leaves the block, and reports R.id.include, which is the value id holds at that
      // point.
      if (include != null) {
        // The header is bound before any later lookup, so a header missing one of its own views
        // throws from HeaderLayoutBinding.bind. In that case the error comes from there, not from
        // the report at the end of this method.
        HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);
        // From here the lookups run in alphabetical order of the ids, and only the first missing
        // one is reported. For example, if both llKharif and tvDepth are absent, the exception
        // names llKharif, because its check comes earlier.
        id = R.id.llAbstractionDevice;
        LinearLayout llAbstractionDevice = ViewBindings.findChildViewById(rootView, id);
        // Every check below follows this same pattern, and the order matters only for which
        // missing id gets reported; a view that is present is never looked up twice.
        if (llAbstractionDevice == null) {
          break missingId;
        }

        id = R.id.llCultivable;
        LinearLayout llCultivable = ViewBindings.findChildViewById(rootView, id);
        if (llCultivable == null) {
          break missingId;
        }

        id = R.id.llDistanceNearWell;
        LinearLayout llDistanceNearWell = ViewBindings.findChildViewById(rootView, id);
        if (llDistanceNearWell == null) {
          break missingId;
        }

        id = R.id.llDomesticPurpose;
        LinearLayout llDomesticPurpose = ViewBindings.findChildViewById(rootView, id);
        if (llDomesticPurpose == null) {
          break missingId;
        }

        id = R.id.llDrinkingCattle;
        LinearLayout llDrinkingCattle = ViewBindings.findChildViewById(rootView, id);
        if (llDrinkingCattle == null) {
          break missingId;
        }

        id = R.id.llDrinkingPerson;
        LinearLayout llDrinkingPerson = ViewBindings.findChildViewById(rootView, id);
        if (llDrinkingPerson == null) {
          break missingId;
        }

        id = R.id.llExtendLand;
        LinearLayout llExtendLand = ViewBindings.findChildViewById(rootView, id);
        if (llExtendLand == null) {
          break missingId;
        }

        id = R.id.llHorsePower;
        LinearLayout llHorsePower = ViewBindings.findChildViewById(rootView, id);
        if (llHorsePower == null) {
          break missingId;
        }

        id = R.id.llIsIrrigationUsed;
        LinearLayout llIsIrrigationUsed = ViewBindings.findChildViewById(rootView, id);
        if (llIsIrrigationUsed == null) {
          break missingId;
        }

        id = R.id.llKharif;
        LinearLayout llKharif = ViewBindings.findChildViewById(rootView, id);
        if (llKharif == null) {
          break missingId;
        }

        id = R.id.llPerennial;
        LinearLayout llPerennial = ViewBindings.findChildViewById(rootView, id);
        if (llPerennial == null) {
          break missingId;
        }

        id = R.id.llProfile;
        LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
        if (llProfile == null) {
          break missingId;
        }

        id = R.id.llPumptype;
        LinearLayout llPumptype = ViewBindings.findChildViewById(rootView, id);
        if (llPumptype == null) {
          break missingId;
        }

        id = R.id.llRabi;
        LinearLayout llRabi = ViewBindings.findChildViewById(rootView, id);
        if (llRabi == null) {
          break missingId;
        }

        id = R.id.llSeason;
        LinearLayout llSeason = ViewBindings.findChildViewById(rootView, id);
        if (llSeason == null) {
          break missingId;
        }

        id = R.id.llSummer;
        LinearLayout llSummer = ViewBindings.findChildViewById(rootView, id);
        if (llSummer == null) {
          break missingId;
        }

        id = R.id.llSummerHours;
        LinearLayout llSummerHours = ViewBindings.findChildViewById(rootView, id);
        if (llSummerHours == null) {
          break missingId;
        }

        id = R.id.llTotalExtendLand;
        LinearLayout llTotalExtendLand = ViewBindings.findChildViewById(rootView, id);
        if (llTotalExtendLand == null) {
          break missingId;
        }

        id = R.id.llWinterHours;
        LinearLayout llWinterHours = ViewBindings.findChildViewById(rootView, id);
        if (llWinterHours == null) {
          break missingId;
        }

        // root1 is searched for among rootView's descendants like the others. If rootView itself
        // carried this id it would not be matched here, so the layout must place it on a child
        // view.
        id = R.id.root1;
        LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
        if (root1 == null) {
          break missingId;
        }

        // The TextView lookups follow the LinearLayout ones. If the layout has a view with the
        // right id but a different class, the typed local receives it and the mismatch surfaces as
        // a ClassCastException rather than as the missing-id report.
        id = R.id.tvAadharNo;
        TextView tvAadharNo = ViewBindings.findChildViewById(rootView, id);
        if (tvAadharNo == null) {
          break missingId;
        }

        id = R.id.tvAbstractionDevice;
        TextView tvAbstractionDevice = ViewBindings.findChildViewById(rootView, id);
        if (tvAbstractionDevice == null) {
          break missingId;
        }

        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
          break missingId;
        }

        id = R.id.tvCultivableLand;
        TextView tvCultivableLand = ViewBindings.findChildViewById(rootView, id);
        if (tvCultivableLand == null) {
          break missingId;
        }

        id = R.id.tvCurbing;
        TextView tvCurbing = ViewBindings.findChildViewById(rootView, id);
        if (tvCurbing == null) {
          break missingId;
        }

        id = R.id.tvCurbingType;
        TextView tvCurbingType = ViewBindings.findChildViewById(rootView, id);
        if (tvCurbingType == null) {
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

        id = R.id.tvDistanceNearWell;
        TextView tvDistanceNearWell = ViewBindings.findChildViewById(rootView, id);
        if (tvDistanceNearWell == null) {
          break missingId;
        }

        id = R.id.tvDistrict;
        TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
        if (tvDistrict == null) {
          break missingId;
        }

        id = R.id.tvExtendLandIrrigated;
        TextView tvExtendLandIrrigated = ViewBindings.findChildViewById(rootView, id);
        if (tvExtendLandIrrigated == null) {
          break missingId;
        }

        id = R.id.tvGP;
        TextView tvGP = ViewBindings.findChildViewById(rootView, id);
        if (tvGP == null) {
          break missingId;
        }

        id = R.id.tvHoh;
        TextView tvHoh = ViewBindings.findChildViewById(rootView, id);
        if (tvHoh == null) {
          break missingId;
        }

        id = R.id.tvIsIrrigated;
        TextView tvIsIrrigated = ViewBindings.findChildViewById(rootView, id);
        if (tvIsIrrigated == null) {
          break missingId;
        }

        id = R.id.tvIsReqDomesticPurpose;
        TextView tvIsReqDomesticPurpose = ViewBindings.findChildViewById(rootView, id);
        if (tvIsReqDomesticPurpose == null) {
          break missingId;
        }

        id = R.id.tvKharifCrop;
        TextView tvKharifCrop = ViewBindings.findChildViewById(rootView, id);
        if (tvKharifCrop == null) {
          break missingId;
        }

        id = R.id.tvLocationOfWell;
        TextView tvLocationOfWell = ViewBindings.findChildViewById(rootView, id);
        if (tvLocationOfWell == null) {
          break missingId;
        }

        id = R.id.tvMeasuringPoint;
        TextView tvMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
        if (tvMeasuringPoint == null) {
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

        id = R.id.tvParpatHeight;
        TextView tvParpatHeight = ViewBindings.findChildViewById(rootView, id);
        if (tvParpatHeight == null) {
          break missingId;
        }

        id = R.id.tvPerennialCrop;
        TextView tvPerennialCrop = ViewBindings.findChildViewById(rootView, id);
        if (tvPerennialCrop == null) {
          break missingId;
        }

        id = R.id.tvPincode;
        TextView tvPincode = ViewBindings.findChildViewById(rootView, id);
        if (tvPincode == null) {
          break missingId;
        }

        id = R.id.tvPulleyHeight;
        TextView tvPulleyHeight = ViewBindings.findChildViewById(rootView, id);
        if (tvPulleyHeight == null) {
          break missingId;
        }

        id = R.id.tvPumpType;
        TextView tvPumpType = ViewBindings.findChildViewById(rootView, id);
        if (tvPumpType == null) {
          break missingId;
        }

        id = R.id.tvRabiCrop;
        TextView tvRabiCrop = ViewBindings.findChildViewById(rootView, id);
        if (tvRabiCrop == null) {
          break missingId;
        }

        id = R.id.tvSeason;
        TextView tvSeason = ViewBindings.findChildViewById(rootView, id);
        if (tvSeason == null) {
          break missingId;
        }

        id = R.id.tvSinkYear;
        TextView tvSinkYear = ViewBindings.findChildViewById(rootView, id);
        if (tvSinkYear == null) {
          break missingId;
        }

        id = R.id.tvSummerCrop;
        TextView tvSummerCrop = ViewBindings.findChildViewById(rootView, id);
        if (tvSummerCrop == null) {
          break missingId;
        }

        id = R.id.tvSummerHours;
        TextView tvSummerHours = ViewBindings.findChildViewById(rootView, id);
        if (tvSummerHours == null) {
          break missingId;
        }

        id = R.id.tvTaluka;
        TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
        if (tvTaluka == null) {
          break missingId;
        }

        id = R.id.tvTotalCattleDrinking;
        TextView tvTotalCattleDrinking = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalCattleDrinking == null) {
          break missingId;
        }

        id = R.id.tvTotalExtendLand;
        TextView tvTotalExtendLand = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalExtendLand == null) {
          break missingId;
        }

        id = R.id.tvTotalPersonDrinking;
        TextView tvTotalPersonDrinking = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalPersonDrinking == null) {
          break missingId;
        }

        id = R.id.tvVillage;
        TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
        if (tvVillage == null) {
          break missingId;
        }

        id = R.id.tvWellDefunct;
        TextView tvWellDefunct = ViewBindings.findChildViewById(rootView, id);
        if (tvWellDefunct == null) {
          break missingId;
        }

        id = R.id.tvWellInUse;
        TextView tvWellInUse = ViewBindings.findChildViewById(rootView, id);
        if (tvWellInUse == null) {
          break missingId;
        }

        id = R.id.tvWellPurpose;
        TextView tvWellPurpose = ViewBindings.findChildViewById(rootView, id);
        if (tvWellPurpose == null) {
          break missingId;
        }

        id = R.id.tvWellType;
        TextView tvWellType = ViewBindings.findChildViewById(rootView, id);
        if (tvWellType == null) {
          break missingId;
        }

        id = R.id.tvWinterHours;
        TextView tvWinterHours = ViewBindings.findChildViewById(rootView, id);
        if (tvWinterHours == null) {
          break missingId;
        }

        // This is the last lookup. Reaching the return below proves that every required view was
        // found.
        id = R.id.tvhorsePower;
        TextView tvhorsePower = ViewBindings.findChildViewById(rootView, id);
        if (tvhorsePower == null) {
          break missingId;
        }

        // The cast of rootView is the final check. A layout whose top element is not a
        // ConstraintLayout passes every id lookup but fails here with a ClassCastException.
        return new BorwellDetailBinding((ConstraintLayout) rootView, binding_include, llAbstractionDevice,
            llCultivable, llDistanceNearWell, llDomesticPurpose, llDrinkingCattle, llDrinkingPerson,
            llExtendLand, llHorsePower, llIsIrrigationUsed, llKharif, llPerennial, llProfile,
            llPumptype, llRabi, llSeason, llSummer, llSummerHours, llTotalExtendLand,
            llWinterHours, root1, tvAadharNo, tvAbstractionDevice, tvAddress, tvCultivableLand,
            tvCurbing, tvCurbingType, tvDepth, tvDiameterType, tvDistanceNearWell, tvDistrict,
            tvExtendLandIrrigated, tvGP, tvHoh, tvIsIrrigated, tvIsReqDomesticPurpose,
            tvKharifCrop, tvLocationOfWell, tvMeasuringPoint, tvOwner, tvOwnerType,
            tvParpatHeight, tvPerennialCrop, tvPincode, tvPulleyHeight, tvPumpType, tvRabiCrop,
            tvSeason, tvSinkYear, tvSummerCrop, tvSummerHours, tvTaluka, tvTotalCattleDrinking,
            tvTotalExtendLand, tvTotalPersonDrinking, tvVillage, tvWellDefunct, tvWellInUse,
            tvWellPurpose, tvWellType, tvWinterHours, tvhorsePower);
      }
    }
    // This line is reached only through a break, or when the include view is missing.
    // getResourceName turns the integer id into a readable name of the form package:id/entry, so a
    // missing tvDepth is reported under its resource name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller never receives a
    // binding with absent views. Code that calls bind on a tree whose layout may vary must catch
    // this itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
