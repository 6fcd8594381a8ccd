package com.fenvonix.cxui.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * The cover shown over the player while it plays sound only; it turns while the sound plays.
 */
public class PolyvPlayerAudioCoverView extends FrameLayout {

    private boolean turning;

    public PolyvPlayerAudioCoverView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the cover (an audio source is playing in the given player). */
    public void onlyShowCover(PolyvVideoView videoView) {
        setVisibility(VISIBLE);
    }

    /** The player changed between "video" and "audio": the cover shows in audio mode only. */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        if ("audio".equals(mode)) {
            setVisibility(VISIBLE);
        } else {
            hide();
        }
    }

    public void startAnimation() {
        turning = true;
        animate().rotationBy(360f).setDuration(10_000).withEndAction(() -> {
            if (turning) startAnimation();
        });
    }

    public void stopAnimation() {
        turning = false;
        animate().cancel();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }
}
