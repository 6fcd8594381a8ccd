/*
 * Binds recommended-book rows with the cover, the name, the author, press and ISBN lines, a usage
 * count, and status badges. itemType chooses the usage label: 1 shows the teacher-selection count,
 * and any other value shows the school-selection count. The count itself is passed as the text to
 * highlight in main blue.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.getColor_main_color_blue
import com.drarero.base.ext.setHasDefStrText
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.GlideUtil
import com.drarero.model.CxgBookIndexBookItemBean

class TopSixRecommendAdapter :
    BaseQuickAdapter<CxgBookIndexBookItemBean, BaseViewHolder>(R.layout.item_recommend_book) {
    override fun convert(holder: BaseViewHolder, item: CxgBookIndexBookItemBean) {
        GlideUtil.loadBookImg(
            item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover)
        )
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(
            item.author, "作者:"
        )
        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(
            item.pressName, "出版社:"
        )
        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn, "ISBN:")

        // The highlighted part is usedNum.toString(); for example, usedNum 8 marks the 8 in
        // 老师选用人数: 8.
        if (item.itemType == 1) {
            //老师选用
            holder.getView<TextView>(R.id.tvChooseNum).setHighlightText(
                "老师选用人数: " + item.usedNum,
                item.usedNum.toString(),
                getColor_main_color_blue()
            )
        } else {
            //学校选用
            holder.getView<TextView>(R.id.tvChooseNum).setHighlightText(
                "学校选用数: " + item.usedNum,
                item.usedNum.toString(),
                getColor_main_color_blue()
            )
        }

        // setGone hides each badge when its status is 0. The digital tag is visible only when
        // digitalStatus is 1 and is invisible otherwise.
        holder.setGone(R.id.ivBookNewVersion, item.newVersionStatus == 0)
        holder.setGone(R.id.ivBookExcellent, item.excellent == 0)
        holder.setGone(R.id.ivNewPattern, item.newPatternStatus == 0)
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus == 1)
    }
}
