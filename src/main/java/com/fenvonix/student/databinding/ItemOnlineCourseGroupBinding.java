/*
 * Holds the single required TextView of a group-header row under a ConstraintLayout root. inflate
 * creates the row from its layout and passes it to bind, which either returns the holder or throws
 * if tvGroupName is absent.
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

/**
 * Holds bindings for [item_online_course_group.xml]
 */
public final class ItemOnlineCourseGroupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Private, so it is reached only through bind after the lookup succeeds.
     */
    private ItemOnlineCourseGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attachment happens here, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_online_course_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineCourseGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so a break leaves it naming tvGroupName for the message
        // below.
        missingId: {
            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemOnlineCourseGroupBinding((ConstraintLayout) rootView, tvGroupName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
