/*
 * Holds typed references to a LinearLayout-rooted panel that contains a comment list, its refresh
 * container and a close image inside a close area. inflate builds the view tree without attaching
 * it, adds it to the parent if asked, and passes it to bind. bind looks up each required child by
 * id. It either builds the binding or throws, naming the first id it could not find. All fields
 * are final and set once in the private constructor, so instances come only from bind.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncludeDragBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bottomDrag is the root view itself, so it and getRoot() refer to the same object.
     */
    @NonNull
    public final LinearLayout bottomDrag;

    @NonNull
    public final LinearLayout bottomDragCommentLayout;

    @NonNull
    public final ImageView closeMenuBottomImg;

    @NonNull
    public final LinearLayout closeMenuBottomLayout;

    @NonNull
    public final RecyclerView commentRecycler;

    @NonNull
    public final SmartRefreshLayout commentRefreshLayout;

    private IncludeDragBottomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomDrag, @NonNull LinearLayout bottomDragCommentLayout,
            @NonNull ImageView closeMenuBottomImg, @NonNull LinearLayout closeMenuBottomLayout,
            @NonNull RecyclerView commentRecycler,
            @NonNull SmartRefreshLayout commentRefreshLayout) {
        this.rootView = rootView;
        this.bottomDrag = bottomDrag;
        this.bottomDragCommentLayout = bottomDragCommentLayout;
        this.closeMenuBottomImg = closeMenuBottomImg;
        this.closeMenuBottomLayout = closeMenuBottomLayout;
        this.commentRecycler = commentRecycler;
        this.commentRefreshLayout = commentRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDragBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the layout parameters declared on the root
        // element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDragBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards. This way
        // root is always the inflated LinearLayout: LayoutInflater would return the parent instead
        // if it did the attaching itself.
        View root = inflater.inflate(R.layout.include_drag_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDragBottomLayoutBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
        // ClassCastException, not with the missing-view message.
        LinearLayout bottomDrag = (LinearLayout) rootView;

        int id;
        // Each step stores its id in id before searching. Breaking out of this block therefore
        // leaves id naming the first absent view, and the later lookups are skipped.
        missingId: {
            id = R.id.bottom_drag_comment_layout;
            // findChildViewById searches the descendants of rootView for the id, and the
            // assignment casts the match to the declared view type.
            LinearLayout bottomDragCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomDragCommentLayout == null) {
                break missingId;
            }

            id = R.id.close_menu_bottom_img;
            ImageView closeMenuBottomImg = ViewBindings.findChildViewById(rootView, id);
            if (closeMenuBottomImg == null) {
                break missingId;
            }

            id = R.id.close_menu_bottom_layout;
            LinearLayout closeMenuBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeMenuBottomLayout == null) {
                break missingId;
            }

            id = R.id.commentRecycler;
            RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (commentRecycler == null) {
                break missingId;
            }

            id = R.id.commentRefreshLayout;
            SmartRefreshLayout commentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so every @NonNull field receives a
            // non-null view.
            return new IncludeDragBottomLayoutBinding((LinearLayout) rootView, bottomDrag,
                    bottomDragCommentLayout, closeMenuBottomImg, closeMenuBottomLayout,
                    commentRecycler, commentRefreshLayout);
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // partly filled binding is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
