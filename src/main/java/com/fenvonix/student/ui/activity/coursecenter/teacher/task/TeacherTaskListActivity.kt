/*
 * Shows a teacher's task list in pages, with pull-to-refresh and load-more. loadTaskList sends the
 * current page to TaskHelperViewModel. The taskList observer in startObserve then replaces or
 * appends the adapter data, closes the refresh or load-more state, and advances page. Tapping an
 * item's content first requests a platform token and remembers the tapped position in
 * openDetailPos. The tokenData observer then opens that item's resource. A LiveDataBus event for
 * an added or edited task resets page to 1 and reloads.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TeacherTaskItemAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.databinding.ViewEmptyCourseCenterNoDataBinding
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog

import dagger.hilt.android.AndroidEntryPoint

/**
 * 教师任务列表
 */
@AndroidEntryPoint //使用Hilt进行依赖注入
class TeacherTaskListActivity : Hilt_TeacherTaskListActivity() {
    private val vm by viewModels<TaskHelperViewModel>()
    /**
     * Next page to request. It starts at 1 and is only incremented after a successful response. In
     * the observer, page == 1 decides whether the result replaces the list or is appended to it.
     */
    private var page = 1
    /**
     * Adapter position of the item whose resource is waiting for a token, or -1 when none is
     * pending.
     */
    private var openDetailPos = -1
    /**
     * Shown while a token request is in flight; every kind of token result dismisses whichever
     * dialog this field holds.
     */
    private var loadingDialog: LoadingDialog? = null

    private val adapter: TeacherTaskItemAdapter by lazy {
        TeacherTaskItemAdapter().also { adapter ->
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    //点击内容打开任务资源
                    R.id.vContent -> {
                        loadingDialog = null
                        // A new dialog is created on each tap and replaces the reference held in
                        // the field.
                        loadingDialog = LoadingDialog(adapter.context, "加载中....", false)
                        loadingDialog?.show()

                        // The position is stored here because the token result arrives later in
                        // the tokenData observer, which has no other link to the tapped item.
                        openDetailPos = position
                        vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                    }
                }
            }

            //点击进入详情
            adapter.setOnItemClickListener { _, _, position ->
                TaskDetailsActivity.start(
                    adapter.context,
                    adapter.getItem(position).taskId
                )
            }

            //长按修改任务
            adapter.setOnItemLongClickListener { _, _, position ->
                adapter.getItem(position).let {
                    ArrangementTaskActivity.startWithEditTask(
                        adapter.context,
                        it.courseTeacherId,
                        it.courseName,
                        it.taskId
                    )
                }
                // Returning true consumes the long click, so the item click listener does not also
                // fire.
                true
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        // Load-more reuses page, which already points one past the last page loaded successfully.
        binding.refreshLayout.setOnLoadMoreListener {
            //加载更多
            loadTaskList()
        }

        binding.refreshLayout.setOnRefreshListener {
            //刷新
            page = 1
            loadTaskList()
        }
        binding.rvList.adapter = adapter
        val emptyBinding = ViewEmptyCourseCenterNoDataBinding.inflate(layoutInflater)
        emptyBinding.btnCreateTask.setOnClickListener {
            startActivity(Intent(context, ArrangementTaskActivity::class.java))
        }
        // The adapter shows this view when its data is empty; its button opens task creation.
        adapter.setEmptyView(emptyBinding.root)

        loadTaskList()
    }

    /**
     * 加载任务列表
     */
    private fun loadTaskList() {
        // Map.plus returns a new map in which the right-hand entries win, so "page" overrides any
        // default value with the same key.
        val params = KtSettings.getDefaultParamMap().plus(
            mapOf("page" to page)
        )
        vm.getTeacherTaskList(params)
    }

    /**
     * 初始化顶部栏
     */
    private fun initTopBar() {
        binding.topBar.setLeftBackImgClick { finish() }

        val createTaskBtn = TextView(context).apply {
            text = "布置任务"
            setLeftDrawable(R.mipmap.ic_course_center_0)
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#FF3E6AF7"))
            // Converts 6dp to pixels and truncates; for example, density 2.75 gives 16.5, stored
            // as 16px.
            compoundDrawablePadding = (resources.displayMetrics.density * 6).toInt()
            setOnClickListener {
                startActivity(Intent(context, ArrangementTaskActivity::class.java))
            }
        }
        val layoutParam = RelativeLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        binding.topBar.addRightView(createTaskBtn, R.id.top_bar_right_ok, layoutParam)
    }

    override fun startObserve() {
        vm.taskList.observe(this) { result ->
            result.success?.let { data ->
                if (page == 1) {
                    //刷新
                    adapter.setNewInstance(
                        data.list as MutableList<TaskBaseInfoBean>
                    )
                    // Last page check: with current 3, limit 10 and total 25, 30 >= 25, so no more
                    // data is offered. With current 2 and total 30, 20 < 30, so loading can
                    // continue.
                    if (data.current * data.limit >= data.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(
                            true
                        )
                    }
                } else {
                    //加载更多
                    adapter.addData(data.list)
                    if (data.current * data.limit >= data.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(
                            true
                        )
                    }
                }
                // page advances only on success, so a failed load-more retries the same page.
                page++
            }
            if (result.errorMsg != null) {
                toast("请求失败,请稍后重试")
                // page has not advanced after a failure, so page == 1 means the failed request was
                // a refresh.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            // Handled like errorMsg, but the server-provided message is shown instead of the fixed
            // text.
            result.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        //监听查询是否开通数字教材成功
        vm.tokenData.observe(this) {
            it.success?.let { result ->
                loadingDialog?.dismiss()
                // An empty or missing key means the account has no access, so only a notice is
                // shown.
                if (result.key.isNullOrEmpty()) {
                    TipKnowDialog(context, "提示", "你当前账户未开通数字教材平台权限,请联系教务处").show()
                } else {
                    // Looks up the item by the position captured at tap time, then clears the
                    // pending state.
                    CxBusinessUtils.openCourseTaskResource(
                        context, result.key,
                        adapter.getItem(openDetailPos).uniqCode, false
                    )
                    openDetailPos = -1
                    loadingDialog = null
                }
            }
            //吐司异常
            it.tipErrorMsg?.let { error ->
                loadingDialog?.dismiss()
                toast(error)
            }
            //吐司异常
            it.errorMsg?.let { error ->
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$error")
            }
        }

        //监听有任务编辑或添加成功
        LiveDataBus.with("addOrEditCourseCenterTaskSuccess", String::class.java).observe(
            this
        ) {
            // Restarts from the first page so the whole list is reloaded after the change.
            page = 1
            loadTaskList()
        }
    }
}
