/*
 * Builds the consent text in onCreate from the stored app name and marks both bracketed titles as
 * blue clickable spans. A tap on a title passes the title without its brackets, plus the matching
 * URL, to the open-web-page action. The dialog cannot be cancelled, so it closes only through the
 * buttons or the caller.
 */
package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.fenvonix.student.databinding.DialogUserAgreementsAndPrivacyPoliciesBinding
import com.drarero.ui.R

/**
 * Asks the user to agree to the user agreement and the privacy policy before the app is used. The two
 * titles in the text open their pages through the open-web-page action; agree and refuse hand the dialog to
 * the caller, who dismisses it. Back and outside taps do not close it.
 */
class ShowUserAgreementDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var appName = ""
    private var userAgreementUrl = ""
    private var privacyPolicyUrl = ""
    /**
     * Until this is set, tapping a title does nothing.
     */
    private var openWebPage: ((title: String, url: String) -> Unit)? = null
    private var onAgree: ((Dialog) -> Unit)? = null
    private var onRefuse: ((Dialog) -> Unit)? = null

    fun setAppName(name: String) = apply { appName = name }

    fun setUserAgreementUrl(url: String) = apply { userAgreementUrl = url }

    fun setPrivacyPolicyUrl(url: String) = apply { privacyPolicyUrl = url }

    fun setOpenWebPageAction(action: (title: String, url: String) -> Unit) = apply { openWebPage = action }

    fun setOnAgreeClick(click: (Dialog) -> Unit) = apply { onAgree = click }

    fun setOnRefuseClick(click: (Dialog) -> Unit) = apply { onRefuse = click }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogUserAgreementsAndPrivacyPoliciesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with setCancelable(false), this blocks outside taps and back from closing the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The titles are built first so that linkSpan can find them in the finished text.
        val agreement = "《${appName}用户协议》"
        val policy = "《${appName}隐私政策》"
        val text = SpannableStringBuilder(
            "欢迎使用\"$appName\",我们非常重视用户隐私并遵守隐私相关法律法规.在您使用\"$appName\"服务之前,请仔细阅读" +
                "$agreement" + "和" + "$policy,我们将严格按照经您同意的各项条款使用您的个人信息,以便为您提供更好的服务."
        )
        // linkSpan marks the first place the title appears, and the title always appears because
        // the text is built from it.
        linkSpan(text, agreement, userAgreementUrl)
        linkSpan(text, policy, privacyPolicyUrl)
        // Without LinkMovementMethod the ClickableSpans would never get taps.
        binding.tv000.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight the text view would otherwise draw over a pressed link.
        binding.tv000.highlightColor = Color.TRANSPARENT
        binding.tv000.text = text
        binding.tv111.text = "如您同意此协议和政策,请点击\"同意\"并开始使用我们的产品和服务,我们尽全力保护您的个人信息安全."
        // tvLeft refuses and tvRight agrees. Each button dismisses the dialog itself only when no
        // callback is set.
        binding.tvLeft.setOnClickListener { onRefuse?.invoke(this) ?: dismiss() }
        binding.tvRight.setOnClickListener { onAgree?.invoke(this) ?: dismiss() }
    }

    private fun linkSpan(text: SpannableStringBuilder, title: String, url: String) {
        val start = text.indexOf(title)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Strips the corner brackets so the page title is the bare name.
                openWebPage?.invoke(title.removePrefix("《").removeSuffix("》"), url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The same blue as the progress line, shown without an underline.
                ds.color = Color.parseColor("#FF1F6FE5")
                ds.isUnderlineText = false
            }
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
