// Stand-in for the Polyv SDK's IPolyvOnPlayPauseListener (com.easefun.polyvsdk.video.listener): told when playback pauses, starts or completes.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
