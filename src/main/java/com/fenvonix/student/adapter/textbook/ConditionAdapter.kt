/*
 * Shows each filter condition as a titled group of tags laid out by FlowLayoutManager, building a
 * new ConditionItemAdapter for the group on every bind. Tag clicks flip the select flags on the
 * entries of item._list and redraw the tags. A checkbox value of 1 allows several picks, and any
 * other value allows one.
 */
package com.fenvonix.student.adapter.textbook

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.FlowLayoutManager
import com.fenvonix.student.bean.textbook.ConditionBean

class ConditionAdapter :
    BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.item_condition_parent) {

    override fun convert(holder: BaseViewHolder, item: ConditionBean) {
        holder.setText(R.id.tvConditionName, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.conditionItemRecycle)
        // An empty group clears the adapter, so a reused row shows no tags from another condition.
        if (item._list.size > 0) {
            //处理 子数据
            val childAdapter = ConditionItemAdapter()
            childAdapter.setOnItemClickListener { _, _, position ->
                val itemBean = childAdapter.getItem(position)
                if (item.checkbox == 1) { //多选
                    itemBean.select = !itemBean.select
                } else { //单选
                    itemBean.select = !itemBean.select
                    for (i in 0 until item._list.size) {
                        if (i != position) {
                            if (item._list[i].select) {
                                item._list[i].select = false
                                childAdapter.setData(i, item._list[i])
                            }
                        }
                    }
                }
                childAdapter.notifyDataSetChanged()
            }
            recyclerView.layoutManager = FlowLayoutManager()
            recyclerView.adapter = childAdapter
            childAdapter.setNewInstance(item._list)
        } else {
            recyclerView.adapter = null
        }
    }
}
