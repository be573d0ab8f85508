/*
 * Holds typed references to the views of one inflated layout that carry the ids it lists, so
 * callers work with chips, chip groups, text fields, image views and section containers through
 * final fields instead of searching the tree themselves. The two inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind resolves each id beneath that root
 * in a fixed sequence, and only when every lookup succeeds does it call the private constructor,
 * which stores the results. Two included sub-layouts are wrapped in their own binding objects
 * rather than kept as plain views. A lookup that comes back empty ends binding at that point with
 * an exception naming the missing id, so none of the looked-up views in a returned instance is
 * null.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.tallavan.nhpdss.R;

/**
 * Implements ViewBinding so generic code can ask for the root view without knowing this class;
 * instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class AddBwRrBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the view it receives to that class; a
   * layout whose top element is any other class fails that cast with ClassCastException before a
   * binding exists, and outside code reaches this view only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a BottomLayoutBinding built from the view found under the bottom_layout id, not that
   * view itself, so the included layout's children are reached through this object's own fields.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  /**
   * Like every public field here it is final and set once by the constructor, so pointing a field
   * at a different view takes a new call to bind; the button itself stays mutable through its own
   * setters.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Fields are ordered by name in character order, not by nesting in the layout, so ChipGroup
   * fields and single Chip fields are interleaved and a Chip's position in this list says nothing
   * about which group holds it.
   */
  @NonNull
  public final ChipGroup chipAbstractDevice;

  /**
   * Single Chip fields give direct access to one option each, so a caller can read or change its
   * checked state without going through its group; which group contains it is decided by the
   * layout, not by this class.
   */
  @NonNull
  public final Chip chipBrick;

  @NonNull
  public final Chip chipCement;

  @NonNull
  public final Chip chipConcrete;

  @NonNull
  public final ChipGroup chipCurbingType;

  @NonNull
  public final Chip chipEngineOil;

  @NonNull
  public final Chip chipGrLevel;

  @NonNull
  public final Chip chipGroundNut;

  @NonNull
  public final ChipGroup chipIrrigated;

  @NonNull
  public final ChipGroup chipIsRequiredDomesticPurpose;

  @NonNull
  public final Chip chipKharif;

  @NonNull
  public final Chip chipKharifCotton;

  @NonNull
  public final ChipGroup chipKharifCrops;

  @NonNull
  public final Chip chipKharifOther;

  @NonNull
  public final Chip chipKharifPaddy;

  @NonNull
  public final Chip chipMasonary;

  @NonNull
  public final Chip chipMaze;

  @NonNull
  public final ChipGroup chipMeasuringPoint;

  @NonNull
  public final Chip chipMonoblock;

  @NonNull
  public final Chip chipMs;

  @NonNull
  public final Chip chipNone;

  @NonNull
  public final ChipGroup chipOwnerType;

  @NonNull
  public final Chip chipParWall;

  @NonNull
  public final Chip chipPerennial;

  @NonNull
  public final ChipGroup chipPerennialCrops;

  @NonNull
  public final Chip chipPerreOther;

  @NonNull
  public final Chip chipPerreSugarcane;

  /**
   * Spelled with a lowercase b, unlike the other chipPerre fields; the field, the constructor
   * parameter and the id constant all use this exact spelling, so code must match it.
   */
  @NonNull
  public final Chip chipPerrebanana;

  @NonNull
  public final Chip chipPulley;

  @NonNull
  public final ChipGroup chipPumpType;

  @NonNull
  public final Chip chipPvc;

  @NonNull
  public final Chip chipRabi;

  @NonNull
  public final Chip chipRabiCotton;

  @NonNull
  public final ChipGroup chipRabiCrops;

  @NonNull
  public final Chip chipRabiOther;

  @NonNull
  public final Chip chipRabiPaddy;

  @NonNull
  public final ChipGroup chipSeason;

  @NonNull
  public final Chip chipSoyabean;

  @NonNull
  public final Chip chipStone;

  @NonNull
  public final Chip chipSubmersible;

  @NonNull
  public final Chip chipSummer;

  @NonNull
  public final ChipGroup chipSummerCrops;

  @NonNull
  public final Chip chipSummerOther;

  /**
   * Declared as ChipGroup, as is chipWellInUsed below, so the selection here is read through the
   * group's checked chip id or ids rather than through a single chip's checked state.
   */
  @NonNull
  public final ChipGroup chipWellDefunct;

  @NonNull
  public final ChipGroup chipWellInUsed;

  @NonNull
  public final ChipGroup chipWellPurpose;

  @NonNull
  public final ChipGroup chipWellStatus;

  @NonNull
  public final ChipGroup chipWellType;

  @NonNull
  public final Chip chipWheat;

  /**
   * EditText fields give direct access to the typed text; this class never reads, sets or checks
   * that text, so any parsing of the entered values happens in the code that uses the binding.
   */
  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCattleDrinking;

  @NonNull
  public final EditText etCultivable;

  @NonNull
  public final EditText etCurbingMeter;

  @NonNull
  public final EditText etCurrWaterLevel;

  @NonNull
  public final EditText etDepthMeter;

  @NonNull
  public final EditText etDiameter;

  @NonNull
  public final EditText etDistnaceOtherWell;

  @NonNull
  public final EditText etExtendLandIrrigation;

  @NonNull
  public final EditText etHorsePower;

  @NonNull
  public final EditText etKharifCultiLand;

  @NonNull
  public final EditText etKharifOther;

  @NonNull
  public final EditText etKharifPerriCultiLand;

  @NonNull
  public final EditText etLocationOfWell;

  @NonNull
  public final EditText etMonsoonDays;

  @NonNull
  public final EditText etMonsoonHour;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOtherWellPurpose;

  @NonNull
  public final EditText etParpatHeight;

  @NonNull
  public final EditText etPerennOther;

  @NonNull
  public final EditText etPersonDrinking;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etPulleyHeight;

  @NonNull
  public final EditText etRabiCultiLand;

  @NonNull
  public final EditText etRabiOther;

  @NonNull
  public final EditText etRabiPerriCultiLand;

  @NonNull
  public final EditText etSummerCultiLand;

  @NonNull
  public final EditText etSummerDays;

  @NonNull
  public final EditText etSummerHour;

  @NonNull
  public final EditText etSummerOther;

  @NonNull
  public final EditText etSummerPerriCultiLand;

  @NonNull
  public final EditText etTotalExtendLand;

  @NonNull
  public final EditText etWinterDays;

  @NonNull
  public final EditText etWinterHour;

  /**
   * FrameLayout fields are held as containers only; this class adds no children, images or
   * listeners to them.
   */
  @NonNull
  public final FrameLayout flAadhar;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final FrameLayout flWell;

  /**
   * Named include after the id it was found under, but holds the HeaderLayoutBinding that bind
   * built from that view rather than the view; the header's own children are reached as fields of
   * this object.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  /**
   * Image view fields get no image and no click listener from this class; whatever they show
   * beyond the layout's own settings is set by the code using the binding.
   */
  @NonNull
  public final AppCompatImageView ivAadhar;

  /**
   * There are five PlusMinus image views, one each for Crop, Location, Owner, Photo and Well; like
   * the others they are only located here, so any behaviour tied to them lives with the caller.
   */
  @NonNull
  public final AppCompatImageView ivCropPlusMinus;

  @NonNull
  public final AppCompatImageView ivLocationPlusMinus;

  @NonNull
  public final AppCompatImageView ivOwnerPlusMinus;

  @NonNull
  public final AppCompatImageView ivPhotoPlusMinus;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final AppCompatImageView ivWell;

  @NonNull
  public final AppCompatImageView ivWellPlusMinus;

  /**
   * Starts with a single l, as does lPhotoDataContent, while the other section layouts start with
   * ll; a search for the ll prefix misses these two.
   */
  @NonNull
  public final LinearLayout lCropDataContent;

  @NonNull
  public final LinearLayout lPhotoDataContent;

  /**
   * Holding the section LinearLayouts lets a caller change a whole section, for example its
   * visibility, in one call; the binding records which view carries each id, not how the sections
   * nest inside each other.
   */
  @NonNull
  public final LinearLayout llCropData;

  @NonNull
  public final LinearLayout llKharifCrop;

  @NonNull
  public final LinearLayout llLocationData;

  @NonNull
  public final LinearLayout llLocationDataContent;

  @NonNull
  public final LinearLayout llOwnerData;

  @NonNull
  public final LinearLayout llOwnerDataContent;

  @NonNull
  public final LinearLayout llPerennialCrop;

  @NonNull
  public final LinearLayout llPhotoData;

  @NonNull
  public final LinearLayout llRabiCrop;

  @NonNull
  public final LinearLayout llSeason;

  @NonNull
  public final LinearLayout llSummerCrop;

  @NonNull
  public final LinearLayout llWellData;

  @NonNull
  public final LinearLayout llWellDataContent;

  /**
   * Not the binding's root: root1 and rootContainer are LinearLayouts found by id beneath the
   * root, while getRoot returns the ConstraintLayout that was passed to bind.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Found by searching beneath the root, so this ScrollView is a descendant of the
   * ConstraintLayout and never the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * TextInputLayout fields are stored separately from the EditText fields with similar names, and
   * the binding links no pair; of the 35 EditText fields, 18 have a til field with exactly the
   * same suffix.
   */
  @NonNull
  public final TextInputLayout tilCattleDrinking;

  @NonNull
  public final TextInputLayout tilCultivable;

  @NonNull
  public final TextInputLayout tilDiameter;

  @NonNull
  public final TextInputLayout tilExtendLandIrrigation;

  @NonNull
  public final TextInputLayout tilKharifCultiLand;

  @NonNull
  public final TextInputLayout tilKharifOther;

  @NonNull
  public final TextInputLayout tilKharifPerriCultiLand;

  @NonNull
  public final TextInputLayout tilOtherWellPurpose;

  @NonNull
  public final TextInputLayout tilParpatHeight;

  @NonNull
  public final TextInputLayout tilPerennOther;

  @NonNull
  public final TextInputLayout tilPersonDrinking;

  /**
   * Spelled PullyHeight, while the EditText field is etPulleyHeight, so code that pairs the two by
   * name has to use both spellings.
   */
  @NonNull
  public final TextInputLayout tilPullyHeight;

  @NonNull
  public final TextInputLayout tilRabiCultiLand;

  @NonNull
  public final TextInputLayout tilRabiOther;

  @NonNull
  public final TextInputLayout tilRabiPerriCultiLand;

  @NonNull
  public final TextInputLayout tilSummerCultiLand;

  @NonNull
  public final TextInputLayout tilSummerOther;

  @NonNull
  public final TextInputLayout tilSummerPerriCultiLand;

  @NonNull
  public final TextInputLayout tilTotalExtendLand;

  /**
   * TextView fields are located but given no text here; their contents come from the layout or
   * from callers.
   */
  @NonNull
  public final TextView tvDistt;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvSinkYear;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvVillage;

  /**
   * Stores views that bind has already resolved and performs no lookup or null check itself, so
   * the non-null promise rests on bind being its only caller. Arguments are positional and many
   * share a type, so swapping two Chip or two EditText arguments, here or in the call inside bind,
   * still compiles yet wires the wrong view to a field; the parameter list, the assignments and
   * that call must stay in the same order.
   */
  private AddBwRrBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull AppCompatButton btnSubmit,
      @NonNull ChipGroup chipAbstractDevice, @NonNull Chip chipBrick, @NonNull Chip chipCement,
      @NonNull Chip chipConcrete, @NonNull ChipGroup chipCurbingType, @NonNull Chip chipEngineOil,
      @NonNull Chip chipGrLevel, @NonNull Chip chipGroundNut, @NonNull ChipGroup chipIrrigated,
      @NonNull ChipGroup chipIsRequiredDomesticPurpose, @NonNull Chip chipKharif,
      @NonNull Chip chipKharifCotton, @NonNull ChipGroup chipKharifCrops,
      @NonNull Chip chipKharifOther, @NonNull Chip chipKharifPaddy, @NonNull Chip chipMasonary,
      @NonNull Chip chipMaze, @NonNull ChipGroup chipMeasuringPoint, @NonNull Chip chipMonoblock,
      @NonNull Chip chipMs, @NonNull Chip chipNone, @NonNull ChipGroup chipOwnerType,
      @NonNull Chip chipParWall, @NonNull Chip chipPerennial,
      @NonNull ChipGroup chipPerennialCrops, @NonNull Chip chipPerreOther,
      @NonNull Chip chipPerreSugarcane, @NonNull Chip chipPerrebanana, @NonNull Chip chipPulley,
      @NonNull ChipGroup chipPumpType, @NonNull Chip chipPvc, @NonNull Chip chipRabi,
      @NonNull Chip chipRabiCotton, @NonNull ChipGroup chipRabiCrops, @NonNull Chip chipRabiOther,
      @NonNull Chip chipRabiPaddy, @NonNull ChipGroup chipSeason, @NonNull Chip chipSoyabean,
      @NonNull Chip chipStone, @NonNull Chip chipSubmersible, @NonNull Chip chipSummer,
      @NonNull ChipGroup chipSummerCrops, @NonNull Chip chipSummerOther,
      @NonNull ChipGroup chipWellDefunct, @NonNull ChipGroup chipWellInUsed,
      @NonNull ChipGroup chipWellPurpose, @NonNull ChipGroup chipWellStatus,
      @NonNull ChipGroup chipWellType, @NonNull Chip chipWheat, @NonNull EditText etAadhar,
      @NonNull EditText etAddress, @NonNull EditText etCattleDrinking, @NonNull EditText etCultivable,
      @NonNull EditText etCurbingMeter, @NonNull EditText etCurrWaterLevel,
      @NonNull EditText etDepthMeter, @NonNull EditText etDiameter,
      @NonNull EditText etDistnaceOtherWell, @NonNull EditText etExtendLandIrrigation,
      @NonNull EditText etHorsePower, @NonNull EditText etKharifCultiLand,
      @NonNull EditText etKharifOther, @NonNull EditText etKharifPerriCultiLand,
      @NonNull EditText etLocationOfWell, @NonNull EditText etMonsoonDays,
      @NonNull EditText etMonsoonHour, @NonNull EditText etName,
      @NonNull EditText etOtherWellPurpose, @NonNull EditText etParpatHeight,
      @NonNull EditText etPerennOther, @NonNull EditText etPersonDrinking,
      @NonNull EditText etPincode, @NonNull EditText etPulleyHeight,
      @NonNull EditText etRabiCultiLand, @NonNull EditText etRabiOther,
      @NonNull EditText etRabiPerriCultiLand, @NonNull EditText etSummerCultiLand,
      @NonNull EditText etSummerDays, @NonNull EditText etSummerHour,
      @NonNull EditText etSummerOther, @NonNull EditText etSummerPerriCultiLand,
      @NonNull EditText etTotalExtendLand, @NonNull EditText etWinterDays,
      @NonNull EditText etWinterHour, @NonNull FrameLayout flAadhar, @NonNull FrameLayout flSign,
      @NonNull FrameLayout flWell, @NonNull HeaderLayoutBinding include,
      @NonNull AppCompatImageView ivAadhar, @NonNull AppCompatImageView ivCropPlusMinus,
      @NonNull AppCompatImageView ivLocationPlusMinus, @NonNull AppCompatImageView ivOwnerPlusMinus,
      @NonNull AppCompatImageView ivPhotoPlusMinus, @NonNull AppCompatImageView ivSign,
      @NonNull AppCompatImageView ivWell, @NonNull AppCompatImageView ivWellPlusMinus,
      @NonNull LinearLayout lCropDataContent, @NonNull LinearLayout lPhotoDataContent,
      @NonNull LinearLayout llCropData, @NonNull LinearLayout llKharifCrop,
      @NonNull LinearLayout llLocationData, @NonNull LinearLayout llLocationDataContent,
      @NonNull LinearLayout llOwnerData, @NonNull LinearLayout llOwnerDataContent,
      @NonNull LinearLayout llPerennialCrop, @NonNull LinearLayout llPhotoData,
      @NonNull LinearLayout llRabiCrop, @NonNull LinearLayout llSeason,
      @NonNull LinearLayout llSummerCrop, @NonNull LinearLayout llWellData,
      @NonNull LinearLayout llWellDataContent, @NonNull LinearLayout root1,
      @NonNull LinearLayout rootContainer, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilCattleDrinking, @NonNull TextInputLayout tilCultivable,
      @NonNull TextInputLayout tilDiameter, @NonNull TextInputLayout tilExtendLandIrrigation,
      @NonNull TextInputLayout tilKharifCultiLand, @NonNull TextInputLayout tilKharifOther,
      @NonNull TextInputLayout tilKharifPerriCultiLand, @NonNull TextInputLayout tilOtherWellPurpose,
      @NonNull TextInputLayout tilParpatHeight, @NonNull TextInputLayout tilPerennOther,
      @NonNull TextInputLayout tilPersonDrinking, @NonNull TextInputLayout tilPullyHeight,
      @NonNull TextInputLayout tilRabiCultiLand, @NonNull TextInputLayout tilRabiOther,
      @NonNull TextInputLayout tilRabiPerriCultiLand, @NonNull TextInputLayout tilSummerCultiLand,
      @NonNull TextInputLayout tilSummerOther, @NonNull TextInputLayout tilSummerPerriCultiLand,
      @NonNull TextInputLayout tilTotalExtendLand, @NonNull TextView tvDistt,
      @NonNull TextView tvGp, @NonNull TextView tvSinkYear, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTaluka, @NonNull TextView tvVillage) {
    // Each assignment stores a reference to the live view in the inflated tree, so changes made
    // through a field act directly on what is on screen.
    this.rootView = rootView;
    // Receives a binding object, not the included view, because bind wraps that view before
    // passing it in.
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.chipAbstractDevice = chipAbstractDevice;
    this.chipBrick = chipBrick;
    this.chipCement = chipCement;
    this.chipConcrete = chipConcrete;
    this.chipCurbingType = chipCurbingType;
    this.chipEngineOil = chipEngineOil;
    this.chipGrLevel = chipGrLevel;
    this.chipGroundNut = chipGroundNut;
    this.chipIrrigated = chipIrrigated;
    this.chipIsRequiredDomesticPurpose = chipIsRequiredDomesticPurpose;
    this.chipKharif = chipKharif;
    this.chipKharifCotton = chipKharifCotton;
    this.chipKharifCrops = chipKharifCrops;
    this.chipKharifOther = chipKharifOther;
    this.chipKharifPaddy = chipKharifPaddy;
    this.chipMasonary = chipMasonary;
    this.chipMaze = chipMaze;
    this.chipMeasuringPoint = chipMeasuringPoint;
    this.chipMonoblock = chipMonoblock;
    this.chipMs = chipMs;
    this.chipNone = chipNone;
    this.chipOwnerType = chipOwnerType;
    this.chipParWall = chipParWall;
    this.chipPerennial = chipPerennial;
    this.chipPerennialCrops = chipPerennialCrops;
    this.chipPerreOther = chipPerreOther;
    this.chipPerreSugarcane = chipPerreSugarcane;
    this.chipPerrebanana = chipPerrebanana;
    this.chipPulley = chipPulley;
    this.chipPumpType = chipPumpType;
    this.chipPvc = chipPvc;
    this.chipRabi = chipRabi;
    this.chipRabiCotton = chipRabiCotton;
    this.chipRabiCrops = chipRabiCrops;
    this.chipRabiOther = chipRabiOther;
    this.chipRabiPaddy = chipRabiPaddy;
    this.chipSeason = chipSeason;
    this.chipSoyabean = chipSoyabean;
    this.chipStone = chipStone;
    this.chipSubmersible = chipSubmersible;
    this.chipSummer = chipSummer;
    this.chipSummerCrops = chipSummerCrops;
    this.chipSummerOther = chipSummerOther;
    this.chipWellDefunct = chipWellDefunct;
    this.chipWellInUsed = chipWellInUsed;
    this.chipWellPurpose = chipWellPurpose;
    this.chipWellStatus = chipWellStatus;
    this.chipWellType = chipWellType;
    this.chipWheat = chipWheat;
    this.etAadhar = etAadhar;
    this.etAddress = etAddress;
    this.etCattleDrinking = etCattleDrinking;
    this.etCultivable = etCultivable;
    this.etCurbingMeter = etCurbingMeter;
    this.etCurrWaterLevel = etCurrWaterLevel;
    this.etDepthMeter = etDepthMeter;
    this.etDiameter = etDiameter;
    this.etDistnaceOtherWell = etDistnaceOtherWell;
    this.etExtendLandIrrigation = etExtendLandIrrigation;
    this.etHorsePower = etHorsePower;
    this.etKharifCultiLand = etKharifCultiLand;
    this.etKharifOther = etKharifOther;
    this.etKharifPerriCultiLand = etKharifPerriCultiLand;
    this.etLocationOfWell = etLocationOfWell;
    this.etMonsoonDays = etMonsoonDays;
    this.etMonsoonHour = etMonsoonHour;
    this.etName = etName;
    this.etOtherWellPurpose = etOtherWellPurpose;
    this.etParpatHeight = etParpatHeight;
    this.etPerennOther = etPerennOther;
    this.etPersonDrinking = etPersonDrinking;
    this.etPincode = etPincode;
    this.etPulleyHeight = etPulleyHeight;
    this.etRabiCultiLand = etRabiCultiLand;
    this.etRabiOther = etRabiOther;
    this.etRabiPerriCultiLand = etRabiPerriCultiLand;
    this.etSummerCultiLand = etSummerCultiLand;
    this.etSummerDays = etSummerDays;
    this.etSummerHour = etSummerHour;
    this.etSummerOther = etSummerOther;
    this.etSummerPerriCultiLand = etSummerPerriCultiLand;
    this.etTotalExtendLand = etTotalExtendLand;
    this.etWinterDays = etWinterDays;
    this.etWinterHour = etWinterHour;
    this.flAadhar = flAadhar;
    this.flSign = flSign;
    this.flWell = flWell;
    // Receives the headerLayoutBinding local from bind, which sits in this parameter's position;
    // the raw view that bind found under the include id is not kept.
    this.include = include;
    this.ivAadhar = ivAadhar;
    this.ivCropPlusMinus = ivCropPlusMinus;
    this.ivLocationPlusMinus = ivLocationPlusMinus;
    this.ivOwnerPlusMinus = ivOwnerPlusMinus;
    this.ivPhotoPlusMinus = ivPhotoPlusMinus;
    this.ivSign = ivSign;
    this.ivWell = ivWell;
    this.ivWellPlusMinus = ivWellPlusMinus;
    this.lCropDataContent = lCropDataContent;
    this.lPhotoDataContent = lPhotoDataContent;
    this.llCropData = llCropData;
    this.llKharifCrop = llKharifCrop;
    this.llLocationData = llLocationData;
    this.llLocationDataContent = llLocationDataContent;
    this.llOwnerData = llOwnerData;
    this.llOwnerDataContent = llOwnerDataContent;
    this.llPerennialCrop = llPerennialCrop;
    this.llPhotoData = llPhotoData;
    this.llRabiCrop = llRabiCrop;
    this.llSeason = llSeason;
    this.llSummerCrop = llSummerCrop;
    this.llWellData = llWellData;
    this.llWellDataContent = llWellDataContent;
    this.root1 = root1;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.tilCattleDrinking = tilCattleDrinking;
    this.tilCultivable = tilCultivable;
    this.tilDiameter = tilDiameter;
    this.tilExtendLandIrrigation = tilExtendLandIrrigation;
    this.tilKharifCultiLand = tilKharifCultiLand;
    this.tilKharifOther = tilKharifOther;
    this.tilKharifPerriCultiLand = tilKharifPerriCultiLand;
    this.tilOtherWellPurpose = tilOtherWellPurpose;
    this.tilParpatHeight = tilParpatHeight;
    this.tilPerennOther = tilPerennOther;
    this.tilPersonDrinking = tilPersonDrinking;
    this.tilPullyHeight = tilPullyHeight;
    this.tilRabiCultiLand = tilRabiCultiLand;
    this.tilRabiOther = tilRabiOther;
    this.tilRabiPerriCultiLand = tilRabiPerriCultiLand;
    this.tilSummerCultiLand = tilSummerCultiLand;
    this.tilSummerOther = tilSummerOther;
    this.tilSummerPerriCultiLand = tilSummerPerriCultiLand;
    this.tilTotalExtendLand = tilTotalExtendLand;
    this.tvDistt = tvDistt;
    this.tvGp = tvGp;
    this.tvSinkYear = tvSinkYear;
    this.tvSubtitle = tvSubtitle;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
  }

  /**
   * Returns the same ConstraintLayout instance on every call; every looked-up view lies beneath
   * it, so attaching this one view brings all of them along.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; with a null parent the root's own
   * layout_ attributes have no parent type to be turned into LayoutParams, so they take effect
   * only once the caller attaches the root somewhere that supplies them.
   */
  @NonNull
  public static AddBwRrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since addView is called on it;
   * with false, a given parent is used only by LayoutInflater to build fitting LayoutParams and
   * the caller attaches the root later.
   */
  @NonNull
  public static AddBwRrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the new root as the value that reaches
    // bind; passing true to the inflater would make it return the parent instead, which bind could
    // not cast to ConstraintLayout in the general case.
    View root = inflater.inflate(R.layout._add_bw_rr, parent, false);
    if (attachToParent) {
      // addView runs before bind, so when an id is missing the exception is raised after the root
      // has already joined the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a tree built by inflation and a view handed to bind directly
    // are checked the same way.
    return bind(root);
  }

  /**
   * Works on any view, including a root inflated elsewhere from the same layout, resolving every
   * id beneath it in one pass inside the labeled block; each successful lookup falls through to
   * the next, and the first empty result jumps past the block with id still holding the constant
   * that failed.
   */
  @NonNull
  public static AddBwRrBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can name the view that
    // was not found; each step sets it before searching for that step's view.
    int id;
    // Labeled block used as the single exit for every failed lookup: break missingId skips the
    // constructor call and lands on the error path, while reaching the end returns a binding, so
    // no path builds an instance with a missing view.
    missingId: {
      // bottom_layout is tried first, so a root that lacks every id reports this one; a layout
      // missing both chipBrick and tvVillage reports only chipBrick, because lookups follow the
      // same name order as the fields.
      id = R.id.bottom_layout;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an id placed on the ConstraintLayout would not be found here.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Only the wrapped result is kept and passed to the constructor; the raw view local is not
      // used after this line.
      BottomLayoutBinding bottomLayoutBinding = BottomLayoutBinding.bind(bottomLayout);

      // Every later step has the same three parts: set id, search, break on null. Adding a view
      // means copying all three, plus a field, a constructor parameter, an assignment and an
      // argument in matching positions.
      id = R.id.btnSubmit;
      // The typed local makes the generic lookup cast its result to AppCompatButton; a view with
      // this id but an unrelated class throws ClassCastException here instead of taking the
      // missing-id path.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Matching is by exact id over all descendants, so it makes no difference whether a
      // ChipGroup is found before or after the chips it contains.
      id = R.id.chipAbstractDevice;
      ChipGroup chipAbstractDevice = ViewBindings.findChildViewById(rootView, id);
      if (chipAbstractDevice == null) {
        break missingId;
      }

      id = R.id.chipBrick;
      Chip chipBrick = ViewBindings.findChildViewById(rootView, id);
      if (chipBrick == null) {
        break missingId;
      }

      id = R.id.chipCement;
      Chip chipCement = ViewBindings.findChildViewById(rootView, id);
      if (chipCement == null) {
        break missingId;
      }

      id = R.id.chipConcrete;
      Chip chipConcrete = ViewBindings.findChildViewById(rootView, id);
      if (chipConcrete == null) {
        break missingId;
      }

      id = R.id.chipCurbingType;
      ChipGroup chipCurbingType = ViewBindings.findChildViewById(rootView, id);
      if (chipCurbingType == null) {
        break missingId;
      }

      id = R.id.chipEngineOil;
      Chip chipEngineOil = ViewBindings.findChildViewById(rootView, id);
      if (chipEngineOil == null) {
        break missingId;
      }

      id = R.id.chipGrLevel;
      Chip chipGrLevel = ViewBindings.findChildViewById(rootView, id);
      if (chipGrLevel == null) {
        break missingId;
      }

      id = R.id.chipGroundNut;
      Chip chipGroundNut = ViewBindings.findChildViewById(rootView, id);
      if (chipGroundNut == null) {
        break missingId;
      }

      id = R.id.chipIrrigated;
      ChipGroup chipIrrigated = ViewBindings.findChildViewById(rootView, id);
      if (chipIrrigated == null) {
        break missingId;
      }

      id = R.id.chipIsRequiredDomesticPurpose;
      ChipGroup chipIsRequiredDomesticPurpose = ViewBindings.findChildViewById(rootView, id);
      if (chipIsRequiredDomesticPurpose == null) {
        break missingId;
      }

      id = R.id.chipKharif;
      Chip chipKharif = ViewBindings.findChildViewById(rootView, id);
      if (chipKharif == null) {
        break missingId;
      }

      id = R.id.chipKharifCotton;
      Chip chipKharifCotton = ViewBindings.findChildViewById(rootView, id);
      if (chipKharifCotton == null) {
        break missingId;
      }

      id = R.id.chipKharifCrops;
      ChipGroup chipKharifCrops = ViewBindings.findChildViewById(rootView, id);
      if (chipKharifCrops == null) {
        break missingId;
      }

      id = R.id.chipKharifOther;
      Chip chipKharifOther = ViewBindings.findChildViewById(rootView, id);
      if (chipKharifOther == null) {
        break missingId;
      }

      id = R.id.chipKharifPaddy;
      Chip chipKharifPaddy = ViewBindings.findChildViewById(rootView, id);
      if (chipKharifPaddy == null) {
        break missingId;
      }

      id = R.id.chipMasonary;
      Chip chipMasonary = ViewBindings.findChildViewById(rootView, id);
      if (chipMasonary == null) {
        break missingId;
      }

      id = R.id.chipMaze;
      Chip chipMaze = ViewBindings.findChildViewById(rootView, id);
      if (chipMaze == null) {
        break missingId;
      }

      id = R.id.chipMeasuringPoint;
      ChipGroup chipMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (chipMeasuringPoint == null) {
        break missingId;
      }

      id = R.id.chipMonoblock;
      Chip chipMonoblock = ViewBindings.findChildViewById(rootView, id);
      if (chipMonoblock == null) {
        break missingId;
      }

      id = R.id.chipMs;
      Chip chipMs = ViewBindings.findChildViewById(rootView, id);
      if (chipMs == null) {
        break missingId;
      }

      id = R.id.chipNone;
      Chip chipNone = ViewBindings.findChildViewById(rootView, id);
      if (chipNone == null) {
        break missingId;
      }

      id = R.id.chipOwnerType;
      ChipGroup chipOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (chipOwnerType == null) {
        break missingId;
      }

      id = R.id.chipParWall;
      Chip chipParWall = ViewBindings.findChildViewById(rootView, id);
      if (chipParWall == null) {
        break missingId;
      }

      id = R.id.chipPerennial;
      Chip chipPerennial = ViewBindings.findChildViewById(rootView, id);
      if (chipPerennial == null) {
        break missingId;
      }

      id = R.id.chipPerennialCrops;
      ChipGroup chipPerennialCrops = ViewBindings.findChildViewById(rootView, id);
      if (chipPerennialCrops == null) {
        break missingId;
      }

      id = R.id.chipPerreOther;
      Chip chipPerreOther = ViewBindings.findChildViewById(rootView, id);
      if (chipPerreOther == null) {
        break missingId;
      }

      id = R.id.chipPerreSugarcane;
      Chip chipPerreSugarcane = ViewBindings.findChildViewById(rootView, id);
      if (chipPerreSugarcane == null) {
        break missingId;
      }

      // Character order puts this lookup after chipPerreSugarcane, because lowercase b sorts after
      // uppercase S; that order only decides which id an error names when several are absent.
      id = R.id.chipPerrebanana;
      Chip chipPerrebanana = ViewBindings.findChildViewById(rootView, id);
      if (chipPerrebanana == null) {
        break missingId;
      }

      id = R.id.chipPulley;
      Chip chipPulley = ViewBindings.findChildViewById(rootView, id);
      if (chipPulley == null) {
        break missingId;
      }

      id = R.id.chipPumpType;
      ChipGroup chipPumpType = ViewBindings.findChildViewById(rootView, id);
      if (chipPumpType == null) {
        break missingId;
      }

      id = R.id.chipPvc;
      Chip chipPvc = ViewBindings.findChildViewById(rootView, id);
      if (chipPvc == null) {
        break missingId;
      }

      // chipRabi and chipRabiCrops are looked up on their own; one name being a prefix of the
      // other has no effect, since each search compares whole ids.
      id = R.id.chipRabi;
      Chip chipRabi = ViewBindings.findChildViewById(rootView, id);
      if (chipRabi == null) {
        break missingId;
      }

      id = R.id.chipRabiCotton;
      Chip chipRabiCotton = ViewBindings.findChildViewById(rootView, id);
      if (chipRabiCotton == null) {
        break missingId;
      }

      id = R.id.chipRabiCrops;
      ChipGroup chipRabiCrops = ViewBindings.findChildViewById(rootView, id);
      if (chipRabiCrops == null) {
        break missingId;
      }

      id = R.id.chipRabiOther;
      Chip chipRabiOther = ViewBindings.findChildViewById(rootView, id);
      if (chipRabiOther == null) {
        break missingId;
      }

      id = R.id.chipRabiPaddy;
      Chip chipRabiPaddy = ViewBindings.findChildViewById(rootView, id);
      if (chipRabiPaddy == null) {
        break missingId;
      }

      id = R.id.chipSeason;
      ChipGroup chipSeason = ViewBindings.findChildViewById(rootView, id);
      if (chipSeason == null) {
        break missingId;
      }

      id = R.id.chipSoyabean;
      Chip chipSoyabean = ViewBindings.findChildViewById(rootView, id);
      if (chipSoyabean == null) {
        break missingId;
      }

      id = R.id.chipStone;
      Chip chipStone = ViewBindings.findChildViewById(rootView, id);
      if (chipStone == null) {
        break missingId;
      }

      id = R.id.chipSubmersible;
      Chip chipSubmersible = ViewBindings.findChildViewById(rootView, id);
      if (chipSubmersible == null) {
        break missingId;
      }

      id = R.id.chipSummer;
      Chip chipSummer = ViewBindings.findChildViewById(rootView, id);
      if (chipSummer == null) {
        break missingId;
      }

      id = R.id.chipSummerCrops;
      ChipGroup chipSummerCrops = ViewBindings.findChildViewById(rootView, id);
      if (chipSummerCrops == null) {
        break missingId;
      }

      id = R.id.chipSummerOther;
      Chip chipSummerOther = ViewBindings.findChildViewById(rootView, id);
      if (chipSummerOther == null) {
        break missingId;
      }

      // Typed as ChipGroup, so the view at this id must be a ChipGroup or subclass; a plain Chip
      // there would fail the cast rather than break to the error path.
      id = R.id.chipWellDefunct;
      ChipGroup chipWellDefunct = ViewBindings.findChildViewById(rootView, id);
      if (chipWellDefunct == null) {
        break missingId;
      }

      id = R.id.chipWellInUsed;
      ChipGroup chipWellInUsed = ViewBindings.findChildViewById(rootView, id);
      if (chipWellInUsed == null) {
        break missingId;
      }

      id = R.id.chipWellPurpose;
      ChipGroup chipWellPurpose = ViewBindings.findChildViewById(rootView, id);
      if (chipWellPurpose == null) {
        break missingId;
      }

      id = R.id.chipWellStatus;
      ChipGroup chipWellStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipWellStatus == null) {
        break missingId;
      }

      id = R.id.chipWellType;
      ChipGroup chipWellType = ViewBindings.findChildViewById(rootView, id);
      if (chipWellType == null) {
        break missingId;
      }

      id = R.id.chipWheat;
      Chip chipWheat = ViewBindings.findChildViewById(rootView, id);
      if (chipWheat == null) {
        break missingId;
      }

      // The EditText lookups start here; a TextInputEditText or AppCompat edit text at these ids
      // passes, since both extend EditText, and only the id and type are checked, never the
      // content.
      id = R.id.etAadhar;
      EditText etAadhar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCattleDrinking;
      EditText etCattleDrinking = ViewBindings.findChildViewById(rootView, id);
      if (etCattleDrinking == null) {
        break missingId;
      }

      id = R.id.etCultivable;
      EditText etCultivable = ViewBindings.findChildViewById(rootView, id);
      if (etCultivable == null) {
        break missingId;
      }

      id = R.id.etCurbingMeter;
      EditText etCurbingMeter = ViewBindings.findChildViewById(rootView, id);
      if (etCurbingMeter == null) {
        break missingId;
      }

      id = R.id.etCurrWaterLevel;
      EditText etCurrWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (etCurrWaterLevel == null) {
        break missingId;
      }

      id = R.id.etDepthMeter;
      EditText etDepthMeter = ViewBindings.findChildViewById(rootView, id);
      if (etDepthMeter == null) {
        break missingId;
      }

      id = R.id.etDiameter;
      EditText etDiameter = ViewBindings.findChildViewById(rootView, id);
      if (etDiameter == null) {
        break missingId;
      }

      id = R.id.etDistnaceOtherWell;
      EditText etDistnaceOtherWell = ViewBindings.findChildViewById(rootView, id);
      if (etDistnaceOtherWell == null) {
        break missingId;
      }

      id = R.id.etExtendLandIrrigation;
      EditText etExtendLandIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (etExtendLandIrrigation == null) {
        break missingId;
      }

      id = R.id.etHorsePower;
      EditText etHorsePower = ViewBindings.findChildViewById(rootView, id);
      if (etHorsePower == null) {
        break missingId;
      }

      id = R.id.etKharifCultiLand;
      EditText etKharifCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (etKharifCultiLand == null) {
        break missingId;
      }

      id = R.id.etKharifOther;
      EditText etKharifOther = ViewBindings.findChildViewById(rootView, id);
      if (etKharifOther == null) {
        break missingId;
      }

      id = R.id.etKharifPerriCultiLand;
      EditText etKharifPerriCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (etKharifPerriCultiLand == null) {
        break missingId;
      }

      id = R.id.etLocationOfWell;
      EditText etLocationOfWell = ViewBindings.findChildViewById(rootView, id);
      if (etLocationOfWell == null) {
        break missingId;
      }

      id = R.id.etMonsoonDays;
      EditText etMonsoonDays = ViewBindings.findChildViewById(rootView, id);
      if (etMonsoonDays == null) {
        break missingId;
      }

      id = R.id.etMonsoonHour;
      EditText etMonsoonHour = ViewBindings.findChildViewById(rootView, id);
      if (etMonsoonHour == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOtherWellPurpose;
      EditText etOtherWellPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etOtherWellPurpose == null) {
        break missingId;
      }

      id = R.id.etParpatHeight;
      EditText etParpatHeight = ViewBindings.findChildViewById(rootView, id);
      if (etParpatHeight == null) {
        break missingId;
      }

      id = R.id.etPerennOther;
      EditText etPerennOther = ViewBindings.findChildViewById(rootView, id);
      if (etPerennOther == null) {
        break missingId;
      }

      id = R.id.etPersonDrinking;
      EditText etPersonDrinking = ViewBindings.findChildViewById(rootView, id);
      if (etPersonDrinking == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etPulleyHeight;
      EditText etPulleyHeight = ViewBindings.findChildViewById(rootView, id);
      if (etPulleyHeight == null) {
        break missingId;
      }

      id = R.id.etRabiCultiLand;
      EditText etRabiCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (etRabiCultiLand == null) {
        break missingId;
      }

      id = R.id.etRabiOther;
      EditText etRabiOther = ViewBindings.findChildViewById(rootView, id);
      if (etRabiOther == null) {
        break missingId;
      }

      id = R.id.etRabiPerriCultiLand;
      EditText etRabiPerriCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (etRabiPerriCultiLand == null) {
        break missingId;
      }

      id = R.id.etSummerCultiLand;
      EditText etSummerCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (etSummerCultiLand == null) {
        break missingId;
      }

      // Each lookup starts again from rootView and walks its descendants, so binding once per
      // inflated tree and reusing the fields avoids repeating the whole search.
      id = R.id.etSummerDays;
      EditText etSummerDays = ViewBindings.findChildViewById(rootView, id);
      if (etSummerDays == null) {
        break missingId;
      }

      id = R.id.etSummerHour;
      EditText etSummerHour = ViewBindings.findChildViewById(rootView, id);
      if (etSummerHour == null) {
        break missingId;
      }

      id = R.id.etSummerOther;
      EditText etSummerOther = ViewBindings.findChildViewById(rootView, id);
      if (etSummerOther == null) {
        break missingId;
      }

      id = R.id.etSummerPerriCultiLand;
      EditText etSummerPerriCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (etSummerPerriCultiLand == null) {
        break missingId;
      }

      id = R.id.etTotalExtendLand;
      EditText etTotalExtendLand = ViewBindings.findChildViewById(rootView, id);
      if (etTotalExtendLand == null) {
        break missingId;
      }

      id = R.id.etWinterDays;
      EditText etWinterDays = ViewBindings.findChildViewById(rootView, id);
      if (etWinterDays == null) {
        break missingId;
      }

      id = R.id.etWinterHour;
      EditText etWinterHour = ViewBindings.findChildViewById(rootView, id);
      if (etWinterHour == null) {
        break missingId;
      }

      // A layout change that turns one of these containers into another ViewGroup class must
      // change the field and local type too, or the cast made for this assignment fails.
      id = R.id.flAadhar;
      FrameLayout flAadhar = ViewBindings.findChildViewById(rootView, id);
      if (flAadhar == null) {
        break missingId;
      }

      id = R.id.flSign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.flWell;
      FrameLayout flWell = ViewBindings.findChildViewById(rootView, id);
      if (flWell == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is needed before
      // HeaderLayoutBinding.bind wraps it; the local named include is not the value passed on.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // headerLayoutBinding, not include, is the name handed to the constructor, where it fills
      // the parameter that sets the include field.
      HeaderLayoutBinding headerLayoutBinding = HeaderLayoutBinding.bind(include);

      id = R.id.ivAadhar;
      AppCompatImageView ivAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhar == null) {
        break missingId;
      }

      id = R.id.ivCropPlusMinus;
      AppCompatImageView ivCropPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCropPlusMinus == null) {
        break missingId;
      }

      id = R.id.ivLocationPlusMinus;
      AppCompatImageView ivLocationPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPlusMinus == null) {
        break missingId;
      }

      id = R.id.ivOwnerPlusMinus;
      AppCompatImageView ivOwnerPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerPlusMinus == null) {
        break missingId;
      }

      id = R.id.ivPhotoPlusMinus;
      AppCompatImageView ivPhotoPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlusMinus == null) {
        break missingId;
      }

      id = R.id.ivSign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivWell;
      AppCompatImageView ivWell = ViewBindings.findChildViewById(rootView, id);
      if (ivWell == null) {
        break missingId;
      }

      id = R.id.ivWellPlusMinus;
      AppCompatImageView ivWellPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWellPlusMinus == null) {
        break missingId;
      }

      // lCropDataContent comes before llCropData because uppercase C sorts before lowercase l,
      // which is why both single-l layouts are searched ahead of the ll ones.
      id = R.id.lCropDataContent;
      LinearLayout lCropDataContent = ViewBindings.findChildViewById(rootView, id);
      if (lCropDataContent == null) {
        break missingId;
      }

      id = R.id.lPhotoDataContent;
      LinearLayout lPhotoDataContent = ViewBindings.findChildViewById(rootView, id);
      if (lPhotoDataContent == null) {
        break missingId;
      }

      id = R.id.llCropData;
      LinearLayout llCropData = ViewBindings.findChildViewById(rootView, id);
      if (llCropData == null) {
        break missingId;
      }

      id = R.id.llKharifCrop;
      LinearLayout llKharifCrop = ViewBindings.findChildViewById(rootView, id);
      if (llKharifCrop == null) {
        break missingId;
      }

      id = R.id.llLocationData;
      LinearLayout llLocationData = ViewBindings.findChildViewById(rootView, id);
      if (llLocationData == null) {
        break missingId;
      }

      id = R.id.llLocationDataContent;
      LinearLayout llLocationDataContent = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDataContent == null) {
        break missingId;
      }

      id = R.id.llOwnerData;
      LinearLayout llOwnerData = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerData == null) {
        break missingId;
      }

      id = R.id.llOwnerDataContent;
      LinearLayout llOwnerDataContent = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerDataContent == null) {
        break missingId;
      }

      id = R.id.llPerennialCrop;
      LinearLayout llPerennialCrop = ViewBindings.findChildViewById(rootView, id);
      if (llPerennialCrop == null) {
        break missingId;
      }

      id = R.id.llPhotoData;
      LinearLayout llPhotoData = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoData == null) {
        break missingId;
      }

      id = R.id.llRabiCrop;
      LinearLayout llRabiCrop = ViewBindings.findChildViewById(rootView, id);
      if (llRabiCrop == null) {
        break missingId;
      }

      id = R.id.llSeason;
      LinearLayout llSeason = ViewBindings.findChildViewById(rootView, id);
      if (llSeason == null) {
        break missingId;
      }

      id = R.id.llSummerCrop;
      LinearLayout llSummerCrop = ViewBindings.findChildViewById(rootView, id);
      if (llSummerCrop == null) {
        break missingId;
      }

      id = R.id.llWellData;
      LinearLayout llWellData = ViewBindings.findChildViewById(rootView, id);
      if (llWellData == null) {
        break missingId;
      }

      id = R.id.llWellDataContent;
      LinearLayout llWellDataContent = ViewBindings.findChildViewById(rootView, id);
      if (llWellDataContent == null) {
        break missingId;
      }

      // Despite its name this is a LinearLayout found beneath rootView; the rootView parameter
      // remains the only root the binding returns.
      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // A missing ScrollView id stops binding here even though the other views inside it may
      // exist, since no lookup depends on another having succeeded.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // TextInputLayout lookups follow the layouts; a TextInputLayout subclass at these ids passes
      // the cast as well.
      id = R.id.tilCattleDrinking;
      TextInputLayout tilCattleDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tilCattleDrinking == null) {
        break missingId;
      }

      id = R.id.tilCultivable;
      TextInputLayout tilCultivable = ViewBindings.findChildViewById(rootView, id);
      if (tilCultivable == null) {
        break missingId;
      }

      id = R.id.tilDiameter;
      TextInputLayout tilDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tilDiameter == null) {
        break missingId;
      }

      id = R.id.tilExtendLandIrrigation;
      TextInputLayout tilExtendLandIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (tilExtendLandIrrigation == null) {
        break missingId;
      }

      id = R.id.tilKharifCultiLand;
      TextInputLayout tilKharifCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (tilKharifCultiLand == null) {
        break missingId;
      }

      id = R.id.tilKharifOther;
      TextInputLayout tilKharifOther = ViewBindings.findChildViewById(rootView, id);
      if (tilKharifOther == null) {
        break missingId;
      }

      id = R.id.tilKharifPerriCultiLand;
      TextInputLayout tilKharifPerriCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (tilKharifPerriCultiLand == null) {
        break missingId;
      }

      id = R.id.tilOtherWellPurpose;
      TextInputLayout tilOtherWellPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherWellPurpose == null) {
        break missingId;
      }

      id = R.id.tilParpatHeight;
      TextInputLayout tilParpatHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilParpatHeight == null) {
        break missingId;
      }

      id = R.id.tilPerennOther;
      TextInputLayout tilPerennOther = ViewBindings.findChildViewById(rootView, id);
      if (tilPerennOther == null) {
        break missingId;
      }

      id = R.id.tilPersonDrinking;
      TextInputLayout tilPersonDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonDrinking == null) {
        break missingId;
      }

      // The id constant uses the PullyHeight spelling, matching the field rather than
      // etPulleyHeight, so renaming either side has to keep the layout id in step.
      id = R.id.tilPullyHeight;
      TextInputLayout tilPullyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilPullyHeight == null) {
        break missingId;
      }

      id = R.id.tilRabiCultiLand;
      TextInputLayout tilRabiCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (tilRabiCultiLand == null) {
        break missingId;
      }

      id = R.id.tilRabiOther;
      TextInputLayout tilRabiOther = ViewBindings.findChildViewById(rootView, id);
      if (tilRabiOther == null) {
        break missingId;
      }

      id = R.id.tilRabiPerriCultiLand;
      TextInputLayout tilRabiPerriCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (tilRabiPerriCultiLand == null) {
        break missingId;
      }

      id = R.id.tilSummerCultiLand;
      TextInputLayout tilSummerCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (tilSummerCultiLand == null) {
        break missingId;
      }

      id = R.id.tilSummerOther;
      TextInputLayout tilSummerOther = ViewBindings.findChildViewById(rootView, id);
      if (tilSummerOther == null) {
        break missingId;
      }

      id = R.id.tilSummerPerriCultiLand;
      TextInputLayout tilSummerPerriCultiLand = ViewBindings.findChildViewById(rootView, id);
      if (tilSummerPerriCultiLand == null) {
        break missingId;
      }

      id = R.id.tilTotalExtendLand;
      TextInputLayout tilTotalExtendLand = ViewBindings.findChildViewById(rootView, id);
      if (tilTotalExtendLand == null) {
        break missingId;
      }

      // TextView lookups come last; any subclass, EditText included, passes the cast, so only an
      // absent id stops binding at these steps.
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

      id = R.id.tvSinkYear;
      TextView tvSinkYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSinkYear == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      // The final lookup; failing here means every earlier id resolved, and succeeding is the only
      // way to reach the constructor call below.
      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only once every id resolved. The cast needs the received view to be a
      // ConstraintLayout, and the arguments must keep the constructor's parameter order, with the
      // two sub-layout bindings in the bottomLayout and include slots.
      return new AddBwRrBinding((ConstraintLayout) rootView, bottomLayoutBinding, btnSubmit,
          chipAbstractDevice, chipBrick, chipCement, chipConcrete, chipCurbingType, chipEngineOil,
          chipGrLevel, chipGroundNut, chipIrrigated, chipIsRequiredDomesticPurpose, chipKharif,
          chipKharifCotton, chipKharifCrops, chipKharifOther, chipKharifPaddy, chipMasonary,
          chipMaze, chipMeasuringPoint, chipMonoblock, chipMs, chipNone, chipOwnerType, chipParWall,
          chipPerennial, chipPerennialCrops, chipPerreOther, chipPerreSugarcane, chipPerrebanana,
          chipPulley, chipPumpType, chipPvc, chipRabi, chipRabiCotton, chipRabiCrops, chipRabiOther,
          chipRabiPaddy, chipSeason, chipSoyabean, chipStone, chipSubmersible, chipSummer,
          chipSummerCrops, chipSummerOther, chipWellDefunct, chipWellInUsed, chipWellPurpose,
          chipWellStatus, chipWellType, chipWheat, etAadhar, etAddress, etCattleDrinking,
          etCultivable, etCurbingMeter, etCurrWaterLevel, etDepthMeter, etDiameter,
          etDistnaceOtherWell, etExtendLandIrrigation, etHorsePower, etKharifCultiLand, etKharifOther,
          etKharifPerriCultiLand, etLocationOfWell, etMonsoonDays, etMonsoonHour, etName,
          etOtherWellPurpose, etParpatHeight, etPerennOther, etPersonDrinking, etPincode,
          etPulleyHeight, etRabiCultiLand, etRabiOther, etRabiPerriCultiLand, etSummerCultiLand,
          etSummerDays, etSummerHour, etSummerOther, etSummerPerriCultiLand, etTotalExtendLand,
          etWinterDays, etWinterHour, flAadhar, flSign, flWell, headerLayoutBinding, ivAadhar,
          ivCropPlusMinus, ivLocationPlusMinus, ivOwnerPlusMinus, ivPhotoPlusMinus, ivSign, ivWell,
          ivWellPlusMinus, lCropDataContent, lPhotoDataContent, llCropData, llKharifCrop,
          llLocationData, llLocationDataContent, llOwnerData, llOwnerDataContent, llPerennialCrop,
          llPhotoData, llRabiCrop, llSeason, llSummerCrop, llWellData, llWellDataContent, root1,
          rootContainer, scrollView, tilCattleDrinking, tilCultivable, tilDiameter,
          tilExtendLandIrrigation, tilKharifCultiLand, tilKharifOther, tilKharifPerriCultiLand,
          tilOtherWellPurpose, tilParpatHeight, tilPerennOther, tilPersonDrinking, tilPullyHeight,
          tilRabiCultiLand, tilRabiOther, tilRabiPerriCultiLand, tilSummerCultiLand,
          tilSummerOther, tilSummerPerriCultiLand, tilTotalExtendLand, tvDistt, tvGp, tvSinkYear,
          tvSubtitle, tvTaluka, tvVillage);
    }
    // Reached only through break missingId. getResourceName turns the int id into its full
    // resource name, in the form package:type/entry, so the message names the view to add to the
    // layout; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the method's NonNull promise; a caller that must
    // survive a layout lacking one of these ids has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
