/*
 * Runs a teacher screen that either creates a new exam for a course or reopens a saved paper,
 * collects its settings, and sends them to the view model to save as a draft or to publish. The
 * two companion starters pick the mode. A non-zero paper id triggers a details request, and its
 * observer fills every widget and mutable field; otherwise only the course id and name from the
 * extras are used. Click handlers read the mutable status and setting fields, block edits
 * according to the loaded paper status, and then either show pickers and menus or send view-model
 * requests. The LiveData observers in startObserve handle each response, and saveCurrentInfo is
 * the one place that turns the widgets and fields into the request map.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCreateExamBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loge
import com.drarero.base.ext.setViewsOnClickListener
import com.drarero.base.ext.timeStr2Calendar
import com.drarero.base.ext.toCxgStandardStr
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ClassItemBean
import com.drarero.ui.pickerview.builder.TimePickerBuilder
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 创建新考试界面
 */
@PageName("新建考试")
@AndroidEntryPoint
class CourseCreateExamActivity : Hilt_CourseCreateExamActivity<ActivityCourseCreateExamBinding>() {

    /**
     * Shared by every request on this screen; each result comes back through one of its LiveData
     * streams observed in startObserve.
     */
    private val vm: CourseHomeworkOrExamViewModel by viewModels()

    // 如果非新建考试，则传递题目id进来 （主键ID）
    private val openPaperId by intentExtras(KEY_PRIMARY_KEY_ID, 0)

    //新建考试时传递进来的
    private val openCourseId by intentExtras(KEY_OPEN_COURSE_ID, 0)
    /**
     * Only read in new-exam mode; when a paper is reopened, the course name comes from the details
     * response instead.
     */
    private val openCourseName by intentExtras(KEY_OPEN_COURSE_NAME, "")

    //当前课程id
    private var currentCourseId = 0

    //当前的试卷状态
    private var currentPaperStatus = 0

    //当前选中的链接试卷
    private var linkUniqCode = ""

    //当前限制类型
    private var limitSubmitType = 1

    //当前发布对象
    private var currentSelectClassIds = ""

    //学生查看考试的总开关
    private var currentLookExamStatus = 0

    //学生查看考试的时机（1：提交后；2：考试结束后）
    private var currentLookExamType = 1

    //学生做完答案的查看 0/1
    private var currentLookExamAnswerStatus = 0

    //学生做完成绩的查看 0/1
    private var currentLookExamResultStatus = 0

