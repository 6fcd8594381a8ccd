/*
 * Center dialog that shows a book's name, multiline info, awards and estimated price, and asks the
 * user to confirm. The caller chains `setBookInfo` and `setOnConfirmClickListener`. Close and
 * cancel only dismiss the dialog, while confirm dismisses it through `dismissWithAction` with the
 * stored callback.
 */
package com.drarero.reply.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.base.ext.color_99000000
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.processMultilineTextAdvanced
import com.drarero.base.utils.SpanUtil
import com.drarero.core.ui.R
import com.drarero.feature.reply.databinding.ReplyDialogReplacementBookTipBinding
import com.drarero.model.BookReplySearchBookItemBean

/**
 * 提示Dialog
 */
class ReplacementBookTipDialog(context: Context) :
    BaseBindingCenterDialog<ReplyDialogReplacementBookTipBinding>(
        context, R.style.CustomDialog, MaterialDialogConfigs.CENTER
    ) {
    /**
     * Stays null until the caller sets it. Confirm passes it to `dismissWithAction` either way.
     */
    private var onConfirm: (() -> Unit)? = null
    fun setOnConfirmClickListener(onConfirm: (() -> Unit)?): ReplacementBookTipDialog {
        this.onConfirm = onConfirm
        return this
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvBookExcellentInfo.apply {
            // Converts 8dp to pixels with the system display metrics for the rounded corners of
            // the awards background.
            val drawable = GradientDrawable().apply {
                setColor(Color.parseColor("#FFF6F8FE"))
                // 8dp圆角
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                )
            }
            background = drawable
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lets the scroll content stretch to the scroll view's height when the content is shorter
        // than it.
        binding.scrollContent.isFillViewport = true
    }

    override fun initEvent() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismissWithAction(onConfirm)
        }
    }

    /**
     * Returns `this` so it can be chained with the listener setter.
     */
    fun setBookInfo(item: BookReplySearchBookItemBean): ReplacementBookTipDialog {
        binding.tvBookName.text = item.showBookName

        binding.tvBookInfo.apply {
            processMultilineTextAdvanced(item.rawText)
        }

        binding.tvBookExcellentInfo.text = item.awards
        // The awards line is hidden when the text is empty, which also hides its rounded
        // background.
        binding.tvBookExcellentInfo.isVisible(item.awards.isNotEmpty())
        // Builds one spanned line: a label, the price in color at absolute size 48, then the
        // currency unit.
        SpanUtil.create()
            .addSection("估定价：")
            .addForeColorSection(item.showBookPrice, color_99000000)
            .setAbsSize(item.showBookPrice, 48)
            .addSection("元")
            .showIn(binding.tvBookPrice)
        return this
    }
}
