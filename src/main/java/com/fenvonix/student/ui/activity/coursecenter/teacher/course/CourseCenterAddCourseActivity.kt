/*
 * Lets a teacher create a course or edit one, choosing edit mode when the launching intent carries
 * a positive course id. The class list lives only in the adapter. It is filled from one of three
 * places: the class list of a chosen system course, the JSON returned by the class picker, or the
 * loaded course detail. The ViewModel replies arrive through the LiveData observers set up in
 * startObserve. Submit checks the input, builds the parameter map and calls the ViewModel with tag
 * 1 to add or 2 to edit. On success it posts an event to LiveDataBus and closes the screen.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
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
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CancellationException

/**
 * 教师课程中心-增加课程
 */
@AndroidEntryPoint
class CourseCenterAddCourseActivity : Hilt_CourseCenterAddCourseActivity<ActivityCourseCenterAddCourseBinding>() {

    private val courseId : Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra or a non-Int extra gives 0, which means add mode. Any positive value
        // puts the screen in edit mode and triggers the detail load in mOnCreate.
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }

    private val vm: CourseCenterHelperViewModel by viewModels()

    /**
     * 选择系统课
     */
    private val chooseSystemCourseLauncher = registerForActivityResult(SynchronizationSystemCourseActivity.ChooseSystemCourseContracts()) { bean ->
        bean?.let {
            binding.edInput.setText(bean.courseName)
            // Kept so that submit can send it as course_teacher_id when adding a course.
            courseTeacherId = bean.courseTeacherId
            // The returned class list arrives in the systemCourseClass observer and replaces
            // whatever classes were already listed.
            vm.loadSystemCourseClassList(KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                "course_teacher_id" to courseTeacherId
            ))
        }
    }

    /**
     * 选择班级回调
     */
    private val registerSelectClassResult = registerForActivityResult(
        CourseCenterChooseClassActivity.ChooseClassContracts()) { s ->
        if(!s.isNullOrEmpty() && !s.trim().equals("null",ignoreCase = true) && s.trim().isNotEmpty()){
            // A blank result or the literal text "null" is skipped above, so the current list
            // stays. A parse failure is caught and printed and also leaves the list unchanged.
            try {
                val gson = GsonBuilder().create()
                val classList = gson.fromJson<List<ClassItemBean>>(s, object :
                    TypeToken<List<ClassItemBean>>() {}.type)
                // The ids of the current classes are passed to the picker when it opens, and its
                // result replaces the list as a whole.
                classAdapter.setNewInstance(classList as MutableList<ClassItemBean>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //班级列表adapter
    private val classAdapter: AddCourseClassAdapter by lazy {
        AddCourseClassAdapter().apply {
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                if(view.id == R.id.ivDel){
                    // Removing the last class shows the adapter's empty view, and submit will then
                    // refuse with a toast.
                    remove(getItem(position))
                }
            }
        }
    }
    //选择的系统课id
    private var courseTeacherId: Int = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //编辑课程
        if(courseId > 0){
            binding.topBar.setTitle("编辑课程")
            vm.loadCourseDetailInfo(KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                "data_id" to courseId
            ))
        }
        //默认学期为当前学期
        binding.tvSemester.text = KVManager.getString("teacherCurrentBatchName", "")
        //选择系统课
        binding.tvChooseSystemCourse.setOnClickListener {
            chooseSystemCourseLauncher.launch(1)
        }
        //添加班级
        val addClassView = binding.tvAddClass
        // Turns clicks on "add class" into a flow that is collected in lifecycleScope. Once the
        // channel is closed, clicks are dropped.
        callbackFlow {
            addClassView.setOnClickListener { view ->
                if (!isClosedForSend) {
                    try {
                        offer(view)
                    } catch (e: CancellationException) {
                    }
                }
            }
            // Clears the click listener when the collecting scope is cancelled, so the view no
            // longer feeds the closed flow.
            awaitClose { addClassView.setOnClickListener(null) }
        }.onEach {
            // For example, classes with ids 3 and 7 give "3,7", and an empty list gives "".
            val classIds = if(classAdapter.data.size > 0){
                classAdapter.data.map { it.classId }.joinToString(",")
            }else{
                ""
            }
            registerSelectClassResult.launch(classIds)
        }.launchIn(lifecycleScope)
        binding.rvClassList.adapter = classAdapter
        classAdapter.setEmptyView(
            LayoutEmptyCourseCenterNoClassBinding.inflate(layoutInflater).root
        )

        binding.btnSubmit.setOnClickListener {
            // The class check comes before the name check, so when both are missing only the class
            // message is shown.
            if(classAdapter.data.isEmpty()) {
                toast("请添加上课班级")
                return@setOnClickListener
            }
            if(binding.edInput.text.toString().trim().isEmpty()){
                toast("请输入课程名称")
                return@setOnClickListener
            }
            val map = KtSettings.getDigitalBookPlatformParamMap()
            //课程名称
            map["course_name"] = binding.edInput.text.toString().trim()
            //添加课程
            var subTag = 1
            // In add mode, a courseTeacherId of 0 (no system course chosen) leaves the key out of
            // the map.
            if(courseId == 0){
                //系统课id
                if(courseTeacherId > 0){
                    map["course_teacher_id"] = courseTeacherId
                }
            }else{
                //编辑课程
                map["data_id"] = courseId
                // In edit mode data_id identifies the course, and any chosen system course id is
                // not sent.
                subTag = 2
            }

            //班级
            val classId = classAdapter.data
            val gson = GsonBuilder().create()
            // Sends the adapter's full class beans, not only their ids, as a JSON array string.
            val json: String = gson.toJson(classId)
            map["class_info"] = json
            vm.courseCenterAddOrEditCourseInfo(subTag,map)
        }
    }

    override fun startObserve() {
        vm.systemCourseClass.observe(this) {
            it.success?.run {
                // Lists the teacher's own classes (myClass) first, followed by otherClass.
                classAdapter.setNewInstance((this.myClass + this.otherClass) as MutableList<ClassItemBean>)
            }
            it.tipErrorMsg?.run { toast(this) }
            it.errorMsg?.run { toast("请求出错,请稍后重试$this") }
        }

        vm.submitCourseInfo.observe(this){
            it.success?.run {
                toast("保存成功")
                // Notifies listeners on this key before the screen closes.
                LiveDataBus.with("addOrEditCourseInfoSuccess").postValue("success")
                finish()
            }
            it.tipErrorMsg?.run { toast(this) }
            it.errorMsg?.run { toast("请求出错,请稍后重试$this") }

        }

        vm.courseDetailsInfo.observe(this){
            it.success?.run {
                // A course that is already tied to a system course cannot have that choice
                // changed, so the chooser stops responding to taps.
                if(this.info.courseId > 0){
                    binding.tvChooseSystemCourse.isClickable = false
                    binding.tvChooseSystemCourse.isFocusable = false
                }
                //课程名字
                binding.edInput.setText(this.info.courseName)
                //上课班级
                classAdapter.setNewInstance(this.info.classList as MutableList<ClassItemBean>)
            }
            it.tipErrorMsg?.run { toast(this) }
            it.errorMsg?.run { toast("请求出错,请稍后重试$this") }
        }
    }

    companion object {
         private const val KEY_COURSE_ID = "keyCourseId"

        /**
         * @param courseId     课程id
         */
        @JvmStatic
        fun start(context: Context, courseId : Int = 0) {
            val starter = Intent(context, CourseCenterAddCourseActivity::class.java)
            // Read back by the lazy courseId. A courseId of 0 opens the screen in add mode.
            starter.putExtra(KEY_COURSE_ID,courseId)
            context.startActivity(starter)
        }
    }
}
