/*
 * Shows a task-center screen for the current user and role. mOnCreate wires the back and
 * navigation clicks and requests the data. startObserve fills the binding and four lists from each
 * successful result. onRestart repeats the request, so the screen reloads whenever the user comes
 * back to it from another screen.
 */
package com.fenvonix.student.mvvm.ui.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityTaskCenterBinding
import com.fenvonix.student.mvvm.adapter.TaskCenterGoodsAdapter
import com.fenvonix.student.mvvm.adapter.TaskCenterTaskAdapter
import com.fenvonix.student.mvvm.vm.mine.TaskCenterViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 任务中心
 */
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
        // The request uses the userId and roleType values held by the base class; the result
        // arrives through taskCenterData, not as a return value.
        vm.getCenterData(userId, roleType)
    }

    override fun startObserve() {
        vm.taskCenterData.observe(this) {
            it.success?.let { s ->
                Log.e(vm.TAG, "startObserve: $s")
                binding.item = s
                // New adapters are built on every successful result rather than updating old ones,
                // so a reload fully replaces each list.
                val adapter = TaskCenterGoodsAdapter()
                adapter.setNewInstance(s.integralGoodsList)
                binding.rvIntegralGoods.adapter = adapter
                // The three task lists share one adapter class, each built with a distinct number
                // (1, 2 or 3) and paired with its own list from the result.
                val adapterNewHead = TaskCenterTaskAdapter(1)
                adapterNewHead.setNewInstance(s.newHeadTask.list)
                binding.rvNewHeadTask.adapter = adapterNewHead
                val adapterDaily = TaskCenterTaskAdapter(2)
                adapterDaily.setNewInstance(s.dailyTask.list)
                binding.rvDailyTask.adapter = adapterDaily
                val adapterConventional = TaskCenterTaskAdapter(3)
                adapterConventional.setNewInstance(s.generalTask.list)
                binding.rvConventionalTask.adapter = adapterConventional
            }

            // These checks are independent, so one result can both fill the lists and show a
            // toast. A tip message is shown as received, while errorMsg is only logged and the
            // user sees a fixed text.
            it.tipErrorMsg?.let { t ->
                toast(t)
                Log.e(vm.TAG, "startObserve: $t")
            }
            it.errorMsg?.let { e ->
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $e")
            }
        }
    }

    /**
     * Without this reload, returning from the mall or sign-in screen would show stale points and
     * task states.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getCenterData(userId, roleType)
    }
}
