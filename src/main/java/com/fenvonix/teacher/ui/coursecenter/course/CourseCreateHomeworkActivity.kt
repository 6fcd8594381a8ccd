/*
 * Creates a new course homework or edits an existing draft. It opens either from a course (name
 * and id in the extras) or from a draft id, in which case the view model loads the details and the
 * observers fill the form. The teacher picks classes, a start and end time, and a content type: a
 * question set picked by uniq code, a linked exam paper, or the upload option. The tap handlers,
 * the picker results and the observers share currentPaperStatus, arrangementWorkType and
 * linkUniqCode. Saving goes through saveInfo, or through changePaperEndTime when the status is 4,
 * and success posts on LiveDataBus and finishes the screen.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCreateHomeworkBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loge
import com.drarero.base.ext.timeStr2Calendar
import com.drarero.base.ext.toCxgStandardStr
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ClassItemBean
import com.drarero.model.ExamPaperItemBean
import com.drarero.model.QuestionItemBean
import com.drarero.ui.pickerview.builder.TimePickerBuilder
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
@PageName("课程创建作业")
class CourseCreateHomeworkActivity :
    Hilt_CourseCreateHomeworkActivity<ActivityCourseCreateHomeworkBinding>() {
    companion object {
        /**
         * Extra keys shared by the two starters and the intentExtras delegates. A key that a
         * starter does not set falls back to the delegate default (0 or "").
         */
        private const val KEY_PRIMARY_KEY_ID = "keyPrimaryKeyId"
        private const val KEY_OPEN_COURSE_ID = "keyOpenCourseId"
        private const val KEY_OPEN_COURSE_NAME = "keyOpenCourseName"

        //新建打开
        @JvmStatic
        fun startByCreate(context: Context, courseName: String, courseId: Int) {
            // No paper id is put in the extras, so openPaperId reads 0 and mOnCreate takes the
            // new-homework branch.
            val bundle =
                bundleOf(KEY_OPEN_COURSE_ID to courseId, KEY_OPEN_COURSE_NAME to courseName)
            val intent = Intent(context, CourseCreateHomeworkActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }

        //草稿列表打开
        @JvmStatic
        fun startByDraft(context: Context, draftId: Int) {
            // Only the draft id is passed. The course id, the course name and the form fields come
            // later from the details response in startObserve.
            val bundle = bundleOf(KEY_PRIMARY_KEY_ID to draftId)
            val intent = Intent(context, CourseCreateHomeworkActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: CourseHomeworkOrExamViewModel by viewModels()

    /**
     * 0 means a new homework. Any positive value makes mOnCreate load the details and makes
     * saveCurrentInfo and changeEndPaperEndTime send it as data_id.
     */
    private val openPaperId: Int by intentExtras(KEY_PRIMARY_KEY_ID, 0)
    private val openCourseId: Int by intentExtras(KEY_OPEN_COURSE_ID, 0)
    private val openCourseName: String by intentExtras(KEY_OPEN_COURSE_NAME, "")

    /**
     * Status from the loaded details, and it stays 0 for a new homework, so every edit guard
     * passes. 4 allows only the end time to change, 3 or more blocks the class, start time and
     * content edits, and anything above 1 blocks saving a draft.
     */
    private var currentPaperStatus = 0
    private var currentCourseId: Int = 0
    /**
     * 1 is a question set from ChooseQuestionActivity, 2 a paper from ChooseExamPaperActivity, and
     * 3 the tvUpLoadWork option. It is sent as type_ext and decides which views
     * updateWorkTypeShowView shows.
     */
    private var arrangementWorkType = 1
    /**
     * Code of the linked question set or exam paper. checkCanSave requires it unless the type is
     * 3, and saveCurrentInfo sends it as uniq_code whenever it is non-empty.
     */
    private var linkUniqCode = ""

    /** 当前选择的发放对象id */
    private var currentSelectClassIds = ""

    /**
     * Sets up the title for each mode and wires every click. The guards in the handlers read the
     * status fields that startObserve fills in later.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        if (openPaperId == 0) {
            binding.topBar.setTitle("新建作业")
            binding.clCourseName.setItemDetails(openCourseName)
            // In edit mode currentCourseId stays 0 until the details arrive, so a class-list
            // request made earlier would send course_teacher_id 0.
            currentCourseId = openCourseId
        } else {
            binding.topBar.setTitle("编辑作业草稿")
            vm.getDetailsInfo(AppSettings.digitalBookPlatformParamMap + mapOf("paper_id" to openPaperId))
        }
        binding.clSelectClassInfo.setClick {
            it.hideKeyboard() //收起键盘
            // Status 4 returns silently, while 3 shows a toast. The equality check must come first
            // because 4 also satisfies >= 3.
            if (currentPaperStatus == 4) return@setClick
            if (currentPaperStatus >= 3) {
                toast("当前作业状态无法编辑作业发放对象")
                return@setClick
            }
            // The result arrives in the classList observer, which opens ChooseClassDialog.
            vm.loadClassList(
                AppSettings.defaultParamMap + mapOf(
                    "from" to 5,
                    "course_teacher_id" to currentCourseId
                )
            )
        }
        binding.clSelectStartTime.setClick {
            it.hideKeyboard() //收起键盘
            if (currentPaperStatus == 4) return@setClick
            if (currentPaperStatus >= 3) {
                toast("当前作业状态无法编辑作业开始时间")
                return@setClick
            }
            // The boolean array turns on year through minute and leaves seconds off, and the
            // chosen date is written into the start field as text.
            TimePickerBuilder(context) { date: Date, _: View ->
                binding.clSelectStartTime.setItemDetails(date.toCxgStandardStr())
            }.setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
        }
        binding.clSelectEndTime.setClick {
            it.hideKeyboard() //收起键盘
            // The end picker is bounded by the start text, so a start time must be chosen first.
            val startTimeStr: String = binding.clSelectStartTime.detailsText
            if (startTimeStr.isEmpty()) {
                toast("请先选择开始时间")
                return@setClick
            }
            // runCatching swallows any exception from building or showing the picker. In that case
            // the tap just shows no picker.
            runCatching {
                TimePickerBuilder(context) { date: Date, _: View ->
                    binding.clSelectEndTime.setItemDetails(date.toCxgStandardStr())
                }.setRangStartData(startTimeStr.timeStr2Calendar()?.apply {
                    // The earliest selectable end is one minute after the start: a start of 10:00
                    // makes 10:01 the first allowed end.
                    this.add(Calendar.MINUTE, 1)
                })
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .build()
                    .show()
            }
        }
        //题目选择结果
        binding.llQuestions.isVisible(false)
        binding.tvLinkExamName.isVisible(false)
        //选择作业内容
        binding.tvSelectQuestion.setOnClickListener {
            it.hideKeyboard() //收起键盘
            if (currentPaperStatus == 4) return@setOnClickListener
            if (currentPaperStatus >= 3) {
                toast("当前作业状态无法编辑作业内容")
                return@setOnClickListener
            }
            //清除组卷
            arrangementWorkType = 1
            // The old code is cleared before the picker opens, so a cancelled pick leaves type 1
            // with no content and checkCanSave stops with a toast.
            linkUniqCode = ""
            updateWorkTypeShowView()
            // Passing null empties the question list, so the empty view shows until new questions
            // load.
            questionAdapter.setNewInstance(null)
            chooseQuestionContentLauncher.launch(currentCourseId)
        }
        binding.tvSelectExam.setOnClickListener {
            it.hideKeyboard() //收起键盘
            if (currentPaperStatus == 4) return@setOnClickListener
            if (currentPaperStatus >= 3) {
                toast("当前作业状态无法编辑作业内容")
                return@setOnClickListener
            }
            //清除组卷
            arrangementWorkType = 2
            // linkUniqCode is not cleared here. A code from before stays set until the exam picker
            // returns a paper.
            updateWorkTypeShowView()
            questionAdapter.setNewInstance(null)
            chooseExamPaperContentLauncher.launch(currentCourseId)

        }
        binding.tvUpLoadWork.setOnClickListener {
            it.hideKeyboard() //收起键盘
            if (currentPaperStatus == 4) return@setOnClickListener
            if (currentPaperStatus >= 3) {
                toast("当前作业状态无法编辑作业内容")
                return@setOnClickListener
            }
            //清除组卷
            arrangementWorkType = 3
            // No picker opens for type 3. checkCanSave skips the content check, and any
            // linkUniqCode still set is sent by saveCurrentInfo.
            updateWorkTypeShowView()
            questionAdapter.setNewInstance(null)
        }
        //题目列表
        binding.rvQuestionsList.adapter = questionAdapter
        binding.rvQuestionsList.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp8,
                color_0d000000
            )
        )
        // Shown whenever the adapter holds no items, for example right after a type switch clears
        // it.
        questionAdapter.setEmptyView(R.layout.view_empty_view)
        binding.tvLinkExamName.setOnClickListener {
            it.hideKeyboard() //收起键盘
            // The token comes back in tokenData. This name is visible only for type 2, so the
            // observer opens the exam page for linkUniqCode.
            vm.getDigitalBookPlatformToken(
                AppSettings.digitalBookPlatformParamMap
            )
        }

        binding.tvSaveDraft.setOnClickListener {
            it.hideKeyboard() //收起键盘
            // A draft needs only a title, unlike checkCanSave, and is refused once the status is
            // above 1.
            if (currentPaperStatus > 1) {
                toast("已发布的作业无法保存为草稿")
                return@setOnClickListener
            }
            if (binding.clTitle.detailsText.isEmpty()) {
                toast("请输入作业的标题!")
                return@setOnClickListener
            }
            saveCurrentInfo(true)
        }
        binding.tvSave.setOnClickListener {
            it.hideKeyboard() //收起键盘
            // At status 4 Save sends only the end time. Everything else on the form is ignored.
            if (currentPaperStatus == 4) {
                changeEndPaperEndTime()
                return@setOnClickListener
            }
            checkCanSave()
        }

    }

    override fun startObserve() {
        // Fills the form from the saved details. This is the only place that sets
        // currentPaperStatus.
        vm.homeworkOrExamDetailsData.observe(this) {
            it.success?.apply {
                currentPaperStatus = this.status
                // Status 4 locks the title and the resubmit switch. The click guards in mOnCreate
                // cover the other fields.
                if (currentPaperStatus == 4) {
                    binding.clTitle.setIsEdit(false)
                    binding.switchCanReSubmit.isEnabled = false
                }
                if (currentPaperStatus == 3) {
                    // INVISIBLE keeps the button's layout space while hiding it.
                    binding.tvSaveDraft.visibility = View.INVISIBLE
                }
                currentCourseId = this.courseId
                binding.clCourseName.setItemDetails(this.courseName)
                binding.clTitle.setItemDetails(this.title)
                linkUniqCode = this.uniqCode
                // The class data ids are joined with commas: classes with dataId 5 and 7 give
                // "5,7", which is later sent as teacher_class_ids.
                currentSelectClassIds = this.classList.joinToString(",") { value ->
                    value.dataId.toString()
                }
                binding.clSelectClassInfo.setItemDetails(this.classList.joinToString(",") { value -> value.className })
                //时间
                binding.clSelectStartTime.setItemDetails(this.startTime)
                binding.clSelectEndTime.setItemDetails(this.endTime)
                arrangementWorkType = this.typeExt
                // Must run after arrangementWorkType is set so the right content area is shown.
                updateWorkTypeShowView()
                binding.switchCanReSubmit.isChecked = this.makeUp == 1
                //内容
                if (arrangementWorkType == 1) {
                    //选择
                    if (linkUniqCode.isNotEmpty())
                        // For a saved question set, the questions are reloaded from the stored
                        // code into questionAdapter through paperQuestionList.
                        vm.getPaperQuestionList(
                            AppSettings.digitalBookPlatformParamMap + mapOf(
                                "uniq_code" to linkUniqCode,
                            )
                        )
                } else if (arrangementWorkType == 2) {
                    // For type 2 the stored paper title replaces the label text only when it is
                    // non-empty.
                    if (this.paperInfo.title.isNotEmpty()) {
                        binding.tvLinkExamName.text = this.paperInfo.title
                    }
                }
            }
            if (it.errorWithCode != null) {
                toast(it.errorWithCode!!.msg)
            }
            it.tipErrorMsg?.let { msg -> Log.e(vm.TAG, "tipErrorMsg:: $msg") }
        }
        vm.classList.observe(this) {
            // A null data list is passed to the dialog as an empty list.
            it.success?.let { dt ->
                showChooseClassDialog(dt.data ?: mutableListOf())
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            if (it.errorWithCode != null) {
                toast("请求出错,请稍后重试${it.errorWithCode!!.msg}")
            }
        }
        vm.saveData.observe(this) {
            it.success?.let {
                toast("操作成功")
                // Other screens listening on this key are told to refresh, and the same post is
                // made after the code-200 path and after an end-time change.
                LiveDataBus.with("courseCreateHomeworkOrExamSuccess")
                    .postValue("success1")
                finish()
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            if (it.errorWithCode != null) {
                //错误回调里 code 为 200 时也按成功处理
                if (it.errorWithCode!!.code == 200) {
                    toast("操作成功")
                    LiveDataBus.with("courseCreateHomeworkOrExamSuccess")
                        .postValue("success1")
                    finish()
                } else {
                    toast(it.errorWithCode!!.msg)
                }
            }
        }
        // Replaces the adapter contents with the loaded questions.
        vm.paperQuestionList.observe(this) {
            it.success?.let { dt ->
                questionAdapter.setNewInstance(dt.data)
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            if (it.errorWithCode != null) {
                toast(it.errorWithCode!!.msg)
            }
        }
        vm.tokenData.observe(this) {
            it.success?.let { dt ->
                if (dt.key.isEmpty()) {
                    TipKnowDialog(context).setTipContent("登录数字教材平台失败").show()
                } else {
                    if (arrangementWorkType == 1) {
                        // A type 1 token comes from a question tap, which stored its position
                        // first. The position goes back to -1 only after the page opens, so a
                        // later token does not reopen it; if the index is out of range,
                        // runCatching swallows the error and the position stays set.
                        if (openQuestionPos >= 0)
                            runCatching {
                                CxBusinessUtils.openViewDigitalQuestionPage(
                                    context, dt.key,
                                    questionAdapter.data[openQuestionPos].questionCode
                                )
                                openQuestionPos = -1
                            }
                    } else if (arrangementWorkType == 2) {
                        // The exam page is opened for the linked paper code.
                        CxBusinessUtils.openViewDigitalExamPage(context, dt.key, linkUniqCode)
                    } else {
                        toast("页面跳转错误,请联系管理员")
                    }
                }
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            if (it.errorWithCode != null) {
                toast("请求出错,请稍后重试${it.errorWithCode!!.msg}")
            }
        }
        // Result of changeEndPaperEndTime. It succeeds the same way as a save, and a failure shows
        // the message with a prefix.
        vm.changeEndTimeData.observe(this) {
            it.success?.let {
                toast("操作成功")
                LiveDataBus.with("courseCreateHomeworkOrExamSuccess")
                    .postValue("success1")
                finish()
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            if (it.errorWithCode != null) {
                toast("修改失败:${it.errorWithCode!!.msg}")
            }
        }
    }

    //更新作业类型显示
    private fun updateWorkTypeShowView() {
        // Exactly one of the three option buttons gets bg_choose_1 for types 1 to 3. Any other
        // type value leaves all the views unchanged.
        if (arrangementWorkType == 1) {
            binding.llQuestions.isVisible(true)
            binding.tvLinkExamName.isVisible(false)
            binding.tvSelectQuestion.setBackgroundResource(R.drawable.bg_choose_1)
            binding.tvSelectExam.setBackgroundResource(R.drawable.bg_choose_0)
            binding.tvUpLoadWork.setBackgroundResource(R.drawable.bg_choose_0)
        } else if (arrangementWorkType == 2) {
            binding.llQuestions.isVisible(false)
            binding.tvLinkExamName.isVisible(true)
            binding.tvSelectQuestion.setBackgroundResource(R.drawable.bg_choose_0)
            binding.tvSelectExam.setBackgroundResource(R.drawable.bg_choose_1)
            binding.tvUpLoadWork.setBackgroundResource(R.drawable.bg_choose_0)
        } else if (arrangementWorkType == 3) {
            binding.llQuestions.isVisible(false)
            binding.tvLinkExamName.isVisible(false)
            binding.tvSelectQuestion.setBackgroundResource(R.drawable.bg_choose_0)
            binding.tvSelectExam.setBackgroundResource(R.drawable.bg_choose_0)
            binding.tvUpLoadWork.setBackgroundResource(R.drawable.bg_choose_1)
        }
    }

    /**
     * The result is a uniq code. It replaces linkUniqCode and the matching questions are loaded. A
     * cancelled pick (null) sets nothing; the tap that opened the picker has cleared the content.
     */
    private val chooseQuestionContentLauncher =
        registerForActivityResult(ChooseQuestionActivity.ChooseQuestionContent()) {
            it?.let { dt: String ->
                linkUniqCode = dt
                vm.getPaperQuestionList(
                    AppSettings.digitalBookPlatformParamMap + mapOf(
                        "uniq_code" to linkUniqCode
                    )
                )
            }
        }
    /**
     * A paper pick sets the label and the code. A cancelled pick (null) keeps the previous label
     * and code.
     */
    private val chooseExamPaperContentLauncher =
        registerForActivityResult(ChooseExamPaperActivity.ChooseExamPaperContent()) {
            it?.let { dt: ExamPaperItemBean ->
                binding.tvLinkExamName.text = dt.paperName
                linkUniqCode = dt.paperCode
            }
        }

    /**
     * The dialog returns comma-joined ids and names, which replace the current selection.
     */
    private fun showChooseClassDialog(data: MutableList<ClassItemBean>) {
        ChooseClassDialog(context, data)
            .setOnSubmitClickListener { ids, names ->
                currentSelectClassIds = ids
                binding.clSelectClassInfo.setItemDetails(names)
            }
            .show()
    }

    /**
     * Runs only at status 4 and sends just the end time, the course id and the paper id.
     */
    private fun changeEndPaperEndTime() {
        val etime = binding.clSelectEndTime.detailsText
        if (etime.isEmpty()) {
            toast("请选择结束时间!")
            return
        }
        // Merged on the right of the platform map, so these keys win over any same-named defaults.
        val params = linkedMapOf<String, Any>()
        params["etime"] = binding.clSelectEndTime.detailsText
        params["course_teacher_id"] = currentCourseId
        params["data_id"] = openPaperId
        vm.changePaperEndTime(AppSettings.digitalBookPlatformParamMap + params)
    }

    //检查保存
    private fun checkCanSave() {
        //标题
        if (binding.clTitle.detailsText.isEmpty()) {
            // The title rules are checked first, then classes, times and content, and the first
            // missing field stops the save with a toast.
            toast("请输入作业的标题!")
            return
        }
        // The limit counts Kotlin string characters, so a title of 21 characters is rejected.
        if (binding.clTitle.detailsText.length > 20) {
            toast("请输入作业的标题最多20字符!")
            return
        }
        //发放对象
        if (currentSelectClassIds.isEmpty()) {
            toast("请选择发放对象!")
            return
        }
        //开始时间
        val stime = binding.clSelectStartTime.detailsText
        if (stime.isEmpty()) {
            toast("请选择开始时间!")
            return
        }
        //结束时间
        val etime = binding.clSelectEndTime.detailsText
        if (etime.isEmpty()) {
            toast("请选择结束时间!")
            return
        }
        //作业内容
        if (arrangementWorkType != 3 &&
            linkUniqCode.isEmpty()
        ) {
            // Types 1 and 2 need a code, while type 3 saves without one.
            toast("请选择作业内容!")
            return
        }
        // Runs with saveDraft false, so is_draft 0 is sent.
        saveCurrentInfo()
    }

    //保存作业
    private fun saveCurrentInfo(saveDraft: Boolean = false) {
        // A linked map keeps insertion order for the logged string. Empty class ids and times are
        // left out so a draft can save with only a title.
        val params = linkedMapOf<String, Any>()
        // Without data_id the save creates a new homework, while edit mode sends the draft id.
        if (openPaperId > 0) {
            params["data_id"] = openPaperId
        }
        //标题
        params["title"] = binding.clTitle.detailsText
        //作业固定
        params["type"] = 1
        //课程id
        params["course_teacher_id"] = currentCourseId
        if (currentSelectClassIds.isNotEmpty()) {
            params["teacher_class_ids"] = currentSelectClassIds
        }
        //开始时间
        if (binding.clSelectStartTime.detailsText.isNotEmpty()) {
            params["stime"] = binding.clSelectStartTime.detailsText
        }
        if (binding.clSelectEndTime.detailsText.isNotEmpty()) {
            params["etime"] = binding.clSelectEndTime.detailsText
        }
        // The switch maps to 1 or 0, and both values are always sent.
        if (binding.switchCanReSubmit.isChecked) {
            params["make_up"] = 1
        } else {
            params["make_up"] = 0
        }
        //作业类型
        params["type_ext"] = arrangementWorkType
        if (linkUniqCode.isNotEmpty()) params["uniq_code"] = linkUniqCode
        if (saveDraft) {
            params["is_draft"] = 1
        } else {
            params["is_draft"] = 0
        }
        // Logs the full parameter map before the request.
        params.toString().loge()
        // Map plus puts these params over the platform defaults, so the same key takes the value
        // from params.
        vm.saveInfo(AppSettings.digitalBookPlatformParamMap + params)
    }

    /**
     * Read-only question rows: the selection icon is always hidden, and the tag view shows only
     * when a tag exists.
     */
    private inner class QuestionAdapter :
        BaseQuickAdapter<QuestionItemBean, BaseViewHolder>(R.layout.item_choose_question) {
        override fun convert(holder: BaseViewHolder, item: QuestionItemBean) {
            holder.setText(R.id.tvQuestionType, item.displayName)
                .setGone(R.id.ivSelect, true)
                .setText(R.id.tvQuestionName, item.questionName)
            // A null or empty tag hides the tag view so recycled rows do not keep an old tag.
            if (item.questionTag.isNotNullOrEmpty()) {
                holder.setVisible(R.id.tvQuestionTag, true)
                    .setText(R.id.tvQuestionTag, item.questionTag)
            } else {
                holder.setVisible(R.id.tvQuestionTag, false)
            }
        }
    }

    /**
     * Position of the tapped question that is waiting for a token. -1 means none.
     */
    private var openQuestionPos = -1
    /**
     * Created lazily on first use in mOnCreate. A row tap stores its position and asks for a
     * token, and the tokenData observer then opens that question.
     */
    private val questionAdapter by lazy {
        QuestionAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                openQuestionPos = position
                vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
            }
        }
    }

}
