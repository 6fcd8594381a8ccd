/*
 * Builds the help and feedback index screen: one request using userId and roleType returns
 * feedback tickets, question categories and common questions, and each list is handed to its own
 * adapter. The three adapters are shared between the recycler setup in mOnCreate and the load
 * callback, so each reload refills the same instances. Data loads on create and again on every
 * onRestart. Item clicks pass the item id as a string to detail screens, and the remaining buttons
 * open feedback, ticket history, search or a dial-out contact dialog.
 */
package com.fenvonix.student.ui.activity.mine.feedback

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

/**
 * 描述: 帮助与反馈Index页面，包括：常见问题列表，以及工单的跳转
 */
class UserHelpActivity : BaseBindingActivity<ActivityUserHelpBinding>() {

    /**
     * Lazily created on first use in the init methods; loadData later replaces its contents rather
     * than creating a new adapter.
     */
    private val indexQuestionAdapter by lazy {
        IndexQuestionAdapter()
    }
    private val indexFeedbackAdapter by lazy {
        IndexFeedbackAdapter()
    }
    private val indexClassifyAdapter by lazy {
        IndexClassifyAdapter()
    }

    override fun activityName() = "帮助与反馈页面"
    /**
     * The recyclers are bound to their adapters before loadData starts, so the asynchronous
     * response fills adapters that are already attached.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        initFeedbackRecycler()
        initClassifyRecycler()
        initQuestionRecycler()

        loadData()

        binding.run {
            // 跳转意见反馈
            tvFeedback.setOnClickListener {
                hideSoftInput(it)
                startActivity(Intent(context, FeedbackActivity::class.java))
            }

            // 联系客服
            tvContactService.setOnClickListener {
                // The dialog's callback hands back a string that callPhone turns into a tel: URI
                // for the dialer.
                ContactDialog(this@UserHelpActivity, 3,"联系客服","4001234567","9:00 - 17:30") {
                    callPhone(it)
                }.show()
            }

            // 跳转反馈详情界面，查看更多反馈工单
            tvLookMoreProblem.setOnClickListener {
                startActivity(Intent(context, FeedbackResultActivity::class.java))
            }

            // 问题搜索页面跳转
            tvSearch.setOnClickListener {
                startActivity(Intent(context,SearchQuestionActivity::class.java))
            }
        }
    }

    private fun initQuestionRecycler() {
        binding.questionRecycler.apply {
            adapter = indexQuestionAdapter
        }
        indexQuestionAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = indexQuestionAdapter.getItem(position)
            // The id is converted to a string for startAct; position indexes the list from the
            // most recent successful load.
            AnswerActivity.startAct(context, itemData.id.toString())
        }
    }

    private fun loadData() {
        RetrofitClient.inStance.service.getFeedbackIndex(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<FeedbackIndexBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseObjectBean<FeedbackIndexBean>) {
                    // Only code 200 touches the screen; any other code leaves the previous lists
                    // and section visibility unchanged with no message, while transport or parsing
                    // failures go to onError instead.
                    if (bean.error == 200) {
                        val data = bean.data
                        val feedbackList = data.feedback_list
                        val classifyList = data.classify_list
                        val questionList = data.question_list
                        // setNewInstance swaps in each whole list, so a reload with fewer items
                        // drops the stale ones instead of appending to them.
                        indexFeedbackAdapter.setNewInstance(feedbackList)
                        indexClassifyAdapter.setNewInstance(classifyList)
                        indexQuestionAdapter.setNewInstance(questionList)

                        // The progress section is shown when there are tickets and hidden when a
                        // reload returns an empty list.
                        if (feedbackList.size > 0) {
                            // 反馈进度有数据才显示反馈进度模块
                            binding.feedbackLayout.visibility = View.VISIBLE
                        } else {
                            binding.feedbackLayout.visibility = View.GONE
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.show("获取数据失败")
                }

                override fun onComplete() {}
            })
    }

    private fun initClassifyRecycler() {

        binding.rvProblemClassify.apply {
            // Added only here, and this method runs only from mOnCreate, so reloads never stack
            // extra spacing decorations.
            addItemDecoration(SpaceFourColumnDecoration(this@UserHelpActivity.context, 8, 16))
            adapter = indexClassifyAdapter
        }

        indexClassifyAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = indexClassifyAdapter.getItem(position)
            QuestionClassifyActivity.startAct(
                context,
                itemData.id.toString(),
                itemData.classify_name
            )
        }

    }

    private fun initFeedbackRecycler() {
        binding.rvFeedbackProgress.apply {
            adapter = indexFeedbackAdapter
        }
    }

    /**
     * Runs when the activity comes back from being stopped, for example after FeedbackActivity
     * closes, so a newly submitted ticket shows up without recreating the screen.
     */
    override fun onRestart() {
        super.onRestart()
        // 刷新页面数据
        loadData()
    }

    private fun callPhone(phoneNum: String) {
        // 跳转拨打电话页面
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

}
