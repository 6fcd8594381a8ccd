/*
 * Shows a paged list of books with pull-to-refresh and load-more, and opens a search page from the
 * top bar. loadData requests the page held in the page field. startObserve checks page == 1 on
 * each result to decide whether to replace or append the list, then advances page. A refresh
 * resets page to 1 before loading, and errors leave page unchanged.
 */
package com.fenvonix.teacher.ui.book.paper

import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityExcellentTextbookBinding
import com.fenvonix.teacher.adapter.ExcellentBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.core.ui.R
import com.drarero.network.statistics.PageStatisticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@PageName("优秀教材")
@AndroidEntryPoint
class ExcellentBookActivity : Hilt_ExcellentBookActivity<ActivityExcellentTextbookBinding>() {
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    companion object {
        private const val PAGE_CODE = "16ea6eb6e6a94f78a9d6af23368e8794"
    }

    private val vm: ExcellentBookViewModel by viewModels()

    /**
     * One-based page to request next; it advances only after a successful response.
     */
    private var page = 1//页码
    private val bookAdapter by lazy {
        ExcellentBookAdapter().apply {
            this.setOnItemClickListener { _, _, position ->
                this.getItem(position).run {
                    // Passes the tapped item's isbn and bookId with a one-based position, so index
                    // 0 is sent as 1.
                    BookDetailActivity.startActivity(
                        this@apply.context,
                        this.isbn,
                        "3",
                        "优秀教材",
                        position + 1,
                        bookId = this.bookId
                    )
                }
            }

        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "优秀教材"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.addRightImageButton(R.mipmap.ic_search, com.fenvonix.student.R.id.top_bar_right_more2)
            .setOnClickListener {
                SearchTempPageActivity.start(
                    context, SearchTypeEnum.EXCELLENT_BOOK.typeId, "", "", ""
                )
            }

        binding.refreshLayout.setOnRefreshListener {
            // Resetting first makes paramMap ask for page 1 and makes the observer treat the
            // response as a refresh that replaces the list.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.textbookRecycle.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.layout_no_data)
        loadData()
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.excellentBookListData.observe(this) { result ->
            result.success?.let { pagingBean ->
                //刷新
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 ends the refresh with no more
                    // data, while currentPage 1 of 3 ends it normally so load more stays
                    // available.
                    if (pagingBean.currentPage >= pagingBean.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    bookAdapter.setNewInstance(pagingBean.records)
                } else {
                    if (pagingBean.currentPage >= pagingBean.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    pagingBean.records?.let { bookAdapter.addData(it) }
                }
                // Advances after both refresh and append, so once page 1 arrives, page becomes 2
                // and the next load more requests page 2.
                page += 1

            }
            result.tipErrorMsg?.let { err ->
                toast(err)
                // Because page is not advanced on failure, it still shows whether the failed
                // request was a refresh or a load more, and a retry requests the same page.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            result.errorWithCode?.let { error ->
                toast(error.msg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }

            }
        }
    }

    /**
     * 获取优秀教材列表
     */
    private fun loadData() {
        vm.getExcellentBookListData(paramMap)
    }

    /**
     * The getter rebuilds the map on every read, so it always carries the current page. With
     * Kotlin's map plus, any duplicate key in AppSettings.defaultParamMap overrides page or
     * is_parent.
     */
    private val paramMap: Map<String, Any>
        get() {
            val map = hashMapOf<String, Any>()
            map["page"] = page
            map["is_parent"] = 1
            return map + AppSettings.defaultParamMap
        }

}
