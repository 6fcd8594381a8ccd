/*
 * Gives typed access to four views in the item_index_feedback layout: an ImageView, two TextViews
 * and a nested LinearLayout, all under a LinearLayout root. Either inflate overload creates the
 * views and calls bind, which resolves the four IDs in turn and throws on the first that cannot be
 * found. A successful bind stores every reference in a final field, so one binding can be kept
 * with its view and reused without further lookups.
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

public final class ItemIndexFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView flagImg;

    @NonNull
    public final TextView status;

    /**
     * This is a nested LinearLayout distinct from the root, looked up by the status_layout ID. The
     * status field refers to a separate TextView.
     */
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView title;

    private ItemIndexFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagImg,
                                     @NonNull TextView status, @NonNull LinearLayout statusLayout,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.flagImg = flagImg;
        this.status = status;
        this.statusLayout = statusLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater read the root's layout_ attributes, while false
        // stops it from attaching. As a result, the returned view is the item root that bind
        // expects.
        View root = inflater.inflate(R.layout.item_index_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexFeedbackBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its ID.
        int id;
        missingId: {
            ImageView flagImg = ViewBindings.findChildViewById(rootView, R.id.flag_img);
            if (flagImg == null) {
                id = R.id.flag_img;
                break missingId;
            }

            TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
            if (status == null) {
                id = R.id.status;
                break missingId;
            }

            // This is the third of four checks. If status_layout is missing and title is also
            // absent, only status_layout is reported, since title is never checked.
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, R.id.status_layout);
            if (statusLayout == null) {
                id = R.id.status_layout;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            return new ItemIndexFeedbackBinding((LinearLayout) rootView, flagImg, status,
                    statusLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
