/*
 * Binds one searched user per row, filling the name, code and faculty text views and marking rows
 * whose choose flag is set with a blue rounded border.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.SearchUserInfoItemBean

class SearchUserProductivelyAdapter :
    BaseQuickAdapter<SearchUserInfoItemBean, BaseViewHolder>(R.layout.item_search_student_info) {

    override fun convert(holder: BaseViewHolder, item: SearchUserInfoItemBean) {
        holder.setText(R.id.tvStudentName, item.name)
        holder.setText(R.id.tvStudentNum, item.code)
        holder.setText(R.id.tvStudentDepartments, item.facultyName)
        // The background is set to null for unchosen rows because holders are recycled, and a row
        // bound after a chosen one would otherwise keep its border.
        holder.itemView.background = if (item.choose) {
            ContextCompat.getDrawable(context, R.drawable.bg_blue_border_round_corner_4dp)
        } else {
            null
        }

    }


}
