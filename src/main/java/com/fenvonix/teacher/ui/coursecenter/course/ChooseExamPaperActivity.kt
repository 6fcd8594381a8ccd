/*
 * Shows a paged, searchable list of exam papers for the teacher course id passed in the intent,
 * and returns the paper the user picks to the caller. loadData builds the query and asks the view
 * model. The examPaperList observer then fills or appends the adapter and ends the refresh or
 * load-more state, using page to tell the two apart. Tapping a row stores its position and
 * requests a token; the tokenData observer later opens that paper's view page.
 * ChooseExamPaperContent is the launch contract: it sends the course id and reads back the chosen
 * item.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityChooseExamPaperBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.base.ext.setHighlightText
import com.drarero.base.ext.timeMillis2Str
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.ExamPaperItemBean
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("选择考试试卷")
class ChooseExamPaperActivity : Hilt_ChooseExamPaperActivity<ActivityChooseExamPaperBinding>() {

    /**
     * Serves both the paper list request and the token request; their results arrive as LiveData
     * observed in startObserve.
     */
    private val vm: CourseHomeworkOrExamViewModel by viewModels()

    /**
     * 教师数字课id
     */
    private val openCourseId by intentExtras<Int>(KEY_OPEN_COURSE_ID, 0)

    private val examPaperAdapter by lazy {
        object : BaseQuickAdapter<ExamPaperItemBean, BaseViewHolder>(R.layout.item_choose_exam_paper) {

            /**
             * Setting this redraws every visible row, so highlighting follows the new key at once;
             * null means names are shown as plain text.
             */
            var searchKey: String? = null
                set(value) {
                    field = value
                    notifyDataSetChanged()
                }

            /**
             * When searchKey is set, the paper name is highlighted in the main theme colour; the
             * creation time is a millisecond value formatted through timeMillis2Str.
             */
            override fun convert(holder: BaseViewHolder, item: ExamPaperItemBean) {
                val tv = holder.getView<TextView>(R.id.tvExamPaperName)
                searchKey?.let {
                    val name = item.paperName
                    tv.setHighlightText(name, it, R.color.app_color_main_theme)
                } ?: run { holder.setText(R.id.tvExamPaperName, item.paperName) }
                holder.setText(R.id.tvCreateTime, item.createTime.timeMillis2Str())
            }
        }.apply {
            // tvChoose must be registered as a child click view, or setOnItemChildClickListener
            // never receives its clicks.
            addChildClickViewIds(R.id.tvChoose)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvChoose == view.id) {
                    // The chosen bean travels under KEY_SELECT_DATA with RESULT_CODE rather than
                    // RESULT_OK; parseResult reads the extra without checking the code.
                    val data = getItem(position)
                    val i = Intent()
                    i.putExtra(KEY_SELECT_DATA, data)
                    setResult(RESULT_CODE, i)
                    finish()
                }
            }
            // A tap on the rest of the row does not open anything here; it saves the position, and
            // the paper is opened only once the token arrives.
            setOnItemClickListener { _, _, position ->
                openPos = position
                vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
            }
        }
    }

    // 记录点击的试卷位置
    private var openPos: Int = -1

    /**
     * The next page to request: refresh resets it to 1, and only a successful response raises it,
     * so load-more asks for the following page.
     */
    private var page = 1
    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "选择考试试卷"
        binding.topBar.setLeftBackImgClick { finish() }

        binding.rvList.adapter = examPaperAdapter
        binding.rvList.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), dp16, ContextCompat.getColor(context, com.drarero.core.ui.R.color.line_0d)))
        examPaperAdapter.setEmptyView(R.layout.view_empty_view)

        binding.tvSearch.setOnClickListener {
            it.hideKeyboard()
            // The trimmed input becomes the highlight key, and autoRefresh runs the refresh
            // listener, which resets page and reloads with the same text as the title filter.
            examPaperAdapter.searchKey = binding.edInput.text.trim().toString()
            binding.refreshLayout.autoRefresh()
        }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.hideKeyboard()
            page = 1
            loadData()
        }
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }

    private fun loadData() {
        // Query keys are page, course_teacher_id and, only for non-empty trimmed input, title;
        // with Kotlin map plus, these keys override same-named keys from the platform parameter
        // map.
        val map = mutableMapOf<String, Any>(
            "page" to page,
            "course_teacher_id" to openCourseId,

            )
        val s = binding.edInput.text.trim().toString()
        if (s.isNotEmpty()) map["title"] = s
        vm.getExamPaperList(AppSettings.getDigitalBookPlatformParamMap() + map)
    }

    override fun startObserve() {
        vm.examPaperList.observe(this) {
            it.success?.apply {
                // page is still 1 here, so this response answers a refresh. Example: currentPage
                // 2, pageSize 10, total 20 gives 20 >= 20, so no more data is signalled.
                if (page == 1) {
                    if (currentPage * pageSize >= total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // A refresh replaces the whole list, while load-more only appends, and skips
                    // the append when records is null.
                    examPaperAdapter.setNewInstance(records)
                } else {
                    if (currentPage * pageSize >= total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    records?.let { examPaperAdapter.addData(it) }
                }
                page++
            }
            it.errorWithCode?.apply {
                // page stays unchanged on failure, so the next pull or load-more asks for the same
                // page again.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(msg)
            }
            it.tipErrorMsg?.apply {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(this)
            }
        }
        // 获取token状态回调
        vm.tokenData.observe(this) {
            it.success?.apply {
                // An empty key counts as a failed login to the platform, and the paper is not
                // opened.
                if (key.isEmpty()) {
                    TipKnowDialog(context)
                        .setTipContent("登录数字教材平台失败")
                        .show()
                } else if (openPos >= 0) {
                    // Any exception from getItem or from opening the page is swallowed; openPos is
                    // reset only when the open call returns normally.
                    runCatching {
                        CxBusinessUtils.openViewDigitalExamPage(context, key, examPaperAdapter.getItem(openPos).paperCode)
                        openPos = -1
                    }
                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply {
                toast("请求出错,请稍后重试$msg")
            }
        }
    }

    /**
     * Input is the course id; the output is null whenever the activity finishes without a result
     * intent, such as through the back button.
     */
    class ChooseExamPaperContent : ActivityResultContract<Int, ExamPaperItemBean?>() {

        override fun createIntent(context: Context, input: Int): Intent = Intent(context, ChooseExamPaperActivity::class.java).apply {
            putExtra(KEY_OPEN_COURSE_ID, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ExamPaperItemBean? =
            intent?.getSafeParcelableExtra(KEY_SELECT_DATA, ExamPaperItemBean::class.java)
    }

    /**
     * The keys and result code are private, so callers go through ChooseExamPaperContent instead
     * of building the intent themselves.
     */
    companion object {
        /**
         * 教师数字课id
         */
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"

        /** * 选中的考试试卷对象 */
        private const val KEY_SELECT_DATA = "keySelectData"

        /** * 选中试卷后返回的结果码 */
        private const val RESULT_CODE = 100166
    }
}
