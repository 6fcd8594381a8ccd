/*
 * Shows a paged list of change records with pull-to-refresh and load-more. initView sets up the
 * adapter and refresh callbacks, then sends the first request. startObserve handles each result
 * from the view model's changeList: it either replaces or appends rows, then closes the refresh or
 * load-more indicator. The page field ties the two together: it is reset to 1 on refresh, advanced
 * after each successful response, and read by loadData for the next request.
 */
package com.fenvonix.student.ui.activity.mine

import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserIntegralChangeListAdapter
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntegralHaveObtainedFragment :
    Hilt_IntegralHaveObtainedFragment<FragmentIntegralListBinding>() {

    /**
     * Next page to request; it starts at 1 and is advanced only on success, so a failed load
     * retries the same page.
     */
    private var page: Int = 1
    private val changeAdapter by lazy { UserIntegralChangeListAdapter(1) }

    companion object {
        @JvmStatic
        fun newInstance(): IntegralHaveObtainedFragment {

            return IntegralHaveObtainedFragment()
        }
    }

    private val vm: UserIntegralChangeDetailsViewModel by viewModels()

    override fun initView() {
        val emptyView =
            LayoutInflater.from(currentContext).inflate(R.layout.view_empty_view, null, false)
        changeAdapter.setEmptyView(emptyView)
        binding.rvList.adapter = changeAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts from the first page so the observer replaces the list instead of
            // appending to it.
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }

    override fun startObserve() {
        vm.changeList.observe(this) { model ->
            model.success?.run {
                // A page value of 1 means this response answers a first-page request, so its data
                // replaces the list.
                if (page == 1) {
                    page++
                    changeAdapter.setNewInstance(data as MutableList<UserIntegralChangeListItemBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Page has already been incremented, so this checks whether another page
                        // exists; for example, after page 1 with last_page 1, page is 2 and no
                        // more data is signalled.
                        if (page <= last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    page++
                    changeAdapter.addData(data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            model.tipErrorMsg?.run {
                toast(this)
                // Both finish calls are made because the failed request may have come from either
                // a refresh or a load-more.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            model.errorMsg?.run {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错" + this)
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

        }
    }

    private fun loadData() {
        vm.getUserIntegralChangeList(page, 1)
    }
}
