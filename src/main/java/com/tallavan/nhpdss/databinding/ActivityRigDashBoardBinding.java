/*
 * Binds the sixteen child views of the rig dashboard layout to typed final fields, with a
 * FrameLayout as the root. The inflate overloads build the tree from
 * R.layout.activity_rig_dash_board and pass it to bind. bind looks up each child by id in a fixed
 * order and builds an instance only when all of them are found. One of the fields is a
 * PieChartView from the hellocharts library. Callers reach it and the plain Android widgets the
 * same way, through the public fields and getRoot.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Every field is final and assigned once, so a binding always refers to the same view objects it
 * was built with.
 */
public final class ActivityRigDashBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView btnSendManager;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final ImageView btnnewRigRegister;

  /**
   * The lookup for chart2 is typed PieChartView. If the layout puts any other view type under that
   * id, the assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final PieChartView chart2;

  @NonNull
  public final LinearLayout chartlayout;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView tvDownloadmanager;

  @NonNull
  public final TextView tvlogged;

  @NonNull
  public final TextView tvriginfo;

  @NonNull
  public final TextView txt;

  /**
   * The constructor is private; bind is the only caller, and it passes views it has already
   * checked against null.
   */
  private ActivityRigDashBoardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnBack,
      @NonNull ImageView btnSendManager, @NonNull Button btnSync,
      @NonNull ImageView btnnewRigRegister, @NonNull PieChartView chart2,
      @NonNull LinearLayout chartlayout, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout loginTitle, @NonNull ScrollView scrollView,
      @NonNull TableLayout tableLayout, @NonNull TableLayout tableLayout1,
      @NonNull TextView tvDownloadmanager, @NonNull TextView tvlogged, @NonNull TextView tvriginfo,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnBack = btnBack;
    this.btnSendManager = btnSendManager;
    this.btnSync = btnSync;
    this.btnnewRigRegister = btnnewRigRegister;
    this.chart2 = chart2;
    this.chartlayout = chartlayout;
    this.layoutToolbar = layoutToolbar;
    this.loginTitle = loginTitle;
    this.scrollView = scrollView;
    this.tableLayout = tableLayout;
    this.tableLayout1 = tableLayout1;
    this.tvDownloadmanager = tvDownloadmanager;
    this.tvlogged = tvlogged;
    this.tvriginfo = tvriginfo;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call, so the inflater never attaches the view itself and
    // the addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.activity_rig_dash_board, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigDashBoardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in declaration order, and only the first missing view is reported. For
      // example, if both tvlogged and txt are absent, control breaks at tvlogged and txt is never
      // looked up.
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendManager;
      ImageView btnSendManager = ViewBindings.findChildViewById(rootView, id);
      if (btnSendManager == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btnnewRigRegister;
      ImageView btnnewRigRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnnewRigRegister == null) {
        break missingId;
      }

      id = R.id.chart2;
      PieChartView chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.chartlayout;
      LinearLayout chartlayout = ViewBindings.findChildViewById(rootView, id);
      if (chartlayout == null) {
        break missingId;
      }

      // The id layout_toolbar maps to the field layoutToolbar, and the id login_title maps to
      // loginTitle. A search for the id by its exact spelling finds only the lookup, not the
      // field.
      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tvDownloadmanager;
      TextView tvDownloadmanager = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadmanager == null) {
        break missingId;
      }

      id = R.id.tvlogged;
      TextView tvlogged = ViewBindings.findChildViewById(rootView, id);
      if (tvlogged == null) {
        break missingId;
      }

      id = R.id.tvriginfo;
      TextView tvriginfo = ViewBindings.findChildViewById(rootView, id);
      if (tvriginfo == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout; any other root type throws
      // ClassCastException here. By this point all sixteen children are non-null.
      return new ActivityRigDashBoardBinding((FrameLayout) rootView, LinearLaut1, btnBack,
          btnSendManager, btnSync, btnnewRigRegister, chart2, chartlayout, layoutToolbar,
          loginTitle, scrollView, tableLayout, tableLayout1, tvDownloadmanager, tvlogged,
          tvriginfo, txt);
    }
    // Reached only by a break, so id holds the child that was not found. Its resource name, in
    // package:type/entry form, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
