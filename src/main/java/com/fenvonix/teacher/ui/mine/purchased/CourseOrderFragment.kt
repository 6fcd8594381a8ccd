/*
 * Shows the user's course orders in a paged pull-to-refresh list, and lets them cancel or pay an
 * order. Every load goes through the shared view model's loadCourseOrder with the current page and
 * status filter. The courseData observer then writes the results into the order adapter and closes
 * the refresh or load-more gesture. The page counter is shared state: it is reset to 1 before a
 * fresh load and advanced on each successful result, so a reply counts as a first page only while
 * page is still 1. Cancelling asks for confirmation and then calls the view model; paying hands
 * the order to a WeChat mini program.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseOrderBinding
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.bean.CourseOrderBean
import com.fenvonix.teacher.data.bean.OrderTypeBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.cyronia.base.utils.GlideUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * 在线课程订单
 */
@PageName("在线课程订单")
@AndroidEntryPoint
class CourseOrderFragment : Hilt_CourseOrderFragment<FragmentCourseOrderBinding>() {
    /**
     * Next page to request; it is reset to 1 before a refresh, a filter change or a successful
     * cancel, and advanced only when courseData delivers a success.
     */
    private var page = 1

    //默认显示已完成
    private var orderStatus = 2
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    private val vm: PurchasedResourcesViewModel by activityViewModels()

    //订单类型，0全部,1待付款,2已完成,3已取消
    private val orderTypeList: MutableList<OrderTypeBean> = mutableListOf<OrderTypeBean>().apply {
        // Listed in display order, which differs from id order; the id is what is sent as the
        // status filter.
        add(OrderTypeBean("全部", 0))
        add(OrderTypeBean("已完成", 2))
        add(OrderTypeBean("待付款", 1))
        add(OrderTypeBean("已取消", 3))
    }

    /**
     * Tapping a type stores its id as the filter, moves the highlight and reloads from page 1, so
     * the current list is replaced.
     */
    private val typeAdapter = OrderTypeAdapter(orderTypeList).apply {
        setOnItemClickListener { _, _, position ->
            orderStatus = getItem(position).id
            selectPos = position
            page = 1
            vm.loadCourseOrder(page, "2", orderStatus.toString())
        }
    }
    private val orderAdapter = CourseOrderAdapter().apply {
        // Child clicks fire only for views registered here; the listener then tells the two
        // buttons apart by view id.
        addChildClickViewIds(R.id.order_cancel_btn, R.id.order_pay_btn)
        setOnItemChildClickListener { _, view, position ->
            val bean = getItem(position)
            if (view.id == R.id.order_cancel_btn) {
                cancelOrder(bean.orderId)
            } else if (view.id == R.id.order_pay_btn) {
                //去支付
                payOrder(bean.orderId)
            }
        }
    }

    override fun initView() {
        // Inflated without a parent; the adapter shows it whenever the order list is empty.
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        orderAdapter.setEmptyView(emptyView)

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Does not reset page, so it requests the page that the last success advanced to.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvOrderType.adapter = typeAdapter
        binding.rvOrder.adapter = orderAdapter

        //隐藏订单类型列表
        binding.rvOrderType.visibility = View.GONE

        loadData()
    }

    private fun loadData() {
        vm.loadCourseOrder(page, "2", orderStatus.toString())
    }

