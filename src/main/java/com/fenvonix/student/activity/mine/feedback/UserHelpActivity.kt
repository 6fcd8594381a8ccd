/*
 * Shows a help-and-feedback screen with three lists (the user's own feedback, problem categories
 * and common questions) that are all filled from one index request. Each list gets its adapter
 * attached before the first load, so every later load only swaps data into adapters that are
 * already bound. The same request runs again in onRestart, so the screen refreshes whenever it
 * returns to the foreground. The remaining controls open the feedback form, the search screen, the
 * more-problems screen, or a contact dialog that leads to the phone dialer.
 */
package com.fenvonix.student.activity.mine.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenvonix.student.adapter.mine.IndexClassifyAdapter
import com.fenvonix.student.adapter.mine.IndexFeedbackAdapter
import com.fenvonix.student.adapter.mine.IndexQuestionAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.mine.FeedbackIndexBean
import com.fenvonix.student.databinding.ActivityUserHelpBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.ContactDialog
import com.fenvonix.student.widget.recyclerview.SpaceFourColumnDecoration
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class UserHelpActivity : BaseBindingActivity<ActivityUserHelpBinding>() {

    /**
     * The three adapters last as long as the activity; loadData replaces their contents instead of
     * creating new adapters, so the RecyclerView bindings made in the init methods stay valid.
     */
    private val indexQuestionAdapter: IndexQuestionAdapter by lazy { IndexQuestionAdapter(emptyList()) }
    private val indexFeedbackAdapter: IndexFeedbackAdapter by lazy { IndexFeedbackAdapter(emptyList()) }
    private val indexClassifyAdapter: IndexClassifyAdapter by lazy { IndexClassifyAdapter(emptyList()) }

    override fun activityName(): String {
        return "帮助与反馈页面"
    }

    /**
     * The recyclers are set up before loadData so a fast response lands in adapters that are
     * already attached.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        initFeedbackRecycler()
        initClassifyRecycler()
        initQuestionRecycler()

        loadData()

        binding.tvFeedback.setOnClickListener {
            it.hideSoftInput()
            startActivity(Intent(context, FeedbackActivity::class.java))
        }

        binding.tvContactService.setOnClickListener {
            // The dialog's callback hands back a text value, which is passed straight to
            // callPhone.
            ContactDialog(this@UserHelpActivity, 3, "联系客服", "4000000000", "9:00 - 17:30") { text ->
                callPhone(text)
            }.show()
        }

        binding.tvLookMoreProblem.setOnClickListener {
            startActivity(Intent(context, FeedbackResultActivity::class.java))
        }

        binding.tvSearch.setOnClickListener {
            startActivity(Intent(context, SearchQuestionActivity::class.java))
        }
    }

    private fun initQuestionRecycler() {
        binding.questionRecycler.adapter = indexQuestionAdapter
        indexQuestionAdapter.setOnItemClickListener { _, _, position ->
            val item = indexQuestionAdapter.getItem(position)
            // The numeric id is converted to a string because AnswerActivity.startAct takes a
            // string id.
            AnswerActivity.startAct(context, item.id.toString())
        }
    }

    private fun loadData() {
        // The request sends the current userId and roleType, and the subscription is tied to this
        // activity through bindAutoDispose.
        RetrofitClient.getInStance().getService().getFeedbackIndex(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<FeedbackIndexBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<FeedbackIndexBean>) {
                    // Only a response with error code 200 updates the screen; any other code is
                    // ignored, so the lists and section visibility keep their previous state.
                    if (t.error == 200) {
                        val selfFeedbackList = t.data.feedback_list
                        val classifyList = t.data.classify_list
                        val questionList = t.data.question_list

                        // setNewInstance replaces each list wholesale, so a reload never appends
                        // duplicate rows.
                        indexFeedbackAdapter.setNewInstance(selfFeedbackList)
                        indexClassifyAdapter.setNewInstance(classifyList)
                        indexQuestionAdapter.setNewInstance(questionList)


                        // The feedback section shows while the user has at least one entry and is
                        // hidden again when a later reload returns none.
                        binding.feedbackLayout.visibility =
                            if (selfFeedbackList.size > 0) View.VISIBLE else View.GONE
                    }
                }

                // A failed request only shows a toast; whatever was shown before stays on screen.
                override fun onError(e: Throwable) {
                    ToastUtils.show("获取数据失败")
                }

                override fun onComplete() {}
            })
    }

    private fun initClassifyRecycler() {
        binding.rvProblemClassify.addItemDecoration(SpaceFourColumnDecoration(context, 8, 16))
        binding.rvProblemClassify.adapter = indexClassifyAdapter
        indexClassifyAdapter.setOnItemClickListener { _, _, position ->
            val item = indexClassifyAdapter.getItem(position)
            // The category screen receives both the id as a string and the category name.
            QuestionClassifyActivity.startAct(context, item.id.toString(), item.classify_name)
        }
    }

    private fun initFeedbackRecycler() {
        // The feedback list gets no click listener, so its rows are display-only.
        binding.rvFeedbackProgress.adapter = indexFeedbackAdapter
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart does not run on first creation, so the first appearance triggers one load
        // only, and returning from the feedback form shows newly submitted entries.
        loadData()
    }

    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:${phoneNum}")
        intent.data = data
        startActivity(intent)
    }
}
