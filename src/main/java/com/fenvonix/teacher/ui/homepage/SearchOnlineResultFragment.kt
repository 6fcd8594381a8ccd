/*
 * Shows paged online-course search results for a keyword that arrives through an activity-scoped
 * view model, with recommend, sales and price sort controls. A new keyword, pull-to-refresh or
 * load-more calls loadData, which sends the page, sort fields and keyword merged into the default
 * request parameters. The view model's result LiveData is observed here; when page is 1 it
 * replaces the list, otherwise it appends. The page field is shared state: it is reset to 1 before
 * a fresh query and incremented after each successful response.
 */
package com.fenvonix.teacher.ui.homepage

import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentSearchOnlineBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.ext.color
import com.drarero.base.ext.setRightDrawable
import com.drarero.core.ui.R
import com.fenvonix.teacher.adapter.online.OnLineCourseAdapter
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索在线课程结果fragment
 */
@AndroidEntryPoint
class SearchOnlineResultFragment : Hilt_SearchOnlineResultFragment<FragmentSearchOnlineBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): SearchOnlineResultFragment {
            return SearchOnlineResultFragment()
        }
    }

    /**
     * Scoped to the host activity, so a searchKey value set by the activity or a sibling fragment
     * reaches this fragment.
     */
    private val vm: HomeSearchResultViewModel by activityViewModels()

    private val onLineCourseAdapter by lazy {
        OnLineCourseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                OnlineCourseDetailsActivity.start(context, item.id, item.title)
            }
        }
    }
    /**
     * Holds the next page to request, not the last one shown.
     */
    private var page = 1
    private var keyword = ""
    private var sortType = "1"
    private var sortRole = ""
    private var priceType = 0

    /**
     * Values 1 and 2 set sortRole to "1" or "2" and change the arrow icon. Value 0 clears
     * sortRole. Any other value stores priceType and changes nothing else.
     */
    private fun setPriceType(type: Int) {
        this.priceType = type
        when (type) {
            1 -> {
                binding.tvSortPrice.setRightDrawable(R.mipmap.ic_close_menu)
                sortRole = "1"

            }
            2 -> {
                binding.tvSortPrice.setRightDrawable(R.mipmap.ic_show_menu)
                sortRole = "2"

            }
            0 -> {
                binding.tvSortPrice.setRightDrawable(R.mipmap.ic_close_menu)
                sortRole = ""
            }
            else -> {
            }
        }
    }

    override fun initView() {
        binding.recyclerView.adapter = onLineCourseAdapter
        onLineCourseAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list rather than append to it.
            page = 1
            loadData()
        }
        // Uses page as it stands, which the last successful response already moved forward.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.tvSortRecommend.setOnClickListener {
            // resetOther blanks sortType and sortRole, so each handler must set its own values
            // after this call.
            resetOther()
            setPriceType(0)
            sortType = "1"
            binding.tvSortRecommend.setTextColor(
                color(currentContext, com.drarero.core.base.R.color.black_cc)
            )
            binding.refreshLayout.autoRefresh()
        }
        binding.tvSortSales.setOnClickListener {
            resetOther()
            setPriceType(0)
            sortType = "2"
            binding.tvSortSales.setTextColor(
                color(currentContext, com.drarero.core.base.R.color.black_cc)
            )
            binding.refreshLayout.autoRefresh()
        }
        binding.llSortPrice.setOnClickListener {
            // Unlike the other two handlers, this one keeps priceType, so the cycle continues
            // across taps. A tap on recommend or sales sets priceType to 0, so the next price tap
            // starts at 1.
            resetOther()
            binding.tvSortPrice.setTextColor(
                color(currentContext, com.drarero.core.base.R.color.black_cc)
            )
            sortType = "3"
            // Cycle the price sort direction: none -> 1 -> 2 -> 1 ...
            when (priceType) {
                0 -> {
                    setPriceType(1)
                }
                1 -> {
                    setPriceType(2)
                }
                2 -> {
                    setPriceType(1)
                }
                else -> {
                }
            }
            // The refresh listener runs, which resets page to 1 and reloads with the new sort.
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun startObserve() {
        vm.searchKey.observe(this) {
            // An empty key is ignored, so the current results stay.
            if (it.isNotEmpty()) {
                binding.recyclerView.scrollToPosition(0)
                keyword = it
                page = 1
                loadData()
            }
        }
        vm.homePageOnlineCourseSearchData.observe(this) {
            it.success?.let { success ->
                onLineCourseAdapter.setKeyword(keyword)
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 marks the end of the data, which
                    // blocks further load-more.
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    onLineCourseAdapter.setNewInstance(success.records)
                } else {
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    success.records?.let { list -> onLineCourseAdapter.addData(list) }
                }
                // Only a success advances page. After an error the same page is requested again.
                page++
            }
            // Both error branches close whichever of refresh or load-more is running, as failed.
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun loadData() {
        val map = mapOf(
            "page" to page,
            "sort_type" to sortType,
            "sort_role" to sortRole,
            "keyword" to keyword
        )
        // With Kotlin map plus, the right-hand entries win, so these four keys override any of the
        // same name in the defaults.
        vm.getOnlineCourseSearchResult(AppSettings.defaultParamMap + map)
    }

    /**
     * Turns all three labels grey before the clicked one is highlighted. This function does not
     * change priceType.
     */
    private fun resetOther() {
        sortRole = ""
        sortType = ""
        binding.tvSortRecommend.setTextColor(color(currentContext, R.color.black_99))
        binding.tvSortSales.setTextColor(color(currentContext, R.color.black_99))
        binding.tvSortPrice.setTextColor(color(currentContext, R.color.black_99))
    }

}
