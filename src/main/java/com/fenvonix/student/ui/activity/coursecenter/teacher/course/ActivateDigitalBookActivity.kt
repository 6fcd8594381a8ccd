/*
 * Guides the user through activating a digital textbook with a code, marking progress with three
 * circular badges (tvStep1 to tvStep3) that turn from grey to the theme colour as each step is
 * reached. The flow is driven by view-model results, not by direct calls: step 1 sends the trimmed
 * code, and the activateDigitalBookStep1Data observer branches on cdKeyStatus. Status 0 moves to
 * step 2 and shows the book; statuses 1 and -1 show a message and a button for viewing the book.
 * The uniq code stored from that response is the state shared by the step-2 request and by opening
 * the book detail, which first needs a platform token from tokenData.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fenvonix.student.R
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityActvateDiaitalBookBinding
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * 激活数字教材
 */
@AndroidEntryPoint
class ActivateDigitalBookActivity : Hilt_ActivateDigitalBookActivity<ActivityActvateDiaitalBookBinding>() {

    /**
     * Activity-scoped view model that issues every request here and exposes the three LiveData
     * streams observed in startObserve.
     */
    private val vm: CourseCenterHelperViewModel by viewModels()
    /**
     * Empty until a step-1 success arrives. The step-1 observer overwrites it on every success,
     * whatever the cdKeyStatus, and both the step-2 request and openDigitalBookDetail read it.
     */
    private var activateDigitalBookUniqCode = ""

