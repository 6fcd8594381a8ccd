/*
 * Binds the item_index_question layout, exposing a plain View and a TextView under a LinearLayout
 * root. Both inflate overloads route through bind, which resolves line_view before title and
 * throws an exception naming the first missing ID.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemIndexQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as View rather than as a subclass, so only base View methods are available without
     * a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView title;

    private ItemIndexQuestionBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_index_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexQuestionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The XML IDs are in snake case (line_view) while the fields are in camel case. A
            // missing-view message uses the XML form of the ID, such as package:id/line_view.
            View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
            if (lineView == null) {
                id = R.id.line_view;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the layout's root element
            // is of another type. Both children are known to be non-null at this point.
            return new ItemIndexQuestionBinding((LinearLayout) rootView, lineView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
