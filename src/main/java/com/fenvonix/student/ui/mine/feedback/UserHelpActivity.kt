/*
 * Shows the help and feedback home screen: the user's own feedback, a grid of question categories
 * and a list of common questions. Setup attaches each lazily created adapter to its list and wires
 * the item taps, and then loadData fills all three adapters from a single request. The same
 * request runs again in onRestart, so returning to this screen refreshes it. Buttons open the
 * feedback, search and more-questions screens, and the contact dialog hands the chosen number to
 * callPhone, which opens the dialer.
 */
package com.fenvonix.student.ui.mine.feedback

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
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.ContactDialog
import com.fenvonix.student.widget.recyclerview.SpaceFourColumnDecoration
import com.hjq.toast.ToastUtils
import com.cyronia.base.ext.hideSoftInput
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 帮助与反馈首页
 */
class UserHelpActivity : BaseBindingActivity<ActivityUserHelpBinding>() {

    // 常见问题适配器
    private val indexQuestionAdapter: IndexQuestionAdapter by lazy { IndexQuestionAdapter() }

    // 我的反馈适配器
    private val indexFeedbackAdapter: IndexFeedbackAdapter by lazy { IndexFeedbackAdapter() }

    // 分类适配器
    private val indexClassifyAdapter: IndexClassifyAdapter by lazy { IndexClassifyAdapter() }

    /**
     * The lists get their adapters before loadData runs, so the response always has an attached
     * adapter to fill. Adapters are created lazily on their first use here.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        initFeedbackRecycler()
        initClassifyRecycler()
        initQuestionRecycler()
        loadData()

        binding.apply {
            // 点击反馈按钮
            tvFeedback.setOnClickListener { view ->
                view.hideSoftInput()
                startActivity(Intent(context, FeedbackActivity::class.java))
            }
            // 联系客服
            tvContactService.setOnClickListener {
                // The dialog's callback receives a phone number and passes it to callPhone, so the
                // dialog decides which number gets dialed.
                val contactDialog = ContactDialog(
                    this@UserHelpActivity,
                    3,
                    "联系客服",
                    "4000000000",
                    "9:00 - 17:30"
                ) { phoneNum -> callPhone(phoneNum) }
                contactDialog.show()
            }
            // 点击查看更多问题
            tvLookMoreProblem.setOnClickListener {
                startActivity(Intent(context, FeedbackResultActivity::class.java))
            }
            // 点击搜索
            tvSearch.setOnClickListener {
                startActivity(Intent(context, SearchQuestionActivity::class.java))
            }
        }
    }

    private fun initQuestionRecycler() {
        binding.questionRecycler.adapter = indexQuestionAdapter
        // The position is read back from the adapter at click time. This means a tap after a
        // reload opens the current item's id, not a stale one.
        indexQuestionAdapter.setOnItemClickListener { _, _, position ->
            val item = indexQuestionAdapter.getItem(position)
            AnswerActivity.start(context, item.id)
        }
    }

    /**
     * One request fills all three sections. If it fails, a toast appears and the lists keep
     * whatever they showed before. On the first load they stay empty.
     */
    private fun loadData() {
        RetrofitClient.getInStance()
            .service
            .getFeedbackIndex(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<FeedbackIndexBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    ToastUtils.show("获取数据失败")
                }

                override fun onComplete() {}

                override fun onNext(bean: BaseObjectBean<FeedbackIndexBean>) {
                    // Any error code other than 200 is ignored without a message, so the screen
                    // keeps its previous content.
                    if (bean.error == 200) {
                        val data = bean.data

                        val feedback_list = data.feedback_list
                        val classify_list = data.classify_list
                        val question_list = data.question_list

                        // setNewInstance replaces each adapter's data instead of appending to it.
                        // Because of that, repeated loads from onRestart do not duplicate entries.
                        indexFeedbackAdapter.setNewInstance(feedback_list)
                        indexClassifyAdapter.setNewInstance(classify_list)
                        indexQuestionAdapter.setNewInstance(question_list)
                        // The feedback section is shown when there is at least one entry and hidden
                        // when a reload returns an empty list.
                        if (feedback_list.size > 0) {
                            binding.feedbackLayout.visibility = View.VISIBLE
                        } else {
                            binding.feedbackLayout.visibility = View.GONE
                        }
                    }
                }
            })
    }

    private fun initClassifyRecycler() {
        // The decoration is added only here, and this runs once from mOnCreate. Reloading data
        // therefore never stacks extra spacing.
        binding.rvProblemClassify.addItemDecoration(
            SpaceFourColumnDecoration(
                context,
                8,
                16
            )
        )
        binding.rvProblemClassify.adapter = indexClassifyAdapter
        // The category's id and name are both passed on, so the next screen has its title without
        // another lookup.
        indexClassifyAdapter.setOnItemClickListener { _, _, position ->
            val item = indexClassifyAdapter.getItem(position)
            val classifyName = item.classify_name
            QuestionClassifyActivity.start(context, item.id, classifyName)
        }
    }

    /**
     * The feedback list has no click handler; its entries are display-only on this screen.
     */
    private fun initFeedbackRecycler() {
        binding.rvFeedbackProgress.adapter = indexFeedbackAdapter
    }

    override fun activityName(): String {
        return "帮助与反馈页面"
    }

    /**
     * This reloads when the activity becomes visible again after being stopped, for example after
     * returning from FeedbackActivity. It does not reload on first creation, because mOnCreate
     * already loaded once.
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }


    // 拨打电话
    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
