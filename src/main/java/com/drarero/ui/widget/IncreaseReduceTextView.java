package com.drarero.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with a "-" button at its left and a "+" button at its right. A press first tells the listener
 * (addNumber / subtractNumber, with the count still as it was), then moves the count by one within
 * [min, max] and reports the new count. Presses change nothing until setHasFocus(true).
 */
public class IncreaseReduceTextView extends LinearLayout {

    public interface OnNumberChangeListener {
        void addNumber();

        void subtractNumber();

        void onNumberChange(int number);
    }

    private final TextView reduceView;
    private final TextView numberView;
    private final TextView increaseView;
    private int number;
    private int minNumber;
    private int maxNumber = Integer.MAX_VALUE;
    private boolean hasFocus;
    private OnNumberChangeListener listener;

    public IncreaseReduceTextView(Context context) {
        this(context, null);
    }

    public IncreaseReduceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        reduceView = cell(context, "-");
        numberView = cell(context, "0");
        increaseView = cell(context, "+");
        int side = (int) (28 * getResources().getDisplayMetrics().density);
        addView(reduceView, new LayoutParams(side, side));
        addView(numberView, new LayoutParams(side * 2, side));
        addView(increaseView, new LayoutParams(side, side));
        reduceView.setOnClickListener(v -> {
            if (!hasFocus) return;
            if (listener != null) listener.subtractNumber();
            if (number > minNumber) change(number - 1);
        });
        increaseView.setOnClickListener(v -> {
            if (!hasFocus) return;
            if (listener != null) listener.addNumber();
            if (number < maxNumber) change(number + 1);
        });
        setHasFocus(false);
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#FF333333"));
        view.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        return view;
    }

    private void change(int number) {
        setNumber(number);
        if (listener != null) listener.onNumberChange(number);
    }

    public int getNumber() {
        return number;
    }

    /** Shows the count without telling the listener. */
    public void setNumber(int number) {
        this.number = number;
        numberView.setText(String.valueOf(number));
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /** Whether the buttons may change the count; greyed out while not. */
    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        int color = Color.parseColor(hasFocus ? "#FF333333" : "#FFCCCCCC");
        reduceView.setTextColor(color);
        increaseView.setTextColor(color);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }
}
