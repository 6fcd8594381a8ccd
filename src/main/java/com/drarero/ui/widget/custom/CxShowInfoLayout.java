/*
 * Builds a vertical layout of a horizontal row (title, content text, arrow) over a 1px bottom
 * line. The styled attributes are read only after the views exist, and the setters then change the
 * texts. A click listener set through setListener covers the whole row.
 */
package com.drarero.ui.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarero.ui.R;

/**
 * A row of a settings list: a title, a text at its right and an arrow; a tap on the row calls the listener.
 * A layout gives the row its title, value and arrow with the attributes title, infoValue and showArrow.
 */
public class CxShowInfoLayout extends LinearLayout {

    /**
     * Receives the row itself, so a single listener can serve several rows.
     */
    public interface OnLayoutClick {
        void onClick(CxShowInfoLayout layout);
    }

    private final TextView titleView;
    private final TextView contentView;
    /**
     * Kept as a field so setShowBottomLine can toggle it later.
     */
    private final View bottomLine;

    public CxShowInfoLayout(Context context) {
        this(context, null);
    }

    public CxShowInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), 0, dp(16), 0);
        row.setMinimumHeight(dp(50));
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#FF333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the title take the spare width and pushes the content and
        // arrow to the right edge.
        row.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#FF999999"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Reuses the arrow of CxInfoInputLayout so both row kinds look the same. It stays a local
        // variable, so only the attribute sets its visibility.
        TextView arrow = CxInfoInputLayout.arrow(context);
        row.addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        // The line is 1 px high, not 1dp.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CxShowInfoLayout);
        titleView.setText(array.getString(R.styleable.CxShowInfoLayout_title));
        contentView.setText(array.getString(R.styleable.CxShowInfoLayout_infoValue));
        // The arrow shows unless the layout sets showArrow to false.
        arrow.setVisibility(array.getBoolean(R.styleable.CxShowInfoLayout_showArrow, true) ? VISIBLE : GONE);
        // The TypedArray is recycled after all reads.
        array.recycle();
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setContentText(CharSequence content) {
        contentView.setText(content);
    }

    public void setShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setListener(OnLayoutClick click) {
        // The listener is on the outer layout, so a tap on the row reaches it.
        setOnClickListener(v -> click.onClick(this));
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 16dp at density 2.75 gives 44.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
