/*
 * Binds the item_homework_or_exam_commit_status_1 layout, exposing a nested ConstraintLayout and
 * eight TextViews beneath a ConstraintLayout root. Either inflate overload creates the view
 * hierarchy and passes it to bind. bind finds each of the nine children in a fixed order, and the
 * first one absent aborts the whole bind with an exception naming it. On success the constructor
 * stores each reference in a final public field, so a binding object always has every child
 * present and callers can use them without null checks.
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

public final class ItemHomeworkOrExamCommitStatus1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Because the local in bind is declared as ConstraintLayout, a view with this ID of any other
     * type makes the assignment there throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView tvApprovalStatus;

    @NonNull
    public final TextView tvCommentText;

    @NonNull
    public final TextView tvCommitTime;

    @NonNull
    public final TextView tvReDo;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvStudentNameWithClassName;

    @NonNull
    public final TextView tvTaskContent;

    /**
     * The constructor is private, so instances come only from bind, which checks that every
     * argument is non-null.
     */
    private ItemHomeworkOrExamCommitStatus1Binding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ConstraintLayout clContent,
                                                   @NonNull TextView tvApprovalStatus,
                                                   @NonNull TextView tvCommentText,
                                                   @NonNull TextView tvCommitTime,
                                                   @NonNull TextView tvReDo,
                                                   @NonNull TextView tvReview,
                                                   @NonNull TextView tvScore,
                                                   @NonNull TextView tvStudentNameWithClassName,
                                                   @NonNull TextView tvTaskContent) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvApprovalStatus = tvApprovalStatus;
        this.tvCommentText = tvCommentText;
        this.tvCommitTime = tvCommitTime;
        this.tvReDo = tvReDo;
        this.tvReview = tvReview;
        this.tvScore = tvScore;
        this.tvStudentNameWithClassName = tvStudentNameWithClassName;
        this.tvTaskContent = tvTaskContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeworkOrExamCommitStatus1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeworkOrExamCommitStatus1Binding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. Attaching is done manually
        // below, so the returned view is always the item root, which bind then casts.
        View root = inflater.inflate(R.layout.item_homework_or_exam_commit_status_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeworkOrExamCommitStatus1Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // This check runs first, so a layout missing clContent and any TextView reports
            // clContent. The message carries the resource name, such as package:id/clContent,
            // rather than the raw integer.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.clContent);
            if (clContent == null) {
                id = R.id.clContent;
                break missingId;
            }

            TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, R.id.tvApprovalStatus);
            if (tvApprovalStatus == null) {
                id = R.id.tvApprovalStatus;
                break missingId;
            }

            TextView tvCommentText = ViewBindings.findChildViewById(rootView, R.id.tvCommentText);
            if (tvCommentText == null) {
                id = R.id.tvCommentText;
                break missingId;
            }

            TextView tvCommitTime = ViewBindings.findChildViewById(rootView, R.id.tvCommitTime);
            if (tvCommitTime == null) {
                id = R.id.tvCommitTime;
                break missingId;
            }

            TextView tvReDo = ViewBindings.findChildViewById(rootView, R.id.tvReDo);
            if (tvReDo == null) {
                id = R.id.tvReDo;
                break missingId;
            }

            TextView tvReview = ViewBindings.findChildViewById(rootView, R.id.tvReview);
            if (tvReview == null) {
                id = R.id.tvReview;
                break missingId;
            }

            TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tvScore);
            if (tvScore == null) {
                id = R.id.tvScore;
                break missingId;
            }

            TextView tvStudentNameWithClassName = ViewBindings.findChildViewById(rootView, R.id.tvStudentNameWithClassName);
            if (tvStudentNameWithClassName == null) {
                id = R.id.tvStudentNameWithClassName;
                break missingId;
            }

            TextView tvTaskContent = ViewBindings.findChildViewById(rootView, R.id.tvTaskContent);
            if (tvTaskContent == null) {
                id = R.id.tvTaskContent;
                break missingId;
            }

            // The nine children are passed in the same order they were looked up, which matches
            // the constructor's parameter order. Swapping two TextView arguments would still
            // compile, so that order must be kept in step by hand.
            return new ItemHomeworkOrExamCommitStatus1Binding((ConstraintLayout) rootView, clContent,
                    tvApprovalStatus, tvCommentText, tvCommitTime, tvReDo, tvReview, tvScore,
                    tvStudentNameWithClassName, tvTaskContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; id is definitely assigned on every path that gets here,
        // because each break is preceded by an assignment.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
