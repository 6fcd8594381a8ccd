/*
 * Binds each homework core-content row with its title, a difficulty icon chosen from diffLevel, a
 * two-line type and creation-time text, and a question count whose number is coloured main blue.
 * Every value comes straight from the AddTaskCoreItemBean that BaseQuickAdapter hands to convert.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.getColor_main_color_blue
import com.drarero.base.utils.SpanUtil
import com.drarero.model.AddTaskCoreItemBean

/**
 * 作业核心内容
 */
class TaskCoreContentItemAdapter :
    BaseQuickAdapter<AddTaskCoreItemBean, BaseViewHolder>(R.layout.item_course_center_task_core_content) {
    override fun convert(holder: BaseViewHolder, item: AddTaskCoreItemBean) {
        holder.setText(R.id.tvCoreTitle, item.title)
        val ivDif: ImageView = holder.getView(R.id.ivDifficultyLevel)
        // Only diffLevel 1 to 5 map to an icon. Any other value, such as 0 or 6, sets the
        // background to null, so a recycled view drops its previous icon.
        ivDif.background = when (item.diffLevel) {
            1 -> ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_1)
            2 -> ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_2)
            3 -> ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_3)
            4 -> ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_4)
            5 -> ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_5)
            else -> null
        }
        holder.setText(
            R.id.tvCoreBaseInfo,
            "作业类型:" + item.type + "\n发布时间:" + item.createTime
        )
        SpanUtil.create().addSection("共")
            .addForeColorSection(item.itemNum.toString(), getColor_main_color_blue())
            .addSection("题").showIn(holder.getView(R.id.tvSubjectCount))


    }
}
