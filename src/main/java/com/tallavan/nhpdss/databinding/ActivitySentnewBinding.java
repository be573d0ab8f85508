/*
 * Binds a layout whose root LinearLayout is the only bound view. The public tableLayout1 field and
 * getRoot both refer to that one object, and bind performs no child lookups, so it cannot report a
 * missing id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallavan.nhpdss.R;

public final class ActivitySentnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableLayout1;

  private ActivitySentnewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableLayout1) {
    this.rootView = rootView;
    this.tableLayout1 = tableLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sentnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentnewBinding bind(@NonNull View rootView) {
    // Guards against null at runtime, since the annotation alone does not stop a null argument
    // from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tableLayout1 is the root itself rather than a child, which is why no id lookup or
    // missing-view error exists in this class.
    LinearLayout tableLayout1 = (LinearLayout) rootView;

    return new ActivitySentnewBinding((LinearLayout) rootView, tableLayout1);
  }
}
