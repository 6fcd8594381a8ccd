/*
 * A simple notice dialog with a title, a message and one acknowledge button. Its button text and
 * close icon can be configured. The acknowledge button goes to the optional callback, or dismisses
 * the dialog when there is none.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogTipKnowBinding
import com.cyronia.base.ext.isVisible

class TipKnowDialog @JvmOverloads constructor(
    context: Context,
    private val tipTitle: String,
    private val tipContent: String,
    private val knowText: String = "知道了",
    private val showClose: Boolean = true,
    private val knowClick: OnKnowClick? = null
) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTipKnowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These are layout binding variables, so the layout decides how the title and message are
        // shown.
        binding.tipTitle = tipTitle
        binding.tipContent = tipContent
        binding.tvKnow.text = knowText
        binding.ivClose.isVisible(showClose)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvKnow.setOnClickListener {
            // knowClick returns Unit rather than null, so dismiss runs only when no callback was
            // given; a callback must dismiss the dialog itself.
            knowClick?.knowClick(this) ?: dismiss()
        }
    }


    interface OnKnowClick {
        fun knowClick(dialog: Dialog)
    }


}
