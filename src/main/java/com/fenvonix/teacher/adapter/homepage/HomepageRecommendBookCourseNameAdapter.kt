/*
 * Binds the course-name tags above the recommended textbook list. The tag at selectPos gets dark
 * text and a visible underline, and the other tags get lighter text with the underline gone.
 */
package com.fenvonix.teacher.adapter.homepage

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.homepage.HomepageRecommendBookCourseNameItemBean

/**
 * 教材推荐列表课程名称适配器
 *
 */
class HomepageRecommendBookCourseNameAdapter :
    BaseQuickAdapter<HomepageRecommendBookCourseNameItemBean, BaseViewHolder>(
        R.layout.item_recommend_book_course_name_tag
    ) {

    var selectPos = 0
        set(value) {
            // The local copy keeps the previous index before field changes, so only the two
            // affected rows are rebound. Going from 1 to 3 refreshes row 1 (deselected) and row 3
            // (selected).
            val selectPos = field
            field = value
            notifyItemChanged(selectPos)
            notifyItemChanged(field)
        }
    override fun convert(
        holder: BaseViewHolder,
        item: HomepageRecommendBookCourseNameItemBean
    ) {
        holder.setText(R.id.tvCourseTagName, item.courseName)
        // This compares the item's looked-up position with selectPos.
        if (getItemPosition(item) == selectPos) {
            holder.setTextColor(R.id.tvCourseTagName, ContextCompat.getColor(context, R.color.black_cc))
            holder.setVisible(R.id.ivCourseNameUnderscore, true)
        }else {
            holder.setTextColor(R.id.tvCourseTagName, ContextCompat.getColor(context, R.color.black_66))
            // setGone removes the underline's space entirely, whereas the selected branch only
            // makes it visible.
            holder.setGone(R.id.ivCourseNameUnderscore, true)
        }
    }
}
