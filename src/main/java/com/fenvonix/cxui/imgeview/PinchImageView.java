package com.fenvonix.cxui.imgeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image under the name the older screens use: the same view as
 * {@link com.drarero.ui.widget.imageview.PinchImageView}.
 */
public class PinchImageView extends com.drarero.ui.widget.imageview.PinchImageView {

    public PinchImageView(Context context) {
        super(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
