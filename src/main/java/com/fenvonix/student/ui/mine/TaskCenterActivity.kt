/*
 * Shows the task center screen: setup wires navigation clicks, requests data and sends an
 * enter-page event, and onRestart requests the data again. The observer set up in startObserve
 * turns each emitted result into bound bean data plus new adapters for the goods list and three
 * task lists, or into error messages.
 */
package com.fenvonix.student.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.adapter.TaskCenterGoodsAdapter
import com.fenvonix.student.adapter.TaskCenterTaskAdapter
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.databinding.ActivityTaskCenterBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskCenterActivity : Hilt_TaskCenterActivity<ActivityTaskCenterBinding>() {
   private val vm: TaskCenterViewModel by viewModels()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tv2IntegralMall.setOnClickListener {
            startActivity(Intent(context, IntegralMallActivity::class.java))
        }
        binding.ivTopCardHead.setOnClickListener {
            startActivity(Intent(context, UserSignInActivity::class.java))
        }
        binding.tvUserIntegral.setOnClickListener {
            startActivity(Intent(context, IntegralMallActivity::class.java))
        }
        // The fetch runs asynchronously, so the screen fills in only when taskCenterData emits.
        vm.getCenterData()
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
        
    }

    override fun startObserve() {
        vm.taskCenterData.observe(this@TaskCenterActivity) {
            it.success?.let { bean->
                binding.setItem(bean)
                //任务中心商品
                val tcga =TaskCenterGoodsAdapter()
                tcga.setNewInstance(bean.integralGoodsList)
                binding.rvIntegralGoods.adapter = tcga
                //任务中心任务
                val newHeadTask = TaskCenterTaskAdapter(1).apply {
                    setNewInstance(bean.newHeadTask.list)
                }
                binding.rvNewHeadTask.adapter = newHeadTask
                val dailyTask = TaskCenterTaskAdapter(2).apply {
                    setNewInstance(bean.dailyTask.list)

                }
                binding.rvDailyTask.adapter = dailyTask
                val conventionalTask = TaskCenterTaskAdapter(3).apply {
                    setNewInstance(bean.generalTask.list)
                }
                binding.rvConventionalTask.adapter = conventionalTask

            }
            
           // These checks are not exclusive, so a result that carries several fields runs every
           // matching branch.
           it. tipErrorMsg?.let { msg->
                toast(msg)
                Log.e(vm.TAG, "startObserve: $msg", )
            }
            // The user sees a fixed failure text, while the raw message goes only to the log.
            it.errorMsg?.let {msg->
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $msg", )
            }
        }
    }

    companion object{
        private const val PAGE_CODE="b6d309426b514ab59c19ee4897025ac5"
    }

    override fun onRestart() {
        super.onRestart()
        // Refetch when coming back from another screen, after which the observer rebuilds every
        // adapter.
        vm.getCenterData()
    }

}
