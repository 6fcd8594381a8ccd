/*
 * Runs the checkout screen where a user pays for one good by WeChat or Alipay, with an optional
 * coupon. It is opened one of two ways. With openWay 1 it loads coupons and submits a new order;
 * if the server says the order is not paid yet, it asks for pay info. With openWay 2 it asks for
 * pay info for an existing orderId straight away. A payment result arrives in one of two ways: the
 * Alipay result through the main-looper handler, or a "weCatPay" event on LiveDataBus. Either way
 * it calls checkOrderPayStake, and the order status then leads to a task dialog or a delayed
 * close, ending at GoodsPaySuccessActivity. The click handlers, observers and onDismiss share
 * openWay, payWay, couponsId and bookDisCountPrice.
 */
package com.fenvonix.student.ui.activity.pay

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
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.databinding.ActivityCxPayBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Also acts as the dismiss listener for ChooseCouponsDialogFragment, so a coupon choice is applied
 * only once that dialog closes.
 */
@AndroidEntryPoint
class CxPayActivity : Hilt_CxPayActivity<ActivityCxPayBinding>(),
    DialogInterface.OnDismissListener {
    companion object {
        
        /**
         * Both start helpers write these keys into one nested bundle under EXT_GOODS_BUNDLE, and
         * mOnCreate reads them back from it.
         */
        const val KEY_GOODS_ID = "goodsId"
        const val KEY_PAY_TYPE = "goodsType"
        const val KEY_GOODS_TITLE = "goodsTitle"
        const val KEY_GOODS_COVER = "goodsCover"
        const val KEY_GOODS_DISCOUNT_PRICE = "goodsPrice"
        
        const val KEY_ORDER_ID = "orderId"
        const val KEY_GOOD_COUPON_NAME = "goodCouponName"
        const val KEY_GOOD_COUPON_DISCOUNT_PRICE = "goodCouponDisCountPrice"
        const val KEY_OPEN_WAY = "openWay"
        
        /**
         * Opens with openWay 1 and a goodsId, so no order exists yet and the confirm button
         * submits one before paying.
         */
        @JvmStatic
        fun start(
            context: Context,
            goodsId: Int,
            payType: PayType,
            goodsTitle: String,
            goodsCover: String,
            goodsDiscountPrice: String
        ) {
            val intent = Intent(context, CxPayActivity::class.java)
            intent.putExtra(
                EXT_GOODS_BUNDLE, bundleOf(
                    KEY_OPEN_WAY to 1,
                    KEY_GOODS_ID to goodsId,
                    KEY_PAY_TYPE to payType,
                    KEY_GOODS_TITLE to goodsTitle,
                    KEY_GOODS_COVER to goodsCover,
                    KEY_GOODS_DISCOUNT_PRICE to goodsDiscountPrice
                )
            )
            context.startActivity(intent)
        }
        
        /**
         * Opens with openWay 2 for an existing order; both coupon arguments may be null, and a
         * non-empty coupon name makes mOnCreate show a coupon tip and a reduced price.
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
            intent.putExtra(
                EXT_GOODS_BUNDLE, bundleOf(
                    KEY_OPEN_WAY to 2,
                    KEY_ORDER_ID to orderId,
                    KEY_PAY_TYPE to payType,
                    KEY_GOODS_TITLE to goodsTitle,
                    KEY_GOODS_COVER to goodsCover,
                    KEY_GOODS_DISCOUNT_PRICE to goodsDiscountPrice,
                    KEY_GOOD_COUPON_NAME to goodCouponName,
                    KEY_GOOD_COUPON_DISCOUNT_PRICE to goodCouponsDiscountPrice
                )
            )
            context.startActivity(intent)
        }
        
        const val EXT_GOODS_BUNDLE = "goodsBundle"
        
        /**
         * The what-code on messages that callAliPay's worker thread sends to handler.
         */
        private const val SDK_PAY_FLAG = 0x01
        
    }
    
    
    private val vm: CxPayViewModel by viewModels()
    
    private var goodsId: Int = 0
    private var orderId: Int = 0
    /**
     * Read from the bundle; its couponType drives the coupon query and its goodType goes into the
     * submitted order.
     */
    private var payType: PayType = PayType.UNDEFINED //传入商品类型
    /**
     * 1 selects WeChat and 2 selects Alipay, as set by the two click handlers; starting at 1 means
     * WeChat is preselected, and the value is sent to getPayInfo.
     */
    private var payWay = 1
    /**
     * Set only by the couponsData observer; the coupon row ignores taps while this is false.
     */
    private var haveCoupons = false
    /**
     * 0 means no coupon; onDismiss sets it and submitOrders sends it as coupon_id.
     */
    private var couponsId: Int = 0
    /**
     * Base price string that every actual-price calculation starts from; if it does not parse as a
     * BigDecimal, those try blocks show a bare "0.00".
     */
    private var bookDisCountPrice: String = "0.00"
    
    private var openWay: Int = 1 //打开方式 1:直接打开,2:从订单详情中打开
    
    /**
     * Created only when the server reports points; dialogTimer checks isInitialized before
     * touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    
    /**
     * Built and registered on first use, which is either the WeChat-installed check on confirm or
     * callWxPay.
     */
    private val wxApi: IWXAPI by lazy {
        val iwxapi = WXAPIFactory.createWXAPI(context, null)
        iwxapi.registerApp(Settings.getInstance().wxAppId)
        iwxapi
    }
    
    /**
     * Bound to the main looper so the Alipay result, produced on a worker thread, is handled on
     * the UI thread.
     */
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val payResult = PayResult(msg.obj as Map<String, String>)
                            val resultStatus = payResult.resultStatus
                            Log.e(TAG, "handleMessage: $resultStatus  ${payResult.memo}")
                            // The status code only picks the toast text; whether the order is
                            // actually paid is decided by the server query in the finally block.
                            val result = when (resultStatus) {
                                "9000" -> "支付成功"
                                "8000" -> "正在处理中,以实际支付结果为准"
                                "4000" -> "订单支付失败"
                                "6001" -> "您已取消支付"
                                "6002" -> "网络链接失败"
                                else -> "支付失败,请确认支付信息"
                            }
                            runOnUiThread {
                                toast(result)
                            }
                            
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "handleMessage: ${e.message}")
                        } finally {
                            // Runs even when reading the result throws, so the server status is
                            // always checked after an Alipay attempt.
                            checkOrderPayStake()
                        }
                    }
                }
            }
        }
    }
    
    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent?.let {
            val bundle = it.getBundleExtra(EXT_GOODS_BUNDLE)
            bundle?.let { b ->
                openWay = b.getInt(KEY_OPEN_WAY, 1)
                payType = b.getSerializable(KEY_PAY_TYPE) as PayType
                binding.goodsCover = b.getString(KEY_GOODS_COVER, "")
                binding.goodsTitle = b.getString(KEY_GOODS_TITLE, "")
                val bePrice = b.getString(KEY_GOODS_DISCOUNT_PRICE, "")
                binding.goodsDisCountPrice = bePrice
                
                // Kept so that later coupon choices always subtract from the original price, not
                // from an already reduced one.
                bookDisCountPrice = bePrice
                binding.tvPayPracticalPrice.text =
                    resources.getString(R.string.ebook_price, bePrice)
                
                if (openWay == 1) {//直接打开,传递过来的就是普通的商品ID
                    goodsId = b.getInt(KEY_GOODS_ID, 0)
                } else {//从订单详情打开
                    orderId = b.getInt(KEY_ORDER_ID, 0)
                    
                    // Coupon extras are only written by startWithOderId, so this branch sees them
                    // only for openWay 2.
                    val couponName = b.getString(KEY_GOOD_COUPON_NAME, null)
                    couponName?.let { cn ->
                        if (cn.isNotEmpty()) {
                            val discountPrice =
                                b.getString(KEY_GOOD_COUPON_DISCOUNT_PRICE, "0.00")
                            binding.clUserCouponsTips.isVisible(true)
                            binding.tvUserCouponsTips.text =
                                "当前订单使用了 $cn 优惠券,优惠金额$discountPrice,如您需要重新选择优惠券,请重新下单"
                            
                            //处理下优惠信息
                            binding.tvPayPracticalPrice.text = try {
                                var realPay = "0.00"
                                val bigPriceB = BigDecimal(bookDisCountPrice)
                                val subtract = bigPriceB.subtract(BigDecimal(discountPrice))
                                
                                val decimal = BigDecimal("0.00")
                                realPay = if (subtract.compareTo(decimal) < 0) {
                                    "0.00"
                                } else {
                                    subtract.toString()
                                }
                                resources.getString(R.string.ebook_price, realPay)
                            } catch (e: Exception) {
                                "0.00"
                            }
                        }
                    }
                    
                }
            }
        }
        
        initClick()
        
        // Coupons are only queried for a new purchase; an existing order keeps its coupon, so the
        // coupon row is hidden.
        if (openWay == 1) {//直接打开时,才需要请求查询优惠
            vm.loadCouponsData(goodsId, payType.couponType)
        } else { //如果是从订单进来的,直接隐藏
            binding.clCoupons.isVisible(false)
        }
        
        // Observed with this activity's lifecycle; each event on the "weCatPay" channel triggers
        // the server status check that follows a WeChat payment.
        LiveDataBus.with("weCatPay", String::class.java)
            .observe(this) {
                Log.e(TAG, "微信支付请求回调")
                checkOrderPayStake()
            }
    }
    
    private fun initClick() {
        binding.topBar.setLeftBackImgClick { finish() }
        
        // The early return skips redrawing when the tapped method is already selected; the two
        // icons are always set as a pair so exactly one shows as selected.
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
        
        // Opens the picker only after coupons loaded and the list is non-empty; the fragment is
        // tagged "dialog" because onDismiss finds it by that tag.
        binding.tvCanUseCouponsSize.setOnClickListener {
            if (!haveCoupons) { //不存在可用的优惠券,直接返回
                return@setOnClickListener
            }
            
            val couponsData = vm.couponsData.value
            couponsData?.let {
                val data = it.success?.data
                data?.let { d ->
                    if (d.isNullOrEmpty()) return@setOnClickListener
                    
                    ChooseCouponsDialogFragment.newInstance(d)
                        .show(supportFragmentManager, "dialog")
                }
                
            }
        }
        
        binding.btnPayConfirm.clickWithTrigger {
            if (payWay == 0) {
                toast("请选择支付方式")
                return@clickWithTrigger
            }
            
            // Stops before any order is submitted when WeChat is chosen but not installed.
            if (payWay == 1 && !wxApi.isWXAppInstalled) {
                TipKnowDialog(context, "提示", "你还没有安装微信客户端,请先安装微信客户端", "知道了".toString()).show()
                return@clickWithTrigger
            }
            
            // A new purchase must submit an order first; an existing order goes straight to pay
            // info for its stored orderId.
            if (openWay == 1) {
                submitOrders()
            } else {
                vm.getPayInfo(orderId, payWay, 2)
            }
        }
        
    }
    
    override fun startObserve() {
        // Each of the three outcomes sets the coupon text; only a non-empty success list sets
        // haveCoupons to true and colors the text red.
        vm.couponsData.observe(this) {
            it.success?.let { data ->
                if (data.data.isNotEmpty()) {
                    haveCoupons = true
                    binding.tvCanUseCouponsSize.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_status_red
                        )
                    )
                    binding.tvCanUseCouponsSize.text =
                        resources.getString(R.string.can_use_coupons_size, data.data.size)
                } else { //显示暂无优惠券可用
                    binding.tvCanUseCouponsSize.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_99
                        )
                    )
                    binding.tvCanUseCouponsSize.text = resources.getText(R.string.no_coupons_use)
                    haveCoupons = false
                }
            }
            
            it.tipErrorMsg?.let { _ ->
                haveCoupons = false
                binding.tvCanUseCouponsSize.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvCanUseCouponsSize.text = "暂无优惠券可用"
            }
            
            it.errorMsg?.let { errorMsg ->
                haveCoupons = false
                binding.tvCanUseCouponsSize.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvCanUseCouponsSize.text = "暂无优惠券可用"
                Log.e(vm.TAG, "获取可用优惠券失败:$errorMsg")
            }
        }
        
        // The orderId returned here is later read again from this LiveData's value by
        // checkOrderPayStake.
        vm.submitOrderData.observe(this) {
            it.success?.let { data ->
                if (data.paySuccessState == 1) {  //支付成功,直接结束页面
                    if (data.pointsNum > 0 && data.pointsTitle != null) { //显示任务弹窗
                        taskDialog =
                            CompleteTaskDialog(context, data.pointsNum, data.pointsTitle)
                        // Manual dismissal and timer expiry both go through dialogTimer.onFinish,
                        // so both paths end in onCurrentFinish.
                        taskDialog.setOnDismissListener {
                            dialogTimer.onFinish()
                        }
                        taskDialog.show()
                        // Closes the dialog and the page after 3000 ms if the user has not
                        // dismissed it.
                        dialogTimer.start()
                    } else {
                        toast("支付成功")
                        finish()
                    }
                } else { //如果没有成功,则拉起支付调起支付
                    vm.getPayInfo(data.orderId, payWay, 2)
                }
            }
            
            it.tipErrorMsg?.let { tip -> toast(tip) }
            it.errorMsg?.let { _ ->
                toast("提交订单失败,请联系管理员")
                Log.e(vm.TAG, "电子书调用提交订单接口失败")
            }
        }
        
        // The payType in the response, not the local payWay, picks the SDK: 1 goes to WeChat, 2
        // goes to Alipay, and any other value does nothing.
        vm.payInfo.observe(this) {
            it.success?.let { data ->
                Log.e(vm.TAG, "startObserve: $data")
                if (data.payType == 1) {//微信支付
                    callWxPay(data.payInfo)
                } else if (data.payType == 2) {//支付宝支付
                    callAliPay(data.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.let { tip -> toast(tip) }
            it.errorMsg?.let { error -> toast(error) }
        }
        
        // Every outcome hides the progress indicator that checkOrderPayStake showed.
        vm.orderPayStakeData.observe(this) {
            it.success?.let { data ->
                showProgress(false)
                
                if (data.orderStatus == 1) { //订单已支付
                    toast("支付成功")
                    if (data.pointsNum > 0 && data.pointsTitle != null) { //显示任务弹窗
                        taskDialog =
                            CompleteTaskDialog(context, data.pointsNum, data.pointsTitle)
                        taskDialog.setOnDismissListener {
                            dialogTimer.onFinish()
                        }
                        taskDialog.show()
                        dialogTimer.start()
                    } else {
                        // Without points the page closes through onCurrentFinish after 1000 ms on
                        // the main-looper handler.
                        handler.postDelayed({ onCurrentFinish() }, 1000L)
                    }
                } else {  //如果订单还未支付,则提示
                    // An unpaid result is expected after a new purchase only if payment failed; an
                    // existing order gets a reminder to pay.
                    if (openWay == 1) toast("订单支付失败") else toast("您的订单暂未支付,如需购买请尽快支付")
                }
                
            }
            it.tipErrorMsg?.let { tip ->
                showProgress(false)
                toast(tip)
            }
            it.errorMsg?.let { _ ->
                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }
    }
    
    //提交订单
    private fun submitOrders() {
        // userId, roleType and schoolId are inherited members; goods_number is fixed at one copy,
        // and coupon_id is 0 when no coupon was chosen.
        val map = HashMap<String, Any>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["school_id"] = schoolId
        map["order_type"] = 2
        map["good_type"] = payType.goodType
        map["coupon_id"] = couponsId
        map["goods_id"] = goodsId
        map["goods_number"] = 1//固定为单本
        map["mobile_type"] = 2
        vm.submitOrders(map)
    }
    
    //校验订单支付是否成功
    internal fun checkOrderPayStake() {
        if (openWay == 1) {
            val data = vm.submitOrderData.value
            data?.success?.let { submit ->
                showProgress(true)
                vm.checkOrderPayStake(submit.orderId)
            }
        } else {
            showProgress(true)
            vm.checkOrderPayStake(orderId)
        }
    }
    
    /**
     * Reads the picker's selectPos: -1 and 0 both clear the coupon and restore the base price,
     * while a position n of 1 or more picks coupon n-1 from the loaded list, so position 1 is the
     * first coupon.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val fragmentByTag = supportFragmentManager.findFragmentByTag("dialog")
        if (fragmentByTag is ChooseCouponsDialogFragment) {
            Log.e(TAG, "onDismiss: ${fragmentByTag.selectPos}")
            
            when (fragmentByTag.selectPos) {
                -1 -> {
                    binding.tvCanUseCouponsSize.text = "不使用优惠券"
                    couponsId = 0
                    binding.tvPayPracticalPrice.text =
                        resources.getString(R.string.ebook_price, bookDisCountPrice)
                }
                0 -> {
                    binding.tvCanUseCouponsSize.text = "不使用优惠券"
                    //不使用优惠券,重新展现原价
                    couponsId = 0
                    binding.tvPayPracticalPrice.text =
                        resources.getString(R.string.ebook_price, bookDisCountPrice)
                }
                else -> {
                    val coupons = vm.couponsData.value?.let {
                        it.success?.data?.get(fragmentByTag.selectPos - 1)
                    }
                    coupons?.let {
                        couponsId = it.couponsId
                        // Types 1 and 2 subtract a fixed amount, type 3 is a discount rate, and
                        // any other type makes the order free.
                        when (it.couponsType) {
                            1, 2 -> {//直接减免金额
                                binding.tvCanUseCouponsSize.text = resources.getString(
                                    R.string.subtract_money,
                                    it.couponsAmount
                                )
                                
                                binding.tvPayPracticalPrice.text = try {
                                    var realPay = "0.00"
                                    val bigPriceB = BigDecimal(bookDisCountPrice)
                                    // Same clamp as in mOnCreate: "20.00" minus a "25.00" coupon
                                    // shows "0.00".
                                    val subtract = bigPriceB.subtract(BigDecimal(it.couponsAmount!!))
                                    
                                    val decimal = BigDecimal("0.00")
                                    realPay = if (subtract.compareTo(decimal) < 0) {
                                        "0.00"
                                    } else {
                                        subtract.toString()
                                    }

                                    resources.getString(R.string.ebook_price, realPay)
                                } catch (e: Exception) {
                                    "0.00"
                                }
                            }
                            3 -> {//折扣
                                binding.tvCanUseCouponsSize.text = "${it.couponsAmount}折"
                                //直接计算实付金额
                                binding.tvPayPracticalPrice.text = try {
                                    // couponsAmount is treated as a rate out of 100: "85.00"
                                    // becomes "85", and a price of "20.00" times 85 is 1700.00,
                                    // which divided by 100 gives 17.00.
                                    val discount = it.couponsAmount!!.replace(".00","")
                                    var realPay = "0.00"
                                    val prAnl = BigDecimal("100")
                                    val bigPriceB = BigDecimal(bookDisCountPrice)
                                    var subtract = bigPriceB * BigDecimal(discount)

                                    // divide with only a rounding mode keeps the product's scale,
                                    // so a two-decimal price yields a two-decimal result, rounded
                                    // HALF_EVEN.
                                    subtract = subtract.divide(prAnl, RoundingMode.HALF_EVEN)

                                    val decimal = BigDecimal("0.00")
                                    realPay = if (subtract.compareTo(decimal) < 0) {
                                        "0.00"
                                    } else {
                                        subtract.toString()
                                    }

                                    resources.getString(R.string.ebook_price, realPay)
                                } catch (e: Exception) {
                                    Log.e(TAG, "onDismiss: ${e.message}")
                                    "0.00"
                                }
                            }
                            else -> { //免单
                                // couponsId was already set above, so the free coupon is still
                                // sent with the order.
                                binding.tvCanUseCouponsSize.text = "免单"
                                binding.tvPayPracticalPrice.text =
                                    resources.getString(R.string.ebook_price, "0.00")
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * handed to handler as an SDK_PAY_FLAG message.
     */
    internal fun callAliPay(complete: String) {
        val runnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(complete, true)
            
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }
        
        val alPayThread = Thread(runnable)
        alPayThread.start()
    }
    
    /**
     * Copies the server's prepay fields into a PayReq with a fixed packageValue; no result comes
     * back here, and the status check runs when a "weCatPay" event is observed.
     */
    internal fun callWxPay(payInfoBean: PayInfoBean) {
        val req = PayReq()
        req.appId = payInfoBean.appid //appId
        req.partnerId = payInfoBean.mchId
        req.prepayId = payInfoBean.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfoBean.nonceStr
        req.timeStamp = payInfoBean.timestamp.toString()
        req.sign = payInfoBean.sign
        wxApi.sendReq(req)
    }
    
    /**
     * Three-second countdown with unused one-second ticks; onFinish is also called directly by the
     * dialogs' dismiss listeners.
     */
    private val dialogTimer = object : CountDownTimer(3000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        
        override fun onFinish() {
            // The isInitialized guard covers an onFinish call before any dialog exists, and
            // isShowing stops a second dismiss when dismissal itself started this call.
            if (::taskDialog.isInitialized && taskDialog.isShowing) taskDialog.dismiss()
            onCurrentFinish()
        }
    }
    
    private fun onCurrentFinish() {
        // The timer and the dialog's dismiss listener may both land here; open the success page only once
        if (isFinishing) return
        // finish() makes isFinishing true, which is what turns away the second caller at the guard
        // above.
        finish()
        startActivity(Intent(context, GoodsPaySuccessActivity::class.java))
    }
    
}
