/*
 * Builds or wraps the activity_module layout and holds fifteen of its views in final fields.
 * Fourteen of them are looked up by ID, ten of these being buttons, and container is the root
 * itself. bind checks each ID in turn; the first one missing sends control to a shared throw that
 * names it, and only a complete set builds the object. The root must be a LinearLayout, so
 * rootView and container refer to the same object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

/**
 * All fields are final and are filled once by the private constructor, which only bind calls.
 */
public final class ActivityModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLaut1;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnMISGIS;

  @NonNull
  public final Button btnNOC;

  @NonNull
  public final Button btnProfilemanager;

  @NonNull
  public final Button btnRechargepriority;

  @NonNull
  public final Button btnRigregis;

  @NonNull
  public final Button btnStatewaris;

  @NonNull
  public final Button btnSwl;

  @NonNull
  public final Button btnWellregister;

  /**
   * Not found by ID; bind assigns the root here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout loginTitle;

  @NonNull
  public final TextView tvPowered;

  /**
   * Typed AppCompatTextView, unlike tvPowered; the layout must supply that type or bind fails with
   * a cast error.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The arguments come from bind, which has already rejected any null lookup.
   */
  private ActivityModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLaut1, @NonNull Button btnLogout, @NonNull Button btnMISGIS,
      @NonNull Button btnNOC, @NonNull Button btnProfilemanager,
      @NonNull Button btnRechargepriority, @NonNull Button btnRigregis,
      @NonNull Button btnStatewaris, @NonNull Button btnSwl, @NonNull Button btnWellregister,
      @NonNull LinearLayout container, @NonNull LinearLayout loginTitle,
      @NonNull TextView tvPowered, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.LinearLaut1 = LinearLaut1;
    this.btnLogout = btnLogout;
    this.btnMISGIS = btnMISGIS;
    this.btnNOC = btnNOC;
    this.btnProfilemanager = btnProfilemanager;
    this.btnRechargepriority = btnRechargepriority;
    this.btnRigregis = btnRigregis;
    this.btnStatewaris = btnStatewaris;
    this.btnSwl = btnSwl;
    this.btnWellregister = btnWellregister;
    this.container = container;
    this.loginTitle = loginTitle;
    this.tvPowered = tvPowered;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; a caller adds getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; an attach request is then done by
    // hand with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it holds the ID that failed.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below.
    missingId: {
      id = R.id.LinearLaut1;
      LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLaut1 == null) {
        break missingId;
      }

      // The resource names here are snake case, for example btn_logout, btn_MISGIS and
      // btn_rechargepriority, while the fields are camel case.
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_MISGIS;
      Button btnMISGIS = ViewBindings.findChildViewById(rootView, id);
      if (btnMISGIS == null) {
        break missingId;
      }

      id = R.id.btn_NOC;
      Button btnNOC = ViewBindings.findChildViewById(rootView, id);
      if (btnNOC == null) {
        break missingId;
      }

      id = R.id.btn_profilemanager;
      Button btnProfilemanager = ViewBindings.findChildViewById(rootView, id);
      if (btnProfilemanager == null) {
        break missingId;
      }

      id = R.id.btn_rechargepriority;
      Button btnRechargepriority = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargepriority == null) {
        break missingId;
      }

      id = R.id.btn_rigregis;
      Button btnRigregis = ViewBindings.findChildViewById(rootView, id);
      if (btnRigregis == null) {
        break missingId;
      }

      id = R.id.btn_statewaris;
      Button btnStatewaris = ViewBindings.findChildViewById(rootView, id);
      if (btnStatewaris == null) {
        break missingId;
      }

      id = R.id.btn_swl;
      Button btnSwl = ViewBindings.findChildViewById(rootView, id);
      if (btnSwl == null) {
        break missingId;
      }

      id = R.id.btn_wellregister;
      Button btnWellregister = ViewBindings.findChildViewById(rootView, id);
      if (btnWellregister == null) {
        break missingId;
      }

      // The root is cast in field order, after ten lookups have passed; a wrong root type surfaces
      // here as ClassCastException, while a missing earlier ID is reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.login_title;
      LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tvPowered;
      TextView tvPowered = ViewBindings.findChildViewById(rootView, id);
      if (tvPowered == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      // The unchecked cast from findChildViewById takes effect on this assignment, so a plain
      // TextView with this ID would throw here.
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ActivityModuleBinding((LinearLayout) rootView, LinearLaut1, btnLogout, btnMISGIS,
          btnNOC, btnProfilemanager, btnRechargepriority, btnRigregis, btnStatewaris, btnSwl,
          btnWellregister, container, loginTitle, tvPowered, tvVersion);
    }
    // Makes the message show the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than return a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
