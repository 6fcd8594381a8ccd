/*
 * Shows a paged list of points changes, filtered by the value 2, with pull-to-refresh and
 * load-more. initView wires the adapter, header, footer and listeners, then starts the first load;
 * the observer in startObserve either replaces or appends rows and ends the matching refresh or
 * load-more animation.
 */
package com.fenvonix.student.ui.mine

import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserIntegralChangeListAdapter
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.cyronia.base.BaseFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

//积分已使用（积分变化明细已使用）
@AndroidEntryPoint
class IntegralHasBeenUsedFragment :
    Hilt_IntegralHasBeenUsedFragment<FragmentIntegralListBinding>() {

    /**
     * Passes 2, the same value loadData sends as the second argument to the view model.
     */
    private val changeAdapter by lazy {
        UserIntegralChangeListAdapter(2)
    }

    private val vm by viewModels<UserIntegralChangeDetailsViewModel>()

    /**
     * Next page to request: reset to 1 by refresh and advanced only when a successful response
     * arrives.
     */
    private var page = 1

    override fun initView() {
        val emptyView = LayoutInflater.from(currentContext).inflate(
            R.layout.view_empty_view,
            null, false
        )
        //设置空数据页面
        changeAdapter.setEmptyView(emptyView)
        binding.rvList.adapter = changeAdapter
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))

        binding.refreshLayout.setOnRefreshListener {
            // Resetting first makes the response take the page == 1 branch and replace the list.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // page already points at the next unseen page, so load-more reuses it as is.
            loadData()
        }

        //打开就加载数据
        loadData()
    }


    override fun startObserve() {
        vm.changeList.observe(this) { model ->
            model.success?.apply {
                //调用单页面保存数据方式  旧数据就会被覆盖 并且新数据从第一条开始显示
                if (page == 1) {
                    page++
                    changeAdapter.setNewInstance(data as MutableList<UserIntegralChangeListItemBean>)

                    // These finish calls run only when the layout is in the matching state, so
                    // other responses, such as the first load, just fill the list.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // The comparison comes after the increment, so once page passes last_page
                        // the layout is marked as having no more data.
                        if (page <= last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    page++
                    //调用此方法不会再从第一条开始显示
                    changeAdapter.addData(data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // With last_page 3, loading page 3 raises page to 4, so the footer shows
                        // no more data.
                        if (page <= last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            model.tipErrorMsg?.let { toast(it) }
            // tipErrorMsg is shown as is. errorMsg is logged under vm.TAG and the user sees a
            // fixed message.
            model.errorMsg?.let { toast("请求出错,请稍后重试"); Log.e(vm.TAG, "请求出错$it") }
            // On failure, both animations end as unsuccessful and page is unchanged, so the next
            // attempt requests the same page.
            if (model.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }

    }


    private fun loadData() {
        vm.getUserIntegralChangeList(page, 2)
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            IntegralHasBeenUsedFragment()

    }
}
