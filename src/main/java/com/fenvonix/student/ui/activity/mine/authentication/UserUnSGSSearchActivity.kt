/*
 * Lets a user pick a school, enter an ID code and a name, and search the server for matching
 * identity records, then sends them to the teacher or student certification screen depending on
 * roleType. The school comes either from the bundle built by startBySchool or from a
 * SelectSchoolBean DataEntity received over EventBus on the main thread. The EventBus registration
 * in mOnCreate is paired with the unregister in onDestroy. An empty result opens a dialog that
 * leads to the manual no-data form. A non-empty result preselects the first record, and the id
 * confirmed in the dialog opens the matching screen and closes this one.
 */
package com.fenvonix.student.ui.activity.mine.authentication

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.personal.SelectSchoolBean
import com.fenvonix.student.databinding.ActivityUserUnSgsSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.mine.authentication.student.StudentUnSGSActivity
import com.fenvonix.student.ui.activity.mine.authentication.teacher.TeacherUnSGSActivity
import com.fenvonix.student.widget.dialog.SearchStudentUnproductiveDialog
import com.fenvonix.student.widget.dialog.SearchUserProductivelyDialog
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户身份认证页面 按学号/工号和姓名搜索用户
 */
class UserUnSGSSearchActivity : BaseBindingActivity<ActivityUserUnSgsSearchBinding>() {
    /**
     * Stays null until a school is chosen, and checkCanSearch refuses to search while it is null.
     * It is kept as a String and converted with toInt only when the request is built.
     */
    private var currentSchoolId: String? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registration must happen before a school is picked, otherwise onSelectSchool would never
        // receive the selection event.
        EventBus.getDefault().register(this)

        // Any roleType other than 1 keeps the layout's default student-number hint and labels.
        if (roleType == 1) { // 老师身份
            binding.tvHint.text = context.getText(R.string.teacher_un_sgs_tip_0)
            binding.codeLayout.setItemTitle("工号 *")
            binding.codeLayout.setItemHintDetails("请输入工号")
        }

        // The bundle exists only when the page was opened through startBySchool; in that case the
        // school is prefilled and the hint is shown.
        val bundle = intent?.getBundleExtra(EXT_BUNDLE)
        if (bundle != null) {
            binding.tvHint.visibility = View.VISIBLE
            binding.schoolLayout.setItemDetails(bundle.getString(KEY_CURRENT_SCHOOL_NAME, ""))
            currentSchoolId = bundle.getString(KEY_CURRENT_SCHOOL_ID, "")
        }

        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        // The chosen school does not come back as an activity result; it arrives later through
        // onSelectSchool.
        binding.schoolLayout.setClick {
            hideSoftInput(it)
            // 进入学校选择的页面
            startActivity(Intent(context, SelectSchoolActivity::class.java))
        }

