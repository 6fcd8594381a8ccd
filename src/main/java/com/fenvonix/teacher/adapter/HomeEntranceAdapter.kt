/*
 * Feeds the home page's top entrances to a RecyclerView through ListAdapter, which diffs each
 * submitted list with DIFF. Each row is a text view whose icon is drawn above its name. A tap
 * passes the bound entrance to the listener set with setOnItemClick.
 */
package com.fenvonix.teacher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.ItemHomeTopEntranceBinding
import com.fenvonix.teacher.data.bean.FunctionEntranceFiveData

/**
 * 首页顶部入口: each entrance shows its icon above its name; a tap hands the entrance to the
 * listener set with [setOnItemClick].
 */
class HomeEntranceAdapter : ListAdapter<FunctionEntranceFiveData, HomeEntranceAdapter.ViewHolder>(DIFF) {

    /**
     * Read at click time, so a listener set after binding still works; while it is null, taps do
     * nothing.
     */
    private var onItemClick: ((FunctionEntranceFiveData) -> Unit)? = null

    fun setOnItemClick(listener: (FunctionEntranceFiveData) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemHomeTopEntranceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvEntranceName.apply {
            text = item.name
            // The zeros leave the left, right and bottom drawables empty, so the icon shows only
            // above the text.
            setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        }
        // The click captures the item bound at this position, and rebinding replaces the listener.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    class ViewHolder(val binding: ItemHomeTopEntranceBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FunctionEntranceFiveData>() {
            // Identity is the name alone, so two entrances that share a name count as one item
            // while diffing.
            override fun areItemsTheSame(oldItem: FunctionEntranceFiveData, newItem: FunctionEntranceFiveData) =
                oldItem.name == newItem.name

            // Contents use equals, so the row is redrawn only when the two entries are unequal.
            override fun areContentsTheSame(oldItem: FunctionEntranceFiveData, newItem: FunctionEntranceFiveData) =
                oldItem == newItem
        }
    }
}
