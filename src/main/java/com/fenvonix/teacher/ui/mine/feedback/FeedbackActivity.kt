/*
 * Collects free-text feedback from the user, submits it through FeedbackViewModel and closes the
 * page once the submission is reported as successful. The input is capped at 200 characters, with
 * a live counter beside it. Tapping commit rejects empty text; otherwise it merges the content
 * into the default parameter map and calls submitFeedback. startObserve listens to
 * submitFeedbackData: a success value, or an error object carrying code 200, counts as success,
 * and any other error shows its message as a toast.
 */
package com.fenvonix.teacher.ui.mine.feedback

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityFeedbackBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat

/**
 * 我的反馈意见
 */
@AndroidEntryPoint
@PageName("反馈意见")
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    private val vm by viewModels<FeedbackViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "反馈意见"
        binding.topBar.apply {
            setLeftBackImgClick { finish() }
        }

        initView()

        binding.btnCommit.setOnClickListener { onCommit() }
    }

    override fun startObserve() {
        vm.submitFeedbackData.observe(this) { model ->
            model.success?.let {
                //反馈成功
                toast("您的反馈和意见已经提交")
                //结束当前页面
                finish()
            }

            // An error whose code is 200 is handled like success, so the same toast and finish run
            // on either path.
            model.errorWithCode?.let {
                if (it.code == 200) {
                    //反馈成功
                    toast("您的反馈和意见已经提交")
                    //结束当前页面
                    finish()
                } else {
                    toast(it.msg)
                }
            }

            model.tipErrorMsg?.let {
                toast(it)
            }
        }
    }

    private fun initView() {
        binding.edFeedback.apply {
            // Assigning filters replaces any filters set in the layout, and the 200 limit matches
            // the "/200" counter text below.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: typing "hello" shows 5/200. Pasted text is cut by the length filter
                    // before this runs, so the count never goes past 200.
                    binding.tvSize.text = MessageFormat.format("{0}/200", text.toString().length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * 提交意见反馈
     */
    private fun onCommit() {
        val content = binding.edFeedback.text.toString()
        //非空判断
        if (content.isEmpty()) {
            toast("请写入您的意见或者反馈哦!")
            return;
        }
        // The map plus operator builds a new map in which the right side wins, so any "content"
        // key in the default map is replaced by the entered text.
        vm.submitFeedback(AppSettings.getDefaultParamMap() + mapOf("content" to content))
    }

}
