/*
 * Shows the answer to one feedback question, chosen by an id passed through the start intent. On
 * creation it sets up the top bar, builds a tappable "立即反馈" link to FeedbackActivity, and asks
 * FeedbackViewModel for the answer. startObserve fills in the question title and answer text when
 * the result succeeds, and shows a toast for either kind of error.
 */
package com.fenvonix.teacher.ui.mine.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAnswerBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 问题解答
 */
@PageName("问题解答")
@AndroidEntryPoint
class AnswerActivity : Hilt_AnswerActivity<ActivityAnswerBinding>() {

    private val vm by viewModels<FeedbackViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBinding().topBar.title = "问题解答"
        getBinding().topBar.setLeftBackImgClick { finish() }
        initFeedbackNow()
        loadAnswer()
    }

    override fun startObserve() {
        // success, tipErrorMsg and errorWithCode are each checked on their own, so a single result
        // can update the text and also show toasts.
        vm.questionAnswerData.observe(this) {
            it.success?.let {
                getBinding().tvQuestion.text = it.title
                getBinding().tvAnswer.text = it.describes
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { err -> toast(err.msg) }
        }
    }

    companion object {
        const val ANSWER_ID = "answerId"

        @JvmStatic
        fun start(context: Context, answerId: Int) {
            val bundle = bundleOf(
                ANSWER_ID to answerId
            )
            val intent = Intent(context, AnswerActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The value is read lazily from the intent extras. It defaults to 0 when the activity is
     * started without ANSWER_ID, and the request is then sent with id 0.
     */
    private val answerId by intentExtras(ANSWER_ID, 0)

    private fun loadAnswer() {
        // With map `+`, the right-hand entries win, so this "id" replaces any "id" already in the
        // default parameters.
        vm.getQuestionAnswer(AppSettings.defaultParamMap + mapOf("id" to answerId))
    }

    private fun initFeedbackNow() {
        val text = "没有解决您的问题？ 立即反馈"
        val spanText = SpannableString(text)
        // In this text, eight characters, the full-width question mark and a space come before the
        // phrase, so startIndex is 10 and endIndex is 14.
        val startIndex = text.indexOf("立即反馈")
        val endIndex = startIndex + "立即反馈".length
        spanText.setSpan(
            ForegroundColorSpan(color(R.color.app_color_main_theme)),
            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置事件
        spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(context, FeedbackActivity::class.java))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The ClickableSpan's own paint would use the default link colour and an
                    // underline, so both are overridden here to match the ForegroundColorSpan.
                    ds.color = color(R.color.app_color_main_theme)
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan, and
        // the link would do nothing.
        getBinding().tvFeedbackNow.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvFeedbackNow.text = spanText
    }
}
