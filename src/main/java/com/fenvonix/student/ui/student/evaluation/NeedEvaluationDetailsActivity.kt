/*
 * Shows one book's evaluation form: it loads rating items for a semester, book and course, lets
 * the user score each item, and submits the result. Callers launch it through start, which packs
 * the semester id and book bean into a nested bundle that mOnCreate unpacks into the id fields
 * before requesting details. The details observer fills the adapter and the template id, and each
 * score change in the adapter recomputes the total and the level label. Submit first requires
 * every item to have a score, then builds a parameter map from stored user values, the id fields,
 * the label text and per-item scores, and on success posts an event and closes.
 */
package com.fenvonix.student.ui.student.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.core.os.bundleOf
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.RatingEvaluationItemAdapter
import com.fenvonix.student.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.data.bean.ConfirmEvaluationBean
import com.fenvonix.student.data.bean.base.EventBusData
import com.fenvonix.student.databinding.ActivityNeedEvaluationDetailsBinding
import com.fenvonix.teacher.adapter.BindingAdapters
import com.fenvonix.teacher.config.KVManager
import com.google.gson.Gson
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.getSafeParcelable
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 需要评价详情
 */
@AndroidEntryPoint
class NeedEvaluationDetailsActivity :
    Hilt_NeedEvaluationDetailsActivity<ActivityNeedEvaluationDetailsBinding>() {

    private val vm: NeedEvaluationDetailsViewModel by viewModels()

    /**
     * 当前学期id
     */
    private var semesterId = 0

    /**
     * 书籍id
     */
    private var bookId = 0

    /**
     * 课程id
     */
    private var courseId = 0

    /**
     * 模版id
     */
    private var templateId = 0

    /**
     * Built at construction, but its listeners only touch binding and vm when they fire, after the
     * view is set up.
     */
    private val ratingAdapt = RatingEvaluationItemAdapter().apply {
        setOnItemClickListener { _, _, position: Int ->
            Log.e(
                TAG,
                "当前评分${getItem(position).ratingScore}"
            )
        }
        setOnScoreChangeListener(object : RatingEvaluationItemAdapter.OnScoreChangeListener {
            override fun onChangeScore() {
                // The total is summed from every adapter row on each change, not adjusted
                // incrementally.
                var totalScore = 0f
                for (bean in data) {
                    totalScore += bean.ratingScore
                }
                // US symbols force a dot separator so toFloat can parse the result, and grouping
                // is off so no commas appear; rows of 50.5 and 29 give "79.5", which is level 2.
                val df = DecimalFormat("###,###,###.#", DecimalFormatSymbols(Locale.US)).apply { isGroupingUsed = false }
                val ratingScore = df.format(totalScore).toFloat()
                vm.setCurrentScore(ratingScore)
                // The level the total falls in (below 60 不合格, below 80 合格, else 优秀), which
                // the submission sends as score_type.
                val level = if (ratingScore < 60) 1 else if (ratingScore < 80) 2 else 3
                // Label order must match level - 1, and getParamMap maps these exact strings back
                // to score_type.
                binding.tvScoreCategory.text = arrayOf("不合格", "合格", "优秀")[level - 1]
                BindingAdapters.setCurrentScoreTextColor(binding.tvScoreCategory, level)
            }
        })
    }

    /**
     * Ids must be read from the intent before the details request; if the bundle is missing they
     * stay 0 and the request still goes out with zeros.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.vm = this.vm
        binding.lifecycleOwner = this
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.topBar.centerText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        binding.topBar.addRightTextView(R.id.top_bar_right_ok, "提交").also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.clickWithTrigger(2000L) {
                // Validation runs before the request, so nothing is sent while any item is
                // unscored.
                if (checkCanConfirm()) {
                    vm.confirmEvaluation(getParamMap())
                }
            }
        }

        intent.getBundleExtra(EXTRA_BOOK_NEED_EVALUATION)?.apply {
            semesterId = getInt(EXTRA_SEMESTER_ID, 0)
            // If the bean is absent, binding.item is never set and bookId and courseId remain 0.
            getSafeParcelable(EXTRA_BOOK_NEED_EVALUATION_ITEM, BookNeedEvaluationBean::class.java)?.let {
                binding.item = it
                bookId = it.id
                courseId = it.courseId
            }

        }
        binding.rvRating.adapter = ratingAdapt
        vm.getNeedEvaluationDetails(semesterId, bookId, courseId)
    }

    override fun startObserve() {
        vm.data.observe(this) { baseUiModel ->
            baseUiModel.apply {
                success?.apply {
                    // The setting value is handed to the adapter before the list is set.
                    ratingAdapt.settingCoefficient = setting
                    this@NeedEvaluationDetailsActivity.templateId = this.templateId
                    // An empty item list leaves whatever rows the adapter already holds.
                    if (this.needItem.isNotEmpty()) {
                        ratingAdapt.setList(this.needItem)
                    }
                }
                tipErrorMsg?.let {
                    toast(it)
                }
                errorMsg?.let {
                    toast("获取详情失败,请稍后重试")
                    Log.e(vm.TAG, "调用评价借口详情失败$it")
                }

            }
        }
        vm.confirmData.observe(this) { baseUiModel ->
            baseUiModel.apply {
                success?.let {
                    toast(it)
                    // Event code 1005 is posted before finish so subscribers hear of the
                    // submission.
                    EventBus.getDefault().post(EventBusData(1005))
                    finish()
                }
                tipErrorMsg?.let {
                    toast(it)
                }
                errorMsg?.let {
                    toast("提交评价失败,请稍后重试")
                    Log.e(vm.TAG, "提交评价借口失败$it")
                }

            }
        }

    }

    /**
     * 检查是否可以提交,所有的条目均有分数才可以提交
     */
    private fun checkCanConfirm(): Boolean {
        for (bean in ratingAdapt.data) {
            // An exact 0f counts as unscored, so an item genuinely scored zero also blocks
            // submission.
            if (bean.ratingScore == 0f) {
                toast("请对未评分的项进行评分")
                return false
            }
        }
        return true
    }

    /**
     * 获取提交的参数
     */
    private fun getParamMap() = hashMapOf<String, Any>().also {
        KVManager.getInt("userId", 0).let { id ->
            it["user_id"] = id
        }
        it["role_type"] = KVManager.getInt("roleType", 1)
        it["school_id"] = KVManager.getInt("userSchoolId", 0)
        it["batch_id"] = semesterId
        it["book_id"] = bookId
        it["course_id"] = courseId
        it["template_id"] = templateId

        binding.tvScoreCategory.apply {
            // Yields 0 when the label holds none of the three strings, as before any score change.
            it["score_type"] = when (text) {
                "优秀" -> 3
                "合格" -> 2
                "不合格" -> 1
                else -> 0
            }
        }

        // Sends the text currently shown in the total view, not the float passed to
        // vm.setCurrentScore.
        it["total_score"] = binding.tvRatingAllScore.text
        // Opinions are included only when non-blank after trimming; otherwise the content key is
        // left out.
        binding.edOtherOpinions.text.toString().trim().apply {
            if (isNotEmpty()) {
                it["content"] = this
            }
        }

        val confirmEvaluationList = mutableListOf<ConfirmEvaluationBean>()
        // Each row's id travels in the template_id field, and the list goes as a single JSON
        // string under eva_content.
        for (bean in ratingAdapt.data) {
            confirmEvaluationList.add(
                ConfirmEvaluationBean(
                    template_id = bean.id,
                    ratingScore = bean.ratingScore,
                    ratingStar = bean.ratingStar
                )
            )
        }
        val evaContent = Gson().toJson(confirmEvaluationList)
        it["eva_content"] = evaContent
    }


    companion object {
        const val EXTRA_BOOK_NEED_EVALUATION = "EXTRA_BOOK_NEED_EVALUATION"
        const val EXTRA_BOOK_NEED_EVALUATION_ITEM = "EXTRA_BOOK_NEED_EVALUATION_ITEM"
        const val EXTRA_SEMESTER_ID = "EXTRA_SEMESTER_ID"

        /**
         * Both extras are nested in one bundle under EXTRA_BOOK_NEED_EVALUATION, which is the only
         * place mOnCreate reads them from.
         */
        fun start(context: Context, semesterId: Int, item: BookNeedEvaluationBean) {
            Intent(context, NeedEvaluationDetailsActivity::class.java).apply {
                putExtra(
                    EXTRA_BOOK_NEED_EVALUATION, bundleOf(
                        EXTRA_BOOK_NEED_EVALUATION_ITEM to item,
                        EXTRA_SEMESTER_ID to semesterId
                    )
                )
            }.also {
                context.startActivity(it)
            }
        }

    }

}
