// Stand-in for DKPlayer's player (com.dueeeke.videoplayer.player), a video player that is not rebuilt here: it holds
// no decoder or surface and shows no picture; it keeps the URL and the play state (playing, paused, idle, error when
// there is no URL) and tells the controller's views of each change.
package com.dueeeke.videoplayer.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.render.RenderViewFactory

open class VideoView<P> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentPlayState = STATE_IDLE
        private set
    internal var isFullScreen = false
    private var url: String? = null
    private var controller: BaseVideoController? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setPlayerFactory(playerFactory: PlayerFactory) {}

    fun setRenderViewFactory(renderViewFactory: RenderViewFactory) {}

    fun setLooping(looping: Boolean) {}

    fun setScreenScaleType(screenScaleType: Int) {}

    fun setVideoController(controller: BaseVideoController?) {
        this.controller?.let { removeView(it) }
        this.controller = controller
        controller?.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.setMediaPlayer(ControlWrapper(this))
        }
    }

    fun start() = setPlayState(if (url.isNullOrEmpty()) STATE_ERROR else STATE_PLAYING)

    fun pause() {
        if (currentPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED)
    }

    fun resume() {
        if (currentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING)
    }

    fun release() = setPlayState(STATE_IDLE)

    fun startFullScreen() {
        isFullScreen = true
    }

    /** Back first leaves full screen; true when it was taken. */
    fun onBackPressed(): Boolean = controller?.onBackPressed() == true

    private fun setPlayState(state: Int) {
        currentPlayState = state
        controller?.onPlayStateChanged(state)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
    }
}

/** The kind of decoder a player would use. */
abstract class PlayerFactory

class VideoViewConfig private constructor() {
    class Builder internal constructor() {
        fun setPlayerFactory(playerFactory: PlayerFactory) = this

        fun setPlayOnMobileNetwork(playOnMobileNetwork: Boolean) = this

        fun build() = VideoViewConfig()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

object VideoViewManager {
    @JvmStatic
    fun setConfig(config: VideoViewConfig) {}
}
