/*
 * Wraps the views of the activity_info_window layout in one object: a ScrollView root, one Button,
 * four ImageViews and nine TextViews. Callers either use an inflate overload, which inflates the
 * layout and hands the tree to bind, or call bind directly on a tree that is already inflated.
 * bind looks up each child by ID in a fixed order. It either builds the object from the complete
 * set or throws, so a returned binding never holds a null field.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Instances come only from bind, through the private constructor, so every field is set once from
 * views found under the same root.
 */
public final class ActivityInfoWindowBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the tree's top view itself, not a child found
   * by ID.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img1updwell;

  @NonNull
  public final ImageView imgbact;

  @NonNull
  public final ImageView imgchem;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView obwellid;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView txtbact;

  @NonNull
  public final TextView txtchem;

  @NonNull
  public final TextView txtswl;

  @NonNull
  public final TextView txtupdwell;

  @NonNull
  public final TextView waterlevel;

  @NonNull
  public final TextView wlevelname;

  private ActivityInfoWindowBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView img1, @NonNull ImageView img1updwell, @NonNull ImageView imgbact,
      @NonNull ImageView imgchem, @NonNull TextView location, @NonNull TextView obwellid,
      @NonNull TextView remark, @NonNull TextView txtbact, @NonNull TextView txtchem,
      @NonNull TextView txtswl, @NonNull TextView txtupdwell, @NonNull TextView waterlevel,
      @NonNull TextView wlevelname) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.img1 = img1;
    this.img1updwell = img1updwell;
    this.imgbact = imgbact;
    this.imgchem = imgchem;
    this.location = location;
    this.obwellid = obwellid;
    this.remark = remark;
    this.txtbact = txtbact;
    this.txtchem = txtchem;
    this.txtswl = txtswl;
    this.txtupdwell = txtupdwell;
    this.waterlevel = waterlevel;
    this.wlevelname = wlevelname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added below instead, so parent
    // here only supplies layout parameters; when attachToParent is true, parent must be non-null
    // or addView cannot be called.
    View root = inflater.inflate(R.layout.activity_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoWindowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Breaking out of this labeled block is the only path to the exception; when every view is
    // found, the method returns from inside the block.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img1updwell;
      ImageView img1updwell = ViewBindings.findChildViewById(rootView, id);
      if (img1updwell == null) {
        break missingId;
      }

      id = R.id.imgbact;
      ImageView imgbact = ViewBindings.findChildViewById(rootView, id);
      if (imgbact == null) {
        break missingId;
      }

      id = R.id.imgchem;
      ImageView imgchem = ViewBindings.findChildViewById(rootView, id);
      if (imgchem == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.obwellid;
      TextView obwellid = ViewBindings.findChildViewById(rootView, id);
      if (obwellid == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.txtbact;
      TextView txtbact = ViewBindings.findChildViewById(rootView, id);
      if (txtbact == null) {
        break missingId;
      }

      id = R.id.txtchem;
      TextView txtchem = ViewBindings.findChildViewById(rootView, id);
      if (txtchem == null) {
        break missingId;
      }

      id = R.id.txtswl;
      TextView txtswl = ViewBindings.findChildViewById(rootView, id);
      if (txtswl == null) {
        break missingId;
      }

      id = R.id.txtupdwell;
      TextView txtupdwell = ViewBindings.findChildViewById(rootView, id);
      if (txtupdwell == null) {
        break missingId;
      }

      id = R.id.waterlevel;
      TextView waterlevel = ViewBindings.findChildViewById(rootView, id);
      if (waterlevel == null) {
        break missingId;
      }

      id = R.id.wlevelname;
      TextView wlevelname = ViewBindings.findChildViewById(rootView, id);
      if (wlevelname == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a ScrollView; any other root type throws
      // ClassCastException even when all children were found.
      return new ActivityInfoWindowBinding((ScrollView) rootView, btnOk, img1, img1updwell, imgbact,
          imgchem, location, obwellid, remark, txtbact, txtchem, txtswl, txtupdwell, waterlevel,
          wlevelname);
    }
    // Only the first missing view is reported. For example, if both img1 and remark are absent,
    // img1 is checked earlier, so the message names img1's resource and never reaches remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
