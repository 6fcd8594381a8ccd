/*
 * The file list travels in the fragment arguments, put there by newInstance, so it is still there
 * when the fragment is recreated. onCreateView builds one view per file in a scrolling vertical
 * column, and open picks the viewer by the same type code.
 */
package com.drarero.feature.common.file

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.drarero.base.utils.GlideUtil
import com.fenvonix.teacher.ui.common.ZoomablePictureActivity
import com.fenvonix.teacher.ui.file.VideoShowActivity

/**
 * Previews a list of files one under another: a picture shows itself and opens zoomable, a video or
 * any other file shows its name and opens in the video player or the app that views it.
 */
class FilePreviewParentFragment : Fragment() {

    companion object {
        private const val KEY_FILES = "files"

        fun newInstance(files: List<FilePreviewItem>) =
            FilePreviewParentFragment().apply { arguments = bundleOf(KEY_FILES to ArrayList(files)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // requireArguments throws if the fragment was made without arguments; a missing list only
        // gives an empty column.
        requireArguments().getParcelableArrayList<FilePreviewItem>(KEY_FILES).orEmpty().forEach { file ->
            val view = if (file.type == 1) {
                ImageView(inflater.context).apply { adjustViewBounds = true; GlideUtil.loadImg(file.url, this) }
            } else {
                // The padding is in raw pixels, 32 on each side.
                TextView(inflater.context).apply { text = file.name; setPadding(32, 32, 32, 32) }
            }
            view.setOnClickListener { open(file) }
            list.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    private fun open(file: FilePreviewItem) {
        // Any type other than 1 or 2 goes to an ACTION_VIEW intent, and runCatching drops the
        // failure when no app can open the address.
        when (file.type) {
            1 -> ZoomablePictureActivity.start(requireContext(), file.url)
            2 -> VideoShowActivity.startAct(requireContext(), file.url)
            else -> runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file.url))) }
        }
    }
}
