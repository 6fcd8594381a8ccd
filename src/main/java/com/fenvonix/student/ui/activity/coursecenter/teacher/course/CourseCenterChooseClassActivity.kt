/*
 * A screen where a teacher picks classes, in one of two modes set by an intent extra. In mode 2,
 * started through ChooseClassContracts, the picked classes go back to the caller as JSON. In mode
 * 3, started by startForDistribute, they are sent to the view model to distribute a digital book.
 * The class list is loaded in mOnCreate and again in onRestart, and startObserve maps each row's
 * selectedStake for the mode. Confirm acts only on rows whose selectedStake is 1.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ChooseClassAdapter
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.param.DistributeDigitalBookPram
import com.fenvonix.student.databinding.ActivityCourseCenterChooseClassBinding
import com.fenvonix.student.util.LiveDataBus
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * @ClassName CourseCenterChooseClassActivity
 * @Description 课程中心 选择班级
 */
@AndroidEntryPoint
class CourseCenterChooseClassActivity :
    Hilt_CourseCenterChooseClassActivity<ActivityCourseCenterChooseClassBinding>() {
    private val vm by viewModels<CourseCenterHelperViewModel>()
    /**
     * Defaults to 2 when the extra is missing or is not an Int; every value other than 2 takes the
     * distribution path when loading and confirming.
     */
    private val selectedModel by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KEY_SELECTED_MODEL) as? Int) ?: 2
    }
    /**
     * Defaults to 0 when absent, since only startForDistribute puts this extra.
     */
    private val digitalBookId by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KEY_DIGITAL_BOOK_ID) as? Int) ?: 0
    }
    private val courseId by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KEY_COURSE_ID) as? Int) ?: 0
    }

    private val classAdapter by lazy {
        ChooseClassAdapter().apply {
            addChildClickViewIds(R.id.ivSelect)
            // Row states are 0 (unselected), 1 (selected) and 3 (already distributed, which cannot
            // be tapped). A tap maps 1 to 0 and any other non-3 value to 1.
            setOnItemChildClickListener { _, view, position ->
                if (R.id.ivSelect == view.id) {
                    val item = getItem(position)
                    if (item.selectedStake == 3) {
                        toast("该班级已分发")
                        return@setOnItemChildClickListener
                    }
                    item.selectedStake = if (item.selectedStake == 1) 0 else 1
                    // Writes the changed item back at its position so the row is redrawn.
                    setData(position, item)
                }
            }
        }
    }

    /**
     * A comma-separated id string from the caller, or "" when absent.
     */
    private val selectedClassIds by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KEY_SELECTED_CLASS_IDS) as? String) ?: ""
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        // Mode 2 asks with from=2; otherwise from=3 is sent together with the book and course ids.
        if (selectedModel == 2) {
            vm.loadClassList(
                KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                    "from" to 2,
                )
            )
        } else {
            binding.topBar.title = "分发数字教材"
            binding.tvManageClass.text = "添加班级"
            vm.loadClassList(
                KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                    "from" to 3,
                    "course_book_id" to digitalBookId,
                    "course_teacher_id" to courseId
                )
            )
        }
        binding.rvClassList.adapter = this.classAdapter
        classAdapter.setEmptyView(R.layout.view_empty_view)
        // Rows in state 3 are left out, so only newly ticked classes are returned or distributed.
        binding.btnConfirm.setOnClickListener {
            val list = classAdapter.data.filter { it.selectedStake == 1 }
            if (list.isEmpty()) {
                toast("请选择班级后进行操作")
                return@setOnClickListener
            }
            if (selectedModel == 2) {
                // The result code is 1095 rather than RESULT_OK; parseResult ignores the code and
                // only reads the extra.
                setResult(
                    KEY_SELECTED_RESULT_CODE,
                    Intent().putExtra(KEY_SELECTED_RETURN_DATA, GsonBuilder().create().toJson(list))
                )
                finish()
            } else {
                // Each class becomes DistributeDigitalBookPram(dataId, 0), and the list is sent as
                // one JSON string under class_info.
                val params = list.map { DistributeDigitalBookPram(it.dataId, 0)}
                vm.distributeDigitalBook2Class(
                    KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                        "course_book_id" to digitalBookId,
                        "course_teacher_id" to courseId,
                        "class_info" to GsonBuilder().create().toJson(params)
                    )
                )
            }
        }
        // Mode 3 opens the add-course screen for courseId; otherwise it opens class management.
        // onRestart reloads the list when the user comes back.
        binding.tvManageClass.setOnClickListener {
            if (selectedModel == 3) {
                CourseCenterAddCourseActivity.start(
                    context,
                    courseId
                )
            } else {
                startActivity(
                    Intent(
                        context,
                        CourseCenterManagerClassActivity::class.java
                    )
                )
            }
        }
    }

    override fun startObserve() {
        vm.classList.observe(this) { model ->
            model.success?.run {
                list.let {
                    // Preselection is used only in mode 2 when the trimmed ids are not blank and
                    // not the literal "null" (in any case). For example, "12,15" sets the classes
                    // with classId 12 and 15 to 1 and all others to 0. The parts are not trimmed,
                    // so " 15" would not match.
                    if (selectedModel == 2 && (!selectedClassIds.trim().equals("null", true) && selectedClassIds.trim().isNotEmpty())) {
                        val list = selectedClassIds.split(",")
                        classAdapter.setNewInstance(it.map { item ->
                            if (list.contains(item.classId.toString())) {
                                item.selectedStake = 1
                            } else {
                                item.selectedStake = 0
                            }
                            item
                        } as MutableList<ClassItemBean>)
                    } else {
                        // Mode 3 remaps the server states: 1 becomes 3 (locked) and 0 becomes 1
                        // (preselected). The check for 1 must come first, or a 0 turned into 1
                        // would then also be locked.
                        if (selectedModel == 3) {
                            //当课程已经添加某个班级后
                            classAdapter.setNewInstance(it.map { item ->
                                if (item.selectedStake == 1) {
                                    item.selectedStake = 3
                                }
                                if (item.selectedStake == 0) {
                                    item.selectedStake = 1
                                }
                                item
                            } as MutableList<ClassItemBean>)
                        } else {
                            // Mode 2 with no ids keeps the server's states unchanged.
                            classAdapter.setNewInstance(it as MutableList<ClassItemBean>)
                        }
                    }
                }
            }
            // Both error fields are checked separately, so one response can show two toasts.
            model.tipErrorMsg?.let { toast(it) }
            model.errorMsg?.let { toast("请求出错,请稍后重试$it") }
        }
        vm.distributeClass.observe(this) { model ->
            model.success?.run {
                toast("分发成功")
                // Posts on the "distributeDigitalBook2Class" bus key before closing, so screens
                // that observe it can react.
                LiveDataBus.with("distributeDigitalBook2Class").postValue("success")
                finish()
            }

            model.tipErrorMsg?.let { toast(it) }
            model.errorMsg?.let { toast("请求出错,请稍后重试$it") }
        }
    }

    /**
     * Repeats the mOnCreate request, so edits made in the launched screens show up. Taps made
     * before leaving are replaced by the fresh data; in mode 2 the original ids are applied again.
     */
    override fun onRestart() {
        super.onRestart()
        if (selectedModel == 2) {
            vm.loadClassList(
                KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                    "from" to 2,
                )
            )
        } else {
            vm.loadClassList(
                KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                    "from" to 3,
                    "course_book_id" to digitalBookId,
                    "course_teacher_id" to courseId
                )
            )
        }
    }

    /**
     * 选择班级
     */
    class ChooseClassContracts : ActivityResultContract<String, String>() {
        /**
         * The input is the comma-separated id string that is used for preselection; the mode is
         * fixed to 2.
         */
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, CourseCenterChooseClassActivity::class.java)
                .putExtra(KEY_SELECTED_CLASS_IDS, input)
                .putExtra(KEY_SELECTED_MODEL, 2)
        }

        /**
         * Returns null when no intent comes back, such as on cancel.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return intent?.getStringExtra(KEY_SELECTED_RETURN_DATA)
        }

    }

    companion object {
        private const val KEY_SELECTED_CLASS_IDS = "keySelectedClassIds"
        private const val KEY_SELECTED_MODEL = "keySelectedModel"
        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"
        private const val KEY_COURSE_ID = "keyCourseId"
        private const val KEY_SELECTED_RETURN_DATA = "keySelectedResultData"
        private const val KEY_SELECTED_RESULT_CODE = 1095

        /**
         * Sends no class ids, so the preselection branch never runs in this mode.
         */
        @JvmStatic
        fun startForDistribute(context: Context, digitalBookId: Int, courseId: Int) {
            context.startActivity(
                Intent(
                    context,
                    CourseCenterChooseClassActivity::class.java
                ).putExtra(
                    KEY_SELECTED_MODEL, 3
                ).putExtra(
                    KEY_DIGITAL_BOOK_ID,
                    digitalBookId
                ).putExtra(
                    KEY_COURSE_ID,
                    courseId
                )
            )
        }
    }

}
