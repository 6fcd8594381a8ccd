/*
 * Lays out homepage entrance tiles from HomepageEntranceData. Each tile is forced to a width
 * derived from the displayWidth passed in, shows the module name and icon resource, and shows a
 * "new online" badge only when newOnline is true.
 */
package com.fenvonix.student.mvvm.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.HomepageEntranceData

class HomepageEntranceAdapter(
        current: MutableList<HomepageEntranceData>,
        private val displayWidth: Int
) : BaseQuickAdapter<HomepageEntranceData, BaseViewHolder>(R.layout.item_homepage_module, current) {
    override fun convert(holder: BaseViewHolder, item: HomepageEntranceData) {
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).width = (displayWidth * 0.18).toInt()
        // Assigning the params back makes the view take the changed width; editing the object
        // alone may not trigger a new layout.
        holder.itemView.layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        holder.setVisible(R.id.tvNewOnline, item.newOnline)
        holder.setText(R.id.tvModuleName, item.name)
        holder.getView<ImageView>(R.id.ivModule).setImageResource(item.icon)
    }
}
