/*
 * Shows a centered dialog with a book's name, multiline text, awards and estimated price. Callers
 * chain the two setters to supply the book and the confirm callback. The close and cancel buttons
 * only dismiss the dialog, while confirm dismisses it through the base class with the stored
 * callback.
 */
package com.raldebex.reply.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.content.res.Resources

import com.fenvonix.cxui.R
import com.drarero.model.BookReplySearchBookItemBean
import com.raldebex.reply.databinding.ReplyDialogReplacementBookTipBinding
import com.cyronia.base.binding.BaseBindingCenterDialog
import com.cyronia.base.ext.MaterialDialogConfigs
import com.cyronia.base.ext.color_99000000
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.processMultilineTextAdvanced
import com.cyronia.base.utils.SpanUtil

class ReplacementBookTipDialog(context: Context) :
    BaseBindingCenterDialog<ReplyDialogReplacementBookTipBinding>(context, R.style.CustomDialog, MaterialDialogConfigs.CENTER) {

    /**
     * Held until the confirm button is tapped; each setter call replaces it.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmClickListener(onConfirm: (() -> Unit)?): ReplacementBookTipDialog {
        this.onConfirm = onConfirm
        return this
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置获奖信息背景
        val tvBookExcellentInfo = binding.tvBookExcellentInfo
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#FFF6F8FE"))
        // Converts 8dp to pixels with the system display metrics, so at density 2.0 the corners
        // get a 16px radius.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
        )
        drawable.cornerRadius = radius
        tvBookExcellentInfo.background = drawable
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 设置滚动视图可扩展
        binding.scrollContent.setFillViewport(true)
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Cancel behaves like close and never runs onConfirm.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // The stored callback goes to the base class's dismissWithAction.
            dismissWithAction(onConfirm)
        }
    }

    fun setBookInfo(item: BookReplySearchBookItemBean): ReplacementBookTipDialog {
        binding.tvBookName.text = item.showBookName
        binding.tvBookInfo.processMultilineTextAdvanced(item.rawText)
        binding.tvBookExcellentInfo.text = item.awards
        // The awards row is hidden when awards is an empty string.
        binding.tvBookExcellentInfo.isVisible(item.awards.isNotEmpty())

        // 设置书籍价格
        SpanUtil.create()
            .addSection("估定价：")
            .addForeColorSection(item.showBookPrice, color_99000000)
            .setAbsSize(item.showBookPrice, 48)
            .addSection("元")
            .showIn(binding.tvBookPrice)

        // Returns this so setBookInfo can be chained.
        return this
    }
}
