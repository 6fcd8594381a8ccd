package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import com.fenvonix.student.databinding.DialogTipKnowBinding
import com.drarero.ui.R

/**
 * A tip with a title, a text and one button ("知道了"). The button calls the know-click handler with the
 * dialog, which then dismisses it itself; without a handler the button dismisses the dialog.
 */
class TipKnowDialog @JvmOverloads constructor(
    context: Context,
    private var title: String = "提示",
    private var msg: CharSequence = "",
    private var knowText: String = "知道了",
    private var showClose: Boolean = true,
    private var knowClick: OnKnowClick? = null
) : Dialog(context, R.style.CustomDialog) {
    fun interface OnKnowClick {
        fun knowClick(dialog: Dialog)
    }

    fun setTipTitle(title: String) = apply { this.title = title }

    fun setTipContent(content: String) = apply { msg = content }

    /** A text with HTML marks (bold, colours, line breaks). */
    fun setTipHtmlContent(html: String) = apply { msg = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) }

    fun setActionText(text: String) = apply { knowText = text }

    fun setShowCloseIcon(show: Boolean) = apply { showClose = show }

    fun setOnKnowClick(click: OnKnowClick) = apply { knowClick = click }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogTipKnowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.executePendingBindings()
            it.tvTitle.text = title
            it.tvTipContent.text = msg
            it.tvKnow.text = knowText
            it.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
            it.ivClose.setOnClickListener { dismiss() }
            it.tvKnow.setOnClickListener {
                knowClick?.knowClick(this@TipKnowDialog) ?: dismiss()
            }
        }
    }
}
