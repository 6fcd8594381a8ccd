/*
 * Binds the fragment_selected_res layout's views to typed final fields. inflate inflates the
 * layout and passes its root to bind. bind finds noDataLayout, refreshLayout and selectResRecycler
 * in that order under the root and calls the private constructor only when all three exist; the
 * first absent ID ends binding with a NullPointerException naming it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 精选资源 fragment_selected_res.xml
 */
public final class FragmentSelectedResBinding implements ViewBinding {
    /**
     * Root view cast to ConstraintLayout in bind, so the layout's root must be that type or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView selectResRecycler;

    private FragmentSelectedResBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull LinearLayout noDataLayout,
                                       @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull RecyclerView selectResRecycler) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.refreshLayout = refreshLayout;
        this.selectResRecycler = selectResRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectedResBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectedResBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in this call so the root, not the parent, comes back; adding it to
        // parent happens just below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_selected_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectedResBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this block by break skips the return, so control reaches the exception below
        // only when a lookup failed; e.g. with noDataLayout present but refreshLayout absent, id
        // is R.id.refreshLayout at the break.
        missingId:
        {
            id = R.id.noDataLayout;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.selectResRecycler;
            RecyclerView selectResRecycler = ViewBindings.findChildViewById(rootView, id);
            if (selectResRecycler == null) {
                break missingId;
            }

            return new FragmentSelectedResBinding((ConstraintLayout) rootView, noDataLayout,
                    refreshLayout, selectResRecycler);
        }
        // Converting the ID to its resource name makes the message point at the layout entry that
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
