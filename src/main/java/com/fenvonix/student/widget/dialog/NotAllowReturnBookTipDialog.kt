/*
 * Shows an agreement dialog that cannot be cancelled, renders the given HTML in a WebView and
 * keeps its submit button disabled for five seconds after each show. The show method resets the
 * button and starts a countdown whose ticks rewrite the label until onFinish enables it. A tap
 * then only notifies the registered listener and leaves dismissal to the caller. The timer and
 * binding are both lazy, so whichever is used first gets built at that point.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.webkit.WebView
import android.widget.LinearLayout
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogNotAllowReturnBookBinding

class NotAllowReturnBookTipDialog(
    context: Context,
    private val agreementTitle: String,
    private val agreementLink: String,
) : Dialog(context, R.style.RadioDialog) {


    private val timer by lazy {
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time, so 4300 ms left shows as 4s.
                binding.btnReadAndSubmit.text = "我已阅读并提交（${(millisUntilFinished / 1000)}s）"
            }

            override fun onFinish() {
                binding.btnReadAndSubmit.isEnabled = true
                binding.btnReadAndSubmit.text = "我已阅读并提交"
            }

        }
    }

    /**
     * Lazy, so onCreate, show and the timer callbacks all share one inflated binding, whichever of
     * them touches it first.
     */
    private val binding: DialogNotAllowReturnBookBinding by lazy {
        DialogNotAllowReturnBookBinding.inflate(layoutInflater)
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
    }

    private var listener: OnConfirmClickListener? = null

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(binding.root)

        binding.tvTitle.text = agreementTitle

        binding.llContent.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF7F8FB"))
            // Converts 4dp to pixels and drops the fraction: density 2.75 gives 11px.
            cornerRadius = (context.resources.displayMetrics.density * 4).toInt().toFloat()
        }

        WebView(context).also {
            it.setBackgroundColor(Color.parseColor("#FFF7F8FB"))
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            binding.llContent.addView(it)
            // The agreementLink value is handed over as the HTML document itself, not fetched as a
            // URL.
            it.loadDataWithBaseURL(null, agreementLink, "text/html", "UTF-8", null)
        }

        binding.btnReadAndSubmit.text = "我已阅读并提交（5s）"
        binding.btnReadAndSubmit.isEnabled = false
        binding.btnReadAndSubmit.setOnClickListener {
            listener?.onConfirmClick()
        }
    }

    override fun show() {
        super.show()
        binding.btnReadAndSubmit.text = "我已阅读并提交（5s）"
        binding.btnReadAndSubmit.isEnabled = false
        // Restarting the timer here means every reopen enforces the full five-second wait again.
        timer.start()

        window!!.attributes.also {
            it.gravity = Gravity.CENTER

            // The height is half the screen, so 2400px gives 1200px. The width leaves 20dp on each
            // side, so 1080px at density 3 becomes 960px.
            val heightPixels = context.resources.displayMetrics.heightPixels
            it.height = heightPixels / 2

            val widthPixels = context.resources.displayMetrics.widthPixels
            it.width = widthPixels - (context.resources.displayMetrics.density * 40).toInt()

            window!!.attributes = it
        }
    }
}
