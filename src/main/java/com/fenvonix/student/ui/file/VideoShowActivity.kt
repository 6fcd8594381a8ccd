/*
 * Plays one video from a URL passed in the launch Intent, using the layout's player view with an
 * ExoPlayer engine and a standard controller. Playback starts in mOnCreate and then follows the
 * activity lifecycle: it resumes in onResume, pauses in onPause and is released in onDestroy. Back
 * presses go to the player first.
 */
package com.fenvonix.student.ui.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityVideoShowBinding
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory

class VideoShowActivity : BaseBindingActivity<ActivityVideoShowBinding>() {
    companion object {
        const val VIDEO_URL = "video_url"

        @JvmStatic
        fun startAct(context: Context, videoUrl: String?) {
            context.startActivity(Intent(context, VideoShowActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(VIDEO_URL, videoUrl)
                // The URL is a top-level extra, not a nested Bundle, and is read back under the
                // same VIDEO_URL key.
                putExtras(bundle)
            })
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        val playUrl = getStringExtras(VIDEO_URL, "")
        binding.player.apply {
            setUrl(playUrl)
            // 使用ExoPlayer内核
            setPlayerFactory(ExoMediaPlayerFactory.create())
        }

        val standardVideoController = StandardVideoController(this)
        standardVideoController.addDefaultControlComponent("", false)

        // The URL, the engine and the controller are all set before start, so playback begins with
        // them in place.
        binding.player.setVideoController(standardVideoController)
        binding.player.start()
    }


    override fun activityName(): String {
        return "视频播放页面"
    }

    override fun onResume() {
        super.onResume()

        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()

        // Playback pauses when the page leaves the foreground.
        binding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.player.release()
    }

    override fun onBackPressed() {
        // The activity runs its own back handling only when the player reports that it did not
        // handle the press.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
