/*
 * Renders each filter-condition group as a title above a nested, flow-laid list of option tags. On
 * each bind it builds a fresh FlashTypeChildAdapter over the group's _list. A tap changes isSelect
 * on the option beans, following the group's checkbox mode, and then refreshes the nested list.
 */
package com.fenvonix.student.adapter.homepage

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.student.bean.homepage.FlashConditionBean

/**
 * 闪课主页-搜索-分类条件
 */

class FlashTypeItemAdapter :
    BaseQuickAdapter<FlashConditionBean.ListBeanXX.ListBeanX, BaseViewHolder>(
        R.layout.item_flash_type_item
    ) {
    override fun convert(holder: BaseViewHolder, item: FlashConditionBean.ListBeanXX.ListBeanX) {
        holder.setText(R.id.flash_type_item_title, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.flash_type_item_recycler)
        // The layout manager and adapter are replaced on every bind. Selections still survive a
        // rebind because they are stored on the beans in item._list, not in the adapter.
        recyclerView.layoutManager = FlowLayoutManager()
        val adapter = FlashTypeChildAdapter()
        recyclerView.adapter = adapter
        adapter.setNewInstance(item._list)
        adapter.setOnItemClickListener { _, _, position ->
            val tappedOption = adapter.getItem(position)
            // When checkbox is 1, several options can be on at once and a tap flips only the
            // tapped one. Otherwise the choice is single: with ids 3, 5 and 7, tapping 5 leaves
            // only 5 selected. Tapping the option that is already selected keeps it selected, and
            // any beans sharing the tapped id are all marked.
            if (item.checkbox == 1) {
                //多选
                tappedOption.isSelect = !tappedOption.isSelect
            } else {
                //单选
                for (listBean in adapter.data) {
                    listBean.isSelect = listBean.id == tappedOption.id
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
