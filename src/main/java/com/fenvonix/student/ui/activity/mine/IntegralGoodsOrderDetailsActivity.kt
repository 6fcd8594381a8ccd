/*
 * Shows the details of one points-mall order. The screen is opened with an order id in its intent
 * extras, asks the view model to load that order, and binds the result when it arrives. The
 * observer is the only place that stores the loaded order in item, and the two click handlers
 * depend on that. Error fields in the result are shown as toasts and logged.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.fenvonix.student.databinding.ActivityIntegralGoodsOrderDetailsBinding
import com.fenvonix.student.ui.activity.ebook.EBookHomepageActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 订单详情
 */
@AndroidEntryPoint
class IntegralGoodsOrderDetailsActivity :
    Hilt_IntegralGoodsOrderDetailsActivity<ActivityIntegralGoodsOrderDetailsBinding>() {

    private val vm by viewModels<IntegralGoodsOrderDetailsViewModel>()

    /**
     * Reads the extra as an Int. A missing extra, or one of another type, falls back to 0, and 0
     * is still sent to getDetails.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) { (intent?.extras?.get(KEY_ORDER_ID) as? Int) ?: 0 }

    /**
     * Set only when a successful result arrives. Both click handlers check isInitialized first, so
     * taps made before loading finishes do nothing.
     */
    lateinit var item: IntegralGoodsOrderDetailsBean

    companion object {
        private const val KEY_ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, IntegralGoodsOrderDetailsActivity::class.java)
            // Stored as an Int so that the cast in orderId succeeds.
            intent.putExtra(KEY_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        //标题
        binding.topBar.setLeftBackImgClick { finish() }

        vm.getDetails(orderId)

        //优惠券查看
        binding.tv2Look.setOnClickListener {
            if (::item.isInitialized) {
                // goodsType 1 opens the coupon list with argument 1, and goodsType 2 opens the
                // e-book homepage. Any other value does nothing.
                if (item.goodsType == 1) {
                    UserCouponsActivity.start(context, 1)
                } else if (item.goodsType == 2) { //电子书跳转
                    startActivity(Intent(context, EBookHomepageActivity::class.java))
                }
            }
        }

        //复制订单号
        binding.tvCopyOrder.setOnClickListener {
            if (!::item.isInitialized) return@setOnClickListener
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the order's logisticsSn as plain text under the label "text".
            val clip = ClipData.newPlainText("text", item.logisticsSn)
            clipboard.setPrimaryClip(clip)
            toast("复制成功")
        }
    }

    override fun startObserve() {

        // Each field of the emitted result is checked on its own, so one emission can bind data
        // and also show one or two toasts.
        vm.detailsData.observe(this) { data ->

            data.success?.let {
                Log.e(vm.TAG, "startObserve: $it")
                binding.item = it

                item = it
            }
            data.tipErrorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "startObserve: $it")
            }

            // Shows a fixed failure message to the user, while the raw errorMsg goes only to the
            // log.
            data.errorMsg?.let {
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $it")
            }
        }
    }


}
