/*
 * Shows resource type chips whose style follows each item's own selectedStatus flag rather than an
 * index stored in the adapter. To change the selection, update the beans and refresh the affected
 * rows.
 */
package com.fenvonix.teacher.adapter.courseware

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.ResourceTypeBean

/**
 * 资源分类列表
 *
 */
class ResourceTypeAdapter :
    BaseQuickAdapter<ResourceTypeBean, BaseViewHolder>(R.layout.item_resource_type) {
    override fun convert(holder: BaseViewHolder, item: ResourceTypeBean) {
        holder.setText(R.id.title_name,item.title)
        // Selected chips get the blue background with white text, others the gray one. Every bind
        // sets both background and color, so recycled views never keep an old style.
        if(item.selectedStatus){
            holder.setBackgroundResource(R.id.title_name,R.drawable.bg_resource_type_blue_14dp)
            holder.setTextColor(R.id.title_name,ContextCompat.getColor(context, com.just.agentweb.R.color.white))
        }else{
            holder.setBackgroundResource(R.id.title_name,R.drawable.bg_resource_type_gray_14dp)
            holder.setTextColor(R.id.title_name,ContextCompat.getColor(context, R.color.black_66))
        }
    }
}
