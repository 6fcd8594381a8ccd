/*
 * Shows the user's collected ebooks as a paged list with pull-to-refresh and load-more. Tapping a
 * row opens that ebook's details, and the row's operate icon asks to remove it from the
 * collection. initView sets up the list and refresh layout and starts the first load, while
 * startObserve handles the view model's list and cancel results. The page counter is shared:
 * loadData requests the current page and the list observer advances it after a successful
 * response. optionPos and optionItem record which row a pending cancel targets, so the cancel
 * observer can remove that row.
 */
package com.fenvonix.teacher.ui.mine.collect

import android.app.Dialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCollectEbookBinding
import com.fenvonix.teacher.adapter.mine.CollectEbookAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import com.drarero.network.data.UserCollectEbookItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.interface1.PageName
import com.cyronia.base.ext.color
import dagger.hilt.android.AndroidEntryPoint

@PageName("收藏的电子书")
@AndroidEntryPoint
class CollectEbookFragment :
        Hilt_CollectEbookFragment<FragmentCollectEbookBinding>() {
    private val ebookAdapter = CollectEbookAdapter().apply {
        // Registering ivOperate is what makes the child click listener below fire for that view.
        addChildClickViewIds(R.id.ivOperate)
        setOnItemClickListener { _, _, position ->
            EpubBookDetailsActivity.start(context, getItem(position).id)
        }
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivOperate -> {
                    showCancelCollectDialog(position)
                }
            }
        }
    }
    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and only a successful list
     * response increments it.
     */
    private var page = 1
    private val vm by viewModels<UserCollectViewModel>()
    /**
     * -1 means no cancel is pending, so a result arriving without a prior confirm removes nothing.
     */
    private var optionPos = -1 // 当前操作的位置
    /**
     * The row is removed by item rather than by position, so the stored object must be the one
     * taken from the adapter.
     */
    private var optionItem: UserCollectEbookItemBean? = null

    companion object {
        @JvmStatic
        fun newInstance(): CollectEbookFragment {
            return CollectEbookFragment()
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ebookAdapter
        ebookAdapter.setEmptyView(R.layout.view_empty_view)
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
        vm.changeCollectEbookData.observe(this, {
            if (it.success != null && optionPos >= 0) {
                toast("取消成功")
                // Both success branches reset optionPos, so a repeated result for the same request
                // won't remove a second row.
                optionItem?.let { item -> ebookAdapter.remove(item) }
                optionPos = -1
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 ->
                // code 200 here still means the collection was cancelled
                if (it1.code == 200) {
                    if (optionPos >= 0) {
                        toast("取消成功")
                        optionItem?.let { item -> ebookAdapter.remove(item) }
                        optionPos = -1
                    }
                } else {
                    toast(it1.msg)
                }
            }
        })
        vm.collectEbookListData.observe(this, {
            val ebookListData = it.success
            if (ebookListData != null) {
                // Page 1 replaces the whole list, which is how a refresh discards stale rows.
                if (page == 1) {
                    ebookAdapter.setNewInstance(ebookListData.records)
                    if (binding.refreshLayout.isRefreshing) {
                        // For example, currentPage 3 with pageCount 3 ends the refresh with no
                        // more data, which disables load-more.
                        if (ebookListData.currentPage >= ebookListData.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh()
                        }
                    }
                } else {
                    ebookListData.records?.let { it1 -> ebookAdapter.addData(it1) }
                    if (binding.refreshLayout.isLoading) {
                        if (ebookListData.currentPage >= ebookListData.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }
                // Runs only on success. After page 1 loads, the next load-more requests page 2.
                page++
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast(it1.msg) }
            // On failure both indicators stop as failed and page is left unchanged, so a retry
            // asks for the same page.
            if (ebookListData == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        })
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The map "+" keeps the default parameters, and on a duplicate key the page or data_from
        // value on the right wins.
        vm.getUserCollectEbookList(
            KtSettings.getDefaultParamMap() + mapOf("page" to page, "data_from" to 6)
        )
    }

    /**
     * 是否取消收藏
     */
    private fun showCancelCollectDialog(pos: Int) {
        MultipleChoiceDialog(currentContext).setLeftColor(color(currentContext, com.drarero.ui.R.color.black))
            .setRightColor(color(currentContext, com.folioreader.R.color.colorPrimary)).setLeftText("取消")
            .setRightText("确定").setTitleText("是否取消收藏？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // The dialog is dismissed before the request is sent.
                    unCollectEbook(pos)
                }
            }).show()
    }

    /**
     * 取消收藏
     */
    private fun unCollectEbook(pos: Int) {
        // Stored before the request so the cancel observer knows which row to drop once the result
        // arrives.
        optionPos = pos
        optionItem = ebookAdapter.getItem(pos)
        vm.changeCollectEbook(
            KtSettings.getDefaultParamMap()
                    + mapOf("data_id" to ebookAdapter.getItem(pos).id)
        )
    }

}
