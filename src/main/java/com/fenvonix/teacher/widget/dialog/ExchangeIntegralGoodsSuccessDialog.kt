/*
 * Confirms a points-goods exchange and shows the given tip. It offers two exits: the task center,
 * or the details of the order just placed. Both buttons dismiss before navigating.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.DialogExchangeIntegralGoodsSuccessBinding
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsOrderDetailsActivity
import com.drarero.ui.R

class ExchangeIntegralGoodsSuccessDialog(
    context: Context,
    val orderId: Int,
    private val tipMsg: String
) : Dialog(context, R.style.CustomDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogExchangeIntegralGoodsSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTip1.text = tipMsg
        binding.btnDoTask.setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        // Opens the details for orderId, then finishes the host activity. Going back from the
        // details then skips the screen where the exchange was made.
        binding.btnLookDetails.setOnClickListener {
            dismiss()
            IntegralGoodsOrderDetailsActivity.Companion.start(context, orderId)
            // With a non-Activity context, there is nothing to finish and only the details screen
            // opens.
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }
}
