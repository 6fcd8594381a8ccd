/*
 * Binds each collected online course into an item_collect_online_course row. The cover image and
 * the price text go through the BindingAdapters helpers, while the title is set directly. No state
 * is held: convert only writes views.
 */
package com.fenvonix.teacher.adapter.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.network.data.UserCollectOnlineCourseItemBean
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.BindingAdapters
import com.fenvonix.teacher.adapter.BindingAdapters.setPriceText

/**
 * 收藏的在线课程: cover, title and price, with the collect button (R.id.ivOperate) the screen
 * listens to.
 */
class CollectOnlineCourseAdapter :
    BaseQuickAdapter<UserCollectOnlineCourseItemBean, BaseViewHolder>(R.layout.item_collect_online_course, null) {

    override fun convert(holder: BaseViewHolder, item: UserCollectOnlineCourseItemBean) {
        BindingAdapters.loadImg(holder.getView(R.id.ivOnlineCourseBg), item.cover)
        // setPriceText is an extension imported from BindingAdapters, so that helper decides how
        // the price is formatted.
        holder.getView<TextView>(R.id.tvCourseCurrentPrice).setPriceText(item.price)
        holder.setText(R.id.tvCourseName, item.title)
    }
}
