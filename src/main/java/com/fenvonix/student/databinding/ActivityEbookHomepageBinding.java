/*
 * Exposes 28 views of the activity_ebook_homepage layout as public final fields: a Banner from the
 * com.youth.banner library, constraint layouts, cards, five RecyclerViews, text views, a button
 * and the TopBar. No data is bound here. The class holds the view references and provides static
 * inflate and bind methods that all resolve to ViewDataBinding with the activity_ebook_homepage
 * layout id. The class is abstract, and a subclass passes every view through the protected
 * constructor in one fixed order.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.youth.banner.Banner;

public abstract class ActivityEbookHomepageBinding extends ViewDataBinding {

    /**
     * Like every field here, this is final and assigned once by the constructor, so callers can
     * keep the reference for the life of the binding.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final Button btnReplaceABatch;

    @NonNull
    public final ConstraintLayout clCountDownTask;

    @NonNull
    public final ConstraintLayout clEquities;

    @NonNull
    public final ConstraintLayout clReceivedCoupon;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clUnReceive;

    /**
     * Three CardViews wrap the sections for hot books, limited-time sales and new books. Their
     * RecyclerViews are separate fields and are not reached through the cards.
     */
    @NonNull
    public final CardView hotBookCardView;

    @NonNull
    public final ImageView ivUnReceive;

    @NonNull
    public final CardView limitTimeSaleCardView;

    @NonNull
    public final CardView newBookShelvesCardView;

    /**
     * The five RecyclerViews are exposed bare. Adapters and layout managers must be set by whoever
     * holds this binding, because nothing here configures them.
     */
    @NonNull
    public final RecyclerView rvClassify;

    @NonNull
    public final RecyclerView rvEbookCoupon;

    @NonNull
    public final RecyclerView rvLimitTimeSale;

    @NonNull
    public final RecyclerView rvNewBookShelves;

    @NonNull
    public final RecyclerView rvRecommendBook;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvBrowseTime;

    @NonNull
    public final TextView tvLimitTimeSale;

    @NonNull
    public final TextView tvLimitTimeSaleMore;

    @NonNull
    public final TextView tvLookAllCoupon;

    @NonNull
    public final TextView tvNewBookShelves;

    @NonNull
    public final TextView tvNewBookShelvesMore;

    @NonNull
    public final TextView tvPopularRecommendations;

    @NonNull
    public final TextView tvPopularRecommendationsMore;

    @NonNull
    public final TextView tvTaskPoints;

    /**
     * A plain View rather than a TextView or layout, so only View-level calls such as visibility
     * or click listeners apply to it.
     */
    @NonNull
    public final View vReceiveCoupon;

    /**
     * All 28 view arguments are positional, and several share a type: five RecyclerViews, nine
     * TextViews. Swapping two arguments of the same type would still compile but would wire the
     * wrong views, so the order here and in any subclass must stay in step.
     */
    protected ActivityEbookHomepageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Banner banner, Button btnReplaceABatch,
        ConstraintLayout clCountDownTask, ConstraintLayout clEquities,
        ConstraintLayout clReceivedCoupon, ConstraintLayout clSearch, ConstraintLayout clUnReceive,
        CardView hotBookCardView, ImageView ivUnReceive, CardView limitTimeSaleCardView,
        CardView newBookShelvesCardView, RecyclerView rvClassify, RecyclerView rvEbookCoupon,
        RecyclerView rvLimitTimeSale, RecyclerView rvNewBookShelves,
        RecyclerView rvRecommendBook, TextView title1, TopBar topBar, TextView tvBrowseTime,
        TextView tvLimitTimeSale, TextView tvLimitTimeSaleMore, TextView tvLookAllCoupon,
        TextView tvNewBookShelves, TextView tvNewBookShelvesMore,
        TextView tvPopularRecommendations, TextView tvPopularRecommendationsMore,
        TextView tvTaskPoints, View vReceiveCoupon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnReplaceABatch = btnReplaceABatch;
        this.clCountDownTask = clCountDownTask;
        this.clEquities = clEquities;
        this.clReceivedCoupon = clReceivedCoupon;
        this.clSearch = clSearch;
        this.clUnReceive = clUnReceive;
        this.hotBookCardView = hotBookCardView;
        this.ivUnReceive = ivUnReceive;
        this.limitTimeSaleCardView = limitTimeSaleCardView;
        this.newBookShelvesCardView = newBookShelvesCardView;
        this.rvClassify = rvClassify;
        this.rvEbookCoupon = rvEbookCoupon;
        this.rvLimitTimeSale = rvLimitTimeSale;
        this.rvNewBookShelves = rvNewBookShelves;
        this.rvRecommendBook = rvRecommendBook;
        this.title1 = title1;
        this.topBar = topBar;
        this.tvBrowseTime = tvBrowseTime;
        this.tvLimitTimeSale = tvLimitTimeSale;
        this.tvLimitTimeSaleMore = tvLimitTimeSaleMore;
        this.tvLookAllCoupon = tvLookAllCoupon;
        this.tvNewBookShelves = tvNewBookShelves;
        this.tvNewBookShelvesMore = tvNewBookShelvesMore;
        this.tvPopularRecommendations = tvPopularRecommendations;
        this.tvPopularRecommendationsMore = tvPopularRecommendationsMore;
        this.tvTaskPoints = tvTaskPoints;
        this.vReceiveCoupon = vReceiveCoupon;
    }

    /**
     * Delegates to the component-taking overload with the default DataBindingComponent. When
     * attachToRoot is true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityEbookHomepageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEbookHomepageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEbookHomepageBinding>inflateInternal(inflater, R.layout.activity_ebook_homepage, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static ActivityEbookHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEbookHomepageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityEbookHomepageBinding>inflateInternal(inflater, R.layout.activity_ebook_homepage, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component. The cast in the overload below
     * assumes the view was inflated from activity_ebook_homepage.
     */
    public static ActivityEbookHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEbookHomepageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEbookHomepageBinding)bind(component, view, R.layout.activity_ebook_homepage);
    }
}
