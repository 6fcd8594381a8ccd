/*
 * Lists searched users with their name, their code and a department line, and gives chosen rows a
 * blue rounded border. roleType is fixed at construction and decides how much of the faculty,
 * major and class path the department line shows.
 */
package com.fenvonix.student.adapter.mine

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.SearchUserInfoItemBean

/**
 * 搜索学生列表adapter
 */
class SearchUserProductivelyAdapter(
    val roleType: Int
) : BaseQuickAdapter<SearchUserInfoItemBean, BaseViewHolder>(R.layout.item_search_student_info, null) {

    override fun convert(holder: BaseViewHolder, item: SearchUserInfoItemBean) {
        holder.setText(R.id.tvStudentName, item.name)
        holder.setText(R.id.tvStudentNum, item.code)
        // roleType 1 shows only facultyName. Any other value joins faculty, major and class with
        // dashes, e.g. A-B-C.
        if (roleType == 1) {
            holder.setText(R.id.tvStudentDepartments, item.facultyName)
        } else {
            holder.setText(R.id.tvStudentDepartments, item.facultyName + "-" + item.majorName + "-" + item.className)
        }
        // Both branches set the background, so a recycled row never keeps another item's border.
        if (item.choose) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_border_round_corner_4dp)
        } else {
            holder.itemView.background = null
        }
    }
}
