/*
 * Splits one book list into fixed-size pages for an outer RecyclerView, where each page holds its
 * own grid RecyclerView fed by a fresh PressNewBookItemAdapter. Page size is rowCount times
 * columnCount, at least 1, and both getItemCount and getPageBooks use it, so the page count and
 * each page's slice stay in step. Clicks inside a page are turned back into indexes in the whole
 * list and passed to the optional listener.
 */
package com.fenvonix.teacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.drarero.base.ext.dp12
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.drarero.model.PressBookItemBean
import kotlin.math.min

/**
 * 新书推荐子布局的分页
 */
class PressNewBookRecommendPageAdapter(private val context : Context,private var data:MutableList<PressBookItemBean> = mutableListOf(),val listener: BookItemClickListener?=null): RecyclerView.Adapter<PressNewBookRecommendPageAdapter.ItemPageHolder>() {

    /**
     * rowCount and columnCount are read only at bind time, so after changing them the caller has
     * to refresh the adapter for pages to regroup.
     */
    @JvmField
    var rowCount = 1
    @JvmField
    var columnCount = 1

    override fun onBindViewHolder(holder: ItemPageHolder, position: Int) {
        // A new grid manager on each bind picks up the current columnCount.
        holder.rv?.layoutManager = GridLayoutManager(context, columnCount)
        val bookList = getPageBooks(position)
        val adapter = PressNewBookItemAdapter().apply {
            setOnItemClickListener{ _: BaseQuickAdapter<*, *>, _: View, i: Int ->
                val globalPosition = position * getPageSize() + i
                getItemOrNull(i)?.let { book ->
                    // 触发新书点击事件，传递书籍信息和全局位置
                    listener?.onItemClick(book, globalPosition)
                }
            }
            setNewInstance(bookList.toMutableList())
        }
        // A rebound page drops the spacing it got on its last bind, so gaps do not add up.
        holder.rv?.let { rv ->
            for (i in rv.itemDecorationCount - 1 downTo 0) {
                if (rv.getItemDecorationAt(i) is GridLayoutSpaceItemDecoration) rv.removeItemDecorationAt(i)
            }
        }
        holder.rv?.addItemDecoration(GridLayoutSpaceItemDecoration(dp12.toInt(),columnCount))
        holder.rv?.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPageHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_press_list_page, parent, false)
        return ItemPageHolder(view)
    }

    /**
     * Pages round up: 13 books at page size 6 give (13 + 5) / 6 = 3 pages, the last holding one
     * book.
     */
    override fun getItemCount(): Int {
        val pageSize = getPageSize()

        // 1. 防止负数或者0，导致崩溃
        if (pageSize <= 0 || data.isEmpty()) return 0

        // 2. 页数向上取整
        return (data.size + pageSize - 1) / pageSize
    }

    fun getItem(position: Int): List<PressBookItemBean> {
        return getPageBooks(position).toMutableList()
    }

    /**
     * 获取每页的大小
     * 强制保证 PageSize >= 1
     */
    fun getPageSize(): Int {
        val size = rowCount * columnCount
        return size.coerceAtLeast(1)
    }

    /**
     * 安全地获取子列表
     */
    fun getPageBooks(position: Int): List<PressBookItemBean> {
        // For page 2 of 13 books at size 6, start is 12 and end is min(18, 13) = 13, so one book;
        // a negative or too large position yields an empty list.
        val pageSize = getPageSize()

        // 1. 基础校验
        if (pageSize <= 0 || data.isEmpty() || position < 0) return emptyList()

        // 2. 页码越界校验
        val totalPage = (data.size + pageSize - 1) / pageSize
        if (position >= totalPage) return emptyList()

        // 3. 计算起始和结束索引
        val startIndex = position * pageSize
        if (startIndex >= data.size) return emptyList() // 双重保险

        // 最后一页可能不满，endIndex不能超过数据总数
        val endIndex = min(startIndex + pageSize, data.size)

        return try {
            // 使用 toList() 创建新的列表副本
            data.subList(startIndex, endIndex).toList()
        } catch (e: IndexOutOfBoundsException) {
            // 兜底保护
            emptyList()
        }
    }

    /**
     * 设置数据的便捷方法
     */
    fun setData(newData: List<PressBookItemBean>) {
        // The list received by the constructor is cleared and refilled in place, so a list the
        // caller passed in changes with it.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged() // 确保数据刷新
    }

    class ItemPageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rv: RecyclerView? = itemView.findViewById(R.id.pageRecycle)
    }

    // 分页器中某一个具体 Item 的点击回调
    interface BookItemClickListener {
        fun onItemClick(item: PressBookItemBean, position: Int)
    }
}
