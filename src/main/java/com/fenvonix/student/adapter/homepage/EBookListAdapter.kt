/*
 * Fills each electronic textbook row on the home page with its cover, name, author and press. An
 * empty value either clears the field or leaves only its label, so recycled rows keep no stale
 * text.
 */
package com.fenvonix.student.adapter.homepage

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.EBookListBean
import com.fenvonix.student.util.GlideUtil

/**
 * @desc  首页电子教材列表适配器
 */
class EBookListAdapter : BaseQuickAdapter<EBookListBean.DataEntity, BaseViewHolder>(R.layout.item_textbook) {

    override fun convert(holder: BaseViewHolder, item: EBookListBean.DataEntity) {
        GlideUtil.loadBookImg(
            context, item.cover, holder.getView<ImageView>(R.id.ivBookCover)
        )
        if (!TextUtils.isEmpty(item.book_name)) {
            holder.setText(R.id.tvBookName, item.book_name)
        } else {
            holder.setText(R.id.tvBookName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            // String.format inserts the author after the label through %s, so "X" becomes "作者:X".
            // The press line below works the same way.
            holder.setText(R.id.tvBookAuthor, String.format("作者:%s", item.author))
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:")
        }
        if (!TextUtils.isEmpty(item.press_name)) {
            holder.setText(R.id.tvBookPress, String.format("出版社:%s", item.press_name))
        } else {
            holder.setText(R.id.tvBookPress, "出版社:")
        }
    }
}
