/*
 * Wraps the item_home_tab layout in an object holding its LinearLayout root and two children, a
 * plain View and a TextView. Both inflate overloads route to bind, which checks the children in
 * their declared order and either builds the binding or throws. After that, callers read the
 * public final fields directly.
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

public final class ItemHomeTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tabName;

    private ItemHomeTabBinding(@NonNull LinearLayout rootView, @NonNull View line,
                               @NonNull TextView tabName) {
        this.rootView = rootView;
        this.line = line;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so the inflated root gets no layout params from
        // a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTabBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }

            TextView tabName = ViewBindings.findChildViewById(rootView, R.id.tabName);
            // This check runs after the one for line, so if both are missing the exception names
            // line, not tabName. If only tabName is missing, the message ends with its resource
            // name, a string of the form package:id/tabName.
            if (tabName == null) {
                id = R.id.tabName;
                break missingId;
            }

            return new ItemHomeTabBinding((LinearLayout) rootView, line, tabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
