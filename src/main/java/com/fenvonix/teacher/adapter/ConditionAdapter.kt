/*
 * Binds filter groups, each a name plus a wrapping grid of selectable tags. Every bind builds a
 * fresh ConditionItemAdapter for the grid. Tag clicks flip the select flags on the group's own
 * ConditionListBean objects and then redraw the child list. A checkbox value of 1 allows many
 * selections; any other value allows at most one.
 */
package com.fenvonix.teacher.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.ConditionBean
import com.fenvonix.student.bean.textbook.ConditionListBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ConditionAdapter :
        BaseQuickAdapter<ConditionBean, BaseViewHolder>(
                R.layout.item_condition_parent
        ) {
    override fun convert(holder: BaseViewHolder, item: ConditionBean) {
        holder.setText(R.id.tvConditionName, item.name)
        val rvConditionItem: RecyclerView = holder.getView(R.id.conditionItemRecycle)
        if (item.list.isNotEmpty()) {
            val itemAdapter = ConditionItemAdapter()
            itemAdapter.setOnItemClickListener { _, _, position ->
                val clickedItem: ConditionListBean = itemAdapter.getItem(position)
                if (item.checkbox == 1) {//多选
                    clickedItem.select = !clickedItem.select
                } else {//单选
                    // Single choice: the clicked tag toggles, so tapping the selected tag leaves
                    // none selected, and every other selected tag is cleared. For example, with [a
                    // selected, b], clicking 1 selects b and clears a.
                    clickedItem.select = !clickedItem.select
                    for (i in 0 until item.list.size) {
                        if (i != position && item.list[i].select) {
                            item.list[i].select = false
                            itemAdapter.setData(i, item.list[i])
                        }
                    }
                }
                itemAdapter.notifyDataSetChanged()
            }
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            rvConditionItem.layoutManager = flexboxLayoutManager
            rvConditionItem.adapter = itemAdapter
            itemAdapter.setNewInstance(item.list)
        } else {
            // Clearing the adapter stops a reused row from showing the tags of the group it held
            // before.
            rvConditionItem.adapter = null
        }
    }
}
