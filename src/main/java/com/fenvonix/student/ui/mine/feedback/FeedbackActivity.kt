/*
 * Lets the user type feedback of at most 200 characters, shows a live count, and submits it from
 * the commit button. initView caps and counts the input. sendFeedback rejects empty text and posts
 * the text with userId and roleType. It closes the screen only when the server answers with code
 * 200; otherwise it shows the server's message or a failure toast.
 */
package com.fenvonix.student.ui.mine.feedback

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.NoBodyBean
import com.fenvonix.student.databinding.ActivityFeedbackBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.MessageFormat

class FeedbackActivity : BaseBindingActivity<ActivityFeedbackBinding>() {

    override fun activityName(): String = "反馈意见页面"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        initView()
        binding.btnCommit.setOnClickListener { sendFeedback() }
    }

    private fun initView() {
        // The filter and the counter both count chars, so the counter never shows more than 200.
        binding.edFeedback.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.edFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val len = s.toString().length
                // Typing 37 characters shows "37/200". Because of the 200 cap, MessageFormat never
                // inserts a grouping separator.
                binding.tvSize.text = MessageFormat.format("{0}/200", len)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun sendFeedback() {
        val text: String = binding.edFeedback.text.toString()
        // Only a truly empty field is stopped here; whitespace-only text is sent.
        if (text.isEmpty()) {
            toast("请写入您的意见或者反馈哦!")
            return
        }

        RetrofitManager.getInstance()
            .api
            .feedback(userId, roleType, text)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bodyBean: NoBodyBean) {
                    if (bodyBean.error == 200) {
                        toast("您的反馈和意见已经提交")
                        finish()
                    } else toast(bodyBean.errMsg)
                }

                override fun onError(e: Throwable) {
                    toast("提交数据失败,请稍后重试")
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}
            })
    }
}
