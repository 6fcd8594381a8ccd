/*
 * Plays one video URL full screen using an ExoPlayer-based player factory and a standard
 * controller. startAct puts the URL into the intent extras, and mOnCreate reads it and starts
 * playback. Playback then follows the activity lifecycle: it resumes in onResume, pauses in
 * onPause and is released in onDestroy.
 */
package com.fenvonix.student.ui.activity.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityVideoShowBinding
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory

class VideoShowActivity : BaseBindingActivity<ActivityVideoShowBinding>() {

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        val url = getStringExtras(VIDEO_URL, "")
        binding.player.apply {
            setUrl(url)
            // The factory and controller are set before start() so that playback begins with them
            // in place.
            setPlayerFactory(ExoMediaPlayerFactory.create())
            val standardVideoController = StandardVideoController(this@VideoShowActivity)
            standardVideoController.addDefaultControlComponent(
                "",
                false
            )
            setVideoController(standardVideoController)
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.release()
    }

    override fun onBackPressed() {
        // The player gets the back press first and returns true when it consumed it; only
        // otherwise does the activity handle back and close.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun activityName(): String = "视频播放页面"

    companion object {
        /**
         * The key is shared by startAct and mOnCreate. Unlike OpenFileActivity, the URL sits
         * directly in the intent extras rather than in a nested bundle.
         */
        const val VIDEO_URL="video_url"
        @JvmStatic
        fun startAct(context: Context, videoUrl: String?) {
            val intent = Intent(context, VideoShowActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VIDEO_URL, videoUrl)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
