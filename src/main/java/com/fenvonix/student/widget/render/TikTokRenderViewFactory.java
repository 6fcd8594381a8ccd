package com.fenvonix.student.widget.render;

import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * The surface factory of the full-screen video feed, whose videos fill the page.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }
}
