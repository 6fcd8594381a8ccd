/*
 * Renders welcome pages: each row loads the bean's drawable resource into its image view with
 * Glide. openView is shown only on pages whose type is 2.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.WelcomeBean

class WelcomeAdapter: BaseQuickAdapter<WelcomeBean, BaseViewHolder>(R.layout.item_welcome) {

    override fun convert(holder: BaseViewHolder, item: WelcomeBean) {
        val image = holder.getView<ImageView>(R.id.imageView)
        Glide.with(context).load(ContextCompat.getDrawable(context, item.image)).into(image)
        holder.setVisible(R.id.openView, item.type == 2)
    }
}
