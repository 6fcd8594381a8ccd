/*
 * Binds the fragment_recommend_res layout's views to four typed final fields. Inflation goes
 * through inflate, which hands the root to bind. bind looks up itemTabBook, itemTabCourseWare,
 * recommendResRecycler and refreshLayout in that order and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 资源推荐fragment fragment_recommend_res.xml
 */
public final class FragmentRecommendResBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to LinearLayout, so the layout's root must be that type;
     * getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTabBook;

    @NonNull
    public final TextView itemTabCourseWare;

    @NonNull
    public final RecyclerView recommendResRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentRecommendResBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTabBook,
                                        @NonNull TextView itemTabCourseWare,
                                        @NonNull RecyclerView recommendResRecycler,
                                        @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.itemTabBook = itemTabBook;
        this.itemTabCourseWare = itemTabCourseWare;
        this.recommendResRecycler = recommendResRecycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendResBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must place getRoot in a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendResBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root, which bind
        // expects; the parent only supplies layout params, and a true attachToParent needs a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_recommend_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendResBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before every lookup so that after a break it still holds the ID that
        // failed; e.g. a layout lacking recommendResRecycler passes the two tab lookups and fails
        // on the third, leaving id equal to R.id.recommendResRecycler.
        missingId:
        {
            id = R.id.itemTabBook;
            TextView itemTabBook = ViewBindings.findChildViewById(rootView, id);
            if (itemTabBook == null) {
                break missingId;
            }

            id = R.id.itemTabCourseWare;
            TextView itemTabCourseWare = ViewBindings.findChildViewById(rootView, id);
            if (itemTabCourseWare == null) {
                break missingId;
            }

            id = R.id.recommendResRecycler;
            RecyclerView recommendResRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recommendResRecycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Only reached with all four views non-null, which is what keeps the NonNull fields
            // true.
            return new FragmentRecommendResBinding((LinearLayout) rootView, itemTabBook,
                    itemTabCourseWare, recommendResRecycler, refreshLayout);
        }
        // The resource name rather than the raw integer goes into the message, so the failing view
        // can be read from the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
