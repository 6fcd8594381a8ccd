/*
 * Presents a promotional image with a close button; tapping the image opens countUrl in
 * WebPageActivity under the title "福利包" and then dismisses the dialog.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogHuatuSpreeHomepageBinding
import com.fenvonix.teacher.ui.common.WebPageActivity

class HuaTuSpreeHomepageDialog(context: Context, private val countUrl: String, private val countBg: Drawable) :
    Dialog(context, R.style.CustomDialog) {

    private lateinit var binding: DialogHuatuSpreeHomepageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogHuatuSpreeHomepageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The caller-supplied drawable becomes the image view's background, so the artwork is
        // chosen by the caller rather than fixed in the layout.
        binding.imageView4.background = countBg

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.imageView4.setOnClickListener {

            WebPageActivity.startActivity(context,"福利包", countUrl, true, true)
            dismiss()

        }
    }
}
