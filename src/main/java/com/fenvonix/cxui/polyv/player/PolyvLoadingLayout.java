package com.fenvonix.cxui.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * The player's buffering indicator: a spinner that the player shows and hides.
 */
public class PolyvLoadingLayout extends FrameLayout {

    private PolyvVideoView videoView;

    public PolyvLoadingLayout(Context context) {
        this(context, null);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The player whose buffering this shows. */
    public void bindVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }
}
