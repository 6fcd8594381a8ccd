/*
 * Feeds an ExpandableListView with a two-level live catalog: each group is a CatalogBean, and its
 * children are the entries in its _list. Group rows show the title with an open or closed menu
 * icon. Child rows show title and time, styled by play_type and live_status. The adapter keeps the
 * caller's mutable list and changes it in place, so setNewData and setSelection both mutate it and
 * then call notifyDataSetChanged to redraw.
 */
package com.fenvonix.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.fenvonix.student.bean.live.LiveCatalogBean
import com.fenvonix.student.databinding.ItemLiveChildBinding
import com.fenvonix.student.databinding.ItemLiveGroupBinding

class LiveCatalogAdapter(
    private val context: Context,
    private val liveCatalogBeans: MutableList<LiveCatalogBean.CatalogBean>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return liveCatalogBeans.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Reads the group's _list on every call, so the counts follow any in-place change to the
        // list.
        return liveCatalogBeans[groupPosition]._list.size
    }

    override fun getGroup(groupPosition: Int): LiveCatalogBean.CatalogBean {
        return liveCatalogBeans[groupPosition]
    }

    override fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): LiveCatalogBean.CatalogBean.ListBean {
        return liveCatalogBeans[groupPosition]._list[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids are plain positions, which shift when setNewData replaces the contents, so they are not
     * declared stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // convertView is not used and a fresh binding is inflated on every call, so no icon or
        // title from an earlier group carries over into this row.
        val inflate = ItemLiveGroupBinding.inflate(LayoutInflater.from(parent?.context))
        if (isExpanded) {
            inflate.groupImg.setImageResource(R.mipmap.ic_show_menu)
        } else {
            inflate.groupImg.setImageResource(R.mipmap.ic_close_menu)
        }
        val group = getGroup(groupPosition)
        inflate.groupTitle.text = group.title
        return inflate.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val inflate = ItemLiveChildBinding.inflate(LayoutInflater.from(parent?.context))
        val child = getChild(groupPosition, childPosition)
        inflate.childTitle.text = child.title
        inflate.childDate.text = child.nicetime
        // play_type 1 marks a live entry whose look depends on live_status: 1 is not started
        // (grey, badge hidden), 2 is live now (theme colour, badge shown), 3 is ended (darker
        // grey). Any other live_status keeps the layout's default look, because the row was
        // freshly inflated.
        if (child.play_type==1) {
            when (child.live_status) {
                1 -> {
                    //未开播
                    inflate.playStatus.visibility = View.GONE
                    inflate.childTitle.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    inflate.childDate.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    inflate.childPlayStatus.setImageResource(R.mipmap.ic_live_no_start)
                }
                2 -> {
                    //直播中
                    inflate.playStatus.visibility = View.VISIBLE
                    inflate.childTitle.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    inflate.childDate.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    inflate.childPlayStatus.setImageResource(R.mipmap.ic_live_playing)
                }
                3 -> {
                    //直播结束
                    inflate.playStatus.visibility = View.GONE
                    inflate.childTitle.setTextColor(ContextCompat.getColor(context, R.color.black_33))
                    inflate.childDate.setTextColor(ContextCompat.getColor(context, R.color.black_33))
                    inflate.childPlayStatus.setImageResource(R.mipmap.ic_live_end)
                }
            }
        }else{
            //非直播
            inflate.playStatus.visibility = View.GONE
            inflate.childTitle.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            inflate.childDate.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            inflate.childPlayStatus.setImageResource(R.mipmap.ic_live_play_normal)
        }
        return inflate.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Replaces the contents of the held list rather than the reference, so the instance passed to
     * the constructor stays the one the adapter reads.
     */
    fun setNewData(list: List<LiveCatalogBean.CatalogBean>) {
        liveCatalogBeans.clear()
        liveCatalogBeans.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Marks exactly one child as selected. In the group at groupPosition, only the child at
     * childPosition gets is_selected true, and every child in every other group is cleared. For
     * setSelection(1, 2), only group 1's third child ends up true; a childPosition outside that
     * group's range leaves nothing selected.
     */
    fun setSelection(groupPosition: Int, childPosition: Int) {
        for (group in 0 until liveCatalogBeans.size) {
            if (group == groupPosition) {
                val list = liveCatalogBeans[group]._list
                for (child in 0 until list.size) {
                    list[child].is_selected = child == childPosition
                }
            } else {
                val list = liveCatalogBeans[group]._list
                for (child in list.indices) {
                    list[child].is_selected = false
                }
            }
        }
        notifyDataSetChanged()
    }
}
