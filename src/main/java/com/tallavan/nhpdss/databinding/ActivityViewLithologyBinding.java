/*
 * Holds typed references to the views of the activity_view_lithology layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id in a fixed order, casts the root, and passes everything to
 * the private constructor. A caller can also call bind directly on a tree it has already inflated.
 * Once built, the object only holds final references, so each field and getRoot refer to the same
 * views for the binding's whole life.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class ActivityViewLithologyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final FrameLayout flNoLegendData;

    @NonNull
    public final FrameLayout flNoRigData;

    @NonNull
    public final ImageView ivrigGround;

    /**
     * Not a separate child: bind fills it by casting rootView itself rather than searching for an
     * id, so it equals getRoot().
     */
    @NonNull
    public final LinearLayoutCompat layoutLitho;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final LinearLayout lllithorigDetails;

    @NonNull
    public final RecyclerView mainRecView;

    @NonNull
    public final LinearLayout root1;

    @NonNull
    public final RecyclerView rvRigLegendslitho;

    @NonNull
    public final RecyclerView rvRigLithodialog;

    @NonNull
    public final TextView tvBorwellId;

    @NonNull
    public final TextView tvLegend;

    @NonNull
    public final TextView tvrigGraphTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ActivityViewLithologyBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnBack,
            @NonNull FrameLayout flNoLegendData, @NonNull FrameLayout flNoRigData, @NonNull ImageView ivrigGround,
            @NonNull LinearLayoutCompat layoutLitho, @NonNull LinearLayout llProfile,
            @NonNull LinearLayout lllithorigDetails, @NonNull RecyclerView mainRecView, @NonNull LinearLayout root1,
            @NonNull RecyclerView rvRigLegendslitho, @NonNull RecyclerView rvRigLithodialog,
            @NonNull TextView tvBorwellId, @NonNull TextView tvLegend, @NonNull TextView tvrigGraphTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.flNoLegendData = flNoLegendData;
        this.flNoRigData = flNoRigData;
        this.ivrigGround = ivrigGround;
        this.layoutLitho = layoutLitho;
        this.llProfile = llProfile;
        this.lllithorigDetails = lllithorigDetails;
        this.mainRecView = mainRecView;
        this.root1 = root1;
        this.rvRigLegendslitho = rvRigLegendslitho;
        this.rvRigLithodialog = rvRigLithodialog;
        this.tvBorwellId = tvBorwellId;
        this.tvLegend = tvLegend;
        this.tvrigGraphTitle = tvrigGraphTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewLithologyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the tree gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewLithologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is this layout's own root, which bind
        // needs; a parent, when given, only supplies layout params and attaching happens below.
        View root = inflater.inflate(R.layout.activity_view_lithology, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewLithologyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view to report it.
        int id;
        // Each step sets id before its lookup, so a null leaves id naming that view. For example,
        // if tvLegend is absent, the lookups through tvBorwellId succeed, id is R.id.tvLegend at
        // the break, and the message ends in ":id/tvLegend".
        missingId: {
            id = R.id.btn_back;
            // A null means no view under rootView has this id; a view with the id but another
            // widget class fails with a ClassCastException at this assignment instead.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.flNoLegendData;
            FrameLayout flNoLegendData = ViewBindings.findChildViewById(rootView, id);
            if (flNoLegendData == null) {
                break missingId;
            }

            id = R.id.flNoRigData;
            FrameLayout flNoRigData = ViewBindings.findChildViewById(rootView, id);
            if (flNoRigData == null) {
                break missingId;
            }

            id = R.id.ivrigGround;
            ImageView ivrigGround = ViewBindings.findChildViewById(rootView, id);
            if (ivrigGround == null) {
                break missingId;
            }

            // No lookup here, so a root of another class throws a ClassCastException at this
            // point, after the first four views were found, rather than the missing-view
            // exception.
            LinearLayoutCompat layoutLitho = (LinearLayoutCompat) rootView;

            id = R.id.llProfile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.lllithorigDetails;
            LinearLayout lllithorigDetails = ViewBindings.findChildViewById(rootView, id);
            if (lllithorigDetails == null) {
                break missingId;
            }

            id = R.id.mainRecView;
            RecyclerView mainRecView = ViewBindings.findChildViewById(rootView, id);
            if (mainRecView == null) {
                break missingId;
            }

            id = R.id.root1;
            LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
            if (root1 == null) {
                break missingId;
            }

            id = R.id.rvRigLegendslitho;
            RecyclerView rvRigLegendslitho = ViewBindings.findChildViewById(rootView, id);
            if (rvRigLegendslitho == null) {
                break missingId;
            }

            id = R.id.rvRigLithodialog;
            RecyclerView rvRigLithodialog = ViewBindings.findChildViewById(rootView, id);
            if (rvRigLithodialog == null) {
                break missingId;
            }

            id = R.id.tvBorwellId;
            TextView tvBorwellId = ViewBindings.findChildViewById(rootView, id);
            if (tvBorwellId == null) {
                break missingId;
            }

            id = R.id.tvLegend;
            TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
            if (tvLegend == null) {
                break missingId;
            }

            id = R.id.tvrigGraphTitle;
            TextView tvrigGraphTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvrigGraphTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; the root is cast again for
            // the rootView argument, matching layoutLitho.
            return new ActivityViewLithologyBinding((LinearLayoutCompat) rootView, btnBack, flNoLegendData,
                    flNoRigData, ivrigGround, layoutLitho, llProfile, lllithorigDetails, mainRecView, root1,
                    rvRigLegendslitho, rvRigLithodialog, tvBorwellId, tvLegend, tvrigGraphTitle);
        }
        // getResourceName turns the id of the failed lookup into a readable package:type/entry
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view therefore fails when bind is called, not later when a
        // field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
