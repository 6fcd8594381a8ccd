/*
 * Shows the current user's certification details, lets them edit some of them, and submits them
 * for review. mOnCreate loads the saved record through getInfo, and setInfo fills the form rows
 * and the id fields. The sex picker and the email dialog then change what is shown. The commit
 * button runs checkCanSave, then commitAuthentication, which sends the row texts together with the
 * stored ids. On success it saves local values and posts a LiveDataBus event. It may show a points
 * dialog that a 3-second timer closes, and then onCurrentFinish posts CommitSuccessData(true) and
 * closes the screen.
 */
package com.fenvonix.student.ui.mine.authentication.student

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.cxui.dialog.EditTextDialog.EditTextDialogOnClickListener
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean
import com.fenvonix.teacher.config.KVManager
import com.drarero.model.FinishTaskBean
import com.fenvonix.student.databinding.ActivityStudentSgsSuccessBinding
import com.fenvonix.student.network.NetWorkRequestManager
import com.fenvonix.student.network.NetWorkRequestManager.NetWorkRequestObjectListener
import com.fenvonix.student.network.PersonalHomepageService
import com.fenvonix.teacher.network.RetrofitManager
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.fenvonix.student.ext.isEmails
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class StudentSGSSuccessActivity : BaseBindingActivity<ActivityStudentSgsSuccessBinding>() {

    /**
     * These ids are set only by setInfo and sent unchanged by commitAuthentication, so they stay
     * null if the load failed or returned no data.
     */
    private var currentSchoolId: String? = null
    private var currentFacultyId: String? = null
    private var currentFacultyName: String? = null
    private var gbMajorId: String? = null
    private var sex: String? = null
    /**
     * Display label and code pairs for the sex picker; the codes "1" and "2" match the values
     * setInfo checks on data.sex.
     */
    private val sexList: MutableList<CodeTableData> = ArrayList()

    init {
        sexList.add(CodeTableData("男", "1"))
        sexList.add(CodeTableData("女", "2"))
    }

    /**
     * Kept as a field so the timer's onFinish can find the dialog and dismiss it.
     */
    private var taskDialog: CompleteTaskDialog? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        getInfo()

        // The picker shows the chosen label in the row and stores its code in sex, which is what
        // commitAuthentication sends, not the label.
        binding.sexLayout.setClick { layout ->
            CodeTableDialogManager.codeTableDialog(
                context,
                "选择性别",
                sexList
            ) { msg, id ->
                binding.sexLayout.setItemDetails(msg)
                sex = id
            }.show()
        }
        binding.emailLayout.setOnClickListener { v: View? ->
            EditTextDialog(context)
                .setTitleText("修改邮箱")
                .setInputTextHintText("请输入您的邮箱")
                .setDialogButtonOnclickListener(object : EditTextDialogOnClickListener {
                    override fun onCancelClick(editTextDialog: EditTextDialog) {
                        editTextDialog.dismiss()
                    }

                    // Only a string accepted by isEmails closes the dialog and updates the row;
                    // anything else shows a toast and leaves the dialog open. The email is kept
                    // only as the row text, which commitAuthentication reads.
                    override fun onConfirmClick(editTextDialog: EditTextDialog, editTextData: String) {
                        if (editTextData.isEmails()) {
                            editTextDialog.dismiss()
                            binding.emailLayout.setItemDetails(editTextData)
                        } else {
                            toast("请输入正确的邮箱格式")
                        }
                    }
                }).show()
        }
        binding.btnCommit.setOnClickListener { checkCanSave() }
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
    }

    /**
     * Called once from mOnCreate. A successful reply with null data changes nothing, so the rows
     * stay blank and checkCanSave will later name the first empty one.
     */
    private fun getInfo() {
        val service = RetrofitManager.getInstance().retrofit.create(
            PersonalHomepageService::class.java
        )
        val call = service.getTeacherSGSSuccessInfo(
            userId,
            roleType
        )
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, object : NetWorkRequestObjectListener<TeacherSGSSuccessBean?> {
            override fun success(call: Call<BaseObjectBean<TeacherSGSSuccessBean?>>?, data: TeacherSGSSuccessBean?) {
                if (data != null) {
                    setInfo(data)
                }
            }

            override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<TeacherSGSSuccessBean?>>?) {
                toast("获取信息失败")
            }

            override fun failWithMsg(call: Call<BaseObjectBean<TeacherSGSSuccessBean?>?>?, errMsg: String?, errorCode: Int) {
                toast(errMsg)
            }

            override fun fail(call: Call<BaseObjectBean<TeacherSGSSuccessBean?>?>?, t: Throwable?) {
                toast("获取信息失败")
                Log.e(TAG, "fail: " + t?.message)
            }
        })
    }

    /**
     * Overwrites sex and all ids with the server values. Any choice made in the picker before the
     * reply arrives is therefore replaced.
     */
    private fun setInfo(data: TeacherSGSSuccessBean) {
        //姓名
        if (!TextUtils.isEmpty(data.teacher_name)) binding.nameLayout.setItemDetails(
            data.teacher_name
        )
        //性别参数
        sex = data.sex.toString()
        //专业id
        gbMajorId = data.gb_major_id.toString()
        //院校id
        currentSchoolId = data.school_id.toString()
        //院系名称
        currentFacultyName = data.faculty_name.toString()
        //院系id
        currentFacultyId = data.faculty_id.toString()

        // Codes 1 and 2 show their labels; any other value, such as 0, shows the first option's
        // label.
        when (data.sex) {
            1 -> binding.sexLayout.setItemDetails("男")
            2 -> binding.sexLayout.setItemDetails("女")
            else -> binding.sexLayout.setItemDetails("男")
        }

        //手机号
        if (!TextUtils.isEmpty(data.mobile)) binding.phoneNumLayout.setItemDetails(
            data.mobile
        )
        //邮箱
        if (!TextUtils.isEmpty(data.email)) binding.emailLayout.setItemDetails(
            data.email
        )
        //院校名称
        if (!TextUtils.isEmpty(data.school_name)) binding.schoolLayout.setItemDetails(
            data.school_name
        )
        //院系名称
        if (!TextUtils.isEmpty(data.faculty_name)) binding.facultyLayout.setItemDetails(
            data.faculty_name
        )
        //专业名称
        if (!TextUtils.isEmpty(data.gb_major_name)) binding.majorLayout.setItemDetails(
            data.gb_major_name
        )
        //学号
        if (!TextUtils.isEmpty(data.code)) binding.codeLayout.setItemDetails(data.code)
    }

    /**
     * Rows are checked in a fixed order and only the first empty one is reported, e.g. with both
     * code and name empty the user sees only the code toast. Email is not checked, so an empty
     * email can be submitted.
     */
    private fun checkCanSave() {
        if (TextUtils.isEmpty(binding.codeLayout.detailsText)) {
            toast("请输入学号")
            return
        } else if (TextUtils.isEmpty(binding.nameLayout.detailsText)) {
            toast("请输入姓名")
            return
        } else if (TextUtils.isEmpty(binding.sexLayout.detailsText)) {
            toast("请选择性别")
            return
        } else if (TextUtils.isEmpty(binding.phoneNumLayout.detailsText)) {
            toast("请输入手机号")
            return
        } else if (TextUtils.isEmpty(binding.schoolLayout.detailsText)) {
            toast("请选择所属院校")
            return
        } else if (TextUtils.isEmpty(binding.facultyLayout.detailsText)) {
            toast("请选择所属院系")
            return
        } else if (TextUtils.isEmpty(binding.majorLayout.detailsText)) {
            toast("请选择专业")
            return
        }
        commitAuthentication()
    }

    /**
     * Text fields come from the current row texts, while sex and the ids come from the fields set
     * by setInfo or the picker.
     */
    private fun commitAuthentication() {
        val map: MutableMap<String, Any?> = HashMap()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["teacher_name"] = binding.nameLayout.detailsText
        map["sex"] = sex
        map["mobile"] = binding.phoneNumLayout.detailsText
        map["email"] = binding.emailLayout.detailsText
        map["code"] = binding.codeLayout.detailsText
        map["school_id"] = currentSchoolId
        map["faculty_id"] = currentFacultyId
        map["faculty_name"] = currentFacultyName
        map["gb_major_id"] = gbMajorId
        val call = RetrofitManager.getInstance().retrofit.create(
            PersonalHomepageService::class.java
        ).commitAuthentication(map)
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, object : NetWorkRequestObjectListener<FinishTaskBean?> {
            override fun success(call: Call<BaseObjectBean<FinishTaskBean?>>?, data: FinishTaskBean?) {
                toast("认证已经提交成功,请等待审核")
                KVManager.put("SGSType", 1)
                // A null school id stores null; otherwise the id string is stored as an Int.
                KVManager.put("userSchoolId", currentSchoolId?.toInt())
                LiveDataBus.with("submitSgsAction", String::class.java).postValue("success")
                // The points dialog appears only when points are above zero and a title exists;
                // otherwise the screen closes at once.
                if (data != null && data.pointsNum > 0 && data.pointsTitle != null) {
                    taskDialog = CompleteTaskDialog(
                        context,
                        data.pointsNum,
                        data.pointsTitle
                    )
                    // Dismissing the dialog by hand runs the same exit as the timer, so the screen
                    // closes either after 3 seconds or when the user dismisses it, whichever comes
                    // first.
                    taskDialog?.setOnDismissListener { timer.onFinish() }
                    taskDialog?.show()
                    timer.start()
                } else {
                    onCurrentFinish()
                }
            }

            override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<FinishTaskBean?>>?) {
                toast("提交失败,请稍后重试")
            }

            override fun failWithMsg(call: Call<BaseObjectBean<FinishTaskBean?>>?, errMsg: String?, errCode: Int) {
                // Code 203 shows a dialog whose button closes the screen; every other code only
                // shows the message and keeps the user here.
                if (errCode == 203) {
                    TipKnowDialog(
                        context,
                        "提示",
                        errMsg!!,
                        "知道了"
                    ) {
                        finish()
                    }.show()
                } else {
                    toast(errMsg)
                }
                // Posted for every error that carries a message, marked as not successful.
                EventBus.getDefault().post(CommitSuccessData(false))
            }

            // A transport failure only shows a toast and logs the error; no CommitSuccessData is
            // posted and the screen stays open.
            override fun fail(call: Call<BaseObjectBean<FinishTaskBean?>>?, t: Throwable?) {
                toast("提交失败,请稍后重试")
                Log.e(TAG, "fail: " + t?.message)
            }
        })
    }

    /**
     * Both success paths end here, with or without the points dialog, so CommitSuccessData(true)
     * is posted exactly once before finish.
     */
    private fun onCurrentFinish() {
        EventBus.getDefault().post(CommitSuccessData(true))
        finish()
    }

    /**
     * Counts 3000 ms in 1000 ms steps with empty ticks, so only onFinish matters, three seconds
     * after start().
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            if (taskDialog != null && taskDialog!!.isShowing) {
                // Removing the listener first stops dismiss() from calling onFinish again, which
                // would post the success event and call finish a second time.
                taskDialog!!.setOnDismissListener(null)
                taskDialog!!.dismiss()
            }
            onCurrentFinish()
        }
    }

    override fun activityName() = "学生认证状态页面"

    /**
     * Cancelling stops a pending onFinish from running, and so posting the event and calling
     * finish, after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }
}
