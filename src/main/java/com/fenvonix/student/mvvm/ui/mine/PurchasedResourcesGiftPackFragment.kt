/*
 * Shows the user's purchased gift packs as a paged list with pull-to-refresh and load-more.
 * loadData asks the shared view model for the page held in page. The otherData observer either
 * replaces or appends the list, advances page and ends the refresh or load-more indicator. A child
 * button on each row has two actions, chosen by its tag: confirm receipt, which goes through a
 * dialog and then confirmData, or request order details, whose reply opens the payment screen.
 */
package com.fenvonix.student.mvvm.ui.mine

import android.app.Dialog
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.databinding.FragmentPurchasedResourcesGiftPackBinding
import com.fenvonix.student.mvvm.adapter.MyGiftPacksListAdapter
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.fenvonix.student.mvvm.ui.pay.GiftPacksPayActivity
import com.fenvonix.student.mvvm.ui.student.GiftPacksOrderDetailsActivity
import com.fenvonix.student.mvvm.vm.mine.PurchasedResourcesViewModel
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasedResourcesGiftPackFragment : Hilt_PurchasedResourcesGiftPackFragment<FragmentPurchasedResourcesGiftPackBinding>() {

    /**
     * Scoped to the host activity, so the same instance and its LiveData outlive this fragment's
     * view and can be shared with other fragments of that activity.
     */
    val vm: PurchasedResourcesViewModel by activityViewModels()
    /**
     * The next page to request. It is reset to 1 by a refresh or a bus event, and is only advanced
     * when a response succeeds, so a failed request is retried with the same page.
     */
    private var page = 1
    /**
     * Set just before requesting order details and cleared once the payment screen opens. A
     * details value already held by the LiveData, delivered again when observation restarts,
     * therefore does not reopen that screen.
     */
    private var orderDetailsRequested = false

    override fun initView() {

        // The adapter property is declared lower down but is initialized at construction, so it
        // already exists when initView runs.
        binding.rvOrder.adapter = adapter

        with(binding.rvOrder) {
            // Adds an 8dp divider between rows.
            addItemDecoration(
                    RecycleViewDivider(
                        this@PurchasedResourcesGiftPackFragment.context,
                        DisplayUtil.dp2px(this@PurchasedResourcesGiftPackFragment.context, 8F)
                    )
            )
        }

        with(binding.refreshLayout) {
            setRefreshHeader(ClassicsHeader(currentContext))
            setRefreshFooter(ClassicsFooter(currentContext))
            setOnRefreshListener {
                page = 1
                loadData()
            }
            // Needs no page change, because page was already advanced by the previous successful
            // response.
            setOnLoadMoreListener {
                loadData()
            }
        }

        loadData()

        // Any "confirmRecrive" event on the bus reloads the list from the first page.
        LiveDataBus.with("confirmRecrive", String::class.java).observe(this) {
            page = 1
            loadData()
        }

    }

    override fun startObserve() {
        vm.otherData.observe(this) {
            it.apply {
                success?.let { it1 ->
                    with(binding.refreshLayout) {
                        // page is still 1 only for a first-page response. Example with last_page =
                        // 3: page becomes 2 and the refresh finishes normally. Two load-mores then
                        // move page to 3 and then 4, and 4 > 3 marks no more data.
                        if (page == 1) {
                            page++
                            adapter.setNewInstance(it1.data as MutableList<MyGiftPacksItem>)
                            // Initial loads and bus reloads also reach this branch without a pull
                            // gesture, so the header is only finished when it is actually
                            // refreshing.
                            if (state == RefreshState.Refreshing) {
                                if (page <= it1.last_page) {
                                    finishRefresh(true)
                                } else {
                                    finishRefreshWithNoMoreData()
                                }
                            }
                        } else {
                            page++
                            adapter.addData(it1.data)
                            if (state == RefreshState.Loading) {
                                if (page <= it1.last_page) {
                                    finishLoadMore(true)
                                } else {
                                    finishLoadMoreWithNoMoreData()
                                }
                            }
                        }
                    }
                }
                tipErrorMsg?.let { toast(it) }
                errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(vm.TAG, "请求电子书列表出错$it")
                }
                // Both finish calls are made because either indicator may be the one that is
                // running.
                if (tipErrorMsg != null || errorMsg != null) {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.confirmData.observe(this) {
            it.apply {
                success?.let { it1 ->
                    when (it1) {
                        is String -> {
                            try {
                                // The success string is parsed as an adapter position. That row's
                                // status is set to 2 and the row is redrawn. A bad number or a
                                // position out of range is caught and only logged.
                                adapter.data[it1.toInt()].status = 2
                                adapter.notifyItemChanged(it1.toInt())
                                toast("领取成功")
                            } catch (e: Exception) {
                                Log.e(vm.TAG, "startObserve: ${e.message}")
                                e.printStackTrace()
                            }
                        }
                    }
                }
                tipErrorMsg?.let { toast(it) }
                errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(vm.TAG, "请求电子书列表出错$it")
                }
            }
        }
        vm.orderDetails.observe(this) {
            it.apply {
                success?.let { detailsBean ->
                    if (orderDetailsRequested && detailsBean.orderId > 0) {
                        orderDetailsRequested = false
                        GiftPacksPayActivity.startWithOrderId(
                                currentContext,
                                detailsBean.id,
                                detailsBean.goodId,
                                detailsBean.skuId,
                                detailsBean.orderId,
                                detailsBean.addressInfo?.data2OtherBean()
                        )
                    }
                }
                tipErrorMsg?.let { toast(it) }
                errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
                }
            }
        }
    }

    private fun loadData() {
        // userId, roleType and schoolId are supplied by the base class.
        vm.getMyGiftPacksList(userId, roleType, schoolId, page)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PurchasedResourcesGiftPackFragment {
            return PurchasedResourcesGiftPackFragment()
        }
    }

    /**
     * The row's tvOtherStake view must be registered here, or clicks on it never reach the child
     * listener.
     */
    private val adapter = MyGiftPacksListAdapter().apply {
        addChildClickViewIds(
                R.id.tvOtherStake
        )
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvOtherStake -> {
                    // Tag 2 asks for confirmation, tag 1 requests order details, and any other tag
                    // does nothing.
                    if (view.tag == 2) {
                        // A postType of 1 gets the mailed-pack wording. Every other value gets the
                        // on-site pickup wording.
                        val msg: String = if (getItem(position).postType == 1) {
                            "请确认已收到邮寄给您的礼包，确认后不可取消。"
                        } else {
                            "请确认您已在现场领取教材，确认后不可重复领取，请点击详情，凭订单信息领取。"
                        }
                        MultipleChoiceDialog(context)
                                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                                .setRightColor(
                                        ContextCompat.getColor(
                                                context,
                                                R.color.colorPrimary
                                        )
                                )
                                .setTitleText(msg)
                                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                                    override fun onLeftClick(dialog: Dialog) {
                                        dialog.dismiss()
                                    }

                                    // Sends the item's id, not its position. The row is updated
                                    // later from the confirmData result.
                                    override fun onRightClick(dialog: Dialog) {
                                        dialog.dismiss()
                                        vm.confirmMyGiftPacksList(
                                                userId,
                                                roleType,
                                                schoolId,
                                                getItem(position).id
                                        )
                                    }
                                })
                                .show()
                    } else if (view.tag == 1) {
                        // Must be set before the request so that the reply's observer accepts it.
                        orderDetailsRequested = true
                        vm.getOrderDetails(
                            userId,
                            roleType,
                            schoolId,
                            getItem(position).id)
                    }
                }
            }
        }
        /*跳转到该礼包详情页*/
        setOnItemClickListener { _, _, position ->
            GiftPacksOrderDetailsActivity.start(context, getItem(position).id)
        }
    }
}
