/*
 * Shows the user's submitted feedback and its handling progress in a vertical list. On create it
 * sets up the RecyclerView with FeedbackResultAdapter and an empty-state layout, then requests the
 * list through FeedbackViewModel using the default parameter map. startObserve passes each
 * successful result from myFeedbackListData to the adapter.
 */
package com.fenvonix.teacher.ui.mine.feedback

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityFeedbackResultBinding
import com.fenvonix.teacher.adapter.FeedbackResultAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import dagger.hilt.android.AndroidEntryPoint

/**
 * 反馈结果页面
 */
@PageName("反馈进度处理")
@AndroidEntryPoint
class FeedbackResultActivity : Hilt_FeedbackResultActivity<ActivityFeedbackResultBinding>() {
    private val feedbackResultAdapter by lazy { FeedbackResultAdapter() }

    private val vm by viewModels<FeedbackViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "反馈进度"
        binding.topBar.apply {
            setLeftBackImgClick { finish() }
        }

        //recyclerview初始化
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = feedbackResultAdapter
        feedbackResultAdapter.setEmptyView(R.layout.view_empty_view)

        loadData()
    }

    /**
     * 订阅
     */
    override fun startObserve() {
        vm.myFeedbackListData.observe(this) { model ->
            model.success?.let {
                // Each success hands the adapter a new mutable copy of the result. Errors are not
                // handled here, so the list keeps its previous contents and no message is shown.
                feedbackResultAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    private fun loadData() {
        vm.getMyFeedbackData(AppSettings.getDefaultParamMap())
    }
}
