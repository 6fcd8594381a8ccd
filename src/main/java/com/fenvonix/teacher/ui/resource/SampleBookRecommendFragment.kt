/*
 * Shows a pull-to-refresh, paged list of press recommendation rows, each holding a nested list of
 * sample books, and sends book taps to detail, application or web pages. initView wires the
 * refresh and load-more gestures to loadData, which requests a page through the activity-scoped
 * ResourceRecommendViewModel. startObserve receives each result and either replaces the list or
 * appends to it. The page field is shared by the listeners, loadData and the observer, so it must
 * be set before each request, and it is rolled back when a load-more fails. Tapping a book also
 * marks its parent row as read, both locally and on the server, via setMsgRead.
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
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookDetailActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp1
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.GlideUtil
import com.drarero.model.ResourceRecommendBookItemBean
import com.drarero.model.ResourceRecommendParentItemBean
import dagger.hilt.android.AndroidEntryPoint

@PageName(value = "样书推荐")
@AndroidEntryPoint
class SampleBookRecommendFragment :
    Hilt_SampleBookRecommendFragment<FragmentRefreshRecycleListBinding>() {
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and its LiveData.
     */
    private val vm: ResourceRecommendViewModel by activityViewModels()

    /**
     * One-based page number; the observer treats 1 as replace-the-list and anything higher as
     * append.
     */
    private var page = 1
    private val pressBookAdapter by lazy { PressBookAdapter() }

    companion object {
        /**
         * Sent as the "type" parameter on every list request.
         */
        private const val REQUEST_TYPE = 2
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            // Reset before loadData because loadData reads page when it builds the request.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; on failure the observer decrements it, so a retry
            // asks for the same page again (e.g. page 3 fails, page returns to 2, the next
            // load-more asks for 3).
            page++
            loadData()
        }
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = pressBookAdapter
        pressBookAdapter.setEmptyView(R.layout.view_empty_view)
        // First load uses page 1 with no refresh gesture; the observer's page-1 branch still calls
        // finishRefresh.
        loadData()
    }

    override fun startObserve() {
        vm.sampleBookListData.observe(this) {
            // page is read when the response arrives, which decides whether the records replace or
            // extend the list.
            it.success?.let { pagingModel ->
                if (page == 1) {
                    pressBookAdapter.setNewInstance(pagingModel.records)
                    // For example, currentPage 3 of pageCount 3 ends paging, so the load-more
                    // gesture is not offered again.
                    if (pagingModel.currentPage >= pagingModel.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                } else {
                    // A later page with null records appends nothing but still finishes the
                    // load-more state below.
                    pagingModel.records?.let { records ->
                        pressBookAdapter.addData(records)
                    }
                    if (pagingModel.currentPage >= pagingModel.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
            }
            // Both messages are toasted whether or not a success payload is also present.
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { err -> toast(err.msg) }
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
        // With Kotlin map plus, right-hand entries win, so "type" and "page" replace any
        // same-named defaults.
        val map = AppSettings.getDefaultParamMap() + mapOf("type" to REQUEST_TYPE, "page" to page)
        vm.getSampleBookList(map)
    }

    //设置消息已读
    private fun setMsgRead(parentPos: Int) {
        // Any exception here is swallowed, including an out-of-range parentPos such as the initial
        // -1, and then nothing is marked.
        runCatching {
            val bean = pressBookAdapter.data[parentPos]
            // Only unread rows trigger the server call, so repeated taps on a row already marked
            // read send nothing.
            if (bean.readStatus != 1) {
                bean.readStatus = 1 //前端标记已读
                val linkId = bean.linkId
                val typeId = bean.typeId
                val params = AppSettings.getDefaultParamMap() + mapOf(
                    "linkId" to linkId, "typeId" to typeId
                )
                vm.setMsgRead(params)
                // Replacing the item rebinds the row, which hides vUnReadTag once readStatus is no
                // longer 0.
                pressBookAdapter.setData(parentPos, bean)
            }
        }
    }

    //出版社样书Adapter
    private inner class PressBookAdapter :
        BaseQuickAdapter<ResourceRecommendParentItemBean, BaseViewHolder>(R.layout.item_resource_recommend_parent_1) {
        override fun convert(
            holder: BaseViewHolder, item: ResourceRecommendParentItemBean
        ) {
            // The compare button is always hidden in this list, and the press name is shown with a
            // push suffix.
            holder.setGone(R.id.tvCompareBook, true)
                .setText(R.id.tvPressName, item.pressName + "(推送)")
                .setText(R.id.tvRecommendTime, item.pushTime)
                .setVisible(R.id.vUnReadTag, item.readStatus == 0)
            // A fresh child adapter per bind keeps parentPos and its click handlers tied to the
            // row being bound.
            val bookAdapter = BookAdapter()
            with(holder.getView<RecyclerView>(R.id.rvContent)) {
                // The RecyclerView is reused across binds, so without this guard every rebind
                // would add another divider.
                if (itemDecorationCount == 0) addItemDecoration(
                    LineRecycleViewDivider(
                        dp1.toInt(), 16f, currentContext.color(
                            com.drarero.core.ui.R.color.line_0d
                        )
                    )
                )
                adapter = bookAdapter
            }
            // Recorded so that book clicks can mark this parent row as read.
            bookAdapter.parentPos = getItemPosition(item)
            bookAdapter.setNewInstance(item.bookList)
        }
    }

    private inner class BookAdapter :
        BaseQuickAdapter<ResourceRecommendBookItemBean, BaseViewHolder>(R.layout.item_resource_recommend_child) {
        /**
         * Stays -1 until the parent convert assigns it.
         */
        var parentPos = -1

        init {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // bookType 1 opens the paper-book page by ISBN with a one-based position; 2 opens
                // the digital-book page; other values only toast.
                when (item.bookType) {
                    1 -> {
                        BookDetailActivity.startActivity(context, item.bookIsbn, "2", "资源推荐-样书推荐", position + 1, item.bookId)
                    }

                    2 -> {
                        //数字教材详情,关键参数是bookId和uniqCode
                        if (item.uniqCode == "-") {
                            toast("数字教材关键参数丢失")
                            // Returning here skips setMsgRead, so the row stays unread.
                            return@setOnItemClickListener
                        }
                        DigitalBookDetailsActivity.start(context, item.bookId, item.uniqCode, false)
                    }

                    else -> {
                        // Execution still falls through to setMsgRead, so the row is marked read
                        // even for an unknown type.
                        toast("教材类型错误,请联系管理员")
                    }
                }
                setMsgRead(parentPos)
            }
            // Child click events are delivered only for view ids registered here.
            addChildClickViewIds(R.id.tvOperationFillBlueMenu, R.id.tvOperationBorderBlueMenu)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Same routing as the item click above.
                    R.id.tvOperationBorderBlueMenu -> {
                        val item = getItem(position)
                        when (item.bookType) {
                            1 -> {
                                BookDetailActivity.startActivity(context, item.bookIsbn, "2", "资源推荐-样书推荐", position + 1, item.bookId)
                            }

                            2 -> {
                                //数字教材详情,关键参数是bookId和uniqCode
                                if (item.uniqCode == "-") {
                                    toast("数字教材关键参数丢失")
                                    return@setOnItemChildClickListener
                                }
                                DigitalBookDetailsActivity.start(context, item.bookId, item.uniqCode, false)
                            }

                            else -> {
                                toast("教材类型错误,请联系管理员")
                            }
                        }
                        setMsgRead(parentPos)
                    }

                    R.id.tvOperationFillBlueMenu -> {
                        val item = getItem(position)

                        when {
                            // When pressId is 269, the application goes through a web page built
                            // from the stored login mobile and pressPk instead of the in-app flow.
                            item.pressId == 269 -> {
                                if (item.pressPk.isNullOrEmpty()) {
                                    toast("暂无样书可供申请")
                                } else {
                                    // Falls back to an empty string when no mobile has been
                                    // stored.
                                    val userPhone = KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
                                    val hepUrl = AppSkipUrlUtil.getHEPApplyStylebookUrl(userPhone, item.pressPk)
                                    WebPageActivity.startActivity(context, "申请样书", hepUrl, true)
                                }
                            }

                            // A positive applyId means an application already exists, so its
                            // details are shown instead of a new form.
                            item.applyId > 0 -> {
                                ApplyStyleBookDetailActivity.startActivity(context, item.bookIsbn, item.applyId)
                            }

                            else -> {
                                ApplyStyleBookActivity.startActivity(context, item.bookIsbn)
                            }
                        }
                        // Runs after every branch, including the empty-pressPk toast.
                        setMsgRead(parentPos)
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: ResourceRecommendBookItemBean) {
            GlideUtil.loadRoundBookImg(item.bookCover, holder.getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover), 4)
            with(holder) {
                setText(com.drarero.feature.common.R.id.tvBookName, item.bookName).setText(
                    com.drarero.feature.epub.R.id.tvBookInfo,
                    "ISBN:" + item.bookIsbn + "\n作者:" + item.bookAuthor + "\n出版时间:" + item.pushTime
                ).setText(R.id.tvOperationBorderBlueMenu, "教材详情")
                // Labels mirror the applyId check in the click handler, so the text matches the
                // screen it opens.
                if (item.applyId > 0) {
                    setText(R.id.tvOperationFillBlueMenu, "申请详情")
                } else {
                    setText(R.id.tvOperationFillBlueMenu, "申请样书")
                }
            }
        }
    }
}
