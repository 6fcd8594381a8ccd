/*
 * Shows a paged list of e-books for the source type passed in through start(). mOnCreate reads the
 * type, loads the first page and wires pull-to-refresh and load-more, which both call the view
 * model with the shared page counter. The observer advances page only after a successful response.
 * It uses the new value to decide whether to replace or append the list, and whether to finish
 * refreshing or loading with or without more data. Tapping an item opens its details by bookId.
 */
package com.fenvonix.student.ui.ebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ActivityEbookMoreBinding
import com.fenvonix.teacher.adapter.EBookStyle3Adapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBookMoreActivity : Hilt_EBookMoreActivity<ActivityEbookMoreBinding>() {
    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_TYPE = "keyType"

        @JvmStatic
        fun start(context: Context, type: MoreBookSourceType) {
            val intent = Intent(context, EBookMoreActivity::class.java)
            val bundle = bundleOf(KEY_TYPE to type)
            intent.putExtra(EXT_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Requires launch through start(), which puts the type into EXT_BUNDLE; mOnCreate reads it
     * right after, so a missing bundle leaves it unset.
     */
    private lateinit var type: MoreBookSourceType

    private val vm: EBookMoreViewModel by viewModels()

    private val bookAdapter = EBookStyle3Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    private lateinit var emptyView: View

    /**
     * Next one-based page to request; only refresh resets it, and only a successful response
     * advances it.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        val bundle = intent.getBundleExtra(EXT_BUNDLE)
        if (bundle != null) type = bundle.getSerializable(KEY_TYPE) as MoreBookSourceType
        binding.topBar.setTitle(type.title)
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            vm.loadBook(type.typeId, page)
        }

        // Load-more sends page unchanged, so after a failed request the next pull retries the same
        // page.
        binding.refreshLayout.setOnLoadMoreListener {
            vm.loadBook(type.typeId, page)
        }

        emptyView = layoutInflater.inflate(R.layout.layout_no_data, null)
        binding.rvBook.adapter = bookAdapter
        vm.loadBook(type.typeId, page)
    }

    override fun startObserve() {
        vm.data.observe(this, {
            it.success?.let { data ->
                bookAdapter.setEmptyView(emptyView)
                // After the increment, page 2 means page 1 just arrived, so the list is replaced
                // instead of appended. Example: with last_page 3, the first load leaves page at 2
                // and 2 <= 3 allows more. After page 3 loads, page is 4 > 3 and no more data is
                // signalled.
                page++
                if (page == 2) {
                    bookAdapter.setNewInstance(data.data as MutableList<EbookListItemBean>)
                    // The first load from mOnCreate arrives while no pull is running, so the
                    // refresh header is finished only when a user refresh produced this page.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    bookAdapter.addData(data.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            // A response without success ends whichever refresh or load-more is running as failed,
            // leaving page as it was.
            if (it.success == null) {
                if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
            }
            // Both messages are checked independently of success, so one response can show a toast
            // and still update the list.
            it.tipErrorMsg?.let { tip -> toast(tip) }
            it.errorMsg?.let { tip ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求更多电子书接口详情失败" + tip)
            }
        })
    }
}
