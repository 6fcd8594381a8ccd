/*
 * Lists integral changes with title, time and points, and signs the points by the adapter's type:
 * type 1 prefixes "+" and any other value "-".
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean

class UserIntegralChangeListAdapter(val type: Int) :
    BaseQuickAdapter<UserIntegralChangeListItemBean, BaseViewHolder>(R.layout.item_user_integral_change) {
    override fun convert(holder: BaseViewHolder, item: UserIntegralChangeListItemBean) {
        holder.setText(R.id.tvChangeName, item.title)
        holder.setText(R.id.tvChangeTime, item.addTime)
        // For example, pointsNum 5 shows "+5" with type 1 and "-5" otherwise.
        holder.setText(R.id.tvChangeCount, if (type==1)"+${item.pointsNum}" else "-${item.pointsNum}")
    }
}
