/*
 * Shows resource-type chips styled by each bean's isIs_selected flag. Selected chips get the blue
 * background with white text, and the others get the gray background with gray text. Changing the
 * selection therefore means updating the beans and then notifying the adapter.
 */
package com.fenvonix.student.adapter.courseware

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.ResourceTypeBean

class ResourceTypeAdapter : BaseQuickAdapter<ResourceTypeBean, BaseViewHolder>(R.layout.item_resource_type) {
    override fun convert(holder: BaseViewHolder, item: ResourceTypeBean) {
        holder.setText(R.id.title_name,item.title)
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the previous row's styling.
        if (item.isIs_selected){
            holder.setBackgroundResource(R.id.title_name, R.drawable.bg_resource_type_blue_14dp)
            holder.setTextColor(R.id.title_name, ContextCompat.getColor(context, R.color.white))
        }else{
            holder.setBackgroundResource(R.id.title_name, R.drawable.bg_resource_type_gray_14dp)
            holder.setTextColor(R.id.title_name, ContextCompat.getColor(context, R.color.black_66))
        }

    }

}
