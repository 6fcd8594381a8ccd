/*
 * Shows featured courses so that two fit across the screen width. With more than two courses it
 * reports Int.MAX_VALUE items and wraps positions with modulo, which lets the list keep scrolling
 * with no end. Assigning mData replaces the list and refreshes every row. A click passes the
 * course at the tapped position to the listener.
 */
package com.fenvonix.student.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ItemOnlineCourseFeaturedBinding

/**
 * 在线课程精品课程无限滚动列表
 */
class OnlineCourseFeaturedAdapter(
    private var listener: OnItemClickListener?
) : RecyclerView.Adapter<OnlineCourseFeaturedAdapter.OnlineCourseFeaturedHolder>() {

    var mData: MutableList<OnlineCourseItemBean> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineCourseFeaturedHolder {
        return OnlineCourseFeaturedHolder(
            DataBindingUtil.inflate<ItemOnlineCourseFeaturedBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_online_course_featured,
                parent,
                false
            )!!
        )
    }

    override fun onBindViewHolder(holder: OnlineCourseFeaturedHolder, position: Int) {
        // 两个推荐课程均分布局，宽度扣除32dp
        holder.binding.root.apply {
            layoutParams = layoutParams.apply {
                // Each card gets half of the screen width minus 32dp; for example, a 1080 px wide
                // screen at density 3 gives (1080 - 96) / 2 = 492 px.
                width = (context.resources.displayMetrics.widthPixels -
                        (context.resources.displayMetrics.density * 32).toInt()) / 2
            }
        }
        // Since getItemCount only reports the real size when there are at most two courses,
        // positions here index mData directly.
        if (itemCount < 3) {
            // 少于3个时不无限滚动
            holder.binding.item = mData[position]
            holder.binding.root.setOnClickListener {
                listener?.onItemClick(mData[position])
            }
        } else {
            // Positions wrap around the real list, so with 3 courses position 7 shows the course
            // at index 1.
            holder.binding.item = mData[position % mData.size]
            holder.binding.root.setOnClickListener {
                listener?.onItemClick(mData[position % mData.size])
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // An empty list reports 0 items, and one or two courses are shown exactly as they are.
        return if (mData.size > 2) Int.MAX_VALUE else mData.size
    }

    inner class OnlineCourseFeaturedHolder(val binding: ItemOnlineCourseFeaturedBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(item: OnlineCourseItemBean)
    }
}
