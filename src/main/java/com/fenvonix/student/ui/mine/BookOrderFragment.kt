/*
 * Shows the user's book orders as a paged, pull-to-refresh list and lets an unpaid order be paid
 * with WeChat or Alipay. A pay tap sets payRequested and loads the order details. The details
 * observer requests pay info, and the pay-info observer hands it to callWxPay or callAliPay. The
 * Alipay result comes back through the main-thread handler; the WeChat result arrives as a
 * "weCatPay" bus event. Both paths end in checkOrderPayStake, whose result is toasted and, on
 * success, reloads page 1. The fragment uses the activity-scoped ViewModel, the page counter and
 * the payRequested flag to coordinate these steps.
 */
package com.fenvonix.student.ui.mine

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.alipay.sdk.app.PayTask
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookOrderAdapter
import com.fenvonix.student.config.Settings
import com.fenvonix.student.data.bean.BookOrderItemBean
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.databinding.FragmentBookOrderBinding
import com.fenvonix.student.util.LiveDataBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookOrderFragment : Hilt_BookOrderFragment<FragmentBookOrderBinding>() {
    /**
     * Scoped to the host activity, so the LiveData values here are shared with anything else using
     * the same activity's ViewModel.
     */
    private val vm: PurchasedResourcesViewModel by activityViewModels()
    /**
     * Created lazily on the main looper. It receives the Alipay result map that callAliPay's
     * worker thread posts with what = 1; other message codes are ignored.
     */
    private val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    try {
                        // msg.obj is the map returned by PayTask.payV2, which PayResult reads its
                        // status and memo from.
                        val paramMap =  msg.obj as Map<String, String>
                        val payResult = PayResult(paramMap)
                        Log.e(TAG, "handleMessage: ${payResult.resultStatus}  ${payResult.memo}", )
                        val resultStatus = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        val tipStr = when(resultStatus){
                            "9000" -> {
                                "支付成功"
                            }
                            "8000" -> {
                                // 判断resultStatus 为非 9000 则代表可能支付失败
                                //支付结果确认中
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
                            else ->{
                                "支付失败,请确认支付信息"
                            }
                        }


                        // activity is null once the fragment is detached, in which case no toast
                        // is shown.
                        activity?.runOnUiThread {
                            toast(tipStr)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "handleMessage: ${e.message}", )
                    }finally {
                        // Runs whether parsing succeeded or threw, so every Alipay result is
                        // followed by a server-side status query for the order.
                        checkOrderPayStake()
                    }

                }
            }
        }
    }
    /**
     * Built on first WeChat payment, registering the configured app id before any request is sent.
     */
    private val wxApi :IWXAPI by lazy {
        val wxapi = WXAPIFactory.createWXAPI(context, null)
        wxapi.registerApp(Settings.getInstance().wxAppId)
        wxapi
    }
    /**
     * Next page to request. It is reset to 1 for a refresh and advanced by the list observer after
     * each successful response.
     */
    private var page = 1
    /**
     * Gate for the details and pay-info observers. A newly added LiveData observer receives the
     * current value, so without this flag a stale details or pay-info value could start a payment
     * without a tap.
     */
    private var payRequested = false
    private val orderAdapter: BookOrderAdapter by lazy {
        BookOrderAdapter().apply {
            // Child clicks are only delivered for view ids registered here.
            addChildClickViewIds(R.id.tvBookPayStake)
            setOnItemClickListener { adapter, view, position ->
                BookOrderDetailsActivity.start(context, getItem(position).orderId)
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvBookPayStake -> {
                        val tag = view.tag
                        // Only a view tagged with the Int 1 starts payment; taps on the same
                        // button with any other tag do nothing.
                        if (tag is Int && 1 == tag) {
                            payRequested = true
                            vm.getBookOrderDetails(userId, roleType, getItem(position).orderId)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BookOrderFragment {
            return BookOrderFragment()
        }
    }


    override fun initView() {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        orderAdapter.setEmptyView(emptyView)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvOrder.adapter = orderAdapter
        loadData()
        // A "confirmRecrive" bus event reloads the list from the first page.
        LiveDataBus.with("confirmRecrive", String::class.java).observe(this){
            page = 1
            loadData()
        }
        // The WeChat SDK result does not reach this fragment directly; this bus event triggers the
        // status query instead.
        LiveDataBus.with("weCatPay", String::class.java).observe(this){
            Log.e(TAG, "微信支付请求回调" , )
            checkOrderPayStake()
        }
    }

    override fun startObserve() {
        vm.bookOrderList.observe(this) {
            it.success?.let { list ->
                if (page == 1) {
                    // Example: with last_page = 1, page becomes 2 here, 2 > 1, and the refresh
                    // finishes with "no more data".
                    page++
                    orderAdapter.setNewInstance(list.data as MutableList<BookOrderItemBean>?)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= list.last_page) binding.refreshLayout.finishRefresh(true)
                        else binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    page++
                    orderAdapter.addData(list.data)
                    // The footer is only finished while a load-more is in progress; a response
                    // without one just appends the data.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= list.last_page) binding.refreshLayout.finishLoadMore(true)
                        else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }
            it.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求全部课程订单出错$errorMsg")
            }
        }
        vm.bookOrderDetails.observe(this) {
            // Details loaded for other reasons, such as the item-click detail screen, are ignored
            // unless a pay tap is pending.
            if (!payRequested) return@observe
            // A failed details request clears the flag, so the pay-info observer will not act on a
            // later value.
            if (it.success == null) payRequested = false
            it.success?.let { detailsBean ->
                vm.getPayInfo(
                    detailsBean.orderId,
                    detailsBean.paymentType,
                    2
                )
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }
            it.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求订单详情出错$errorMsg")
            }
        }
        vm.payInfo.observe(this) { payBeanDataState ->
            if (!payRequested) return@observe
            // Cleared before dispatch, so one tap leads to at most one payment call.
            payRequested = false
            payBeanDataState.success?.let { bean ->
                /**
                 * 1.微信支付
                 * 2.支付宝支付
                 */
                if (bean.payType == 1) {
                    callWxPay(bean.payInfo)
                } else if (bean.payType == 2) {
                    callAliPay(bean.payInfo.completeStr)
                }
            }
            payBeanDataState.tipErrorMsg?.let {
                toast(it)
            }
            payBeanDataState.errorMsg?.let {
                toast(it)
            }
        }
        vm.orderPayStakeData.observe(this) { state ->
            state.success?.let {
                // Only orderStatus 1 counts as paid; every other status shows the failure toast.
                if (it.orderStatus == 1) {
                    toast("支付成功")
                    page = 1
                    loadData()
                } else {
                    toast("订单支付失败")
                }
            }
            state.tipErrorMsg?.let {
                toast(it)
            }
            state.errorMsg?.let {
                toast("查询订单支付结果失败,请已您的实际支付结果为准")
            }
        }
    }

    /**
     * Queries the order from the most recently loaded details, which is the order the last pay tap
     * requested. Nothing is sent if those details are missing or failed.
     */
    fun checkOrderPayStake() {
        vm.bookOrderDetails.value?.success?.let {
            vm.checkOrderPayStake(it.orderId)
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result is
     * handed back to the main looper through the handler.
     */
    private fun callAliPay(complete:String){
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val result = PayTask(activity).payV2(complete, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    private fun callWxPay(payInfo: PayInfoBean){
        val req = PayReq()
        req.appId = payInfo.appid
        req.partnerId = payInfo.mchId
        req.prepayId = payInfo.prepayId
        // Fixed package value the WeChat SDK expects for app payments; the other fields come from
        // the server's pay info.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payInfo.nonceStr
        // PayReq takes the timestamp as a string.
        req.timeStamp = payInfo.timestamp.toString()
        req.sign = payInfo.sign
        wxApi.sendReq(req)
    }
    /**
     * Requests the current page; the response is handled by the bookOrderList observer, which
     * advances page.
     */
    private fun loadData() {
        vm.getBookOrderList(userId, roleType, page)
    }
}
