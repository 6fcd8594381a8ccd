package com.fenvonix.cxui.progress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress line under the name the older layouts use: the same view as
 * {@link com.drarero.ui.widget.LineProgressBarView}.
 */
public class LineProgressBarView extends com.drarero.ui.widget.LineProgressBarView {

    public LineProgressBarView(Context context) {
        super(context);
    }

    public LineProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
