/*
 * Shows the paged list of students who have submitted an assignment, with a class filter, a name
 * search and load-more, backed by a view model shared with the host activity. Head info arriving
 * from the view model starts the first load, and each loadData call builds a request from the page
 * counter, the activity's parameters, the class filter and the search text. The list observer
 * replaces or appends rows based on the page number returned and then advances the counter.
 * Tapping a row stores it and requests a platform token, and the token observer uses that stored
 * row to open the details. The redo button asks for confirmation, sends a redo request and reloads
 * from page 1 on success.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentAssignmentStudentStatus1Binding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_f2f2f2
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp12
import com.drarero.base.ext.dp16
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.AssignmentStudentItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 已提交
 */
@PageName(value = "课堂练习/作业详情-已提交")
@AndroidEntryPoint
class AssignmentStudentStatus1Fragment : Hilt_AssignmentStudentStatus1Fragment<FragmentAssignmentStudentStatus1Binding>() {
    companion object {
        @JvmStatic
        fun newInstance() = AssignmentStudentStatus1Fragment()
    }

    /**
     * Scoped to the host activity, so head info, class list, token and list results are shared
     * with it rather than owned by this fragment.
     */
    private val vm by activityViewModels<AssignmentDetailViewModel>()
    /**
     * Together with openDetailsItem, remembers the tapped row until the token response arrives; -1
     * means no open is pending, and the token observer checks this before acting.
     */
    private var openDetailsPos = -1
    private var openDetailsItem: AssignmentStudentItemBean? = null
    private val adapter: FinishedStudentAdapter by lazy {
        FinishedStudentAdapter().apply {
            addChildClickViewIds(R.id.tvReDo)
            setOnItemChildClickListener { _, v, i ->
                val item = getItem(i)
                when (v.id) {
                    R.id.tvReDo -> {
                        MultipleChoiceDialog(context)
                                .setContentText("确定让" + item.realName + "重做该练习?")
                                .setOnRightClick {
                                    it.dismiss()
                                    // The student's id is sent as a string because the redo
                                    // parameters take a list of ids as text.
                                    sendReDoInfo(item.schoolUserId.toString())
                                }
                                .show()
                    }
                }
            }
            //点击后直接打开平台提供的详情
            setOnItemClickListener { _, _, position ->
                openDetailsPos = position
                openDetailsItem = getItem(position)
                // The result is handled in the tokenData observer, which reads openDetailsPos and
                // openDetailsItem set just above.
                vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
            }
        }
    }
    /**
     * If the host is not AssignmentDetailActivity, this falls back to an empty map and
     * viewPagerType to 0, which takes the non-1 query branch and redo type 2.
     */
    private val paramsMap by lazy { (activity as? AssignmentDetailActivity)?.getLoadDataParamMap() ?: mapOf() }
    private val viewPagerType by lazy { (activity as? AssignmentDetailActivity)?.getViewPaperType() ?: 0 }

    /**
     * 0 means all classes; loadData adds class_id only when this is above 0.
     */
    internal var selectClassId = 0
    /**
     * Both codes stay empty until head info arrives and are used only by the redo request.
     */
    private var currentChapterCode = ""
    private var currentPaperCode = ""
    internal var page = 1

