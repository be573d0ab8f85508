/*
 * Binds the _pre_home_screen layout: a ConstraintLayout root holding a RecyclerView, an image, a
 * TabLayout, an AutoScrollViewPager, text views and layouts. Two sub-layout views are wrapped as
 * BottomLayoutBinding and HeaderLayoutBinding. inflate creates the tree and calls bind, which
 * resolves ten ids in a fixed order, builds each nested binding as soon as its view is found, and
 * hands the results to the private constructor. The first id that is not found ends the process
 * with a NullPointerException naming it, so a partly filled instance is never returned.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.wr.utils.viewPager.AutoScrollViewPager;

public final class PreHomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final RecyclerView homeItemsGrid;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final LinearLayout llname;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TabLayout tabBanner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoScrollViewPager viewBanner;

  private PreHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull RecyclerView homeItemsGrid,
      @NonNull AppCompatImageView image, @NonNull HeaderLayoutBinding include,
      @NonNull LinearLayout llname, @NonNull LinearLayout root1, @NonNull TabLayout tabBanner,
      @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull AutoScrollViewPager viewBanner) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.homeItemsGrid = homeItemsGrid;
    this.image = image;
    this.include = include;
    this.llname = llname;
    this.root1 = root1;
    this.tabBanner = tabBanner;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToParent is false lets the parent's layout params apply.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout._pre_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order: bottom_layout, home_items_grid, image, include, llname, root1,
    // tab_banner, tvName, tvTitle, viewBanner. The first null breaks out with id set to that
    // entry, so an absent tab_banner gives a message ending in id/tab_banner even if tvName is
    // also missing.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById looks only among the descendants of rootView, so none of these ids may
      // sit on the root itself.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before home_items_grid is searched, so any failure
      // inside BottomLayoutBinding.bind comes ahead of later missing-id errors.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.home_items_grid;
      RecyclerView homeItemsGrid = ViewBindings.findChildViewById(rootView, id);
      if (homeItemsGrid == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.llname;
      LinearLayout llname = ViewBindings.findChildViewById(rootView, id);
      if (llname == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tab_banner;
      TabLayout tabBanner = ViewBindings.findChildViewById(rootView, id);
      if (tabBanner == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      AutoScrollViewPager viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all ten lookups; a different root type gives
      // ClassCastException instead of the missing-id error.
      return new PreHomeScreenBinding((ConstraintLayout) rootView, binding_bottomLayout,
          homeItemsGrid, image, binding_include, llname, root1, tabBanner, tvName, tvTitle,
          viewBanner);
    }
    // The message uses getResourceName, so it shows the package:type/entry name rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
