/*
 * Shows the teacher home page modules as fixed-width tiles, each with a name, an icon and a
 * new-online badge.
 */
package com.fenvonix.student.adapter.homepage

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.ModuleData

/**
 * @desc  老师首页模块列表适配器
 */
class TeacherHomepageModuleAdapter(list: MutableList<ModuleData>) : BaseQuickAdapter<ModuleData, BaseViewHolder>(
        R.layout.item_homepage_module, list) {

    /**
     * 屏幕显示的宽度
     */
    var displayWidth = 0

    override fun convert(holder: BaseViewHolder, item: ModuleData) {
        //子项宽度设为显示宽度的0.18
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The width is 18% of displayWidth truncated to an int, so 1080 gives 194. With the
        // default of 0, every tile is zero wide, so displayWidth must be set before rows bind.
        layoutParams.width = (displayWidth * 0.18).toInt()
        holder.itemView.layoutParams = layoutParams
        holder.setVisible(R.id.tvNewOnline, item.isNewOnline)
        holder.setText(R.id.tvModuleName, item.moduleName)
        holder.getView<ImageView>(R.id.ivModule).setImageResource(item.moduleIconId)
    }
}
