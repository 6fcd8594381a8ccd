/*
 * Collects and submits a teacher certification form: name, sex, school, faculty, major, position,
 * title, up to three courses, email, staff number and an evidence photo. On create it reads the
 * stored "SGSType" status. Status 0 prefills the form from launch extras or a search lookup; any
 * other value loads the earlier submission and shows a status banner. Observers, pickers and
 * dialogs all write into the same select* fields and layouts. checkCanSave validates the layout
 * text, and commitAuthentication builds the request from those fields. A successful submit stores
 * the status and school id, posts "success" on the "submitSgsAction" bus, and then either shows a
 * points dialog or finishes.
 */
package com.fenvonix.teacher.ui.mine.authentication

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeacherSgsBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.SelectFacultyActivity
import com.fenvonix.teacher.ui.common.SelectMajorActivity
import com.fenvonix.teacher.ui.common.SelectSchoolActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_66000000
import com.fenvonix.student.ext.isEmails
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loadImg
import com.drarero.base.ext.loge
import com.drarero.base.utils.AliyunUpLoadService
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager.OnCodeTableItemClick
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.InputTextDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.doOnClick
import com.dylanc.longan.intentExtras
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt-injected screen. The generated Hilt_ base supplies the binding, and the view model comes
 * from viewModels().
 */
@AndroidEntryPoint
@PageName(value = "教师认证")
class TeacherSgsActivity : Hilt_TeacherSgsActivity<ActivityTeacherSgsBinding>() {

