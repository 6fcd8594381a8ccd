/*
 * Holds a percent clamped to 0..100 and draws two rounded rectangles: a full-width track, then the
 * done part scaled by that percent. setProgress invalidates the view so the next draw uses the new
 * value.
 */
package com.drarero.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin progress line: the done part (0..100) in the theme blue over a grey track.
 */
public class LineProgressBarView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public LineProgressBarView(Context context) {
        this(context, null);
    }

    public LineProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#FFEEEEEE"));
        done.setColor(Color.parseColor("#FF1F6FE5"));
        // Gives the line at least 4dp of height when the layout gives it none.
        setMinimumHeight((int) (4 * getResources().getDisplayMetrics().density));
    }

    public int getProgress() {
        return progress;
    }

    /** The done part in percent; values outside 0..100 are held to it. */
    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, track);
        // Drawn after the track so it covers it; width 200 at progress 30 gives 60 px.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, done);
    }
}
