/*
 * Wraps the _tab_screen layout so a screen can reach its header include, tab strip and pager as
 * typed fields. Both inflate overloads end in bind. bind checks three ids in the order include,
 * tab_layout, viewpager, and builds the binding only when all are present. The header include is
 * stored as its own binding, not as a raw view.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallavan.nhpdss.R;

/**
 * Binds _tab_screen: the header include, the tab strip and the pager that TabLayoutMediator joins.
 */
public final class TabScreenBinding implements ViewBinding {
  /**
   * bind casts the supplied view to this type, so the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private TabScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding include, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false, and attaching is done by the explicit addView. Passing true with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout._tab_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabScreenBinding bind(@NonNull View rootView) {
    // The first id that is not found ends the lookups and is named in the exception.
    int id;
    // Breaking out lands on the throw with id set to the failed lookup. If the pager is absent,
    // include and tab_layout are found first, and the message names
    // com.tallavan.nhpdss:id/viewpager.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new TabScreenBinding((ConstraintLayout) rootView, binding_include, tabLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
