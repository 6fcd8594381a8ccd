/*
 * Shows the courses of one batch, paged through a refresh layout and optionally filtered by course
 * name and by a faculty picked on another screen. Refresh and load-more both call loadCourseList,
 * which hands a parameter map to the view model. startObserve then replaces or extends the list
 * and advances the shared page counter. In mode 0 the user ticks rows and confirms a sync of their
 * ids. Any other mode returns the tapped course to the caller and closes.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivitySynchroniztionSystemCourseBinding
import com.fenvonix.teacher.adapter.SystemCourseSelectAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_878787
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.SystemCourseItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("同步教务课程")
class SynchronizationSystemCourseActivity :
    Hilt_SynchronizationSystemCourseActivity<ActivitySynchroniztionSystemCourseBinding>() {

    private val vm: SynchronizationSystemInfoViewModel by viewModels()

    /**
     * 选择模式: 0 为多选同步, 其他为单选返回
     */
    private val selectModel: Int by intentExtras(KEY_SELECTED_MODEL, 0)

    /**
     * 当前选中的学期
     */
    private val currentBatchId: Int by intentExtras(KEY_CURRENT_BATCH_ID, 0)
    private val currentBatchName: String by intentExtras(KEY_CURRENT_BATCH_NAME, "")

    /**
     * A null bean (the picker closed without a choice) leaves the faculty filter as it was.
     * autoRefresh goes through the refresh listener, so page is reset to 1 before the filtered
     * reload.
     */
    private val selectMajorLauncher =
        registerForActivityResult(CourseCenterChooseMajorActivity.ChooseMajorContracts()) { bean ->
            if (bean != null) {
                binding.tvSelectFacultyName.isVisible(true)
                binding.tvSelectFacultyName.text = "当前院系:${bean.facultyName}"
                facultyId = bean.facultyId
                binding.refreshLayout.autoRefresh()
            }
        }


    /**
     * 0 means no faculty filter, because loadCourseList sends faculty_id only when this is above
     * 0.
     */
    private var facultyId = 0


    /**
     * The mode decides which listener is attached. In mode 0 each tick change recounts the flagged
     * rows into the count label; for example, 3 ticked out of 10 loaded shows "3". In any other
     * mode a tap returns that row instead.
     */
    private val listAdapter by lazy {
        SystemCourseSelectAdapter(selectModel).apply {
            if (selectModel == 0) {
                setChangeListener {
                    val count = data.sumOf { if (it.selectFlag) 1 else 0 }
                    binding.tvSelectedCount.text = count.toString()
                }
            } else {
                setOnItemClickListener { adapter, view, position ->
                    val intent = Intent()
                    intent.putExtra(KEY_RESULT_DATA, getItem(position))
                    // The result code is 10016 rather than RESULT_OK.
                    // ChooseSystemCourseContracts.parseResult does not check the code, so the
                    // caller still receives the course.
                    setResult(KEY_RESULT_CODE, intent)
                    finish()
                }
            }
        }
    }


    /**
     * 当前页码
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        if (selectModel == 0){
            binding.clBottom.isVisible(true)
        }else{
            binding.clBottom.isVisible(false)
        }
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tvSemester.text = currentBatchName

        // Search text is capped at 10 characters.
        binding.edInput.filters = arrayOf(InputFilter.LengthFilter(10))

        binding.tvSearch.setOnClickListener {
            // The button only refreshes when the trimmed text is non-empty. The keyboard search
            // action below refreshes whatever the text is.
            if (binding.edInput.text.toString().trim().isNotEmpty()) {
                it.hideSoftInput()
                binding.refreshLayout.autoRefresh()
            }
        }

        binding.edInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideSoftInput()
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list. Load-more sends the page value
            // that the last successful response already advanced.
            page = 1
            loadCourseList()
        }

        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            loadCourseList()
        }

        binding.tvFaculty.setOnClickListener {
            it.hideSoftInput()
            selectMajorLauncher.launch(Intent(context, CourseCenterChooseMajorActivity::class.java))
        }

        binding.rvCourseList.adapter = listAdapter
        listAdapter.setEmptyView(R.layout.view_empty_view)

        // Starts the first load; no request is made until this refresh fires.
        binding.refreshLayout.autoRefresh()


        binding.btnConfirm.setOnClickListener {
            it.hideSoftInput()
            // The count label holds the rows ticked now. Nothing is synced with zero selections.
            if (binding.tvSelectedCount.text != "0") {
                //同步前需要进行提示
                MultipleChoiceDialog(context)
                    .setContentText("确认后，课程对应的班级名单一并同步")
                    .setLeftColor(color_878787)
                    .setRightColor(color_main_color_blue)
                    .setOnRightClick {
                        // Inside the dialog callback, it is the dialog, not the clicked button.
                        it.dismiss()
                        synchronizationCourse()
                    }
                    .show()
            }

        }
    }

    /**
     * Joins the courseTeacherId of every flagged row that is currently loaded in the adapter. For
     * example, ids 5 and 9 build "5,9," and the trailing comma is then cut to give "5,9". With no
     * flagged rows the string stays empty and the cut is skipped.
     */
    private fun synchronizationCourse() {
        var param = ""
        val courses = listAdapter.data
        for (adapterBean in courses){
            if (adapterBean.selectFlag){
                param = "$param${adapterBean.courseTeacherId},"
            }
        }
        if (param.isNotEmpty()){
            param = param.substring(0, param.length - 1)
        }

        val params = AppSettings.digitalBookPlatformParamMap
        params["course_teacher_ids"] = param
        vm.syncCourseList(params)

    }


    /**
     * 获取课程列表
     */
    private fun loadCourseList() {
        // The batch id and page are always sent. The course name is sent only when non-empty and
        // is not trimmed, and faculty_id only when a faculty was chosen.
        val params = AppSettings.digitalBookPlatformParamMap
        if (binding.edInput.text.toString().isNotNullOrEmpty()) {
            params["course_name"] = binding.edInput.text.toString()
        }
        params["page"] = page
        //批次id
        params["batch_id"] = currentBatchId
        if (facultyId > 0) {
            params["faculty_id"] = facultyId
        }
        vm.loadCourseList(params)
    }

    /**
     * page is incremented only after a successful response, so a failed load-more asks for the
     * same page again. After page 1 succeeds, page becomes 2, and the next load-more requests 2.
     */
    override fun startObserve() {
        vm.courseList.observe(this) {
            it.success?.let { courseModel ->
                if (page == 1) {
                    // 刷新操作
                    if (courseModel.currentPage < courseModel.pageCount) {
                        // 如果总页数 > 当前页数,就说明还可以往后面翻
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        // Reached when currentPage has caught up with pageCount. For example,
                        // currentPage 3 with pageCount 3 disables further load-more.
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    listAdapter.setNewInstance(courseModel.records)
                    // The count is recomputed from the new records, because a fresh page may
                    // arrive with rows already flagged.
                    binding.tvSelectedCount.text = listAdapter.data.count { it.selectFlag }.toString()
                } else {
                    // 加载更多
                    if (courseModel.currentPage < courseModel.pageCount) {
                        // 如果总页数 > 当前页数,就说明还可以往后面翻
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // A null records list on load-more appends nothing, but page is still advanced
                    // below.
                    courseModel.records?.let { _list ->
                        listAdapter.addData(_list)
                    }
                }
                page++
            }
            // On failure, page 1 tells the loader a refresh is pending and any other page means a
            // load-more is pending. Either one is finished as failed, so the spinner stops.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }

            }
            it.errorWithCode?.let { error ->
                toast("请求出错,请稍后重试${error.msg}")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        // On a successful sync, the "success" value posted under syncSelectedCourseSuccess lets
        // observers elsewhere react before this page closes.
        vm.syncCourse.observe(this) {
            it.success?.let {
                toast("同步成功")
                LiveDataBus.with("syncSelectedCourseSuccess").postValue("success")
                finish()
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
            it.errorWithCode?.let { error ->
                toast("请求出错,请稍后重试${error.msg}")
            }
        }
    }

    /**
     * 以 Intent 启动本页面, 返回单选的课程
     */
    class ChooseSystemCourseContracts : ActivityResultContract<Intent, SystemCourseItemBean?>() {
        /**
         * The caller's intent is passed through unchanged. It must target this activity and carry
         * a non-zero mode plus the batch extras.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        // 安全解析返回的课程
        override fun parseResult(resultCode: Int, intent: Intent?): SystemCourseItemBean? {
            // Returns null when the intent or the extra is missing, for example when the user
            // backs out.
            return intent?.getSafeParcelableExtra(KEY_RESULT_DATA, SystemCourseItemBean::class.java)
        }
    }

    companion object {
        /**
         * 选择模式
         */
        const val KEY_SELECTED_MODEL = "keySelectedModel"

        const val KEY_CURRENT_BATCH_ID = "keyCurrentBatchId"
        const val KEY_CURRENT_BATCH_NAME = "keyCurrentBatchName"
        /**
         * The adapter's click handler and parseResult must use this same key to pass the chosen
         * course.
         */
        private const val KEY_RESULT_DATA = "keyResultData"
        private const val KEY_RESULT_CODE = 10016
    }
}
