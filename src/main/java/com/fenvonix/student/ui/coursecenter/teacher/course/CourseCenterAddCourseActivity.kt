/*
 * Drives a screen for creating a course or, when started with a positive course id, editing one.
 * The screen collects a course name, an optional system course and a list of classes. Edit mode
 * loads the existing details first, and two chooser activities feed their results back into the
 * shared class adapter. Submitting validates the input, fills one parameter map and hands it to
 * the view model. The three observers in startObserve react to the loaded system-course classes,
 * the save result and the course details.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.adapter.AddCourseClassAdapter
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterAddCourseBinding
import com.fenvonix.student.databinding.LayoutEmptyCourseCenterNoClassBinding
import com.fenvonix.student.util.LiveDataBus
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CourseCenterAddCourseActivity :
    Hilt_CourseCenterAddCourseActivity<ActivityCourseCenterAddCourseBinding>() {

    private val vm: CourseCenterHelperViewModel by viewModels()

    /**
     * Stays 0 unless a system course is chosen; on create it is sent only when positive.
     */
    private var courseTeacherId: Int = 0
    /**
     * Read once from the launching intent; 0, also used when the extra is absent, means create
     * mode and any positive value means edit mode.
     */
    private val courseId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getInt(KEY_COURSE_ID) ?: 0
    }

    /**
     * 添加选择班级结果回调
     */
    private val registerSelectClassResult =
        registerForActivityResult(CourseCenterChooseClassActivity.ChooseClassContracts()) { json ->
            if (json != null && !json.trim().equals("null", true) && json.trim().isNotEmpty()) {
                // Null, blank or literal "null" results were skipped above. A parsed list replaces
                // the whole adapter list rather than merging with it. A parse or cast failure is
                // only printed, and the current list is kept.
                try {
                    classAdapter.setNewInstance(
                        GsonBuilder().create().fromJson<List<ClassItemBean>>(
                            json,
                            object : TypeToken<List<ClassItemBean>>() {}.type
                        ) as MutableList<ClassItemBean>
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    private val chooseSystemCourseLauncher =
        registerForActivityResult(SynchronizationSystemCourseActivity.ChooseSystemCourseContracts()) { bean ->
            bean?.apply {
                binding.edInput.setText(bean.courseName)
                // Kept for submit. The class request that follows answers through the
                // systemCourseClass observer, which replaces the class list.
                courseTeacherId = bean.courseTeacherId
                vm.loadSystemCourseClassList(
                    KtSettings.digitalBookPlatformParamMap + mapOf("course_teacher_id" to courseTeacherId)
                )
            }
        }

    private val classAdapter: AddCourseClassAdapter by lazy {
        AddCourseClassAdapter().apply {
            // Registering the delete icon is what makes the child click listener fire for it.
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivDel) {
                    remove(getItem(position))
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Edit mode only; the details arrive in the courseDetailsInfo observer, which fills the
        // name and the classes.
        if (courseId > 0) {
            binding.topBar.setTitle("编辑课程")
            vm.loadCourseDetailInfo(
                KtSettings.digitalBookPlatformParamMap + mapOf("data_id" to courseId)
            )
        }
        binding.tvSemester.text =
            KVManager.getString("teacherCurrentBatchName", "")
        binding.tvChooseSystemCourse.setOnClickListener {
            chooseSystemCourseLauncher.launch(1)
        }
        // Sends the current class ids joined by commas, so classes 3 and 7 become "3,7". An empty
        // list sends "".
        binding.tvAddClass.clickFlow().onEach {
            registerSelectClassResult.launch(
                if (classAdapter.data.size > 0) {
                    classAdapter.data.joinToString(",") {
                        it.classId
                    }
                } else {
                    ""
                }
            )
        }.launchIn(lifecycleScope)
        binding.rvClassList.adapter = classAdapter
        classAdapter.setEmptyView(
            LayoutEmptyCourseCenterNoClassBinding.inflate(layoutInflater)
                .root
        )
        // Validation checks that classes exist before it checks the name, so only the first
        // failing check is reported.
        binding.btnSubmit.setOnClickListener {
            if (classAdapter.data.isEmpty()) {
                toast("请添加上课班级")

                return@setOnClickListener
            }
            if (binding.edInput.text.toString().trim().isNullOrEmpty()) {
                toast("请输入课程名称")
                return@setOnClickListener
            }
            // The same map object receives the fields through apply and is passed as the second
            // argument. The first argument is 1 for create and 2 for edit.
            val paramMap = KtSettings.digitalBookPlatformParamMap
            vm.courseCenterAddOrEditCourseInfo(
                if (courseId == 0) {
                    paramMap.apply {
                        put("course_name", binding.edInput.text.toString().trim())
                        // Only create sends the teacher id. Edit identifies the course through
                        // data_id instead.
                        if (courseTeacherId > 0) {
                            put("course_teacher_id", courseTeacherId)
                        }
                    }.apply {
                        // Class info is serialized from the adapter's current list, including any
                        // deletions made on screen.
                        put("class_info", GsonBuilder().create().toJson(classAdapter.data))
                    }
                    1
                } else {
                    paramMap.apply {
                        put("course_name", binding.edInput.text.toString().trim())
                        put("data_id", courseId)
                    }.apply {
                        put("class_info", GsonBuilder().create().toJson(classAdapter.data))
                    }
                    2
                },
                paramMap
            )
        }
    }

    override fun startObserve() {
        vm.systemCourseClass.observe(this@CourseCenterAddCourseActivity, Observer {
            it.success?.run {
                // Own classes come first and other classes are appended after them. Together they
                // replace whatever the list held.
                classAdapter.setNewInstance((this.myClass.toMutableList().apply {
                    addAll(this@run.otherClass)
                }))
            }
            it.tipErrorMsg?.run {
                toast(this)
            }

            it.errorMsg?.run {
                toast("请求出错,请稍后重试$this")
            }
        })

        // On success a broadcast on the LiveDataBus key lets other screens refresh before this one
        // closes.
        vm.submitCourseInfo.observe(this@CourseCenterAddCourseActivity, Observer {
            it.success?.run {
                toast("保存成功")
                LiveDataBus.with("addOrEditCourseInfoSuccess")
                    .postValue("saveSuccess")
                finish()
            }
            it.tipErrorMsg?.run {
                toast(this)
            }

            it.errorMsg?.run {
                toast("请求出错,请稍后重试$this")
            }
        })

        vm.courseDetailsInfo.observe(this@CourseCenterAddCourseActivity, Observer {
            it.success?.run {
                // A positive course id in the details disables the system-course picker, so the
                // linked course cannot be swapped during editing.
                if (this.info.courseId > 0) {
                    binding.tvChooseSystemCourse.isClickable = false
                    binding.tvChooseSystemCourse.isFocusable = false
                }
                binding.edInput.setText(this.info.courseName)
                // The loaded class list replaces the adapter list, so later deletions and submit
                // work on it.
                classAdapter.setNewInstance(
                    this.info.classList as MutableList<ClassItemBean>
                )
            }
            it.tipErrorMsg?.run {
                toast(this)
            }

            it.errorMsg?.run {
                toast("请求出错,请稍后重试$this")
            }
        })
    }

    companion object {

        private const val KEY_COURSE_ID = "keyCourseId"

        @JvmStatic
        fun start(context: Context, courseId: Int = 0) {
            context.startActivity(
                Intent(context, CourseCenterAddCourseActivity::class.java).also {
                    it.putExtra(KEY_COURSE_ID, courseId)
                }
            )
        }
    }
}

// Emits this view on every click until collection stops, then removes the listener.
private fun View.clickFlow() = callbackFlow<View> {
    setOnClickListener {
        // Clicks after the channel closes are ignored instead of being sent.
        if (!isClosedForSend) {
            try {
                offer(it)
            } catch (e: CancellationException) {
                // channel was closed while sending; the click is dropped
            }
        }
    }
    // Suspends until the collecting scope is cancelled, then clears the listener so the view no
    // longer refers to the closed channel.
    awaitClose { setOnClickListener(null) }
}
