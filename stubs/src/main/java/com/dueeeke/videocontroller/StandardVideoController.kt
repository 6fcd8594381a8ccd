// Stand-in for DKPlayer's ready-made controllers (com.dueeeke.videocontroller): the standard one, with its default
// components, and the one of the short-video pages.
package com.dueeeke.videocontroller

import android.content.Context
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.VodControlView
import com.dueeeke.videoplayer.controller.BaseVideoController

class StandardVideoController(context: Context) : BaseVideoController(context) {
    /** The prepare (tap to start), complete, error, playback-control and gesture components. */
    fun addDefaultControlComponent(title: String, isLive: Boolean) = addControlComponent(
        PrepareView(context).apply { setClickStart() }, CompleteView(context), ErrorView(context),
        VodControlView(context), GestureView(context)
    )

    /** Turning the device would switch to full screen; there are no sensors here. */
    fun setEnableOrientation(enableOrientation: Boolean) {}

    /** Dragging would move the position; the player stand-in has no position. */
    fun setCanChangePosition(canChangePosition: Boolean) {}
}

class TikTokController(context: Context) : BaseVideoController(context)
