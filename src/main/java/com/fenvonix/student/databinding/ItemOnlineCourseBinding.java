/*
 * Holds direct references to the six required children of an online-course row rooted in a
 * LinearLayout, found once by id so callers need no repeated lookups. Both inflate overloads
 * create the row from its layout and pass it to bind. bind checks each id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Holds bindings for [item_online_course.xml]
 */
public final class ItemOnlineCourseBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. Its type is LinearLayout because bind casts the
     * root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView onlineCourseBrief;

    @NonNull
    public final TextView onlineCourseEntered;

    @NonNull
    public final ImageView onlineCourseImg;

    @NonNull
    public final TextView onlineCourseName;

    @NonNull
    public final TextView onlineCoursePrice;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ItemOnlineCourseBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
            @NonNull TextView onlineCourseBrief, @NonNull TextView onlineCourseEntered,
            @NonNull ImageView onlineCourseImg, @NonNull TextView onlineCourseName,
            @NonNull TextView onlineCoursePrice) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.onlineCourseBrief = onlineCourseBrief;
        this.onlineCourseEntered = onlineCourseEntered;
        this.onlineCourseImg = onlineCourseImg;
        this.onlineCourseName = onlineCourseName;
        this.onlineCoursePrice = onlineCoursePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row is inflated with no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the view gets the parent's layout params
        // but is attached here instead. That way bind runs on the row's own root in both cases.
        // Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_online_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineCourseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the first missing
        // view. For example, if only online_course_img is absent, the checks for line_view, brief
        // and entered pass, and the thrown message names online_course_img.
        missingId: {
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.online_course_brief;
            TextView onlineCourseBrief = ViewBindings.findChildViewById(rootView, id);
            if (onlineCourseBrief == null) {
                break missingId;
            }

            id = R.id.online_course_entered;
            TextView onlineCourseEntered = ViewBindings.findChildViewById(rootView, id);
            if (onlineCourseEntered == null) {
                break missingId;
            }

            id = R.id.online_course_img;
            ImageView onlineCourseImg = ViewBindings.findChildViewById(rootView, id);
            if (onlineCourseImg == null) {
                break missingId;
            }

            id = R.id.online_course_name;
            TextView onlineCourseName = ViewBindings.findChildViewById(rootView, id);
            if (onlineCourseName == null) {
                break missingId;
            }

            id = R.id.online_course_price;
            TextView onlineCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (onlineCoursePrice == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the row's root is not a LinearLayout.
            return new ItemOnlineCourseBinding((LinearLayout) rootView, lineView, onlineCourseBrief,
                    onlineCourseEntered, onlineCourseImg, onlineCourseName, onlineCoursePrice);
        }
        // The missing id is turned into its resource name for the message. The
        // NullPointerException signals a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
