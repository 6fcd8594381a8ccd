// Stand-in for the Polyv SDK's PolyvVideoView (com.easefun.polyvsdk.video), the player of a video service that can't
// be reached here: setting a video id loads nothing, so the view never plays and its playback options have no effect.
// Screen brightness (the window's), volume (the music stream's) and screenshot blocking are done for real.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private String priorityMode = "video";

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
    }

    /**
     * This is always null in this stub, whereas the SDK's view gives the details of the video once
     * a video id has loaded.
     */
    public PolyvVideoVO getVideo() {
        return null;
    }

    public void setPriorityMode(String priorityMode) {
        this.priorityMode = priorityMode;
    }

    public String getPriorityMode() {
        return priorityMode;
    }

    public void start() {
    }

    public void pause(boolean fromUser) {
    }

    public void seekTo(int position) {
    }

    public void release() {
    }

    public void destroy() {
        release();
    }

    public boolean isPlaying() {
        return false;
    }

    /**
     * These state checks are fixed at false in this stub, whereas the SDK's view answers them from
     * the state of its player.
     */
    public boolean isInPlaybackState() {
        return false;
    }

    public boolean isCompletedState() {
        return false;
    }

    public boolean isExceptionCompleted() {
        return false;
    }

    public boolean isLocalPlay() {
        return false;
    }

    /**
     * Duration and position are always 0 in this stub, whereas the SDK's view reports those of the
     * loaded video.
     */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    /** The window's brightness, 0..100 (the system's when the window has none of its own). */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) return (int) (brightness * 100);
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    /** The music stream's volume, 0..100. */
    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
    }

    /** Blocks (or allows again) screenshots and screen recording of the activity. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void setMediaController(View mediaController) {
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
    }

    public void setPlayerBufferingIndicator(View bufferingIndicator) {
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenTeaserWhenLocalPlay(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int seconds) {
    }

    public void setOpenMarquee(boolean open) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
    }

    public void setSeekType(int seekType) {
    }

    public void setLoadTimeoutSecond(boolean enable, int seconds) {
    }

    public void setBufferTimeoutSecond(boolean enable, int seconds) {
    }
}
