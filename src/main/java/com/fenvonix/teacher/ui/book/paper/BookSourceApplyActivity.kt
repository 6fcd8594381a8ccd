/*
 * Collects a teacher's application for textbook resources and submits it. startAct packs the book,
 * press, course and classification values into the Intent, and the activity reads them back as
 * delegated extras. It shows them in the form rows and copies the classification ids into mutable
 * fields that a later classification picker result may overwrite. On submit, the form is validated
 * and combined with the press id, ISBN and default parameters, then passed to the view model. Its
 * observed result either opens a success dialog or shows a toast.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityBookSourceApplyBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.SelectCommonClassifyActivity
import com.fenvonix.teacher.ui.courseresource.AppliedCourseResourceDetailActivity
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 教材资源申请
 */
@PageName("教材资源申请")
@AndroidEntryPoint
class BookSourceApplyActivity :
    Hilt_BookSourceApplyActivity<ActivityBookSourceApplyBinding>() {

    /**
     * These keys are shared by startAct and the intentExtras delegates below, so renaming a key in
     * one place without the other leaves that field empty.
     */
    companion object {
        const val SUIT_COURSE = "suitCourse"
        const val BOOK_CLASSIFY = "bookClassify"
        const val PRESS_ID = "pressId"

        const val PRESS_NAME = "pressName"
        const val BOOK_NAME = "bookName"
        const val BOOK_ISBN = "bookISBN"
        const val SUIT_OBJ_ID = "suitObjId"
        const val DISCIPLINE_ID = "disciplineId"

        @JvmStatic
        fun startAct(
            context: Context,
            suitCourse: String,
            bookClassify: String,
            pressId: String,
            pressName: String,
            bookName: String,
            bookIsbn: String,
            suitObjId: String,
            disciplineId: String
        ) {
            val intent = Intent(context, BookSourceApplyActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putString(SUIT_COURSE, suitCourse)
                    putString(BOOK_CLASSIFY, bookClassify)
                    putString(PRESS_ID, pressId)
                    putString(PRESS_NAME, pressName)
                    putString(BOOK_NAME, bookName)
                    putString(BOOK_ISBN, bookIsbn)
                    putString(SUIT_OBJ_ID, suitObjId)
                    putString(DISCIPLINE_ID, disciplineId)
                }
            )
            context.startActivity(intent)
        }
    }

    private val m_Vm: BookSourceApplyViewModel by viewModels()

    /**
     * Each delegate falls back to an empty string when its key is absent, so the checks below
     * compare against "" rather than null.
     */
    private val m_PressId by intentExtras(PRESS_ID, "")
    private val m_BookISBN by intentExtras(BOOK_ISBN, "")
    private val m_SuitObjId by intentExtras(SUIT_OBJ_ID, "")
    private val m_DisciplineId by intentExtras(DISCIPLINE_ID, "")
    private val m_SuitCourse by intentExtras(SUIT_COURSE, "")
    private val m_BookName by intentExtras(BOOK_NAME, "")
    private val m_PressName by intentExtras(PRESS_NAME, "")
    private val m_BookClassify by intentExtras(BOOK_CLASSIFY, "") //分类名称

    /**
     * canSelectSuit controls whether tapping the classify row opens the picker. It becomes true
     * when no classification name was passed in, or after a picker result arrives.
     */
    private var canSelectSuit = false
    /**
     * hasSelect, leftSelect and rightSelect hold the picker's last status and positions, and are
     * passed back to the picker when it is relaunched. The -1 positions mean nothing has been
     * picked yet.
     */
    private var hasSelect = 0
    private var currentSuitObjId = ""
    private var currentDisciplineId = ""

    private var leftSelect = -1
    private var rightSelect = -1

    /**
     * 课程申请分类
     */
    private val selectClassifyResult =
        registerForActivityResult(
            SelectCommonClassifyActivity.SelectCommonClassifyContract()
        ) {
            // A null result, such as the picker closing without a choice, leaves every current
            // value unchanged.
            if (it != null) {
                currentSuitObjId = it.suitObjId.toString()
                currentDisciplineId = it.disciplineId.toString()

                binding.clClassify.setItemDetails(it.disciplineName)
                leftSelect = it.parentSelectPos
                rightSelect = it.childSelectPos
                hasSelect = it.selectStatus

                // Once a classification has been picked, the row stays clickable so the choice can
                // be changed again.
                canSelectSuit = true
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "教材资源申请"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Seeds the ids that will be submitted from the launch extras; only a picker result
        // replaces them afterwards.
        currentSuitObjId = m_SuitObjId
        currentDisciplineId = m_DisciplineId

        this.initTitle()

        this.binding.apply {
            tvSubmit.setOnClickListener {
                this@BookSourceApplyActivity.checkAndSubmitApply()
            }

            clClassify.setClick {
                // When a classification name was supplied at launch and no picker result has
                // arrived, taps are ignored, so the classification stays fixed.
                if (canSelectSuit) {
                    selectClassifyResult.launch(
                        SelectCommonClassifyActivity.getStartIntent(
                            context, leftSelect, rightSelect, hasSelect
                        )
                    )
                }
            }
        }
    }

    override fun startObserve() {
        // Each emitted result checks the success, tip error and coded error fields independently,
        // so every field that is set produces its own dialog or toast.
        m_Vm.applyBookSourceData.observe(this) {
            it.success?.let { applyData ->
                this.showApplySuccessDialog(applyData.result)
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorWithCode?.let { codeError ->
                toast(codeError.msg)
            }
        }
    }

    private fun initTitle() {

        this.binding.apply {
            clLinkPress.setItemDetails(m_PressName) //联系出版社
            clClassify.setItemDetails(m_BookClassify) //分类
            clSuitCourse.setItemDetails(m_SuitCourse)
            clBookSourceName.setItemDetails(m_BookName)

            // 获取上一次输入进来的email
            val lastInputEmail = KVManager.getString(
                KVManager.settingsKv, "lastInputEmail", ""
            )
            // The e-mail row is prefilled from the "lastInputEmail" entry in settingsKv, or left
            // empty when none is stored.
            clEmail.setItemDetails(lastInputEmail)

            // 没有分类名称时可选分类
            if (m_BookClassify.isEmpty())
                // This runs after mOnCreate has already reset canSelectSuit, so an empty
                // classification name unlocks the picker from the start.
                canSelectSuit = true
        }
    }

    /**
     * applyId is the integer result of the apply call. Tapping the action dismisses the dialog and
     * opens the application detail screen, passing the id as a string.
     */
    private fun showApplySuccessDialog(applyId: Int) {
        TipKnowDialog(context)
            .setTipContent("已提交申请，请耐心等待出版社审核")
            .setActionText("查看详情")
            .setOnKnowClick {
                it.dismiss()

                // 跳转申请详情
                AppliedCourseResourceDetailActivity.startAct(
                    context,
                    applyId.toString()
                )
            }.show()
    }

    private fun checkAndSubmitApply() {
        // A suit object id that is empty or "0" counts as no classification; for example, launch
        // extras carrying "0" block submission until a choice is picked.
        if (currentSuitObjId.isEmpty() || "0" == currentSuitObjId) {
            toast("请选择分类")
            return
        }

        // The checks run in order and stop at the first empty field with a toast. detailsText is
        // force-unwrapped, so a null value throws instead of counting as empty.
        val suitCourse = this.binding.clSuitCourse.detailsText!!
        if (suitCourse.isEmpty()) {
            toast("请输入适用课程")
            return
        }

        val resContent = this.binding.clBookSourceName.detailsText!!
        if (resContent.isEmpty()) {
            toast("请输入资源内容")
            return
        }

        val linkEmail = this.binding.clEmail.detailsText!!
        if (linkEmail.isEmpty()) {
            toast("请输入邮箱")
            return
        }

        // The 11 is only the map's initial capacity; eight keys are added below.
        val paramMap: MutableMap<String, Any> = HashMap(11)
        paramMap["model"] = "1"
        paramMap["email"] = linkEmail
        paramMap["suit_obj_id"] = currentSuitObjId
        paramMap["discipline_id"] = currentDisciplineId
        paramMap["suit_course"] = suitCourse
        paramMap["content"] = resContent
        paramMap["press_id"] = m_PressId
        paramMap["isbn"] = m_BookISBN

        // The plus operator builds a new map, and for any key present in both maps the value from
        // defaultParamMap wins.
        this.m_Vm.applyBookSource(paramMap + AppSettings.defaultParamMap)
    }

}
