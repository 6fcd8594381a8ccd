/*
 * Shows the user's paper sample-book applications as a paged, pull-to-refresh list and lets the
 * user revoke one. initView wires the RecyclerView and refresh layout and requests the first page,
 * while startObserve reacts to the ViewModel's list and revoke results. The shared page counter
 * decides both which page is requested and whether a response replaces or extends the list. A
 * successful revoke resets it to 1 and reloads.
 */
package com.fenvonix.teacher.ui.book.style

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.FragmentRefreshRecyclerBinding
import com.fenvonix.teacher.adapter.MyStyleBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.binding.PageName
import com.drarero.feature.epub.R
import com.drarero.model.StylebookInfoItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 用户样书列表
 */
@AndroidEntryPoint
@PageName("纸质教材样书列表")
class UserPaperStyleBookFragment : Hilt_UserPaperStyleBookFragment<FragmentRefreshRecyclerBinding>() {

    private val vm by viewModels<ApplyStyleBookViewModel>()

    private val myStyleBookAdapter by lazy {
        MyStyleBookAdapter().apply {
            // Registering btnCancel here is what lets the child-click listener below receive taps
            // on that button.
            addChildClickViewIds(R.id.btnCancel)
            setOnItemClickListener { adapter, view, position ->
                ApplyStyleBookDetailActivity.startActivity(currentContext, getItem(position).isbn, getItem(position).id)
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btnCancel -> {
                        val item = getItem(position)
                        // Items with status 2 or 3 open the book detail screen instead; every
                        // other status asks for confirmation and then revokes by the application
                        // id, not the book id.
                        if (item.status == 2 || item.status == 3) {
                            BookDetailActivity.startActivity(currentContext, item.isbn, "2", "我的样书-纸质教材", position, item.bookId)
                        } else {
                            MultipleChoiceDialog(currentContext).setContentText("是否撤销该样书的申请？")
                                .setOnRightClick {
                                    it.dismiss()
                                    revokeMyStylebook(item.id)
                                }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Next page to request; while it is 1, the next response replaces the list instead of
     * appending.
     */
    private var page = 1

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = myStyleBookAdapter
        myStyleBookAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)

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
        vm.myStyleBookListData.observe(this) { listData ->
            listData.run {
                success?.let {
                    // Example: after the first load, page is 2, and a response with curPage 2 and
                    // totalPage 2 appends, ends load-more with no more data, and moves page to 3.
                    if (page == 1) {
                        myStyleBookAdapter.setNewInstance(it.list as MutableList<StylebookInfoItemBean>)
                        if (it.page.curPage.toInt() >= it.page.totalPage) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    } else {
                        myStyleBookAdapter.addData(it.list)
                        if (it.page.curPage.toInt() >= it.page.totalPage) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                    // Increments only on success, so after an error the same page is requested
                    // again.
                    page++
                }

                // Both refresh and load-more are finished as failed because the observer does not
                // know which gesture started the request.
                tipErrorMsg?.let {
                    toast(it)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
                errorWithCode?.let {
                    toast(it.msg)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.revokeMyStylebookData.observe(this) { data ->
            data.run {
                success?.let {
                    toast("撤销成功")
                    // Reloads from page 1 so the revoked item's new state replaces the whole list.
                    page = 1
                    loadData()
                }
                tipErrorMsg?.let {
                    toast(it)
                }
                errorWithCode?.let {
                    toast(it.msg)
                }
            }
        }
    }

    private fun loadData() {
        vm.getMyApplyStyleBookList(
            AppSettings.defaultParamMap + mapOf("type" to 1, "curPage" to page)
        )
    }

    private fun revokeMyStylebook(id: Int) {
        vm.revokeMyStylebook(
            AppSettings.defaultParamMap + mapOf("id" to id)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = UserPaperStyleBookFragment()
    }
}
