/*
 * Shows a paged list of a course's exams inside a refresh layout, with a coloured status tag on
 * each row. initView wires pull-to-refresh and load-more to loadData, which asks the
 * activity-scoped view model for one page. startObserve reads the view model's courseExamList
 * result and replaces the list when page is 1 or appends to it otherwise, then advances page. The
 * page counter is the shared state: it names the next page to request and moves forward only on
 * success. Two LiveDataBus events reset it to 1 and reload.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseDiscussResBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp8
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.CourseHomeworkAndExamItemBean
import dagger.hilt.android.AndroidEntryPoint

/**
 *  考试列表页,关联[CourseCenterCourseDetailActivity]
 */
@AndroidEntryPoint
@PageName("课程详情-考试")
class CourseExamFragment : Hilt_CourseExamFragment<FragmentCourseDiscussResBinding>() {

    /**
     * Scoped to the host activity, so this fragment and the activity share one instance that
     * outlives fragment view recreation.
     */
    private val vm: CourseCenterCourseDetailViewModel by activityViewModels()

    /**
     * Read once on first access; any host other than CourseCenterCourseDetailActivity yields 0,
     * which is then sent as course_teacher_id.
     */
    private val courseId: Int by lazy {
        if (activity is CourseCenterCourseDetailActivity) {
            (activity as CourseCenterCourseDetailActivity).courseId
        } else {
            0
        }
    }

    override fun initView() {
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Uses the current page, which the observer already advanced past the last loaded page.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.rvDiscussList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.view_empty_view)

        loadData()
    }

    override fun startObserve() {
        vm.courseExamList.observe(this) {
            it.success?.let { success ->
                if (page == 1) {
                    // With currentPage 3 and pageCount 3 the refresh ends with load-more disabled;
                    // the >= also holds when pageCount is smaller than currentPage.
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    mAdapter.setNewInstance(success.records)
                } else {
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // Null records append nothing, but page still advances below.
                    success.records?.let { records -> mAdapter.addData(records) }
                }
                // After page 1 loads, the next load-more requests page 2.
                page++
            }
            // Errors stop whichever indicator matches page but leave page unchanged, so the next
            // attempt asks for the same page.
            it.errorWithCode?.let { error ->
                finishLoading()
                toast(error.msg)
            }
            it.tipErrorMsg?.let { msg ->
                finishLoading()
                toast(msg)
            }
        }

        // Only the payload "success2" triggers a reload from the first page; other values are
        // ignored.
        LiveDataBus.with("courseCreateHomeworkOrExamSuccess").observe(this) {
            if (it == "success2") {
                page = 1
                loadData()
            }
        }

        LiveDataBus.with("teacherSetStudentRedoSuccessFlag").observe(this) {
            if (it == "success2") {
                page = 1
                loadData()
            }
        }
    }

    /**
     * Starts at 1 and is only reset to 1 or incremented on a successful result.
     */
    private var page = 1

    /**
     * Mirrors the page branch in startObserve so the matching refresh or load-more indicator is
     * stopped.
     */
    private fun finishLoading() {
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadData() {
        // In the map sum the right-hand keys win, so these three entries override any same-named
        // keys in the platform map.
        vm.getCourseExamList(
            AppSettings.digitalBookPlatformParamMap + mapOf(
                "course_teacher_id" to courseId,
                "type" to 2,
                "page" to page
            )
        )
    }

    private inner class ExamAdapter :
        BaseQuickAdapter<CourseHomeworkAndExamItemBean, BaseViewHolder>(R.layout.item_homework_and_exam) {
        override fun convert(holder: BaseViewHolder, item: CourseHomeworkAndExamItemBean) {
            holder.setText(com.drarero.feature.online.R.id.tvTitle, item.title)
                .setText(R.id.tvDeadline, "截至时间:${item.endTime}")
                .setText(R.id.tvSubmittedCount, "已提交:${item.submitNum}/${item.totalNum}")
            // An empty paper title shows the fallback text instead of the title and question
            // count.
            if (item.paperInfo.title.isNotEmpty()) {
                holder.setText(
                    R.id.tvDescription,
                    "${item.paperInfo.title},共${item.paperInfo.itemNum}题"
                )
            } else {
                holder.setText(R.id.tvDescription, "暂无内容信息")
            }

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            val radius = dp8
            // Corner radii are four x/y pairs from top-left clockwise, so only the top-right and
            // bottom-left corners are rounded by dp8.
            gradientDrawable.cornerRadii =
                floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
            // Statuses 2 and 4 share one background; every other value, including 1, falls to the
            // else colour.
            when (item.status.value) {
                2 -> {
                    gradientDrawable.setColor(Color.parseColor("#E8E8E8"))
                }

                3 -> {
                    gradientDrawable.setColor(Color.parseColor("#E0E7FF"))
                }

                4 -> {
                    gradientDrawable.setColor(Color.parseColor("#E8E8E8"))
                }

                else -> {
                    gradientDrawable.setColor(Color.parseColor("#FFE8DC"))
                }
            }
            // Background and text colour are set on every bind, so a recycled row never keeps the
            // previous item's style.
            val statusTagView = holder.getView<TextView>(R.id.tvStatusTag)
            statusTagView.background = gradientDrawable
            statusTagView.text = item.status.name

            // Text colour groups statuses the same way as the background above.
            when (item.status.value) {
                3 -> {
                    statusTagView.setTextColor(Color.parseColor("#FF3E6AF7"))
                }

                2, 4 -> {
                    statusTagView.setTextColor(Color.parseColor("#FF666666"))
                }

                else -> {
                    statusTagView.setTextColor(Color.parseColor("#FFFF6801"))
                }
            }
        }
    }

    /**
     * Built lazily on first access in initView.
     */
    private val mAdapter: ExamAdapter by lazy {
        ExamAdapter().apply {
            // Non-draft items of any status open the details screen.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Status value 1 is a draft, which reopens the editor
                if (item.status.value == 1) {
                    CourseCreateExamActivity.startByDraft(context, item.paperId)
                } else {
                    CourseHomeworkOrExamDetailsActivity.start(context, item.paperId)
                }
            }
        }
    }
}
