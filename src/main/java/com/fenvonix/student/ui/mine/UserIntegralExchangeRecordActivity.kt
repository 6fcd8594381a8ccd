/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. The first
 * screen and each gesture ask the view model for the current page. The observer in startObserve
 * then fills or extends the adapter, advances the page counter and closes the matching indicator.
 * This makes page state shared between requests and responses.
 */
package com.fenvonix.student.ui.mine

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.IntegralGoodsForRecordAdapter
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.databinding.ActivityUserIntegralExchangeRecordBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserIntegralExchangeRecordActivity : Hilt_UserIntegralExchangeRecordActivity<ActivityUserIntegralExchangeRecordBinding>() {

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response, so a failed request asks for the same page again.
     */
    private var page = 1
    private val forRecordAdapter by lazy {
        IntegralGoodsForRecordAdapter()
            .apply {
                // Tapping a row opens its order details using the clicked item's id.
                setOnItemClickListener { _, _, position ->
                    IntegralGoodsOrderDetailsActivity.start(context,getItem(position).id)
                }
            }
    }

    private val vm by viewModels<UserIntegralForRecordViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        binding.rvForRecord.adapter = forRecordAdapter
        // The adapter shows this view when its list is empty.
        forRecordAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_empty_view, null,false))
        //下拉刷新和上拉加载
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Resetting before loading sends the response into the page == 1 branch, which
            // replaces the list instead of appending to it.
            page = 1
            loadData()
        }
        //分页加载
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
    }

    override fun startObserve() {
        vm.forRecordList.observe(this){
            it.success?.let {result ->
                if (page == 1) {
                    // Example: page 1 arrives with last_page 1, so page becomes 2, and because 2 >
                    // 1 the refresh finishes with no more data. The first load does not start in
                    // the Refreshing state, so no finish call is made for it.
                    page++
                    forRecordAdapter.setNewInstance(result.data as MutableList<IntegralGoodsForRecordItem>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= result.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    // Appends the page and advances the counter. With last_page 3, receiving page
                    // 3 sets page to 4 and marks that there is no more data.
                    page++
                    forRecordAdapter.addData(result.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= result.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            it.tipErrorMsg?.let { it1 ->
                toast(it1)
            }
            it.errorMsg?.let { it1 ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG,"请求出错"+it1)
                // Both indicators are closed as failed because either gesture may have started the
                // request. The page counter stays unchanged.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun loadData(){
        vm.loadForRecord(page)
    }
}
