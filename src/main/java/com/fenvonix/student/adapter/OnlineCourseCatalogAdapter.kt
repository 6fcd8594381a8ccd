/*
 * Shows a course catalog as an expandable list: each group row shows a numbered title and an arrow
 * for its expanded state, and each child row shows a lesson with its title, its length in minutes
 * and a status tag. Two pieces of adapter state drive how child rows look: the selected (group,
 * child) pair set by setSelectPosition, and the free and bought flags set by setControlInfo. Both
 * setters call notifyDataSetChanged, so every visible row is rebuilt from the new state.
 * getChildView applies the selection style first, then the access rules, and finally forces the
 * tag visible on the selected row. Every call to getGroupView or getChildView inflates a new
 * binding.
 */
package com.fenvonix.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.OnlineCourseCatalogChildItemBean
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.databinding.ItemOnlineCourseChildBinding
import com.fenvonix.student.databinding.ItemOnlineCourseGroupBinding
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.ext.setRightDrawable

/**
 * 在线课程目录适配器
 */
class OnlineCourseCatalogAdapter(
    var data: MutableList<OnlineCourseCatalogItemBean>
) : BaseExpandableListAdapter() {

    /**
     * Both positions start at -1, so no child row matches them and nothing is highlighted until
     * setSelectPosition is called.
     */
    private var selectGroupPosition: Int = -1
    private var selectChildPosition: Int = -1
    /**
     * By default the course counts as free and not bought, so the preview tag and ivVideoLook are
     * hidden until setControlInfo says otherwise.
     */
    private var isFree: Boolean = true
    private var isBuy: Boolean = false


    //选中章节
    fun setSelectPosition(groupPosition: Int, childPosition: Int) {
        // Both positions change before the single refresh, so the old row loses its highlight and
        // the new row gains it in the same redraw.
        selectChildPosition = childPosition
        selectGroupPosition = groupPosition
        notifyDataSetChanged()
    }

    //控制章节是否可看
    fun setControlInfo(isFree: Boolean, isBuy: Boolean) {
        this.isBuy = isBuy
        this.isFree = isFree
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): OnlineCourseCatalogItemBean {
        return data[groupPosition]
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    /**
     * Group ids are just positions, which matches hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = ItemOnlineCourseGroupBinding.inflate(LayoutInflater.from(parent!!.context))
        // Numbering starts at 1, so group 0 with title "Intro" shows as "1.Intro".
        binding.tvGroupName.text = "${groupPosition + 1}.${getGroup(groupPosition).title}"
        binding.tvGroupName.setRightDrawable(if (isExpanded) R.mipmap.ic_show_menu else R.mipmap.ic_close_menu)
        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].childList.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): OnlineCourseCatalogChildItemBean {
        return data[groupPosition].childList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // This id is only unique within its group; BaseExpandableListAdapter combines it with the
        // group id for the list view.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = ItemOnlineCourseChildBinding.inflate(LayoutInflater.from(parent!!.context))
        val currentItem = getChild(groupPosition, childPosition)
        binding.tvChapterName.text = currentItem.title
        // Any exception thrown while converting the duration is printed, and the duration text
        // then keeps its layout default.
        try {
            // 视频时长（秒）向上取整为分钟
            val min = Math.ceil(currentItem.videoDuration.toDouble() / 60f).toInt()

            // Seconds are rounded up to whole minutes: 61 s gives 61/60 ≈ 1.02, which becomes 2
            // minutes, while 0 s gives 0 and the duration text is hidden.
            if (min != 0) {
                binding.tvVideoDuration.text = "${min} 分钟"
            } else {
                binding.tvVideoDuration.isVisible(false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The selected row uses the theme color and the selected icon, and its tag reads "播放中" in
        // white on a blue fill.
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            val color = ContextCompat.getColor(binding.tvChapterName.context, R.color.app_color_main_theme)
            binding.tvChapterName.setTextColor(color)
            binding.tvVideoDuration.setTextColor(color)
            binding.tvChapterName.setLeftDrawable(R.mipmap.ic_video_selected)
            binding.tvVideoStake.text = "播放中"
            binding.tvVideoStake.setTextColor(ContextCompat.getColor(binding.tvChapterName.context, R.color.white))
            binding.tvVideoStake.background =
                ContextCompat.getDrawable(binding.tvVideoStake.context, R.drawable.bg_blue_fill)
        } else {
            val color = ContextCompat.getColor(binding.tvChapterName.context, R.color.black_99)
            binding.tvChapterName.setTextColor(color)
            binding.tvVideoDuration.setTextColor(color)
            binding.tvChapterName.setLeftDrawable(R.mipmap.ic_video_normal)
            // An unselected row gets the preview text and gray border only when previewStake is 1;
            // otherwise the tag keeps its layout defaults, and its visibility is decided in the
            // next block.
            if (currentItem.previewStake == 1) {
                binding.tvVideoStake.text = "可试看"
                binding.tvVideoStake.setTextColor(color)
                binding.tvVideoStake.background =
                    ContextCompat.getDrawable(binding.tvVideoStake.context, R.drawable.bg_gray_border)
            }
        }

        // A free or bought course hides both ivVideoLook and the tag on every row.
        if (isFree || isBuy) {
            //免费或已购买，隐藏掉试看
            binding.ivVideoLook.visibility = View.GONE
            binding.tvVideoStake.visibility = View.GONE
        } else {
            //不免费，并且没有购买的  章节可能 可试看 也可能不可试看
            if (currentItem.previewStake == 1) {
                // For a course that is paid and not bought, a previewable lesson shows the tag and
                // hides ivVideoLook.
                binding.ivVideoLook.isVisible(false)
                binding.tvVideoStake.isVisible(true)
            } else {
                // Lessons that cannot be previewed show ivVideoLook instead of the tag.
                binding.ivVideoLook.isVisible(true)
                binding.tvVideoStake.isVisible(false)
            }
        }

        //当前选中的章节，显示播放中
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            // This runs last so the selected row's "播放中" tag shows even when the access rules
            // above hid it, for example in a free course.
            binding.tvVideoStake.isVisible(true)
        }

        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Every child can be clicked whatever its access state, so any access check has to happen
        // in the click handler.
        return true
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
