/*
 * Wraps an inflated rate_us_screen tree and exposes twelve descendants as final fields. These
 * include a LottieAnimationView from the Lottie library and five ImageViews, rate1 to rate5.
 * inflate builds the tree and calls bind, and bind also works on a tree inflated elsewhere. bind
 * checks each child by ID and only then runs the private constructor. A missing child ends in a
 * NullPointerException, so a returned binding always has every field set.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavo.documentviewer.R;

public final class RateUsScreenBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final RelativeLayout btnThanks;
    @NonNull
    public final RelativeLayout ivCancel;
    @NonNull
    public final ImageView rate1;
    @NonNull
    public final ImageView rate2;
    @NonNull
    public final ImageView rate3;
    @NonNull
    public final ImageView rate4;
    @NonNull
    public final ImageView rate5;
    @NonNull
    public final RelativeLayout rateMainlayout;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final TextView subTitleTxt;
    @NonNull
    public final TextView titleTxt;
    /**
     * The same view passed to bind. It is exposed only through getRoot, and when inflate attaches
     * it, it is still this layout's root, not the parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout so callers need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind after all twelve lookups succeed. After rootView,
     * the parameters follow the lookup order.
     */
    private RateUsScreenBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animation, @NonNull RelativeLayout btnThanks, @NonNull RelativeLayout ivCancel, @NonNull ImageView rate1, @NonNull ImageView rate2, @NonNull ImageView rate3, @NonNull ImageView rate4, @NonNull ImageView rate5, @NonNull RelativeLayout rateMainlayout, @NonNull LinearLayout ratingLayout, @NonNull TextView subTitleTxt, @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.animation = animation;
        this.btnThanks = btnThanks;
        this.ivCancel = ivCancel;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.rate3 = rate3;
        this.rate4 = rate4;
        this.rate5 = rate5;
        this.rateMainlayout = rateMainlayout;
        this.ratingLayout = ratingLayout;
        this.subTitleTxt = subTitleTxt;
        this.titleTxt = titleTxt;
    }

    /**
     * With a null parent, the root's XML layout_ attributes are not turned into LayoutParams. The
     * caller must attach getRoot() to a container afterwards.
     */
    @NonNull
    public static RateUsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateUsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind() gets the inflated root. Passing attachToParent true
        // with a null parent throws on addView.
        View root = inflater.inflate(R.layout.rate_us_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the children of rootView, never the root itself. If rootView is
     * not a ViewGroup, the first lookup fails and the message names animation.
     */
    @NonNull
    public static RateUsScreenBinding bind(@NonNull View rootView) {
        // id follows the lookup order, so when several views are missing only the first, starting
        // from animation, is reported.
        int id = R.id.animation;
        // findChildViewById is generic, so its result is cast to the type of the variable it is
        // assigned to. If the view with this ID is not a LottieAnimationView, this assignment
        // throws ClassCastException instead of reaching the null check.
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, R.id.animation);
        if (animation != null) {
            id = R.id.btn_thanks;
            RelativeLayout btnThanks = ViewBindings.findChildViewById(rootView, R.id.btn_thanks);
            if (btnThanks != null) {
                id = R.id.iv_cancel;
                RelativeLayout ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
                if (ivCancel != null) {
                    id = R.id.rate_1;
                    ImageView rate1 = ViewBindings.findChildViewById(rootView, R.id.rate_1);
                    if (rate1 != null) {
                        id = R.id.rate_2;
                        ImageView rate2 = ViewBindings.findChildViewById(rootView, R.id.rate_2);
                        if (rate2 != null) {
                            id = R.id.rate_3;
                            ImageView rate3 = ViewBindings.findChildViewById(rootView, R.id.rate_3);
                            if (rate3 != null) {
                                id = R.id.rate_4;
                                ImageView rate4 = ViewBindings.findChildViewById(rootView, R.id.rate_4);
                                if (rate4 != null) {
                                    id = R.id.rate_5;
                                    // If only rate_5 is absent, the first seven lookups succeed
                                    // and id is R.id.rate_5 when the chain stops. rate_mainlayout,
                                    // rating_layout, sub_title_txt and title_txt are never
                                    // searched.
                                    ImageView rate5 = ViewBindings.findChildViewById(rootView, R.id.rate_5);
                                    if (rate5 != null) {
                                        id = R.id.rate_mainlayout;
                                        RelativeLayout rateMainlayout = ViewBindings.findChildViewById(rootView, R.id.rate_mainlayout);
                                        if (rateMainlayout != null) {
                                            id = R.id.rating_layout;
                                            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, R.id.rating_layout);
                                            if (ratingLayout != null) {
                                                id = R.id.sub_title_txt;
                                                TextView subTitleTxt = ViewBindings.findChildViewById(rootView, R.id.sub_title_txt);
                                                if (subTitleTxt != null) {
                                                    id = R.id.title_txt;
                                                    TextView titleTxt = ViewBindings.findChildViewById(rootView, R.id.title_txt);
                                                    if (titleTxt != null) {
                                                        // The cast requires a RelativeLayout root, otherwise
                                                        // this line throws ClassCastException. The arguments
                                                        // follow the constructor's parameter order.
                                                        return new RateUsScreenBinding((RelativeLayout) rootView, animation, btnThanks, ivCancel, rate1, rate2, rate3, rate4, rate5, rateMainlayout, ratingLayout, subTitleTxt, titleTxt);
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
        // Only reached after a null lookup. getResourceName gives the full name of id for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
