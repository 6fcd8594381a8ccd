/*
 * Lists system courses page by page and works in one of two modes. In multi-select mode the user
 * ticks courses and submits their course-teacher ids for synchronisation. In any other mode,
 * opened through ChooseSystemCourseContracts, tapping a course returns it to the caller. The
 * refresh layout drives every load: a refresh resets page to 1, a load-more keeps it, and both
 * call loadCourseList with the search text and faculty filter. The courseList observer reads the
 * same page counter to choose between replacing and appending data, then increments it. A
 * successful sync posts an event on LiveDataBus and closes the screen.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.SystemCourseSelectAdapter
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.databinding.ActivitySynchroniztionSystemCourseBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * @Describe   同步系统课程
 */
@AndroidEntryPoint
class SynchronizationSystemCourseActivity : Hilt_SynchronizationSystemCourseActivity<ActivitySynchroniztionSystemCourseBinding>() {

    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a successful
     * response, so it is still 1 while the first page's result is handled.
     */
    private var page = 1
    private val vm: SynchronizationSystemInfoViewModel by viewModels()
    /**
     * A value of 0 means no faculty filter, because loadCourseList sends faculty_id only when it
     * is positive.
     */
    private var facultyId = 0

    //是否是选择模式
    private val selectModel: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_SELECTED_MODEL) as? Int ?: 0 }

    companion object {
        /**
         * Used as the result code in setResult. parseResult ignores the code and looks only for
         * the extra.
         */
        private const val KEY_RESULT_CODE = 10016
        private const val KEY_RESULT_DATA = "keyResultData"
        private const val KEY_SELECTED_MODEL = "keySelectedModel"
    }

    //选择专业数据
    private val selectMajorLauncher =
        registerForActivityResult(CourseCenterChooseMajorActivity.ChooseMajorContracts()) {
            // A null result leaves the filter unchanged. A chosen faculty restyles the button as
            // selected and triggers a refresh from page 1 with the new faculty_id.
            it?.let {
                binding.tvFaculty.text = it.facultyName
                binding.tvFaculty.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                binding.tvFaculty.setTextColor(ContextCompat.getColor(context, R.color.white))
                facultyId = it.id
                binding.refreshLayout.autoRefresh()
            }
        }

    //选择系统课程模式
    class ChooseSystemCourseContracts : ActivityResultContract<Int, SystemCourseItemBean?>() {
        /**
         * The Int input becomes the selection mode: 0 gives multi-select, any other value gives
         * single pick.
         */
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, SynchronizationSystemCourseActivity::class.java).apply {
                putExtra(KEY_SELECTED_MODEL, input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SystemCourseItemBean? {
            // Yields null when the screen closes without data, for example through the top bar's
            // back image.
            return intent?.getParcelableExtra(KEY_RESULT_DATA)
        }

    }

    /**
     * 系统课程列表
     */
    private val listAdapter: SystemCourseSelectAdapter by lazy {
        // The adapter is created lazily, so the mode is fixed by the selectModel value read at
        // first use.
        SystemCourseSelectAdapter(selectModel).also { adapter ->
            if (selectModel == 0) {
                adapter.setChangeListener(object :
                    SystemCourseSelectAdapter.CheckBoxCheckedChangeListener {
                    override fun onChange() {
                        // Every change recounts all items with selectFlag true instead of tracking
                        // deltas, so tvSelectedCount always matches the adapter data.
                        var number = 0
                        adapter.data.forEach {
                            if (it.selectFlag == true) {
                                ++number
                            }
                        }
                        binding.tvSelectedCount.text = number.toString()
                    }

                })
            } else {
                // In pick mode a tap returns that item to the caller and closes the screen at
                // once.
                adapter.setOnItemClickListener { _, _, position ->
                    setResult(KEY_RESULT_CODE, Intent().apply {
                        putExtra(KEY_RESULT_DATA, adapter.getItem(position))
                    })
                    finish()
                }
            }
        }
    }


    override fun mOnCreate(savedInstanceState: Bundle?) {

        // The bottom bar holding the count and the confirm button is shown only in multi-select
        // mode.
        if (selectModel == 0) {
            binding.clBottom.isVisible(true)
        } else {
            binding.clBottom.isVisible(false)
        }
        binding.topBar.setLeftBackImgClick { finish() }
        //当前学期
        binding.tvSemester.text = KVManager.getString("teacherCurrentBatchName", "")
        //最大长度
        binding.edInput.filters = arrayOf(InputFilter.LengthFilter(10))
        // Blank text is ignored here. The keyboard search action refreshes even when the text is
        // blank, and then loads without course_name.
        binding.tvSearch.setOnClickListener {
            if (binding.edInput.text.toString().trim().length > 0) {
                it.hideSoftInput()
                binding.refreshLayout.autoRefresh()
            }
        }

        binding.edInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    v?.let {
                        it.hideSoftInput()
                    }
                    //点击搜索按钮
                    binding.refreshLayout.autoRefresh()
                    return true
                }
                return false
            }
        })

        // A refresh resets page before loading. Load-more leaves it, so the value advanced by the
        // previous success selects the next page.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadCourseList()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadCourseList() }

        //选择专业事件
        binding.tvFaculty.setOnClickListener {
            it.hideSoftInput()
            selectMajorLauncher.launch(Intent(context, CourseCenterChooseMajorActivity::class.java))
        }

        binding.rvCourseList.adapter = listAdapter

        // The initial load starts only after the listeners and the adapter are attached, so the
        // first response has a list to fill.
        binding.refreshLayout.autoRefresh()

        //点击确定按钮
        binding.btnConfirm.setOnClickListener {
            it.hideSoftInput()
            // Compares the displayed count text. "0" means nothing is ticked, and then no dialog
            // opens. The change listener and the first-page observer both keep this text current.
            if (binding.tvSelectedCount.text != "0") {
                MultipleChoiceDialog(context).setLeftColor(Color.parseColor("#FF878787"))
                    .setRightColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    .setLeftText("取消").setRightText("确定")
                    .setTitleText("确认后，课程对应的班级名单一并同步")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog?) {
                            dialog?.dismiss()
                            synchronizationCourse()
                        }
                    }).show()
            }
        }

    }

    //选择的课程的班级一并同步
    private fun synchronizationCourse() {
        // Joins the courseTeacherId of every ticked item. For example, ids 5 and 9 first give
        // "5,9," and become "5,9" after trimming.
        var ids = ""
        listAdapter.data.forEach {
            if (it.selectFlag == true) {
                ids += (it.courseTeacherId.toString() + ",")
            }
        }
        // Drops the trailing comma. With nothing ticked, ids stays empty.
        if (ids.length > 0) {
            ids = ids.substring(0, ids.length - 1)
        }

        var paramMap = KtSettings.getDigitalBookPlatformParamMap()
        paramMap["course_teacher_ids"] = ids
        vm.syncCourseList(paramMap)
    }

    private fun loadCourseList() {
        var paramMap = KtSettings.getDigitalBookPlatformParamMap()
        var title = binding.edInput.text.toString().trim()
        // Blank text, or the literal "null" in any letter case, sends no course_name filter.
        if (!title.equals("null", true) && title.length > 0) {
            paramMap["course_name"] = title
        }
        paramMap["page"] = page
        if (facultyId > 0) {
            paramMap["faculty_id"] = facultyId
        }
        vm.loadCourseList(paramMap)
    }

    override fun startObserve() {
        vm.let {
            it.courseList.observe(this) {
                it.success?.let {
                    // page is raised only at the end of this block, so page == 1 here marks the
                    // response to a refresh.
                    if (page == 1) {
                        // current_page >= last_page means there are no further pages. For example,
                        // current 3 with last 3 disables load-more.
                        if (it.current_page >= it.last_page) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                        listAdapter.setNewInstance(it.data as MutableList<SystemCourseItemBean>)
                        // The count is recomputed because freshly loaded items can arrive with
                        // selectFlag already set.
                        binding.tvSelectedCount.text = listAdapter.data.count { item -> item.selectFlag == true }.toString()
                    } else {
                        if (it.current_page >= it.last_page) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                        listAdapter.addData(it.data)
                    }
                    // Raised after first and later pages alike, so the next load-more requests the
                    // following page.
                    page++
                }
                // Failures leave page unchanged, so a retry asks for the same page. The page check
                // closes whichever indicator is running.
                it.tipErrorMsg?.let {
                    toast(it)
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试$it")
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }

            it.syncCourse.observe(this) {
                it.success?.let {
                    toast("同步成功")
                    // Other screens observing the "syncSelectedCourseSuccess" key are notified
                    // before this one closes.
                    LiveDataBus.with("syncSelectedCourseSuccess").postValue("success")
                    finish()
                }
                it.tipErrorMsg?.let {
                    toast(it)
                }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试$it")
                }
            }

        }
    }


}
