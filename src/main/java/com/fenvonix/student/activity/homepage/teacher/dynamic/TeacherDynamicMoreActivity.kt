/*
 * Shows a paged list of teacher dynamic videos with pull-to-refresh and load-more, opening a
 * player when an item is tapped and a search screen from the top bar. refresh and loadMore both
 * build their request from getParamMap, which reads the shared page counter; page holds the next
 * page to request and only advances after a successful response. When a refresh response reports
 * taskDone == 0, a ten-second browsing countdown runs, then the task is reported as finished. If
 * points are awarded, a dialog appears that the three-second timer closes, and onDestroy cancels
 * both timers and dismisses the dialog.
 */
package com.fenvonix.student.activity.homepage.teacher.dynamic

import android.os.CountDownTimer
import android.util.Log
import com.fenvonix.student.R
import com.fenvonix.student.activity.homepage.SearchV2Activity
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.adapter.homepage.TeacherDynamicAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.databinding.ActivityTeacherDynamicMoreBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import android.os.Bundle

/**
 * @Description: 动态视频列表
 */
class TeacherDynamicMoreActivity : BaseBindingActivity<ActivityTeacherDynamicMoreBinding>() {
    /**
     * 完成任务倒计时
     */
    private var finishTaskTimer: CountDownTimer? = null

    /**
     * Replaced each time finishBrowseDynamic receives a positive pointsNum; closed by timer, by
     * the user, or in onDestroy.
     */
    private var taskDialog: CompleteTaskDialog? = null

    /**
     * Item clicks pass the tapped item's storage_uri and its id as a string to the player screen.
     */
    private val dynamicAdapter =
        TeacherDynamicAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                // 跳转播放
                TeacherVideoShowActivity.startAct(context, getItem(position).storage_uri, getItem(position).id.toString())
            }
        }

    /**
     * Closes the completion dialog three seconds after finishBrowseDynamic starts it; onTick is
     * empty because only the end matters.
     */
    private val timer: CountDownTimer =
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // The isShowing check lets onFinish run both when the timer ends and from the dialog's
            // dismiss listener without dismissing an already closed dialog.
            override fun onFinish() {
                taskDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
        }

    //页码
    private var page = 1

    override fun activityName(): String =
        "教师动态更多"

    /**
     * initView runs first so the adapter and refresh listeners are attached before the first
     * refresh result arrives.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
        //请求数据
        refresh()
    }

    private fun initView() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            //关闭此页面
            finish()
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_search,R.id.top_bar_right_more2).setOnClickListener {
            //跳转至搜索页面
            SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.DYNAMIC.typeId)
        }
        binding.rvDynamic.apply {
            adapter = dynamicAdapter
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    DisplayUtil.dp2px(context, 8F)
                )
            )
        }
        // Pulling down calls refresh, which restarts from page 1; pulling up calls loadMore with
        // the current page.
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                //刷新
                refresh()
            }
            setOnLoadMoreListener {
                //加载更多
                loadMore()
            }
        }
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // Saved so a failed refresh restores the counter and a later loadMore continues from the
        // page already shown.
        val previousPage = page
        page = 1
        RetrofitClient.getInStance().service.getTeacherDynamicList(
            getParamMap()
        ).compose(
            RxScheduler.Obs_io_main()
        ).to(
            bindAutoDispose()
        ).subscribe(
            {
                if (it.error == 200) {
                    // Example: page 1 loads, page becomes 2; if last_page is 1, then 2 > 1 and the
                    // layout is told there is no more data.
                    page += 1
                    // On the first load from mOnCreate the layout is not in the Refreshing state,
                    // so the finish calls are skipped.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // A refresh replaces the whole list, unlike loadMore, which appends.
                    dynamicAdapter.setNewInstance(it.data.data)
                    // Each refresh that reports the task undone restarts the countdown, since
                    // doFinishTask cancels any timer already running.
                    if (it.data.taskDone == 0) {
                        doFinishTask(it.data.taskId, it.data.taskPoints)
                    }
                } else {
                    page = previousPage
                    toast(it.errMsg)
                }
            },
            {
                Log.e(TAG, "refresh: ${it.message}")
                page = previousPage
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            },
            {
                // Also ends the refresh when the server returned a non-200 code, because that
                // branch does not finish the header itself.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        )
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // No page reset here: page only advances on success, so a failed load retries the same
        // page next time.
        RetrofitClient.getInStance().service.getTeacherDynamicList(
            getParamMap()
        ).compose(
            RxScheduler.Obs_io_main()
        ).to(
            bindAutoDispose()
        ).subscribe(
            {
                if (it.error == 200) {
                    page += 1
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends the new page to the items already shown.
                    dynamicAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            },
            {
                Log.e(TAG, "loadMore: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            },
            {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        )
    }

    /**
     * page is read when this is called, so refresh must set page = 1 before building the request.
     */
    private fun getParamMap(): Map<String, Int> {
        return mapOf(
            "page" to page,
            "user_id" to userId,
            "role_type" to roleType
        )
    }

    /**
     * 浏览动态视频任务
     */
    private fun doFinishTask(taskId: Int,taskPoints:Int = 0) {
        // Shows the countdown panel with the points the task is worth.
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        //倒计时10秒
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division of the remaining time, e.g. 9400 ms shows 9 seconds.
                binding.tvBrowseTime.text =
                    resources.getString(
                        R.string.browse_finish_time,
                        (millisUntilFinished / 1000).toInt()
                    )
            }

            // Hides the panel before reporting, so the countdown is not shown while the request
            // runs.
            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                //完成任务
                finishBrowseDynamic(taskId)
            }
        }
        finishTaskTimer?.start()
    }

    /**
     * 完成浏览动态任务
     */
    private fun finishBrowseDynamic(taskId: Int) {
        // Reports the finished browsing task for the current user and role; the result decides
        // whether a reward dialog appears.
        RetrofitClient.getInStance().service.integralFinishTask(
            userId = userId,
            roleType = roleType,
            taskId = taskId
        ).compose(
            RxScheduler.Obs_io_main()
        ).to(
            bindAutoDispose()
        ).subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(it: BaseObjectBean<IntegralFinishTaskBean>) {
                // Only a 200 code with pointsNum above zero shows the dialog; other results and
                // request errors leave the screen unchanged, as onError does nothing.
                if (it.error == 200) {
                    //错误码正确才处理
                    if (it.data.pointsNum > 0) {
                        //展示弹框
                        taskDialog = CompleteTaskDialog(
                            context,
                            it.data.pointsNum,
                            it.data.pointsTitle
                        )
                        taskDialog?.let { taskDialog ->
                            taskDialog.setOnDismissListener {
                                // Closing the dialog early runs the timer's onFinish directly,
                                // which finds the dialog no longer showing.
                                timer.onFinish()
                            }
                            taskDialog.show()
                        }
                        // Starts the three-second auto-close for the dialog just shown.
                        timer.start()
                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Cancels both timers and dismisses the dialog so no callback touches views after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁倒计时
        taskDialog?.dismiss()
        timer.cancel()
        finishTaskTimer?.cancel()
    }
}
