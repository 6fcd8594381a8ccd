// Stand-in for the Polyv SDK's PolyvVideoUtil (com.easefun.polyvsdk.video): whether a video was downloaded; nothing
// is downloaded here.
package com.easefun.polyvsdk.video;

public final class PolyvVideoUtil {
    public static final class LocalVideo {
        public boolean hasLocalVideo() {
            return false;
        }
    }

    private PolyvVideoUtil() {
    }

    public static LocalVideo validateLocalVideo(String vid, int bitRate) {
        return new LocalVideo();
    }
}
