/*
 * Shows a paged list of per-student learning progress for the current digital book, with an
 * optional class filter and an optional sort on one of three columns. Loading starts only once the
 * activity-shared view model publishes successful book base info. Each load builds a request map
 * from the platform parameters plus the page, tab, class and sort fields, then asks the view model
 * to fetch. The list observer replaces the adapter contents on page 1 and appends on later pages,
 * then advances the page. Changing the class or the sort resets the page to 1 before reloading, so
 * the next result replaces the list instead of extending it.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.LearningProgressByStudentListAdapter
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.fenvonix.student.databinding.FragmentCourseCenterLearningProgressBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

/**
 *学情进展/学生维度Fragment
 */
@AndroidEntryPoint
class LearnProgressByStudentListFragment : Hilt_LearnProgressByStudentListFragment<FragmentCourseCenterLearningProgressBinding>() {
    /**
     * Scoped to the host activity, so classList and digitalBookBaseInfo come from the same
     * instance other screens of that activity use.
     */
    private val vm by activityViewModels<CourseCenterHelperViewModel>()
    private val adapter by lazy { LearningProgressByStudentListAdapter() }
    /**
     * Next page to request; it advances only after a successful response and goes back to 1 on any
     * filter or sort change.
     */
    private var page = 1
    /**
     * 0 means all classes; class_id is sent only when this is above 0.
     */
    private var selectClassId = 0
    /**
     * 0 means no sort; otherwise it holds the position (1, 2 or 3) of the clicked column's
     * listener.
     */
    private var orderField = 0

    /**
     * Toggles the sort: clicking the active column clears it, and clicking another column
     * highlights that one and resets the other two. For example, with orderField 2, clicking 2
     * sets it to 0, while clicking 3 sets it to 3.
     */
    private fun setShortSelect(pos: Int) {
        binding.apply {
            if (orderField == pos) {
                when (pos) {
                    1 -> {
                        tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        tvRecentlyLearningTime.setTypeface(Typeface.DEFAULT)
                        vRecentlyLearningTime isVisible false
                    }
                    2 -> {
                        tvLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        tvLearningTime.setTypeface(Typeface.DEFAULT)
                        vLearningTime isVisible false
                    }
                    3 -> {
                        tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF666666"))
                        tvDoHomeworkProgress.setTypeface(Typeface.DEFAULT)
                        vDoHomeworkProgress isVisible false
                    }
                }
                // Only the clicked column is restyled here, because at most one column is
                // highlighted at a time and this was it.
                orderField = 0
            } else {
                when (pos) {
                    1 -> {
                        tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF15171A"))
                        tvRecentlyLearningTime.setTypeface(Typeface.DEFAULT_BOLD)
                        vRecentlyLearningTime isVisible true
                        tvLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        tvLearningTime.setTypeface(Typeface.DEFAULT)
                        vLearningTime isVisible false
                        tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF666666"))
                        tvDoHomeworkProgress.setTypeface(Typeface.DEFAULT)
                        vDoHomeworkProgress isVisible false
                    }
                    2 -> {
                        tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        tvRecentlyLearningTime.setTypeface(Typeface.DEFAULT)
                        vRecentlyLearningTime isVisible false
                        tvLearningTime.setTextColor(Color.parseColor("#FF15171A"))
                        tvLearningTime.setTypeface(Typeface.DEFAULT_BOLD)
                        vLearningTime isVisible true
                        tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF666666"))
                        tvDoHomeworkProgress.setTypeface(Typeface.DEFAULT)
                        vDoHomeworkProgress isVisible false
                    }
                    3 -> {
                        tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        tvRecentlyLearningTime.setTypeface(Typeface.DEFAULT)
                        vRecentlyLearningTime isVisible false
                        tvLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        tvLearningTime.setTypeface(Typeface.DEFAULT)
                        vLearningTime isVisible false
                        tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF15171A"))
                        tvDoHomeworkProgress.setTypeface(Typeface.DEFAULT_BOLD)
                        vDoHomeworkProgress isVisible true
                    }
                }
                orderField = pos
            }
            // Going back to page 1 makes the observer replace the list rather than append the
            // newly sorted rows.
            page = 1
            loadData()
        }
    }

