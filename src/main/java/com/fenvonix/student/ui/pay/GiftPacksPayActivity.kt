/*
 * Runs checkout for a gift pack. It loads the pack's price info and, where allowed, coupons,
 * subsidy and a postal address, then creates or reuses an order through CxPayViewModel. It hands
 * the server's payment data to the WeChat or Alipay SDK and finally asks the server whether the
 * order was paid. start() begins a new order (open way 1), while startWithOrderId() pays an
 * existing order (open way 2) with coupons and subsidy locked. Click handlers only call view-model
 * methods, and the LiveData observers in startObserve move each step forward. Payment results
 * return through a main-looper Handler for Alipay and a LiveDataBus channel for WeChat, and both
 * lead to checkOrderPayStake.
 */
package com.fenvonix.student.ui.pay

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
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityGiftPacksPayBinding
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.teacher.ui.pay.ChooseCouponsDialogFragment
import com.fenvonix.teacher.ui.pay.CxPayViewModel
import com.fenvonix.teacher.ui.pay.GoodsPaySuccessActivity
import com.fenvonix.student.widget.dialog.ProgressDialog
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.student.widget.dialog.ChooseSubsidyDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.google.android.material.snackbar.Snackbar
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.getSafeParcelableExtra
import com.cyronia.base.ext.isVisible
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Also acts as the dismiss listener for the coupon picker, so onDismiss can read the chosen coupon
 * after the dialog closes. mOnCreate and startObserve override hooks declared by the base class,
 * which also supplies binding, context and toast.
 */