    override fun startObserve() {
        vm.courseData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    page++
                    orderAdapter.setNewInstance(data.data as MutableList<CourseOrderBean>)
                    // The state checks close only the gesture that is actually running; a load
                    // started without a gesture, like the one in initView, just fills the list.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    // Later pages are appended; after page 3 of 3 arrives, page becomes 4, which
                    // exceeds last_page and turns off further load-more.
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
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
            // Any non-success result closes both gestures as failed so a spinner does not stay
            // open; any error message has already been toasted above.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }

        vm.cancelOrderData.observe(this) {
            it.success?.run {
                toast("取消订单成功")
                // Reloads from the first page so the cancelled order shows its new status or drops
                // out of the filtered list.
                page = 1
                loadData()
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        }
    }

    /**
     * 付款
     */
    private fun payOrder(orderId: Int) {
        // Checks that the WeChat app is installed before building the request; if it is missing, a
        // tip dialog is shown and nothing is sent.
        val api = WXAPIFactory.createWXAPI(context, Settings.wxAppId)
        if (!api.isWXAppInstalled) {
            TipKnowDialog(currentContext, "提示", "你还没有安装微信客户端,请先安装微信客户端").show()
            return
        }
        // User, role and school ids come from local storage, falling back to 0, 1 and 0 when
        // absent.
        val userId = KVManager.getInt("userId", 0)
        val roleType = KVManager.getInt("roleType", 1)
        val schoolId = KVManager.getInt("userSchoolId", 0)
        // The query string begins with "&", so the final path reads "payment?&user_id=...".
        val path =
            "&user_id=$userId&role_type=$roleType&school_id=$schoolId&order_type=2&order_id=$orderId&from_type=2" +
                    "&sub_appid=SUB_APP_ID_PLACEHOLDER&payType=3"
        val req = WXLaunchMiniProgram.Req()
        //跳转的小程序 id
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
        //跳转的路径
        req.path = "/pages/payment/payment?${path}"
        //0：正式版；1：开发版；2：体验版
        req.miniprogramType = 0
        // Only launches the mini program; nothing in this fragment reloads the list afterwards, so
        // it changes only on the next load.
        api.sendReq(req)
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(orderId: Int) {
        context?.let {
            // Runs only while the fragment has a context. The left button just dismisses; the
            // right one dismisses and asks the view model to cancel, and the result arrives
            // through cancelOrderData.
            MultipleChoiceDialog(it)
                .setLeftColor(ContextCompat.getColor(it, com.drarero.ui.R.color.black))
                .setRightColor(ContextCompat.getColor(it, com.folioreader.R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确认")
                .setTitleText("是否取消该订单？")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.cancelOrderById(orderId, "2")
                    }
                }).show()
        }
    }

    private inner class OrderTypeAdapter(mData: MutableList<OrderTypeBean>) :
        BaseQuickAdapter<OrderTypeBean, BaseViewHolder>(R.layout.item_online_order_type, mData) {

        /**
         * Index of the highlighted type; assigning it redraws every row, so both the old and the
         * new highlight update.
         */
        var selectPos: Int = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: OrderTypeBean) {
            holder.setText(R.id.order_type_title, item.name)
            // Compares the holder's position with selectPos to choose the selected or the normal
            // background and text colour.
            if (holder.absoluteAdapterPosition == selectPos) {
                holder.setBackgroundResource(R.id.order_type_title, R.drawable.bg_order_type_select)
                holder.setTextColor(R.id.order_type_title, ContextCompat.getColor(context, R.color.black_cc))
            } else {
                holder.setBackgroundResource(R.id.order_type_title, R.drawable.bg_order_type_normal)
                holder.setTextColor(R.id.order_type_title, ContextCompat.getColor(context, R.color.black_66))
            }

        }
    }

    private inner class CourseOrderAdapter :
        BaseQuickAdapter<CourseOrderBean, BaseViewHolder>(R.layout.item_online_order) {
        override fun convert(holder: BaseViewHolder, item: CourseOrderBean) {
            holder.setText(R.id.online_order_time, "订单时间：${item.createTime}")
                .setText(R.id.online_order_title, item.title)
                .setText(R.id.online_order_goods_price, "总价：${item.goodsPrice}")
                .setText(R.id.online_order_discount_price, "优惠：${item.discountPrice}")
                .setText(R.id.online_order_order_price, "实付款：${item.orderPrice}")
            // Only status 1 keeps online_order_bottom visible and statuses 2 to 5 hide it; any
            // other value sets neither the status text nor that view.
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
            }

            // setVisible toggles visibility without removing the view, so rows keep the same
            // layout whether or not the payment-type label shows.
            holder.setVisible(R.id.online_order_pay_type, item.paymentType == 3)

            // Loads the cover into the row's image with a corner radius of 4.
            GlideUtil.loadRoundImg(item.cover, holder.getView(R.id.online_order_img), 4)
        }

    }

    companion object {
        /**
         * @return A new instance of fragment CourseOrderFragment.
         */
        @JvmStatic
        fun newInstance() = CourseOrderFragment()
    }
}
