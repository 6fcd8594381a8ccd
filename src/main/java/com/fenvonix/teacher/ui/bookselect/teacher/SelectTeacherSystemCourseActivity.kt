/*
 * Lets a teacher pick one academic-affairs course and hands it back to the page that launched it.
 * On create and again on every restart, the course list is requested through the ViewModel. The
 * observer then places the successful list into the adapter. Tapping a selectable item stores it
 * in a result Intent under a private key and result code, then closes the page. Callers launch it
 * with SelectTeacherSystemCourseContracts, which reads the course back only when that code
 * matches. The empty view links to ClaimCourseActivity.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityTeacherCourseBinding
import com.fenvonix.student.databinding.EmptyTeacherSystemCourseBinding
import com.fenvonix.teacher.adapter.TeacherCourseAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.base.ext.setHighlightText
import com.drarero.model.TeacherSystemCourseItemBean
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择教务课程
 */
@PageName("选择教师教务课程")
@AndroidEntryPoint
class SelectTeacherSystemCourseActivity :
    Hilt_SelectTeacherSystemCourseActivity<ActivityTeacherCourseBinding>() {

    private val vm: SelectTeacherSystemCourseViewModel by viewModels()

    /**
     * 选择教务课程的结果Contract
     */
    class SelectTeacherSystemCourseContracts :
        ActivityResultContract<Intent, TeacherSystemCourseItemBean?>() {
        // Any other result code, such as a plain back press, or a missing Intent yields null.
        // Because the code is private, only this activity's own setResult produces a course.
        override fun parseResult(resultCode: Int, intent: Intent?): TeacherSystemCourseItemBean? {
            return if (resultCode == SELECT_TEACHER_SYSTEM_COURSE_RESULT_CODE && intent != null) {
                intent.getSafeParcelableExtra(
                    KEY_SELECT_COURSE_DATA,
                    TeacherSystemCourseItemBean::class.java
                )
            } else null
        }

        // The caller builds the whole launch Intent itself, and the contract passes it through
        // unchanged.
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }
    }

    /**
     * Created lazily on first use in initRecycler, so the click listener is attached before any
     * data arrives.
     */
    private val teacherCourseAdapter by lazy {
        TeacherCourseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val courseBean = getItem(position)
                // Only items whose allowSelectStatus equals 1 are returned. Any other value keeps
                // the page open and shows the item's msg in a dialog.
                if (courseBean.allowSelectStatus == 1) {
                    val intent = Intent()
                    intent.putExtra(KEY_SELECT_COURSE_DATA, getItem(position))
                    setResult(SELECT_TEACHER_SYSTEM_COURSE_RESULT_CODE, intent)
                    finish()
                } else {
                    TipKnowDialog(context)
                        .setTipTitle("该课程已选教材")
                        .setTipContent(courseBean.msg)
                        .show()
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选择教务课程"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        initRecycler()
        loadCourse()
    }

    override fun startObserve() {
        // A result without success leaves the current list untouched.
        vm.teacherSystemCourseListData.observe(this) {
            it.success?.let { success -> teacherCourseAdapter.setNewInstance(success.list) }
        }
    }

    private fun initRecycler() {
        binding.courseRecycler.adapter = teacherCourseAdapter
        //设置空布局
        val emptyView = EmptyTeacherSystemCourseBinding.inflate(layoutInflater)
        emptyView.tv2ClaimCourse.setHighlightText(
            "去认领课程", "认领课程",
            color_main_color_blue
        )
        emptyView.tv2ClaimCourse.setOnClickListener {
            // Opens ClaimCourseActivity with argument 2.
            ClaimCourseActivity.startAct(context, 2)
        }
        teacherCourseAdapter.setEmptyView(emptyView.root)
    }

    private fun loadCourse() {
        // With plus, entries from the right-hand map win on equal keys. If the default map also
        // held "status_type", its value would replace 1.
        val map = mapOf("status_type" to 1).plus(AppSettings.getBookSelectDefaultParamMap())
        vm.getCourseList(map)
    }

    /**
     * Returning from another activity, such as the claim page, fetches the list again.
     */
    override fun onRestart() {
        super.onRestart()
        loadCourse()
    }


    companion object {
        /**
         * 选择教务课程页面返回码
         */
        private const val SELECT_TEACHER_SYSTEM_COURSE_RESULT_CODE = 10017

        /**
         * 选中课程的数据key
         */
        private const val KEY_SELECT_COURSE_DATA = "keySelectCourseData"
    }
}
