/*
 * Shows one course-center task: on create it asks TaskHelperViewModel for the task's details, and
 * the observer fills the text views and labels the two tabs (submitted first, then not submitted)
 * with their counts. Tapping the resource name requests a platform token with a blocking loading
 * dialog; the token observer opens the resource only while waitingForToken is set and getTokenType
 * is 1. The shared loadingDialog is shown by the tap and dismissed by the token observer on
 * success or error. A bus event for an added or edited task repeats the details request.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterTaskDetailsBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.ext.color
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.teacher.util.TabUtils
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskDetailsActivity :
    Hilt_TaskDetailsActivity<ActivityCourseCenterTaskDetailsBinding>() {

    companion object {
        private const val KEY_TASK_ID = "keyTaskId"

        /**
         * Puts taskId in the extras under KEY_TASK_ID, where currentTaskId reads it back.
         */
        @JvmStatic
        fun start(context: Context, taskId: Int) {
            val bundle = bundleOf(
                KEY_TASK_ID to taskId
            )

            val intent = Intent(context, TaskDetailsActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Replaced on each tap and dismissed from the token observer.
     */
    private var loadingDialog: LoadingDialog? = null

    // True from a tap on the resource name until its token result is handled.
    private var waitingForToken = false

    //当前页面任务id
    private val currentTaskId: Int by intentExtras(KEY_TASK_ID, 0)

    //viewmodel
    private val vm by viewModels<TaskHelperViewModel>()

    //fragmentpageradapter
    private val pagerAdapter by lazy {
        // The fragment order must match the order of the tab titles built in startObserve:
        // submitted first, then not submitted.
        FragmentPagerAdapter(
            this,
            //已提交
            listOf(
                TaskCommitStatus1Fragment(),
                //未提交
                TaskCommitStatus0Fragment(),
            )
        )
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        //状态栏文字颜色
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1f)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.color_f8f8f8) //状态栏颜色，不写默认透明色
            .init()
        binding.topBar.title = "任务详情"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //点击任务类型名称时获取数字教材平台token
        binding.tvTaskTypeName.setOnClickListener {
            // The type and flag are set before the request so that the token observer accepts the
            // reply.
            vm.getTokenType = 1
            waitingForToken = true
            vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
            // A fresh non-cancelable dialog is built on each tap; the earlier instance reference
            // is dropped.
            loadingDialog = null
            loadingDialog = LoadingDialog(context)
                .setLoadingText("加载中....")
                .setDialogCancelable(false)
            loadingDialog?.show()
        }
        //设置圆角背景
        binding.tvEndTime.apply {
            setRoundRectBg(context.color(R.color.color_end_time), dp8)
        }
        binding.viewPage.adapter = pagerAdapter
        //加载任务详情
        vm.loadTaskDetailsInfo(
            AppSettings.digitalBookPlatformParamMap + mapOf(
                "task_id" to currentTaskId
            )
        )
    }

    override fun startObserve() {
        //任务详情接口请求结果 taskDetailsInfo
        vm.taskDetailsInfo.observe(this) {
            it.success?.let { taskDetailsBean ->
                //1:赋值
                binding.tvEndTime.text = "截止提交时间:" + taskDetailsBean.baseInfo.deadline
                binding.tvTaskName.text = taskDetailsBean.baseInfo.title
                binding.tvTaskBaseInfo.text = "任务描述:" + taskDetailsBean.baseInfo.brief +
                        " \n类型:" + taskDetailsBean.baseInfo.type + "\n课程:" + taskDetailsBean.baseInfo.courseName +
                        "\n发布时间:" + taskDetailsBean.baseInfo.releaseTime
                binding.tvTaskTypeName.text = taskDetailsBean.baseInfo.paperInfo.title
                binding.tvTaskWorkRemark.text = taskDetailsBean.baseInfo.paperInfo.remark
                // Hides the remark view when the remark text is empty.
                binding.tvTaskWorkRemark.isVisible(taskDetailsBean.baseInfo.paperInfo.remark.isNotEmpty())
                //2.加载viewpage2数据
                val titles = arrayListOf<String>()
                // Adds the count only when the list has entries: three commits give "已提交（3）", and
                // an empty list gives plain "已提交".
                if (taskDetailsBean.commitList.isNotEmpty()) {
                    titles.add("已提交（${taskDetailsBean.commitList.size}）")
                } else {
                    titles.add("已提交")
                }
                if (taskDetailsBean.unCommitList.isNotEmpty()) {
                    titles.add("未提交（${taskDetailsBean.unCommitList.size}）")
                } else {
                    titles.add("未提交")
                }
                // Binds the tab layout to the pager with these titles, so the index of each title
                // matches the fragment at that index.
                TabUtils.tabWithViewpager2Helper(
                    binding.viewPage,
                    binding.tabLayout,
                    titles
                )
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
            }
            it.tipErrorMsg?.let { err ->
                Log.e(vm.TAG, "tipErrorMsg:: $err")
            }
        }
        //拿到电子课本token
        vm.tokenData.observe(this) {
            it.success?.let { bean ->
                if (vm.getTokenType != 1 || !waitingForToken) return@observe
                waitingForToken = false
                loadingDialog?.dismiss()
                // An empty key is treated as a failed login and only shows the tip dialog.
                if (bean.key.isEmpty()) {
                    TipKnowDialog(context)
                        .setTipContent("登录数字教材平台失败")
                        .show()

                } else {
                    //打开cd链接
                    vm.taskDetailsInfo.value?.success?.let { taskDetailsBean ->
                        CxBusinessUtils.openCourseTaskResource(
                            context,
                            bean.key,
                            taskDetailsBean.baseInfo.uniqCode
                        )
                        loadingDialog = null
                    }
                }
            }
            // Each error path closes the loading dialog before showing its toast.
            it.tipErrorMsg?.let { tipErr ->
                loadingDialog?.dismiss()
                toast(tipErr)
            }
            it.errorWithCode?.let { errorWidth ->
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试" + errorWidth.msg)
            }
        }
        //接受添加和修改任务成功的事件
        LiveDataBus.with("addOrEditCourseCenterTaskSuccess", String::class.java)
            .observe(this) {
                // The event's string payload is ignored; the details are requested again with the
                // same task id, and the observer above refreshes the views and tabs.
                vm.loadTaskDetailsInfo(
                    AppSettings.digitalBookPlatformParamMap + mapOf(
                        "task_id" to currentTaskId
                    )
                )
            }
    }
}
