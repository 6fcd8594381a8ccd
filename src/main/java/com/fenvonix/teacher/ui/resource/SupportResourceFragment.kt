/*
 * Shows a paged, pull-to-refresh list of pushed press entries, each holding a nested list of
 * books, and lets the user open a book's details or view its support resources and send them to an
 * email. initView wires the refresh and load-more listeners and calls loadData, which asks the
 * activity-scoped view model for a page; startObserve handles the three results: list pages,
 * resource details and email sends. The field page is shared by the listeners and the list
 * observer, which uses it to choose between replacing and appending and rolls it back after a
 * failed load-more. loadResourceBookId links a resource dialog request to a later email send, and
 * tapping a book or its menu marks its parent entry read.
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

@PageName("配套资源")
@AndroidEntryPoint
class SupportResourceFragment :
    Hilt_SupportResourceFragment<FragmentRefreshRecycleListBinding>() {
    /**
     * Owned by the host activity, so fragments of the same activity that use this view model type
     * get the same instance.
     */
    private val vm by activityViewModels<ResourceRecommendViewModel>()
    /**
     * One-based page number: reset to 1 on refresh, raised before a load-more request and lowered
     * again when that request fails.
     */
    private var page = 1

    /**
     * Kept so a new resource result can dismiss the old dialog and a successful email send can be
     * reported to the current one.
     */
    private var checkSupportResourceDialog: CheckSupportResourceDialog? = null

    private fun showSupportResourceDialog(bookId: Int) {
        // The id is stored before the zero check, so a zero id also clears the previous id and
        // makes a later sendResource2Email do nothing.
        loadResourceBookId = bookId
        if (bookId == 0) return
        vm.getSupportResourceDetail(
            AppSettings.getDefaultParamMap() + mapOf(
                Pair("bookId", bookId)
            )
        )
    }

    private fun sendResource2Email(email: String) {
        // Without a book id from the last dialog request, no email request is made.
        if (loadResourceBookId == 0) return
        vm.sendResource2Email(
            AppSettings.getDefaultParamMap() + mapOf(
                Pair("bookId", loadResourceBookId),
                Pair("email", email)
            )
        )
    }

    /**
     * Read when the dialog's send callback fires, so the id in use is the one current at send
     * time.
     */
    private var loadResourceBookId = 0

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The observer sees page above 1 and appends the result instead of replacing the list.
            page++
            loadData()
        }
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = pressBookAdapter
        pressBookAdapter.setEmptyView(R.layout.view_empty_view)

        // The first load runs with page 1, so its result replaces the list.
        loadData()
    }


    override fun startObserve() {
        vm.supportResourceListData.observe(this) {
            it.doSuccess { data ->
                if (page == 1) {
                    pressBookAdapter.setNewInstance(data.records)
                    // For example, currentPage 3 with pageCount 3 ends the refresh with no more
                    // data, which stops further load-more.
                    if (data.currentPage >= data.pageCount) binding.refreshLayout.finishRefreshWithNoMoreData()
                    else binding.refreshLayout.finishRefresh(true)
                } else {
                    // Null records on a later page add nothing, but load-more is still finished
                    // below.
                    data.records?.let { pressBookAdapter.addData(it) }
                    if (data.currentPage >= data.pageCount) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else binding.refreshLayout.finishLoadMore(true)
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast(it1.msg) }
            // A failure is a result with no success value and at least one error. On a later page
            // it is rolled back: a failed page 3 sets page to 2, so the next load-more asks for 3
            // again.
            if (it.success == null && (it.tipErrorMsg != null || it.errorWithCode != null)) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.supportResourceData.observe(this) {
            it.doSuccess { it1 ->
                if (it1.isEmpty()) {
                    toast("当前教材暂无相关资源,请联系管理员")
                    // Leaves the whole observer lambda, so the error toasts below are skipped for
                    // this result.
                    return@observe
                } else {
                    // Several names are joined one per line, for example A and B become "A\nB"; a
                    // single name is used as is.
                    val resourceNameList = if (it1.size > 1) {
                        it1.joinToString("\n") { it.resourceName }
                    } else {
                        it1[0].resourceName
                    }
                    // Dismisses any dialog still showing before it is replaced, so only one is on
                    // screen.
                    if (checkSupportResourceDialog?.isShowing == true) {
                        checkSupportResourceDialog?.dismiss()
                    }
                    checkSupportResourceDialog = null
                    checkSupportResourceDialog =
                        CheckSupportResourceDialog(currentContext).setResourceNameList(resourceNameList)
                            .setOnSend2EmailListener {
                                sendResource2Email(it)
                            }
                    checkSupportResourceDialog?.show()
                }
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast(it1.msg) }
        }
        vm.sendResource2EmailData.observe(this) {
            it.doSuccess {
                // Goes to whichever dialog is current when the send result arrives.
                checkSupportResourceDialog?.onSendSuccess()
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast(it1.msg) }
        }
    }


    private fun loadData() {
        // Plus on maps lets the right side win, so type and page override default keys with the
        // same names.
        val map = AppSettings.getDefaultParamMap() + mapOf(
            Pair("type", REQUEST_TYPE),
            Pair("page", page)
        )
        vm.getSupportResourceList(map = map)
    }

    private val pressBookAdapter by lazy { PressBookAdapter() }

    private fun setMsgRead(parentPos: Int) {
        // Failures are swallowed: an out-of-range parentPos, such as NO_POSITION (-1), marks
        // nothing and sends nothing.
        kotlin.runCatching {
            val currentPressBookItem = pressBookAdapter.data[parentPos]
            // Already read entries send no request.
            if (currentPressBookItem.readStatus == 1) return
            // Changed locally first so the rebind below hides the unread tag without waiting for
            // the request.
            currentPressBookItem.readStatus = 1
            val linkId = currentPressBookItem.linkId
            val typeId = currentPressBookItem.typeId
            vm.setMsgRead(
                AppSettings.getDefaultParamMap() + mapOf(
                    "linkId" to linkId,
                    "typeId" to typeId
                )
            )
            // Replaces the item at that position and notifies the adapter, so convert runs again
            // for the row.
            pressBookAdapter.setData(parentPos, currentPressBookItem)
        }
    }

    private inner class PressBookAdapter :
        BaseQuickAdapter<ResourceRecommendParentItemBean, BaseViewHolder>(R.layout.item_resource_recommend_parent_1) {
        override fun convert(holder: BaseViewHolder, item: ResourceRecommendParentItemBean) {
            holder.setGone(R.id.tvCompareBook, true)
                .setText(R.id.tvPressName, item.pressName + "(推送)")
                .setText(R.id.tvRecommendTime, item.pushTime)
                .setVisible(R.id.vUnReadTag, item.readStatus == 0) //0未读 1已读
            // A new child adapter is made on each bind and replaces the nested list's adapter.
            val bookAdapter = BookAdapter()
            holder.getView<RecyclerView>(R.id.rvContent).apply {
                // The nested RecyclerView is reused across binds, so the divider is added only
                // once.
                if (itemDecorationCount == 0) addItemDecoration(
                    LineRecycleViewDivider(
                        dp1.toInt(),
                        16f,
                        color(currentContext, com.drarero.core.ui.R.color.line_0d)
                    )
                )
            }.adapter = bookAdapter
            // Stores the parent row's index so book clicks can mark that parent entry read.
            bookAdapter.parentPos = getItemPosition(item)
            bookAdapter.setNewInstance(item.bookList)
        }
    }

    private inner class BookAdapter :
        BaseQuickAdapter<ResourceRecommendBookItemBean, BaseViewHolder>(R.layout.item_resource_recommend_child) {
        /**
         * Stays NO_POSITION until the parent bind sets it; setMsgRead then does nothing.
         */
        var parentPos = RecyclerView.NO_POSITION
        override fun convert(holder: BaseViewHolder, item: ResourceRecommendBookItemBean) {
            GlideUtil.loadRoundBookImg(
                item.bookCover,
                holder.getView(com.drarero.feature.common.R.id.ivBookCover),
                radius = 4
            )
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
                .setText(
                    com.drarero.feature.epub.R.id.tvBookInfo,
                    "ISBN:${item.bookIsbn}" +
                            "\n作者:${item.bookAuthor}" +
                            "\n出版时间:${item.pushTime}"
                )
                .setText(R.id.tvOperationFillBlueMenu, MENU_TYPE_LOOK_RESOURCE)
                .setGone(R.id.tvOperationBorderBlueMenu, true)
                .setVisible(R.id.llBottomMenu, true)
        }

        init {
            // Routes by bookType; lastActPos is one-based, so position 0 passes 1.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                when (item.bookType) {
                    BOOK_TYPE_PAPER -> {
                        //纸质书
                        BookDetailActivity.startActivity(
                            context,
                            item.bookIsbn,
                            "2",
                            "资源推荐-新书推荐",
                            lastActPos = position + 1,
                            bookId = item.bookId
                        )
                    }
                    BOOK_TYPE_EBOOK -> {
                        //电子书
                        DigitalBookDetailsActivity.start(
                            context,
                            bookId = item.bookId,
                            isbn = item.uniqCode, onlyShow = false
                        )
                    }
                    else -> toast("教材类型错误,请联系管理员")
                }
                // Runs after any branch, including the unknown-type toast, so the parent entry is
                // marked read in every case.
                setMsgRead(this.parentPos)
            }
            // Registers the button so its taps reach the child click listener below and not the
            // item click listener.
            addChildClickViewIds(R.id.tvOperationFillBlueMenu)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOperationFillBlueMenu -> {
                        // Requests the resource list for this book; the observer then opens the
                        // dialog or shows a toast when the list is empty.
                        showSupportResourceDialog(getItem(position).bookId)
                        setMsgRead(parentPos)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sent as type with every list page request.
         */
        private const val REQUEST_TYPE = 3

        /**
         * 菜单-查看资源
         */
        private const val MENU_TYPE_LOOK_RESOURCE = "查看资源"


        //电子书
        private const val BOOK_TYPE_EBOOK = 2

        //纸质书
        private const val BOOK_TYPE_PAPER = 1
    }
}
