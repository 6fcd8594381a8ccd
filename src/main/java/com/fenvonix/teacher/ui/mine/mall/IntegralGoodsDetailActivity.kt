/*
 * Shows one points-mall item and handles exchanging it. The goods id and name arrive as intent
 * extras, and the id is sent to IntegralGoodsDetailsViewModel to load the details. The observed
 * details fill the texts, the exchange button's colour and label, and the image banner. A
 * confirmed exchange either opens the order page or asks the view model to exchange directly, and
 * its result shows a success dialog whose dismissal closes the page.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityIntegralGoodsDetailsBinding
import com.fenvonix.teacher.adapter.ImageAdapter
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.widget.dialog.ExchangeGoodsSuccessDialog
import com.drarero.base.ext.isVisible
import com.drarero.model.IntegralMallGoodsDetailsData
import com.drarero.ui.widget.banner.NumIndicator
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import com.youth.banner.config.IndicatorConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * 积分商品详情页
 */
@AndroidEntryPoint
class IntegralGoodsDetailActivity : Hilt_IntegralGoodsDetailActivity<ActivityIntegralGoodsDetailsBinding>() {

    companion object {
        private const val KEY_GOODS_ID = "goodsId"
        private const val KEY_GOODS_NAME = "goodsName"

        @JvmStatic
        fun start(context: Context, goodsId: Int, goodsName: String) {
            val bundle = bundleOf(KEY_GOODS_ID to goodsId, KEY_GOODS_NAME to goodsName)
            val intent = Intent(context, IntegralGoodsDetailActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm by viewModels<IntegralGoodsDetailsViewModel>()
    /**
     * These delegates read the keys written by start(); a missing id falls back to 0 and a missing
     * name to the default title.
     */
    private val goodsId by intentExtras(KEY_GOODS_ID, 0)
    private val goodsName by intentExtras(KEY_GOODS_NAME, "商品详情")
    /**
     * Set only by a successful details result; the click handler checks isInitialized, so taps
     * before the first load finishes do nothing.
     */
    private lateinit var details: IntegralMallGoodsDetailsData

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.setTitle(goodsName)
        vm.getGoodsDetails(goodsId)
        binding.btnExchange.setOnClickListener {
            if (::details.isInitialized && details.canExchange()) {
                if (details.checkGoodInventory()) {
                    MultipleChoiceDialog(context).apply {
                        setContentText("是否兑换此商品")
                        setOnRightClick {
                            it.dismiss()
                            // Type 3 opens IntegralPlaceOrderActivity with the same goodsId; every
                            // other type is exchanged at once through the view model, and the
                            // outcome reaches the exchangeGoods observer below.
                            if (details.goodsType ==  3) {
                                IntegralPlaceOrderActivity.start(this@IntegralGoodsDetailActivity.context, goodsId)
                            } else {
                                vm.exchangeGoods(goodsId)
                            }
                        }
                    }.show()
                } else {
                    toast("商品库存不足")
                }
            }
        }
        binding.clLackOfIntegral.setOnClickListener {
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }
    }

    override fun startObserve() {
        vm.goodsDetails.observe(this) { state ->
            state.success?.let {
                details = it
                binding.tvIntegralCount.text = "${it.pointsNum}"
                binding.tvIntegralGoodsName.text = it.name
                binding.tvIntegralGoodsIntroduction.text = it.subtitle
                binding.tvForInstructions.text = it.replaceErrText()
                binding.clLackOfIntegral.isVisible(!it.canExchange()) // 积分不足, 可以去赚取积分
                // Colour and label only signal the state and the button still receives taps, but
                // the click handler re-checks canExchange and ignores the tap when it is false.
                binding.btnExchange.setBackgroundColor(
                    if (it.canExchange())
                        ContextCompat.getColor(context, R.color.app_color_main_theme)
                    else
                        ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66),
                )
                binding.btnExchange.text = if (it.canExchange()) "立即兑换" else "积分不足"
                // 实现轮播效果
                val banner = it.banner
                if (banner != null) {
                    // The banner is one string: with a ';' it is split into several images, so
                    // "a.png;b.png" gives two pages, otherwise the whole string is a single image;
                    // a null banner leaves the banner view as it was.
                    if (banner.contains(";")) {
                        val d = banner.split(";")
                        if (d.isNotEmpty()) {
                            binding.goodsBanner.addBannerLifecycleObserver(this)
                                .setAdapter(ImageAdapter(d))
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
            // Error results only toast and log, leaving the shown fields and the stored details
            // from any earlier success unchanged.
            state.tipErrorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "startObserve: $it")
            }
            state.errorWithCode?.let {
                toast(it.msg)
            }
        }
        vm.exchangeGoods.observe(this) { state ->
            state.success?.let {
                showSuccessDialog(it.orderId, it.confirmMsg)
            }
            state.tipErrorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "startObserve: $it")
            }
            state.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    private fun showSuccessDialog(orderId: Int, tipMsg: String) {
        ExchangeGoodsSuccessDialog(context).setTipMsg(tipMsg)
            .setLinkOrderId(orderId).apply {
                setOnDismissListener {
                    finish() // 对话框消失的时候 关闭页面
                }
            }
            .show()
    }

    /**
     * Reloads when the user comes back from another screen, such as the task center or the order
     * page, so the points state and stock shown are current.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getGoodsDetails(goodsId)
    }
}
