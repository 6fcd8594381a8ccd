// Stand-in for DKPlayer's RenderViewFactory (com.dueeeke.videoplayer.render): makes the surface a player draws on;
// the player stand-in draws nothing.
package com.dueeeke.videoplayer.render

import android.content.Context
import android.view.TextureView

abstract class RenderViewFactory {
    abstract fun createRenderView(context: Context): IRenderView
}

// Stand-ins for DKPlayer's IRenderView and TextureRenderView: the surface itself; nothing is drawn on it here.
interface IRenderView

open class TextureRenderView(context: Context) : TextureView(context), IRenderView
