/*
 * Shows the user's purchased gift packs in a paged list that supports pull-to-refresh and
 * load-more. The list is backed by a view model shared with the hosting activity. initView wires
 * the list and the refresh layout, then calls loadData, which requests whatever page the page
 * field holds. startObserve consumes three view-model streams: list pages, receipt confirmations
 * and order details. The page counter is reset to 1 on refresh or on the "confirmRecrive" bus
 * event, and it is advanced after each successful page, so it names the next page to fetch.
 */
package com.fenvonix.student.ui.mine

import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesViewModel
import android.app.Dialog
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.MyGiftPacksListAdapter
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.fenvonix.student.databinding.FragmentPurchasedResourcesGiftPackBinding
import com.fenvonix.student.ui.pay.GiftPacksPayActivity
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasedResourcesGiftPackFragment :
    Hilt_PurchasedResourcesGiftPackFragment<FragmentPurchasedResourcesGiftPackBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = PurchasedResourcesGiftPackFragment()
    }

    /**
     * activityViewModels returns the instance held by the host activity, so its LiveData can carry
     * values this fragment did not request itself.
     */
    val vm: PurchasedResourcesViewModel by activityViewModels()

    /**
     * Next page to request, starting at 1; only the otherData observer advances it, and only after
     * a successful response.
     */
    private var page = 1
    /**
     * Set just before a row asks for order details and cleared once the payment screen opens, so a
     * details value this fragment did not ask for does not launch payment.
     */
    private var orderDetailsRequested = false

    private val adapter = MyGiftPacksListAdapter().apply {
        addChildClickViewIds(R.id.tvOtherStake)
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvOtherStake) {
                // tag 2: confirm receipt, tag 1: fetch order details to continue payment
                if (view.tag == 2) {
                    // postType 1 selects the text for a mailed pack; any other value selects the
                    // on-site pickup text.
                    val titleText = if (getItem(position).postType == 1) {
                        "请确认已收到邮寄给您的礼包，确认后不可取消。"
                    } else {
                        "请确认您已在现场领取教材，确认后不可重复领取，请点击详情，凭订单信息领取。"
                    }
                    // Receipt is confirmed only through the right button; the left button just
                    // dismisses the dialog.
                    MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setTitleText(titleText)
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                // Only the item id is sent; the confirmData observer expects the
                                // item's position back as a string so it can update that row.
                                vm.confirmMyGiftPacksList(getItem(position).id)
                            }
                        }).show()
                } else if (view.tag == 1) {
                    orderDetailsRequested = true
                    // The result arrives through vm.orderDetails, and navigation happens in that
                    // observer.
                    vm.getOrderDetails(getItem(position).id)
                }
            }
        }
        // Tapping the row outside the button opens the order details screen for that item's id.
        setOnItemClickListener { _, _, position ->
            GiftPacksOrderDetailsActivity.start(
                context,
                getItem(position).id
            )
        }
    }


    override fun initView() {
        binding.rvOrder.adapter = adapter
        // The divider thickness is 8 dp converted to pixels; for example, density 2.75 gives 22
        // after truncation.
        binding.rvOrder.addItemDecoration(
            RecycleViewDivider(
                currentContext,
                (currentContext.resources.displayMetrics.density * 8).toInt()
            )
        )

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
        // Observed with the fragment as owner; any String posted on this key reloads the list from
        // page 1.
        LiveDataBus.with("confirmRecrive", String::class.java).observe(this) {
            page = 1
            loadData()
        }
    }

    override fun startObserve() {
        vm.otherData.observe(this) {
            if (it.success != null) {
                // page == 1 marks a first-page response, which replaces the list instead of
                // appending to it.
                if (page == 1) {
                    // page is incremented before the comparison, so the check asks whether a next
                    // page exists: with last_page 3, loading page 3 sets page to 4 and signals no
                    // more data.
                    page += 1
                    adapter.setNewInstance(it.success!!.data as MutableList<MyGiftPacksItem>)
                    // Refresh is only finished when the layout is actually refreshing; the initial
                    // load and bus-triggered loads start without a gesture.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.success!!.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    page += 1
                    adapter.addData(it.success!!.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.success!!.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }

            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错" + it.errorMsg)
            }

            // On failure, both refresh and load-more finish as unsuccessful so the layout leaves
            // its spinner state; page is unchanged, so the next attempt retries the same page.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        vm.confirmData.observe(this) {
            if (it.success != null) {
                try {
                    // success carries the confirmed item's position as a string
                    if (it.success is String) {
                        // Status 2 marks the row as received; a non-numeric string or an
                        // out-of-range index throws, and the catch below only logs it.
                        adapter.data[it.success.toInt()].status = 2
                        adapter.notifyItemChanged(it.success.toInt())
                        toast("领取成功")
                    }
                } catch (e: Exception) {
                    Log.e(vm.TAG, "startObserve: ${e.message}")
                    e.printStackTrace()
                }
            }

            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }

            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错" + it.errorMsg)
            }
        }
        vm.orderDetails.observe(this) {
            if (it.success != null) {
                // The payment screen opens only when orderId > 0; otherwise the flag stays set for
                // the next details value.
                if (orderDetailsRequested && it.success!!.orderId > 0) {
                    orderDetailsRequested = false
                    GiftPacksPayActivity.startWithOrderId(
                        currentContext,
                        it.success!!.id,
                        it.success!!.goodId,
                        it.success!!.skuId,
                        it.success!!.orderId,
                        it.success!!.addressInfo?.data2OtherBean()
                    )
                }
            }

            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }

            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败" + it.errorMsg)
            }
        }
    }

    /**
     * Always requests the current page value, so callers set page first when they want a reset.
     */
    private fun loadData() {
        vm.getMyGiftPacksList(page)
    }
}
