/*
 * Shows a searchable, paged list of presses with a header pager of recommended presses, and can
 * run a browse-task countdown that awards points. On create it builds the views, wires
 * pull-to-refresh and load-more, fetches the recommendations and loads the first page. refresh
 * resets page to 1 and replaces the list, while loadMore appends the next page, and both send the
 * search box text as the keyword. When a successful refresh reports taskDone as 0, a 10-second
 * countdown runs and then calls the task-finishing endpoint. A positive award opens a dialog that
 * a 3-second timer closes.
 */
package com.fenvonix.student.ui.press

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.adapter.press.PressListAdapter
import com.fenvonix.student.adapter.press.PressRecommendPageAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.databinding.ActivityPressListBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.recyclerview.PressListHeadView
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class PressListActivity : BaseBindingActivity<ActivityPressListBinding>() {

    /**
     * Passed to pageAdapter and filled in place by getRecommendPress, which then calls
     * notifyDataSetChanged on that adapter.
     */
    private val strList = arrayListOf<PressListItem>()
    private val pageAdapter = PressRecommendPageAdapter(strList).apply {
        columnCount = 2
        rowCount = 3
    }
    private lateinit var recommendHeadView: PressListHeadView
    private lateinit var taskDialog: CompleteTaskDialog
    /**
     * Holds the next page to request. refresh sets it to 1, and every successful response
     * increments it, so after loading page 1 it is 2 and loadMore asks for page 2.
     */
    private var page = 1
    private var pressAdapter = PressListAdapter()
    private val timer: CountDownTimer =
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // taskDialog is lateinit and assigned only in finishBrowseDynamic, so the
                // isInitialized check keeps an early onFinish from throwing.
                if (::taskDialog.isInitialized) if (taskDialog.isShowing) taskDialog.dismiss()
            }
        }
    private var finishTaskTimer: CountDownTimer? = null  //任务完成倒计时

    override fun activityName(): String  = "出版社列表"

    /**
     * initView must run before initPressList because it creates the header and adds it to
     * pressAdapter before the adapter is attached. The first load calls refresh directly, so the
     * layout is not in Refreshing state and the finishRefresh branches are skipped.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
        initRefresh()
        initPressList()
        getRecommendPress()
        refresh()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { finish() }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            // Every non-empty change starts a refresh, so each keystroke reloads page 1. Deleting
            // down to empty text only hides the clear icon and does not reload.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
                if (s.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable) = Unit
        })
        binding.ivClearText.setOnClickListener {
            // setText("") reaches onTextChanged with empty text, which hides the icon but never
            // refreshes, so the unfiltered list is reloaded explicitly below.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
            refresh()
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Whitespace-only input gets the toast, but a search that passes this check still
                // sends the untrimmed text from getParamMap.
                if (binding.edSearch.text.toString().trim().isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                } else {
                    toast("请输入你要查询的出版社")
                }
                // Returning true consumes the search action. Other IME actions return false and
                // are left to the default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        recommendHeadView = PressListHeadView(context,pageAdapter)

        pressAdapter.apply {
            //动画配置
            isAnimationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            addHeaderView(recommendHeadView)
            setOnItemClickListener { _, _, position->
                PressActivity.startAct(context, getItem(position).press_id.toString(), getItem(position).press_name)
            }
        }
    }

    private fun initPressList() {
        binding.pressListRecycler.run {
            layoutManager = LinearLayoutManager(this@PressListActivity.context)
            adapter = pressAdapter
        }
    }

    /**
     * 获取推荐的出版社列表
     */
    private fun getRecommendPress() {
        // Recommended presses are appended to strList only on a 200 code. onComplete then removes
        // the header when nothing was added, or refreshes the pager. On an Rx error onComplete is
        // not reached, so neither step runs.
        RetrofitClient.getInStance().service.getPressRecommend()
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    strList.addAll(it.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "getRecommendPress: ${it.message}")
            }, {
                if (strList.size == 0) {
                    pressAdapter.removeAllHeaderView()
                } else {
                    pageAdapter.notifyDataSetChanged()
                }
            })
    }

    /** 初始化刷新控件*/
    private fun initRefresh() {
        binding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(this@PressListActivity.context))
            setRefreshFooter(ClassicsFooter(this@PressListActivity.context))
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { loadMore() }
        }
    }
    private fun refresh() {
        page = 1
        RetrofitClient.getInStance().service.getPressList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    // page is incremented before the comparison. With last_page = 1, page becomes
                    // 2, 2 <= 1 fails, and the footer is put into its no-more-data state.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData() //将不会再次触发加载更多事件
                        }
                    }
                    // Replaces the whole list, unlike loadMore, which appends.
                    pressAdapter.setNewInstance(it.data.data)
                    // This runs on every successful refresh that reports taskDone as 0, including
                    // search refreshes. doFinishTask cancels any running countdown first, so the
                    // 10 seconds start over.
                    if (it.data.taskDone == 0) doFinishTask(it.data.taskId, it.data.taskPoints)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
            }, {
                // Stops the header animation when the response code was not 200. An Rx error never
                // reaches onComplete, so the error handler finishes it instead.
                if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh()
            })
    }

    /**
     * Uses the current page without resetting it, so it requests the page after the last one
     * loaded.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.getPressList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
                        }
                    }
                    pressAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            }, {
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore()
            })
    }

    /**
     * keyword is the raw search text and is an empty string when the box is blank. page is read at
     * call time, so refresh must set it to 1 before building the map.
     */
    private fun getParamMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["page"] = page
        map["keyword"] = binding.edSearch.text.toString()
        return map
    }

    /**
     * 做任务：显示浏览倒计时，倒计时结束后完成任务
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        //添加浏览计时
        binding.clCountDownTask.isVisible(true)
        // taskPoints defaults to 0, so that is what shows when no value is passed.
        binding.tvTaskPoints.text = taskPoints.toString()
        finishTaskTimer?.cancel()
        // The timer runs 10 seconds with 1-second ticks. onTick shows whole seconds left by
        // integer division, for example 7400 ms displays as 7.
        finishTaskTimer = object : CountDownTimer((10 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvBrowseTime.text = resources.getString(
                    R.string.browse_finish_time,
                    (millisUntilFinished / 1000).toInt()
                )
            }

            // The panel is hidden before the network call, so it disappears even if finishing the
            // task fails.
            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                finishBrowseDynamic(taskId)
            }
        }.apply { start() }
    }

    /**
     * 完成浏览任务
     */
    private fun finishBrowseDynamic(taskId: Int) {
        RetrofitClient.getInStance().service
            .integralFinishTask(userId, roleType,taskId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
                override fun onSubscribe(d: Disposable) = Unit
                // A dialog appears only for a 200 code with a positive pointsNum. Other codes and
                // errors (onError) are ignored silently.
                override fun onNext(baseObjectBean: BaseObjectBean<IntegralFinishTaskBean>) {
                    if (baseObjectBean.error == 200) {
                        val pointsNum = baseObjectBean.data.pointsNum
                        if (pointsNum > 0) {
                            taskDialog = CompleteTaskDialog(context, pointsNum, baseObjectBean.data.pointsTitle)
                            // The listener calls onFinish directly rather than cancelling, so the
                            // 3-second timer still fires later. Its isShowing check then finds the
                            // dialog already closed.
                            taskDialog.setOnDismissListener { timer.onFinish() }
                            taskDialog.show()
                            // Starts the 3-second auto-dismiss after the dialog is shown.
                            // taskDialog is replaced by each new dialog, so the timer acts on the
                            // most recent one.
                            timer.start()
                        }
                    }
                }

                override fun onError(e: Throwable) = Unit

                override fun onComplete() = Unit
            })
    }

    /**
     * Cancelling both timers stops their callbacks from touching binding or showing dialogs after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        finishTaskTimer?.cancel()
    }

}
