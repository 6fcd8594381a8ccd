/*
 * A teacher uses this screen to start a random student-picking interaction for a course and then
 * grade the students it picks. On creation it loads the course's class list, and every class
 * starts out selected. The start button sends a create request. When the new interaction id comes
 * back, it is stored, the first random student is requested, and a refresh event is posted on
 * LiveDataBus. Each picked student is added as a row. Grading, for one student or for all ungraded
 * ones, saves the pending ids, score and comment in fields, and the evaluate observer later writes
 * them onto the matching rows.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityInitiateRandomAnswerBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import androidx.core.view.isVisible
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.SpanUtil
import com.drarero.model.CommonCodeTabIntBean
import com.drarero.model.CourseInteractionEvaluateBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("发起随机选人互动")
class InitiateRandomAnswerActivity :
    Hilt_InitiateRandomAnswerActivity<ActivityInitiateRandomAnswerBinding>() {
    companion object {
        /**
         * Extra key that start writes and courseId reads back.
         */
        private const val KEY_COURSE_ID = "keyCourseId"

        @JvmStatic
        fun start(context: Context, id: Int) {
            context.startActivity(
                Intent(context, InitiateRandomAnswerActivity::class.java).putExtras(
                    bundleOf(
                        KEY_COURSE_ID to id
                    )
                )
            )
        }
    }

    private val vm: InteractionViewModel by viewModels()
    /**
     * Becomes 0 when the extra is missing; it is sent as course_teacher_id when loading classes
     * and as data_id when creating the interaction.
     */
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)
    /**
     * Set only when a create request succeeds; until then the random-pick, evaluate and finish
     * requests all send 0.
     */
    private var currentInteractionId = 0
    /**
     * currentMark, comment and evaluateStudentIds hold the last evaluation request until its
     * result arrives; an empty evaluateStudentIds means the observer ignores a success.
     */
    private var currentMark = 0
    private var comment: String? = null
    private var evaluateStudentIds: String = ""
    private val randomAdapter: StudentJoinInteractionAdapter by lazy {
        StudentJoinInteractionAdapter().apply {
            // A row opens the grading dialog only if it has no evaluateData or its evaluateStatus
            // is 0; rows marked with status 1 after a successful evaluation are skipped.
            setOnItemClickListener { _, _, position ->
                getItem(position).let { bean ->
                    if (bean.evaluateData != null && bean.evaluateData?.evaluateStatus != 0) {
                        return@setOnItemClickListener
                    }
                    AddEvaluateDialog(context).setOnAddEvaluateSuccessListener { score, remark ->
                        evaluateStudent(bean.studentId.toString(), score, remark)
                    }.show()
                }
            }
        }
    }

    /**
     * selectClassIndexArray holds positions in allClassList, not class codes; the class-list
     * observer rebuilds both together so the positions stay valid.
     */
    private val allClassList = arrayListOf<CommonCodeTabIntBean>()
    private val selectClassIndexArray = arrayListOf<Int>()

    /**
     * 当前是否有进行中的互动
     * */
    private var interactionFlag = false

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The back arrow asks for confirmation only while interactionFlag is set; confirming ends
        // the interaction on the server before closing, and otherwise the page closes with no
        // request.
        binding.topBar.setLeftBackImgClick {
            if (interactionFlag) {
                MultipleChoiceDialog(context)
                    .setContentText("当前有当前随机选人尚未结束，是否结束当前互动?")
                    .setOnRightClick {
                        it.dismiss()
                        finishAndClosePage()
                    }.show()
            } else {
                finish()
            }
        }
        binding.topBar.addRightTextView(
            R.id.top_bar_right_unify_evaluate,
            "统一评价"
        ).setOnClickListener {
            // Uses the same "not yet graded" rule as a row click; for example, ungraded students 3
            // and 7 give "3,7", and if none are left no dialog opens.
            randomAdapter.data.filter {
                it.evaluateData == null || it.evaluateData?.evaluateStatus == 0
            }.let { list ->
                val studentIds = list.joinToString(",") { it.studentId.toString() }
                if (studentIds.isEmpty()) return@setOnClickListener
                AddEvaluateDialog(context).setOnAddEvaluateSuccessListener { score, remark ->
                    evaluateStudent(studentIds, score, remark)
                }.show()
            }
        }
        // Clears the flag first, then ends the interaction and closes the page.
        binding.tvFinish.setOnClickListener {
            interactionFlag = false
            finishAndClosePage()
        }
        binding.rvRandomResultList.adapter = randomAdapter
        binding.tvStartChoose.setOnClickListener {
            // The flag is set before the create request is sent, so the back arrow asks for
            // confirmation even if creation fails.
            interactionFlag = true
            binding.groupStartChoose.isVisible = false
            binding.groupRandomList.isVisible = true
            binding.clBottom.isVisible = true

            //创建互动
            createRandomInteraction()
        }
        binding.tvSelectClass.setOnClickListener {
            showSelectClassDialog()
        }
        binding.tvChooseAgain.setOnClickListener {
            // Requests another student for the current interaction id; each result adds a new row.
            randomSomeone()
        }

        //请求班级列表
        getCourseClassList()
    }

    override fun startObserve() {
        vm.randomStudentData.observe(this) {
            // Each result is appended and never replaces an existing row, so repeated picks grow
            // the list.
            it.success?.let { bean -> randomAdapter.addData(bean) }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        }
        vm.evaluateStudentData.observe(this) {
            it.success?.let {
                if (evaluateStudentIds.isEmpty()) return@observe
                toast("评价成功")
                // A comma means a batch: "3,7" marks the rows with studentId 3 and 7. A single id
                // is compared as the whole string. Marked rows get status 1 and stop responding to
                // clicks.
                if (evaluateStudentIds.contains(",")) {
                    val evaluateIds = evaluateStudentIds.split(",")
                    randomAdapter.data.forEachIndexed { index, bean ->
                        if (evaluateIds.contains(bean.studentId.toString())) {
                            bean.evaluateData =
                                CourseInteractionEvaluateBean(1, currentMark, comment)
                            randomAdapter.setData(index, bean)
                        }
                    }
                } else {
                    randomAdapter.data.forEachIndexed { index, bean ->
                        if (evaluateStudentIds == bean.studentId.toString()) {
                            bean.evaluateData =
                                CourseInteractionEvaluateBean(1, currentMark, comment)
                            randomAdapter.setData(index, bean)
                        }
                    }
                }
                // Clears the pending evaluation so a later success with no new request changes
                // nothing.
                evaluateStudentIds = ""
                currentMark = 0
                comment = null
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        }
        vm.createInteractionData.observe(this) {
            // Only a success that carries a result id stores the id and triggers the first pick;
            // an error shows a toast and leaves the old id in place.
            it.success?.result?.let { id ->
                currentInteractionId = id
                //随机选人
                randomSomeone()
                // The same event key is posted when the page closes.
                LiveDataBus.with("refreshCourseDetailsInteractionList").postValue("refresh")
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        }
        vm.classList.observe(this) {
            // Every loaded class starts selected; for example, three classes give indexes [0, 1,
            // 2] and the label reads three classes.
            it.success?.let {
                allClassList.clear()
                selectClassIndexArray.clear()
                it.data?.forEachIndexed { index, classBean ->
                    allClassList.add(CommonCodeTabIntBean(classBean.className, classBean.dataId))
                    selectClassIndexArray.add(index)
                }
                upSelectClassCountText()
            }

        }
    }

    /**
     * 结束互动关闭页面
     * */
    private fun finishAndClosePage() {
        // The finish request is sent and the page closes without waiting for the response.
        finishedCurrentInteraction()
        LiveDataBus.with("refreshCourseDetailsInteractionList").postValue("refresh")
        finish()
    }

    private fun getCourseClassList() {
        vm.loadClassList(AppSettings.getDigitalBookPlatformParamMap().apply {
            put("course_teacher_id", courseId)
            put("from", 5)
        })
    }


    private fun upSelectClassCountText() {
        SpanUtil.create()
            .addSection("发放班级：")
            .addForeColorSection("已选${selectClassIndexArray.size}个班 ", Color.parseColor("#FF3E6AF7"))
            .showIn(binding.tvSelectClass)
    }

    /**
     * 展示选择班级Dialog
     * */
    private fun showSelectClassDialog() {
        if (allClassList.isEmpty()) {
            toast("暂无班级信息,请联系管理员")
            return
        }
        // The menu items are the class titles in allClassList order, so the menu indexes match the
        // stored positions.
        BottomMenu.show(allClassList.map { it.showTitle })
            .setTitle("请选择要发放的班级")
            .setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu?>() {
                override fun onMultiItemSelect(
                    dialog: BottomMenu?,
                    text: Array<out CharSequence>?,
                    indexArray: IntArray?
                ) {
                    // A multi-select callback replaces the stored selection right away, even
                    // before OK is pressed; a null index array keeps the previous selection.
                    indexArray?.let {
                        selectClassIndexArray.clear()
                        it.forEach { index ->
                            selectClassIndexArray.add(index)
                        }
                    }
                }
            })
            .setOkButton("确定") { _, _ ->
                if (selectClassIndexArray.isEmpty()) {
                    toast("最少选择一个发放班级")
                    return@setOkButton true
                }
                upSelectClassCountText()
                false
            }.setSelection(selectClassIndexArray)
    }

    /**
     * 学生答题打分
     * @param studentIds 单个或者逗号分割的多个学生ID
     * @param score 分数
     * */
    private fun evaluateStudent(studentIds: String, score: Int, remark: String? = null) {
        // These values are read back by the evaluateStudentData observer once the request returns.
        evaluateStudentIds = studentIds
        currentMark = score
        comment = remark
        val map = AppSettings.getDigitalBookPlatformParamMap().apply {
            put("interaction_id", currentInteractionId)
            put("score", score)
            put("student_ids", studentIds)
            // The comment key is sent only when the remark is non-empty.
            if (remark.isNotNullOrEmpty()) put("comment", remark!!)
        }
        vm.evaluateStudent(map)
    }

    /**
     * 互动创建, 参数：
     * type ：随机被提问
     * data_id : 课程ID
     * */
    private fun createRandomInteraction() {
        vm.createInteraction(AppSettings.getDigitalBookPlatformParamMap().apply {
            // Turns the selected positions into class codes; positions [0, 2] with codes 11 and 15
            // give "11,15".
            put("teacherClassIds", selectClassIndexArray.map { allClassList[it].code }
                .joinToString(","))
            put("data_id", courseId)
            put("type", 2)
        })
    }

    /**
     * 随机点选某个人
     * */
    private fun randomSomeone() {
        // Uses the stored interaction id, which is 0 if creation has not succeeded.
        vm.getRandomOneStudent(AppSettings.getDigitalBookPlatformParamMap().apply {
            put("interaction_id", currentInteractionId)
        })
    }

    /**
     * 结束当前互动
     * */
    private fun finishedCurrentInteraction() {
        // Sent from finishAndClosePage, which does not wait for the result.
        vm.finishedInteraction(AppSettings.getDigitalBookPlatformParamMap().apply {
            put("interaction_id", currentInteractionId)
        })
    }
}
