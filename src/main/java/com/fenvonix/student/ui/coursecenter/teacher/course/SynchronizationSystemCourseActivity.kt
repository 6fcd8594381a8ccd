/*
 * Lists system courses page by page, filtered by the search text and by a faculty picked on
 * another screen, in one of two modes read from the launching intent. In mode 0 the teacher ticks
 * courses, sees a live count and confirms to sync them; in any other mode tapping one course
 * returns it to the caller and closes the screen. The fields page and facultyId are shared between
 * loadCourseList, the refresh callbacks and the list observer. A refresh resets page to 1, and the
 * observer advances it only after a successful response, so the next load-more asks for the
 * following page.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.SystemCourseSelectAdapter
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.databinding.ActivitySynchroniztionSystemCourseBinding
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.cyronia.base.ext.getSafeParcelableExtra
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**同步系统课程
 * 如果 selectModel int payload 是1 说明是选择选修者的系统课程 如果是0则说明是同步系统课程
 */
@AndroidEntryPoint
class SynchronizationSystemCourseActivity :
    Hilt_SynchronizationSystemCourseActivity<ActivitySynchroniztionSystemCourseBinding>() {

    companion object {
        private const val KEY_SELECTED_MODEL = "keySelectedModel"
        private const val KEY_RESULT_DATA = "keyResultData"
        /**
         * Passed to setResult when a course is returned; parseResult below does not check the
         * result code.
         */
        private const val KEY_RESULT_CODE = 10016
    }

    /**
     * Zero means no faculty filter, because loadCourseList sends faculty_id only when it is
     * greater than zero.
     */
    private var facultyId = 0
    /**
     * Number of the page the next request asks for; the observer also reads it to tell a
     * first-page response from an appended one.
     */
    private var page = 1
    private val vm: SynchronizationSystemInfoViewModel by viewModels()
    private val selectModel: Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra or a non-Int value falls back to 0, the sync mode.
        intent?.extras?.get(KEY_SELECTED_MODEL) as? Int ?: 0
    }

    private val selectMajorLauncher =
        registerForActivityResult(CourseCenterChooseMajorActivity.ChooseMajorContracts()) {
            // A null result leaves the current faculty filter and the list unchanged.
            if (it != null) {
                binding.tvFaculty.text = it.facultyName
                binding.tvFaculty.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                binding.tvFaculty.setTextColor(ContextCompat.getColor(context, R.color.white))
                facultyId = it.id
                // Triggers a refresh, so page goes back to 1 and the list reloads with the new
                // faculty_id.
                binding.refreshLayout.autoRefresh()
            }
        }

    private val listAdapter: SystemCourseSelectAdapter by lazy {
        // The adapter is created lazily with the mode, and only one kind of listener is attached
        // for that mode.
        val adapter = SystemCourseSelectAdapter(selectModel)
        if (selectModel == 0) {
            adapter.setChangeListener {
                // Recounts on every change; for example, 3 ticked items out of 10 shows "3".
                binding.tvSelectedCount.text = adapter.data.count { bean -> bean.selectFlag }.toString()
            }
        } else {
            adapter.setOnItemClickListener { _, _, pos ->
                val intent = Intent()
                // Returns the tapped course through the extra key that
                // ChooseSystemCourseContracts.parseResult reads.
                intent.putExtra(KEY_RESULT_DATA, adapter.getItem(pos))
                setResult(KEY_RESULT_CODE, intent)
                finish()
            }
        }
        adapter
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The bottom bar holding the count and the confirm button is shown only in sync mode.
        if (selectModel == 0) {
            binding.clBottom.isVisible(true)
        } else {
            binding.clBottom.isVisible(false)
        }
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //学期固定为当前学期
        binding.tvSemester.text = KVManager.getString("teacherCurrentBatchName", "")
        // 限制搜索输入框 最长十个字符
        binding.edInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.tvSearch.setOnClickListener {
            // The button ignores blank input, while the keyboard search action below refreshes
            // even when the box is empty.
            if (binding.edInput.text.toString().trim().isNotEmpty()) {
                it.hideSoftInput()
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.edInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideSoftInput()
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        //设置刷新
        binding.refreshLayout.setOnRefreshListener {
            // Must come before the load so the observer handles the response as a first page and
            // replaces the list rather than appending.
            page = 1
            loadCourseList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Uses page as already advanced by the observer after the previous success.
            loadCourseList()
        }
        binding.tvFaculty.setOnClickListener {
            it.hideSoftInput()
            selectMajorLauncher.launch(Intent(context, CourseCenterChooseMajorActivity::class.java))
        }
        // 列表 适配器
        binding.rvCourseList.adapter = listAdapter
        // Starts the first load as soon as the screen is set up.
        binding.refreshLayout.autoRefresh()
        binding.btnConfirm.setOnClickListener {
            it.hideSoftInput()
            // Compares the displayed count text, so the dialog opens only when at least one course
            // is ticked.
            if (!binding.tvSelectedCount.text.equals("0")) {
                MultipleChoiceDialog(context).setLeftColor(Color.parseColor("#FF878787"))
                    .setRightColor(
                        ContextCompat.getColor(
                            context, R.color.app_color_main_theme
                        )
                    ).setLeftText("取消").setRightText("确定")
                    .setTitleText("确认后，课程对应的班级名单一并同步")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog?) {
                            dialog?.dismiss()
                            // Syncing starts only after the right-hand button is pressed; the
                            // left-hand button just closes the dialog.
                            synchronizationCourse()
                        }
                    }).show()
            }
        }
    }

    /**同步课*/
    private fun synchronizationCourse() {
        // Joins the ids of ticked courses; ids 5 and 8 give "5,8," and the trailing comma is then
        // cut to "5,8".
        var courseTeacherIds = ""
        listAdapter.data.forEach {
            if (it.selectFlag) {
                courseTeacherIds += "${it.courseTeacherId},"
            }
        }
        // Guards the substring, which would fail on an empty string when nothing is ticked.
        if (courseTeacherIds.isNotEmpty()) {
            courseTeacherIds = courseTeacherIds.substring(0, courseTeacherIds.length - 1)
        }
        val map = KtSettings.digitalBookPlatformParamMap
        map["course_teacher_ids"] = courseTeacherIds
        vm.syncCourseList(map)
    }

    /**加载课程*/
    private fun loadCourseList() {
        val map = KtSettings.digitalBookPlatformParamMap
        val name = binding.edInput.text.toString().trim()
        // Text equal to "null" in any letter case is treated as no search term.
        if (!name.equals("null", true) && name.isNotEmpty()) {
            map["course_name"] = name
        }
        map["page"] = page
        if (facultyId > 0) {
            //专业id
            map["faculty_id"] = facultyId
        }
        vm.loadCourseList(map)
    }

    override fun startObserve() {
        // On a success, page 1 replaces the list and later pages append to it; when current_page
        // is at least last_page (for example 3 of 3), load-more is turned off.
        vm.courseList.observe(this) {
            val success = it.success
            if (success != null) {
                if (page == 1) {
                    if (success.current_page >= success.last_page) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    listAdapter.setNewInstance(success.data as MutableList<SystemCourseItemBean>)
                    // Recounts after the list is replaced, because the new items may arrive
                    // already ticked.
                    binding.tvSelectedCount.text = listAdapter.data.count { bean -> bean.selectFlag }.toString()
                } else {
                    if (success.current_page >= success.last_page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    listAdapter.addData(success.data)
                }
                // Advanced only on success, so after a failed request page still names the page
                // that failed.
                page++
            }

            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg!!)
                // When page is 1 the failed request was a refresh; otherwise it was a load-more.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试" + it.errorMsg!!)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.syncCourse.observe(this) {
            if (it.success != null) {
                toast("同步成功")
                // Posts an event under the key syncSelectedCourseSuccess before closing, so other
                // screens listening for that key can react.
                LiveDataBus.with("syncSelectedCourseSuccess").postValue("success")
                finish()
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg!!)
            }
            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试" + it.errorMsg!!)
            }

        }
    }

    /**
     * Launches this screen with the mode as input and returns the course chosen in mode 1.
     */
    class ChooseSystemCourseContracts :
        ActivityResultContract<Int, SystemCourseItemBean?>() {
        override
        /**入参 ：selectModel 是1 说明是选择选修者的系统课程 如果是0则说明是同步系统课程*/
        fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(context, SynchronizationSystemCourseActivity::class.java)
            intent.putExtra(KEY_SELECTED_MODEL, input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SystemCourseItemBean? {
            // Returns null when no intent comes back, such as when the user leaves with the back
            // button.
            return intent?.getSafeParcelableExtra(
                KEY_RESULT_DATA, SystemCourseItemBean::class.java
            )

        }
    }

}
