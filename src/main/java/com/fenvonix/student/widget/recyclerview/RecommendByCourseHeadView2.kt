/*
 * Wraps the state header rhCourseNameView above a list of course names and keeps track of which
 * course is selected. The three state setters forward to the header and hide the list.
 * setCourseNameList instead rebuilds the items, resets the selection to the first course and shows
 * the list only when there are at least two names. Item taps update the adapter's selectPos before
 * notifying the listener, and the getters read that selection back.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.HomepageRecommendBookCourseNameAdapter
import com.fenvonix.student.bean.homepage.HomepageRecommendBookCourseNameItemBean
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.databinding.LayoutRecommendByCourseBinding
import com.cyronia.base.ext.isVisible

class RecommendByCourseHeadView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutRecommendByCourseBinding = LayoutRecommendByCourseBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_by_course, this)
    )

    private var courseNameList: ArrayList<HomepageRecommendBookCourseNameItemBean> = ArrayList()
    /**
     * clickListener is read when an item is tapped, not when the adapter is built, so a listener
     * set later is still called; with none set, only selectPos changes.
     */
    private var courseAdapter = HomepageRecommendBookCourseNameAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            selectPos = position
            clickListener?.onClick(getItem(position).courseName, position)
        }
    }

    private var clickListener: OnCourseNameClickListener? = null

    init {
        binding.rvRecommendBookCourseName.adapter = courseAdapter
    }

    fun setOnCourseNameClickListener(listener: OnCourseNameClickListener) {
        clickListener = listener
    }

    fun setUserClosePersonaliseService() {

        binding.rhCourseNameView.setUserClosePersonaliseService()
        binding.rvRecommendBookCourseName.isVisible(false)
    }

    fun setUserNoCourseOrUnSgs() {
        binding.rhCourseNameView.setNoCourseName()
        binding.rvRecommendBookCourseName.isVisible(false)
    }

    fun setUserUnLogin() {
        binding.rhCourseNameView.setUserUnLogin()
        binding.rvRecommendBookCourseName.isVisible(false)
    }

    /**
     * With an empty list the list stays hidden and the getters return an empty name and position
     * 0.
     */
    fun setCourseNameList(nameList: List<String>) {
        binding.rhCourseNameView.upTipStr(CxBusinessUtils.appendUserCourseName(nameList))

        // courseNameList is cleared and refilled in place, and each bean carries its index in
        // nameList.
        courseNameList.clear()
        nameList.forEachIndexed { index, s ->
            courseNameList.add(HomepageRecommendBookCourseNameItemBean(s, index))
        }
        courseAdapter.setNewInstance(courseNameList)
        courseAdapter.selectPos = 0

        binding.rvRecommendBookCourseName.isVisible(courseNameList.size > 1)
    }

    /**
     * With one course that course is returned even though the list is hidden; with ["A", "B"] and
     * selectPos 1 the result is "B".
     */
    fun getSelectCourseName(): String {
        if (courseNameList.size == 1) {
            return courseNameList[0].courseName
        } else if (courseNameList.size > 1) {
            return courseAdapter.getItem(courseAdapter.selectPos).courseName
        }
        return ""
    }

    fun getSelectPos(): Int {
        if (courseNameList.size == 1) {
            return 0
        } else if (courseNameList.size > 1) {
            return courseAdapter.selectPos
        }
        return 0
    }

    interface OnCourseNameClickListener {
        fun onClick(courseName: String, pos: Int)
    }

}
