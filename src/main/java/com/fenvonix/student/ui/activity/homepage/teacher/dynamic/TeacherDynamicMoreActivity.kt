/*
 * Shows a paged list of teacher dynamic items with pull-to-refresh and load-more, and opens a
 * video screen when an item is tapped. refresh and loadMore request the list with the shared page
 * counter. refresh resets that counter to 1, and each response with error 200 advances it, so the
 * footer switches to no-more-data once the counter passes last_page. When a refresh returns
 * taskDone == 0, a 10-second browse countdown runs, then the task is reported. If points are
 * awarded, a dialog appears and a 3-second timer closes it.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.dynamic

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.adapter.homepage.TeacherDynamicAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.databinding.ActivityTeacherDynamicMoreBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class TeacherDynamicMoreActivity: BaseBindingActivity<ActivityTeacherDynamicMoreBinding>() {
    /**
     * Next page number to request. getParamMap sends it, and it goes up after each successful
     * response, so after pages 1 and 2 have loaded it holds 3.
     */
    private var page = 1
    private val dynamicAdapter: TeacherDynamicAdapter =
        TeacherDynamicAdapter().apply {
            // Passes the tapped item's storage_uri and its id, as a string, to the video screen.
            setOnItemClickListener { _, _, position ->
                TeacherVideoShowActivity.startAct(
                        context,
                        getItem(position).storage_uri,
                        getItem(position).id.toString()
                )
            }
        }

    /**
     * Only onFinish does anything here: it closes the reward dialog about 3 seconds after start.
     * onTick is empty.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // taskDialog is lateinit and is assigned only when a reward arrives, so the
            // isInitialized check keeps this from throwing before then. When the dismiss listener
            // calls onFinish, the dialog is no longer showing, so dismiss is not called again.
            if (::taskDialog.isInitialized && taskDialog.isShowing) {
                taskDialog.dismiss()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
        // The first load goes through refresh. The layout is not in the Refreshing state yet, so
        // no finishRefresh call runs, but the list is still filled.
        refresh()
    }

    private fun initView() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        // Opens search limited to the DYNAMIC type.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2).setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.DYNAMIC.typeId)
        }
        binding.rvDynamic.adapter = dynamicAdapter
        // Adds an 8dp gap between rows, converted to pixels for this screen.
        binding.rvDynamic.addItemDecoration(RecycleViewDivider(binding.rvDynamic.context, DisplayUtil.dp2px(binding.rvDynamic.context, 8f)))

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(binding.refreshLayout.context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(binding.refreshLayout.context))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        // Resets to page 1 so that the response replaces the list instead of being appended.
        page = 1
        RetrofitClient.inStance.service.getTeacherDynamicList(
                getParamMap()
        ).compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe({ bean ->
                    if (bean.error == 200) {
                        // After this, page points at the next page to load.
                        page++
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // The footer is marked "no more data" once the next page number
                            // passes last_page. With last_page = 3, after this refresh page is 2
                            // and loading stays enabled.
                            if (page <= bean.data.last_page) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }
                        // Replaces the whole list. loadMore appends instead.
                        dynamicAdapter.setNewInstance(bean.data.data)
                        if (bean.data.taskDone == 0) {
                            // Every refresh that still reports the task as not done starts the
                            // countdown again. doFinishTask cancels any earlier countdown first.
                            doFinishTask(bean.data.taskId, bean.data.taskPoints)
                        }
                    } else {
                        toast(bean.errMsg)
                    }
                }, { e ->
                    Log.e(TAG, "refresh: ${e.message}")
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Ends the spinner marked as failed so the user can pull again.
                        binding.refreshLayout.finishRefresh(false)
                    }
                }, {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Ends the refresh on completion in case no success branch has already
                        // ended it.
                        binding.refreshLayout.finishRefresh()
                    }
                })
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Does not reset page; it requests whatever page the last success left. With last_page = 2
        // after a refresh, this asks for page 2, page becomes 3, and since 3 > 2 the footer shows
        // no more data.
        RetrofitClient.inStance.service.getTeacherDynamicList(
                getParamMap()
        ).compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe({ bean ->
                    if (bean.error == 200) {
                        page++
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            if (page <= bean.data.last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        // Appends the new page's items after those already shown.
                        dynamicAdapter.addData(bean.data.data)
                    } else {
                        toast(bean.errMsg)
                    }
                }, { e ->
                    Log.e(TAG, "loadMore: ${e.message}")
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }, {
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                })
    }


    /**
     * Query values are the current page plus userId and roleType.
     */
    private fun getParamMap(): Map<String, Int> {
        return mapOf(
                "page" to page,
                "user_id" to userId,
                "role_type" to roleType,
        )
    }

    private var finishTaskTimer: CountDownTimer? = null

    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // Cancels the previous countdown so that two timers can never both report the task.
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows the remaining whole seconds; 7400 ms left gives 7.
                binding.tvBrowseTime.text = getString(
                        R.string.browse_finish_time,
                        (millisUntilFinished / 1000).toInt()
                )
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                // When the 10 seconds end, the panel is hidden and the task is reported.
                finishBrowseDynamic(taskId)
            }
        }.apply {
            this.start()
        }
    }

    private lateinit var taskDialog: CompleteTaskDialog
    private fun finishBrowseDynamic(taskId: Int) {
        // Error codes and failures from this call are ignored; a dialog appears only for a 200
        // response with pointsNum > 0.
        RetrofitClient.inStance.service.integralFinishTask(
                userId,
                roleType,
                taskId
        ).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(bean: BaseObjectBean<IntegralFinishTaskBean>) {
                        if (bean.error == 200) {
                            if (bean.data.pointsNum > 0) {
                                // Each reward creates a new dialog and overwrites this field.
                                taskDialog =
                                        CompleteTaskDialog(context, bean.data.pointsNum, bean.data.pointsTitle)
                                taskDialog.setOnDismissListener {
                                    // Closing the dialog early runs the same cleanup as the
                                    // timer's end.
                                    timer.onFinish()
                                }
                                taskDialog.show()
                                // Starting the timer after show gives the dialog its 3 seconds
                                // before onFinish closes it.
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

    override fun activityName(): String = "教师动态更多"

    override fun onDestroy() {
        super.onDestroy()
        // Stops both timers so that neither touches the views after the activity is destroyed.
        timer.cancel()
        finishTaskTimer?.cancel()
    }
}
