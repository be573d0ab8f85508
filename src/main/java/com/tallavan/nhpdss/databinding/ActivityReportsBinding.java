/*
 * Binds the activity_reports layout, a RelativeLayout root holding two LinearLayouts, a Button and
 * a WebView, to typed final fields. inflate creates the hierarchy and calls bind. bind finds the
 * four views by id in sequence and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityReportsBinding implements ViewBinding {
  /**
   * Root of the layout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind once all four views are in hand.
   */
  private ActivityReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnBack,
      @NonNull LinearLayout loginTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnBack = btnBack;
    this.loginTitle = loginTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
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

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // The WebView must exist like every other entry; a missing webview id makes the whole bind
      // fail.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root, otherwise ClassCastException is thrown here.
      return new ActivityReportsBinding((RelativeLayout) rootView, LinearLaut1, btnBack, loginTitle,
          webview);
    }
    // The break leaves the first missing id in id; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
