/*
 * Builds the activity_upddashboard screen and binds its three card views, back button and two
 * LinearLayouts as typed fields. inflate creates the tree from the layout and passes the root to
 * bind. bind resolves each child by ID in a fixed order and either builds the binding or throws
 * naming the first absent view. The root must be a RelativeLayout.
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

public final class ActivityUpddashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final CardView bankcardId1;

  @NonNull
  public final CardView bankcardId2;

  @NonNull
  public final CardView bankcardId5;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout loginTitle;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private ActivityUpddashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull CardView bankcardId1,
      @NonNull CardView bankcardId2, @NonNull CardView bankcardId5, @NonNull Button btnBack,
      @NonNull LinearLayout loginTitle) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.bankcardId1 = bankcardId1;
    this.bankcardId2 = bankcardId2;
    this.bankcardId5 = bankcardId5;
    this.btnBack = btnBack;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityUpddashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpddashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is what bind needs. Attachment is
    // then done explicitly.
    View root = inflater.inflate(R.layout.activity_upddashboard, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpddashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after the block report exactly which lookup
    // broke out. For example, if bankcardId2 is absent, the lookups for bankcardId5, btnBack and
    // login_title are skipped.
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

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityUpddashboardBinding((RelativeLayout) rootView, LinearLaut1, bankcardId1,
          bankcardId2, bankcardId5, btnBack, loginTitle);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
