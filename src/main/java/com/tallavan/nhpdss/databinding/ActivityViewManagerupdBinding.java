/*
 * Binds the views of the activity_view_managerupd layout to typed final fields, with a TableLayout
 * as root. The inflate overloads create the tree and hand it to bind. bind resolves ten children
 * by id in a set order, casts the root and builds the object; if a child is absent, it throws an
 * exception naming the first id it failed to find. After that the references never change, and
 * getRoot always returns the same root.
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

public final class ActivityViewManagerupdBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final LinearLayout LinearLaut1;

    @NonNull
    public final Button btnBack;

    /**
     * Typed as a CheckBox; if the view with this id is another class, bind's lookup throws a
     * ClassCastException.
     */
    @NonNull
    public final CheckBox btnCheckAll;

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

    /**
     * Filled from the cast root rather than a lookup, so it is the same object getRoot() returns.
     */
    @NonNull
    public final TableLayout tableLayout1;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ActivityViewManagerupdBinding(@NonNull TableLayout rootView, @NonNull LinearLayout LinearLaut1,
            @NonNull Button btnBack, @NonNull CheckBox btnCheckAll, @NonNull Button btnSend, @NonNull Button btnSent,
            @NonNull Button btnUnsent, @NonNull Button btnView, @NonNull ListView listView1,
            @NonNull LinearLayout loginTitle, @NonNull Spinner spDistrict, @NonNull TableLayout tableLayout1) {
        this.rootView = rootView;
        this.LinearLaut1 = LinearLaut1;
        this.btnBack = btnBack;
        this.btnCheckAll = btnCheckAll;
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
    public static ActivityViewManagerupdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewManagerupdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false, so the result is this layout's root for bind; a
        // given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_view_managerupd, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws a NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewManagerupdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view to report it.
        int id;
        // id is set before each lookup, so a break leaves it on the missing view. For example,
        // with btnView absent the first six lookups succeed, id remains R.id.btnView, and the
        // thrown message ends in ":id/btnView".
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

            // The cast runs after all ten lookups, so a root that is not a TableLayout causes a
            // ClassCastException only when every child was found.
            TableLayout tableLayout1 = (TableLayout) rootView;

            return new ActivityViewManagerupdBinding((TableLayout) rootView, LinearLaut1, btnBack, btnCheckAll, btnSend,
                    btnSent, btnUnsent, btnView, listView1, loginTitle, spDistrict, tableLayout1);
        }
        // id still holds the id of the lookup that returned null, and getResourceName gives its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
