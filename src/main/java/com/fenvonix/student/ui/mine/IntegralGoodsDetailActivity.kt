/*
 * Shows one points-mall item, loaded by the goods id and title passed in the launching intent, and
 * lets the user exchange it. mOnCreate requests the details and wires the buttons, and
 * startObserve turns each view-model result into UI updates. The loaded details are kept in the
 * details field, which the exchange handler reads, so taps do nothing until the first successful
 * load. A confirmed exchange either opens the order screen for goodsType 3 or calls the exchange
 * request directly. A successful exchange shows a dialog whose dismissal closes this screen.
 */
package com.fenvonix.student.ui.mine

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
import dagger.hilt.android.AndroidEntryPoint

/**
 * 积分商品详情页
 */
@AndroidEntryPoint
class IntegralGoodsDetailActivity : Hilt_IntegralGoodsDetailActivity<ActivityIntegralGoodsDetailsBinding>() {

    private val vm: IntegralGoodsDetailsViewModel by viewModels()

    /**
     * Falls back to 0 when the extra is missing or is not an Int; start always stores an Int here.
     */
    private val goodsId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_ID) as? Int ?: 0
    }

    private val goodsName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_NAME) as? String ?: "商品详情"
    }

    /**
     * Assigned only by the goodsDetails observer on success, and replaced on every later reload.
     */
    lateinit var details: IntegralMallGoodsDetailsData


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { this@IntegralGoodsDetailActivity.finish() }
        binding.topBar.setTitle(goodsName)

        // The result is delivered asynchronously through vm.goodsDetails, which startObserve
        // observes.
        vm.getGoodsDetails(goodsId)



        binding.btnExchange.setOnClickListener {
            // Ignores taps before details have loaded or when the item cannot be exchanged.
            if (!::details.isInitialized || !details.canExchange()) {
                return@setOnClickListener
            }

            if (!details.checkGoodInventory()) {
                toast("商品库存不足")
                return@setOnClickListener
            }

            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setTitleText("是否兑换此商品")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {

                    // goodsType 3 goes to the order page, with the id only, to fill in the order;
                    // every other type is exchanged here and reported through vm.exchangeGoods.
                    override fun onRightClick(dialog: Dialog) {
                        dialog.dismiss()

                        // 跳转到下单页面
                        if (details.goodsType == 3) {
                            IntegralPlaceOrderActivity.start(context, goodsId)
                        } else {    // 兑换虚拟物品，请求接口
                            Log.e(TAG, "兑换虚拟物品 ")
                            vm.exchangeGoods(goodsId)
                        }
                    }

                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
                .show()
        }

        // Opens the task center, where the user is sent when they lack the points for this item.
        binding.clLackOfIntegral.setOnClickListener {
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }
    }



    override fun startObserve() {
        vm.goodsDetails.observe(this) {

            // success, tipErrorMsg and errorMsg are checked independently, so one result can both
            // update the page and show a toast.
            it.success?.let { _details ->
                details = _details
                binding.item = _details

                _details.banner?.let { banners ->
                    if (banners.contains(";")) {
                        // The banner field holds image URLs joined by ";". For example,
                        // "a.jpg;b.jpg" becomes two pages, while a value without ";" takes the
                        // single-image branch below.
                        val list = banners.split(";")

                        if (list.isNotEmpty()) {
                            // The number indicator at gravity 2 shows the current page position
                            // over the banner.
                            binding.goodsBanner.addBannerLifecycleObserver(this)
                                .setAdapter(ImageAdapter(list))
                                .setIndicator(NumIndicator(context))
                                .setIndicatorGravity(2)
                        } else {
                            binding.goodsBanner.addBannerLifecycleObserver(this)
                                .setAdapter(ImageAdapter(listOf()))
                                .setIndicator(NumIndicator(context))
                                .setIndicatorGravity(2)
                        }

                    } else {
                        // 加载图片
                        binding.goodsBanner.addBannerLifecycleObserver(this)
                            .setAdapter(
                                ImageAdapter(listOf(banners))
                            ).setIndicator(NumIndicator(context))
                            .setIndicatorGravity(2)
                    }
                }


            }

            // tipErrorMsg is shown to the user as it is, while errorMsg is only logged behind a
            // generic toast.
            it.tipErrorMsg?.let { tipMsg ->
                toast(tipMsg)
                Log.e(vm.TAG, "startObserve: $tipMsg")
            }
            it.errorMsg?.let { msg ->
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $msg")
            }
        }
        vm.exchangeGoods.observe(this) {
            // orderId and confirmMsg from the exchange response are passed to the success dialog.
            it.success?.let { _success ->
                showSuccessDialog(_success.orderId, _success.confirmMsg)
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
     * Dismissing the dialog in any way finishes the activity.
     */
    private fun showSuccessDialog(orderId: Int, confirmMsg: String?) {
        ExchangeIntegralGoodsSuccessDialog(context, orderId, confirmMsg).apply {
            setOnDismissListener {
                finish()
            }
            show()
        }

    }


    /**
     * 返回时刷新数据
     */
    override fun onRestart() {
        super.onRestart()
        // Reloads when the user comes back, for example from the order page or the task center, so
        // stock and exchangeability reflect any changes.
        vm.getGoodsDetails(goodsId)
    }

    companion object {
        /**
         * These keys are shared by start, which writes the extras, and the lazy goodsId and
         * goodsName properties, which read them.
         */
        private const val KEY_GOODS_ID = "goodsId"
        private const val KEY_GOODS_NAME = "goodsName"

        @JvmStatic
        fun start(context: Context, goodsId: Int, goodsName: String) {
            val intent = Intent(context, IntegralGoodsDetailActivity::class.java)
            intent.putExtra(KEY_GOODS_ID, goodsId)
            intent.putExtra(KEY_GOODS_NAME, goodsName)
            context.startActivity(intent)
        }
    }

}
