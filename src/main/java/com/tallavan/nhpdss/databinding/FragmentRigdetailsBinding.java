/*
 * Gives typed access to the controls of the rig details form: buttons, checkboxes, text fields,
 * spinners and the layouts that group them, all under a FrameLayout root. Callers reach bind
 * either directly with an inflated root or through the inflate overloads. bind resolves all
 * twenty-two child views by id before building the binding. The lookups follow the order of the
 * fields and constructor parameters, and the first one that finds nothing ends the walk with an
 * exception naming that id. A binding is therefore created only when every view exists, and no
 * public field aliases the root.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class FragmentRigdetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the bindings whose root is also a public
   * container field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named exactly as its layout id, since bind resolves it with R.id.Diameterlayput; renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final TableLayout Diameterlayput;

  @NonNull
  public final ImageButton addlayout;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final Button btnprevious;

  @NonNull
  public final Button btnsaverigdetails;

  @NonNull
  public final CheckBox checkboxdth;

  @NonNull
  public final CheckBox checkboxrotary;

  @NonNull
  public final EditText editcomprecapacity;

  @NonNull
  public final EditText editdiameter;

  @NonNull
  public final EditText editfreeairdelivery;

  @NonNull
  public final EditText editothdescription;

  @NonNull
  public final EditText edittextdth;

  @NonNull
  public final EditText edittextrotary;

  @NonNull
  public final TableLayout headerlayout;

  @NonNull
  public final LinearLayout layoutDetailsRig;

  @NonNull
  public final ImageButton minuslayout;

  @NonNull
  public final LinearLayout othdescriptionlayout;

  @NonNull
  public final EditText rtoregis;

  @NonNull
  public final Spinner spndescription;

  @NonNull
  public final Spinner spnrigtype;

  @NonNull
  public final TextView tvrigtypevalue;

  @NonNull
  public final LinearLayout tvrigtypevaluelayout;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null;
   * its parameter order matches the lookup order in bind.
   */
  private FragmentRigdetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TableLayout Diameterlayput, @NonNull ImageButton addlayout,
      @NonNull Button btnnext, @NonNull Button btnprevious, @NonNull Button btnsaverigdetails,
      @NonNull CheckBox checkboxdth, @NonNull CheckBox checkboxrotary,
      @NonNull EditText editcomprecapacity, @NonNull EditText editdiameter,
      @NonNull EditText editfreeairdelivery, @NonNull EditText editothdescription,
      @NonNull EditText edittextdth, @NonNull EditText edittextrotary,
      @NonNull TableLayout headerlayout, @NonNull LinearLayout layoutDetailsRig,
      @NonNull ImageButton minuslayout, @NonNull LinearLayout othdescriptionlayout,
      @NonNull EditText rtoregis, @NonNull Spinner spndescription, @NonNull Spinner spnrigtype,
      @NonNull TextView tvrigtypevalue, @NonNull LinearLayout tvrigtypevaluelayout) {
    this.rootView = rootView;
    this.Diameterlayput = Diameterlayput;
    this.addlayout = addlayout;
    this.btnnext = btnnext;
    this.btnprevious = btnprevious;
    this.btnsaverigdetails = btnsaverigdetails;
    this.checkboxdth = checkboxdth;
    this.checkboxrotary = checkboxrotary;
    this.editcomprecapacity = editcomprecapacity;
    this.editdiameter = editdiameter;
    this.editfreeairdelivery = editfreeairdelivery;
    this.editothdescription = editothdescription;
    this.edittextdth = edittextdth;
    this.edittextrotary = edittextrotary;
    this.headerlayout = headerlayout;
    this.layoutDetailsRig = layoutDetailsRig;
    this.minuslayout = minuslayout;
    this.othdescriptionlayout = othdescriptionlayout;
    this.rtoregis = rtoregis;
    this.spndescription = spndescription;
    this.spnrigtype = spnrigtype;
    this.tvrigtypevalue = tvrigtypevalue;
    this.tvrigtypevaluelayout = tvrigtypevaluelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static FragmentRigdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRigdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself, not parent, for bind.
    View root = inflater.inflate(R.layout.fragment_rigdetails, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRigdetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return, leaving id at the lookup that found nothing, so the code
    // after this block can report that view by name.
    missingId: {
      // Checked first: if this view is absent, no other lookup runs and this id is the one
      // reported.
      id = R.id.Diameterlayput;
      TableLayout Diameterlayput = ViewBindings.findChildViewById(rootView, id);
      if (Diameterlayput == null) {
        break missingId;
      }

      id = R.id.addlayout;
      ImageButton addlayout = ViewBindings.findChildViewById(rootView, id);
      if (addlayout == null) {
        break missingId;
      }

      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.btnprevious;
      Button btnprevious = ViewBindings.findChildViewById(rootView, id);
      if (btnprevious == null) {
        break missingId;
      }

      id = R.id.btnsaverigdetails;
      Button btnsaverigdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnsaverigdetails == null) {
        break missingId;
      }

      id = R.id.checkboxdth;
      CheckBox checkboxdth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxdth == null) {
        break missingId;
      }

      id = R.id.checkboxrotary;
      CheckBox checkboxrotary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxrotary == null) {
        break missingId;
      }

      id = R.id.editcomprecapacity;
      EditText editcomprecapacity = ViewBindings.findChildViewById(rootView, id);
      if (editcomprecapacity == null) {
        break missingId;
      }

      id = R.id.editdiameter;
      EditText editdiameter = ViewBindings.findChildViewById(rootView, id);
      if (editdiameter == null) {
        break missingId;
      }

      id = R.id.editfreeairdelivery;
      EditText editfreeairdelivery = ViewBindings.findChildViewById(rootView, id);
      if (editfreeairdelivery == null) {
        break missingId;
      }

      id = R.id.editothdescription;
      EditText editothdescription = ViewBindings.findChildViewById(rootView, id);
      if (editothdescription == null) {
        break missingId;
      }

      id = R.id.edittextdth;
      EditText edittextdth = ViewBindings.findChildViewById(rootView, id);
      if (edittextdth == null) {
        break missingId;
      }

      id = R.id.edittextrotary;
      EditText edittextrotary = ViewBindings.findChildViewById(rootView, id);
      if (edittextrotary == null) {
        break missingId;
      }

      id = R.id.headerlayout;
      TableLayout headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }

      id = R.id.layoutDetailsRig;
      LinearLayout layoutDetailsRig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsRig == null) {
        break missingId;
      }

      id = R.id.minuslayout;
      ImageButton minuslayout = ViewBindings.findChildViewById(rootView, id);
      if (minuslayout == null) {
        break missingId;
      }

      id = R.id.othdescriptionlayout;
      LinearLayout othdescriptionlayout = ViewBindings.findChildViewById(rootView, id);
      if (othdescriptionlayout == null) {
        break missingId;
      }

      id = R.id.rtoregis;
      EditText rtoregis = ViewBindings.findChildViewById(rootView, id);
      if (rtoregis == null) {
        break missingId;
      }

      id = R.id.spndescription;
      Spinner spndescription = ViewBindings.findChildViewById(rootView, id);
      if (spndescription == null) {
        break missingId;
      }

      id = R.id.spnrigtype;
      Spinner spnrigtype = ViewBindings.findChildViewById(rootView, id);
      if (spnrigtype == null) {
        break missingId;
      }

      id = R.id.tvrigtypevalue;
      TextView tvrigtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (tvrigtypevalue == null) {
        break missingId;
      }

      id = R.id.tvrigtypevaluelayout;
      LinearLayout tvrigtypevaluelayout = ViewBindings.findChildViewById(rootView, id);
      if (tvrigtypevaluelayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentRigdetailsBinding((FrameLayout) rootView, Diameterlayput, addlayout,
          btnnext, btnprevious, btnsaverigdetails, checkboxdth, checkboxrotary, editcomprecapacity,
          editdiameter, editfreeairdelivery, editothdescription, edittextdth, edittextrotary,
          headerlayout, layoutDetailsRig, minuslayout, othdescriptionlayout, rtoregis,
          spndescription, spnrigtype, tvrigtypevalue, tvrigtypevaluelayout);
    }
    // Example: if both btnnext and rtoregis are absent, the walk stops at btnnext, the third
    // lookup, so the message names only btnnext; rtoregis is reported only once btnnext is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
