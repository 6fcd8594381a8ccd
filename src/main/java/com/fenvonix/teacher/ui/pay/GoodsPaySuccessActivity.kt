/*
 * Shows a payment-success screen. Its back button simply closes it, and its order button opens
 * UserOrderActivity with the option passed in and then closes this screen. Callers launch it
 * through start, which supplies only the option, or through startWithGiftBagId, which fixes the
 * option at 2 and adds gift-bag and order ids as extras.
 */
package com.fenvonix.teacher.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityGoodsPaySuccessBinding
import com.fenvonix.teacher.ui.mine.purchased.UserOrderActivity
import com.drarero.base.BaseActivity
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsPaySuccessActivity :
    Hilt_GoodsPaySuccessActivity<ActivityGoodsPaySuccessBinding>() {
    /**
     * Read lazily from the launching intent, and falls back to 0 when the extra is absent.
     */
    private val option by intentExtras(KEY_OPTION, 0)

    //礼包ID
    private val giftId by intentExtras(KEY_GIFT_BAG_ID, 0)

    private val orderId by intentExtras(KEY_ORDER_ID, 0)
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "支付成功"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.lookOrder.setOnClickListener {
            UserOrderActivity.start(context, option)
            // Finishing after starting the order list takes this screen off the back stack, so
            // pressing back does not return to it.
            finish()
        }
    }

    override fun startObserve() {

    }

    companion object {
        private const val KEY_OPTION = "keyOption"

        @JvmStatic
        fun start(context: Context, option: Int) {
            val bundle = bundleOf(KEY_OPTION to option)
            val intent = Intent(context, GoodsPaySuccessActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }

        private const val KEY_GIFT_BAG_ID = "giftBagId"
        private const val KEY_ORDER_ID = "orderId"

        @JvmStatic
        fun startWithGiftBagId(context: Context, giftId: Int, orderId: Int) {
            // These keys must match the ones read through intentExtras above, or those properties
            // fall back to 0.
            val bundle = bundleOf(KEY_OPTION to 2, KEY_GIFT_BAG_ID to giftId, KEY_ORDER_ID to orderId)
            val intent = Intent(context, GoodsPaySuccessActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
