/*
 * Combines the state header rhCourseNameView with a row of course-name tabs. setCourseNameList
 * feeds the header a tip built from the names and fills the tabs. The other setters put the header
 * into a login, certification or personalisation-off state and hide the tabs. The getters report
 * the chosen course, falling back to the only course or to position 0 when the tabs are not used.
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvonix.student.R
import com.fenvonix.student.databinding.LayoutRecommendByCourseBinding
import com.fenvonix.teacher.adapter.HomepageRecommendBookCourseNameAdapter
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.ext.isVisible
import com.drarero.model.CommonCodeTabIntBean

class RecommendByCourseHeadView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutRecommendByCourseBinding =
        LayoutRecommendByCourseBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_recommend_by_course, this)
        )
    private val courseNameList = mutableListOf<CommonCodeTabIntBean>()
    private val courseAdapter: HomepageRecommendBookCourseNameAdapter

    private var clickListener: OnCourseNameClickListener? = null
    init {
        courseAdapter = HomepageRecommendBookCourseNameAdapter().apply {
            // A tab tap moves the adapter selection first, so getSelectPos and getSelectCourseName
            // already agree with the listener's arguments.
            setOnItemClickListener { _, _, position ->
                setSelectPos(position)
                clickListener?.onClick(getItem(position).showTitle, position)
            }
        }
        binding.rvRecommendBookCourseName.adapter = courseAdapter

    }

    fun setOnCourseNameClickListener(listener: OnCourseNameClickListener) {
        this.clickListener = listener
    }

    fun interface OnCourseNameClickListener {
        fun onClick(courseName: String, pos: Int)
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

    fun setCourseNameList(nameList: List<String>) {
        binding.rhCourseNameView.upTipStr(CxBusinessUtils.appendUserCourseName(nameList))
        courseNameList.clear()
        // Each name is paired with its index; for example, [Math, Art] gives (Math, 0) and (Art,
        // 1).
        nameList.forEachIndexed { index, courseName ->
            courseNameList.add(CommonCodeTabIntBean(courseName, index))
        }
        courseAdapter.setList(courseNameList)
        // The selection resets to the first tab on every new list.
        courseAdapter.setSelectPos(0)
        // A single course needs no tabs, so the row appears only for two or more.
        if (courseNameList.size > 1) {
            binding.rvRecommendBookCourseName.isVisible(true)
        } else {
            binding.rvRecommendBookCourseName.isVisible(false)
        }
    }

    /**
     * 获取选中的tab名称
     */
    fun getSelectCourseName(): String {
        // With one course the tabs are hidden, so its title is read directly; with none the result
        // is empty.
        return if (courseNameList.size == 1) {
            courseNameList[0].showTitle
        } else if (courseNameList.size > 1) {
            courseAdapter.getItem(courseAdapter.getSelectPos()).showTitle
        } else {
            ""
        }
    }

    /**
     * 获取选中的tab位置
     */
    fun getSelectPos(): Int {
        return if (courseNameList.size == 1) {
            0
        } else if (courseNameList.size > 1) {
            courseAdapter.getSelectPos()
        } else {
            0
        }
    }
}
