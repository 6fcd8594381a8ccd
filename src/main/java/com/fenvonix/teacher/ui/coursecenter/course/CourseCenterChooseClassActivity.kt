/*
 * Lets the user pick classes from a server-loaded list in one of two modes chosen by an intent
 * extra. In mode 2, opened through ChooseClassContracts, the confirm button returns the selected
 * items as JSON to the caller. In mode 3, opened through startForDistribute, confirm sends the
 * selected classes to the view model to distribute a digital book. The list is fetched in
 * mOnCreate and again in onRestart. startObserve normalizes each item's selectedStake for the
 * current mode, adapter taps toggle it, and confirm reads only items whose stake is 1.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterChooseClassBinding
import com.fenvonix.teacher.adapter.ChooseClassAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.data.param.DistributeDigitalBookPram
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.toJson
import com.drarero.base.utils.LiveDataBus
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择班级
 */
@AndroidEntryPoint
@PageName("选择班级")
class CourseCenterChooseClassActivity :
        Hilt_CourseCenterChooseClassActivity<ActivityCourseCenterChooseClassBinding>() {

    companion object {
        private const val KEY_SELECTED_CLASS_IDS = "keySelectedClassIds"
        private const val KEY_SELECTED_MODEL = "keySelectedModel"
        private const val KEY_SELECTED_RETURN_DATA = "keySelectedResultData"
        /**
         * Passed to setResult as the result code. parseResult never checks it and reads only the
         * returned extra.
         */
        private const val KEY_SELECTED_RESULT_CODE = 1095
        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"
        private const val KEY_COURSE_ID = "keyCourseId"

        @JvmStatic
        fun startForDistribute(context: Context, digitalBookId: Int, courseId: Int) {
            val b = bundleOf(
                KEY_SELECTED_MODEL to 3,
                KEY_DIGITAL_BOOK_ID to digitalBookId,
                KEY_COURSE_ID to courseId
            )
            context.startActivity(
                Intent(context, CourseCenterChooseClassActivity::class.java)
                    .putExtras(b)
            )
        }
    }

    private val vm: CourseCenterHelperViewModel by viewModels()

    /** 2:选择后返回结果;3:分发数字教材 */
    private val selectedModel: Int by intentExtras(KEY_SELECTED_MODEL, 2)
    /**
     * Defaults to 0 when absent. Sent as course_book_id in both the list request and the
     * distribute request.
     */
    private val digitalBookId: Int by intentExtras(KEY_DIGITAL_BOOK_ID, 0)
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)

    /**
     * selectedStake is read as 0 unselected, 1 selected and 3 already distributed. A tap on a 3
     * only shows a toast. Any other value flips: 1 becomes 0, and anything else becomes 1.
     */
    private val classAdapter: ChooseClassAdapter by lazy {
        ChooseClassAdapter().also {
            it.addChildClickViewIds(R.id.ivSelect)
            it.setOnItemChildClickListener { _, v, position ->
                when (v.id) {
                    R.id.ivSelect -> {
                        val item = it.getItem(position)
                        if (item.selectedStake == 3) {
                            toast("该班级已分发")
                            return@setOnItemChildClickListener
                        }
                        item.selectedStake = if (item.selectedStake == 1) 0 else 1
                        // Writes the changed item back at its position so that row is redrawn.
                        it.setData(position, item)
                    }
                }
            }
        }
    }

    /**
     * A comma-separated ID string taken from the contract input. It is consulted only in mode 2.
     */
    private val selectedClassIds: String by intentExtras(KEY_SELECTED_CLASS_IDS, "")

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Mode 2 asks for from=2. The distribution request sends from=3 plus the book and course
        // IDs, so the server can flag classes that already received the book.
        if (selectedModel == 2) {
            vm.loadClassList(AppSettings.digitalBookPlatformParamMap + mapOf("from" to 2))
        } else {
            binding.topBar.setTitle("分发数字教材")
            binding.tvManageClass.text = "添加班级"

            vm.loadClassList(
                AppSettings.digitalBookPlatformParamMap + mapOf(
                    "from" to 3,
                    "course_book_id" to digitalBookId,
                    "course_teacher_id" to courseId
                )
            )
        }


        binding.rvClassList.adapter = classAdapter.apply {
            setEmptyView(R.layout.view_empty_view)
        }

        binding.btnConfirm.setOnClickListener {
            // Only stake 1 counts, so locked items with stake 3 are never sent.
            val selectedClass = classAdapter.data.filter { it.selectedStake == 1 }
                .toList()

            if (selectedClass.isEmpty()) {
                toast("请选择班级后进行操作")
                return@setOnClickListener
            }

            if (selectedModel == 2) {
                // Despite its name, title holds the JSON of the whole list of selected items, not
                // a single title.
                val title = selectedClass.toJson()
                setResult(KEY_SELECTED_RESULT_CODE, Intent().apply {
                    putExtra(KEY_SELECTED_RETURN_DATA, title)
                })
                finish()
            } else {
                val selectedClassIds = selectedClass.map {
                    // Each class is sent as its dataId paired with 0, and the list is JSON-encoded
                    // into class_info.
                    DistributeDigitalBookPram(it.dataId, 0)
                }.toList()
                vm.distributeDigitalBook2Class(
                    AppSettings.digitalBookPlatformParamMap + mapOf(
                        "course_book_id" to digitalBookId,
                        "course_teacher_id" to courseId,
                        "class_info" to selectedClassIds.toJson()
                    )
                )
            }
        }

        binding.tvManageClass.setOnClickListener {
            // In distribution mode the link opens course creation for courseId; otherwise it opens
            // class management.
            if (selectedModel == 3) {
                // 跳转到添加课程
                CourseCenterAddCourseActivity.start(context, courseId)
            } else {
                startActivity(Intent(context, CourseCenterManagerClassActivity::class.java))
            }
        }
    }

    /**
     * Repeats the exact mOnCreate request so the list is refetched whenever the activity returns
     * from the stopped state, such as after a screen opened from tvManageClass closes.
     */
    override fun onRestart() {
        super.onRestart()
        if (selectedModel == 2) {
            vm.loadClassList(AppSettings.digitalBookPlatformParamMap + mapOf("from" to 2))
        } else {
            vm.loadClassList(
                AppSettings.digitalBookPlatformParamMap + mapOf(
                    "from" to 3,
                    "course_book_id" to digitalBookId,
                    "course_teacher_id" to courseId
                )
            )
        }
    }

    override fun startObserve() {
        vm.classList.observe(this@CourseCenterChooseClassActivity) {
            it.success?.let { entity ->
                entity.data.let {
                    // Marks an item selected when its classId appears among the comma-split IDs
                    // and clears every other item. For example, "12,15" selects only the items
                    // with classId 12 and 15.
                    if (selectedModel == 2 && selectedClassIds.isNotNullOrEmpty()) {
                        val selectedClassIdList = selectedClassIds.split(",")
                        classAdapter.setNewInstance(it?.map {
                            if (selectedClassIdList.contains(it.classId)) {
                                it.selectedStake = 1
                                return@map it
                            } else {
                                it.selectedStake = 0
                                return@map it
                            }
                        }?.toMutableList())
                    } else if (selectedModel == 3) {
                        // The order of the two checks matters. A server stake of 1 first becomes 3
                        // (locked), so the second check no longer matches it, and a 0 then becomes
                        // 1. So [0,1] turns into [1,3]: every class not yet distributed starts out
                        // selected.
                        classAdapter.setNewInstance(if (it != null) it.map {
                            if (it.selectedStake == 1) it.selectedStake = 3
                            if (it.selectedStake == 0) it.selectedStake = 1
                            return@map it
                        }.toMutableList() else null)
                    } else {
                        // Mode 2 without preselected IDs shows the list exactly as returned.
                        classAdapter.setNewInstance(it?.toMutableList())
                    }
                }
            }

            // 显示消息
            it.tipErrorMsg?.let { er ->
                toast(er)
            }

            // 处理异常
            it.errorWithCode?.let { er ->
                toast("请求出错,请稍后重试${er.msg}")
            }
        }


        // 分发班级返回
        vm.distributeClass.observe(this@CourseCenterChooseClassActivity) {
            // On success the screen posts "success" under the bus key distributeDigitalBook2Class
            // before it finishes, so listeners elsewhere can react.
            it.success?.let {
                toast("分发成功")

                // 通知分发成功
                LiveDataBus.with("distributeDigitalBook2Class").postValue("success")
                finish()
            }

            // 显示消息
            it.tipErrorMsg?.let { er ->
                toast(er)
            }

            // 处理异常
            it.errorWithCode?.let { er ->
                toast("请求出错,请稍后重试${er.msg}")
            }
        }

    }

    /**
     * The input is the comma-separated preselected IDs, and the launched screen is always put in
     * mode 2. parseResult yields the selected-items JSON, or null when the screen closes without
     * setting a result, as the back button does.
     */
    class ChooseClassContracts :
        ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(
                context,
                CourseCenterChooseClassActivity::class.java
            ).apply {
                putExtra(KEY_SELECTED_CLASS_IDS, input)
                putExtra(KEY_SELECTED_MODEL, 2)
            }
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): String? {
            return intent?.getStringExtra(KEY_SELECTED_RETURN_DATA)
        }
    }

}
