/*
 * Binds read-only book rows of two item types: type 1 uses the student layout and type 2 the
 * teacher layout, both registered in init. convert tints the tvUserType badge by type and shows
 * class and reserve counts only for type 1. It then fills name, author, press, publish date, ISBN,
 * teacher count and campus the same way for both types. Each labelled text falls back to its bare
 * label when the value is empty.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.TeacherBookSelectModel
import com.drarero.base.utils.GlideUtil

import java.text.MessageFormat

class OrderStakeResReadonlyAdapter :
    BaseMultiItemQuickAdapter<TeacherBookSelectModel, BaseViewHolder>(null) {

    init {
        // 1: student book, 2: teacher book
        addItemType(
            1,
            R.layout.item_textbook_selection_course_details_student_1
        )
        addItemType(
            2,
            R.layout.item_textbook_selection_course_details_teacher_1
        )
    }

    override fun convert(holder: BaseViewHolder, item: TeacherBookSelectModel) {
        if (!TextUtils.isEmpty(item.cover)) {
            GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivResCover))
        }

        val v = holder.getView<View>(R.id.tvUserType)
        // The cast requires the tvUserType background in both layouts to be a GradientDrawable,
        // otherwise convert throws ClassCastException. setColor below then recolours that drawable
        // in place.
        val background = v.background as GradientDrawable

        when (item.itemType) {
            1 -> {
                holder.setText(R.id.tvUserType, "学生用书")
                background.setColor(Color.parseColor("#FF1FCCA9"))
                // A classCount of 0 hides both tvOrderClass and orderClass. Any other count shows
                // both and writes the number, so a recycled row is reset either way. Type 2 rows
                // do not touch these views.
                if (item.classCount == 0) {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.GONE
                    holder.getView<View>(R.id.orderClass).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, "${item.classCount}")
                }
                holder.setText(R.id.tvOrderPersonNum, "${item.reserveMaxSum}")
            }
            2 -> {
                holder.setText(R.id.tvUserType, "教师用书")
                background.setColor(Color.parseColor("#FF5794FA"))
            }
        }
        holder.getView<View>(R.id.tvUserType).background = background

        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvResName, item.bookName)
        } else {
            holder.setText(R.id.tvResName, "")
        }

        if (!TextUtils.isEmpty(item.author)) {
            // MessageFormat.format puts the value in place of {0}, so an author of "abc" gives
            // 作者:abc, while an empty author leaves just the label.
            holder.setText(R.id.tvResAuthor, MessageFormat.format("作者:{0}", item.author))
        } else {
            holder.setText(R.id.tvResAuthor, "作者:")
        }

        if (!TextUtils.isEmpty(item.pressName)) {
            holder.setText(R.id.tvResPress, MessageFormat.format("出版社:{0}", item.pressName))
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

        holder.setText(R.id.tvTeacherBookCount, "${item.teacherSum}")

        // An empty or null campusName sets groupSelectSchoolCampus to gone, and the text falls
        // back to the tip_117 string. Otherwise the group is visible with the campus name.
        holder.setGone(R.id.groupSelectSchoolCampus,item.campusName.isNullOrEmpty())
        if (!TextUtils.isEmpty(item.campusName)) {
            holder.setText(R.id.tvSelectSchoolCampus, item.campusName)
        } else {
            holder.setText(
                R.id.tvSelectSchoolCampus,
                ContextCompat.getString(context, R.string.tip_117)
            )
        }
    }
}
