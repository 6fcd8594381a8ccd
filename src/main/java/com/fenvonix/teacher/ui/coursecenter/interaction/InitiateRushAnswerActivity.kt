/*
 * Runs the teacher's side of a rush-answer interaction for one course. It starts a WebSocket
 * service and talks to it only through broadcasts: it sends on "webSocketSendMessage2Server" and
 * receives on SERVER_2_CLIENT_ACTION. The screen moves on the server's replies, not on button
 * taps. bottomMenuStatus goes from 0 to 1 when a start reply arrives, then to 2 or 3 after the
 * stop reply, and the bottom button's action follows it. Each student row's menuStatus goes from 0
 * to 1 when chosen and to 2 when evaluated. Class lists, choosing answerers and evaluations go
 * through InteractionViewModel requests whose results are handled in startObserve.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityInitiateRushAnswerBinding
import com.fenvonix.student.databinding.ViewEmptyViewBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.service.CxWebSocketService
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.color_red
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.SpanUtil
import com.drarero.model.CommonCodeTabIntBean
import com.drarero.model.CourseInteractionEvaluateBean
import com.drarero.model.CourseRandomStudentItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 发起抢答互动
 */
@PageName("发起抢答互动")
@AndroidEntryPoint
class InitiateRushAnswerActivity : Hilt_InitiateRushAnswerActivity<ActivityInitiateRushAnswerBinding>() {
    /**
     * Read from the launch extras written by start. It is 0 when the extra is absent, and it is
     * sent both to the service and as course_teacher_id.
     */
    private val courseId by intentExtras(KEY_COURSE_ID, 0)
    private val vm: InteractionViewModel by viewModels()

    /**
     * allClassList holds every class loaded for the course. selectClassIndexArray holds positions
     * into it, not class ids. sendCreateRushInteractionMessage maps the positions to codes only at
     * send time.
     */
    private val allClassList = mutableListOf<CommonCodeTabIntBean>()
    private val selectClassIndexArray = mutableListOf<Int>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Leaving while the rush is running asks first. It then sends the stop message and
        // finishes at once, without waiting for the server's endInteraction reply.
        binding.topBar.setLeftBackImgClick {
            if (currentInteractionStatus) {
                MultipleChoiceDialog(context).setContentText("当前互动尚未结束，是否结束当前互动并返回?").setOnRightClick {
                    it.dismiss()
                    sendStopRushMessage()
                    finish()
                }.show()
            } else finish()
        }
        // rushAdapter is set up during field initialization, so it is ready here. The empty view
        // below shows until the first student joins.
        binding.rvRaiseHand.adapter = rushAdapter

        val headView = ViewEmptyViewBinding.inflate(LayoutInflater.from(context))
        headView.apply {
            tvEmptyTips.text = "暂无同学举手"
            ivEmptys.setImageResource(R.mipmap.ic_rush_answer_0)
        }
        rushAdapter.setEmptyView(headView.root)

        binding.tvSelectClass.setOnClickListener {
            showSelectClassDialog()
        }

