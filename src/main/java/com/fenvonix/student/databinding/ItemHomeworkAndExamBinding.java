/*
 * Holds typed references to the seven child views of the item_homework_and_exam layout: six
 * TextViews and one plain View, all under a ConstraintLayout root. Inflation goes through either
 * inflate overload and always ends in bind, which resolves the children one by one in a fixed
 * order and stops at the first one that is absent. A successful bind yields a fixed set of
 * references that callers fill through the public fields. A failed bind throws before any binding
 * object exists, so callers never see a partly filled binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemHomeworkAndExamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHomeworkType;

    @NonNull
    public final TextView tvStatusTag;

    @NonNull
    public final TextView tvSubmittedCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so callers can use base View methods but need a cast for anything
     * subclass-specific.
     */
    @NonNull
    public final View vLine;

    private ItemHomeworkAndExamBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView tvDeadline,
                                       @NonNull TextView tvDescription,
                                       @NonNull TextView tvHomeworkType,
                                       @NonNull TextView tvStatusTag,
                                       @NonNull TextView tvSubmittedCount,
                                       @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvDeadline = tvDeadline;
        this.tvDescription = tvDescription;
        this.tvHomeworkType = tvHomeworkType;
        this.tvStatusTag = tvStatusTag;
        this.tvSubmittedCount = tvSubmittedCount;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeworkAndExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeworkAndExamBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing the parent, even when attachToParent is false, lets the inflater apply the
        // root's layout_width and layout_height attributes; with a null parent those attributes
        // are dropped.
        View root = inflater.inflate(R.layout.item_homework_and_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeworkAndExamBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The lookup order here matches the constructor's parameter order. A layout lacking
            // both tvDeadline and vLine reports tvDeadline, because the first failed check breaks
            // out before the later ones run.
            TextView tvDeadline = ViewBindings.findChildViewById(rootView, R.id.tvDeadline);
            if (tvDeadline == null) {
                id = R.id.tvDeadline;
                break missingId;
            }

            TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (tvDescription == null) {
                id = R.id.tvDescription;
                break missingId;
            }

            TextView tvHomeworkType = ViewBindings.findChildViewById(rootView, R.id.tvHomeworkType);
            if (tvHomeworkType == null) {
                id = R.id.tvHomeworkType;
                break missingId;
            }

            TextView tvStatusTag = ViewBindings.findChildViewById(rootView, R.id.tvStatusTag);
            if (tvStatusTag == null) {
                id = R.id.tvStatusTag;
                break missingId;
            }

            TextView tvSubmittedCount = ViewBindings.findChildViewById(rootView, R.id.tvSubmittedCount);
            if (tvSubmittedCount == null) {
                id = R.id.tvSubmittedCount;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            View vLine = ViewBindings.findChildViewById(rootView, R.id.vLine);
            if (vLine == null) {
                id = R.id.vLine;
                break missingId;
            }

            // Every local passed here has been checked non-null above, which upholds the NonNull
            // contract on the fields. The cast fails with ClassCastException if the root is
            // another layout type.
            return new ItemHomeworkAndExamBinding((ConstraintLayout) rootView, tvDeadline,
                    tvDescription, tvHomeworkType, tvStatusTag, tvSubmittedCount, tvTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown here rather than null being returned, in keeping with the NonNull
        // return of bind and of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
