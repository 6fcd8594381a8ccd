/*
 * Shows the details of one homework or exam paper, chosen by the id in the launching intent. On
 * create it wires the click handlers and asks the view model for details. The details observer
 * fills the header, the status badge and two tabs with submitted and unsubmitted counts. Tapping
 * the linked resource name asks for a platform token behind a blocking loading dialog, then opens
 * the digital exam page with the paper's unique code. Details reload on restart and whenever the
 * create-success channel on LiveDataBus fires.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseHomeworkOrExamDetailsBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp8
import androidx.core.view.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.teacher.util.TabUtils
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

//作业或考试详情
@PageName("课程详情-作业或考试详情")
@AndroidEntryPoint
class CourseHomeworkOrExamDetailsActivity : Hilt_CourseHomeworkOrExamDetailsActivity<ActivityCourseHomeworkOrExamDetailsBinding>() {
    /**
     * Falls back to 0 when the extra is missing, and that 0 is still sent as paper_id.
     */
    private val openPaperId: Int by intentExtras(KEY_OPEN_PAPER_ID, 0)
    private val vm by viewModels<CourseHomeworkOrExamViewModel>()
    /**
     * Fragment positions line up with the tab titles built in startObserve, where the submitted
     * title comes first and the unsubmitted title second.
     */
    private val pagerAdapter by lazy { FragmentPagerAdapter(this, fragmentList = listOf(CourseHomeworkOrExamCommitStatus1Fragment(), CourseHomeworkOrExamCommitStatus0Fragment())) }

    //作业 考试状态1草稿 2未开始 3进行中 4已结束
    private var currentPaperStatus = 0

    // 作业类型1普通作业  2考试
    private var currentPaperType = 0

    //当前paper的uniqueCode
    private var currentPaperCode = ""
    /**
     * A new dialog is built on each tap and is dismissed by a token success, tipErrorMsg or
     * errorWithCode result.
     */
    private var loadingDialog: LoadingDialog? = null

    // True from a tap on the resource name until its token result is handled.
    private var waitingForToken = false

    companion object {
        private const val KEY_OPEN_PAPER_ID = "keyOpenPaperId"
        @JvmStatic
        fun start(context: Context, paperId: Int) {
            // The id is stored as an Int extra under KEY_OPEN_PAPER_ID, which openPaperId reads
            // back.
            val bundle = bundleOf(KEY_OPEN_PAPER_ID to paperId)
            val intent = Intent(context, CourseHomeworkOrExamDetailsActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).fitsSystemWindows(true).statusBarColor(R.color.color_f8f8f8).init()
        binding.run {
            topBar.setLeftBackImgClick { finish() }
            tvLinkResName.setOnClickListener {
                // Set before the request so the tokenData observer treats the result as the
                // digital book login, case 1.
                vm.getTokenType = 1
                waitingForToken = true
                vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
                // The dialog cannot be cancelled, so it stays up until one of the tokenData
                // branches dismisses it.
                loadingDialog = LoadingDialog(context).setLoadingText("加载中....").setDialogCancelable(false)
                loadingDialog?.show()
            }
            tvEdit.setOnClickListener {
                // currentPaperType stays 0 until the details arrive, so a tap before that opens
                // the exam draft screen.
                if (currentPaperType == 1) {
                    CourseCreateHomeworkActivity.startByDraft(context, openPaperId)
                } else {
                    CourseCreateExamActivity.startByDraft(context, openPaperId)
                }
            }
            tvEndTime.setRoundRectBg(color(R.color.color_end_time), dp8)
            viewPage.adapter = pagerAdapter
            loadDetailsInfo()
        }
    }

    override fun startObserve() {
        vm.homeworkOrExamDetailsData.observe(this) {
            // Only a success result updates the views; errorWithCode shows a toast and tipErrorMsg
            // is only logged.
            it.success?.run {
                currentPaperType = type
                currentPaperCode = uniqCode
                if (currentPaperType == 1) {
                    binding.topBar.setTitle("作业详情")
                    binding.tvHomeworkType.isVisible = true
                    binding.tvHomeworkType.text = when (typeExt) {
                        1 -> "作业类型:试题"
                        2 -> "作业类型:试卷"
                        // Upload-type homework hides the resource link, and the check further down
                        // leaves its text unchanged.
                        3 -> {
                            "作业类型:传作业".also{binding.tvLinkResName.isVisible=false}
                        }
                        else -> {
                            "作业类型:"
                        }
                    }
                } else {
                    binding.topBar.setTitle("考试详情")
                    binding.tvHomeworkType.isVisible = false
                }
                currentPaperStatus = status
                // Must come after currentPaperStatus is assigned, because setPaperStatus reads
                // that field.
                setPaperStatus()
                binding.tvEndTime.text = "截止提交时间:$endTime"
                binding.tvTaskName.text = title
                binding.tvIntro.text = "简介：$remark"
                binding.tvCourseName.text = "课程：$courseName"
                binding.tvPublishTime.text = "发布时间：${addtime}"
                if (!(currentPaperType==1&&this.typeExt==3)){
                    binding.tvLinkResName.text = "${paperInfo.title} 共${paperInfo.itemNum}题"
                }
                // For example, 3 committed and 0 uncommitted give the tabs "已提交（3）" and "未提交".
                val titleList = arrayListOf<String>()
                if (commitList.isNotEmpty()) {
                    titleList.add("已提交（${commitList.size}）")
                } else {
                    titleList.add("已提交")
                }
                if (unCommitList.isNotEmpty()) {
                    titleList.add("未提交（${unCommitList.size}）")
                } else {
                    titleList.add("未提交")
                }
                // The tabs are rebuilt on every details response, so the counts refresh after each
                // reload.
                TabUtils.tabWithViewpager2Helper(binding.viewPage, binding.tabLayout, titleList)
            }
            it.errorWithCode?.apply {
                toast(msg)
            }
            it.tipErrorMsg?.apply {
                Log.e(vm.TAG, "tipErrorMsg:: $this")
            }
        }
        vm.tokenData.observe(this){
            it.success?.apply {
                when(vm.getTokenType){
                    1->{  //获取数字教材平台登录key
                        // Drops a token result that no tap is waiting for, such as the last value
                        // LiveData replays to a new observer.
                        if (!waitingForToken) return@observe
                        waitingForToken = false
                        loadingDialog?.dismiss()
                        // An empty key counts as a failed login and shows a tip instead of opening
                        // the page.
                        if (key.isEmpty()){
                            TipKnowDialog(context).setTipContent("登录数字教材平台失败").show()
                        }else{
                            // Any exception thrown while opening the page is swallowed, so nothing
                            // is shown to the user in that case.
                            runCatching {
                                CxBusinessUtils.openViewDigitalExamPage(context,key, this@CourseHomeworkOrExamDetailsActivity.currentPaperCode)
                            }
                        }
                    }
                    else -> return@observe
                }
            }
            it.tipErrorMsg?.apply {
                loadingDialog?.dismiss()
                toast(this)
            }
            it.errorWithCode?.apply {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$msg")
            }
        }
        // Any post on this channel, such as after a create or draft screen succeeds, reloads the
        // details.
        LiveDataBus.with("courseCreateHomeworkOrExamSuccess").observe(this){
            loadDetailsInfo()
        }
    }

    /**
     * Reloads when the user returns to this stopped screen, for example from the draft editor.
     */
    override fun onRestart() {
        super.onRestart()
        loadDetailsInfo()
    }

    private fun loadDetailsInfo() {
        // Map plus lets paper_id replace any key of the same name in the platform parameters.
        vm.getDetailsInfo(AppSettings.digitalBookPlatformParamMap + mapOf("paper_id" to openPaperId))
    }

    private fun setPaperStatus() {
        val bg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The radii come as (x, y) pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top-right and bottom-left corners are rounded.
            cornerRadii = floatArrayOf(0f, 0f, dp8, dp8, 0f, 0f, dp8, dp8)
        }
        when (currentPaperStatus) {
            2 -> {
                binding.tvCurrentStatus.text = "未开始"
                binding.tvCurrentStatus.setTextColor(Color.parseColor("#FF666666"))
                bg.setColor(Color.parseColor("#E8E8E8"))
            }
            3 -> {
                binding.tvCurrentStatus.text = "进行中"
                binding.tvCurrentStatus.setTextColor(Color.parseColor("#FF3E6AF7"))
                bg.setColor(Color.parseColor("#E0E7FF"))
            }
            4 -> {
                binding.tvCurrentStatus.text = "已结束"
                binding.tvCurrentStatus.setTextColor(Color.parseColor("#FF666666"))
                bg.setColor(Color.parseColor("#E8E8E8"))
            }
            else -> {
                binding.tvCurrentStatus.text = "草稿"
                binding.tvCurrentStatus.setTextColor(Color.parseColor("#FFFF6801"))
                bg.setColor(Color.parseColor("#FFE8DC"))
            }
        }
        // A new drawable is built on each call, so the status colours from an earlier response are
        // never carried over.
        binding.tvCurrentStatus.background=bg
    }
}
