/*
 * Shows a searchable, paged list of publishers with a header of recommended publishers, and runs a
 * timed browsing task that can award points. mOnCreate wires the search box, the refresh layout
 * and the list adapter. It then fetches the recommendations once and loads the first page
 * directly. refresh and loadMore share the page counter and build their query from paramMap, which
 * reads the search text at the moment of each request. When a successful refresh reports the task
 * as not done, a ten-second countdown runs and then asks the server to complete it. A positive
 * award opens a dialog that a second timer closes after three seconds.
 */
package com.fenvonix.student.activity.press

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
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.databinding.ActivityPressListBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.recyclerview.PressListHeadView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class PressListActivity : BaseBindingActivity<ActivityPressListBinding>() {
    /**
     * Shared with pageAdapter. getRecommendPress appends to this list after the adapter is built,
     * then calls notifyDataSetChanged on pageAdapter.
     */
    private val strList: MutableList<PressListItem> = ArrayList<PressListItem>()
    private val pageAdapter: PressRecommendPageAdapter = PressRecommendPageAdapter(strList)
        .apply {
            columnCount = 2
            rowCount = 3
        }
    private lateinit var recommendHeadView: PressListHeadView
    /**
     * Next page number to request. refresh resets it to 1, and each successful response adds one,
     * so after page 1 loads it holds 2 and loadMore asks for page 2.
     */
    private var page = 1
    private var pressAdapter = PressListAdapter()
    /**
     * refresh is called directly rather than through autoRefresh, so the first load shows no pull
     * header. initView and initPressList must run first because refresh fills pressAdapter and
     * reads edSearch.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
        initRefresh()
        initPressList()
        getRecommendPress()
        refresh()

    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            this@PressListActivity.finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, currentCount: Int) {
            }

            // The clear button tracks whether the field has any text, including whitespace.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else
                    binding.ivClearText.visibility = View.GONE
                // Every keystroke, including one that empties the field, starts a new search
                // through the refresh listener.
                if (s.length > 0 || before > 0) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // Only the IME search action is consumed. A whitespace-only query shows a toast instead of
        // searching, while a plain keystroke search through the watcher is not blocked this way.
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edSearch.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                } else {
                    toast("请输入你要查询的出版社")
                }
                return@setOnEditorActionListener true
            }
            false
        }
        recommendHeadView = PressListHeadView(context, pageAdapter)
        pressAdapter.apply {
            setAnimationFirstOnly(true)
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            addHeaderView(recommendHeadView)
            // The id is passed as a string alongside the name for the target screen.
            setOnItemClickListener { _, _, position ->
                PressActivity.startAct(context, getItem(position).press_id.toString(), getItem(position).press_name)
            }
        }
    }

    private fun initPressList() {
        binding.pressListRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressListRecycler.adapter = pressAdapter
    }

    /**
     * A non-200 response shows the server message, and onComplete still runs afterwards. If no
     * recommendations arrived by the error or the completion path, the header view is removed, so
     * an empty list never leaves a blank header.
     */
    private fun getRecommendPress() {
        RetrofitClient.getInStance()
            .service
            .pressRecommend
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ listBaseArrayBean: BaseArrayBean<PressListItem> ->
                if (listBaseArrayBean.error == 200) {
                    strList.addAll(listBaseArrayBean.data)
                } else {
                    toast(listBaseArrayBean.errMsg)
                }
            }, { throwable: Throwable ->
                Log.e(TAG, "getRecommendPress: " + throwable.message)
                if (strList.size == 0) {
                    pressAdapter.removeAllHeaderView()
                }
            }, {
                if (strList.size == 0) {
                    pressAdapter.removeAllHeaderView()
                } else
                    pageAdapter.notifyDataSetChanged()
            })
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Both a pull gesture and autoRefresh from the search box end up here, which puts the
        // layout in the Refreshing state that refresh checks.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * Replaces the list with page 1. Example: with last_page 3, page becomes 2 and 2 <= 3, so the
     * header closes normally. With last_page 1, page becomes 2 and 2 > 1, so the layout is marked
     * as having no more data and load-more stops.
     */
    private fun refresh() {
        page = 1
        RetrofitClient.getInStance().service
            .getPressList(paramMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ pressListBaseBean: BaseObjectBean<PagingBean<PressListItem>> ->
                if (pressListBaseBean.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // This only closes the header for a pull or autoRefresh; the direct
                        // refresh() call from mOnCreate never enters the Refreshing state.
                        if (page <= pressListBaseBean.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    pressAdapter.setNewInstance(pressListBaseBean.data.data)
                    // Every successful refresh with taskDone 0 restarts the countdown, because
                    // doFinishTask cancels any running one first.
                    if (pressListBaseBean.data.taskDone == 0) {
                        doFinishTask(pressListBaseBean.data.taskId, pressListBaseBean.data.taskPoints)
                    }
                } else {
                    toast(pressListBaseBean.errMsg)
                }
            }, { throwable: Throwable ->
                Log.e(TAG, "refresh: " + throwable.message)
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Appends the page held in page, which refresh has already advanced. Example: after refresh,
     * page is 2. This requests page 2, then page becomes 3, and if last_page is 2, then 3 > 2
     * marks no more data.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service
            .getPressList(paramMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ pressListBaseBean: BaseObjectBean<PagingBean<PressListItem>> ->
                if (pressListBaseBean.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= pressListBaseBean.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    pressAdapter.addData(pressListBaseBean.data.data)
                } else {
                    toast(pressListBaseBean.errMsg)
                }
            }, { throwable: Throwable ->
                Log.e(TAG, "refresh: " + throwable.message)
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
     * Built fresh on every access, so each request carries the current page and the untrimmed
     * search text.
     */
    private val paramMap: Map<String, Any>
        get() {
            val map: MutableMap<String, Any> = HashMap()
            map["user_id"] = userId
            map["role_type"] = roleType
            map["page"] = page
            map["keyword"] = binding.edSearch.text.toString()
            return map
        }

    // Closes the task-completed dialog automatically after three seconds
    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {}
        // Also invoked directly by the dialog's dismiss listener, where the dialog is no longer
        // showing, so the isShowing check makes that call do nothing. The countdown itself keeps
        // running and later finds nothing to dismiss.
        override fun onFinish() {
            if (taskDialog != null) {
                if (taskDialog!!.isShowing) {
                    taskDialog!!.dismiss()
                }
            }
        }
    }

    private var taskDialog: CompleteTaskDialog? = null
    private var finishTaskTimer: CountDownTimer? = null
    /**
     * Shows the countdown panel with the points. Each tick prints the remaining whole seconds by
     * truncation, so 7400 ms shows 7. After ten seconds the panel hides and completion is
     * requested. Cancelling first keeps only one countdown alive.
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        finishTaskTimer?.cancel()
        val clCountDownTask = binding.clCountDownTask
        clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvBrowseTime.text = resources.getString(R.string.browse_finish_time, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                val clCountDownTask = binding.clCountDownTask
                clCountDownTask.isVisible(false)
                finishBrowseDynamic(taskId)
            }
        }.start()
    }

    /**
     * Failures and non-200 responses are ignored without feedback. The dialog opens only when the
     * server reports more than zero points, and its dismissal is routed to the shared three-second
     * timer.
     */
    private fun finishBrowseDynamic(taskId: Int) {
        RetrofitClient.getInStance().service
            .integralFinishTask(userId, roleType, taskId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(retrofitError: BaseObjectBean<IntegralFinishTaskBean>) {
                    if (retrofitError.error == 200) {
                        if (retrofitError.data!!.pointsNum > 0) {
                            taskDialog = CompleteTaskDialog(context, retrofitError.data!!.pointsNum, retrofitError.data!!.pointsTitle)
                            taskDialog?.setOnDismissListener {
                                timer.onFinish()
                            }
                            taskDialog?.show()
                            timer.start()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Both timers are cancelled so that their callbacks stop touching the binding and the dialog
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        finishTaskTimer?.cancel()
    }

    override fun activityName(): String {
        return "出版社列表"
    }
}
