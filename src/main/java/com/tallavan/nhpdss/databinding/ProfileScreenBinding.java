/*
 * Binds the _profile_screen layout: a ConstraintLayout root with a MaterialDivider, a
 * CircleImageView, three AppCompatTextViews, a LinearLayout, a TextView, and the include view
 * wrapped as a HeaderLayoutBinding. bind resolves the ids in the order divider, email, img,
 * include, name, role, root1, tvTitle. It then either passes them all to the private constructor
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.tallavan.nhpdss.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final CircleImageView img;

  /**
   * Built by HeaderLayoutBinding.bind from the view with id include, so this field holds a binding
   * object, not the view itself.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView role;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in; the constructor stores references without checking them.
   */
  private ProfileScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull AppCompatTextView email,
      @NonNull CircleImageView img, @NonNull HeaderLayoutBinding include,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView role,
      @NonNull LinearLayout root1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.email = email;
    this.img = img;
    this.include = include;
    this.name = name;
    this.role = role;
    this.root1 = root1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; parent
    // must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout._profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, with role missing after name
    // was found, id is R.id.role, and root1 and tvTitle are never searched.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // HeaderLayoutBinding.bind runs as soon as include is found, before name, role, root1 and
      // tvTitle are checked.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      AppCompatTextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root; the cast is reached only once every
      // lookup has passed.
      return new ProfileScreenBinding((ConstraintLayout) rootView, divider, email, img,
          binding_include, name, role, root1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
