/*
 * Shows each welcome page's image, loaded by Glide from item.image, and shows openView only on
 * pages whose type is 2.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.WelcomeBean

class WelcomeAdapter : BaseQuickAdapter<WelcomeBean, BaseViewHolder>(R.layout.item_welcome) {
    override fun convert(holder: BaseViewHolder, item: WelcomeBean) {
        val view = holder.getView<ImageView>(R.id.imageView)
        Glide.with(context).load(item.image).into(view)
        // Set on every bind, so a recycled page hides openView again for other types.
        holder.setVisible(R.id.openView, item.type == 2)
    }
}
