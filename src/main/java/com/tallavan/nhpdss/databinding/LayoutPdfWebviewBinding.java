/*
 * Wraps the layout_pdf_webview layout so callers reach its WebView through a typed field instead
 * of looking it up by id. Both inflate overloads pass the new view tree to bind, which finds
 * popupWebView and only then calls the private constructor; getRoot returns the outer
 * LinearLayout.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class LayoutPdfWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView popupWebView;

  /**
   * Private, so every instance comes from bind, which has already checked that the WebView is
   * present.
   */
  private LayoutPdfWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView popupWebView) {
    this.rootView = rootView;
    this.popupWebView = popupWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build the root's layout
    // parameters from the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_pdf_webview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.popupWebView;
      WebView popupWebView = ViewBindings.findChildViewById(rootView, id);
      if (popupWebView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPdfWebviewBinding((LinearLayout) rootView, popupWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
