/*
 * Lists a teacher's classes so they can be ticked, in one of two modes read from the launching
 * Intent. In mode 2 the caller picks classes and gets them back as a JSON string through
 * ChooseClassContracts. In mode 3 a digital book is sent to the ticked classes through the view
 * model. mOnCreate requests the list and wires the buttons, startObserve turns each loaded list
 * into adapter rows, and onRestart reloads the list. Each row's selectedStake is the shared state:
 * 0 is unticked, 1 is ticked, and 3 is already distributed and locked.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ChooseClassAdapter
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.param.DistributeDigitalBookPram
import com.fenvonix.student.databinding.ActivityCourseCenterChooseClassBinding
import com.fenvonix.student.util.LiveDataBus
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterChooseClassActivity : Hilt_CourseCenterChooseClassActivity<ActivityCourseCenterChooseClassBinding>() {

    /**
     * The input is a comma-separated string of class IDs to pre-tick, and the screen always opens
     * in mode 2.
     */
    class ChooseClassContracts : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent(context, CourseCenterChooseClassActivity::class.java)
            intent.putExtra(KEY_SELECTED_CLASS_IDS, input)
            intent.putExtra(KEY_SELECTED_MODEL, 2)
            return intent
        }

        /**
         * resultCode is not checked. The result is null when the screen finishes without
         * setResult, for example when it is closed through the back button.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return intent?.getStringExtra(KEY_SELECTED_RETURN_DATA)
        }
    }

    companion object{
        private const val KEY_SELECTED_MODEL = "keySelectedModel"
        private const val KEY_SELECTED_CLASS_IDS = "keySelectedClassIds"

        /**
         * This value is passed to setResult in place of a standard result code. Only the contract
         * reads the data that comes with it.
         */
        private const val KEY_SELECTED_RESULT_CODE = 1095
        private const val KEY_SELECTED_RETURN_DATA = "keySelectedResultData"

        private const val KEY_DIGITAL_BOOK_ID = "keyDigitalBookId"
        private const val KEY_COURSE_ID = "keyCourseId"

        /**
         * 用于数字教材分发班级.
         */
        @JvmStatic
        fun startForDistribute(context: Context, digitalBookId: Int, courseId: Int) {
            val intent = Intent(context, CourseCenterChooseClassActivity::class.java)
            intent.putExtras(
                bundleOf(
                    KEY_SELECTED_MODEL to 3,
                    KEY_DIGITAL_BOOK_ID to digitalBookId,
                    KEY_COURSE_ID to courseId
                )
            )
            context.startActivity(intent)
        }
    }

    private val vm by viewModels<CourseCenterHelperViewModel>()

    //2,选择班级并返回结果
    //3,分发数字教材
    private val selectedModel: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to mode 2 when the extra is missing or is not an Int.
        intent?.extras?.get(KEY_SELECTED_MODEL) as? Int ?: 2
    }

    private val digitalBookId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_DIGITAL_BOOK_ID) as? Int ?: 0
    }

    private val courseId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }

    private val classAdapter: ChooseClassAdapter by lazy {
        ChooseClassAdapter().apply {
            addChildClickViewIds(R.id.ivSelect)
            // A tap on the select icon flips the row between 0 and 1 (1 becomes 0, 0 becomes 1),
            // and setData redraws that row. Rows at 3 cannot be changed.
            setOnItemChildClickListener { baseAdapter, v, position ->
                if (R.id.ivSelect == v.id){
                    val item = getItem(position)
                    if (item.selectedStake == 3){
                        toast("该班级已分发")
                    }else{
                        item.selectedStake = if (item.selectedStake == 1) 0 else 1
                        setData(position, item)
                    }
                }
            }
        }
    }

    private val selectedClassIds: String by lazy(LazyThreadSafetyMode.NONE) {
        // Empty when launched for distribution, since startForDistribute does not pass this extra.
        intent?.extras?.get(KEY_SELECTED_CLASS_IDS) as? String ?: ""
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            topBar.setLeftBackImgClick { finish() }

            // Mode 2 sends from=2 only. Every other mode sends from=3 with the book and course
            // IDs, so the server can report which classes already have the book.
            if (selectedModel == 2){
                vm.loadClassList(KtSettings.digitalBookPlatformParamMap + mapOf("from" to 2))
            }else{
                topBar.setTitle("分发数字教材")
                tvManageClass.text = "添加班级"
                vm.loadClassList(
                    KtSettings.digitalBookPlatformParamMap + mapOf(
                        "from" to 3,
                        "course_book_id" to digitalBookId,
                        "course_teacher_id" to courseId
                    )
                )
            }

            rvClassList.adapter = classAdapter
            classAdapter.setEmptyView(R.layout.view_empty_view)

            btnConfirm.setOnClickListener {

                // Only rows at 1 count, so locked rows at 3 are never sent again.
                val selectedModelList = classAdapter.data.filter { it.selectedStake == 1 }
                if (selectedModelList.isEmpty()){
                    toast("请选择班级后进行操作")
                    return@setOnClickListener
                }

                if (selectedModel == 2) {
                    val gson = GsonBuilder().create()
                    // The whole ClassItemBean objects are serialized and handed back to the
                    // caller.
                    val listToJson = gson.toJson(selectedModelList)

                    setResult(KEY_SELECTED_RESULT_CODE, Intent().apply {
                        putExtra(KEY_SELECTED_RETURN_DATA, listToJson)
                    })

                    finish()
                }else{
                    // Each chosen class becomes a DistributeDigitalBookPram built from its dataId
                    // and 0. The list travels as a JSON string under class_info.
                    val distributeBookList = selectedModelList.map { DistributeDigitalBookPram(it.dataId, 0) }
                    val gson = GsonBuilder().create()
                    val listToJson = gson.toJson(distributeBookList)
                    // The screen stays open until distributeClass reports the outcome.
                    vm.distributeDigitalBook2Class(KtSettings.digitalBookPlatformParamMap + mapOf(
                        "course_book_id" to digitalBookId,
                        "course_teacher_id" to courseId,
                        "class_info" to listToJson
                    ))
                }
            }

            tvManageClass.setOnClickListener {
                // In mode 3 the link opens the add-course screen for this course. Otherwise it
                // opens class management.
                if (selectedModel == 3){
                    CourseCenterAddCourseActivity.start(context, courseId)
                }else{
                    startActivity(Intent(context, CourseCenterManagerClassActivity::class.java))
                }
            }
        }
    }

    override fun startObserve() {
        vm.apply {

            classList.observe(this@CourseCenterChooseClassActivity){model ->
                model.success?.let{
                    if (selectedModel == 2){
                        //回显已选择的班级
                        if (selectedClassIds.trim().equals("null", true) || selectedClassIds.trim().isEmpty()){
                            classAdapter.setNewInstance(it.list as MutableList<ClassItemBean>)
                        } else{
                            // IDs are compared as exact strings against classId, so the input must
                            // be comma-separated without spaces.
                            val classIds = selectedClassIds.split(",")
                            val newData = arrayListOf<ClassItemBean>()
                            // Every row is reset from the launch IDs, overwriting the value from
                            // the server. For example, with "12,15", class 12 goes to 1 and class
                            // 13 goes to 0.
                            it.list.forEach {classItemBean ->
                                if (classIds.contains(classItemBean.classId)){
                                    classItemBean.selectedStake = 1
                                }else{
                                    classItemBean.selectedStake = 0
                                }

                                newData.add(classItemBean)
                            }
                            classAdapter.setNewInstance(newData)
                        }
                    } else if (selectedModel == 3){
                        //分发数字教材时进行的已分发班级回显和处理
                        val newData = arrayListOf<ClassItemBean>()
                        // The server's 1 means the book is already there, so it becomes a locked
                        // 3. The server's 0 becomes 1, so undistributed classes start ticked. The
                        // check for 1 must come first: checked the other way round, a 0 would turn
                        // into 1 and then into 3, and every row would be locked.
                        it.list.forEach { classItemBean ->
                            if (classItemBean.selectedStake == 1){
                                classItemBean.selectedStake = 3 //数字教材已分发给该班级
                            }

                            if (classItemBean.selectedStake == 0){
                                classItemBean.selectedStake = 1 //未分发
                            }

                            newData.add(classItemBean)
                        }
                        classAdapter.setNewInstance(newData)
                    }else{
                        //其他模式直接展示列表
                        classAdapter.setNewInstance(it.list as MutableList<ClassItemBean>)
                    }
                }

                // A tip message is shown as it is, while errorMsg is appended to a generic retry
                // message.
                model.tipErrorMsg?.let{e ->
                    toast(e)
                }

                model.errorMsg?.let{
                    toast("请求出错,请稍后重试$it")
                }
            }

            distributeClass.observe(this@CourseCenterChooseClassActivity) { model ->
                model.success?.let {
                    toast("分发成功")
                    // Other screens listening on this key learn that distribution finished before
                    // this one closes.
                    LiveDataBus.with("distributeDigitalBook2Class").postValue("success")
                    finish()
                }

                model.tipErrorMsg?.let{
                    toast(it)
                }

                model.errorMsg?.let{
                    toast("请求出错,请稍后重试$it")
                }
            }
        }
    }

    /**
     * Reloads with the same parameters as mOnCreate after returning from the class or course
     * screens. The new list replaces the rows, so ticks made before leaving are rebuilt from the
     * launch IDs in mode 2, or from the server state in mode 3.
     */
    override fun onRestart() {
        super.onRestart()
        if (selectedModel == 2){
            vm.loadClassList(KtSettings.digitalBookPlatformParamMap + mapOf("from" to 2))
        }else{
            vm.loadClassList(
                KtSettings.digitalBookPlatformParamMap + mapOf(
                    "from" to 3,
                    "course_book_id" to digitalBookId,
                    "course_teacher_id" to courseId
                )
            )
        }
    }
}
