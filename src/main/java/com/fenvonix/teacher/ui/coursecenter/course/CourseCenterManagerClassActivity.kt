/*
 * Lists classes in a RecyclerView, opens a class's detail screen on tap, and offers buttons for
 * syncing classes and creating a new one. Data flows through CourseCenterHelperViewModel.
 * loadClassList runs on create, on restart and after a successful creation, and the classList
 * observer replaces the adapter contents. The create button reads the latest classList result
 * before it opens the name dialog. The dialog's text becomes a createClass request, and that
 * request's observer triggers the next reload.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterViewCourseClassBinding
import com.fenvonix.teacher.adapter.CourseDetailClassAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.ui.widget.dialog.InputTextDialog
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程管理班级")
@AndroidEntryPoint
class CourseCenterManagerClassActivity :
    Hilt_CourseCenterManagerClassActivity<ActivityCourseCenterViewCourseClassBinding>() {


    /**
     * Built lazily on first access. A tap passes the tapped item's dataId to the detail screen.
     */
    private val adapter: CourseDetailClassAdapter by lazy {
        CourseDetailClassAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                CourseCenterClassDetailActivity.start(adapter.context, getItem(position).dataId)
            }
        }
    }

    private val vm by viewModels<CourseCenterHelperViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.apply {
            setLeftBackImgClick {
                finish()
            }
            setTitle("管理班级")
        }.also {
            binding.clBottom.isVisible(true)
        }

        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)

        binding.btnToChannelClass.setOnClickListener {
            startActivity(Intent(context, SynchronizationSystemClassActivity::class.java))
        }
        binding.btnCreateClass.setOnClickListener {
            // Tapping does nothing until a successful list result exists. A temp value other than
            // 1 blocks creation with a toast, and only 1 opens the dialog.
            vm.classList.value?.apply {
                success?.apply {
                    if (temp != 1) {
                        toast("当前学校不允许创建班级")
                        return@setOnClickListener
                    }
                    showInputClassNameDialog()
                }
            }
        }

        vm.loadClassList(AppSettings.getDigitalBookPlatformParamMap())
    }


    /**
     * Reloads the list so that it reflects changes made while this activity was stopped.
     */
    override fun onRestart() {
        super.onRestart()
        vm.loadClassList(AppSettings.getDigitalBookPlatformParamMap())

    }


    private fun showInputClassNameDialog() {


        // Input is capped at 30 characters. The dialog is dismissed before validation, so
        // confirming with empty text closes it and only shows a toast.
        InputTextDialog(context)
            .setTitleText("创建班级")
            .setInputTextHintText("请输入班级名称,最多30个字符")
            .setMaxInputTextSize(30)
            .setOnConfirmClick { dialog, data ->
                dialog.dismiss()
                if (data.isNotNullOrEmpty()) {
                    // The not-null assertion relies on the isNotNullOrEmpty check above.
                    createClass(data!!)
                } else {
                    toast("请输入班级名称!")
                }
            }.show()
    }

    private fun createClass(className: String) {

        // Kotlin's map plus operator lets class_name replace any same-key entry from the platform
        // parameter map.
        val map =
            AppSettings.getDigitalBookPlatformParamMap() + mapOf<String, Any>("class_name" to className)

        vm.createClass(map)

    }


    override fun startObserve() {
        vm.classList.observe(this) {
            it.success?.apply {
                // Each successful result replaces the whole adapter list rather than appending to
                // it.
                adapter.setNewInstance(data)
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply {
                // The server's msg is appended to a generic retry message.
                toast("请求出错,请稍后重试" + this.msg)
            }

        }
        vm.createClass.observe(this) {
            if (it.success != null) {
                toast("创建班级成功")
                // Reloading refreshes both the list and the temp value that the create button
                // checks.
                vm.loadClassList(AppSettings.getDigitalBookPlatformParamMap())

            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply {
                toast("请求出错,请稍后重试" + this.msg)
            }
        }
    }

}
