/*
 * Shows a teacher's view of one course task, identified by an integer id passed in the launch
 * intent. On create it requests the task details. The details observer fills the header texts and
 * builds two tabs, whose titles carry submission counts, over a two-fragment pager. Tapping the
 * paper title first requests a platform token behind a loading dialog; the token observer then
 * opens the task resource or shows a notice. A bus event sent after a task is added or edited
 * reloads the same task, so both the header and the tabs are rebuilt.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseActivity
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCourseCenterTaskDetailsBinding
import com.fenvonix.student.ext.color
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.util.TabUtils
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

//教师课程任务详情
@AndroidEntryPoint
class TaskDetailsActivity :
    Hilt_TaskDetailsActivity<ActivityCourseCenterTaskDetailsBinding>() {

    companion object {
        /**
         * Intent extra key shared by start and currentTaskId; both must use it or the id is lost.
         */
        private const val KEY_TASK_ID = "keyTaskId"
        @JvmStatic
        fun start(context: Context, taskId: Int) {

            // The id is stored as an Int extra, which is what the safe cast in currentTaskId
            // expects.
            context.startActivity(
                Intent(context, TaskDetailsActivity::class.java).putExtra(
                    KEY_TASK_ID,
                    taskId
                )
            )
        }
    }

    private var loadingDialog: LoadingDialog? = null

    private val currentTaskId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // get returns Any?, so a missing or non-Int extra falls back to 0, and 0 is then sent as
        // task_id.
        intent?.extras?.get(KEY_TASK_ID) as? Int ?: 0
    }


    private val vm: TaskHelperViewModel by viewModels()

    /**
     * Fragment order must match the tab titles built in startObserve: index 0 is the submitted tab
     * and index 1 the not-submitted tab.
     */
    private val pagerAdapter by lazy {
        FragmentPagerAdapter(
            this,
            listOf(
                TaskCommitStatus1Fragment(),
                TaskCommitStatus0Fragment()
            )
        )
    }




    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1f)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f8f8f8).init()

        binding.topBar.apply {
            setLeftBackImgClick { finish() }

            addRightView(TextView(this@TaskDetailsActivity.context).apply {
                text = "编辑任务"
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.parseColor("#FF3E6AF7"))
                compoundDrawablePadding =
                    (this@TaskDetailsActivity.resources.displayMetrics.density * 6).toInt()

                // Reads the latest loaded details; if none have arrived yet, the click does
                // nothing.
                setOnClickListener {
                    (vm.taskDetailsInfo.value?.success)?.let {
                        ArrangementTaskActivity.startWithEditTask(
                            this@TaskDetailsActivity.context,
                            it.baseInfo.courseTeacherId,
                            it.baseInfo.courseName,
                            currentTaskId
                        )
                    }
                }
            }, R.id.top_bar_right_ok, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))

        }

        // The dialog shown here is dismissed in the tokenData observer, on success and on either
        // error branch.
        binding.tvTaskTypeName.setOnClickListener {
            vm.getDigitalBookPlatformToken(KtSettings.digitalBookPlatformParamMap)
            loadingDialog = null
            loadingDialog = LoadingDialog(context, "加载中....", false)
            loadingDialog?.show()
        }

        binding.tvEndTime.background = GradientDrawable().apply {
            setColor(color(this@TaskDetailsActivity,R.color.color_end_time))
            cornerRadius = (resources.displayMetrics.density * 8).toInt().toFloat()
        }

        binding.viewPage.adapter = pagerAdapter

        // Map plus merges right-hand entries last, so task_id replaces any task_id already in the
        // shared parameter map.
        vm.loadTaskDetailsInfo(
            KtSettings.digitalBookPlatformParamMap + mapOf("task_id" to currentTaskId)
        )

    }

    /**
     * Observers are bound to this activity's lifecycle; the details observer runs again on every
     * reload.
     */
    override fun startObserve() {

        vm.taskDetailsInfo.observe(this@TaskDetailsActivity) {

            it.success?.apply {
                binding.tvEndTime.text = "截止提交时间:${baseInfo.deadline}"
                binding.tvTaskName.text = baseInfo.title
                binding.tvTaskBaseInfo.text =
                    "任务描述:${baseInfo.brief} \n类型:${baseInfo.type}\n课程:${baseInfo.courseName}\n发布时间:${baseInfo.releaseTime}"
                binding.tvTaskTypeName.text = baseInfo.paperInfo.title
                binding.tvTaskWorkRemark.text = baseInfo.paperInfo.remark
                binding.tvTaskWorkRemark.isVisible(baseInfo.paperInfo.remark.isNotEmpty())

                //结束完详情数据之后，进行设置指定的TabLayout
                mutableListOf<String>().also { tabList ->
                    if (commitList.isNotEmpty()) {
                        tabList.add("已提交（${commitList.size}）")
                    } else {
                        tabList.add("已提交")
                    }
                    if (unCommitList.isNotEmpty()) {
                        tabList.add("未提交（${unCommitList.size}）")
                    } else {
                        tabList.add("未提交")
                    }
                }.apply {
                    // Called on each details update, so the tab mediation is rebuilt with fresh
                    // counts after a refresh.
                    TabUtils.tabWithViewpager2Helper(
                        binding.viewPage,
                        binding.tabLayout,
                        this
                    )
                }

            }

        }

        //获取动态key 结果调用方法
        vm.tokenData.observe(this@TaskDetailsActivity) {
            //获取token
            it.success?.apply {


                // Dismissed before checking the key, so the dialog closes whether a resource opens
                // or the notice appears.
                loadingDialog?.dismiss()

                // A null or empty key means no platform access, so a notice is shown instead of
                // opening the paper.
                if (key.isNullOrEmpty()) {
                    TipKnowDialog(this@TaskDetailsActivity.context, "提示", "你当前账户未开通数字教材平台权限,请联系教务处").show()
                } else {
                    //打开试卷
                    (vm.taskDetailsInfo.value?.success)?.apply {
                        CxBusinessUtils.openCourseTaskResource(
                            this@TaskDetailsActivity.context,
                            key,
                            baseInfo.uniqCode,
                            false
                        )
                        // Cleared only on this path; the notice and error branches dismiss the
                        // dialog but keep the reference until the next tap replaces it.
                        loadingDialog = null
                    }
                }
            }

            // A message meant for the user is shown as is, while errorMsg below gets a generic
            // retry prefix.
            it.tipErrorMsg?.apply {
                loadingDialog?.dismiss()
                toast(this)
            }

            it.errorMsg?.apply {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$this")
            }

        }

        // Keyed by name, so the sender must use this exact string and String type for the refresh
        // to fire.
        LiveDataBus.with("addOrEditCourseCenterTaskSuccess", String::class.java)
            .observe(this@TaskDetailsActivity) {
                //刷新当前数据
                vm.loadTaskDetailsInfo(
                    KtSettings.digitalBookPlatformParamMap + mapOf("task_id" to currentTaskId)
                )
            }

    }




}
