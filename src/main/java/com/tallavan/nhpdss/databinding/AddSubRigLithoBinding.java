/*
 * Gives typed, non-null access to the views of the add_sub_rig_litho layout. The inflate methods
 * create the tree and hand it to bind; calling bind directly works on a tree inflated elsewhere.
 * bind resolves every required child by id in a fixed order and stops at the first one absent. It
 * then either builds an instance through the private constructor or throws a NullPointerException
 * carrying that id's resource name. The private rootView field is what getRoot returns; the public
 * fields are final and set once.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class AddSubRigLithoBinding implements ViewBinding {
  /**
   * Root of the layout as handed to bind and cast to ConstraintLayout; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemarkslitho;

  @NonNull
  public final EditText etrigDepthFrom;

  @NonNull
  public final EditText etrigDepthTo;

  @NonNull
  public final LinearLayout layoutrocktype;

  @NonNull
  public final LinearLayout layoutsoilype;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llRigStaticValues;

  /**
   * The group and the rock, soil and water buttons below are each found from rootView by their own
   * ids, not through the group. Holding these fields says nothing about which button is checked.
   */
  @NonNull
  public final RadioGroup radioGrouprockwater;

  @NonNull
  public final RadioButton rock;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final RadioButton soil;

  /**
   * The three spinners are bound only as views here; nothing in this class sets their adapters or
   * selections.
   */
  @NonNull
  public final Spinner spnrocktype;

  @NonNull
  public final Spinner spnsoiltype;

  @NonNull
  public final Spinner spnsubrocktype;

  @NonNull
  public final TextView tvrigAge;

  @NonNull
  public final TextView tvrigMaximum;

  @NonNull
  public final TextView tvrigMinimum;

  @NonNull
  public final TextView tvrigRecommended;

  @NonNull
  public final RadioButton water;

  private AddSubRigLithoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemarkslitho, @NonNull EditText etrigDepthFrom,
      @NonNull EditText etrigDepthTo, @NonNull LinearLayout layoutrocktype,
      @NonNull LinearLayout layoutsoilype, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llRigStaticValues, @NonNull RadioGroup radioGrouprockwater,
      @NonNull RadioButton rock, @NonNull LinearLayout root1, @NonNull RadioButton soil,
      @NonNull Spinner spnrocktype, @NonNull Spinner spnsoiltype, @NonNull Spinner spnsubrocktype,
      @NonNull TextView tvrigAge, @NonNull TextView tvrigMaximum, @NonNull TextView tvrigMinimum,
      @NonNull TextView tvrigRecommended, @NonNull RadioButton water) {
    this.rootView = rootView;
    this.etRemarkslitho = etRemarkslitho;
    this.etrigDepthFrom = etrigDepthFrom;
    this.etrigDepthTo = etrigDepthTo;
    this.layoutrocktype = layoutrocktype;
    this.layoutsoilype = layoutsoilype;
    this.llForm = llForm;
    this.llRigStaticValues = llRigStaticValues;
    this.radioGrouprockwater = radioGrouprockwater;
    this.rock = rock;
    this.root1 = root1;
    this.soil = soil;
    this.spnrocktype = spnrocktype;
    this.spnsoiltype = spnsoiltype;
    this.spnsubrocktype = spnsubrocktype;
    this.tvrigAge = tvrigAge;
    this.tvrigMaximum = tvrigMaximum;
    this.tvrigMinimum = tvrigMinimum;
    this.tvrigRecommended = tvrigRecommended;
    this.water = water;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed so callers can use
   * ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, so the root's own
   * layout_ attributes are dropped by the inflater.
   */
  @NonNull
  public static AddSubRigLithoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so callers attaching must
   * pass a container.
   */
  @NonNull
  public static AddSubRigLithoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added below by addView, and bind
    // always receives the root view of this layout rather than the parent.
    View root = inflater.inflate(R.layout.add_sub_rig_litho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in ASCII order of their names. Because 'R' sorts before 'r', etRemarkslitho is
   * checked before etrigDepthFrom. If both are missing, the exception names etRemarkslitho.
   */
  @NonNull
  public static AddSubRigLithoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etRemarkslitho;
      // Each lookup walks the subtrees of rootView's children, not rootView itself; the first
      // match in child order wins if an id appears twice.
      EditText etRemarkslitho = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkslitho == null) {
        break missingId;
      }

      id = R.id.etrigDepthFrom;
      EditText etrigDepthFrom = ViewBindings.findChildViewById(rootView, id);
      if (etrigDepthFrom == null) {
        break missingId;
      }

      id = R.id.etrigDepthTo;
      EditText etrigDepthTo = ViewBindings.findChildViewById(rootView, id);
      if (etrigDepthTo == null) {
        break missingId;
      }

      id = R.id.layoutrocktype;
      LinearLayout layoutrocktype = ViewBindings.findChildViewById(rootView, id);
      if (layoutrocktype == null) {
        break missingId;
      }

      id = R.id.layoutsoilype;
      LinearLayout layoutsoilype = ViewBindings.findChildViewById(rootView, id);
      if (layoutsoilype == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llRigStaticValues;
      LinearLayout llRigStaticValues = ViewBindings.findChildViewById(rootView, id);
      if (llRigStaticValues == null) {
        break missingId;
      }

      id = R.id.radioGrouprockwater;
      RadioGroup radioGrouprockwater = ViewBindings.findChildViewById(rootView, id);
      if (radioGrouprockwater == null) {
        break missingId;
      }

      // A missing rock button stops the method here even when the group itself was found, so the
      // exception names rock rather than the group.
      id = R.id.rock;
      RadioButton rock = ViewBindings.findChildViewById(rootView, id);
      if (rock == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.soil;
      RadioButton soil = ViewBindings.findChildViewById(rootView, id);
      if (soil == null) {
        break missingId;
      }

      id = R.id.spnrocktype;
      Spinner spnrocktype = ViewBindings.findChildViewById(rootView, id);
      if (spnrocktype == null) {
        break missingId;
      }

      id = R.id.spnsoiltype;
      Spinner spnsoiltype = ViewBindings.findChildViewById(rootView, id);
      if (spnsoiltype == null) {
        break missingId;
      }

      id = R.id.spnsubrocktype;
      Spinner spnsubrocktype = ViewBindings.findChildViewById(rootView, id);
      if (spnsubrocktype == null) {
        break missingId;
      }

      id = R.id.tvrigAge;
      TextView tvrigAge = ViewBindings.findChildViewById(rootView, id);
      if (tvrigAge == null) {
        break missingId;
      }

      id = R.id.tvrigMaximum;
      TextView tvrigMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvrigMaximum == null) {
        break missingId;
      }

      id = R.id.tvrigMinimum;
      TextView tvrigMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvrigMinimum == null) {
        break missingId;
      }

      id = R.id.tvrigRecommended;
      TextView tvrigRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvrigRecommended == null) {
        break missingId;
      }

      id = R.id.water;
      RadioButton water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, after every child lookup, so a
      // root of the wrong type fails here with ClassCastException.
      return new AddSubRigLithoBinding((ConstraintLayout) rootView, etRemarkslitho, etrigDepthFrom,
          etrigDepthTo, layoutrocktype, layoutsoilype, llForm, llRigStaticValues,
          radioGrouprockwater, rock, root1, soil, spnrocktype, spnsoiltype, spnsubrocktype,
          tvrigAge, tvrigMaximum, tvrigMinimum, tvrigRecommended, water);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view, e.g. com.tallavan.nhpdss:id/water.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
