/*
 * Shows one course's homework as a paged list and opens an editor or a detail screen when a row is
 * tapped. initView wires pull-to-refresh and load-more to loadData, which asks the activity-scoped
 * view model for the page held in page. startObserve receives each result and either replaces the
 * list or appends to it, then advances page. Two bus events reset to the first page and reload.
 * HomeworkAdapter binds each row with a type tag and a status tag, each drawn on its own colored,
 * partly rounded background.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.annotation.SuppressLint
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
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.CourseHomeworkAndExamItemBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint//作业列表
@PageName("课程详情-作业")
class CourseHomeworkFragment :
    Hilt_CourseHomeworkFragment<FragmentCourseDiscussResBinding>() {
    /**
     * Scoped to the host activity, so the list LiveData outlives this fragment's view and is
     * shared with anything else in that activity using the same view model.
     */
    private val vm: CourseCenterCourseDetailViewModel by activityViewModels()

    /**
     * Resolved on first use; it falls back to 0 when the host is not
     * CourseCenterCourseDetailActivity, and that 0 is still sent as the course id.
     */
    private val courseId: Int by lazy {
        (activity as? CourseCenterCourseDetailActivity)?.courseId ?: 0
    }

    private val homeworkAdapter: HomeworkAdapter by lazy {
        HomeworkAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                val item = getItem(pos)
                // Only status value 1 opens the draft editor; every other value, including
                // unexpected ones, goes to the detail screen.
                if (item.status.value == 1) { //只有草稿可以进行编辑
                    CourseCreateHomeworkActivity.startByDraft(
                        context,
                        item.paperId
                    )
                } else {
                    //跳转到作业详情
                    CourseHomeworkOrExamDetailsActivity.start(context, item.paperId)
                }
            }
        }
    }

    /**
     * Next page to request. When it is 1, the observer replaces the list; otherwise it appends. It
     * advances only after a successful response.
     */
    private var page = 1

    override fun initView() {
        binding.refreshLayout.run {
            setOnRefreshListener {
                // Must be reset before loadData so the response is handled as a refresh rather
                // than appended.
                page = 1
                loadData()
            }

            // page is left unchanged because it already points past the last page received.
            setOnLoadMoreListener {
                loadData()
            }
        }

        binding.rvDiscussList.adapter = homeworkAdapter
        // Shown when setNewInstance receives an empty or null list.
        homeworkAdapter.setEmptyView(R.layout.view_empty_view)

        loadData()
    }

    override fun startObserve() {
        //作业列表
        vm.run {
            courseHomeworkList.observe(this@CourseHomeworkFragment) { uiModel ->
                uiModel.success?.let {
                    binding.refreshLayout.run {
                        // Checks the value of page at response time. For example, a first response
                        // with currentPage 1 and pageCount 1 calls finishRefreshWithNoMoreData, so
                        // load-more stops offering further pages.
                        if (page == 1) {
                            it.currentPage.let { page ->
                                if (page >= it.pageCount) {
                                    finishRefreshWithNoMoreData()
                                } else {
                                    finishRefresh()
                                }
                            }
                            homeworkAdapter.setNewInstance(it.records)
                        } else {
                            it.currentPage.let { page ->
                                if (page >= it.pageCount) {
                                    finishLoadMoreWithNoMoreData()
                                } else {
                                    finishLoadMore()
                                }
                            }
                            // A null records value on a later page appends nothing, but page is
                            // still incremented below.
                            it.records?.let { records ->
                                homeworkAdapter.addData(records)
                            }
                        }
                        // After a successful first page, page becomes 2, so the next load-more
                        // requests page 2.
                        page++
                    }
                }

                // Both finish calls are made because the failed request could have come from
                // either gesture. page is not advanced, so a retry asks for the same page.
                uiModel.errorWithCode?.let {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    toast(it.msg)
                }

                uiModel.tipErrorMsg?.let {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    toast(it)
                }
            }
        }

        //创建作业成功回调
        LiveDataBus.with("courseCreateHomeworkOrExamSuccess").observe(this) {
            // Only the exact payload "success1" triggers a reload from page 1.
            if (it == "success1") {
                page = 1
                loadData()
            }
        }

        // 设置重做
        LiveDataBus.with("teacherSetStudentRedoSuccessFlag").observe(this) {
            if (it == "success1") {
                page = 1
                loadData()
            }
        }

    }

    /**
     * With Kotlin map plus, the right-hand entries override any same-named keys already in the
     * platform parameter map.
     */
    private fun loadData() {
        vm.getCourseHomeworkList(
            AppSettings.digitalBookPlatformParamMap + mapOf(
                "course_teacher_id" to courseId,
                "type" to 1,
                "page" to page
            )
        )
    }

    private class HomeworkAdapter : BaseQuickAdapter<CourseHomeworkAndExamItemBean, BaseViewHolder>(R.layout.item_homework_and_exam) {

        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: BaseViewHolder,
            item: CourseHomeworkAndExamItemBean
        ) {
            holder
                .setText(com.drarero.feature.online.R.id.tvTitle, item.title)
                .setText(R.id.tvDeadline, "截至时间:${item.endTime}")
                .setText(
                    R.id.tvSubmittedCount,
                    "已提交:${item.submitNum}/${item.totalNum}"
                )

            // paperType 3 hides the description. Other types show the paper title, or a
            // placeholder when that title is empty.
            if (item.paperType == 3) {//传作业
                holder.setGone(R.id.tvDescription, true)
            } else {
                holder.setVisible(R.id.tvDescription, true)
                if (item.paperInfo.title.isNotEmpty()) {
                    holder.setText(R.id.tvDescription, item.paperInfo.title)//试卷显示试卷描述
                } else {
                    holder.setText(R.id.tvDescription, "暂无内容信息")
                }

            }

            //列表类型标签
            //1为选题 2为选试卷 3为传作业
            holder.getView<TextView>(R.id.tvHomeworkType)
                .apply {
                    isVisible(true)
                    // An unknown type leaves the tag visible with empty text and the fallback
                    // color.
                    text = when (item.paperType) {
                        1 -> {
                            "选题"
                        }
                        2 -> {
                            "选试卷"
                        }
                        3 -> {
                            "传作业"
                        }
                        else -> ""
                    }
                    // Any type other than 1 selects the second corner set, so this tag gets the
                    // bottomCorners radii.
                    val bgObj =
                        generatedStyleGradientDrawable(2)
                    bgObj.setColor(
                        Color.parseColor(
                            when (item.paperType) {
                                1 -> "#FFEFF6FF"
                                2 -> "#FFFFF4EC"
                                3 -> "#FFF2EFFF"
                                else -> "#FFE8DC"
                            }
                        )
                    )
                    background = bgObj
                }
            //初始为其他
            var bgColor = "#FFE8DC"
            var textColor = "#FFFF6801"
            //1 未发布 2  已结束 3 进行中 4 未开始
            when (item.status.value) {
                1 -> {
                    bgColor = "#FFE8DC"
                    textColor = "#FFFF6801"
                }
                2 -> {
                    bgColor = "#E8E8E8"
                    textColor = "#FF666666"
                }
                3 -> {
                    bgColor = "#E0E7FF"
                    textColor = "#FF3E6AF7"
                }
                4 -> {
                    bgColor = "#E8E8E8"
                    textColor = "#FF666666"
                }
            }

            holder.getView<TextView>(R.id.tvStatusTag)
                .apply {
                    val bg =
                        generatedStyleGradientDrawable(1)
                    bg.setColor(Color.parseColor(bgColor))
                    background = bg

                    // The tag text comes from status.name, while its colors come from
                    // status.value.
                    this.text = item.status.name
                    setTextColor(Color.parseColor(textColor))
                }
        }

        /**
         * 生成标签背景图形，type 为 1 时使用第一套圆角，否则使用第二套
         */
        private fun generatedStyleGradientDrawable(type: Int): GradientDrawable {
            val defaultRadius = dp8
            // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. So this array rounds the top-right and bottom-left corners.
            val topCorners = floatArrayOf(
                0f,
                0f,
                defaultRadius,
                defaultRadius,
                0f,
                0f,
                defaultRadius,
                defaultRadius
            )

            // This array rounds the top-left and bottom-right corners.
            val bottomCorners = floatArrayOf(
                defaultRadius,
                defaultRadius,
                0f,
                0f,
                defaultRadius,
                defaultRadius,
                0f,
                0f
            )
            // A new drawable is built on every call. That way, setColor on one tag does not
            // recolor tags in other rows.
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = if (type == 1) {
                    topCorners
                } else {
                    bottomCorners
                }
            }
        }
    }
}
