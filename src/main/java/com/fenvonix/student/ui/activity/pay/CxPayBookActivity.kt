/*
 * Runs the checkout screen for one book, paid for with WeChat Pay or Alipay. Once created, it
 * loads the goods details. The details observer fills in the address, prices and postage, and asks
 * for coupons when the goods allow them. Confirming submits an order. The submit result either
 * ends the flow or requests payment parameters, and the pay-info observer then starts the matching
 * SDK. The Alipay result (through `handler`) and any value on the "weCatPay" bus both lead to
 * `checkOrderPayStake`, which queries the server using the order id kept in `vm.submitOrderData`.
 * Coupon choice is applied in `onDismiss`, which stores `couponsId` for the next submit and
 * recomputes only the displayed price.
 */
package com.fenvonix.student.ui.activity.pay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.config.Settings
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityCxPayBookBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.mine.UserAddressActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * Also acts as a dismiss listener so that closing the coupon dialog (tag "dialog") can apply the
 * chosen coupon.
 */
@AndroidEntryPoint
class CxPayBookActivity : Hilt_CxPayBookActivity<ActivityCxPayBookBinding>(),
    DialogInterface.OnDismissListener {
    /**
     * Falls back to 0 when the extra is missing or is not an Int. `startPayBook` always stores an
     * Int.
     */
    private val goodsId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_ID) as? Int ?: 0
    }
    /**
     * Holds every request result as observable data. Later steps read `.value` back from it, so
     * the latest results double as screen state.
     */
    private val vm: CxPayViewModel by viewModels()
    /**
     * A value of 0 means no address is known yet. The confirm button refuses to submit while this
     * is 0 or less.
     */
    private var addressId = 0
    /**
     * Sent as coupon_id. 0 means no coupon, and it is reset to 0 whenever the user clears the
     * coupon choice.
     */
    private var couponsId = 0
    /**
     * Gates the coupon row tap. It is set true only when the coupon list came back non-empty.
     */
    private var haveCoupons = false
    /**
     * 1 is WeChat and 2 is Alipay, matching the two option rows. The default of 1 leaves WeChat as
     * the first selection.
     */
    private var payWay = 1
    /**
     * Supplies `couponType` for the coupon query and `goodType` for the order. It falls back to
     * UNDEFINED when the extra is missing.
     */
    private val payType by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_PAY_TYPE) as? PayType ?: PayType.UNDEFINED
    }
    /**
     * Decimal strings parsed with BigDecimal whenever a price is recomputed.
     */
    private var bookDisCountPrice: String = "0.00"
    /**
     * Stays "0.00" when shipping is free, so later sums can always add postage without checking
     * the free-postage flag.
     */
    private var bookPostagePrice: String = "0.00"

    /**
     * Created and registered with the configured app id on first use. That is either the install
     * check on confirm or `callWxPay`.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(Settings.getInstance().wxAppId)
        }

    }


    /**
     * Sets up the screen and starts the goods-details request that drives the rest of the flow.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Back press asks for confirmation. Only the left button closes the screen; the right one
        // just dismisses the dialog.
        binding.topBar.setLeftBackImgClick {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("残忍放弃")
                .setRightText("再想想")
                .setTitleText("数量有限，再不下单就被抢光了?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        finish()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                })
                .show()
        }
        initClick()
        vm.getGoodDetails(userId, roleType, goodsId)

        // Any String posted on this channel, while the screen is at least started, triggers an
        // order status query. The value itself is ignored.
        val data = LiveDataBus.with("weCatPay", String::class.java)
        data.observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    override fun startObserve() {
        // Fills the screen from goods details. A server-side address becomes the default choice,
        // so the user can pay without picking one.
        vm.goodDetailsData.observe(this) {
            it.success?.let { v ->
                if (v.addressInfo == null) {
                    binding.tvChooseAddress.isVisible(true)
                    binding.clChooseAddress.isVisible(false)
                } else {
                    addressId = v.addressInfo.id
                    binding.tvChooseAddress.isVisible(false)
                    binding.clChooseAddress.isVisible(true)
                    val currentAddressBean = CurrentAddressBean(
                        v.addressInfo.id,
                        v.addressInfo.name,
                        v.addressInfo.mobile,
                        v.addressInfo.province_name,
                        v.addressInfo.city_name,
                        v.addressInfo.district_name,
                        v.addressInfo.address,
                        v.addressInfo.is_default
                    )
                    binding.tvUserNameAndPhone.text =
                        "${currentAddressBean.userName}  ${currentAddressBean.mobile}"
                    binding.tvUserAddress.text = currentAddressBean.addressText
                }

                GlideUtil.loadBookImg(context, v.cover, binding.ivGoodsCover)
                binding.tvGoodsName.text = v.title
                bookDisCountPrice = v.salePrice
                // Example: salePrice "39.90" with postage "6.00" gives a total of 45.90. With
                // exemptionPostage == 1, the freight row shows the free-postage text and the total
                // stays 39.90.
                var total = BigDecimal(bookDisCountPrice)
                binding.tvGoodsPrice.text = "¥${BigDecimal(bookDisCountPrice)}"
                binding.tvFreightPrice.text = if (v.exemptionPostage == 1) {
                    "包邮"
                } else {
                    bookPostagePrice = v.postagePrice
                    total += BigDecimal(v.postagePrice)
                    "¥${bookPostagePrice}"
                }
                binding.tvTotal.text = "¥${total}"
                binding.tvPayPracticalPrice.text = "¥${total}"
                // A `useCouponState` of 0 disables the coupon row. Any other value loads coupons,
                // whose observer then sets `haveCoupons`.
                if (v.useCouponState == 0) {
                    //该商品不支持使用优惠券
                    binding.tvCoupons.isEnabled = false
                    binding.tvCoupons.text = "该商品暂不支持使用优惠券"
                } else {
                    vm.loadCouponsData(goodsId, payType.couponType)
                }
            }
            it.tipErrorMsg?.let { v ->
                toast(v)
            }
            it.errorMsg?.let { v ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "获取商品详情失败$v")
            }

        }
        // Whichever branch runs, this leaves the coupon row text and `haveCoupons` consistent.
        // Errors are treated like an empty list.
        vm.couponsData.observe(this) {
            it.success?.let { bean ->
                if (bean.data.isNotEmpty()) {
                    haveCoupons = true
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_status_red
                        )
                    )
                    // Shows how many coupons can be used, taken from the list size.
                    binding.tvCoupons.text = resources.getString(
                        R.string.can_use_coupons_size,
                        bean.data.size
                    )
                } else {
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_99
                        )
                    )
                    binding.tvCoupons.text = resources.getText(R.string.no_coupons_use)
                    haveCoupons = false
                }
            }
            it.tipErrorMsg?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvCoupons.text = "暂无优惠券可用"
            }
            it.errorMsg?.let { s ->
                haveCoupons = false
                binding.tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvCoupons.text = "暂无优惠券可用"
                Log.e(vm.TAG, "获取可用优惠券失败:$s")
            }
        }
        // When `paySuccessState` is 1 the order needs no payment step and the screen closes.
        // Otherwise payment parameters are requested for the selected `payWay`.
        vm.submitOrderData.observe(this) {
            it.success?.let { v ->
                if (v.paySuccessState == 1) {
                    toast("支付成功")
                    finish()
                } else {
                    vm.getPayInfo(v.orderId, payWay, 2)
                }
            }
            it.tipErrorMsg?.let { v ->
                toast(v)
            }
            it.errorMsg?.let { v ->
                toast("提交订单失败,请联系管理员")
                Log.e(vm.TAG, "电子书调用提交订单接口失败")
            }
        }
        // Dispatches on the server's `payType`: 1 goes to WeChat, 2 goes to Alipay, and any other
        // value starts nothing.
        vm.payInfo.observe(this) {
            it.success?.let {
                if (it.payType == 1) {
                    //发起微信支付
                    callWxPay(it.payInfo)
                } else if (it.payType == 2) {
                    //发起支付宝支付
                    callAliPay(it.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.let { v ->
                toast(v)
            }
            it.errorMsg?.let { v ->
                toast(v)
            }
        }

        // Handles the status query started by `checkOrderPayStake`. Each branch hides the progress
        // shown there.
        vm.orderPayStakeData.observe(this) {
            it.success?.let { v ->
                showProgress(false)
                if (v.orderStatus == 1) {
                    toast("支付成功")
                    // Waits 500 ms on the main-looper handler so the toast can appear before the
                    // screen finishes.
                    handler.postDelayed({
                        onPaySuccess()
                    }, 500)
                } else {
                    toast("订单支付失败")
                }
            }
            it.tipErrorMsg?.let { v ->
                showProgress(false)
                toast(v)
            }
            it.errorMsg?.let {
                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }
    }

    /**
     * Closes this screen and opens the success screen with 2, using this activity's context.
     */
    private fun onPaySuccess() {
        finish()
        GoodsPaySuccessActivity.start(context, 2)
    }

    @SuppressLint("SetTextI18n")
    private fun initClick() {
        // Both address views open the same picker. The choice comes back through
        // `onActivityResult` with result code 1002.
        binding.tvChooseAddress.setOnClickListener {
            UserAddressActivity.startActivityForResult(context, "1")
        }
        binding.clChooseAddress.setOnClickListener {
            UserAddressActivity.startActivityForResult(context, "1")
        }
        // Tapping the method that is already selected returns early. Otherwise the two selection
        // icons are swapped and `payWay` is updated.
        binding.clWeCatPay.setOnClickListener {
            if (payWay == 1) {
                return@setOnClickListener
            }
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 1
        }
        binding.clAliPay.setOnClickListener {
            if (payWay == 2) {
                return@setOnClickListener
            }
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 2
        }
        // Reads the latest coupon result from the view model, so the dialog lists the same items
        // `onDismiss` later indexes into.
        binding.tvCoupons.setOnClickListener {
            if (!haveCoupons) {
                return@setOnClickListener
            }
            val data = vm.couponsData.value
            data?.success?.let { v ->
                if (!v.data.isNullOrEmpty()) {
                    ChooseCouponsDialogFragment.newInstance(v.data).show(
                        supportFragmentManager,
                        "dialog"
                    )
                }
            }
        }
        // Checks run in order: address, then payment method, then (for WeChat only) whether the
        // WeChat client is installed. Only when all pass is the order submitted.
        binding.btnPayConfirm.clickWithTrigger {
            //提交订单
            if (addressId <= 0) {
                toast("请选择邮寄地址")
                return@clickWithTrigger
            }
            if (payWay == 0) {
                toast("请选择支付方式")
                return@clickWithTrigger
            }
            if (payWay == 1 && !wxApi.isWXAppInstalled) {
                TipKnowDialog(
                    context, "提示", "你还没有安装微信客户端,请先安装微信客户端",
                    "知道了"
                ).show()
                return@clickWithTrigger
            }
            submitOrders()
        }
    }

    /**
     * Builds the order request. Quantity is always 1 and order_type/mobile_type are fixed at 2.
     * coupon_id is whatever `onDismiss` last stored, 0 for none.
     */
    private fun submitOrders() {
        val data = HashMap<String, Any>()
        data["user_id"] = userId
        data["role_type"] = roleType
        data["school_id"] = schoolId
        data["address_id"] = addressId
        data["order_type"] = 2
        data["good_type"] = payType.goodType
        data["coupon_id"] = couponsId
        data["goods_id"] = goodsId
        data["goods_number"] = 1
        data["mobile_type"] = 2
        vm.submitOrders(data)
    }

    /**
     * Uses the order id from the last submit result. If no order has been submitted, nothing
     * happens and no progress is shown.
     */
    fun checkOrderPayStake() {
        val data = vm.submitOrderData.value
        data?.success?.let { v ->
            val orderId = v.orderId
            showProgress(true)
            vm.checkOrderPayStake(orderId)
        }
    }

    /**
     * `selectPos` -1 restores the full price but leaves the coupon text as it was. 0 means no
     * coupon. A value n of 1 or more maps to list item n-1, because the dialog's first row is the
     * no-coupon choice.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val fragment = supportFragmentManager.findFragmentByTag("dialog")
        if (fragment is ChooseCouponsDialogFragment) {
            Log.e(TAG, "onDismiss: ${fragment.selectPos}")
            when (fragment.selectPos) {
                -1 -> {
                    // Example: "39.90" plus "6.00" shows 45.90. For free postage it adds "0.00".
                    val data = BigDecimal(bookDisCountPrice).add(BigDecimal(bookPostagePrice))
                    binding.tvPayPracticalPrice.text =
                        resources.getString(R.string.ebook_price, data.toString())
                    couponsId = 0
                }
                0 -> {
                    binding.tvCoupons.text = "不使用优惠券"
                    couponsId = 0
                    val data = BigDecimal(bookDisCountPrice).add(BigDecimal(bookPostagePrice))
                    binding.tvPayPracticalPrice.text =
                        resources.getString(R.string.ebook_price, data.toString())
                }
                else -> {
                    val data = vm.couponsData.value
                    data?.success?.data?.let {
                        val couponsBean = it[fragment.selectPos - 1]
                        couponsBean?.let { coupons ->
                            couponsId = coupons.couponsId
                            // Only the displayed price is recomputed here. The server receives
                            // just `couponsId`.
                            when (coupons.couponsType) {
                                1, 2 -> {
                                    binding.tvCoupons.text =
                                        resources.getString(
                                            R.string.subtract_money,
                                            coupons.couponsAmount
                                        )
                                    binding.tvPayPracticalPrice.text =
                                        resources.getString(
                                            R.string.ebook_price,
                                            try {
                                                // The amount is subtracted from the sale price
                                                // before postage is added, and the clamp applies to
                                                // the sum. For example, 5.00 - 10.00 + 6.00 shows
                                                // 1.00, while 5.00 - 10.00 + 0.00 shows 0.00. A null
                                                // or unparsable value shows 0.00.
                                                val result =
                                                    BigDecimal(bookDisCountPrice) - BigDecimal(
                                                        coupons.couponsAmount!!
                                                    ) + BigDecimal(bookPostagePrice)
                                                if (result.compareTo(BigDecimal("0.00")) < 0) "0.00" else result.toString()
                                            } catch (e: Exception) {
                                                "0.00"
                                            }
                                        )
                                }
                                //折扣类型
                                3 -> {
                                    binding.tvCoupons.text =
                                        "${coupons.couponsAmount}折"
                                    binding.tvPayPracticalPrice.text =
                                        resources.getString(
                                            R.string.ebook_price,
                                            try {
                                                // `couponsAmount` is a percentage applied to the
                                                // sale price only; postage is added afterwards.
                                                val couponsAmount = coupons.couponsAmount
                                                val result =
                                                    BigDecimal(bookDisCountPrice) * BigDecimal(
                                                        if (couponsAmount!!.contains(".00")) {
                                                            couponsAmount.replace(".00", "")
                                                        } else {
                                                            couponsAmount
                                                        }
                                                    ) / BigDecimal.valueOf(100) + BigDecimal(
                                                        bookPostagePrice
                                                    )
                                                if (result.compareTo(BigDecimal("0.00")) < 0) "0.00" else result.toString()
                                            } catch (e: Exception) {
                                                Log.e(TAG, "onDismiss: ${e.message}")
                                                "0.00"
                                            }
                                        )
                                }
                                else -> {
                                    //其他类型按免单处理
                                    binding.tvCoupons.text = "免单"
                                    // Any other coupon type shows the item as free. `couponsId`
                                    // stays set to that coupon.
                                    binding.tvPayPracticalPrice.text =
                                        resources.getString(
                                            R.string.ebook_price,
                                            "0.00"
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the Alipay result on the main looper, where `callAliPay` posts it from its worker
     * thread.
     */
    private val handler by lazy {
        val mainLooper = Looper.getMainLooper()
        object : Handler(mainLooper) {
            @SuppressLint("HandlerLeak")
            override fun handleMessage(msg: Message) {
                if (msg.what == SDK_PAY_FLAG) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val payResult = PayResult(msg.obj as Map<String, String?>)
                        Log.e(TAG, "handleMessage: ${payResult.resultStatus}  ${payResult.memo}")
                        val resultStatus: String? = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        val tip: String = when (resultStatus) {
                            "9000" -> "支付成功"
                            "8000" -> "正在处理中,以实际支付结果为准"
                            "4000" -> "订单支付失败"
                            "6001" -> "您已取消支付"
                            "6002" -> "网络链接失败"
                            else -> "支付失败,请确认支付信息"
                        }

                        runOnUiThread { toast(tip) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "handleMessage: ${e.message}")
                    } finally {
                        // Runs even when parsing fails, so the server's order status always
                        // decides the final outcome rather than the local SDK result.
                        checkOrderPayStake()
                    }
                }
            }
        }
    }

    /**
     * `payV2` blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * handed to `handler` as an `SDK_PAY_FLAG` message.
     */
    private fun callAliPay(complete: String) {
        val runnable =
            Runnable {
                // `PayTask` is given this activity so it can present Alipay's payment UI.
                val alipay = PayTask(this)
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(complete, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                handler.sendMessage(msg)
            }
        // 在子线程中发起支付
        Thread(runnable).start()
    }

    /**
     * Copies the server's prepay fields into a WeChat `PayReq`. The result does not come back
     * here; this screen reacts to the "weCatPay" bus instead.
     */
    private fun callWxPay(payInfoBean: PayInfoBean) {
        with(PayReq()) {
            appId = payInfoBean.appid
            partnerId = payInfoBean.mchId
            prepayId = payInfoBean.prepayId
            // Fixed package value used by the WeChat SDK for app payments.
            packageValue = "Sign=WXPay"
            nonceStr = payInfoBean.nonceStr
            // The SDK field is a String, so the numeric timestamp is converted to a string here.
            timeStamp = "${payInfoBean.timestamp}"
            sign = payInfoBean.sign
            wxApi.sendReq(this)
        }
    }

    /**
     * Any request code is accepted. Only result code 1002 carrying an "address_data" AddressBean
     * replaces the shown address and `addressId`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1002) {
            data?.getParcelableExtra<AddressBean>("address_data")?.let { v ->
                binding.clChooseAddress.isVisible(true)
                binding.tvChooseAddress.isVisible(false)
                addressId = v.id
                val currentAddressBean = CurrentAddressBean(
                    v.id, v.name, v.mobile, v.province_name, v.city_name,
                    v.district_name, v.address, v.is_default
                )
                binding.tvUserNameAndPhone.text =
                    "${currentAddressBean.userName}  ${currentAddressBean.mobile}"
                binding.tvUserAddress.text = currentAddressBean.addressText
            }
        }
    }

    /**
     * `SDK_PAY_FLAG` tags Alipay result messages. The two keys pass the goods id and pay type from
     * `startPayBook` to the lazy properties above.
     */
    companion object {
        private const val SDK_PAY_FLAG = 1
        private const val KEY_GOODS_ID = "keyGoodId"
        private const val KEY_GOODS_PAY_TYPE = "keyGoodPayType"

        /**
         * Entry point for this screen. Callers pass the goods id and the `PayType` that decides
         * the coupon type and good type.
         */
        @JvmStatic
        fun startPayBook(context: Context, goodId: Int, payType: PayType) {
            context.startActivity(Intent(context, CxPayBookActivity::class.java).apply {
                putExtra(KEY_GOODS_ID, goodId)
                putExtra(KEY_GOODS_PAY_TYPE, payType)
            })
        }
    }
}
