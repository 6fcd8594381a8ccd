/*
 * Binds a recommended book with cover, name, author, press, ISBN and teacher-use count, plus four
 * flag badges. LoadMoreModule adds the library's load-more support, so pages can be appended as
 * the list scrolls.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.setHasDefStrText
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.GlideUtil
import com.drarero.model.CxgBookIndexBookItemBean

class ChooseQuantityRecommendAdapter: BaseQuickAdapter<CxgBookIndexBookItemBean, BaseViewHolder>(R.layout.item_recommend_book), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: CxgBookIndexBookItemBean) {
        GlideUtil.loadBookImg(item.cover,holder.getView(com.drarero.feature.common.R.id.ivBookCover))
        holder.setText(com.drarero.feature.common.R.id.tvBookName,item.bookName)
        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(item.author,"作者:")
        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(item.pressName,"出版社:")
        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn,"ISBN:")
        // The count appears twice, so for usedNum 12 the text is "教师选用人数: 12" and "12" is passed
        // as the part to highlight in the main blue.
        holder.getView<TextView>(R.id.tvChooseNum)
            .setHighlightText("教师选用人数: ${item.usedNum}", "${item.usedNum}", color_main_color_blue)

        // setGone removes a badge from layout, so any nonzero flag shows it and only 0 hides it.
        holder.setGone(R.id.ivBookNewVersion,item.newVersionStatus == 0)// 1-是 0-否
        holder.setGone(R.id.ivBookExcellent,item.excellent == 0)// 1-是 0-否
        holder.setGone(R.id.ivNewPattern,item.newPatternStatus == 0)// 1-是 0-否
        // This tag uses setVisible, so any value other than 1 makes it invisible while it still
        // keeps its space.
        holder.setVisible(R.id.llDigitalBookTag,item.digitalStatus == 1)// 1-是 0-否;为1展示数字教材标签，反之不展示
    }
}
