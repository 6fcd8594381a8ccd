/*
 * Shows one picture, given as a URL string in the launching Intent, in a zoomable image view.
 * start() puts the URL into the Intent, picUrl reads it back lazily on first use in mOnCreate, and
 * loading is skipped when the value is blank.
 */
package com.fenvonix.teacher.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.ActivityZoomablePictureBinding
import com.cyronia.base.ext.loadRoundRadiusImg
import dagger.hilt.android.AndroidEntryPoint

/**
 * 放大/缩小页面
 */
@AndroidEntryPoint
class ZoomablePictureActivity : Hilt_ZoomablePictureActivity<ActivityZoomablePictureBinding>() {

    companion object {
        /**
         * Shared key: start() writes the URL under it and picUrl reads it, so both must use this
         * constant.
         */
        private const val KET_PIC_URL = "keyPicUrl"

        @JvmStatic
        fun start(context: Context, picUrl: String) {
            val intent = Intent(context, ZoomablePictureActivity::class.java)
            intent.putExtra(KET_PIC_URL, picUrl)
            context.startActivity(intent)
        }
    }

    private val picUrl: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra or a non-String value falls back to an empty string instead of throwing.
        intent?.extras?.get(KET_PIC_URL) as? String ?: ""
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Blank text or the literal "null" in any case, e.g. " NULL ", leaves the view empty; the
        // back button still works because it is wired first.
        if (picUrl.trim().equals("null", true) || picUrl.trim().isEmpty()) {
            return
        }
        binding.ivZoomableView.loadRoundRadiusImg(picUrl, 1)
    }

    override fun startObserve() {

    }

}
