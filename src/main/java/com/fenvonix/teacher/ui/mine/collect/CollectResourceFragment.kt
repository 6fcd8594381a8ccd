/*
 * Shows the user's collected course resources as a paged list that supports pull-to-refresh and
 * load-more; tapping a row opens the resource detail screen with that item's dataId. initView
 * wires the list and both gesture listeners, then requests the first page, and startObserve
 * handles every response from the view model. The page field is shared by both sides: loadData
 * sends its current value, and the observer reads it to choose between replacing and appending
 * rows, then advances it. A response without success ends both the refresh and the load-more
 * spinners as failed.
 */
package com.fenvonix.teacher.ui.mine.collect

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCollectBinding
import com.fenvonix.teacher.adapter.CollectResourceAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.courseresource.CourseResourceDetailActivity
import com.drarero.base.binding.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectResourceFragment :Hilt_CollectResourceFragment<FragmentCollectBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = CollectResourceFragment()
    }
    private val vm by viewModels<UserCollectViewModel>()

    private val collectResourceAdapter by lazy {
        CollectResourceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                CourseResourceDetailActivity.startActivity(context, item.dataId.toString())
            }
        }
    }
    /**
     * Next page to request; it is reset to 1 on refresh and advanced only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    private var page = 1

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = collectResourceAdapter
        collectResourceAdapter.setEmptyView(R.layout.view_empty_view)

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
        vm.collectResourceList.observe(this) { it ->
            it.success?.let {
                // A page value of 1 means this response answers the first load or a refresh, so
                // the rows replace the list instead of being appended.
                if (page == 1) {
                    collectResourceAdapter.setNewInstance(it.records)
                    if (binding.refreshLayout.isRefreshing) {
                        // For example, currentPage 3 with pageCount 3 turns off further load-more,
                        // while currentPage 2 with pageCount 3 just ends the refresh.
                        if (it.currentPage >= it.pageCount) {
                            //如果全部加载完毕
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh()
                        }
                    }
                } else {
                    it.records?.let {
                        collectResourceAdapter.addData(it)
                    }
                    if (binding.refreshLayout.isLoading) {
                        if (it.currentPage >= it.pageCount) {
                            //如果全部加载完毕
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }
                page++
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
            // The observer cannot tell which request failed, so it stops both indicators; page is
            // left unchanged.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun loadData() {
        // Kotlin's map plus lets the page and data_from entries override any default entries with
        // the same keys.
        vm.getUserCollectCxgResource(AppSettings.getDefaultParamMap() + mapOf("page" to page, "data_from" to 2))
    }
}
