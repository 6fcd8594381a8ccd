/*
 * Binds the item_home_page_search_hot_search layout to a typed holder for its single TextView.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated view straight to bind. bind resolves the child once, and the
 * resulting instance keeps final references, so no further lookups happen afterwards.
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

public final class ItemHomePageSearchHotSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHotName;

    private ItemHomePageSearchHotSearchBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView tvHotName) {
        this.rootView = rootView;
        this.tvHotName = tvHotName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePageSearchHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePageSearchHotSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToParent is fixed to false here so the parent can supply layout params without the
        // view being added. The view is added separately below only when asked, so bind always
        // receives the item's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_home_page_search_hot_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePageSearchHotSearchBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            TextView tvHotName = ViewBindings.findChildViewById(rootView, R.id.tvHotName);
            if (tvHotName == null) {
                id = R.id.tvHotName;
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ItemHomePageSearchHotSearchBinding((ConstraintLayout) rootView, tvHotName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
