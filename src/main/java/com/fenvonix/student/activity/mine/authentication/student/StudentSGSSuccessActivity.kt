/*
 * Loads the student's saved verification details from the server, fills the rows with them, lets
 * the user change sex and email, and submits the form again. mOnCreate sets up the back button,
 * starts the fetch in getInfo and attaches the click handlers. setInfo fills both the visible rows
 * and the id fields that commitAuthentication later sends. checkCanSave only submits when seven
 * rows, all except email, hold text. On success the screen closes at once, or after a reward
 * dialog that the three-second timer closes.
 */
package com.fenvonix.student.activity.mine.authentication.student

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityStudentSgsSuccessBinding
import com.fenvonix.student.ext.isEmails
import com.drarero.model.FinishTaskBean
import com.fenvonix.student.network.NetWorkRequestManager
import com.fenvonix.student.network.NetWorkRequestManager.NetWorkRequestObjectListener
import com.fenvonix.student.network.PersonalHomepageService
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog.OnKnowClick
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class StudentSGSSuccessActivity : BaseBindingActivity<ActivityStudentSgsSuccessBinding>() {
    /**
     * The codes "1" and "2" match the bean.sex values that setInfo maps to labels. The chosen code
     * is sent unchanged as the "sex" entry.
     */
    private val sexList: List<CodeTableData> = listOf(CodeTableData("男", "1"), CodeTableData("女", "2"))

    private var sex: String? = null
    /**
     * These id and name fields are set only by setInfo and read only by commitAuthentication. If
     * getInfo never succeeds, they are still null when the map is built.
     */
    private var gbMajorId: String? = null
    private var currentSchoolId: String? = null
    private var currentFacultyName: String? = null
    private var currentFacultyId: String? = null
    /**
     * Kept as a field so that the timer's onFinish can check whether the dialog is showing and
     * close it.
     */
    private var taskDialog: CompleteTaskDialog? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        getInfo()

        // The selection callback updates the displayed label and the sex code together, so the
        // label and the submitted value stay in step.
        binding.sexLayout.setClick{
            val sexDialog = CodeTableDialogManager.codeTableDialog(context, "选择性别", sexList) { itemName: String, itemCode: String ->
                binding.sexLayout.setItemDetails(itemName)
                sex = itemCode
            }
            sexDialog.show()
        }

        binding.emailLayout.setOnClickListener { v: View? ->
            val mEmailDialog = EditTextDialog(context)
            mEmailDialog.setTitleText("修改邮箱").setInputTextHintText("请输入您的邮箱")
                .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener {
                    override fun onCancelClick(dialog: EditTextDialog) {
                        dialog.dismiss()
                    }

                    // If the text is not a valid email, the dialog stays open and shows a toast.
                    // Only a valid address replaces the email row, and cancelling leaves the row
                    // as it was.
                    override fun onConfirmClick(dialog: EditTextDialog, string: String) {
                        if (string.isEmails()) {
                            dialog.dismiss()
                            binding.emailLayout.setItemDetails(string)
                        } else {
                            toast("请输入正确的邮箱格式")
                        }
                    }
                }).show()
        }

        binding.btnCommit.setOnClickListener { v: View? -> checkCanSave() }
    }

    override fun activityName(): String {
        return "学生认证状态页面"
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener { v: View? -> finish() }
    }

    /**
     * Uses the userId and roleType supplied by the base activity. Only a non-null success body
     * reaches setInfo. Every failure just shows a toast and leaves the rows empty, so checkCanSave
     * will then block submission.
     */
    private fun getInfo() {
        val call: Call<BaseObjectBean<TeacherSGSSuccessBean>> = RetrofitManager.getInstance().retrofit.create(PersonalHomepageService::class.java)
            .getTeacherSGSSuccessInfo(userId, roleType)
        NetWorkRequestManager.getInstance().fetchObjectData<TeacherSGSSuccessBean>(context, call,
            object : NetWorkRequestObjectListener<TeacherSGSSuccessBean>() {
                override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<TeacherSGSSuccessBean>>) {
                    toast("获取信息失败")
                }

                override fun success(call: Call<BaseObjectBean<TeacherSGSSuccessBean>>, data: TeacherSGSSuccessBean?) {
                    if (data != null) {
                        setInfo(data)
                    }
                }

                override fun failWithMsg(
                    call: Call<BaseObjectBean<TeacherSGSSuccessBean>>,
                    errMsg: String?,
                    errorCode: Int
                ) {
                    toast(errMsg)
                }

                override fun fail(call: Call<BaseObjectBean<TeacherSGSSuccessBean>>, t: Throwable?) {
                    toast("获取信息失败")
                    Log.e(TAG, "fail: " + t?.message)
                }
            })
    }

    private fun setInfo(bean: TeacherSGSSuccessBean) {
        if (!TextUtils.isEmpty(bean.teacher_name)) {
            binding.nameLayout.setItemDetails(bean.teacher_name)
        }
        // The values are stored as strings because they go straight into the request map. For
        // example, sex 2 becomes "2" and the row shows "女".
        sex = bean.sex.toString()
        gbMajorId = bean.gb_major_id.toString()
        currentSchoolId = bean.school_id.toString()
        currentFacultyName = bean.faculty_name.toString()
        currentFacultyId = bean.faculty_id.toString()
        // Any value other than 1 or 2 is displayed as "男", but the sex field keeps the server's
        // value until the user picks from the dialog.
        when (bean.sex) {
            1 -> {
                binding.sexLayout.setItemDetails("男")
            }
            2 -> {
                binding.sexLayout.setItemDetails("女")
            }
            else -> {
                binding.sexLayout.setItemDetails("男")
            }
        }
        // An empty server string is skipped, so the row keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(bean.mobile)) {
            binding.phoneNumLayout.setItemDetails(bean.mobile)
        }
        if (!TextUtils.isEmpty(bean.email)) {
            binding.emailLayout.setItemDetails(bean.email)
        }
        if (!TextUtils.isEmpty(bean.school_name)) {
            binding.schoolLayout.setItemDetails(bean.school_name)
        }
        if (!TextUtils.isEmpty(bean.faculty_name)) {
            binding.facultyLayout.setItemDetails(bean.faculty_name)
        }
        if (!TextUtils.isEmpty(bean.gb_major_name)) {
            binding.majorLayout.setItemDetails(bean.gb_major_name)
        }
        if (!TextUtils.isEmpty(bean.code)) {
            binding.codeLayout.setItemDetails(bean.code)
        }
    }

    /**
     * The checks run in the order code, name, sex, phone, school, faculty, major. The first empty
     * row shows its toast and stops the submit. Email is optional.
     */
    private fun checkCanSave() {
        if (TextUtils.isEmpty(binding.codeLayout.detailsText)) {
            toast("请输入学号")
            return
        }
        if (TextUtils.isEmpty(binding.nameLayout.detailsText)) {
            toast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(binding.sexLayout.detailsText)) {
            toast("请选择性别")
            return
        }
        if (TextUtils.isEmpty(binding.phoneNumLayout.detailsText)) {
            toast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(binding.schoolLayout.detailsText)) {
            toast("请选择所属院校")
            return
        }
        if (TextUtils.isEmpty(binding.facultyLayout.detailsText)) {
            toast("请选择所属院系")
            return
        }
        if (TextUtils.isEmpty(binding.majorLayout.detailsText)) {
            toast("请选择专业")
            return
        }
        commitAuthentication()
    }

    private fun commitAuthentication() {
        // Text values are read from the rows as they are displayed now. The ids come from the
        // fields set in setInfo, so school, faculty and major are sent exactly as the server
        // returned them.
        val map = HashMap<String, Any?>()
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

        val call: Call<BaseObjectBean<FinishTaskBean>> = RetrofitManager.getInstance().retrofit.create(PersonalHomepageService::class.java)
            .commitAuthentication(map)

        NetWorkRequestManager.getInstance().fetchObjectData<FinishTaskBean>(context, call,
            object : NetWorkRequestObjectListener<FinishTaskBean>() {
                override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<FinishTaskBean>>) {
                    toast("提交失败,请稍后重试")
                }

                override fun success(call: Call<BaseObjectBean<FinishTaskBean>>, data: FinishTaskBean?) {
                    toast("认证已经提交成功,请等待审核")

                    // Records the verification state and school id locally. A null currentSchoolId
                    // is stored as null.
                    KVManager.put("SGSType", 1)
                    KVManager.put("userSchoolId", currentSchoolId?.toInt())
                    LiveDataBus.with("submitSgsAction", String::class.java).postValue("success")
                    // The reward dialog only appears when the response has a positive point count
                    // and a title. Otherwise the screen finishes right away.
                    if (data != null && data.pointsNum > 0 && data.pointsTitle != null) {
                        taskDialog = CompleteTaskDialog(context, data.pointsNum, data.pointsTitle)
                        // If the user closes the dialog early, this listener runs onFinish
                        // directly, so the screen does not wait for the full three seconds.
                        taskDialog!!.setOnDismissListener { v: DialogInterface? -> timer.onFinish() }
                        taskDialog!!.show()
                        timer.start()
                    } else {
                        onCurrentFinish()
                    }
                }

                override fun failWithMsg(call: Call<BaseObjectBean<FinishTaskBean>>, errMsg: String?, errCode: Int) {
                    // Code 203 shows a dialog whose button closes the screen; this path relies on
                    // errMsg being present. Any other code shows a toast and the user stays on the
                    // screen. In both cases a CommitSuccessData(true) event is posted.
                    if (errCode == 203) {
                        TipKnowDialog(
                            context, "提示",
                            errMsg!!, "知道了",
                            object : OnKnowClick {
                                override fun knowClick(dialog: Dialog) {
                                    finish()
                                }
                            }).show()
                    } else {
                        toast(errMsg)
                    }
                    EventBus.getDefault().post(CommitSuccessData(true))
                }

                override fun fail(call: Call<BaseObjectBean<FinishTaskBean>>, t: Throwable?) {
                    // A network-level failure only shows a toast. No event is posted and the
                    // screen stays open.
                    toast("提交失败,请稍后重试")
                    Log.e(TAG, "fail: " + t?.message)
                }
            })
    }

    /**
     * Counts down 3000 ms in 1000 ms ticks, and the ticks do nothing. onFinish runs either when
     * the countdown ends or when the dialog's dismiss listener calls it.
     */
    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            if (taskDialog != null && taskDialog!!.isShowing) {
                // The listener is cleared before dismissing, so this dismissal does not call
                // onFinish a second time and finish twice.
                taskDialog!!.setOnDismissListener(null)
                taskDialog!!.dismiss()
            }
            onCurrentFinish()
        }
    }

    private fun onCurrentFinish() {
        // The event is posted before finish, so listeners receive it while this activity is still
        // alive.
        EventBus.getDefault().post(CommitSuccessData(true))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops a countdown that is still running from calling onFinish after
        // the activity is destroyed.
        timer.cancel()
    }
}
