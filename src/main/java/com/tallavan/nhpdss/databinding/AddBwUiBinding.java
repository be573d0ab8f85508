/*
 * Binds the _add_bw_ui layout to typed references for its form widgets: chips, chip groups, text
 * fields, text input layouts, image views, containers, a scroll view and a submit button. Either
 * inflate overload inflates the layout without attaching it, optionally adds it to a parent, and
 * then calls bind. bind resolves each id below the root in a fixed order and passes the results to
 * the private constructor. The two included layouts are wrapped in their own binding objects. A
 * binding is created only when every listed view is found; otherwise bind throws a
 * NullPointerException naming the first missing id.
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
 * Holds one final reference per looked-up view, all assigned once in the private constructor and
 * never reassigned. Implementing ViewBinding means callers get the inflated root through getRoot,
 * and the widgets through the public fields.
 */
public final class AddBwUiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view handed to bind, cast to
   * ConstraintLayout there, so the cast in bind fixes this field's type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view. bind builds it by calling BottomLayoutBinding.bind on
   * the child with id bottom_layout, so the included layout's own children are reached through
   * this object. It is also the one field whose name differs from its id, which uses an
   * underscore.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Single chips are stored separately from the ChipGroup fields and looked up by their own ids
   * under the root. bind does not check which group, if any, holds each chip.
   */
  @NonNull
  public final Chip chipBrick;

  @NonNull
  public final Chip chipCement;

  @NonNull
  public final Chip chipConcrete;

  /**
   * A chip group lookup only confirms that a view with this id exists and has the declared type.
   * It says nothing about which chips it holds or whether one is checked.
   */
  @NonNull
  public final ChipGroup chipCurbingType;

  @NonNull
  public final Chip chipGrLevel;

  @NonNull
  public final ChipGroup chipIndustryType;

  @NonNull
  public final ChipGroup chipIsDrinkingPurpose;

  @NonNull
  public final Chip chipMasonary;

  @NonNull
  public final ChipGroup chipMeasuringPoint;

  @NonNull
  public final Chip chipMs;

  @NonNull
  public final ChipGroup chipOwnerType;

  @NonNull
  public final Chip chipPI;

  @NonNull
  public final Chip chipParWall;

  @NonNull
  public final Chip chipPulley;

  @NonNull
  public final Chip chipPvc;

  @NonNull
  public final Chip chipSI;

  @NonNull
  public final Chip chipStone;

  @NonNull
  public final Chip chipTI;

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

  /**
   * Each EditText is found by id anywhere below the root. bind neither reads nor validates its
   * text, so empty or malformed input is left for callers to handle.
   */
  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAddress;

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
  public final EditText etLocationOfWell;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOtherWellPurpose;

  @NonNull
  public final EditText etParpatHeight;

  @NonNull
  public final EditText etPersonEngaged;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etPulleyHeight;

  @NonNull
  public final EditText etWaterReqForIndustry;

  @NonNull
  public final FrameLayout flAadhar;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final FrameLayout flWell;

  /**
   * Named after its id, R.id.include. It holds a HeaderLayoutBinding made from that child view, so
   * header widgets are reached through this object rather than directly on this class.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final AppCompatImageView ivAadhar;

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

  @NonNull
  public final LinearLayout lPhotoDataContent;

  @NonNull
  public final LinearLayout llLocationData;

  @NonNull
  public final LinearLayout llLocationDataContent;

  @NonNull
  public final LinearLayout llOwnerData;

  @NonNull
  public final LinearLayout llOwnerDataContent;

  @NonNull
  public final LinearLayout llPhotoData;

  @NonNull
  public final LinearLayout llWellData;

  @NonNull
  public final LinearLayout llWellDataContent;

  /**
   * root1 and rootContainer are ordinary descendants found by id, distinct from rootView. The
   * lookup helper searches only the children of the view passed to bind, so the root itself is
   * never matched by id.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Text input layouts are kept as fields separate from the EditText fields. Each is its own
   * lookup, so bind does not check that a wrapper contains any particular text field.
   */
  @NonNull
  public final TextInputLayout tilDiameter;

  @NonNull
  public final TextInputLayout tilOtherWellPurpose;

  @NonNull
  public final TextInputLayout tilParpatHeight;

  @NonNull
  public final TextInputLayout tilPullyHeight;

  /**
   * Plain TextView references. bind only locates them and sets no text, so any content they show
   * comes from the layout or from callers.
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
   * Private, so bind is the only way to obtain an instance. Arguments are positional and many
   * share a type: there are fifteen EditText and seven AppCompatImageView parameters. Swapping two
   * same-typed arguments here or in bind's call would still compile, but would silently attach the
   * wrong widget to a field.
   */
  private AddBwUiBinding(@NonNull ConstraintLayout rootView, @NonNull BottomLayoutBinding bottomLayout,
      @NonNull AppCompatButton btnSubmit, @NonNull Chip chipBrick, @NonNull Chip chipCement,
      @NonNull Chip chipConcrete, @NonNull ChipGroup chipCurbingType, @NonNull Chip chipGrLevel,
      @NonNull ChipGroup chipIndustryType, @NonNull ChipGroup chipIsDrinkingPurpose,
      @NonNull Chip chipMasonary, @NonNull ChipGroup chipMeasuringPoint, @NonNull Chip chipMs,
      @NonNull ChipGroup chipOwnerType, @NonNull Chip chipPI, @NonNull Chip chipParWall,
      @NonNull Chip chipPulley, @NonNull Chip chipPvc, @NonNull Chip chipSI, @NonNull Chip chipStone,
      @NonNull Chip chipTI, @NonNull ChipGroup chipWellDefunct, @NonNull ChipGroup chipWellInUsed,
      @NonNull ChipGroup chipWellPurpose, @NonNull ChipGroup chipWellStatus,
      @NonNull ChipGroup chipWellType, @NonNull EditText etAadhar, @NonNull EditText etAddress,
      @NonNull EditText etCurbingMeter, @NonNull EditText etCurrWaterLevel,
      @NonNull EditText etDepthMeter, @NonNull EditText etDiameter,
      @NonNull EditText etDistnaceOtherWell, @NonNull EditText etLocationOfWell,
      @NonNull EditText etName, @NonNull EditText etOtherWellPurpose,
      @NonNull EditText etParpatHeight, @NonNull EditText etPersonEngaged,
      @NonNull EditText etPincode, @NonNull EditText etPulleyHeight,
      @NonNull EditText etWaterReqForIndustry, @NonNull FrameLayout flAadhar,
      @NonNull FrameLayout flSign, @NonNull FrameLayout flWell,
      @NonNull HeaderLayoutBinding include, @NonNull AppCompatImageView ivAadhar,
      @NonNull AppCompatImageView ivLocationPlusMinus, @NonNull AppCompatImageView ivOwnerPlusMinus,
      @NonNull AppCompatImageView ivPhotoPlusMinus, @NonNull AppCompatImageView ivSign,
      @NonNull AppCompatImageView ivWell, @NonNull AppCompatImageView ivWellPlusMinus,
      @NonNull LinearLayout lPhotoDataContent, @NonNull LinearLayout llLocationData,
      @NonNull LinearLayout llLocationDataContent, @NonNull LinearLayout llOwnerData,
      @NonNull LinearLayout llOwnerDataContent, @NonNull LinearLayout llPhotoData,
      @NonNull LinearLayout llWellData, @NonNull LinearLayout llWellDataContent,
      @NonNull LinearLayout root1, @NonNull LinearLayout rootContainer,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilDiameter,
      @NonNull TextInputLayout tilOtherWellPurpose, @NonNull TextInputLayout tilParpatHeight,
      @NonNull TextInputLayout tilPullyHeight, @NonNull TextView tvDistt, @NonNull TextView tvGp,
      @NonNull TextView tvSinkYear, @NonNull TextView tvSubtitle, @NonNull TextView tvTaluka,
      @NonNull TextView tvVillage) {
    // Each argument is stored as given, with no null check, because bind has already stopped on
    // any view it could not find.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.chipBrick = chipBrick;
    this.chipCement = chipCement;
    this.chipConcrete = chipConcrete;
    this.chipCurbingType = chipCurbingType;
    this.chipGrLevel = chipGrLevel;
    this.chipIndustryType = chipIndustryType;
    this.chipIsDrinkingPurpose = chipIsDrinkingPurpose;
    this.chipMasonary = chipMasonary;
    this.chipMeasuringPoint = chipMeasuringPoint;
    this.chipMs = chipMs;
    this.chipOwnerType = chipOwnerType;
    this.chipPI = chipPI;
    this.chipParWall = chipParWall;
    this.chipPulley = chipPulley;
    this.chipPvc = chipPvc;
    this.chipSI = chipSI;
    this.chipStone = chipStone;
    this.chipTI = chipTI;
    this.chipWellDefunct = chipWellDefunct;
    this.chipWellInUsed = chipWellInUsed;
    this.chipWellPurpose = chipWellPurpose;
    this.chipWellStatus = chipWellStatus;
    this.chipWellType = chipWellType;
    this.etAadhar = etAadhar;
    this.etAddress = etAddress;
    this.etCurbingMeter = etCurbingMeter;
    this.etCurrWaterLevel = etCurrWaterLevel;
    this.etDepthMeter = etDepthMeter;
    this.etDiameter = etDiameter;
    this.etDistnaceOtherWell = etDistnaceOtherWell;
    this.etLocationOfWell = etLocationOfWell;
    this.etName = etName;
    this.etOtherWellPurpose = etOtherWellPurpose;
    this.etParpatHeight = etParpatHeight;
    this.etPersonEngaged = etPersonEngaged;
    this.etPincode = etPincode;
    this.etPulleyHeight = etPulleyHeight;
    this.etWaterReqForIndustry = etWaterReqForIndustry;
    this.flAadhar = flAadhar;
    this.flSign = flSign;
    this.flWell = flWell;
    this.include = include;
    this.ivAadhar = ivAadhar;
    this.ivLocationPlusMinus = ivLocationPlusMinus;
    this.ivOwnerPlusMinus = ivOwnerPlusMinus;
    this.ivPhotoPlusMinus = ivPhotoPlusMinus;
    this.ivSign = ivSign;
    this.ivWell = ivWell;
    this.ivWellPlusMinus = ivWellPlusMinus;
    this.lPhotoDataContent = lPhotoDataContent;
    this.llLocationData = llLocationData;
    this.llLocationDataContent = llLocationDataContent;
    this.llOwnerData = llOwnerData;
    this.llOwnerDataContent = llOwnerDataContent;
    this.llPhotoData = llPhotoData;
    this.llWellData = llWellData;
    this.llWellDataContent = llWellDataContent;
    this.root1 = root1;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.tilDiameter = tilDiameter;
    this.tilOtherWellPurpose = tilOtherWellPurpose;
    this.tilParpatHeight = tilParpatHeight;
    this.tilPullyHeight = tilPullyHeight;
    this.tvDistt = tvDistt;
    this.tvGp = tvGp;
    this.tvSinkYear = tvSinkYear;
    this.tvSubtitle = tvSubtitle;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
  }

  /**
   * Returns the ConstraintLayout that bind received. On the inflate path this is the freshly
   * inflated layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from any container
   * and is not attached anywhere. The caller must place getRoot itself.
   */
  @NonNull
  public static AddBwUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller choose the parent and whether to attach. The parent, when given, is also used
   * during inflation to create suitable layout params for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AddBwUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With false, the inflater
    // returns the layout's own root rather than the parent, and bind needs that root to find the
    // widgets and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout._add_bw_ui, parent, false);
    // Attaching manually after inflation gives the same placement as inflating with attachToRoot
    // true, while keeping the returned view as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so inflate can fail after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required view below rootView and either returns a complete binding or throws.
   * Lookups run in the fields' declaration order, which is alphabetical by field name. So if a
   * layout lacked both tvGp and etName, the error would name etName, because it is checked first.
   */
  @NonNull
  public static AddBwUiBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the last
    // id tried.
    int id;
    // A labeled block used as a single exit for failures. Any break jumps past the return to the
    // error lines below it. The success path never leaves the block normally, because it ends in a
    // return.
    missingId: {
      // The id is stored before each lookup, so when a break happens it always holds the id that
      // was not found.
      id = R.id.bottom_layout;
      // The included layout is fetched as a plain View, because its binding class, not this
      // method, knows the include's internal structure.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // BottomLayoutBinding.bind resolves the include's own children and may throw its own
      // missing-view error. Such an error surfaces from here before any later id is checked.
      BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btnSubmit;
      // The helper's result is generic and takes its type from the variable. A view with this id
      // but an incompatible class would fail with a ClassCastException on assignment, not through
      // the null check.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // Chip groups are interleaved with single chips here only because lookups follow
      // alphabetical field order. Moving a field in the declarations without moving its lookup
      // changes which missing id gets reported first.
      id = R.id.chipCurbingType;
      ChipGroup chipCurbingType = ViewBindings.findChildViewById(rootView, id);
      if (chipCurbingType == null) {
        break missingId;
      }

      id = R.id.chipGrLevel;
      Chip chipGrLevel = ViewBindings.findChildViewById(rootView, id);
      if (chipGrLevel == null) {
        break missingId;
      }

      id = R.id.chipIndustryType;
      ChipGroup chipIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (chipIndustryType == null) {
        break missingId;
      }

      id = R.id.chipIsDrinkingPurpose;
      ChipGroup chipIsDrinkingPurpose = ViewBindings.findChildViewById(rootView, id);
      if (chipIsDrinkingPurpose == null) {
        break missingId;
      }

      id = R.id.chipMasonary;
      Chip chipMasonary = ViewBindings.findChildViewById(rootView, id);
      if (chipMasonary == null) {
        break missingId;
      }

      id = R.id.chipMeasuringPoint;
      ChipGroup chipMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (chipMeasuringPoint == null) {
        break missingId;
      }

      id = R.id.chipMs;
      Chip chipMs = ViewBindings.findChildViewById(rootView, id);
      if (chipMs == null) {
        break missingId;
      }

      id = R.id.chipOwnerType;
      ChipGroup chipOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (chipOwnerType == null) {
        break missingId;
      }

      id = R.id.chipPI;
      Chip chipPI = ViewBindings.findChildViewById(rootView, id);
      if (chipPI == null) {
        break missingId;
      }

      id = R.id.chipParWall;
      Chip chipParWall = ViewBindings.findChildViewById(rootView, id);
      if (chipParWall == null) {
        break missingId;
      }

      id = R.id.chipPulley;
      Chip chipPulley = ViewBindings.findChildViewById(rootView, id);
      if (chipPulley == null) {
        break missingId;
      }

      id = R.id.chipPvc;
      Chip chipPvc = ViewBindings.findChildViewById(rootView, id);
      if (chipPvc == null) {
        break missingId;
      }

      id = R.id.chipSI;
      Chip chipSI = ViewBindings.findChildViewById(rootView, id);
      if (chipSI == null) {
        break missingId;
      }

      id = R.id.chipStone;
      Chip chipStone = ViewBindings.findChildViewById(rootView, id);
      if (chipStone == null) {
        break missingId;
      }

      id = R.id.chipTI;
      Chip chipTI = ViewBindings.findChildViewById(rootView, id);
      if (chipTI == null) {
        break missingId;
      }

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

      // The text field lookups begin here. Each one needs only the id to exist below the root,
      // with the declared type; the fields' contents are not examined.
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

      id = R.id.etLocationOfWell;
      EditText etLocationOfWell = ViewBindings.findChildViewById(rootView, id);
      if (etLocationOfWell == null) {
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

      id = R.id.etPersonEngaged;
      EditText etPersonEngaged = ViewBindings.findChildViewById(rootView, id);
      if (etPersonEngaged == null) {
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

      id = R.id.etWaterReqForIndustry;
      EditText etWaterReqForIndustry = ViewBindings.findChildViewById(rootView, id);
      if (etWaterReqForIndustry == null) {
        break missingId;
      }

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

      // The header include is handled like bottom_layout. It is located as a plain View first, and
      // only a non-null result is wrapped.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // bindingInclude, not the raw include view, is what the constructor stores in the include
      // field.
      HeaderLayoutBinding bindingInclude = HeaderLayoutBinding.bind(include);

      id = R.id.ivAadhar;
      AppCompatImageView ivAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhar == null) {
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

      // Each container is resolved by id like any other view. Its children are not checked here
      // beyond the separate lookups that target them.
      id = R.id.lPhotoDataContent;
      LinearLayout lPhotoDataContent = ViewBindings.findChildViewById(rootView, id);
      if (lPhotoDataContent == null) {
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

      id = R.id.llPhotoData;
      LinearLayout llPhotoData = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoData == null) {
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

      // root1 is searched for like any other descendant; it is not the view passed in as rootView.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The text input layouts are looked up independently of the EditText lookups that ran
      // earlier. A wrapper can be present while its text field is missing, and the error then
      // names the text field, since it was checked first.
      id = R.id.tilDiameter;
      TextInputLayout tilDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tilDiameter == null) {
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

      id = R.id.tilPullyHeight;
      TextInputLayout tilPullyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilPullyHeight == null) {
        break missingId;
      }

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

      // The last required lookup. Reaching the return after it means every field of the binding
      // has a non-null view.
      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws a ClassCastException here. Argument order must match the constructor's
      // parameter list one for one.
      return new AddBwUiBinding((ConstraintLayout) rootView, bindingBottomLayout, btnSubmit,
          chipBrick, chipCement, chipConcrete, chipCurbingType, chipGrLevel, chipIndustryType,
          chipIsDrinkingPurpose, chipMasonary, chipMeasuringPoint, chipMs, chipOwnerType, chipPI,
          chipParWall, chipPulley, chipPvc, chipSI, chipStone, chipTI, chipWellDefunct,
          chipWellInUsed, chipWellPurpose, chipWellStatus, chipWellType, etAadhar, etAddress,
          etCurbingMeter, etCurrWaterLevel, etDepthMeter, etDiameter, etDistnaceOtherWell,
          etLocationOfWell, etName, etOtherWellPurpose, etParpatHeight, etPersonEngaged, etPincode,
          etPulleyHeight, etWaterReqForIndustry, flAadhar, flSign, flWell, bindingInclude,
          ivAadhar, ivLocationPlusMinus, ivOwnerPlusMinus, ivPhotoPlusMinus, ivSign, ivWell,
          ivWellPlusMinus, lPhotoDataContent, llLocationData, llLocationDataContent, llOwnerData,
          llOwnerDataContent, llPhotoData, llWellData, llWellDataContent, root1, rootContainer,
          scrollView, tilDiameter, tilOtherWellPurpose, tilParpatHeight, tilPullyHeight, tvDistt,
          tvGp, tvSinkYear, tvSubtitle, tvTaluka, tvVillage);
    }
    // Reached only through a break, so id names the first view not found. getResourceName turns it
    // into the full resource name, for example com.tallavan.nhpdss:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message includes the full resource name. Callers
    // see which id failed without any lookup of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
