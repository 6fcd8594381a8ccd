/*
 * Feeds an expandable list of course chapters (groups) and their video lessons (children) from
 * data, marking one lesson as playing and showing either a preview tag or the ivVideoLook icon
 * depending on access. Callers set the playing lesson with setSelectPosition and the access state
 * with setControlInfo. Both store values in fields that getChildView reads, then redraw every row.
 * Each child row's look comes only from these fields and its own bean.
 */
package com.fenvonix.teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemOnlineCourseChildBinding
import com.fenvonix.student.databinding.ItemOnlineCourseGroupBinding
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogChildItemBean
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.dylanc.longan.getCompatDrawable
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.ext.setRightDrawable
import kotlin.math.ceil

class OnlineCourseCatalogAdapter(var data: List<OnlineCourseCatalogItemBean>) : BaseExpandableListAdapter() {

    /**
     * -1 matches no real position, so no lesson is highlighted until setSelectPosition is called;
     * a child counts as playing only when both indices match.
     */
    private var selectGroupPosition: Int = -1
    private var selectChildPosition: Int = -1
    /**
     * With isFree defaulting to true, getChildView hides both access markers until setControlInfo
     * reports a course that is neither free nor bought.
     */
    private var isFree: Boolean = true
    private var isBuy: Boolean = false

    /**
     * 设置播放的课程信息
     */
    fun setSelectPosition(groupPosition: Int, childPosition: Int) {
        selectGroupPosition = groupPosition
        selectChildPosition = childPosition
        // Redraws all rows, so the previously playing lesson loses its highlight while the new one
        // gains it.
        notifyDataSetChanged()
    }

    /**
     * 设置在播放的课程是否可以直接播放、判断是否购买
     */
    fun setControlInfo(isFree: Boolean, isBuy: Boolean) {
        this.isFree = isFree
        this.isBuy = isBuy
        // The markers depend on both flags together, so every visible child row is rebuilt.
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = data.size
    override fun getChildrenCount(groupPosition: Int): Int = data[groupPosition].childList.size
    override fun getGroup(groupPosition: Int): OnlineCourseCatalogItemBean = data[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): OnlineCourseCatalogChildItemBean {
        return data[groupPosition].childList[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
    override fun hasStableIds(): Boolean = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemOnlineCourseGroupBinding.inflate(LayoutInflater.from(parent!!.context))
        // Groups are numbered from 1: position 0 with title Intro shows 1.Intro.
        binding.tvGroupName.text = "${groupPosition + 1}." + getGroup(groupPosition).title
        // The right-hand arrow icon follows the expanded state the list passes in.
        binding.tvGroupName.setRightDrawable(if (isExpanded) R.mipmap.ic_show_menu else R.mipmap.ic_close_menu)
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemOnlineCourseChildBinding.inflate(LayoutInflater.from(parent!!.context))
        val child = getChild(groupPosition, childPosition)

        binding.tvChapterName.text = child.title
        try {
            // 秒数换算成分钟，向上取整
            val videoDuration = "${ceil(child.videoDuration.toDouble() / 60f).toInt()}"
            // For example, 125 seconds gives about 2.08, which is rounded up to 3 and shown as 3
            // 分钟. Only a zero duration hides the label, so any value from 1 to 60 seconds shows 1.
            if (videoDuration.toInt() != 0) binding.tvVideoDuration.text = "$videoDuration 分钟"
            else binding.tvVideoDuration.isVisible(false)
        }catch (e: Exception){
            // A failure while converting videoDuration is only printed, and the duration label
            // keeps the text it was inflated with.
            e.printStackTrace()
        }

        //设置颜色
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition) {
            val color = ContextCompat.getColor(binding.tvChapterName.context, R.color.app_color_main_theme)
            binding.tvChapterName.setTextColor(color)
            binding.tvVideoDuration.setTextColor(color)
            binding.tvChapterName.setLeftDrawable(R.mipmap.ic_video_selected)
            binding.tvVideoStake.text = "播放中"
            binding.tvVideoStake.setTextColor(ContextCompat.getColor(binding.tvChapterName.context, com.just.agentweb.R.color.white))
            binding.tvVideoStake.background = binding.tvVideoStake.context.getCompatDrawable(R.drawable.bg_blue_fill)
        } else {
            val color = ContextCompat.getColor(binding.tvChapterName.context, R.color.black_99)
            binding.tvChapterName.setTextColor(color)
            binding.tvVideoDuration.setTextColor(color)
            binding.tvChapterName.setLeftDrawable(R.mipmap.ic_video_normal)
            if (child.previewStake == 1){
                binding.tvVideoStake.text = "可试看"
                binding.tvVideoStake.setTextColor(color)
                binding.tvVideoStake.background = binding.tvVideoStake.context.getCompatDrawable(R.drawable.bg_gray_border)
            }
        }

        // Markers appear only when the course is neither free nor bought. Preview lessons then
        // show the tag and other lessons show ivVideoLook instead. In a free or bought course both
        // are gone.
        if (!isFree && !isBuy) {
            if (child.previewStake == 1){
                binding.ivVideoLook.isVisible(false)
                binding.tvVideoStake.isVisible(true)
            }else{
                binding.ivVideoLook.isVisible(true)
                binding.tvVideoStake.isVisible(false)
            }
        }else{
            binding.ivVideoLook.visibility = View.GONE
            binding.tvVideoStake.visibility = View.GONE
        }

        // This runs after the access branch so the 播放中 tag stays visible on the playing lesson
        // even where that branch hid it, for example in a free course.
        if (selectGroupPosition == groupPosition && selectChildPosition == childPosition){
            binding.tvVideoStake.isVisible(true)
        }
        return binding.root
    }

}
