package com.fenvonix.cxui.polyv.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the brightness while a brightness gesture runs; gone when it ends.
 */
public class PolyvPlayerLightView extends AppCompatTextView {

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#99000000"));
        setVisibility(GONE);
    }

    /** brightness: 0..100; end: the gesture is over. */
    public void setViewLightValue(int brightness, boolean end) {
        setText("亮度 " + brightness + "%");
        setVisibility(end ? GONE : VISIBLE);
    }
}
