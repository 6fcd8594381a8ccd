/*
 * Adds spacing between the cells of a two-column list. Top offsets are given in dp and converted
 * to pixels: the first two layout positions use spaceTop1 and every later one uses spaceTop2. Each
 * item also gets a 4.5dp inner gap, so there are 9dp between the columns.
 */
package com.fenvonix.student.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.util.DisplayUtil;

public class ColumnDecoration extends RecyclerView.ItemDecoration {
    private final int spaceTop1;
    private final int spaceTop2;
    private final Context context;

    public ColumnDecoration(Context context, int spaceTop1, int spaceTop2) {
        this.context = context;
        this.spaceTop1 = spaceTop1;
        this.spaceTop2 = spaceTop2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Positions 0 and 1 form the first row when there are two columns.
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
            outRect.top = DisplayUtil.dip2px(context, spaceTop1);
        } else {
            outRect.top = DisplayUtil.dip2px(context, spaceTop2);
        }

        // Even adapter positions are the left column and get spacing on the right; odd ones get it
        // on the left. For example, position 3 gets left = 4.5dp and right = 0.
        if ((parent.getChildAdapterPosition(view) % 2) == 0) {
            outRect.left = 0;
            outRect.right = DisplayUtil.dip2px(context, 4.5f);
        } else {
            outRect.left = DisplayUtil.dip2px(context, 4.5f);
            outRect.right = 0;
        }
    }
}
