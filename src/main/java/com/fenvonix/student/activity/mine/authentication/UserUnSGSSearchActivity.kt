/*
 * Lets a user who has no record look themselves up by school, staff or student number, and name,
 * then routes them to the teacher or student flow. The school comes from the launching bundle or
 * from a SelectSchoolBean event, received while this activity is registered on EventBus between
 * mOnCreate and onDestroy. A search first checks the three inputs, then queries the service and
 * opens one of two dialogs. With no match the user goes on to an entry page carrying what they
 * typed; with matches they confirm one and go on by its id. Role type 1 selects the teacher
 * screens and labels, and any other value selects the student ones.
 */
package com.fenvonix.student.activity.mine.authentication

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf

import com.fenvonix.student.R
import com.fenvonix.student.activity.mine.authentication.student.StudentUnSGSActivity
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherUnSGSActivity
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.personal.SelectSchoolBean
import com.fenvonix.student.databinding.ActivityUserUnSgsSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.SearchStudentUnproductiveDialog
import com.fenvonix.student.widget.dialog.SearchUserProductivelyDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 未备案用户搜索页
 */
class UserUnSGSSearchActivity : BaseBindingActivity<ActivityUserUnSgsSearchBinding>() {

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must pair with the unregister in onDestroy; while registered, onSelectSchool receives
        // the school picked on SelectSchoolActivity.
        EventBus.getDefault().register(this@UserUnSGSSearchActivity)

        //老师
        if (roleType == 1) {
            // Role 1 relabels the code field for a staff number; other roles keep the layout's own
            // labels.
            binding.tvHint.text = context.getText(R.string.teacher_un_sgs_tip_0)
            binding.codeLayout.setItemTitle("工号 *")
            binding.codeLayout.setItemHintDetails("请输入工号")
        }

