/*
 * Screen where a teacher manages classes: it shows the class list, opens a sync screen and creates
 * new classes. It asks the shared view model for the class list with the platform parameter map on
 * create and again on every restart. startObserve turns view-model results into adapter data and
 * toasts. Creating a class is allowed only when the last loaded list result has temp equal to 1. A
 * successful create triggers a fresh list load.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseDetailClassAdapter
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterViewCourseClassBinding
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterManagerClassActivity : Hilt_CourseCenterManagerClassActivity<ActivityCourseCenterViewCourseClassBinding>() {

    /**
     * Lazy, so the click listener is attached once. Tapping a row opens the class detail for that
     * item's dataId.
     */
    private val adapter by lazy {
        CourseDetailClassAdapter().apply {
            setOnItemClickListener { _, _, position ->
                CourseCenterClassDetailActivity.start(
                    context, getItem(position).dataId
                )
            }
        }
    }

    private val vm by viewModels<CourseCenterHelperViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle("管理班级")
        binding.clBottom.isVisible(true)
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)

        binding.btnToChannelClass.setOnClickListener {
            startActivity(
                Intent(
                    context, SynchronizationSystemClassActivity::class.java
                )
            )
        }

        binding.btnCreateClass.setOnClickListener {
            // Does nothing until a list result has loaded successfully, because the create
            // permission is read from that result.
            val success = vm.classList.value?.success ?: return@setOnClickListener
            // Only temp 1 allows creation; for example, temp 0 shows the not-allowed toast and
            // stops here.
            if (success.temp != 1) {
                toast("当前学校不允许创建班级")
                return@setOnClickListener
            }
            showInputClassNameDialog()
        }

        vm.loadClassList(KtSettings.getDigitalBookPlatformParamMap())
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches the list again whenever the activity returns from being stopped, so the rows are
        // reloaded after visiting other screens.
        vm.loadClassList(KtSettings.getDigitalBookPlatformParamMap())
    }

    private fun showInputClassNameDialog() {
        EditTextDialog(context).setTitleText("创建班级")
            .setInputTextHintText("请输入班级名称,最多30个字符").setMaxInputTextSize(30)
            .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener {
                override fun onCancelClick(dialog: EditTextDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirmClick(dialog: EditTextDialog?, data: String?) {
                    dialog?.dismiss()
                    // The dialog is already dismissed. Null, blank or the literal text null in any
                    // case (after trimming) is rejected; for example, " NULL " toasts and returns.
                    // Otherwise the untrimmed text is sent.
                    if (data == null || data.trim().equals(
                            "null", ignoreCase = true
                        ) || data.trim().isEmpty()
                    ) {
                        toast("请输入班级名称!")
                        return
                    }
                    createClass(data)
                }

            }).show()
    }

    private fun createClass(className: String) {
        val extraMap = hashMapOf<String, String>()
        extraMap["class_name"] = className
        val baseParams = KtSettings.getDigitalBookPlatformParamMap()
        // Map plus builds a new map. class_name wins over any same key in the base parameters.
        val params = baseParams + extraMap
        vm.createClass(params)
    }

    override fun startObserve() = with(vm) {
        classList.observe(this@CourseCenterManagerClassActivity) {
            it.success?.let {
                // Replaces the whole adapter list, so reloading never duplicates rows.
                adapter.setNewInstance(it.list as MutableList<ClassItemBean>)
            }
            // Each error field is checked independently, so one result can raise more than one
            // toast.
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        }
        createClass.observe(this@CourseCenterManagerClassActivity) {
            // Any non-null success reloads the list, and the new class then appears through the
            // classList observer.
            if (it.success != null) {
                toast("创建班级成功")
                vm.loadClassList(KtSettings.getDigitalBookPlatformParamMap())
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
