/*
 * Shows a teacher's task list one page at a time. Each load asks TaskHelperViewModel for the
 * current page, adding that page number to the shared platform parameters. Results arrive through
 * the taskList LiveData observer. The page counter is shared state: refresh and the bus event
 * reset it to 1, and each successful response fills the adapter and then advances it. Tapping a
 * row opens its details, while the top-bar button and the empty view both open
 * ArrangementTaskActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.dp6
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterTeacherTaskListBinding
import com.fenvonix.student.databinding.ViewEmptyCourseCenterNoDataBinding
import com.fenvonix.teacher.adapter.TeacherTaskItemAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.ui.widget.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Desc 任务列表
 */
@AndroidEntryPoint
class TeacherTaskListActivity :Hilt_TeacherTaskListActivity<ActivityCourseCenterTeacherTaskListBinding>() {
    private var loadingDialog: LoadingDialog? = null
    private var openDetailPos = -1
    private val adapter by lazy {
        TeacherTaskItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                TaskDetailsActivity.start(context, getItem(position).taskId)
            }
        }
    }
    /**
     * Next page to request; the observer treats a value of 1 as a refresh, so a response replaces
     * the list instead of being appended to it.
     */
    private var page = 1
    private val vm: TaskHelperViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        binding.apply {
            // Load-more leaves page unchanged because the observer already advanced it after the
            // last successful response.
            refreshLayout.setOnLoadMoreListener {
                loadTaskList()
            }
            refreshLayout.setOnRefreshListener {
                page = 1
                loadTaskList()
            }

            rvList.adapter = adapter
            val emptyBinding =
                ViewEmptyCourseCenterNoDataBinding.inflate(layoutInflater)

            emptyBinding.btnCreateTask.setOnClickListener {
                startActivity(Intent(context,ArrangementTaskActivity::class.java))
            }
            val emptyView = emptyBinding.root
            adapter.setEmptyView(emptyView)

        }
        loadTaskList()
    }

    private fun loadTaskList() {
        // With Map's plus, the "page" entry on the right wins if the base map already has that
        // key.
        vm.getTeacherTaskList(AppSettings.digitalBookPlatformParamMap + mapOf("page" to page))
    }

    private fun initTopBar() {
        binding.topBar.title = "任务列表"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        val tv = TextView(context)
        tv.text = "布置任务"
        tv.setLeftDrawable(R.mipmap.ic_course_center_0)
        tv.typeface = Typeface.DEFAULT_BOLD
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
        tv.setTextColor(color_3e6af7)
        tv.compoundDrawablePadding = dp6.toInt()
        tv.setOnClickListener {
            startActivity(Intent(context,ArrangementTaskActivity::class.java))
        }

        val tvParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        binding.topBar.addRightView(tv, R.id.top_bar_right_ok, tvParams)
    }

    override fun startObserve() {
        vm.taskList.observe(this) {
            it.success?.let {
                if (page == 1) {
                    adapter.setNewInstance(it.records)
                    // The list is complete once the loaded pages cover the total; for example,
                    // currentPage 2 × pageSize 10 = 20 ≥ total 20 stops loading, while a total of
                    // 21 leaves more to load.
                    if (it.currentPage * it.pageSize >= it.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                } else {
                    it.records?.let { datas ->
                        adapter.addData(datas)
                    }
                    if (it.currentPage * it.pageSize >= it.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
                // Advancing only on success means a failed load-more asks for the same page again
                // on retry.
                page++
            }
            it.errorWithCode?.apply {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$msg")
                // The page is still 1 here, so the failed request was the initial load or a
                // refresh, and only the refresh indicator needs closing.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            it.tipErrorMsg?.let { tipMsg ->
                toast(tipMsg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        // When another screen posts this event, the list reloads from the first page so new or
        // edited tasks appear.
        LiveDataBus.with("addOrEditCourseCenterTaskSuccess", String::class.java)
            .observe(this){
                page = 1
                loadTaskList()
            }


    }
}
