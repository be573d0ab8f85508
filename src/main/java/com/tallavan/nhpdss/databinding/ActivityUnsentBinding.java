/*
 * Builds the activity_unsent screen and exposes its check box, four buttons, list view, two
 * spinners and four inner LinearLayouts as typed fields. inflate creates the tree, and bind
 * resolves each child by ID, throwing NullPointerException that names the first one absent. The
 * root must be a LinearLayout. tableLayout2 is that same root object rather than a child, so
 * tableLayout2 and getRoot() refer to one view. Fields are final and are set only through bind.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityUnsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLay1;

  @NonNull
  public final LinearLayout LinearLay2;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final LinearLayout LinearLayout9;

  @NonNull
  public final CheckBox btnCheckAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnView1;

  @NonNull
  public final Button btnfetch;

  @NonNull
  public final ListView listviewUnsent;

  /**
   * Holds the root itself, not a descendant, so changing its layout changes the whole screen.
   */
  @NonNull
  public final LinearLayout tableLayout2;

  /**
   * Typed as Spinner despite the txt prefix, so calling code must treat it as a selection widget,
   * not editable text.
   */
  @NonNull
  public final Spinner txtDate;

  @NonNull
  public final Spinner txtGpstype;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityUnsentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLay1, @NonNull LinearLayout LinearLay2,
      @NonNull LinearLayout LinearLayout10, @NonNull LinearLayout LinearLayout9,
      @NonNull CheckBox btnCheckAll, @NonNull Button btnDelete, @NonNull Button btnSend,
      @NonNull Button btnView1, @NonNull Button btnfetch, @NonNull ListView listviewUnsent,
      @NonNull LinearLayout tableLayout2, @NonNull Spinner txtDate, @NonNull Spinner txtGpstype) {
    this.rootView = rootView;
    this.LinearLay1 = LinearLay1;
    this.LinearLay2 = LinearLay2;
    this.LinearLayout10 = LinearLayout10;
    this.LinearLayout9 = LinearLayout9;
    this.btnCheckAll = btnCheckAll;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.btnView1 = btnView1;
    this.btnfetch = btnfetch;
    this.listviewUnsent = listviewUnsent;
    this.tableLayout2 = tableLayout2;
    this.txtDate = txtDate;
    this.txtGpstype = txtGpstype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout root itself. The optional parent is
    // used only to build layout params before the manual addView.
    View root = inflater.inflate(R.layout.activity_unsent, parent, false);
    // If attachToParent is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it still holds the ID that failed.
    // Lookups run in declaration order, so with both btnDelete and btnfetch absent, only btnDelete
    // is reported.
    missingId: {
      id = R.id.LinearLay1;
      LinearLayout LinearLay1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLay1 == null) {
        break missingId;
      }

      id = R.id.LinearLay2;
      LinearLayout LinearLay2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLay2 == null) {
        break missingId;
      }

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.LinearLayout9;
      LinearLayout LinearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout9 == null) {
        break missingId;
      }

      id = R.id.btnCheckAll;
      CheckBox btnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAll == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The layout ID btn_send becomes the field btnSend: underscores are dropped and the next
      // letter is capitalized. Search layouts by the snake-case ID, not the field name.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_view1;
      Button btnView1 = ViewBindings.findChildViewById(rootView, id);
      if (btnView1 == null) {
        break missingId;
      }

      id = R.id.btnfetch;
      Button btnfetch = ViewBindings.findChildViewById(rootView, id);
      if (btnfetch == null) {
        break missingId;
      }

      id = R.id.listview_unsent;
      ListView listviewUnsent = ViewBindings.findChildViewById(rootView, id);
      if (listviewUnsent == null) {
        break missingId;
      }

      // No lookup happens here, because the root is the view bound as tableLayout2. This step
      // cannot fail, and id is left unchanged.
      LinearLayout tableLayout2 = (LinearLayout) rootView;

      id = R.id.txt_date;
      Spinner txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_gpstype;
      Spinner txtGpstype = ViewBindings.findChildViewById(rootView, id);
      if (txtGpstype == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityUnsentBinding((LinearLayout) rootView, LinearLay1, LinearLay2,
          LinearLayout10, LinearLayout9, btnCheckAll, btnDelete, btnSend, btnView1, btnfetch,
          listviewUnsent, tableLayout2, txtDate, txtGpstype);
    }
    // Converts the failing numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
