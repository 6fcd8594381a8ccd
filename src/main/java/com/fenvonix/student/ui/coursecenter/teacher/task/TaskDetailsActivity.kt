/*
 * Shows a teacher's course-center task details screen. It is started with a task id, asks the view
 * model for that task's details, then fills the header text and builds two tabs whose titles carry
 * counts. Tapping the paper title requests a platform token and shows a loading dialog. The token
 * observer dismisses that dialog and then either opens the task resource, using the key and the
 * task's uniqCode, or shows a failure tip. An edit button in the top bar opens the arrangement
 * screen for editing, and an add/edit success event on the bus reloads the details.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCourseCenterTaskDetailsBinding
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.util.TabUtils
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskDetailsActivity : Hilt_TaskDetailsActivity<ActivityCourseCenterTaskDetailsBinding>() {

    companion object {
        /**
         * The same key is written by start and read by currentTaskId, so both must keep using this
         * constant.
         */
        private const val KEY_TASK_ID = "keyTaskId"

        @JvmStatic
        fun start(context: Context, taskId: Int) {
            val intent = Intent(context, TaskDetailsActivity::class.java)
            intent.putExtra(KEY_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when the extra is missing or is not an Int, and that 0 is then sent as
     * task_id. Unsynchronized lazy is enough because only UI callbacks read it.
     */
    private val currentTaskId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_TASK_ID) as? Int ?: 0
    }

    private val vm by viewModels<TaskHelperViewModel>()

    /**
     * Pages are paired by position with the two tab titles built in startObserve, so reordering
     * either list changes which page each title labels.
     */
    private val pagerAdapter by lazy {
        FragmentPagerAdapter(
            this, listOf(
                TaskCommitStatus1Fragment(),
                TaskCommitStatus0Fragment()
            )
        )
    }

    /**
     * Holds the dialog opened by the paper-title tap so that the tokenData observer can dismiss it
     * later.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1f)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f8f8f8)
            .init()
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        //添加一下右边文字按钮
        val rightTextTv = TextView(context)
        rightTextTv.text = "编辑任务"
        rightTextTv.typeface = Typeface.DEFAULT_BOLD
        rightTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTextTv.setTextColor(Color.parseColor("#FF3E6AF7"))
        // Converts 6dp to pixels, e.g. density 3.0 gives 18px, truncated by toInt.
        rightTextTv.compoundDrawablePadding = (resources.displayMetrics.density * 6).toInt()
        rightTextTv.setOnClickListener {
            // Reads the last loaded details, so before a successful load the tap does nothing.
            vm.taskDetailsInfo.value?.success?.also {
                ArrangementTaskActivity.startWithEditTask(
                    context,
                    it.baseInfo.courseTeacherId,
                    it.baseInfo.courseName,
                    currentTaskId,
                )
            }
        }

        //创建一个布局参数 默认包裹内容
        val lp =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        binding.topBar.addRightView(rightTextTv, R.id.top_bar_right_ok, lp)
        binding.tvTaskTypeName.setOnClickListener {
            vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
            loadingDialog = null
            loadingDialog = LoadingDialog(
                context,
                "加载中....",
                false
            )
            // Shown after the token request starts and dismissed in each result branch of the
            // tokenData observer.
            loadingDialog?.show()
        }
        binding.tvEndTime.background = GradientDrawable().apply {
            setColor(color(R.color.color_end_time))
            // The 8dp radius is truncated to whole pixels first, e.g. density 2.75 gives 22.0.
            cornerRadius = (resources.displayMetrics.density * 8).toInt().toFloat()
        }
        binding.viewPage.adapter = pagerAdapter

        // Map plus means task_id overrides any same-named key from the settings map.
        vm.loadTaskDetailsInfo(
            KtSettings.digitalBookPlatformParamMap + mapOf(
                "task_id" to currentTaskId
            )
        )
    }

    override fun startObserve() {
        // success, errorMsg and tipErrorMsg are checked independently, so a single result can run
        // more than one branch.
        vm.taskDetailsInfo.observe(this) {
            it.success?.also { success ->
                binding.tvEndTime.text = "截止提交时间:${success.baseInfo.deadline}"
                binding.tvTaskName.text = success.baseInfo.title
                binding.tvTaskBaseInfo.text = "任务描述:${success.baseInfo.brief} \n类型:${success.baseInfo.type}\n课程:${success.baseInfo.courseName}\n发布时间:${success.baseInfo.releaseTime}"
                binding.tvTaskTypeName.text = success.baseInfo.paperInfo.title
                binding.tvTaskWorkRemark.text = success.baseInfo.paperInfo.remark
                // The remark view is hidden when the remark is empty instead of showing a blank
                // line.
                binding.tvTaskWorkRemark.isVisible = success.baseInfo.paperInfo.remark.isNotEmpty()
                val tabList = mutableListOf<String>()
                // A count is added only when the list is non-empty, e.g. 3 commits gives "已提交（3）"
                // and none gives "已提交".
                if(success.commitList.isNotEmpty()){
                    tabList.add("已提交（${success.commitList.size}）")
                }else{
                    tabList.add("已提交")
                }
                if(success.unCommitList.isNotEmpty()){
                    tabList.add("未提交（${success.unCommitList.size}）")
                }else{
                    tabList.add("未提交")
                }
                // Runs on every successful load, including reloads triggered by the bus event, so
                // the tab titles pick up new counts.
                TabUtils.tabWithViewpager2Helper(
                    binding.viewPage,
                    binding.tabLayout,
                    tabList
                )
            }
            // Load errors are only logged, and the screen keeps whatever it showed before.
            it.errorMsg?.also { errorMsg ->
                Log.e(vm.TAG, "errorMsg: $errorMsg")
            }
            it.tipErrorMsg?.also { tipErrorMsg ->
                Log.e(vm.TAG, "tipErrorMsg:: $tipErrorMsg")
            }
        }

        vm.tokenData.observe(this) {
            it.success?.also { success ->
                loadingDialog?.dismiss()
                // An empty key is treated as a failed platform login.
                if (success.key.isEmpty()) {
                    TipKnowDialog(context, "提示", "登录数字教材平台失败").show()
                } else {
                    // The uniqCode comes from the loaded details. If no successful details exist,
                    // nothing opens even though the key is valid.
                    vm.taskDetailsInfo.value?.also { data ->
                        data.success?.also { success1 ->
                            CxBusinessUtils.openCourseTaskResource(
                                context,
                                success.key,
                                uniqCode = success1.baseInfo.uniqCode
                            )
                            loadingDialog = null
                        }
                    }
                }
            }
            it.tipErrorMsg?.also { tipErrorMsg ->
                loadingDialog?.dismiss()
                // The tip message is shown as is, while errorMsg below gets a retry prefix.
                toast(tipErrorMsg)
            }
            it.errorMsg?.also { errorMsg ->
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$errorMsg")
            }
        }

        //收到添加｜编辑任务成功通知 刷新数据
        LiveDataBus.with("addOrEditCourseCenterTaskSuccess", String::class.java)
            .observe(this) {
                // Repeats the request from mOnCreate with the same parameters and ignores the
                // event's String payload.
                vm.loadTaskDetailsInfo(
                    KtSettings.digitalBookPlatformParamMap + mapOf(
                        "task_id" to currentTaskId
                    )
                )
            }
    }
}
