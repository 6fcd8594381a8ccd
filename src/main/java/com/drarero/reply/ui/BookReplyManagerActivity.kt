/*
 * Shows a paged list of book reply records for one batch and lets the user act on each record.
 * Every list load goes through loadReplyList, which builds a request from currentBatchId, page and
 * the filter map. The bookReplyListData observer fills the adapter, moves page forward and closes
 * the refresh layout's refresh or load-more state. Row buttons open confirmation dialogs that call
 * handleReply, and a successful action resets page to 1 and runs autoRefresh. currentBatchId
 * starts at 0 and is replaced by the batch that a first-page response reports or the one picked in
 * the batch menu.
 */
package com.drarero.reply.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.base.binding.PageName
import com.drarero.base.ext.setViewsOnClickListener
import com.drarero.feature.reply.R
import com.drarero.feature.reply.databinding.ReplyActivityBookReplyManagerBinding
import com.drarero.model.BookReplyListItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint

/**
 * 回告管理
 */
@AndroidEntryPoint
@PageName("回告管理")
class BookReplyManagerActivity :
    Hilt_BookReplyManagerActivity<ReplyActivityBookReplyManagerBinding>() {

    private val vm: BookReplyManagerViewModel by viewModels()
    /**
     * Sent as batch_id with every list request. It is 0 until a first-page response or the batch
     * menu sets it.
     */
    private var currentBatchId = 0

    /**
     * Row taps open the details page. Child taps are routed by view id, and only the ids
     * registered in the adapter's init block reach this listener.
     */
    private val replyListAdapter by lazy {
        ReplyListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                BookReplyDetailsActivity.start(context, item.ids)
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvWaitOrigin -> showWaitOriginTipDialog(position)       //等待原教材
                    R.id.tvAgreeReplace -> showAgreeReplaceTipDialog(position)   //同意替换
                    R.id.tvSelfReplace -> {
                        val item = getItem(position)
                        // Self replace opens another page directly, with no confirmation dialog
                        // and no handleReply call.
                        start2SelfReplacePage(item.ids) //自行替换
                    }
                    R.id.tvCancelOrder -> showCancelOrderTipDialog(position)     //取消订单
                    R.id.tvRevocation -> showRevocationTipDialog(position)       //撤回

                    else -> { "操作有误".toast() }
                }
            }
        }
    }

    /**
     * Next page to request. It is reset to 1 on refresh, restart and a successful action, and set
     * to currentPage + 1 after each successful list response.
     */
    private var page = 1
    /**
     * Filters from the screen page, added to every list request. Each new result replaces the
     * whole map instead of merging with the old filters.
     */
    private val selectScreenMap = mutableMapOf<String, Int>()
    /**
     * The result is a JSON string parsed as a map of String to Int, and a null result leaves the
     * current filters in place. A malformed string throws inside fromJson, before clear runs, so
     * the old filters stay and the exception is only printed.
     */
    private val selectScreenResult = registerForActivityResult(BookReplyScreenActivity.SelectBookReplyScreenContracts()) {
        try {
            if (it != null) {
                val gson = GsonBuilder().create()
                val type = object : TypeToken<Map<String, Int>>() {}.type
                val data = gson.fromJson<Map<String, Int>>(it, type)
                selectScreenMap.clear()
                selectScreenMap.putAll(data)
                // This fires the refresh listener, which resets page to 1 and loads with the new
                // filters.
                binding.refreshLayout.autoRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Load more reuses page, which the observer has already set to the page after the last one
        // received.
        binding.refreshLayout.setOnRefreshListener {
            //刷新
            page = 1
            loadReplyList()
        }.setOnLoadMoreListener {
            //加载
            loadReplyList()
        }

        setViewsOnClickListener(
            listOf(binding.tvTipSemester, binding.tvCurrentSemester)
        ) {
            //切换学期
            showSelectBatchDialog()
        }

        binding.tvScreen.setOnClickListener {
            //筛选
            selectScreenResult.launch(Unit)
        }

        binding.rvList.adapter = replyListAdapter
        replyListAdapter.setEmptyView(R.layout.layout_no_data)

        // Batch info is requested once with no parameters. showSelectBatchDialog does nothing
        // until this result has arrived.
        vm.loadBatchInfo(emptyMap())
        // currentBatchId is still 0 here, so the first request sends batch_id 0. The batchId in
        // the response then becomes the current batch.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        // The result's success, tipErrorMsg and errorWithCode are each checked on their own.
        vm.bookReplyListData.observe(this) {
            //回告列表
            val success = it.success
            if (success != null) {
                // A first page replaces the whole list and also takes the batch name and id from
                // the response. The finish call depends on whether the layout is refreshing or
                // loading. For example, currentPage 1 with pageCount 1 finishes with no more data,
                // so load more stops.
                if (success.currentPage.toInt() == 1) {
                    binding.tvCurrentSemester.text = success.batchName
                    currentBatchId = success.batchId
                    replyListAdapter.setNewInstance(success.records)
                    if (binding.refreshLayout.isRefreshing) {
                        if (success.currentPage >= success.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    } else if (binding.refreshLayout.isLoading) {
                        if (success.currentPage >= success.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    } else {
                        // No refresh or load is running, as after onRestart's direct load, so only
                        // the no-more-data flag is updated.
                        binding.refreshLayout.setNoMoreData(success.currentPage >= success.pageCount)
                    }
                } else {
                    // Later pages are appended, and only a running load-more state is finished.
                    val records = success.records
                    if (records != null) {
                        replyListAdapter.addData(records)
                    }
                    if (binding.refreshLayout.isLoading) {
                        if (success.currentPage >= success.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
                // For example, a response for page 3 sets page to 4, which the next load more
                // sends.
                page = success.currentPage.toInt() + 1
            }
            // A failure stops any running refresh or load more, marked unsuccessful. page is
            // unchanged, so a retry asks for the same page.
            val tipErrorMsg = it.tipErrorMsg
            if (tipErrorMsg != null) {
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                tipErrorMsg.toast()
            }
            val errorWithCode = it.errorWithCode
            if (errorWithCode != null) {
                errorWithCode.msg.toast()
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        // After a successful action the list reloads from page 1, so each row's enabled operations
        // come fresh from the response.
        vm.handleBookReplyData.observe(this) {
            //操作回告完成
            if (it.success != null) {
                "操作成功".toast()
                page = 1
                binding.refreshLayout.autoRefresh()
            }
            val tipErrorMsg = it.tipErrorMsg
            if (tipErrorMsg != null) {
                tipErrorMsg.toast()
            }
            val errorWithCode = it.errorWithCode
            if (errorWithCode != null) {
                errorWithCode.msg.toast()
            }
        }
    }

    /**
     * Coming back to this screen reloads page 1 without autoRefresh. The layout is then neither
     * refreshing nor loading, and the observer only sets the no-more-data flag.
     */
    override fun onRestart() {
        super.onRestart()
        page = 1
        loadReplyList()
    }

    /**
     * Filter entries are put after batch_id and page, so a filter keyed batch_id or page would
     * override those values.
     */
    private fun loadReplyList() {
        val map = mutableMapOf<String, Any>()
        map["batch_id"] = currentBatchId
        map["page"] = page
        if (selectScreenMap.isNotEmpty()) {
            map.putAll(selectScreenMap)
        }
        vm.loadBookReplyList(map)
    }

    /**
     * The row is looked up by position when the dialog is confirmed. ids and op_action are then
     * sent to the view model.
     */
    private fun handleReply(position: Int, handle: String) {
        val map = mutableMapOf<String, Any>()
        map["ids"] = replyListAdapter.getItem(position).ids
        map["op_action"] = handle
        vm.handleBookReply(map)
    }

    /**
     * Returns without feedback if batch info has not loaded or carried no success data. An empty
     * batch list shows a toast instead.
     */
    private fun showSelectBatchDialog() {
        val data = vm.userSchoolBatchListData.value?.success?.data ?: return
        val batchList = data.map {
            it.batchName
        }
        if (batchList.isEmpty()) {
            "暂无学期信息".toast()
            return
        }
        BottomMenu.show(batchList)
            .setMessage("请选择要切换的学期")
            .setOnMenuItemClickListener { dialog, text, index ->
                binding.tvCurrentSemester.text = text
                // index matches data because batchList was mapped from data in the same order.
                // page is not reset here, but autoRefresh runs the refresh listener, which sets it
                // to 1.
                currentBatchId = data[index].batchId
                binding.refreshLayout.autoRefresh()
                false
            }
    }

    /**
     * Each confirmation dialog below sends its action only from the right-button click, after
     * dismissing itself.
     */
    private fun showWaitOriginTipDialog(position: Int) {
        val tipDialog = MultipleChoiceDialog(context)
        tipDialog.setContentText("确定继续等待该教材？").setOnRightClick {
            it.dismiss()
            //确定等待原教材
            handleReply(position,"wait_origin")
        }.show()
    }

    private fun showAgreeReplaceTipDialog(position: Int) {
        val tipDialog = MultipleChoiceDialog(context)
        tipDialog.setTipTitleText("同意替换").setContentText("确定替换为经销商推荐的该本教材？").setOnRightClick {
            it.dismiss()
            //同意替换
            handleReply(position,"agree_replace")
        }.show()
    }

    /**
     * The dialog text is the opTips of the row's cancel_order operation. If the row has no such
     * operation, no dialog appears.
     */
    private fun showCancelOrderTipDialog(position: Int) {
        val item = replyListAdapter.getItem(position)
        val cancelOrderItem = item.enableOperation.firstOrNull { it.opAction == "cancel_order" }
        if (cancelOrderItem != null) {
            val tipDialog = MultipleChoiceDialog(context)
            tipDialog.setTipTitleText("取消订单").setContentText(cancelOrderItem.opTips).setOnRightClick {
                it.dismiss()
                //取消订单
                handleReply(position,"cancel_order")
            }.show()
        }
    }

    private fun showRevocationTipDialog(position: Int) {
        val tipDialog = MultipleChoiceDialog(context)
        tipDialog.setTipTitleText("撤回").setContentText("确认撤回操作？").setOnRightClick {
            it.dismiss()
            //撤回
            handleReply(position,"revoke")
        }.show()
    }

    private fun start2SelfReplacePage(ids: String) {
        UserSelfReplaceBookActivity.start(context, ids)
    }

    /**
     * Binds a reply record to its row and shows only the action buttons that the record's
     * enableOperation list allows.
     */
    private class ReplyListAdapter : BaseQuickAdapter<BookReplyListItemBean, BaseViewHolder>(
        R.layout.reply_item_book_reply_manager
    ) {

        /**
         * Only these ids are delivered to the activity's child click listener.
         */
        init {
            addChildClickViewIds(
                R.id.tvWaitOrigin,
                R.id.tvAgreeReplace,
                R.id.tvSelfReplace,
                R.id.tvCancelOrder,
                R.id.tvRevocation
            )
        }

        override fun convert(holder: BaseViewHolder, item: BookReplyListItemBean) {
            holder.setText(R.id.tvReplyPlan, item.typeName)
            holder.setText(R.id.tvReplyTime, item.createTime)
            holder.setText(R.id.tvBookAdapterCourse, item.courseName)
            holder.setText(R.id.tvBookName, "原教材：" + item.oldBookName)
            holder.setText(R.id.tvBookIsbn, item.oldIsbn)
            holder.setText(R.id.tvSupplierName, item.dealerName)

            // The replacement line appears only when newIsbn is non-empty. Otherwise it is removed
            // from the layout.
            if (item.newIsbn.isNotEmpty()) {
                // 有替换教材
                holder.setVisible(R.id.tvProcessingPlan, true)
                holder.setText(R.id.tvProcessingPlan, "替换教材：" + item.newBookName + "\n" + item.newIsbn)
            } else {
                // 没有替换教材
                holder.setGone(R.id.tvProcessingPlan, true)
            }

            // Rows with this auditName show the first status icon and the bar llBottomMenu1, with
            // one button for each allowed opAction. All other rows show the second icon and
            // clBottomMenu2 with the audit text and a revoke button only. Every branch sets each
            // view's visibility explicitly because holders are reused.
            if (item.auditName == "未处理") {
                holder.setImageResource(R.id.ivProcessingStatus, R.mipmap.reply_ic_processing_status_1)

                if (item.enableOperation.isNotEmpty()) {
                    holder.setVisible(R.id.vLine1, true)
                    holder.setVisible(R.id.llBottomMenu1, true)
                    holder.setGone(R.id.clBottomMenu2, true)

                    if (item.enableOperation.any { it.opAction == "wait_origin" }) {
                        holder.setVisible(R.id.tvWaitOrigin, true)
                    } else {
                        holder.setGone(R.id.tvWaitOrigin, true)
                    }

                    if (item.enableOperation.any { it.opAction == "agree_replace" }) {
                        holder.setVisible(R.id.tvAgreeReplace, true)
                    } else {
                        holder.setGone(R.id.tvAgreeReplace, true)
                    }

                    if (item.enableOperation.any { it.opAction == "self_replace" }) {
                        holder.setVisible(R.id.tvSelfReplace, true)
                    } else {
                        holder.setGone(R.id.tvSelfReplace, true)
                    }

                    if (item.enableOperation.any { it.opAction == "cancel_order" }) {
                        holder.setVisible(R.id.tvCancelOrder, true)
                    } else {
                        holder.setGone(R.id.tvCancelOrder, true)
                    }

                } else {
                    // A row with no operations hides the separator and both bars.
                    holder.setGone(R.id.vLine1, true)
                    holder.setGone(R.id.llBottomMenu1, true)
                    holder.setGone(R.id.clBottomMenu2, true)
                }

            } else {
                // In this branch tvRevocation is the only action button; the other action buttons
                // stay inside the hidden llBottomMenu1.
                holder.setImageResource(R.id.ivProcessingStatus, R.mipmap.reply_ic_processing_status_0)
                if (item.enableOperation.isNotEmpty()) {
                    holder.setVisible(R.id.vLine1, true)
                    holder.setGone(R.id.llBottomMenu1, true)
                    holder.setVisible(R.id.clBottomMenu2, true)
                    holder.setText(R.id.tvReviewStatus, item.auditStatusTxt)

                    if (item.enableOperation.any { it.opAction == "revoke" }) {
                        holder.setVisible(R.id.tvRevocation, true)
                    } else {
                        holder.setGone(R.id.tvRevocation, true)
                    }
                } else {
                    holder.setGone(R.id.vLine1, true)
                    holder.setGone(R.id.llBottomMenu1, true)
                    holder.setGone(R.id.clBottomMenu2, true)
                }
            }
        }

    }

    /**
     * toast(this) passes an argument, so it resolves to a one-argument toast and not to this
     * extension, which takes none. JvmName gives the extension its own JVM method name.
     */
    @JvmName("toastText")
    private fun String?.toast() = toast(this)
}
