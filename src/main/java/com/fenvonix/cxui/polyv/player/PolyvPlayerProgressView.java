/*
 * Shows a seek label and a horizontal bar that setViewProgressValue updates on each gesture step,
 * hiding both when the gesture ends. The bar's end must be set with setViewMaxValue before the
 * positions mean anything; resetMaxValue clears it again. Times are shown as minutes and seconds.
 */
package com.fenvonix.cxui.polyv.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows where a seek gesture will land ("快进"/"快退", position / length and a bar up to the video's length);
 * gone when the gesture ends.
 */
public class PolyvPlayerProgressView extends LinearLayout {

    private final TextView textView;
    private final ProgressBar bar;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#99000000"));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        addView(textView);
        // The horizontal style is needed; the default ProgressBar is a spinner that shows no
        // progress.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** The video's length in ms, the bar's end. */
    public void setViewMaxValue(int max) {
        bar.setMax(max);
    }

    public void resetMaxValue() {
        // With max 0, every later progress is clamped to 0, so the bar stays empty until a new max
        // is set.
        bar.setMax(0);
    }

    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        textView.setText((forward ? "快进 " : "快退 ") + time(position) + " / " + time(duration));
        // Progress beyond the bar's max is clamped to the max.
        bar.setProgress(position);
        setVisibility(end ? GONE : VISIBLE);
    }

    private static String time(int ms) {
        // Negative positions show as 00:00, and integer division drops the leftover milliseconds.
        int seconds = Math.max(0, ms) / 1000;
        // Minutes do not roll over into hours: 3725000 ms is 3725 s and shows "62:05"; Locale.ROOT
        // keeps ASCII digits.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
