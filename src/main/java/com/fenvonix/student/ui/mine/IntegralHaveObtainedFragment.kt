/*
 * Shows a paged list of points-change records, fetched through the view model with type 1 and fed
 * into the adapter. initView sets up the list, empty view and pull-to-refresh/load-more, then
 * starts the first load, while startObserve handles each result. The shared page counter decides
 * whether a result replaces the list or is appended, and it only moves forward after a successful
 * result.
 */
package com.fenvonix.student.ui.mine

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

    companion object {
        @JvmStatic
        fun newInstance() = IntegralHaveObtainedFragment().apply {}
    }

    /**
     * Next page to request; starts at 1 and goes back to 1 on pull-to-refresh.
     */
    private var page = 1

    private val changeAdapter by lazy { UserIntegralChangeListAdapter(1) }

    private val vm: UserIntegralChangeDetailsViewModel by viewModels()
    override fun initView() {


        val emptyView = LayoutInflater.from(currentContext)
            .inflate(R.layout.view_empty_view, null, false)
        changeAdapter.setEmptyView(emptyView)
        binding.rvList.adapter = changeAdapter

        binding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(currentContext))
            setRefreshFooter(ClassicsFooter(currentContext))
            setOnRefreshListener {
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                // Leaves page untouched, because the observer already advanced it after the
                // previous result.
                loadData()
            }
        }
        loadData()
    }

    override fun startObserve() {
        vm.changeList.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // Example: once page 1 arrives, page becomes 2; with last_page 1, 2 > 1, so
                    // the footer shows no more data.
                    page += 1
                    changeAdapter.setNewInstance(data.data as MutableList<UserIntegralChangeListItemBean>)
                    // The first load in initView does not start from a pull, so there is no
                    // refresh to finish then.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    page += 1
                    changeAdapter.addData(data.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            // The user sees a generic message and the raw error goes only to the log.
            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错${msg}")
            }
        }
    }

    private fun loadData() {
        // The result comes back through changeList, which startObserve handles.
        vm.getUserIntegralChangeList(page, 1)
    }
}
