/*
 * Binds the item_imageview layout, giving typed access to one ImageView under a ConstraintLayout
 * root. Inflation through either overload ends in bind, which finds ivImage once and stores it, so
 * later callers use the field instead of searching again.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemImageviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemImageviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the inflated root ignores its XML layout_ attributes until
        // some parent gives it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_imageview, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. The parent receives the root, while the
            // method still returns the binding for the item.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageviewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (ivImage == null) {
                // The ID is recorded before the break so the throw after the block can name the
                // missing view, as in package:id/ivImage.
                id = R.id.ivImage;
                break missingId;
            }

            return new ItemImageviewBinding((ConstraintLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
