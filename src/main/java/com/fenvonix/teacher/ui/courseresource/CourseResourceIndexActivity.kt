/*
 * Shows a paged list of course resources and drives loading, paging and a timed browsing task from
 * one screen. Each load sends the current page number and the is_all flag, merged with the shared
 * default parameters, through the view model. The observer of its result fills or appends to the
 * list, settles the refresh layout, and advances page only after a successful response.
 * Pull-to-refresh, the recommend toggle and the submitSgsAction bus event all reset page to 1
 * before loading, so the next result replaces the list instead of appending. An unfinished task in
 * the response starts a ten-second countdown whose end asks the view model to finish the task, and
 * a positive points reward then opens a dialog.
 */
package com.fenvonix.teacher.ui.courseresource

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseResourceIndexBinding
import com.fenvonix.teacher.adapter.CourseResListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.CountDownController
import com.drarero.base.utils.LiveDataBus
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 课程资源
 */
@PageName("课程资源首页")
@AndroidEntryPoint
class CourseResourceIndexActivity :
    Hilt_CourseResourceIndexActivity<ActivityCourseResourceIndexBinding>() {

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    private var taskDialog: CompleteTaskDialog? = null

    private val vm by viewModels<CourseResourceViewModel>()

    /**
     * Opening an item passes its id, as a string, to the detail screen; position indexes the
     * adapter's current data.
     */
    private val courseWareMoreAdapter: CourseResListAdapter by lazy {
        CourseResListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                CourseResourceDetailActivity.startActivity(context, getItem(position).id.toString())
            }
        }
    }

    /**
     * Next page to request. Every reload path resets it to 1, and the observer increments it only
     * after a successful response, so a failed load retries the same page.
     */
    private var page = 1

    /**
     * Sent as is_all: "1" after the user asks for course-based recommendations, "0" after the
     * recommendation banner is closed.
     */
    private var recommendByCourse = "0"

    /**
     * Created on first use and bound to lifecycleScope; onDestroy cancels it explicitly.
     */
    private val finishTaskCountDownController by lazy {
        CountDownController(lifecycleScope)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            topBar.title = "课程资源"
            topBar.setLeftBackImgClick { finish() }
            llSearch.setOnClickListener { //搜索入口
                SearchTempPageActivity.startSearchResultActivity(
                    context,
                    SearchTypeEnum.RESOURCE.typeId
                )
            }

            tvRecommendByCourseTip.setHighlightText(
                "已根据认证课程推荐教材,去调整",
                "去调整",
                color_main_color_blue
            )
            tvClickRecommendByCourse.setHighlightText(
                "点击根据课程推荐资源",
                "点击",
                color_main_color_blue
            )
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = courseWareMoreAdapter
            // Resetting page makes the observer treat the result as a first page and replace the
            // list.
            refreshLayout.setOnRefreshListener {
                page = 1
                loadData()
            }
            // Load more reuses the page number already advanced by the previous successful
            // response.
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
            // Initial load requests page 1 with is_all "0".
            loadData()

            // The ad strip is shown only when the stored login_state flag is true, and it stays
            // hidden when the flag is absent.
            topAdLayout.isVisible(KVManager.getBoolean("login_state", false))

            // Switching recommendations on reloads from page 1 and swaps the prompt for the
            // recommendation banner; ivClose below does the reverse.
            tvClickRecommendByCourse.setOnClickListener {
                recommendByCourse = "1"
                page = 1
                loadData()
                llRecommendByCourse.isVisible = true
                tvClickRecommendByCourse.isVisible = false
            }
            ivClose.setOnClickListener {
                recommendByCourse = "0"
                page = 1
                loadData()
                tvClickRecommendByCourse.isVisible = true
                llRecommendByCourse.isVisible = false
            }
            tvRecommendByCourseTip.setOnClickListener {
                context.sgsClick()
            }
        }
        //记录日志
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        // A result can carry success, tipErrorMsg or errorWithCode, and each part that is non-null
        // is handled below.
        vm.bookResourceListData.observe(this) {
            it.success?.run {
                if (allowApply == 1) {//允许申请
                    binding.topBar.addRightTextView(
                        R.id.top_bar_right_commit,
                        "申请资源"
                    ).setOnClickListener {
                        context.startActivity(
                            Intent(
                                context, ApplyCourseResourceActivity::class.java
                            )
                        )
                    }
                }
                // page still holds the number just requested, because it is incremented only at
                // the end of this block; 1 means a fresh list.
                if (page == 1) {
                    courseWareMoreAdapter.setNewInstance(records)
                    binding.recyclerView.scrollToPosition(0)
                    binding.refreshLayout.run {
                        if (isRefreshing) {
                            // Example: with currentPage 3 and pageCount 3, the refresh ends with
                            // no more data and further load-more is stopped; with currentPage 2 of
                            // 3, it just ends the refresh.
                            if (currentPage >= pageCount) {
                                finishRefreshWithNoMoreData()
                            } else {
                                finishRefresh()
                            }
                        }
                    }
                } else {
                    // Records are appended, and null records leave the list unchanged.
                    records?.let {
                        courseWareMoreAdapter.addData(it)
                    }
                    binding.refreshLayout.run {
                        if (isLoading) {
                            if (currentPage >= pageCount) {
                                finishLoadMoreWithNoMoreData()
                            } else {
                                finishLoadMore()
                            }
                        }
                    }
                }
                // This check runs on every successful page, not only the first.
                if (taskDone == 0) { //0未完成 1已完成
                    showCountDownTaskView(taskId, taskPoints)
                }
                page += 1
            }
            // Both error paths end refresh and load-more as failed and leave page unchanged.
            it.tipErrorMsg?.run {
                toast(this)
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.errorWithCode?.run {
                toast(msg)
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

        }
        // The dialog is shown only when the finished task awarded points; pointsTitle is asserted
        // non-null here.
        vm.finishTaskData.observe(this) {
            it.success?.let { success ->
                if (success.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(
                        context, success.pointsNum, success.pointsTitle!!
                    ).apply {
                        setOnConfirmClickListener {//查看任务中心
                            startActivity(Intent(this@CourseResourceIndexActivity.context, TaskCenterActivity::class.java))
                        }
                    }
                    taskDialog?.show()
                }
            }
        }

        // A submitSgsAction bus event reloads from page 1 and keeps the current is_all choice.
        LiveDataBus.with("submitSgsAction", String::class.java).observe(this) {
            page = 1
            loadData()
        }
    }

    /**
     * Builds is_all and page first, then adds AppSettings.defaultParamMap; on a duplicate key,
     * plus keeps the default map's value.
     */
    private fun loadData() {
        val map = mapOf(
            "is_all" to recommendByCourse,
            "page" to this.page,

            ).plus(AppSettings.defaultParamMap)
        vm.getBookResourceList(map)
    }

    /**
     * 开始倒计时
     * @param taskId Int
     */
    private fun showCountDownTaskView(taskId: Int, taskPoints: Int) {
        binding.clCountDownTask.isVisible = true
        binding.tvTaskPoints.text = taskPoints.toString()
        // This is a ten-second countdown. onTick divides its millisecond value by 1000 and
        // truncates, so 7500 shows 7; onFinish hides the panel and reports the task.
        finishTaskCountDownController.start(10000L,
            onTick = {
                binding.tvBrowseTime.text =
                    resources.getString(R.string.browse_finish_time, (it / 1000).toInt())
            },
            onFinish = {
                binding.clCountDownTask.isVisible = false
                finishCourseWareTask(taskId)
            })

    }

    /**
     * 完成任务
     */
    private fun finishCourseWareTask(taskId: Int) {
        vm.finishTask(taskId)
    }

    override fun onDestroy() {
        // The countdown is cancelled before the activity is torn down.
        finishTaskCountDownController.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * This code is sent with the enter-view statistics event in mOnCreate.
         */
        private const val PAGE_CODE = "ee5f7f70711c434a9a4bd26dfa013a26"
    }
}
