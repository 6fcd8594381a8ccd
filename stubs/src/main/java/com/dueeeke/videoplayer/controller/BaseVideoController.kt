// Stand-in for DKPlayer's controller base (com.dueeeke.videoplayer.controller): a layer over the player whose views
// (components) follow the play state, and the handle they use to drive the player.
package com.dueeeke.videoplayer.controller

import android.content.Context
import android.widget.FrameLayout
import com.dueeeke.videoplayer.player.VideoView

abstract class BaseVideoController(context: Context) : FrameLayout(context) {
    private val components = mutableListOf<IControlComponent>()
    private var wrapper: ControlWrapper? = null

    internal fun setMediaPlayer(wrapper: ControlWrapper) {
        this.wrapper = wrapper
        components.forEach { it.attach(wrapper) }
    }

    fun addControlComponent(vararg components: IControlComponent) = components.forEach { addControlComponent(it, false) }

    /** A private component is told of the state but its view is not added to the controller. */
    fun addControlComponent(component: IControlComponent, isPrivate: Boolean) {
        components += component
        if (!isPrivate) addView(component.view)
        wrapper?.let { component.attach(it) }
    }

    internal fun onPlayStateChanged(state: Int) = components.forEach { it.onPlayStateChanged(state) }

    /** Back leaves full screen; true when it was taken. */
    open fun onBackPressed(): Boolean {
        val player = wrapper?.player ?: return false
        if (!player.isFullScreen) return false
        player.isFullScreen = false
        return true
    }
}

class ControlWrapper internal constructor(internal val player: VideoView<*>) {
    fun start() = player.start()

    fun togglePlay() = when (player.currentPlayState) {
        VideoView.STATE_PLAYING -> player.pause()
        VideoView.STATE_PAUSED -> player.resume()
        else -> player.start()
    }
}
