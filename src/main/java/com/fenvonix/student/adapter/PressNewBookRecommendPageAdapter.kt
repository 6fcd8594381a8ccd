/*
 * Splits a flat list of press books into pages of rowCount × columnCount and shows each page as a
 * nested grid. getItemCount and getItem both depend on pageSize. onBindViewHolder fills each
 * page's inner RecyclerView with a new PressNewBookItemAdapter that holds that page's slice, and
 * it maps inner clicks back to a flat-list index for BookItemClickListener.
 */
package com.fenvonix.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.data.bean.PressBookItemBean

class PressNewBookRecommendPageAdapter(
    private val context: Context,
    private var data: MutableList<PressBookItemBean> = mutableListOf(),
    val listener: BookItemClickListener? = null,
) : RecyclerView.Adapter<PressNewBookRecommendPageAdapter.ItemPageHolder>() {

    //行数
    @JvmField
    var rowCount: Int = 1
    //列数
    @JvmField
    var columnCount: Int = 1

    interface BookItemClickListener {
        fun onItemClick(item: PressBookItemBean, position: Int)
    }

    /**
     * 每页显示多少个
     */
    val pageSize: Int
        get() = rowCount * columnCount

    inner class ItemPageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rv: RecyclerView? = itemView.findViewById(R.id.pageRecycle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPageHolder {
        return ItemPageHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_press_list_page, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemPageHolder, position: Int) {
        holder.rv?.layoutManager = GridLayoutManager(context, columnCount)
        val adapter = PressNewBookItemAdapter()
        // Converts the inner grid position to an index in the whole list: with pageSize 6, the
        // third book (position1 2) on page 1 gives 1 * 6 + 2 = 8.
        adapter.setOnItemClickListener { _, _, position1 ->
            val index = position * pageSize + position1
            listener?.onItemClick(adapter.getItem(position1), index)
        }
        adapter.setNewInstance(getItem(position))
        holder.rv?.let { rv ->
            for (i in rv.itemDecorationCount - 1 downTo 0) {
                if (rv.getItemDecorationAt(i) is GridLayoutSpaceItemDecoration) rv.removeItemDecorationAt(i)
            }
        }
        holder.rv?.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                (12 * context.resources.displayMetrics.density).toInt(),
                columnCount
            )
        )
        holder.rv?.adapter = adapter
    }

    override fun getItemCount(): Int {
        // Rounds the page count up: 10 books with pageSize 6 make 1 full page plus 1 partial page,
        // so 2.
        return if (data.size % pageSize == 0) {
            data.size / pageSize
        } else {
            data.size / pageSize + 1
        }
    }

    fun getItem(position: Int): List<PressBookItemBean> {
        val items = mutableListOf<PressBookItemBean>()
        // Only the last page can be shorter: for 10 books and pageSize 6, page 1 takes indices 6
        // until 6 + 10 % 6 = 10. A remainder of 0 means the last page is full.
        if (position + 1 == itemCount) {
            val lastPageSize = data.size % pageSize
            if (lastPageSize == 0) {
                items.addAll(data.subList(pageSize * position, pageSize * position + pageSize))
            } else {
                items.addAll(data.subList(pageSize * position, pageSize * position + lastPageSize))
            }
        } else {
            items.addAll(data.subList(pageSize * position, pageSize * position + pageSize))
        }
        return items
    }

    fun setData(newData: List<PressBookItemBean>) {
        // Refills the same list object given to the constructor, then rebinds all pages.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
