/*
 * Shows the user's collected textbooks as a paged list with pull-to-refresh and load-more.
 * loadData sends the page field to the view model, and startObserve replaces the list on page one
 * or appends later pages. Refresh resets page to 1 before loading, and each successful result
 * advances it, so load-more asks for the next page.
 */
package com.fenvonix.teacher.ui.mine.collect

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCollectBinding
import com.fenvonix.teacher.adapter.CollectBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.binding.PageName
import dagger.hilt.android.AndroidEntryPoint

@PageName("收藏的教材")
@AndroidEntryPoint
class CollectBookFragment : Hilt_CollectBookFragment<FragmentCollectBinding>() {
    companion object {
        fun newInstance(): CollectBookFragment = CollectBookFragment()
    }

    private val collectBookAdapter by lazy {
        CollectBookAdapter().apply {
            // The position passed is one-based, so tapping the first row sends 1.
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                BookDetailActivity.startActivity(
                    currentContext,
                    bean.isbn,
                    "2",
                    TAG,
                    position + 1,
                    bookId = bean.bookId
                )
            }
        }
    }

    private val vm by viewModels<UserCollectViewModel>()

    private var page = 1

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = collectBookAdapter
        collectBookAdapter.setEmptyView(R.layout.view_empty_view)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        loadData()
    }

    override fun startObserve() {
        vm.collectBookListData.observe(this) {
            it.success?.apply {
                // page still holds the requested page number here, since it is incremented only
                // after the result is handled.
                if (page == 1) {
                    collectBookAdapter.setNewInstance(records)
                    with(binding.refreshLayout) {
                        if (isRefreshing) {
                            // With currentPage 3 of pageCount 3, the footer switches to
                            // no-more-data, so load-more stops being offered.
                            if (currentPage >= pageCount) {
                                finishRefreshWithNoMoreData()
                            } else {
                                finishRefresh()
                            }
                        }
                    }
                } else {
                    records?.apply { collectBookAdapter.addData(this) }
                    with(binding.refreshLayout) {
                        if (isLoading) {
                            if (currentPage >= pageCount) {
                                finishLoadMoreWithNoMoreData()
                            } else {
                                finishLoadMore()
                            }
                        }
                    }
                }
                page++
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
            // Without a success payload both indicators finish as failed, and page stays
            // unchanged, so the next attempt retries the same page.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun loadData() {
        // Keys on the right of + override any keys of the same name in the default map.
        vm.getUserCollectBookList(AppSettings.defaultParamMap + mapOf("page" to page, "data_from" to 1))
    }
}
