/*
 * Shows a paged, pull-to-refresh list of course orders from a view model shared with the host
 * activity, and lets the user cancel a pending order or pay for it in a WeChat mini program. Every
 * list request passes the current page and orderStatus to vm.loadCourseOrder. The courseData
 * observer replaces the list when page is 1 and appends otherwise, then advances page and closes
 * the refresh or load-more indicator. A successful cancel resets page to 1 and reloads. The status
 * filter list is wired to the same fields but hidden in initView.
 */
package com.fenvonix.student.ui.activity.mine

import android.annotation.SuppressLint
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
 *
 * 课程订单界面
 */
@AndroidEntryPoint
class CourseOrderFragment: Hilt_CourseOrderFragment<FragmentCourseOrderBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): CourseOrderFragment {
            return CourseOrderFragment()
        }
    }

    /**
     * Next page to request. At 1, the next response replaces the list instead of appending.
     * Refresh, a filter change and a successful cancel reset it to 1, and the courseData observer
     * increments it after each applied response.
     */
    private var page = 1
    /**
     * Status filter sent as a string with each list request. It starts at 2, the id of the second
     * entry in orderTypeList.
     */
    private var orderStatus: Int = 2
    /**
     * Scoped to the activity, so other fragments of that activity share its LiveData and requests.
     */
    private val vm: PurchasedResourcesViewModel by activityViewModels()

    /**
     * 订单状态
     */
    private val orderTypeList = mutableListOf(
        OrderTypeBean("全部",0),
        OrderTypeBean("已完成", 2),
        OrderTypeBean("待付款", 1),
        OrderTypeBean("已取消", 3),
    )

    /**
     * Tapping a status stores its id as the filter, moves the highlight through selectPos and
     * requests page 1 directly, without going through loadData.
     */
    private val typeAdapter = OrderTypeAdapter(orderTypeList).apply {
        setOnItemClickListener { _, _, position ->
            orderStatus = getItem(position).id
            // Setting selectPos redraws every row, so the old highlight is cleared as well.
            selectPos = position
            page = 1
            vm.loadCourseOrder(page, "2", orderStatus.toString())
        }
    }


    @SuppressLint("SetTextI18n")
    private val orderAdapter = CourseOrderAdapter().apply {
        // Child clicks fire only for views registered here. The view id decides between the
        // confirmation dialog and the mini program launch.
        addChildClickViewIds(R.id.order_cancel_btn, R.id.order_pay_btn)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            if (view.id == R.id.order_cancel_btn) {
                cancelOrder(item.orderId)
            } else if (view.id == R.id.order_pay_btn) {
                payOrder(item.orderId)
            }
        }
    }

    override fun initView() {
        // Inflated with no parent. The adapter shows it whenever the order list has no items.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        orderAdapter.setEmptyView(inflate)
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            // Pull-to-refresh restarts from page 1. Load-more leaves page as the observer advanced
            // it, so it asks for the following page.
            setOnRefreshListener {
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                loadData()
            }
        }

        binding.rvOrderType.adapter = typeAdapter
        binding.rvOrder.adapter = orderAdapter
        // 隐藏订单状态列表
        binding.rvOrderType.visibility = View.GONE

        // First request, for page 1, made after both adapters are attached, so the first response
        // replaces the empty list.
        loadData()
    }

    private fun loadData() {
        // status:订单状态(0全部,1待付款,2已完成,3已取消)
        vm.loadCourseOrder(page, "2", orderStatus.toString())
    }

    override fun startObserve() {
        // Success, tip error and error are each checked independently. If more than one is set on
        // an emission, each matching branch runs.
        vm.courseData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // Once a page is applied, page holds the next page to request. Load-more stays
                    // enabled only while that number is not above last_page, so with last_page 3 the
                    // first response sets page to 2 and leaves paging open.
                    page++
                    orderAdapter.setNewInstance(data.data as MutableList<CourseOrderBean>)

                    // The indicator is closed only while a pull-to-refresh is running, because the
                    // initial load and filter taps reach here with no refresh in progress. With
                    // page now 2 and last_page 1, the footer switches to no-more-data.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    // Appending page 2 of 3 sets page to 3, which is still within last_page, so
                    // load-more stays open. The next response sets it to 4 and ends paging.
                    page++
                    orderAdapter.addData(data.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            // Both indicators are closed because the failed request may have come from either
            // gesture. Page is unchanged, so a retry asks for the same page.
            it.tipErrorMsg?.let { msg ->
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast(msg)
            }
            // The server detail goes only to the log, and the user sees a fixed message.
            it.errorMsg?.let { msg ->
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求全部课程订单出错${msg}")
            }
        }

        // Only a successful cancel reloads the list from page 1, so the cancelled order shows its
        // new status.
        vm.cancelOrderData.observe(this) {
            it.success?.let { _ ->
                toast("取消订单成功")
                page = 1
                loadData()
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast("取消订单失败,请稍后重试")
                Log.e(vm.TAG, "请求全部课程订单出错${msg}")
            }
        }
    }

    /**
     * 订单状态列表
     */
    private inner class OrderTypeAdapter (
        mData: MutableList<OrderTypeBean>
    ):BaseQuickAdapter<OrderTypeBean,BaseViewHolder>(R.layout.item_online_order_type,mData){

        /**
         * Index of the highlighted row. It stays 0 until a row is tapped.
         */
        var selectPos: Int = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }


        override fun convert(holder: BaseViewHolder, item: OrderTypeBean) {
            holder.setText(R.id.order_type_title, item.name)

            // Compared with absoluteAdapterPosition, which equals the item index here because no
            // header is added to this adapter.
            if (holder.absoluteAdapterPosition == selectPos) {
                holder.setBackgroundResource(R.id.order_type_title,R.drawable.bg_order_type_select)
                holder.setTextColor(R.id.order_type_title, ContextCompat.getColor(context,R.color.black_cc))
            } else {
                holder.setBackgroundResource(R.id.order_type_title,R.drawable.bg_order_type_normal)
                holder.setTextColor(R.id.order_type_title, ContextCompat.getColor(context,R.color.black_66))
            }
        }
    }

    private inner class CourseOrderAdapter :BaseQuickAdapter<CourseOrderBean,BaseViewHolder>(R.layout.item_online_order) {
        override fun convert(holder: BaseViewHolder, item: CourseOrderBean) {
            holder.setText(R.id.online_order_time, "订单时间：${item.createTime}")
                .setText(R.id.online_order_title, item.title)
                .setText(R.id.online_order_goods_price, "总价：${item.goodsPrice}")
                .setText(R.id.online_order_discount_price, "优惠：${item.discountPrice}")
                .setText(R.id.online_order_order_price, "实付款：${item.orderPrice}")

            // Only status 1 keeps online_order_bottom shown, while statuses 2 to 5 hide it. Any
            // other value leaves the status text and that view as the recycled holder last set
            // them.
            when (item.status) {
                1 -> {
                    holder.setText(R.id.online_order_status, "待付款")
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
                else -> { }
            }
                // The pay type view is visible only when paymentType is 3.
                holder.setVisible(R.id.online_order_pay_type, item.paymentType == 3)

            // The cover URL is trimmed of surrounding whitespace before being handed to GlideUtil.
            GlideUtil.loadCourseRoundImg(context,item.cover.trim(),
                    holder.getView(R.id.online_order_img),
                    4)
        }
    }

    /**
     * 获取到WXLaunchMiniProgram.Req去唤起微信小程序支付界面
     */
    private fun payOrder(orderId: Int) {
        // Builds the query string from the user, role and school fields, the order id and fixed
        // type values. It begins with "&", so the final path reads "payment?&user_id=…".
        val path = java.lang.StringBuilder()
                .append("&user_id=")
                .append(userId)
                .append("&role_type=")
                .append(roleType)
                .append("&school_id=")
                .append(schoolId)
                .append("&order_type=")
                .append("2")
                .append("&order_id=")
                .append(orderId)
                .append("&from_type=")
                .append("2")
                .append("&sub_appid=")
                .append("YOUR_SUB_APP_ID")
                .append("&payType=")
                .append("3")
                .toString()
        // A new API handle is created for each payment using the app id from Settings. sendReq
        // hands the request to the WeChat app, and no result is handled in this fragment.
        val wxApi = WXAPIFactory.createWXAPI(context, Settings.getInstance().getWxAppId())
        // 拉起微信小程序
        val launchMiniProgramReq = WXLaunchMiniProgram.Req()
        launchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID"
        launchMiniProgramReq.path = "/pages/payment/payment?${path}"
        // In the WeChat SDK, type 0 opens the released version of the mini program.
        launchMiniProgramReq.miniprogramType = 0
        wxApi.sendReq(launchMiniProgramReq)
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(orderId: Int) {
        // Nothing happens when the fragment has no context, for example after it is detached.
        context?.let {
            MultipleChoiceDialog(it)
                .setLeftColor(ContextCompat.getColor(it,R.color.black))
                .setRightColor(ContextCompat.getColor(it,R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确认")
                .setTitleText("是否取消该订单？")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    // Only the confirm button sends the cancel request. Its result arrives through
                    // the cancelOrderData observer in startObserve.
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.cancelOrderById(orderId,"2")
                    }
                })
                .show()
        }
    }
}
