/*
 * Collects a school, an ID code and a name, then searches for a matching account and hands off to
 * a teacher or student follow-up screen. On creation it registers with EventBus, so a school
 * DataEntity posted on the bus reaches onSelectSchool. It may also prefill the school from a
 * bundle, and it fetches the agreement text whose clickType seeds userAgreementLinkFlag. The
 * search button runs checkCanSearch, which validates the fields and, while the flag is 0, shows
 * the agreement before searchUser. searchUser then offers a fallback entry screen when nothing
 * matches, or a selection dialog, and routes by roleType.
 */
package com.fenvonix.student.ui.mine.authentication

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.fenvonix.cxui.dialog.SearchStudentUnproductiveDialog
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.personal.SelectSchoolBean
import com.fenvonix.student.databinding.ActivityUserUnSgsSearchBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.mine.authentication.student.StudentUnSGSActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.SearchUserProductivelyDialog
import com.drarero.model.CxResponseBean
import com.drarero.model.UserSgsTipBean
import com.cyronia.base.ext.hideSoftInput
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学生认证、老师认证页面
 */
class UserUnSGSSearchActivity : BaseBindingActivity<ActivityUserUnSgsSearchBinding>() {

    /**
     * Null until a school arrives from the bundle or from onSelectSchool; checkCanSearch refuses
     * to search while it is null.
     */
    private var currentSchoolId: String? = null
    /**
     * Agreement content from getCerTips, used as the dialog title; it stays null until a response
     * with code 200 arrives.
     */
    private var userLinkUrl: String? = null
    /**
     * 0 means the agreement is not yet accepted and any other value skips the prompt; it is seeded
     * from the server's clickType (0 when absent) and set to 1 on acceptance.
     */
    internal var userAgreementLinkFlag = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registration happens before any school event can be posted and is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // roleType 1 swaps the hint text and relabels the code field; other values keep the layout
        // defaults.
        if (roleType == 1) {
            binding.tvHint.text = context.getText(R.string.teacher_un_sgs_tip_0)
            binding.codeLayout.setItemTitle("工号 *")
            binding.codeLayout.setItemHintDetails("请输入工号")
        }

        // The bundle comes from startBySchool; missing keys default to "", so a bundle without an
        // ID still makes currentSchoolId non-null.
        intent?.let { intentData ->
            intentData.getBundleExtra(EXT_BUNDLE)?.let {
                binding.tvHint.visibility = View.VISIBLE
                binding.schoolLayout.setItemDetails(it.getString(KEY_CURRENT_SCHOOL_NAME, ""))
                currentSchoolId = it.getString(KEY_CURRENT_SCHOOL_ID, "")
            }
        }


        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        // The chosen school comes back through the EventBus handler onSelectSchool, not through an
        // activity result.
        binding.schoolLayout.setClick {
            it.hideSoftInput()
            startActivity(Intent(context, SelectSchoolActivity::class.java))
        }
        binding.btnSearch.setOnClickListener {
            it.hideSoftInput()
            checkCanSearch()
        }

