/*
 * Shows course-name tags with one selected tag underlined. selectPos starts at 0 and is owned by
 * the adapter. setSelectPos redraws only the old and the new row, and convert styles a row as
 * selected when its position equals selectPos.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonCodeTabIntBean

class HomepageRecommendBookCourseNameAdapter : BaseQuickAdapter<CommonCodeTabIntBean, BaseViewHolder>(R.layout.item_recommend_book_course_name_tag) {

    private var selectPos = 0

    fun setSelectPos(pos: Int) {
        // For example, moving from 0 to 3 stores 3 and then notifies rows 0 and 3, so row 0 loses
        // its underline and row 3 gains it without a full refresh.
        val lastPos = selectPos
        this.selectPos = pos
        notifyItemChanged(lastPos)
        notifyItemChanged(pos)
    }

    fun getSelectPos(): Int {
        return selectPos
    }

    override fun convert(holder: BaseViewHolder, item: CommonCodeTabIntBean) {
        with(holder){
            setText(R.id.tvCourseTagName, item.showTitle)
            if (getItemPosition(item) == selectPos){
                setTextColor(R.id.tvCourseTagName, ContextCompat.getColor(context, com.drarero.core.base.R.color.black_cc))
                setVisible(R.id.ivCourseNameUnderscore, true)
            } else{
                setTextColor(R.id.tvCourseTagName, ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
                // setGone takes the underline out of the layout instead of only hiding it.
                setGone(R.id.ivCourseNameUnderscore, true)
            }
        }
    }
}