@AndroidEntryPoint
class GiftPacksPayActivity : Hilt_GiftPacksPayActivity<ActivityGiftPacksPayBinding>(),
    DialogInterface.OnDismissListener {
    companion object {
        /**
         * Tells the two launch modes apart: start() writes 1 and startWithOrderId() writes 2. A
         * missing extra reads as 0, which falls into the else branches of the openWay == 1 checks.
         */
        private const val KEY_OPEN_WAY = "keyOpenWay"
        private const val KEY_GIFT_BAG_ID = "keyGiftBagId"

        //下单其他数据
        private const val KEY_SKU_ID = "keySkuId"
        private const val KEY_DATA_ID = "keyDataId"
        /**
         * Position and certificate school id are written only by start(). In the order-reuse mode
         * they read as 0, and they are sent only with the reserve request, which that mode never
         * makes.
         */
        private const val KEY_POSITION = "KeyPosition"
        private const val KEY_CER_SCHOOL_ID = "keyCerSchoolId"

        //复用订单其他参数
        private const val KEY_ADDRESS_DATA = "keyAddressData"
        /**
         * In mode 2 this value is copied into payOrderId. In mode 1, payOrderId comes from the
         * reserve response instead.
         */
        private const val KEY_PAY_ORDER_ID = "keyPayOrderId"

        /**
         * Used as Message.what by callAliPay's worker thread, so the main-thread handler knows it
         * should query the order status.
         */
        private const val SDK_PAY_FLAG = 1

        /**
         * Opens checkout for a new order. No order id or address is passed, so the order is only
         * created by reserving the pack when the user taps pay.
         */
        @JvmStatic
        fun start(
            context: Context,
            dataId: Int,
            giftBagId: Int,
            skuId: Int,
            position: Int,
            cerSchoolId: Int
        ) {
            val intent = Intent(context, GiftPacksPayActivity::class.java).apply {
                this.putExtra(KEY_OPEN_WAY, 1)
                this.putExtra(KEY_DATA_ID, dataId)
                this.putExtra(KEY_GIFT_BAG_ID, giftBagId)
                this.putExtra(KEY_SKU_ID, skuId)
                this.putExtra(KEY_POSITION, position)
                this.putExtra(KEY_CER_SCHOOL_ID, cerSchoolId)
            }
            context.startActivity(intent)
        }

        /**
         * Reopens checkout for an order that already exists. The address, when given, is only
         * displayed: this mode makes no submit request, so its id is not sent.
         */
        @JvmStatic
        fun startWithOrderId(
            context: Context,
            dataId: Int,
            giftBagId: Int,
            skuId: Int,
            orderId: Int,
            addressBean: CurrentAddressBean? = null,
        ) {
            val intent = Intent(context, GiftPacksPayActivity::class.java).apply {
                this.putExtra(KEY_OPEN_WAY, 2)
                this.putExtra(KEY_DATA_ID, dataId)
                this.putExtra(KEY_GIFT_BAG_ID, giftBagId)
                this.putExtra(KEY_SKU_ID, skuId)
                this.putExtra(KEY_PAY_ORDER_ID, orderId)
                addressBean?.let { putExtra(KEY_ADDRESS_DATA, it) }
            }
            context.startActivity(intent)
        }
    }

    /**
     * postType and giftPacksType are filled from the loaded info's postageType and showType. Only
     * when both are 1 does a mode-1 payment require an address.
     */
    private var postType = 0
    private var giftPacksType = 0

    /**
     * Becomes true only after couponsData returns a non-empty list. While it is false, taps on the
     * coupon row do nothing.
     */
    private var haveCoupons = false
    private var payType = PayType.GIFT_PAG
    /**
     * Stays 0 until it is set. It is then passed to the success screen and, in mode 2, used to
     * fetch pay info and check the payment status.
     */
    private var payOrderId = 0
    /**
     * 0 means no coupon is chosen. submitOrder adds coupon_id only when this value is positive.
     */
    private var couponsId = 0//优惠券id

    // The user, role and school, and the progress dialog, as the older screens' base class gives them.
    @get:JvmName("getLoginUserId") // not Context.getUserId(), the device user
    private val userId get() = KVManager.getInt("userId", 0)
    private val roleType get() = KVManager.getInt("roleType", 1)
    private val schoolId get() = KVManager.getInt("userSchoolId", 0)
    private var progressDialog: ProgressDialog? = null

    /**
     * Dismisses any dialog already showing before it optionally shows a new one. A second show
     * call therefore replaces the first dialog instead of stacking it, and false simply hides it.
     */
    private fun showProgress(show: Boolean) {
        progressDialog?.dismiss()
        if (show) progressDialog = ProgressDialog.show(this, getString(R.string.loading), true, null)
    }

    /**
     * Dismisses the dialog before the window goes away, because a status query may still be
     * running with the dialog on screen.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * A missing extra gives 0. NONE mode is enough because the shown code reads these lazy values
     * only on the main thread.
     */
    private val position by lazy(mode = LazyThreadSafetyMode.NONE) { intent.getIntExtra(KEY_POSITION, 0) }

    private val vm: CxPayViewModel by viewModels()

    /**
     * Holds the usable subsidy from the loaded info, and every price recalculation here subtracts
     * it. It is public and mutable, so code outside this class can change it.
     */
    var currentSubsidyCount: BigDecimal = BigDecimal("0.00")

    /**
     * Set from canUseCoupon == 1. When it is false, the coupon row shows a message instead of
     * opening the picker.
     */
    private var giftBagCanUserCoupons = true

    private val dataId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_DATA_ID, 0)
    }
    private val giftBagId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_GIFT_BAG_ID, 0)
    }
    private val skuId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_SKU_ID, 0)
    }
    private val openWay by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_OPEN_WAY, 0)
    }
    private val cerSchoolId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_CER_SCHOOL_ID, 0)
    }
    private val tempPayOrderId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(KEY_PAY_ORDER_ID, 0)
    }
    /**
     * Null when the caller of startWithOrderId passed no address.
     */
    private val addressBean by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<CurrentAddressBean>(KEY_ADDRESS_DATA)
    }
    /**
     * Stays 0 until an address is picked or prefilled. Only a positive id is sent as address_id
     * and satisfies the address check before paying.
     */
    private var addressId = 0//邮寄地址ID
    /**
     * Defaults to using the subsidy. submitOrder sends is_use_subsidy = 0 only when this field
     * holds any other value.
     */
    var userUseSubsidyStake = 1 //用户是否选择使用了税补金  1选择使用   其他值不使用
    /**
     * Price info is requested in both modes. A new order also loads coupons. Mode 2 instead hides
     * the coupon views, adopts the passed order id and, if its id is positive, shows the passed
     * address. Click handlers are attached last.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getGoodInfo()
        if (openWay == 1) {
            vm.loadCouponsData(giftBagId, payType.couponType)
        } else {
            binding.clUserCouponsTips.isVisible(false)
            binding.coupons.isVisible(false)
            binding.tvCoupons.isVisible(false)
            payOrderId = tempPayOrderId
            val address = addressBean
            if (address != null && address.addressId > 0) {
                binding.clChooseAddress.isVisible(true)
                binding.tvChooseAddress.isVisible(false)
                addressId = address.addressId
                binding.tvUserNameAndPhone.text = address.userName + "  " + address.mobile
                binding.tvUserAddress.text = address.getAddressText()
            }
        }
        initClick()
    }

    /**
     * Requests pricing for the chosen pack and SKU. The result arrives in the giftBagTempInfoData
     * observer, which fills the page and the totals.
     */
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
        // Back asks for confirmation first, and the listener decides whether the page is left.
        binding.topBar.setLeftBackImgClick {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("残忍放弃")
                .setRightText("再想想")
                .setTitleText("福利包数量有限,再不下单就要被抢光了")
                .setListener(LeaveOrderDialogListener(this))
                .show()
        }
        //重新选择地址
        binding.tvChooseAddress.setOnClickListener {
            // Both address views open the same picker, and its result is handled by selectAddress.
            selectAddress.launch(1)
        }

        binding.clChooseAddress.setOnClickListener {
            selectAddress.launch(1)
        }
        // Choosing WeChat or Alipay swaps the two check icons. Tapping the method that is already
        // selected returns early.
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
        //补贴金
        binding.tvSubsidyCount.setOnClickListener {
            // Subsidy cannot be changed for an existing order. Otherwise the dialog opens only if
            // both the user's remaining subsidy and the usable amount for this pack are above
            // zero; for example, remaining "12.00" with usable "0.00" shows the not-enough
            // message. BigDecimal(String) throws NumberFormatException if either string is not a
            // decimal.
            if (openWay == 2) {
                Snackbar.make(it, "当前不支持重新选择补贴金哦", Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }
            vm.giftBagTempInfoData.value?.success?.info?.apply {
                if ((BigDecimal(this.userAllSurplusSubsidy).compareTo(
                        BigDecimal(
                            "0.00"
                        )
                    ) > 0)
                    &&
                    (BigDecimal(this.canUseSubsidy).compareTo(BigDecimal("0.00")) > 0)
                ) {
                    ChooseSubsidyDialog(
                        context,
                        this.userAllSurplusSubsidy,
                        this.canUseSubsidy,
                        userUseSubsidyStake, SubsidyChooseListener(this@GiftPacksPayActivity, this))
                        .show()
                } else {
                    Snackbar.make(it, "您还没有足够的补贴金哦", Snackbar.LENGTH_LONG).show()
                }
            }
        }

        //选择优惠券
        binding.tvCoupons.setOnClickListener {
            // Pack rules come first. Then the picker opens only if coupons were found and the
            // stored list is still non-empty.
            if (!giftBagCanUserCoupons) {
                Snackbar.make(it, "当前礼包无法使用优惠券", Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (haveCoupons) {//是否有可用的优惠券
                vm.couponsData.value?.success?.records?.apply {
                    if (this.isNotEmpty()) {
                        // The fragment is shown under the tag "dialog", which onDismiss uses to
                        // find it again, so the two tags must match.
                        val newInstance = ChooseCouponsDialogFragment.newInstance(this)
                        newInstance.show(supportFragmentManager, "dialog")
                    }
                }
            }
        }
        binding.btnPayConfirm.clickWithTrigger {
            if (payWay == 0) {
                toast("请选择支付方式")
                return@clickWithTrigger
            }
            if (payWay == 1) {
                // WeChat pay needs the WeChat app on the device. Without it, a dialog explains
                // this and nothing is requested.
                if (!wxApi.isWXAppInstalled) {
                    TipKnowDialog(context, "提示", "你还没有安装微信客户端,请先安装微信客户端", "知道了").show()
                    return@clickWithTrigger
                }
            }
            if (openWay == 1) {
                //判断是否需要邮寄地址,以及是否选择了邮寄地址
                if (giftPacksType == 1 && postType == 1 && addressId <= 0) {
                    toast("请选择邮寄地址")
                    return@clickWithTrigger
                }
            }
            if (openWay == 1) {
                // After a successful submit, further taps reuse that order and only fetch fresh
                // pay info. Retrying a cancelled payment therefore does not reserve the pack or
                // submit again.
                if (vm.submitGiftBagOrderData.value?.success != null) {
                    vm.submitGiftBagOrderData.value?.success?.orderId?.apply {
                        vm.getPayInfo(this, payWay, 2, true)
                    }
                    return@clickWithTrigger
                }
                // Reserves the pack. The response goes to the reserveGiftBagData observer, which
                // stores the order id and submits the order.
                val map = mapOf(
                    "user_id" to userId,
                    "role_type" to roleType,
                    "school_id" to schoolId,
                    "data_id" to dataId,
                    "welfare_sku_id" to skuId,
                    "position" to position,
                    "cert_school_id" to cerSchoolId
                )
                vm.reserveGiftBag(map)
            } else {
                // In mode 2 the order already exists, so pay info for payOrderId is requested
                // directly.
                vm.getPayInfo(payOrderId, payWay, 2, true)
            }
        }
    }

    /**
     * The amount taken off by the chosen coupon, reset to zero when the coupon is cleared. For
     * discount coupons it is the sale price minus the discounted price.
     */
    var couponsPrice = BigDecimal("0.00")
    /**
     * Observers chain the flow: reserve success leads to submitOrder. A submit success either
     * finishes or calls getPayInfo. payInfo starts an SDK, and the SDK result triggers a status
     * query whose answer lands in orderPayStakeData.
     */
    override fun startObserve() {

        vm.giftBagTempInfoData.observe(this, {
            it.success?.apply {
                // Binds the info and sets the first totals without a coupon. For example,
                // salePrice 99.00, postageFee 10.00 and canUseSubsidy 5.00 show 104.00.
                binding.newInfo = this.info
                giftPacksType = this.info.showType
                postType = this.info.postageType
                currentSubsidyCount = BigDecimal(this.info.canUseSubsidy)
                setPayMoney(
                    BigDecimal(this.info.salePrice),
                    BigDecimal(this.info.postageFee),
                    subsidyPrice = currentSubsidyCount
                )
                giftBagCanUserCoupons = this.info.canUseCoupon == 1
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast(this)
            }
        })

        vm.couponsData.observe(this, {
            //获取可用优惠券
            it.success?.apply {
                // A non-empty list shows the coupon count in red. An empty or null list, or either
                // error, shows grey no-coupon text and clears haveCoupons.
                if (!this.records.isNullOrEmpty()) {//当前礼包有优惠券
                    haveCoupons = true
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_status_red
                        )
                    )
                    binding.tvCoupons.text =
                        resources.getString(R.string.can_use_coupons_size, this.records!!.size)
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
            it.tipErrorMsg?.apply {
                haveCoupons = false
                binding.tvCoupons.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvCoupons.text = "暂无优惠券可用"
            }
            it.errorMsg?.apply {
                haveCoupons = false
                binding.tvCoupons.setTextColor(ContextCompat.getColor(context, R.color.black_99))
                binding.tvCoupons.text = "暂无优惠券可用"
                Log.e(vm.TAG, "获取可用优惠券失败:$this")
            }
        })

        //预订福利包
        vm.reserveGiftBagData.observe(this, {
            it.success?.apply {
                // Saves the new order id for the success screen. It then submits at once with the
                // current pay method, address, coupon and subsidy choice.
                this@GiftPacksPayActivity.payOrderId = this.orderId
                submitOrder(this.orderId)
            }
            it.tipErrorMsg?.apply {
                toast(this)
                TipKnowDialog(context, "错误提示", this).show()
            }
            it.errorMsg?.apply {
                toast("预订福利包失败,请联系管理员")
                TipKnowDialog(context, "错误提示", "预订福利包失败,请联系管理员").show()
            }
        })
        vm.submitGiftBagOrderData.observe(this, {
            it.success?.let { result ->
                if (result.status == 2) {
                    toast("支付成功")
                    onPaySuccess()
                } else {
                    vm.getPayInfo(result.orderId, payWay, 2, true)
                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast("提交订单失败,请联系管理员")
                Log.e(vm.TAG, "电子书调用提交订单接口失败")
            }
        })
        vm.payInfo.observe(this, {

            it.success?.apply {
                // payType 1 goes to WeChat with the prepay fields, and 2 goes to Alipay with the
                // order string. Other values start no payment.
                if (this.payType == 1) {
                    callWxPay(this.payInfo)
                } else if (this.payType == 2) {
                    callAliPay(this.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast(this)
            }
        })
        vm.orderPayStakeData.observe(this, {
            it.success?.let { bean ->
                showProgress(false)
                if (bean.payStatus == 2) {
                    toast("支付成功")
                    handler.postDelayed({
                        onPaySuccess()
                    }, 500)
                } else if (openWay == 1) {
                    toast("订单支付失败")
                } else {
                    toast("您的订单暂未支付,如需购买请尽快支付")
                }
            }
            it.tipErrorMsg?.apply {
                showProgress(false)
                toast(this)
            }
            it.errorMsg?.apply {
                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        })
        // WeChat's result arrives as a "weCatPay" event on LiveDataBus. Its content is not read;
        // the order status is queried from the server instead.
        LiveDataBus.with("weCatPay", String::class.java).observe(this, {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        })
    }

    /**
     * Queries the payment status of the current order, and the answer lands in orderPayStakeData.
     * Mode 1 uses the id from the submit response; if there is none, no progress is shown and
     * nothing is sent. Mode 2 uses payOrderId.
     */
    fun checkOrderPayStake() {
        if (openWay == 1) {
            vm.submitGiftBagOrderData.value?.success?.apply {
                showProgress(true)
                vm.checkOrderPayStake(this.orderId, true)
            }
        } else {
            showProgress(true)
            vm.checkOrderPayStake(this.payOrderId, true)
        }
    }

    /**
     * welfare_log_id is the reserved order id. Optional keys are added only when they carry a
     * choice, so no address, no coupon or keeping the subsidy leaves those keys out.
     */
    private fun submitOrder(orderId: Int) {
        val orderUseParams = mutableMapOf(
            "user_id" to userId,
            "role_type" to roleType,
            "school_id" to schoolId,
            "welfare_log_id" to orderId,
            "pay_type" to payWay,
            "mobile_type" to 2,
        )
        if (addressId > 0) {
            orderUseParams["address_id"] = addressId//邮寄地址ID
        }
        if (couponsId > 0) {
            orderUseParams["coupon_id"] = couponsId//优惠券id
        }
        if (userUseSubsidyStake != 1) {//用户选择了不使用补贴金
            orderUseParams["is_use_subsidy"] = 0
        }
        vm.submitGiftBagOrders(orderUseParams)
    }

    //支付宝返回结果后查询订单支付状态
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only the flag is checked. The Alipay result in obj is not read, so success is
                // decided by the server query.
                if (msg.what == SDK_PAY_FLAG) {
                    checkOrderPayStake()
                }
            }
        }
    }

    private fun callAliPay(completeStr: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and reports back
        // through the handler.
        val runnable = Runnable {
            /**
             * 构造PayTask 对象
             */
            val alipay = PayTask(this)
            /**
             * 调用支付接口，获取支付结果
             */
            val result = alipay.payV2(completeStr, true)
            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = result
            }
            handler.sendMessage(msg)
        }
        val thread = Thread(runnable)
        thread.start()
    }

    /*
  * 微信支付
  * **/
    private val wxApi: IWXAPI by lazy {
        // Created without an app id and registered with Settings.wxAppId on first use. That first
        // use is the isWXAppInstalled check on a WeChat pay tap.
        WXAPIFactory.createWXAPI(context, null).apply {
            this.registerApp(Settings.wxAppId)
        }
    }

    /*
    * 调用微信支付
    * */
    private fun callWxPay(payInfo: PayInfoBean) {
        // Copies the server's prepay fields into the request. packageValue is the fixed value
        // WeChat's app-pay request uses, and the timestamp is sent as a string.
        wxApi.sendReq(PayReq().also {
            it.appId = payInfo.appid
            it.partnerId = payInfo.mchId
            it.prepayId = payInfo.prepayId
            it.packageValue = "Sign=WXPay"
            it.nonceStr = payInfo.nonceStr
            it.timeStamp = payInfo.timestamp.toString()
            it.sign = payInfo.sign
        })
    }

    /**
     * 1 is WeChat (the default) and 2 is Alipay. The value is sent as pay_type and passed to
     * getPayInfo.
     */
    private var payWay: Int = 1//1微信支付     2支付宝
    /**
     * 设置 "还应支付XXX元"文字内容
     * XXX 应支付的钱数
     */
    fun setPayMoney(
        patentPrice: BigDecimal, freightPrice: BigDecimal,
        couponsPrice: BigDecimal = BigDecimal("0.00"),
        subsidyPrice: BigDecimal = BigDecimal("0.00")
    ) {
        // Example: price 99.00 plus postage 10.00 gives 109.00, minus a 20.00 coupon gives 89.00,
        // minus 5.00 subsidy gives 84.00. That value is shown through R.string.ebook_price in both
        // total views. A negative result, such as with 100.00 subsidy, shows plain "0.00" without
        // the format string.
        val totalPrice = patentPrice.add(freightPrice)
        //优惠后金额
        val priceAfterCoupons = totalPrice.subtract(couponsPrice)
        //抵扣补贴金,然后最终价格=priceAfterCoupons-subsidyPrice
        val totalMoney = priceAfterCoupons.subtract(subsidyPrice)
        if (totalMoney.compareTo(BigDecimal("0.00")) < 0) {
            binding.tvTotal.text = "0.00"
            binding.tvPayPracticalPrice.text = "0.00"
        } else {
            val text =
                context.resources.getString(R.string.ebook_price, totalMoney.toString())
            binding.tvTotal.text = text
            binding.tvPayPracticalPrice.text = text
        }
    }

    /**
     * Reads the picker's selection after it closes. -1 clears the coupon text, and 0 is an
     * explicit no-coupon choice. Any other value is a 1-based index into records, so selection 3
     * picks records[2]. Each branch recalculates totals from the loaded info, except the free
     * type, which shows zero.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        supportFragmentManager.findFragmentByTag("dialog")?.apply {
            if (this is ChooseCouponsDialogFragment) {
                Log.e(TAG, "onDismiss: ${this.getSelectPos()}")
                when (this.getSelectPos()) {
                    -1 -> {
                        binding.tvCoupons.text = ""
                        couponsId = 0
                        couponsPrice = BigDecimal("0.00")
                        vm.giftBagTempInfoData.value?.success?.info?.also {
                            setPayMoney(
                                BigDecimal(it.salePrice),
                                BigDecimal(it.postageFee),
                                couponsPrice,
                                currentSubsidyCount
                            )
                        }
                    }
                    0 -> {//不使用优惠券
                        binding.tvCoupons.text = "不使用优惠券"
                        couponsId = 0
                        couponsPrice = BigDecimal("0.00")
                        vm.giftBagTempInfoData.value?.success?.info?.also {
                            setPayMoney(
                                BigDecimal(it.salePrice),
                                BigDecimal(it.postageFee),
                                couponsPrice,
                                currentSubsidyCount
                            )
                        }
                    }
                    else -> {
                        vm.couponsData.value?.success?.apply {
                            this.records?.apply {
                                this[getSelectPos() - 1]?.let { bean ->
                                    couponsId = bean.couponsId//优惠券id
                                    // Types 1 and 2 subtract couponsAmount directly; for example,
                                    // "20.00" lowers the total by 20.00. Type 3 is a discount, and
                                    // any other type is shown as free.
                                    when (bean.couponsType) {
                                        1, 2 -> {//满减券
                                            binding.tvCoupons.text =
                                                this@GiftPacksPayActivity.resources.getString(
                                                    R.string.subtract_money,
                                                    bean.couponsAmount
                                                )
                                            couponsPrice = BigDecimal(bean.couponsAmount!!)
                                            vm.giftBagTempInfoData.value?.success?.info?.also {
                                                setPayMoney(
                                                    BigDecimal(it.salePrice),
                                                    BigDecimal(it.postageFee),
                                                    couponsPrice,
                                                    currentSubsidyCount
                                                )
                                            }
                                        }
                                        3 -> {//折扣券
                                            binding.tvCoupons.text = "${bean.couponsAmount}折"
                                            vm.giftBagTempInfoData.value?.success?.info?.apply {
                                                //需要计算优惠券面额
                                                try {
                                                    // Example: salePrice "100.00" and couponsAmount
                                                    // "85.00" become "85". 100.00 × 85 / 100 gives
                                                    // 85.00, kept at scale 2 with HALF_EVEN, so
                                                    // couponsPrice becomes 15.00 and the total is 100.00
                                                    // plus postage minus 15.00 minus subsidy.
                                                    val amountStr = if (bean.couponsAmount!!.contains(".00")) {
                                                        bean.couponsAmount!!.replace(".00", "")
                                                    } else {
                                                        bean.couponsAmount!!
                                                    }
                                                    //计算优惠券面额
                                                    val price = BigDecimal(this.salePrice)
                                                            .multiply(BigDecimal(amountStr))
                                                            .divide(BigDecimal.valueOf(100), RoundingMode.HALF_EVEN)
                                                    //优惠券面额最小为0.00  不能为负数
                                                    val resultStr: String
                                                    if (price < BigDecimal("0.00")) {
                                                        resultStr = "0.00"
                                                        couponsPrice = BigDecimal("0.00")
                                                    } else {
                                                        resultStr = price.toString()
                                                        couponsPrice = BigDecimal(this.salePrice).subtract(price)
                                                    }

                                                    // These texts are overwritten by the setPayMoney
                                                    // call below, which also adds postage and subtracts
                                                    // subsidy.
                                                    binding.tvPayPracticalPrice.text =
                                                        this@GiftPacksPayActivity.resources.getString(
                                                            R.string.ebook_price,
                                                            resultStr
                                                        )
                                                    binding.tvTotal.text =
                                                        this@GiftPacksPayActivity.resources.getString(
                                                            R.string.ebook_price,
                                                            resultStr
                                                        )
                                                } catch (e: Exception) {
                                                    // A null or non-numeric amount ends up here, and the
                                                    // coupon then counts as zero. couponsId keeps the
                                                    // chosen coupon's id.
                                                    Log.e(TAG, "onDismiss: ${e.message}")
                                                    binding.tvPayPracticalPrice.text = "0.00"
                                                    binding.tvTotal.text = "0.00"
                                                    couponsPrice = BigDecimal("0.00")
                                                }
                                                //计算实付
                                                setPayMoney(
                                                    BigDecimal(this.salePrice),
                                                    BigDecimal(this.postageFee),
                                                    couponsPrice,
                                                    currentSubsidyCount
                                                )
                                            }
                                        }
                                        else -> {
                                            binding.tvCoupons.text = "免单"
                                            // Passes zero for price, postage and coupon, and the
                                            // subsidy defaults to zero, so both totals show zero.
                                            // couponsPrice is left unchanged.
                                            val zero = BigDecimal("0.00")
                                            setPayMoney(zero, zero, zero)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择邮寄地址回调
     * **/
    private val selectAddress = registerForActivityResult(UserAddressActivity.SelectAddressContracts()) { bean ->
        if (bean != null) {
            // A null result, with no address picked, keeps the current address. Otherwise the
            // picked address is converted to CurrentAddressBean so it shows the same way as a
            // prefilled one.
            binding.clChooseAddress.isVisible(true)
            binding.tvChooseAddress.isVisible(false)
            addressId = bean.id
            val mAddressData = CurrentAddressBean(
                bean.id, bean.name, bean.mobile,
                bean.provinceName, bean.cityName,
                bean.districtName, bean.address, bean.defaultAddress
            )
            binding.tvUserNameAndPhone.text =
                mAddressData.userName + "  " + mAddressData.mobile
            binding.tvUserAddress.text = mAddressData.getAddressText()
        }
    }

    /**
     * Closes checkout and opens the success screen with dataId and the order id, which is 0 if no
     * order id was ever stored.
     */
    private fun onPaySuccess() {
        finish()
        GoodsPaySuccessActivity.startWithGiftBagId(this.context, dataId, payOrderId)
    }
}
