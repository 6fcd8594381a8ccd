/*
 * Gives typed access to the single TextView in the item_home_top_entrance layout, held beneath a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind,
 * which may also be called directly on a view inflated elsewhere. bind resolves tvEntranceName
 * once and stores it in a final field.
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

public final class ItemHomeTopEntranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEntranceName;

    private ItemHomeTopEntranceBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView tvEntranceName) {
        this.rootView = rootView;
        this.tvEntranceName = tvEntranceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTopEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTopEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_top_entrance, parent, false);
        // When attachToParent is true, the new root is added as the parent's last child. The
        // returned binding still points at the item root, not at the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTopEntranceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            TextView tvEntranceName = ViewBindings.findChildViewById(rootView, R.id.tvEntranceName);
            if (tvEntranceName == null) {
                id = R.id.tvEntranceName;
                break missingId;
            }

            return new ItemHomeTopEntranceBinding((ConstraintLayout) rootView, tvEntranceName);
        }
        // This code is reached only through a break, which always sets id first. getResourceName
        // turns the integer ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
