/*
 * Shows a paged list of teacher dynamics with pull-to-refresh and load-more, and runs a timed
 * browse task that can award points. Both loaders send the shared `page` counter through
 * getParamMap and advance it after each successful response: refresh resets it to 1 and replaces
 * the adapter data, while loadMore appends. A refresh whose response has `taskDone` 0 starts a
 * 10-second on-screen countdown, then reports the task through finishBrowseDynamic. If that report
 * returns points, a dialog shows them and closes after 3 seconds. onDestroy cancels both timers.
 */
package com.fenvonix.student.ui.homepage.teacher.dynamic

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
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class TeacherDynamicMoreActivity : BaseBindingActivity<ActivityTeacherDynamicMoreBinding>() {

    /**
     * Tapping an item opens TeacherVideoShowActivity with that item's storage_uri and its id as a
     * string.
     */
    private val dynamicAdapter = TeacherDynamicAdapter().apply {
        setOnItemClickListener { _, _, position ->
            //跳转到视频播放页
            this.let { TeacherVideoShowActivity.startAct(context, data[position].storage_uri, data[position].id.toString()) }
        }
    }
    /**
     * Created only when a finished task returns pointsNum above 0, so the timer below checks
     * isInitialized before touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    /**
     * Kept so a later refresh can cancel the running countdown before starting a new one, which
     * stops two browse timers from overlapping.
     */
    private var finishTaskTimer: CountDownTimer? =null

    /**
     * Ticks are ignored. After 3000 ms onFinish closes the reward dialog if it is still showing.
     */
    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            if (::taskDialog.isInitialized && taskDialog.isShowing)
                taskDialog.dismiss()
        }
    }

    /**
     * The page number the next request will send. It starts at 1 and is one past the last page
     * loaded.
     */
    private var page = 1

    /**
     * initView runs first so the adapter and refresh listeners are in place before the first
     * response arrives.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
        refresh()
    }

    private fun initView() {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
            .setOnClickListener {
                SearchV2Activity.startSearchResultActivity(
                    context,
                    SearchTypeEnum.DYNAMIC.typeId
                )
            }
        binding.rvDynamic.apply {
            adapter = dynamicAdapter
            // Divider thickness is 8dp in pixels, truncated by toInt: density 2.0 gives 16 px and
            // density 2.75 gives 22 px.
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    (8 * context.resources.displayMetrics.density).toInt()
                )
            )
        }

        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { loadMore() }
        }
    }

    private fun refresh() {
        // Reset before the request so getParamMap asks for the first page.
        page = 1
        RetrofitClient.getInStance().service.getTeacherDynamicList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // page was already advanced past the page just shown, so with last_page 3
                        // the first load leaves page 2 and the second page 3 (more to load), and
                        // the third leaves page 4, which ends loading.
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // Replaces the whole list rather than appending, so a refresh drops pages
                    // loaded earlier.
                    dynamicAdapter.setNewInstance(it.data.data)
                    //任务未完成
                    if (it.data.taskDone == 0) {
                        // Each successful refresh with an unfinished task restarts the countdown,
                        // because doFinishTask cancels any previous one.
                        doFinishTask(it.data.taskId, it.data.taskPoints)
                    }
                } else {
                    // A non-200 code shows the message and leaves page unchanged, so the next load
                    // asks for the same page again.
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: " + it.message)
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    // Passing false tells the layout the refresh failed.
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                // Closes a refresh that onNext left open, for example after a non-200 response
                // where no finish call was made.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Requests the current page without resetting it. After a refresh has left page at 2, this
     * fetches page 2 and appends it with addData.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.getTeacherDynamicList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    dynamicAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "loadMore: " + it.message)
            }, {
                // Ends the loading state when onNext did not, such as after a non-200 code.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * The values are read when the call is made, so the page++ that follows a response does not
     * change a request already sent.
     */
    private fun getParamMap(): Map<String, Int> {
        return mapOf(
            "page" to page,
            "user_id" to userId,
            "role_type" to roleType
        )
    }

    override fun activityName(): String {
        return "教师动态更多"
    }

    /**
     *任务
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Shows the countdown panel and the points on offer before the 10-second timer starts.
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(l: Long) {
                // Remaining time is shown in whole seconds using integer division, so 7400 ms
                // remaining displays 7.
                binding.tvBrowseTime.text =
                    this@TeacherDynamicMoreActivity.resources.getString(
                        R.string.browse_finish_time,
                        (l / 1000).toInt()
                    )
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                // The task is reported only after the full 10 seconds. onDestroy cancels the
                // timer, so leaving the screen first sends nothing.
                finishBrowseDynamic(taskId)
            }
        }.start()
    }

    /**
     * Reports the finished task for this user and role. A reward dialog appears only on code 200
     * with pointsNum above 0.
     */
    private fun finishBrowseDynamic(taskId: Int) {

        RetrofitClient.getInStance().service.integralFinishTask(userId, roleType, taskId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseModelBaseBean: BaseObjectBean<IntegralFinishTaskBean>) {
                    if (responseModelBaseBean.error == 200) {
                        if (responseModelBaseBean.data.pointsNum > 0) {
                            taskDialog = CompleteTaskDialog(
                                context,
                                responseModelBaseBean.data.pointsNum,
                                responseModelBaseBean.data.pointsTitle
                            )
                            // Dismissing by hand runs the same close logic. The isShowing check
                            // keeps the timer's later onFinish from acting twice.
                            taskDialog.setOnDismissListener { timer.onFinish() }
                            taskDialog.show()
                            // Starts the 3-second auto-dismiss once the dialog is visible.
                            timer.start()
                        }
                    }
                }

                // Failures are silently dropped, so no dialog appears and the user gets no
                // feedback.
                override fun onError(e: Throwable) {}

                override fun onComplete() {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both timers so their callbacks do not touch views or the dialog after the activity
        // is destroyed.
        timer.cancel()
        finishTaskTimer?.cancel()
    }
}
