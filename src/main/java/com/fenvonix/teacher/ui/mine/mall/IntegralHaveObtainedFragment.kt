/*
 * Shows a paged list of integral change records with pull-to-refresh and load-more, fetched
 * through the view model. initView sets up the adapter, empty view and refresh callbacks, then
 * requests the first page. startObserve handles each response, replacing the list for page 1 or
 * appending later pages. The shared page counter drives both paths and decides when the layout
 * reports no more data.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.fenvonix.teacher.adapter.UserIntegralChangeListAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntegralHaveObtainedFragment : Hilt_IntegralHaveObtainedFragment<FragmentIntegralListBinding>() {

    /**
     * Holds the next page to request. It starts at 1 and is bumped after each successful response,
     * so load-more asks for the following page.
     */
    private var page = 1
    private val changeAdapter by lazy {
        UserIntegralChangeListAdapter(1)
    }

    companion object {
        @JvmStatic
        fun newInstance(): IntegralHaveObtainedFragment {

            return IntegralHaveObtainedFragment()
        }
    }

    private val vm: UserIntegralChangeDetailsViewModel by viewModels()

    override fun initView() {
        val emptyView = LayoutInflater
            .from(currentContext)
            .inflate(R.layout.view_empty_view, null, false)
        changeAdapter.setEmptyView(emptyView)
        binding.rvList.adapter = changeAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))


        binding.refreshLayout.setOnRefreshListener {
            // Resetting makes the observer treat the response as a first page and replace the list
            // rather than append to it.
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // The initial load runs outside any refresh state, so the observer's finish calls are
        // skipped for it.
        loadData()
    }

    override fun startObserve() {
        vm.changeList.observe(this) { model ->
            model.success?.let { record ->
                if (page == 1) {
                    ++page
                    changeAdapter.setNewInstance(record.records)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // After the increment, page is one past the loaded page. With pageCount 3,
                        // loading page 3 makes page 4, so the layout ends with no more data.
                        if (page <= record.pageCount) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    ++page
                    record.records?.let {
                        changeAdapter.addData(it)
                    }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= record.pageCount) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorWithCode?.let {
                toast("请求出错,请稍后重试")

                Log.e(vm.TAG, "请求出错$it")
            }
            // A response without success data ends both refresh and load-more as failed, so the
            // indicators stop. Page stays unchanged, so a retry asks for the same page.
            if (model.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun loadData() {
        vm.getUserIntegralChangeList(page, 1)
    }
}
