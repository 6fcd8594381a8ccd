/*
 * Draws the left-side course category tabs. The tab whose position matches selectPosition gets the
 * theme text colour and the selected background, and every other tab gets the grey normal look.
 * setSelectPosition redraws only the previously selected row and the newly selected row.
 */
package com.fenvonix.student.adapter.bookselect

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.CourseTabBean

/**
 * 选教材我的课程左侧分类的Adapter
 */
class SelectBookTabAdapter(data: MutableList<CourseTabBean>) :
    BaseQuickAdapter<CourseTabBean, BaseViewHolder>(R.layout.item_select_book_tab, data) {

    /**
     * Starts at 0, so the first tab looks selected before any call.
     */
    private var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: CourseTabBean) {
        val tabName = holder.getView<TextView>(R.id.tab_name)
        tabName.text = item.titls
        //设置选中状态
        if (selectPosition == getItemPosition(item)) {
            //被选中的
            tabName.setTextColor(ContextCompat.getColor(tabName.context, R.color.app_color_main_theme))
            tabName.setBackgroundResource(R.drawable.bg_round_course_tab_selected)
        } else {
            tabName.setTextColor(ContextCompat.getColor(tabName.context, R.color.black_66))
            tabName.setBackgroundResource(R.drawable.bg_round_course_tab_normal)
        }
    }

    fun setSelectPosition(selectPosition: Int) {
        // Passing the current position again just redraws that one row twice.
        val lastPosition = this.selectPosition
        this.selectPosition = selectPosition
        //更新两个选中的状态（一个选中一个未选择）
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectPosition)
    }

}
