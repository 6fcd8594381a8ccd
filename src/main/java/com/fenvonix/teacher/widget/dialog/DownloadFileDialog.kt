/*
 * Shows download progress as a percentage in a full-width dialog pinned to the bottom of the
 * screen. The window is set up once the content exists, and upProgress only rewrites the text.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.fenvonix.student.databinding.DialogDownloadFileBinding
import com.drarero.ui.R

class DownloadFileDialog(context: Context) : Dialog(context, R.style.RadioDialog) {
    private lateinit var binding: DialogDownloadFileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDownloadFileBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Bottom gravity, matching width, zero padding and a transparent decor let the layout's
        // own background reach both screen edges.
        window?.run {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0f
            attributes = lp
            decorView.minimumWidth = context.resources.displayMetrics.widthPixels
            decorView.setBackgroundColor(Color.TRANSPARENT)

        }
    }

    /**
     * The binding is created in onCreate, so this needs the dialog to have been shown first. A
     * value of 42 shows "42%", and the value is not range-checked.
     */
    fun upProgress(progress: Int) {
        binding.tvProgress.text = "$progress%"
    }
}
