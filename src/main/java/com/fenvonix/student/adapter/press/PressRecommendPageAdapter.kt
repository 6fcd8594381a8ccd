/*
 * Splits a flat list of publishers into pages of rowCount × columnCount items. Each page is one
 * row of this outer adapter and hosts its own grid RecyclerView. On bind, a fresh
 * PressListRecommendAdapter gets the page's slice from getItem and the grid gets a spacing
 * decoration. A click either opens PressActivity or goes to the registered listener, depending on
 * openType. These three fields are read at bind time, so set them before pages are bound.
 */
package com.fenvonix.student.adapter.press

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.ui.press.PressActivity

class PressRecommendPageAdapter(
    var dataList: MutableList<PressListItem>
) :
    RecyclerView.Adapter<PressRecommendPageAdapter.PageHolder>() {
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recyclerView: RecyclerView? = itemView.findViewById(R.id.pageRecycle)
    }

    /**
     * Assigned in onAttachedToRecyclerView and read during binding, so binding depends on the
     * adapter being attached first.
     */
    protected lateinit var context: Context
    private var mPressItemClickListener: PressRecommendPageItemClickListener? = null

    @JvmField
    var rowCount = 1
    @JvmField
    var columnCount = 1
    /**
     * True opens PressActivity with the publisher id and name on click. False hands the item to
     * the listener from setItemClickListener.
     */
    @JvmField
    var openType = true
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_press_list_page, parent, false)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A new layout manager and inner adapter are built on every bind, so a recycled page never
        // keeps another page's items.
        holder.recyclerView?.layoutManager = GridLayoutManager(context, columnCount)
        val adapter = PressListRecommendAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (openType) {
                PressActivity.startAct(
                    adapter.context,
                    adapter.getItem(position).press_id.toString(),
                    adapter.getItem(position).press_name
                )
            } else {
                mPressItemClickListener?.onPressItemClick(adapter.getItem(position))
            }
        }
        adapter.setNewInstance(getItem(position))
        // Old decorations are removed first, otherwise each rebind of a recycled page would stack
        // one more spacing.
        holder.recyclerView?.let { rv ->
            while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        }
        holder.recyclerView?.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                (4 * context.resources.displayMetrics.density).toInt(),
                columnCount
            )
        )
        holder.recyclerView?.adapter = adapter
    }

    override fun getItemCount(): Int {
        // Ceiling division: 10 items with page size 4 give 3 pages, and an empty list gives 0.
        // rowCount and columnCount must be positive, or the division fails.
        return if (dataList.size % getPageSize() == 0) dataList.size / getPageSize()
        else dataList.size / getPageSize() + 1
    }

    fun getItemAllSize(): Int {
        return dataList.size
    }

    fun getPageSize(): Int {
        return rowCount * columnCount
    }

    // Items shown on the given page; the last page may be partial
    fun getItem(position: Int): MutableList<PressListItem> {
        val list: MutableList<PressListItem> = arrayListOf()
        Log.e("TAG", "getItem: $itemCount")
        // With 10 items and page size 4, the last page (position 2) has remainder 2 and takes
        // subList(8, 10). When the count divides evenly, the last page is full.
        if (position + 1 == itemCount) {
            val remainder = dataList.size % getPageSize()
            if (remainder == 0) {
                val list1 =
                    dataList.subList(
                        getPageSize() * position,
                        position * getPageSize() + getPageSize()
                    )
                Log.e("TAG", "getItem: $list1")
                list.addAll(list1)
            } else
                list.addAll(
                    dataList.subList(
                        getPageSize() * position,
                        position * getPageSize() + remainder
                    )
                )
        } else
            list.addAll(
                dataList.subList(
                    getPageSize() * position,
                    position * getPageSize() + getPageSize()
                )
            )

        // addAll copies the subList view into a new list that the inner adapter owns.
        return list
    }

    fun setItemClickListener(listener: PressRecommendPageItemClickListener) {
        mPressItemClickListener = listener
    }
}
