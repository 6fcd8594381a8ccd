/*
 * Shows pushed textbook-comparison entries grouped by press, paged through pull-to-refresh and
 * load-more. Each request goes to the activity-scoped view model. The result comes back through
 * the compareBookList observer, which uses the current page to decide whether to replace or
 * append, and to close the refresh or load-more state. Each press row holds a nested list of
 * books. Tapping its compare button opens the comparison detail, reports the item as read, and
 * clears the unread tag locally.
 */
package com.fenvonix.teacher.ui.resource

import android.widget.ImageView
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
import com.drarero.core.ui.R as CoreR
import com.drarero.feature.common.R as CommonR
import com.drarero.feature.epub.R as EpubR

@PageName("教材对比")
@AndroidEntryPoint
class CompareBookFragment : Hilt_CompareBookFragment<FragmentRefreshRecycleListBinding>() {
    /**
     * Shared by the refresh listeners and the observer. It must still hold the requested page when
     * the response arrives, because the observer uses it to choose replace or append.
     */
    private var page = 1
    /**
     * Scoped to the activity, so compareBookList may also be driven by requests from other screens
     * that share it.
     */
    private val vm: ResourceRecommendViewModel by activityViewModels()
    private val pressBookAdapter by lazy {
        PressBookAdapter()
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = pressBookAdapter
        pressBookAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    override fun startObserve() {
        vm.compareBookList.observe(this) {
            it.success?.let { success ->
                if (page == 1) {
                    pressBookAdapter.setNewInstance(success.records)
                    // A response reporting currentPage 3 of pageCount 3, or any pageCount of 0,
                    // disables further load-more.
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                } else {
                    // A later page with null records appends nothing but still closes the
                    // load-more state.
                    success.records?.apply {
                        pressBookAdapter.addData(this)
                    }
                    if (success.currentPage >= success.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
            }
            // This counts as a failure only when no success came back with the error. Rolling page
            // back undoes the increment from load-more. For example, a failed page 2 returns page
            // to 1, so the next load-more asks for page 2 again.
            if (it.success == null && (it.tipErrorMsg != null || it.errorWithCode != null)) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun loadData() {
        // In a Kotlin map plus, right-hand entries replace same-named keys from defaultParamMap,
        // so "type" and "page" always take these values.
        val map = AppSettings.defaultParamMap +
                mapOf(
                    "type" to REQUEST_TYPE,
                    "page" to page
                )
        vm.getCompareBookList(map)
    }

    private fun setMsgRead(linkId: Int, typeId: Int) {
        // Any exception from building the map or from the view model call is swallowed, and the
        // result is discarded.
        runCatching {
            val map = AppSettings.defaultParamMap + mapOf(
                "linkId" to linkId,
                "typeId" to typeId
            )
            vm.setMsgRead(map)
        }
    }

    private inner class PressBookAdapter :
        BaseQuickAdapter<ResourceRecommendParentItemBean, BaseViewHolder>(R.layout.item_resource_recommend_parent_1) {
        init {
            addChildClickViewIds(R.id.tvCompareBook)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvCompareBook == view.id) {
                    // The detail screen opens and the read report is sent every time; only the
                    // local row update below is conditional.
                    val item = getItem(position)
                    CompareBookDetailActivity.start(context,item.linkId)
                    setMsgRead(item.linkId, item.typeId)
                    // readStatus 0 shows the unread tag. Setting it to 1 and calling setData
                    // rebinds just this row, so the tag disappears without reloading.
                    if (item.readStatus != 1) {
                        item.readStatus = 1
                        setData(position, item)
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: ResourceRecommendParentItemBean) {
            holder.setVisible(R.id.tvCompareBook, true)
                .setText(R.id.tvPressName, item.pressName + "(推送)")
                .setText(R.id.tvRecommendTime, item.pushTime)
                .setVisible(R.id.vUnReadTag, item.readStatus == 0)
            // A fresh nested adapter is created on every bind, so recycled rows never show another
            // press's books.
            val adapter = BookAdapter()
            holder.getView<RecyclerView>(R.id.rvContent).run {
                // recycled holders already carry the divider
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        LineRecycleViewDivider(
                            dp1.toInt(), 16f,
                            currentContext.color(CoreR.color.line_0d)
                        )
                    )
                }
                this.adapter = adapter
                adapter.setNewInstance(item.bookList)
            }
        }
    }

    private inner class BookAdapter :
        BaseQuickAdapter<ResourceRecommendBookItemBean, BaseViewHolder>(R.layout.item_resource_recommend_child) {
        init {
            setOnItemClickListener { _, _, i ->
                val item = getItem(i)
                // Type 1 opens the paper book detail by ISBN and passes a one-based position (i +
                // 1). Type 2 opens the digital book detail. Any other value only shows a toast.
                when (item.bookType) {
                    1 -> {
                        BookDetailActivity.startActivity(
                            context, item.bookIsbn, "2",
                            "资源推荐-新书推荐", i + 1, item.bookId
                        )
                    }
                    2 -> {
                        DigitalBookDetailsActivity.start(
                            context,
                            item.bookId, item.uniqCode,false
                        )
                    }
                    else -> {
                        toast("教材类型错误,请联系管理员")
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: ResourceRecommendBookItemBean) {
            holder.getView<ImageView>(CommonR.id.ivBookCover).run {
                GlideUtil.loadRoundBookImg(item.bookCover, this, 4)
            }
            // Builds a three-line block with ISBN, author and push time, each prefixed with a
            // fixed label.
            val info = "ISBN:${item.bookIsbn}" + "\n作者:" + item.bookAuthor +
                    "\n出版时间:" + item.pushTime
            holder.setText(CommonR.id.tvBookName, item.bookName)
                .setText(EpubR.id.tvBookInfo, info)
                .setGone(R.id.llBottomMenu, true)
                .setVisible(EpubR.id.vLine, true)
        }
    }


    companion object {
        /**
         * Sent as the "type" parameter to select the comparison list.
         */
        private const val REQUEST_TYPE = 6
    }

}
