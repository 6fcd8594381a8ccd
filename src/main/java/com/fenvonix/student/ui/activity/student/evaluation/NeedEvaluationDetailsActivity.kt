/*
 * Shows one textbook awaiting evaluation, lets the user rate each item and submits the result.
 * mOnCreate reads the semester id and book from the launch bundle, binds the view model and asks
 * it for details. startObserve then feeds the returned template id, coefficient setting and items
 * into ratingAdapt. Each rating change re-sums all item scores and hands the rounded total to the
 * view model. Submitting checks that every item is rated, builds a parameter map from the ids,
 * on-screen labels and item scores, and on success posts an event and closes.
 */
package com.fenvonix.student.ui.activity.student.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.RatingEvaluationItemAdapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.data.bean.ConfirmEvaluationBean
import com.fenvonix.student.data.bean.base.EventBusData
import com.fenvonix.student.databinding.ActivityNeedEvaluationDetailsBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

/**
 * 待考核教材详情
 */
@AndroidEntryPoint
class NeedEvaluationDetailsActivity : Hilt_NeedEvaluationDetailsActivity<ActivityNeedEvaluationDetailsBinding>() {

    /**
     * These ids stay 0 if the launch bundle or book is missing, and the detail request and the
     * submission still use them.
     */
    private var semesterId = 0 // 学期ID
    private var bookId = 0 // 教材ID
    private var courseId = 0 // 课程ID
    /**
     * This is set only when a successful detail result arrives. Until then, a submission sends 0.
     */
    private var templateId = 0 // 模板ID


