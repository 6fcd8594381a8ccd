/*
 * Binds one course book per list row: loads the cover, fills the name and label lines, then sets
 * the bottom buttons and the corner published badge from the item's type and status codes. When
 * bookType is 1, tvBottomMenu1 is shown and styled by bookStatus, and tvBottomMenu3 depends on
 * isDistribute. Any other type hides tvBottomMenu1 and switches tvBottomMenu3 between its layout
 * text and "激活" according to digitalActiveStake. Rows are recycled, so tvBottomMenu3 keeps its
 * layout text in a tag keyed by its own id and restores it later. A second block at the end
 * restyles tvBottomMenu1 from the same status codes.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CourseDetailDigitalBookItemBean
import com.fenvonix.student.util.GlideUtil

class CourseDetailDigitalBookAdapter : BaseQuickAdapter<
        CourseDetailDigitalBookItemBean,
        BaseViewHolder>(R.layout.item_digital_book_2) {
    override fun convert(holder: BaseViewHolder, item: CourseDetailDigitalBookItemBean) {
        GlideUtil.loadBookImg(
            context,
            item.cover,
            holder.getView<ImageView>(R.id.ivBookCover)
        )
        // A space is appended to the book name, and each label line puts its Chinese prefix before
        // the raw field value.
        holder.setText(R.id.tvBookName, item.bookName + " ")
            .setText(R.id.tvBookAuthor, "作者：" + item.author)
            .setText(R.id.tvApplicableObject, "适用对象：" + item.suitObject)
            .setText(R.id.tvApplicableMajor, "适用专业：" + item.majorObject)

        if (item.bookType == 1) { //传统图书
            holder.setVisible(R.id.tvBottomMenu1, true)

            // Status 102 or 103 gives a solid grey button with white text. Any other status gives
            // the blue-bordered drawable with blue text.
            if (item.bookStatus == 102 || item.bookStatus == 103) {
                //已失效(到达失效日期)、已失效(手动停止)
                holder.getView<TextView>(R.id.tvBottomMenu1).apply {
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFC3C3C3"))
                        // The 8dp radius is truncated to whole pixels. At density 2.75, 8 * 2.75 =
                        // 22.0 becomes 22 px.
                        cornerRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
                    }
                    setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            } else {
                //背景为蓝框的白底   文字颜色#3E6AF7
                holder.getView<TextView>(R.id.tvBottomMenu1).apply {
                    background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_blue_border_round_corner_8dp
                        )
                    setTextColor(Color.parseColor("#ff3e6af7"))
                }
            }

            //1表示可分发，其它的表示不可分发，不显示 分发按钮
            if (item.isDistribute == 1) {
                // The plain view tag "2" is stored beside the visible distribute button. It is
                // separate from the id-keyed tag used below.
                holder.setVisible(R.id.tvBottomMenu3, true)
                holder.getView<TextView>(R.id.tvBottomMenu3).tag = "2"
            } else {
                holder.setGone(R.id.tvBottomMenu3, true)
            }
        } else {  //电子书
            holder.setGone(R.id.tvBottomMenu1, true)
            val tvBottomMenu2 = holder.getView<TextView>(R.id.tvBottomMenu2)
            val tvBottomMenu3 = holder.getView<TextView>(R.id.tvBottomMenu3)
            // When digitalActiveStake is 1, the second button is shown. If a recycled row had
            // earlier switched tvBottomMenu3 to "激活", its saved text is put back.
            if (item.digitalActiveStake == 1) { //加密码
                tvBottomMenu2.visibility = View.VISIBLE
                (tvBottomMenu3.getTag(R.id.tvBottomMenu3) as? CharSequence)?.let { tvBottomMenu3.text = it }
                if (item.isDistribute == 1) {
                    holder.getView<TextView>(R.id.tvBottomMenu3).tag = "2"
                    tvBottomMenu3.visibility = View.VISIBLE
                } else {
                    tvBottomMenu3.visibility = View.GONE
                }
            } else {  //不加密码(电子书的激活，按钮变成激活按钮)
                tvBottomMenu2.visibility = View.GONE
                // The original text is saved only the first time, so it is never overwritten with
                // "激活" on a later rebind.
                if (tvBottomMenu3.getTag(R.id.tvBottomMenu3) == null) {
                    tvBottomMenu3.setTag(R.id.tvBottomMenu3, tvBottomMenu3.text)
                }
                tvBottomMenu3.text = "激活"
                // The plain tag "1" goes with the activation text, where the distribute path uses
                // "2".
                tvBottomMenu3.tag = "1"
            }
        }


        /***********************右上角标签--处理开始*************************/
        //0为未出版，1是已出版
        val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
        // Only the value 1 shows "已出版". Every other value, including unknown ones, shows "未出版"
        // with the other background.
        if (item.bookPublishedStatus == 1) {
            tvDigitalBookFlag.text = "已出版"
            tvDigitalBookFlag.background =
                AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
        } else {
            tvDigitalBookFlag.text = "未出版"
            tvDigitalBookFlag.background =
                AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
        }
        /***********************右上角标签--处理完毕*************************/



        /***********************底部按钮--处理开始*************************/
        if (item.bookType == 2) {   //电子书
            // bookType 2 hides tvBottomMenu1 again. Every other type reapplies the same status
            // styling as the first block.
            holder.setGone(R.id.tvBottomMenu1, true)
        } else {//传统图书
            if (item.bookStatus == 102 || item.bookStatus == 103) {
                //已失效(到达失效日期)、已失效(手动停止)
                holder.getView<TextView>(R.id.tvBottomMenu1).apply {
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFC3C3C3"))
                        cornerRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
                    }
                    setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            } else {
                //背景为蓝框的白底   文字颜色#3E6AF7
                holder.getView<TextView>(R.id.tvBottomMenu1).apply {
                    background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_blue_border_round_corner_8dp
                        )
                    setTextColor(Color.parseColor("#ff3e6af7"))
                }
            }
        }
        /***********************底部按钮--处理完毕*************************/

    }


}
