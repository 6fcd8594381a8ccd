/*
 * Shows one paper-textbook order and lets the user cancel it, pay for it through WeChat Pay or
 * Alipay, and look up its shipment. mOnCreate requests the details and wires each button to a
 * view-model call, and startObserve reacts to each view-model LiveData: it redraws the page from
 * the order status and turns returned pay info into an SDK call. Both payment paths end in
 * checkOrderPayStake. Alipay gets there through the main-thread handler after the blocking SDK
 * call, and WeChat through the "weCatPay" bus event. A paid status check or a successful cancel
 * reloads the details, which restarts or stops the countdown timer that onDestroy also cancels.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookOrderDetailsBinding
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.teacher.data.bean.PayResult
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.dialog.ShowLogisticsInfoDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.dylanc.longan.intentExtras
import com.dylanc.longan.startActivity
import com.cyronia.base.ext.isVisible
import com.cyronia.base.utils.DateUtils
import com.cyronia.base.utils.GlideUtil
import com.cyronia.base.utils.LiveDataBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@PageName("纸质教材订单详情")
@AndroidEntryPoint
class BookOrderDetailsActivity : Hilt_BookOrderDetailsActivity<ActivityBookOrderDetailsBinding>() {
    companion object {
        /**
         * Shared by start, which writes the extra, and the orderId delegate, which reads it back.
         */
        private const val KEY_ORDER_ID = "keyOrderId"
        /**
         * Message "what" tag that links the Alipay worker thread to handler; handler ignores any
         * other value.
         */
        private const val SDK_PAY_FLAG = 1

        /**
         * Puts orderId into the launch intent under KEY_ORDER_ID.
         */
        @JvmStatic
        fun start(
            context: Context,
            orderId: Int,
        ) {
            context.startActivity<BookOrderDetailsActivity>(KEY_ORDER_ID to orderId)
        }
    }

    /**
     * Runs only while the order waits for payment. It is replaced on every startTimer call and
     * cancelled on status 2, on a successful cancel and in onDestroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * Falls back to 0 when the activity was started without the extra.
     */
    private val orderId by intentExtras(KEY_ORDER_ID, 0)
    @get:JvmName("userIdOfKv") // Context has a hidden getUserId() of its own
    private val userId by lazy { KVManager.getInt("userId", 0) }
    /**
     * Read once on first use with a default of 1, and sent together with userId and orderId in the
     * details and cancel requests.
     */
    private val roleType by lazy { KVManager.getInt("roleType", 1) }

    private val vm by viewModels<BookOrderDetailsViewModel>()

    /**
     * 订单支付方式
     */
    private var payWay = 1

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even though callAliPay's
     * worker thread sends the message.
     */
    @delegate:SuppressLint("HandlerLeak")
    private val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            @SuppressLint("ShowToast", "SwitchIntDef")
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // Whether the SDK reports success or parsing throws, the finally block
                        // still asks the server for the order status, so the page follows the
                        // server's answer rather than the local result code.
                        try {
                            val message: String
                            // obj is the map that payV2 returned in callAliPay.
                            val alipayResult = msg.obj as Map<String, String?>
                            val aliPayResult = PayResult(alipayResult)
                            val tipStr = "handleMessage: ${aliPayResult.resultStatus}  ${aliPayResult.memo}"
                            Log.e(TAG, tipStr)
                            val resultStatus = aliPayResult.resultStatus
                            // Example: resultStatus "6001" selects the cancelled-payment text. Any
                            // status not listed, including null, falls to the generic failure
                            // text.
                            message = when (resultStatus) {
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
                            // handleMessage is already on the main thread, so runOnUiThread runs
                            // the toast at once.
                            runOnUiThread { toast(message) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "handleMessage: ${e.message}")
                        } finally {
                            //主线程回到后台,支付返回时主动去调用订单状态接口确认订单状态
                            checkOrderPayStake()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private val wxApi by lazy {
        // The API object is built with a null app id and then registered with the configured id,
        // only when the first WeChat payment needs it.
        WXAPIFactory.createWXAPI(context, null).apply {
            // 将该 app 注册到微信
            registerApp(Settings.getWxAppId())
        }
    }

    /**
     * Details are requested once here. Later reloads come only from the cancel and pay-status
     * observers.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //获取订单详情数据
        vm.getBookOrderDetails(userId, roleType, orderId)

        //查看物流信息
        binding.tvLookLogisticsInfo.setOnClickListener {
            // Nothing happens while details are not loaded or logisticsNo is null. An empty number
            // shows a toast instead of a request, and the answer arrives in logisticsInfoBean.
            vm.orderDetails.value?.success?.logisticsNo?.let { logisticsNo ->
                if (logisticsNo.isNotEmpty()) {
                    vm.getLogisticsInfo(logisticsNo)
                } else {
                    toast("当前物流单号为空,请联系管理员")
                }
            }
        }

        //取消订单
        binding.tvCancelOrder.setOnClickListener {
            // The left button confirms the cancel and the right one only closes the dialog.
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, com.drarero.ui.R.color.black))
                .setRightColor(ContextCompat.getColor(context, com.folioreader.R.color.colorPrimary))
                .setLeftText("残忍放弃")
                .setRightText("再想想")
                .setTitleText("确认取消订单?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // The result is handled by the cancelBookOrderData observer.
                        vm.cancelBookOrder(userId, roleType, orderId)
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                })
                .show()
        }

        //发起支付
        binding.tvConfirmReceive.setOnClickListener {
            // payWay holds the paymentType of the last loaded details, or 1 before any have
            // arrived. The answer goes to the payInfo observer.
            vm.getPayInfo(orderId = orderId, payType = payWay, 2)
        }

        //注册微信支付结果回调  (主要接收微信支付app,支付完毕后再次返回到当前app时,为了同步支付结果)
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        // Each status branch sets the badge image and label and chooses which blocks are visible.
        vm.orderDetails.observe(this) {
            when (it.success?.status) {
                //待支付
                1 -> {
                    binding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1))
                    binding.tvOrderState.text = "待支付"
                    binding.tvOrderCloseTime.isVisible(true)
                    binding.clPostAddressInfo.isVisible(true)
                    binding.clLogisticsInfo.isVisible(false)
                    binding.clConfirmReceive.isVisible(true)
                    binding.tvConfirmReceive.isVisible(true)
                    binding.tvCancelOrder.isVisible(true)
                    // The expiry string is parsed as "yyyy-MM-dd HH:mm:ss" and its epoch
                    // milliseconds go to startTimer as a string.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    if (it.success?.orderExpiredTime != null) {
                        val date = simpleDateFormat.parse(it.success?.orderExpiredTime)
                        startTimer(date?.time.toString())
                    }
                }
                //已关闭
                -1 -> {
                    binding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                    binding.tvOrderState.text = "已关闭"
                    binding.tvOrderCloseTime.isVisible(false)
                    binding.clPostAddressInfo.isVisible(true)
                    binding.clLogisticsInfo.isVisible(false)
                    binding.clConfirmReceive.isVisible(false)
                }
                //待发货
                2 -> {
                    binding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_5))
                    binding.tvOrderState.text = "待发货"
                    // Once the order is paid, the payment countdown no longer applies.
                    timer?.cancel()
                    timer = null
                    binding.tvOrderCloseTime.isVisible(false)
                    binding.clPostAddressInfo.isVisible(true)
                    binding.clLogisticsInfo.isVisible(false)
                    binding.clConfirmReceive.isVisible(true)
                    binding.tvConfirmReceive.isVisible(false)
                    binding.tvCancelOrder.isVisible(true)
                }
                //待收货
                3 -> {
                    binding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                    binding.tvOrderState.text = "已发货"
                    binding.tvOrderCloseTime.isVisible(false)
                    binding.clPostAddressInfo.isVisible(false)
                    binding.clLogisticsInfo.isVisible(true)
                    // Each field keeps its previous text when the value is null.
                    it.success?.logisticsName?.let {
                        binding.tvLogisticsCompany.text = it
                    }
                    it.success?.logisticsNo?.let {
                        binding.tvLogisticsNo.text = it
                    }
                    binding.clConfirmReceive.isVisible(false)
                }
                //已完成
                4 -> {
                    binding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2))
                    binding.tvOrderState.text = "已完成"
                    binding.tvOrderCloseTime.isVisible(false)
                    binding.clPostAddressInfo.isVisible(true)
                    binding.clLogisticsInfo.isVisible(false)
                    binding.clConfirmReceive.isVisible(false)
                }
                //已取消
                5, 6 -> {
                    binding.ivOrderStakeBg
                        .setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_4))
                    binding.tvOrderState.text = "已取消"
                    binding.tvOrderCloseTime.isVisible(false)
                    binding.clPostAddressInfo.isVisible(true)
                    binding.clLogisticsInfo.isVisible(false)
                    binding.clConfirmReceive.isVisible(false)
                }
                // A missing status leaves the visibility of every view unchanged.
                null -> {}
                else -> {
                    binding.clPostAddressInfo.isVisible(true)
                    binding.clLogisticsInfo.isVisible(false)
                    binding.clConfirmReceive.isVisible(false)
                }
            }
            //邮寄地址信息
            it.success?.addressInfo?.let {
                val name = it.name
                val mobile = it.mobile
                val addressText = it.addressText
                binding.tvPostAddressInfo.text = "$name $mobile\n$addressText"
            }

            it.success?.let { data ->
                GlideUtil.loadBookImg(data.cover, binding.ivBookCover)
                binding.tvBookName.text = data.title
                binding.tvBookPress.isVisible(false)
                binding.tvOrderNo.text = data.orderNo
                binding.tvOrderTime.text = data.orderCreateTime
                // 支付方式：1微信  2 支付宝
                binding.tvPayWay.text = when (data.paymentType) {
                    1 -> "微信"
                    2 -> "支付宝"
                    else -> ""
                }
                // This is the type sent with the next tap on the pay button.
                payWay = data.paymentType
                // 支付成功的时间
                data.payTime.let {
                    // A null or empty payTime hides both the label and the value. Otherwise the
                    // string is read as epoch milliseconds and formatted.
                    if (it == null || it.isEmpty()) {
                        binding.payTime.isVisible(false)
                        binding.tvPayTime.isVisible(false)
                    } else {
                        binding.payTime.isVisible(true)
                        binding.tvPayTime.isVisible(true)
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        binding.tvPayTime.text = simpleDateFormat.format(it.toString().toLong())
                    }
                }

                // 书籍价格
                binding.tvGoodsPrice.text = resources.getString(R.string.ebook_price, data.goodsPrice)
                // 运费
                binding.tvFreightPrice.text = resources.getString(R.string.ebook_price, data.postagePrice)
                // 优惠券
                binding.tvCoupons.text = "-" + resources.getString(R.string.ebook_price, data.couponDeducted)
                // 订单金额
                binding.tvTotal.text = resources.getString(R.string.ebook_price, data.orderPayPrice)
            }

            // Error toasts are checked separately from success, so one response can trigger more
            // than one toast.
            it.tipErrorMsg?.let { tipError ->
                toast(tipError)
            }
            it.errorWithCode?.let { data ->
                toast("请求出错,请稍后重试")
            }
        }

        vm.cancelBookOrderData.observe(this) {
            it.success?.let {
                // Reloading the details makes the status branch redraw the page. The "success"
                // post then reaches any observer of the "confirmRecrive" channel.
                toast("取消成功")
                vm.getBookOrderDetails(userId, roleType, orderId)
                if (timer != null) {
                    // The countdown is stopped so the screen stays open for the reloaded details.
                    timer?.cancel()
                    timer = null
                    binding.tvOrderCloseTime.isVisible(false)
                }
                //发送确认收货事件
                LiveDataBus.with("confirmRecrive", String::class.java).postValue("success")
            }
            it.tipErrorMsg?.let { tipError ->
                toast(tipError)
            }
            it.errorWithCode?.let { errorWithCode ->
                toast(errorWithCode.msg)
            }
        }

        //支付信息
        vm.payInfo.observe(this) {
            it.success?.let {
                // Type 1 goes to WeChat with the whole bean, and type 2 goes to Alipay with only
                // its completeStr. Any other type does nothing.
                if (it.payType == 1) {
                    callWxPay(it.payInfo)
                } else if (it.payType == 2) {
                    callAliPay(it.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.let { tipError ->
                toast(tipError)
            }
            it.errorWithCode?.let { errorWithCode ->
                toast(errorWithCode.msg)
            }
        }

        //订单支付结果
        vm.orderPayStakeData.observe(this) {
            // orderStatus 1 counts as paid and reloads the details to redraw the page. Every other
            // value only shows the failure toast.
            it.success?.let {
                if (it.orderStatus == 1) {
                    toast("支付成功")
                    vm.getBookOrderDetails(userId, roleType, orderId)
                } else {
                    toast("订单支付失败")
                }
            }

            it.tipErrorMsg?.let { tipError ->
                toast(tipError)
            }
            it.errorWithCode?.let { data ->
                toast(data.msg)
            }
        }

        //物流信息
        vm.logisticsInfoBean.observe(this) {
            // Status 0 means the query succeeded. A null expName then shows an error dialog, and a
            // non-zero status shows the response message.
            if (it.status == 0) {
                if (it.result?.expName != null) {
                    val expName = it.result.expName
                    val stringBuilder = StringBuilder()
                    // map is used only for its side effect. Example: entries (t1, s1) and (t2, s2)
                    // build "t1\ns1\n\nt2\ns2\n\n".
                    it.result.list?.map {
                        stringBuilder.append(it.time).append("\n").append(it.status).append("\n\n")
                    }
                    val logisticsInfo = stringBuilder.toString()
                    ShowLogisticsInfoDialog(context, expName, logisticsInfo).show()
                } else {
                    TipKnowDialog(context, "错误提示", "快递单号有误,请联系管理员").show()
                }
            } else {
                toast(it.message)
            }
        }
    }

    /**
     * 订单支付状态
     */
    private fun checkOrderPayStake() {
        // The reply arrives in orderPayStakeData.
        vm.checkOrderPayStake(orderId)
    }

    /**
     * 调起支付宝支付
     */
    private fun callAliPay(complete: String) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a separate thread and
        // hands its result map to handler.
        val runnable = Runnable {
            val alipay = PayTask(this@BookOrderDetailsActivity)
            val result: Map<String, String> = alipay.payV2(complete, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }

        // A new thread starts for each payment attempt.
        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * 调起微信支付
     */
    private fun callWxPay(payInfoBean: PayInfoBean) {
        // 判断是否安装了微信
        val wxAppInstalled: Boolean = wxApi.isWXAppInstalled()
        // Without WeChat installed, a dialog is shown and no request is sent.
        if (!wxAppInstalled) {
            TipKnowDialog(context, "提示", "你还没有安装微信客户端,请先安装微信客户端").show()
            return
        }
        // Every field except packageValue comes from the server's pay info, and the numeric
        // timestamp becomes a string because PayReq stores it as one.
        val req = PayReq()
        req.appId = payInfoBean.appid
        req.partnerId = payInfoBean.mchId
        req.prepayId = payInfoBean.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfoBean.nonceStr
        req.timeStamp = payInfoBean.timestamp.toString()
        req.sign = payInfoBean.sign
        wxApi.sendReq(req)
    }

    /**
     * 开始倒计时
     */
    private fun startTimer(endTime: String) {
        // Example: endTime "1700000000000" becomes 1700000000 seconds. That value goes to
        // DateUtils.dateDiffNow as a string, and the result is used as the remaining milliseconds.
        val orderEndTime = endTime.toLong() / 1000
        val dateDiffNow = DateUtils.dateDiffNow(orderEndTime.toString())
        timer?.cancel()
        timer = null
        // When the expiry has already passed, no timer is created and the close-time text is left
        // unchanged.
        if (dateDiffNow < 0) {
            return
        }
        // The tick interval is one minute, so the remaining time shown changes once per minute.
        timer = object : CountDownTimer(dateDiffNow, 1 * 60 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvOrderCloseTime.text =
                    resources.getString(R.string.pay_end_time, DateUtils.timestamp2ddhhmmss(millisUntilFinished))
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.tvOrderCloseTime.text = "订单关闭"
                // Expiry closes the page rather than reloading the details.
                finish()
            }
        }.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }
}
