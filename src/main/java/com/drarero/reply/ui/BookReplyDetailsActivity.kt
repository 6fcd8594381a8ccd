/*
 * Shows the details of one book reply, identified by an open id passed in the launching intent,
 * and lets the user act on it. mOnCreate wires up the refresh layout, two list adapters and five
 * action buttons, then asks the view model to load the details. startObserve fills the header
 * text, lists and bottom menu from the loaded result. Four buttons open a confirmation dialog that
 * sends an op_action request through the view model, and the fifth starts
 * UserSelfReplaceBookActivity. A successful action, a pull-to-refresh and each return through
 * onRestart all reload the details.
 */
package com.drarero.reply.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.processMultilineTextAdvanced
import com.drarero.base.ext.setRoundRectBg
import com.drarero.feature.reply.R
import com.drarero.feature.reply.databinding.ReplyActivityBookReplyDetailsBinding
import com.drarero.model.BookReplyAuditItemBean
import com.drarero.model.BookReplyLogItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.doOnClick
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("回告详情")
class BookReplyDetailsActivity :
    Hilt_BookReplyDetailsActivity<ReplyActivityBookReplyDetailsBinding>() {

    companion object {
        /**
         * Extras key shared by start and the intentExtras delegate; if the two disagree, openId
         * falls back to its empty default.
         */
        private const val KEY_OPEN_ID = "keyOpenId"

        @JvmStatic
        fun start(
            context: Context,
            openId: String,
        ) {
            val bundle = bundleOf(KEY_OPEN_ID to openId)
            val intent = Intent(context, BookReplyDetailsActivity::class.java).putExtras(bundle)

            context.startActivity(intent)
        }
    }

    private val vm: BookReplyManagerViewModel by viewModels()
    /**
     * Read from the extras written by start, with an empty string when the extra is absent.
     */
    private val openId: String by intentExtras(KEY_OPEN_ID, "")

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // The indicator is scheduled to close after 2000 ms even if no result arrives; a
            // result closes it earlier through the observer.
            binding.refreshLayout.finishRefresh(2000)
            loadDetails()
        }
        // 12 dp is converted to pixels with the system display metrics, so on a density-3 screen
        // the corner radius is 36 px.
        binding.tvReplyStatus.setRoundRectBg(
            Color.parseColor("#FFECF1FF"),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            )
        )
        binding.rvBookSelectList.adapter = bookSelectListAdapter
        // The placeholder layout appears whenever setNewInstance in the observer passes an empty
        // list.
        bookSelectListAdapter.setEmptyView(R.layout.layout_no_data)
        binding.rvOptList.adapter = optListAdapter
        optListAdapter.setEmptyView(R.layout.layout_no_data)

        // Clicks on these buttons are throttled with a 2000 ms window, so a quick double tap does
        // not open two dialogs or send two requests.
        binding.tvRevocation.doOnClick(2000, true) {
            showRevocationTipDialog()
        }

        binding.tvAgreeReplacement.doOnClick(2000, true) {
            showAgreeReplaceTipDialog()
        }

        binding.tvWaitingOriginalBook.doOnClick(2000, true) {
            showWaitOriginTipDialog()
        }

        binding.tvAutonomyReplacement.doOnClick(2000, true) {
            // Self replacement skips the dialog and opens another screen; returning from it
            // triggers onRestart, which reloads the details.
            UserSelfReplaceBookActivity.start(context, openId)
        }

        binding.tvCancelOrder.doOnClick(2000, true) {
            showCancelOrderTipDialog()
        }

        loadDetails()
    }

    override fun startObserve() {
        // Success, tipErrorMsg and errorWithCode are checked independently, and each one that is
        // present is handled.
        vm.bookReplyDetailsData.observe(this) { result ->
            result.success?.apply {
                binding.apply {
                    refreshLayout.finishRefresh()

                    tvReplyStatus.text = back2Info.auditStatusTxt

                    // Builds four labelled lines, with no newline after the last line.
                    var tip = ""
                    tip += "回告类型：${back2Info.typeName}\n"
                    tip += "经销商：${back2Info.dealerName}\n"
                    tip += "回告时间：${back2Info.createTime}\n"
                    tip += "处理状态：${back2Info.auditStatusName}"

                    tvReplyInfo.processMultilineTextAdvanced(tip)

                    // Content and remark are hidden when empty, so no blank rows are left in the
                    // layout.
                    tvReplyContent.isVisible(back2Info.content.isNotEmpty())
                    tvReplyContent.text = back2Info.content

                    tvReplyRemark.isVisible(back2Info.remark.isNotEmpty())
                    tvReplyRemark.text = back2Info.remark

                    bookSelectListAdapter.setNewInstance(auditDetail)
                    optListAdapter.setNewInstance(logList)

                    // The menu appears only when at least one operation is allowed, and each
                    // button is shown only when a matching opAction is present. For example,
                    // operations holding only revoke and cancel_order show just those two buttons.
                    if (enableOperation.isNotEmpty()) {
                        llBottomMenu.isVisible(true)

                        val isRevoke = enableOperation.any { it.opAction == "revoke" }
                        tvRevocation.isVisible(isRevoke)

                        val isAgreeReplacement =
                            enableOperation.any { it.opAction == "agree_replace" }
                        tvAgreeReplacement.isVisible(isAgreeReplacement)

                        val isWaitingOriginalBook =
                            enableOperation.any { it.opAction == "wait_origin" }
                        tvWaitingOriginalBook.isVisible(isWaitingOriginalBook)

                        val isAutonomyReplacement =
                            enableOperation.any { it.opAction == "self_replace" }
                        tvAutonomyReplacement.isVisible(isAutonomyReplacement)

                        val cancelOrderItem = enableOperation.firstOrNull {
                            it.opAction == "cancel_order"
                        }

                        val isCancelOrder = cancelOrderItem != null
                        tvCancelOrder.isVisible(isCancelOrder)

                        // Kept for the cancel dialog; it stays null when no cancel_order operation
                        // is offered.
                        optCancelTip = cancelOrderItem?.opTips
                    } else {
                        // Only the parent container is hidden here; the individual button
                        // visibilities from the previous result are left as they were.
                        llBottomMenu.isVisible(false)
                    }
                }
            }

            // Failures close the refresh indicator with a failed state before showing the message.
            result.tipErrorMsg?.let { msg ->
                binding.refreshLayout.finishRefresh(false)
                toast(msg)
            }

            result.errorWithCode?.let { error ->
                binding.refreshLayout.finishRefresh(false)
                toast(error.msg)
            }
        }

        // Result of an action request; on success the details are reloaded so the menu and logs
        // show the new state.
        vm.handleBookReplyData.observe(this) { result ->
            result.success?.apply {
                toast("操作成功")
                loadDetails()
            }

            result.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            result.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }
    }

    /**
     * Reloads each time the activity comes back to the foreground, for example after the self
     * replacement screen closes.
     */
    override fun onRestart() {
        super.onRestart()

        loadDetails()
    }

    private fun loadDetails() {
        // The single open id is sent under the ids key.
        vm.loadBookReplyDetails(map = mapOf("ids" to openId))
    }

    private fun handleReply(opAction: String) {
        // The opAction values sent here are the same strings the observer matches in
        // enableOperation.
        vm.handleBookReply(map = mapOf("ids" to openId, "op_action" to opAction))
    }

    private fun showWaitOriginTipDialog() {
        MultipleChoiceDialog(context)
            .setContentText("确定继续等待该教材？")
            .setOnRightClick {
                it.dismiss()

                handleReply(opAction = "wait_origin")
            }.show()
    }

    private fun showAgreeReplaceTipDialog() {
        MultipleChoiceDialog(context)
            .setTipTitleText("同意替换")
            .setContentText("确定替换为经销商推荐的该本教材？")
            .setOnRightClick {
                it.dismiss()

                handleReply(opAction = "agree_replace")
            }.show()
    }

    /**
     * Written by the details observer and read by showCancelOrderTipDialog, so it holds the prompt
     * from the most recent successful load.
     */
    private var optCancelTip: String? = null

    private fun showCancelOrderTipDialog() {
        // If no cancel prompt has been loaded, the click does nothing.
        optCancelTip?.let { tip ->
            MultipleChoiceDialog(context)
                .setTipTitleText("取消订单")
                .setContentText(tip)
                .setOnRightClick { dialog ->
                    dialog.dismiss()

                    handleReply(opAction = "cancel_order")
                }.show()
        }
    }

    private fun showRevocationTipDialog() {
        MultipleChoiceDialog(context)
            .setTipTitleText("撤回")
            .setContentText("确认撤回操作？")
            .setOnRightClick {
                it.dismiss()

                handleReply(opAction = "revoke")
            }.show()
    }

    /**
     * Shows each audit item as six labelled lines: course, faculty, room and the student, teacher
     * and spare book amounts.
     */
    private class BookChooseListAdapter :
        BaseQuickAdapter<BookReplyAuditItemBean, BaseViewHolder>(R.layout.reply_item_book_select_info) {
        override fun convert(holder: BaseViewHolder, item: BookReplyAuditItemBean) {
            var tip = ""
            tip += "课程：${item.courseName}\n"
            tip += "开课院系：${item.facultyName}\n"
            tip += "教研室：${item.roomName}\n"
            tip += "学生用书：${item.studentAmount}\n"
            tip += "教师用书：${item.teacherAmount}\n"
            tip += "备用书：${item.plusAmount}"

            holder.getView<TextView>(R.id.tvSelectInfo).processMultilineTextAdvanced(tip)
        }
    }

    /**
     * Each log row shows the remark, the user name and addtime in three separate text views.
     */
    private class OptListAdapter :
        BaseQuickAdapter<BookReplyLogItemBean, BaseViewHolder>(R.layout.reply_item_opt_list) {
        override fun convert(holder: BaseViewHolder, item: BookReplyLogItemBean) {
            holder.setText(R.id.tvOptName, item.remark)
                .setText(R.id.tvOptUser, item.userName)
                .setText(R.id.tvOptTime, item.addtime)
        }
    }

    /**
     * Both adapters are created lazily on their first use in mOnCreate, so declaring them after
     * the code that uses them is harmless.
     */
    private val bookSelectListAdapter: BookChooseListAdapter by lazy { BookChooseListAdapter() }
    private val optListAdapter: OptListAdapter by lazy { OptListAdapter() }
}
