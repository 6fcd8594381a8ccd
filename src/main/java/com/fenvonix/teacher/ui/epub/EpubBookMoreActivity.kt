/*
 * Shows a paged list of e-books for one source type, passed in through an intent bundle, and opens
 * a book's detail screen when an item is tapped. The activity keeps a page counter.
 * Pull-to-refresh resets it to 1, load-more reuses it, and the observer on the view model's
 * LiveData advances it after each successful response. From that counter the observer decides
 * whether to replace or append the list and how to close the refresh or load-more state.
 */
package com.fenvonix.teacher.ui.epub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityEpubBookMoreBinding
import com.fenvonix.teacher.adapter.EBookStyle3Adapter
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.cyronia.base.enmus.EpubBookMoreBookSourceType
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpubBookMoreActivity :
    Hilt_EpubBookMoreActivity<ActivityEpubBookMoreBinding>() {

    private val vm: EpubBookMoreViewModel by viewModels()

    private val bookAdapter = EBookStyle3Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EpubBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    private lateinit var type: EpubBookMoreBookSourceType

    /**
     * Next page to request; starts at 1 and is advanced only in the observer on success, so a
     * failed request retries the same page.
     */
    private var page = 1

    private lateinit var emptyView: View


    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra(EXT_BUNDLE)?.apply {
            // Must be read before the binding block, which uses type for the title and for every
            // request.
            type = getSerializable(KEY_TYPE) as EpubBookMoreBookSourceType
        }
        binding.run {
            topBar
                .setTitle(type.title)
            topBar
                .addLeftBackImgButton()
                .setOnClickListener {
                    finish()
                }
            refreshLayout
                .setOnRefreshListener {
                    // Resetting before the call makes the response arrive as page 2 in the
                    // observer, so the list is replaced rather than appended.
                    page = 1
                    vm.loadBook(type.typeId, page)
                }
            refreshLayout
                .setOnLoadMoreListener {
                    // No increment here: the previous successful response already moved page
                    // forward.
                    vm.loadBook(type.typeId, page)
                }
            // Inflated without a parent and attached only after the first success, so no empty
            // message appears while the first load is pending.
            emptyView = layoutInflater.inflate(R.layout.layout_no_data, null)
            rvBook.adapter = bookAdapter
        }
        vm.loadBook(type.typeId, page)
    }

    override fun startObserve() {
        vm.data
            .observe(this) {
                it.success?.apply {
                    bookAdapter.setEmptyView(emptyView)
                    // page now points at the next page to request; 2 means the first page just arrived
                    page++
                    if (page == 2) {
                        bookAdapter.setNewInstance(data as MutableList<EbookListItemBean>)
                        // The initial load from mOnCreate is not started by the refresh layout, so
                        // the layout is finished only when a pull-to-refresh is in progress.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // With last_page 3 and page now 2, more pages remain. Once page
                            // passes last_page, load-more is closed off.
                            if (page <= last_page) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }
                    } else {
                        bookAdapter.addData(data)
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            // With last_page 3, after page 3 arrives page becomes 4, which exceeds
                            // 3, so load-more is closed with no more data.
                            if (page <= last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
                it.tipErrorMsg?.apply {
                    toast(this)
                    // Both are called because the observer does not track whether a refresh or a
                    // load-more started the failed request.
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
                it.errorWithCode?.apply {
                    toast(msg)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
    }


    companion object {
        const val KEY_TYPE = "keyType"

        const val EXT_BUNDLE = "extBundle"

        @JvmStatic
        fun start(context: Context, type: EpubBookMoreBookSourceType) {
            val intent = Intent(context, EpubBookMoreActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_TYPE to type))
            context.startActivity(intent)
        }
    }
}