    companion object {
        /**
         * Open type 1 means the screen was started with a search id, and 2 means it was started
         * with school, name and work code. The default 0 makes onUnSgs prefill nothing beyond the
         * school extras.
         */
        private const val KET_OPEN_TYPE = "keyOpenType"

        //通过SearcherID打开
        private const val KEY_OPEN_SEARCH_ID = "keyOpenSearcherId"
        private const val KEY_OPEN_SCHOOL_ID = "keyOpenSchoolId"
        private const val KEY_OPEN_SCHOOL_NAME = "keyOpenSchoolName"
        private const val KEY_OPEN_SCHOOL_TYPE = "keyOpenSchoolType"
        private const val KEY_OPEN_USER_INPUT_NAME = "keyOpenUserInputName"
        private const val KEY_OPEN_WORK_CODE = "keyOpenWorkCode"

        //是否需要滚动到最底部
        private const val KEY_NEED_SLIDE_BOTTOM = "keyNeedSlideBottom"

        @JvmStatic
        fun start4SearchId(context: Context, searchId: Int) {
            // Only the search id and type 1 are put in the bundle, so the school extras read back
            // as 0 and "".
            val bundle = bundleOf(KEY_OPEN_SEARCH_ID to searchId, KET_OPEN_TYPE to 1)
            context.startActivity(Intent(context, TeacherSgsActivity::class.java).putExtras(bundle))
        }

        @JvmStatic
        fun start4UnCooperationSchool(context: Context, schoolId: Int, schoolName: String) {
            // The school type is fixed to 2, and the null work code and name become "" inside
            // start4NoSearchResult.
            start4NoSearchResult(context, 2, schoolId, schoolName, null, null)
        }

        @JvmStatic
        fun start4NoSearchResult(
            context: Context,
            schoolType: Int,
            schoolId: Int,
            schoolName: String,
            workCode: String?,
            userName: String?
        ) {
            // Null strings are replaced by "" so the String delegates below get a value. onUnSgs
            // copies the school type into selectSchoolStatus.
            val bundle = bundleOf(
                KET_OPEN_TYPE to 2,
                KEY_OPEN_SCHOOL_ID to schoolId,
                KEY_OPEN_SCHOOL_NAME to schoolName,
                KEY_OPEN_SCHOOL_TYPE to schoolType,
                KEY_OPEN_WORK_CODE to (workCode ?: ""),
                KEY_OPEN_USER_INPUT_NAME to (userName ?: "")
            )
            context.startActivity(Intent(context, TeacherSgsActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * Each extra is read through a delegate that returns the given fallback when the key is
     * absent.
     */
    private val openType: Int by intentExtras(KET_OPEN_TYPE, 0)
    private val openSearchId: Int by intentExtras(KEY_OPEN_SEARCH_ID, 0)
    private val openSchoolId: Int by intentExtras(KEY_OPEN_SCHOOL_ID, 0)
    private val openSchoolType: Int by intentExtras(KEY_OPEN_SCHOOL_TYPE, 0)
    private val openSchoolName: String by intentExtras(KEY_OPEN_SCHOOL_NAME, "")
    private val openWorkCode: String by intentExtras(KEY_OPEN_WORK_CODE, "")
    private val openUserInputName: String by intentExtras(KEY_OPEN_USER_INPUT_NAME, "")
    /**
     * None of the starters in the companion put this key, so it stays false unless the launching
     * intent adds it itself.
     */
    private val needSlideBottom: Boolean by intentExtras(KEY_NEED_SLIDE_BOTTOM, false)

    /**
     * Form state sent by commitAuthentication. Id 0 means nothing is chosen, and the faculty and
     * major pickers refuse to open while selectSchoolId <= 0.
     */
    private var selectSchoolId = 0
    private var selectSchoolStatus = 0
    private var selectSchoolName = ""
    private var selectFacultyId = 0
    private var selectFacultyName = ""
    private var selectMajorId = 0
    private var selectMajorName = ""

    private val vm: TeacherSgsViewModel by viewModels()

    /**
     * Sex codes follow sexList: 1 is male, 2 is female, and 0 means not chosen. Position and
     * professor ids are the numeric keys of the code tables.
     */
    var selectSexStatus = 0
    var selectPositionId = 0
    var selectProfessorId = 0


    /**
     * Both observers that fill these lists clear them first, so the latest response replaces the
     * earlier entries rather than adding to them.
     */
    private val professorList = mutableListOf<CodeTableItemBean>()
    private val positionList = mutableListOf<CodeTableItemBean>()
    /**
     * The codes "1" and "2" are turned back into selectSexStatus with toInt when the sex dialog is
     * clicked.
     */
    private val sexList = mutableListOf<CodeTableItemBean>(
        CodeTableItemBean("男", "1"),
        CodeTableItemBean("女", "2")
    )

    /**
     * 0 locks the course-name field and shows only the first comma-separated part of the stored
     * value.
     */
    private var editCourseNameStatus = 0

    /**
     * Comes either from the earlier submission or from the upload result. checkCanSave requires it
     * unless openSgsStatus is 3.
     */
    var selectTeacherEvidenceUrl: String? = null

    /**
     * 1 means the tip agreement was accepted; any other value makes the creTipData observer show
     * the tip dialog.
     */
    private var userAgreementLinkFlag = 0
    private var userLinkUrl: String? = null
    /**
     * This is set only when the stored status is 3. It blocks the school and faculty pickers but
     * not the major picker.
     */
    private var sgsSuccessStatus = false
    /**
     * Read once and cached by lazy, so writing "SGSType" = 1 after a submit does not change the
     * value this instance uses.
     */
    private val openSgsStatus by lazy { KVManager.getInt("SGSType", 0) }
    /**
     * Created only when a submit earns points, which is why onDestroy checks isInitialized before
     * touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Status 0 (never submitted) hides the banner and prepares an empty form from the launch
        // extras.
        if (openSgsStatus == 0) {
            binding.llSgsStatus.isVisible(false)
            onUnSgs()
        } else {
            when (openSgsStatus) {
                // Failed status: the earlier submission is reloaded for editing, and the photo
                // label gets the red required asterisk.
                2 -> {//认证失败
                    binding.llSgsStatus.isVisible(true)
                    binding.tvSgsStakeName.text = "认证失败"
                    binding.ivSgsStakeName.setImageResource(R.mipmap.ic_sgs_fail)
                    vm.getTeacherSubmitSgsInfo(AppSettings.getDefaultParamMap())
                    //标记教师证为必传项
                    setTeacherNeedUpPic()
                }
                // Success status: the earlier data is reloaded, and the name and staff-number
                // fields are made read-only here. School, faculty and photo edits are refused in
                // their click handlers.
                3 -> {//认证成功
                    sgsSuccessStatus = true
                    binding.llSgsStatus.isVisible(true)
                    binding.tvSgsStakeName.text = "认证成功"
                    binding.ivSgsStakeName.setImageResource(R.mipmap.ic_sgs_success)
                    vm.getTeacherSubmitSgsInfo(AppSettings.getDefaultParamMap())
                    //认证成功下 大部分的内容都无法修改
                    binding.nameLayout.setIsEdit(false)
                    binding.jobMumLayout.setIsEdit(false)
                }
                else -> {//认证中
                    // Any other non-zero status, such as the 1 stored after a submit, is shown as
                    // under review.
                    binding.llSgsStatus.isVisible(true)
                    binding.tvSgsStakeName.text = "认证中"
                    binding.ivSgsStakeName.setImageResource(R.mipmap.ic_sgs_ing)
                    vm.getTeacherSubmitSgsInfo(AppSettings.getDefaultParamMap())
                }
            }
        }
        // Click handlers are bound after the status branch so that sgsSuccessStatus is already set
        // when they read it.
        initClick()
        getCreTipInfo()

        if (needSlideBottom) {
            needSlideBottom.toString().loge()
            // Waits 1500 ms so the scroll content is laid out and filled before it is measured.
            // The offset is the child height minus the viewport height, for example 2400 − 1800 =
            // 600 px.
            lifecycleScope.launch {
                delay(1500)
                val offset = binding.nsvContent.getChildAt(0).height -
                        binding.nsvContent.height
                binding.nsvContent.smoothScrollTo(0, offset)
            }
        }
    }

    override fun startObserve() {
        // Result of getUserInfoBySearchId (open type 1). Faculty and major are copied only when
        // their ids are positive, so empty values leave the cleared state in place.
        vm.searchUserInfoData.observe(this, { uiModel ->
            uiModel.success?.let {
                selectSchoolId = it.schoolId
                selectSchoolName = it.schoolName
                binding.schoolLayout.setItemDetails(it.schoolName)
                binding.jobMumLayout.setItemDetails(it.code)
                binding.nameLayout.setItemDetails(it.name)
                selectSexStatus = it.sex
                // A sex value other than 1 or 2 leaves the field blank, so checkCanSave stops
                // until the user picks one.
                when (selectSexStatus) {
                    1 -> binding.sexLayout.setItemDetails("男")
                    2 -> binding.sexLayout.setItemDetails("女")
                }
                binding.emailLayout.setItemDetails(it.email)

                if (it.facultyId > 0) {
                    selectFacultyId = it.facultyId
                    selectFacultyName = it.facultyName
                    binding.facultyLayout.setItemDetails(selectFacultyName)
                }

                if (it.majorId > 0) {
                    selectMajorId = it.majorId
                    selectMajorName = it.majorName
                    binding.majorLayout.setItemDetails(selectMajorName)
                }

            }
            uiModel.tipErrorMsg?.let { toast(it) }
            uiModel.errorWithCode?.let {
                toast(it.msg)
            }

        })

        // A clickType of 1 means already agreed. Otherwise the content is shown in a dialog, and a
        // null content skips the dialog. Tapping agree sets the flag and reports click_type 1.
        vm.creTipData.observe(this, { uiModel ->
            uiModel.success?.let {
                userAgreementLinkFlag = it.clickType
                userLinkUrl = it.content

                if (userAgreementLinkFlag != 1) {
                    val content = userLinkUrl ?: return@let
                    MultipleChoiceDialog(context)
                        .setTipTitleText("小提示")
                        .setContentText(content)
                        .setRightText("同意")
                        .setOnRightClick { dialog ->
                            dialog.dismiss()
                            userAgreementLinkFlag = 1
                            saveUserAgree()
                        }
                        .show()
                }
            }
        })

        // Answer to getCxgTeacherHelperInfo from onUnSgs. The keys are stored as strings and
        // turned back with toInt when an item is chosen.
        vm.teacherHelperInfoData.observe(this, { uiModel ->
            uiModel.success?.let { response ->
                positionList.clear()
                positionList.addAll(response.positionList.map {
                    CodeTableItemBean(it.name, it.key.toString())
                })
                professorList.clear()
                professorList.addAll(response.professorList.map {
                    CodeTableItemBean(it.name, it.key.toString())
                })

            }
        })

        // Earlier submission, loaded for any non-zero status. It overwrites every form field,
        // including faculty and major, even when they are 0 or empty.
        vm.teacherSubmitSgsInfoData.observe(this, { uiModel ->
            uiModel.success?.let {
                binding.nameLayout.setItemDetails(it.userName)
                selectSexStatus = it.sex
                when (selectSexStatus) {
                    1 -> binding.sexLayout.setItemDetails("男")
                    2 -> binding.sexLayout.setItemDetails("女")
                }
                selectSchoolId = it.schoolId
                selectSchoolStatus = it.schoolStatus
                selectSchoolName = it.schoolName
                binding.schoolLayout.setItemDetails(it.schoolName)
                selectFacultyId = it.facultyId
                selectFacultyName = it.facultyName
                binding.facultyLayout.setItemDetails(it.facultyName)
                selectMajorId = it.majorId
                selectMajorName = it.majorName
                binding.majorLayout.setItemDetails(it.majorName)

                selectProfessorId = it.professor
                selectPositionId = it.position
                selectTeacherEvidenceUrl = it.teacherEvidenceUrl
                selectTeacherEvidenceUrl?.let { url ->
                    binding.ivAdd.loadImg(url)
                }
                binding.emailLayout.setItemDetails(it.email)
                binding.jobMumLayout.setItemDetails(it.code)
                editCourseNameStatus = it.editCourseNameStatus
                // While locked, a stored value such as "Math,Physics" shows "Math", and
                // commitAuthentication then sends only that first part.
                if (editCourseNameStatus == 0) {
                    binding.courseNameLayout.setIsEdit(false)
                    if (it.courseName.contains(",")) {
                        binding.courseNameLayout.setItemDetails(it.courseName.split(",")[0])
                    } else {
                        binding.courseNameLayout.setItemDetails(it.courseName)
                    }
                } else {
                    binding.courseNameLayout.setIsEdit(true)
                    binding.courseNameLayout.setItemDetails(it.courseName)
                }
                binding.courseName1Layout.setItemDetails(it.courseName1)
                // The divider under course 1 is drawn only when course 2 has text.
                binding.courseName1Layout.setShowBottomLine(it.courseName2.isNotNullOrEmpty())

                // The add-course link shows while course 2 is empty, and the course-2 field shows
                // otherwise.
                binding.tvShowCourse3.isVisible(it.courseName2.isNullOrEmpty())
                binding.courseName2Layout.isVisible(it.courseName2.isNotNullOrEmpty())
                binding.courseName2Layout.setItemDetails(it.courseName2)

                //认证失败原因
                if (it.sgsFailMsg.isNotNullOrEmpty()) {
                    binding.tvSgsFailTipMsg.isVisible(true)
                    binding.tvSgsFailTipMsg.text = "认证失败原因:" + it.sgsFailMsg
                } else {
                    binding.tvSgsFailTipMsg.isVisible(false)
                }

                // The submission carries its own code tables, which replace any that came from the
                // helper request.
                positionList.clear()
                positionList.addAll(it.positionList.map { item ->
                    CodeTableItemBean(item.name, item.key.toString())
                })
                professorList.clear()
                professorList.addAll(it.professorList.map { item ->
                    CodeTableItemBean(item.name, item.key.toString())
                })
                // toInt on a non-numeric code throws inside runCatching, which ends the block. A
                // failed professor lookup therefore also skips the position lookup. An id with no
                // match leaves the field text unchanged.
                runCatching {
                    professorList.find {
                        it.selectCode.toInt() == selectProfessorId
                    }?.let { bean ->
                        binding.professorLayout.setItemDetails(bean.showName)
                    }

                    positionList.find {
                        it.selectCode.toInt() == selectPositionId
                    }?.let { bean ->
                        binding.positionLayout.setItemDetails(bean.showName)
                    }
                }
            }
        })
        // At status 3 a resubmit only shows a toast. Otherwise "SGSType" is set to 1 so the next
        // launch shows "under review". The school id is stored in both cases.
        vm.submitTeacherSgsData.observe(this, { uiModel ->

            uiModel.success?.let {
                if (openSgsStatus == 3) {
                    toast("提交成功")
                } else {
                    toast("认证已经提交成功,请等待审核")
                    KVManager.put("SGSType", 1)
                }
                KVManager.put("userSchoolId",selectSchoolId)
                // A positive point count with a title opens the reward dialog, and its confirm
                // button opens the task center. This branch posts the refresh but does not finish
                // the activity; the other branch posts and finishes.
                if (it.pointsNum > 0 && it.pointsTitle != null) {
                    taskDialog = CompleteTaskDialog(
                        context, it.pointsNum, it.pointsTitle!!
                    )
                    taskDialog.setOnConfirmClickListener {
                        startActivity(Intent(context, TaskCenterActivity::class.java))
                    }
                    sendSgsRefreshMessage()
                    taskDialog.show()
                } else {
                    onCurrentFinish()
                }
            }
            uiModel.tipErrorMsg?.let { toast(it) }
            uiModel.errorWithCode?.let {
                // Codes 202 and 203 show a dialog and keep the form open. Any other code shows a
                // toast and closes the screen. Both paths post the refresh message.
                if (it.code == 203 || it.code == 202) {
                    TipKnowDialog(context)
                        .setTipContent(it.msg!!)
                        .show()
                } else {
                    toast(it.msg)
                    finish()
                }
                sendSgsRefreshMessage()
            }
        })
    }
    /**
     * Registered as a property initializer so the launcher exists before the activity starts. A
     * null uri means the picker was cancelled. The image is copied to a cache file with the given
     * prefix, and that file is uploaded.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) {
            toast("已取消图片选择")
            return@registerForActivityResult
        }

        val path = FileUtils.copyUriToCache(context, uri, "teacher_evidence_")
        if (path.isNullOrEmpty()) {
            toast("图片读取失败，请重试")
            return@registerForActivityResult
        }

        // Progress is ignored. On success the returned file name is stored as the evidence url
        // before the image is shown, and on failure the message is reported to the crash service
        // and shown as a toast.
        AliyunUpLoadService.upLoadFile(context, AliyunUpLoadService.FileType.IMAGE,path, object : AliyunUpLoadService.UploadCallBack {
            override fun onUpProgress(progress: Int) {}
            override fun onSuccess(fileName: String) {
                selectTeacherEvidenceUrl = fileName
                // Launched on lifecycleScope, which runs on the main thread, so the image view is
                // touched on the UI thread.
                lifecycleScope.launch {
                    GlideUtil.loadImg(fileName,binding.ivAdd) // 主线程加载
                }
            }

            override fun onFailure(msg: String) {
                CrashReport.postCatchedException(IllegalArgumentException(msg))
                toast(msg)
            }
        })
    }
    /**
     * A null result (the picker was cancelled) changes nothing. A new school clears faculty and
     * major, because both are tied to the old school.
     */
    private val selectSchoolResult = registerForActivityResult(SelectSchoolActivity.SelectSchoolContracts()) {
        it?.let {
            binding.schoolLayout.setItemDetails(it.schoolName)
            selectSchoolStatus = it.status
            selectSchoolName = it.schoolName
            selectSchoolId = it.schoolId

            binding.facultyLayout.clearText()
            selectFacultyId = 0
            selectFacultyName = ""
            binding.majorLayout.clearText()
            selectMajorId = 0
            selectMajorName = ""
        }
    }

    /**
     * The picker receives the chosen school id; the click handler makes sure it is positive.
     */
    private val selectFacultyResult = registerForActivityResult(SelectFacultyActivity.SelectFacultyContracts()) {
        it?.let {
            binding.facultyLayout.setItemDetails(it.facultyName)
            selectFacultyName = it.facultyName
            selectFacultyId = it.facultyId
        }
    }

    /**
     * The input bundle carries school_id and faculty_id, and faculty_id is 0 when no faculty is
     * chosen.
     */
    private val selectMajorResult = registerForActivityResult(SelectMajorActivity.SelectFacultyContracts()) {
        it?.let {
            binding.majorLayout.setItemDetails(it.majorName)
            selectMajorId = it.id
            selectMajorName = it.majorName
        }
    }

    /**
     * Posts "success" on the "submitSgsAction" channel for observers outside this screen. It is
     * called after a submit, whether it succeeded or failed.
     */
    private fun sendSgsRefreshMessage() {
        LiveDataBus.with("submitSgsAction", String::class.java).postValue("success")
    }

    /**
     * Dismisses the reward dialog if it is still showing, so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::taskDialog.isInitialized){
            if (taskDialog.isShowing){
                taskDialog.dismiss()
            }
        }
    }

    private fun initClick() {
        binding.sexLayout.setClick {
            // The code chosen in the dialog ("1" or "2") becomes selectSexStatus, and its label
            // becomes the field text.
            CodeTableDialogManager.codeTableDialog(context, "选择性别", sexList, object : CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    selectSexStatus = code.toInt()
                    binding.sexLayout.setItemDetails(codeName)
                }
            }).show()
        }
        // Once certified, the school cannot change. Otherwise the picker opens with input 1.
        binding.schoolLayout.setClick {
            if (sgsSuccessStatus) {
                toast("您已认证成功,无需修改该信息")
            } else {
                selectSchoolResult.launch(1)
            }
        }

        // The dialog stays open until the text passes isEmails. Null input and invalid input get
        // the same toast.
        binding.emailLayout.setOnClickListener {
            InputTextDialog(context)
                .setTitleText("修改邮箱")
                .setInputTextHintText("请输入您的邮箱")
                .setOnConfirmClick { dialog, content ->
                    if (content != null) {
                        if (content.isEmails()) {
                            dialog.dismiss()
                            binding.emailLayout.setItemDetails(content)
                        } else {
                            toast("请输入正确的邮箱格式")
                        }
                    } else {
                        toast("请输入正确的邮箱格式")
                    }
                }.show()
        }

        // Faculty is blocked once certified and needs a school first, because the picker is scoped
        // by school id.
        binding.facultyLayout.setClick {
            if (sgsSuccessStatus) {
                toast("您已认证成功,无需修改该信息")
            } else {
                if (selectSchoolId <= 0) {
                    toast("请先选择学校")
                    return@setClick
                }

                selectFacultyResult.launch(selectSchoolId)
            }
        }
        // Unlike faculty, major stays selectable after certification. It needs a school, but a
        // faculty is optional.
        binding.majorLayout.setClick {
            if (selectSchoolId <= 0) {
                toast("请先选择学校")
                return@setClick
            }

            selectMajorResult.launch(bundleOf("school_id" to selectSchoolId,"faculty_id" to selectFacultyId))
        }
        // Does nothing until a helper or submission response has filled the list; the professor
        // picker below behaves the same way.
        binding.positionLayout.setClick {
            if (positionList.isEmpty()) return@setClick
            CodeTableDialogManager.codeTableDialog(context, "选择职务", positionList, object : OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    binding.positionLayout.setItemDetails(codeName)
                    selectPositionId = code.toInt()
                }
            }).show()
        }

        binding.professorLayout.setClick {
            if (professorList.isEmpty())return@setClick

            CodeTableDialogManager.codeTableDialog(context, "选择职称", professorList, object : OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    binding.professorLayout.setItemDetails(codeName)
                    selectProfessorId = code.toInt()
                }
            }).show()
        }
        // At status 3 the evidence photo cannot be replaced. Otherwise the system picker opens
        // with images only.
        binding.ivAdd.setOnClickListener {
            if (openSgsStatus == 3) {
                toast("您已认证成功无需上传教师证")
                return@setOnClickListener
            }
            pickImageLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        // Shows the third course field and adds a divider under the second.
        binding.tvShowCourse3.setOnClickListener {
            binding.courseName1Layout.setShowBottomLine(true)
            binding.courseName2Layout.isVisible(true)
        }
        // doOnClick with 1500 ignores repeated taps within 1500 ms, which guards against double
        // submits.
        binding.btnCommit.doOnClick(1500) {
            checkCanSave()
        }
    }

    private fun getCreTipInfo() {
        vm.getCreTipData(AppSettings.getDefaultParamMap())
    }

    /**
     * Path for a never-submitted teacher. It requests the code tables, marks the photo as required
     * and takes school id, name and type from the extras. Type 1 fetches profile data when the
     * search id is positive, and type 2 shows the typed name, work code and school.
     */
    private fun onUnSgs() {
        vm.getCxgTeacherHelperInfo(AppSettings.getDefaultParamMap())
        selectSchoolStatus = openSchoolType
        setTeacherNeedUpPic()
        selectSchoolId = openSchoolId
        selectSchoolName = openSchoolName
        if (openType == 1) {
            if (openSearchId > 0) {
                vm.getUserInfoBySearchId(AppSettings.getDefaultParamMap() + mapOf("id" to openSearchId))
            }
        } else if (openType == 2) {
            binding.nameLayout.setItemDetails(openUserInputName)
            binding.jobMumLayout.setItemDetails(openWorkCode)
            binding.schoolLayout.setItemDetails(openSchoolName)
        }

    }

    /**
     * Draws the label grey and the final "*" red. For the five-character text, the grey span
     * covers 0–4 and the red span covers 4–5.
     */
    private fun setTeacherNeedUpPic() {
        val content = "教师证 *"
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            ForegroundColorSpan(color_66000000),
            0, spannableString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#d93131")),
            spannableString.length - 1, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvTeacherCarTip.text = spannableString
    }


    /**
     * Records acceptance of the tip agreement with click_type 1 on top of the default parameters.
     */
    private fun saveUserAgree() {
        vm.saveUserAgreeCreTipAgreement(AppSettings.getDefaultParamMap() + mapOf("click_type" to 1))
    }

    /**
     * Checks the fields in order and stops at the first missing one with a toast. Text fields are
     * read from the layouts rather than from ids. Email, major, position, professor and the extra
     * courses are not required.
     */
    private fun checkCanSave() {
        if (TextUtils.isEmpty(binding.nameLayout.getDetailsText())) {
            toast("请输入姓名")
            return
        }

        if (TextUtils.isEmpty(binding.sexLayout.getDetailsText())) {
            toast("请选择性别")
            return
        }

        if (TextUtils.isEmpty(binding.schoolLayout.getDetailsText())) {
            toast("请选择所属院校")
            return
        }
        if (TextUtils.isEmpty(binding.facultyLayout.getDetailsText())) {
            toast("请选择所属院系")
            return
        }
        if (TextUtils.isEmpty(binding.jobMumLayout.getDetailsText())) {
            toast("请输入工号")
            return
        }

        if (openSgsStatus != 3) {
            if (TextUtils.isEmpty(selectTeacherEvidenceUrl)) {
                toast("请上传和教师相关的证件照片")
                return
            }
        }

        // The course name is required even while it is locked, and toString turns the layout's
        // text into a string for isEmpty.
        if (TextUtils.isEmpty(binding.courseNameLayout.getDetailsText().toString())) {
            toast("请输入授课课程名")
            return
        }

        commitAuthentication()
    }

    /**
     * Builds the request from the current field state and layout text. user_id falls back to 0
     * when none is stored. image_url is added only when an evidence url exists. The map is logged
     * before it is passed to the view model.
     */
    private fun commitAuthentication() {
        HashMap<String, Any>().apply {
            this["user_id"] = KVManager.getInt("userId", 0)
            this["role_type"] = 1
            this["teacher_name"] = binding.nameLayout.getDetailsText()
            this["sex"] = selectSexStatus
            this["email"] = binding.emailLayout.getDetailsText()
            this["code"] = binding.jobMumLayout.getDetailsText()
            this["school_id"] = selectSchoolId
            this["faculty_id"] = selectFacultyId
            this["faculty_name"] = selectFacultyName
            this["gb_major_id"] = selectMajorId
            this["gb_major_name"] = selectMajorName
            this["position"] = selectPositionId
            this["professor"] = selectProfessorId
            this["course_name"] = binding.courseNameLayout.getDetailsText()
            this["course_name1"] = binding.courseName1Layout.getDetailsText()
            this["course_name2"] = binding.courseName2Layout.getDetailsText()
            if (!TextUtils.isEmpty(selectTeacherEvidenceUrl)) this["image_url"] =
                selectTeacherEvidenceUrl!!
            toString().loge()
            vm.submitTeacherCertification(this)
        }
    }

    /**
     * Posts the refresh before closing so that listeners elsewhere hear about the successful
     * submission.
     */
    private fun onCurrentFinish() {
        sendSgsRefreshMessage()
        finish()
    }
}
