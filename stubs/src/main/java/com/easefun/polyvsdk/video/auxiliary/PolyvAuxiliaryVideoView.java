// Stand-in for the Polyv SDK's PolyvAuxiliaryVideoView (com.easefun.polyvsdk.video.auxiliary): the view that plays
// advertisements and teasers around a video; the video service can't be reached here, so it has none to play.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvAuxiliaryVideoView extends FrameLayout {
    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(View bufferingIndicator) {
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
