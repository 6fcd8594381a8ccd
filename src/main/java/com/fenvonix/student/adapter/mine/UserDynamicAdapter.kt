package com.fenvonix.student.adapter.mine

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.MyHomepageDynamicItemBean
import com.fenvonix.student.util.GlideUtil

class UserDynamicAdapter : BaseQuickAdapter<MyHomepageDynamicItemBean, BaseViewHolder>(R.layout.item_personal_has_stake_dynamic, null) {

    override fun convert(holder: BaseViewHolder, item: MyHomepageDynamicItemBean) {
        holder.setText(R.id.tvDynamicTime, item.create_time)
        holder.setText(R.id.tvDynamicTitle, item.flash_title)
        holder.setText(R.id.tvDynamicAuditStake, item.flash_brief)
        // check_status 0 is under review, 1 is approved with empty text, and any other value
        // counts as rejected.
        when (item.check_status) {
            0 -> {//审核中
                holder.setText(R.id.tvDynamicAuditStake, "审核中")
            }
            1 -> {//审核通过
                holder.setText(R.id.tvDynamicAuditStake, "")
            }
            else -> {//审核驳回
                // Only this branch sets a text colour; the other branches leave the view's colour
                // as it is.
                holder.setText(R.id.tvDynamicAuditStake, "审核驳回")
                holder.setTextColor(R.id.tvDynamicAuditStake, ContextCompat.getColor(context, R.color.center_bottom_text_color_red))
            }
        }
        GlideUtil.loadBookImg(context, item.flash_cover, holder.getView(R.id.ivDynamicVideoBg))
    }
}