    override fun initView() {
        binding.apply {
            tvSelectClass.run {
                // Converts 12dp to whole pixels. For example, a density of 2.75 gives 33.0.
                val radius = (currentContext.resources.displayMetrics.density * 12).toInt().toFloat()
                val bgColor2 = Color.parseColor("#FFF2F2F2")
                background = GradientDrawable().apply {
                    setColor(bgColor2)
                    cornerRadius = radius
                }
            }
            tvSelectClass.setOnClickListener {
                // Nothing happens if the class list has not loaded successfully.
                vm.classList.value?.success?.run {
                    // Only classes whose selectedStake is 1 are offered in the picker.
                    val items = this.list.filter { it.selectedStake == 1 }.map {
                        CodeTableData(it.className, it.classId.toString())
                    }
                    if (items.isNotEmpty()) {
                        val newList = mutableListOf<CodeTableData>()
                        newList.addAll(items)
                        // The "all classes" entry carries code "0", so choosing it sets
                        // selectClassId to 0 and drops the class filter.
                        newList.add(0, CodeTableData("全部班级", "0"))
                        CodeTableDialogManager.codeTableDialog(
                            currentContext, "选择班级", newList
                        ) { name, type ->
                            tvSelectClass.text = name
                            // Codes are class ids turned into strings, so they are parsed back to
                            // numbers here.
                            selectClassId = type.toInt()
                            page = 1
                            loadData()
                        }.show()
                    } else {
                        toast("当前教材没有可以选择的班级哦!")
                    }
                }
            }
            tvRecentlyLearningTime.setOnClickListener {
                setShortSelect(1)
            }
            tvLearningTime.setOnClickListener {
                setShortSelect(2)
            }
            tvDoHomeworkProgress.setOnClickListener {
                setShortSelect(3)
            }
            // Pull-to-refresh is off; list resets come only from filter or sort changes, and
            // load-more requests whatever page is current.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
            rvList.adapter = adapter
            adapter.setEmptyView(R.layout.view_empty_view)
        }
    }

    private fun loadData() {
        // Without successful base info no request is made; the digitalBookBaseInfo observer
        // triggers the first load once it arrives.
        vm.digitalBookBaseInfo.value?.success?.run {
            val hashMap = KtSettings.getDigitalBookPlatformParamMap()
            hashMap["page"] = page
            hashMap["tab"] = 1
            if (selectClassId > 0) {
                hashMap["class_id"] = selectClassId
            }
            if (orderField > 0) {
                hashMap["order_field"] = orderField
                // A descending-style order_type of 2 is always sent together with any sort field.
                hashMap["order_type"] = 2
            }
            // Added after the other keys, so these values override same-named entries from the
            // platform map.
            hashMap.putAll(
                mapOf(
                    "uniq_code" to info.uniqCode, "course_teacher_id" to info.courseTeacherId
                )
            )
            vm.loadLearnProgressByStudentList(hashMap)
        }
    }

    override fun startObserve() {
        vm.digitalBookBaseInfo.observe(this) {
            it.success?.run {
                loadData()
            }
        }
        vm.learnProgressByStudentList.observe(this) {
            binding.apply {
                it.success?.run {
                    if (page == 1) {
                        refreshLayout.setNoMoreData(false)
                        // Detects the last page. For example, current 2 and size 20 against a
                        // total of 35 gives 40 ≥ 35, so no more data is flagged.
                        if (current * size >= this.total) {
                            refreshLayout.finishRefreshWithNoMoreData()
                        }
                        adapter.setNewInstance(this.list as MutableList<LearnProgressByStudentListItemBean>)
                    } else {
                        if (current * size >= this.total) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMore(true)
                        }
                        adapter.addData(this.list)
                    }
                    // The page advances after every successful response, whether it was the first
                    // page or a later one.
                    page++
                }
                // On failure the load-more spinner ends as failed and the page stays put, so the
                // next load-more asks for the same page again.
                if (it.success == null) {
                    refreshLayout.finishLoadMore(false)
                }
                it.tipErrorMsg?.let { t -> toast(t) }
                it.errorMsg?.let { t -> toast("请求出错,请稍后重试$t") }
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): LearnProgressByStudentListFragment {
            return LearnProgressByStudentListFragment()
        }
    }
}
