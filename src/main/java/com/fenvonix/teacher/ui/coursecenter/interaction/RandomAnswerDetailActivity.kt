/*
 * Shows the students picked in one random-selection interaction and lets the teacher score and
 * comment on each of them. start puts the interaction id into the intent extras, and the activity
 * reads it back for both requests. mOnCreate sets up the list and pull-to-refresh, then calls
 * loadData, and the details observer fills the list. Tapping a row's add-evaluate button opens a
 * dialog, and evaluateStudent sends the score. It also records the pending ids, score and comment
 * in fields. The evaluation observer reads those fields to patch the matching rows in place, then
 * clears them.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityRvListWithRefreshBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_333333
import com.drarero.base.ext.color_ff771a
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.sp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.SpanUtil
import com.drarero.model.RushAnswerStatus2ItemBean
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 随机选人-详情
 *
 */
@PageName("随机选人详情")
@AndroidEntryPoint
class RandomAnswerDetailActivity :
    Hilt_RandomAnswerDetailActivity<ActivityRvListWithRefreshBinding>() {

    companion object {

        /**
         * @param id 互动id
         */
        @JvmStatic
        fun start(context: Context, id: Int) {
            // The id is stored under the private key that the interactionId delegate reads back.
            val bundle = bundleOf(
                KEY_INTERACTION_ID to id
            )
            val intent = Intent(context, RandomAnswerDetailActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }

        private const val KEY_INTERACTION_ID = "keyInteractionId"

    }

    /**
     * comment, currentMark and evaluateStudentIds hold the evaluation that is waiting for a
     * response. They are set by evaluateStudent and cleared by the success observer.
     */
    private var comment: String? = null
    private var currentMark = 0

    /**
     * Falls back to 0 when the extra is absent, and loadData then sends no request.
     */
    private val interactionId by intentExtras(KEY_INTERACTION_ID, 0)

    private val vm by viewModels<InteractionViewModel>()

    /**
     * An empty string means no evaluation is waiting, so a success result is ignored.
     */
    private var evaluateStudentIds = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "随机选人详情"
        binding.topBar.setLeftBackImgClick { finish() }

        binding.llContent.background =
            ContextCompat.getDrawable(context, com.drarero.core.ui.R.drawable.bg_round_corner_white_8dp)

        // Only pull-to-refresh is enabled, because each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        binding.rvList.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.view_empty_view)
        binding.rvList.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp16,
                ContextCompat.getColor(context, com.drarero.core.ui.R.color.line_0d)
            )
        )

        // This first load runs while no refresh is active, so the observer's finishRefresh checks
        // are skipped.
        loadData()
    }

    override fun startObserve() {
        // Each branch ends an active refresh: with true on success, and with false on either kind
        // of error.
        vm.randomInteractionDetailsData.observe(this) {
            it.success?.let { item ->
                listAdapter.setNewInstance(item.list)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                }
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
            it.tipErrorMsg?.let { err ->
                toast(err)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
        }
        vm.evaluateStudentData.observe(this) {
            it.success?.let {
                // This return@observe also skips the error checks below for this emission.
                if (evaluateStudentIds.isEmpty()) return@observe
                toast("评价成功")
                // The ids are comma-joined. For example, "12,15" splits into "12" and "15", and
                // each row whose studentId string is in that list gets updated. A single id is
                // compared directly instead.
                if (evaluateStudentIds.contains(",")) {
                    val ids = evaluateStudentIds.split(",")
                    listAdapter.data.forEachIndexed { index, itemSource ->
                        if (ids.contains("${itemSource.studentId}")) {
                            itemSource.mark = "$currentMark"
                            itemSource.evaluateStr = comment
                            itemSource.evaluateStatus = 1
                            // setData replaces the row at index, so convert redraws it with the
                            // score and comment.
                            listAdapter.setData(index, itemSource)
                        }
                    }
                } else {
                    listAdapter.data.forEachIndexed { index, itemSource ->
                        if (itemSource.studentId.toString() == evaluateStudentIds) {
                            itemSource.mark = "$currentMark"
                            itemSource.evaluateStr = comment
                            itemSource.evaluateStatus = 1
                            listAdapter.setData(index, itemSource)
                        }
                    }
                }
                // Clearing the pending state makes any later success emission a no-op, by way of
                // the empty check above.
                evaluateStudentIds = ""
                currentMark = 0
                comment = null
            }
            it.tipErrorMsg?.let { err ->
                toast(err)
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
            }
        }
    }

    /**
     * 评价
     * @param ids 学生id，多个逗号拼接
     * @param score 得分
     * @param comment 评语
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private fun evaluateStudent(ids: String, score: Int, comment: String? = null) {
        // These are recorded before the request so the response handler knows which rows to update
        // and with what. A second call made before the response arrives overwrites them.
        evaluateStudentIds = ids
        currentMark = score
        this.comment = comment
        // The shared platform parameter map gets the interaction id, score and ids added. The
        // comment key is added only when the comment is non-empty.
        val map = AppSettings.getDigitalBookPlatformParamMap().also {
            it["interaction_id"] = interactionId
            it["score"] = score
            it["student_ids"] = ids
            if (comment.isNotNullOrEmpty()) {
                it["comment"] = comment!!
            }
        }
        vm.evaluateStudent(map)
    }

    private val listAdapter by lazy {
        ListAdapter().apply {
            // The button click arrives through the child-click listener only because its id is
            // registered here.
            addChildClickViewIds(R.id.tvAddEvaluate)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvAddEvaluate == view.id) {
                    AddEvaluateDialog(this@apply.context)
                        .setOnAddEvaluateSuccessListener { mark, str ->
                            evaluateStudent(this@apply.getItem(position).studentId.toString(), mark, str)
                        }.show()
                }
            }
            setOnItemClickListener { _, _, position ->
                getItem(position).also {
                    // The tip dialog opens only for rows that are already evaluated. Taps on other
                    // rows do nothing.
                    if (it.evaluateStatus == 1) {
                        TipKnowDialog(this.context)
                            .setTipTitle("查看评价")
                            .setTipContent(
                                "当前学生评分为:${it.mark} 评语为:${it.evaluateStr}"
                            ).show()
                    }
                }
            }
        }
    }

    private inner class ListAdapter :
        BaseQuickAdapter<RushAnswerStatus2ItemBean, BaseViewHolder>(R.layout.item_rush_answer_status_2) {
        override fun convert(
            holder: BaseViewHolder,
            item: RushAnswerStatus2ItemBean
        ) {
            // The 1-based number comes from the item's position in the list, so index 0 shows "1、"
            // before the name.
            val pos = getItemPosition(item)
            holder.setText(R.id.tvStudentName, "${pos + 1}、${item.studentName}")
                .setText(R.id.tvTime, item.time)
            // Status 0 shows the add button and hides the evaluation text. Any other status does
            // the reverse.
            if (item.evaluateStatus == 0) {
                holder.setGone(R.id.tvEvaluate, true)
                holder.setVisible(R.id.tvAddEvaluate, true)
            } else {
                holder.setVisible(R.id.tvEvaluate, true)
                holder.setVisible(R.id.tvAddEvaluate, false)

                // The mark is drawn in orange at an absolute 16sp over characters 0 until
                // mark.length, so "90" covers range 0..2. It is followed by "分", a line break and
                // the comment.
                SpanUtil.create()
                    .addForeColorSection(item.mark, color_ff771a)
                    .setAbsSize(sp16.toInt(), 0, item.mark.length)
                    .addForeColorSection("分", color_333333)
                    .addSection("\n")
                    .addForeColorSection(item.evaluateStr, color_333333)
                    .showIn(holder.getView<TextView>(R.id.tvEvaluate))
            }
        }

    }

    private fun loadData() {
        // An id of 0 means no interaction was passed in.
        if (interactionId == 0) return
        val map = AppSettings.getDigitalBookPlatformParamMap().also {
            it["interaction_id"] = interactionId
        }
        vm.loadRandomInteractionDetails(map)
    }

}
