/*
 * Lists the students who answered a rush question and lets the teacher score them. initView sets
 * up pull-to-refresh and the adapter, then loadData asks the activity-scoped InteractionViewModel
 * for the list, and startObserve feeds each result into the adapter and ends any running refresh.
 * Tapping a row's add-evaluate button opens a dialog whose result goes to evaluateStudent. That
 * method stores the ids, mark and comment in fields before sending the request, and the evaluate
 * observer reads those fields to update the matching rows in place, then clears them. Tapping a
 * row that is already evaluated shows its score and comment.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRushAnswerStatusBinding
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

import dagger.hilt.android.AndroidEntryPoint

/**
 * @ClassName RushAnswerStatus2Fragment
 * @Description 已回答
 */
@PageName("抢答详情-已回答")
@AndroidEntryPoint
class RushAnswerStatus2Fragment:Hilt_RushAnswerStatus2Fragment<FragmentRushAnswerStatusBinding>() {
    /**
     * Scoped to the host activity, so every fragment of that activity shares this view model and
     * its LiveData.
     */
    private val vm by activityViewModels<InteractionViewModel>()
    /**
     * Worked out once, on first access. Under any other host activity it is 0, which makes
     * loadData return without a request.
     */
    private val interactionId by lazy {
        if (activity is RushAnswerDetailActivity)
            (activity as RushAnswerDetailActivity).currentInteractionId
        else
            0
    }
    /**
     * Ids sent by the last evaluate request, comma-joined when there are several. While it is
     * empty, the evaluate observer ignores a success.
     */
    private var evaluateStudentIds = ""
    private var currentMark = 0
    private var comment:String? = null
    override fun initView() {
        // Only refresh is enabled, and each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.rvList.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.view_empty_view)
        //分割线
        binding.rvList.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(), dp16, ContextCompat.getColor(
                currentContext,
                com.drarero.core.ui.R.color.line_0d
            )))
        // First load, started without the pull gesture, which is why the observers check
        // isRefreshing before finishing.
        loadData()
    }

    override fun startObserve() {
        vm.apply {
            rushInteractionStatus2Data.observe(this@RushAnswerStatus2Fragment){
                // A success replaces the adapter data. The refresh is finished only if a pull
                // started it.
                it.success?.let { data ->
                    listAdapter.setNewInstance(data.list)
                    if (binding.refreshLayout.isRefreshing)
                        binding.refreshLayout.finishRefresh(true)
                }
                it.errorWithCode?.let { errorWithCode ->
                    toast(errorWithCode.msg)
                    if (binding.refreshLayout.isRefreshing)
                        binding.refreshLayout.finishRefresh(false)
                }
                it.tipErrorMsg?.let { msg ->
                    toast(msg)
                    if (binding.refreshLayout.isRefreshing)
                        binding.refreshLayout.finishRefresh(false)
                }
            }
            evaluateStudentData.observe(this@RushAnswerStatus2Fragment){
                it.success?.let {
                    // This returns from the whole observer lambda, so any error fields on the same
                    // emission are not toasted.
                    if (evaluateStudentIds.isEmpty())
                        return@observe
                    toast("评价成功")
                    //更新列表
                    if (evaluateStudentIds.contains(",")) {
                        val ids = evaluateStudentIds.split(",")
                        listAdapter.data.forEachIndexed { index, bean ->
                            if (ids.contains(bean.studentId.toString())) {
                                //修改这个数据
                                bean.mark = currentMark.toString()
                                bean.evaluateStr = comment
                                bean.evaluateStatus = 1
                                // setData replaces the item and notifies the adapter, so convert
                                // runs again and the row shows the score text.
                                listAdapter.setData(index, bean)
                            }
                        }
                    }else{
                        listAdapter.data.forEachIndexed { index, bean ->
                            if (bean.studentId.toString() == evaluateStudentIds) {
                                //修改这个数据
                                bean.mark = currentMark.toString()
                                bean.evaluateStr = comment
                                bean.evaluateStatus = 1
                                listAdapter.setData(index, bean)
                            }
                        }
                    }
                    // Cleared so that a later success without a new request is ignored by the
                    // isEmpty check above.
                    evaluateStudentIds = ""
                    currentMark = 0
                    comment = null
                }
                it.tipErrorMsg?.let {msg ->
                    toast(msg)
                }
                it.errorWithCode?.let {errorWithCode ->
                    toast(errorWithCode.msg)
                }
            }
        }
    }
    /**
     * The fields must be set before the request, because the observer uses them to decide which
     * rows to mark as evaluated. "comment" is added to the request only when str is non-empty.
     */
    private fun evaluateStudent(ids: String,mark: Int, str: String? = null){
        evaluateStudentIds = ids
        currentMark = mark
        comment = str
        val map = AppSettings.getDigitalBookPlatformParamMap()
        map.put("interaction_id", interactionId)
        map.put("score", mark)
        map.put("student_ids", ids)
        if (str.isNotNullOrEmpty())
            map.put("comment",str!!)
        vm.evaluateStudent(map)
    }
    /**
     * 列表
     */
    private val listAdapter: RushAnswerStatus2Fragment.ListAdapter by lazy {
        ListAdapter().apply {
            addChildClickViewIds(R.id.tvAddEvaluate)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.tvAddEvaluate -> {
                        // The callback reads getItem with the position captured at click time,
                        // then sends that student's id as a one-id request.
                        val dia = AddEvaluateDialog(context)
                        dia.setOnAddEvaluateSuccessListener { mark, str ->
                            val item = getItem(position)
                            //调用评分接口
                            evaluateStudent(item.studentId.toString(),mark,str)
                        }
                        dia.show()
                    }
                    else -> {}
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // Only evaluated rows react to a tap; rows not yet evaluated do nothing.
                if (item.evaluateStatus == 1)
                {
                    val content = "当前学生评分为:" + item.mark + " 评语为:" + item.evaluateStr
                    TipKnowDialog(context).setTipTitle("查看评价").setTipContent(content).show()
                }
            }
        }
    }
    private fun loadData() {
        // No interaction id means no request, so the list keeps its current contents.
        if (interactionId == 0)
            return
        val map = AppSettings.getDigitalBookPlatformParamMap()
        map.put("interaction_id", interactionId)
        vm.getRushInteractionStatus2List(map)
    }
    private inner class ListAdapter: BaseQuickAdapter<RushAnswerStatus2ItemBean, BaseViewHolder>(R.layout.item_rush_answer_status_2) {
        override fun convert(holder: BaseViewHolder, item: RushAnswerStatus2ItemBean) {
            // The number comes from the item's index in the data, shown 1-based. For example, the
            // third row reads "3、" followed by the name.
            val position = getItemPosition(item)
            holder.setText(R.id.tvStudentName, "${position+1}、${item.studentName}")
                .setText(R.id.tvTime, item.time)
            // Only status 0 counts as not evaluated; any other value is drawn as evaluated.
            if (item.evaluateStatus == 0) {
                //未评价
                holder.setGone(R.id.tvEvaluate,true)
                holder.setVisible(R.id.tvAddEvaluate, true)
            }else{
                //已评价
                holder.setVisible(R.id.tvEvaluate,true)
                holder.setVisible(R.id.tvAddEvaluate, false)
                // The mark is drawn in color_ff771a at sp16 across its characters, followed by
                // "分", a line break and the comment in color_333333. For example, mark "5" shows
                // as "5分" with the comment on the next line.
                SpanUtil.create()
                    .addForeColorSection(item.mark,color_ff771a)
                    .setAbsSize(sp16.toInt(), 0, item.mark.length)
                    .addForeColorSection("分",color_333333)
                    .addSection("\n")
                    .addForeColorSection(item.evaluateStr,color_333333)
                    .showIn(holder.getView(R.id.tvEvaluate))
            }

        }
    }
}
