/*
 * Shows its image cut to an oval the size of the view, which is a circle when the view is square.
 */
package com.fenvonix.cxui.imgeview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a circle (a head picture).
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole bounds, so no empty area shows inside the oval.
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the full width and height, so a view that is not square clips to
                // an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // The provider alone only shapes the outline; clipping to it is what cuts the drawing.
        setClipToOutline(true);
    }
}
