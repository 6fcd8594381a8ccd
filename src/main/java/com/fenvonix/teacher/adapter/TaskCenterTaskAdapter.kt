/*
 * Lists points tasks of one type, fixed per adapter by taskType (1, 2 or another value). Each row
 * shows the title, the points, an icon looked up by task id, and an action button. The button's
 * look and label depend on the type and on complete. A button tap opens the screen CxBusinessUtils
 * maps to the task id. If no screen is mapped, it opens a web page at linkUrl when one exists.
 */
package com.fenvonix.teacher.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.utils.GlideUtil
import com.drarero.model.IntegralTaskItemBean

/**
 * @description 积分任务
 **/
class TaskCenterTaskAdapter(private val taskType: Int) :
    BaseQuickAdapter<IntegralTaskItemBean, BaseViewHolder>(R.layout.item_task_center_entry) {
    init {

        // Registering the button as a child-click view is required, or the child listener below
        // never fires.
        addChildClickViewIds(R.id.tvTaskStake)

        setOnItemChildClickListener { adapter, view, position ->
            // 根据不同 ID，编写不同的逻辑

            when (view.id) {
                R.id.tvTaskStake -> {
                    //已完成的一次性任务和每日任务不再响应点击
                    if (taskType != 1 && taskType != 2 || getItem(position).complete != 1) {
                        val id = getItem(position).id
                        // A null result falls through to the web link; if linkUrl is also null the
                        // tap does nothing.
                        CxBusinessUtils.getIntegralTaskAct(id)?.let {
                            context.startActivity(Intent(context, it))

                        } ?: kotlin.run {
                            getItem(position).linkUrl?.let {
                                WebPageActivity.startActivity(context,
                                    getItem(position).title,
                                    getItem(position).linkUrl!!,
                                    true,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: IntegralTaskItemBean) {
        holder.setText(R.id.tvTaskName, item.title)
            .setText(R.id.tvTaskIntegral, "积分+${item.taskPoints}")

        GlideUtil.loadImg(AppSettings.getTaskIcon(item.id), holder.getView<ImageView>(R.id.ivTaskHead))
        if (taskType == 1 || taskType == 2) {//任务类型:1=只做一次 2=每天都做 3=不定期
            if (item.complete == 1) {
                //已经完成
                holder.getView<TextView>(R.id.tvTaskStake).apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_gray_4d_16dp)
                    text = if (taskType == 1) {
                        "已完成"
                    } else {
                        "明日继续"
                    }
                    // The button's original text colors are saved in its tag once, before graying,
                    // so a later incomplete bind on this recycled view can restore them.
                    if (tag == null) tag = textColors
                    setTextColor(ContextCompat.getColor(context, R.color.black_66))
                }
            } else {
                holder.getView<TextView>(R.id.tvTaskStake).apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_orange_1)
                    (tag as? ColorStateList)?.let { setTextColor(it) }
                    text = if (taskType == 1) {
                        "去完成"
                    } else {
                        "去查看"
                    }
                }
            }
        } else {//3=不定期
            // Tasks of any other type are never shown as completed.
            holder.getView<TextView>(R.id.tvTaskStake).apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_orange_1)
                text = "去完成"
            }
        }
    }

}
