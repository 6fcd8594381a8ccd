/*
 * Shows the books for a textbook selection with two row types: 1 for student books and 2 for
 * teacher books, each registered with its own layout in init. convert colours the type badge,
 * fills in the book details, and wires up an IncreaseReduceTextView. Counter changes are written
 * back into the item's teacherSum and reported through OnItemViewClickListener. Callers push
 * settings in through the setters; the two that call notifyDataSetChanged rebind at once, while
 * focus and maximum only reach rows on their next bind.
 */
package com.fenvonix.student.adapter.bookselect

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
import com.fenvonix.student.util.GlideUtil
import com.hjq.toast.ToastUtils
import java.text.MessageFormat

/**
 * @Description: 选书 选书列表
 */
class TextbookSelectionCourseDetailsResAdapter :
    BaseMultiItemQuickAdapter<TextbookSelectionCourseDetailsBean.BookEntity, BaseViewHolder> (){

    private var icShowManagerClass = false

    /**
     * hasFocus and maxNumber are copied to each row's counter in convert; their setters do not
     * notify, so rows already on screen keep old values until rebound.
     */
    private var hasFocus = false
    private var maxNumber = 0

    /**
     * Together with teacherSum > 0 this decides whether a row shows the campus picker group.
     */
    private var needSelectSchoolCampusFlag = false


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

    /**
     * Item type 1 maps to the student layout and 2 to the teacher layout; convert branches on the
     * same two values.
     */
    init {
        addItemType(1, R.layout.item_textbook_selection_course_details_student)
        addItemType(2, R.layout.item_textbook_selection_course_details_teacher)
    }

    override fun convert(helper: BaseViewHolder, item: TextbookSelectionCourseDetailsBean.BookEntity) {
        //教材封面
        if (!TextUtils.isEmpty(item.getCover())) {
            GlideUtil.loadBookImg(context, item.getCover(), helper.getView<ImageView>(R.id.ivResCover))
        }
        val tvUserType = helper.getView<View>(R.id.tvUserType)
        val shape = tvUserType.background as GradientDrawable
        // getDefItemViewType of the item's position gives the type registered in init, so the
        // badge and the order fields follow the same split as the layouts.
        val mItemViewType = getDefItemViewType(getItemPosition(item))

        when (mItemViewType) {
            1 -> {
                helper.setText(R.id.tvUserType, "学生用书")

                shape.setColor(Color.parseColor("#FF1FCCA9"))

                if (icShowManagerClass) {
                    helper.getView<View>(R.id.tvResManage).visibility=View.VISIBLE
                } else {
                    helper.getView<View>(R.id.tvResManage).visibility = View.GONE
                }
                // Order-class views show when classCount is nonzero, and also when classCount and
                // reserveMaxSum are both 0, displaying "0"; classCount 0 with reserveMaxSum 20
                // hides them. getStartType applies the same test.
                if (item.classCount == 0 && item.reserveMaxSum == 0) {
                    helper.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    helper.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    helper.setText(R.id.tvOrderClass, item.classCount.toString())
                } else if (item.classCount == 0) {
                    helper.getView<View>(R.id.tvOrderClass).visibility = View.GONE
                    helper.getView<View>(R.id.orderClass).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.tvOrderClass).visibility = View.VISIBLE
                    helper.getView<View>(R.id.orderClass).visibility = View.VISIBLE
                    helper.setText(R.id.tvOrderClass, item.classCount.toString())
                }
                helper.setText(R.id.tvOrderPersonNum, item.reserveMaxSum.toString())
            }
            2 -> {
                helper.setText(R.id.tvUserType, "教师用书")

                shape.setColor(Color.parseColor("#FF5794FA"))
                helper.getView<View>(R.id.tvResManage).visibility=View.GONE
            }
        }

        tvUserType.background = shape

//        数量显示
        val numberView = helper.getView<View>(R.id.resNumManager) as IncreaseReduceTextView
        numberView.setHasFocus(hasFocus)
        numberView.setMaxNumber(maxNumber)
        // 教师用书至少保留一本
        if (getDefItemViewType(getItemPosition(item)) == 2) {
            // Only type 2 rows get a minimum of 1, so a teacher book cannot be counted down below
            // one copy; student rows get no minimum set here.
            numberView.setMinNumber(1)
        }
        numberView.setNumber(item.teacherSum)
        numberView.setOnNumberChangeListener(object : IncreaseReduceTextView.OnNumberChangeListener {
            override fun onNumberChange(number: Int): Unit {
                // Reports the row position first, then stores the number and rebinds all rows,
                // which re-evaluates the campus group that depends on teacherSum > 0.
                this@TextbookSelectionCourseDetailsResAdapter.listener?.changBookNum(getItemPosition(item), number)
                item.teacherSum=number
                notifyDataSetChanged()
            }

            override fun addNumber() {
                // Toast when the counter already equals maxNumber, e.g. with maxNumber 3 it reads
                // "教师用书最大数量为3".
                if (numberView.number == maxNumber) {
                    ToastUtils.show("教师用书最大数量为$maxNumber")
                }
            }

            override fun subtractNumber() {}
        })
//        书名
        if (!TextUtils.isEmpty(item.bookName)) {
            helper.setText(R.id.tvResName, item.bookName)
        } else {
            helper.setText(R.id.tvResName, "")
        }
//        作者
        if (!TextUtils.isEmpty(item.author)) {
            helper.setText(R.id.tvResAuthor, MessageFormat.format("作者:{0}", item.author))
        } else {
            helper.setText(R.id.tvResAuthor, "作者:")
        }
//        出版社
        if (!TextUtils.isEmpty(item.pressName)) {
            helper.setText(R.id.tvResPress, MessageFormat.format("出版社:{0}", item.pressName))
        } else {
            helper.setText(R.id.tvResPress, "出版社:")
        }
//        出版时间
        if (!TextUtils.isEmpty(item.publishDate)) {
            helper.setText(R.id.tvResPressTime, MessageFormat.format("出版时间:{0}", item.publishDate))
        } else {
            helper.setText(R.id.tvResPressTime, "出版时间:")
        }
        // ISBN
        if (!TextUtils.isEmpty(item.isbn)) {
            helper.setText(R.id.tvResISBN, MessageFormat.format("ISBN:{0}", item.isbn))
        } else {
            helper.setText(R.id.tvResISBN, "ISBN:")
        }

        //选择校区
        if (!TextUtils.isEmpty(item.campusName)) {
            helper.setText(R.id.tvSelectSchoolCampus, item.campusName)
        } else {
            helper.setText(R.id.tvSelectSchoolCampus, ContextCompat.getString(context, R.string.tip_117))
        }

        //是否显示校区选择框
        if (needSelectSchoolCampusFlag && item.teacherSum > 0) {
            // The campus group appears only when campus selection is required and the row has at
            // least one teacher copy; a teacherSum of 0 hides it with GONE.
            helper.setVisible(R.id.groupSelectSchoolCampus, true)
        } else {
            helper.setGone(R.id.groupSelectSchoolCampus, true)
        }
    }

    private var listener: OnItemViewClickListener? = null

    interface OnItemViewClickListener {
        fun changBookNum(pos: Int, number: Int)
    }


    //是否启用录入预约
    fun getStartType(pos:Int): Boolean {
        // Returns false only for classCount 0 with a nonzero reserveMaxSum, the case where convert
        // hides the order-class views.
        if (getItem(pos).classCount == 0 && getItem(pos).reserveMaxSum == 0) {
            return true
        } else if (getItem(pos).classCount != 0) {
            return true
        } else {
            return false
        }
    }
}
