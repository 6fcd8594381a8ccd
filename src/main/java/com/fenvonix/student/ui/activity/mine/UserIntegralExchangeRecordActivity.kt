/*
 * Shows the user's integral exchange records as a paged list with pull-to-refresh and load-more.
 * The activity asks the view model for a page number, and the view model posts that page's result
 * to LiveData. The observer in startObserve then either replaces or appends the adapter data,
 * advances the page counter and closes the header or footer. The page field is shared between the
 * listeners and the observer, so each request depends on the previous response having been
 * handled.
 */
package com.fenvonix.student.ui.activity.mine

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

/*
* 个人中心:积分兑换记录
* */
@AndroidEntryPoint
class UserIntegralExchangeRecordActivity : Hilt_UserIntegralExchangeRecordActivity<ActivityUserIntegralExchangeRecordBinding>() {

    private val vm: UserIntegralForRecordViewModel by viewModels()
    /**
     * Next page to request: it is reset to 1 on refresh and incremented only by the observer after
     * a successful response, so load-more asks for the page after the last one received.
     */
    private var page = 1


    private val forRecordAdapter: IntegralGoodsForRecordAdapter by lazy {
        IntegralGoodsForRecordAdapter().also {
            // Tapping a row opens the order details for that row's item id.
            it.setOnItemClickListener { _, _, position ->
                IntegralGoodsOrderDetailsActivity.start(it.context, it.getItem(position).id)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvForRecord.adapter = forRecordAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        forRecordAdapter.setEmptyView(emptyView)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending to it.
            page=1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more does not change page, because the observer has already advanced it past
            // the last loaded page.
            loadData()
        }
        loadData()
    }

    override fun startObserve() {
        vm.forRecordList.observe(this) {
            it.success?.let { returnData ->
                if(page==1){
                    // Example: with last_page 1, page becomes 2, so the check 2 <= 1 fails and the
                    // refresh finishes with no more data.
                    page += 1
                    forRecordAdapter.setNewInstance(returnData.data as MutableList<IntegralGoodsForRecordItem>)
                    // The header is closed only when a pull started this request, so a load that
                    // was not started by pulling is left alone.
                    if(binding.refreshLayout.state == RefreshState.Refreshing){
                        if(page <= returnData.last_page){
                            binding.refreshLayout.finishRefresh(true)
                        }else{
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                }else{
                    page += 1
                    forRecordAdapter.addData(returnData.data)
                    if(binding.refreshLayout.state == RefreshState.Loading){
                        if(page <= returnData.last_page){
                            binding.refreshLayout.finishLoadMore(true)
                        }else{
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            it.tipErrorMsg?.let { toast(it) }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错${error}")
            }
            // The page is not advanced on either error, so the next attempt requests the same
            // page, and whichever indicator is active is closed as failed.
            if (it.tipErrorMsg != null || it.errorMsg != null) {
                if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun loadData(){
        vm.loadForRecord(page)
    }
}
