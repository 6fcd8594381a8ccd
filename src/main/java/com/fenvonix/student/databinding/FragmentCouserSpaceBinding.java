/*
 * Binds the views of the fragment_couser_space layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up eleven required child IDs in a fixed order, wraps the included contentLayout
 * view in its own LayoutCourseSpaceBinding, and only then calls the private constructor. A missing
 * ID stops construction with a NullPointerException naming that ID, so a returned binding has
 * every field set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * 课程表fragment
 */
public final class FragmentCouserSpaceBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so the layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Not a raw view but the binding for the included layout found under R.id.contentLayout, so
     * its inner views are reached through this object.
     */
    @NonNull
    public final LayoutCourseSpaceBinding contentLayout;

    @NonNull
    public final ConstraintLayout dateInfoLayout;

    @NonNull
    public final ImageView ivWeekLeft;

    @NonNull
    public final ImageView ivWeekRight;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView tvBackToday;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvSemester;

    @NonNull
    public final TextView tvWeekNo;

    /**
     * Private so that bind is the only way to create an instance; it stores references without
     * checking them and relies on bind having confirmed each view is non-null.
     */
    private FragmentCouserSpaceBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
                                       @NonNull LayoutCourseSpaceBinding contentLayout,
                                       @NonNull ConstraintLayout dateInfoLayout, @NonNull ImageView ivWeekLeft,
                                       @NonNull ImageView ivWeekRight, @NonNull ConstraintLayout topBar,
                                       @NonNull TextView tvBackToday, @NonNull TextView tvDay,
                                       @NonNull TextView tvSemester, @NonNull TextView tvWeekNo) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.contentLayout = contentLayout;
        this.dateInfoLayout = dateInfoLayout;
        this.ivWeekLeft = ivWeekLeft;
        this.ivWeekRight = ivWeekRight;
        this.topBar = topBar;
        this.tvBackToday = tvBackToday;
        this.tvDay = tvDay;
        this.tvSemester = tvSemester;
        this.tvWeekNo = tvWeekNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouserSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root gets no layout params from a parent
        // and the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouserSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params and attachToRoot is forced false, so inflate
        // returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_couser_space, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouserSpaceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so after a break id holds the first ID
        // not found; e.g. if tvDay is absent, the eight earlier lookups succeed, the break leaves
        // id equal to R.id.tvDay, and the message below names that entry.
        missingId:
        {
            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as the included view is found, before
            // dateInfoLayout and the later IDs are checked.
            LayoutCourseSpaceBinding contentLayoutBinding = LayoutCourseSpaceBinding.bind(contentLayout);

            id = R.id.dateInfoLayout;
            ConstraintLayout dateInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateInfoLayout == null) {
                break missingId;
            }

            id = R.id.ivWeekLeft;
            ImageView ivWeekLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekLeft == null) {
                break missingId;
            }

            id = R.id.ivWeekRight;
            ImageView ivWeekRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekRight == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvBackToday;
            TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
            if (tvBackToday == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvSemester;
            TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
            if (tvSemester == null) {
                break missingId;
            }

            id = R.id.tvWeekNo;
            TextView tvWeekNo = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentCouserSpaceBinding((ConstraintLayout) rootView, calendarLayout,
                    calendarView, contentLayoutBinding, dateInfoLayout, ivWeekLeft, ivWeekRight,
                    topBar, tvBackToday, tvDay, tvSemester, tvWeekNo);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // identifies the missing view by name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
