/*
 * Lists integral tasks, each with a name, points, an icon and one action button. The button's look
 * and its click both depend on the adapter-wide taskType and on each item's complete flag. The
 * init block registers the button as a child click view and sends clicks either to a native
 * activity looked up by task id or to a web page. convert paints the button for each bound row.
 * For taskType 1 or 2 a completed task is greyed out and its clicks are ignored. Any other
 * taskType always shows the orange "去完成" button.
 */
package com.fenvonix.student.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.drarero.model.IntegralTaskItemBean
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.util.GlideUtil

class TaskCenterTaskAdapter(private val taskType:Int):BaseQuickAdapter<IntegralTaskItemBean, BaseViewHolder>(R.layout.item_task_center_entry) {
    init {
        addChildClickViewIds(R.id.tvTaskStake)
        setOnItemChildClickListener { _, view, position ->
            if (view.id== R.id.tvTaskStake){
                // Completed tasks of type 1 or 2 stop here, so neither an activity nor the web
                // page opens.
                if ((taskType==1||taskType==2)&&getItem(position).complete==1){
                    Log.e("TAG", "点击了任务id${getItem(position).id} 任务已经完成了 不需要跳转页面")
                    return@setOnItemChildClickListener
                }

                var mId = getItem(position).id
                // An activity registered for this id takes precedence over linkUrl; if both are
                // null the click does nothing.
                var mIntegralTaskAct = CxBusinessUtils.getIntegralTaskAct(mId)
                if (mIntegralTaskAct != null) {
                    context.startActivity(Intent(context, mIntegralTaskAct))
                }else if (getItem(position).linkUrl!=null){
                    WebPageActivity.startActivity(context,getItem(position).title,getItem(position).linkUrl,true,true)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: IntegralTaskItemBean) {
        holder.setText(R.id.tvTaskName, item.title)
            .setText(R.id.tvTaskIntegral, "积分+${item.taskPoints}")

        GlideUtil.loadImg(context,KtSettings.getTaskIcon(item.id),holder.getView<ImageView>(R.id.ivTaskHead))

        if (taskType==1||taskType==2){
            if (item.complete==1){
                val tvTaskStake = holder.getView<TextView>(R.id.tvTaskStake)
                tvTaskStake.background= ContextCompat.getDrawable(tvTaskStake.context, R.drawable.bg_round_corner_border_gray_4d_16dp)
                tvTaskStake.text = if (taskType==1)"已完成" else "明日继续"
                // Rows are recycled, so the first completed bind saves the button's original text
                // colours in its tag, and the else branch restores them. A view never shown as
                // completed keeps a null tag, and its colour is left alone.
                if (tvTaskStake.tag == null) tvTaskStake.tag = tvTaskStake.textColors
                tvTaskStake.setTextColor(ContextCompat.getColor(tvTaskStake.context,R.color.black_66))
            }else{
                val tvTaskStake = holder.getView<TextView>(R.id.tvTaskStake)
                tvTaskStake.background=ContextCompat.getDrawable(tvTaskStake.context, R.drawable.bg_gradient_orange_1)
                (tvTaskStake.tag as? ColorStateList)?.let { tvTaskStake.setTextColor(it) }
                tvTaskStake.text = (if (taskType==1)"去完成" else "去查看")
            }
        }else{
            val tvTaskStake = holder.getView<TextView>(R.id.tvTaskStake)
            tvTaskStake.background=ContextCompat.getDrawable(tvTaskStake.context, R.drawable.bg_gradient_orange_1)
            tvTaskStake.text = "去完成"
        }

    }

}
