/*
 * Shows a paged, pull-to-refresh list of electronic textbooks for one category and opens a tapped
 * book in a web page. The category id and title come in as intent extras written by start.
 * mOnCreate wires the top bar, the search button, the refresh and load-more listeners and the
 * adapter, then triggers the first refresh. Each listener calls loadData, which asks the view
 * model for the current page. startObserve handles the reply by replacing or appending rows and
 * advancing page, or by failing the pending refresh or load-more.
 */
package com.fenvonix.teacher.ui.ebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityEbookItemListBinding
import com.fenvonix.teacher.adapter.ElectronicBookListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.utils.FileUtils
import com.drarero.core.ui.R
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("电子教材-分类列表")
@AndroidEntryPoint
class EBookItemListActivity :
    Hilt_EBookItemListActivity<ActivityEbookItemListBinding>() {
    companion object {
        private const val ITEM_ID = "itemId"
        private const val ITEM_NAME = "itemName"
        /**
         * Uses the same keys that the itemId and itemName delegates read. If an extra is absent,
         * they fall back to 0 and an empty title.
         */
        fun start(context: Context, itemId: Int, itemName: String) {
            val intent = Intent(context, EBookItemListActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ITEM_ID, itemId)
            bundle.putString(ITEM_NAME, itemName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: EbookViewModel by viewModels()
    private val itemId: Int by intentExtras(ITEM_ID, 0)
    private val itemName: String by intentExtras(ITEM_NAME, "")
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = itemName
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.addRightImageButton(
            R.mipmap.ic_search,
            com.fenvonix.student.R.id.top_bar_right_more2
        )
            .setOnClickListener {
                SearchTempPageActivity.startSearchResultActivity(
                    context,
                    SearchTypeEnum.ELECTRONIC_BOOK.typeId,
                    itemId.toString()
                )
            }
        // Setting page back to 1 before loading makes the observer replace the adapter's rows
        // instead of appending to them.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.rvEbookList.adapter = eBookListAdapter
        eBookListAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        // autoRefresh fires the refresh listener above, so the first page loads by the same path
        // as a manual pull-down.
        binding.refreshLayout.autoRefresh()
    }


    /**
     * Holds the next page to request. It grows only on a successful result, so a failed load-more
     * asks for the same page again.
     */
    private var page = 1
    override fun startObserve() {
        vm.ebookListData.observe(this) {
            it.success?.let { result ->
                if (page == 1) {
                    // With currentPage 3 and pageCount 3, the footer shows no more data and
                    // load-more stops firing; with 2 of 3 it stays open.
                    if (result.currentPage >= result.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    eBookListAdapter.setNewInstance(result.records)
                } else {
                    if (result.currentPage >= result.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    result.records?.let { records ->
                        eBookListAdapter.addData(records)
                    }
                }
                // Runs after both the replace and the append branch, so after page 1 arrives the
                // next load-more requests page 2.
                page++
            }
            // Error results never advance page and show a toast. Both flags are checked because
            // either a refresh or a load-more may be the pending request.
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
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
        // Kotlin's map plus keeps the right-hand entries when keys clash, so the page and sub_id
        // values here override any defaults with those keys.
        vm.getElectronicTextbookListBySubId(
            AppSettings.defaultParamMap + mapOf(
                "page" to page,
                "sub_id" to itemId
            )
        )
    }

    private val eBookListAdapter by lazy {
        ElectronicBookListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).let {
                    val ebookUrl = it.ebookUrl
                    val extensionName = FileUtils.getExtensionName(ebookUrl)
                    // The PDF check compares the extension including its leading dot. PDF links
                    // are wrapped in a reader URL and opened with true; any other URL is opened as
                    // is with false.
                    if (".pdf" == extensionName) {
                        WebPageActivity.startActivity(
                            context,
                            it.bookName,
                            AppSkipUrlUtil.getCxgPDFReaderUrl(it.ebookUrl),
                            true
                        )
                    } else {
                        WebPageActivity.startActivity(
                            context,
                            it.bookName,
                            it.ebookUrl,
                            false
                        )
                    }
                }
            }
        }
    }
}
