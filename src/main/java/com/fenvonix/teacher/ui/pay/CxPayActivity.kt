/*
 * Runs checkout for one goods item: it loads the item by the id in the launching intent, shows the
 * price, postage, address and coupon choices, and then either submits a new order or reuses an
 * existing one before passing the returned payment data to WeChat or Alipay. Each step calls a
 * method on vm, and the result comes back through a LiveData watched in startObserve. Goods
 * details start the coupon load and may open the existing-order dialog. A submitted order either
 * completes at once or leads to getPayInfo. The payment info launches an SDK, its return triggers
 * a status check, and a paid status ends in onPaySuccess. The fields payWay, couponsId, addressId,
 * lastPayOrderId and the two price strings carry state between these callbacks and the coupon
 * dialog's dismiss handler.
 */
package com.fenvonix.teacher.ui.pay

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCxPayBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderDetailsActivity
import com.drarero.base.enmus.CxGoodsType
import com.drarero.base.ext.getColor_878787
import com.drarero.base.ext.getColor_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.PayManager
import com.drarero.base.utils.WxApiManager
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.drarero.model.WxPayLaunchResult
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.doOnClick
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Also acts as a DialogInterface.OnDismissListener; onDismiss reads the coupon choice from the
 * fragment shown under the tag "dialog".
 */
