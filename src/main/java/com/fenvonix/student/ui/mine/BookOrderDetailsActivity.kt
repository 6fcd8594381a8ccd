/*
 * Shows one book order and lets the user pay for it, cancel it or look up its shipment. mOnCreate
 * reads the order id, wires the buttons and asks the view model for the details. startObserve
 * turns each LiveData reply into UI changes: a status-driven layout, a payment countdown, a WeChat
 * or Alipay payment launch, or a logistics dialog. Both payment paths end in checkOrderPayStake,
 * which asks the server for the real result and reloads the details if the order was paid. The
 * countdown timer is shared state that is replaced, cancelled on cancellation or shipment and
 * cancelled in onDestroy.
 */
package com.fenvonix.student.ui.mine

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.fenvonix.student.config.Settings
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.student.databinding.ActivityBookOrderDetailsBinding
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.ShowLogisticsInfoDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.isVisible
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class BookOrderDetailsActivity :
    Hilt_BookOrderDetailsActivity<ActivityBookOrderDetailsBinding>() {

    /**
     * The id is read from the extras under KEY_ORDER_ID, which start() writes; a missing or
     * non-Int extra becomes 0.
     */
    private val orderId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ORDER_ID) as? Int ?: 0
    }

    private val vm: BookOrderDetailsViewModel by viewModels()
    private var timer: CountDownTimer? = null
    /**
     * The payment channel passed to getPayInfo, where 1 is WeChat and 2 is Alipay, as in the
     * labels below. It starts at 1 and is overwritten with the order's paymentType on every
     * details load.
     */
    private var payWay: Int = 1
    /**
     * It is bound to the main looper so that the Alipay result, which callAliPay produces on a
     * worker thread, is handled on the UI thread.
     */
    private val handler: Handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {

                when (msg.what) {

                    SDK_PAY_FLAG -> {
                        try {
                            // msg.obj is the map returned by PayTask.payV2 in callAliPay, so the
                            // unchecked cast matches the only sender of SDK_PAY_FLAG.
                            @Suppress("UNCHECKED_CAST")
                            val payResult = PayResult(msg.obj as Map<String, String?>)
                            Log.e(TAG, "handleMessage: " + payResult.resultStatus + "  " + payResult.memo)

                            // Only the toast text depends on the SDK status code; for example
                            // "6001" gives the cancelled message, and any code not listed falls
                            // through to the generic failure text.
                            val status = when (payResult.resultStatus) {
                                "9000" -> "支付成功"
                                "8000" -> "正在处理中,以实际支付结果为准"
                                "4000" -> "订单支付失败"
                                "6001" -> "您已取消支付"
                                "6002" -> "网络链接失败"
                                else -> "支付失败,请确认支付信息"
                            }

                            this@BookOrderDetailsActivity.runOnUiThread {
                                this@BookOrderDetailsActivity.toast(status)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            Log.e(TAG, "handleMessage: " + ex.message)
                        } finally {
                            // The finally block makes the server check run even if the result map
                            // can't be read, so the shown order state comes from the server and
                            // not from the SDK code.
                            checkOrderPayStake()
                        }
                    }
                }
            }
        }
    }
    /**
     * Created on first use, which only happens in callWxPay, and registered with the WeChat app id
     * from Settings before any request is sent.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(Settings.getInstance().wxAppId)
        }
    }

    override fun startObserve() {
        vm.orderDetails.observe(this) {
            val data = it.success
            if (data != null) {
                // Each status sets the banner image, the title text and which blocks are visible.
                // Only status 1 shows the close-time line and the payment button, and only status
                // 3 shows the logistics block instead of the address.
                when (data.status) {
                    1 -> {
                        binding.ivOrderStakeBg.setImageDrawable(
                            ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1)
                        )
                        binding.tvOrderState.text = "待支付"
                        binding.tvOrderCloseTime.isVisible(true)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(true)
                        // Despite its name, this button only shows in status 1, and its click
                        // calls getPayInfo, so it works as the pay button.
                        binding.tvConfirmReceive.isVisible(true)
                        binding.tvCancelOrder.isVisible(true)

                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        // The expiry time is parsed as "yyyy-MM-dd HH:mm:ss" and passed on as
                        // epoch milliseconds in string form, which startTimer expects.
                        data.orderExpiredTime?.let { time ->
                            val date = sdf.parse(time)
                            startTimer(date?.time.toString())
                        }
                    }
                    2 -> {
                        binding.ivOrderStakeBg.setImageDrawable(
                            ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_5)
                        )
                        binding.tvOrderState.text = "待发货"
                        // Once the order is paid, any countdown still running from status 1 is
                        // stopped so that its onFinish can't close the screen.
                        timer?.cancel()
                        timer = null
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(true)
                        binding.tvConfirmReceive.isVisible(false)
                        binding.tvCancelOrder.isVisible(true)
                    }
                    3 -> {
                        binding.ivOrderStakeBg.setImageDrawable(
                            ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3)
                        )
                        binding.tvOrderState.text = "已发货"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(false)
                        binding.clLogisticsInfo.isVisible(true)
                        data.logisticsName?.let { name ->
                            binding.tvLogisticsCompany.text = name
                        }
                        data.logisticsNo?.let { no ->
                            binding.tvLogisticsNo.text = no
                        }
                        binding.clConfirmReceive.isVisible(false)
                    }
                    4 -> {
                        binding.ivOrderStakeBg.setImageDrawable(
                            ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2)
                        )
                        binding.tvOrderState.text = "已完成"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }
                    5, 6 -> {
                        binding.ivOrderStakeBg.setImageDrawable(
                            ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_4)
                        )
                        binding.tvOrderState.text = "已取消"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }

                    -1 -> {
                        binding.ivOrderStakeBg.setImageDrawable(
                            ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3)
                        )
                        binding.tvOrderState.text = "已关闭"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }

                    else -> {
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }
                }

                //收件人信息
                data.addressInfo?.let {
                    val address = CurrentAddressBean(
                        id = it.id,
                        name = it.name,
                        mobile = it.mobile,
                        provinceName = it.province_name,
                        cityName = it.city_name,
                        districtName = it.district_name,
                        address = it.address,
                        isDefault = it.is_default
                    )
                    // The address is shown as the name and phone on one line and the full address
                    // on the next.
                    val postInfo = "${address.userName} ${address.mobile}\n${address.addressText}"
                    binding.tvPostAddressInfo.text = postInfo
                }
                GlideUtil.loadBookImg(context, data.cover, binding.ivBookCover)
                binding.tvBookName.text = data.title
                binding.tvBookPress.isVisible(false)
                binding.tvOrderNo.text = data.orderNo
                binding.tvOrderTime.text = data.orderCreateTime

                binding.tvPayWay.text = when (data.paymentType) {
                    1 -> "微信"
                    2 -> "支付宝"
                    else -> ""
                }
                // Stored so that a retry from the pay button uses the channel saved on the order.
                payWay = data.paymentType

                if (data.payTime.isNullOrEmpty()) {
                    binding.payTime.isVisible(false)
                    binding.tvPayTime.isVisible(false)
                } else {
                    binding.payTime.isVisible(true)
                    binding.tvPayTime.isVisible(true)
                    // payTime holds epoch milliseconds as a string. It is converted with toLong
                    // and formatted the same way as the expiry time.
                    binding.tvPayTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(data.payTime!!.toLong())
                }
                binding.tvGoodsPrice.text =
                    resources.getString(R.string.ebook_price, data.goodsPrice)
                binding.tvFreightPrice.text =
                    resources.getString(R.string.ebook_price, data.postagePrice)
                // The coupon amount uses the same price format with a minus sign in front, because
                // it is a deduction.
                binding.tvCoupons.text =
                    "-" + resources.getString(R.string.ebook_price, data.couponDeducted)
                binding.tvTotal.text =
                    resources.getString(R.string.ebook_price, data.orderPayPrice)
            }
            // tipErrorMsg is a message meant for the user and is shown as is; errorMsg is only
            // logged, and the user sees a generic retry toast.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求订单详情出错" + msg)
            }
        }
        vm.cancelBookOrderData.observe(this) {
            it.success?.let {
                toast("取消成功")
                vm.getBookOrderDetails(
                    userId = userId,
                    roleType = roleType,
                    orderId = orderId
                )
                // The countdown is stopped so the screen stays open for the reloaded details.
                if (timer != null) {
                    timer?.cancel()
                    timer = null
                    binding.tvOrderCloseTime.isVisible(false)
                }
                // The "confirmRecrive" bus channel gets "success" so that other screens observing
                // it can refresh after a cancellation.
                LiveDataBus.with("confirmRecrive", String::class.java).postValue("success")
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错" + msg)
            }
        }

        vm.payInfo.observe(this) {
            // payType 1 sends the whole PayInfoBean to WeChat, and 2 sends only its completeStr to
            // Alipay. Any other value starts no payment.
            it.success?.let { pay ->
                if (pay.payType == 1) {
                    callWxPay(pay.payInfo)
                } else if (pay.payType == 2) {
                    callAliPay(pay.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        vm.orderPayStakeData.observe(this) {
            it.success?.let { stake ->
                showProgress(false)
                // orderStatus 1 is treated as paid, and the details are reloaded so the layout
                // moves on from the pending-payment state.
                if (stake.orderStatus == 1) {
                    toast("支付成功")
                    vm.getBookOrderDetails(userId, roleType, orderId)
                } else {
                    toast("订单支付失败")
                }
            }
            it.tipErrorMsg?.let { msg ->

                showProgress(false)
                toast(msg)
            }
            it.errorMsg?.let {

                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }

        vm.logisticsInfoBean.observe(this) {
            // status 0 is taken as a successful lookup. A result without expName counts as a bad
            // tracking number and gets an error dialog instead.
            if (it.status == 0) {
                if (it.result?.expName == null) {
                    TipKnowDialog(context, "错误提示", "快递单号有误,请联系管理员").show()
                } else {
                    val expName = it.result.expName
                    // Each tracking entry becomes its time, a newline and its status, with a blank
                    // line between entries, all shown in a single dialog.
                    val msgBuider = StringBuilder()
                    it.result.list?.forEach { listData ->
                        msgBuider.append(listData.time).append("\n").append(listData.status)
                            .append("\n\n")
                    }
                    ShowLogisticsInfoDialog(context, expName, msgBuider.toString()).show()
                }

            } else {
                toast(it.message)
            }
        }
    }

    /**
     * The progress indicator stays up until an orderPayStakeData reply arrives, which hides it.
     */
    private fun checkOrderPayStake() {
        showProgress(true)
        vm.checkOrderPayStake(orderId)
    }

    private fun callAliPay(complete: String) {
        //开子线程， 调取支付，
        val payRunnable = Runnable {
            // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread. Its
            // result map goes back to the main thread through handler.
            val result = PayTask(this).payV2(complete, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    private fun callWxPay(payInfoBean: PayInfoBean) {
        val req = PayReq()
        req.appId = payInfoBean.appid
        req.partnerId = payInfoBean.mchId
        req.prepayId = payInfoBean.prepayId
        // "Sign=WXPay" is the fixed package value that WeChat app payments require. The other
        // fields are copied from the server's prepay data, with the timestamp turned into a
        // string.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfoBean.nonceStr
        req.timeStamp = payInfoBean.timestamp.toString()
        req.sign = payInfoBean.sign
        // This only opens WeChat. The result comes back through the "weCatPay" bus event observed
        // in mOnCreate.
        wxApi.sendReq(req)
    }

    private fun startTimer(endTime: String) {
        // The millisecond string is cut down to whole seconds before dateDiffNow; for example
        // "1800000" becomes "1800".
        val endSeconds = (endTime.toLong() / 1000).toString()
        val millisUntilFinished = DataKTUtils.dateDiffNow(endSeconds)
        // Any earlier timer is cancelled first, so reloading the details never leaves two
        // countdowns updating the same text.
        timer?.cancel()
        timer = null
        // A negative remaining time starts no timer, so an already expired order keeps its screen
        // open without a countdown.
        if (millisUntilFinished < 0) {
            return
        }
        // Ticks come once a minute, so the remaining time shown only changes every minute.
        timer = object : CountDownTimer(millisUntilFinished, 60 * 1000) {

            override fun onTick(p0: Long) {
                binding.tvOrderCloseTime.text = resources.getString(
                    R.string.pay_end_time,
                    DataKTUtils.timestamp2ddhhmmss(p0)
                )
            }

            override fun onFinish() {
                binding.tvOrderCloseTime.text = "订单关闭"
                // When the countdown ends, the order is treated as closed and the screen is
                // finished.
                finish()
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here keeps onTick and onFinish from touching views or calling finish
        // after the activity is destroyed.
        timer?.cancel()
        timer = null
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        vm.getBookOrderDetails(
            userId = userId,
            roleType = roleType,
            orderId = orderId
        )
        binding.tvLookLogisticsInfo.setOnClickListener {
            // Nothing happens while no details are loaded or logisticsNo is null; an empty number
            // shows a toast instead of a lookup.
            vm.orderDetails.value?.success?.logisticsNo?.let { logisticsNo ->
                if (logisticsNo.isNotEmpty()) {
                    vm.getLogisticsInfo(logisticsNo)
                } else {
                    toast("当前物流单号为空,请联系管理员")
                }
            }

        }

        binding.tvCancelOrder.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("残忍放弃")
                .setRightText("再想想")
                .setTitleText("确认取消订单?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    // The left button ("残忍放弃") confirms the cancellation, and the right button
                    // only closes the dialog.
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.cancelBookOrder(userId, roleType, orderId)
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                })
                .show()
        }

        binding.tvConfirmReceive.setOnClickListener {
            // The final argument 2 is passed as-is to getPayInfo; the reply is handled by the
            // payInfo observer, which starts the matching payment SDK.
            vm.getPayInfo(orderId, payWay, 2)
        }
        // Any value posted on "weCatPay" is taken as WeChat having returned, and it starts the
        // same server check used after Alipay.
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    companion object {
        private const val KEY_ORDER_ID = "keyOrderId"
        /**
         * This is the Message.what code used between callAliPay's worker thread and handler.
         */
        private const val SDK_PAY_FLAG = 1
        @JvmStatic
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, BookOrderDetailsActivity::class.java)
            intent.putExtra(KEY_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }
}
