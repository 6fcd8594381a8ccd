/*
 * Shows the user's online course orders in a paged, pull-to-refresh list backed by the
 * activity-scoped PurchasedResourcesViewModel. initView sets up the refresh layout and adapters,
 * then asks for page 1. Every request goes through vm.loadCourseOrder with type "2" and the
 * current orderStatus, and startObserve reads courseData to either replace or append rows and
 * close the matching refresh or load-more state. The page counter is shared state: it is reset to
 * 1 before a fresh load and increased after each successful response, so it holds the next page to
 * fetch. Row buttons either confirm and cancel an order through the view model, which reloads from
 * page 1, or open a WeChat mini program to pay.
 */
package com.fenvonix.student.ui.mine

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.config.Settings
import com.fenvonix.student.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.OrderTypeBean
import com.fenvonix.student.databinding.FragmentCourseOrderBinding
import com.fenvonix.student.util.GlideUtil
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * @desc ：在线课程订单
 */
@AndroidEntryPoint
class CourseOrderFragment : Hilt_CourseOrderFragment<FragmentCourseOrderBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = CourseOrderFragment()
    }

    /**
     * Scoped to the host activity, so its LiveData and state outlive this fragment's view.
     */
    private val vm: PurchasedResourcesViewModel by activityViewModels()

    /**
     * Next page to request; set to 1 for a fresh load and increased by the courseData observer
     * after each successful page.
     */
    private var page = 1
    /**
     * Status filter sent to the server as a string; it starts at 2, not at the first tab's id.
     */
    private var orderStatus: Int = 2 //0=全部，1=待付款，2=已完成，3=已取消

    /**
     * List order sets the tab positions, and ids do not follow positions: position 1 carries id 2
     * and position 2 carries id 1.
     */
    private val orderTypeList = mutableListOf(
        OrderTypeBean("全部", 0),
        OrderTypeBean("已完成", 2),
        OrderTypeBean("待付款", 1),
        OrderTypeBean("已取消", 3)
    )
    /**
     * A tab click stores that tab's status id, moves the highlight and restarts paging from page
     * 1.
     */
    private val typeAdapter = OrderTypeAdapter(orderTypeList).apply {
        setOnItemClickListener { adapter, view, pos ->
            orderStatus = getItem(pos).id
            selectPos = pos
            page = 1
            vm.loadCourseOrder(page, "2", orderStatus.toString())
        }
    }

    private val orderAdapter = CourseOrderAdapter().apply {
        // Child click callbacks fire only for view ids registered here, so the two row buttons
        // must be listed.
        addChildClickViewIds(R.id.order_cancel_btn, R.id.order_pay_btn)
        setOnItemChildClickListener { adapter, view, pos ->
            val item = getItem(pos)
            when (view.id) {
                R.id.order_cancel_btn -> {
                    cancelOrder(item.orderId)
                }
                R.id.order_pay_btn -> {
                    payOrder(item.orderId)
                }
            }
        }
    }

    override fun startObserve() {
        vm.apply {
            courseData.observe(this@CourseOrderFragment) {
                it.success?.apply {
                    // page == 1 means the response is a fresh first page. With last_page 3, page
                    // becomes 2, and 2 <= 3 ends the refresh with more data left. With last_page
                    // 1, 2 > 1 marks no more data.
                    if (page == 1) {
                        page++
                        orderAdapter.setNewInstance(data as MutableList<CourseOrderBean>)
                        // The header is only closed when a pull-to-refresh is running; the first
                        // load from initView and tab clicks do not start one.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            if (page <= last_page) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }
                    } else {
                        // Later pages are appended. With page 2 and last_page 2, page becomes 3,
                        // so the footer reports no more data.
                        page++
                        orderAdapter.addData(data)
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            if (page <= last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
                // When a response has no success payload, both refresh and load-more are ended as
                // failed, whichever one was running.
                if (it.success == null) {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
                it.tipErrorMsg?.apply {
                    toast(this)
                }
                it.errorMsg?.apply {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求全部课程订单出错${this}")
                }
            }
            cancelOrderData.observe(this@CourseOrderFragment) {
                it.success?.apply {
                    //取消订单成功
                    toast("取消订单成功")
                    // Reloads from the first page so the cancelled order's new status replaces the
                    // old list.
                    page = 1
                    loadData()
                }
                it.tipErrorMsg?.apply {
                    toast(this)
                }
                it.errorMsg?.apply {
                    toast("取消订单失败,请稍后重试")
                    Log.e(TAG, "请求全部课程订单出错${this}")
                }
            }
        }
    }

    override fun initView() {
        // The adapter shows this view in place of rows when the list is empty.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, null, false)
        orderAdapter.setEmptyView(emptyView)

        binding.apply {
            refreshLayout.apply {
                setRefreshHeader(ClassicsHeader(this@CourseOrderFragment.context))
                setRefreshFooter(ClassicsFooter(this@CourseOrderFragment.context))
                setOnRefreshListener {
                    page = 1
                    loadData()
                }
                // Load-more keeps page as it is, because the observer has already moved it to the
                // next page.
                setOnLoadMoreListener {
                    loadData()
                }
            }
            rvOrderType.adapter = typeAdapter
            rvOrder.adapter = orderAdapter
            // The tab row is hidden, so the filter stays at the initial orderStatus unless the row
            // is shown again.
            rvOrderType.visibility = View.GONE
        }
        // First load; its response only fills the list, because the refresh layout is not in a
        // refreshing state.
        loadData()
    }


    private fun loadData() {
        vm.loadCourseOrder(page, "2", orderStatus.toString())
    }

    private fun payOrder(orderId: Int) {//发起支付
        // Values are appended after the "?" in the mini program path below; order type and from
        // type are fixed at 2.
        var param =
            "&user_id=${getUserId()}&role_type=${getRoleType()}&school_id=${getSchoolId()}&order_type=2&order_id=${orderId}&from_type=2&sub_appid=YOUR_SUB_APP_ID&payType=3"
        // The API is created with the WeChat app id from Settings on every payment tap.
        val api = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"//小程序原始id
        req.path = "/pages/payment/payment?$param"
        // Opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    private fun cancelOrder(orderId: Int) {//取消订单
        // Nothing happens if the fragment has no context, for example after it is detached.
        context?.apply {
            MultipleChoiceDialog(this)
                .setLeftColor(ContextCompat.getColor(this, R.color.black))
                .setRightColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确认")
                .setTitleText("是否取消该订单？")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    // Only the right button cancels; the result arrives later through
                    // cancelOrderData.
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.cancelOrderById(orderId, "2")
                    }
                })
                .show()
        }
    }


    private inner class OrderTypeAdapter(mData: MutableList<OrderTypeBean>) :
        BaseQuickAdapter<OrderTypeBean, BaseViewHolder>(
            R.layout.item_online_order_type, mData
        ) {

        /**
         * The setter redraws every row so the old and new tabs both change their highlight.
         */
        var selectPos = 0
            set(pos) {
                field = pos
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: OrderTypeBean) {
            holder.setText(R.id.order_type_title, item.name)
            // A row is highlighted when its adapter position matches selectPos, not when its id
            // matches orderStatus.
            if (holder.absoluteAdapterPosition == selectPos) {
                holder.setBackgroundResource(R.id.order_type_title, R.drawable.bg_order_type_select)
                holder.setTextColor(
                    R.id.order_type_title, ContextCompat.getColor(
                        context, R.color.black_cc
                    )
                )
            } else {
                holder.setBackgroundResource(R.id.order_type_title, R.drawable.bg_order_type_normal)
                holder.setTextColor(
                    R.id.order_type_title, ContextCompat.getColor(
                        context, R.color.black_66
                    )
                )
            }
        }
    }

    private inner class CourseOrderAdapter :
        BaseQuickAdapter<CourseOrderBean, BaseViewHolder>(R.layout.item_online_order) {
        override fun convert(holder: BaseViewHolder, item: CourseOrderBean) {
            holder.setText(R.id.online_order_time, "订单时间：" + item.createTime)
                .setText(R.id.online_order_title, item.title)
                .setText(R.id.online_order_goods_price, "总价：" + item.goodsPrice)
                .setText(R.id.online_order_discount_price, "优惠：" + item.discountPrice)
                .setText(R.id.online_order_order_price, "实付款：" + item.orderPrice)
            // Row status codes differ from the filter ids: here 2 means paid, 4 means completed
            // and 5 means cancelled.
            when (item.status) {
                1 -> {
                    holder.setText(R.id.online_order_status, "待付款")
                    // The bottom bar with the cancel and pay buttons is shown only for status 1.
                    holder.setGone(R.id.online_order_bottom, false)
                }
                2 -> {
                    holder.setText(R.id.online_order_status, "已支付")
                    holder.setGone(R.id.online_order_bottom, true)
                }
                3 -> {
                    holder.setText(R.id.online_order_status, "已发货")
                    holder.setGone(R.id.online_order_bottom, true)
                }
                4 -> {
                    holder.setText(R.id.online_order_status, "已完成")
                    holder.setGone(R.id.online_order_bottom, true)
                }
                5 -> {
                    holder.setText(R.id.online_order_status, "已取消")
                    holder.setGone(R.id.online_order_bottom, true)
                }
            }
            // The payment type marker is shown only when paymentType is 3.
            holder.setVisible(R.id.online_order_pay_type, item.paymentType == 3)
            // The cover URL is trimmed before loading.
            GlideUtil.loadCourseRoundImg(
                context, item.cover.trim(), holder.getView<ImageView>(R.id.online_order_img), 4
            )
        }

    }

}
