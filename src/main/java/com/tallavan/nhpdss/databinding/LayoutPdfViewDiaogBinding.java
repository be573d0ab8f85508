/*
 * Binds the layout_pdf_view_diaog layout: a RelativeLayout root with a Button and a PDFView.
 * inflate creates the tree from R.layout.layout_pdf_view_diaog, and bind finds both children by id
 * and throws when either is absent.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;
import com.pdfview.PDFView;

public final class LayoutPdfViewDiaogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * A PDFView from the com.pdfview library; this class holds it but loads nothing into it.
   */
  @NonNull
  public final PDFView pdfView;

  private LayoutPdfViewDiaogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfViewDiaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfViewDiaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own RelativeLayout; attaching,
    // if asked, is done below with addView.
    View root = inflater.inflate(R.layout.layout_pdf_view_diaog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfViewDiaogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // btnClose is checked first, so when both views are missing the message names btnClose.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type fails this cast.
      return new LayoutPdfViewDiaogBinding((RelativeLayout) rootView, btnClose, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