    override fun initView() {
        binding.tvSelectClass.setRoundRectBg(color_f2f2f2, dp12)
        binding.tvSelectClass.setOnClickListener {
            // Does nothing if the class list has not loaded successfully yet.
            val classValue = vm.classList.value?.success ?: return@setOnClickListener
            val hasClass = classValue.data?.map {
                CodeTableDialogManager.CodeTableItemBean(it.className, it.classId)
            } ?: listOf()
            if (hasClass.isEmpty()) {
                toast("当前教材没有可以选择的班级哦!")
                return@setOnClickListener
            }
            val data = mutableListOf<CodeTableDialogManager.CodeTableItemBean>()
            data.addAll(hasClass)
            //添加 无限制的班级 选项, 值= 0
            data.add(0, CodeTableDialogManager.CodeTableItemBean("全部班级", "0"))
            CodeTableDialogManager.codeTableDialog(currentContext, "选择班级", data, object : CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    binding.tvSelectClass.text = codeName
                    // Picking the first option gives code "0", so selectClassId becomes 0 and the
                    // class filter is dropped from the next request.
                    selectClassId = code.toInt()
                    page = 1
                    loadData()
                }
            }).show()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Uses the current page, which the list observer already set to the page after the
            // last one received.
            loadData()
        }
        binding.tvSearch.setOnClickListener {
            page = 1
            loadData()
        }
        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every text change restarts from page 1 and sends a new request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                page = 1
                loadData()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        //-----init recyclerView-----
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
        binding.rvList.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), dp16, ContextCompat.getColor(currentContext, com.drarero.core.ui.R.color.line_0d)))
    }

    override fun startObserve() {
        vm.headInfoData.observe(this) {
            val data = it.success ?: return@observe
            // loadData does not read the chapter or paper code, so storing them after the call
            // does not change this request.
            loadData()
            currentChapterCode = data.chapterCode
            currentPaperCode = data.dataCode
        }
        vm.finishedStudentListData.observe(this) {
            val data = it.success
            if (data != null) {
                // Example: currentPage 1 with pageCount 1 replaces the list and shows no more
                // data; currentPage 2 with pageCount 3 appends the records, finishes load-more,
                // and page becomes 3.
                if (data.currentPage <= 1) {
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    adapter.setNewInstance(data.records)
                } else {
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    data.records?.let { item -> adapter.addData(item) }
                }
                // page follows the page number of each successful response, so the next load-more
                // asks for the following page. Callers set page = 1 first when the list should be replaced.
                page = data.currentPage + 1
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { err -> toast("请求出错,请稍后重试" + err.msg) }
        }
        vm.tokenData.observe(this) {
            val data = it.success
            val openItem = openDetailsItem
            // Acts only when a row tap is pending, so a token result arriving without a tap opens
            // nothing.
            if (data != null && openDetailsPos >= 0 && openItem != null) {
                val schoolUserId = openItem.schoolUserId
                val headInfo = vm.headInfoData.value?.success
                if (headInfo != null) {
                    val paperCode = headInfo.dataCode
                    val chapterCode = headInfo.chapterCode
                    // The two query strings differ in their p value and in the key that carries
                    // the paper code; viewPagerType 1 selects the first.
                    val wrapUrl = if (viewPagerType == 1) {
                        "k=${data.key}&p=10&qc=$paperCode&dt=1&dc=$chapterCode&si=$schoolUserId"
                    } else {
                        "k=${data.key}&p=9&pc=$paperCode&dt=1&dc=$chapterCode&si=$schoolUserId"
                    }
                    CxBusinessUtils.getOpenAssignmentDetailsUrl(currentContext, wrapUrl)
                    // Cleared only after opening; if head info is missing the tap stays pending
                    // and a later successful token result can still open it.
                    openDetailsPos = -1
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                // Any error cancels the pending open so a later token result does not open a stale
                // row.
                openDetailsPos = -1
            }
            it.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试" + err.msg)
                openDetailsPos = -1
            }
        }
        vm.redoResultData.observe(this) {
            val data = it.success
            if (data != null) {
                //重做成功,重新刷新数据
                page = 1
                loadData()
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { err -> toast(err.msg) }
        }
    }

    fun loadData() {
        // page is put first, so a "page" entry in paramsMap would overwrite it.
        val params = mutableMapOf<String, Any>("page" to page)
        params.putAll(paramsMap)
        if (selectClassId > 0) params["class_id"] = selectClassId
        // The name filter is sent only when the search box has text.
        if (binding.edInput.text.isNotEmpty()) params["student_name"] = binding.edInput.text.toString()
        vm.getFinishedStudentList(params)
    }

    private fun sendReDoInfo(studentIds: String) {
        // viewPagerType 为 2 时类型传 1,其余传 2
        val type = if (viewPagerType == 2) 1 else 2

        // With Kotlin map plus, entries in the platform parameter map replace a key of the same
        // name in this map.
        val data = mapOf("p" to DigitalBookApiHelper.getStudentReDoPaperParams(
                currentChapterCode, currentPaperCode, type, studentIds))
        vm.studentRedoPaper(data + AppSettings.digitalBookPlatformParamMap)
    }

    //-------adapters-------
    private inner class FinishedStudentAdapter : BaseQuickAdapter<AssignmentStudentItemBean, BaseViewHolder>(R.layout.item_assignment_student) {

        override fun convert(holder: BaseViewHolder, item: AssignmentStudentItemBean) {
            holder.setText(R.id.tvStudentNameWithCode, item.realName + " " + item.clazzName)
                    .setText(R.id.tvSubmitTime, item.formatDateTime.dateMinute)
            // subAnswer is preferred, then subAnswerExt; the empty text otherwise clears text left
            // behind by a recycled row.
            if(item.subAnswerStatusFormat.subAnswer.isNotNullOrEmpty()){
                holder.setText(R.id.tvSubmitDetail, item.subAnswerStatusFormat.subAnswer)
            }else if(item.subAnswerStatusFormat.subAnswerExt.isNotNullOrEmpty()){
                holder.setText(R.id.tvSubmitDetail, item.subAnswerStatusFormat.subAnswerExt)
            }else{
                holder.setText(R.id.tvSubmitDetail, "")
            }

            // A score of 0 or below hides the score view, and setting it gone in the else branch
            // stops a recycled row from showing an earlier score.
            if (item.testScore > 0) {
                holder.setVisible(R.id.tvEndScore, true)
                        .setText(R.id.tvEndScore, item.testScore.toString())
            } else {
                holder.setGone(R.id.tvEndScore, true)
            }
        }
    }
}
