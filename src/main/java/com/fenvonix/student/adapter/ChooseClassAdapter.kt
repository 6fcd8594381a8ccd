/*
 * Binds class choice rows with the class name, code and student count, and sets the selection box
 * background from selectedStake. States 1 and 3 use image resources. Any other state builds a new
 * outlined rounded drawable on each bind.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassItemBean

class ChooseClassAdapter :
    BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_course_center_choose_class) {
    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
        holder.setText(R.id.tvClassName, item.className)
            .setText(R.id.tvClassCode, item.classCode)
            .setText(R.id.tvClassStudentCount, "${item.studentNum}人")
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        // The background is assigned on every bind, which replaces whatever a reused row showed
        // before.
        ivSelect.background = when (item.selectedStake) {
            1 -> ContextCompat.getDrawable(context, R.mipmap.ic_course_center_10)
            3 -> ContextCompat.getDrawable(context, R.mipmap.ic_course_center_14)
            else -> {
                // 其他状态：灰色描边的圆角框
                GradientDrawable().apply {
                    // Stroke width and corner radius are given in dp, scaled by screen density and
                    // truncated to whole pixels; at density 2.75, 1dp becomes 2px and 3dp becomes
                    // 8px.
                    val strokeWidth = (1 * context.resources.displayMetrics.density).toInt()
                    val strokeColor = Color.parseColor("#FFBDBDBD")
                    setStroke(strokeWidth, strokeColor)
                    val cornerRadius = (3 * context.resources.displayMetrics.density).toInt()
                    setCornerRadius(cornerRadius.toFloat())
                }
            }
        }
    }
}
