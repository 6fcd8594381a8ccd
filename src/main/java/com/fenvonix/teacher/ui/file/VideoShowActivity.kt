/*
 * Plays a single video whose URL arrives in the launch extras, using an Exo-based player with a
 * standard controller. mOnCreate sets the URL, player factory and controller before starting
 * playback, and the lifecycle overrides pause, resume and release the player alongside the
 * activity.
 */
package com.fenvonix.teacher.ui.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.ActivityVideoShowBinding
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.cyronia.base.binding.BaseBindingActivity
import kotlin.jvm.JvmStatic

class VideoShowActivity: BaseBindingActivity<ActivityVideoShowBinding>() {
    private val videoUrl:String by lazy{
        // An absent or non-String extra yields an empty URL.
        intent?.extras?.get(VIDEO_URL) as? String ?: ""
    }
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.player.setUrl(videoUrl)
        // The factory and controller are set before start so playback uses them from the first
        // frame.
        binding.player.setPlayerFactory(ExoMediaPlayerFactory.create())
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        binding.player.setVideoController(controller)
        binding.player.start()
    }

    override fun startObserve() {

    }
    override fun onResume() {
        super.onResume()
        // Resumes playback paused in onPause when the screen comes back.
        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released on every destroy so its decoder and surface are not kept.
        binding.player.release()
    }

    override fun onBackPressed() {
        // The activity closes only when the player does not handle the back press itself.
        if (!binding.player.onBackPressed()){
            super.onBackPressed()
        }
    }
    companion object{
        const val VIDEO_URL = "video_url"

        @JvmStatic
        fun startAct(context: Context, videoUrl:String?){
            val intent = Intent(context,VideoShowActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VIDEO_URL,videoUrl)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
