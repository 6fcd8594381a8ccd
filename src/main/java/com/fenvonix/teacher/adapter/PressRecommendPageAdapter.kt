/*
 * Pages a list of presses for an outer RecyclerView: each page is a grid RecyclerView run by a new
 * PressListRecommendAdapter holding that page's slice. Page size is rowCount times columnCount,
 * and getItemCount and getItem both derive from it. A tapped press opens PressActivity when
 * openType is true, or else goes to the listener given to setItemClickListener. The context used
 * for binding and navigation is captured when the adapter is attached, which RecyclerView does
 * before any bind.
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
import com.fenvonix.teacher.ui.press.PressActivity
import com.drarero.base.ext.dp4
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.fenvonix.student.bean.press.PressListItem

class PressRecommendPageAdapter :RecyclerView.Adapter<PressRecommendPageAdapter.PageHolder>() {

    private lateinit var context: Context
    private val dataList= mutableListOf<PressListItem>()
    @JvmField
    var rowCount = 1
    @JvmField
    var columnCount = 1
    @JvmField
    var openType=true//true表示跳转到出版社页面，false表示回调当前页面的监听
    private var mPressItemClickListener: PressItemClickListener? = null

    interface PressItemClickListener {
        fun onPressItemClick(item: PressListItem)
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_press_list_page, parent, false)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.recyclerView?.layoutManager = GridLayoutManager(context, columnCount)
        val adapter = PressListRecommendAdapter().apply {
            // Inside apply, getItem(i) resolves to the inner adapter's single press, while the
            // page slice below names the outer getter explicitly.
            setOnItemClickListener{ _: BaseQuickAdapter<*, *>, _: View, i: Int ->
                if (openType){
                    PressActivity.startAct(context, getItem(i).pressId.toString(), getItem(i).pressName)
                }else{
                    mPressItemClickListener?.onPressItemClick(getItem(i))
                }
            }
            setNewInstance(this@PressRecommendPageAdapter.getItem(position))
        }
        // Every decoration is removed, not only the spacing one, before the new spacing is added,
        // so rebinding never stacks gaps.
        holder.recyclerView?.let { rv ->
            while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        }
        holder.recyclerView?.addItemDecoration(
            GridLayoutSpaceItemDecoration(dp4.toInt(), columnCount)
        )
        holder.recyclerView?.adapter = adapter
    }

    override fun getItemCount(): Int {
        // Rounds the page count up: 10 presses at page size 6 give one full page plus one, so 2.
        return if (dataList.size % getPageSize() == 0) {
            dataList.size / getPageSize()
        } else {
            dataList.size / getPageSize() + 1
        }
    }

    fun getItemAllSize() = dataList.size

    fun getPageSize() = rowCount * columnCount

    fun setData(list: List<PressListItem>?) {
        // A null list, or one equal in content to the current data, leaves the adapter untouched
        // and triggers no refresh.
        if (list == null || list == dataList) return
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()

    }

    fun getItem(position: Int): MutableList<PressListItem> {
        val list = mutableListOf<PressListItem>()
        // Only the last page may be short: with 10 presses and page size 6, page 0 takes indexes 0
        // to 5, and page 1, the last, takes the remainder 4, indexes 6 to 9.
        return if (position + 1 == itemCount) {
            val mod = dataList.size % getPageSize()
            if (mod == 0) {
                list.addAll(dataList.subList(getPageSize() * position, position * getPageSize() + getPageSize()))
                list
            } else {
                list.addAll(dataList.subList(getPageSize() * position, position * getPageSize() + mod))
                list
            }

        } else {
            list.addAll(dataList.subList(getPageSize() * position, position * getPageSize() + getPageSize()))
            list
        }
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recyclerView: RecyclerView? = itemView.findViewById(R.id.pageRecycle)
    }
    fun setItemClickListener(listener: PressItemClickListener) {
        this.mPressItemClickListener = listener
    }
}