    /**
     * Only the back button and the step-1 screen are set up here; step 2 and step 3 are installed
     * later from the observers and click handlers.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            topBar.setLeftBackImgClick {
                finish()
            }
            initStep1()
        }
    }

    /**
     * Step 1 colours only the first badge with the theme colour and leaves the other two grey.
     */
    private fun initStep1() {
        binding.apply {
            tvStep1.apply {
                // Each call builds a new oval drawable and replaces the view's background, so
                // calling a later step method simply repaints the badges.
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(
                    ContextCompat.getColor(
                        this@ActivateDigitalBookActivity, R.color.app_color_main_theme
                    )
                )
                background = gradDrawable
            }
            tvStep2.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(Color.parseColor("#FFC8C8C8"))
                background = gradDrawable
            }
            tvStep3.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(Color.parseColor("#FFC8C8C8"))
                background = gradDrawable
            }
            tvActivate.setOnClickListener {
                it.hideSoftInput()
                // The input is trimmed before the check, so whitespace-only input gets the toast
                // and sends no request.
                if (binding.edInput.text.toString().trim().isEmpty()) {
                    toast("请输出正确的激活码")
                    return@setOnClickListener
                }
                // The Kotlin map plus returns a new map, and cdKey replaces any entry with the
                // same key in defaultParamMap.
                vm.activateDigitalBookStep1(
                    KtSettings.defaultParamMap + mapOf(
                        "cdKey" to binding.edInput.text.toString().trim()
                    )
                )
            }
        }
    }

    /**
     * Step 2 fills the first two badges, shows the bottom bar and binds its three buttons.
     */
    private fun initStep2() {
        binding.apply {
            tvStep1.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(
                    ContextCompat.getColor(
                        this@ActivateDigitalBookActivity, R.color.app_color_main_theme
                    )
                )
                background = gradDrawable
            }
            tvStep2.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(
                    ContextCompat.getColor(
                        this@ActivateDigitalBookActivity, R.color.app_color_main_theme
                    )
                )
                background = gradDrawable
            }
            tvStep3.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(Color.parseColor("#FFC8C8C8"))
                background = gradDrawable
            }
            clBottom.isVisible(true)
            //激活数字教材
            tvMenu.setOnClickListener {
                it.hideSoftInput()
                // The values mix Strings and the Int 2, so this map's value type is Any. The code
                // is read from the input again rather than taken from the step-1 call.
                vm.activateDigitalBookStep2(
                    KtSettings.defaultParamMap + mapOf(
                        "cdKey" to binding.edInput.text.toString().trim(),
                        "uniq_code" to activateDigitalBookUniqCode,
                        "step" to 2
                    )
                )
                // The screen switches to step 3 as soon as the request is sent. The step-2
                // observer later adds a toast and, for codes other than 0 and 1, hides the book
                // group.
                initStep3()
            }
            //取消
            tvCancel.setOnClickListener {
                it.hideSoftInput()
                finish()
            }
            //查看详情
            tvLookDetails.setOnClickListener {
                // Stays a no-op until a step-1 response has stored a uniq code.
                if (activateDigitalBookUniqCode.isEmpty()) {
                    return@setOnClickListener
                }
                vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
            }
        }
    }

    /**
     * Step 3 fills all three badges and replaces tvMenu's step-2 listener, so the same button now
     * fetches a platform token instead of sending the step-2 request again.
     */
    private fun initStep3() {
        binding.apply {
            tvStep1.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(
                    ContextCompat.getColor(
                        this@ActivateDigitalBookActivity, R.color.app_color_main_theme
                    )
                )
                background = gradDrawable
            }
            tvStep2.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(
                    ContextCompat.getColor(
                        this@ActivateDigitalBookActivity, R.color.app_color_main_theme
                    )
                )
                background = gradDrawable
            }
            tvStep3.apply {
                val gradDrawable = GradientDrawable()
                gradDrawable.shape = GradientDrawable.OVAL
                gradDrawable.setColor(
                    ContextCompat.getColor(
                        this@ActivateDigitalBookActivity, R.color.app_color_main_theme
                    )
                )
                background = gradDrawable
            }
            tvMenu.text = "去查看"
            tvMenu.setOnClickListener {
                it.hideSoftInput()
                vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
            }
        }
    }

    override fun startObserve() {
        // Each emission may carry success, tipErrorMsg and errorMsg, and each non-null part is
        // handled on its own, so one emission can produce several toasts.
        vm.activateDigitalBookStep1Data.observe(this) {
            it.success?.let { success ->
                val cdKeyStatus = success.info.cdKeyStatus
                when (cdKeyStatus) {
                    // 已激活
                    1 -> {
                        // An already-activated code keeps the step-1 badges, hides the book group
                        // and turns tvMenu into a view button.
                        binding.apply {
                            groupActivate2.isVisible(false)
                            tvActivateCodeExpired.isVisible(true)
                            tvActivateCodeExpired.text = "您已经激活了当前数字教材,请勿重复激活"
                            clBottom.isVisible(true)
                            tvMenu.text = "去查看"
                            tvMenu.setOnClickListener {
                                it.hideSoftInput()
                                vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
                            }
                        }
                    }

                    // 未激活
                    0 -> {
                        // initStep2 runs first to repaint the badges and bind the buttons; then
                        // the input group is hidden and the book group is filled in.
                        initStep2()
                        binding.apply {
                            groupActivate1.isVisible(false)
                            groupActivate2.isVisible(true)
                            GlideUtil.loadBookImg(
                                context, success.info.cover, ivBookCover
                            )
                            tvBookName.text = success.info.bookName
                            // Three labelled lines built from author, suitObject and majorObject.
                            val info =
                                "作者:${success.info.author}\n适应课程:${success.info.suitObject}\n适应转业:${success.info.majorObject}"
                            tvBookInfo.text = info
                            // brief holds HTML markup, so it is parsed in compact mode instead of
                            // being shown as raw text.
                            tvBookBrief.text =
                                HtmlCompat.fromHtml(
                                    success.info.brief,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT
                                )

                        }
                    }

                    // 过期
                    -1 -> {
                        // An expired code is handled like status 1, only with a different message.
                        // Any other status value falls through to the uniq-code assignment without
                        // changing the UI.
                        binding.apply {
                            groupActivate2.isVisible(false)
                            tvActivateCodeExpired.isVisible(true)
                            tvActivateCodeExpired.text = "当前激活码已经过期!!!"
                            clBottom.isVisible(true)
                            tvMenu.text = "去查看"
                            tvMenu.setOnClickListener {
                                it.hideSoftInput()
                                vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
                            }
                        }
                    }
                }
                activateDigitalBookUniqCode = success.info.uniqCode
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        // In the step-2 result, codes 0 and 1 both count as success.
        vm.activateDigitalBookStep2Data.observe(this) {
            it.success?.let { success ->
                when (success.info.code) {
                    // 激活成功
                    0, 1 -> {
                        toast("已经成功激活当前数字教材")
                        // Posts "success" on the "activate_digital_book_success" channel so other
                        // screens subscribed to that key can react; this screen does not listen to
                        // it.
                        LiveDataBus.with(
                            "activate_digital_book_success", String::class.java
                        ).postValue("success")
                    }

                    else -> {
                        // 激活失败
                        toast(success.info.msg)
                        // A failure message is shown twice: once as a toast and once in
                        // tvActivateCodeExpired, which replaces the book group.
                        binding.apply {
                            groupActivate2.isVisible(false)
                            tvActivateCodeExpired.isVisible(true)
                            tvActivateCodeExpired.text = success.info.msg
                        }
                    }
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        // Handles only tipErrorMsg and success; errorMsg is not shown for token requests.
        vm.tokenData.observe(this) {
            it.success?.let { success ->
                if (success.key.isNullOrEmpty()) {
                    toast("您当前没有数字教材平台的权限,请联系老师或者系统管理员")
                    // return@observe leaves the whole observer lambda, so a tipErrorMsg in the
                    // same emission is also skipped when the key is empty.
                    return@observe
                }
                // Opens the book detail with the returned key and the uniq code stored from step
                // 1, which is still empty if no step-1 success has arrived.
                CxBusinessUtils.openDigitalBookDetail(
                    context, success.key, activateDigitalBookUniqCode, false
                )
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
        }
    }
}
