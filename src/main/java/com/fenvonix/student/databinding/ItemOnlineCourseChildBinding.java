/*
 * Holds references to the four required children of a chapter row rooted in a ConstraintLayout:
 * one ImageView and three TextViews. inflate builds the row from its layout and hands it to bind.
 * bind looks up each id in turn and either returns the holder or throws, naming the missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Holds bindings for [item_online_course_child.xml]
 */
public final class ItemOnlineCourseChildBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. Its type must match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVideoLook;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final TextView tvVideoStake;

    /**
     * Reached only from bind, after every lookup has succeeded.
     */
    private ItemOnlineCourseChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivVideoLook, @NonNull TextView tvChapterName,
            @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoStake) {
        this.rootView = rootView;
        this.ivVideoLook = ivVideoLook;
        this.tvChapterName = tvChapterName;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoStake = tvVideoStake;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineCourseChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent supplies only layout params; attaching is
        // done by hand here. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_online_course_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineCourseChildBinding bind(@NonNull View rootView) {
        int id;
        // The search order is ivVideoLook, tvChapterName, tvVideoDuration, then tvVideoStake. id
        // always holds the view being searched when the break happens.
        missingId: {
            id = R.id.ivVideoLook;
            ImageView ivVideoLook = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoLook == null) {
                break missingId;
            }

            id = R.id.tvChapterName;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tvVideoDuration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = R.id.tvVideoStake;
            TextView tvVideoStake = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStake == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemOnlineCourseChildBinding((ConstraintLayout) rootView, ivVideoLook,
                    tvChapterName, tvVideoDuration, tvVideoStake);
        }
        // Converts the failing id to its resource name so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
