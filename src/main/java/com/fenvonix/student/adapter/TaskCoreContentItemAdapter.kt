/*
 * Binds a course-center homework row: the title, a difficulty icon, the type and publish time on
 * two lines, and a question count with the number coloured.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.AddTaskCoreItemBean
import com.cyronia.base.utils.SpanUtil

class TaskCoreContentItemAdapter :
    BaseQuickAdapter<AddTaskCoreItemBean, BaseViewHolder>(R.layout.item_course_center_task_core_content) {
    override fun convert(holder: BaseViewHolder, item: AddTaskCoreItemBean) {
        holder.setText(R.id.tvCoreTitle, item.title)
        val ivDifficultyLevel = holder.getView<ImageView>(R.id.ivDifficultyLevel)
        // diffLevel 1 to 5 picks the matching ic_difficulty drawable, e.g. 3 gives
        // ic_difficulty_3. Any other value sets null, which also clears an icon left by a recycled
        // row.
        ivDifficultyLevel.background = when (item.diffLevel) {
            1 -> ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_1)
            2 -> {
                ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_2)
            }
            3 -> {
                ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_3)
            }
            4 -> {
                ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_4)
            }
            5 -> {
                ContextCompat.getDrawable(context, R.mipmap.ic_difficulty_5)
            }
            else -> {
                null
            }
        }
        holder.setText(R.id.tvCoreBaseInfo,"作业类型:${item.type}\n发布时间:${item.createTime}")

        // Builds "共N题" with only N coloured, e.g. itemNum 12 gives 共12题 with 12 highlighted.
        SpanUtil.create()
            .addSection("共")
            .addForeColorSection(item.itemNum.toString(), Color.parseColor("#FF3E6AF7"))
            .addSection("题")
            .showIn(holder.getView<TextView>(R.id.tvSubjectCount))
    }
}
