/*
 * Shows the user's collected e-books as a paged list with pull-to-refresh and load-more, and lets
 * a row be removed from the collection. Requests go through the view model, and its two LiveData
 * results come back to the observers registered in startObserve. Between a request and its result
 * the fragment keeps two values: the page number to fetch and the position of the row waiting to
 * be removed. Page is reset to 1 on refresh and advanced only after a successful page, so a failed
 * load asks for the same page again.
 */
package com.drarero.feature.epub.ui

import android.app.Dialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyronia.base.ext.color
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.interface1.PageName
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCollectEbookBinding
import com.fenvonix.teacher.adapter.mine.CollectEbookAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 收藏的电子书 (a tab of the user's collections): a row opens the book, its operate icon cancels the
 * collection after a confirmation.
 */
@PageName("收藏的电子书")
@AndroidEntryPoint
class UserCollectEpubBookFragment : Hilt_UserCollectEpubBookFragment<FragmentCollectEbookBinding>() {

    private val vm by viewModels<UserCollectEpubViewModel>()
    private var page = 1
    /**
     * Position of the row whose cancellation is waiting for a result; -1 means none, and then the
     * result observer skips the removal.
     */
    private var optionPos = -1 // 当前操作的位置

    private val ebookAdapter = CollectEbookAdapter().apply {
        // Registers ivOperate so that the child-click listener below receives its taps;
        // unregistered views only produce whole-row clicks.
        addChildClickViewIds(R.id.ivOperate)
        setOnItemClickListener { _, _, position ->
            EpubBookDetailsActivity.start(context, getItem(position).id)
        }
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivOperate) showCancelCollectDialog(position)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UserCollectEpubBookFragment()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ebookAdapter
        ebookAdapter.setEmptyView(R.layout.view_empty_view)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        loadData()
    }

    override fun startObserve() {
        vm.changeCollectEbookData.observe(this) {
            // code 200 without data still means the collection was cancelled
            if ((it.success != null || it.errorWithCode?.code == 200) && optionPos >= 0) {
                toast("取消成功")
                // Looks up the item at the stored position and removes it, then resets optionPos
                // so that a later result cannot remove another row.
                ebookAdapter.remove(ebookAdapter.getItem(optionPos))
                optionPos = -1
            } else {
                it.errorWithCode?.let { error -> toast(error.msg) }
            }
            // tipErrorMsg is shown after either branch above, not instead of it.
            it.tipErrorMsg?.let { msg -> toast(msg) }
        }
        vm.collectEbookListData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    ebookAdapter.setNewInstance(data.records)
                    // Example: currentPage 1 with pageCount 1 ends the refresh and turns off
                    // load-more; currentPage 1 with pageCount 3 leaves load-more open.
                    if (data.currentPage >= data.pageCount) binding.refreshLayout.finishRefreshWithNoMoreData()
                    else binding.refreshLayout.finishRefresh()
                } else {
                    data.records?.let { records -> ebookAdapter.addData(records) }
                    if (data.currentPage >= data.pageCount) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else binding.refreshLayout.finishLoadMore()
                }
                // Advances only on success, so the next load-more asks for the following page;
                // after page 1 loads, page becomes 2.
                page++
            }
            // On failure page is unchanged, so page == 1 tells whether the failed request was a
            // refresh or a load-more.
            if (it.success == null) {
                if (page == 1) binding.refreshLayout.finishRefresh(false)
                else binding.refreshLayout.finishLoadMore(false)
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        }
    }

    private fun loadData() {
        // Joins the shared default parameters with the page number and data_from 6; if keys clash,
        // the right-hand map wins.
        vm.getUserCollectEbookList(KtSettings.getDefaultParamMap() + mapOf("page" to page, "data_from" to 6))
    }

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
                    // Stored before the request so that the observer of the result knows which row
                    // to remove.
                    optionPos = pos
                    vm.changeCollectEbook(KtSettings.getDefaultParamMap() + mapOf("data_id" to ebookAdapter.getItem(pos).id))
                }
            }).show()
    }
}
