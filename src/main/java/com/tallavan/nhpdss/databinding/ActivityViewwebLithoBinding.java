/*
 * Binds the views of the activity_viewweb_litho layout, whose root is a RelativeLayout, to typed
 * fields. Both inflate methods inflate without attaching and then call bind. bind looks up all
 * seven child views by id in order and constructs the binding only if none is missing. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityViewwebLithoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final LinearLayout layoutReportrow;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutreport;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spnRigNo;

  /**
   * Called only from bind, once each lookup has returned a view.
   */
  private ActivityViewwebLithoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull LinearLayout layoutReportrow,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutreport,
      @NonNull LinearLayout loginTitle, @NonNull ScrollView scrollView, @NonNull Spinner spnRigNo) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.layoutReportrow = layoutReportrow;
    this.layoutToolbar = layoutToolbar;
    this.layoutreport = layoutreport;
    this.loginTitle = loginTitle;
    this.scrollView = scrollView;
    this.spnRigNo = spnRigNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewwebLithoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewwebLithoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived for the root. Attaching is left to
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_viewweb_litho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewwebLithoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that was not
      // found. For example, it holds R.id.layout_toolbar if that view is missing but LinearLaut1
      // and layout_reportrow exist.
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.layout_reportrow;
      LinearLayout layoutReportrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportrow == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutreport;
      LinearLayout layoutreport = ViewBindings.findChildViewById(rootView, id);
      if (layoutreport == null) {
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

      id = R.id.spnRigNo;
      Spinner spnRigNo = ViewBindings.findChildViewById(rootView, id);
      if (spnRigNo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups; a root of another type
      // throws a ClassCastException at this point.
      return new ActivityViewwebLithoBinding((RelativeLayout) rootView, LinearLaut1,
          layoutReportrow, layoutToolbar, layoutreport, loginTitle, scrollView, spnRigNo);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
