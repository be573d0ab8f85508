/*
 * Binds the _new_borewell_map layout to typed fields: an EditText, a TextInputLayout, four
 * FloatingActionButtons, two LinearLayouts, and an included header wrapped in its own
 * HeaderLayout2Binding. inflate parses the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each child by id in a fixed order and binds the included header as
 * soon as it is found. The holder is built only when all nine are present; otherwise bind throws
 * naming the first absent id.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.tallavan.nhpdss.R;

public final class NewBorewellMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabLayer;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FloatingActionButton fabPlus;

  @NonNull
  public final FloatingActionButton fabSearch;

  /**
   * The included header is held as a nested binding object rather than as a plain View, so views
   * inside it are reached through this object.
   */
  @NonNull
  public final HeaderLayout2Binding include;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TextInputLayout tilEditText;

  private NewBorewellMapBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabLayer, @NonNull FloatingActionButton fabMyLocation,
      @NonNull FloatingActionButton fabPlus, @NonNull FloatingActionButton fabSearch,
      @NonNull HeaderLayout2Binding include, @NonNull LinearLayout llNext,
      @NonNull LinearLayout root1, @NonNull TextInputLayout tilEditText) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabLayer = fabLayer;
    this.fabMyLocation = fabMyLocation;
    this.fabPlus = fabPlus;
    this.fabSearch = fabSearch;
    this.include = include;
    this.llNext = llNext;
    this.root1 = root1;
    this.tilEditText = tilEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBorewellMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBorewellMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens afterwards, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._new_borewell_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBorewellMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so a break reports the failing view. For example, if
      // etSearch and fabLayer exist but fabMyLocation does not, the exception names
      // R.id.fabMyLocation, and the remaining six lookups are skipped.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabLayer;
      FloatingActionButton fabLayer = ViewBindings.findChildViewById(rootView, id);
      if (fabLayer == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.fabPlus;
      FloatingActionButton fabPlus = ViewBindings.findChildViewById(rootView, id);
      if (fabPlus == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.include;
      // The child is looked up as a plain View because only its presence is checked here. Its
      // typed children come from HeaderLayout2Binding.bind on the next lines.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws leaves this
      // method uncaught before llNext, root1 or tilEditText are searched. If a later view is
      // missing, the header binding built here is discarded along with the rest.
      HeaderLayout2Binding binding_include = HeaderLayout2Binding.bind(include);

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tilEditText;
      // This is the last lookup. A failure here means all eight earlier children, including the
      // header, were found and bound.
      TextInputLayout tilEditText = ViewBindings.findChildViewById(rootView, id);
      if (tilEditText == null) {
        break missingId;
      }

      // binding_include, not the raw view, is stored in the include field. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new NewBorewellMapBinding((ConstraintLayout) rootView, etSearch, fabLayer, fabMyLocation,
          fabPlus, fabSearch, binding_include, llNext, root1, tilEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
