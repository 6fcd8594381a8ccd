/*
 * An expandable-list adapter for a course catalogue, with chapters as groups and sections as
 * children, drawn from data-binding layouts. The host reports the playing section through
 * setSelectPosition and the access state through setControlInfo. Both methods store fields and
 * call notifyDataSetChanged, so getChildView redraws every row from them. The selected section is
 * tinted in the theme colour and labelled 播放中. Other sections show a lock icon or a 可试看 label,
 * depending on previewStake and the access state.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemOnlineCourseChildBinding
import com.fenvonix.student.databinding.ItemOnlineCourseGroupBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogChildItemBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import kotlin.math.ceil

/**
 * @Description: 自定义在线课程的目录列表，实现选中状态
 */
class OnlineCourseCatalogAdapter(var data: List<OnlineCourseCatalogItemBean>) :
    BaseExpandableListAdapter() {

    /**
     * -1 matches no position, so no section is highlighted until setSelectPosition is called.
     */
    private var selectGroupPosition: Int = -1
    private var selectChildPosition: Int = -1
    /**
     * By default the course counts as free, so lock icons and preview labels stay hidden until
     * setControlInfo says otherwise.
     */
    private var isFree: Boolean = true
    private var isBuy: Boolean = false

    fun setSelectPosition(groupPosition: Int, childPosition: Int) {
        this.selectChildPosition = childPosition
        this.selectGroupPosition = groupPosition
        notifyDataSetChanged()
    }

    fun setControlInfo(isFree: Boolean, isBuy: Boolean) {
        this.isBuy = isBuy
        this.isFree = isFree

        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = data.size

    override fun getChildrenCount(groupPosition: Int): Int = data[groupPosition].childList.size

    override fun getGroup(groupPosition: Int): OnlineCourseCatalogItemBean = data[groupPosition]

    override fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): OnlineCourseCatalogChildItemBean = data[groupPosition].childList[childPosition]

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A new binding is inflated on every call and convertView is ignored, so no view is
        // reused. parent must not be null. Chapter titles are numbered from 1, so group 0 reads
        // "1." followed by its title.
        val binding = ItemOnlineCourseGroupBinding.inflate(LayoutInflater.from(parent!!.context))

        //章名
        binding.tvGroupName.text = (groupPosition + 1).toString() + "." + getGroup(
            groupPosition
        ).title
        // The arrow icon follows isExpanded, which the list passes each time it redraws the group.
        binding.tvGroupName.setRightDrawable(if (isExpanded) R.mipmap.ic_show_menu else R.mipmap.ic_close_menu)

        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = ItemOnlineCourseChildBinding.inflate(LayoutInflater.from(parent!!.context))
        val item = getChild(groupPosition, childPosition)

        //节名
        binding.tvChapterName.text = item.title

        //时长
        try {
            // The duration is divided by 60 and rounded up to whole minutes: 61 gives 2, 59 gives
            // 1, and 0 gives 0, which hides the view. If the conversion throws, the view keeps its
            // layout default.
            val ceil = ceil(item.videoDuration.toDouble() / 60.toFloat()).toInt()
            if (ceil != 0) {
                binding.tvVideoDuration.text = "$ceil 分钟"
            } else {
                binding.tvVideoDuration.isVisible = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both indices must match, because child positions repeat across groups.
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            val color =
                ContextCompat.getColor(binding.tvChapterName.context, R.color.app_color_main_theme)
            binding.tvChapterName.setTextColor(color)
            binding.tvVideoDuration.setTextColor(color)
            binding.tvChapterName.setLeftDrawable(R.mipmap.ic_video_selected)

            binding.tvVideoStake.text = "播放中"
            binding.tvVideoStake.setTextColor(
                ContextCompat.getColor(
                    binding.tvChapterName.context,
                    R.color.white
                )
            )
            binding.tvVideoStake.background =
                ContextCompat.getDrawable(
                    binding.tvVideoStake.context,
                    R.drawable.bg_blue_fill
                )
        } else {
            val color =
                ContextCompat.getColor(binding.tvChapterName.context, R.color.black_99)
            binding.tvChapterName.setTextColor(color)
            binding.tvVideoDuration.setTextColor(color)
            binding.tvChapterName.setLeftDrawable(R.mipmap.ic_video_normal)

            // An unselected section without preview keeps tvVideoStake's layout text. The label is
            // then hidden below in every such case.
            if (item.previewStake == 1) {//亦可试看
                binding.tvVideoStake.text = "可试看"
                binding.tvVideoStake.setTextColor(color)
                binding.tvVideoStake.background =
                    ContextCompat.getDrawable(
                        binding.tvVideoStake.context,
                        R.drawable.bg_gray_border
                    )
            }
        }

        // Free or bought courses show neither the lock icon nor the label. Otherwise, a preview
        // section shows its label and any other section shows the lock icon.
        if (isFree || isBuy) {
            binding.ivVideoLook.visibility = View.GONE
            binding.tvVideoStake.visibility = View.GONE
        } else {
            if (item.previewStake == 1) {//亦可试看
                binding.ivVideoLook.isVisible = false
                binding.tvVideoStake.isVisible = true
            } else {
                binding.ivVideoLook.isVisible = true
                binding.tvVideoStake.isVisible = false
            }
        }

        // This runs after the access rules, so the selected section's 播放中 label stays visible even
        // where the block above hid it.
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            binding.tvVideoStake.isVisible = true
        }

        return binding.root
    }

    /**
     * Ids are plain positions and hasStableIds is false, so ids are not kept across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

}
