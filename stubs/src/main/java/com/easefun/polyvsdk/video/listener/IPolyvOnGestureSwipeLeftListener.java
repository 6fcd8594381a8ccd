// Stand-in for the Polyv SDK's IPolyvOnGestureSwipeLeftListener (com.easefun.polyvsdk.video.listener): told of a leftward swipe over the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, int times, boolean end);
}
