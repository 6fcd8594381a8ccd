// Stand-in for the Polyv SDK's IPolyvOnVideoPlayErrorListener2 (com.easefun.polyvsdk.video.listener): told why a video can't be played.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    /** Returns whether the error was handled. */
    boolean onVideoPlayError(int playErrorReason);
}
