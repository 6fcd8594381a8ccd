/*
 * Shows one answered question and its answer, loaded by the id passed through start, and offers a
 * tappable line that opens FeedbackActivity. mOnCreate wires the back button, builds the styled
 * feedback link, then sends the request. The response fills the question and answer views only
 * when the server reports code 200. The id travels as an Int extra under ANSWER_ID: start writes
 * it and answerId reads it back.
 */
package com.fenvonix.student.ui.mine.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.mine.AnswerBean
import com.fenvonix.student.databinding.ActivityAnswerBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.cyronia.base.ext.color
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.LazyThreadSafetyMode

class AnswerActivity : BaseBindingActivity<ActivityAnswerBinding>() {

    override fun activityName(): String = "问题解答页面"

    /**
     * Computed on first use, inside loadAnswer. A missing extra, or one that is not an Int, gives
     * 0, and that 0 is still sent to the server.
     */
    private val answerId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(ANSWER_ID) as? Int ?: 0
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.setLeftBackImgClick { finish() }

        initFeedbackNow()

        loadAnswer()
    }

    private fun loadAnswer() {
        RetrofitClient.inStance.service
            .getAnswer(userId, roleType, answerId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<AnswerBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(baseObjectBean: BaseObjectBean<AnswerBean>) {
                    // Any other code leaves the views as the layout set them and shows no message
                    // to the user.
                    if (baseObjectBean.error == 200) {
                        val answerBean = baseObjectBean.data
                        binding.tvQuestion.text = answerBean.title
                        binding.tvAnswer.text = answerBean.describes
                    }
                }

                override fun onError(e: Throwable) {
                    toast("加载失败，请稍后重试")
                }

                override fun onComplete() {
                }
            })
    }

    private fun initFeedbackNow() {
        val text = "没有解决您的问题？ 立即反馈"
        val builder = SpannableString(text)
        // In the fixed text the phrase starts at index 10, so the span covers 10 to 14, the end of
        // the string; 4 is the phrase length. If the phrase were removed from the text, indexOf
        // would give -1 and setSpan would fail.
        val startColor = text.indexOf("立即反馈")
        val endColor = startColor + 4

        builder.setSpan(ForegroundColorSpan(color(R.color.app_color_main_theme)), startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val mClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(context, FeedbackActivity::class.java))
            }

            // ClickableSpan's default drawing applies the link color and an underline. This
            // override keeps the theme color and drops the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color(R.color.app_color_main_theme)
                ds.isUnderlineText = false
            }
        }

        builder.setSpan(mClickSpan, startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so the
        // link would not respond.
        binding.tvFeedbackNow.movementMethod = LinkMovementMethod.getInstance()
        binding.tvFeedbackNow.text = builder
    }


    companion object {
        const val ANSWER_ID = "answerId"

        @JvmStatic
        fun start(context: Context, answerId: Int) {
            val starter = Intent(context, AnswerActivity::class.java)
            // Stored as an Int so the as? Int cast in answerId succeeds.
            starter.putExtra(ANSWER_ID, answerId)
            context.startActivity(starter)
        }
    }
}
