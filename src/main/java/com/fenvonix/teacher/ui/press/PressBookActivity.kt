/*
 * Shows a paged list of a press's books for one category, loading pages through the view model as
 * the user pulls to refresh or scrolls to load more. A refresh resets page to 1. Each successful
 * response either replaces or appends rows, settles the refresh layout's state, then advances
 * page. Scroll events and every loaded page record the visible ISBNs into an ordered set. That set
 * is sent once as an exposure report in onDestroy. The screen is opened through the companion's
 * startActivity, which packs the three extras read by intentExtras.
 */
package com.fenvonix.teacher.ui.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPressBookBinding
import com.fenvonix.teacher.adapter.PressBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.dp1
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.PressBookItemBean
import com.drarero.network.statistics.PageStatisticsManager
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PressBookActivity : Hilt_PressBookActivity<ActivityPressBookBinding>() {

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    private val vm by viewModels<PressViewModel>()

    private val pressBookAdapter: PressBookAdapter by lazy {
        PressBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item: PressBookItemBean = getItem(position)
                // Tapping a row opens the detail screen with its ISBN and book id and passes a
                // 1-based position, so a tap on index 0 sends 1.
                BookDetailActivity.startActivity(
                    context, item.isbn, "2", "出版社分类教材", position + 1, item.bookId
                )
            }
        }
    }

    /**
     * If an extra is missing, these fall back to 0 or an empty string, and those values are sent
     * as request parameters.
     */
    private val typeId: Int by intentExtras(TYPE_ID, 0)
    private val typeName: String by intentExtras(TYPE_NAME, "")
    private val pressId: Int by intentExtras(PRESS_ID, 0)

    /**
     * Number of the next page to request, shared by loadBookList and the observer. The observer
     * advances it only after a success, so a failed request retries the same page.
     */
    private var page = 1
    /**
     * A linked set keeps first-seen order and drops duplicates, so an ISBN scrolled past many
     * times is reported once.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle(typeName)
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadBookList()
        }
        binding.rvBookList.layoutManager = LinearLayoutManager(context)
        binding.rvBookList.addItemDecoration(
            LineRecycleViewDivider(dp1.toInt(), 0F, color_0d000000)
        )
        binding.rvBookList.adapter = pressBookAdapter
        pressBookAdapter.setEmptyView(R.layout.view_empty_view)
        binding.rvBookList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
        // autoRefresh triggers the refresh listener, which performs the first load with page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        vm.pressBookListData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    pressBookAdapter.setNewInstance(data.records)
                    if (binding.refreshLayout.isRefreshing) {
                        // For example, currentPage 3 of pageCount 3 finishes with no more data,
                        // which stops further load-more calls.
                        if (data.currentPage >= data.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    data.records?.let {
                        pressBookAdapter.addData(it)
                    }
                    if (binding.refreshLayout.isLoading) {
                        if (data.currentPage >= data.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // Advanced after handling the response, so after page 1 arrives the next load-more
                // asks for page 2.
                page++
                binding.rvBookList.post { recordVisibleBookIsbns() }
            }
            // A null success leaves page unchanged and only stops whichever indicator is running,
            // marking it as failed.
            if (it.success == null) {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    // Collects the ISBNs of the currently visible books for exposure statistics
    private fun recordVisibleBookIsbns() {
        val layoutManager = binding.rvBookList.layoutManager as? LinearLayoutManager ?: return
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // With no rows laid out, for example an empty list, the positions are NO_POSITION and
        // nothing is recorded.
        if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) {
            return
        }
        if (firstVisiblePosition > lastVisiblePosition) {
            return
        }
        // Walks from first to last inclusive. With first 2 and last 4, it checks positions 2, 3
        // and 4, skipping rows with a missing or blank ISBN.
        while (true) {
            pressBookAdapter.getItemOrNull(firstVisiblePosition)?.isbn?.takeIf { it.isNotBlank() }
                ?.let(visibleBookIsbnSet::add)
            if (firstVisiblePosition == lastVisiblePosition) {
                break
            }
            firstVisiblePosition++
        }
    }

    override fun onDestroy() {
        // The report goes out only when something was seen, in first-seen order, and before
        // super.onDestroy.
        val visibleBookIsbnList = visibleBookIsbnSet.toList()
        if (visibleBookIsbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(
                refActionName = REF_ACTION_NAME,
                isbnList = visibleBookIsbnList
            )
        }
        super.onDestroy()
    }

    companion object {
        private const val REF_ACTION_NAME = "js-dpsy"
        private const val TYPE_ID = "type_id"
        private const val TYPE_NAME = "type_name"
        private const val PRESS_ID = "press_id"

        fun startActivity(context: Context, typeName: String, typeId: Int, pressId: Int) {
            val bundle = bundleOf(
                TYPE_NAME to typeName,
                TYPE_ID to typeId,
                PRESS_ID to pressId
            )
            context.startActivity(Intent(context, PressBookActivity::class.java).putExtras(bundle))
        }
    }

    private fun loadBookList() {
        val params = mapOf(
            "id" to typeId,
            "page" to page,
            "press_id" to pressId
        )
        // The page parameters are added after the defaults, so id, page and press_id override any
        // default keys with the same names.
        vm.getPressBookList(AppSettings.defaultParamMap + params)
    }
}
