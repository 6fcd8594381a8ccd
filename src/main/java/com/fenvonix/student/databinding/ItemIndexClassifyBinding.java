/*
 * Holds the LinearLayout root of the item_index_classify layout together with its ImageView and
 * TextView children. Both inflate overloads pass the new view to bind, which looks up
 * question_icon and then question_text. bind either returns a binding or throws an exception
 * naming the first absent ID. Callers then read the public final fields directly to fill the
 * views.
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

public final class ItemIndexClassifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView questionIcon;

    @NonNull
    public final TextView questionText;

    /**
     * The constructor is private and bind is its only caller, so both children are known to be
     * non-null here.
     */
    private ItemIndexClassifyBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView questionIcon, @NonNull TextView questionText) {
        this.rootView = rootView;
        this.questionIcon = questionIcon;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_index_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexClassifyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            ImageView questionIcon = ViewBindings.findChildViewById(rootView, R.id.question_icon);
            if (questionIcon == null) {
                id = R.id.question_icon;
                break missingId;
            }

            // Reached only when question_icon was found. If both views are missing, the error
            // names question_icon, since that check runs first.
            TextView questionText = ViewBindings.findChildViewById(rootView, R.id.question_text);
            if (questionText == null) {
                id = R.id.question_text;
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; otherwise
            // ClassCastException is thrown here.
            return new ItemIndexClassifyBinding((LinearLayout) rootView, questionIcon, questionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
