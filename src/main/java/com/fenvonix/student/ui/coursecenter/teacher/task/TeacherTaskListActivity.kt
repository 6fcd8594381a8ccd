/*
 * Shows a teacher's task list one page at a time and sends item taps to the detail screen, the
 * edit screen or a digital textbook resource. Every load calls the view model's teacher task list
 * request with the page counter. startObserve puts each result into the adapter and ends the
 * matching refresh or load-more animation. The page counter is shared by the refresh and load-more
 * listeners, the result observer and the task-change bus event, and it moves forward only after a
 * successful page. A content tap saves the tapped position and asks for a platform token, and the
 * token result then opens that row's resource.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TeacherTaskItemAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.databinding.ActivityCourseCenterTeacherTaskListBinding
import com.fenvonix.student.databinding.ViewEmptyCourseCenterNoDataBinding
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.setLeftDrawable
import dagger.hilt.android.AndroidEntryPoint

/**
 * 老师端 任务列表
 */
@AndroidEntryPoint
class TeacherTaskListActivity : Hilt_TeacherTaskListActivity<ActivityCourseCenterTeacherTaskListBinding>() {

    private val vm by viewModels<TaskHelperViewModel>()

    private val adapter by lazy {
        val _adapter = TeacherTaskItemAdapter()
        // 发放类型
        _adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Saves the tapped position and requests a token. The tokenData observer looks the
                // row up again by openDetailPos, so the position must still point at the same row
                // when the result arrives.
                R.id.vContent -> {
                    loadingDialog = null
                    loadingDialog = LoadingDialog(_adapter.context, "加载中....", false)
                    loadingDialog?.show()
                    openDetailPos = position
                    vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                }
            }
        }
        _adapter.setOnItemClickListener { adapter, view, position ->
            val item = _adapter.getItem(position)
            TaskDetailsActivity.start(_adapter.context, item.taskId)
        }

        // Returning true marks the long press as handled.
        _adapter.setOnItemLongClickListener { adapter, view, position ->
            // 编辑 修改任务  需要将数据带过去
            val item = _adapter.getItem(position)
            ArrangementTaskActivity.startWithEditTask(
                _adapter.context,
                item.courseTeacherId, item.courseName, item.taskId
            )
            true
        }
        _adapter
    }


    /** 点击发放类型查看 进入数字教材平台 */
    private var openDetailPos = -1

    /**
     * Shown while a token request runs. Each content tap replaces it, and the tokenData observer
     * dismisses it when any result comes back.
     */
    private var loadingDialog: LoadingDialog? = null


    /** 默认的请求页 */
    private var page = 1


    override fun mOnCreate(savedInstanceState: Bundle?) {

        initTopBar()
        binding.refreshLayout.setOnLoadMoreListener {
            loadTaskList()
        }

        // Setting page back to 1 makes the observer replace the list instead of adding to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadTaskList()
        }

        binding.rvList.adapter = adapter

        val emptyView =
            ViewEmptyCourseCenterNoDataBinding.inflate(layoutInflater)
        emptyView.btnCreateTask.setOnClickListener {
            // 进入 创建任务界面
            val intent = Intent(context, ArrangementTaskActivity::class.java)
            startActivity(intent)
        }
        // The adapter shows this view when the list is empty. Its button opens the same
        // create-task screen as the top bar action.
        adapter.setEmptyView(emptyView.root)

        loadTaskList()
    }

    private fun loadTaskList() {
        // The page value is read at call time, so callers set page before calling this.
        vm.getTeacherTaskList(KtSettings.getDefaultParamMap() + mapOf("page" to page))
    }

    private fun initTopBar() {
        binding.topBar.setLeftBackImgClick { finish() }
        // 导航右侧
        val rightView = TextView(context)
        rightView.text = "布置任务"
        rightView.setLeftDrawable(R.mipmap.ic_course_center_0)
        rightView.typeface = Typeface.DEFAULT_BOLD
        rightView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        rightView.setTextColor(Color.parseColor("#FF3E6AF7"))
        // Turns 6dp into pixels using the screen density, for example 6 × 3.0 = 18 px.
        rightView.compoundDrawablePadding = (resources.displayMetrics.density * 6).toInt()
        rightView.setOnClickListener {
            val intent = Intent(context, ArrangementTaskActivity::class.java)
            startActivity(intent)
        }
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        binding.topBar.addRightView(
            rightView,
            R.id.top_bar_right_ok,
            layoutParams
        )
    }


    override fun startObserve() {
        vm.taskList.observe(this) {

            it.success?.let {
                if (page == 1) {
                    // 设置新对象
                    adapter.setNewInstance(it.list as MutableList<TaskBaseInfoBean>)

                    // The list is complete once the pages seen so far cover the total. For
                    // example, current 2, limit 10 and total 20 gives 20 >= 20, so no more data is
                    // shown.
                    if (it.current * it.limit >= it.total) {
                        //数据全部加载完毕 完成刷新 并显示没有更多数据
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        //成功刷新数据 加载完成 并重置加载更多
                        binding.refreshLayout.finishRefresh(true)
                    }
                } else {
                    // 追加下一页数据
                    adapter.addData(it.list)

                    if (it.current * it.limit >= it.total) {
                        //数据全部加载完毕
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        //成功加载数据 加载完成
                        binding.refreshLayout.finishLoadMore(true)
                    }

                }
                // Because page only goes up after success, a failed request keeps the same page
                // number, and the next refresh or load-more asks for that page again.
                page++
            }
            // When page is 1 the failed request was a refresh. Otherwise it was a load-more, so
            // the matching animation is ended.
            if (it.errorMsg != null) {
                toast("请求失败,请稍后重试")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.tokenData.observe(this) {
            it.success?.let { data ->
                loadingDialog?.dismiss()
                // An empty key means the platform login did not succeed, so a notice is shown and
                // no resource is opened.
                if (data.key.isEmpty()) {
                    TipKnowDialog(context, "提示", "登录数字教材平台失败")
                        .show()
                } else {
                    CxBusinessUtils.openCourseTaskResource(
                        context,
                        data.key,
                        adapter.getItem(openDetailPos).uniqCode
                    )
                    // Clears the saved position and dialog only after the resource has opened, so
                    // the next tap starts fresh.
                    openDetailPos = -1
                    loadingDialog = null
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                loadingDialog?.dismiss()
                toast(tipErrorMsg)
            }
            it.errorMsg?.let { errorMsg ->
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$errorMsg")
            }
        }
        // Fires after a task is added or edited, and reloads from page 1 so the change shows up.
        LiveDataBus.with("addOrEditCourseCenterTaskSuccess", String::class.java)
            .observe(this) {
                page = 1
                loadTaskList()
            }
    }


}
