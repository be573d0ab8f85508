/*
 * Binds the activity_download layout: a ScrollView root holding four spinners, two buttons, four
 * text views and two linear layouts. bind looks up twelve ids in a fixed order and, at the first
 * absent one, throws a NullPointerException carrying that id's resource name; both inflate
 * overloads end in bind. Field names drop the underscores of their ids, so btn_download becomes
 * btnDownload and sp_gp becomes spGp, while ids without underscores such as txtcount and
 * LinearLaut1 keep their spelling.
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

/**
 * Instances are made only through bind, so every public field holds a view that was found under
 * the root.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name matches its id R.id.LinearLaut1 exactly, capital first letter included.
   */
  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnRefresh;

  /**
   * Bound as a LinearLayout from R.id.login_title, so the layout must declare that id on a
   * LinearLayout or one of its subclasses.
   */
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
   * Parameters follow bind's lookup order; adding a view means a field, a parameter and a lookup
   * block.
   */
  private ActivityDownloadBinding(@NonNull ScrollView rootView, @NonNull LinearLayout LinearLaut1,
      @NonNull Button btnDownload, @NonNull Button btnRefresh, @NonNull LinearLayout loginTitle,
      @NonNull Spinner spDistrict, @NonNull Spinner spGp, @NonNull Spinner spTaluka,
      @NonNull Spinner spVillage, @NonNull TextView txtcount, @NonNull TextView txtdate,
      @NonNull TextView txtdistrict, @NonNull TextView txttaluka) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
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
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so root is always the layout's own ScrollView; parent is
    // only touched when attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the error path with id set to the id just
    // tried.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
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

      // The spinners are looked up as district, gp, taluka, village, so if sp_gp and sp_village
      // are both absent the error names sp_gp.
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

      // The cast happens only after all twelve lookups succeed; a root that is not a ScrollView
      // throws a ClassCastException here.
      return new ActivityDownloadBinding((ScrollView) rootView, LinearLaut1, btnDownload, btnRefresh,
          loginTitle, spDistrict, spGp, spTaluka, spVillage, txtcount, txtdate, txtdistrict,
          txttaluka);
    }
    // Reached only through a break, so id still holds the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
