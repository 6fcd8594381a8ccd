/*
 * Fills one list row per book item: the cover is loaded through GlideUtil, the name and a
 * three-line info text are set, and the brief is shown only when it holds real text. The join
 * button's label, background and text colour depend on the item's joined flag. Both the brief and
 * the button are set on every bind, so a recycled row never keeps the previous item's state.
 */
package com.fenvonix.student.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CourseDetailBookItemBean
import com.drarero.base.utils.GlideUtil

class MyDigitalBookAdapter : BaseQuickAdapter<CourseDetailBookItemBean, BaseViewHolder>(R.layout.item_my_digital_book) {
    override fun convert(holder: BaseViewHolder, item: CourseDetailBookItemBean) {
        val infoContent: String = "作者:${item.author} \n适用对象:${item.suitObject} \n适用转业:${item.majorObject}"
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover) as ImageView)
        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookInfo, infoContent)
        val brief = item.brief
        // The brief counts as absent when it is null, blank, or the text "null" in any case. For
        // example, " NULL " trims to "NULL" and is skipped.
        if (brief != null && !brief.trim().equals("null", ignoreCase = true) && brief.trim().isNotEmpty()) {
            // The HTML is parsed and then joined to the prefix with "+", which produces a plain
            // String.
            val briefContent = "内容简介:" + HtmlCompat.fromHtml(brief, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.setText(R.id.tvBookBrief, briefContent)
        } else {
            // The text is cleared, not left alone, because the row view may still hold an earlier
            // item's brief.
            holder.setText(R.id.tvBookBrief, "")
        }
        val tvJoinCourse = holder.getView<TextView>(R.id.tvJoinCourse)
        //0未加入课程，1已加入课程
        if (item.joinStake == 1) {
            tvJoinCourse.text = "已加入课程"
            val color = ContextCompat.getColor(context, R.color.app_gray)
            val dm = context.resources.displayMetrics
            // 8dp is converted to pixels and cut to a whole number, so a density of 2.75 gives
            // 22f.
            val radius = (8 * dm.density).toInt().toFloat()
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(color)
            gradientDrawable.setCornerRadius(radius)
            tvJoinCourse.background = gradientDrawable
            tvJoinCourse.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            tvJoinCourse.text = "加入课程"
            tvJoinCourse.background = AppCompatResources.getDrawable(context, R.drawable.bg_blue_border_round_corner_8dp)
            tvJoinCourse.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        }
    }

}
