/*
 * Gives typed access to every view in the dialog's main layout, so callers can use the views
 * without looking them up by id themselves. Callers use inflate to create the layout and bind it,
 * or call bind directly on a root that is already inflated. bind finds the nineteen required
 * children in a fixed order and builds the binding only when every one is found. The first missing
 * view stops the lookup with a NullPointerException naming its resource. The constructor is
 * private, so instances come only from these factory methods, and all fields are final.
 */
package io.github.valvavik.cutedialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import io.github.valvavik.cutedialog.R;

public final class CuteDialogMainLayoutBinding implements ViewBinding {
    /**
     * Each public field is filled from a successful lookup in bind, so none is null on a built
     * instance, and each has the type bind casts it to.
     */
    public final LinearLayout buttonHolder;
    public final ImageView closeIcon;
    public final TextView descText;
    public final RelativeLayout headerHolder;
    public final LottieAnimationView mainAnimation;
    public final ImageView mainIcon;
    public final ImageView mainImage;
    public final MaterialCardView negativeButton;
    public final TextView negativeText;
    public final View padding1;
    public final View padding2;
    public final View padding3;
    public final View padding4;
    public final View padding5;
    public final View padding6;
    public final MaterialCardView positiveButton;
    public final TextView positiveText;
    /**
     * Kept private and exposed through getRoot. bind casts the root it is given to RelativeLayout,
     * so the layout's top element must be one.
     */
    private final RelativeLayout rootView;
    public final TextView titleText;
    public final MaterialCardView wholeCard;

    /**
     * All arguments are positional, and many share a type: padding1 to padding6 are all View, and
     * four are TextView. Swapping two of them still compiles and silently binds the wrong view.
     */
    private CuteDialogMainLayoutBinding(RelativeLayout rootView, LinearLayout buttonHolder, ImageView closeIcon, TextView descText, RelativeLayout headerHolder, LottieAnimationView mainAnimation, ImageView mainIcon, ImageView mainImage, MaterialCardView negativeButton, TextView negativeText, View padding1, View padding2, View padding3, View padding4, View padding5, View padding6, MaterialCardView positiveButton, TextView positiveText, TextView titleText, MaterialCardView wholeCard) {
        this.rootView = rootView;
        this.buttonHolder = buttonHolder;
        this.closeIcon = closeIcon;
        this.descText = descText;
        this.headerHolder = headerHolder;
        this.mainAnimation = mainAnimation;
        this.mainIcon = mainIcon;
        this.mainImage = mainImage;
        this.negativeButton = negativeButton;
        this.negativeText = negativeText;
        this.padding1 = padding1;
        this.padding2 = padding2;
        this.padding3 = padding3;
        this.padding4 = padding4;
        this.padding5 = padding5;
        this.padding6 = padding6;
        this.positiveButton = positiveButton;
        this.positiveText = positiveText;
        this.titleText = titleText;
        this.wholeCard = wholeCard;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and false, so the root is returned detached, and the caller must attach
     * getRoot itself. Layout params in the root's XML are not resolved against any parent here.
     */
    public static CuteDialogMainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    public static CuteDialogMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when attachToParent is true. With true, inflate
        // would return parent instead of the layout's own root, and bind would then cast and
        // search the wrong view. Attaching is done separately below.
        View root = inflater.inflate(R.layout.cute_dialog_main_layout, parent, false);
        if (attachToParent) {
            // Runs only after inflation, so root is both the child added to parent and the view
            // later handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding every required id; ViewBindings.findChildViewById
     * searches only its children.
     */
    public static CuteDialogMainLayoutBinding bind(View rootView) {
        // Tracks the id of the view being looked up, so a missing one can be reported
        int viewId = R.id.button_holder;
        // Each cast assumes the view found under that id has the declared type. A view of another
        // type raises a ClassCastException, not the missing-view error below.
        LinearLayout buttonHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (buttonHolder != null) {
            viewId = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (closeIcon != null) {
                viewId = R.id.desc_text;
                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (descText != null) {
                    viewId = R.id.header_holder;
                    RelativeLayout headerHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (headerHolder != null) {
                        viewId = R.id.main_animation;
                        LottieAnimationView mainAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
                        if (mainAnimation != null) {
                            viewId = R.id.main_icon;
                            ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (mainIcon != null) {
                                viewId = R.id.main_image;
                                ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (mainImage != null) {
                                    viewId = R.id.negative_button;
                                    MaterialCardView negativeButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (negativeButton != null) {
                                        viewId = R.id.negative_text;
                                        TextView negativeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (negativeText != null) {
                                            viewId = R.id.padding1;
                                            // The six padding views are bound as plain View with
                                            // no cast, so any view type under these ids is
                                            // accepted.
                                            View padding1 = ViewBindings.findChildViewById(rootView, viewId);
                                            if (padding1 != null) {
                                                viewId = R.id.padding2;
                                                View padding2 = ViewBindings.findChildViewById(rootView, viewId);
                                                if (padding2 != null) {
                                                    viewId = R.id.padding3;
                                                    View padding3 = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (padding3 != null) {
                                                        viewId = R.id.padding4;
                                                        View padding4 = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (padding4 != null) {
                                                            viewId = R.id.padding5;
                                                            View padding5 = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (padding5 != null) {
                                                                viewId = R.id.padding6;
                                                                View padding6 = ViewBindings.findChildViewById(rootView, viewId);
                                                                // Each null check nests the rest of the lookups, so
                                                                // a single failure skips all remaining lookups and
                                                                // falls through to the throw below.
                                                                if (padding6 != null) {
                                                                    viewId = R.id.positive_button;
                                                                    MaterialCardView positiveButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (positiveButton != null) {
                                                                        viewId = R.id.positive_text;
                                                                        TextView positiveText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (positiveText != null) {
                                                                            viewId = R.id.title_text;
                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (titleText != null) {
                                                                                viewId = R.id.whole_card;
                                                                                MaterialCardView wholeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (wholeCard != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. The root cast here can fail if rootView
                                                                                    // is not a RelativeLayout.
                                                                                    return new CuteDialogMainLayoutBinding((RelativeLayout) rootView, buttonHolder, closeIcon, descText, headerHolder, mainAnimation, mainIcon, mainImage, negativeButton, negativeText, padding1, padding2, padding3, padding4, padding5, padding6, positiveButton, positiveText, titleText, wholeCard);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id into its resource name for the message. For example, if close_icon
        // is absent, viewId is still R.id.close_icon after the second check fails, so that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Every failed lookup ends here. This method never returns null, so callers either get a
        // complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
