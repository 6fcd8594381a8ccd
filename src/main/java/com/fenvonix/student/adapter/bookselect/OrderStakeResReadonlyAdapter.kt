/*
 * Binds read-only textbook entries in two layouts chosen by itemType: 1 for student books and 2
 * for teacher books. convert loads the cover and recolours the tag behind tvUserType according to
 * the type. It then fills name, author, publisher, publish date, ISBN and teacher count. Only the
 * student type sets the class count and the reserved-person number.
 */
package com.fenvonix.student.adapter.bookselect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean
import com.fenvonix.student.util.GlideUtil

import java.text.MessageFormat

class OrderStakeResReadonlyAdapter : BaseMultiItemQuickAdapter<TextbookSelectionCourseDetailsBean.BookEntity, BaseViewHolder>() {

    /**
     * Types 1 and 2 are registered here before any binding; an item with any other itemType has no
     * registered layout.
     */
    init {
        addItemType(1, R.layout.item_textbook_selection_course_details_student_1)
        addItemType(2, R.layout.item_textbook_selection_course_details_teacher_1)
    }

    override fun convert(holder: BaseViewHolder, item: TextbookSelectionCourseDetailsBean.BookEntity) {
        //教材封面
        if (!TextUtils.isEmpty(item.cover)) {
            // The cover is loaded only when it is set. With an empty cover, the ImageView keeps
            // whatever a reused row last showed.
            GlideUtil.loadBookImg(
                context,
                item.cover,
                holder.getView<ImageView>(R.id.ivResCover)
            )
        }
        // The cast requires the tvUserType background to be a GradientDrawable; any other drawable
        // makes binding throw ClassCastException.
        val userTypeShape = holder.getView<View>(R.id.tvUserType).background
        userTypeShape as GradientDrawable

        when (item.itemType) {
            1 -> {
                holder.setText(R.id.tvUserType, "学生用书")
                userTypeShape.setColor(Color.parseColor("#FF1FCCA9"))

                // A class count of 0 hides both the count and its label. Any other count makes
                // them visible again, which a reused row needs after it was hidden.
                if (item.classCount == 0) {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.GONE
                    holder.getView<View>(R.id.orderClass).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, item.classCount.toString())
                }
                holder.setText(R.id.tvOrderPersonNum, item.reserveMaxSum.toString())
            }
            2 -> {
                holder.setText(R.id.tvUserType, "教师用书")
                userTypeShape.setColor(Color.parseColor("#FF5794FA"))
            }
        }

        holder.getView<View>(R.id.tvUserType).background = userTypeShape

        // Each text falls back to an empty value or to its bare label, so old text never stays on
        // a recycled row. For example, an empty author gives "作者:".
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvResName, item.bookName)
        } else {
            holder.setText(R.id.tvResName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            holder.setText(
                R.id.tvResAuthor,
                MessageFormat.format("作者:{0}", item.author)
            )
        } else {
            holder.setText(R.id.tvResAuthor, "作者:")
        }
        if (!TextUtils.isEmpty(item.pressName)) {
            holder.setText(
                R.id.tvResPress,
                MessageFormat.format("出版社:{0}", item.pressName)
            )
        } else {
            holder.setText(R.id.tvResPress, "出版社:")
        }
        if (!TextUtils.isEmpty(item.publishDate)) {
            holder.setText(
                R.id.tvResPressTime,
                MessageFormat.format("出版时间:{0}", item.publishDate)
            )
        } else {
            holder.setText(R.id.tvResPressTime, "出版时间:")
        }
        if (!TextUtils.isEmpty(item.isbn)) {
            holder.setText(R.id.tvResISBN, MessageFormat.format("ISBN:{0}", item.isbn))
        } else {
            holder.setText(R.id.tvResISBN, "ISBN:")
        }
        // teacherSum is written for both item types, so both layouts must contain
        // tvTeacherBookCount.
        holder.setText(R.id.tvTeacherBookCount, item.teacherSum.toString())
    }
}
