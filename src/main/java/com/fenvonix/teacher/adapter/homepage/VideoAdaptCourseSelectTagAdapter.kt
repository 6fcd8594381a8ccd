package com.fenvonix.teacher.adapter.homepage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.CommonTagBean

/**
 * 适用课程-已选标签: the tag name, with a delete button (R.id.ivDel) the screen listens to.
 */
class VideoAdaptCourseSelectTagAdapter :
    BaseQuickAdapter<CommonTagBean, BaseViewHolder>(R.layout.item_tag_blue_bg_has_delete) {

    override fun convert(holder: BaseViewHolder, item: CommonTagBean) {
        holder.setText(R.id.tvTagName, item.tagName)
    }
}
