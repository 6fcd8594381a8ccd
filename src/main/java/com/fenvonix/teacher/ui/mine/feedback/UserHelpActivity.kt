/*
 * Shows a help-and-feedback screen with three lists filled from one view-model result, plus
 * buttons that open the feedback, result-list and search screens or a contact dialog. mOnCreate
 * attaches the adapters and click handlers and then calls loadData. The feedbackIndexData observer
 * in startObserve pushes each result into all three adapters together. loadData runs again in
 * onRestart, so coming back to this screen from another one refreshes the lists.
 */
package com.fenvonix.teacher.ui.mine.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityUserHelpBinding
import com.fenvonix.teacher.adapter.FeedbackIndexAdapter
import com.fenvonix.teacher.adapter.QuestionClassifyAdapter
import com.fenvonix.teacher.adapter.QuestionIndexAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.widget.dialog.ShowContactDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import dagger.hilt.android.AndroidEntryPoint

@PageName("帮助与反馈")
@AndroidEntryPoint
class UserHelpActivity : Hilt_UserHelpActivity<ActivityUserHelpBinding>() {
    private val vm by viewModels<FeedbackViewModel>()

    /**
     * Built lazily on first use in mOnCreate; tapping a common question opens AnswerActivity with
     * that item's id.
     */
    private val indexQuestionAdapter by lazy {
        QuestionIndexAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                AnswerActivity.start(context, bean.id)
            }
        }
    }

    private val indexFeedbackAdapter by lazy {
        FeedbackIndexAdapter()
    }

    /**
     * Tapping a category opens QuestionClassifyActivity with that item's id and classifyName.
     */
    private val indexClassifyAdapter by lazy {
        QuestionClassifyAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                QuestionClassifyActivity.start(context, bean.id, bean.classifyName)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "帮助与反馈"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.rvFeedbackProgress.adapter = indexFeedbackAdapter
        binding.rvProblemClassify.adapter = indexClassifyAdapter
        binding.questionRecycler.adapter = indexQuestionAdapter

        // 我要反馈
        binding.tvFeedback.setOnClickListener {
            // Hides the keyboard through the tapped view before leaving the screen.
            it.hideSoftInput()
            startActivity(Intent(context, FeedbackActivity::class.java))
        }

        // The dialog's call action hands its string to callPhone.
        binding.tvContactService.setOnClickListener {
            ShowContactDialog(this)
                .setShowType(ShowContactDialog.ShowType.SERVICE, "联系客服")
                .setCxgContact("", "4000000000", "9:00 - 17:30")
                .setOnCxgCallClick { callPhone(it) }
                .show()
        }

        binding.tvLookMoreProblem.setOnClickListener {
            startActivity(Intent(context, FeedbackResultActivity::class.java))
        }
        binding.tvSearch.setOnClickListener {
            startActivity(Intent(context, SearchQuestionActivity::class.java))
        }

        loadData()
    }

    override fun startObserve() {
        vm.feedbackIndexData.observe(this) { model ->
            model.success?.let {
                // setNewInstance replaces each list outright instead of appending, so a reload
                // does not duplicate rows. A result whose success is null leaves all three lists
                // and the layout as they were.
                indexFeedbackAdapter.setNewInstance(it.feedbackList.toMutableList())
                indexClassifyAdapter.setNewInstance(it.problemClassifyList.toMutableList())
                indexQuestionAdapter.setNewInstance(it.commonProblemList.toMutableList())
                // feedbackLayout is shown while there is feedback and hidden when a reload returns
                // an empty list.
                if (it.feedbackList.isNotEmpty()) {
                    binding.feedbackLayout.visibility = View.VISIBLE
                } else {
                    binding.feedbackLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun loadData() {
        vm.getFeedbackIndexData(AppSettings.getDefaultParamMap())
    }

    /**
     * onRestart runs only when the stopped activity comes back, not on first launch, so this
     * reload does not repeat the fetch started in mOnCreate.
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in from the tel: URI, and the user
        // still has to press call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
