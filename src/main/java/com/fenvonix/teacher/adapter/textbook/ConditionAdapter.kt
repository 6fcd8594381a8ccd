/*
 * Renders filter groups, each with a title and a wrapping grid of selectable tags. A fresh
 * ConditionItemAdapter is built for every bound group. Its click handler toggles tags in the
 * group's own list. That list is passed to the child adapter, so selection state lives on the
 * ConditionListBean objects and survives rebinding.
 */
package com.fenvonix.teacher.adapter.textbook

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.ConditionBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ConditionAdapter:BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.item_condition_parent) {

    override fun convert(holder: BaseViewHolder, item: ConditionBean) {
        holder.setText(R.id.tvConditionName,item.name)
        val itemAdapter = ConditionItemAdapter()
        // The listener captures this group's item, so clicks always act on the group that was
        // bound when the child adapter was created.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val data = itemAdapter.getItem(position)
            // checkbox == 1 means multi-select: only the clicked tag is toggled.
            if(item.checkbox==1){
                data.select = !data.select
            }else{
                // single choice: clear every other selected entry
                data.select = !data.select
                for (i in 0 until item.list.size) {
                    if(i!=position&&item.list[i].select){
                        item.list[i].select = false
                        // setData replaces the entry at index i and refreshes that row. The full
                        // notify below then redraws all rows, including the clicked one.
                        itemAdapter.setData(i,item.list[i])
                    }
                }

            }
            itemAdapter.notifyDataSetChanged()

        }
        val view: RecyclerView = holder.getView(R.id.conditionItemRecycle)
        // A FlexboxLayoutManager with ROW and WRAP flows tags left to right onto new lines as
        // needed.
        if (item.list.size > 0) {
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            view.layoutManager = flexboxLayoutManager
            view.adapter = itemAdapter
            itemAdapter.setNewInstance(item.list)
        } else {
            // For an empty group, both adapter and layout manager are cleared, so a recycled
            // holder does not keep showing the previous group's tags.
            view.adapter = null
            view.layoutManager = null
        }

    }

}
