/*
 * Shows the task center screen. On creation it wires taps to the points mall and sign-in screens
 * and asks the view model to load the center data, and it repeats that load on every restart.
 * Results reach the screen only through the observer set up in startObserve. That observer binds
 * the bean to the layout and builds fresh adapters for the goods list and three task lists, or
 * toasts and logs an error.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.adapter.TaskCenterGoodsAdapter
import com.fenvonix.student.adapter.TaskCenterTaskAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 任务中心
 */
@AndroidEntryPoint
class TaskCenterActivity : Hilt_TaskCenterActivity() {

    /**
     * Per-activity view model; its taskCenterData LiveData is the only path by which loaded data
     * reaches this screen.
     */
    private val vm by viewModels<TaskCenterViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.setLeftBackImgClick { finish() }

        // The points value below opens the same mall screen.
        binding.tv2IntegralMall.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    IntegralMallActivity::class.java
                )
            )
        }

        binding.ivTopCardHead.setOnClickListener {
            startActivity(
                Intent(context, UserSignInActivity::class.java)
            )
        }

        binding.tvUserIntegral.setOnClickListener {
            startActivity(Intent(context, IntegralMallActivity::class.java))
        }

        // Only starts the load; the result is shown solely through the observer in startObserve.
        vm.getCenterData()
    }

    override fun startObserve() {
        // One result may carry success, tipErrorMsg and errorMsg; each non-null part is handled on
        // its own, so more than one branch can run.
        vm.taskCenterData.observe(this) {
            it.success?.let { bean ->
                binding.item = bean

                // A new adapter is made for every result instead of updating the old one, so each
                // reload rebuilds all four lists.
                val integralAdapter = TaskCenterGoodsAdapter().apply {
                    setNewInstance(bean.integralGoodsList)
                }

                binding.rvIntegralGoods.adapter = integralAdapter

                // The new-head, daily and general task lists pass 1, 2 and 3 to the same adapter
                // type.
                val newHeadTaskAdapter = TaskCenterTaskAdapter(1).apply {
                    setNewInstance(bean.newHeadTask.list)
                }
                binding.rvNewHeadTask.adapter = newHeadTaskAdapter

                val dailyTaskAdapter = TaskCenterTaskAdapter(2).apply {
                    setNewInstance(bean.dailyTask.list)
                }

                binding.rvDailyTask.adapter = dailyTaskAdapter

                val conventionalTaskAdapter = TaskCenterTaskAdapter(3).apply {
                    setNewInstance(bean.generalTask.list)

                }

                binding.rvConventionalTask.adapter = conventionalTaskAdapter
            }

            // tipErrorMsg is shown to the user as is, while errorMsg below gets a fixed toast and
            // its text goes only to the log.
            it.tipErrorMsg?.let { s ->
                toast(s)
                Log.e(vm.TAG, "startObserve: $s")
            }

            it.errorMsg?.let { s ->
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $s")
            }
        }
    }

    /**
     * Reloads so that changes made on screens opened from here show up when the user comes back.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getCenterData()
    }
}
