package com.fenvonix.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvonix.student.R;

/**
 * Page layout with two panels over its content: the right panel (the child with id rightLayout,
 * mode 2) and the bottom panel (the child with id bottomLayout, mode 3). Both start hidden; mode 0
 * means no panel is open. Panels open and close only through open/close, or by a slide when
 * sliding is on.
 */
public class DragLayout extends FrameLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_RIGHT = 2;
    public static final int MODE_BOTTOM = 3;

    private int mode = MODE_NONE;
    private boolean edgeSlide = true;
    private boolean slideable = true;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        close();
    }

    private View panel(int mode) {
        if (mode == MODE_RIGHT) return findViewById(R.id.rightLayout);
        if (mode == MODE_BOTTOM) return findViewById(R.id.bottomLayout);
        return null;
    }

    /** Shows the panel of the given mode above the content and makes it the current mode. */
    public void open(int mode) {
        View panel = panel(mode);
        if (panel == null) return;
        panel.setVisibility(VISIBLE);
        panel.bringToFront();
        this.mode = mode;
    }

    /** Hides the panel of the given mode; the current mode is left to the caller (setMode). */
    public void close(int mode) {
        View panel = panel(mode);
        if (panel != null) panel.setVisibility(GONE);
    }

    /** Hides both panels. */
    public void close() {
        close(MODE_RIGHT);
        close(MODE_BOTTOM);
        mode = MODE_NONE;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Whether a slide from the screen's edge may open a panel. */
    public void setEdgeSlide(boolean edgeSlide) {
        this.edgeSlide = edgeSlide;
    }

    /** Whether the panels follow a slide at all. */
    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }
}
