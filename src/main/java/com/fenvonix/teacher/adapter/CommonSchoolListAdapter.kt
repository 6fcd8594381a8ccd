/*
 * Lists schools, one school name per row, shared under another name as the list of schools that
 * use a book.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.model.SchoolItemBean
import com.fenvonix.student.R

/**
 * 学校列表: one school name a row.
 */
class CommonSchoolListAdapter : BaseQuickAdapter<SchoolItemBean, BaseViewHolder>(R.layout.item_book_select_school) {

    /**
     * Called by BaseQuickAdapter per bound row; it writes the school name into R.id.school_name.
     */
    override fun convert(holder: BaseViewHolder, item: SchoolItemBean) {
        holder.setText(R.id.school_name, item.schoolName)
    }
}
