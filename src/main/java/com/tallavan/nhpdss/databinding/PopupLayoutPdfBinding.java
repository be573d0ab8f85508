/*
 * Wraps the popup_layout_pdf layout with a Button, btnok, and a TextView, popuptxt, both found by
 * id. The LinearLayout root is exposed both through getRoot and as popuplayout. The inflate
 * overloads end in bind, which throws a NullPointerException naming btnok or popuptxt, whichever
 * is found missing first.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class PopupLayoutPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnok;

  @NonNull
  public final LinearLayout popuplayout;

  @NonNull
  public final TextView popuptxt;

  private PopupLayoutPdfBinding(@NonNull LinearLayout rootView, @NonNull Button btnok,
      @NonNull LinearLayout popuplayout, @NonNull TextView popuptxt) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.popuplayout = popuplayout;
    this.popuptxt = popuptxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves attaching the view to
    // the caller.
    View root = inflater.inflate(R.layout.popup_layout_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      // The root is cast instead of searched for because findChildViewById skips the root. A
      // missing btnok breaks out before this line, so a wrong root type is reported only when
      // btnok exists.
      LinearLayout popuplayout = (LinearLayout) rootView;

      id = R.id.popuptxt;
      TextView popuptxt = ViewBindings.findChildViewById(rootView, id);
      if (popuptxt == null) {
        break missingId;
      }

      return new PopupLayoutPdfBinding((LinearLayout) rootView, btnok, popuplayout, popuptxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
