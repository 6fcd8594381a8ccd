/*
 * Shows one points-mall goods item and lets the user exchange points for it. The goods id and
 * title arrive as intent extras put by start. mOnCreate requests the details, and startObserve
 * then fills the binding, the banner and the details field from the goodsDetails result. The
 * exchange button acts only after details is set, the goods can be exchanged and stock is
 * available, and it asks for confirmation first. A successful vm.exchangeGoods result shows a
 * dialog that closes this screen, and details are requested again on every onRestart.
 */
package com.fenvonix.student.ui.activity.mine

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ImageAdapter
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.student.databinding.ActivityIntegralGoodsDetailsBinding
import com.fenvonix.student.widget.banner.indicator.NumIndicator
import com.fenvonix.student.widget.dialog.ExchangeIntegralGoodsSuccessDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.youth.banner.config.IndicatorConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntegralGoodsDetailActivity : Hilt_IntegralGoodsDetailActivity<ActivityIntegralGoodsDetailsBinding>() {

    /**
     * Set only by a successful goodsDetails result, so the exchange button checks isInitialized
     * and ignores taps made before the first load succeeds.
     */
    lateinit var details: IntegralMallGoodsDetailsData

    private val vm: IntegralGoodsDetailsViewModel by viewModels()

    /**
     * Falls back to 0 when the extra is missing or not an Int, and that 0 is still sent to the
     * view model. The lazy is unsynchronized because it is read only from lifecycle callbacks and
     * listeners on the main thread.
     */
    private val goodsId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_ID) as? Int
            ?: 0
    }

    /**
     * The title shown when the extra is missing or not a String.
     */
    private val goodsName by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_NAME) as? String
            ?: "商品详情"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.setTitle(goodsName)

        vm.getGoodsDetails(goodsId)

        binding.btnExchange.setOnClickListener {
            // A tap does nothing, with no message, when details is unset or canExchange is false.
            // Only the stock check reports a failure to the user.
            if (this::details.isInitialized) {
                if (details.canExchange()) {
                    if (details.checkGoodInventory()) {
                        MultipleChoiceDialog(context)
                            .setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setTitleText("是否兑换此商品")
                            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                                override fun onLeftClick(dialog: Dialog) {
                                    dialog.dismiss()
                                }

                                // The confirm button closes the dialog before branching. goodsType
                                // 3 goes to the order screen with the id, and every other type is
                                // exchanged directly through the view model.
                                override fun onRightClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    when (details.goodsType) {
                                        3 -> { // 实物商品 先确认订单信息
                                            IntegralPlaceOrderActivity.start(context, goodsId)
                                        }
                                        else -> {
                                            Log.e(TAG, "兑换虚拟物品 ")
                                            vm.exchangeGoods(goodsId)
                                        }
                                    }
                                }
                            })
                            .show()
                    } else {
                        toast("商品库存不足")
                    }
                }
            }
        }

        binding.clLackOfIntegral.setOnClickListener {
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }
    }

    override fun startObserve() {
        vm.goodsDetails.observe(this) {
            it.success?.let { data ->
                this.details = data

                binding.item = data

                // The banner string may hold several image URLs joined by semicolons. For example,
                // "a.jpg;b.jpg" gives two pages, while "a.jpg" has no semicolon and gives one
                // page. A null banner leaves the banner view unconfigured.
                data.banner?.let { banner ->
                    if (banner.contains(";")) {
                        val bannerList = banner.split(";")
                        if (bannerList.isNotEmpty()) {
                            binding.goodsBanner.addBannerLifecycleObserver(this)
                                .setAdapter(ImageAdapter(bannerList))
                                .setIndicator(NumIndicator(context))
                                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        } else {
                            binding.goodsBanner.addBannerLifecycleObserver(this)
                                .setAdapter(ImageAdapter(listOf()))
                                .setIndicator(NumIndicator(context))
                                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        }
                    } else {
                        binding.goodsBanner.addBannerLifecycleObserver(this)
                            .setAdapter(ImageAdapter(listOf(banner)))
                            .setIndicator(NumIndicator(context))
                            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    }
                }
            }

            // The server's tip text is shown as is, while errorMsg is logged and replaced with a
            // fixed toast.
            it.tipErrorMsg?.let { tip ->
                toast(tip)
                Log.e(vm.TAG, "startObserve: $tip")
            }

            it.errorMsg?.let { msg ->
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $msg")
            }
        }

        vm.exchangeGoods.observe(this) {
            // Only orderId and confirmMsg from the result reach the success dialog.
            it.success?.let { data ->
                showSuccessDialog(data.orderId, data.confirmMsg)
            }

            it.tipErrorMsg?.let { tipMsg ->
                toast(tipMsg)
                Log.e(vm.TAG, "startObserve: $tipMsg")
            }

            it.errorMsg?.let { msg ->
                toast("兑换积分商品失败")
                Log.e(vm.TAG, "startObserve: $msg")
            }
        }
    }

    /**
     * Dismissing the dialog, by any means, finishes this activity.
     */
    private fun showSuccessDialog(orderId: Int, tipMsg: String?) {
        val dialog = ExchangeIntegralGoodsSuccessDialog(context, orderId, tipMsg)
        dialog.setOnDismissListener {
            finish()
        }
        dialog.show()
    }

    /**
     * Requests the details again whenever the user comes back from another screen, such as the
     * order or task screens opened here. The observer then rebinds the item and banner from the
     * new result.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getGoodsDetails(goodsId)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, goodsId: Int, goodsName: String) {
            context.startActivity(Intent(context, IntegralGoodsDetailActivity::class.java).apply {
                putExtra(KEY_GOODS_ID, goodsId)
                putExtra(KEY_GOODS_NAME, goodsName)
            })
        }

        private const val KEY_GOODS_ID = "goodsId"
        private const val KEY_GOODS_NAME = "goodsName"
    }
}
