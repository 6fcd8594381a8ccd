/*
 * Splits a flat list of books into pages, each bound as a nested grid of rowCount × columnCount
 * cells that uses PressNewBookItemAdapter. getItemCount rounds the page count up, getItem slices
 * out one page's books, and onBindViewHolder builds a fresh grid adapter for that slice and
 * replaces the spacing decoration on the reused RecyclerView. Clicks inside a page reach listener
 * with the book's index in the full list. rowCount and columnCount are read on every count and
 * bind but trigger no refresh themselves.
 */
package com.fenvonix.student.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.drarero.model.PressBookItemBean

class PressNewBookRecommendPageAdapter(
    private val context: Context,
    private var data: MutableList<PressBookItemBean> = mutableListOf(),
    val listener:BookItemClickListener? = null
) : RecyclerView.Adapter<PressNewBookRecommendPageAdapter.ItemPageHolder>() {

    inner class ItemPageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rv: RecyclerView? = null

        init {
            rv = itemView.findViewById(R.id.pageRecycle)
        }
    }

    /**
     * Derived on every read; with the default 1 × 1, each page holds one book. It must stay above
     * zero because getItemCount divides by it.
     */
    val pageSize: Int get() = rowCount * columnCount

    var rowCount = 1
    var columnCount = 1

    /**
     * Copies into the adapter's own list, so later changes to newData are not seen, then rebinds
     * every page.
     */
    fun setData(newData: List<PressBookItemBean>) {
        this.data.clear() // 清空旧数据
        this.data.addAll(newData) // 添加新数据
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPageHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_press_list_page, parent, false)
        return ItemPageHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemPageHolder, position: Int) {

        // A new GridLayoutManager on every bind picks up the current columnCount.
        holder.rv?.layoutManager = GridLayoutManager(context, columnCount)


        val mAdapter = PressNewBookItemAdapter()

        mAdapter.setOnItemClickListener { _, _, index ->
            val realIndex = position * pageSize + index
            listener?.onItemClick(mAdapter.getItem(index),realIndex )
        }
        // getItem returns a new list, so the inner adapter gets its own copy of the slice.
        mAdapter.setNewInstance(getItem(position))


        // Decorations from an earlier bind are removed; otherwise each rebind would add another
        // one and the spacing would grow.
        holder.rv?.let { rv -> while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0) }
        holder.rv?.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                (12 * context.resources.displayMetrics.density).toInt(),
                columnCount
            )
        )
        holder.rv?.adapter = mAdapter
    }

    override fun getItemCount(): Int {
        // Ceiling division: 14 books with pageSize 6 give 2 full pages plus a remainder, so 3
        // pages; 12 books give exactly 2; no books give 0.
        return if (data.size % pageSize == 0) {
            data.size / pageSize
        } else {
            data.size / pageSize + 1
        }
    }

    fun getItem(position: Int): MutableList<PressBookItemBean> {
        val list = mutableListOf<PressBookItemBean>()
        // Only the last page can be partial: with 14 books and pageSize 6, page 2 takes indices 12
        // and 13 (ys = 2), and every earlier page takes a full 6.
        if (position + 1 == itemCount) {
            val ys = data.size % pageSize
            if (ys == 0) {
                list.addAll(data.subList(position * pageSize, position * pageSize + pageSize))
            } else {
                list.addAll(data.subList(position * pageSize, position * pageSize + ys))
            }
        } else {
            list.addAll(data.subList(position * pageSize, position * pageSize + pageSize))
        }
        return list
    }

    interface BookItemClickListener{
        fun onItemClick(item:PressBookItemBean,position:Int)
    }
}
