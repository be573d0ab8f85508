/*
 * Binds the _saved_all_lithos layout: a ConstraintLayout root holding a FrameLayout, two
 * LinearLayouts, a RecyclerView and an included header that gets its own nested binding. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each child id in
 * a fixed order and either returns a binding holding all six references or throws, naming the
 * first id it could not find.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class SavedAllLithosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorText;

  /**
   * A nested binding rather than a plain view, so the header's inner views are reached as include
   * fields instead of by searching this layout again.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView plantsListRecycler;

  @NonNull
  public final LinearLayout root1;

  private SavedAllLithosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorText, @NonNull HeaderLayoutBinding include,
      @NonNull LinearLayout ll1, @NonNull RecyclerView plantsListRecycler,
      @NonNull LinearLayout root1) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.include = include;
    this.ll1 = ll1;
    this.plantsListRecycler = plantsListRecycler;
    this.root1 = root1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedAllLithosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAllLithosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root stays the layout's own top view; when attachToParent
    // is true the parent must be non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout._saved_all_lithos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedAllLithosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.error_text;
      FrameLayout errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.include;
      // The included view is first found as a plain View; it must pass the null check before being
      // bound, because HeaderLayoutBinding.bind takes a non-null view.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before ll1, plants_list_recycler and root1 are checked, so if the header binding
      // throws, that exception surfaces ahead of any missing view later in this layout.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.plants_list_recycler;
      RecyclerView plantsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plantsListRecycler == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a ConstraintLayout root
      // and throws ClassCastException for any other type.
      return new SavedAllLithosBinding((ConstraintLayout) rootView, errorText, binding_include,
          ll1, plantsListRecycler, root1);
    }
    // At this point id still holds the lookup that failed. For example, if error_text, include and
    // ll1 are found but plants_list_recycler is not, the message names plants_list_recycler, and
    // root1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
