/*
 * Shows pages of recommended new books, grouped into push entries, with pull-to-refresh and
 * load-more. The refresh and load-more listeners set `page` and call `loadData`, which asks the
 * activity-scoped view model for that page. `startObserve` then reads `newBookListData` and uses
 * the same `page` field to decide whether to replace or append rows and how to close the refresh
 * layout. Each outer row hosts a nested `BookAdapter`. Clicks there open a detail screen by book
 * type and mark the parent row read through `setMsgRead`.
 */
package com.fenvonix.teacher.ui.resource

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRefreshRecycleListBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.GlideUtil
import com.drarero.model.ResourceRecommendBookItemBean
import com.drarero.model.ResourceRecommendParentItemBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 资源推荐-新书推荐
 */
@PageName("新书推荐")
@AndroidEntryPoint
class NewBookRecommendFragment :
    Hilt_NewBookRecommendFragment<FragmentRefreshRecycleListBinding>() {

    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with anything
     * else using that activity's scope.
     */
    private val vm: ResourceRecommendViewModel by activityViewModels()

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; the observer decrements it again if the request
            // fails.
            page++
            loadData()
        }
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = pressBookAdapter
        // Shown whenever the adapter's data is empty, including after a first page with no
        // records.
        pressBookAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    override fun startObserve() {
        // The response is classified by `page` as it is when the result arrives, so this assumes
        // only one page request is in flight at a time.
        vm.newBookListData.observe(this) { model ->
            model.success?.let {
                if (page == 1) {
                    pressBookAdapter.setNewInstance(it.records)
                    // For example, currentPage 3 with pageCount 3 disables further load-more; a
                    // first page reporting pageCount 0 does the same.
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                } else {
                    // Null records leave the list unchanged, but the load-more state is still
                    // closed below.
                    it.records?.let { list -> pressBookAdapter.addData(list) }
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
            }
            model.tipErrorMsg?.let { toast(it) }
            model.errorWithCode?.let { toast(it.msg) }
            // Failure handling runs only when there is no success payload; a model carrying both
            // success and an error shows the toast but is treated as a success.
            if (model.success == null && (model.tipErrorMsg != null || model.errorWithCode != null)) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    // Rolls back the earlier increment, so page 2 moving to 3 and failing returns
                    // to 2 and the next load-more retries page 3.
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private var page = 1
    private val pressBookAdapter by lazy { PressBookAdapter() }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Entries on the right of `+` replace any same-named keys from the default map.
        val paramMap = AppSettings.defaultParamMap + mapOf(
            "type" to REQUEST_TYPE,
            "page" to page
        )
        vm.getNewBookListData(paramMap)
    }

    /**
     * 设置消息已读
     */
    private fun setMsgRead(parentPos: Int) {
        // Swallows lookup failures, for example parentPos -1 when the parent item was not found,
        // so a click never crashes here.
        runCatching {
            val itemBean = pressBookAdapter.data[parentPos]
            // Already-read rows send no request, so repeated clicks report the read only once.
            if (itemBean.readStatus != 1) {
                // The local flag is set before the request, so the row shows as read even if the
                // server call fails.
                itemBean.readStatus = 1
                val paramMap = AppSettings.defaultParamMap + mapOf(
                    "linkId" to itemBean.linkId,
                    "typeId" to itemBean.typeId
                )
                vm.setMsgRead(paramMap)
                // Rebinding the row makes `convert` hide the unread tag.
                pressBookAdapter.setData(parentPos, itemBean)
            }
        }
    }

    /**
     * 出版社教材列表适配器
     */
    private inner class PressBookAdapter :
        BaseQuickAdapter<ResourceRecommendParentItemBean, BaseViewHolder>(R.layout.item_resource_recommend_parent_1) {

        override fun convert(holder: BaseViewHolder, item: ResourceRecommendParentItemBean) {
            // The unread tag is visible only for readStatus 0.
            holder.setGone(R.id.tvCompareBook, true)
                .setText(R.id.tvPressName, item.pressName + "(推送)")
                .setText(R.id.tvRecommendTime, item.pushTime)
                .setVisible(R.id.vUnReadTag, item.readStatus == 0)
            // A fresh child adapter is created on every bind, so it never carries the parentPos of
            // another row.
            val bookAdapter = BookAdapter()
            val recycleView = holder.getView<RecyclerView>(R.id.rvContent)
            // recycled views keep their decoration, add it only once
            if (recycleView.itemDecorationCount == 0) {
                recycleView.addItemDecoration(
                    LineRecycleViewDivider(
                        dp1.toInt(),
                        16F,
                        color(currentContext, com.drarero.core.ui.R.color.line_0d)
                    )
                )
            }
            recycleView.adapter = bookAdapter
            // getItemPosition gives -1 if the item is not in the data, which `setMsgRead` then
            // ignores.
            bookAdapter.parentPos = getItemPosition(item)
            bookAdapter.setNewInstance(item.bookList)
        }

    }

    /**
     * 教材列表适配器
     */
    private inner class BookAdapter :
        BaseQuickAdapter<ResourceRecommendBookItemBean, BaseViewHolder>(R.layout.item_resource_recommend_child) {
        /**
         * Stays -1 until the parent row binds this adapter.
         */
        var parentPos = -1

        init {
            // Type 1 opens the paper-book detail screen, passing the one-based position. Type 2
            // opens the digital-book screen, and any other type only shows a toast.
            setOnItemClickListener { _, _, position ->
                val itemBean = getItem(position)
                when (itemBean.bookType) {
                    1 -> {
                        BookDetailActivity.startActivity(
                            context,
                            itemBean.bookIsbn,
                            "2",
                            "资源推荐-新书推荐",
                            position + 1,
                            itemBean.bookId
                        )
                    }
                    2 -> DigitalBookDetailsActivity.start(
                        context,
                        itemBean.bookId,
                        itemBean.uniqCode,
                        false
                    )
                    else -> toast("教材类型错误,请联系管理员")
                }
                // Runs for every book type, including the error case, so the push entry is marked
                // read on any click.
                setMsgRead(parentPos)
            }

            // The button repeats the row-click navigation, because child-view clicks are handled
            // separately from item clicks.
            addChildClickViewIds(R.id.tvOperationBorderBlueMenu)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOperationBorderBlueMenu -> {
                        val itemBean = getItem(position)
                        when (itemBean.bookType) {
                            1 -> {
                                BookDetailActivity.startActivity(
                                    context,
                                    itemBean.bookIsbn,
                                    "2",
                                    "资源推荐-新书推荐",
                                    position + 1,
                                    itemBean.bookId
                                )
                            }
                            2 -> DigitalBookDetailsActivity.start(
                                context,
                                itemBean.bookId,
                                itemBean.uniqCode,
                                false
                            )
                            else -> toast("教材类型错误,请联系管理员")
                        }
                        setMsgRead(parentPos)
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: ResourceRecommendBookItemBean) {
            GlideUtil.loadRoundBookImg(
                item.bookCover,
                holder.getView(com.drarero.feature.common.R.id.ivBookCover),
                4
            )
            // The info text is built as three lines: ISBN, author and pushTime.
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
                .setText(
                    com.drarero.feature.epub.R.id.tvBookInfo,
                    "ISBN:" + item.bookIsbn
                            + "\n作者:" + item.bookAuthor
                            + "\n出版时间:" + item.pushTime
                )
                .setText(R.id.tvOperationBorderBlueMenu, "教材详情")
                .setGone(R.id.tvOperationFillBlueMenu, true)
        }
    }

    companion object {
        /**
         * Sent as the "type" request parameter in `loadData`.
         */
        private const val REQUEST_TYPE = 4// 新书推荐
    }
}
