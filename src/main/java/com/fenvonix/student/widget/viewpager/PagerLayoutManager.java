/*
 * Lays out a list one full page per screen and reports page events to an OnPageListener. A
 * PagerSnapHelper, attached along with the list, makes each scroll come to rest on one page, and
 * that page is reported as selected once scrolling goes idle. A child-attach listener reports when
 * the first page is in place and each page that leaves. The sign of the latest scroll offset, kept
 * in drift, goes along with each released page.
 */
package com.fenvonix.student.widget.viewpager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that moves one full page at a time, telling its OnPageListener when the first page is
 * laid out, when a page is settled on (and whether it is the last one) and when a page leaves.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageListener onPageListener;
    /** The last scroll's direction: 0 or more is towards the next page. */
    private int drift;

    /**
     * Registered in onAttachedToWindow; a child attaching while it is the only child reports that
     * the first page is ready.
     */
    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    if (onPageListener != null && getChildCount() == 1) {
                        onPageListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (onPageListener != null) {
                        // drift >= 0 means a forward scroll, and drift starts at 0; after
                        // scrollVerticallyBy(-40), the page leaving is reported with false.
                        onPageListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPageListener onPageListener) {
        this.onPageListener = onPageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removing the listener keeps a later attach from registering a second copy, which would
        // report every event twice.
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || onPageListener == null) return;
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) return;
        int position = getPosition(snapView);
        // With 5 items, coming to rest on position 4 reports true for the last page; with no snap
        // view, nothing is reported.
        onPageListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
