/*
 * Lets a user pick a school, enter a work number and a name, and search for matching user records,
 * handing off to TeacherSgsActivity with whatever the search yields. The school comes from the
 * launching intent's bundle or from SelectSchoolActivity, and is kept in currentSchoolId until a
 * search is sent. A tip text fetched at creation must be agreed to before the first search;
 * agreeing sets the local flag and also reports it through the view model. Search and tip results
 * arrive through two LiveData observers, which open dialogs or start the next screen.
 */
package com.fenvonix.teacher.ui.mine.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserUnSgsSearchBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.common.SelectSchoolActivity
import com.fenvonix.teacher.widget.dialog.SearchUserProductivelyDialog
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.ShowUserNotFoundDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description : (未激活的)搜索教务系统的基本用户信息
 */
@AndroidEntryPoint
@PageName("认证搜索")
class UserUnSGSSearchActivity : Hilt_UserUnSGSSearchActivity<ActivityUserUnSgsSearchBinding>() {
    /**
     * Stays null until a school is chosen or passed in, and the search is refused while null; a
     * bundle that lacks the key yields an empty string, which passes that check but makes
     * searchUser return without sending anything.
     */
    private var currentSchoolId: String? = null

    //为0时表示尚未同意用户协议
    private var userAgreementLinkFlag = 0

    //用户协议提示内容
    private var userLinkUrl: String? = null
    /**
     * A null result, such as backing out of the picker, leaves the current school unchanged.
     */
    private val schoolResult = registerForActivityResult(SelectSchoolActivity.SelectSchoolContracts()) {
        if (it == null) return@registerForActivityResult

        // With status 1 the school is stored and the user stays here; any other status opens
        // TeacherSgsActivity for that school and closes this page.
        if (it.status == 1) {
            binding.apply {
                tvHint.visibility = View.VISIBLE
                schoolLayout.setItemDetails(it.schoolName)

                currentSchoolId = it.schoolId.toString()
            }
        } else {
            binding.tvHint.visibility = View.INVISIBLE
            TeacherSgsActivity.start4UnCooperationSchool(context, it.schoolId, it.schoolName)
            finish()
        }
    }

    private val vm: TeacherSgsViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            tvHint.text = context.getText(R.string.teacher_un_sgs_tip_0)
            codeLayout.setItemTitle("工号 *")
            codeLayout.setItemHintDetails("请输入工号")

            //从页面传过来的学校信息
            intent?.getBundleExtra(EXT_BUNDLE)?.apply {
                tvHint.visibility = View.VISIBLE
                schoolLayout.setItemDetails(getString(KEY_CURRENT_SCHOOL_NAME, ""))
                currentSchoolId = getString(KEY_CURRENT_SCHOOL_ID, "")
            }

            topBar.title = "认证搜索"
            topBar.setLeftBackImgClick { finish() }
            schoolLayout.setClick {
                it.hideSoftInput()
                schoolResult.launch(1)
            }

