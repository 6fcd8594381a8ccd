package com.fenvonix.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvonix.student.R;

/**
 * The controls over one page of the full-screen video feed (view_tiktok_controller): author,
 * title, like, comment and share entries and the cover. The cover shows until the page's video
 * plays; a tap on the page pauses or resumes it.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private final View thumb;
    private ControlWrapper controlWrapper;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.togglePlay();
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            thumb.setVisibility(GONE);
        } else if (playState == VideoView.STATE_IDLE) {
            thumb.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
