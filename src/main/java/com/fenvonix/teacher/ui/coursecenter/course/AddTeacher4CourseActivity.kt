/*
 * Lets the user enter a teacher's name and mobile number, then looks the teacher up through the
 * view model. The found teacher is returned to the caller unless their id is already among the ids
 * the caller passed in. Callers launch the screen through AddTeacherContracts, which sends those
 * ids as a string extra and reads back a TeacherTeamItemBean. The click handler validates input
 * and sends the request, and the observer set up in startObserve decides between returning a
 * result and showing a duplicate toast.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels

import com.fenvonix.student.databinding.ActivityAddTeacher4CourseBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.base.ext.hideSoftInput
import com.drarero.model.TeacherTeamItemBean
import com.dylanc.longan.intentExtras

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("添加老师")
class AddTeacher4CourseActivity: Hilt_AddTeacher4CourseActivity<ActivityAddTeacher4CourseBinding>(){

    companion object{
        const val KEY_SELECT_TEACHER_IDS="keySelectTeacherIds"
        private const val KEY_RESULT_DATA="keyResultData"
        /**
         * The result is sent with this custom code instead of RESULT_OK. parseResult ignores the
         * code, so the caller still receives the bean.
         */
        private const val KEY_RESULT_CODE=10032
    }

    /**
     * Empty when the extra is absent. Otherwise it holds either one id or ids joined by commas,
     * which are compared as strings below.
     */
    private val openTeacherIds by intentExtras(KEY_SELECT_TEACHER_IDS,"")

    private val vm:AddTeacher4CourseViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "添加老师"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.tvConfirm.setOnClickListener {

            it.hideSoftInput()

            val name = binding.nameLayout.getDetailsText()
            val mobile = binding.phoneNumLayout.getDetailsText()
            if (name.isNullOrEmpty()) {
                toast("请输入教师名")
                return@setOnClickListener
            }
            if (mobile.isNullOrEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            // Only length is checked: 11 characters pass, while 10 or 12 stop here.
            if (mobile.length!=11){
                toast("请校验手机号格式,手机号不足11位")
                return@setOnClickListener
            }

            val m= mutableMapOf(
                "mobile" to mobile,
                "teacher_name" to name
            )

            // With Kotlin's map plus, keys in m override platform params of the same name.
            vm.getTeacherInfo(AppSettings.digitalBookPlatformParamMap + m)

        }

        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun startObserve() {
        vm.teacherInfo.observe(this) {

            it.success?.let { item->
                when{
                    // With no ids to compare against, any found teacher is returned.
                    openTeacherIds.isEmpty()->{
                        val resultIntent=Intent()
                        // The name comes from the input field at response time, not from the
                        // server response.
                        resultIntent.putExtra(KEY_RESULT_DATA,
                            TeacherTeamItemBean(item.teacherId,binding.nameLayout.getDetailsText(),item.teacherCode))
                        setResult(KEY_RESULT_CODE,resultIntent)
                        finish()
                    }
                    // For example, "12,35" splits into ["12","35"]. A teacherId of 35 matches "35"
                    // and is rejected, while 40 is returned.
                    openTeacherIds.contains(",")->{
                        val array=openTeacherIds.split(",")
                        if (array.contains(item.teacherId.toString())){
                            toast("当前老师已经添加过了,请勿重复添加")
                        }else{
                            val resultIntent=Intent()
                            resultIntent.putExtra(KEY_RESULT_DATA,
                                TeacherTeamItemBean(item.teacherId,binding.nameLayout.getDetailsText(),item.teacherCode))
                            setResult(KEY_RESULT_CODE,resultIntent)
                            finish()
                        }
                    }
                    else->{
                        // A single id needs whole-string equality, so "35" matches only teacherId
                        // 35.
                        if (openTeacherIds==item.teacherId.toString()){
                            toast("当前老师已经添加过了,请勿重复添加")
                        }else{
                            val resultIntent=Intent()
                            resultIntent.putExtra(KEY_RESULT_DATA,
                                TeacherTeamItemBean(item.teacherId,binding.nameLayout.getDetailsText(),item.teacherCode))
                            setResult(KEY_RESULT_CODE,resultIntent)
                            finish()
                        }
                    }
                }
            }

            // Success and both error fields are checked independently, so more than one of them
            // may act on the same result.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { d ->
                toast(d.msg)
            }
        }
    }

    class AddTeacherContracts : ActivityResultContract<String, TeacherTeamItemBean?>() {

        override fun createIntent(context: Context, input: String) =
            Intent(context, AddTeacher4CourseActivity::class.java).apply {
                putExtra(KEY_SELECT_TEACHER_IDS, input)
            }

        override fun parseResult(resultCode: Int, intent: Intent?): TeacherTeamItemBean? {
            // Returns null when there is no intent, as when the screen closes through finish
            // without a result or through back.
            return intent?.getSafeParcelableExtra(KEY_RESULT_DATA,TeacherTeamItemBean::class.java)
        }
    }
}
