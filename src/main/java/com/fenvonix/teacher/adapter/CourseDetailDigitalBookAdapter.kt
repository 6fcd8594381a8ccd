/*
 * Binds one digital textbook row in a course's detail list. It fills the cover, name, author,
 * major and a published flag, and sets up four bottom buttons whose visibility, style and label
 * depend on bookType, bookStatus, isDistribute and digitalActiveStake. Rows are recycled, so each
 * bind first undoes what an earlier bind may have changed. A keyed view tag on button 3 keeps its
 * layout label while the button shows 激活.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.color_c3c3c3
import com.drarero.base.ext.color_ffffff
import com.drarero.base.ext.dp8
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.data.bean.CourseDetailDigitalBookItemBean

/**
 * 课程详情-数字教材
 */
class CourseDetailDigitalBookAdapter : BaseQuickAdapter<CourseDetailDigitalBookItemBean, BaseViewHolder>(R.layout.item_digital_book_2) {

    override fun convert(holder: BaseViewHolder, item: CourseDetailDigitalBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
        holder.setText(com.drarero.feature.common.R.id.tvBookName, "${item.bookName} ")
            .setText(R.id.tvBookAuthor, "作者：${item.author}")
            .setText(R.id.tvApplicableMajor, "适用专业：${item.majorObject}")
        // A row reused from a not-activated e-book gets button 2 and button 3's own label back.
        holder.setVisible(R.id.tvBottomMenu2, true)
        // The keyed tag is written only once, just before button 3 is first relabeled 激活, so it
        // always holds the layout's own text and a later 激活 never overwrites it. While the tag is
        // null, the current text is left as it is.
        val btn3Label = holder.getView<TextView>(R.id.tvBottomMenu3).getTag(R.id.tvBottomMenu3) as? CharSequence
        btn3Label?.let { holder.setText(R.id.tvBottomMenu3, it) }
        // A type 1 example is bookStatus 102 with isDistribute 0: buttons 1, 2 and 4 show, button
        // 1 is grey with white text, and button 3 is gone.
        if (item.bookType == 1) {
                holder.setVisible(R.id.tvBottomMenu1, true)
                holder.setVisible(R.id.tvBottomMenu4, true)
                // Statuses 102 and 103 give a grey filled button with white text. Any other status
                // gives the blue bordered style with blue text.
                if (item.bookStatus == 102 || item.bookStatus == 103) {
                    holder.getView<TextView>(R.id.tvBottomMenu1).setRoundRectBg(
                        color_c3c3c3,
                        dp8
                    )
                    holder.getView<TextView>(R.id.tvBottomMenu1).setTextColor(color_ffffff)
                } else {
                    holder.getView<TextView>(R.id.tvBottomMenu1).background =
                        ContextCompat.getDrawable(holder.getView<TextView>(R.id.tvBottomMenu1).context, R.drawable.bg_blue_border_round_corner_8dp)
                    holder.getView<TextView>(R.id.tvBottomMenu1)
                        .setTextColor(color_3e6af7)
                }
                if (item.isDistribute == 1) {
                    holder.setVisible(R.id.tvBottomMenu3, true)
                    // The plain view tag is separate from the keyed tag that holds the saved
                    // label. It is set to "2" here and to "1" when the button reads 激活.
                    holder.getView<TextView>(R.id.tvBottomMenu3).tag = "2"
                } else {
                    holder.setGone(R.id.tvBottomMenu3, true)
                }
        } else {
            holder.setGone(R.id.tvBottomMenu1, true)
            val btn2 = holder.getView<TextView>(R.id.tvBottomMenu2)
            val btn3 = holder.getView<TextView>(R.id.tvBottomMenu3)
            if (item.digitalActiveStake == 1) {
                holder.setVisible(R.id.tvBottomMenu4, true)
                if (item.isDistribute == 1) {
                    holder.getView<TextView>(R.id.tvBottomMenu3).tag = "2"
                    btn3.visibility = View.VISIBLE
                } else {
                    btn3.visibility = View.GONE
                }
            } else {
                // A not-activated example is bookType 2 with digitalActiveStake 0: buttons 1, 2
                // and 4 are gone and button 3 reads 激活 with tag "1". Button 3's visibility is not
                // set in this branch.
                holder.setGone(R.id.tvBottomMenu4, true)
                btn2.visibility = View.GONE
                if (btn3.getTag(R.id.tvBottomMenu3) == null) btn3.setTag(R.id.tvBottomMenu3, btn3.text)
                btn3.text = "激活"
                btn3.tag = "1"
            }
        }
        val tvDigitalBookFlag = holder.getView<TextView>(com.drarero.feature.epub.R.id.tvDigitalBookFlag)
        // Only bookPublishedStatus 1 counts as published; any other value shows 未出版.
        if (item.bookPublishedStatus == 1) {
            tvDigitalBookFlag.text = "已出版"
            tvDigitalBookFlag.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
        } else {
            tvDigitalBookFlag.text = "未出版"
            tvDigitalBookFlag.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
        }
        //bookType == 2 则把 tvBottomMenu1 隐藏
        if (item.bookType == 2) {
            // Type 2 stops here, so button 1 stays gone and none of the styling below applies.
            holder.setGone(R.id.tvBottomMenu1, true)
            return
        }
        // This runs for every type except 2. For type 1 it sets the same style as the branch
        // above. For other types, button 1 was already made gone, so only its hidden style
        // changes.
        if (item.bookStatus == 102 || item.bookStatus == 103) {
            holder.getView<TextView>(R.id.tvBottomMenu1).setRoundRectBg(
                color_c3c3c3,
                dp8
            )
            holder.getView<TextView>(R.id.tvBottomMenu1).setTextColor(color_ffffff)
        } else {
            holder.getView<TextView>(R.id.tvBottomMenu1).background =
                ContextCompat.getDrawable(holder.getView<TextView>(R.id.tvBottomMenu1).context, R.drawable.bg_blue_border_round_corner_8dp)
            holder.getView<TextView>(R.id.tvBottomMenu1)
                .setTextColor(color_3e6af7)
        }
    }
}
