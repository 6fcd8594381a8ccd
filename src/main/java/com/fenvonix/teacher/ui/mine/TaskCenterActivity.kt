/*
 * Shows the task center screen, with its sign-in state, usable points, integral goods and three
 * task sections. On creation it wires the navigation clicks, asks TaskCenterViewModel for the
 * center data and sends an enter-page statistic. startObserve renders every emission of
 * taskCenterData, and onRestart asks again so the screen reloads when it comes back to the
 * foreground.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityTaskCenterBinding
import com.fenvonix.teacher.adapter.TaskCenterGoodsAdapter
import com.fenvonix.teacher.adapter.TaskCenterTaskAdapter
import com.fenvonix.teacher.ui.mine.mall.IntegralMallActivity
import com.drarero.base.ext.isVisible
import com.drarero.network.statistics.PageStatisticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TaskCenterActivity : Hilt_TaskCenterActivity<ActivityTaskCenterBinding>() {

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    private val vm by viewModels<TaskCenterViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "任务中心"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.tv2IntegralMall.setOnClickListener { startActivity(Intent(context, IntegralMallActivity::class.java)) }

        binding.ivTopCardHead.setOnClickListener { startActivity(Intent(context, UserSignInActivity::class.java)) }
        binding.tvUserIntegral.setOnClickListener { startActivity(Intent(context, IntegralMallActivity::class.java)) }
        vm.getCenterData()

        //发送进入页面统计
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.taskCenterData.observe(this) { resultModel ->
            resultModel.success?.let {
                // Only a signToday value of exactly 1 counts as signed; with todaySignPointsNum =
                // 5 the badge reads "+5", while 0 or any other value shows the sign prompt.
                if (it.signToday == 1) {
                    binding.tvSign.text = "+${it.todaySignPointsNum}"
                    binding.tvSignTip.text = "今日已签到"
                } else {
                    binding.tvSign.text = "签"
                    binding.tvSignTip.text = "签到得积分"
                }
                binding.tvUserIntegral.text = "${it.usablePoints}"
                // Each section is hidden when its list is empty, so an empty dailyTask.list hides
                // the whole daily block, including its titles.
                binding.clIntegralMall.isVisible(it.integralGoodsList.isNotEmpty())
                binding.clNewHeadTask.isVisible(it.newHeadTask.list.isNotEmpty())
                binding.clDailyTask.isVisible(it.dailyTask.list.isNotEmpty())
                binding.clConventionalTask.isVisible(it.generalTask.list.isNotEmpty())
                //任务标题部分
                binding.tvNewHeadTaskCount.text = it.newHeadTask.taskProgress
                binding.tvDailyTaskTip.text = it.dailyTask.taskProgress
                binding.tip1.text = it.dailyTask.describe//每日任务描述
                binding.tip2.text = it.generalTask.describe//常规任务描述
                //常规任务单独给出的进度
                binding.tvGeneralTaskTip.text = it.generalTask.taskProgress

                //积分商城部分
                TaskCenterGoodsAdapter().run adapter@{
                    setNewInstance(it.integralGoodsList)
                    binding.rvIntegralGoods.adapter = this@adapter
                }
                //新人任务部分
                TaskCenterTaskAdapter(1).run adapter@{
                    setNewInstance(it.newHeadTask.list)
                    binding.rvNewHeadTask.adapter = this@adapter
                }
                //每日任务部分
                TaskCenterTaskAdapter(2).run adapter@{
                    setNewInstance(it.dailyTask.list)
                    binding.rvDailyTask.adapter = this@adapter
                }
                //常规任务部分
                TaskCenterTaskAdapter(3).run adapter@{
                    setNewInstance(it.generalTask.list)
                    binding.rvConventionalTask.adapter = this@adapter
                }
            }
            // The two error fields are checked separately, and neither check depends on success,
            // so one result carrying both fields shows two toasts.
            resultModel.tipErrorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "startObserve: $it")
            }
            resultModel.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    /**
     * Reloading here refreshes the points and sign state after the user returns from screens such
     * as sign-in or the integral mall.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getCenterData()
    }

    companion object {
        private const val PAGE_CODE = "b6d309426b514ab59c19ee4897025ac5"
    }
}
