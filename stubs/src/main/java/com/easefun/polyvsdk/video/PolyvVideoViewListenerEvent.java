// Stand-in for the Polyv SDK's PolyvVideoViewListenerEvent (com.easefun.polyvsdk.video): the listeners of a Polyv
// video view. The view stand-in plays nothing, so none of them is ever called.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public abstract class PolyvVideoViewListenerEvent extends FrameLayout {
    public interface IPolyvOnPreparedListener2 {
        void onPrepared();
    }

    public interface IPolyvOnChangeModeListener {
        void onChangeMode(String changedMode);
    }

    public interface IPolyvOnTeaserOutListener {
        void onOut(PolyvADMatterVO teaser);
    }

    public interface IPolyvOnTeaserCountDownListener {
        void onEnd();
    }

    /** A vertical swipe on one half of the view (brightness on the left, volume on the right), or a tap. */
    public interface IPolyvOnGestureListener {
        void callback(boolean start, boolean end);
    }

    public interface IPolyvOnGestureDoubleClickListener {
        void callback();
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter here drops its listener, while the Polyv view keeps the listener it is given and
     * calls it on the matching player or gesture event.
     */
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener listener) {
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
    }

    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener) {
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
    }

    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener listener) {
    }

    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener listener) {
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureListener listener) {
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureListener listener) {
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureListener listener) {
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureListener listener) {
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
    }

    public void setOnGestureClickListener(IPolyvOnGestureListener listener) {
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener listener) {
    }
}
