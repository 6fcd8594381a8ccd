package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.fenvonix.student.databinding.DialogTipKnowBinding
import com.drarero.ui.R
import com.cyronia.base.ext.isVisible

class TipKnowDialog @JvmOverloads constructor(
    context: Context,
    private val tipTitle: String,
    private val tipContent: String,
    private val knowText: String = "知道了",
    private val showClose: Boolean = true,
    private val knowClick: OnKnowClick? = null
) : Dialog(context, R.style.CustomDialog) {
    interface OnKnowClick {
        fun knowClick(dialog: Dialog)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogTipKnowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.tipTitle = tipTitle
            it.tipContent = tipContent
            it.tvKnow.text = knowText
            it.ivClose.isVisible(showClose)
            it.ivClose.setOnClickListener { dismiss() }
            it.tvKnow.setOnClickListener {
                // knowClick returns Unit, so dismiss runs only when no callback is set. A callback
                // must dismiss the passed dialog itself.
                knowClick?.knowClick(this@TipKnowDialog)?:dismiss()
            }
        }
    }
}
