/*
 * Shows a paged list of students' learning progress, filtered by class and sorted by one of three
 * columns, with data fetched and delivered through a view model shared with the host activity.
 * Taps on the class picker or a sort header update the filter or sort state, reset paging to page
 * 1 and call loadData, which builds request parameters from that state and the activity's book
 * info. The list observer either replaces or appends rows depending on the current page and then
 * advances the page counter. No request goes out until the book info has loaded successfully, and
 * its arrival triggers the first load.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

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
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/***************************
 * @Package: com.fenvonix.student.ui.coursecenter.teacher.course
 * @Description: 学情中心之 - 学生学习情况列表
 ***************************/
@AndroidEntryPoint
class LearnProgressByStudentListFragment :
    Hilt_LearnProgressByStudentListFragment<FragmentCourseCenterLearningProgressBinding>() {

    /**
     * Scoped to the host activity, so classList, digitalBookBaseInfo and the list result are
     * shared with other screens of that activity.
     */
    private val vm: CourseCenterHelperViewModel by activityViewModels()

    private val adapter by lazy { LearningProgressByStudentListAdapter() }

    /**
     * Next page to request; reset to 1 whenever the filter or sort changes, and advanced only
     * after a successful response.
     */
    private var page = 1

    /**
     * 排序方式
     */
    private var orderField = 0

    /**
     * 按班级筛选数据
     */
    private var selectClassId = 0

    companion object {
        @JvmStatic
        fun newInstance(): LearnProgressByStudentListFragment {
            return LearnProgressByStudentListFragment()
        }
    }

    override fun initView() {
        binding.tvSelectClass.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF2F2F2"))
            // The pixel radius is truncated to a whole number before use, e.g. density 2.75 gives
            // 33.0 rather than 33.0-plus a fraction.
            cornerRadius = (currentContext.resources.displayMetrics.density * 12).toInt().toFloat()
        }

        binding.tvSelectClass.setOnClickListener {
            // Does nothing if the class list has not loaded successfully yet.
            vm.classList.value?.success?.let { data ->
                val codeTables = data.list.filter {
                    // Only classes with selectedStake equal to 1 are offered in the picker.
                    it.selectedStake == 1
                }.map { CodeTableData(it.className, it.classId) }

                if (codeTables.isNotEmpty()) {
                    val items = ArrayList<CodeTableData>()
                    items.addAll(codeTables)
                    // The "all classes" entry is placed first with code "0", which sets
                    // selectClassId to 0 so loadData leaves out class_id.
                    items.add(0, CodeTableData("全部班级", "0"))

                    CodeTableDialogManager
                        .codeTableDialog(currentContext, "选择班级", items)
                        { desc, code ->
                            binding.tvSelectClass.text = desc

                            selectClassId = code!!.toInt()

                            page = 1
                            loadData()
                        }
                        .show()
                } else {
                    toast("当前教材没有可以选择的班级哦!")
                }
            }
        }

        binding.tvRecentlyLearningTime.setOnClickListener {
            setShortSelect(1)
        }

        binding.tvLearningTime.setOnClickListener {
            setShortSelect(2)
        }

        binding.tvDoHomeworkProgress.setOnClickListener {
            setShortSelect(3)
        }

        // Pull-to-refresh is off; new first pages come only from filter or sort changes, while
        // load-more fetches the following pages.
        binding.refreshLayout.setEnableRefresh(false)

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvList.adapter = adapter

        adapter.setEmptyView(R.layout.view_empty_view)
    }

    /**
     * @param pos 1=最近学习时间;
     *            2=学习时长;
     *            3=作业情况
     */
    private fun setShortSelect(pos: Int) {
        // Tapping the column that is already active turns sorting off, while tapping any other
        // column makes it the only highlighted one and the new sort field.
        when (pos) {
            orderField -> {
                when (pos) {
                    1 -> {
                        binding.tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT
                        binding.vRecentlyLearningTime.isVisible(false)
                    }
                    2 -> {
                        binding.tvLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvLearningTime.typeface = Typeface.DEFAULT
                        binding.vLearningTime.isVisible(false)
                    }
                    3 -> {
                        binding.tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT
                        binding.vDoHomeworkProgress.isVisible(false)
                    }
                }
                // Zero means unsorted, so loadData sends no order_field or order_type.
                orderField = 0
            }
            else -> {
                when (pos) {
                    1 -> {
                        binding.tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF15171A"))
                        binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT_BOLD
                        binding.vRecentlyLearningTime.isVisible(true)

                        binding.tvLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvLearningTime.typeface = Typeface.DEFAULT
                        binding.vLearningTime.isVisible(false)

                        binding.tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT
                        binding.vDoHomeworkProgress.isVisible(false)
                    }
                    2 -> {
                        binding.tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT
                        binding.vRecentlyLearningTime.isVisible(false)

                        binding.tvLearningTime.setTextColor(Color.parseColor("#FF15171A"))
                        binding.tvLearningTime.typeface = Typeface.DEFAULT_BOLD
                        binding.vLearningTime.isVisible(true)

                        binding.tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT
                        binding.vDoHomeworkProgress.isVisible(false)
                    }
                    3 -> {
                        binding.tvRecentlyLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT
                        binding.vRecentlyLearningTime.isVisible(false)

                        binding.tvLearningTime.setTextColor(Color.parseColor("#FF666666"))
                        binding.tvLearningTime.typeface = Typeface.DEFAULT
                        binding.vLearningTime.isVisible(false)

                        binding.tvDoHomeworkProgress.setTextColor(Color.parseColor("#FF15171A"))
                        binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT_BOLD
                        binding.vDoHomeworkProgress.isVisible(true)
                    }
                }
                orderField = pos
            }
        }

        // Any sort change restarts from the first page so the new order replaces the list instead
        // of being appended to it.
        page = 1
        loadData()
    }

    override fun startObserve() {
        // The first load waits for the book info, because loadData needs its uniqCode and
        // courseTeacherId.
        vm.digitalBookBaseInfo.observe(this) {
            it.success?.let { _ ->
                loadData()
            }
        }

        vm.learnProgressByStudentList.observe(this) { resultData ->
            resultData.success?.let { data ->
                if (page == 1) {
                    // Clears any earlier "no more data" state so a new filter or sort can page
                    // again.
                    binding.refreshLayout.setNoMoreData(false)
                    // All pages are loaded once current times page size reaches the total, e.g.
                    // current 1, size 20, total 15 gives 20 >= 15, so load-more is disabled at
                    // once.
                    if (data.current * data.size >= data.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }

                    adapter.setNewInstance(data.list as MutableList<LearnProgressByStudentListItemBean>)
                } else {
                    if (data.current * data.size >= data.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    adapter.addData(data.list)
                }

                // Runs only on success, so a failed load-more retries the same page next time.
                page += 1
            }
            // Ends the load-more spinner as failed when no data came back.
            if (resultData.success == null) binding.refreshLayout.finishLoadMore(false)

            resultData.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }

            // Both tip and error messages are toasted if both are present.
            resultData.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试$errorMsg")
            }
        }
    }

    /**
     * Silently skips the request while the book info is missing or failed.
     */
    private fun loadData() {
        vm.digitalBookBaseInfo.value?.success?.let { data ->
            val requestParams = KtSettings.getDigitalBookPlatformParamMap()

            with(requestParams) {
                put("page", page)

                // The tab value is always 1 for this list.
                put("tab", 1)

                /*按班级筛选*/
                if (selectClassId > 0) put("class_id", selectClassId)

                /*排序方式*/
                if (orderField > 0) {
                    put("order_field", orderField)
                    // Order type is always 2 whenever a sort field is set.
                    put("order_type", 2)
                }

                putAll(
                    mapOf(
                        "uniq_code" to data.info.uniqCode,
                        "course_teacher_id" to data.info.courseTeacherId
                    )
                )

                // The result arrives through learnProgressByStudentList, where the observer in
                // startObserve reads page to choose between replacing and appending rows.
                vm.loadLearnProgressByStudentList(this)
            }
        }
    }

}
