// Stand-in for DKPlayer's controller components (com.dueeeke.videocontroller.component): the views the standard
// controller lays over the player; the prepare view starts playback when tapped.
package com.dueeeke.videocontroller.component

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent

open class ControlComponentView(context: Context) : FrameLayout(context), IControlComponent {
    protected var controlWrapper: ControlWrapper? = null

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * Every callback here is empty, so these components stay blank views and ignore the play
     * state, unlike DKPlayer's, which show their own layouts and change with it.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}

class PrepareView(context: Context) : ControlComponentView(context) {
    fun setClickStart() = setOnClickListener { controlWrapper?.start() }
}

class CompleteView(context: Context) : ControlComponentView(context)

class ErrorView(context: Context) : ControlComponentView(context)

class VodControlView(context: Context) : ControlComponentView(context)

class GestureView(context: Context) : ControlComponentView(context)
