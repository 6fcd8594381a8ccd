/*
 * Shows the screen after a textbook payment. startAct puts the pay type into the intent extras.
 * The view-order button reads it back, posts a sticky OrderTabSelectData naming a tab, then closes
 * this screen so that a later subscriber can open that tab.
 */
package com.fenvonix.student.ui.bookselect.student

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
            bundle.putString(PAY_TYPE, payType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun activityName() = "教材选用支付结果页面"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
    }


    private fun initView() {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.lookOrder.setOnClickListener {
            // Pay type "1" selects tab 0. Any other value selects tab 2, including a missing
            // extra, which reads as empty.
            val tab = if ("1" == getStringExtras(PAY_TYPE, "")) 0 else 2
            EventBus.getDefault().postSticky(OrderTabSelectData(tab))
            finish()
        }
    }

}
