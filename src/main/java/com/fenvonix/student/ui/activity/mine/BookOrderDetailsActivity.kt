/*
 * Shows one book order, fetched by the order id passed in through `start`, and lets the user pay
 * for it, cancel it and look up its shipping. `mOnCreate` wires the buttons to view-model
 * requests. `startObserve` turns each LiveData reply into screen changes or further calls. Payment
 * goes from `getPayInfo` to the WeChat or Alipay SDK, then always ends in `checkOrderPayStake`.
 * That call asks the server for the real result and reloads the details on success. The `timer`
 * field holds the payment countdown; it is replaced on each reload and cancelled when the status
 * moves on or the screen is destroyed.
 */
package com.fenvonix.student.ui.activity.mine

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
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.ext.isVisible
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.ShowLogisticsInfoDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Hilt-injected screen whose `binding`, `userId`, `roleType`, `toast` and `showProgress` come from
 * the generated base class.
 */
@AndroidEntryPoint
class BookOrderDetailsActivity : Hilt_BookOrderDetailsActivity() {


    companion object {

        /**
         * The only way shown to open this screen; the id is stored under "keyOrderId" as an Int
         * extra.
         */
        @JvmStatic
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, BookOrderDetailsActivity::class.java)
            intent.putExtra("keyOrderId", orderId)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the extra back as an Int; a missing or non-Int extra yields 0, which is then sent
     * unchanged to every order request.
     */
    private val orderId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("keyOrderId").run {
            return@lazy this as? Int ?: 0
        }
    }
    /**
     * Owns the LiveData for details, cancellation, pay info, pay status and logistics that
     * `startObserve` subscribes to.
     */
    private val vm by viewModels<BookOrderDetailsViewModel>()

    /**
     *   1：微信 2：支付宝
     */
    private var payWay = 1

    /**
     * Receives the Alipay result posted from the worker thread in `callAliPay`; it is bound to the
     * main looper, so `handleMessage` runs on the UI thread.
     */
    private val handler: Handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only `what == 1` is handled, matching the code set in `callAliPay`; other
                // messages are ignored.
                when (msg.what) {
                    1 -> {
                        try {
                            val payResult = PayResult(
                                (msg.obj as Map<String?, String?>)
                            )
                            Log.e(
                                TAG,
                                "handleMessage: " + payResult.resultStatus + "  " + payResult.memo
                            )
                            val toastStr: String
                            // Each known SDK status string picks its own toast, for example "6001"
                            // gives the cancelled message; any other value falls to the generic
                            // failure text.
                            when (payResult.resultStatus) {
                                "9000" -> {
                                    toastStr = "支付成功"
                                }
                                "8000" -> {
                                    toastStr = "正在处理中,以实际支付结果为准"
                                }
                                "4000" -> {
                                    toastStr = "订单支付失败"
                                }
                                "6001" -> {
                                    toastStr = "您已取消支付"
                                }
                                "6002" -> {
                                    toastStr = "网络链接失败"
                                }
                                else -> {
                                    toastStr = "支付失败,请确认支付信息"
                                }
                            }
                            // Already on the main thread here, so the toast runs at once rather
                            // than being queued.
                            runOnUiThread {
                                toast(toastStr)
                            }
                        } catch (e: Exception) {
                            // A result that cannot be cast or parsed is only logged; the finally
                            // block still asks the server for the real payment state.
                            e.printStackTrace()
                            Log.e(TAG, "handleMessage: " + e.message)
                        } finally {
                            // 重新查讯下订单的支付结果
                            checkOrderPayStake()
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first use, inside `callWxPay`, and registered with the app id from `Settings`
     * before any request is sent.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(Settings.getInstance().wxAppId)
        }
    }

    /**
     * Payment-deadline countdown; at most one runs, because `startTimer` cancels the old one
     * before creating a new one.
     */
    private var timer: CountDownTimer? = null

    /**
     * Sets up the screen in order: back button, first details request, then click handlers and the
     * WeChat callback listener.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        //获取订单详情
        vm.getBookOrderDetails(userId, roleType, orderId)


        binding.tvLookLogisticsInfo.setOnClickListener {
            // Takes the tracking number from the last loaded details; it stays null if details
            // have not arrived or failed.
            var checkSpResult: String? = null
            vm.orderDetails.value?.let {
                it.success?.let { bean ->
                    checkSpResult = bean.logisticsNo
                }
            }

            // A null number does nothing and shows no message; only an empty string shows the
            // "contact the administrator" toast.
            checkSpResult?.let {
                if (it.isNotEmpty()) {
                    vm.getLogisticsInfo(it)
                } else {
                    toast("当前物流单号为空,请联系管理员")
                }
            }
        }

        binding.tvCancelOrder.setOnClickListener {
            // The left button ("give up") dismisses and sends the cancel request; the right button
            // ("think again") only dismisses.
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("残忍放弃")
                .setRightText("再想想")
                .setTitleText("确认取消订单?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.cancelBookOrder(userId, roleType, orderId)
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                }).show()
        }

        //确认收货
        binding.tvConfirmReceive.setOnClickListener {
            // Uses `payWay` as last set from the details' `paymentType`, or 1 if no details have
            // loaded yet.
            vm.getPayInfo(orderId, payWay, 2)
        }

        /**
         * 微信支付的回调处理
         */
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            // The payload is ignored; any post on "weCatPay" only starts the server-side status
            // check.
            checkOrderPayStake()
        }
    }


    override fun startObserve() {
        // Each details reply resets the visible sections by `status`, then fills the shared
        // fields, which are written for every status.
        vm.orderDetails.observe(this) { data ->
            data.success?.let { bean ->
                when (bean.status) {
                    // Unpaid: shows the close-time label, address, pay and cancel buttons, and
                    // starts the deadline countdown.
                    1 -> {
                        //待支付
                        binding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1))
                        binding.tvOrderState.text = "待支付"
                        binding.tvOrderCloseTime.isVisible(true)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(true)
                        binding.tvConfirmReceive.isVisible(true)
                        binding.tvCancelOrder.isVisible(true)
                        // The expiry text must match "yyyy-MM-dd HH:mm:ss";
                        // `SimpleDateFormat.parse` throws `ParseException` otherwise.
                        val spf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        bean.orderExpiredTime?.let {
                            // Passes epoch milliseconds as a string, which `startTimer` converts
                            // to seconds before computing the remaining time.
                            val newDate = spf.parse(it)?.time.toString()
                            startTimer(newDate)
                        }
                    }
                    // Paid, awaiting shipment: stops the countdown and hides the pay button but
                    // keeps cancel visible.
                    2 -> {
                        //待发货 -- 增加取消按钮
                        binding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_5))
                        binding.tvOrderState.text = "待发货"
                        timer?.cancel()
                        timer = null
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(true)
                        binding.tvConfirmReceive.isVisible(false)
                        binding.tvCancelOrder.isVisible(true)
                    }
                    // Shipped: swaps the address block for the logistics block; company and number
                    // keep their previous text when null.
                    3 -> {
                        //已发货
                        binding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                        binding.tvOrderState.text = "已发货"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(false)
                        binding.clLogisticsInfo.isVisible(true)
                        bean.logisticsName?.let {
                            binding.tvLogisticsCompany.text = it
                        }
                        bean.logisticsNo?.let {
                            binding.tvLogisticsNo.text = it
                        }

                        binding.clConfirmReceive.isVisible(false)

                    }
                    // Status 4, -1, 5 and 6 differ only in background image and label; all hide
                    // the action area.
                    4 -> {
                        //已完成
                        binding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2))
                        binding.tvOrderState.text = "已完成"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }
                    -1 -> {
                        //已关闭
                        binding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_3))
                        binding.tvOrderState.text = "已关闭"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }
                    5, 6 -> {
                        //已取消
                        binding.ivOrderStakeBg.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_4))
                        binding.tvOrderState.text = "已取消"
                        binding.tvOrderCloseTime.isVisible(false)
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)
                    }

                    else -> {
                        // Unknown status leaves the image and state label unchanged and only sets
                        // section visibility.
                        binding.clPostAddressInfo.isVisible(true)
                        binding.clLogisticsInfo.isVisible(false)
                        binding.clConfirmReceive.isVisible(false)

                    }
                }

                //赋值地址信息
                bean.addressInfo?.let {
                    // Copies the address fields into `CurrentAddressBean` so its `userName`,
                    // `mobile` and `addressText` build the two-line label.
                    val currentAddressBean = CurrentAddressBean(
                        it.id, it.name, it.mobile, it.province_name, it.city_name,
                        it.district_name, it.address, it.is_default
                    )

                    val userName = currentAddressBean.userName
                    val userphone = currentAddressBean.mobile
                    val userAddress = currentAddressBean.addressText
                    binding.tvPostAddressInfo.text = "$userName $userphone\n$userAddress"
                }

                GlideUtil.loadBookImg(context, bean.cover, binding.ivBookCover)
                binding.tvBookName.text = bean.title
                binding.tvBookPress.isVisible(false)

                binding.tvOrderNo.text = bean.orderNo
                binding.tvOrderTime.text = bean.orderCreateTime
                // 1 shows WeChat and 2 shows Alipay; any other value shows an empty label but is
                // still stored in `payWay`.
                binding.tvPayWay.text = when (bean.paymentType) {
                    1 -> {
                        "微信"
                    }
                    2 -> {
                        "支付宝"
                    }
                    else -> ""
                }
                payWay = bean.paymentType
                bean.payTime.let {
                    // `payTime` must be epoch milliseconds as text; for example "0" formats as the
                    // epoch instant in the device's time zone.
                    if (it.isNullOrEmpty()) {
                        binding.payTime.isVisible(false)
                        binding.tvPayTime.isVisible(false)
                    } else {
                        binding.payTime.isVisible(true)
                        binding.tvPayTime.isVisible(true)
                        binding.tvPayTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                            .format(it.toLong())
                    }
                }


                // All four amounts use the same `ebook_price` format; the coupon line is prefixed
                // with "-" to show a deduction.
                binding.tvGoodsPrice.text = resources.getString(R.string.ebook_price, bean.goodsPrice)
                binding.tvFreightPrice.text = resources.getString(R.string.ebook_price, bean.postagePrice)
                binding.tvCoupons.text = "-" + resources.getString(R.string.ebook_price, bean.couponDeducted)
                binding.tvTotal.text = resources.getString(R.string.ebook_price, bean.orderPayPrice)

            }

            // Business error messages from the server are shown as-is; transport errors show a
            // generic toast and are logged.
            data.tipErrorMsg?.let {
                toast(it)
            }
            data.errorMsg?.let {
                toast("请求出错,请稍后重试")
                (Log.e(vm.TAG, "请求订单详情出错$it"))
            }
        }

        // After a successful cancel the details are reloaded, so the status branches redraw the
        // screen.
        vm.cancelBookOrderData.observe(this) {
            it.success?.let {
                toast("取消成功")
                vm.getBookOrderDetails(userId, roleType, orderId)

                if (timer != null) {
                    // The countdown is stopped here so the screen stays open for the refreshed
                    // details.
                    timer?.cancel()
                    timer = null
                    binding.tvOrderCloseTime.isVisible(false)
                }
                // Notifies other observers of "confirmRecrive" that this order changed.
                LiveDataBus.with("confirmRecrive", String::class.java).postValue("success")
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                (Log.e(vm.TAG, "请求电子书列表出错$it"))
            }
        }

        // `payType` decides the SDK: 1 sends a WeChat `PayReq`, 2 passes the `completeStr` order
        // string to Alipay; other values do nothing.
        vm.payInfo.observe(this) {
            it.success?.let { bean ->
                //1：微信 2：支付宝
                if (bean.payType == 1) {
                    callWxPay(bean.payInfo)
                } else if (bean.payType == 2) {
                    callAliPay(bean.payInfo.completeStr)
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast(it)
            }
        }

        // Every branch hides the progress shown by `checkOrderPayStake`; only `orderStatus == 1`
        // counts as paid and reloads the details.
        vm.orderPayStakeData.observe(this) {
            it.success?.let { bean ->
                showProgress(false)
                /*
                 * 1：支付成功
                 */
                if (bean.orderStatus == 1) {
                    toast("支付成功")
                    //支付成功后刷新订单详情
                    vm.getBookOrderDetails(userId, roleType, orderId)
                } else {
                    toast("订单支付失败")
                }
            }
            it.tipErrorMsg?.let {
                showProgress(false)
                toast(it)
            }
            it.errorMsg?.let {
                showProgress(false)
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }

        vm.logisticsInfoBean.observe(this) {
            // Status 0 means a result was returned; a result without `expName` is treated as a bad
            // tracking number.
            if (it.status == 0) {
                val result = it.result
                if (result?.expName != null) {
                    val expName = result.expName
                    val stringBuilder = StringBuilder()
                    // Each trace entry becomes its time line, then its status line, with a blank
                    // line between entries; a null list gives empty text.
                    result.list?.forEach {
                        stringBuilder.append(it.time).append("\n")
                            .append(it.status).append("\n\n")
                    }
                    val showContent = stringBuilder.toString()
                    val showLogisticsInfoDialog =
                        ShowLogisticsInfoDialog(context, expName, showContent)
                    showLogisticsInfoDialog.show()
                } else {
                    val tipKnowDialog = TipKnowDialog(context, "错误提示", "快递单号有误,请联系管理员")
                    tipKnowDialog.show()
                }
            } else {
                // For any non-zero status, the message returned with it is toasted.
                toast(it.message)
            }
        }
    }

    /**
     * description 查询订单支付状态
     */
    fun checkOrderPayStake() {
        // Shows progress before the request; the `orderPayStakeData` observer hides it for
        // success, business error and transport error alike.
        showProgress(true)
        vm.checkOrderPayStake(orderId)
    }

    /**
     *  调起支付宝支付
     */
    private fun callAliPay(complete: String) {
        // `payV2` blocks until the Alipay flow ends, so it runs on a new thread and hands its
        // result to `handler`.
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            // The second argument asks the SDK to show its loading UI while paying.
            val result: Map<String, String> = alipay.payV2(complete, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            // Sends `what = 1`, the only code the handler handles, with the raw result map as
            // `obj`.
            handler.sendMessage(msg)
        }
        // 在子线程中调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * description 调起微信支付
     */
    private fun callWxPay(payInfoBean: PayInfoBean) {
        // Builds the WeChat request field by field from the server's pay info; the timestamp is
        // sent as text.
        val req = PayReq()
        req.appId = payInfoBean.appid
        req.partnerId = payInfoBean.mchId
        req.prepayId = payInfoBean.prepayId
        // Fixed package value required by the WeChat SDK's app-pay request.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfoBean.nonceStr
        req.timeStamp = payInfoBean.timestamp.toString()
        req.sign = payInfoBean.sign
        wxApi.sendReq(req)
    }

    /**
     * description 订单关闭计时器
     */
    private fun startTimer(endTime: String) {
        // For example, "1700000000000" ms becomes "1700000000", the seconds string given to
        // `dateDiffNow`.
        val newEndTime = (endTime.toLong() / 1000).toString()
        val restrict = DataKTUtils.dateDiffNow(newEndTime)
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        // An already-past deadline returns after cancelling any old timer, so the label keeps its
        // last text.
        if (restrict < 0) {
            return
        }
        // `restrict` is used as the total duration in ms; ticks every 60 000 ms refresh the label
        // in `pay_end_time` format.
        timer = object : CountDownTimer(restrict, 60000L) {

            override fun onTick(millisUntilFinished: Long) {
                binding.let {
                    it.tvOrderCloseTime.text = resources
                        .getString(R.string.pay_end_time, DataKTUtils.timestamp2ddhhmmss(millisUntilFinished))
                }
            }

            // When the countdown ends, the label shows "订单关闭" ("order closed") and the screen
            // closes itself.
            override fun onFinish() {
                binding.tvOrderCloseTime.text = "订单关闭"
                finish()
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so `onTick` and `onFinish` cannot touch the views after the activity
        // is destroyed.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }
}
