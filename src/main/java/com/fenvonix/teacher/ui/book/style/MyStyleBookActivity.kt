/*
 * Shows the user's own sample-book applications as a paged list filtered by status tabs, with
 * pull-to-refresh, load-more and a confirm dialog that revokes an application. A tab click, a
 * refresh or a successful revoke sets page back to 1 and calls loadData, which sends status and
 * curPage to the view model. startObserve receives each result, replaces the list on page 1 or
 * appends otherwise, closes any open refresh or load-more, then increments page. The shared page
 * and status fields link these paths, so page must always hold the number of the next page to
 * request.
 */
package com.fenvonix.teacher.ui.book.style

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.ActivityMyStyleBookBinding
import com.fenvonix.teacher.adapter.MyStyleBookAdapter
import com.fenvonix.teacher.adapter.quickbook.StyleBookTabAdapter
import com.drarero.model.StylebookInfoItemBean
import com.fenvonix.teacher.bean.quickbook.StyleBookTabBean
import com.fenvonix.teacher.config.KtSettings
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description :我的样书申请
 */
@AndroidEntryPoint
class MyStyleBookActivity :
    Hilt_MyStyleBookActivity<ActivityMyStyleBookBinding>() {

    private val vm: ApplyStyleBookViewModel by viewModels()
    /**
     * The second value of each tab is sent as the status parameter; the first tab matches the
     * initial status "0", so the first load shows pending items.
     */
    private val tabList = mutableListOf<StyleBookTabBean>(
        StyleBookTabBean("待处理", "0"),
        StyleBookTabBean("已通过", "1"),
        StyleBookTabBean("已拒绝", "-1"),
        StyleBookTabBean("全部", "2")
    )
    private val styleBookTabAdapter by lazy {
        return@lazy StyleBookTabAdapter().apply {
            setList(tabList)
            setOnItemClickListener { _, _, position ->
                binding.rvBook.smoothScrollToPosition(0)
                setSelectPosition(position)
                // Resetting page before loadData makes the observer treat the response as a first
                // page and replace the old tab's items.
                page = 1
                status = getItem(position).tabId
                loadData()
            }
        }
    }
    private val myStyleBookAdapter by lazy {
        return@lazy MyStyleBookAdapter().apply {
            // The cancel button's id must be registered here, or the child click listener below
            // never fires for it.
            addChildClickViewIds(com.drarero.ui.R.id.btnCancel)
            setOnItemClickListener { _, _, position ->
                ApplyStyleBookDetailActivity.startActivity(
                    context, getItem(position).isbn,
                    getItem(position).id
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (com.drarero.ui.R.id.btnCancel == view.id) {
                    MultipleChoiceDialog(context).setLeftColor(
                        ContextCompat.getColor(
                            context,
                            com.drarero.ui.R.color.black
                        )
                    )
                        .setRightColor(
                            ContextCompat.getColor(
                                context,
                                com.folioreader.R.color.colorPrimary
                            )
                        )
                        .setLeftText("取消").setRightText("确定")
                        .setTitleText("是否撤销该样书的申请？")
                        .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                // The position was captured when the dialog opened, so the item is
                                // read again at confirm time.
                                revokeMyStylebook(getItem(position).id)
                            }

                        }).show()
                }
            }
        }
    }
    /**
     * Incremented after every successful response: once page 1 loads it becomes 2, so the next
     * load-more asks for curPage 2.
     */
    private var page = 1
    private var status = "0"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTab.adapter = styleBookTabAdapter
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Page is left unchanged here because it already points at the next page.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvBook.layoutManager = LinearLayoutManager(this)
        binding.rvBook.adapter = myStyleBookAdapter
        myStyleBookAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        loadData()
    }

    override fun startObserve() {
        vm.myStyleBookListData.observe(this) {
            it.success?.also { data ->
                if (page == 1) {
                    myStyleBookAdapter.setNewInstance(data.list as MutableList<StylebookInfoItemBean>)
                    if (binding.refreshLayout.isRefreshing) {
                        // curPage is converted to Int before the comparison; for example, curPage
                        // 3 with totalPage 3 gives 3 >= 3, so the list ends with no more data.
                        if (data.page.curPage.toInt() >= data.page.totalPage) binding.refreshLayout.finishRefreshWithNoMoreData() else binding.refreshLayout.finishRefresh(
                            true
                        )
                    } else {
                        // These first loads have no refresh header to close, so only the
                        // no-more-data flag is set, which re-enables load-more after a previous
                        // tab reached its end.
                        binding.refreshLayout.setNoMoreData(data.page.curPage.toInt() >= data.page.totalPage)
                    }
                } else {
                    myStyleBookAdapter.addData(data.list)
                    if (binding.refreshLayout.isLoading) {
                        if (data.page.curPage.toInt() >= data.page.totalPage) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore(
                            true
                        )
                    }
                }
                // This also runs after page 1, so page always moves one step past the last page
                // received.
                page++
            }
            // On failure page is not advanced, so the next load-more retries the same page.
            it.tipErrorMsg?.also { msg ->
                toast(msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
            it.errorWithCode?.also { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
        vm.revokeMyStylebookData.observe(this) {
            it.success?.also {
                toast("撤销成功")
                // After a revoke the current tab reloads from page 1, so the revoked item's new
                // state is shown.
                page = 1
                loadData()
            }
            it.tipErrorMsg?.also { msg ->
                toast(msg)
            }
            it.errorWithCode?.also { error ->
                toast(error.msg)
            }
        }
    }

    private fun revokeMyStylebook(id: Int) {
        vm.revokeMyStylebook(KtSettings.getDefaultParamMap() + mapOf("id" to id))
    }

    private fun loadData() {
        // With map +, entries on the right replace default entries that use the same key.
        vm.getMyApplyStyleBookList((KtSettings.getDefaultParamMap() + mapOf("status" to status, "curPage" to page)))
    }
}
