// Stand-in for the Polyv SDK's IPolyvOnGestureSwipeRightListener (com.easefun.polyvsdk.video.listener): told of a rightward swipe over the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
