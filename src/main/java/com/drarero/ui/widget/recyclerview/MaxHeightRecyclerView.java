/*
 * Caps the list's height at half the display by rewriting the height spec it is measured with.
 */
package com.drarero.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list as tall as its rows, but never taller than half the screen; past that it scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int size = View.MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED spec would let the list grow with all its rows; e.g. on a 2000px display
        // an offered 1400 becomes AT_MOST 1000, while an offered 600 stays as given.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
