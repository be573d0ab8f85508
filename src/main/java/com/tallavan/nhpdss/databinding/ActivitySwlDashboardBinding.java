/*
 * Builds the activity_swl_dashboard screen and gives typed access to its views. inflate creates
 * the view tree and passes its root to bind. bind looks up each required child by ID, then either
 * creates the binding or throws. Every field is final and is set once in the private constructor,
 * so bind is the only way to get an instance. The root must be a RelativeLayout, because bind
 * casts it to that type.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivitySwlDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final CardView bankcardId1;

  @NonNull
  public final CardView bankcardId2;

  @NonNull
  public final CardView bankcardId4;

  @NonNull
  public final CardView bankcardId5;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout loginTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivitySwlDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull CardView bankcardId1,
      @NonNull CardView bankcardId2, @NonNull CardView bankcardId4, @NonNull CardView bankcardId5,
      @NonNull Button btnBack, @NonNull LinearLayout loginTitle) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.bankcardId1 = bankcardId1;
    this.bankcardId2 = bankcardId2;
    this.bankcardId4 = bankcardId4;
    this.bankcardId5 = bankcardId5;
    this.btnBack = btnBack;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySwlDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwlDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent. When a
    // parent is given, it only supplies layout params. Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_swl_dashboard, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwlDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order. For example, if btnBack is absent, the login_title lookup never runs and
    // the message names btnBack.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      id = R.id.bankcardId1;
      CardView bankcardId1 = ViewBindings.findChildViewById(rootView, id);
      if (bankcardId1 == null) {
        break missingId;
      }

      id = R.id.bankcardId2;
      CardView bankcardId2 = ViewBindings.findChildViewById(rootView, id);
      if (bankcardId2 == null) {
        break missingId;
      }

      id = R.id.bankcardId4;
      CardView bankcardId4 = ViewBindings.findChildViewById(rootView, id);
      if (bankcardId4 == null) {
        break missingId;
      }

      id = R.id.bankcardId5;
      CardView bankcardId5 = ViewBindings.findChildViewById(rootView, id);
      if (bankcardId5 == null) {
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

      // Reached only when all six children were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySwlDashboardBinding((RelativeLayout) rootView, LinearLaut1, bankcardId1,
          bankcardId2, bankcardId4, bankcardId5, btnBack, loginTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
