/*
 * Binds textbook selection rows of two kinds, student books (0x0001) and teacher books (0x0002),
 * each with its own layout and tag colour. Every row has an IncreaseReduceTextView stepper whose
 * changes are reported through OnItemViewClickListener, written back to teacherSum, and followed
 * by a rebind of that row. Adapter-wide flags set through the setters control the manage button,
 * the campus selector, and the stepper's focus and maximum.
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
import com.drarero.ui.widget.IncreaseReduceTextView
import com.hjq.toast.Toaster
import java.text.MessageFormat

class TextbookSelectionCourseDetailsResAdapter :
    BaseMultiItemQuickAdapter<TeacherBookSelectModel, BaseViewHolder>() {

    private var hasFocus = false
    private var maxNumber = 0
    /**
     * This is nullable; with no listener, a count change still updates the item and rebinds the
     * row.
     */
    private var listener: OnItemViewClickListener? = null
    private var needSelectSchoolCampusFlag = false

    init {
        addItemType(
            0x0001,
            R.layout.item_textbook_selection_course_details_student
        )
        addItemType(
            0x0002,
            R.layout.item_textbook_selection_course_details_teacher
        )
    }

    fun setOnItemViewClickListener(listener: OnItemViewClickListener) {
        this.listener = listener
    }

    //是否显示学生用书的管班按钮
    fun setIcShowManagerClass(icShowManagerClass: Boolean) {

        this.icShowManagerClass = icShowManagerClass
        notifyDataSetChanged()
    }

    /**
     * Unlike setNeedSelectSchoolCampus, this triggers no refresh, so the new value reaches
     * steppers only when rows are next bound.
     */
    fun setHasFocus(hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }

    fun setNeedSelectSchoolCampus(needSelectSchoolCampusFlag: Boolean) {
        this.needSelectSchoolCampusFlag = needSelectSchoolCampusFlag
        notifyDataSetChanged()
    }

    /**
     * Like setHasFocus, this triggers no rebind. maxNumber is also the limit named in the toast
     * when a stepper reaches it.
     */
    fun setMaxNumber(maxNumber: Int) {
        this.maxNumber = maxNumber
    }

    /**
     * This flag is read only in the student-book branch of convert; teacher rows always hide the
     * manage button.
     */
    private var icShowManagerClass: Boolean = false
    
    //获取有数量或者需要老师配送的item
    fun getStartType(pos: Int): Boolean {


        // Returns false only when classCount is 0 and reserveMaxSum is not. For example, (0, 0)
        // gives true, (0, 5) gives false and (3, 5) gives true. These are the same cases in which
        // convert shows the order-class views for a student row.
        if (getItem(pos).classCount == 0 && getItem(pos).reserveMaxSum == 0) {

            return true
        }
        return getItem(pos).classCount != 0
    }

    override fun convert(holder: BaseViewHolder, item: TeacherBookSelectModel) {
        if (!TextUtils.isEmpty(item.cover))
            GlideUtil.loadBookImg(
                item.cover, holder.getView(R.id.ivResCover)
            )

        val tvFilterBackground = holder.getView<View>(R.id.tvUserType)
        // mutate gives this view its own drawable state, so setting the tag colour does not
        // recolour other views that share the background. The cast requires tvUserType's
        // background to be a GradientDrawable.
        val background = tvFilterBackground.background.mutate() as GradientDrawable

        when (getDefItemViewType(getItemPosition(item))) {
            0x0001 -> {
                holder.setText(R.id.tvUserType, "学生用书")
                background.setColor(Color.parseColor("#FF1FCCA9"))

                if (icShowManagerClass) {
                    holder.getView<View>(R.id.tvResManage).visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.tvResManage).visibility = View.GONE
                }
                // There are three cases. If both counts are 0, the order-class views show 0. If
                // classCount is 0 but there is a reservation, they are hidden. Any nonzero
                // classCount is shown; for example, classCount 2 shows 2.
                if (item.classCount == 0 && item.reserveMaxSum == 0) {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, item.classCount.toString())
                } else if (item.classCount == 0) {

                    holder.getView<View>(R.id.tvOrderClass).visibility = View.GONE
                    holder.getView<View>(R.id.orderClass).visibility = View.GONE


                } else {

                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, item.classCount.toString())

                }

                holder.setText(R.id.tvOrderPersonNum, item.reserveMaxSum.toString())

            }
            0x0002 -> {
                holder.setText(R.id.tvUserType, "教师用书")
                background.setColor(Color.parseColor("#FF5794FA"))

                holder.getView<View>(R.id.tvResManage).visibility = View.GONE
            }
        }
        tvFilterBackground.background = background

        //增减数量，老师书不能为0
        val number =
            (holder.getView<View>(R.id.resNumManager) as IncreaseReduceTextView)
        number.setHasFocus(hasFocus)
        number.setMaxNumber(maxNumber)

        if (getDefItemViewType(getItemPosition(item)) == 0x0002) {
            // Only teacher rows get a minimum of 1. RecyclerView pools holders by view type, so
            // student rows never receive a stepper that had this minimum set.
            number.setMinNumber(1)
        }
        number.setNumber(item.teacherSum)
        number.setOnNumberChangeListener(object :
            IncreaseReduceTextView.OnNumberChangeListener {
            override fun addNumber() {
                // The toast appears only when the current count already equals maxNumber; the
                // stepper's own limit comes from setMaxNumber above.
                if (number.number == maxNumber) {
                    Toaster.show("教师用书最大数量为$maxNumber")

                }
            }

            override fun subtractNumber() {
            }

            // The listener receives the position first, then teacherSum is updated. setData stores
            // the item back and refreshes that row, so convert reruns and the campus group appears
            // or disappears as teacherSum moves across 0.
            override fun onNumberChange(number: Int) {
                listener?.changBookNum(getItemPosition(item), number)
                item.teacherSum = number
                setData(getItemPosition(item), item)
            }
        })


        // Each empty field falls back to its bare label, or to an empty name, so a recycled row
        // never keeps the previous book's text.
        if (!TextUtils.isEmpty(item.bookName))
            holder.setText(R.id.tvResName, item.bookName)
        else
            holder.setText(R.id.tvResName, "")
        if (!TextUtils.isEmpty(item.author))
            holder.setText(
                R.id.tvResAuthor, MessageFormat.format("作者:{0}", item.author)
            )
        else
            holder.setText(R.id.tvResAuthor, "作者:")

        if (!TextUtils.isEmpty(item.pressName))
            holder.setText(
                R.id.tvResPress, MessageFormat.format("出版社:{0}", item.pressName)
            )
        else
            holder.setText(R.id.tvResPress, "出版社:")

        if (!TextUtils.isEmpty(item.publishDate))
            holder.setText(
                R.id.tvResPressTime,
                MessageFormat.format("出版时间:{0}", item.publishDate)
            )
        else
            holder.setText(R.id.tvResPressTime, "出版时间:")


        if (!TextUtils.isEmpty(item.isbn))
            holder.setText(
                R.id.tvResISBN, MessageFormat.format("ISBN:{0}", item.isbn)
            )
        else
            holder.setText(R.id.tvResISBN, "ISBN:")

        if (!TextUtils.isEmpty(item.campusName)) {
            holder.setText(R.id.tvSelectSchoolCampus, item.campusName)
        } else {
            holder.setText(
                R.id.tvSelectSchoolCampus, ContextCompat.getString(context, R.string.tip_117)
            )
        }
        // 判断是否需要显示配送校区选则器
        if (needSelectSchoolCampusFlag && item.teacherSum > 0
        ) {
            // The group is shown only when the adapter flag is on and teacherSum is above 0;
            // teacherSum 0 hides it even when the flag is set.
            holder.setVisible(R.id.groupSelectSchoolCampus, true)
        } else {
            holder.setGone(R.id.groupSelectSchoolCampus, true)
        }

        // Only digitalLinkResStatus 1 shows the link label; any other value removes it from layout
        // through setGone.
        if (item.digitalLinkResStatus == 1) {
            holder.setVisible(R.id.tvLinkDigitalRes, true)
        } else {
            holder.setGone(R.id.tvLinkDigitalRes, true)
        }
    }


    /**
     * Receives stepper changes as (position, new count) before the item itself is updated.
     */
    interface OnItemViewClickListener {
        fun changBookNum(pos: Int, number: Int)
    }
}
