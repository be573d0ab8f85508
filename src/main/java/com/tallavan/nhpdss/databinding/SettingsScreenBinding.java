/*
 * Binds the views of the _settings_screen layout, whose root is a ConstraintLayout, to typed final
 * fields, including a nested binding for an included header. inflate creates the layout and passes
 * its root to bind; bind can also be called on a root inflated elsewhere. bind finds 24 ids in a
 * fixed order, wraps the included header's root with HeaderLayoutBinding.bind, and constructs the
 * object only when every lookup succeeded. The first missing id is named in a
 * NullPointerException, so callers never receive a binding with a null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Each instance pairs one inflated settings screen with references to its children; nothing here
 * reads or writes their contents.
 */
public final class SettingsScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another
   * class fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final CardView cvDeleteVillageData;

  /**
   * A binding object rather than a View, built from the included layout's root; reach the header's
   * own views through it.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  /**
   * Typed as CardView despite its name, so code using it must treat it as a CardView.
   */
  @NonNull
  public final CardView llDarkMode;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final CardView llUUIDClear;

  @NonNull
  public final LinearLayout llVillageProfile;

  @NonNull
  public final SwitchCompat mySwitch;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TextView tvBuildingsDataCount;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvGPP;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvNewBorwellCount;

  @NonNull
  public final TextView tvOldBorwellCount;

  @NonNull
  public final TextView tvRICount;

  @NonNull
  public final TextView tvRRCount;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvUICount;

  @NonNull
  public final TextView tvURCount;

  @NonNull
  public final TextView tvUpdatedBorwellCount;

  @NonNull
  public final TextView tvVillagee;

  /**
   * Private so that instances come only from bind, which has checked every view for null first.
   */
  private SettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClear, @NonNull CardView cvDeleteVillageData,
      @NonNull HeaderLayoutBinding include, @NonNull CardView llDarkMode,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llProfile, @NonNull CardView llUUIDClear,
      @NonNull LinearLayout llVillageProfile, @NonNull SwitchCompat mySwitch,
      @NonNull LinearLayout root1, @NonNull TextView tvBuildingsDataCount,
      @NonNull TextView tvDistrict, @NonNull TextView tvGPP, @NonNull TextView tvMemberInfo,
      @NonNull TextView tvNewBorwellCount, @NonNull TextView tvOldBorwellCount,
      @NonNull TextView tvRICount, @NonNull TextView tvRRCount, @NonNull TextView tvTaluka,
      @NonNull TextView tvUICount, @NonNull TextView tvURCount,
      @NonNull TextView tvUpdatedBorwellCount, @NonNull TextView tvVillagee) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.cvDeleteVillageData = cvDeleteVillageData;
    this.include = include;
    this.llDarkMode = llDarkMode;
    this.llHelp = llHelp;
    this.llLanguage = llLanguage;
    this.llProfile = llProfile;
    this.llUUIDClear = llUUIDClear;
    this.llVillageProfile = llVillageProfile;
    this.mySwitch = mySwitch;
    this.root1 = root1;
    this.tvBuildingsDataCount = tvBuildingsDataCount;
    this.tvDistrict = tvDistrict;
    this.tvGPP = tvGPP;
    this.tvMemberInfo = tvMemberInfo;
    this.tvNewBorwellCount = tvNewBorwellCount;
    this.tvOldBorwellCount = tvOldBorwellCount;
    this.tvRICount = tvRICount;
    this.tvRRCount = tvRRCount;
    this.tvTaluka = tvTaluka;
    this.tvUICount = tvUICount;
    this.tvURCount = tvURCount;
    this.tvUpdatedBorwellCount = tvUpdatedBorwellCount;
    this.tvVillagee = tvVillagee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout_ attributes stay unapplied until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout's root instead of parent; parent is
    // still given so the root gets LayoutParams for it.
    View root = inflater.inflate(R.layout._settings_screen, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the written order, so if several ids are absent only the earliest, for
    // example llHelp before tvTaluka, is named in the exception.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches below rootView and gives null when no view carries the id.
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cvDeleteVillageData;
      CardView cvDeleteVillageData = ViewBindings.findChildViewById(rootView, id);
      if (cvDeleteVillageData == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // bound by HeaderLayoutBinding.bind on the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a failure inside the header
      // surfaces here, ahead of any missing view later in this list.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.llDarkMode;
      CardView llDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llDarkMode == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llUUIDClear;
      CardView llUUIDClear = ViewBindings.findChildViewById(rootView, id);
      if (llUUIDClear == null) {
        break missingId;
      }

      id = R.id.llVillageProfile;
      LinearLayout llVillageProfile = ViewBindings.findChildViewById(rootView, id);
      if (llVillageProfile == null) {
        break missingId;
      }

      id = R.id.mySwitch;
      SwitchCompat mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      // A LinearLayout under the screen's root; it is distinct from rootView, which getRoot
      // returns.
      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tvBuildingsDataCount;
      TextView tvBuildingsDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingsDataCount == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvGPP;
      TextView tvGPP = ViewBindings.findChildViewById(rootView, id);
      if (tvGPP == null) {
        break missingId;
      }

      id = R.id.tvMemberInfo;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tvNewBorwellCount;
      TextView tvNewBorwellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBorwellCount == null) {
        break missingId;
      }

      id = R.id.tvOldBorwellCount;
      TextView tvOldBorwellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldBorwellCount == null) {
        break missingId;
      }

      id = R.id.tvRICount;
      TextView tvRICount = ViewBindings.findChildViewById(rootView, id);
      if (tvRICount == null) {
        break missingId;
      }

      id = R.id.tvRRCount;
      TextView tvRRCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRRCount == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvUICount;
      TextView tvUICount = ViewBindings.findChildViewById(rootView, id);
      if (tvUICount == null) {
        break missingId;
      }

      id = R.id.tvURCount;
      TextView tvURCount = ViewBindings.findChildViewById(rootView, id);
      if (tvURCount == null) {
        break missingId;
      }

      id = R.id.tvUpdatedBorwellCount;
      TextView tvUpdatedBorwellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedBorwellCount == null) {
        break missingId;
      }

      id = R.id.tvVillagee;
      TextView tvVillagee = ViewBindings.findChildViewById(rootView, id);
      if (tvVillagee == null) {
        break missingId;
      }

      // Reached only after all 24 lookups and the header bind succeeded; the header's binding is
      // stored rather than its View.
      return new SettingsScreenBinding((ConstraintLayout) rootView, btnClear, cvDeleteVillageData,
          binding_include, llDarkMode, llHelp, llLanguage, llProfile, llUUIDClear, llVillageProfile,
          mySwitch, root1, tvBuildingsDataCount, tvDistrict, tvGPP, tvMemberInfo,
          tvNewBorwellCount, tvOldBorwellCount, tvRICount, tvRRCount, tvTaluka, tvUICount,
          tvURCount, tvUpdatedBorwellCount, tvVillagee);
    }
    // getResourceName converts the numeric id kept in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by this throw, so callers do not have to null-check any field of a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
