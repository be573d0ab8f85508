/*
 * Gives typed access to the views of the download screen layout, whose root is a ScrollView
 * holding four spinners, three buttons, four text views and two linear layouts. Callers get an
 * instance in one of two ways. inflate builds the layout and passes its root to bind, or a caller
 * calls bind directly on a view that was already inflated. Both routes end in the private
 * constructor, which runs only after every required child has been found, so every public field of
 * an instance is non-null and fixed at bind time.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityRigfielddatadownloadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnBACK;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final Spinner spDistrict;

  @NonNull
  public final Spinner spGp;

  @NonNull
  public final Spinner spTaluka;

  @NonNull
  public final Spinner spVillage;

  @NonNull
  public final TextView txtcount;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtdistrict;

  @NonNull
  public final TextView txttaluka;

  /**
   * Private so that instances come only from bind, after each of the thirteen child lookups has
   * returned a non-null view.
   */
  private ActivityRigfielddatadownloadBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnBACK, @NonNull Button btnDownload,
      @NonNull Button btnRefresh, @NonNull LinearLayout loginTitle, @NonNull Spinner spDistrict,
      @NonNull Spinner spGp, @NonNull Spinner spTaluka, @NonNull Spinner spVillage,
      @NonNull TextView txtcount, @NonNull TextView txtdate, @NonNull TextView txtdistrict,
      @NonNull TextView txttaluka) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnBACK = btnBACK;
    this.btnDownload = btnDownload;
    this.btnRefresh = btnRefresh;
    this.loginTitle = loginTitle;
    this.spDistrict = spDistrict;
    this.spGp = spGp;
    this.spTaluka = spTaluka;
    this.spVillage = spVillage;
    this.txtcount = txtcount;
    this.txtdate = txtdate;
    this.txtdistrict = txtdistrict;
    this.txttaluka = txttaluka;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigfielddatadownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigfielddatadownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for the root. Attaching
    // is always false because an attaching inflate returns the parent rather than the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_rigfielddatadownload, parent, false);
    // Attaching is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigfielddatadownloadBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported. For example, a layout lacking both btn_refresh and sp_gp fails naming
    // btn_refresh.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnBACK;
      Button btnBACK = ViewBindings.findChildViewById(rootView, id);
      if (btnBACK == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.sp_district;
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.sp_gp;
      Spinner spGp = ViewBindings.findChildViewById(rootView, id);
      if (spGp == null) {
        break missingId;
      }

      id = R.id.sp_taluka;
      Spinner spTaluka = ViewBindings.findChildViewById(rootView, id);
      if (spTaluka == null) {
        break missingId;
      }

      id = R.id.sp_village;
      Spinner spVillage = ViewBindings.findChildViewById(rootView, id);
      if (spVillage == null) {
        break missingId;
      }

      id = R.id.txtcount;
      TextView txtcount = ViewBindings.findChildViewById(rootView, id);
      if (txtcount == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtdistrict;
      TextView txtdistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtdistrict == null) {
        break missingId;
      }

      id = R.id.txttaluka;
      TextView txttaluka = ViewBindings.findChildViewById(rootView, id);
      if (txttaluka == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // ScrollView and throws ClassCastException otherwise, after the lookups have already run.
      return new ActivityRigfielddatadownloadBinding((ScrollView) rootView, LinearLaut1, btnBACK,
          btnDownload, btnRefresh, loginTitle, spDistrict, spGp, spTaluka, spVillage, txtcount,
          txtdate, txtdistrict, txttaluka);
    }
    // Converts the numeric id left by the failed lookup into its resource name of the form
    // package:type/entry, so a missing village spinner produces a message ending in id/sp_village.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller can hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
