/*
 * Shows short tab titles, with the selection held in each bean's selectStatus flag. A row click
 * fires the outer click callback first. Only for a row that is not already selected does it then
 * move the selection through setSelectPos and report the new position. convert colours the title
 * and toggles the tick from that flag.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonCodeTabStringSelectBean

class CommonBookShortAdapter(
        data: MutableList<CommonCodeTabStringSelectBean>? = null
) : BaseQuickAdapter<CommonCodeTabStringSelectBean, BaseViewHolder>(R.layout.item_short, data) {
    /**
     * Starts at 0; before each change it is moved to the item that currently has selectStatus true,
     * if any.
     */
    private var selectLastPos: Int = 0
    /**
     * Fires on every row click, including a click on the row that is already selected.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    private var onItemSelectListener: OnItemSelectListener? = null
    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.onItemSelectListener = listener
    }

    init {
        // Uses the library's own three-argument click listener, which is separate from the
        // overload declared above.
        this.setOnItemClickListener { _, _, position ->
            onItemClickListener?.onItemClick()
            if (!this.getItem(position).selectStatus) {
                setSelectPos(position)
                onItemSelectListener?.onItemSelect(position)
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: CommonCodeTabStringSelectBean) {
        if (!TextUtils.isEmpty(item.showTitle)) {
            holder.setText(R.id.tvShortName, item.showTitle)
        }
        // Both branches set the colour and the tick visibility, so a recycled row never keeps the
        // look of its previous item.
        if (item.selectStatus) {
            holder.getView<TextView>(R.id.tvShortName).setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            holder.getView<View>(R.id.ivSelect).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvShortName).setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
            holder.getView<View>(R.id.ivSelect).visibility = View.GONE
        }
    }

    /**
     * Example: rows are [A selected, B, C] and row 2 is clicked. currentSelectPos is 0, A is
     * cleared, C is set, rows 0 and 2 redraw, and selectLastPos becomes 2. If no row is selected,
     * the row at the old selectLastPos is simply cleared again.
     */
    private fun setSelectPos(selectPos: Int) {
        val currentSelectPos = data.indexOfFirst { it.selectStatus }
        if (currentSelectPos >= 0) {
            selectLastPos = currentSelectPos
        }
        val lastSelectModel = this.getItem(selectLastPos)
        val selectModel = this.getItem(selectPos)
        lastSelectModel.selectStatus = false
        selectModel.selectStatus = true
        this.notifyItemChanged(selectLastPos)
        this.notifyItemChanged(selectPos)
        selectLastPos = selectPos
    }

    fun interface OnItemSelectListener {
        fun onItemSelect(selectPos: Int)
    }

    fun interface OnItemClickListener {
        fun onItemClick()
    }
}
