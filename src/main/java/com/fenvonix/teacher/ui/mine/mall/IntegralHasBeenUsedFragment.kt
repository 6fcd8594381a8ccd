/*
 * Shows a paged list of point change records, requested with type 2, inside a pull-to-refresh
 * layout. initView sets up the adapter and the refresh layout, and its listeners call loadData
 * with the shared page counter. startObserve handles each result from the view model's changeList:
 * it replaces the list for page 1 or appends to it otherwise, then closes any active refresh or
 * load-more. page only moves forward when a result succeeds, so after a success it names the next
 * page to request.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.fenvonix.teacher.adapter.UserIntegralChangeListAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 已兑换
 */
@AndroidEntryPoint
class IntegralHasBeenUsedFragment :
    Hilt_IntegralHasBeenUsedFragment<FragmentIntegralListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = IntegralHasBeenUsedFragment()
    }

    private val changeAdapter by lazy {
        // The same 2 is passed as the second argument in loadData.
        UserIntegralChangeListAdapter(2)
    }

    private val vm: UserIntegralChangeDetailsViewModel by viewModels()

    /**
     * Reset to 1 by pull-to-refresh and raised by the observer after each successful result.
     */
    private var page = 1

    override fun initView() {
        val layoutInflater = LayoutInflater.from(currentContext)
        val emptyView = layoutInflater.inflate(R.layout.view_empty_view, null, false)
        changeAdapter.setEmptyView(emptyView)

        binding.rvList.adapter = changeAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }

    override fun startObserve() {
        vm.changeList.observe(this, Observer {
            it.success?.let { pagingBean ->
                if (page == 1) {
                    page++
                    changeAdapter.setNewInstance(pagingBean.records)

                    // The first load from initView is not a refresh gesture, so nothing is
                    // finished for it. With pageCount 3, page becomes 2 and the refresh finishes
                    // normally. With pageCount 1, the refresh is marked as having no more data.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Compares the next page number with pageCount. Once it is above, the
                        // layout is told there is no more data.
                        if (page <= pagingBean.pageCount) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }

                } else {
                    page++
                    pagingBean.records?.let {
                        changeAdapter.addData(it)
                    }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= pagingBean.pageCount) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

//            error
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }
            it.errorWithCode?.let { result ->
                toast(result.msg)
            }
            // A failed result ends both refresh and load-more as failed. page is unchanged, so the
            // next attempt asks for the same page.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        })
    }

    private fun loadData() {
        // Never changes page itself.
        vm.getUserIntegralChangeList(page, 2)
    }

}