        //获取当前学校的信息
        intent?.getBundleExtra(EXT_BUNDLE)?.let { bundle ->
            binding.tvHint.visibility = View.VISIBLE
            // Filled only when launched via startBySchool, which writes both keys into the bundle.
            binding.schoolLayout.setItemDetails(bundle.getString(KEY_CURRENT_SCHOOL_NAME, ""))
            currentSchoolId = bundle.getString(KEY_CURRENT_SCHOOL_ID, "")
        }

        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }

        // Opens the picker without waiting for a result; the choice comes back through
        // onSelectSchool.
        binding.schoolLayout.setClick {
            hideSoftInput(it)
            startActivity(Intent(context, SelectSchoolActivity::class.java))
        }

        binding.btnSearch.setOnClickListener {
            hideSoftInput(it)
            checkCanSearch()
        }

    }

    /**
     * Null means no school has been chosen yet, which checkCanSearch refuses.
     */
    private var currentSchoolId: String? = null

    /**
     * 校验数据是否可搜索
     */
    private fun checkCanSearch() {
        // Checks school, then code, then name, shows a toast for the first one missing and
        // returns; the search runs only when all three pass. Text that is blank, such as spaces
        // only, counts as missing.
        if (currentSchoolId == null) {
            toast("请选择学校后进行搜索")
            return
        }
        val mSgsCode = binding.codeLayout.getDetailsText()
        if (mSgsCode.isNullOrBlank()) {
            if (roleType == 1) {
                toast("请输入工号")
            } else {
                toast("请输入学号")
            }
            return
        }
        val mName = binding.nameLayout.getDetailsText()
        if (mName.isNullOrBlank()) {
            toast("请输入姓名")
            return
        }
        searchUser()
    }

    /**
     * 搜索用户信息
     */
    private fun searchUser() {
        // Reads the fields again instead of taking them from checkCanSearch. The school id must
        // parse as an Int, or toInt throws before the request is made.
        val mSgsCode = binding.codeLayout.getDetailsText()
        val mName = binding.nameLayout.getDetailsText()
        currentSchoolId?.let { schoolId ->
            RetrofitClient.getInStance().getService()
                .getSearchUserInfo(userId, roleType, schoolId.toInt(), mName, mSgsCode)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({ baseArrayBean ->
                    //没有搜到数据
                    if (baseArrayBean.data.isNullOrEmpty()) {
                        // No match: the dialog's button closes it and opens the no-data entry page
                        // with the school name, id, code and name as typed, and this page stays
                        // open under it.
                        SearchStudentUnproductiveDialog(context)
                            .setClick(object : SearchStudentUnproductiveDialog.OnClickInterface {
                                override fun onClick(dialog: Dialog) {
                                    dialog.dismiss()

                                    //未备案用户搜索页面搜索不到数据
                                    if (roleType == 1) {
                                        TeacherUnSGSActivity.startActivityBySearcherNoData(
                                            context,
                                            binding.schoolLayout.getDetailsText(),
                                            currentSchoolId.toString(),
                                            binding.codeLayout.getDetailsText(),
                                            binding.nameLayout.getDetailsText()
                                        )
                                    } else {
                                        StudentUnSGSActivity.startActivityBySearcherNoData(
                                            context,
                                            binding.schoolLayout.getDetailsText(),
                                            currentSchoolId.toString(),
                                            binding.codeLayout.getDetailsText(),
                                            binding.nameLayout.getDetailsText()
                                        )
                                    }
                                }
                            })
                            .show()
                    } else {
                        //选中第一个
                        baseArrayBean.data[0].isChoose = true

                        // Matches: the first entry is already marked chosen, so the dialog opens
                        // with a default selection. Confirming passes on the id the dialog reports
                        // and finishes this page.
                        SearchUserProductivelyDialog(
                            context,
                            baseArrayBean.data,
                            binding.schoolLayout.getDetailsText(),
                            currentSchoolId.toString(),
                            binding.codeLayout.getDetailsText(),
                            binding.nameLayout.getDetailsText()
                        )
                            .setOnConfirmClick(object : SearchUserProductivelyDialog.OnClickInterface {
                                override fun onClick(dialog: Dialog, id: Int) {
                                    dialog.dismiss()
                                    if (roleType == 1) {
                                        TeacherUnSGSActivity.startActivityById(context, id)
                                    } else {
                                        StudentUnSGSActivity.startActivityById(context, id)
                                    }
                                    finish()
                                }
                            })
                            .show()
                    }
                }, { err ->
                    Log.e(TAG, "searchUser: " + err.message)
                    // On failure the error is logged and the user is only asked to retry; the
                    // typed fields are kept.
                    toast("搜索用户失败,请稍后重试")
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSchool(dataEntity: SelectSchoolBean.ListEntity.DataEntity) {
        // Status 1 keeps the user here with the chosen school filled in. Any other status skips
        // the search, goes straight to the role's UnSGS page for that school and closes this one.
        if (dataEntity.status == 1) {
            binding.tvHint.visibility = View.VISIBLE
            binding.schoolLayout.setItemDetails(dataEntity.school_name)
            currentSchoolId = dataEntity.school_id.toString()
        } else {
            binding.tvHint.visibility = View.INVISIBLE
            if (roleType == 1) {
                TeacherUnSGSActivity.startActivity(context, dataEntity.school_name, dataEntity.school_id.toString())
            } else {
                StudentUnSGSActivity.startActivity(context, dataEntity.school_name, dataEntity.school_id.toString())
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to this instance once it is destroyed.
        EventBus.getDefault().unregister(this@UserUnSGSSearchActivity)
    }

    companion object {

        const val KEY_CURRENT_SCHOOL_ID = "currentSchoolId"
        const val KEY_CURRENT_SCHOOL_NAME = "currentSchoolName"

        const val EXT_BUNDLE = "schoolBundle"

        /**
         * Packs the school id and name into one bundle under EXT_BUNDLE, the form mOnCreate reads
         * to prefill the school.
         */
        @JvmStatic
        fun startBySchool(context: Context, schoolName: String, schoolId: String) {
            val intent = Intent(context, UserUnSGSSearchActivity::class.java)
            intent.putExtra(
                EXT_BUNDLE, bundleOf(
                    KEY_CURRENT_SCHOOL_ID to schoolId,
                    KEY_CURRENT_SCHOOL_NAME to schoolName
                )
            )
            context.startActivity(intent)
        }
    }

    override fun activityName(): String {
        return "学生认证页面"
    }
}
