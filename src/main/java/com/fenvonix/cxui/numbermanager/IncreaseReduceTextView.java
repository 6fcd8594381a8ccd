package com.fenvonix.cxui.numbermanager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The +/- count under the name the older layouts use: the same view as
 * {@link com.drarero.ui.widget.IncreaseReduceTextView}.
 */
public class IncreaseReduceTextView extends com.drarero.ui.widget.IncreaseReduceTextView {

    public interface OnNumberChangeListener extends com.drarero.ui.widget.IncreaseReduceTextView.OnNumberChangeListener {
    }

    public IncreaseReduceTextView(Context context) {
        super(context);
    }

    public IncreaseReduceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
