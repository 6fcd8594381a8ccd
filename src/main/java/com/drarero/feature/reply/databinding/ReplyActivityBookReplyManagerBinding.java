/*
 * Keeps references to the views of the reply manager list screen, whose root is a LinearLayout.
 * inflate creates the layout and passes its root to bind. bind checks six children by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws at the first
 * missing one.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReplyActivityBookReplyManagerBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; bind's cast makes any root that is not a LinearLayout
     * fail with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvCurrentSemester;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvTipSemester;

    private ReplyActivityBookReplyManagerBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull TopBar topBar, @NonNull TextView tvCurrentSemester, @NonNull TextView tvScreen,
            @NonNull TextView tvTipSemester) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.topBar = topBar;
        this.tvCurrentSemester = tvCurrentSemester;
        this.tvScreen = tvScreen;
        this.tvTipSemester = tvTipSemester;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyActivityBookReplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyActivityBookReplyManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here so the inflated root, not the parent, reaches bind; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.reply_activity_book_reply_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyActivityBookReplyManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvCurrentSemester;
            TextView tvCurrentSemester = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentSemester == null) {
                break missingId;
            }

            id = R.id.tvScreen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            id = R.id.tvTipSemester;
            TextView tvTipSemester = ViewBindings.findChildViewById(rootView, id);
            if (tvTipSemester == null) {
                break missingId;
            }

            // Only reached when all six lookups returned non-null views, which keeps every public
            // field non-null.
            return new ReplyActivityBookReplyManagerBinding((LinearLayout) rootView, refreshLayout,
                    rvList, topBar, tvCurrentSemester, tvScreen, tvTipSemester);
        }
        // Example: with refreshLayout and rvList present but topBar absent, id holds R.id.topBar
        // and the thrown message carries its full resource name; tvCurrentSemester and later views
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
