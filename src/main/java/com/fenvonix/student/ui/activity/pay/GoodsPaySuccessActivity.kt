/*
 * Shows a post-payment screen whose buttons lead to order details or a purchased-resources list,
 * depending on the launch option and roleType. The companion builders put the extras, lazy
 * properties read them back with 0 as fallback, and mOnCreate wires the buttons.
 */
package com.fenvonix.student.ui.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.databinding.ActivityGoodsPaySuccessBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.mine.PurchasedResourcesActivity
import com.fenvonix.student.ui.activity.student.GiftPacksOrderDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class GoodsPaySuccessActivity: Hilt_GoodsPaySuccessActivity<ActivityGoodsPaySuccessBinding>(){

    companion object{

        private const val KEY_OPTION = "keyOption"
        private const val KEY_GIFT_BAG_ID = "giftBagId"
        private const val KEY_ORDER_ID = "orderId"
        @JvmStatic
        fun start(context: Context, option: Int){
            val intent = Intent(context, GoodsPaySuccessActivity::class.java)
            intent.putExtra(KEY_OPTION, option)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithGiftBagId(context: Context, giftId: Int, orderId: Int){
            val intent = Intent(context, GoodsPaySuccessActivity::class.java)
            // Option 2 marks a gift-bag purchase; only this builder sets the gift and order ids,
            // so launches through start read them as 0.
            intent.putExtra(KEY_OPTION, 2)
            intent.putExtra(KEY_GIFT_BAG_ID, giftId)
            intent.putExtra(KEY_ORDER_ID,orderId)
            context.startActivity(intent)
        }
    }

    private val option by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Int extra gives 0; NONE skips locking since only UI callbacks read it.
        intent?.extras?.get(KEY_OPTION) as? Int ?: 0
    }

    private val giftId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GIFT_BAG_ID) as? Int ?: 0
    }

    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ORDER_ID) as? Int ?:0
    }
    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }

        binding.lookOrder.setOnClickListener{
            // Same test as the lookEVersion visibility below, so only gift-bag buyers with
            // roleType 2 reach the order details.
            if(option == 2 && roleType ==2 ){
                GiftPacksOrderDetailsActivity.start(context,orderId)
            }else{
                PurchasedResourcesActivity.start(context,option)
            }
            // Closing here keeps Back on the next page from returning to this screen.
            finish()
        }

        binding.lookEVersion.isVisible(option == 2 && roleType ==2 )
        binding.lookEVersion.setOnClickListener {
            CxBusinessUtils.callWxMiniAppWithGiftBagId(context,giftId)
        }

    }

    /**
     * Nothing to observe on this screen.
     */
    override fun startObserve() {}

}
