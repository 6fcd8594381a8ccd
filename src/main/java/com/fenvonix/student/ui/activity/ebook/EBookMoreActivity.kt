/*
 * Shows a paged list of e-books for one source type, which start() passes in as a serialized
 * extra. Refresh and load-more both call the view model's loadBook, and startObserve handles each
 * result it posts. The page field links the two sides: requests read it, and each successful
 * response advances it, so its value after that increment decides whether the list is replaced or
 * extended.
 */
package com.fenvonix.student.ui.activity.ebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.EBookStyle3Adapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ActivityEbookMoreBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBookMoreActivity : Hilt_EBookMoreActivity<ActivityEbookMoreBinding>() {

    /**
     * Set only from the launch bundle that start() builds; without that bundle it stays
     * uninitialized, and reading it for the title throws.
     */
    private lateinit var type: MoreBookSourceType

    // Next page to request; reset to 1 on refresh
    private var page: Int = 1
    private val vm by viewModels<EBookMoreViewModel>()

    private val bookAdapter = EBookStyle3Adapter().apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            EBookDetailsActivity.start(context, item.bookId)
        }
    }
    private lateinit var emptyView: View

    override fun mOnCreate(savedInstanceState: Bundle?) {

        intent.getBundleExtra(EXT_BUNDLE)?.run {
            type = getSerializable(KEY_TYPE) as MoreBookSourceType
        }

        binding.topBar.setTitle(type.title)
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        // Resetting page before the request sends the response down the replace path in the
        // observer.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            vm.loadBook(type.typeId, page)
        }

        // Sends page unchanged, because the observer has already moved it past the last loaded
        // page.
        binding.refreshLayout.setOnLoadMoreListener {
            vm.loadBook(type.typeId, page)
        }

        // It is inflated without a parent and attached to the adapter only after a successful
        // response, so the no-data layout never shows before the first result.
        emptyView = layoutInflater.inflate(R.layout.layout_no_data, null)
        binding.rvBook.adapter = bookAdapter

        // This first load does not come from a refresh gesture, so the refresh-state checks in the
        // observer skip it.
        vm.loadBook(type.typeId, page)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.run {
                bookAdapter.setEmptyView(emptyView)
                // Example: a request for page 1 succeeds, page becomes 2, and the list is
                // replaced; a load-more then requests page 2, and on success page becomes 3 and
                // the data is appended.
                page++
                if (page == 2) {
                    bookAdapter.setNewInstance(data as MutableList<EbookListItemBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // page now holds the next page to request, and it is compared with
                        // last_page to choose between a normal finish and the no-more-data state.
                        if (page < last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    bookAdapter.addData(data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page < last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

            it.tipErrorMsg?.run {
                this@EBookMoreActivity.toast(this)
            }

            // page is not advanced on error, so a retried refresh or load-more requests the same
            // page again.
            it.errorMsg?.run {
                this@EBookMoreActivity.toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求更多电子书接口详情失败$this")
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                } else if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    companion object {

        const val EXT_BUNDLE = "extBundle"
        const val KEY_TYPE = "keyType"

        @JvmStatic
        fun start(context: Context, type: MoreBookSourceType) {
            val intent = Intent(context, EBookMoreActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_TYPE to type))
            context.startActivity(intent)
        }
    }
}
