/*
 * Collects an application for a course resource: a classification and publishers are chosen on
 * picker screens, and the applicable course, content, email and remark are typed in. The two
 * result launchers store the chosen ids and list positions in fields. Those fields reopen each
 * picker at its earlier choice and fill the submit map. Submit checks the required fields, saves
 * the email, and passes the map to the view model. Its LiveData then shows a success dialog that
 * links to the detail page, or a toast with the error.
 */
package com.fenvonix.teacher.ui.courseresource

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityApplyCourseResourceBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.SelectCommonClassifyActivity
import com.fenvonix.teacher.ui.press.SelectPressActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_f74a3e
import com.drarero.base.ext.setHighlightText
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

@PageName("申请资源")
@AndroidEntryPoint
class ApplyCourseResourceActivity: Hilt_ApplyCourseResourceActivity<ActivityApplyCourseResourceBinding>() {
    companion object {
        const val SELECT_CLASSIFY_REQUEST_CODE = 10003
    }
    private val vm by viewModels<CourseResourceViewModel>()

    /**
     * Comma-separated publisher ids as the picker returns them; they are passed back in so the
     * picker shows the current choice.
     */
    private var pressIds = ""
    private var suitObjId = ""
    private var disciplineId = ""
    /**
     * -1 for both positions and 0 for hasSelect mean nothing is picked yet; the reset in
     * onActivityResult restores these values.
     */
    private var leftSelect = -1
    private var rightSelect = -1
    private var hasSelect = 0

    /**
     * A null or empty result clears the choice. Otherwise the label counts ids by splitting on
     * commas, e.g. "3,7,9" gives 3 publishers.
     */
    private val registerSelectPressContracts = registerForActivityResult(SelectPressActivity.SelectPressContracts()) { ids ->
        if (ids.isNullOrEmpty()) {
            pressIds = ""
            binding.tvPickPress.setText(pressIds)
        } else {
            pressIds = ids
            binding.tvPickPress.setText("已选" + ids.split(",").size + "个出版社")
        }
    }

    private val selectClassifyResult = registerForActivityResult(SelectCommonClassifyActivity.SelectCommonClassifyContract()) {
        // A null result leaves the earlier classification and positions unchanged.
        if (it != null) {
            suitObjId = "${it.suitObjId}"
            disciplineId = "${it.disciplineId}"
            binding.tvClassify.setText(it.disciplineName)
            leftSelect = it.parentSelectPos
            rightSelect = it.childSelectPos
            hasSelect = it.selectStatus
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "申请资源"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        //读取之前填写的邮箱
        val email = KVManager.getString(KVManager.settingsKv, "lastInputEmail", "")
        // Restores the email saved by the last submit; it defaults to empty.
        binding.edInputEmail.setText(email)
        // Colors the asterisk red to mark each required field.
        binding.titleClassify.setHighlightText("分类 *", "*", color_f74a3e)
        binding.titleSuitCourse.setHighlightText("适用课程 *", "*", color_f74a3e)
        binding.titleContent.setHighlightText("资源内容 *", "*", color_f74a3e)
        binding.titleEmail.setHighlightText("邮箱 *", "*", color_f74a3e)
        binding.tvPickPress.setOnClickListener {
            registerSelectPressContracts.launch(pressIds)
        }
        binding.submit.setOnClickListener {
            submit()
        }
        binding.tvClassify.setOnClickListener {
            // Sends the stored positions and status so the classify picker reopens at the previous
            // selection.
            selectClassifyResult.launch(SelectCommonClassifyActivity.getStartIntent(context, leftSelect, rightSelect, hasSelect))
        }
    }

    override fun startObserve() {
        vm.applyResourceData.observe(this) {
            // The success, tip-message and coded-error parts are each checked on their own, so one
            // result can trigger more than one reaction.
            it.success?.let { applyId ->
                showApplySuccessDialog(applyId.result)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { msg ->
                toast(msg.msg)
            }
        }
    }

    private fun showApplySuccessDialog(applyId: Int) {
        TipKnowDialog(context).setTipContent("已提交申请，请耐心等待出版社审核")
            .setActionText("查看详情")
            .setOnKnowClick {
                // Closes the dialog before opening the detail page for the new application id.
                it.dismiss()
                //跳往详情
                AppliedCourseResourceDetailActivity.startAct(context, "$applyId")
            }.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1111 with result code 1111 clears the form. The ids, picker positions
        // and every input are cleared, including the email field, but the saved email in settings
        // is kept.
        if (requestCode == 1111) {
            when (resultCode) {
                1111 -> {
                    //重置页面数据
                    suitObjId = ""
                    disciplineId = ""
                    pressIds = ""
                    hasSelect = 0
                    leftSelect = -1
                    rightSelect = -1
                    binding.tvClassify.setText("")
                    binding.edInputSuitCourse.setText("")
                    binding.edInputContent.setText("")
                    binding.edInputEmail.setText("")
                    binding.edInputRemark.setText("")
                    binding.tvPickPress.setText("")
                }
            }
        }
    }

    private fun submit() {
        //分类、适用课程、资源内容、邮箱
        val suitCourse = binding.edInputSuitCourse.text.toString().trim()
        val content = binding.edInputContent.text.toString().trim()
        val email = binding.edInputEmail.text.toString().trim()
        val remark = binding.edInputRemark.text.toString().trim()
        // Fields are checked in this order: classification, course, content, email. The first
        // missing one shows a toast and stops. Classification is judged by suitObjId, not by the
        // label text.
        if (suitObjId.isEmpty()) {
            toast("请选择分类")
            return
        }
        if (suitCourse.isEmpty()) {
            toast("请输入适用课程")
            return
        }
        if (content.isEmpty()) {
            toast("请输入资源内容")
            return
        }
        if (email.isEmpty()) {
            toast("请输入邮箱")
            return
        }
        //把 邮箱号 保存
        KVManager.put(KVManager.settingsKv, "lastInputEmail", email)

        // By this point the email is already saved, even if the request then fails. The fixed
        // model and resource_id keys go first; on a duplicate key, plus lets the platform
        // parameter map win.
        val applyResourceMap = mapOf(
            "model" to 1,
            "resource_id" to "",
            "email" to email,
            "suit_course" to suitCourse,
            "suit_obj_id" to suitObjId,
            "discipline_id" to disciplineId,
            "content" to content,
            "press_id" to pressIds,
            "remark" to remark).plus(AppSettings.digitalBookPlatformParamMap)
        // The result comes back through applyResourceData, which startObserve handles.
        vm.applyResource(applyResourceMap)
    }
}
