/*
 * Builds the activity_lab layout, or wraps a copy that is already built, and keeps its twelve
 * required child views in final fields so callers never have to look them up again. Both inflate
 * overloads end in bind. bind looks up each ID in turn and creates the object only when every one
 * is found; otherwise it throws, naming the first ID that is missing. The root must be a
 * TableLayout, and tableLayout1 is that same root object.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * Every field is final and is set once in the private constructor, so instances only come from
 * bind, or from inflate, which calls it.
 */
public final class ActivityLabBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as tableLayout1.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnZIPSHIP;

  @NonNull
  public final LinearLayout lablayout;

  @NonNull
  public final ListView listView1;

  /**
   * The layout resource ID is login_title, not loginTitle; spDistrict and spLab likewise map to
   * sp_district and sp_lab.
   */
  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final RadioButton rdoBact;

  @NonNull
  public final RadioButton rdoChem;

  @NonNull
  public final RadioButton rdoSent;

  @NonNull
  public final RadioButton rdoUnsent;

  @NonNull
  public final Spinner spDistrict;

  @NonNull
  public final Spinner spLab;

  @NonNull
  public final TableLayout tableLayout1;

  /**
   * Arguments are not re-checked here; bind has already rejected any null lookup before calling.
   */
  private ActivityLabBinding(@NonNull TableLayout rootView, @NonNull LinearLayout LinearLaut1,
      @NonNull Button btnSend, @NonNull Button btnZIPSHIP, @NonNull LinearLayout lablayout,
      @NonNull ListView listView1, @NonNull LinearLayout loginTitle, @NonNull RadioButton rdoBact,
      @NonNull RadioButton rdoChem, @NonNull RadioButton rdoSent, @NonNull RadioButton rdoUnsent,
      @NonNull Spinner spDistrict, @NonNull Spinner spLab, @NonNull TableLayout tableLayout1) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnSend = btnSend;
    this.btnZIPSHIP = btnZIPSHIP;
    this.lablayout = lablayout;
    this.listView1 = listView1;
    this.loginTitle = loginTitle;
    this.rdoBact = rdoBact;
    this.rdoChem = rdoChem;
    this.rdoSent = rdoSent;
    this.rdoUnsent = rdoUnsent;
    this.spDistrict = spDistrict;
    this.spLab = spLab;
    this.tableLayout1 = tableLayout1;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, which suits setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout root rather than the
    // parent; the parent still lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.activity_lab, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error can name it.
    int id;
    // Each null lookup breaks out of this labelled block, so only a complete set reaches the
    // return. For example, if btnSend is absent, id is R.id.btnSend at the break and the message
    // names that resource.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnZIPSHIP;
      Button btnZIPSHIP = ViewBindings.findChildViewById(rootView, id);
      if (btnZIPSHIP == null) {
        break missingId;
      }

      id = R.id.lablayout;
      LinearLayout lablayout = ViewBindings.findChildViewById(rootView, id);
      if (lablayout == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.rdoBact;
      RadioButton rdoBact = ViewBindings.findChildViewById(rootView, id);
      if (rdoBact == null) {
        break missingId;
      }

      id = R.id.rdoChem;
      RadioButton rdoChem = ViewBindings.findChildViewById(rootView, id);
      if (rdoChem == null) {
        break missingId;
      }

      id = R.id.rdoSent;
      RadioButton rdoSent = ViewBindings.findChildViewById(rootView, id);
      if (rdoSent == null) {
        break missingId;
      }

      id = R.id.rdoUnsent;
      RadioButton rdoUnsent = ViewBindings.findChildViewById(rootView, id);
      if (rdoUnsent == null) {
        break missingId;
      }

      id = R.id.sp_district;
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.sp_lab;
      Spinner spLab = ViewBindings.findChildViewById(rootView, id);
      if (spLab == null) {
        break missingId;
      }

      // No lookup is made here, only a cast of the root; a root of another type fails with
      // ClassCastException, not the missing-ID error.
      TableLayout tableLayout1 = (TableLayout) rootView;

      return new ActivityLabBinding((TableLayout) rootView, LinearLaut1, btnSend, btnZIPSHIP,
          lablayout, listView1, loginTitle, rdoBact, rdoChem, rdoSent, rdoUnsent, spDistrict, spLab,
          tableLayout1);
    }
    // Turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
