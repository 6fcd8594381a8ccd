/*
 * Lets a teacher page through a course's questions, filter them by type, tag and name, tick
 * questions across pages, and submit the ticked ones to get a paper code back for the caller.
 * loadData reads the filters from the on-screen text views and the current page, then asks the
 * view model for a page. Each filter change or refresh sets page to 1 first. startObserve reacts
 * to the view model's LiveData for type lists, question pages, platform tokens and the submit
 * result. selectQuestionList holds ticks across pages and is re-applied to each new page by
 * questionCode.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityChooseQuestionBinding
import com.fenvonix.student.databinding.DialogBottomInputBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_bdbdbd
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp2
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.loge
import com.drarero.base.ext.setHighlightText
import com.drarero.base.ext.showSoftInput
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.ErrorQuestionTypeItemBean
import com.drarero.model.QuestionItemBean
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@PageName("选择题目")
class ChooseQuestionActivity : Hilt_ChooseQuestionActivity<ActivityChooseQuestionBinding>() {
    /**
     * Code of the chosen question type, sent as "type" by loadData; it changes only through the
     * type menu.
     */
    private var selectQuestionType = 0
    /**
     * Entries of the type menu, rebuilt by the questionTypeListData observer as one fixed first
     * entry followed by the returned items whose judgmentType is 1.
     */
    private val questionTypeNames = mutableListOf<ErrorQuestionTypeItemBean>()
    private val vm: CourseHomeworkOrExamViewModel by viewModels()
    /**
     * Course id read from the launch intent under the key ChooseQuestionContent writes; 0 when
     * absent.
     */
    private val openCourseId by intentExtras(KEY_OPEN_COURSE_ID, 0)
    /**
     * Row index waiting for a token before its question can be opened; -1 means no row is waiting.
     */
    private var openPos = -1
    /**
     * Built on first access in mOnCreate, by which time selectQuestionList, declared below,
     * already exists for the click handlers.
     */
    private val questionAdapter: QuestionAdapter by lazy {
        QuestionAdapter().apply {
            addChildClickViewIds(R.id.ivSelect)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivSelect -> {
                        val item = getItem(position)
                        // Unticking removes the last entry in selectQuestionList with the same
                        // questionCode, and clears the flag only if such an entry was found.
                        if (item.selectStatus) {
                            //取消选中
                            if (selectQuestionList.isNotEmpty()) {
                                val ids = selectQuestionList.map { it.questionCode }
                                if (ids.contains(item.questionCode)) {
                                    selectQuestionList.findLast { it.questionCode == item.questionCode }
                                        ?.let { selectQuestionList.remove(it) }
                                    item.selectStatus = false
                                }
                            }
                        } else {
                            //选中
                            item.selectStatus = true
                            // The row object itself is stored, so it is the same instance the
                            // adapter shows for this page.
                            selectQuestionList.add(item)
                        }
                        // Rebinding this position redraws the tick box; the summary line is then
                        // recounted.
                        setData(position, item)
                        upSelectCount()
                    }
                }
            }
            // A row tap only records the position and asks for a platform token; the tokenData
            // observer opens the question once the token arrives.
            setOnItemClickListener { _, _, position ->
                openPos = position
                vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
            }
        }
    }
    /**
     * Ticked questions in the order they were ticked; filter changes and new pages keep it, and
     * both the submit and the "view selected" menu read it.
     */
    private val selectQuestionList = mutableListOf<QuestionItemBean>()
    /**
     * Next page to request. Refresh and filter changes reset it to 1, and only an accepted page
     * reply raises it, so after page 1 arrives load-more asks for page 2.
     */
    private var page = 1

    /**
     * Launch contract: the input is the course id; the output is the paper code from the result
     * intent, or null when there is no intent or extra.
     */
    class ChooseQuestionContent : ActivityResultContract<Int, String?>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, ChooseQuestionActivity::class.java).apply {
                putExtra(KEY_OPEN_COURSE_ID, input)
            }
        }

        /**
         * The result code is not checked, so any returned intent carrying the extra yields a
         * value.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return intent?.getStringExtra(KEY_SELECT_DATA)
        }
    }

    /**
     * Wires the list, filters, refresh and buttons, then requests the type list and the first
     * page.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选择题目"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvList.adapter = questionAdapter
        binding.rvList.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp16,
                ContextCompat.getColor(context, com.drarero.core.ui.R.color.line_0d)
            )
        )
        questionAdapter.setEmptyView(R.layout.view_empty_view)
        binding.tvSelectQuestionType.setOnClickListener {
            // An empty or one-entry list gets another type-list load instead of the menu.
            if (questionTypeNames.isEmpty() || questionTypeNames.size == 1) {
                loadQuestionType()
                return@setOnClickListener
            }
            BottomMenu.show(
                questionTypeNames.map { it.displayName }
            ).setMessage("选择题型")
                .setOnMenuItemClickListener { _, text, index ->
                    try {
                        binding.tvSelectQuestionType.text = text
                        // The menu index maps straight onto questionTypeNames because the menu was
                        // built from that list in the same order.
                        selectQuestionType = questionTypeNames[index].code
                        page = 1
                        loadData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    false
                }
        }
        binding.tvSearchQuestionTag.setOnClickListener {
            showInputQuestionTagDialog(binding.tvSearchQuestionTag.text.toString())
        }
        binding.tvSearchQuestionName.setOnClickListener {
            showInputQuestionNameDialog(binding.tvSearchQuestionName.text.toString())
        }
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.hideKeyboard()
            page = 1
            loadData()
        }
        // Load-more sends the current page value, which already points past the last accepted
        // page.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.tvSelectCount.setOnClickListener {
            it.hideKeyboard()
            if (selectQuestionList.isEmpty()) return@setOnClickListener
            BottomMenu.show(selectQuestionList.map { it.questionName })
                .setMessage("查看已选题目")
        }
        binding.btnSubmit.setOnClickListener {
            it.hideKeyboard()
            // Codes are joined with commas, so picks A and B give "A,B"; an empty string means
            // nothing is ticked.
            val ids =
                selectQuestionList.joinToString(",") { item -> item.questionCode }
            if (ids.isEmpty()) {
                toast("请选择要保存的题目")
                return@setOnClickListener
            }
            // Platform params are merged with uniq_codes; the generateExamCodeData observer
            // handles the reply.
            vm.generateExamCodeByCode(
                AppSettings.getDigitalBookPlatformParamMap() +
                        mapOf("uniq_codes" to ids)
            )
        }
        // Both requests go out together and their replies arrive independently.
        loadQuestionType()
        loadData()
    }

    override fun startObserve() {
        vm.questionTypeListData.observe(this) {
            it.success?.run {
                // The list is cleared first so repeated loads do not stack duplicate entries.
                questionTypeNames.clear()
                questionTypeNames.add(ErrorQuestionTypeItemBean(0, 1, "全部题型"))
                questionTypeNames.addAll(filter { item -> item.judgmentType == 1 })
            }
            it.errorWithCode?.run { toast(msg) }
            it.tipErrorMsg?.run { toast(this) }
        }
        vm.questionList.observe(this) { it ->
            it.success?.run {
                // A reply for a page other than the one now expected belongs to an earlier
                // request and is skipped; its load-more footer is closed.
                if (currentPage.toInt() != page) {
                    binding.refreshLayout.finishLoadMore()
                    return@run
                }
                // Ticks are restored by code: with A and C ticked and a new page of A and B, the
                // last record coded A is marked ticked.
                if (!records.isNullOrEmpty()) {
                    //处理选中的
                    if (selectQuestionList.isNotEmpty()) {
                        records?.let { list ->
                            val dataCodes = list.map { it.questionCode }
                            selectQuestionList.forEach { masterItem ->
                                if (dataCodes.contains(masterItem.questionCode)) {
                                    list.findLast { it.questionCode == masterItem.questionCode }?.selectStatus = true
                                }
                            }
                        }
                    }
                }
                // More pages remain while currentPage * pageSize < total; with pageSize 20 and
                // total 45, page 2 gives 40 < 45 (more) and page 3 gives 60 (no more).
                if (page == 1) {
                    if (currentPage * pageSize < total) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // The first page replaces the list; later pages are appended.
                    questionAdapter.setNewInstance(records)
                } else {
                    if (currentPage * pageSize < total) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    records?.let { questionAdapter.addData(it) }
                }
                // Raised only after an accepted reply, so a failed request leaves page unchanged
                // and a retry asks for the same page.
                page++
            }
            it.errorWithCode?.run {
                // Failure closes whichever indicator matches the request: the refresh one for page
                // 1, the load-more one otherwise.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(msg)
            }
            it.tipErrorMsg?.run {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(this)
            }
        }
        vm.generateExamCodeData.observe(this) {
            it.success?.run {
                val data = Intent().apply {
                    putExtra(KEY_SELECT_DATA, paperCode)
                }
                // The paper code goes back to the caller under KEY_SELECT_DATA, the key
                // ChooseQuestionContent reads.
                setResult(100156, data)
                finish()
            }
            it.errorWithCode?.run {
                toast("操作失败,请联系管理员")
                msg.loge()
            }
            it.tipErrorMsg?.run {
                toast("操作失败,请联系管理员")
                loge()
            }
        }
        vm.tokenData.observe(this) {
            it.success?.run {
                // An empty key counts as a failed platform login and opens nothing.
                if (key.isEmpty()) {
                    TipKnowDialog(context).setTipContent("登录数字教材平台失败").show()
                } else {
                    if (openPos >= 0) {
                        // Any exception from the row lookup or the page opening is swallowed;
                        // openPos is reset only when the call completes, so it stays set after a
                        // failure.
                        kotlin.runCatching {
                            CxBusinessUtils.openViewDigitalQuestionPage(
                                context, key,
                                questionAdapter.data[openPos].questionCode
                            )
                            openPos = -1
                        }
                    }
                }
            }
            it.tipErrorMsg?.run { toast(this) }
            it.errorWithCode?.run { toast("请求出错,请稍后重试${msg}") }
        }
    }

    private fun loadQuestionType() {
        // The helper turns the stored user id, 0 if not stored, into the value of "p", and the
        // platform params are added to it.
        val params = mutableMapOf<String, Any>(
            Pair(
                "schoolUserId",
                KVManager.getInt("userId", 0)
            )
        )
        vm.getQuestionTypeList(
            mapOf(
                Pair(
                    "p",
                    DigitalBookApiHelper
                        .getQuestionTypeListParams(params)
                )
            ) + AppSettings.getDigitalBookPlatformParamMap()
        )
    }

    private fun showInputQuestionTagDialog(defaultText: String) {
        // A confirmed entry becomes the tag view's text, which loadData then sends as
        // question_tag.
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_bottom_input) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v ?: return
                DialogBottomInputBinding.bind(v).run {
                    edInput.setText(defaultText)
                    tvSearch.setOnClickListener {
                        val key = edInput.text.toString()
                        binding.tvSearchQuestionTag.text = key
                        page = 1
                        loadData()
                        dialog?.dismiss()
                    }
                    // The keyboard is shown after a 300 ms delay, with the cursor placed after the
                    // existing text.
                    lifecycleScope.launch {
                        delay(300)
                        edInput.showSoftInput()
                        edInput.setSelection(edInput.text?.length ?: 0)
                    }
                }
            }
        }).setAllowInterceptTouch(false)
    }

    private fun showInputQuestionNameDialog(defaultText: String) {
        // Like the tag dialog, but the entry also becomes the adapter's highlight key.
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_bottom_input) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v ?: return
                DialogBottomInputBinding.bind(v).run {
                    edInput.setText(defaultText)
                    tvSearch.setOnClickListener {
                        val key = edInput.text.toString()
                        binding.tvSearchQuestionName.text = key
                        questionAdapter.searchKey = key
                        page = 1
                        loadData()
                        dialog?.dismiss()
                    }
                    lifecycleScope.launch {
                        delay(300)
                        edInput.showSoftInput()
                        edInput.setSelection(edInput.text?.length ?: 0)
                    }
                }
            }
        }).setAllowInterceptTouch(false)
    }

    private fun loadData() {
        // Name and tag come from the text views, so what the screen shows is what is searched;
        // empty ones are left out.
        val params = mutableMapOf<String, Any>(
            Pair("page", page),
            Pair("course_teacher_id", openCourseId),
            Pair("type", selectQuestionType)
        ).apply {
            val name = binding.tvSearchQuestionName.text.toString()
            if (name.isNotEmpty()) {
                set("content", name)
            }
            val tag = binding.tvSearchQuestionTag.text.toString()
            if (tag.isNotEmpty()) {
                set("question_tag", tag)
            }
        }
        // With Kotlin's Map.plus, a key in both maps takes this screen's value.
        vm.getQuestionList(AppSettings.getDigitalBookPlatformParamMap() + params)
    }

    /**
     * Called after each tick or untick to show the current count.
     */
    private fun upSelectCount() {
        if (selectQuestionList.isNotEmpty()) {
            binding.tvSelectCount.text = "当前已选${selectQuestionList.size}个题目,点击查看已选"
        } else {
            binding.tvSelectCount.text = "当前暂无已选数据"
        }
    }

    /**
     * Binds the type, name and tag of a question and draws its tick box from selectStatus.
     */
    private inner class QuestionAdapter :
        BaseQuickAdapter<QuestionItemBean, BaseViewHolder>(R.layout.item_choose_question) {
        var searchKey: String = ""
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: QuestionItemBean) {
            val tvQuestionName = holder.getView<TextView>(R.id.tvQuestionName)
            holder.setText(R.id.tvQuestionType, item.displayName)
            // A non-empty key highlights its matches in red within the name; otherwise the name is
            // plain.
            if (searchKey.isNotEmpty())
                tvQuestionName.setHighlightText(item.questionName, searchKey, com.drarero.feature.epub.R.color.red)
            else tvQuestionName.text = item.questionName
            if (item.questionTag.isNotNullOrEmpty()) {
                holder.setVisible(R.id.tvQuestionTag, true)
                    .setText(R.id.tvQuestionTag, item.questionTag)
            } else {
                holder.setVisible(R.id.tvQuestionTag, false)
            }
            // Ticked rows show the tick image; unticked rows draw a grey outlined box with rounded
            // corners.
            holder.getView<ImageView>(R.id.ivSelect).background = if (item.selectStatus)
                ContextCompat.getDrawable(context, R.mipmap.ic_item_select_1)
            else {
                GradientDrawable().apply {
                    setStroke(dp1.toInt(), color_bdbdbd)
                    cornerRadius = dp2
                }
            }
        }
    }

    /**
     * Intent extra keys shared by the contract and the activity.
     */
    companion object {
        private const val KEY_SELECT_DATA = "keySelectData"
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"
    }
}
