/*
 * Shows child category tags and highlights the tag whose data index equals selectPosition with a
 * blue rounded background and white text. All others get a gray bordered background and dark gray
 * text. setSelectPosition stores the index and redraws the whole list.
 */
package com.fenvonix.teacher.adapter.courseware

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.network.data.CommonClassifyChildItemBean

class ResourceChildAdapter :
    BaseQuickAdapter<CommonClassifyChildItemBean, BaseViewHolder>(R.layout.item_ebook_sort_child) {

    /**
     * -1 matches no index, so no tag is highlighted until a selection is set.
     */
    private var selectPosition = -1

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // The previous selection is not kept, so the whole list is rebound to clear its highlight.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CommonClassifyChildItemBean) {
        holder.setText(R.id.tvTextbookTag, item.title)
        // getItemPosition gives the item's index in the data, which is compared with the stored
        // selection.
        if (selectPosition == getItemPosition(item)) {
            // 选中
            holder.getView<View>(R.id.tvTextbookTag).background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
        } else {
            // 未选中
            holder.getView<View>(R.id.tvTextbookTag).background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_gray_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }

    }
}
