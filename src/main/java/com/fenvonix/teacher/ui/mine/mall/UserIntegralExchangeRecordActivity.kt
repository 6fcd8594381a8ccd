/*
 * Lists the user's integral exchange records in pages, with pull-to-refresh and load-more, and
 * opens an order detail screen when a record is tapped. The page field holds the number of the
 * next page to request: the listeners reset or keep it, loadData asks the view model for that
 * page, and the observer advances it after each successful result and decides whether the list is
 * replaced or extended.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserIntegralExchangeRecordBinding
import com.fenvonix.teacher.adapter.IntegralGoodsForRecordAdapter
import com.drarero.base.binding.BaseBindingActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserIntegralExchangeRecordActivity :
    Hilt_UserIntegralExchangeRecordActivity<ActivityUserIntegralExchangeRecordBinding>() {
    private var page = 1
    private val forRecordAdapter by lazy {
        IntegralGoodsForRecordAdapter().apply {
            // Opens the order details for the tapped record by its id.
            setOnItemClickListener { _, _, position ->
                IntegralGoodsOrderDetailsActivity.start(context, getItem(position).id)
            }
        }
    }
    private val vm: UserIntegralForRecordViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "积分兑换记录"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvForRecord.adapter = forRecordAdapter
        // Inflated without a parent; the adapter shows it while the list has no records.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_empty_view,
            null, false
        )

        forRecordAdapter.setEmptyView(view)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next result replace the list instead of appending to it.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
    }

    private fun loadData() {
        vm.loadForRecord(page)
    }

    override fun startObserve() {
        vm.forRecordList.observe(this) { model ->
            model.success?.let { data ->
                if (page == 1) {
                    // Example: with pageCount 3, a refresh result moves page to 2 and ends the
                    // refresh normally; with pageCount 1, page becomes 2, which exceeds 1, so no
                    // more data is signalled.
                    page++
                    forRecordAdapter.setNewInstance(data.records)
                    // A result that arrives while no refresh is running, such as the first load
                    // from mOnCreate, skips this finish call.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= data.pageCount)
                            binding.refreshLayout.finishRefresh(true)
                        else
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    // Null records on a later page add nothing but still advance page.
                    page++
                    data.records?.let { it -> forRecordAdapter.addData(it) }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= data.pageCount)
                            binding.refreshLayout.finishLoadMore(true)
                        else
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            model.tipErrorMsg?.let { toast(it) }
            model.errorWithCode?.let { toast(it.msg) }
            // Any result without data ends both a pending refresh and a pending load-more as
            // failed, leaving page unchanged so the same page is requested again.
            if (model.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }
}
