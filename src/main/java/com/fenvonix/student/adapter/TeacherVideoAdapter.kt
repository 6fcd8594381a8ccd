/*
 * Binds teacher short-video entries into rows with the video title, the teacher name, the
 * teacher's avatar and a cover image. All image loading goes through GlideUtil helpers.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.drarero.base.utils.GlideUtil

/**
 * 老师的视频adapter
 */

class TeacherVideoAdapter :
    BaseQuickAdapter<HomeTrainLiveBean.DataBean.TeacherFlashListBean, BaseViewHolder>(
        R.layout.item_teacher_video
    ) {
    override fun convert(holder: BaseViewHolder, item: HomeTrainLiveBean.DataBean.TeacherFlashListBean) {
        holder.setText(R.id.flash_title, item.flash_title)
            .setText(R.id.flash_teacher_name, item.teacher_name)
        GlideUtil.loadUserHeadImg(item.teacher_logo, holder.getView(R.id.flash_teacher_head))
        // The radius 8 and the four boolean flags are passed straight to loadRoundImg, which
        // decides how they shape the cover's corners.
        GlideUtil.loadRoundImg(item.flash_cover,
            holder.getView(R.id.flash_img),
            8,
            false,
            false,
            true,
            true
        )
    }
}
