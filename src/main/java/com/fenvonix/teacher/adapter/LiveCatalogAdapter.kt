/*
 * Feeds an ExpandableListView with a two-level live catalog. Each LiveCatalogItemBean in the list
 * is a group, and its childList holds the entries shown beneath it. Group rows show the title and
 * an icon that follows the expanded state. Child rows show the title and niceTime, with colours
 * and icon chosen by playType and liveStatus. The adapter keeps the very list object it was given:
 * setNewData replaces that list's contents in place, and setSelection rewrites selectStatus across
 * every child before asking the view to redraw.
 */
package com.fenvonix.teacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.fenvonix.student.databinding.ItemLiveChildBinding
import com.fenvonix.student.databinding.ItemLiveGroupBinding
import com.drarero.core.ui.R
import com.drarero.model.LiveCatalogItemBean

/**
 *直播间的目录列表ExpandableListAdapter
 */
class LiveCatalogAdapter(
    private val context: Context,
    private val liveCatalogBeans: MutableList<LiveCatalogItemBean>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return liveCatalogBeans.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return liveCatalogBeans[groupPosition].childList.size
    }

    override fun getGroup(groupPosition: Int): LiveCatalogItemBean {
        return liveCatalogBeans[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): LiveCatalogItemBean {
        return liveCatalogBeans[groupPosition].childList[childPosition]
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false; they change whenever
     * setNewData changes the order.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Each call inflates a new row from ItemLiveGroupBinding, using the parent's context;
        // convertView is not reused.
        val binding = ItemLiveGroupBinding.inflate(LayoutInflater.from(parent?.context))
        // The icon follows the isExpanded flag the list passes in, so no expansion state is kept
        // in the adapter.
        if (isExpanded) {
            binding.groupImg.setImageResource(R.mipmap.ic_show_menu)
        } else {
            binding.groupImg.setImageResource(R.mipmap.ic_close_menu)
        }
        val group = getGroup(groupPosition)
        binding.groupTitle.text = group.title
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = ItemLiveChildBinding.inflate(LayoutInflater.from(parent?.context))
        val child = getChild(groupPosition, childPosition)
        binding.childTitle.text = child.title
        binding.childDate.text = child.niceTime
        // playType 1 marks a live session, styled by liveStatus below; every other playType takes
        // the grey on-demand style in the else branch.
        if (child.playType == 1) {
            //直播
            when (child.liveStatus) {
                // liveStatus 1 is not started, 2 is live and 3 has ended. Any other value matches
                // no branch, so the newly inflated row keeps the layout's default colours, icon
                // and playStatus visibility.
                1 -> {
//                    未开始
                    binding.playStatus.visibility = View.GONE
                    binding.childTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_99
                        )
                    )
                    binding.childDate.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    binding.childPlayStatus.setImageResource(com.fenvonix.student.R.mipmap.ic_live_no_start)
                }
                2 -> {
//                    直播中
                    binding.playStatus.visibility = View.VISIBLE
                    binding.childTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.fenvonix.student.R.color.app_color_main_theme
                        )
                    )
                    binding.childDate.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.fenvonix.student.R.color.app_color_main_theme
                        )
                    )
                    binding.childPlayStatus.setImageResource(com.fenvonix.student.R.mipmap.ic_live_playing)
                }
                3 -> {
//                    已结束
                    binding.playStatus.visibility = View.GONE
                    binding.childTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.fenvonix.student.R.color.black_33
                        )
                    )
                    binding.childDate.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.black_33))
                    binding.childPlayStatus.setImageResource(com.fenvonix.student.R.mipmap.ic_live_end)
                }
            }
        } else {
            // 点播
            binding.playStatus.visibility = View.GONE
            binding.childTitle.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.childDate.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.childPlayStatus.setImageResource(com.fenvonix.student.R.mipmap.ic_live_play_normal)
        }
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * 更新列表数据
     */
    fun setNewData(list: List<LiveCatalogItemBean>) {
        // Clearing first makes the adapter hold exactly the new list. Because liveCatalogBeans is
        // the caller's list object, the caller sees the new contents too.
        liveCatalogBeans.clear()
        liveCatalogBeans.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 设置选中状态
     */
    fun setSelection(groupPosition: Int, childPosition: Int) {
        // Walks every group. In the chosen group, only the child at childPosition is marked
        // selected, and children in all other groups are cleared, so at most one child is selected
        // overall. For example, setSelection(1, 2) selects only group 1's third child. An
        // out-of-range group or child position leaves every flag false.
        for (i in 0 until liveCatalogBeans.size) {
            if (i == groupPosition) {
                val childList = liveCatalogBeans[i].childList
                for (j in 0 until childList.size) {
                    childList[j].selectStatus = j == childPosition
                }
            } else {
                for (j in liveCatalogBeans[i].childList) {
                    j.selectStatus = false
                }
            }
        }
        notifyDataSetChanged()
    }

}
