/*
 * Shows a pull-to-refresh list of new-edition textbooks, reports which books were seen or tapped,
 * and runs a points-task countdown when the server reports a pending browse task. mOnCreate reads
 * the press and activity values from the launch bundle, builds the top bar, refresh header and
 * list, then auto-refreshes, which loads the list through refresh(). Scroll positions gathered in
 * integers drive the exposure report sent from onPause. A pending task starts a 10-second
 * countdown, then reports completion, and a points award shows a dialog that a 3-second timer
 * closes.
 */
package com.fenvonix.student.ui.book.paper

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.textbook.NewEditionBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BookDetailData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.model.PagingBean
import com.drarero.base.enmus.SearchTypeEnum
import com.fenvonix.student.bean.textbook.NewEditionBookBean
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.databinding.ActivityNewEditionTextbookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.google.gson.Gson
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * 新版教材
 * */
class NewEditionTextbookActivity : BaseBindingActivity<ActivityNewEditionTextbookBinding>() {

    /**
     * Lazy so it is built once and shared by initBooks, the refresh callback and the exposure
     * report. A tap sends a browse report with an empty price, then opens the detail page only
     * when the ISBN is non-null, passing a 1-based position (tapping the third row sends 3).
     */
    private val bookAdapter: NewEditionBookAdapter by lazy {
        NewEditionBookAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                bookViewBrowse(item.book_name, item.ISBN, item.press_id.toString(), item.press_name, "")
                item.ISBN?.let {
                    BookDetailActivity.startActivity(context, it, "3", activityName(), position + 1)
                }
            }
        }
    }

    /**
     * These three stay null when the intent has no bundle, and are only forwarded to the search
     * screen.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null

    /**
     * Reset to 1 by every refresh and raised after a successful load; with load-more disabled,
     * only the first page is ever requested.
     */
    private var page = 1
    private var taskDialog: CompleteTaskDialog? = null
    private var finishTaskTimer: CountDownTimer? = null
    /**
     * Grows by one entry per scroll event, duplicates included; only its maximum is read, and it
     * is emptied on each refresh.
     */
    private val integers = ArrayList<Int>()
    /**
     * Never emptied here, so each exposure report also carries books gathered in earlier pauses.
     */
    private val dataEntities: ArrayList<NewEditionBookBean> = ArrayList()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initTopbar()
        initRefresh()
        initBooks()
        binding.refreshLayout.autoRefresh()
        //上报新版教材访问
        CxStatisticsUtils.sendEnterViewData(viewCode = PAGE_CODE)
    }

    private fun getBundle() {
        val bundle: Bundle? = intent.getBundleExtra(KEY_BUNDLE)
        if (bundle != null) {
            // When the key is absent or was stored as null, the "" default is returned instead of
            // null.
            pressId = bundle.getString(KEY_PRESS_ID, "")
            pressName = bundle.getString(KEY_PRESS_NAME, "")
            activityId = bundle.getString(KEY_ACTIVITY_ID, "")
        }
    }

    private fun initTopbar() {
        binding.apply {
            topBar.addLeftBackImgButton().setOnClickListener {
                finish()
            }
            // Opens search scoped to new-edition books, carrying the values read in getBundle.
            topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2).setOnClickListener {
                SearchV2Activity.start(context, SearchTypeEnum.NEW_EDITION_BOOK.typeId, activityId, pressId, pressName)
            }
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Only refresh is wired to the server, so paging past the first page is not offered.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun initBooks() {
        // Inflated against the root but not attached; the adapter shows it when its data is empty.
        bookAdapter.setEmptyView(LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.root as ViewGroup?, false))
        val linearLayoutManager = LinearLayoutManager(context)
        binding.newEditionBookRecycle.layoutManager = linearLayoutManager
        binding.newEditionBookRecycle.adapter = bookAdapter
        // Records how far down the list the user has reached, so bookViewExposure can report every
        // row up to the furthest one seen.
        binding.newEditionBookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (bookAdapter.data.size > 0) {
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    // -1 means no item is laid out yet, so nothing is recorded.
                    if (lastVisibleItemPosition > -1) {
                        integers.add(lastVisibleItemPosition)
                    }
                }
            }
        })
    }

    private fun refresh() {
        // Clearing first keeps positions from the previous list from pointing into the new one.
        integers.clear()
        page = 1
        RetrofitClient.getInStance().service
            .getNewBook(paramMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    // 200 is the success code; any other value is treated as a server-side
                    // failure.
                    if (t.error == 200) {
                        t.data?.let {
                            bookAdapter.setNewInstance(it.records)
                            // With currentPage 1 and pageCount 3 the refresh ends normally; with 1
                            // of 1 the footer switches to no-more-data.
                            if (it.currentPage < it.pageCount) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                            page++
                            val taskInfo = t.data.taskInfo
                            if (taskInfo != null) {
                                // Starts the countdown only for a real task (positive id) that is
                                // not yet done.
                                if (taskInfo.taskDone == 0 && taskInfo.taskId > 0) {
                                    doFinishTask(taskInfo.taskId, taskInfo.taskPoints)
                                }
                            }
                        }
                    } else {
                        // The state check makes the failure toast appear at most once, even though
                        // onComplete follows.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                            toast(t.errMsg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                        toast("获取教材列表失败,请稍后重试,或联系系统管理员")
                    }
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                }
            })
    }

    /*** 完成任务 */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Guests never see the countdown or earn points.
        if (!isLogin()) return
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // A second successful refresh would otherwise leave two countdowns running and report the
        // task twice.
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: 9400 ms remaining displays 9.
                binding.tvBrowseTime.text = resources.getString(R.string.browse_finish_time, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                // The task is reported only after the full countdown. Destroying the activity
                // earlier cancels the countdown, so no report goes out.
                finishBrowseEbookTask(taskId)
            }
        }
        finishTaskTimer?.start()
    }

    /*** 完成浏览教材任务*/
    private fun finishBrowseEbookTask(taskId: Int) {
        RetrofitClient.getInStance().service
            .integralFinishTask(userId, roleType, taskId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseObjectBean<IntegralFinishTaskBean>) {
                    // A zero award shows no dialog.
                    if (bean.error == 200 && bean.data.pointsNum > 0) {
                        taskDialog = CompleteTaskDialog(context, bean.data.pointsNum, bean.data.pointsTitle)
                        // Calling onFinish directly only closes the dialog if it is still showing;
                        // the started timer keeps running and later finds nothing to close.
                        taskDialog?.setOnDismissListener {
                            timer.onFinish()
                        }
                        taskDialog?.show()
                        // Closes the dialog automatically after 3 seconds if the user has not.
                        timer.start()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * A single lazy instance is reused for every award; start() begins its 3-second run again each
     * time.
     */
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(3 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                taskDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on each read, so the request carries the current value of page.
     */
    private val paramMap: Map<String, Any?>
        get() {
            val map = HashMap<String, Any?>()
            map["user_id"] = userId
            map["role_type"] = roleType
            map["page"] = page
            return map
        }

    override fun onPause() {
        super.onPause()
        // Sends the exposure report each time the screen leaves the foreground.
        bookViewExposure()
    }

    override fun onDestroy() {
        // Cancelling here stops the 10-second countdown before its onFinish can report the task.
        finishTaskTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Also passed to the detail page as the source of the tap.
     */
    override fun activityName(): String {
        return "新版教材"
    }

    /**
     * 浏览教材上报 desc:1,查看，2.点击
     */
    private fun bookViewExposure() {
        // Runs when scrolling was recorded and the list has rows.
        if (integers.size > 0 && bookAdapter.data.size > 0) {
            // Caps the furthest position at the last row: with a maximum of 12 and 8 rows, rows 7
            // down to 0 are added.
            val max = minOf(Collections.max(integers), bookAdapter.data.size - 1)
            for (i in max downTo 0) {
                dataEntities.add(bookAdapter.data[i])
            }
            val entities: MutableList<NewEditionBookBean> = ArrayList()
            val map: MutableMap<String, NewEditionBookBean> = HashMap()
            for (entity in dataEntities) {
                // Only the first entity per book name is kept.
                if (map.containsKey(entity.book_name)) { //排除相同元素
                    continue
                }
                map[entity.book_name.toString()] = entity
            }
            // HashMap iteration gives no fixed order, so the report order may differ from the list
            // order.
            for ((_, value) in map) {
                entities.add(value)
            }
            val list: ArrayList<BookDetailData> = ArrayList()
            for (entity in entities) {
                list.add(BookDetailData(entity.press_name, entity.book_name, entity.ISBN, entity.press_id.toString(), ""))
            }
            // The deduplicated books go out as one JSON array; the "1" argument marks a view, as
            // the method's comment describes, and any result or error is ignored.
            val bookDetail = Gson().toJson(list)
            Log.d("bookDetail", "${list.size}$bookDetail")
            RetrofitClient.getInStance().service
                .addPressBookViewExposure(schoolId, userId, roleType, "5", "1", bookDetail)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({

                }, {})
        } else if (dataEntities.size > 0 && bookAdapter.data.size > 0) {
            val entities: MutableList<NewEditionBookBean> = ArrayList()
            val map: MutableMap<String, NewEditionBookBean> = HashMap()
            for (entity in dataEntities) {
                if (map.containsKey(entity.book_name)) { //排除相同元素
                    continue
                }
                map[entity.book_name.toString()] = entity
            }
            for ((_, value) in map) {
                entities.add(value)
            }
            val list: ArrayList<BookDetailData> = ArrayList()
            for (entity in entities) {
                list.add(BookDetailData(entity.press_name, entity.book_name, entity.ISBN, entity.press_id.toString(), ""))
            }
            val bookDetail = Gson().toJson(list)
            Log.d("bookDetail1", "${list.size}$bookDetail")
            RetrofitClient.getInStance().service
                .addPressBookViewExposure(schoolId, userId, roleType, "5", "1", bookDetail)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({

                }, {})
        }
    }

    /**
     * Reports a single tapped book right away; "2" marks a click, and the response is ignored.
     */
    private fun bookViewBrowse(bookName: String?, iSBN: String?, pressId: String, pressName: String?, price: String?) {
        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(schoolId, userId, roleType, "5", "2", bookName, iSBN, pressId, pressName, price)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({

            }, {})
    }

    companion object {
        /**
         * Sent as the view code of the page-visit statistic in mOnCreate.
         */
        private const val PAGE_CODE = "4549180ee2fa4c40b8a119641536c509"
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_NAME = "press_name"
        private const val KEY_ACTIVITY_ID = "activityId"

        @JvmStatic
        fun start(context: Context, press_id: String?, press_name: String?, activityId: String?) {
            val starter = Intent(context, NewEditionTextbookActivity::class.java)
            starter.putExtra(KEY_BUNDLE, bundleOf(
                KEY_PRESS_ID to press_id,
                KEY_PRESS_NAME to press_name,
                KEY_ACTIVITY_ID to activityId))
            context.startActivity(starter)
        }
    }

}
