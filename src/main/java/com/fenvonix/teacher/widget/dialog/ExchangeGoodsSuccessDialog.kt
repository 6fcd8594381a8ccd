/*
 * Center dialog with a tip set by the caller and two buttons. One opens the task center; the other
 * opens the order details for the linked order id and finishes the host Activity. initData copies
 * the tip into the view, so setTipMsg must be called before that runs, while the order id is read
 * only when the button is clicked.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.DialogExchangeGoodsSuccessBinding
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsOrderDetailsActivity
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.feature.epub.R

class ExchangeGoodsSuccessDialog(context: Context) :
    BaseBindingCenterDialog<DialogExchangeGoodsSuccessBinding>(
        context,
        R.style.CustomDialog,
        MaterialDialogConfigs.CENTER
    ) {

    /**
     * Stays 0 until setLinkOrderId is called, and 0 is then passed to the details screen.
     */
    private var linkOrderId: Int = 0
    private var tipMsg = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.tvTip1.text = tipMsg
    }

    override fun initEvent() {
        super.initEvent()
        binding.btnDoTask.setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        binding.btnLookDetails.setOnClickListener {
            dismiss()
            IntegralGoodsOrderDetailsActivity.start(context, linkOrderId)
            // The host is finished only when the context is an Activity.
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }

    fun setTipMsg(msg: String): ExchangeGoodsSuccessDialog {
        tipMsg = msg
        return this
    }

    fun setLinkOrderId(orderId: Int): ExchangeGoodsSuccessDialog {
        linkOrderId = orderId
        return this
    }
}
