/*
 * Shows a centered dialog asking why a book is not bought. It offers a single-choice list of three
 * reasons with codes 1 to 3, plus a free-text input. Tapping a row moves the highlight and stores
 * that row's code in type. Submit passes the dialog, that code and the trimmed text to the caller,
 * which decides when to dismiss. Cancel calls the caller's callback if one is set, and otherwise
 * just dismisses.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.databinding.DialogNoBuyBookBinding
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.feature.epub.R
import com.drarero.model.CommonCodeTabIntBean

class NoBuyBookDialog(context: Context) :
    BaseBindingCenterDialog<DialogNoBuyBookBinding>(context, R.style.CustomDialog, MaterialDialogConfigs.CENTER) {

    private var onSubmitClick: ((dialog: Dialog, type: Int, reason: String) -> Unit)? = null
    // 点击取消按钮回调
    private var onCancelClick: ((dialog: Dialog) -> Unit)? = null
    private val buyBookBeans = listOf(
        CommonCodeTabIntBean("不需要教材", 1),
        CommonCodeTabIntBean("使用自编讲义", 2),
        CommonCodeTabIntBean("使用电子教材", 3)
    )
    /**
     * Starts at code 1, which matches the adapter's selectPosition of 0, so submitting without
     * tapping a row sends the first reason.
     */
    private var type: Int = buyBookBeans.first().code
    private val noBuyAdapter: NoBuyAdapter by lazy {
        NoBuyAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectPosition(position)
                this@NoBuyBookDialog.type = getItem(position).code
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = noBuyAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        noBuyAdapter.setList(buyBookBeans)
    }

    override fun initEvent() {
        super.initEvent()
        binding.cancelBtn.setOnClickListener {
            // invoke returns Unit, which is non-null, so dismiss runs only when no cancel callback
            // is set. A callback that is set has to dismiss the dialog itself.
            onCancelClick?.invoke(this) ?: dismiss()
        }
        binding.submitBtn.setOnClickListener {
            val reason = binding.contentInput.text.toString().trim()
            // The text is not checked, so an empty input is sent as an empty string. The dialog
            // stays open after submit.
            onSubmitClick?.invoke(this,type, reason)
        }
    }

    /**
     * 设置点击提交回调
     * @param action 回调函数，传入当前弹窗实例、选中类型和输入内容
     */
    fun setOnSubmitClick(action: (dialog: Dialog, type: Int, reason: String) -> Unit): NoBuyBookDialog {
        // Returns the dialog so the setters can be chained.
        this@NoBuyBookDialog.onSubmitClick = action
        return this@NoBuyBookDialog
    }

    /**
     * 设置取消按钮回调
     */
    fun setOnCancelClick(action: (dialog: Dialog) -> Unit): NoBuyBookDialog {
        onCancelClick = action
        return this
    }

    private inner class NoBuyAdapter : BaseQuickAdapter<CommonCodeTabIntBean, BaseViewHolder>(com.fenvonix.student.R.layout.item_no_buy_book) {
        private var selectPosition = 0
        fun setSelectPosition(selectPosition: Int) {
            this.selectPosition = selectPosition
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: CommonCodeTabIntBean) {
            holder.setText(androidx.media.R.id.title, item.showTitle)
            // Compares the holder's adapter position with selectPosition. The full refresh in
            // setSelectPosition rebinds every row, so only one row keeps the checked color and
            // radio image.
            if (holder.bindingAdapterPosition == selectPosition) {
                holder.setTextColor(androidx.media.R.id.title, ContextCompat.getColor(context, com.fenvonix.student.R.color.app_color_main_theme))
                holder.setImageResource(com.fenvonix.student.R.id.radioImg, com.fenvonix.student.R.mipmap.ic_radio_checked)
            } else {
                holder.setTextColor(androidx.media.R.id.title, ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
                holder.setImageResource(com.fenvonix.student.R.id.radioImg, com.fenvonix.student.R.mipmap.ic_radio_normal)
            }
        }

    }
}
