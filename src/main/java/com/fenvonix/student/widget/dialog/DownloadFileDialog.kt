/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a percentage label that the
 * caller updates through upProgress while a download runs.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogDownloadFileBinding

class DownloadFileDialog(context: Context) : Dialog(context, R.style.RadioDialog) {

    private lateinit var binding: DialogDownloadFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogDownloadFileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pins the window to the bottom edge and strips decor padding and horizontal margin, so
        // the layout spans edge to edge over a transparent background.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.horizontalMargin = 0f
            it.attributes = layoutParams
            it.decorView.minimumWidth = context.resources.displayMetrics.widthPixels
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Appends a percent sign, so 42 shows as "42%". Call this only after show has run onCreate,
     * because binding is assigned there.
     */
    fun upProgress(progress: Int) {
        binding.tvProgress.text = "$progress%"

    }
}
