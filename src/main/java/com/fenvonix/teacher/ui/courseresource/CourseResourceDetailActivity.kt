/*
 * Shows the details of one course resource and controls access to it. On create it builds a
 * two-page pager (brief and comments), keeps the tab headers in step with the pager through
 * pickerItem, and asks the view model for the detail and a view-count increase. The detail
 * observer copies the apply, preview, type and URL values into fields and decides which action
 * buttons show. The click handlers later read those same fields, so they always act on the last
 * loaded detail. Open, email and collect require a stored login flag, and open and email also pass
 * through checkUserSgsStatus.
 */
package com.fenvonix.teacher.ui.courseresource

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.databinding.ActivityCourseResourceDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.common.CxgResourceCommentFragment
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.util.DownloadUtil
import com.fenvonix.teacher.widget.dialog.ApplyResourceDialog
import com.fenvonix.teacher.widget.dialog.ShowSgsTipDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.setTopDrawable
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.core.ui.R
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.drarero.ui.widget.dialog.InputTextDialog
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 资源详情
 */
@PageName("课程资源详情页面")
@AndroidEntryPoint
class CourseResourceDetailActivity : Hilt_CourseResourceDetailActivity<ActivityCourseResourceDetailBinding>() {

    /**
     * The launch helper puts the resource id in as the only extra, and currentResourceId reads it
     * back under the same key.
     */
    companion object {
        private const val KEY_RESOURCE_ID = "key_resource_id"

        @JvmStatic
        fun startActivity(context: Context, resourceId: String) {
            val intent = Intent(context, CourseResourceDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_RESOURCE_ID, resourceId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: CourseResourceViewModel by viewModels()

    /**
     * Holds the pager pages in tab order: index 0 is the brief and index 1 is the comments.
     * pickerItem and the header click handlers depend on this order.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * 当前页面传递的资源ID
     */
    private val currentResourceId: String by intentExtras(KEY_RESOURCE_ID, "")

    /**
     * 申请页面id
     */
    private var applyId: Int = 0

    /**
     * 申请状态 0 未申请 1 审核中 2 审核通过
     */
    private  var applyStatus: Int = 0
    /**
     * 预览资源路径
     */
    private var storageUri: String = ""
    /**
     * 是否需要申请（0-不用申请，1-要申请）
     */
    private  var needApply: Int = 0
    /**
     * 资源是否可以预览请求 0-不可以 1-可以预览
     */
    private var resourceOnlineView: Int = 0

    /**
     * 资源类型
     */
    private var typeId: Int = 0

    /**
     * Holds the title from the last successful detail load and is passed as the page title to the
     * web, file-open and document screens. It stays empty until a detail arrives.
     */
    var resourceTitle = ""
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding?.topBar?.title = "课程资源详情"
        binding?.topBar?.setLeftBackImgClick {
            finish()
        }
        /**
         * 添加 资源简介 和 评论列表
         */
        fragments.add(CourseResourceBriefFragment())
        fragments.add(CxgResourceCommentFragment.newInstance(2, currentResourceId))

        val adapter = FragmentPagerAdapter(this, fragments)
        binding?.viewPager?.run {
            setAdapter(adapter)
            // Swipes reach pickerItem only through this callback, so the header styling follows
            // the pager whether the page changes by swipe or by a tab click.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pickerItem(position)
                }
            })
        }

