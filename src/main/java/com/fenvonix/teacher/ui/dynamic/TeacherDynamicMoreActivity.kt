/*
 * Shows a paged, pull-to-refresh list of teacher videos, opening a video player on tap and a
 * search page from the top bar. Refresh and load-more listeners call loadData, which asks the view
 * model for the current page, and startObserve applies each result using the shared page counter.
 * When a first-page result reports taskDone as 0, a 10-second countdown runs and then sends a
 * task-completion request. A successful request shows a dialog that a 3-second timer closes.
 * onDestroy cancels both timers and dismisses the dialog.
 */
package com.fenvonix.teacher.ui.dynamic

import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeacherDynamicMoreBinding
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.adapter.homepage.TeacherDynamicAdapter
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.interface1.PageName
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.cyronia.base.ext.dp8
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@PageName("教师视频更多")
@AndroidEntryPoint
class TeacherDynamicMoreActivity : Hilt_TeacherDynamicMoreActivity<ActivityTeacherDynamicMoreBinding>(){
    private val vm:TeacherDynamicViewModel by viewModels()
    private val dynamicAdapter = TeacherDynamicAdapter().apply {
        setOnItemClickListener { _, _, position ->
            VideoShowActivity.startAct(context, getItem(position).storageUri)
        }
    }
    
    /**
     * Next page to request. Only a successful result advances it, so a failed load-more retries
     * the same page.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
        loadData()
    }

    override fun startObserve() {
        vm.teacherDynamicVideoListData.observe(this){ data ->
            data.success?.let {
                // page still holds the number just requested, because it is incremented only after
                // handling. Page 1 replaces the list and later pages append.
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 turns off further load-more.
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    dynamicAdapter.setNewInstance(it.records)
                    // The countdown is started only from first-page results, so a refresh while
                    // the task is unfinished restarts it.
                    if (it.taskDone == 0) {
                        doFinishTask(it.taskId, it.taskPoints)
                    }
                } else {
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    it.records?.let { src -> dynamicAdapter.addData(src) }
                }
                page ++
            }
            // Both error branches close whichever refresh or load-more animation is active and
            // mark it failed, leaving page unchanged.
            data.errorWithCode?.let {
                toast(it.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            data.tipErrorMsg?.let {
                toast(it)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        vm.finishTaskData.observe(this) {
            it.success?.let { data ->
                taskDialog = CompleteTaskDialog(
                    context, data.pointsNum,
                    data.pointsTitle!!
                )
                // A manual dismissal runs the same closing logic as the 3-second timer.
                taskDialog.setOnDismissListener {
                    timer.onFinish()
                }
                taskDialog.show()
                // The timer closes the dialog after 3 seconds if it is still showing.
                timer.start()
            }
        }
    }

    private fun initView(){
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //右侧搜索按钮
        binding.topBar
            .addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
            .setOnClickListener {
                SearchTempPageActivity.startSearchResultActivity(context, SearchTypeEnum.DYNAMIC.typeId)
            }

        binding.rvDynamic.run {
            adapter = dynamicAdapter
            addItemDecoration(
                RecycleViewDivider(
                    this.context,
                    dp8.toInt()
                )
            )
        }
        binding.refreshLayout.run {
            setOnRefreshListener {
                // Reset before loading so the request asks for the first page and the observer
                // takes the replace branch.
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun loadData() {
        // Merges the default parameters with the page number. With map plus, "page" overrides any
        // same key in the defaults.
        val paramMap = KtSettings.defaultParamMap + mapOf("page" to page)
        vm.getTeacherVideoList(paramMap)
    }
    //任务倒计时
    private lateinit var finishTaskTimer: CountDownTimer
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // Cancelling a running countdown keeps two timers from both calling finishBrowseDynamic.
        if (::finishTaskTimer.isInitialized) finishTaskTimer.cancel()
        finishTaskTimer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 9400 ms shows 9 seconds.
                val second = (millisUntilFinished / 1000).toInt()
                binding.tvBrowseTime.text = resources.getString(R.string.browse_finish_time, second)
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                // The task is reported only after the full 10 seconds. Leaving the screen earlier
                // cancels the timer in onDestroy, so no request is sent.
                finishBrowseDynamic(taskId)


            }
        }
        finishTaskTimer.start()
    }

    private fun finishBrowseDynamic(taskId: Int) {
        val paramMap = KtSettings.defaultParamMap + mapOf("task_id" to taskId)
        vm.doTask(paramMap)
    }


    //Dialog显示3秒，3秒后关闭
    private val timer = object : CountDownTimer(3000,1000){
        override fun onTick(millisUntilFinished: Long) {

        }

        // Also called directly from the dialog's dismiss listener. The isInitialized guard covers
        // calls made before any dialog exists.
        override fun onFinish() {
            if(::taskDialog.isInitialized){
                if (taskDialog.isShowing) taskDialog.dismiss()
            }
        }
    }

    //成功后出现一个dialog提示框
    private lateinit var taskDialog:CompleteTaskDialog

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (::taskDialog.isInitialized) taskDialog.dismiss()
        timer.cancel()
        if (::finishTaskTimer.isInitialized) finishTaskTimer.cancel()
    }


}