            btnSearch.setOnClickListener {
                it.hideSoftInput()
                checkCanSearch()
            }
        }

        // Fetched at creation so the agreement text is usually ready before the first search
        // click.
        getCreTipInfo()
    }

    override fun startObserve() {
        // A successful list of zero entries offers a jump to the no-result flow; an error code or
        // tip message is toasted and goes straight there. In both cases a null school id falls
        // back to "0", so it is passed on as 0.
        vm.searchData.observe(this) {
            it.success?.apply {
                if (this.isEmpty()) {
                    ShowUserNotFoundDialog(context).setOnGotoSgsClick { dialog ->
                        dialog.dismiss()
                        TeacherSgsActivity.start4NoSearchResult(
                            context, 1, (currentSchoolId ?: "0").toInt(),
                            binding.schoolLayout.getDetailsText(),
                            binding.codeLayout.getDetailsText(),
                            binding.nameLayout.getDetailsText(),
                        )
                    }.show()
                } else {
                    //默认选中第一条
                    this[0].choose = true
                    // The first record was marked chosen just above, so the dialog opens with a
                    // selection; confirming opens TeacherSgsActivity for the picked user id and
                    // closes this page.
                    SearchUserProductivelyDialog(
                        context,
                        this,
                        binding.schoolLayout.getDetailsText(),
                        currentSchoolId.toString(),
                        binding.codeLayout.getDetailsText(),
                        binding.nameLayout.getDetailsText(),
                    ).setOnConfirmClick { dialog, userId ->
                        dialog.dismiss()
                        TeacherSgsActivity.start4SearchId(context, userId)
                        finish()
                    }.show()
                }
            }
            it.errorWithCode?.apply {
                toast(msg)

                TeacherSgsActivity.start4NoSearchResult(
                    context, 1, (currentSchoolId ?: "0").toInt(),
                    binding.schoolLayout.getDetailsText(),
                    binding.codeLayout.getDetailsText(),
                    binding.nameLayout.getDetailsText(),
                )
            }

            it.tipErrorMsg?.apply {
                toast(this)

                TeacherSgsActivity.start4NoSearchResult(
                    context, 1, (currentSchoolId ?: "0").toInt(),
                    binding.schoolLayout.getDetailsText(),
                    binding.codeLayout.getDetailsText(),
                    binding.nameLayout.getDetailsText(),
                )
            }
        }

        vm.creTipData.observe(this) {
            it.success?.apply {
                // The server's clickType overwrites the local flag, so a value of 0 means the
                // prompt is still due when searching.
                userAgreementLinkFlag = this.clickType
                userLinkUrl = this.content

                // When content is present the prompt is also shown right away, not only when
                // searching.
                userLinkUrl?.apply {
                    MultipleChoiceDialog(context).setTipTitleText("小提示")
                        .setContentText(this)
                        .setRightText("同意")
                        .setOnRightClick { dialog ->
                            dialog.dismiss()
                            // This sets the flag on this page and records the agreement.
                            userAgreementLinkFlag = 1
                            saveUserAgree()
                        }.show()
                }
            }
        }
    }

    /**
     * 检查用户信息是否可以搜索
     */
    private fun checkCanSearch() {
        // Checks run in the order school, work number, name, and stop at the first failure with a
        // single toast.
        if (currentSchoolId == null) {
            toast("请选择学校后进行搜索")
            return
        }
        val code = binding.codeLayout.getDetailsText()
        if (code.isNullOrBlank()) {
            toast("请输入工号")
            return
        }

        val name = binding.nameLayout.getDetailsText()
        if (name.isNullOrBlank()) {
            toast("请输入姓名")
            return
        }

        // With the flag at 0 and no tip content received, the click shows nothing and no search is
        // sent.
        if (userAgreementLinkFlag == 0) {
            userLinkUrl?.apply {
                MultipleChoiceDialog(context).setTipTitleText("小提示")
                    .setContentText(this)
                    .setRightText("同意")
                    .setOnRightClick { dialog ->
                        dialog.dismiss()
                        userAgreementLinkFlag = 1
                        saveUserAgree()

                        // Runs only after agreeing, so the first search follows the tap on the
                        // confirm button.
                        searchUser()
                    }.show()
            }
        } else {
            searchUser()
        }
    }

    private fun searchUser() {
        val name = binding.nameLayout.getDetailsText()
        val code = binding.codeLayout.getDetailsText()
        currentSchoolId?.let {
            if (it.isEmpty()) return
            // Map plus produces a new map whose later entries replace same-named keys from
            // defaultParamMap.
            val paramMap = AppSettings.defaultParamMap + mapOf(
                "school_id" to it,
                "name" to name,
                "code" to code
            )

            vm.getSearchUserInfo(paramMap)
        }
    }

    private fun getCreTipInfo() {
        vm.getCreTipData(AppSettings.defaultParamMap)
    }

    private fun saveUserAgree() {
        // The value 1 matches the local flag set on agreeing.
        val paramMap = AppSettings.defaultParamMap + mapOf("click_type" to 1)
        vm.saveUserAgreeCreTipAgreement(paramMap)
    }

    companion object {
        //传过来的学校信息
        const val EXT_BUNDLE = "schoolBundle"

        //需要使用到的两个
        const val KEY_CURRENT_SCHOOL_NAME = "currentSchoolName"
        const val KEY_CURRENT_SCHOOL_ID = "currentSchoolId"

        /**
         * 从各个页面跳转到当前，需要指定学校
         *
         * @param context
         * @param schoolName 当前学校名
         * @param schoolId   当前学校id
         */
        @JvmStatic
        fun startBySchool(context: Context, schoolName: String, schoolId: String) {
            // Both values go into one nested bundle under EXT_BUNDLE, which is what mOnCreate
            // unpacks.
            val intent = Intent(context, UserUnSGSSearchActivity::class.java)
            val bundle = bundleOf(
                KEY_CURRENT_SCHOOL_ID to schoolId,
                KEY_CURRENT_SCHOOL_NAME to schoolName
            )
            intent.putExtra(EXT_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
