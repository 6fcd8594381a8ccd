/*
 * Shows the user's paged list of course orders and lets an unpaid order be paid from the list.
 * Pull-to-refresh and load-more call loadData with the shared page counter, and the bookOrderList
 * observer replaces or appends rows and advances that counter. Tapping a row's pay button sets
 * payRequested, fetches the order details, then the pay info, then launches WeChat or Alipay, and
 * the payRequested flag keeps those observers from acting on old LiveData values. Pay results
 * arrive through the LiveDataBus event or PayResultHandler; both call checkOrderPayStake, and a
 * paid status reloads the first page.
 */
package com.fenvonix.student.ui.activity.mine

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
import com.fenvonix.student.databinding.FragmentBookOrderBinding
import com.fenvonix.student.util.LiveDataBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * 购课订单页面
 */
@AndroidEntryPoint
class BookOrderFragment :
    Hilt_BookOrderFragment<FragmentBookOrderBinding>() {

    /**
     * Scoped to the host activity, so its LiveData is shared with that activity's other fragments
     * and can already hold a value when this fragment starts observing.
     */
    private val vm by activityViewModels<PurchasedResourcesViewModel>()

    /**
     * Bound to the main looper, so Alipay results sent from the payment thread are handled on the
     * UI thread.
     */
    private val handler by lazy { PayResultHandler(this, Looper.getMainLooper()) }

    /**
     * Created on the first WeChat payment and registered with the configured app id before any
     * request is sent.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(Settings.getInstance().wxAppId)
        }
    }

    private val orderAdapter: BookOrderAdapter by lazy {
        BookOrderAdapter().apply {
            // Only child clicks on the pay button reach the child listener below; a plain row tap
            // opens the order details screen.
            addChildClickViewIds(R.id.tvBookPayStake)
            setOnItemClickListener { _, _, position ->
                BookOrderDetailsActivity.start(
                    context,
                    getItem(position).orderId
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvBookPayStake) {
                    val tag = view.tag
                    // Payment starts only when the pay view's tag is the Int 1; any other value or
                    // a non-Int tag is ignored.
                    if (tag is Int) {
                        if (1 == tag) {
                            // Set before the details request so the bookOrderDetails observer goes
                            // on to fetch pay info instead of ignoring the response.
                            payRequested = true
                            vm.getBookOrderDetails(
                                userId,
                                roleType,
                                getItem(position).orderId
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Next page to request: starts at 1, is reset to 1 by a refresh, and goes up by one after each
     * successful list response.
     */
    private var page: Int = 1
    /**
     * True only from a pay tap until the pay info response arrives or the details response has no
     * success data.
     */
    private var payRequested = false

    companion object {
        @JvmStatic
        fun newInstance(): BookOrderFragment = BookOrderFragment()
    }

    override fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, null, false)
        orderAdapter.setEmptyView(view)
        binding?.run {
            refreshLayout.setRefreshHeader(ClassicsHeader(context))
            refreshLayout.setRefreshFooter(ClassicsFooter(context))
            refreshLayout.setOnRefreshListener {
                // Reset so the next response replaces the list instead of appending to it.
                page = 1
                this@BookOrderFragment.loadData()
            }
            refreshLayout.setOnLoadMoreListener {
                this@BookOrderFragment.loadData()
            }
            rvOrder.adapter = orderAdapter
            loadData()
        }

        //购课订单confirmRecrive监听
        val data = LiveDataBus.with("confirmRecrive", String::class.java)
        data.observe(this) {
            // A confirmed receipt changes order state, so the list reloads from the first page.
            page = 1
            loadData()
        }

        //支付结果监听
        val data1 = LiveDataBus.with("weCatPay", String::class.java)
        data1.observe(this) {
            Log.e(TAG, "微信支付请求回调")
            checkOrderPayStake()
        }
    }

    override fun startObserve() {
        vm.apply {
            bookOrderList.observe(this@BookOrderFragment) {
                it.doSimpleWork(success = { cxListInfo ->
                    if (this@BookOrderFragment.page == 1) {
                        // Example: with last_page 3, page goes from 1 to 2, and since 2 <= 3 the
                        // refresh finishes with more data; with last_page 1, 2 > 1 marks no more
                        // data.
                        this@BookOrderFragment.page++
                        orderAdapter.setNewInstance(cxListInfo.data as MutableList<BookOrderItemBean>)
                        // Only a pull-to-refresh needs finishing; the initial load and
                        // event-driven reloads leave the layout state alone.
                        if (binding?.refreshLayout?.state == RefreshState.Refreshing) {
                            if (this@BookOrderFragment.page <= cxListInfo.last_page) {
                                binding?.refreshLayout?.finishRefresh(true)
                            } else {
                                binding?.refreshLayout?.finishRefreshWithNoMoreData()
                            }
                        }
                    } else {
                        this@BookOrderFragment.page++
                        orderAdapter.addData(cxListInfo.data)
                        if (binding?.refreshLayout?.state == RefreshState.Loading) {
                            if (this@BookOrderFragment.page <= cxListInfo.last_page) {
                                binding?.refreshLayout?.finishLoadMore(true)
                            } else {
                                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                },
                    tipError = { err ->
                        toast(err)
                    },
                    error = { errE ->
                        toast("请求出错,请稍后重试")
                        Log.e(TAG, "请求全部课程订单出错${errE}")
                    })
            }

            bookOrderDetails.observe(this@BookOrderFragment) { getData ->
                if (!payRequested) return@observe
                // A response with no success data ends the pay flow here, so later details values
                // are ignored.
                if (getData.success == null) payRequested = false
                getData.doSimpleWork(
                    success = { orderDetailsBean ->
                        vm.getPayInfo(orderDetailsBean.orderId, orderDetailsBean.paymentType, 2)
                    },
                    tipError = { err ->
                        toast(err)
                    },
                    error = { errE ->
                        toast("请求出错,请稍后重试")
                        Log.e(TAG, "请求订单详情出错${errE}")
                    })
            }
            payInfo.observe(this@BookOrderFragment) { payBean ->
                if (!payRequested) return@observe
                // Cleared before dispatching, so a replayed payInfo value cannot launch payment a
                // second time.
                payRequested = false
                payBean.doSimpleWork(success = { payBeans ->
                    if (payBeans.payType == 1) {
                        callWxPay(payBeans.payInfo)
                    } else if (payBeans.payType == 2) {
                        callAliPay(payBeans.payInfo.completeStr)
                    }
                }, tipError = { err ->
                    toast(err)
                }, error = { errE ->
                    toast(errE)
                })
            }
            orderPayStakeData.observe(this@BookOrderFragment) { value ->
                value.doSimpleWork(success = { state ->
                    if (state.orderStatus == 1) {
                        toast("支付成功")
                        // A paid order changes the list, so it reloads from page 1.
                        this@BookOrderFragment.page = 1
                        this@BookOrderFragment.loadData()
                    } else {
                        toast("订单支付失败")
                    }
                }, tipError = { err ->
                    toast(err)
                }, error = {
                    toast("查询订单支付结果失败,请已您的实际支付结果为准")
                })
            }
        }
    }

    /**
     * Checks the order from the most recent details response; if that value is null or has no
     * success data, no query is made.
     */
    fun checkOrderPayStake() {
        val value = vm.bookOrderDetails.value
        value?.success?.let {
            vm.checkOrderPayStake(it.orderId)
        }
    }

    private fun callAliPay(complete: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to the main-thread handler with what = 1.
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(complete, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        val payThread = Thread(runnable)
        payThread.start()
    }

    private fun callWxPay(payInfoBean: PayInfoBean) {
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

    private fun loadData() {
        // The result is delivered through vm.bookOrderList and handled in startObserve.
        vm.getBookOrderList(userId, roleType, page)
    }

}
