/*
 * Shows the user's retail book orders as a paged list and lets them pay an order's deposit by
 * WeChat or Alipay. Tapping the pay button sets payRequested and loads the order's details. The
 * details observer then requests payment info, and the payInfo observer starts the matching SDK.
 * When the SDK reports back, either through the Alipay handler or the "weCatPay" bus event,
 * checkOrderPayStake asks for the order status, and a status of 1 reloads the list from page 1.
 * Two fields are shared across all these callbacks: page, which tracks pagination, and
 * payRequested, which gates the payment chain.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.alipay.sdk.app.PayTask
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentBookOrderBinding
import com.fenvonix.teacher.adapter.BookOrderAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.bean.BookOrderItemBean
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.teacher.data.bean.PayResult
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.cyronia.base.utils.LiveDataBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

@PageName("零售订单")
@AndroidEntryPoint
class BookOrderFragment : Hilt_BookOrderFragment<FragmentBookOrderBinding>() {
    /**
     * Scoped to the host activity, so its LiveData values persist across re-creation of this
     * fragment and are re-delivered to new observers.
     */
    private val vm by activityViewModels<PurchasedResourcesViewModel>()

    /**
     * Read once on first access and cached; falls back to 0 when no user id is stored.
     */
    private val userId by lazy {
        KVManager.getInt("userId", 0)
    }
    /**
     * Falls back to 1 when no role type is stored.
     */
    private val roleType by lazy {
        KVManager.getInt("roleType", 1)
    }

    /**
     * Runs on the main looper and receives the Alipay result posted by callAliPay's worker thread
     * as what = 1 with the SDK's result map in obj.
     */
    private val handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    // Any failure here, such as a bad cast or a missing field, is only logged, and
                    // the finally block still queries the server for the real payment status.
                    try {
                        val payResult = PayResult(msg.obj as Map<String, String?>)
                        Log.e(TAG, "handleMessage: " + payResult.resultStatus + "  " + payResult.memo)
                        val resultStatus = payResult.resultStatus
                        // The SDK status code is only used to choose the toast text; the server
                        // check in finally decides whether the list reloads.
                        val result: String = when (resultStatus) {
                            "9000" -> "支付成功"
                            "4000" -> "订单支付失败"
                            "6001" -> "您已取消支付"
                            "6002" -> "网络链接失败"
                            "8000" -> "正在处理中,以实际支付结果为准"
                            else -> "支付失败,请确认支付信息"
                        }
                        activity?.runOnUiThread {
                            toast(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "handleMessage: " + e.message)
                    } finally {
                        //支付结束后，检查一下是否支付质押金成功
                        checkOrderPayStake()
                    }
                }
            }
        }
    }

    /**
     * Created and registered with the configured app id on first use, which is the first WeChat
     * payment attempt.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(Settings.getWxAppId())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BookOrderFragment()
    }

    private val orderAdapter by lazy {
        BookOrderAdapter().apply {
            // The child view must be registered here, or setOnItemChildClickListener never fires
            // for it.
            addChildClickViewIds(R.id.tvBookPayStake)
            setOnItemClickListener { _, _, position ->
                BookOrderDetailsActivity.start(
                    context,
                    getItem(position).orderId
                )
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvBookPayStake -> {
                        // Only a view tag equal to the Int 1 starts payment; any other tag, or no
                        // tag, makes the tap do nothing.
                        if (view.tag is Int && 1 == (view.tag as Int)) {
                            // Set before the request so the details and payInfo observers act on
                            // the responses it triggers.
                            payRequested = true
                            vm.getBookOrderDetails(userId, roleType, getItem(position).orderId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Number of the next page to request; the list observer advances it after each successful
     * load.
     */
    private var page = 1
    /**
     * Guards against re-delivered or unrelated LiveData values starting a payment; it is cleared
     * when details fail or once payInfo arrives.
     */
    private var payRequested = false

    override fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        orderAdapter.setEmptyView(view)
        // A pull-to-refresh restarts from page 1, and the observer then replaces the list instead
        // of appending.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more requests whatever page the last success advanced to.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.rvOrder.adapter = orderAdapter
        loadData()

        // A received-confirmation event elsewhere reloads the list from the first page.
        LiveDataBus.with("confirmRecrive", String::class.java).observe(this) {
            page = 1
            loadData()
        }

        // Fired once WeChat returns to the app; the real result comes from the server check, not
        // the event.
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG, "微信支付请求回调")
            //1、判断支付状态
            checkOrderPayStake()
        }
    }

    override fun startObserve() {
        // Example: with last_page = 3, loading page 1 sets page to 2 and replaces the data, while
        // loading page 3 sets page to 4 > 3 and ends load-more with no more data. The refresh and
        // load-more finish calls run only when the layout is actually in that state, so the
        // initial load from initView leaves the layout untouched.
        vm.bookOrderList.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    page += 1
                    orderAdapter.setNewInstance(data.data as MutableList<BookOrderItemBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page > data.last_page) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    page += 1
                    orderAdapter.addData(data.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page > data.last_page) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
            }
            it?.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it?.errorWithCode?.let { error ->
                toast(error.msg)
            }
            // On failure both indicators are stopped as unsuccessful and page is left unchanged,
            // so a retry asks for the same page.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        vm.bookOrderDetails.observe(this) {
            // Details loaded for other reasons, or re-delivered on re-observe, are ignored unless
            // a pay tap is pending.
            if (!payRequested) return@observe
            // A failed details load ends the pending payment, because no payInfo request will
            // follow.
            if (it.success == null) payRequested = false
            it.success?.let { data ->
                vm.getPayInfo(data.orderId, data.paymentType, 2)
            }
            it?.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it?.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }
        vm.payInfo.observe(this) {
            // Cleared before dispatch, so each tap leads to at most one SDK call.
            if (!payRequested) return@observe
            payRequested = false
            it.success?.let { data ->
                if (data.payType == 1) {
                    //微信
                    callWxPay(data.payInfo)
                } else if (data.payType == 2) {
                    //支付宝
                    callAliPay(data.payInfo.completeStr)
                }
            }
            it?.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it?.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }
        // An orderStatus of 1 reloads from page 1 so the paid order shows its new state; any other
        // status only shows a failure toast.
        vm.orderPayStakeData.observe(this){
            it?.success?.let { data->
                if (data.orderStatus==1){
                    toast("支付成功")
                    page = 1
                    loadData()
                }else{
                    toast("订单支付失败")
                }
            }
            it?.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it?.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }
    }

    /**
     * 检测质押金支付状态
     */
    fun checkOrderPayStake() {
        // Uses the most recent order details in the shared view model; if none were loaded
        // successfully, no status check is made.
        vm.bookOrderDetails.value?.success?.let {
            vm.checkOrderPayStake(it.orderId)
        }
    }

    /**
     * 支付宝支付
     */
    private fun callAliPay(complete: String?) { //必须异步调用
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread and hands its
        // result to the main-thread handler.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(complete, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 微信支付
     */
    private fun callWxPay(payInfoBean: PayInfoBean) {
        //判断手机上是否安装微信
        if (!wxApi.isWXAppInstalled) {
            // The dialog is shown instead of sending the request, and no status check follows.
            TipKnowDialog(currentContext, "提示", "你还没有安装微信客户端,请先安装微信客户端").show()
            return
        }

        val req = PayReq()

        req.appId = payInfoBean.appid
        req.partnerId = payInfoBean.mchId
        req.prepayId = payInfoBean.prepayId
        // Fixed package value placed in the WeChat pay request, unlike the other fields, which
        // come from the server's pay info.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfoBean.nonceStr
        // PayReq takes the timestamp as a string.
        req.timeStamp = payInfoBean.timestamp.toString()
        req.sign = payInfoBean.sign
        wxApi.sendReq(req)
    }

    private fun loadData() {
        // Requests the current page; the results arrive through the bookOrderList observer.
        vm.getBookOrderList(userId, roleType, page)
    }
}
