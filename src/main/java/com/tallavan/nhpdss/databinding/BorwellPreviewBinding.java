/*
 * Wraps the _borwell_preview layout in typed, non-null references to its id-bearing views, so
 * callers can reach them without doing their own lookups. Control enters through inflate, which
 * inflates the layout and may attach it, or directly through bind on a view that is already
 * inflated. Either way, bind resolves each id in a fixed order and only then calls the private
 * constructor. If any id is absent, bind stops at the first one and throws a NullPointerException
 * naming it, so a half-filled binding is never returned. The nested header is exposed as its own
 * HeaderLayoutBinding rather than as a raw view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Instances are fixed holders: every field is final and is set exactly once in the constructor, so
 * a binding keeps pointing at the same views for its whole life.
 */
public final class BorwellPreviewBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout. It is private and is reached only through
   * getRoot, and it is the view a caller passes on as content or attaches to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not Button. findChildViewById is generic and its result is cast on
   * assignment in bind, so a layout view of some other class fails there with ClassCastException
   * rather than coming back null.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnUpdate;

  /**
   * Holds the binding built from the child with id include, so the header's views are reached
   * through that binding's own fields, as include.someField.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  /**
   * The ll fields are LinearLayout containers with matching ids. Acting on one acts on its whole
   * group; for example, setting it to GONE hides every child inside it.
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
   * A LinearLayout with id root1, separate from rootView. getRoot returns the ConstraintLayout,
   * not this view.
   */
  @NonNull
  public final LinearLayout root1;

  /**
   * TextView fields start here. Each name equals its R.id entry, so renaming an id in the layout
   * renames the field and breaks any caller still using the old name.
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
   * Names copy ids exactly, including case. This field pairs with R.id.tvhorsePower, while the
   * container beside it uses llHorsePower; the two spellings must not be mixed when editing either
   * side.
   */
  @NonNull
  public final TextView tvhorsePower;

  private BorwellPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnUpdate,
      @NonNull HeaderLayoutBinding include, @NonNull LinearLayout llAbstractionDevice,
      @NonNull LinearLayout llCultivable, @NonNull LinearLayout llDistanceNearWell,
      @NonNull LinearLayout llDomesticPurpose, @NonNull LinearLayout llDrinkingCattle,
      @NonNull LinearLayout llDrinkingPerson, @NonNull LinearLayout llExtendLand,
      @NonNull LinearLayout llHorsePower, @NonNull LinearLayout llIsIrrigationUsed,
      @NonNull LinearLayout llKharif, @NonNull LinearLayout llPerennial,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llPumptype,
      @NonNull LinearLayout llRabi, @NonNull LinearLayout llSeason, @NonNull LinearLayout llSummer,
      @NonNull LinearLayout llSummerHours, @NonNull LinearLayout llTotalExtendLand,
      @NonNull LinearLayout llWinterHours, @NonNull LinearLayout root1,
      @NonNull TextView tvAadharNo, @NonNull TextView tvAbstractionDevice,
      @NonNull TextView tvAddress, @NonNull TextView tvCultivableLand, @NonNull TextView tvCurbing,
      @NonNull TextView tvCurbingType, @NonNull TextView tvDepth, @NonNull TextView tvDiameterType,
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
      @NonNull TextView tvWellDefunct, @NonNull TextView tvWellInUse,
      @NonNull TextView tvWellPurpose, @NonNull TextView tvWellType,
      @NonNull TextView tvWinterHours, @NonNull TextView tvhorsePower) {
    // Each parameter is copied straight into the same-named field. Many neighbouring parameters
    // share a type, so swapping two of them in the call inside bind would still compile and
    // silently cross the fields.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUpdate = btnUpdate;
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
   * Satisfies ViewBinding. It returns the same ConstraintLayout that bind was given, which is the
   * view to hand to setContentView or to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. The view comes back
   * detached, with no parent to build its layout parameters from, which suits a caller that places
   * it itself.
   */
  @NonNull
  public static BorwellPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When attachToParent is false, parent may be null or may be given only to supply layout
   * parameters.
   */
  @NonNull
  public static BorwellPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false. With true, LayoutInflater returns the parent
    // instead of the layout's root, and bind would then search and cast the wrong view. Passing
    // parent with false still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout._borwell_preview, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if an id is missing the exception is thrown
      // while the view is already inside parent.
      parent.addView(root);
    }
    // Inflation and lookup are split so that callers holding an already inflated view can skip
    // straight to bind.
    return bind(root);
  }

  /**
   * Does no inflation; it searches the subtree of rootView for each expected id. rootView must be
   * the layout's ConstraintLayout root, because it is cast to that type once every lookup has
   * passed.
   */
  @NonNull
  public static BorwellPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw. Since id
    // is set before each lookup, it always holds the id that came back null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both btnUpdate and tvDepth
      // were missing, only btnUpdate would be reported, and tvDepth would surface on the next run
      // after that fix.
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The include child is fetched as a plain View, because what is kept is not the view itself
      // but a binding over it.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // HeaderLayoutBinding.bind does its lookups inside the header's subtree, and this happens
      // before any of the remaining ids below are checked.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      // LinearLayout lookups begin here. Each result takes the type of the variable it is assigned
      // to, so a view of another class in the layout fails with ClassCastException rather than a
      // missing-view error.
      id = R.id.llAbstractionDevice;
      LinearLayout llAbstractionDevice = ViewBindings.findChildViewById(rootView, id);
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

      // Found below rootView like every other entry. The name root1 plays no part in the lookup
      // and does not make this view the binding's root.
      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      // TextView lookups begin here. Because the variable type is TextView, any subclass is
      // accepted, such as the AppCompatTextView that AppCompat inflation produces for TextView
      // tags.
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

      // Last lookup in the chain. Getting past this check means every expected id was found, and
      // only the cast of the root remains.
      id = R.id.tvhorsePower;
      TextView tvhorsePower = ViewBindings.findChildViewById(rootView, id);
      if (tvhorsePower == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast of rootView comes
      // last, so a root of a different class yields ClassCastException only after all child ids
      // have been confirmed.
      return new BorwellPreviewBinding((ConstraintLayout) rootView, btnConfirm, btnUpdate,
          binding_include, llAbstractionDevice, llCultivable, llDistanceNearWell, llDomesticPurpose,
          llDrinkingCattle, llDrinkingPerson, llExtendLand, llHorsePower, llIsIrrigationUsed,
          llKharif, llPerennial, llProfile, llPumptype, llRabi, llSeason, llSummer, llSummerHours,
          llTotalExtendLand, llWinterHours, root1, tvAadharNo, tvAbstractionDevice, tvAddress,
          tvCultivableLand, tvCurbing, tvCurbingType, tvDepth, tvDiameterType, tvDistanceNearWell,
          tvDistrict, tvExtendLandIrrigated, tvGP, tvHoh, tvIsIrrigated, tvIsReqDomesticPurpose,
          tvKharifCrop, tvLocationOfWell, tvMeasuringPoint, tvOwner, tvOwnerType, tvParpatHeight,
          tvPerennialCrop, tvPincode, tvPulleyHeight, tvPumpType, tvRabiCrop, tvSeason, tvSinkYear,
          tvSummerCrop, tvSummerHours, tvTaluka, tvTotalCattleDrinking, tvTotalExtendLand,
          tvTotalPersonDrinking, tvVillage, tvWellDefunct, tvWellInUse, tvWellPurpose, tvWellType,
          tvWinterHours, tvhorsePower);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry string, for example com.tallavan.nhpdss:id/tvDepth, which is easier to
    // trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind and both inflate methods true to their
    // @NonNull return, so callers never need a null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