        binding.btnSearch.setOnClickListener {
            hideSoftInput(it)
            // 检查是否 能 搜索
            checkCanSearch()
        }

    }

    /**
     * 检查 是否能 进行搜索 如果 能 就查找
     */
    private fun checkCanSearch() {
        // The checks run in order: school, then code, then name. The first one that fails shows a
        // toast and stops, so at most one message appears per tap.
        if (currentSchoolId == null) {
            toast("请选择学校后进行搜索")
            return
        }

        val code = binding.codeLayout.getDetailsText()
        if (code.isNullOrBlank()) {
            if (roleType == 1) toast("请输入工号") else toast("请输入学号")
            return
        }

        val name = binding.nameLayout.getDetailsText()
        if (name.isNullOrBlank()) {
            toast("请输入姓名")
            return
        }

        // 可以搜索
        searchUser()
    }

    private fun searchUser() {
        val code = binding.codeLayout.getDetailsText()
        val userName = binding.nameLayout.getDetailsText()
        // This repeats the null guard so the id can be used as non-null; if it is null, the method
        // returns without any feedback.
        val schoolId = currentSchoolId ?: return
        val cusUserId = userId
        RetrofitClient.getInStance()
            .service
            .getSearchUserInfo(
                cusUserId,
                roleType,
                schoolId.toInt(),
                userName,
                code
            )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer {
                // 判断搜索结果 看是否可以认证
                if (it.data.isNullOrEmpty()) {
                    // 查询不到结果 则弹出一个无法认证的对话框
                    val unproductiveDialog = SearchStudentUnproductiveDialog(context)
                    // The current school, id, code and name are passed on so that the manual form
                    // opens already filled in.
                    unproductiveDialog
                        .setClick { dialog ->
                            dialog.dismiss()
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
                        }.show()
                } else {
                    // 搜索到结果 去生产身份页面
                    it.data[0].choose = true
                    // 选择默认第一条数据 比如一个学生多条身份同时
                    SearchUserProductivelyDialog(
                        context, it.data,
                        binding.schoolLayout.getDetailsText(),
                        currentSchoolId.toString(),
                        binding.codeLayout.getDetailsText(),
                        binding.nameLayout.getDetailsText()
                    ).setOnConfirmClick(object : SearchUserProductivelyDialog.OnClickInterface {
                        // The id comes from whichever record the user left selected in the dialog.
                        // Only this branch finishes the search page; after the no-data route the
                        // page stays on the back stack.
                        override fun onClick(dialog: Dialog, id: Int) {
                            dialog.dismiss()
                            if (roleType == 1) {
                                TeacherUnSGSActivity.startActivityById(context, id)
                            } else {
                                StudentUnSGSActivity.startActivityById(context, id)
                            }
                            this@UserUnSGSSearchActivity.finish()
                        }
                    }).show()
                }
            }, Consumer {
                // A failure is only logged and shown in a toast; the user has to tap search again
                // to retry.
                Log.e(TAG, "searchUser: " + it.message)
                toast("搜索用户失败,请稍后重试")
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSchool(dataEntity: SelectSchoolBean.ListEntity.DataEntity) {
        // With status 1 the user stays here with the school filled in. With any other status they
        // are sent straight to the manual form for that school, and this page closes.
        if (dataEntity.status == 1) {
            binding.tvHint.visibility = View.VISIBLE
            binding.schoolLayout.setItemDetails(dataEntity.school_name)
            // For example, a school_id of 42 is stored as "42" and turned back into 42 by toInt in
            // searchUser.
            currentSchoolId = dataEntity.school_id.toString()
        } else {
            // 学校没有真实数据的处理
            binding.tvHint.visibility = View.INVISIBLE
            // 关闭当前页面 进入对应的页面
            if (roleType == 1) {
                TeacherUnSGSActivity.startActivity(
                    context,
                    dataEntity.school_name,
                    dataEntity.school_id.toString()
                )
            } else {
                StudentUnSGSActivity.startActivity(
                    context,
                    dataEntity.school_name,
                    dataEntity.school_id.toString()
                )
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep holding the destroyed activity and would go on
        // delivering selection events to it.
        EventBus.getDefault().unregister(this)
    }

    override fun activityName(): String {
        return "学生认证页面"
    }

    companion object {
        /**
         * These keys are shared by startBySchool, which writes the bundle, and mOnCreate, which
         * reads it back.
         */
        const val EXT_BUNDLE = "schoolBundle"
        const val KEY_CURRENT_SCHOOL_NAME = "currentSchoolName"
        const val KEY_CURRENT_SCHOOL_ID = "currentSchoolId"

        @JvmStatic
        fun startBySchool(context: Context, schoolName: String, schoolId: String) {
            // The school id is passed as a String and is read back as the currentSchoolId that the
            // search needs.
            val forward = Intent(context, UserUnSGSSearchActivity::class.java)
            forward.putExtra(
                EXT_BUNDLE, bundleOf(
                    KEY_CURRENT_SCHOOL_ID to schoolId,
                    KEY_CURRENT_SCHOOL_NAME to schoolName
                )
            )
            context.startActivity(forward)
        }

    }
}