        // A tab click styles the header at once and then sets currentItem, which can trigger
        // onPageSelected and repeat the same styling for that position.
        binding.rlResourceBrief.setOnClickListener {
            pickerItem(0)
            binding?.viewPager?.currentItem = 0
        }
        binding.rlResourceEvaluate.setOnClickListener {
            pickerItem(1)

            binding?.viewPager?.currentItem = 1
        }
        binding.tvOpenResource.setOnClickListener {
            // Login is read from KVManager "login_state" with a default of false. With no stored
            // value the user is sent to LoginActivity and the rest of the handler is skipped.
            if (!KVManager.getBoolean("login_state", false)) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // The open flow runs only if checkUserSgsStatus invokes the callback. The flow then
            // decides from needApply, applyStatus, resourceOnlineView and typeId.
            checkUserSgsStatus {
                onLookResourceDetails()
            }
        }
        binding.tvSend2Email.setOnClickListener {
            if (!KVManager.getBoolean("login_state", false)) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            checkUserSgsStatus {
                showInputEmailDialog()
            }
        }
        // Collecting needs login but skips the Sgs check.
        binding.tvCollect.setOnClickListener {
            if (!KVManager.getBoolean("login_state", false)) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            collectData()
        }
        // Both requests are sent on every create. The detail request is also repeated in
        // onRestart, but the view count is added only here.
        loadResourceDetail()
        addResourceView()
    }

    override fun startObserve() {
        // A result of 1 shows the selected icon and the success toast. Any other result shows the
        // normal icon and the cancelled toast.
        vm.collectData.observe(this) { model ->
            model.getSuccess()?.run {
                if (result == 1) {
                    toast("收藏成功")
                    binding.tvCollect.setTopDrawable(R.mipmap.ic_collect_select)
                }else{
                    toast("已取消")
                    binding.tvCollect.setTopDrawable(R.mipmap.ic_collect_normal)
                }
            }
            // Each observer shows tip messages and coded errors as toasts, independently of the
            // success branch.
            model.getTipErrorMsg()?.run {
                toast(this)
            }
            model.getErrorWithCode()?.run {
                toast(this.msg)
            }
        }

        vm.sendCxgResource2EmailData.observe(this) { model ->
            model.getSuccess()?.run {
                toast("发送成功，请前往邮箱查看")
            }
            model.getTipErrorMsg()?.run {
                toast(this)
            }
            model.getErrorWithCode()?.run {
                toast(this.msg)
            }
        }
        // After a successful apply the detail is reloaded, so applyStatus and the button label
        // change before the next click reads them.
        vm.applyResourceData.observe(this) { model ->
            model.getSuccess()?.run {
                toast("申请成功,请耐心等待出版社审核")
                loadResourceDetail()
            }
            model.getTipErrorMsg()?.run {
                toast(this)
            }
            model.getErrorWithCode()?.run {
                toast(this.msg)
            }
        }
        // Until this first succeeds, every flag field stays 0. With needApply 0 and
        // resourceOnlineView 0, a click on the open button does nothing.
        vm.cxgResourceDetailData.observe(this) { model ->
            model.getSuccess()?.run {
                GlideUtil.loadBookImg(cover, binding.ivResourceCover)
                resourceTitle = title
                binding.tvResourceName.text = title
                binding.tvResourceType.text = "类型：$type"
                this@CourseResourceDetailActivity.applyId = this.applyId
                if (collectStatus == 1) {
                    binding.tvCollect.setTopDrawable(R.mipmap.ic_collect_select)
                } else {
                    binding.tvCollect.setTopDrawable(R.mipmap.ic_collect_normal)
                }
                this@CourseResourceDetailActivity.applyStatus = this.applyStatus
                this@CourseResourceDetailActivity.needApply = this.needApply
                resourceOnlineView = this.onlineViewStatus
                this@CourseResourceDetailActivity.typeId = this.typeId
                this@CourseResourceDetailActivity.storageUri = this.storageUri
                // When needApply is 1, only the open button shows, and its label comes from
                // applyStatus: 0 gives the apply label, 1 or 2 gives the applied label, and any
                // other value keeps the previous text.
                if (needApply == 1) {
                    binding.tvSend2Email.visibility = View.GONE
                    binding.tvOpenResource.visibility = View.VISIBLE
                    when (applyStatus) {
                        0 -> {
                            binding.tvOpenResource.text = "申请资源"
                        }
                        1, 2 -> {
                            binding.tvOpenResource.text = "已申请"
                        }
                        else -> {
                        }
                    }
                } else {
                    // When needApply is not 1 and preview is allowed, typeId 1 or 2 shows only the
                    // open button, 3 shows only the email button, and any other type shows both.
                    // Example: onlineViewStatus 1 with typeId 3 leaves only the email button. When
                    // preview is not allowed, only the email button shows.
                    if (resourceOnlineView == 1) {
                        binding.tvSend2Email.visibility = View.GONE
                        binding.tvOpenResource.visibility = View.VISIBLE
                        binding.tvOpenResource.text = "查看资源"
                       // This when reads this.typeId from the response, so it can override the
                       // visibility set just above.
                       when (this.typeId) {
                            1,2 -> {
                                   binding.tvSend2Email.visibility = View.GONE
                                binding.tvOpenResource.visibility = View.VISIBLE
                            }
                           3 -> {
                               binding.tvSend2Email.visibility = View.VISIBLE
                               binding.tvOpenResource.visibility = View.GONE
                           }
                           else -> {
                               binding.tvSend2Email.visibility = View.VISIBLE
                               binding.tvOpenResource.visibility = View.VISIBLE
                           }

                       }
                    } else {
                        binding.tvSend2Email.visibility = View.VISIBLE
                        binding.tvOpenResource.visibility = View.GONE
                    }
                }
            }
            model.getTipErrorMsg()?.run {
                toast(this)
            }
            model.getErrorWithCode()?.run {
                toast(this.msg)
            }
        }

    }

    /**
     * 检测实名认证的状态
     * @param onSgs Function0<Unit>
     */
    private fun checkUserSgsStatus(onSgs: () -> Unit) {
        // SGSType defaults to 0, so a missing value shows the unverified dialog. A value of 2
        // shows the failed dialog, and any other value, such as 1, runs onSgs.
        when (KVManager.getInt("SGSType", 0)) {
            0 -> {//未认证
                showSgsTipDialog()
            }
            2 -> {//认证未通过
                showSgsTipDialog(1)
            }
            else -> {//认证成功
                onSgs.invoke()
            }
        }
    }

    private fun showSgsTipDialog(showType: Int = 0) {
        // The action button closes the dialog before handing off to sgsClick, so the original
        // action is not resumed afterwards.
        ShowSgsTipDialog(context)
            .setStatus(if (showType == 1) ShowSgsTipDialog.CertificationStatus.FAILED else ShowSgsTipDialog.CertificationStatus.UNVERIFIED)
            .setOnActionClick {
                it.dismiss()
                context.sgsClick()
            }
            .show()

    }


    private fun onLookResourceDetails() {


        // When needApply is 1, applyStatus 0 opens the apply dialog, while 1 and 2 show the tip
        // dialog with different text. Any other status does nothing.
        if (needApply == 1) {
            when (applyStatus) {
                0 -> { //需要申请的
                    showApplyInputEmailDialog()
                }
                1 -> {
                    showApplyTipDialog(1)
                }
                2 -> {
                    showApplyTipDialog(2)
                }
            }
        } else {
            // When resourceOnlineView is not 1, or typeId is not listed below (for example 3), the
            // method does nothing. These match the cases where the detail observer hides this
            // button.
            if (resourceOnlineView == 1) {
                //可以预览请求
                when (typeId) {
                    1, 2 -> {
                        WebPageActivity.startActivity(this,resourceTitle,storageUri,false,false)
                    }
                    // typeId 7 wraps storageUri in the URL from AppSkipUrlUtil, whereas 1 and 2
                    // load storageUri directly.
                    7 -> { //文档（pdf）
                        WebPageActivity.startActivity(this,resourceTitle,AppSkipUrlUtil.getCxgPDFReaderUrl(storageUri),false,false)
                    }
                    // typeIds 4 and 5 go through openSource, which either downloads the file or
                    // falls back to a web page, depending on the extension.
                    4, 5 -> {
                        openSource(storageUri)
                    }
                    8 -> {//视频资源
                        VideoShowActivity.startAct(context,storageUri)
                    }
                    6 -> {
                        toast("当前资源无法查看,请联系系统管理员进行反馈")
                    }
                }
            }
        }
    }

    /**
     * 展示申请邮箱输入
     */
    private fun showApplyInputEmailDialog() {
        // The dialog closes before the request is sent, and the result arrives through the
        // applyResourceData observer.
        ApplyResourceDialog(context)
            .setOnApplyClickAction { dialog, email ->
                dialog.dismiss()
                applyResource(email)
            }.show()
    }

    /**
     * 已提交申请或审核通过时显示的提示弹窗
     * @param showType
     */
    private fun showApplyTipDialog(showType: Int = 1) {
        TipKnowDialog(context)
            .setTipTitle("查看已申请资源")
            .setTipContent(if (showType == 1){
                "已提交申请，请耐心等待出版社审核"
            }else{
                "申请已审核通过，请至邮箱下载"
            })
            .setActionText("查看详情")
            .setOnKnowClick {
                it.dismiss()
                // Opens the applied-detail screen with applyId from the last loaded detail,
                // converted to a string.
                AppliedCourseResourceDetailActivity.startAct(context,applyId.toString())
            }
            .show()

    }

    /**
     * 显示邮箱输入弹窗
     */
    private fun showInputEmailDialog() {
        InputTextDialog(context)
            .setTitleText("发送到邮箱")
            .setInputTextHintText("请输入您的邮箱")
            .setOnConfirmClick { dialog, s ->
                if (s.isNullOrEmpty()) {
                    toast("请输入您的邮箱")
                    return@setOnConfirmClick
                }
                dialog.dismiss()
                // The entered address is stored in settingsKv under "lastInputEmail" before the
                // request is sent.
                KVManager.put(KVManager.settingsKv,"lastInputEmail",s)
                sendToEmail(s)
            }
            .show()
    }

    /**
     * 收藏
     */
    private fun collectData() {
        // With Kotlin map plus, the right-hand values win on duplicate keys, so data_from and
        // foreign_id override any same-named defaults.
        val map = AppSettings.defaultParamMap + mapOf(
            "data_from" to 2,
            "foreign_id" to currentResourceId
        )
        vm.collectResource(map)
    }

    /**
     * 发送到邮箱
     * @param email String
     */
    private fun sendToEmail(email: String) {
        // Defaults come first here too, so the email and resource_id given here take priority over
        // same-named defaults.
        val map = AppSettings.defaultParamMap + mapOf(
            "email" to email,
            "resource_id" to currentResourceId
        )
        vm.sendCxgResource2Email(map)
    }

    /**
     * 申请资源
     * @param email String
     */
    private fun applyResource(email: String) {
        // The defaults are added last here, so if defaultParamMap holds model, resource_id or
        // email, its value replaces the one given here.
        val map = mapOf(
            "model" to 2,
            "resource_id" to currentResourceId,
            "email" to email
        ) + AppSettings.defaultParamMap
        vm.applyResource(map)
    }


    /**
     * 打开资源
     */
    private fun openSource(url: String) {
        // The extension comes from the URL, and FileUtils.isHasSuffix decides between downloading
        // the file and opening it as a web page.
        val suffix = FileUtils.getExtensionName(url)
        if (FileUtils.isHasSuffix(suffix)) { //判断TBS是否支持此文件类型
            // The dialog is not cancelable, so only the download callbacks close it.
            val loadingDialog = LoadingDialog(context)
                .setLoadingText("加载中....")
                .setDialogCancelable(false)
            loadingDialog.upProgress("正在下载 :0%")
            loadingDialog.show()
            // Downloads under "TbsReaderTemp", and each progress callback rewrites the dialog
            // text, for example "正在下载 :40%".
            DownloadUtil.get().download(url, "TbsReaderTemp", object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String, fileName: String) {
                    loadingDialog.dismiss()
                    // Opens the downloaded local file, not the remote URL.
                    OpenFileActivity.startOpenFile(this@CourseResourceDetailActivity, resourceTitle, filePath, fileName)
                }

                override fun onDownloading(progress: Int) {
                    loadingDialog.upProgress("正在下载 :$progress%")
                }

                // On failure the dialog closes and a message is shown; nothing is opened.
                override fun onDownloadFailed() {
                    loadingDialog.dismiss()
                    runOnUiThread { toast("资源下载失败，请稍后重试") }
                }
            })
        } else {
            // Unsupported extensions skip the download and load the URL as a page directly.
            WebPageActivity.startActivity(context, resourceTitle, url, false)
        }
    }


    /**
     * Position 0 gives the brief tab the theme color, bold text and a theme underline, and resets
     * the comment tab to black_99, normal weight and a white underline. Position 1 does the
     * reverse, and any other position is ignored.
     */
    private fun pickerItem(position: Int) {
        when (position) {
            0 -> {
                binding?.tvResourceBrief?.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.app_color_main_theme))
                binding?.tvResourceBrief?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding?.vResourceBrief?.setBackgroundColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.app_color_main_theme))

                binding?.tvResourceEvaluate?.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding?.tvResourceEvaluate?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding?.vResourceEvaluate?.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            }
            1 -> {
                binding?.tvResourceEvaluate?.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.app_color_main_theme))
                binding?.tvResourceEvaluate?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding?.vResourceEvaluate?.setBackgroundColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.app_color_main_theme))

                binding?.tvResourceBrief?.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding?.tvResourceBrief?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding?.vResourceBrief?.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            }
            else -> {

            }
        }
    }

    private fun loadResourceDetail() {
        val map = AppSettings.defaultParamMap + mapOf(
            "resource_id" to currentResourceId
        )

        vm.getCxgResourceDetail(map)
    }

    /**
     * Reloads the detail on return from another screen, such as LoginActivity or the
     * applied-detail screen, so the flags and buttons show any change made there.
     */
    override fun onRestart() {
        super.onRestart()
        loadResourceDetail()
    }

    /**
     * 增加资源访问数量
     */
    private fun addResourceView() {
        // As in applyResource, the defaults are added last and win over resource_id on a shared
        // key.
        val map = mapOf(
            "resource_id" to currentResourceId
        ) + AppSettings.defaultParamMap
        vm.addResourceViewNum(map)
    }

}
