/*
 * Runs the screen for activating a digital textbook, either by scanning a QR code or by checking
 * and redeeming an entered activation code. On creation it checks camera permission and launches
 * the scanner; any real scan result opens a web page and closes the screen. The code path goes
 * through the view model in three steps: a step-1 request checks the cdKey, a step-2 request
 * activates it, and a token request opens the book detail. The observers in startObserve drive the
 * step UI. The uniq code from the step-1 reply is kept in activateDigitalBookUniqCode so that the
 * step-2 request and the book detail can use it.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.Manifest
import android.annotation.SuppressLint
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
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.common.QRCodeScanActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.permissionx.guolindev.PermissionX
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 *@Function 激活数字教材页面
 */
@AndroidEntryPoint
class ActivateDigitalBookActivity : Hilt_ActivateDigitalBookActivity<ActivityActvateDiaitalBookBinding>(){

    /**
     * Holds the three LiveData streams (step 1, step 2, token) that startObserve subscribes to;
     * the click handlers only fire requests.
     */
    private val vm: CourseCenterHelperViewModel by viewModels()

   /**
    * Empty until a step-1 reply arrives. Step 2 sends it as uniq_code, and the look-details button
    * ignores taps while it is still empty.
    */
   private var activateDigitalBookUniqCode = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Content and bottom bar stay hidden until a step-1 reply decides what to show.
        binding.clContent.isVisible(false)
        binding.clBottom.isVisible(false)
        // A granted camera permission launches the scanner at once; otherwise an explanation
        // dialog comes first.
        checkPermission()
        binding.tvReScan.isVisible(true)
        // Lets the user restart the scan after a cancelled scan or a denied permission.
        binding.tvReScan.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * Marks only the first step circle in the theme colour and the other two in grey. The activate
     * button rejects an input that is blank after trimming, so "   " gives a toast and no request.
     */
    private fun initStep1(){
       binding.tvStep1.background = GradientDrawable().apply {
           shape = GradientDrawable.OVAL
           setColor(ContextCompat.getColor(this@ActivateDigitalBookActivity, R.color.app_color_main_theme)) // 填充色
       }
        binding.tvStep2.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFC8C8C8")) // 填充色
        }
        binding.tvStep3.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFC8C8C8")) // 填充色
        }
        binding.tvActivate.setOnClickListener {
            hideSoftInput(it)
            if(binding.edInput.text.toString().trim().isEmpty()){
                toast("请输出正确的激活码")
                return@setOnClickListener
            }
            // Map plus gives right-hand keys priority, so cdKey replaces any cdKey already in the
            // default parameters.
            vm.activateDigitalBookStep1(KtSettings.getDefaultParamMap() + mapOf("cdKey" to binding.edInput.text.toString().trim()))
        }
    }

    /**
     * Colours the first two step circles, shows the bottom bar and wires its buttons for
     * confirming, cancelling and viewing details.
     */
    @SuppressLint("SetTextI18n")
    private fun initStep2(){
        binding.tvStep1.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(this@ActivateDigitalBookActivity, R.color.app_color_main_theme)) // 填充色
        }
        binding.tvStep2.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(this@ActivateDigitalBookActivity, R.color.app_color_main_theme)) // 填充色
        }
        binding.tvStep3.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFC8C8C8")) // 填充色
        }
        binding.clBottom.isVisible(true)
        binding.tvMenu.setOnClickListener {
            hideSoftInput(it)
            vm.activateDigitalBookStep2(KtSettings.getDefaultParamMap() + mapOf("cdKey" to binding.edInput.text.toString().trim(),
            "uniq_code" to  activateDigitalBookUniqCode,
            "step" to 2))
            // The step-3 look is applied right after the request is sent, before any step-2 reply
            // arrives.
            initStep3()
        }
        binding.tvCancel.setOnClickListener {
            hideSoftInput(it)
            finish()
        }
        binding.tvLookDetails.setOnClickListener {
            // Without a uniq code from step 1 there is no book to open, so the token request is
            // skipped.
            if(activateDigitalBookUniqCode.isEmpty())return@setOnClickListener
            vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
        }
    }

    /**
     * All three step circles turn the theme colour, and the menu button now only fetches a
     * platform token to open the book.
     */
    private fun initStep3(){
        binding.tvStep1.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(this@ActivateDigitalBookActivity, R.color.app_color_main_theme)) // 填充色
        }
        binding.tvStep2.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(this@ActivateDigitalBookActivity, R.color.app_color_main_theme)) // 填充色
        }
        binding.tvStep3.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(this@ActivateDigitalBookActivity, R.color.app_color_main_theme)) // 填充色
        }
        binding.tvMenu.text = "去查看"
        binding.tvMenu.setOnClickListener {
            hideSoftInput(it)
            vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
       // Branches on cdKeyStatus: -1 expired, 0 ready for activation, 1 already activated. Any
       // other value changes no views and only stores the uniq code below.
       vm.activateDigitalBookStep1Data.observe(this){
           it.success?.let { dataBean ->
               when(dataBean.info.cdKeyStatus){
                   -1 -> {
                       binding.groupActivate2.isVisible(false)
                       binding.tvActivateCodeExpired.isVisible(true)
                       binding.tvActivateCodeExpired.text = "当前激活码已经过期!!!"
                       binding.clBottom.isVisible(true)
                       binding.tvMenu.text = "去查看"
                       binding.tvMenu.setOnClickListener {
                           hideSoftInput(it)
                           vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                       }
                   }
                   // Status 0 calls initStep2 and swaps the input group for the book preview
                   // filled from the reply.
                   0 -> {//当前激活码还没过期
                       initStep2()
                       binding.groupActivate1.isVisible(false)
                       binding.groupActivate2.isVisible(true)
                       GlideUtil.loadBookImg(context,dataBean.info.cover,binding.ivBookCover)
                       activateDigitalBookUniqCode = dataBean.info.uniqCode
                       binding.tvBookName.text = dataBean.info.bookName
                       // Three lines joined with newlines, for example "作者:A\n适应课程:B\n适应转业:C" for
                       // author A, suit object B and major object C.
                       binding.tvBookInfo.text = "作者:"+dataBean.info.author + "\n" + "适应课程:"+dataBean.info.suitObject + "\n" + "适应转业:"+dataBean.info.majorObject
                       binding.tvBookBrief.text = HtmlCompat.fromHtml(dataBean.info.brief, HtmlCompat.FROM_HTML_MODE_COMPACT)
                   }
                   1 -> { //已经激活过了
                       binding.groupActivate2.isVisible(false)
                       binding.tvActivateCodeExpired.isVisible(true)
                       binding.tvActivateCodeExpired.text = "您已经激活了当前数字教材,请勿重复激活"
                       binding.clBottom.isVisible(true)
                       binding.tvMenu.text = "去查看"
                       activateDigitalBookUniqCode = dataBean.info.uniqCode
                       binding.tvMenu.setOnClickListener {
                           hideSoftInput(it)
                           vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                       }
                   }
               }
               // Runs for every status value, so the stored code always matches the latest step-1
               // reply.
               activateDigitalBookUniqCode = dataBean.info.uniqCode
           }
           // Tip and error messages are checked separately from success, so one emission can show
           // more than one toast.
           it.tipErrorMsg?.let {
                 msg -> toast(msg)
           }

           it.errorMsg?.let { msg ->
               toast(msg)
           }
       }

        // Codes 0 and 1 both count as success and post "success" on the
        // activate_digital_book_success bus key. Every other code shows the server message in
        // place of the preview.
        vm.activateDigitalBookStep2Data.observe(this){
            it.success?.let { dataBean ->
                when(dataBean.info.code){
                    0,1 -> {
                        toast("已经成功激活当前数字教材")
                        LiveDataBus.with("activate_digital_book_success", String::class.java).postValue("success")
                    }
                    else -> {
                        toast(dataBean.info.msg)
                        binding.groupActivate2.isVisible(false)
                        binding.tvActivateCodeExpired.isVisible(true)
                        binding.tvActivateCodeExpired.text = dataBean.info.msg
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
        // An empty key means the platform login failed, and the detail page is not opened.
        // Otherwise the key and the stored uniq code open the book detail.
        vm.tokenData.observe(this){
            it.success?.let { tokenDataBean ->
                    if(tokenDataBean.key.isEmpty()){
                        toast("登录数字教材平台失败")
                        return@observe
                    }
                    CxBusinessUtils.openDigitalBookDetail(context = context,key = tokenDataBean.key,uniqueCode = activateDigitalBookUniqCode)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
        }
    }

    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the activity reaches STARTED.
     */
    private val registerForActivityResult = registerForActivityResult(QRCodeScanActivity.ScanQrCodeContracts()) {
        // A result other than the fixed no-scan-result text is treated as a URL and opened in a
        // web page titled for activation.
        if (it != "暂无扫码结果") {
            WebPageActivity.startActivity(context, "激活数字教材", it, false)
            finish()
        } else {
            toast("暂无扫码结果,您可以点击按钮重新扫码!")
        }
    }

    /**
     * Launches the scan contract with input 1 when the camera is already allowed. Otherwise the
     * tip dialog's confirm callback starts a PermissionX request, which can show a reason dialog
     * and a go-to-settings dialog.
     */
    private fun checkPermission() {
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            registerForActivityResult.launch(1)
        } else {
            TipKnowDialog(
                context = context,
                title = "提示",
                beiZhu = "扫码激活数字教材需要给与应用程序相机权限才可以进行",
                cancelText = "知道了",
                showCancel = true
            ) {
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "您必须授予应用程序相应的权限才可以进行激活数字教材哦!",
                            "确定", "取消"
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定")
                    }
                    .request { allGranted, _, deniedList ->
                        if (!allGranted) {
                            // Lists the denied permissions; the user can retry through the re-scan
                            // button.
                            toast("您拒绝权限" + deniedList.toString())
                        } else {
                            registerForActivityResult.launch(1)
                        }
                    }
            }.show()
        }
    }

}
