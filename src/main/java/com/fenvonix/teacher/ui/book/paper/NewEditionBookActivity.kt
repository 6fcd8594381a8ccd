/*
 * Activity that lists new-edition textbooks loaded through NewEditionBookViewModel, opens a book's
 * detail on tap, and starts a search scoped to the press and activity ids from its start bundle.
 * mOnCreate reads the bundle, wires the top bar, refresh layout and list, then calls autoRefresh;
 * the refresh listener resets page to 1 and requests data. startObserve applies each result to the
 * adapter and advances page. When a result reports an unfinished browse task, a 10-second
 * countdown runs and then asks the view model to finish it. ISBNs seen on screen collect in a set
 * and are reported once in onDestroy.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.ActivityNewEditionTextbookBinding
import com.fenvonix.teacher.adapter.NewEditionBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.CountDownController
import com.drarero.core.ui.R
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 新版教材
 */
@AndroidEntryPoint
@PageName("新版教材")
class NewEditionBookActivity : Hilt_NewEditionBookActivity<ActivityNewEditionTextbookBinding>() {
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null // 活动id
    private var taskDialog: CompleteTaskDialog? = null
    private val vm: NewEditionBookViewModel by viewModels()
    /**
     * The adapter is built at field initialisation with an empty list. Taps on items without an
     * isbn do nothing; otherwise the one-based position and bookId go to the detail page.
     */
    private val bookAdapter = NewEditionBookAdapter(mutableListOf()).apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            item.isbn?.run {
                BookDetailActivity.startActivity(
                    context,
                    this,
                    "3",
                    "新版教材",
                    position + 1,
                    item.bookId
                )
            }
        }
    }

    /**
     * getBundle runs first so pressId, pressName and activityId hold the start values before the
     * first load or any search click.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        binding.topBar.title = "新版教材"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar
            .addRightImageButton(
                R.mipmap.ic_search,
                com.fenvonix.student.R.id.top_bar_right_more2
            )
            .setOnClickListener {
                SearchTempPageActivity.start(
                    context,
                    SearchTypeEnum.NEW_EDITION_BOOK.typeId,
                    activityId,
                    pressId,
                    pressName
                )
            }
        // Load-more is switched off, so data arrives through the refresh listener, which resets
        // page to 1 before each request.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.newEditionBookRecycle.setAdapter(bookAdapter)
        bookAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        // Every scroll event re-reads the visible range; the set drops repeats, so an ISBN
        // scrolled past many times is stored once.
        binding.newEditionBookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
        // autoRefresh fires the refresh listener above, which performs the initial load.
        binding.refreshLayout.autoRefresh()
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.bookListData.observe(this) {
            it.success?.run {
                if (page == 1) {
                    // Reaching the last page marks the layout as having no more data; for example,
                    // currentPage 1 and pageCount 1 ends with no-more-data.
                    if (currentPage >= pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // On page 1 the adapter's list is replaced rather than appended to.
                    bookAdapter.setNewInstance(records)
                } else {
                    if (currentPage >= pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    records?.run { bookAdapter.addData(this) }
                }
                // page advances only after a successful response, so a failed request leaves it
                // unchanged. The post waits until the new rows are laid out before reading visible
                // positions.
                page++
                binding.newEditionBookRecycle.post { recordVisibleBookIsbns() }
                // 处理任务信息
                taskInfo?.run {
                    // 未完成浏览图书任务
                    if (taskDone == 0 && taskId > 0) {
                        // Only a task that is not done and has a positive id starts the countdown.
                        doFinishTask(taskId, taskPoints)
                    }
                }
            }
            // Both error branches stop whichever spinner is running with a failure state, so the
            // layout does not stay stuck refreshing or loading.
            it.tipErrorMsg?.run {
                toast(this)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorWithCode?.run {
                toast(this.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.finishTaskData.observe(this) { result ->
            result.success?.run {
                // The reward dialog appears only when the reward is positive; its confirm button
                // opens the task center.
                if (pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(
                        context, pointsNum, pointsTitle!!
                    ).apply {
                        setOnConfirmClickListener {
                            startActivity(
                                Intent(
                                    this@NewEditionBookActivity.context,
                                    TaskCenterActivity::class.java
                                )
                            )
                        }
                    }
                    taskDialog?.show()
                }
            }
            result.tipErrorMsg?.run { toast(this) }
            result.errorWithCode?.run { toast("完成当前任务失败,请稍后重试 ${this.msg}") }
        }
    }

    /**
     * 获取传参
     */
    private fun getBundle() {
        // Keys missing from the bundle become empty strings; with no bundle at all the fields stay
        // null.
        intent.getBundleExtra(KEY_BUNDLE)?.run {
            pressId = getString(KEY_PRESS_ID, "")
            pressName = getString(KEY_PRESS_NAME, "")
            activityId = getString(KEY_ACTIVITY_ID, "")
        }
    }

    private var page = 1
    private fun loadData() {
        vm.loadData(getParamMap())
    }

    // 完成任务计时器
    private val finishTaskCountDownController by lazy { CountDownController(lifecycleScope) }

    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Without a logged-in state, no countdown starts and the task is never finished.
        if (!KVManager.getBoolean("login_state")) return
        // The countdown panel is shown here and hidden again in onFinish just before the finish
        // request.
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // 倒计时10秒
        finishTaskCountDownController.start(10 * 1000L, onTick = {
            binding.tvBrowseTime.text =
                resources.getString(com.fenvonix.student.R.string.browse_finish_time, (it / 1000).toInt())
        }, onFinish = {
            binding.clCountDownTask.isVisible(false)
            // 结束任务
            finishBrowseEbookTask(taskId)
        })
    }

    /**
     * 结束任务
     */
    private fun finishBrowseEbookTask(taskId: Int) {
        // task_id is added onto the default parameters; because the right-hand map wins in
        // Map.plus, it replaces any task_id already in defaultParamMap.
        vm.doTask(AppSettings.defaultParamMap + mapOf("task_id" to taskId))
    }

    /**
     * 获取请求参数
     */
    private fun getParamMap(): Map<String, Any> {
        // page is put first and defaultParamMap is added after it, so a page key in the defaults
        // would override the local page value.
        return mutableMapOf<String, Any>().apply {
            put("page", page)
        } + AppSettings.defaultParamMap
    }

    private val visibleBookIsbnSet = mutableSetOf<String>()

    /**
     * 记录当前列表中可见的图书 isbn 集合
     */
    private fun recordVisibleBookIsbns() {
        (binding.newEditionBookRecycle.layoutManager as? LinearLayoutManager)?.run {
            // The do-while compares before incrementing, so it visits startIndex through endIndex
            // inclusive; for 2..4 it checks 2, 3 and 4. getItemOrNull skips positions with no data
            // item.
            var startIndex = findFirstVisibleItemPosition()
            val endIndex = findLastVisibleItemPosition()
            // A position of -1 means nothing is visible, for example while the list is empty.
            if (startIndex == -1 || endIndex == -1 || startIndex > endIndex) return
            do {
                bookAdapter.getItemOrNull(startIndex)?.isbn?.run {
                    // 不为空字符串时，添加到可见图书集合中
                    if (this.isNotBlank()) {
                        visibleBookIsbnSet.add(this)
                    }
                }
            } while (startIndex++ != endIndex)
        }

    }

    /**
     * 发送教材浏览记录数据
     */
    override fun onDestroy() {
        // 上报记录到的可见图书 isbn 集合
        val books = visibleBookIsbnSet.toList()
        // The exposure report is sent only when at least one ISBN was recorded, and it goes out
        // before super.onDestroy.
        if (books.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, books)
        }
        super.onDestroy()
        // Cancels the countdown started in doFinishTask so it does not keep running after the
        // activity is gone.
        finishTaskCountDownController.cancel()
    }

    companion object {

        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_NAME = "press_name"
        private const val KEY_ACTIVITY_ID = "activityId"

        /**
         * 发送统计的页面ID
         */
        private const val PAGE_CODE = "4549180ee2fa4c40b8a119641536c509"

        /**
         * 浏览图书 ISBN 参数的 refActionName
         */
        private const val REF_ACTION_NAME = "js-xbjc"

        /**
         * Packs the three values into a bundle under KEY_BUNDLE, which getBundle reads back; null
         * arguments are stored as null.
         */
        @JvmStatic
        fun start(context: Context, pressId: String?, pressName: String?, activityId: String?) {
            context.startActivity(Intent(context, NewEditionBookActivity::class.java).apply {
                putExtra(KEY_BUNDLE, bundleOf(
                    KEY_PRESS_ID to pressId,
                    KEY_PRESS_NAME to pressName,
                    KEY_ACTIVITY_ID to activityId
                ))
            })
        }
    }
}
