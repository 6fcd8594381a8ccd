/*
 * Runs the activation flow for a digital textbook, starting with a QR scan when the screen opens.
 * checkPermission gets camera access and launches the scanner through registerForActivityResult. A
 * scan result opens in WebPageActivity and this screen closes. The step methods and observers also
 * form a manual path: the step-1 request result either offers the step-2 confirmation or shows an
 * already-activated or expired notice. Each of those ends in a platform-token request that opens
 * the book detail. activateDigitalBookUniqCode carries the uniq code from the step-1 response into
 * the step-2 request and into the detail call.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityActvateDiaitalBookBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.student.ui.common.QRCodeScanActivity
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.getCompatColor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import dagger.hilt.android.AndroidEntryPoint

@PageName("激活数字教材")
@AndroidEntryPoint
class ActivateDigitalBookActivity :
    Hilt_ActivateDigitalBookActivity<ActivityActvateDiaitalBookBinding>() {

    /**
     * Shared by every step; the requests sent here come back through the three LiveData streams
     * observed in startObserve.
     */
    private val vm by viewModels<CourseCenterHelperViewModel>()

    /**
     * 当前激活数字教材的唯一码
     */
    private var activateDigitalBookUniqCode: String = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "激活数字教材"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Both panels start hidden, and only the step-1 observer or initStep2 shows clBottom
        // again.
        binding.clContent.isVisible(false)
        binding.clBottom.isVisible(false)
        // Scanning starts as soon as the screen is created, and tvReScan runs the same permission
        // check again after a scan that returned no result.
        checkPermission()
        binding.tvReScan.isVisible(true)
        binding.tvReScan.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * 初始化第一步的控件
     */
    private fun initStep1() {
        // The step indicators are coloured by count: step N paints the first N circles in the
        // theme colour and leaves the rest grey, so step 1 colours one circle.
        binding.tvStep1.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getCompatColor(R.color.app_color_main_theme))
        }
        binding.tvStep2.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFC8C8C8"))
        }
        binding.tvStep3.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFC8C8C8"))
        }
        binding.tvActivate.setOnClickListener {
            it.hideSoftInput()
            // Input of only spaces trims to empty and is rejected here, so the request always gets
            // a non-blank cdKey.
            if (binding.edInput.text.toString().trim().isEmpty()) {
                toast("请输出正确的激活码")
                return@setOnClickListener
            }
            // The plus on maps builds a new map in which cdKey overrides any cdKey already in the
            // default parameters.
            vm.activateDigitalBookStep1(
                AppSettings.getDefaultParamMap() + mapOf(
                    "cdKey" to binding.edInput.text.toString().trim()
                )
            )
        }
    }

    /**
     * 初始化第二步的控件
     */
    private fun initStep2() {
        binding.tvStep1.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getCompatColor(R.color.app_color_main_theme))
        }
        binding.tvStep2.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getCompatColor(R.color.app_color_main_theme))
        }
        binding.tvStep3.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFC8C8C8"))
        }
        // The bottom bar holds tvMenu, tvCancel and tvLookDetails, so it must be visible before
        // step 2 can be confirmed.
        binding.clBottom.isVisible(true)
        binding.tvMenu.setOnClickListener {
            it.hideSoftInput()
            // cdKey is read again from the input at tap time rather than stored. If the text was
            // edited after step 1, the edited value is sent alongside the uniq code from the
            // step-1 response.
            vm.activateDigitalBookStep2(
                AppSettings.getDefaultParamMap() + mapOf(
                    "cdKey" to binding.edInput.text.toString().trim(),
                    "uniq_code" to activateDigitalBookUniqCode,
                    "step" to 2
                )
            )
            // Called right after sending the request, without waiting for
            // activateDigitalBookStep2Data, so the indicators reach step 3 whatever the step-2
            // result.
            initStep3()
        }
        binding.tvCancel.setOnClickListener {
            it.hideSoftInput()
            finish()
        }
        binding.tvLookDetails.setOnClickListener {
            // The uniq code is only set by a step-1 success, so a tap before that does nothing.
            if (activateDigitalBookUniqCode.isEmpty()) {
                return@setOnClickListener
            }
            // Only requests the token; the tokenData observer opens the detail page.
            vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
        }
    }

    /**
     * 初始化第三步的控件
     */
    private fun initStep3() {
        binding.tvStep1.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getCompatColor(R.color.app_color_main_theme))
        }
        binding.tvStep2.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getCompatColor(R.color.app_color_main_theme))
        }
        binding.tvStep3.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getCompatColor(R.color.app_color_main_theme))
        }
        // Replaces the step-2 listener on the same view, so a second tap fetches the token instead
        // of sending the activation again.
        binding.tvMenu.text = "去查看"
        binding.tvMenu.setOnClickListener {
            it.hideSoftInput()
            vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
        }
    }

    /**
     * Each result is checked for success, tipErrorMsg and errorWithCode separately, and every one
     * that is present is handled.
     */
    override fun startObserve() {

        vm.activateDigitalBookStep1Data.observe(this) {
            it.success?.let {
                // 1 shows the repeat-activation notice, 0 moves to step 2, and -1 shows the
                // expired notice. Any other status changes no views and only stores the uniq code
                // below.
                when (it.info.cdKeyStatus) {
                    1 -> {
                        binding.groupActivate2.isVisible(false)
                        binding.tvActivateCodeExpired.isVisible(true)
                        binding.tvActivateCodeExpired.text = "您已经激活了当前数字教材,请勿重复激活"
                        binding.clBottom.isVisible(true)
                        binding.tvMenu.text = "去查看"
                        this.activateDigitalBookUniqCode = it.info.uniqCode
                        binding.tvMenu.setOnClickListener { v ->
                            v.hideSoftInput()
                            vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
                        }
                    }
                    0 -> {
                        // initStep2 runs before the groups are swapped, so the indicators and
                        // bottom bar are ready when the book details appear.
                        initStep2()
                        binding.groupActivate1.isVisible(false)
                        binding.groupActivate2.isVisible(true)
                        GlideUtil.loadBookImg(it.info.cover,binding.ivBookCover)
                        activateDigitalBookUniqCode = it.info.uniqCode
                        binding.tvBookName.text = it.info.bookName
                        val bookInfoText =
                            "作者:${it.info.author}\n适应课程:${it.info.suitObject}\n适应转业:${it.info.majorObject}"
                        binding.tvBookInfo.text = bookInfoText
                        // The brief arrives as HTML and is rendered in compact mode, which drops
                        // the extra blank lines between block elements.
                        binding.tvBookBrief.text =
                            HtmlCompat.fromHtml(it.info.brief, HtmlCompat.FROM_HTML_MODE_COMPACT)

                    }
                    -1 -> {
                        binding.groupActivate2.isVisible(false)
                        binding.tvActivateCodeExpired.isVisible(true)
                        binding.tvActivateCodeExpired.text = "当前激活码已经过期!!!"
                        binding.clBottom.isVisible(true)
                        binding.tvMenu.text = "去查看"
                        binding.tvMenu.setOnClickListener { v ->
                            v.hideSoftInput()
                            vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
                        }
                    }
                }
                // Runs for every status, including unmatched ones, so later token and detail calls
                // use the latest response's uniq code.
                activateDigitalBookUniqCode = it.info.uniqCode
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorWithCode?.let { error ->
                toast("请求出错,请稍后重试${error.msg}")
            }
        }

        vm.activateDigitalBookStep2Data.observe(this) {
            it.success?.let {
                // Codes 0 and 1 are both treated as success, and the string is posted on the
                // activate_digital_book_success key for any observers of that key.
                when (it.info.code) {
                    0, 1 -> {
                        toast("已经成功激活当前数字教材")
                        LiveDataBus.with("activate_digital_book_success", String::class.java)
                            .postValue("success")
                    }
                    else -> {
                        // Any other code shows its message both as a toast and in place of the
                        // book details.
                        toast(it.info.msg)
                        binding.groupActivate2.isVisible(false)
                        binding.tvActivateCodeExpired.isVisible(true)
                        binding.tvActivateCodeExpired.text = it.info.msg
                    }
                }
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorWithCode?.let { error ->
                toast("请求出错,请稍后重试${error.msg}")
            }
        }
        vm.tokenData.observe(this) {
            it.success?.let {
                // An empty key returns from the observer before opening anything, so the user only
                // sees the toast.
                if (it.key.isEmpty()) {
                    toast("登录数字教材平台失败")
                    return@observe
                }
                // The detail page gets the freshly obtained key and the uniq code kept from step
                // 1.
                CxBusinessUtils.openDigitalBookDetail(
                    context, it.key, activateDigitalBookUniqCode
                )
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
        }
    }

    private fun checkPermission() {
        // With camera access already granted, the scanner starts at once with no explanation
        // dialog.
        if (XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            registerForActivityResult.launch(1)
        } else {
            // Without permission, the explanation dialog comes first, and the system request is
            // only made after the user dismisses it.
            TipKnowDialog(context).setTipContent("扫码激活数字教材需要给与应用程序相机权限才可以进行")
                .setOnKnowClick {
                    it.dismiss()
                    XXPermissions.with(this)
                        .permission(PermissionLists.getCameraPermission())
                        .request { _, deniedList ->
                            if (deniedList.isEmpty()) {
                                registerForActivityResult.launch(1)
                                return@request
                            }
                            toast("您拒绝权限${deniedList.joinToString {
                                it.permissionName
                            }}")
                            // When the denial is permanent, a new request would not prompt again,
                            // so a second dialog sends the user to the app's settings instead.
                            val isDoNoAskAllPermissions =
                                XXPermissions.isDoNotAskAgainPermissions(this, deniedList)
                            if (isDoNoAskAllPermissions) {
                                TipKnowDialog(context).setTipContent("您需要去应用程序设置当中手动开启权限")
                                    .setOnKnowClick { d ->
                                        d.dismiss()
                                        XXPermissions.startPermissionActivity(this, deniedList)
                                    }.show()
                            }
                        }
                }.show()
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the activity result API requires.
     */
    private val registerForActivityResult =
        registerForActivityResult(QRCodeScanActivity.ScanQrCodeContracts()) {
            // The contract returns this exact text when no code was read; the screen stays open so
            // the user can scan again.
            if (it == "暂无扫码结果") {
                toast("暂无扫码结果,您可以点击按钮重新扫码!")
                return@registerForActivityResult
            }
            // The scanned text is passed as the page to open, with the same title as this screen.
            WebPageActivity.startActivity(
                context, "激活数字教材", it, false
            )
            // Closing here means a successful scan never shows the step flow on this screen.
            finish()
        }
}
