/*
 * Shows a course's books as two row kinds, student books (type 1) and teacher books (type 2), each
 * with its own layout, and lets the user change a per-book quantity. Host screens set flags and
 * limits through the setters. Only the two setters that change visible sections call
 * notifyDataSetChanged, so setHasFocus and setMaxNumber take effect on the next bind. On a
 * quantity change, the listener gets the position and number, the item's teacherSum is updated,
 * and setData rebinds that row.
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
import com.fenvonix.cxui.numbermanager.IncreaseReduceTextView
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean
import com.hjq.toast.ToastUtils
import com.cyronia.base.utils.GlideUtil
import java.text.MessageFormat

/**
 * Each BookEntity's item type selects the layout registered in init, and the adapter starts with
 * no data.
 */
class TextbookSelectionCourseDetailsResAdapter : BaseMultiItemQuickAdapter<TextbookSelectionCourseDetailsBean.BookEntity, BaseViewHolder>(null) {

    /**
     * 最大数量
     */
    private var maxNumber = 0

    /**
     * 是否获取焦点
     */
    private var hasFocus = false

    /**
     * Together with a positive teacherSum, this flag decides whether the campus selection group is
     * shown.
     */
    private var needSelectSchoolCampusFlag = false

    /**
     * 是否显示班级管理
     */
    private var icShowManagerClass = false

    /**
     * This callback is optional; quantity changes are still stored in the item when it is null.
     */
    private var listener: OnItemViewClickListener? = null

    init {
        addItemType(1, R.layout.item_textbook_selection_course_details_student)
        addItemType(2, R.layout.item_textbook_selection_course_details_teacher)
    }

    fun setOnItemViewClickListener(listener: OnItemViewClickListener) {
        this.listener = listener
    }

    fun setIcShowManagerClass(icShowManagerClass: Boolean) {
        this.icShowManagerClass = icShowManagerClass
        notifyDataSetChanged()
    }

    fun setHasFocus(hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }

    fun setNeedSelectSchoolCampus(needSelectSchoolCampusFlag: Boolean) {
        this.needSelectSchoolCampusFlag = needSelectSchoolCampusFlag
        notifyDataSetChanged()
    }

    fun setMaxNumber(maxNumber: Int) {
        this.maxNumber = maxNumber
    }

    // 无班级且无人数, 或有班级时返回 true
    fun getStartType(pos: Int): Boolean {
        // As (classCount, reserveMaxSum), the pairs (0,0) and (3,0) return true and (0,5) returns
        // false. This matches when convert shows the class views for student rows.
        if (getItem(pos).classCount == 0 && getItem(pos).reserveMaxSum == 0) {
            return true
        }
        if (getItem(pos).classCount != 0) {
            return true
        }
        return false
    }

    override fun convert(holder: BaseViewHolder, item: TextbookSelectionCourseDetailsBean.BookEntity) {
        if (!TextUtils.isEmpty(item.cover)) {
            GlideUtil.loadBookImg(item.cover, holder.getView<ImageView>(R.id.ivResCover))
        }
        // 用书类型标签
        val tvUserType = holder.getView<View>(R.id.tvUserType)
        // mutate gives this view its own drawable state, so recoloring one tag leaves other views
        // that share the background unchanged. The cast requires the layout background to be a
        // GradientDrawable.
        val drawable = tvUserType.background.mutate() as GradientDrawable
        val defItemViewType = getDefItemViewType(getItemPosition(item))
        when (defItemViewType) {
            1 -> {
                holder.setText(R.id.tvUserType, "学生用书")
                drawable.setColor(Color.parseColor("#FF1FCCA9"))
                if (icShowManagerClass) {
                    // 显示班级管理
                    holder.getView<View>(R.id.tvResManage).visibility = View.VISIBLE
                } else {
                    // 隐藏班级管理
                    holder.getView<View>(R.id.tvResManage).visibility = View.GONE
                }
                // There are three cases. With no classes and no persons, the class views show 0.
                // With no classes but some persons, they are hidden. With any classes, they show
                // the count.
                if (item.classCount == 0 && item.reserveMaxSum == 0) {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, item.classCount.toString())//班级
                } else if (item.classCount == 0) {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.GONE
                    holder.getView<View>(R.id.orderClass).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    holder.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    holder.setText(R.id.tvOrderClass, item.classCount.toString())
                }
                holder.setText(R.id.tvOrderPersonNum, item.reserveMaxSum.toString())//人数
            }
            2 -> {
                holder.setText(R.id.tvUserType, "教师用书")
                drawable.setColor(Color.parseColor("#FF5794FA"))
                holder.getView<View>(R.id.tvResManage).visibility = View.GONE
            }
        }
        holder.getView<View>(R.id.tvUserType).setBackground(drawable)
        //数量加减控件
        val numberView = holder.getView<View>(R.id.resNumManager) as IncreaseReduceTextView
        numberView.setHasFocus(hasFocus)
        numberView.setMaxNumber(maxNumber)
        // Teacher rows cannot go below 1. Student rows come from a separate view-type pool, so
        // they never inherit this minimum from a recycled teacher row.
        if (getDefItemViewType(getItemPosition(item)) == 2) {
            numberView.setMinNumber(1)
        }
        numberView.number = item.teacherSum
        // A new listener is attached on every bind, so callbacks refer to the item currently bound
        // to this holder.
        numberView.setOnNumberChangeListener(object : IncreaseReduceTextView.OnNumberChangeListener {
            override fun onNumberChange(number: Int) {
                // The position is looked up when the change happens, not at bind time, so it stays
                // correct after the list changes.
                listener?.changBookNum(getItemPosition(item), number)
                item.teacherSum = number
                // setData replaces the entry and notifies that position, which rebinds the row so
                // the campus group follows the new teacherSum.
                setData(getItemPosition(item), item)
            }

            override fun addNumber() {
                // 当前数量已达到单个图书的最大数量
                if (numberView.number == maxNumber) {
                    ToastUtils.show("教师用书最大数量为$maxNumber")
                }
            }

            override fun subtractNumber() {

            }
        })

        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvResName, item.bookName)
        } else {
            holder.setText(R.id.tvResName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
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
            holder.setText(R.id.tvResPressTime, MessageFormat.format("出版时间:{0}", item.publishDate))
        } else {
            holder.setText(R.id.tvResPressTime, "出版时间:")
        }
        if (!TextUtils.isEmpty(item.isbn)) {
            holder.setText(R.id.tvResISBN, MessageFormat.format("ISBN:{0}", item.isbn))
        } else {
            holder.setText(R.id.tvResISBN, "ISBN:")
        }

        // 选择校区
        if (!TextUtils.isEmpty(item.campusName)) {
            holder.setText(R.id.tvSelectSchoolCampus, item.campusName)
        } else {
            holder.setText(R.id.tvSelectSchoolCampus, ContextCompat.getString(context, R.string.tip_117))
        }
        // The group appears only when campus selection is required and at least one copy is set,
        // so a teacherSum of 0 hides it even with the flag on.
        if (needSelectSchoolCampusFlag && item.teacherSum > 0) {
            holder.setVisible(R.id.groupSelectSchoolCampus, true)
        } else {
            holder.setGone(R.id.groupSelectSchoolCampus, true)
        }
    }

    /**
     * Receives the row position and the new quantity, and is called before the item's teacherSum
     * is updated.
     */
    interface OnItemViewClickListener {
        fun changBookNum(pos: Int, number: Int)
    }
}
