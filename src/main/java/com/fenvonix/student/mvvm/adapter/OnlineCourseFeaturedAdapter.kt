/*
 * Feeds a course card list in which each card is half the screen width minus 32dp. A click hands
 * the bound item to the optional listener. With three or more items, the count becomes
 * Int.MAX_VALUE and positions wrap modulo the list size, so the list scrolls endlessly.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemOnlineCourseFeaturedBinding
import com.drarero.model.OnlineCourseItemBean

class OnlineCourseFeaturedAdapter(private var listener: OnItemClickListener?) :
    RecyclerView.Adapter<OnlineCourseFeaturedAdapter.OnlineCourseFeaturedHolder>() {
    /**
     * Assigning a new list redraws all rows.
     */
    var mData: List<OnlineCourseItemBean> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class OnlineCourseFeaturedHolder(val binding: ItemOnlineCourseFeaturedBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    interface OnItemClickListener {
        fun onItemClick(item: OnlineCourseItemBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineCourseFeaturedHolder {
        return OnlineCourseFeaturedHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_online_course_featured,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OnlineCourseFeaturedHolder, position: Int) {
        val context = holder.binding.root.context
        //设置总宽度的一半
        val layoutParams = holder.binding.root.layoutParams
        // For example, a screen 1080px wide at density 3 gives (1080 − 96) / 2 = 492px per card.
        layoutParams.width = (context.resources.displayMetrics.widthPixels -
                (32 * context.resources.displayMetrics.density).toInt()) / 2
        holder.binding.root.layoutParams = layoutParams

        // itemCount is below 3 only when the list holds two or fewer items, so the position
        // indexes the list directly.
        if (itemCount < 3) {
            holder.binding.item = mData[position]

            holder.binding.root.setOnClickListener {
                listener?.onItemClick(mData[position])
            }
        } else {
            // Wrapping maps any large position onto the list. For example, position 12 in a list
            // of 5 binds item 2.
            holder.binding.item = mData[position % mData.size]

            holder.binding.root.setOnClickListener {
                listener?.onItemClick(mData[position % mData.size])
            }
        }
        holder.binding.executePendingBindings()
    }

    /**
     * Int.MAX_VALUE rows from three items up, the real size below that, and zero rows for an empty
     * list.
     */
    override fun getItemCount(): Int = if (mData.size > 2) Int.MAX_VALUE else mData.size
}