    /**
     * Only views and click handlers are wired here; the responses to the requests they send are
     * handled by the observers in startObserve.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.topBar.setLeftBackImgClick { finish() }
        // The paper id extra defaults to 0, so a start through startByCreate, which never sets it,
        // lands here; a draft id of 0 would also be treated as a new exam.
        if (openPaperId == 0) {
            binding.topBar.setTitle("新建考试")
            binding.clCourseName.itemDetails = openCourseName
            // In draft mode currentCourseId stays 0 until the details response arrives, so until
            // then the content picker click is ignored by its currentCourseId check.
            currentCourseId = openCourseId
        } else {
            binding.topBar.setTitle("编辑考试草稿")
            // plus builds a new map from the platform parameters with paper_id added; the result
            // is handled by the homeworkOrExamDetailsData observer.
            vm.getDetailsInfo(AppSettings.digitalBookPlatformParamMap.plus("paper_id" to openPaperId))
        }

        //选择班级
        binding.clSelectClassInfo.setClick {
            it.hideKeyboard()
            //当前状态下课程不能编辑
            if (currentPaperStatus == 4) {
                return@setClick
            }
            //当前状态考试过程中/测试结束（已经批改）（只能修改结束时间）
            if (currentPaperStatus >= 3) {
                toast("当前考试状态无法编辑考试发放对象")
                return@setClick
            }
            // The response goes to the classList observer, which opens ChooseClassDialog with the
            // returned classes.
            vm.loadClassList(
                AppSettings.defaultParamMap.plus(
                    mapOf("from" to 5, "course_teacher_id" to currentCourseId)
                )
            )
        }
        //选择开始时间
        binding.clSelectStartTime.setClick {
            it.hideKeyboard()
            //当前状态下课程不能编辑
            if (currentPaperStatus == 4) {
                return@setClick
            }
            //当前状态考试过程中/测试结束（已经批改）（只能修改结束时间）
            if (currentPaperStatus >= 3) {
                toast("当前考试状态无法编辑考试开始时间")
                return@setClick
            }
            // Only the first five of the picker's six columns are turned on, and the chosen date
            // is written back as a formatted string that later saves read from detailsText.
            TimePickerBuilder(context) { date, _ ->
                binding.clSelectStartTime.itemDetails = date.toCxgStandardStr()
            }.setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
        }
        //选择结束时间
        binding.clSelectEndTime.setClick {
            it.hideKeyboard()
            // The end time has no status check, so it stays editable in every status; this is what
            // lets a status-4 paper change only its end time.
            val startTimeStr = binding.clSelectStartTime.detailsText
            if (startTimeStr.isEmpty()) {
                toast("请先选择开始时间")
                return@setClick
            }
            // Any exception thrown while parsing the start time or building the picker is
            // discarded, so the click then simply does nothing.
            kotlin.runCatching {
                TimePickerBuilder(context) { date, _ ->
                    binding.clSelectEndTime.itemDetails = date.toCxgStandardStr()
                }.setRangStartData(
                    startTimeStr.timeStr2Calendar()?.apply {
                        // The earliest selectable end is one minute after the start; for example,
                        // a start of 10:00 allows ends from 10:01.
                        add(Calendar.MINUTE, 1)
                    }
                ).setType(booleanArrayOf(true, true, true, true, true, false))
                    .build()
                    .show()
            }
        }
        //点击选择考试内容
        binding.tvChooseExam.setOnClickListener {
            it.hideKeyboard()
            //当前状态考试过程中/测试结束（已经批改）（无法修改考试内容）
            if (currentPaperStatus >= 3) {
                return@setOnClickListener
            }
            if (currentCourseId == 0) {
                return@setOnClickListener
            }
            // The chosen paper returns through chooseExamPaperContentLauncher, which sets
            // linkUniqCode and the linked name.
            chooseExamPaperContentLauncher.launch(currentCourseId)
        }
        //点击进行链接到数字教材，编辑考试
        binding.tvLinkExamName.setOnClickListener {
            it.hideKeyboard()
            // There is no status check here; the tokenData observer opens the platform page using
            // the current linkUniqCode.
            vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
        }
        //选择交卷限制
        binding.tvChooseRestrictType.setOnClickListener {
            it.hideKeyboard()
            if (currentPaperStatus == 4) {
                return@setOnClickListener
            }
            BottomMenu
                .show(listOf("学生作答", "考试开始"))
                .setMessage("选择交卷设置").setOnMenuItemClickListener { _, text, index ->
                    binding.tvChooseRestrictType.text = text
                    // Menu index 1 maps to submit-limit type 2, and any other index maps to type
                    // 1; the value is sent unchanged as limit_submit_type.
                    limitSubmitType = if (index == 1) 2 else 1
                    false
                }
        }
        //选择考试谁可以看
        initExamStudentLookSetting()
        //保存草稿
        binding.tvSaveDraft.setOnClickListener {
            it.hideKeyboard()
            if (currentPaperStatus == 4) {
                return@setOnClickListener
            }
            // Only status 0 or 1 can be saved as a draft.
            if (currentPaperStatus > 1) {
                toast("已发布的考试无法保存为草稿")
                return@setOnClickListener
            }
            val title = binding.clTitle.detailsText
            if (title.isEmpty()) {
                toast("请输入考试的标题!")
            } else {
                // A draft needs only a title, because saveCurrentInfo adds each other field only
                // when it has a value.
                saveCurrentInfo(true)
            }
        }
        //保存并发布
        binding.tvSave.setOnClickListener {
            it.hideKeyboard()
            if (currentPaperStatus == 4) {
                // For status 4 the main button only sends the new end time and skips the full
                // validation in checkCanSave.
                changeEndPaperEndTime()
                return@setOnClickListener
            }
            checkCanSave()
        }
    }

    /**
     * Each observer checks success, tipErrorMsg and errorWithCode independently, so one model
     * carrying several of them triggers each branch.
     */
    override fun startObserve() {
        vm.homeworkOrExamDetailsData.observe(this) { model ->
            model.success?.let {
                // This server status drives every edit check in the click handlers.
                currentPaperStatus = it.status
                currentCourseId = it.courseId
                binding.clCourseName.itemDetails = it.courseName
                binding.clTitle.itemDetails = it.title
                linkUniqCode = it.uniqCode
                // Ids and names are joined in the same order; for example, classes with ids 3 and
                // 7 give "3,7" together with their names separated by a comma.
                currentSelectClassIds = it.classList.joinToString(",") { item -> item.dataId.toString() }
                binding.clSelectClassInfo.itemDetails = it.classList.joinToString(",") { item -> item.className }
                binding.clSelectStartTime.itemDetails = it.startTime
                binding.clSelectEndTime.itemDetails = it.endTime
                binding.clExamAllTime.itemDetails = it.duration.toString()
                binding.switchCanReSubmit.isChecked = (it.autoSubmit == 1)
                binding.edInputLimited.setText(it.limitEntry.toString())
                binding.edInputRestrictTime.setText(it.limitSubmitTime.toString())
                // Any other value leaves the label unchanged and limitSubmitType at its last
                // value, which starts at 1.
                when (it.limitSubmitType) {
                    1 -> {
                        binding.tvChooseRestrictType.text = "学生作答"
                        limitSubmitType = 1
                    }

                    2 -> {
                        binding.tvChooseRestrictType.text = "考试开始"
                        limitSubmitType = 2
                    }
                }
                // The link label is shown only for a non-empty title, while linkUniqCode is taken
                // from the response in every case.
                if (it.paperInfo.title.isNotEmpty()) {
                    binding.tvLinkExamName.text = it.paperInfo.title
                    binding.tvLinkExamName.isVisible(true)
                }

                //考试过程中，结束后（只能修改结束时间，其余全部禁用）
                if (currentPaperStatus >= 3) {
                    // From status 3 on, the title and duration are locked while the end time stays
                    // editable.
                    binding.clTitle.isEdit = false
                    binding.clExamAllTime.isEdit = false
                    //考试过程中允许切换交卷
                    binding.switchCanReSubmit.isEnabled = currentPaperStatus == 3
                    if (currentPaperStatus == 3) {
                        // At status 4 the draft button stays visible, but its click handler
                        // returns early.
                        binding.tvSaveDraft.visibility = View.INVISIBLE
                    }
                }
                //数据是否开启学生查看
                if (it.allowViewPaperStatus == 1) {
                    currentLookExamStatus = 1
                    binding.ivStudentLookExamStatus.setImageResource(R.mipmap.ic_item_select_1)
                    // Dims or restores the dependent viewing controls so they match the master
                    // switch.
                    setStudentLookExamViewStatus(true)
                } else {
                    currentLookExamStatus = 0
                    binding.ivStudentLookExamStatus.setImageResource(R.mipmap.ic_item_unselect_1)
                    setStudentLookExamViewStatus(false)
                }
                //查看考试的类型（提交试卷后可查看/考试截至后可查看）
                if (it.viewPaperType == 1) {
                    binding.tvSelectStudentLookType.text = "提交试卷后"
                    currentLookExamType = 1
                } else if (it.viewPaperType == 2) {
                    binding.tvSelectStudentLookType.text = "考试截止后"
                    currentLookExamType = 2
                }
                //学生查看考试答案（0/1）
                if (it.allowViewAnswerStatus == 1) {
                    currentLookExamAnswerStatus = 1
                    binding.ivStudentLookAnswerStatus.setImageResource(R.mipmap.ic_item_select_1)
                } else {
                    currentLookExamAnswerStatus = 0
                    binding.ivStudentLookAnswerStatus.setImageResource(R.mipmap.ic_item_unselect_1)
                }
                //学生查看考试做题的成绩（0/1）
                if (it.allowViewResultStatus == 1) {
                    currentLookExamResultStatus = 1
                    binding.ivStudentLookResultStatus.setImageResource(R.mipmap.ic_item_select_1)
                } else {
                    currentLookExamResultStatus = 0
                    binding.ivStudentLookResultStatus.setImageResource(R.mipmap.ic_item_unselect_1)
                }
            }
            model.errorWithCode?.let {
                toast(it.msg)
            }
            model.tipErrorMsg?.let {
                // This message is only logged and is not shown to the user.
                Log.e(vm.TAG, "tipErrorMsg:: $it")
            }
        }

        //获取班级列表的数据
        vm.classList.observe(this) {
            it.success?.let { item ->
                showChooseClassDialog(item.data ?: arrayListOf())
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
        //保存考试的数据
        vm.saveData.observe(this) {
            if (it.success != null) {
                toast("操作成功")
                // The same key and value are posted after every successful save or end-time
                // change, so listeners elsewhere can refresh before this screen closes.
                LiveDataBus.with("courseCreateHomeworkOrExamSuccess").postValue("success2")
                finish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                // An error object whose code is 200 is handled exactly like success.
                if (it.code == 200) {
                    toast("操作成功")
                    LiveDataBus.with("courseCreateHomeworkOrExamSuccess").postValue("success2")
                    finish()
                } else {
                    toast("请求出错,请稍后重试${it.msg}")
                }
            }
        }
        //获取数字教材平台token
        vm.tokenData.observe(this) {
            it.success?.let { info ->
                if (info.key.isEmpty()) {
                    TipKnowDialog(context)
                        .setTipContent("登录数字教材平台失败")
                        .show()
                } else {
                    CxBusinessUtils.openViewDigitalExamPage(context, info.key, linkUniqCode)
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
        //修改考试或者作业结束时间
        vm.changeEndTimeData.observe(this) {
            // Handles the response to changeEndPaperEndTime with the same broadcast-and-close flow
            // as a save.
            if (it.success != null) {
                toast("操作成功")
                LiveDataBus.with("courseCreateHomeworkOrExamSuccess").postValue("success2")
                finish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("修改失败:${it.msg}")
            }
        }
    }

    private fun showChooseClassDialog(classList: List<ClassItemBean>) {
        // A submit replaces both the stored ids and the shown names, so the next save sends the
        // new teacher_class_ids.
        ChooseClassDialog(context, classList).setOnSubmitClickListener { classIds, classNames ->
            currentSelectClassIds = classIds
            binding.clSelectClassInfo.itemDetails = classNames
        }
            .show()
    }

    /**
     * 修改考试的结束时间
     */
    private fun changeEndPaperEndTime() {
        // Only the end time, course id and paper id are sent. Status 4 is only set after the
        // details for a non-zero openPaperId have loaded, so data_id is always a real paper here.
        val endTimeStr = binding.clSelectEndTime.detailsText
        if (endTimeStr.isEmpty()) {
            toast("请选择结束时间!")
            return
        }
        val params = mutableMapOf<String, Any>()
        params["etime"] = binding.clSelectEndTime.detailsText
        params["course_teacher_id"] = currentCourseId
        params["data_id"] = openPaperId
        vm.changePaperEndTime(AppSettings.digitalBookPlatformParamMap.plus(params))
    }

    /**
     * 学生查看考试的部分
     */
    private fun initExamStudentLookSetting() {
        //点击查看考试的总开关
        listOf(binding.ivStudentLookExamStatus, binding.tvTipStudentLookExam).setViewsOnClickListener {
            // The keyboard is hidden through the root view because the click may come from either
            // of the two views in the list.
            binding.root.hideKeyboard()
            //当前状态下课程不能编辑
            if (currentPaperStatus == 4) {
                return@setViewsOnClickListener
            }
            // Turning the master switch off does not clear the answer and result flags; they are
            // kept but left out of the request, because saveCurrentInfo only sends the viewing
            // settings while this switch is 1.
            if (currentLookExamStatus == 1) {
                //隐藏
                currentLookExamStatus = 0
                binding.ivStudentLookExamStatus.setImageResource(R.mipmap.ic_item_unselect_1)
                setStudentLookExamViewStatus(false)
            } else {
                //显示
                currentLookExamStatus = 1
                binding.ivStudentLookExamStatus.setImageResource(R.mipmap.ic_item_select_1)
                setStudentLookExamViewStatus(true)
            }
        }
        //选择查看考试的类型
        binding.tvSelectStudentLookType.setOnClickListener {
            binding.root.hideKeyboard()
            //当前状态下课程不能编辑
            if (currentPaperStatus == 4) {
                return@setOnClickListener
            }
            // These dependent settings can only change while the master switch is on, which
            // matches the dimmed state set by setStudentLookExamViewStatus.
            if (currentLookExamStatus != 1) {
                toast("请先勾选允许学生查看试卷")
                return@setOnClickListener
            }
            BottomMenu
                .show(listOf("提交试卷后", "考试截至后"))
                .setMessage("选择查看试卷方式").setOnMenuItemClickListener { _, text, index ->
                    binding.tvSelectStudentLookType.text = text
                    // Index 1 maps to viewing after the exam ends (type 2), and any other index
                    // maps to viewing after submission (type 1).
                    currentLookExamType = if (index == 1) 2 else 1
                    false
                }
        }
        //学生答案的查看
        listOf(binding.ivStudentLookAnswerStatus, binding.tvTipStudentLookAnswer).setViewsOnClickListener {
            binding.root.hideKeyboard()
            //当前状态下课程不能编辑
            if (currentPaperStatus == 4) {
                return@setViewsOnClickListener
            }
            if (currentLookExamStatus != 1) {
                toast("请先勾选允许学生查看试卷")
                return@setViewsOnClickListener
            }

            // Flips between 0 and 1 and swaps the icon to match; the value is sent as
            // allow_view_answer.
            if (currentLookExamAnswerStatus == 1) {
                //隐藏
                currentLookExamAnswerStatus = 0
                binding.ivStudentLookAnswerStatus.setImageResource(R.mipmap.ic_item_unselect_1)
            } else {
                //显示
                currentLookExamAnswerStatus = 1
                binding.ivStudentLookAnswerStatus.setImageResource(R.mipmap.ic_item_select_1)
            }
        }
        //学生是否允许查看成绩
        listOf(binding.ivStudentLookResultStatus, binding.tvTipStudentLookResult).setViewsOnClickListener {
            binding.root.hideKeyboard()
            //当前状态下课程不能编辑
            if (currentPaperStatus == 4) {
                return@setViewsOnClickListener
            }
            if (currentLookExamStatus != 1) {
                toast("请先勾选允许学生查看试卷")
                return@setViewsOnClickListener
            }
            // Same flip as the answer flag, sent as allow_view_result.
            if (currentLookExamResultStatus == 1) {
                //隐藏
                currentLookExamResultStatus = 0
                binding.ivStudentLookResultStatus.setImageResource(R.mipmap.ic_item_unselect_1)
            } else {
                //显示
                currentLookExamResultStatus = 1
                binding.ivStudentLookResultStatus.setImageResource(R.mipmap.ic_item_select_1)
            }
        }
    }

    // 主要的一些判断，看这个考试是否符合最低标准.
    private fun checkCanSave() {
        // The checks run in a fixed order and stop at the first missing item, so only one toast
        // appears: title, classes, start, end, duration and then exam content.
        val title = binding.clTitle.detailsText
        if (title.isEmpty()) {
            toast("请输入考试的标题!")
            return
        }
        if (currentSelectClassIds.isEmpty()) {
            toast("请选择发放对象!")
            return
        }
        val startTimeStr = binding.clSelectStartTime.detailsText
        if (startTimeStr.isEmpty()) {
            toast("请选择开始时间!")
            return
        }
        val endTimeStr = binding.clSelectEndTime.detailsText
        if (endTimeStr.isEmpty()) {
            toast("请选择结束时间!")
            return
        }
        val examTimeStr = binding.clExamAllTime.detailsText
        if (examTimeStr.isEmpty()) {
            toast("请输入考试时长!")
            return
        }
        if (linkUniqCode.isEmpty()) {
            toast("请选择考试内容!")
            return
        }
        // Publishing uses the default saveDraft of false, so is_draft is sent as 0.
        saveCurrentInfo()
    }

    //抽取出来保存基本信息的地方
    private fun saveCurrentInfo(saveDraft: Boolean = false) {
        // A fresh map is built on every call, so fields that were cleared since the last save are
        // not sent again.
        val params = mutableMapOf<String, Any>()
        //编辑已有考试时才需要传递这个
        if (openPaperId > 0) {
            // Without data_id the request creates a new exam; with it, the reopened paper is
            // updated.
            params["data_id"] = openPaperId
        }
        params["title"] = binding.clTitle.detailsText
        params["type"] = 2
        params["course_teacher_id"] = currentCourseId
        // Optional fields are added only when they have a value, which is what lets a draft be
        // saved with just a title.
        if (currentSelectClassIds.isNotEmpty()) {
            params["teacher_class_ids"] = currentSelectClassIds
        }
        if (binding.clSelectStartTime.detailsText.isNotEmpty()) {
            params["stime"] = binding.clSelectStartTime.detailsText
        }
        if (binding.clSelectEndTime.detailsText.isNotEmpty()) {
            params["etime"] = binding.clSelectEndTime.detailsText
        }
        if (binding.clExamAllTime.detailsText.isNotEmpty()) {
            params["duration"] = binding.clExamAllTime.detailsText
        }
        // auto_submit always mirrors the switch as 1 or 0.
        if (binding.switchCanReSubmit.isChecked) {
            params["auto_submit"] = 1
        } else {
            params["auto_submit"] = 0
        }
        if (linkUniqCode.isNotEmpty()) {
            params["uniq_code"] = linkUniqCode
        }
        if (binding.edInputLimited.text.isNotEmpty()) {
            params["limit_entry"] = binding.edInputLimited.text.toString()
        }
        if (binding.edInputRestrictTime.text.isNotEmpty()) {
            params["limit_submit_time"] = binding.edInputRestrictTime.text.toString()
        }
        // The submit-limit type is always sent, defaulting to 1 when the user never picked one.
        params["limit_submit_type"] = limitSubmitType
        //学生查看考试的参数
        if (currentLookExamStatus == 1) {
            //是否允许查看考试(0:不允许.1:允许)
            params["allow_view_paper"] = currentLookExamStatus
            //查看考试的时机(1:提交后,2:考试结束后)
            params["view_paper_type"] = currentLookExamType
            //是否允许查看作答的答案(0:不允许,1:允许)
            params["allow_view_answer"] = currentLookExamAnswerStatus
            //是否允许查看成绩(0:不允许,1:允许)
            params["allow_view_result"] = currentLookExamResultStatus
        }
        // The draft button passes true and is sent as is_draft 1; the publish path sends 0.
        if (saveDraft) {
            params["is_draft"] = 1
        } else {
            params["is_draft"] = 0
        }
        params.toString().loge()
        // When a key exists in both maps, the values from params replace those from the platform
        // parameters.
        vm.saveInfo(AppSettings.digitalBookPlatformParamMap.plus(params))
    }

    //选择考试的试卷内容
    private val chooseExamPaperContentLauncher = registerForActivityResult(
        ChooseExamPaperActivity.ChooseExamPaperContent()
    ) {
        // A null result, such as a cancelled pick, leaves the current content and label unchanged.
        it?.let {
            binding.tvLinkExamName.isVisible(true)
            binding.tvLinkExamName.text = it.paperName
            linkUniqCode = it.paperCode
        }
    }

    // Original text colours of the dependent controls, kept so they can be restored when enabled.
    private val lookExamDefaultTextColors = mutableMapOf<TextView, ColorStateList>()

    //设置学生查看考试的几个控件是否可以点击
    private fun setStudentLookExamViewStatus(canClick: Boolean) {
        // These are the controls that depend on the master viewing switch; the switch itself is
        // not in the list, so it stays clickable.
        listOf(
            binding.tvSelectStudentLookType,
            binding.ivStudentLookAnswerStatus,
            binding.tvTipStudentLookAnswer,
            binding.ivStudentLookResultStatus,
            binding.tvTipStudentLookResult
        ).forEach { v ->
            v.isEnabled = canClick
            v.isClickable = canClick
            v.alpha = if (canClick) 1.0f else 0.5f
            if (v is TextView) {
                // getOrPut records a view's colours the first time it is seen, before any grey is
                // applied, so later enables restore the original colours rather than the grey.
                val defaultColors = lookExamDefaultTextColors.getOrPut(v) { v.textColors }
                if (canClick) {
                    v.setTextColor(defaultColors)
                } else {
                    // Disabled text gets a fixed grey on top of the halved alpha.
                    v.setTextColor(Color.parseColor("#FF999999"))
                }
            }
            if (v is ImageView) {
                if (canClick) {
                    v.clearColorFilter()
                } else {
                    // SRC_IN tints the whole icon grey, and clearColorFilter removes the tint
                    // again.
                    v.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    /**
     * These extra keys are shared by the two starters below and by the intentExtras delegates that
     * read them.
     */
    companion object {
        private const val KEY_PRIMARY_KEY_ID = "keyPrimaryKeyId"
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"
        private const val KEY_OPEN_COURSE_NAME = "keyOpenCourseName"

        @JvmStatic
        fun startByCreate(context: Context, courseName: String, courseId: Int) {
            // Only the course id and name are passed, so openPaperId falls back to 0 and the
            // screen opens in new-exam mode.
            val extras = bundleOf(
                KEY_OPEN_COURSE_ID to courseId,
                KEY_OPEN_COURSE_NAME to courseName
            )
            val intent = Intent(context, CourseCreateExamActivity::class.java).putExtras(extras)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startByDraft(context: Context, draftId: Int) {
            // Only the paper id is passed, so the course id and name default to 0 and an empty
            // string until the details response fills them in.
            val extras = bundleOf(KEY_PRIMARY_KEY_ID to draftId)
            val intent = Intent(context, CourseCreateExamActivity::class.java).putExtras(extras)
            context.startActivity(intent)
        }
    }
}
