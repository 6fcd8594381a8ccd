/*
 * Collects filter values (name, course, book and resource source) and hands them back to the
 * caller as an Intent result. On create, it fills the fields from the incoming extras and asks the
 * view model for a resource-source list. When screenType is 1 it uses the courseware source list,
 * keyed by code; any other value uses the course resource source list, keyed by id. The observers
 * rebuild the matching list with a leading "全部" entry of value 0 and show the entry that matches
 * the current selection. Confirm returns the filled fields and the selection under a private
 * result code that only SelectResScreenContracts accepts.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityCourseLinkResScreenBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.drarero.model.CourseResFromTypeItemBean
import com.drarero.model.DigitalPlatformTypeBean
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程资源筛选界面
 */
@AndroidEntryPoint
class CourseLinkResScreenActivity : Hilt_CourseLinkResScreenActivity<ActivityCourseLinkResScreenBinding>() {
    private val vm: CourseLinkResScreenViewModel by viewModels()

    private val openScreenType by intentExtras("screenType", 1)
    private val openName by intentExtras("screenName", "")
    private val openCourse by intentExtras("screenCourse", "")
    private val openBook by intentExtras("screenBook", "")
    private val openResFrom by intentExtras("screenResFrom", 0)

    private val allCoursewareFromTypeList = mutableListOf<DigitalPlatformTypeBean>()
    private val allCourseResFromTypeList = mutableListOf<CourseResFromTypeItemBean>()

    /**
     * Holds the code or id of the chosen source; 0 stands for the "全部" entry that the observers
     * prepend.
     */
    private var selectResFromType = 0
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "筛选"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.clResFrom.setClick {
            // Until the network response arrives, the matching list is empty and the menu shows no
            // items.
            if (openScreenType == 1) {
                BottomMenu.show(allCoursewareFromTypeList.map { it.displayName })
                    .setMessage("请选择资源来源")
                    .setOnMenuItemClickListener { dialog, text, index ->
                        binding.clResFrom.setItemDetails(text.toString())
                        // The index maps straight into the list because the menu labels were built
                        // from the same list in the same order.
                        selectResFromType = allCoursewareFromTypeList[index].code
                        false
                    }
            } else {
                BottomMenu.show(allCourseResFromTypeList.map { it.name })
                    .setMessage("请选择资源来源")
                    .setOnMenuItemClickListener { dialog, text, index ->
                        binding.clResFrom.setItemDetails(text.toString())
                        selectResFromType = allCourseResFromTypeList[index].id
                        false
                    }
            }
        }
        binding.btnConfirm.setOnClickListener {
            sendScreenData()
        }

        if (openName.isNotEmpty()){
            binding.clName.setItemDetails(openName)
        }
        if (openCourse.isNotEmpty()){
            binding.clCourse.setItemDetails(openCourse)
        }
        if (openBook.isNotEmpty()){
            binding.clBook.setItemDetails(openBook)
        }
        // Other screen types search files and folders, so only the hint of the name field changes.
        if (openScreenType != 1){
            binding.clName.setItemHintDetails("请输入文件或文件夹名称")
        }
        // This is set before the fetch so the observer can show the matching label when the list
        // arrives; for example, the default 0 shows "全部".
        selectResFromType = openResFrom
        getResFromData()
    }

    override fun startObserve() {
        vm.coursewareFromTypeData.observe(this) { model ->
            model.success?.let {
                allCoursewareFromTypeList.clear()
                // The synthetic "全部" entry always sits at index 0, ahead of the server items.
                allCoursewareFromTypeList.add(
                    DigitalPlatformTypeBean(code = 0, displayName = "全部")
                )
                allCoursewareFromTypeList.addAll(it)

                // findLast means a server item with code 0 would be shown instead of "全部". If
                // nothing matches, the field keeps its current text.
                allCoursewareFromTypeList.findLast { bean ->
                    bean.code == selectResFromType
                }?.let { selectedType ->
                    binding.clResFrom.setItemDetails(selectedType.displayName)
                }
            }
            // Errors only show a toast; the list keeps its previous contents.
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorWithCode?.let {
                toast(it.msg)
            }
        }
        vm.courseResFromTypeData.observe(this){ model->
            model.success?.let {
                allCourseResFromTypeList.clear()
                allCourseResFromTypeList.add(CourseResFromTypeItemBean(id = 0, name = "全部"))
                allCourseResFromTypeList.addAll(it)

                allCourseResFromTypeList.findLast { bean ->
                    bean.id == selectResFromType
                }?.let { selectedType->
                    binding.clResFrom.setItemDetails(selectedType.name)
                }
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    private fun sendScreenData() {
        val intent = Intent()
        // Blank fields are left out, so the caller sees a missing extra rather than an empty
        // string.
        if (binding.clName.detailsText.isNotEmpty()) {
            intent.putExtra("screenName", binding.clName.detailsText)
        }
        if (binding.clCourse.detailsText.isNotEmpty()) {
            intent.putExtra("screenCourse", binding.clCourse.detailsText)
        }
        if (binding.clBook.detailsText.isNotEmpty()) {
            intent.putExtra("screenBook", binding.clBook.detailsText)
        }
        // Always sent, with 0 when no source was picked.
        intent.putExtra("screenResFrom", selectResFromType)
        // A custom result code is used instead of RESULT_OK, and the contract checks for exactly
        // this value.
        setResult(SELECTED_SCREEN_RESULT_CODE, intent)
        finish()
    }

    private fun getResFromData() {
        if (openScreenType == 1) {
            vm.getCoursewareFromTypeList(
                mapOf("p" to DigitalBookApiHelper.getDigitalCoursewareFromTypeParams())
                        + AppSettings.getDigitalBookPlatformParamMap()
            )
        } else {
            vm.getCourseResFromTypeList()
        }
    }

    companion object {
        private const val SELECTED_SCREEN_RESULT_CODE = 10014
    }

    /**
     * Launches with the caller's own Intent unchanged, so the caller must target this activity and
     * set the extras itself.
     */
    class SelectResScreenContracts : ActivityResultContract<Intent, Intent?>() {
        override fun createIntent(context: Context, input: Intent) = input
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            // Any other code, such as a back press, yields null.
            if (resultCode == SELECTED_SCREEN_RESULT_CODE) return intent
            return null
        }
    }
}
