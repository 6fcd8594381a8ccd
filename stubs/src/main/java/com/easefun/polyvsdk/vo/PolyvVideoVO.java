// Stand-in for the Polyv SDK's PolyvVideoVO (com.easefun.polyvsdk.vo): the description of the video being played.
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private boolean mp3Source;

    /** Whether the video is audio only. */
    public boolean isMp3Source() {
        return mp3Source;
    }
}
