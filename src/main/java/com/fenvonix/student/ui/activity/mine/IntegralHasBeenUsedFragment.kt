/*
 * Shows a paged, pull-to-refresh list of integral changes that UserIntegralChangeDetailsViewModel
 * loads with the argument 2. initView connects refresh and load-more to loadData, which requests
 * the current page. startObserve handles each result: it replaces or appends the adapter data,
 * advances page, and ends the running refresh or load-more animation. Once page passes last_page,
 * it marks that no more data is left. On an error it shows a toast and ends the running animation
 * as failed.
 */
package com.fenvonix.student.ui.activity.mine

import android.util.Log
import android.view.LayoutInflater

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserIntegralChangeListAdapter
import com.fenvonix.student.base.BaseFragment
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntegralHasBeenUsedFragment : Hilt_IntegralHasBeenUsedFragment<FragmentIntegralListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): IntegralHasBeenUsedFragment {
            return IntegralHasBeenUsedFragment()
        }
    }

    private val changeAdapter by lazy {
        UserIntegralChangeListAdapter(2)
    }
    private val vm: UserIntegralChangeDetailsViewModel by viewModels()
    /**
     * Next page to request. It starts at 1, goes back to 1 on pull-to-refresh, and rises only when
     * a successful result arrives.
     */
    private var page=1
    override fun initView() {
        changeAdapter.setEmptyView(LayoutInflater.from(currentContext).inflate(R.layout.view_empty_view,null,false))
        binding.rvList.adapter=changeAdapter
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting page first makes the observer treat the response as page one, so it
            // replaces the list instead of appending to it.
            page=1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
    }

    override fun startObserve() {
        vm.changeList.observe(this,Observer{
            it.success?.run {
                if (page==1){
                    // page is raised before it is compared. With last_page 3, page 1 makes page 2,
                    // and 2<=3 keeps loading open; page 3 makes page 4, which sets no more data.
                    page++
                    changeAdapter.setNewInstance(data as MutableList<UserIntegralChangeListItemBean>)
                    // The first load started by initView is not a pull-to-refresh, so this check
                    // skips finishing the refresh there.
                    if (binding.refreshLayout.state==RefreshState.Refreshing){
                        if (page<=last_page){
                            binding.refreshLayout.finishRefresh(true)
                        }else{
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                }else{
                    page++
                    changeAdapter.addData(data)
                    if (binding.refreshLayout.state==RefreshState.Loading){
                        if (page<=last_page){
                            binding.refreshLayout.finishLoadMore(true)
                        }else{
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
            it.errorMsg?.run {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG,"请求出错${this}")
            }
            // page stays unchanged on either error, so the next refresh or load-more asks for the
            // same page again.
            if (it.tipErrorMsg!=null||it.errorMsg!=null){
                if (binding.refreshLayout.state==RefreshState.Refreshing){
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.state==RefreshState.Loading){
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        })
    }

    private fun loadData() {
        // The result comes back through vm.changeList, not as a return value.
        vm.getUserIntegralChangeList(page,2)
    }

}
