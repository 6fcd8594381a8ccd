/*
 * Shows course cards in a carousel that loops without end once there are more than two items.
 * getItemCount then reports Int.MAX_VALUE, and onBindViewHolder maps each position back into mData
 * with a modulo. Each card is sized to half the screen width after 32dp of spacing, and clicks go
 * to the optional listener.
 */
package com.fenvonix.teacher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemOnlineCourseFeaturedBinding
import com.drarero.model.OnlineCourseItemBean
import com.cyronia.base.ext.dp32
import com.cyronia.base.ext.screenWidth

/**
 * 精品课程 Adapter
 */
class OnlineCourseFeaturedAdapter(private var listener: OnItemClickListener?) :
    RecyclerView.Adapter<OnlineCourseFeaturedAdapter.OnlineCourseFeaturedHolder>() {

    /**
     * Assigning a new list redraws everything, but changing the list's contents in place does not
     * notify the adapter.
     */
    var mData: List<OnlineCourseItemBean> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class OnlineCourseFeaturedHolder(val binding: ItemOnlineCourseFeaturedBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(item: OnlineCourseItemBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineCourseFeaturedHolder {
        val binding: ItemOnlineCourseFeaturedBinding? =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_online_course_featured, parent, false)
        return OnlineCourseFeaturedHolder(binding!!)
    }

    override fun onBindViewHolder(holder: OnlineCourseFeaturedHolder, position: Int) {
        //设置宽度
        val context = holder.binding.root.context
        val layoutParams = holder.binding.root.layoutParams
        // Two cards fill one screen width after 32dp of total spacing. For example, on a 1080px
        // screen where dp32 is 96px, each card is 492px wide.
        layoutParams.width = ((context.screenWidth() - dp32) / 2).toInt()
        holder.binding.root.layoutParams = layoutParams

        //设置数据
        if (itemCount < 3){
            holder.binding.item = mData[position]
            holder.binding.root.setOnClickListener { listener?.onItemClick(mData[position]) }
        }else{
            // With more than two items, positions wrap around: with 5 items, position 7 both shows
            // and clicks mData[2].
            holder.binding.item = mData[position % mData.size]
            holder.binding.root.setOnClickListener {
                listener?.onItemClick(mData[position % mData.size])
            }
        }

        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = if (mData.size > 2) Int.MAX_VALUE else mData.size
}
