/*
 * Holds typed references to a LinearLayout-rooted panel for replies: a close image and close area,
 * a reply list with its refresh container, a text view for the reply count, and a comment layout.
 * inflate creates the tree detached, optionally adds it to the parent, then delegates to bind.
 * bind resolves each required child in turn and throws at the first one that is missing. Because
 * the constructor is private and every field is final, a binding exists only once all views were
 * found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncludeDragRightLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeMenuRightImg;

    @NonNull
    public final LinearLayout closeMenuRightLayout;

    @NonNull
    public final RecyclerView replyRecycler;

    @NonNull
    public final SmartRefreshLayout replyRefreshLayout;

    @NonNull
    public final TextView replySum;

    /**
     * rightDrag is the root view itself, the same object returned by getRoot().
     */
    @NonNull
    public final LinearLayout rightDrag;

    @NonNull
    public final LinearLayout rightDragCommentLayout;

    private IncludeDragRightLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeMenuRightImg, @NonNull LinearLayout closeMenuRightLayout,
            @NonNull RecyclerView replyRecycler, @NonNull SmartRefreshLayout replyRefreshLayout,
            @NonNull TextView replySum, @NonNull LinearLayout rightDrag,
            @NonNull LinearLayout rightDragCommentLayout) {
        this.rootView = rootView;
        this.closeMenuRightImg = closeMenuRightImg;
        this.closeMenuRightLayout = closeMenuRightLayout;
        this.replyRecycler = replyRecycler;
        this.replyRefreshLayout = replyRefreshLayout;
        this.replySum = replySum;
        this.rightDrag = rightDrag;
        this.rightDragCommentLayout = rightDragCommentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDragRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root element's layout parameters from the layout file
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDragRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so root is the inflated view even
        // when attachToParent is true, and bind receives the panel rather than the parent.
        View root = inflater.inflate(R.layout.include_drag_right_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDragRightLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the view being looked up, so that on a break the
        // exception can name exactly the view that was absent.
        missingId: {
            id = R.id.close_menu_right_img;
            // The result is cast to the declared type when it is assigned, so a view of another
            // class under this id throws ClassCastException instead of breaking out.
            ImageView closeMenuRightImg = ViewBindings.findChildViewById(rootView, id);
            if (closeMenuRightImg == null) {
                break missingId;
            }

            id = R.id.close_menu_right_layout;
            LinearLayout closeMenuRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeMenuRightLayout == null) {
                break missingId;
            }

            id = R.id.replyRecycler;
            RecyclerView replyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (replyRecycler == null) {
                break missingId;
            }

            id = R.id.replyRefreshLayout;
            SmartRefreshLayout replyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyRefreshLayout == null) {
                break missingId;
            }

            id = R.id.replySum;
            TextView replySum = ViewBindings.findChildViewById(rootView, id);
            if (replySum == null) {
                break missingId;
            }

            // The cast of the root comes after five lookups. A non-LinearLayout root is therefore
            // reported only if those five views were all found; otherwise the missing-view error
            // wins.
            LinearLayout rightDrag = (LinearLayout) rootView;

            id = R.id.right_drag_comment_layout;
            LinearLayout rightDragCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightDragCommentLayout == null) {
                break missingId;
            }

            // Every required reference is non-null here, which is what the @NonNull fields rely
            // on.
            return new IncludeDragRightLayoutBinding((LinearLayout) rootView, closeMenuRightImg,
                    closeMenuRightLayout, replyRecycler, replyRefreshLayout, replySum, rightDrag,
                    rightDragCommentLayout);
        }
        // getResourceName gives the full resource name of the missing id, which makes the thrown
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
