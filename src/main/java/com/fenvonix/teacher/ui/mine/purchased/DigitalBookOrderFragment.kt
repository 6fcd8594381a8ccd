/*
 * Shows the user's digital textbook orders as a pull-to-refresh, load-more list backed by the
 * activity-scoped UserOrderViewModel. loadData requests the page held in page. The
 * digitalBookOrderData observer replaces the list when page is 1 or appends otherwise, then
 * advances page, so page names the next page to fetch. Tapping the "去学习" button asks the view
 * model for a platform token and stores the row in selectPos, and the tokenData observer later
 * reads that row, opens the book and clears selectPos. A "payDigitalBookSuccess" bus event reloads
 * from the first page.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.graphics.Color
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRefreshRecyclerBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_c2c2c2
import com.drarero.base.ext.dp8
import com.drarero.base.ext.loge
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.visibleOrInVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.SpanUtil
import com.drarero.model.DigitalBookOrderItemBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("数字教材订单")
class DigitalBookOrderFragment :
    Hilt_DigitalBookOrderFragment<FragmentRefreshRecyclerBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): DigitalBookOrderFragment {
            return DigitalBookOrderFragment()
        }
    }

    /**
     * Scoped to the host activity, so this fragment shares the instance and its LiveData with
     * anything else in the same activity that uses UserOrderViewModel.
     */
    private val vm: UserOrderViewModel by activityViewModels()
    /**
     * Next page to request, starting at 1. A first successful load moves it to 2, so load-more
     * asks for page 2, and refresh and the pay-success event put it back to 1.
     */
    private var page = 1

    /**
     * Adapter position of the row whose "去学习" button started a token request, or -1 when none is
     * pending. The token observer resets it after an empty key, an opened book or an error
     * message.
     */
    private var selectPos = -1

    private val adapter: DigitalBookOrderAdapter by lazy {
        DigitalBookOrderAdapter().apply {
            // Registering tvOrderState is what lets the child-click listener below fire for that
            // view.
            addChildClickViewIds(R.id.tvOrderState)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOrderState == view.id) {
                    // The tag set in convert picks the action: "1" for status 1 and "2" for status
                    // 2. Null, used for refunded, closed and other statuses, falls through to the
                    // details screen.
                    when (view.tag) {
                        "1" -> {
                            CxPayActivity.startWithGoodsId(context, getItem(position).goodsId)
                        }

                        "2" -> {
                            // The book opens only when tokenData answers, and selectPos records
                            // which row's uniqCode to use at that point.
                            vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
                            selectPos = position
                        }

                        else -> {
                            DigitalBookOrderDetailsActivity.start(context, getItem(position).orderId)
                        }
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                DigitalBookOrderDetailsActivity.start(context, getItem(position).orderId)
            }
        }
    }

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
        // Refresh resets page before loading so the result replaces the list. Load-more keeps
        // page, which already points past the last loaded page.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
    }

    override fun startObserve() {
        vm.digitalBookOrderData.observe(this) {
            it.success?.let { pageListBean ->
                if (page == 1) {
                    // Example: currentPage 3 with pageCount 3 turns off load-more, while
                    // currentPage 1 with pageCount 3 leaves it on.
                    if (pageListBean.currentPage >= pageListBean.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    adapter.setNewInstance(pageListBean.records as MutableList<DigitalBookOrderItemBean>)
                } else {
                    if (pageListBean.currentPage >= pageListBean.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    pageListBean.records?.let { it1 ->
                        adapter.addData(it1)
                    }
                }
                // Advanced only on success, so after an error the next load-more retries the same
                // page.
                page++
            }
            // Both error forms show a toast and stop whichever indicator matches the request kind,
            // judged by page as above. The list and page are left unchanged.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.tokenData.observe(this) {
            it.success?.let { tokenBean ->
                if (tokenBean.key.isEmpty()) {
                    toast("您当前没有数字教材平台的权限,请联系老师或者系统管理员")
                    selectPos = -1
                    return@observe
                } else {
                    // A token emission with no pending row opens nothing. Clearing the row
                    // afterwards stops a later emission from reopening the same book.
                    if (selectPos > -1) {
                        CxBusinessUtils.openDigitalBookDetail(
                            currentContext,
                            tokenBean.key,
                            adapter.getItem(selectPos).uniqCode
                        )
                        selectPos = -1
                    }
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                selectPos = -1
                msg.loge()
            }
        }
        // After a payment reports success, reload from page 1 so order statuses such as "去支付" show
        // their new state.
        LiveDataBus.with<String>("payDigitalBookSuccess").observe(this) {
            page = 1
            loadData()
        }
    }

    /**
     * On a duplicate key the default parameter map's value wins over "page" and "mobile_type",
     * because Kotlin map plus keeps the right-hand entry.
     */
    private fun loadData() {
        vm.loadDigitalBookOrderList(
            mapOf(
                "page" to page,
                "mobile_type" to 2,
            ) + AppSettings.getDefaultParamMap()
        )
    }

    /**
     * Inner so that convert can read the fragment's currentContext for theme colours.
     */
    private inner class DigitalBookOrderAdapter :
        BaseQuickAdapter<DigitalBookOrderItemBean, BaseViewHolder>(R.layout.item_digital_book_order) {
        override fun convert(holder: BaseViewHolder, item: DigitalBookOrderItemBean) {
            GlideUtil.loadRoundBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover), 4)
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.title)
                .setText(R.id.tvBookPress, "作者:" + item.author)

            SpanUtil.create()
                .addSection("定价：")
                .addForeColorSection("${item.salePrice}元", Color.parseColor("#FFFF7300"))
                .showIn(
                    holder.getView(R.id.tvBookPrice)
                )

            val tvLeftState = holder.getView<TextView>(R.id.tvOrderState)
            // Rows are recycled, so visibility and tag are set on every bind. Without this, a row
            // hidden by the else branch would stay hidden when its view is reused.
            tvLeftState.isVisible(true)
            when (item.status) {
                1 -> {
                    tvLeftState.text = "去支付"
                    tvLeftState.setRoundRectBg(
                        currentContext.getColor(R.color.app_color_main_theme),
                        dp8
                    )
                    tvLeftState.tag = "1"
                }

                2 -> {
                    tvLeftState.text = "去学习"
                    tvLeftState.setRoundRectBg(
                        currentContext.getColor(R.color.app_color_main_theme),
                        dp8
                    )
                    tvLeftState.tag = "2"
                }

                6 -> {
                    tvLeftState.text = "已退款"
                    tvLeftState.setRoundRectBg(
                        currentContext.getColor(com.drarero.feature.epub.R.color.grey_color),
                        dp8
                    )
                    tvLeftState.tag = null
                }

                -1 -> {
                    tvLeftState.text = "已关闭"
                    tvLeftState.setRoundRectBg(
                        color_c2c2c2,
                        dp8
                    )
                    tvLeftState.tag = null
                }

                else -> {
                    // Statuses other than 1, 2, 6 and -1 hide the button through
                    // visibleOrInVisible(false). The tag is cleared so a stale "1" or "2" from a
                    // recycled row cannot trigger payment or token requests.
                    tvLeftState.visibleOrInVisible(false)
                    tvLeftState.tag = null
                }
            }
        }
    }
}
