/*
 * Gives typed, final references to the views of the lab manager view layout, whose root is a
 * TableLayout. inflate inflates R.layout.activity_view_labmanager and passes the root to bind;
 * callers holding a root can call bind directly. bind looks up 13 child ids in order, and if one
 * is absent it throws a NullPointerException naming it. tableLayout1 is the root itself, cast
 * after the lookups, so it and getRoot return the same object.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityViewLabmanagerBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  /**
   * Typed as CheckBox, not Button, so callers get the checked-state API on it.
   */
  @NonNull
  public final CheckBox btnCheckAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSent;

  @NonNull
  public final Button btnUnsent;

  @NonNull
  public final Button btnView;

  @NonNull
  public final Button btnback;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final RadioButton rdoBact;

  @NonNull
  public final RadioButton rdoChem;

  @NonNull
  public final Spinner spDistrict;

  /**
   * Same object as rootView, set by casting the root in bind instead of by an id lookup.
   */
  @NonNull
  public final TableLayout tableLayout1;

  /**
   * Private, so the only way in is bind, after every child has been found.
   */
  private ActivityViewLabmanagerBinding(@NonNull TableLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull CheckBox btnCheckAll, @NonNull Button btnDelete,
      @NonNull Button btnSend, @NonNull Button btnSent, @NonNull Button btnUnsent,
      @NonNull Button btnView, @NonNull Button btnback, @NonNull ListView listView1,
      @NonNull LinearLayout loginTitle, @NonNull RadioButton rdoBact, @NonNull RadioButton rdoChem,
      @NonNull Spinner spDistrict, @NonNull TableLayout tableLayout1) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.btnSent = btnSent;
    this.btnUnsent = btnUnsent;
    this.btnView = btnView;
    this.btnback = btnback;
    this.listView1 = listView1;
    this.loginTitle = loginTitle;
    this.rdoBact = rdoBact;
    this.rdoChem = rdoChem;
    this.spDistrict = spDistrict;
    this.tableLayout1 = tableLayout1;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLabmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here, not by the inflater, so the returned view is always the layout root
   * that bind casts to TableLayout.
   */
  @NonNull
  public static ActivityViewLabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_labmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView only, in field order. id holds the last id tried, which
   * is the missing one after a break.
   */
  @NonNull
  public static ActivityViewLabmanagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnCheckAll;
      CheckBox btnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAll == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSent;
      Button btnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = R.id.btnUnsent;
      Button btnUnsent = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsent == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btnback;
      Button btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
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

      id = R.id.sp_district;
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      // The root is its own id's owner and not a child, so it is cast rather than searched for.
      // The cast runs only once all 13 children are found; a root of the wrong type then fails
      // with ClassCastException, not the missing-view message.
      TableLayout tableLayout1 = (TableLayout) rootView;

      return new ActivityViewLabmanagerBinding((TableLayout) rootView, LinearLaut1, btnCheckAll,
          btnDelete, btnSend, btnSent, btnUnsent, btnView, btnback, listView1, loginTitle, rdoBact,
          rdoChem, spDistrict, tableLayout1);
    }
    // Reached only by a break. Example: if sp_district is absent, the first 12 lookups pass and
    // the message ends with the qualified name of R.id.sp_district.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
