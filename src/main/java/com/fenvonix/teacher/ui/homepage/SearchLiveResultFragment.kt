/*
 * Shows paged live-session search results for a keyword shared through an activity-scoped view
 * model, with a bottom menu to choose the sort order. A new keyword, a pull-to-refresh or a sort
 * choice resets page to 1 and calls loadData, while load-more keeps the current page. Responses
 * arrive through homePageLiveSearchData: page 1 replaces the list, later pages append, and page
 * advances only on success. Errors show a toast and end the running refresh or load as failed.
 */
package com.fenvonix.teacher.ui.homepage

import android.view.View
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentSearchLiveBinding
import com.fenvonix.teacher.adapter.SearchLiveAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.drarero.base.ext.setRightDrawable
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchLiveResultFragment : Hilt_SearchLiveResultFragment<FragmentSearchLiveBinding>() {

    /**
     * Scoped to the activity, so the search key and results come from the same instance the host
     * screen uses.
     */
    private val vm by activityViewModels<HomeSearchResultViewModel>()

    private val searchLiveAdapter by lazy {
        SearchLiveAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val liveModel = getItem(position)
                LiveDetailActivity.startActivity(context, liveModel.id.toString())
            }
        }
    }

    /**
     * Sent as the menu index plus one, so "1" matches the first menu entry.
     */
    private var sortType = "1"

    /**
     * Holds the next page to request and is incremented only after a successful response.
     */
    private var page = 1
    private var keyword = ""

    companion object {

        @JvmStatic
        fun newInstance(): SearchLiveResultFragment {
            return SearchLiveResultFragment()
        }
    }

    override fun initView() {
        initRefreshLayout()
        binding.rvLiveList.adapter = searchLiveAdapter
        searchLiveAdapter.setEmptyView(R.layout.view_empty_view)
        binding.tvSort.setOnClickListener {
            binding.maskView.visibility = View.VISIBLE
            binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_arrow_blue_up)
            BottomMenu.show(listOf("上新", "最热"))
                .setMessage("选择排序方式")
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                    override fun onDismiss(dialog: BottomDialog) {
                        binding.maskView.visibility = View.GONE
                        binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
                    }
                })
                .setOnMenuItemClickListener { _, text, index ->
                    binding.tvSort.text = text
                    // Picking the second entry (index 1) sets sortType to "2".
                    sortType = (index + 1).toString()
                    // Fires the refresh listener, which resets page to 1 before loading with the
                    // new sort.
                    binding.refreshLayout.autoRefresh()
                    binding.maskView.visibility = View.GONE
                    binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
                    false
                }
        }
    }

    override fun startObserve() {
        vm.searchKey.observe(this) {
            // An empty key is ignored, so the list keeps its previous results.
            if (it.isNotEmpty()) {
                binding.rvLiveList.scrollToPosition(0)
                keyword = it
                page = 1
                loadData()
            }
        }
        vm.homePageLiveSearchData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // For example, currentPage 3 of pageCount 3 disables further load-more.
                    if (data.currentPage >= data.pageCount)
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    else
                        binding.refreshLayout.finishRefresh()
                    searchLiveAdapter.setNewInstance(data.records)
                } else {
                    if (data.currentPage >= data.pageCount)
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else
                        binding.refreshLayout.finishLoadMore()
                    data.records?.let { searchLiveAdapter.addData(it) }
                }
                // After the first page arrives, page becomes 2, so the next load-more asks for
                // page 2.
                page++
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
                // Only the operation still running is finished, with false to mark it as failed.
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Does not touch page, which already points past the last loaded page.
            loadData()
        }
    }

    private fun loadData() {
        val param = mapOf(
            "sort_type" to sortType,
            "page" to page,
            "keyword" to keyword
        )
        // Map plus keeps the right-hand values, so these keys override any default with the same
        // name.
        vm.getHomePageLiveSearchData(AppSettings.defaultParamMap + param)
    }
}