        // Runs on every creation, so the startup agreement prompt can appear each time the screen
        // opens.
        getCreTipInfo()
    }

    /**
     * Checks run in the order school, code, name; the first failure shows its toast and stops.
     */
    private fun checkCanSearch() {
        if (currentSchoolId == null) {
            toast("请选择学校后进行搜索")
            return
        }

        if (binding.codeLayout.getDetailsText().isNullOrBlank()) {
            if (roleType == 1) {
                toast("请输入工号")
            } else {
                toast("请输入学号")
            }
            return
        }

        if (binding.nameLayout.getDetailsText().isNullOrBlank()) {
            toast("请输入姓名")
            return
        }


        // Example: the server sends clickType 0 and the user dismisses the startup prompt, so the
        // flag is still 0 and this prompt shows. Agreeing then calls saveUserAgree and searchUser
        // back to back, without waiting for the save.
        if (userAgreementLinkFlag == 0) {
            MultipleChoiceDialog(context)
                .setHeaderText("提示")
                .setTitleText(userLinkUrl)
                .setRightText("同意")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        userAgreementLinkFlag = 1
                        saveUserAgree()
                        searchUser()
                    }

                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                })
                .show()

        } else {
            searchUser()
        }

    }

    private fun searchUser() {
        val number: String? = binding.codeLayout.getDetailsText()
        val studentName: String? = binding.nameLayout.getDetailsText()
        // The school ID is kept as a string, but the request takes an Int, so it must hold a
        // decimal number for toInt to succeed.
        val schoolId = currentSchoolId ?: return
        RetrofitClient
            .getInStance()
            .service
            .getSearchUserInfo(userId, roleType, schoolId.toInt(), studentName, number)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ baseArrayBean ->
                if (baseArrayBean.data.isNullOrEmpty()) {
                    //数据为空
                    SearchStudentUnproductiveDialog(context)
                        .setClick { alertDialog ->
                            alertDialog.dismiss()
                            // In the empty-result branch, the dialog's click opens the no-data
                            // entry screen with the typed school, ID, code and name. Unlike the
                            // confirm branch, this activity is not finished.
                            if (roleType == 1) {
                                TeacherUnSGSActivity.startActivityBySearcherNoData(
                                    context, binding.schoolLayout.getDetailsText(),
                                    currentSchoolId.toString(),
                                    binding.codeLayout.getDetailsText(), binding.nameLayout.getDetailsText()
                                )
                            } else {
                                StudentUnSGSActivity.startActivityBySearcherNoData(
                                    context, binding.schoolLayout.getDetailsText(),
                                    currentSchoolId.toString(), binding.codeLayout.getDetailsText(),
                                    binding.nameLayout.getDetailsText()
                                )
                            }
                        }.show()

                } else {
                    // Preselects the first match so the dialog opens with a choice made; with
                    // three results, only item 0 is flagged here.
                    baseArrayBean.data[0].isChoose = true

                    SearchUserProductivelyDialog(
                        context,
                        baseArrayBean.data,
                        binding.schoolLayout.getDetailsText(),
                        currentSchoolId.toString(),
                        binding.codeLayout.getDetailsText(),
                        binding.nameLayout.getDetailsText()
                    )
                        .setOnConfirmClick { dialog, selectStudentId ->
                            dialog.dismiss()
                            if (roleType == 1) {
                                // The ID chosen in the dialog is the only data passed on, for both
                                // roles; finish below then removes this screen.
                                TeacherUnSGSActivity.startActivityById(context, selectStudentId)
                            } else {
                                StudentUnSGSActivity.startActivityById(context, selectStudentId)
                            }
                            finish()
                        }
                        .show()
                }
            }) {
                // Any request error is logged and toasted; no retry is attempted.
                Log.e(TAG, "searchUser: " + it.message)
                toast("搜索用户失败,请稍后重试")
            }
    }

    /**
     * 获取认证协议
     */
    private fun getCreTipInfo() {
        RetrofitClient
            .getInStance()
            .service
            .getCerTips(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<CxResponseBean<UserSgsTipBean?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: CxResponseBean<UserSgsTipBean?>) {
                    // Only code 200 updates the flag and shows the prompt, and other codes are
                    // ignored silently. The prompt appears on 200 whatever clickType says.
                    if (t.code == 200) {
                        // If data or clickType is absent, the flag falls back to 0, so each search
                        // will ask again.
                        userAgreementLinkFlag = t.data?.clickType ?: 0
                        userLinkUrl = t.data?.content

                        MultipleChoiceDialog(context)
                            .setHeaderText("小提示")
                            .setTitleText(userLinkUrl)
                            .setRightText("同意")
                            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                                // Accepting this startup prompt sets the local flag and reports it.
                                // Later searches on this screen then skip the second prompt.
                                override fun onRightClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                    userAgreementLinkFlag = 1
                                    saveUserAgree()
                                }

                                override fun onLeftClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }
                            })
                            .show()
                    }
                }

                // On a failed fetch, the flag keeps its initial 0 and userLinkUrl stays null.
                override fun onError(e: Throwable) {
                    toast("获取协议失败")
                }

                override fun onComplete() {}
            })
    }

    /**
     * 同意协议
     */
    private fun saveUserAgree() {
        // Always sends 1 with no user or role argument; success is ignored, and failure is only
        // logged, while the local flag stays 1.
        RetrofitClient
            .getInStance()
            .service
            .confirmCertTips(1)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ }) {
                Log.e(TAG, "saveUserAgree: " + it.message)
            }
    }

    /**
     * Delivered on the main thread because the handler writes to views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSchool(dataEntity: SelectSchoolBean.ListEntity.DataEntity) {

        // Status 1 keeps the user here with the school filled in; any other status opens the entry
        // screen for that school and closes this one.
        if (dataEntity.status == 1) {
            binding.tvHint.visibility = View.VISIBLE
            binding.schoolLayout.setItemDetails(dataEntity.school_name)
            currentSchoolId = dataEntity.school_id.toString()
        } else {
            binding.tvHint.visibility = View.INVISIBLE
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

    /**
     * Fixed label, returned whatever the roleType.
     */
    override fun activityName(): String = "学生认证页面"

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in mOnCreate, so no events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * These keys are shared between startBySchool, which writes the bundle, and mOnCreate,
         * which reads it back.
         */
        const val EXT_BUNDLE = "schoolBundle"
        const val KEY_CURRENT_SCHOOL_NAME = "currentSchoolName"
        const val KEY_CURRENT_SCHOOL_ID = "currentSchoolId"

        @JvmStatic
        fun startBySchool(context: Context, schoolName: String, schoolId: String) {
            val intent = Intent(context, UserUnSGSSearchActivity::class.java)
            val bundle = bundleOf(
                KEY_CURRENT_SCHOOL_ID to schoolId,
                KEY_CURRENT_SCHOOL_NAME to schoolName
            )
            // The values are nested inside one bundle under EXT_BUNDLE rather than stored as
            // separate extras, matching getBundleExtra in mOnCreate.
            intent.putExtra(EXT_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
