/*
 * Binds the views of the activity_view_manager layout, whose root is a TableLayout, to typed final
 * fields. The inflate overloads build the tree and hand it to bind. bind looks up eleven children
 * by id in a fixed order, casts the root and constructs the object, or else throws an exception
 * naming the first id it could not find. After construction, the fields keep pointing at the same
 * views for the binding's lifetime.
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

public final class ActivityViewManagerBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final LinearLayout LinearLaut1;

    /**
     * Declared as a CheckBox, unlike the Button fields around it; the view with id btnCheckAll
     * must be a CheckBox, or its lookup in bind throws a ClassCastException.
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
    public final Button btnback;

    @NonNull
    public final ListView listView1;

    @NonNull
    public final LinearLayout loginTitle;

    @NonNull
    public final Spinner spDistrict;

    /**
     * Not a child view: bind fills it with the cast root, so it is identical to getRoot().
     */
    @NonNull
    public final TableLayout tableLayout1;

    /**
     * Private, so the only way to obtain an instance is through bind, after every view has been
     * found.
     */
    private ActivityViewManagerBinding(@NonNull TableLayout rootView, @NonNull LinearLayout LinearLaut1,
            @NonNull CheckBox btnCheckAll, @NonNull Button btnDelete, @NonNull Button btnSend, @NonNull Button btnSent,
            @NonNull Button btnUnsent, @NonNull Button btnView, @NonNull Button btnback, @NonNull ListView listView1,
            @NonNull LinearLayout loginTitle, @NonNull Spinner spDistrict, @NonNull TableLayout tableLayout1) {
        this.rootView = rootView;
        this.LinearLaut1 = LinearLaut1;
        this.btnCheckAll = btnCheckAll;
        this.btnDelete = btnDelete;
        this.btnSend = btnSend;
        this.btnSent = btnSent;
        this.btnUnsent = btnUnsent;
        this.btnView = btnView;
        this.btnback = btnback;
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
    public static ActivityViewManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, so the returned view is this layout's root rather than the
        // parent; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_view_manager, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws here, so callers that attach
            // must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewManagerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view to report it.
        int id;
        // If, say, the view with id sp_district is absent, the first ten lookups succeed, id is
        // left as R.id.sp_district and the exception names it; the root is never cast in that
        // case.
        missingId: {
            id = R.id.LinearLaut1;
            LinearLayout LinearLaut1 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLaut1 == null) {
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

            id = R.id.btnback;
            Button btnback = ViewBindings.findChildViewById(rootView, id);
            if (btnback == null) {
                break missingId;
            }

            id = R.id.listView1;
            ListView listView1 = ViewBindings.findChildViewById(rootView, id);
            if (listView1 == null) {
                break missingId;
            }

            // Field names are the ids in camel case, so login_title becomes loginTitle and
            // sp_district below becomes spDistrict.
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

            // This cast comes after every lookup, so a root that is not a TableLayout throws a
            // ClassCastException only once all eleven children were found.
            TableLayout tableLayout1 = (TableLayout) rootView;

            return new ActivityViewManagerBinding((TableLayout) rootView, LinearLaut1, btnCheckAll, btnDelete, btnSend,
                    btnSent, btnUnsent, btnView, btnback, listView1, loginTitle, spDistrict, tableLayout1);
        }
        // id holds the value assigned just before the failed lookup, and getResourceName turns it
        // into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
