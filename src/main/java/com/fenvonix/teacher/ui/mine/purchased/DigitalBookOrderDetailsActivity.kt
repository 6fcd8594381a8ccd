/*
 * Shows one digital textbook order, fetched by the order id passed in the launching intent, and
 * offers the next step for it. loadDetails asks the view model for the order on create and again
 * on every restart. The order observer fills the book header and prices, and picks which rows show
 * from the order status. That status branch also stores a tag on the operation button, and the
 * click listener reads the tag back to either open payment or request a platform token. The token
 * observer then opens the book using the token key and the order's uniqCode.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.databinding.ActivityDigitalBookOrderDetailsBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loge
import com.drarero.base.utils.CountDownController
import com.cyronia.base.utils.DateUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.SpanUtil
import com.drarero.model.DigitalBookDetailsBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description 数字教材订单详情
 */
@PageName("数字教材订单详情")
@AndroidEntryPoint
class DigitalBookOrderDetailsActivity :
    Hilt_DigitalBookOrderDetailsActivity<ActivityDigitalBookOrderDetailsBinding>() {

    /**
     * Read from the intent extra under KET_ORDER_ID. It falls back to 0 when the launching intent
     * lacks it, and that value is sent as order_id unchanged.
     */
    private val orderId by intentExtras(KET_ORDER_ID, 0)
    private val vm by viewModels<UserOrderViewModel>()
    /**
     * Created on first use and tied to lifecycleScope. Within this class only startTimer starts
     * it, and onDestroy cancels it.
     */
    private val countDownController: CountDownController by lazy {
        CountDownController(lifecycleScope)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "数字教材订单详情"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The fetch starts before the listener is set, but its result arrives through the
        // observers. In this class the button's tag is only set by the order observer.
        loadDetails()
        binding.tvOperation.setOnClickListener {
            // The tag is the string written by the status branch: "1" for a pending order and "2"
            // for a paid one. Any other value, including no tag, shows the unknown-operation
            // toast.
            when (it.tag) {
                "1" -> {
                    // Reads the latest cached order at click time, so a click before any
                    // successful load does nothing.
                    vm.digitalBookOrderDetailsData.value?.success?.let {
                        //支付
                        //跳转支付
                        CxPayActivity.startWithGoodsId(context, it.goodsId)
                    }
                }
                "2" -> {
                    //去学习
                    vm.digitalBookOrderDetailsData.value?.success?.let {
                        // Only starts the token request; the book is opened later in the tokenData
                        // observer. The cached order is checked but not passed, so nothing is
                        // requested without a loaded order.
                        vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
                    }
                }
                else -> {
                    toast("未知操作,请联系管理员")
                }
            }
        }
    }

    override fun startObserve() {
        // Runs for each new order result. success and tipErrorMsg are handled separately, so one
        // result can both update the page and log an error.
        vm.digitalBookOrderDetailsData.observe(this) { it ->

            it.success?.let {
                GlideUtil.loadBookImg(it.cover, binding.ivBookCover)
                binding.tvBookName.text = it.title
                binding.tvBookPress.text = "作者:${it.author}"

                //设置定价
                SpanUtil.create()
                    .addSection("定价：")
                    .addForeColorSection("${it.fixPrice}元", Color.parseColor("#FFF01A1A"))
                    .showIn(binding.tvBookPrice)

                // Statuses 1, 2 and 6 fill every row themselves, while -1, 3, 4 and 5 share
                // upOrderCloseStatus. Statuses 3 to 5 write to tvOrderStateTipStr and
                // tvOrderStateName instead of tvOrderStateName1. Any other code only toasts and
                // leaves the rows as they were.
                when (it.status) {
                    1 -> {
                        binding.tvOrderStateName1.text = "待支付"
                        binding.tvOperation.isVisible(true)
                        binding.tvOperation.text = "去支付"
                        // Read back by the click listener to route to payment.
                        binding.tvOperation.tag = "1"

                        binding.llBookPayWay.isVisible(false)
                        //支付金额
                        binding.llBookPayPrice.isVisible(true)
                        binding.tvBookPayPrice.text = it.goodsPrice
                        //优惠券
                        binding.llBookOrderFavorablePrice.isVisible(true)
                        // The coupon is shown as a deduction; for example, couponDeducted 5 gives
                        // "-¥ 5".
                        binding.tvBookOrderFavorablePrice.text = "-¥ ${it.couponDeducted}"
                        //实付款
                        binding.llBookOrderActualPrice.isVisible(false)

                        binding.llBookOrderCreateTime.isVisible(true)
                        binding.tvBookOrderCreateTime.text = it.createTime
                        binding.llBookOrderPayTime.isVisible(false)
                    }
                    2 -> {
                        binding.tvOrderStateName1.text = "已支付"
                        binding.tvOrderStateName1.setTextColor(Color.parseColor("#ff333333"))

                        binding.tvOperation.isVisible(true)
                        binding.tvOperation.text = "去学习"
                        // Routes the click listener to the token request.
                        binding.tvOperation.tag = "2"

                        binding.llBookPayWay.isVisible(true)
                        // Payment type codes 1, 2 and 3 map to the three labels, and any other
                        // code shows the unknown label. The refunded branch below uses the same
                        // mapping.
                        binding.tvBookPayWay.text = when (it.paymentType) {
                            1 -> {
                                "微信"
                            }
                            2 -> {
                                "支付宝"
                            }
                            3 -> {
                                "畅想币"
                            }
                            else -> {
                                "未知"
                            }
                        }
                        //支付金额
                        binding.llBookPayPrice.isVisible(true)
                        binding.tvBookPayPrice.text = it.goodsPrice
                        //优惠券
                        binding.llBookOrderFavorablePrice.isVisible(true)
                        binding.tvBookOrderFavorablePrice.text = "-¥ ${it.couponDeducted}"
                        //实付款
                        binding.llBookOrderActualPrice.isVisible(true)
                        binding.tvBookOrderActualPrice.text = "¥ ${it.orderPrice}"

                        binding.llBookOrderCreateTime.isVisible(true)
                        binding.tvBookOrderCreateTime.text = it.createTime
                        binding.llBookOrderPayTime.isVisible(true)
                        binding.tvBookOrderPayTime.text = it.payTime
                    }
                    -1 -> {
                        binding.tvOrderStateName1.text = "已关闭"
                        binding.tvOrderStateName1.setTextColor(Color.parseColor("#ff333333"))
                        upOrderCloseStatus(it)
                    }
                    3 -> {
                        binding.tvOrderStateTipStr.text = "订单状态"
                        binding.tvOrderStateName.text = "已发货"
                        upOrderCloseStatus(it)
                    }
                    4 -> {
                        binding.tvOrderStateTipStr.text = "订单状态"
                        binding.tvOrderStateName.text = "已完成"
                        upOrderCloseStatus(it)
                    }
                    5 -> {
                        binding.tvOrderStateTipStr.text = "订单状态"
                        binding.tvOrderStateName.text = "已取消"
                        upOrderCloseStatus(it)
                    }
                    6 -> {
                        binding.tvOrderStateName1.text = "已退款"
                        binding.tvOrderStateName1.setTextColor(Color.parseColor("#DC143C"))
                        // Hidden, so a refunded order offers no action even though its payment
                        // rows stay visible.
                        binding.tvOperation.isVisible(false)

                        binding.llBookPayWay.isVisible(true)
                        binding.tvBookPayWay.text = when (it.paymentType) {
                            1 -> {
                                "微信"
                            }
                            2 -> {
                                "支付宝"
                            }
                            3 -> {
                                "畅想币"
                            }
                            else -> {
                                "未知"
                            }
                        }
                        //支付金额
                        binding.llBookPayPrice.isVisible(true)
                        binding.tvBookPayPrice.text = it.goodsPrice
                        //优惠券
                        binding.llBookOrderFavorablePrice.isVisible(true)
                        binding.tvBookOrderFavorablePrice.text = "-¥ ${it.couponDeducted}"
                        //实付款
                        binding.llBookOrderActualPrice.isVisible(true)
                        binding.tvBookOrderActualPrice.text = "¥ ${it.orderPrice}"

                        binding.llBookOrderCreateTime.isVisible(true)
                        binding.tvBookOrderCreateTime.text = it.createTime
                        binding.llBookOrderPayTime.isVisible(true)
                        binding.tvBookOrderPayTime.text = it.payTime
                    }
                    else -> {
                        toast("订单状态不正确,请联系管理员")
                    }
                }
            }

            // Order errors are only logged here, not shown to the user.
            it.tipErrorMsg?.loge()
        }

        vm.tokenData.observe(this) {
            it.success?.let { tokenBean ->
                if (tokenBean.key.isEmpty()) {
                    toast("您当前没有数字教材平台的权限,请联系老师或者系统管理员")
                    return@observe
                }
                // The book is identified by uniqCode from the currently cached order, so the order
                // must still be loaded when the token arrives.
                vm.digitalBookOrderDetailsData.value?.success?.let {
                    CxBusinessUtils.openDigitalBookDetail(context, tokenBean.key, it.uniqCode)
                }
            }
            // Token errors are both shown and logged, unlike order errors.
            it.tipErrorMsg?.let {
                toast(it)
                it.loge()
            }
        }

    }

    /**
     * Shared layout for statuses -1, 3, 4 and 5. It hides the operation button, pay way, paid
     * amount and pay time, leaving the price, coupon and creation time. Unlike the other branches,
     * it prefixes goodsPrice with "¥ ".
     */
    private fun upOrderCloseStatus(it: DigitalBookDetailsBean) {
        binding.tvOperation.isVisible(false)
        binding.llBookPayWay.isVisible(false)
        binding.llBookPayPrice.isVisible(true)
        binding.tvBookPayPrice.text = "¥ ${it.goodsPrice}"
        binding.llBookOrderFavorablePrice.isVisible(true)
        binding.tvBookOrderFavorablePrice.text = "-¥ ${it.couponDeducted}"
        binding.llBookOrderActualPrice.isVisible(false)
        binding.llBookOrderCreateTime.isVisible(true)
        binding.tvBookOrderCreateTime.text = it.createTime
        binding.llBookOrderPayTime.isVisible(false)
    }

    private fun loadDetails() {
        // The request params are order_id and mobile_type 2, merged with the platform map. Because
        // Map.plus is used, a key also present in the platform map takes the platform map's value.
        vm.loadDigitalBookOrderDetails(
            mapOf(
                "order_id" to orderId,
                "mobile_type" to 2
            ).plus(AppSettings.digitalBookPlatformParamMap)
        )
    }

    /**
     * 启动定时
     */
    private fun startTimer(endTime: String) {
        // endTime is treated as a millisecond count in a string. Dividing by 1000 gives seconds,
        // so "90000" becomes "90". A non-numeric string makes toLong throw.
        val time = (endTime.toLong() / 1000).toString()
        //比较服务器和本地时间
        val diffNow = DateUtils.dateDiffNow(time)
        // Cancelling first means a repeated call never leaves two countdowns writing to the same
        // text.
        countDownController.cancel()
        // When diffNow is below 0, no countdown starts and the closed text is shown directly.
        if (diffNow >= 0) {
            // Ticks every 1000 * 60 = 60,000 ms. When it finishes, the activity closes itself.
            countDownController.start(
                diffNow,
                1000 * 60,
                onTick = {
                    binding.tvOrderStateTipStr.text =
                        "剩余${DateUtils.timestamp2ddhhmmss(it)}关闭"
                },
                onFinish = {
                    binding.tvOrderStateTipStr.text = "订单关闭"
                    this@DigitalBookOrderDetailsActivity.finish()
                }
            )
        } else {
            binding.tvOrderStateTipStr.text = "订单已关闭"
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when returning to the page, for example from the payment screen, so the status
        // and button reflect any change.
        loadDetails()
    }

    override fun onDestroy() {
        // Stops any running countdown before the activity is torn down.
        countDownController.cancel()
        super.onDestroy()
    }

    companion object {
        private const val KET_ORDER_ID = "keyOrderId"

        @JvmStatic
        fun start(context: Context, orderId: Int) {
            val bundle = bundleOf(
                KET_ORDER_ID to orderId,
            )
            val intent = Intent(context, DigitalBookOrderDetailsActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
