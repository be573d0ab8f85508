/*
 * Gives typed access to a ScrollView-rooted layout with three buttons and two linear layouts. bind
 * looks up the five required children in order and returns a binding only when every lookup
 * succeeds. The inflate overloads create the view tree first and then reuse bind, so both paths
 * apply the same checks.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivitySendManagerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnback;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final Button sendmangerlab;

  @NonNull
  public final Button sendmangerswl;

  /**
   * Private so that every instance passes through the null checks in bind first.
   */
  private ActivitySendManagerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnback,
      @NonNull LinearLayout loginTitle, @NonNull Button sendmangerlab,
      @NonNull Button sendmangerswl) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnback = btnback;
    this.loginTitle = loginTitle;
    this.sendmangerlab = sendmangerlab;
    this.sendmangerswl = sendmangerswl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form neither gives the layout a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the returned view is the layout root, which bind expects. A
    // non-null parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_send_manager, parent, false);
    // A null parent combined with attachToParent true would fail here, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendManagerBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The first id whose lookup fails ends the block. Later views are not checked, so a layout
    // missing both btnback and sendmangerswl reports only btnback.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.btnback;
      Button btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.sendmangerlab;
      Button sendmangerlab = ViewBindings.findChildViewById(rootView, id);
      if (sendmangerlab == null) {
        break missingId;
      }

      id = R.id.sendmangerswl;
      Button sendmangerswl = ViewBindings.findChildViewById(rootView, id);
      if (sendmangerswl == null) {
        break missingId;
      }

      // Only reached with all five views found. The root is cast to ScrollView, which must match
      // the layout's top-level element.
      return new ActivitySendManagerBinding((ScrollView) rootView, LinearLaut1, btnback,
          loginTitle, sendmangerlab, sendmangerswl);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
