/*
 * Shows the questions in one classification, loaded from the server for the current user and role,
 * and opens the answer screen for a tapped question. Callers launch it through start, which puts
 * the id, name and bottom-menu flag into intent extras. Lazy properties read those extras back the
 * first time mOnCreate uses them. mOnCreate sets up the top bar, divider, adapter and help button,
 * then calls loadData, whose successful response fills the adapter.
 */
package com.fenvonix.student.ui.mine.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.fenvonix.student.adapter.mine.QuestionMoreAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.mine.ClassifyQuestionBean
import com.fenvonix.student.databinding.ActivityQuestionClassifyBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.cyronia.base.ext.isVisible
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class QuestionClassifyActivity : BaseBindingActivity<ActivityQuestionClassifyBinding>() {

    /**
     * A missing or non-Int extra falls back to 0, and that 0 is still sent as the classification
     * id in loadData.
     */
    private val classifyId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("classifyId") as? Int ?: 0
    }
    private val classifyName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("classifyName") as? String ?: ""
    }
    private val showBottomMenu by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("showBottomMenu") as? Boolean ?: false
    }

    /**
     * A tap opens AnswerActivity with the id of the item at the tapped position in the current
     * list.
     */
    private val questionMoreAdapter by lazy {
        QuestionMoreAdapter().apply {
            setOnItemClickListener { _, _, position ->
                AnswerActivity.start(context, getItem(position).id)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.topBar.setTitle(classifyName)

        // Divider: 1dp high, 16dp inset
        binding.recyclerView.addItemDecoration(
            LineRecycleViewDivider(
                (resources.displayMetrics.density * 1).toInt(),
                (resources.displayMetrics.density * 16).toInt().toFloat(),
                ContextCompat.getColor(context, R.color.line_0d)
            )
        )
        binding.recyclerView.adapter = questionMoreAdapter

        // The help button shows only when the launcher passed true for showBottomMenu.
        binding.tvGetHelper.isVisible(showBottomMenu)
        binding.tvGetHelper.setOnClickListener {
            startActivity(Intent(context, UserHelpActivity::class.java))
            // Closing here means backing out of the help screen skips this list.
            finish()
        }

        loadData()
    }

    override fun activityName(): String = "问题分类页面"

    private fun loadData() {
        RetrofitClient.inStance.service.getClassifyQuestion(userId, roleType, classifyId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<List<ClassifyQuestionBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseObjectBean<List<ClassifyQuestionBean>>) {
                    // Only code 200 counts as success; any other code leaves the list unchanged
                    // and shows no message.
                    if (bean.error == 200) {
                        // The cast assumes the server data is a mutable list, and the empty view
                        // is set only after a successful response.
                        questionMoreAdapter.setNewInstance(bean.data as MutableList<ClassifyQuestionBean>)
                        questionMoreAdapter.setEmptyView(R.layout.view_empty_view)
                    }
                }

                override fun onError(e: Throwable) {
                    // Any request or parse failure shows only this toast and keeps whatever the
                    // list already held.
                    toast("加载失败，请稍后重试")
                }

                override fun onComplete() {
                }

            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, classifyId: Int, classifyName: String, showBottomMenu: Boolean = false) {
            context.startActivity(Intent(context, QuestionClassifyActivity::class.java).apply {
                putExtra("classifyId", classifyId)
                putExtra("classifyName", classifyName)
                putExtra("showBottomMenu", showBottomMenu)
            })
        }
    }
}
