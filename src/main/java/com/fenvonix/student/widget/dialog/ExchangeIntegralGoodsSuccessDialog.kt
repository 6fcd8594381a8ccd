/*
 * Confirms a successful exchange, shows the caller's tip text and offers two exits: open the task
 * centre, or open the details of the given orderId and close the hosting screen.
 */
package com.fenvonix.student.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogExchangeIntegralGoodsSuccessBinding
import com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsActivity
import com.fenvonix.student.ui.mine.TaskCenterActivity

class ExchangeIntegralGoodsSuccessDialog(
    context: Context,
    val orderId: Int,
    private val tipMsg: String
) :
    Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogExchangeIntegralGoodsSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTip1.text = tipMsg

        // Dismisses first, then starts the task centre from the dialog's context; the hosting
        // screen stays open on this path.
        binding.btnDoTask.setOnClickListener {
            dismiss()
            //跳转任务中心
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }

        // After opening the order details, finishes the host only when the context is an Activity;
        // any other context is left running.
        binding.btnLookDetails.setOnClickListener {
            dismiss()
            //跳转订单详情
            IntegralGoodsOrderDetailsActivity.start(context, orderId)
            (context as? Activity)?.finish()
        }

    }
}
