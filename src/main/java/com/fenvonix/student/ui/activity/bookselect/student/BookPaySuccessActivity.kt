/*
 * Shows the result screen after a textbook payment, opened through startAct with a payment type.
 * Its view-order button posts a sticky OrderTabSelectData event that picks an order tab, then
 * closes the screen.
 */
package com.fenvonix.student.ui.activity.bookselect.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.eventbus.OrderTabSelectData
import com.fenvonix.student.databinding.ActivityBookPaySuccessBinding
import org.greenrobot.eventbus.EventBus

class BookPaySuccessActivity : BaseBindingActivity<ActivityBookPaySuccessBinding>() {

    companion object {

        const val PAY_TYPE = "payType"

        @JvmStatic
        fun startAct(context: Context, payType: String?) {
            val intent = Intent(context, BookPaySuccessActivity::class.java)
            val bundle = Bundle()
            // A null payType is stored as is, so the tab choice below falls to its non-"1" branch.
            bundle.putString(PAY_TYPE, payType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun activityName(): String {
        return "教材选用支付结果页面"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.lookOrder.setOnClickListener {
            // A payType of "1" selects tab 0, and any other value selects tab 2.
            val selectTab = if ("1" == getStringExtras(PAY_TYPE, "")) 0 else 2
            // Sticky posting keeps the event for subscribers that register after this screen
            // finishes.
            EventBus.getDefault().postSticky(OrderTabSelectData(selectTab))
            finish()
        }
    }
}
