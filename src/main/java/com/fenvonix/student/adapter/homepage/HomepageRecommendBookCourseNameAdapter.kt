/*
 * Lists course-name tags for the home page book recommendations. The tag at selectPos gets dark
 * text and a visible underline, while the rest get lighter text with the underline gone.
 */
package com.fenvonix.student.adapter.homepage

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomepageRecommendBookCourseNameItemBean

/**
 * @desc 首页推荐图书课程名适配器
 */
class HomepageRecommendBookCourseNameAdapter : BaseQuickAdapter<HomepageRecommendBookCourseNameItemBean, BaseViewHolder>(
        R.layout.item_recommend_book_course_name_tag) {

    var selectPos = 0
        set(pos) {
            // Only the previous and new rows are rebound, so moving from 0 to 3 redraws rows 0 and
            // 3. Setting the same value redraws that row twice.
            val oldPos = field
            field = pos
            //刷新旧位置
            notifyItemChanged(oldPos)
            //刷新新位置
            notifyItemChanged(selectPos)
        }

    override fun convert(holder: BaseViewHolder, item: HomepageRecommendBookCourseNameItemBean) {
        holder.setText(R.id.tvCourseTagName, item.courseName)
        if (getItemPosition(item) == selectPos) {
            holder.setTextColor(R.id.tvCourseTagName, ContextCompat.getColor(context, R.color.black_cc))
            holder.setVisible(R.id.ivCourseNameUnderscore, true)
        } else {
            holder.setTextColor(R.id.tvCourseTagName, ContextCompat.getColor(context, R.color.black_66))
            holder.setGone(R.id.ivCourseNameUnderscore, true)
        }
    }
}