        // The bottom button's action depends on bottomMenuStatus. 0 starts the rush and 1 asks to
        // stop it. 2 needs at least one chosen student before confirming. 3 refreshes the
        // interaction list elsewhere and closes this screen.
        binding.tvBottomMenu.setOnClickListener {
            when (bottomMenuStatus) {
                0 -> sendCreateRushInteractionMessage()
                1 -> showVerifyStopInteraction()
                2 -> {
                    val firstOrNull = rushAdapter.data.firstOrNull { it.menuStatus == 1 }
                    if (firstOrNull == null) {
                        toast("请先选择学生回答问题")

                    } else {
                        chooseStudentAnswer()
                    }
                }

                3 -> {
                    LiveDataBus.with("refreshCourseDetailsInteractionList").postValue("refresh")
                    finish()
                }
            }
        }
        //初始化连接服务
        initWebSocketService()
        //获取班级列表
        getCourseClassList()


    }

    /**
     * Each observer applies success first, then shows tipErrorMsg or errorWithCode as a toast when
     * present.
     */
    override fun startObserve() {
        //发起互动
        vm.createInteractionData.observe(this) {
            it.success?.let { success ->
                LiveDataBus.with("refreshCourseDetailsInteractionList").postValue("refresh")
                // This is the same screen switch as the startInteraction socket reply, except that
                // currentInteractionStatus is left unchanged here.
                currentInteractionId = success.result
                bottomMenuStatus = 1
                binding.apply {
                    groupNoStart.isVisible(false)
                    llContentParent.isVisible(true)
                }
                binding.tvBottomMenu.text = "停止抢答"
                upDateHeadTitle()
            }
            it.tipErrorMsg?.let { toast(it) }
            it.errorWithCode?.let { toast(it.msg) }
        }
        //评价学生
        vm.evaluateStudentData.observe(this) {
            it.success?.let {
                // An empty evaluateStudentIds means no evaluation is pending from this screen. The
                // result is then ignored and no toast is shown.
                if (evaluateStudentIds.isEmpty()) return@observe
                toast("评价成功")
                // Ids come either as one id or as a comma list. For example, "12,34" splits to
                // ["12","34"], and each matching row gets menuStatus 2 with the stored mark and
                // comment.
                if (evaluateStudentIds.contains(",")) {
                    val splitArray = evaluateStudentIds.split(",")
                    rushAdapter.data.forEachIndexed { index, rushJoinStudentBean ->
                        if (splitArray.contains(rushJoinStudentBean.studentId.toString())) {
                            rushJoinStudentBean.menuStatus = 2
                            rushJoinStudentBean.evaluateData =
                                CourseInteractionEvaluateBean(1, currentMark, comment)
                            rushAdapter.setData(index, rushJoinStudentBean)
                        }
                    }
                } else {
                    //单个评价
                    rushAdapter.data.forEachIndexed { index, rushJoinStudentBean ->
                        if (rushJoinStudentBean.studentId.toString() == evaluateStudentIds) {
                            rushJoinStudentBean.menuStatus = 2
                            rushJoinStudentBean.evaluateData =
                                CourseInteractionEvaluateBean(1, currentMark, comment)
                            rushAdapter.setData(index, rushJoinStudentBean)
                        }
                    }
                }
                // Clearing the pending state makes a later emission of the same result hit the
                // empty check above and be skipped.
                evaluateStudentIds = ""
                currentMark = 0
                comment = null
                setEvaluateTitle()
            }
            it.tipErrorMsg?.let { toast(it) }
            it.errorWithCode?.let { toast(it.msg) }
        }

        //挑选学生回答互动
        vm.chooseStudentAnswerData.observe(this) {
            it.success?.let {
                //隐藏掉没有选中的学生
                val filter = rushAdapter.data.filter { it.menuStatus == 1 }
                rushAdapter.setNewInstance(filter.toMutableList())
                // Status 3 turns the bottom button into a finish action and shows the evaluation
                // header, whose counts come from setEvaluateTitle.
                bottomMenuStatus = 3
                binding.tvBottomMenu.text = "完成"
                binding.clRaiseHandTip.isVisible(false)
                binding.tvEvaluateTip.isVisible(true)
                binding.view8.isVisible(true)
                binding.llRushResultHead.isVisible(true)
                setEvaluateTitle()
            }
            it.tipErrorMsg?.let { toast(it) }
            it.errorWithCode?.let { toast(it.msg) }
        }
        //班级列表
        vm.classList.observe(this) {
            // Every loaded class starts out selected. With three classes the indices become
            // [0,1,2] and the label reads "已选3个班".
            it.success?.let {
                allClassList.clear()
                selectClassIndexArray.clear()
                it.data?.forEachIndexed { index, classListBean ->
                    allClassList.add(
                        CommonCodeTabIntBean(
                            classListBean.className, classListBean.dataId
                        )
                    )
                    selectClassIndexArray.add(index)
                }
                upSelectClassCountText()
            }
        }
    }

    /**
     * 初始化连接服务
     */
    private fun initWebSocketService() {
        //启动服务
        val intent = Intent(context, CxWebSocketService::class.java)
        // The service gets the course id as the "courseId" extra. onDestroy stops it again.
        intent.putExtra("courseId", courseId)
        startService(intent)
        //注册广播
        val intentFilter = IntentFilter(SERVER_2_CLIENT_ACTION)

        // The receiver is registered as not exported and with a permission. It therefore takes
        // only in-app broadcasts of SERVER_2_CLIENT_ACTION whose sender holds that permission.
        // onDestroy unregisters this same lazy instance.
        ContextCompat.registerReceiver(
            this,
            receiverWebSocketMessageReceiver,
            intentFilter,
            "com.fenvonix.student.permission.RECEIVE_WEBSOCKET_MESSAGE",
            null,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private val rushAdapter = RushJoinStudentAdapter()
    /**
     * This is true only between a startInteraction reply and an endInteraction reply. While it is
     * true, back asks for confirmation and chosen students cannot be evaluated.
     */
    internal var currentInteractionStatus = false
    /**
     * Set by the create result or by the startInteraction reply. joinInteraction messages for any
     * other id are ignored, and the stop, choose and evaluate requests all send this id.
     */
    internal var currentInteractionId = 0

    /**
     * 0 未开始 1 抢答中 2 已停止抢答 3 已选择回答问题的学生
     */
    internal var bottomMenuStatus = 0

    /**
     * Properties and init blocks run in source order. This block must therefore stay below the
     * rushAdapter declaration that it uses.
     */
    init {
        // A first tap chooses the student. A second tap opens the evaluation dialog, but only once
        // the chosen answerers are confirmed. Evaluated students ignore taps.
        rushAdapter.setOnItemClickListener { _, _, position ->
            val bean = rushAdapter.getItem(position)
            // Choosing a row can also switch the bottom button into confirm mode through
            // setBottomMenuSelectText.
            if (bean.menuStatus == 0) {
                bean.menuStatus = 1
                rushAdapter.setData(position, bean)
                setBottomMenuSelectText()
            } else if (bean.menuStatus == 1) {
                //展示评价弹窗 抢答进行中不可评价
                if (currentInteractionStatus || bottomMenuStatus != 3) return@setOnItemClickListener
                val dialog = AddEvaluateDialog(rushAdapter.context)
                dialog.setOnAddEvaluateSuccessListener { score, comment ->
                    evaluateStudent(bean.studentId.toString(), score, comment)
                }.show()
            }

        }
    }

    /**
     * Shows how many classes are selected in the accent color. For example, two picked out of five
     * gives "已选2个班 ".
     */
    private fun upSelectClassCountText() {
        SpanUtil.create().addSection("发放班级：").addForeColorSection(
            "已选${selectClassIndexArray.size}个班 ", Color.parseColor("#FF3E6AF7")
        ).showIn(binding.tvSelectClass)
    }


    private fun showSelectClassDialog() {
        if (allClassList.isEmpty()) {
            toast("暂无班级信息,请联系管理员")
            return
        }
        // Menu titles follow allClassList order, so the indices the menu reports are valid
        // positions for selectClassIndexArray. setSelection pre-ticks the current choice.
        BottomMenu.show(allClassList.map { it.showTitle }).setTitle("请选择要发放的班级").setOnMenuItemClickListener(
            object : OnMenuItemSelectListener<BottomMenu>() {
                override fun onMultiItemSelect(
                    dialog: BottomMenu?, text: Array<out CharSequence>?, index: IntArray?
                ) {
                    // Each multi-select callback replaces the whole selection with the menu's
                    // current index array.
                    index?.let {
                        selectClassIndexArray.clear()
                        it.forEach {
                            selectClassIndexArray.add(it)
                        }
                    }
                }
            }).setOkButton("确定", OnBottomMenuButtonClickListener { _, _ ->
            if (selectClassIndexArray.isEmpty()) {
                toast("最少选择一个发放班级")
                // Returning true holds the menu open until at least one class is ticked. Returning
                // false lets it close after the label is updated.
                return@OnBottomMenuButtonClickListener true
            }
            upSelectClassCountText()
            return@OnBottomMenuButtonClickListener false
        }).setSelection(selectClassIndexArray)
    }

    private fun sendCreateRushInteractionMessage() {
        val intent = Intent("webSocketSendMessage2Server")
        intent.setPackage(packageName)
        // Selected positions become class codes. For example, positions [0,2] with codes 101 and
        // 103 give "101,103", which is sent quoted as teacherClassIds.
        val classIds = selectClassIndexArray.map { allClassList[it].code }.joinToString(",")
        // 构建发起抢答的消息
        val message =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"startInteraction\",\"teacherClassIds\":\"$classIds\"}"
        // The JSON is built with string templates, with user_id read from KVManager (0 if unset).
        // setPackage above keeps the broadcast inside this app.
        intent.putExtra("message", message)
        // 发送消息广播
        sendBroadcast(intent)
    }

    /**
     * Called from the back confirmation and from showVerifyStopInteraction. On the stop-dialog
     * path, the screen changes only when the server's endInteraction reply arrives.
     */
    private fun sendStopRushMessage() {
        val intent = Intent("webSocketSendMessage2Server")
        intent.setPackage(packageName)
        // 构建结束抢答的消息
        val message =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"endInteraction\",\"interactionId\":$currentInteractionId}"
        intent.putExtra("message", message)
        // 发送消息广播
        sendBroadcast(intent)
    }

    /**
     * 监听 message 广播
     */
    private val receiverWebSocketMessageReceiver by lazy {
        // Created lazily on first registration. It is registered without a handler, so onReceive
        // runs on the main thread and updates views directly.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && SERVER_2_CLIENT_ACTION == intent.action) {
                    val message = intent.getStringExtra("message")
                    Log.e(TAG, "onReceive: $message")
                    try {
                        // A missing field makes getInt or getString throw. The catch below logs
                        // the error and drops the message.
                        if (message.isNullOrEmpty()) return
                        val jsonObject = JSONObject(message)
                        val interactionType = jsonObject.getInt("interactionType")
                        // Only interactionType 1 messages are handled here. Any other type is
                        // ignored.
                        if (interactionType != 1) return
                        val requestType = jsonObject.getString("requestType")
                        when (requestType) {
                            "endInteraction" -> {
                                val interactionId = jsonObject.getInt("interactionId")
                                if (interactionId > 0) {
                                    currentInteractionStatus = false
                                    // onlyStopInteraction is still true when no student was chosen
                                    // during the rush. In that case the button turns grey and
                                    // shows the stopped state (status 2). Otherwise the chosen
                                    // students are submitted at once, and the choose-result
                                    // observer sets status 3.
                                    if (onlyStopInteraction) {
                                        //说明是停止当前互动
                                        bottomMenuStatus = 2
                                        binding.tvBottomMenu.setRoundRectBg(
                                            color(com.drarero.feature.epub.R.color.grey_color), dp8
                                        )
                                        binding.tvBottomMenu.text = "已停止抢答"
                                    } else {
                                        chooseStudentAnswer()
                                    }
                                }
                            }

                            "startInteraction" -> {
                                val interactionId = jsonObject.getInt("interactionId")
                                if (interactionId > 0) {
                                    // Adopting the id from the reply lets the joinInteraction
                                    // check below match this interaction's students.
                                    currentInteractionId = interactionId
                                    LiveDataBus.with("refreshCourseDetailsInteractionList")
                                        .postValue("refresh")
                                    bottomMenuStatus = 1
                                    currentInteractionStatus = true
                                    binding.apply {
                                        groupNoStart.isVisible(false)
                                        llContentParent.isVisible(true)
                                    }
                                    binding.tvBottomMenu.text = "停止抢答"
                                    upDateHeadTitle()
                                }
                            }

                            "startInteractionError" -> {
                                val msg = jsonObject.getString("msg")
                                toast(msg)
                            }

                            "joinInteraction" -> {
                                // Joins are matched on interaction id, so messages for another
                                // interaction leave the list unchanged.
                                val interactionId = jsonObject.getInt("interactionId")
                                //当前互动才做处理
                                if (interactionId == currentInteractionId) {
                                    val studentId = jsonObject.getInt("student_id")
                                    val studentName = jsonObject.getString("student_name")
                                    val studentCode = jsonObject.getString("student_code")
                                    val dialogBean = CourseRandomStudentItemBean(
                                        studentId, studentName, studentCode, 0
                                    )
                                    // Each join message appends a row, with no duplicate check on
                                    // student id, and refreshes the hand-raise count.
                                    rushAdapter.addData(dialogBean)
                                    upDateHeadTitle()
                                }
                            }

                            "endInteractionError" -> {
                                val msg = jsonObject.getString("msg")
                                toast(msg)
                            }


                            else -> {
                                Log.e(
                                    TAG, "onReceive: $requestType  "
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure is logged, and the screen state stays as it was before
                        // the message.
                        Log.e(TAG, "onReceive: ${e.message}")
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * 获取到当前课程的班级列表
     */
    private fun getCourseClassList() {
        // The shared platform parameters get this course's id and the from value. The result
        // arrives in the classList observer.
        val map = AppSettings.getDigitalBookPlatformParamMap()
        map["course_teacher_id"] = courseId
        map["from"] = 5
        vm.loadClassList(map)
    }

    /**
     * For example, four joined rows give "4名同学已举手，点击姓名可选择回答问题的学生".
     */
    internal fun upDateHeadTitle() {
        binding.tvRaiseHandCountTip.text = if (rushAdapter.data.isEmpty()) {
            "当前暂无学生举手"
        } else {
            "${rushAdapter.data.size}名同学已举手，点击姓名可选择回答问题的学生"
        }
    }

    /**
     * Starts true and becomes false once any row is chosen. The endInteraction reply uses it to
     * decide whether stopping also submits the chosen answerers.
     */
    internal var onlyStopInteraction = true

    private fun showVerifyStopInteraction() {
        MultipleChoiceDialog(context).setContentText("当前操作会结束抢答,结束后,学生无法加入当前抢答,是否结束?").setLeftColor(color_red)
            .setRightColor(color_main_color_blue).setOnRightClick {
                it.dismiss()
                // Here the dialog is only dismissed and the stop message sent. bottomMenuStatus
                // changes when the endInteraction reply comes back.
                sendStopRushMessage()
            }.show()
    }

    private fun setBottomMenuSelectText() {
        val list = rushAdapter.data.filter { it.menuStatus == 1 }
        if (list.isEmpty()) return
        // With no row chosen, the early return leaves the flag and the button untouched. With two
        // rows chosen, the button reads "已选择2人，确认" on the theme color.
        onlyStopInteraction = false
        binding.tvBottomMenu.setRoundRectBg(
            color(R.color.app_color_main_theme), dp8
        )
        binding.tvBottomMenu.text = "已选择${list.size}人，确认"
    }

    /**
     * Called from the bottom button in status 2, or directly from an endInteraction reply. It does
     * nothing when no row is chosen.
     */
    internal fun chooseStudentAnswer() {
        val map = AppSettings.getDigitalBookPlatformParamMap()
        val list = rushAdapter.data.filter { it.menuStatus == 1 }
        if (list.isEmpty()) return
        // For example, student ids [5,9] become "5,9". map + mapOf then builds a new map with both
        // entries added.
        val studentIdList = list.map { it.studentId }.joinToString(",")
        val paramMap =
            map + mapOf("interaction_id" to currentInteractionId, "student_ids" to studentIdList)
        vm.choseStudentAnswerByInteraction(paramMap)
    }

    private var evaluateStudentIds = ""
    private var currentMark = 0
    private var comment: String? = null

    /**
     * The item dialog passes a single id here, though the result handler also accepts a comma
     * list. The id, mark and comment are stored first because the evaluate-result observer reads
     * them back to mark the rows.
     */
    private fun evaluateStudent(studentIds: String, mark: Int, comment: String? = null) {
        evaluateStudentIds = studentIds
        currentMark = mark
        this.comment = comment
        val map = AppSettings.getDigitalBookPlatformParamMap()
        map["interaction_id"] = currentInteractionId
        map["score"] = mark//评价分数
        map["student_ids"] = studentIds//学生id 多个逗号分开
        // The comment key is sent only when text was entered; otherwise only the score is sent.
        if (comment.isNotNullOrEmpty()) {
            map["comment"] = comment!!//评价内容
        }
        vm.evaluateStudent(map)
    }

    /**
     * Chosen counts rows with menuStatus 1 or 2, while evaluated counts only 2. For example, three
     * chosen with one evaluated reads "已选3人" and "已评1人".
     */
    private fun setEvaluateTitle() {
        val selectStudent = rushAdapter.data.filter { it.menuStatus > 0 }
        val evaluateStudent = rushAdapter.data.filter { it.menuStatus == 2 }
        binding.tvSelectStudentCount.text = "已选${selectStudent.size}人"
        binding.tvEvaluateStudentCount.text = "已评${evaluateStudent.size}人"
    }

    /**
     * Pairs with initWebSocketService in mOnCreate: the service started there is stopped and the
     * receiver registered there is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭服务
        stopService(Intent(context, CxWebSocketService::class.java))
        //注销广播
        unregisterReceiver(receiverWebSocketMessageReceiver)
    }

    companion object {
        /**
         * The action the receiver is registered for; onReceive checks it again before parsing.
         */
        const val SERVER_2_CLIENT_ACTION = "server2ClientAction"

        private const val KEY_COURSE_ID = "keyCourseId"

        /**
         * @param id 课程id
         */
        @JvmStatic
        fun start(context: Context, id: Int) {
            // The course id travels under KEY_COURSE_ID and is read back by the courseId delegate.
            val bundle = bundleOf(KEY_COURSE_ID to id)
            val intent = Intent(context, InitiateRushAnswerActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }


}
