/*
 * Runs the checkout for one e-book or textbook: it loads the goods detail and coupons, lets the
 * user pick an address, payment channel and coupon, then submits an order and pays through WeChat
 * or Alipay. Each step triggers the next through CxPayViewModel LiveData. Goods detail leads to
 * the coupon load. A submitted order leads to a pay-info request. Pay info launches an SDK, and
 * the SDK result leads to a server-side payment check that finishes the screen. Prices are kept as
 * strings and recomputed with BigDecimal whenever the coupon dialog closes.
 */
package com.fenvonix.student.ui.pay

import com.fenvonix.teacher.ui.pay.ChooseCouponsDialogFragment
import com.fenvonix.teacher.ui.pay.CxPayViewModel
import com.fenvonix.teacher.ui.pay.GoodsPaySuccessActivity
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
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.teacher.data.bean.PayResult
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityCxPayBookBinding
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.student.widget.dialog.ProgressDialog
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.getSafeParcelableExtra
import com.cyronia.base.ext.isVisible
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Description:电子课本,电子书籍付费界面
 */
@AndroidEntryPoint
class CxPayBookActivity : Hilt_CxPayBookActivity<ActivityCxPayBookBinding>(),
    DialogInterface.OnDismissListener {
    /**
     * A missing extra, or one that is not an Int, yields 0, and that 0 is still sent to
     * getGoodDetails and submitOrders.
     */
    private val goodsId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_ID) as? Int ?: 0
    }


    /**
     * Its LiveData fields carry the whole flow. Observers are attached in startObserve and
     * requests are fired from mOnCreate, the click handlers and onDismiss.
     */
    private val vm: CxPayViewModel by viewModels()

    // The user, role and school, and the progress dialog, as the older screens' base class gives them.
    @get:JvmName("getLoginUserId") // not Context.getUserId(), the device user
    private val userId get() = KVManager.getInt("userId", 0)
    /**
     * Each of these getters reads KVManager on every access, so the values are current at request
     * time rather than fixed at creation.
     */
    private val roleType get() = KVManager.getInt("roleType", 1)
    private val schoolId get() = KVManager.getInt("userSchoolId", 0)
    /**
     * Holds at most one dialog, because showProgress always dismisses the previous one before
     * creating another.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Calling it with false just hides the dialog. Calling it with true replaces any visible
     * dialog, so repeated checks do not stack spinners.
     */
    private fun showProgress(show: Boolean) {
        progressDialog?.dismiss()
        if (show) progressDialog = ProgressDialog.show(this, getString(R.string.loading), true, null)
    }

    /**
     * Dismisses the progress dialog first, so no dialog window outlives the activity.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * 地址
     */
    private var addressId: Int = 0
    /**
     * 1 selects WeChat and 2 selects Alipay, matching the click handlers; it starts as WeChat. It
     * is read when pay info is requested, so a change after submitting has no effect on that
     * order.
     */
    private var payWay = 1
    /**
     * startPayBook stores the value as Serializable, so it is read back untyped here. If it is
     * absent or of another type, PayType.UNDEFINED is used, whose goodType and couponType then go
     * to the server.
     */
    private val payType by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GOODS_PAY_TYPE) as? PayType ?: PayType.UNDEFINED
    }

    /**
     * 优惠卷ID
     */
    private var couponsId: Int = 0

    /**
     * 是否可以使用优惠卷
     */
    private var haveCoupons = false

    /**
     * Sale price from the goods detail, and the base for every coupon calculation in onDismiss.
     */
    private var bookDisCountPrice: String = "0.00"

    /**
     * It stays "0.00" when the goods are postage-free, so the sums in onDismiss add nothing for
     * postage.
     */
    private var bookPostagePrice: String = "0.00"

    /**
     * 微信支付
     */
    private val wxApi: IWXAPI by lazy {
        // The client is created and registered on first use, which is the installed-client check
        // in the confirm click.
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(Settings.wxAppId)
        api
    }

    /**
     * Bound to the main looper, so the Alipay result sent from the worker thread in callAliPay is
     * handled on the UI thread. The 500 ms postDelayed success callback also runs here, but as a
     * runnable, not through handleMessage.
     */
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only messages tagged SDK_PAY_FLAG are treated as Alipay results; any other
                // message is ignored.
                if (msg.what == SDK_PAY_FLAG) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val map = msg.obj as Map<String, String?>
                        val payResult = PayResult(map)
                        Log.e(
                            TAG,
                            "handleMessage: " + payResult.resultStatus + "  " + payResult.memo
                        )
                        // The SDK status only picks the toast text. The outcome of the order is
                        // decided by the server check in the finally block.
                        val toastMsg = when (payResult.resultStatus) {
                            "9000" -> {
                                "支付成功"
                            }
                            "8000" -> {
                                "正在处理中,以实际支付结果为准"
                            }
                            "4000" -> {
                                "订单支付失败"
                            }
                            "6001" -> {
                                "您已取消支付"
                            }
                            "6002" -> {
                                "网络链接失败"
                            }

                            else -> {
                                "支付失败,请确认支付信息"
                            }
                        }
                        runOnUiThread {
                            toast(toastMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "handleMessage: " + e.message)
                    } finally {
                        // It runs after success, failure or a bad cast alike, so the server is
                        // always asked for the real order state after Alipay returns.
                        checkOrderPayStake()
                    }
                }
            }
        }
    }

    /**
     * Sets up the back-button confirmation, the clicks, the goods-detail request and the WeChat
     * callback listener. Observers are registered in startObserve.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            // The left button finishes the screen and the right button only closes the dialog, so
            // leaving the page takes an explicit confirmation.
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
        // The WeChat SDK result does not come back to this activity directly. Any post on the
        // "weCatPay" bus channel starts the same server-side status check that Alipay uses.
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    override fun startObserve() {
        // Fills the address, the goods info and both totals, then decides whether coupons are
        // loaded. A model can carry success and error values together, and each present value is
        // handled.
        vm.goodDetailsData.observe(this) { model ->
            model.success?.let {
                if (it.addressInfo == null) {
                    binding.tvChooseAddress.isVisible(true)
                    binding.clChooseAddress.isVisible(false)
                } else {
                    // A shown address makes the order submittable. Without one, addressId stays 0
                    // and the confirm click refuses to submit.
                    this.addressId = it.addressInfo.id
                    binding.tvChooseAddress.isVisible(false)
                    binding.clChooseAddress.isVisible(true)
                    val info = it.addressInfo
                    val addressBean = CurrentAddressBean(
                        info.id,
                        info.name,
                        info.mobile,
                        info.province_name,
                        info.city_name,
                        info.district_name,
                        info.address,
                        info.is_default
                    )
                    binding.tvUserNameAndPhone.text =
                        "${addressBean.userName}  ${addressBean.mobile}"
                    binding.tvUserAddress.text = addressBean.getAddressText()
                }
                GlideUtil.loadBookImg(it.cover, binding.ivGoodsCover)
                binding.tvGoodsName.text = it.title
                bookDisCountPrice = it.salePrice
                // The displayed totals use BigDecimal, as the coupon totals below do, so "19.90"
                // shows as "¥19.90".
                var allPrice = it.salePrice.toBigDecimal()
                //原价,不包括邮费
                binding.tvGoodsPrice.text = "¥${it.salePrice.toBigDecimal()}"
                //邮费
                binding.tvFreightPrice.text = if (it.exemptionPostage == 1) {
                    "包邮"
                } else {
                    // Postage is recorded only in this branch. For example, a sale price of
                    // "19.90" plus a postage of "5.00" shows "¥24.90" in both totals.
                    bookPostagePrice = it.postagePrice
                    allPrice = it.salePrice.toBigDecimal() + it.postagePrice.toBigDecimal()
                    "¥${it.postagePrice}"
                }
                //总价格
                binding.tvTotal.text = "¥${allPrice}"
                //实际支付金额
                binding.tvPayPracticalPrice.text = "¥${allPrice}"
                // When coupons are not allowed, tvCoupons is disabled and no coupon request is
                // made, so haveCoupons stays false.
                if (it.useCouponState == 0) {
                    binding.tvCoupons.isEnabled = false
                    binding.tvCoupons.text = "该商品暂不支持使用优惠券"
                } else {
                    vm.loadCouponsData(goodsId, payType.couponType)
                }
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "获取商品详情失败$it")
            }
        }
        // haveCoupons becomes true only for a non-empty record list. Tip and error results both
        // clear it, so the coupon dialog cannot open.
        vm.couponsData.observe(this) { model ->
            model.success?.let {
                if (!it.records.isNullOrEmpty()) {
                    haveCoupons = true
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_status_red
                        )
                    )
                    binding.tvCoupons.text =
                        resources.getString(R.string.can_use_coupons_size, it.records?.size)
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
            model.tipErrorMsg?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvCoupons.text = "暂无优惠券可用"
            }
            model.errorMsg?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
                binding.tvCoupons.text = "暂无优惠券可用"
                Log.e(vm.TAG, "获取可用优惠券失败:$it")
            }
        }
        // A success with paySuccessState 1 needs no payment and closes the screen. Any other state
        // asks for pay info with the channel chosen at this moment.
        vm.submitOrderData.observe(this) { model ->
            model.success?.let {
                if (it.paySuccessState == 1) {
                    //支付成功状态无需调用获取支付信息接口
                    //支付成功
                    toast("支付成功")
                    finish()
                } else {
                    // This orderId is the same one checkOrderPayStake later reads back from
                    // submitOrderData.
                    vm.getPayInfo(it.orderId, payWay, 2, false)
                }
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast("提交订单失败,请联系管理员")
                Log.e(vm.TAG, "电子书调用提交订单接口失败")
            }
        }
        // The response's payType, not the activity's payType field, picks the SDK. Values other
        // than 1 and 2 launch nothing.
        vm.payInfo.observe(this) { model ->
            model.success?.let {
                if (it.payType == 1) {
                    callWxPay(it.payInfo)
                } else if (it.payType == 2) {
                    callAliPay(it.payInfo.completeStr)
                }
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast(it)
            }
        }
        // Every branch hides the progress dialog that checkOrderPayStake showed.
        vm.orderPayStakeData.observe(this) { model ->
            model.success?.let {
                showProgress(false)
                // Only orderStatus 1 counts as paid. The success screen opens 500 ms after the
                // toast.
                if (it.orderStatus == 1) {
                    toast("支付成功")
                    handler.postDelayed({
                        onPaySuccess()
                    }, 500)
                } else {
                    toast("订单支付失败")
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
    }

    /**
     * This activity finishes and opens the shared success screen with the argument 2.
     */
    private fun onPaySuccess() {
        finish()
        GoodsPaySuccessActivity.start(context, 2)
    }

    private fun initClick() {
        binding.tvChooseAddress.setOnClickListener {
            // Both the empty prompt and the filled address card open the same picker, whose result
            // lands in selectAddress.
            selectAddress.launch(1)
        }
        binding.clChooseAddress.setOnClickListener {
            selectAddress.launch(1)
        }
        binding.clWeCatPay.setOnClickListener {
            // A second tap on the channel already chosen changes nothing.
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
        binding.tvCoupons.setOnClickListener {
            //可以使用优惠卷的时候才能弹出优惠卷列表
            if (haveCoupons) {
                val data =
                    vm.couponsData.value?.success?.records
                if (data != null && data.isNotEmpty()) {
                    ChooseCouponsDialogFragment.newInstance(data)
                        .show(supportFragmentManager, "dialog")
                }
            }
        }
        // Checks run in this order: address, then channel, then the WeChat client when WeChat is
        // chosen. Only when all pass is an order submitted.
        binding.btnPayConfirm.clickWithTrigger {
            if (addressId <= 0) {
                toast("请选择邮寄地址")
                return@clickWithTrigger
            }
            if (payWay == 0) {
                toast("请选择支付方式")
                return@clickWithTrigger
            }
            //判断当前是否安装微信客户端
            if (payWay == 1 && !wxApi.isWXAppInstalled) {
                TipKnowDialog(context, "提示", "你还没有安装微信客户端,请先安装微信客户端", "知道了").show()
                return@clickWithTrigger
            }
            submitOrders()
        }
    }


    /**
     * 提交订单
     */
    private fun submitOrders() {
        // couponsId is 0 unless a coupon was picked in onDismiss. goods_number is always 1, since
        // this screen buys a single item.
        val requestMap = hashMapOf<String, Any>()
        requestMap["user_id"] = userId
        requestMap["role_type"] = roleType
        requestMap["school_id"] = schoolId
        requestMap["address_id"] = addressId
        requestMap["order_type"] = 2
        requestMap["good_type"] = payType.goodType
        requestMap["coupon_id"] = couponsId
        requestMap["goods_id"] = goodsId
        requestMap["goods_number"] = 1
        requestMap["mobile_type"] = 2
        vm.submitOrders(requestMap)
    }


    /**
     * 查询订单支付结果
     */
    private fun checkOrderPayStake() {
        // It does nothing until an order has been submitted successfully, because the order id
        // comes only from submitOrderData.
        vm.submitOrderData.value?.success?.let {
            val id = it.orderId
            showProgress(true)
            vm.checkOrderPayStake(id)
        }
    }


    /**
     * 使用优惠卷弹窗取消回调
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // Only a close of the fragment shown with tag "dialog" is handled. If that fragment is not
        // found, the method returns without changing the price.
        val dialogFragment =
            supportFragmentManager.findFragmentByTag("dialog") as? ChooseCouponsDialogFragment
        if (dialogFragment == null) {
            return
        }
        Log.e(TAG, "onDismiss: ${dialogFragment.getSelectPos()}")
        // A select position of -1 means the dialog was closed without a choice, and 0 means no
        // coupon. Any n of 1 or more maps to records[n - 1].
        when (dialogFragment.getSelectPos()) {
            -1 -> {
                //点击弹窗以外,或者关闭弹窗
                val allPrice =
                    bookDisCountPrice.toBigDecimal().add(
                        bookPostagePrice.toBigDecimal()
                    )
                binding.tvPayPracticalPrice.text =
                    resources.getString(
                        R.string.ebook_price,
                        allPrice.toString()
                    )
                // Closing without a choice drops any earlier coupon and restores the full price,
                // but leaves the tvCoupons text as it was.
                couponsId = 0
            }
            0 -> {
                //不使用优惠卷
                binding.tvCoupons.text = "不使用优惠券"
                couponsId = 0
                val allPrice =
                    bookDisCountPrice.toBigDecimal().add(
                        bookPostagePrice.toBigDecimal()
                    )
                binding.tvPayPracticalPrice.text =
                    resources.getString(
                        R.string.ebook_price,
                        allPrice.toString()
                    )
            }
            else -> {
                //绑定优惠卷数据
                val coupons =
                    vm.couponsData.value?.success?.records?.get(dialogFragment.getSelectPos() - 1)
                        ?: return
                // The id is stored before the type is checked, so any chosen coupon is sent with
                // the order whatever the displayed price shows.
                couponsId = coupons.couponsId
                //本次点击了这张优惠券
                when (coupons.couponsType) {
                    // Types 1 and 2 subtract a fixed amount from the sale price before postage is
                    // added back. For example, 19.90 − 25.00 + 0.00 = −5.10, which is shown as
                    // "0.00".
                    1, 2 -> {
                        //减钞票
                        binding.tvCoupons.text = resources.getString(
                            R.string.subtract_money,
                            coupons.couponsAmount
                        )
                        // A null amount or an unparsable string lands in the catch block, which
                        // shows the bare "0.00" instead of the formatted price string.
                        binding.tvPayPracticalPrice.text = try {
                            //实际支付价格不能小于0
                            val actualPrice = bookDisCountPrice.toBigDecimal().subtract(
                                coupons.couponsAmount!!.toBigDecimal()
                            ).add(
                                bookPostagePrice.toBigDecimal()
                            )
                            resources.getString(
                                R.string.ebook_price,
                                if (actualPrice < "0.00".toBigDecimal()) "0.00" else actualPrice.toString()
                            )
                        } catch (e: Exception) {
                            "0.00"
                        }
                    }
                    // Type 3 is a percentage of the sale price. For example, "70" on 19.90 gives
                    // 1393.00 / 100 = 13.93, rounded HALF_EVEN at scale 2, and then 5.00 postage
                    // makes 18.93.
                    3 -> {
                        //打折券 70->七折,95->九五折
                        binding.tvCoupons.text =
                            coupons.couponsAmount + "折"
                        binding.tvPayPracticalPrice.text = try {
                            // A trailing ".00" is removed first, so "95.00" is used as 95. Other
                            // decimal amounts are used as they stand.
                            val suffix = if (coupons.couponsAmount!!.contains(".00")) {
                                coupons.couponsAmount.replace(".00", "")
                            } else {
                                coupons.couponsAmount
                            }
                            val actualPrice = bookDisCountPrice.toBigDecimal().multiply(
                                suffix.toBigDecimal()
                            ).divide(
                                BigDecimal.valueOf(100), RoundingMode.HALF_EVEN
                            ).add(
                                bookPostagePrice.toBigDecimal()
                            )
                            resources.getString(
                                R.string.ebook_price,
                                if (actualPrice < "0.00".toBigDecimal()) "0.00" else actualPrice.toString()
                            )
                        } catch (e: Exception) {
                            Log.e(TAG, "onDismiss: " + e.message)
                            "0.00"
                        }

                    }
                    else -> {
                        //免单
                        binding.tvCoupons.text = "免单"
                        // Any other coupon type shows a zero price. Postage is not added back,
                        // unlike the other branches.
                        binding.tvPayPracticalPrice.text = resources.getString(
                            R.string.ebook_price,
                            "0.00"
                        )
                    }
                }

            }
        }

    }


    /**
     * 使用支付宝SDK调取支付
     */
    private fun callAliPay(completeStr: String) {
        // payV2 is run on a new thread, and the result map is handed back to the main-looper
        // handler as an SDK_PAY_FLAG message.
        val runnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(completeStr, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }
        val alipayThread = Thread(runnable)
        alipayThread.start()
    }

    /**
     * 使用微信支付SDK调取微信支付
     */
    private fun callWxPay(payInfo: PayInfoBean) {
        //要发送给微信客户端的消息请求
        val payReq = PayReq()
        // Every field except packageValue comes from the server's pay info. packageValue is the
        // fixed literal "Sign=WXPay", and the timestamp is sent as text.
        payReq.run {
            appId = payInfo.appid
            partnerId = payInfo.mchId
            prepayId = payInfo.prepayId
            packageValue = "Sign=WXPay"
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timestamp.toString()
            sign = payInfo.sign
        }
        // The result comes back through the "weCatPay" bus listener set up in mOnCreate, not
        // through this call.
        wxApi.sendReq(payReq)
    }


    //修改了地址
    private val selectAddress = registerForActivityResult(UserAddressActivity.SelectAddressContracts()) { address ->
        address?.run {
            // A null result, as when the picker closes with nothing chosen, leaves the current
            // address and addressId as they are.
            binding.clChooseAddress.isVisible(true)
            binding.tvChooseAddress.isVisible(false)
            this@CxPayBookActivity.addressId = id
            val addressBean = CurrentAddressBean(
                id,
                name,
                mobile,
                provinceName,
                cityName,
                districtName,
                this.address,
                defaultAddress
            )
            binding.tvUserNameAndPhone.text =
                "${addressBean.userName}  ${addressBean.mobile}"
            binding.tvUserAddress.text = addressBean.getAddressText()
        }
    }

    /**
     * Both extra keys are private, so startPayBook is the only way shown here to build a valid
     * launch intent.
     */
    companion object {
        private const val KEY_GOODS_ID = "keyGoodId"
        private const val KEY_GOODS_PAY_TYPE = "keyGoodPayType"
        /**
         * Tags the Alipay result messages so handleMessage can tell them apart from other
         * messages.
         */
        private const val SDK_PAY_FLAG = 1

        /**
         * 用户购买电子课本,书籍支付界面
         * goodId 课本/书籍ID
         * payType 购买类型
         */
        @JvmStatic
        fun startPayBook(context: Context, goodId: Int, payType: PayType) {
            val intent = Intent(context, CxPayBookActivity::class.java)
            intent.putExtra(KEY_GOODS_ID, goodId)
            // The value is cast to Serializable so that the Serializable putExtra overload is
            // used. The payType delegate reads it back from the extras in the same form.
            intent.putExtra(KEY_GOODS_PAY_TYPE, payType as Serializable)
            context.startActivity(intent)
        }
    }
}
