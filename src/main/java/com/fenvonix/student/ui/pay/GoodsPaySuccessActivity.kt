/*
 * Shows a screen after a successful payment, whose buttons route onward depending on how it was
 * launched. The companion's start methods put an option code, and for startWithGiftBagId also gift
 * bag and order ids, into the intent. Lazy properties read these back, defaulting to 0, and
 * mOnCreate wires the buttons from them. Option 2 together with roleType 2 selects the gift-pack
 * order screen and shows the extra button.
 */
package com.fenvonix.student.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.databinding.ActivityGoodsPaySuccessBinding
import com.fenvonix.student.ui.mine.PurchasedResourcesActivity
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsPaySuccessActivity : Hilt_GoodsPaySuccessActivity<ActivityGoodsPaySuccessBinding>() {

    /**
     * Left empty: this screen observes nothing.
     */
    override fun startObserve() {
    }

    companion object {
        private const val KEY_OPTION = "keyOption"
        private const val KEY_GIFT_BAG_ID = "giftBagId"
        private const val KEY_ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context, option: Int) {
            val starter = Intent(context, GoodsPaySuccessActivity::class.java)
                .apply {
                    putExtra(KEY_OPTION, option)
                }
            context.startActivity(starter)
        }

        @JvmStatic
        fun startWithGiftBagId(context: Context, giftId: Int, orderId: Int) {
            val starter = Intent(context, GoodsPaySuccessActivity::class.java)
                .apply {
                    // Option 2 is the value mOnCreate checks before using the two ids below.
                    putExtra(KEY_OPTION, 2)
                    putExtra(KEY_GIFT_BAG_ID, giftId)
                    putExtra(KEY_ORDER_ID, orderId)
                }
            context.startActivity(starter)
        }
    }

    private val option: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Reads through extras.get and a safe cast, so a missing key or a non-Int value gives 0.
        intent?.extras?.get(KEY_OPTION) as? Int ?: 0
    }

    private val giftId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GIFT_BAG_ID) as? Int ?: 0
    }

    private val orderId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ORDER_ID) as? Int ?: 0
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        binding.lookOrder.setOnClickListener {
            // With option 2 and roleType 2, the order id is used. Any other pair, for example
            // option 1, passes option on to PurchasedResourcesActivity.
            if (option == 2 && roleType == 2) {
                GiftPacksOrderDetailsActivity.start(context, orderId)
            } else {
                PurchasedResourcesActivity.start(context, option)
            }
            // Finishing after navigating keeps this screen off the back stack.
            finish()
        }
        // Visible under the same condition that routes to the order detail screen.
        binding.lookEVersion.isVisible(option == 2 && roleType == 2)
        // giftId is 0 unless the screen was started through startWithGiftBagId.
        binding.lookEVersion.setOnClickListener { CxBusinessUtils.callWxMiniAppWithGiftBagId(context, giftId) }
    }
}
