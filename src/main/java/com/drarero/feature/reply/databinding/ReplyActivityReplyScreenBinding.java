/*
 * Keeps references to the views of the reply filter screen, whose root is a ConstraintLayout.
 * inflate creates the layout and passes its root to bind. bind finds six children by id in a fixed
 * order, including three CxInfoInputLayout views and a confirm TextView, and builds the binding
 * only when all are found. A missing view ends bind with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

public final class ReplyActivityReplyScreenBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts the given root to ConstraintLayout, so
     * another root type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three select fields share the type CxInfoInputLayout, so swapping one for another view
     * type in the layout makes this assignment fail to compile rather than fail at run time.
     */
    @NonNull
    public final CxInfoInputLayout clSelectReplyType;

    @NonNull
    public final CxInfoInputLayout clSelectStatus;

    @NonNull
    public final CxInfoInputLayout clSelectSupplier;

    @NonNull
    public final LinearLayout replyLinearlayout;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvConfirm;

    private ReplyActivityReplyScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull CxInfoInputLayout clSelectReplyType, @NonNull CxInfoInputLayout clSelectStatus,
            @NonNull CxInfoInputLayout clSelectSupplier, @NonNull LinearLayout replyLinearlayout,
            @NonNull TopBar topBar, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.clSelectReplyType = clSelectReplyType;
        this.clSelectStatus = clSelectStatus;
        this.clSelectSupplier = clSelectSupplier;
        this.replyLinearlayout = replyLinearlayout;
        this.topBar = topBar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyActivityReplyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyActivityReplyScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens by hand below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.reply_activity_reply_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyActivityReplyScreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup, so on break the variable still identifies the
        // first missing view.
        missingId: {
            id = R.id.clSelectReplyType;
            CxInfoInputLayout clSelectReplyType = ViewBindings.findChildViewById(rootView, id);
            if (clSelectReplyType == null) {
                break missingId;
            }

            id = R.id.clSelectStatus;
            CxInfoInputLayout clSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (clSelectStatus == null) {
                break missingId;
            }

            id = R.id.clSelectSupplier;
            CxInfoInputLayout clSelectSupplier = ViewBindings.findChildViewById(rootView, id);
            if (clSelectSupplier == null) {
                break missingId;
            }

            // The layout id uses underscores while the field name does not, so renaming the id in
            // the layout must be matched both here and in the field.
            id = R.id.reply_linearlayout;
            LinearLayout replyLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (replyLinearlayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Every lookup succeeded by this point; views are passed in the constructor's
            // parameter order.
            return new ReplyActivityReplyScreenBinding((ConstraintLayout) rootView,
                    clSelectReplyType, clSelectStatus, clSelectSupplier, replyLinearlayout,
                    topBar, tvConfirm);
        }
        // Example: if clSelectReplyType and clSelectStatus exist but clSelectSupplier does not, id
        // holds R.id.clSelectSupplier, and the message names it while the three later views are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