@AndroidEntryPoint
//商品支付页面
class CxPayActivity : Hilt_CxPayActivity<ActivityCxPayBinding>(),
    DialogInterface.OnDismissListener {
    //商品id
    private val goodsId: Int by intentExtras(KEY_GOODS_ID, 0)

    //支付方式 1=微信 2支付宝
    private var payWay = 1

    //商品类型
    private var cxGoodsType: CxGoodsType = CxGoodsType.UNDEFINED

    //优惠券id 0 表示不使用优惠券
    private var couponsId: Int = 0

    //地址id 0 表示无地址 或者不允许选择地址
    private var addressId: Int = 0

    //是否有可用优惠券
    private var haveCoupons = false

    //图书优惠价格
    private var bookDisCountPrice = "0.00"

    //图书邮费
    private var bookPostagePrice = "0.00"

    /**
     * Assigned and shown only in the points branch of onPaySuccess.
     */
    private lateinit var taskDialog: CompleteTaskDialog

    //上一次下单的订单id 没有表示0 不下订单 直接走支付信息接口
    private var lastPayOrderId = 0

    //数字教材的链接参数 支付完成后跳转数字教材详情的链接id
    private var openDetailsLinkId: String? = ""

    private val vm: CxPayViewModel by viewModels()

    /**
     * Only the goods request starts here; every later request is chained from the observers once
     * that response arrives.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        vm.getGoodsDetails(goodsId)
        initClick()
    }

    private fun initClick() {
        //修改地址
        binding.tvChooseAddress.setOnClickListener {
            // Opens the address picker with input 1; the picked address comes back through the
            // registerForActivityResult callback below.
            registerForActivityResult.launch(1)
        }
        binding.clChooseAddress.setOnClickListener {
            registerForActivityResult.launch(1)
        }
        //微信支付
        binding.clWeCatPay.setOnClickListener {
            // Returns early when WeChat is already selected so the icons are not redrawn. This
            // handler and the Alipay one only ever switch payWay between 1 and 2.
            if (payWay == 1) {
                return@setOnClickListener
            }
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 1
        }
        //支付宝支付
        binding.clAliPay.setOnClickListener {
            if (payWay == 2) {
                return@setOnClickListener
            }
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 2
        }
        //选择优惠券
        binding.tvCoupons.setOnClickListener {
            // The list is reread from the LiveData's current value, so the dialog shows whatever
            // the last coupon response held.
            if (haveCoupons) {
                val couponsList = vm.couponsData.value?.success?.records
                if (!couponsList.isNullOrEmpty()) {
                    // The "dialog" tag is the key onDismiss uses to find this fragment and read
                    // its selection.
                    val chooseCouponsDialogFragment =
                        ChooseCouponsDialogFragment.newInstance(couponsList)
                    chooseCouponsDialogFragment.show(supportFragmentManager, "dialog")
                }
            }
        }
        //确认支付 提交订单
        binding.btnPayConfirm.doOnClick(1000) {
            when (payWay) {
                0 -> { //无支付方式
                    toast("请选择支付方式")
                }

                1 -> { //微信支付
                    // Checking for WeChat before submitting means no order is created when the
                    // WeChat payment cannot be launched.
                    if (WxApiManager.api.isWXAppInstalled) { //已安装微信
                        // With no known order a new one is submitted; otherwise payment info is
                        // requested for the stored order, so a retry after a failed payment does
                        // not create a second order.
                        if (lastPayOrderId == 0) {
                            submitOrders()
                        } else {//存在已下单订单,走补发支付接口
                            getPayInfo(lastPayOrderId)
                        }
                    } else { //未安装微信
                        TipKnowDialog(context)
                            .setTipContent("你还没有安装微信客户端,请先安装微信客户端")
                            .show()
                    }

                }

                else -> {
                    // The Alipay path follows the same submit-or-reuse rule without an
                    // installation check.
                    if (lastPayOrderId == 0) {
                        submitOrders()
                    } else {//存在已下单订单,走补发支付接口
                        getPayInfo(lastPayOrderId)
                    }
                }
            }
        }
    }


    /**
     * The result is null when the picker closes without a choice, and then nothing changes.
     * Otherwise the empty prompt is swapped for the filled address card, and the id is kept for
     * address_id.
     */
    private val registerForActivityResult =
        registerForActivityResult(UserAddressActivity.SelectAddressContracts()) { result ->
            result?.let {
                binding.clChooseAddress.isVisible(true)
                binding.tvChooseAddress.isVisible(false)
                addressId = result.id
                binding.tvUserNameAndPhone.text = result.name + "  " + result.mobile
                binding.tvUserAddress.text = result.addressText

            }
        }

    override fun startObserve() {
        vm.goodsInfoData.observe(this) {
            //需判接口调用结果是否错误
            it.success?.let { success ->
                if (success.id != goodsId) {
                    TipKnowDialog(context)
                        .setTipTitle("提示")
                        .setTipContent("请求商品信息前后不一致,请联系管理员")
                        .setOnKnowClick { finish() }
                        .show()
                    return@let
                }
                cxGoodsType = CxGoodsType.getGoodsType(success.goodsType)//获得商品类型
                GlideUtil.loadRoundImg(success.cover, binding.ivBookCover, 4)
                binding.tvBookName.text = success.title
                binding.tvFixPrice.text =
                    resources.getString(R.string.ebook_price, success.fixPrice)
                // The sale price is kept as a string for the BigDecimal math in onDismiss, while
                // totalPrice is a Double used only for the first display. For example, sale
                // "12.50" with postage "3.00" shows "¥15.5".
                bookDisCountPrice = success.salePrice
                var totalPrice = bookDisCountPrice.toDouble()
                binding.tvGoodsPrice.text = "¥${success.salePrice.toDouble()}"//商品定价
                /**教材类型 (2=实物)*/
                if (success.materialType == 2) {
                    // Only physical items (materialType 2) show the address section and may carry
                    // postage.
                    binding.clAddress.isVisible(true)
                    if (success.userDefaultAddress == null) {
                        binding.tvChooseAddress.isVisible(true)
                        binding.clChooseAddress.isVisible(false)
                    } else {
                        // A default address is applied right away, so addressId is non-zero
                        // without the user opening the picker.
                        addressId = success.userDefaultAddress!!.id
                        binding.tvChooseAddress.isVisible(false)
                        binding.clChooseAddress.isVisible(true)
                        val userDefaultAddress = success.userDefaultAddress!!
                        binding.tvUserNameAndPhone.text =
                            userDefaultAddress.name + "  " + userDefaultAddress.mobile
                        binding.tvUserAddress.text = userDefaultAddress.addressText
                    }
                    /**是否免除邮费（1=是，0=否）*/
                    if (success.exemptionPostageStake == 1) {
                        // Free postage leaves bookPostagePrice at "0.00", so the total stays the
                        // sale price.
                        binding.tvFreightPrice.text = "包邮"
                    } else {
                        bookPostagePrice = success.postageFee
                        totalPrice += success.postageFee.toDouble()
                        binding.tvFreightPrice.text = "¥${success.postageFee}"
                    }
                } else {
                    // Non-physical goods hide the address and freight rows, and addressId stays 0.
                    binding.clAddress.isVisible(false)
                    binding.freightPrice.isVisible(false)
                    binding.tvFreightPrice.isVisible(false)
                }
                binding.tvTotal.text = "¥$totalPrice"
                binding.tvPayPracticalPrice.text = "¥$totalPrice"
                /**是否使用优惠劵提交订单 (1=是，0=否)*/
                if (success.useCouponStake == 0) {//不使用优惠卷
                    // When coupons are not allowed, the coupon row is disabled and the coupon
                    // request never runs, so haveCoupons stays false.
                    binding.tvCoupons.isEnabled = false
                    binding.tvCoupons.text = "该商品暂不支持使用优惠券"
                } else {
                    loadCouponsData()
                }
                //接口内订单信息处理
                if (success.orderInfo.orderId > 0) {//订单存在
                    //优惠券信息
                    val orderTipStr = if (success.orderInfo.couponId == 0) {
                        "当前商品已存在订单,订单未选择优惠券,是否使用原订单支付?"
                    } else {
                        "当前商品已存在订单,订单使用了 ${success.orderInfo.couponTitle} 优惠券,优惠金额${success.orderInfo.discountAmount},如您需要重新选择优惠券,请重新下单"
                    }
                    // An existing unpaid order (orderId above 0) is offered for reuse. The message
                    // states which coupon it already uses, because reusing the order keeps that
                    // coupon.
                    showHaveLastOrderTipDialog(orderTipStr, success.orderInfo.orderId)
                }
                // Stored after the dialog is shown, but it is in place before any payment can
                // complete.
                openDetailsLinkId = success.linkUuid
            }
            //需判tipError
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
        }
        vm.couponsData.observe(this) {
            //需判接口调用结果是否错误
            it.success?.let { success ->
                val records = success.records
                if (records.isNullOrEmpty()) {
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.drarero.core.ui.R.color.black_99
                        )
                    )
                    binding.tvCoupons.text = resources.getText(R.string.no_coupons_use)
                    haveCoupons = false
                } else {
                    haveCoupons = true
                    binding.tvCoupons.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tag_status_red
                        )
                    )
                    binding.tvCoupons.text =
                        resources.getString(R.string.can_use_coupons_size, records.size)
                }

            }
            //需判tipError
            it.tipErrorMsg?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.drarero.core.ui.R.color.black_99
                    )
                )
                binding.tvCoupons.text = "暂无优惠券可用"
            }
            it.errorWithCode?.let {
                haveCoupons = false
                binding.tvCoupons.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.drarero.core.ui.R.color.black_99
                    )
                )
                binding.tvCoupons.text = "暂无优惠券可用"
            }
        }
        //提交订单回调
        vm.submitOrderData.observe(this) { submitOrderResult ->
            submitOrderResult.success?.let { result ->
                //支付状态为1表示已支付成功,否则获取支付信息
                if (result.paySuccessState == 1) {
                    onPaySuccess(result.pointsNum, result.pointsTitle)
                } else {
                    // getPayInfo also stores this orderId in lastPayOrderId, so a later confirm
                    // tap reuses the order instead of submitting again.
                    getPayInfo(result.orderId)
                }
            }
            submitOrderResult.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
            submitOrderResult.errorWithCode?.let { errorWithCode ->
                toast(errorWithCode.msg)
            }
        }
        //获取支付信息接口
        vm.payInfo.observe(this) { payInfoResult ->
            payInfoResult.success?.let { result ->
                Log.e(vm.TAG, "startObserve: $result")
                // A payType of 1 goes to WeChat with the whole bean, and 2 goes to Alipay with its
                // completeStr. Any other value starts nothing.
                if (result.payType == 1) {
                    callWxPay(result.payInfo)
                } else if (result.payType == 2) {
                    callAliPay(result.payInfo.completeStr)
                }
            }
            payInfoResult.tipErrorMsg?.let {
                toast(it)
            }
            payInfoResult.errorWithCode?.let {
                toast(it.msg)
            }
        }
        //检查支付状态
        vm.orderPayStakeData.observe(this) {
            it.success?.let { result ->
                if (result.orderStatus == 1) {
                    onPaySuccess(result.pointsNum, result.pointsTitle)
                } else {
                    toast("订单支付失败")
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
            it.errorWithCode?.let { errorWithCode ->
                toast(errorWithCode.msg)
            }
        }
        //数字教材令牌获取状态
        vm.tokenData.observe(this) {
            it.success?.let { success ->
                if (success.key.isEmpty()) {
                    TipKnowDialog(context)
                        .setTipContent("你当前账户未开通数字教材平台权限,请联系教务处")
                        .show()
                } else {
                    // The reader opens, and the page closes, only when a link id was stored from
                    // the goods response.
                    openDetailsLinkId?.let { linkId ->
                        CxBusinessUtils.openDigitalBookDetail(context, success.key, linkId)
                        finish()
                    }
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
            it.errorWithCode?.let { errorWithCode ->
                toast("请求出错,请稍后重试" + errorWithCode.msg)
            }
        }

    }

    /**
     * 存在上一次订单的提示
     */
    private fun showHaveLastOrderTipDialog(tipTitle: String, orderId: Int) {
        // Only the right button has a handler. Choosing the left one leaves lastPayOrderId as it
        // was, so the next confirm submits a new order when it is still 0.
        MultipleChoiceDialog(context)
            .setContentText(tipTitle)
            .setLeftText("重新下单")
            .setRightText("继续支付")
            .setOnRightClick {
                it.dismiss()
                // Set before requesting payment so the status check and later confirm taps refer
                // to this order.
                lastPayOrderId = orderId
                getPayInfo(orderId)
            }
            .show()
    }

    /**
     * 提交订单
     */
    private fun submitOrders() {
        // The fixed fields are joined with the page state. coupon_id and address_id are sent as 0
        // when no coupon or address applies.
        val params = HashMap<String, Any>()
        params["order_type"] = 2
        params["good_type"] = cxGoodsType.goodType
        params["coupon_id"] = couponsId
        params["goods_id"] = goodsId
        params["goods_number"] = 1
        params["mobile_type"] = 2
        params["address_id"] = addressId
        // Kotlin's map plus builds a new map, and on duplicate keys the entries of defaultParamMap
        // win over the local ones.
        vm.submitOrders(params + AppSettings.defaultParamMap)
    }


    private fun checkOrderPayStake() {
        // This relies on getPayInfo having set lastPayOrderId before the payment SDK was launched.
        vm.checkCxGoodsOrderPayState(lastPayOrderId)
    }

    //获取可用的优惠券数量
    private fun loadCouponsData() {
        // Called only from the goods observer after cxGoodsType is set, so couponType matches the
        // loaded item.
        vm.loadCouponsData(goodsId, cxGoodsType.couponType)
    }

    //获取支付信息
    private fun getPayInfo(orderId: Int = 0) {
        // The order id is stored here so the status check after payment and any confirm retry use
        // the same order. payWay is read at call time, so switching the method before a retry asks
        // for that method's data.
        lastPayOrderId = orderId
        vm.getPayInfo(orderId, payWay)
    }

    /**
     * The selected position maps as follows: -1 means nothing chosen and resets to the full price,
     * 0 means the explicit "no coupon" entry, and n ≥ 1 means records[n - 1]. Only the displayed
     * price and couponsId change here. Submission sends only couponsId.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val chooseCouponsDialog =
            supportFragmentManager.findFragmentByTag("dialog") as? ChooseCouponsDialogFragment
        if (chooseCouponsDialog != null) {
            Log.e(TAG, "onDismiss: " + chooseCouponsDialog.getSelectPos())
            if (chooseCouponsDialog.getSelectPos() != -1) {
                if (chooseCouponsDialog.getSelectPos() == 0) {
                    binding.tvCoupons.text = "不使用优惠券"
                    couponsId = 0
                    //计算实际支付价格
                    val bigDecimalGoodsPrice = BigDecimal(bookDisCountPrice)
                    val decimalPostagePrice = BigDecimal(bookPostagePrice)
                    // Without a coupon the price is the sale price plus postage. For example,
                    // "30.00" + "5.00" shows 35.00.
                    val decimalTotal = bigDecimalGoodsPrice.add(decimalPostagePrice)
                    binding.tvPayPracticalPrice.text =
                        resources.getString(R.string.ebook_price, decimalTotal.toString())
                } else {
                    val records = vm.couponsData.value?.success?.records
                    records?.let {
                        //减去价格
                        val item =
                            records[chooseCouponsDialog.getSelectPos() - 1] ?: return
                        couponsId = item.couponsId
                        when (item.couponsType) {
                            //满减 与 通用 一样
                            2, 1 -> {
                                binding.tvCoupons.text = resources.getString(
                                    R.string.subtract_money,
                                    item.couponsAmount
                                )
                                //计算实际支付价格
                                binding.tvPayPracticalPrice.text = try {
                                    //价格+邮费-优惠+
                                    val bigDecimalGoodsPrice = BigDecimal(bookDisCountPrice)
                                    // The amount is taken from the goods price before postage is
                                    // added, and the clamp to 0 comes after. So sale 30.00, coupon
                                    // 40.00 and postage 5.00 gives -5.00, shown as 0.00.
                                    val bigDecimalCouponsAmount = BigDecimal(item.couponsAmount!!)
                                    var practicalPrice =
                                        bigDecimalGoodsPrice.subtract(bigDecimalCouponsAmount)
                                    val decimalPostagePrice = BigDecimal(bookPostagePrice)
                                    practicalPrice = practicalPrice.add(decimalPostagePrice)
                                    val zero = BigDecimal("0.00")
                                    val resultStr = if (practicalPrice.compareTo(zero) < 0) {
                                        "0.00"
                                    } else {
                                        practicalPrice.toString()
                                    }
                                    resources.getString(
                                        R.string.ebook_price,
                                        resultStr
                                    )
                                } catch (e: Exception) {
                                    "0.00"
                                }
                            }
                            3 -> {
                                binding.tvCoupons.text = "${item.couponsAmount}折"
                                binding.tvPayPracticalPrice.text = try {
                                    val decimalGoodsPrice =
                                        BigDecimal(bookDisCountPrice)//使用折扣价格计算
                                    //得到金额 价格*折扣
                                    val amount =
                                        item.couponsAmount!!.replace(".00", "")
                                    var resultDecimal = decimalGoodsPrice
                                        .multiply(BigDecimal(amount))
                                    resultDecimal = resultDecimal
                                        .divide(BigDecimal.valueOf(100), RoundingMode.HALF_EVEN)
                                    //加上邮费
                                    val decimalPostagePrice = BigDecimal(bookPostagePrice)
                                    resultDecimal = resultDecimal
                                        .add(decimalPostagePrice)
                                    val zero = BigDecimal("0.00")
                                    val resultStr = if (resultDecimal.compareTo(zero) < 0) {
                                        "0.00"
                                    } else {
                                        resultDecimal.toString()
                                    }
                                    resources.getString(
                                        R.string.ebook_price,
                                        resultStr
                                    )
                                } catch (e: Exception) {
                                    Log.e(TAG, "onDismiss: ${e.message}")
                                    "0.00"
                                }
                            }
                            else -> {
                                // Any other coupon type is shown as a free order with a displayed
                                // price of 0.00.
                                binding.tvCoupons.text = "免单"
                                binding.tvPayPracticalPrice.text = resources.getString(
                                    R.string.ebook_price,
                                    "0.00"
                                )
                            }
                        }
                    }
                }
            } else {
                //计算实际支付价格
                val bigDecimalGoodsPrice = BigDecimal(bookDisCountPrice)
                val decimalPostagePrice = BigDecimal(bookPostagePrice)
                val decimalTotal = bigDecimalGoodsPrice.add(decimalPostagePrice)
                binding.tvPayPracticalPrice.text =
                    resources.getString(R.string.ebook_price, decimalTotal.toString())
                couponsId = 0
            }
        }
    }

    private fun callAliPay(payInfoStr: String) {
        // The finally block runs the status check whether the SDK call returns, throws or is
        // cancelled, so the server decides the outcome, not the Alipay result code.
        lifecycleScope.launch {
            try {
                val result = PayManager.payWithAlipay(this@CxPayActivity, payInfoStr)
                Log.e(TAG, "callAliPay: ${result.resultStatus}  ${result.memo}")
                toast(PayManager.getAliPayResultTip(result))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "callAliPay: ${e.message}")
            } finally {
                checkOrderPayStake()//调起支付后检查支付状态
            }

        }
    }

    private fun callWxPay(payInfoBean: PayInfoBean) {
        lifecycleScope.launch {
            // When WeChat is not installed or the request cannot be sent, a toast is shown and the
            // coroutine stops without a status check.
            when (PayManager.launchWxPay(WxApiManager.api, payInfoBean)) {
                WxPayLaunchResult.NotInstalled -> {
                    toast("你还没有安装微信客户端,请先安装微信客户端")
                    return@launch
                }
                WxPayLaunchResult.SendFailed -> {
                    toast("唤起微信支付失败")
                    return@launch
                }
                WxPayLaunchResult.Launched -> Unit
            }

            // A null result from awaitWxPayResult stops here. Any other result leads to the server
            // status check regardless of its value.
            PayManager.awaitWxPayResult() ?: return@launch
            checkOrderPayStake()
        }
    }

    /**
     * 判断支付状态回调
     */
    private fun onPaySuccess(pointsNum: Int = 0, pointsTitle: String? = null) {
        toast("支付成功")
        // A digital book posts "success" on the "payDigitalBookSuccess" bus key and shows its own
        // dialog, so it skips the points dialog and the success page.
        if (cxGoodsType == CxGoodsType.DIGITAL_BOOK) {//数字教材单独处理
            LiveDataBus.with<String>("payDigitalBookSuccess").postValue("success")
            showPayDigitalBookSuccessDialog()
            return
        }
        // A points dialog is shown only when the count is positive and a title exists. Its confirm
        // button opens the task center without closing this page, and the end of its countdown
        // closes the page and opens the success page.
        if (pointsNum > 0 && pointsTitle != null) {
            taskDialog = CompleteTaskDialog(context, pointsNum, pointsTitle)
            taskDialog.setOnConfirmClickListener {
                startActivity(Intent(context, TaskCenterActivity::class.java))
            }
            taskDialog.setOnCountDownFinishListener {
                finish()
                //跳转支付成功页面
                startActivity(Intent(context, GoodsPaySuccessActivity::class.java))
            }
            taskDialog.show()
        } else {
            startActivity(Intent(context, GoodsPaySuccessActivity::class.java))
            finish()
        }
    }

    /**
     * 支付成功后展示弹窗
     */
    private fun showPayDigitalBookSuccessDialog() {
        MultipleChoiceDialog(context)
            .setContentText("已加入数字教材书架中，您可去课程中心-数字教材数据进行阅读")
            .setLeftColor(getColor_878787())
            .setRightColor(getColor_main_color_blue())
            .setLeftText("订单详情")
            .setRightText("阅读")
            .setOnLeftClick {
                it.dismiss()
                // Order details open only when this session submitted the order. After continuing
                // an existing order, submitOrderData holds no success, so this button just
                // dismisses.
                if (vm.submitOrderData.value?.success != null) {
                    //订单详情页
                    DigitalBookOrderDetailsActivity.start(context, lastPayOrderId)
                    finish()
                }
            }
            .setOnRightClick {
                it.dismiss()
                if (!openDetailsLinkId.isNullOrEmpty()) {
                    // Reading starts by requesting a platform token; the tokenData observer then
                    // opens the book with openDetailsLinkId.
                    vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
                } else {
                    toast("阅读数字教材关键参数缺失,请联系管理员")
                }

            }
            .show()
    }

    companion object {
        //商品id key
        const val KEY_GOODS_ID = "goodsId"


        @JvmStatic
        fun startWithGoodsId(context: Context, goodsId: Int) {
            // The bundle key matches the intentExtras delegate, so goodsId is read back as this
            // value.
            val bundle = bundleOf(KEY_GOODS_ID to goodsId)
            val intent = Intent(context, CxPayActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }


    }
}
