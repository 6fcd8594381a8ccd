/*
 * Binds book results as a single-choice list whose rows show name, ISBN, author and price. A radio
 * image is checked only on the row whose position equals the stored selection. Callers change the
 * choice through setSelectPosition, which redraws just the old and new rows.
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.AddBookResultBean

/**
 * 相似教材选书的适配器
 *
 */
class AlikeBookAdapter : BaseQuickAdapter<AddBookResultBean.AddBookItemBean, BaseViewHolder>(R.layout.item_alike_book) {

    /**
     * -1 means nothing is chosen, so at first no row's position matches and every radio shows the
     * normal image.
     */
    private var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: AddBookResultBean.AddBookItemBean) {
        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookIsbn, "ISBN：${item.isbn}")
            .setText(R.id.tvBookAuthor, "作者：${item.author}")
            .setText(R.id.tvBookPrice, "¥ ${item.originalPrice}")
        if (selectPosition == getItemPosition(item)) {
            //选择的
            holder.setImageResource(R.id.ivBookSelect, R.mipmap.ic_radio_checked)
        } else {
            holder.setImageResource(R.id.ivBookSelect, R.mipmap.ic_radio_normal)
        }
    }

    fun setSelectPosition(selectPosition: Int) {
        // The previous value is saved before the field changes so that its row can be redrawn
        // unchecked.
        val lastPosition = this.selectPosition
        this.selectPosition = selectPosition
        //更新两个选中的状态（一个选中一个取消选择）
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectPosition)
    }

}
