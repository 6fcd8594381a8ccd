/*
 * Keeps direct references to the views of the reply details screen so callers can reach them
 * without repeated id lookups. Either inflate method creates the layout and hands its root to
 * bind. bind finds each required child by id and passes them all to the private constructor. bind
 * can also be called on its own with a view already inflated from the same layout. Once built, the
 * object only stores and returns these views and holds no other state.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views
 * found when bind ran; inflating the layout again needs a new binding.
 */
public final class ReplyActivityBookReplyDetailsBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and handed out only through getRoot; bind casts it to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null once construction succeeds, because bind refuses to
     * build the object if any of them is missing.
     */
    @NonNull
    public final ConstraintLayout clReplyContent;

    @NonNull
    public final LinearLayout llBottomMenu;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvBookSelectList;

    @NonNull
    public final RecyclerView rvOptList;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvAgreeReplacement;

    @NonNull
    public final TextView tvAutonomyReplacement;

    @NonNull
    public final TextView tvCancelOrder;

    @NonNull
    public final TextView tvReplyContent;

    @NonNull
    public final TextView tvReplyInfo;

    @NonNull
    public final TextView tvReplyRemark;

    @NonNull
    public final TextView tvReplyStatus;

    @NonNull
    public final TextView tvRevocation;

    @NonNull
    public final TextView tvTitleChooseSituation;

    @NonNull
    public final TextView tvTitleOperationHistory;

    @NonNull
    public final TextView tvTitleReplyContent;

    @NonNull
    public final TextView tvWaitingOriginalBook;

    /**
     * Private so a binding can only come from inflate or bind, which check every view first; the
     * parameter order must match the argument order used in bind.
     */
    private ReplyActivityBookReplyDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReplyContent, @NonNull LinearLayout llBottomMenu,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBookSelectList,
            @NonNull RecyclerView rvOptList, @NonNull TopBar topBar,
            @NonNull TextView tvAgreeReplacement, @NonNull TextView tvAutonomyReplacement,
            @NonNull TextView tvCancelOrder, @NonNull TextView tvReplyContent,
            @NonNull TextView tvReplyInfo, @NonNull TextView tvReplyRemark,
            @NonNull TextView tvReplyStatus, @NonNull TextView tvRevocation,
            @NonNull TextView tvTitleChooseSituation, @NonNull TextView tvTitleOperationHistory,
            @NonNull TextView tvTitleReplyContent, @NonNull TextView tvWaitingOriginalBook) {
        this.rootView = rootView;
        this.clReplyContent = clReplyContent;
        this.llBottomMenu = llBottomMenu;
        this.refreshLayout = refreshLayout;
        this.rvBookSelectList = rvBookSelectList;
        this.rvOptList = rvOptList;
        this.topBar = topBar;
        this.tvAgreeReplacement = tvAgreeReplacement;
        this.tvAutonomyReplacement = tvAutonomyReplacement;
        this.tvCancelOrder = tvCancelOrder;
        this.tvReplyContent = tvReplyContent;
        this.tvReplyInfo = tvReplyInfo;
        this.tvReplyRemark = tvReplyRemark;
        this.tvReplyStatus = tvReplyStatus;
        this.tvRevocation = tvRevocation;
        this.tvTitleChooseSituation = tvTitleChooseSituation;
        this.tvTitleOperationHistory = tvTitleOperationHistory;
        this.tvTitleReplyContent = tvTitleReplyContent;
        this.tvWaitingOriginalBook = tvWaitingOriginalBook;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field holding the root that bind received, so the caller attaches or sets
        // this view as content.
        return rootView;
    }

    @NonNull
    public static ReplyActivityBookReplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyActivityBookReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is always false here: the parent only supplies layout
        // params for the root, and attaching is done by hand below so that bind receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.reply_activity_book_reply_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyActivityBookReplyDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup below writes its id into id before searching, so when a view is missing and
        // the block is left by break, id still holds the id that failed. Lookups run in a fixed
        // order and stop at the first miss.
        missingId: {
            id = R.id.clReplyContent;
            // A null result means the layout has no view with this id under rootView, or the view
            // there has been given another id.
            ConstraintLayout clReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (clReplyContent == null) {
                break missingId;
            }

            id = R.id.llBottomMenu;
            LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llBottomMenu == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvBookSelectList;
            RecyclerView rvBookSelectList = ViewBindings.findChildViewById(rootView, id);
            if (rvBookSelectList == null) {
                break missingId;
            }

            id = R.id.rvOptList;
            RecyclerView rvOptList = ViewBindings.findChildViewById(rootView, id);
            if (rvOptList == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvAgreeReplacement;
            TextView tvAgreeReplacement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeReplacement == null) {
                break missingId;
            }

            id = R.id.tvAutonomyReplacement;
            TextView tvAutonomyReplacement = ViewBindings.findChildViewById(rootView, id);
            if (tvAutonomyReplacement == null) {
                break missingId;
            }

            id = R.id.tvCancelOrder;
            TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tvReplyContent;
            TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyContent == null) {
                break missingId;
            }

            id = R.id.tvReplyInfo;
            TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyInfo == null) {
                break missingId;
            }

            id = R.id.tvReplyRemark;
            TextView tvReplyRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyRemark == null) {
                break missingId;
            }

            id = R.id.tvReplyStatus;
            TextView tvReplyStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyStatus == null) {
                break missingId;
            }

            id = R.id.tvRevocation;
            TextView tvRevocation = ViewBindings.findChildViewById(rootView, id);
            if (tvRevocation == null) {
                break missingId;
            }

            id = R.id.tvTitleChooseSituation;
            TextView tvTitleChooseSituation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleChooseSituation == null) {
                break missingId;
            }

            id = R.id.tvTitleOperationHistory;
            TextView tvTitleOperationHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOperationHistory == null) {
                break missingId;
            }

            id = R.id.tvTitleReplyContent;
            TextView tvTitleReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleReplyContent == null) {
                break missingId;
            }

            // Last of the eighteen lookups; reaching the return below means every required child
            // was found.
            id = R.id.tvWaitingOriginalBook;
            TextView tvWaitingOriginalBook = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingOriginalBook == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; the found views are passed
            // by position in the constructor's parameter order.
            return new ReplyActivityBookReplyDetailsBinding((ConstraintLayout) rootView,
                    clReplyContent, llBottomMenu, refreshLayout, rvBookSelectList, rvOptList,
                    topBar, tvAgreeReplacement, tvAutonomyReplacement, tvCancelOrder,
                    tvReplyContent, tvReplyInfo, tvReplyRemark, tvReplyStatus, tvRevocation,
                    tvTitleChooseSituation, tvTitleOperationHistory, tvTitleReplyContent,
                    tvWaitingOriginalBook);
        }
        // Reached only through a break. Example: if every view up to tvReplyRemark exists but
        // tvReplyStatus does not, id was last set to R.id.tvReplyStatus, so the message names that
        // view and not any later one that may also be missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A broken layout therefore fails at bind time rather than later, when a field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
