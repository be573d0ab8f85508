/*
 * Binds the month_view_header layout to typed fields for its month, title and year texts. The root
 * LinearLayout is also exposed as header, so getRoot and header return the same object. inflate
 * parses the layout and optionally attaches it. bind then resolves the three texts by id and
 * throws NullPointerException if any is missing.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class MonthViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private MonthViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView month, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.header = header;
    this.month = month;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this point. It is added to separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.month_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is the root itself, taken by cast with no lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before any text view is searched.
      LinearLayout header = (LinearLayout) rootView;

      // id is updated before each lookup so a break reports the right view. For example, with
      // month and title present but year absent, the message ends with the resource name of
      // R.id.year.
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView and header are passed the same reference, so both fields name one view.
      return new MonthViewHeaderBinding((LinearLayout) rootView, header, month, title, year);
    }
    // This line is reached only through a break. getResourceName converts the id left by the
    // failed lookup into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
