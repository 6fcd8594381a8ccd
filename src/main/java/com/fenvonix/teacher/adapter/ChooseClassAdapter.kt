/*
 * Binds a class row for course selection with its name, code and student count. The selection
 * box's look comes from the item's selectedStake value.
 */
package com.fenvonix.teacher.adapter

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_bdbdbd
import com.drarero.base.ext.dp1
import com.drarero.model.ClassItemBean

class ChooseClassAdapter :BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_course_center_choose_class){
    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
        holder.setText(R.id.tvClassName,item.className)
            .setText(R.id.tvClassCode,item.classCode)
            .setText(R.id.tvClassStudentCount,"${item.studentNum}人")

        holder.getView<ImageView>(R.id.ivSelect)
            .background = when (item.selectedStake) {
                // selectedStake 1 and 3 each use their own drawable.
                1 -> {
                    ContextCompat.getDrawable(context, R.mipmap.ic_item_select_1)
                }
                3 -> {
                    ContextCompat.getDrawable(context, R.mipmap.ic_course_center_14)
                }
                else -> {
                    // Any other selectedStake value draws an empty box with a 1dp color_bdbdbd
                    // border. Its 3dp radius is converted with the system display metrics, not the
                    // context's.
                    GradientDrawable().apply {
                        setStroke(dp1.toInt(),color_bdbdbd)
                        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics)
                    }
                }
            }
    }
}
