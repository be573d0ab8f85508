/*
 * Binds the views of the activity_view_managerrigfielddata layout to typed final fields, with a
 * TableLayout as root. Either inflate overload produces the tree and passes it to bind. bind then
 * resolves eleven children by id one after another, casts the root, and calls the private
 * constructor. If a child is absent, bind instead throws an exception naming the first missing id.
 * The finished object only holds references, so getRoot and every field stay fixed for its
 * lifetime.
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
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityViewManagerrigfielddataBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final LinearLayout LinearLaut1;

    @NonNull
    public final Button btnBack;

    /**
     * Declared as a CheckBox; a view under this id of any other class makes its lookup in bind
     * throw a ClassCastException.
     */
    @NonNull
    public final CheckBox btnCheckAll;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final Button btnSent;

    @NonNull
    public final Button btnUnsent;

    @NonNull
    public final Button btnView;

    @NonNull
    public final ListView listView1;

    @NonNull
    public final LinearLayout loginTitle;

    @NonNull
    public final Spinner spDistrict;

    @NonNull
    public final TableLayout tableLayout1;

    /**
     * Private: instances are made only by bind, once every required view has been found.
     */
    private ActivityViewManagerrigfielddataBinding(@NonNull TableLayout rootView, @NonNull LinearLayout LinearLaut1,
            @NonNull Button btnBack, @NonNull CheckBox btnCheckAll, @NonNull Button btnDelete, @NonNull Button btnSend,
            @NonNull Button btnSent, @NonNull Button btnUnsent, @NonNull Button btnView, @NonNull ListView listView1,
            @NonNull LinearLayout loginTitle, @NonNull Spinner spDistrict, @NonNull TableLayout tableLayout1) {
        this.rootView = rootView;
        this.LinearLaut1 = LinearLaut1;
        this.btnBack = btnBack;
        this.btnCheckAll = btnCheckAll;
        this.btnDelete = btnDelete;
        this.btnSend = btnSend;
        this.btnSent = btnSent;
        this.btnUnsent = btnUnsent;
        this.btnView = btnView;
        this.listView1 = listView1;
        this.loginTitle = loginTitle;
        this.spDistrict = spDistrict;
        this.tableLayout1 = tableLayout1;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewManagerrigfielddataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the tree is built standalone without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewManagerrigfielddataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, which bind expects,
        // rather than the parent; the parent only contributes layout params.
        View root = inflater.inflate(R.layout.activity_view_managerrigfielddata, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewManagerrigfielddataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view to report it.
        int id;
        // Each id is assigned before its lookup, so after a break it names the failed one. If
        // btnDelete is missing, for example, LinearLaut1, btnBack and btnCheckAll are found, id
        // stays R.id.btnDelete, and the message ends in ":id/btnDelete".
        missingId: {
            id = R.id.LinearLaut1;
            LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLaut1 == null) {
                break missingId;
            }

            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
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

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btnSent;
            Button btnSent = ViewBindings.findChildViewById(rootView, id);
            if (btnSent == null) {
                break missingId;
            }

            id = R.id.btnUnsent;
            Button btnUnsent = ViewBindings.findChildViewById(rootView, id);
            if (btnUnsent == null) {
                break missingId;
            }

            id = R.id.btnView;
            Button btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.listView1;
            ListView listView1 = ViewBindings.findChildViewById(rootView, id);
            if (listView1 == null) {
                break missingId;
            }

            // Ids with underscores map to camel-case fields: login_title to loginTitle, and
            // sp_district below to spDistrict.
            id = R.id.login_title;
            LinearLayout loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.sp_district;
            Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spDistrict == null) {
                break missingId;
            }

            // Cast only after all eleven lookups, so a root of the wrong class surfaces as a
            // ClassCastException here and only when every child exists.
            TableLayout tableLayout1 = (TableLayout) rootView;

            return new ActivityViewManagerrigfielddataBinding((TableLayout) rootView, LinearLaut1, btnBack, btnCheckAll,
                    btnDelete, btnSend, btnSent, btnUnsent, btnView, listView1, loginTitle, spDistrict, tableLayout1);
        }
        // Converts the id left by the failed lookup into its package:type/entry resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout without a required view fail as soon as it is bound, not
        // later on a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