    /**
     * 评分项adapter
     */
    private val ratingAdapt = RatingEvaluationItemAdapter().apply {
        setOnItemClickListener { _, _, position ->
            Log.e(TAG, "当前评分" + this.getItem(position).ratingScore)
        }
        // Each change re-sums every item instead of applying a delta, so the total always matches
        // the current list.
        setOnScoreChangeListener(object : RatingEvaluationItemAdapter.OnScoreChangeListener {
            override fun onChangeScore() {
                var totalScore = 0f
                this@apply.data.forEach {
                    totalScore += it.ratingScore
                }
                // Float sums can drift, so the total is cut to at most one decimal. For example,
                // 7.5 + 8.25 = 15.75 formats as "15.8" and 10.0 as "10". US symbols and disabled
                // grouping keep the text parseable by toFloat.
                val scoreS = DecimalFormat("###,###,###.#", DecimalFormatSymbols(Locale.US))
                    .apply { isGroupingUsed = false }.format(totalScore).toFloat()
                // getParamMap reads the total from tvRatingAllScore's text, not from this float.
                vm.setCurrentScore(scoreS)
            }
        })
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.vm = vm
        binding.topBar.apply {
            addLeftBackImgButton().setOnClickListener {
                finish()
            }
            centerText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            val rightTextButton =
                addRightTextView(R.id.top_bar_right_ok, "提交").apply {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            // The parameters are collected at click time, so they reflect the current ratings and
            // text.
            rightTextButton.clickWithTrigger(time = 2000) {
                if (checkCanConfirm()) {
                    vm.confirmEvaluation(getParamMap())
                }
            }
        }

        // If the bundle or the parcelable is absent, details are still requested with the zero
        // ids.
        intent.getBundleExtra(EXTRA_BOOK_NEED_EVALUATION)?.let {
            semesterId = it.getInt(EXTRA_SEMESTER_ID, 0)
            it.getParcelable<BookNeedEvaluationBean>(EXTRA_BOOK_NEED_EVALUATION_ITEM)?.also { book ->
                binding.item = book
                bookId = book.id
                courseId = book.courseId
            }
        }
        binding.rvRating.adapter = ratingAdapt
        vm.getNeedEvaluationDetails(semesterId, bookId, courseId)
    }

    override fun startObserve() {
        vm.data.observe(this, {
            it.success?.let { model ->
                ratingAdapt.setSettingCoefficient(model.setting) // 设置当前项目比例系数
                templateId = model.templateId
                // An empty needItem leaves the existing list in place. With an empty adapter,
                // checkCanConfirm returns true.
                if (model.needItem.isNotEmpty()) {
                    ratingAdapt.setList(model.needItem)
                }
            }
            // The success, tip and error fields are checked independently, so more than one branch
            // can run for one result.
            it.tipErrorMsg?.let {msg ->
                toast(msg)
            }
            it.errorMsg?.let {
                toast("获取详情失败,请稍后重试")
                Log.e(vm.TAG, "调用评价借口详情失败" + it)
            }
        })
        vm.confirmData.observe(this, {
            it.success?.let {
                //提交成功回退上一页面
                toast(it)
                // An event with code 1005 is posted before finishing so subscribers elsewhere can
                // react to the submission.
                EventBus.getDefault().post(EventBusData(1005))
                finish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("提交评价失败,请稍后重试")
                Log.e(vm.TAG, "提交评价借口失败" + it)
            }
        })
    }

    /**
     *  检查是否可以提交
     */
    private fun checkCanConfirm(): Boolean {
        // Stops at the first item whose score is exactly 0f, showing one toast. For scores [4, 0,
        // 3] it returns false at the second item. An empty list returns true.
        var flag: Boolean
        ratingAdapt.data.forEach {
            flag = when (it.ratingScore) {
                0f -> {
                    toast("请对未评分的项进行评分")
                    false
                }
                else -> {
                    true
                }
            }
            if (!flag) {
                return false
            }
        }
        return true
    }

    /**
     * 获取参数
     */
    private fun getParamMap(): Map<String, Any> {
        val map = HashMap<String, Any>().apply {
            put("user_id", getUserId()) // 评价人ID
            put("role_type", getRoleType()) // 评价人身份
            put("school_id", getSchoolId()) // 学校ID
            put("batch_id", semesterId) // 学期ID
            put("book_id", bookId) // 评价教材ID
            put("course_id", courseId) // 评价课程ID
            put("template_id", templateId) // 模板项id(评价项id)
            // The score type comes from the displayed category label. Any other text, including
            // empty, maps to 0.
            val scoreType = when (binding.tvScoreCategory.text) {
                "优秀" -> {
                    3
                }
                "合格" -> {
                    2
                }
                "不合格" -> {
                    1
                }
                else -> {
                    0
                }
            }
            put("score_type", scoreType) // 评分类型(1:不合格,2:合格,3:优秀,0:未知)
            // The total is sent as the label's text, not as a number.
            put("total_score", binding.tvRatingAllScore.text) // 总得分
            val otherOpinions = binding.edOtherOpinions.text.toString().trim() // 其他意见及建议
            // When the opinion is blank after trimming, the content key is left out entirely.
            if (otherOpinions.isNotEmpty()) {
                put("content", otherOpinions) // 评价内容
            }

            val evaList: MutableList<ConfirmEvaluationBean> = mutableListOf()
            //获取评分列表数据
            ratingAdapt.data.forEach {
                evaList.add(ConfirmEvaluationBean(it.id, it.ratingScore, it.ratingStar))
            }
            // Sent as one JSON string holding a ConfirmEvaluationBean for each adapter item, in
            // adapter order.
            put("eva_content", Gson().toJson(evaList))

        }
        return map
    }

    companion object {
        /**
         * start nests the item and semester id in one Bundle under this key, and mOnCreate reads
         * them back from it.
         */
        const val EXTRA_BOOK_NEED_EVALUATION = "EXTRA_BOOK_NEED_EVALUATION"
        const val EXTRA_BOOK_NEED_EVALUATION_ITEM = "EXTRA_BOOK_NEED_EVALUATION_ITEM"
        const val EXTRA_SEMESTER_ID = "EXTRA_SEMESTER_ID"

        /**
         * 进入带选修教材考核详情界面
         * @param context Context
         * @param semesterId Int  学期ID
         * @param item BookNeedEvaluationBean  代选修详情
         */
        fun start(context: Context, semesterId: Int, item: BookNeedEvaluationBean) {
            context.startActivity(
                Intent(context, NeedEvaluationDetailsActivity::class.java).apply {
                    putExtra(
                        EXTRA_BOOK_NEED_EVALUATION, bundleOf(
                            (EXTRA_BOOK_NEED_EVALUATION_ITEM to item),
                            (EXTRA_SEMESTER_ID to semesterId)
                        )
                    )
                }
            )
        }
    }

    /**
     * This is declared after ratingAdapt. The lazy delegate is read only from lifecycle methods
     * and callbacks, which run after construction.
     */
    private val vm by viewModels<NeedEvaluationDetailsViewModel>()

}
