/*
 * Runs a checkout screen that pays either for a goods item, creating the order first (open way 1,
 * with a coupon choice), or for an existing order (open way 2, whose coupon is already fixed).
 * Launch data arrives as a nested bundle from the two companion starters and is read once in
 * mOnCreate, which fills in the shown prices and, for way 1, loads coupons. Pressing pay runs
 * submitOrders, then submitOrderData, then getPayInfo, then payInfo, which hands off to WeChat or
 * Alipay by the returned type. Both channels end in checkOrderPayStake, whose result leads either
 * to a toast or to the success screen, sometimes after a points dialog that a three-second timer
 * closes.
 */
package com.fenvonix.student.ui.pay

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alipay.sdk.app.PayTask
import com.fenvonix.student.R
import com.fenvonix.student.config.Settings
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityCxPayBinding
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.isVisible
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

@AndroidEntryPoint
class CxPayActivity : Hilt_CxPayActivity<ActivityCxPayBinding>(), DialogInterface.OnDismissListener {

    companion object {

        const val KEY_GOODS_ID = "goodsId"

        /**
         * 商品类型
         */
        const val KEY_PAY_TYPE = "goodsType"

        /**
         * 商品名称
         */
        const val KEY_GOODS_TITLE = "goodsTitle"

        /**
         * 商品封面
         */
        const val KEY_GOODS_COVER = "goodsCover"

        /**
         * 优惠后商品价格
         */
        const val KEY_GOODS_DISCOUNT_PRICE = "goodsPrice"
        /**
         * Key of the nested bundle that holds every other key; mOnCreate reads extras only from
         * this bundle, so values put directly on the intent are ignored.
         */
        const val EXT_GOODS_BUNDLE = "goodsBundle"

        /**
         * 打开页面的方式:
         * - 1 按商品下单,可选择优惠券
         * - 2 按已有订单支付,使用本次订单所用优惠券优惠信息
         */
        const val KEY_OPEN_WAY = "openWay"

        /**
         * 商品订单Id
         * - 打开方式为2时使用
         */
        const val KEY_ORDER_ID = "orderId"

        /**
         * 优惠券优惠金额
         */
        const val KEY_GOOD_COUPON_DISCOUNT_PRICE = "goodCouponDisCountPrice"

        // 优惠券名称
        const val KEY_GOOD_COUPON_NAME = "goodCouponName"

        /**
         * The what value that tags Alipay result messages for handler; messages with any other
         * what are ignored there.
         */
        private const val SDK_PAY_FLAG = 1

        /**
         * Opens the screen in way 1: a new order is created for goodsId on pay, and the available
         * coupons are loaded so one can be chosen.
         */
        @JvmStatic
        fun start(context: Context, goodsId: Int, payType: PayType, goodsTitle: String, goodsCover: String, goodsDiscountPrice: String) {
            val intent = Intent(context, CxPayActivity::class.java)
            val bundle = bundleOf(
                KEY_OPEN_WAY to 1,
                KEY_GOODS_ID to goodsId,
                KEY_PAY_TYPE to payType,
                KEY_GOODS_TITLE to goodsTitle,
                KEY_GOODS_COVER to goodsCover,
                KEY_GOODS_DISCOUNT_PRICE to goodsDiscountPrice
            )
            intent.putExtra(EXT_GOODS_BUNDLE, bundle)
            context.startActivity(intent)
        }

        /**
         * Opens in way 2 to pay the order orderId; the coupon name and amount are only shown as a
         * notice and lower the displayed price, and a null or empty name hides that notice.
         */
        @JvmStatic
        fun startWithOderId(
            context: Context,
            orderId: Int,
            payType: PayType,
            goodsTitle: String,
            goodsCover: String,
            goodsDiscountPrice: String,
            goodCouponName: String?,
            goodCouponsDiscountPrice: String?
        ) {
            val intent = Intent(context, CxPayActivity::class.java)
            val bundle = bundleOf(
                KEY_OPEN_WAY to 2,
                KEY_ORDER_ID to orderId,
                KEY_PAY_TYPE to payType,
                KEY_GOODS_TITLE to goodsTitle,
                KEY_GOODS_COVER to goodsCover,
                KEY_GOODS_DISCOUNT_PRICE to goodsDiscountPrice,
                KEY_GOOD_COUPON_NAME to goodCouponName,
                KEY_GOOD_COUPON_DISCOUNT_PRICE to goodCouponsDiscountPrice
            )
            intent.putExtra(EXT_GOODS_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 支付方式(倾向):默认微信(1)
     * - 1微信
     * - 2阿里
     */
    private var payWay: Int = 1

    private var payType: PayType = PayType.UNDEFINED

    private val vm by viewModels<CxPayViewModel>()

    /**
     * 是否存在优惠券
     */
    private var haveCoupons: Boolean = false

    /**
     * 本次进入方式
     */
    private var openWay: Int = 1

    /**
     * Set only in way 1; sent as goods_id when the order is submitted.
     */
    private var goodsId: Int = 0
    /**
     * Set only in way 2; later used for the pay-info and payment-status requests.
     */
    private var orderId: Int = 0
    /**
     * 0 means no coupon; onDismiss changes it, and submitOrders sends it as coupon_id.
     */
    private var couponsId: Int = 0
    /**
     * Price after the goods discount, kept as decimal text because every coupon calculation starts
     * from it. A missing extra leaves it as "", so BigDecimal throws and the shown payable price
     * falls back to "0.00".
     */
    private var bookDisCountPrice: String = "0.00"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent?.run {
            val bundle = getBundleExtra(EXT_GOODS_BUNDLE)
            bundle?.run {
                openWay = getInt(KEY_OPEN_WAY, 1)
                // Replaces the UNDEFINED default; payType.couponType and payType.goodType are used
                // later for loading coupons and for submitting the order.
                payType = getSerializable(KEY_PAY_TYPE) as PayType
                binding.goodsCover = getString(KEY_GOODS_COVER, "")
                binding.goodsTitle = getString(KEY_GOODS_TITLE, "")
                // 优惠后商品价格
                this@CxPayActivity.bookDisCountPrice = getString(KEY_GOODS_DISCOUNT_PRICE, "")
                binding.goodsDisCountPrice = bookDisCountPrice
                binding.tvPayPracticalPrice.text = resources.getString(R.string.ebook_price, bookDisCountPrice)
                // In way 1 only the goods id is needed, because the order is created later. Way 2
                // instead reads the existing order id and its coupon.
                if (openWay == 1) {
                    goodsId = getInt(KEY_GOODS_ID, 0)
                } else {
                    orderId = getInt(KEY_ORDER_ID, 0)
                    val couponName = getString(KEY_GOOD_COUPON_NAME, null)
                    if (couponName != null && couponName.isNotEmpty()) {
                        val couponsDisCountPrice = getString(KEY_GOOD_COUPON_DISCOUNT_PRICE, "0.00")
                        binding.clUserCouponsTips.isVisible(true)
                        binding.tvUserCouponsTips.text = "当前订单使用了 $couponName 优惠券,优惠金额$couponsDisCountPrice,如您需要重新选择优惠券,请重新下单"
                        // Payable price is the discounted price minus the coupon amount, with a
                        // floor of zero. For example, "30.00" minus "5.00" shows 25.00, "3.00"
                        // minus "5.00" is negative and shows 0.00, and text that does not parse
                        // falls back to "0.00".
                        binding.tvPayPracticalPrice.text = try {
                            BigDecimal(bookDisCountPrice).subtract(BigDecimal(couponsDisCountPrice))
                                .run { resources.getString(R.string.ebook_price, if (this.compareTo(BigDecimal("0.00")) < 0) "0.00" else this.toString()) }
                        } catch (e: Exception) {
                            "0.00"
                        }
                    }
                }
            }
        }
        initClick()
        // Coupons are loaded only for way 1. In way 2 the coupon area is hidden because that
        // order's coupon cannot be changed here.
        if (openWay == 1) {
            vm.loadCouponsData(goodsId, payType.couponType)
        } else {
            binding.clCoupons.isVisible(false)
        }
        // WeChat reports its result through this bus channel rather than through this activity.
        // Each message, whatever its text, triggers a server-side payment status check.
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    private fun initClick() {
        binding.topBar.setLeftBackImgClick { finish() }
        // Both pay-method rows keep payWay and the two selection icons in step; tapping the row
        // that is already selected does nothing.
        binding.clWeCatPay.setOnClickListener {
            if (payWay == 1) return@setOnClickListener
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 1
        }
        binding.clAliPay.setOnClickListener {
            if (payWay == 2) return@setOnClickListener
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 2
        }

        // The chooser opens only after couponsData has delivered a non-empty list. The choice is
        // read back in onDismiss, which looks the fragment up by the same "dialog" tag.
        binding.tvCanUseCouponsSize.setOnClickListener {
            if (!haveCoupons) return@setOnClickListener
            vm.couponsData.value?.success?.data?.let {
                if (it.isEmpty()) return@setOnClickListener
                ChooseCouponsDialogFragment.newInstance(it).show(supportFragmentManager, "dialog")
            }
        }

        binding.btnPayConfirm.clickWithTrigger {
            if (payWay == 0) {
                toast("请选择支付方式")
                return@clickWithTrigger
            }
            // A missing WeChat client is caught before any order is created, so no order is made
            // that this device cannot pay.
            if (payWay == 1 && !wxApi.isWXAppInstalled) {
                TipKnowDialog(context, "提示", "你还没有安装微信客户端,请先安装微信客户端", "知道了").show()
                return@clickWithTrigger
            }

            // Way 1 must create the order first, and its response then requests the pay info. Way
            // 2 asks for pay info on the known order straight away.
            if (openWay == 1) {
                submitOrders()
            } else {
                vm.getPayInfo(orderId, payWay, 2)
            }
        }
    }

    override fun startObserve() {
        // haveCoupons becomes true only when a non-empty list arrives. An empty list, a tip error
        // or an error all reset it and grey out the label, which disables the chooser.
        vm.couponsData.observe(this) {
            it.success?.let { response ->
                if (response.data.isNotEmpty()) {
                    haveCoupons = true
                    binding.tvCanUseCouponsSize.setTextColor(ContextCompat.getColor(context, R.color.tag_status_red))
                    binding.tvCanUseCouponsSize.text = resources.getString(R.string.can_use_coupons_size, response.data.size)
                } else {
                    binding.tvCanUseCouponsSize.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    binding.tvCanUseCouponsSize.text = resources.getText(R.string.no_coupons_use)
                    haveCoupons = false
                }
            }
            it.tipErrorMsg?.let { msg ->
                haveCoupons = false
                binding.tvCanUseCouponsSize.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvCanUseCouponsSize.text = "暂无优惠券可用"
            }
            it.errorMsg?.let { msg ->
                haveCoupons = false
                binding.tvCanUseCouponsSize.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvCanUseCouponsSize.text = "暂无优惠券可用"
                Log.e(vm.TAG, "获取可用优惠券失败:$msg")
            }
        }
        vm.submitOrderData.observe(this) {
            it.success?.run {
                // When paySuccessState is 1, the code goes straight to the success handling and
                // calls no payment SDK. Any other value asks for pay info on the new order, using
                // the payWay chosen at that moment.
                if (this.paySuccessState == 1) {
                    // The points dialog is shown only when there are points and a title. The
                    // dialog's dismiss handler and the three-second timer both lead to onFinish,
                    // and onCurrentFinish makes sure the screen is left only once.
                    if (this.pointsNum > 0 && this.pointsTitle != null) {
                        taskDialog = CompleteTaskDialog(context, this.pointsNum, this.pointsTitle)
                        taskDialog.setOnDismissListener {
                            this@CxPayActivity.dialogTimer.onFinish()
                        }
                        taskDialog.show()
                        dialogTimer.start()
                    } else {
                        toast("支付成功")
                        finish()
                    }
                } else {
                    vm.getPayInfo(this.orderId, payWay, 2)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast("提交订单失败,请联系管理员")
                Log.e(vm.TAG, "电子书调用提交订单接口失败")
            }
        }

        // The payType returned by the server picks the channel: 1 for WeChat and 2 for Alipay. Any
        // other value starts no payment.
        vm.payInfo.observe(this) {
            it.success?.let { response ->
                Log.e(vm.TAG, "startObserve: $response")
                if (response.payType == 1) {
                    callWxPay(response.payInfo)
                } else if (response.payType == 2) {
                    callAliPay(response.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        // Handles the answer to checkOrderPayStake. Every branch hides the progress indicator that
        // was shown before the request.
        vm.orderPayStakeData.observe(this) {

            it.success?.run {
                showProgress(false)
                // orderStatus 1 counts as paid. For an unpaid order, way 2 reminds the user that
                // the existing order is still open, while way 1 reports a failure.
                if (this.orderStatus == 1) {
                    toast("支付成功")
                    if (this.pointsNum > 0 && this.pointsTitle != null) {
                        taskDialog = CompleteTaskDialog(context, this.pointsNum, this.pointsTitle)
                        taskDialog.setOnDismissListener {
                            this@CxPayActivity.dialogTimer.onFinish()
                        }
                        taskDialog.show()
                        dialogTimer.start()
                    } else {
                        // Leaves after 1000 ms through the main-thread handler. The posted
                        // Runnable does not go through handleMessage, so it does not run the
                        // SDK_PAY_FLAG branch.
                        handler.postDelayed({ onCurrentFinish() }, 1000)
                    }
                } else if (openWay == 1) {
                    toast("订单支付失败")
                } else {
                    toast("您的订单暂未支付,如需购买请尽快支付")
                }
            }

            it.tipErrorMsg?.let { msg ->
                showProgress(false)
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }
    }

    /**
     * Created on first use, which is the install check or callWxPay. The app is registered with
     * the WeChat app id from Settings before any request is sent.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, null).apply {
            this.registerApp(Settings.getInstance().wxAppId)
        }
    }

    private fun submitOrders() {
        // Always orders exactly one item. couponsId is 0 unless a coupon was chosen in the dialog.
        val params = hashMapOf<String, Any?>().apply {
            this["user_id"] = userId
            this["role_type"] = roleType
            this["school_id"] = schoolId
            this["order_type"] = 2
            this["good_type"] = payType.goodType
            this["coupon_id"] = couponsId
            this["goods_id"] = goodsId
            this["goods_number"] = 1
            this["mobile_type"] = 2
        }
        vm.submitOrders(params)
    }

    /**
     * In way 1 the order id comes from the last submitOrderData success. If there was none, no
     * check is made and no progress indicator is shown.
     */
    fun checkOrderPayStake() {
        if (openWay == 1) {
            vm.submitOrderData.value?.success?.orderId?.let {
                showProgress(true)
                vm.checkOrderPayStake(it)
            }
        } else {
            showProgress(true)
            vm.checkOrderPayStake(orderId)
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        val fragment = supportFragmentManager.findFragmentByTag("dialog")
        if (fragment is ChooseCouponsDialogFragment) {
            Log.e(TAG, "onDismiss: ${fragment.selectPos}")
            // Both -1 and 0 clear the coupon and restore the price before coupons. A positive
            // selectPos maps to list index selectPos - 1, so the chooser's position 0 stands for
            // the no-coupon choice.
            if (fragment.selectPos == -1) {
                binding.tvCanUseCouponsSize.text = "不使用优惠券"
                couponsId = 0
                binding.tvPayPracticalPrice.text = resources.getString(R.string.ebook_price, bookDisCountPrice)
            } else if (fragment.selectPos == 0) {
                binding.tvCanUseCouponsSize.text = "不使用优惠券"
                couponsId = 0
                binding.tvPayPracticalPrice.text = resources.getString(R.string.ebook_price, bookDisCountPrice)
            } else {
                vm.couponsData.value?.success?.data?.run {
                    get(fragment.selectPos - 1)?.run {
                        this@CxPayActivity.couponsId = couponsId
                        when (couponsType) {
                            // Types 1 and 2 subtract a fixed amount with a floor of zero. For
                            // example, 30.00 minus 5.00 gives 25.00.
                            1, 2 -> {
                                binding.tvCanUseCouponsSize.text = resources.getString(R.string.subtract_money, couponsAmount)
                                binding.tvPayPracticalPrice.text = try {
                                    BigDecimal(bookDisCountPrice).subtract(BigDecimal(couponsAmount))
                                        .run { resources.getString(R.string.ebook_price, if (this.compareTo(BigDecimal("0.00")) < 0) "0.00" else this.toString()) }
                                } catch (e: Exception) {
                                    "0.00"
                                }
                            }
                            3 -> {
                                binding.tvCanUseCouponsSize.text = "$couponsAmount" + "折"
                                binding.tvPayPracticalPrice.text = try {
                                    // Removing ".00" keeps the result at scale 2, because divide
                                    // keeps the scale of the product. For example, "80.00" becomes
                                    // 80, then 30.00 × 80 = 2400.00 and divided by 100 gives
                                    // 24.00. Unstripped, the result would be 24.0000, and 30.01 ×
                                    // 80 / 100 = 24.008 rounds half-even to 24.01.
                                    val discount = if (couponsAmount!!.contains(".00")) couponsAmount.replace(".00", "") else couponsAmount
                                    BigDecimal(bookDisCountPrice).multiply(BigDecimal(discount))
                                        .divide(BigDecimal.valueOf(100), RoundingMode.HALF_EVEN)
                                        .run { resources.getString(R.string.ebook_price, if (this.compareTo(BigDecimal("0.00")) < 0) "0.00" else this.toString()) }
                                } catch (e: Exception) {
                                    Log.e(TAG, "onDismiss: ${e.message}")
                                    "0.00"
                                }
                            }
                            else -> {
                                // Any other coupon type makes the payable price zero.
                                binding.tvCanUseCouponsSize.text = "免单"
                                binding.tvPayPracticalPrice.text = resources.getString(R.string.ebook_price, "0.00")
                            }
                        }
                    }
                }
            }
        }
    }

    private val handler by lazy {
        // Bound to the main looper, so Alipay results that arrive from the background thread are
        // handled on the UI thread.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == SDK_PAY_FLAG) {
                    try {
                        val payResult = PayResult(msg.obj as Map<String, String?>)
                        Log.e(TAG, "handleMessage: ${payResult.getResultStatus()}  ${payResult.getMemo()}")
                        // The Alipay result status string is turned into the toast text; unknown
                        // statuses get a generic failure message.
                        val message = when (payResult.getResultStatus()) {
                            "9000" -> "支付成功"
                            "8000" -> "正在处理中,以实际支付结果为准"
                            "4000" -> "订单支付失败"
                            "6001" -> "您已取消支付"
                            "6002" -> "网络链接失败"
                            else -> "支付失败,请确认支付信息"
                        }
                        runOnUiThread { toast(message) }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "handleMessage: ${e.message}")
                    } finally {
                        // Runs in finally, so the order status is asked from the server even when
                        // the result cannot be read. The server's answer, not the SDK status,
                        // decides whether the payment succeeded.
                        checkOrderPayStake()
                    }
                }
            }
        }
    }

    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread and sends its result map back
     * through handler. The .run here is Kotlin's scope function, so the Runnable is started on
     * that thread and is not executed inline.
     */
    fun callAliPay(complete: String) {
        Runnable {
            val alipay = PayTask(this@CxPayActivity)
            val result: Map<String, String> = alipay.payV2(complete, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }.run { Thread(this).start() }
    }

    /**
     * Copies the server's signed prepay fields into a WeChat PayReq. The timestamp is turned into
     * a String because the request fields are strings, and packageValue is the fixed "Sign=WXPay"
     * that this request type uses.
     */
    fun callWxPay(payInfoBean: PayInfoBean) {
        PayReq().run {
            appId = payInfoBean.appid
            partnerId = payInfoBean.mchId
            prepayId = payInfoBean.prepayId
            packageValue = "Sign=WXPay"
            nonceStr = payInfoBean.nonceStr
            timeStamp = payInfoBean.timestamp.toString()
            sign = payInfoBean.sign
            wxApi.sendReq(this)
        }
    }

    /**
     * Assigned only when the points dialog is shown, so onFinish checks isInitialized before
     * touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    /**
     * Runs for three seconds with unused ticks. onFinish closes the points dialog if it is still
     * showing and then leaves the screen.
     */
    private val dialogTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // nothing to do
        }

        override fun onFinish() {
            if (this@CxPayActivity::taskDialog.isInitialized) {
                taskDialog.run { if (this.isShowing) this.dismiss() }
            }
            onCurrentFinish()
        }
    }

    /**
     * The isFinishing guard makes a second call return early, so GoodsPaySuccessActivity is
     * started only once.
     */
    private fun onCurrentFinish() {
        // timer and dialog dismissal may both end up here; only leave once
        if (isFinishing) return
        finish()
        startActivity(Intent(context, GoodsPaySuccessActivity::class.java))
    }

}
