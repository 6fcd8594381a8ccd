/*
 * Acts as a tap-to-play overlay for a video player controller. It shows a thumbnail while the
 * player is idle, hides it once playback is playing or paused, and shows a toast on error. A tap
 * is detected by hand in onTouchEvent and passed to performClick, and the click listener then
 * toggles play through the ControlWrapper given to attach. attach must run before the first tap,
 * because the listener uses mControlWrapper without a null check. The visibility, player-state,
 * progress and lock callbacks do nothing.
 */
package com.fenvonix.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.L;
import com.hjq.toast.ToastUtils;

public class FlashView extends FrameLayout implements IControlComponent {
    /**
     * Set by attach and null until then.
     */
    private ControlWrapper mControlWrapper;
    /**
     * 触摸的最小距离
     */
    private int mScaledTouchSlop;
    /**
     * 手指按下的位置坐标
     */
    private int mStartX;
    private int mStartY;
    /**
     * Thumbnail from view_flash_controller; its visibility changes in onPlayStateChanged.
     */
    private ImageView thumb;

    /**
     * All three constructors do the same setup: inflate the layout into this frame, find the
     * thumbnail, install the toggle-play click listener and read the system touch slop.
     */
    public FlashView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_flash_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public FlashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_flash_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public FlashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_flash_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // A tap counts only if the finger moved less than the slop on both axes. With a
                // slop of 24, a release 10 px right and 30 px down is taken as a drag and ignored.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop &&
                        Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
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
        // States are matched by raw integer value, and the log text names each one. Idle shows the
        // thumbnail again and playing or paused hides it. Error only shows a toast and leaves the
        // thumbnail as it was, prepared only logs, and any other value is ignored.
        switch (playState)
        {
            case 0:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(View.VISIBLE);
                break;
            case -1:
                L.e("STATE_ERROR " + hashCode());
                ToastUtils.show(R.string.dkplayer_error_message);
                break;
            case 3:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(View.GONE);
                break;
            case 4:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                break;
            case 2:
                L.e("STATE_PREPARED " + hashCode());
                break;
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
