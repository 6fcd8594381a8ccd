/*
 * Runs the checkout screen for a gift pack, in one of two modes chosen by the open-way extra: 1
 * builds a new order from the pack, SKU and coupons, and 2 pays an order whose id is passed in.
 * The gift bag info response sets the price, the shipping rules and the subsidy amount. Coupon and
 * subsidy choices then adjust the total shown. In mode 1, Confirm reserves the pack, submits the
 * order and asks for pay info, and mode 2 asks for pay info straight away. WeChat or Alipay is
 * then launched, and payment status is checked against the order on the WeChat bus callback.
 */
package com.fenvonix.student.ui.activity.pay

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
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
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityGiftPacksPayBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.putExtras
import com.fenvonix.student.ui.activity.mine.UserAddressActivity
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.ChooseSubsidyDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.google.android.material.snackbar.Snackbar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * Also acts as the dismiss listener for the coupon picker, reading the chosen position back out of
 * the fragment.
 */
@AndroidEntryPoint
class GiftPacksPayActivity : Hilt_GiftPacksPayActivity<ActivityGiftPacksPayBinding>(),
    DialogInterface.OnDismissListener {

    companion object {
        /**
         * Value of Message.what for Alipay results posted to the main-thread handler.
         */
        private const val SDK_PAY_FLAG = 1
        private const val KEY_ADDRESS_DATA = "keyAddressData"
        private const val KEY_GIFT_BAG_ID = "keyGiftBagId"
        private const val KEY_POSITION = "KeyPosition"
        private const val KEY_DATA_ID = "keyDataId"
        private const val KEY_SKU_ID = "keySkuId"
        private const val KEY_OPEN_WAY = "keyOpenWay"
        private const val KEY_CER_SCHOOL_ID = "keyCerSchoolId"
        private const val KEY_PAY_ORDER_ID = "keyPayOrderId"

        @JvmStatic
        fun start(
            context: Context,
            dataId: Int,
            giftBagId: Int,
            skuId: Int,
            position: Int,
            cerSchoolId: Int
        ) {
            // Mode 1 always carries a position and certificate school id and no order id or
            // address.
            val intent = Intent(context, GiftPacksPayActivity::class.java).putExtras(
                KEY_OPEN_WAY to 1,
                KEY_DATA_ID to dataId,
                KEY_GIFT_BAG_ID to giftBagId,
                KEY_SKU_ID to skuId,
                KEY_POSITION to position,
                KEY_CER_SCHOOL_ID to cerSchoolId
            )
            context.startActivity(intent)
        }


        @JvmStatic
        fun startWithOrderId(
            context: Context,
            dataId: Int,
            giftBagId: Int,
            skuId: Int,
            orderId: Int,
            addressBean: CurrentAddressBean? = null
        ) {
            // The address extra is added only when a bean is given, so a mode 2 intent may have no
            // address at all.
            val intent = if (addressBean != null)
                Intent(context, GiftPacksPayActivity::class.java).putExtras(
                    KEY_OPEN_WAY to 2,
                    KEY_DATA_ID to dataId,
                    KEY_GIFT_BAG_ID to giftBagId,
                    KEY_SKU_ID to skuId,
                    KEY_PAY_ORDER_ID to orderId,
                    KEY_ADDRESS_DATA to addressBean
                )
            else Intent(context, GiftPacksPayActivity::class.java).putExtras(
                KEY_OPEN_WAY to 2,
                KEY_DATA_ID to dataId,
                KEY_GIFT_BAG_ID to giftBagId,
                KEY_SKU_ID to skuId,
                KEY_PAY_ORDER_ID to orderId
            )
            context.startActivity(intent)
        }
    }

    /**
     * Taken from the gift bag info response. Together with postType equal to 1, a value of 1 makes
     * a mailing address mandatory before a mode 1 order is reserved.
     */
    private var giftPacksType = 0
    private var postType = 0

    /**
     * True only while the last coupons response held a non-empty list. It gates opening the coupon
     * picker.
     */
    private var haveCoupons = false
    /**
     * Mirrors canUseCoupon == 1 from the gift bag info, and starts as true until that response
     * arrives.
     */
    private var giftBagCanUserCoupons = true
    /**
     * 1 is WeChat and 2 is Alipay. It starts on WeChat, matching the selected icon, and is sent
     * both in the submitted order and in the pay-info request.
     */
    private var payWay = 1
    private var payType = PayType.GIFT_PAG

    /**
     * Zero means no address has been chosen. It is filled from the address picker result, or from
     * the passed bean in mode 2.
     */
    private var addressId = 0
    /**
     * Zero means no coupon. It is set from the picked coupon in onDismiss and sent only when
     * positive.
     */
    private var couponsId = 0
    /**
     * The order id used for status checks and for the success screen. In mode 1 it comes from the
     * reserve response, and in mode 2 from the intent.
     */
    private var payOrderId = 0

    private val vm: CxPayViewModel by viewModels()

    /**
     * Each extra is read from the intent on first access only. NONE skips locking because these
     * are used on the main thread.
     */
    private val dataId: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_DATA_ID) }
    private val giftBagId: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_GIFT_BAG_ID) }
    private val skuId: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_SKU_ID) }
    private val openWay: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_OPEN_WAY) }
    private val cerSchoolId: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_CER_SCHOOL_ID) }
    private val tempPayOrderId: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_PAY_ORDER_ID) }
    private val position: Int by lazy(LazyThreadSafetyMode.NONE) { intentExtra<Int>(KEY_POSITION) }
    private val addressBean: CurrentAddressBean by lazy(LazyThreadSafetyMode.NONE) { intentExtra<CurrentAddressBean>(KEY_ADDRESS_DATA) }

    //不为1时 补贴金不使用
    internal var userUseSubsidyStake: Int = 1
    /**
     * Holds canUseSubsidy from the gift bag info. It is the subsidy amount subtracted in every
     * total recomputation.
     */
    internal var currentSubsidyCount: BigDecimal = "0.00".toBigDecimal()

    //优惠券价格
    internal var couponsPrice: BigDecimal = "0.00".toBigDecimal()

    //微信支付
    private val wxApi: IWXAPI by lazy {
        // Created on first use and registered with the configured app id before any install check
        // or pay request.
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(Settings.getInstance().wxAppId)
        }
    }

    /**
     * Bound to the main looper, so Alipay results posted from the worker thread and delayed
     * success calls run on the UI thread.
     */
    private val handler: PayHandler by lazy { PayHandler(this, Looper.getMainLooper()) }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The info request goes out first. Its observer fills in the price, shipping type and
        // subsidy that later steps depend on.
        getGoodInfo()
        if (openWay == 1) {
            vm.loadCouponsData(giftBagId, payType.couponType)
        } else {
            // Coupons are hidden in mode 2 because the order already exists and is not
            // resubmitted.
            binding.clUserCouponsTips.isVisible(false)
            binding.coupons.isVisible(false)
            binding.tvCoupons.isVisible(false)
            payOrderId = tempPayOrderId
            // A positive id marks a real saved address. Otherwise the "choose address" prompt
            // stays in place.
            if (addressBean.addressId > 0) {
                binding.clChooseAddress.isVisible(true)
                binding.tvChooseAddress.isVisible(false)
                addressId = addressBean.addressId
                binding.tvUserNameAndPhone.text = "${addressBean.userName}  ${addressBean.mobile}"
                binding.tvUserAddress.text = addressBean.addressText
            }
        }
        initClick()
    }

    private fun getGoodInfo() {
        val map = mapOf(
            "user_id" to userId,
            "role_type" to roleType,
            "from" to 1,
            "welfare_id" to giftBagId,
            "welfare_sku_id" to skuId
        )
        vm.getGiftBagTempInfo(map)
    }

    private fun initClick() {
        binding.topBar.setLeftBackImgClick {
            // The exit confirmation is handled by ChooseListener, so the back arrow does not close
            // the screen directly.
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("残忍放弃")
                .setRightText("再想想")
                .setTitleText("福利包数量有限,再不下单就要被抢光了")
                .setListener(ChooseListener(this))
                .show()
        }

        binding.tvChooseAddress.setOnClickListener {
            // Both address views open the same picker. The chosen address comes back in
            // onActivityResult with result code 1002.
            UserAddressActivity.startActivityForResult(context, "1")
        }

        binding.clChooseAddress.setOnClickListener {
            UserAddressActivity.startActivityForResult(context, "1")
        }

        binding.clWeCatPay.setOnClickListener {
            // Clicking the method already selected does nothing, so the icons and payWay stay in
            // sync.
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

        binding.tvSubsidyCount.setOnClickListener {
            // The subsidy choice is locked for an existing order, because its amount was fixed
            // when it was submitted.
            if (openWay == 2) {
                Snackbar.make(it,"当前不支持重新选择补贴金哦",Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val orgEntity = vm.giftBagTempInfoData.value
            if (orgEntity != null) {
                val carBean = orgEntity.success?.info
                if (carBean != null) {
                    // The chooser opens only when both the user's remaining subsidy and the usable
                    // amount for this pack are above zero. If the info has not loaded yet, the
                    // click does nothing.
                    if (BigDecimal(carBean.userAllSurplusSubsidy) > BigDecimal("0.00") && BigDecimal(carBean.canUseSubsidy) > BigDecimal("0.00")) {
                        ChooseSubsidyDialog(
                            context,
                            carBean.userAllSurplusSubsidy,
                            carBean.canUseSubsidy,
                            userUseSubsidyStake,
                            SubsidyChooseListener(this, carBean)
                        ).show()
                    } else {
                        Snackbar.make(it, "您还没有足够的补贴金哦", Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.tvCoupons.setOnClickListener {
            if (!giftBagCanUserCoupons) {
                Snackbar.make(it, "当前礼包无法使用优惠券", Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (haveCoupons) {
                val orgEntity = vm.couponsData.value
                if (orgEntity != null) {
                    val data = orgEntity.success?.data
                    if (!data.isNullOrEmpty()) {
                        // The tag "dialog" must match the lookup in onDismiss, or the picked
                        // coupon is never applied.
                        ChooseCouponsDialogFragment.newInstance(data)
                            .show(supportFragmentManager, "dialog")
                    }
                }
            }
        }

        binding.btnPayConfirm.clickWithTrigger {
            if (payWay == 0) {
                toast("请选择支付方式")
                return@clickWithTrigger
            }

            // The WeChat app check comes before any network call, so no order is reserved when the
            // payment could not be launched.
            if (payWay == 1 && !wxApi.isWXAppInstalled) {
                TipKnowDialog(
                    context,
                    "提示",
                    "你还没有安装微信客户端,请先安装微信客户端",
                    "知道了"
                ).show()
                return@clickWithTrigger
            }

            // Address checks apply only to mode 1. In mode 2 the address is already attached to
            // the existing order.
            if (openWay == 1 && giftPacksType == 1 && postType == 1 && addressId <= 0) {
                toast("请选择邮寄地址")
                return@clickWithTrigger
            }

            if (openWay == 1) {
                // When an order was already submitted in this session, for example after a
                // cancelled payment, its id is reused for a new pay request instead of reserving
                // the pack again.
                if (vm.submitGiftBagOrderData.value?.success != null) {
                    val orderId = vm.submitGiftBagOrderData.value?.success?.orderId
                    orderId?.let { vm.getPayInfo(it, payWay, 2, true) }
                } else {
                    val map = mapOf(
                        "user_id" to userId,
                        "role_type" to roleType,
                        "school_id" to schoolId,
                        "data_id" to dataId,
                        "welfare_sku_id" to skuId,
                        "position" to position,
                        "cert_school_id" to cerSchoolId
                    )
                    // The reserve response continues the chain in the reserveGiftBagData observer.
                    vm.reserveGiftBag(map)
                }
            } else {
                vm.getPayInfo(payOrderId, payWay, 2, true)
            }
        }
    }

    override fun startObserve() {

        vm.giftBagTempInfoData.observe(this) { entity ->
            entity.success?.let {
                // This first total counts the sale price, postage and the full usable subsidy but
                // no coupon, because none can be picked until coupons load.
                binding.setNewInfo(it.info)
                //比较 支付价格和已有余额
                giftPacksType = it.info.showType
                postType = it.info.postageType
                currentSubsidyCount = BigDecimal(it.info.canUseSubsidy)
                setPayMoney(
                    BigDecimal(it.info.salePrice),
                    BigDecimal(it.info.postageFee),
                    subsidyPrice = currentSubsidyCount
                )
                giftBagCanUserCoupons = it.info.canUseCoupon == 1
            }
            entity.tipErrorMsg?.let { toast(it) }
            entity.errorMsg?.let { toast(it) }
        }

        // Every path through this observer sets haveCoupons, so a failed or empty response leaves
        // the coupon picker closed.
        vm.couponsData.observe(this) { entity ->
            entity.success?.apply {
                if (data.isNotEmpty()) {
                    haveCoupons = true
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_status_red
                        )
                    )
                    binding.tvCoupons.text = resources.getString(R.string.can_use_coupons_size, data.size)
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
            entity.tipErrorMsg?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvCoupons.text = "暂无优惠券可用"
            }
            entity.errorMsg?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvCoupons.text = "暂无优惠券可用"
                // A failed coupon load is shown the same way as having no coupons, with the error
                // logged.
                Log.e(vm.TAG, "获取可用优惠券失败:$it")
            }
        }

        vm.reserveGiftBagData.observe(this) { model ->
            model.success?.let {
                // The order id is stored before submitting so that the later status check in mode
                // 2 style calls and onPaySuccess can use it.
                payOrderId = it.orderId
                submitOrder(it.orderId)
            }
            model.tipErrorMsg?.let {
                toast(it)
                TipKnowDialog(context, "错误提示", it).show()
            }
            model.errorMsg?.let {
                toast("预订福利包失败,请联系管理员")
                TipKnowDialog(context, "错误提示", "预订福利包失败,请联系管理员").show()
            }
        }

        vm.submitGiftBagOrderData.observe(this) { result ->
            result.success?.let {
                // Status 2 is treated as already paid, so no payment SDK is launched and the
                // screen moves straight to success.
                if (it.status == 2) {
                    toast("支付成功")
                    onPaySuccess()
                } else {
                    // Any other status asks for pay info with the currently selected method.
                    vm.getPayInfo(it.orderId, payWay, 2, true)
                }
            }
            result.tipErrorMsg?.let { toast(it) }
            result.errorMsg?.let {
                toast("提交订单失败,请联系管理员")
                Log.e(vm.TAG, "电子书调用提交订单接口失败")
            }
        }

        vm.payInfo.observe(this) { entity ->
            entity.success?.let {
                // payType 1 goes to WeChat and 2 to Alipay. Other values launch nothing.
                if (it.payType == 1) {
                    callWxPay(it.payInfo)
                } else if (it.payType == 2) {
                    callAliPay(it.payInfo.completeStr)
                }
            }
            entity.tipErrorMsg?.let { toast(it) }
            entity.errorMsg?.let { toast(it) }
        }

        vm.orderPayStakeData.observe(this) { model ->
            model.success?.let {
                showProgress(false)
                if (it.payStatus == 2) {
                    toast("支付成功")
                    // The 500 ms delay lets the success toast show before the screen finishes.
                    handler.postDelayed({ onPaySuccess() }, 500)
                } else {
                    // A non-paid status reads as a failure in mode 1 but as a reminder to pay in
                    // mode 2.
                    if (openWay == 1) {
                        toast("订单支付失败")
                    } else {
                        toast("您的订单暂未支付,如需购买请尽快支付")
                    }
                }
            }
            model.tipErrorMsg?.let {
                showProgress(false)
                toast(it)
            }
            model.errorMsg?.let {
                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }

        // The key "weCatPay" must match the one used by whatever posts the WeChat result. Any
        // string posted there triggers a status check.
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    internal fun checkOrderPayStake() {
        // In mode 1 the status is checked only if an order was submitted here. Otherwise nothing
        // is queried and no progress indicator appears.
        if (openWay == 1) {
            if (vm.submitGiftBagOrderData.value?.success != null) {
                val orderId = vm.submitGiftBagOrderData.value?.success?.orderId
                orderId?.let {
                    showProgress(true)
                    vm.checkOrderPayStake(it, true)
                }
            }
        } else {
            showProgress(true)
            vm.checkOrderPayStake(payOrderId, true)
        }
    }

    private fun submitOrder(orderId: Int) {
        // Sent after reserving. welfare_log_id is the reserved order id, and pay_type records the
        // method chosen at Confirm time.
        val map = mutableMapOf(
            "user_id" to userId,
            "role_type" to roleType,
            "school_id" to schoolId,
            "welfare_log_id" to orderId,
            "pay_type" to payWay,
            "mobile_type" to 2
        )
        // Optional keys are added only when set, so zero ids are never sent.
        if (addressId > 0) map.put("address_id", addressId)
        if (couponsId > 0) map.put("coupon_id", couponsId)
        // The subsidy flag is sent only to opt out. When userUseSubsidyStake is 1 the key is left
        // out.
        if (userUseSubsidyStake != 1) {
            map.put("is_use_subsidy", 0)
        }
        vm.submitGiftBagOrders(map)
    }

    private fun callAliPay(complete: String) {
        // payV2 blocks until the Alipay flow ends. Its result is handed back through the
        // main-looper handler as a Message tagged SDK_PAY_FLAG.
        val payRunnable = Runnable {
            val payTask = PayTask(this@GiftPacksPayActivity)
            val payResult = payTask.payV2(complete, true)
            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = payResult
            }
            handler.sendMessage(msg)
        }
        // 必须异步调用
        Thread(payRunnable).start()
    }

    private fun callWxPay(payInfoBean: PayInfoBean) {
        // All signed fields come from the server's pay info. Only the package value is fixed, to
        // the literal the WeChat SDK expects for app payments.
        val request = PayReq()
        request.appId = payInfoBean.appid
        request.partnerId = payInfoBean.mchId
        request.prepayId = payInfoBean.prepayId
        request.packageValue = "Sign=WXPay"
        request.nonceStr = payInfoBean.nonceStr
        request.timeStamp = payInfoBean.timestamp.toString()
        request.sign = payInfoBean.sign
        // sendReq only starts the WeChat flow. The outcome arrives later through the "weCatPay"
        // bus observer.
        wxApi.sendReq(request)
    }

    internal fun setPayMoney(
        patentPrice: BigDecimal,
        freightPrice: BigDecimal,
        couponsPrice: BigDecimal = "0.00".toBigDecimal(),
        subsidyPrice: BigDecimal = "0.00".toBigDecimal()
    ) {
        // For example, sale 100 + postage 10 − coupon 20 − subsidy 5 gives 85, formatted with
        // ebook_price. Sale 10 with a 20 coupon gives −10, which is clamped.
        val resultCount = patentPrice + freightPrice - couponsPrice - subsidyPrice
        if (resultCount < BigDecimal("0.00")) {
            // A negative total is shown as a bare "0.00", without the ebook_price format.
            binding.tvTotal.text = "0.00"
            binding.tvPayPracticalPrice.text = "0.00"
        } else {
            val charStr = context.getString(R.string.ebook_price, "$resultCount")
            binding.tvTotal.text = charStr
            binding.tvPayPracticalPrice.text = charStr
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The picker is found by the same "dialog" tag used when it was shown. Other dialogs
        // dismissing here fall through without effect.
        val fragment = supportFragmentManager.findFragmentByTag("dialog")
        if (fragment is ChooseCouponsDialogFragment) {
            val tag = "onDismiss"
            Log.e(TAG, tag + ": ${fragment.selectPos}")
            // Position −1 means nothing was picked and 0 means "don't use a coupon". Positions of
            // 1 and up map to the coupon list shifted by one.
            when (fragment.selectPos) {
                -1 -> {
                    // This case resets the coupon state but does not recompute the total, so the
                    // last shown price stays.
                    binding.tvCoupons.text = ""
                    couponsId = 0
                    couponsPrice = "0.00".toBigDecimal()
                }
                0 -> { //不使用优惠券
                    binding.tvCoupons.text = "不使用优惠券"
                    couponsId = 0
                    couponsPrice = "0.00".toBigDecimal()
                    val giftBagBean = vm.giftBagTempInfoData.value?.success?.info
                    if (giftBagBean != null) setPayMoney(
                        patentPrice = BigDecimal(giftBagBean.salePrice),
                        freightPrice = BigDecimal(giftBagBean.postageFee),
                        couponsPrice = couponsPrice,
                        subsidyPrice = currentSubsidyCount
                    )
                }
                else -> {
                    // For example, selectPos 3 picks data[2]. If the coupon data is gone, nothing
                    // changes.
                    val couponsBean = vm.couponsData.value?.success?.data?.get(fragment.selectPos - 1)
                    if (couponsBean != null) {
                        couponsId = couponsBean.couponsId
                        when (couponsBean.couponsType) {
                            // Types 1 and 2 are fixed-amount coupons, subtracted as they stand
                            // from sale price plus postage.
                            1, 2 -> {
                                binding.tvCoupons.text = resources.getString(R.string.subtract_money, couponsBean.couponsAmount)
                                //计算支付总价格
                                couponsPrice = couponsBean.couponsAmount!!.toBigDecimal()
                                val giftBagBean = vm.giftBagTempInfoData.value?.success?.info
                                if (giftBagBean != null) setPayMoney(
                                    patentPrice = BigDecimal(giftBagBean.salePrice),
                                    freightPrice = BigDecimal(giftBagBean.postageFee),
                                    couponsPrice = couponsPrice,
                                    subsidyPrice = currentSubsidyCount
                                )
                            }
                            // Type 3 is a percentage of the sale price. An amount of "80.00"
                            // becomes "80", and a sale of 199.00 gives 199.00 × 80 / 100 = 159.20.
                            // The coupon value stored is then 199.00 − 159.20 = 39.80.
                            3 -> {
                                binding.tvCoupons.text = "${couponsBean.couponsAmount}折"
                                //计算总价格
                                val giftBagBean = vm.giftBagTempInfoData.value?.success?.info
                                if (giftBagBean != null) {
                                    val d = try {
                                        val couponsStr = if (couponsBean.couponsAmount!!.contains(".00")) {
                                            couponsBean.couponsAmount.replace(".00", "")
                                        } else couponsBean.couponsAmount
                                        val saleAmount = BigDecimal(giftBagBean.salePrice)
                                        val discountAmount = BigDecimal(couponsStr)
                                        // Kotlin's BigDecimal division keeps the product's scale,
                                        // rounding half-even. A sale of 200 with 80 therefore
                                        // gives 160 with no decimals.
                                        val discountCountAmount = saleAmount * discountAmount / 100.toBigDecimal()
                                        resources.getString(
                                            R.string.ebook_price,
                                            if (discountCountAmount < BigDecimal("0.00")) {
                                                couponsPrice = "0.00".toBigDecimal()
                                                "0.00"
                                            } else {
                                                couponsPrice = saleAmount - discountCountAmount
                                                "$discountCountAmount"
                                            }
                                        )
                                    } catch (e: Exception) {
                                        // On any parse failure the coupon counts as zero, so the
                                        // total falls back to price, postage and subsidy.
                                        Log.e(TAG, "onDismiss: ${e.message}")
                                        couponsPrice = "0.00".toBigDecimal()
                                        "0.00"
                                    }
                                    binding.tvPayPracticalPrice.text = d
                                    binding.tvTotal.text = d
                                    //再次计算总价格
                                    setPayMoney(
                                        patentPrice = BigDecimal(giftBagBean.salePrice),
                                        freightPrice = BigDecimal(giftBagBean.postageFee),
                                        couponsPrice = couponsPrice,
                                        subsidyPrice = currentSubsidyCount
                                    )
                                }
                            }
                            else -> {
                                // Any other coupon type is shown as a free order. The total is
                                // forced to 0 with no subsidy, and couponsId keeps the picked
                                // coupon.
                                binding.tvCoupons.text = "免单"
                                setPayMoney(
                                    "0.00".toBigDecimal(),
                                    "0.00".toBigDecimal(),
                                    "0.00".toBigDecimal()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the result code the address picker uses for a chosen address. Other results
        // leave the current address as it is.
        if (resultCode == 1002) {
            val addressBean = data?.getParcelableExtra<AddressBean>("address_data")
            if (addressBean != null) {
                binding.clChooseAddress.isVisible(true)
                binding.tvChooseAddress.isVisible(false)
                addressId = addressBean.id
                // The picker's address is mapped into CurrentAddressBean so it reuses the same
                // name, phone and address text as the mode 2 address.
                val bean = CurrentAddressBean(
                    addressBean.id,
                    addressBean.name,
                    addressBean.mobile,
                    addressBean.province_name,
                    addressBean.city_name,
                    addressBean.district_name,
                    addressBean.address,
                    addressBean.is_default
                )
                binding.tvUserNameAndPhone.text = "${bean.userName}  ${bean.mobile}"
                binding.tvUserAddress.text = bean.addressText
            }
        }
    }

    private fun onPaySuccess() {
        // The current screen finishes before the success screen opens, so going back from the
        // success screen does not return to checkout.
        finish()
        GoodsPaySuccessActivity.startWithGiftBagId(context, dataId, payOrderId)
    }
}
