/*
 * Shows a searchable, paged list of presses under a recommendation header and runs a timed
 * browsing task. Text edits and the keyboard search action trigger the refresh layout; its refresh
 * listener resets page to 1, its load-more listener keeps the current page, and both call
 * loadPressList to send the keyword and page through the view model. Results come back through the
 * LiveData observers registered in startObserve. A first-page result replaces the list and a later
 * page is appended. When the first page reports the task undone, a countdown panel runs, then asks
 * the view model to finish the task, and earned points open a dialog.
 */
package com.fenvonix.teacher.ui.press

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPressListBinding
import com.fenvonix.teacher.adapter.PressListAdapter
import com.fenvonix.teacher.adapter.PressRecommendPageAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.widget.recyclerview.PressListHeadView
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.CountDownController
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressListActivity: Hilt_PressListActivity<ActivityPressListBinding>() {
    private val vm: PressViewModel by viewModels()
    private lateinit var recommendHeadView: PressListHeadView
    private val pageAdapter: PressRecommendPageAdapter by lazy {
        PressRecommendPageAdapter().apply {
            columnCount = 2
            rowCount = 3
        }
    }
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each successful
     * response, so after the first load succeeds it holds 2 and load-more asks for page 2.
     */
    private var page = 1
    private val pressAdapter: PressListAdapter by lazy {
        PressListAdapter().apply {
            isAnimationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            addHeaderView(recommendHeadView)
            setOnItemClickListener { _, _, position ->
                PressActivity.startAct(
                    context,
                    getItem(position).pressId.toString(),
                    getItem(position).pressName
                )
            }
        }
    }
    private lateinit var taskDialog: CompleteTaskDialog
    private val finishTaskCountDownController: CountDownController by lazy {
        CountDownController(lifecycleScope)
    }
    /**
     * 展示计时任务面板及积分，倒计时结束后完成浏览任务
     * @param taskId
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // Runs for 10000 ms. Each tick shows the whole seconds left by truncating division, so
        // 9500 ms shows 9.
        finishTaskCountDownController.start(
            10000L,
            onTick = { millisUntilFinished ->
                binding.tvBrowseTime.text =
                    resources.getString(R.string.browse_finish_time, (millisUntilFinished / 1000).toInt())
            },
            onFinish = {
                binding.clCountDownTask.isVisible(false)
                finishBrowseDynamic(taskId)
            }
        )
    }

    /**
     * 完成浏览任务
     */
    private fun finishBrowseDynamic(taskId: Int) {
        vm.finishBrowseEbookTask(taskId)
    }
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, including one that empties the box, triggers a refresh.
                binding.ivClearText.isVisible(!s.isNullOrEmpty())
                if (!s.isNullOrEmpty() || before > 0){
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //点击清除图标也清除输入框文本
        binding.ivClearText.setOnClickListener {
            // Emptying non-empty text reaches the watcher with before > 0, so the list reloads
            // without a keyword.
            binding.edSearch.setText("")
            binding.ivClearText.isVisible(false)
        }
        //输入框搜索事件
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input made only of whitespace counts as empty here and shows a toast instead of
                // refreshing.
                if (binding.edSearch.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                } else {
                    toast("请输入你要查询的出版社")
                }
                true
            } else {
                false
            }
        }
        // Must run before the adapter is attached below, because the pressAdapter lazy block adds
        // this view as its header and would otherwise read the lateinit before it is assigned.
        recommendHeadView = PressListHeadView(context, pageAdapter)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPressList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadPressList()
        }
        binding.pressListRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressListRecycler.adapter = pressAdapter
        getRecommendPress()
        loadPressList()
    }

    override fun startObserve() {
        vm.pressIndexListData.observe(this) {
            it.success?.let {data->
                if (page == 1) {
                    if (binding.refreshLayout.isRefreshing) {
                        // A currentPage at or past pageCount means there are no further pages, so
                        // load-more is shut off. For example, currentPage 3 with pageCount 3 ends
                        // it.
                        if (data.currentPage >= data.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                    pressAdapter.setNewInstance(data.records)
                    // This check runs on every first-page response, so each refresh that still
                    // returns taskDone 0 calls doFinishTask again.
                    if (data.taskDone == 0){
                        // 执行浏览任务
                        doFinishTask(data.taskId,data.taskPoints)
                    }
                } else {
                    if (binding.refreshLayout.isLoading) {
                        if (data.currentPage >= data.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                    data.records?.let { pressAdapter.addData(it) }
                }
                // The page advances only on success, so a failed load leaves it unchanged and the
                // next pull asks for the same page.
                page++
            }
            if (it.success == null) {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
        vm.pressIndexRecommendListData.observe(this){
            it.success?.let { data->
                pageAdapter.setData(data)
                // The header is removed when the page adapter holds zero items after setData, and
                // also when the request fails.
                if (pageAdapter.itemCount == 0) {
                    //没有数据则移除推荐头部
                    pressAdapter.removeAllHeaderView()
                }
            } ?: pressAdapter.removeAllHeaderView()
        }
        vm.finishTaskData.observe(this){
            it.success?.let { data->
                if (data.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(context,data.pointsNum,data.pointsTitle!!)
                    taskDialog.setOnConfirmClickListener {
                        startActivity(Intent(context,TaskCenterActivity::class.java))
                    }
                    taskDialog.show()
                }
            }
        }
    }
    private fun getRecommendPress(){
        vm.getPressRecommendList()
    }
    private fun loadPressList(){
        val map = AppSettings.getDefaultParamMap()
        if (binding.edSearch.text.toString().isNotNullOrEmpty()) {
            // The keyword is sent as typed, without trimming, whenever the box is non-empty.
            map["keyword"] = binding.edSearch.text.toString()
        }
        map["page"] = page
        vm.getPressList(map)
    }
    override fun onDestroy() {
        //取消计时器
        finishTaskCountDownController.cancel()
        super.onDestroy()
    }
}
