/*
 * Splits a flat list of presses into pages of rowCount times columnCount entries and shows each
 * page as a nested grid RecyclerView. For each page, onBindViewHolder takes that page's slice from
 * getItem and builds a fresh PressListRecommendAdapter for it. Depending on openType, a tap on a
 * cell either opens PressActivity or goes to the registered listener. Set rowCount and columnCount
 * before setData, because the page count and the slicing read them on every call.
 */
package com.fenvonix.teacher.adapter.press

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.teacher.ui.press.PressActivity
import com.fenvonix.student.bean.press.PressListItem
import com.cyronia.base.ext.dp4

class PressRecommendPageAdapter : RecyclerView.Adapter<PressRecommendPageAdapter.PageHolder>() {
    private var mPressItemClickListener: PressRecommendPageItemClickListener ?= null
    private lateinit var context: Context
    private val dataList = mutableListOf<PressListItem>()
    var rowCount = 1 //行数
    var columnCount = 1//列数
    var openType = true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_press_list_page, parent,false)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.recyclerView?.layoutManager = GridLayoutManager(context, columnCount)
        val adapter = PressListRecommendAdapter()
        // This position is the cell index inside the page's own adapter, not the page index.
        adapter.setOnItemClickListener { _, _, position ->
            if (openType) {
                PressActivity.startAct(
                    adapter.context,
                    adapter.getItem(position).pressId.toString(),
                    adapter.getItem(position).pressName)
            } else {
                mPressItemClickListener?.onPressItemClick(adapter.getItem(position))

            }

        }
        adapter.setNewInstance(getItem(position))
        // Holders are reused, so old decorations are removed first; otherwise each rebind would
        // stack another spacing decoration.
        holder.recyclerView?.let { rv -> while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0) }
        holder.recyclerView?.addItemDecoration(
            GridLayoutSpaceItemDecoration(dp4.toInt(), columnCount))
        holder.recyclerView?.adapter = adapter
    }

    override fun getItemCount(): Int {
        // Rounds the page count up: with a page size of 6, 10 items give 2 pages, 12 give 2, and
        // an empty list gives 0.
        return if (dataList.size % getPageSize() == 0) dataList.size / getPageSize() else dataList.size / getPageSize()+1
    }

    fun getItemAllSize(): Int {
        return dataList.size
    }

    // 一页展示的数量
    fun getPageSize() = rowCount * columnCount

    fun setData(list: List<PressListItem>?) {
        // Skips the refresh when the new list equals the current contents. Because the elements
        // are copied in, later changes to the caller's list are not seen.
        if (list != null && list != dataList) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns a new list holding one page's slice. With 10 items and a page size of 6, page 1 is
     * the last page and 10 % 6 = 4, so it takes indices 6 to 10; when the size divides evenly, the
     * last page is full.
     */
    fun getItem(position: Int): MutableList<PressListItem> {
        val list = mutableListOf<PressListItem>()
        //是否是最后一页
        if (position + 1 == itemCount) {
            val i = dataList.size % getPageSize()
            if (i == 0) {
                list.addAll(dataList.subList(getPageSize() * position, position * getPageSize() + getPageSize()))
            } else {
                list.addAll(dataList.subList(getPageSize() * position, position * getPageSize() + i))
            }
            return list
        }
        list.addAll(dataList.subList(getPageSize() * position, position * getPageSize() + getPageSize()))
        return list
    }

    fun setItemClickListener(listener: PressRecommendPageItemClickListener) {
        this.mPressItemClickListener = listener
    }


    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recyclerView: RecyclerView? = null

        init {
            recyclerView = itemView.findViewById(R.id.pageRecycle)
        }
    }

}
