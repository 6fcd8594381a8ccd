package com.fenvonix.cxui.polyv.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the volume while a volume gesture runs; gone when it ends.
 */
public class PolyvPlayerVolumeView extends AppCompatTextView {

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#99000000"));
        setVisibility(GONE);
    }

    /** volume: 0..100; end: the gesture is over. */
    public void setViewVolumeValue(int volume, boolean end) {
        setText("音量 " + volume + "%");
        setVisibility(end ? GONE : VISIBLE);
    }
}
