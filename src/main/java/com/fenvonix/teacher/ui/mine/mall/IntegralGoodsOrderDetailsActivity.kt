/*
 * Shows the details of one points-shop order. start() puts the order id into the intent. mOnCreate
 * reads the id back, asks the view model to load the order and wires the buttons. startObserve
 * fills the views when a result arrives and keeps it in item, which both click handlers check
 * before they use it.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityIntegralGoodsOrderDetailsBinding
import com.fenvonix.teacher.ui.mine.UserCouponsActivity
import com.drarero.base.ext.isVisible
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class IntegralGoodsOrderDetailsActivity :
    Hilt_IntegralGoodsOrderDetailsActivity<ActivityIntegralGoodsOrderDetailsBinding>() {

    companion object {
        private const val KEY_ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context, orderId: Int) {
            val bundle = bundleOf(
                KEY_ORDER_ID to orderId
            )
            val intent =
                Intent(context, IntegralGoodsOrderDetailsActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: IntegralGoodsOrderDetailsViewModel by viewModels()

    /**
     * If the extra is missing this falls back to 0, and that 0 is still passed to getDetails.
     */
    private val orderId: Int by intentExtras(KEY_ORDER_ID, 0)

    /**
     * This is assigned only in the observer on a successful result, so taps that come before
     * loading finishes must check isInitialized first.
     */
    private lateinit var item: IntegralGoodsOrderDetailsBean

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "订单详情"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        vm.getDetails(orderId)

        binding.tv2Look.setOnClickListener {
            if (this::item.isInitialized) {
                // A goodsType of 1 opens the coupon list and 2 opens the e-book index. Any other
                // value does nothing, and the button is hidden for 3 anyway.
                if (item.goodsType == 1) {
                    UserCouponsActivity.start(context, 1)
                } else if (item.goodsType == 2) {
                    startActivity(Intent(context, EpubBookIndexActivity::class.java))
                }
            }
        }

        binding.tvCopyOrder.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Details not loaded yet: nothing to copy
            if (!this::item.isInitialized) return@setOnClickListener
            // This is only the clip's label; the text that is actually copied is logisticsSn.
            val text = "text"
            val mClipData = ClipData.newPlainText(text, item.logisticsSn)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            toast("复制成功")
        }
    }

    override fun startObserve() {
        vm.detailsData.observe(this) {
            it.success?.let {
                item = it
                binding.tvGoodsName.text = it.goodsName
                binding.tvGoodsPoints.text = it.pointsNum.toString()
                binding.tvGoodsIntroduction.text = it.subText
                binding.tvTakeGoods.text = it.takeInfoText
                binding.tvLogistics.text = it.logisticsText
                binding.tvOrder.text = it.cxOrderText
                binding.tvUseRules.text = it.replaceErrText()
                // A goodsType of 3 swaps the view button for the pickup section. The logistics
                // section is shown only when status is 3, whatever the goods type.
                binding.tv2Look.isVisible(it.goodsType != 3)
                binding.clTakeGoods.isVisible(it.goodsType == 3)
                binding.clLogistics.isVisible(it.status == 3)
            }
            // The error checks do not depend on the success branch, so a result that carries
            // several of these fields triggers each one.
            it.tipErrorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "startObserve: $it")
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }
}
