/*
 * Shows book entries read-only in two card layouts, chosen by each item's itemType: 1 for a
 * student book and 2 for a teacher book. convert loads the cover and tints the user-type label.
 * For student books it also shows or hides the ordering-class fields. It then fills the rows both
 * layouts share: name, author, press, publish date, ISBN, teacher-book count and campus. An empty
 * author, press, date or ISBN still shows its label prefix.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean
import com.cyronia.base.utils.GlideUtil

import java.text.MessageFormat

class OrderStakeResReadonlyAdapter : BaseMultiItemQuickAdapter<TextbookSelectionCourseDetailsBean.BookEntity, BaseViewHolder>() {
    init {
        // These ids must match the itemType values tested in the when block of convert.
        addItemType(1, R.layout.item_textbook_selection_course_details_student_1)
        addItemType(2, R.layout.item_textbook_selection_course_details_teacher_1)
    }

    override fun convert(holder: BaseViewHolder, item: TextbookSelectionCourseDetailsBean.BookEntity) {
        if (!TextUtils.isEmpty(item.cover)) {
            GlideUtil.loadBookImg(item.cover,holder.getView<ImageView>(R.id.ivResCover))
        }
        // The background is cast to GradientDrawable, so the tvUserType view in both layouts needs
        // a shape drawable background, or the cast throws ClassCastException. setColor changes
        // that drawable in place, and it is assigned back below.
        val tvUserTypeBackground = holder.getView<View>(R.id.tvUserType).background as GradientDrawable
        when (item.itemType) {
            1 -> {
                holder.setText(R.id.tvUserType, "学生用书")
                tvUserTypeBackground.setColor(Color.parseColor("#FF1FCCA9"))
                //没有订购班级时隐藏订购班级
                if (item.classCount == 0) {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.GONE
                    holder.getView<View>(R.id.orderClass).visibility = View.GONE
                } else {
                    // Both views are made visible again because a recycled holder may have hidden
                    // them for an earlier item with no classes.
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, item.classCount.toString())
                }
                // reserveMaxSum is written only for student books. Teacher-book cards leave this
                // view untouched.
                holder.setText(R.id.tvOrderPersonNum, item.reserveMaxSum.toString())
            }
            2 -> {
                holder.setText(R.id.tvUserType, "教师用书")
                tvUserTypeBackground.setColor(Color.parseColor("#FF5794FA"))
            }
        }
        holder.getView<View>(R.id.tvUserType).background = tvUserTypeBackground
        //资源名
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvResName, item.bookName)
        } else {
            holder.setText(R.id.tvResName, "")
        }
        //作者
        if (!TextUtils.isEmpty(item.author)) {
            // MessageFormat puts the value in place of {0}, so an author "A" yields "作者:A". An
            // empty author keeps only the prefix.
            holder.setText(R.id.tvResAuthor, MessageFormat.format("作者:{0}", item.author))
        } else {
            holder.setText(R.id.tvResAuthor, "作者:")
        }
        //出版社
        if (!TextUtils.isEmpty(item.pressName)) {
            holder.setText(R.id.tvResPress, MessageFormat.format("出版社:{0}", item.pressName))
        } else {
            holder.setText(R.id.tvResPress, "出版社:")
        }
        //出版时间
        if (!TextUtils.isEmpty(item.publishDate)) {
            holder.setText(R.id.tvResPressTime, MessageFormat.format("出版时间:{0}", item.publishDate))
        } else {
            holder.setText(R.id.tvResPressTime, "出版时间:")
        }
        //ISBN号
        if (!TextUtils.isEmpty(item.isbn)) {
            holder.setText(R.id.tvResISBN, MessageFormat.format("ISBN:{0}", item.isbn))
        } else {
            holder.setText(R.id.tvResISBN, "ISBN:")
        }
        //教师用书数量
        holder.setText(R.id.tvTeacherBookCount, item.teacherSum.toString())

        //用书校区
        holder.setGone(R.id.groupSelectSchoolCampus, item.campusName.isNullOrEmpty())
        // The campus group's visibility is decided just above. Here the text is the campus name,
        // or the tip_117 string resource when the name is empty.
        if (!TextUtils.isEmpty(item.campusName)) {
            holder.setText(R.id.tvSelectSchoolCampus, item.campusName)
        } else {
            holder.setText(R.id.tvSelectSchoolCampus, ContextCompat.getString(context, R.string.tip_117))
        }

    }
}
