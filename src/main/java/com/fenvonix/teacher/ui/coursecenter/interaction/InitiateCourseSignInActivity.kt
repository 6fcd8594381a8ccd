/*
 * Runs the teacher's screen for starting a class sign-in (attendance check) or resuming one
 * already in progress, and for watching which students have signed. A new sign-in is started by
 * one of five sign types: the settings the teacher picks are turned into a JSON command and
 * broadcast to CxWebSocketService. The same broadcast route carries the command that ends the
 * interaction. When an interaction id is known, InteractionViewModel loads its detail into two
 * student adapters, and a coroutine shows either a countdown or the elapsed time. Location, class
 * selection and gesture input are kept in fields that are filled before the start command is sent.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import androidx.core.location.LocationListenerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityInitiateCourseSignInBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.service.CxWebSocketService
import com.drarero.base.binding.PageName
import com.drarero.base.ext.awaitFirstAddress
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.loge
import com.drarero.base.ext.setBottomDrawable
import com.drarero.base.ext.clearDrawable
import com.drarero.base.ext.toFriendlyStr
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.SpanUtil
import com.drarero.model.CommonCodeTabIntBean
import com.drarero.model.StudentSignItemBean
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.intentExtras
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.king.zxing.util.CodeUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The screen keeps two modes. With a non-zero open interaction id it resumes that interaction at
 * once; otherwise it waits for the teacher to choose a sign type and start one.
 * currentInteractionId is the switch between them in most click handlers.
 */
@PageName("发起签到")
@AndroidEntryPoint
class InitiateCourseSignInActivity : Hilt_InitiateCourseSignInActivity<ActivityInitiateCourseSignInBinding>() {

    /**
     * Course id taken from the launching intent and passed on to the websocket service and the
     * class-list request; it falls back to 0 when the extra is absent.
     */
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)
    /**
     * A non-zero value means the screen was opened for an interaction that already exists. It is 0
     * when launched through the two-argument start.
     */
    private val openInteractionId by intentExtras(KEY_OPEN_INTERACTION_ID, 0)

    /**
     * Only one of the two jobs is normally used for a given interaction: the countdown when an
     * auto-end time exists, the elapsed timer otherwise. Each is cancelled before it is relaunched
     * and again in onDestroy.
     */
    private var countDownJob: Job? = null
    private var timingJob: Job? = null

    /**
     * Mirrors the auto-end switch. When true, the sign duration inputs are hidden and
     * sendCreateSignMessage adds no autoCloseTime field.
     */
    private var autoEndSignModel = false
    /**
     * Start of the interaction in milliseconds, from the server's addtime in seconds times 1000.
     * The elapsed timer measures from it.
     */
    private var startTime = 0L
    /**
     * These three are public, so code outside this class can read and set them.
     * currentInteractionStatus decides whether the back button asks before leaving;
     * currentSignAllStudentCount is the denominator of the progress text.
     */
    var currentInteractionId = 0
    var currentInteractionStatus = false
    var currentSignAllStudentCount = 0

    //屏幕方向
    private var originalOrientation = SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * On the resume path the detail request goes out first, then every "not started" group is
     * hidden and the signing content and bottom bar are shown. On the new-sign-in path the title
     * field is pre-filled with the current time. After that, both paths share the same setup.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Resuming an interaction marks it as active, so the back button warns before leaving.
        if (openInteractionId > 0) {
            currentInteractionId = openInteractionId
            currentInteractionStatus = true
            loadUnSignStudentListData()
            binding.apply {
                llChooseSignType.isVisible(false)
                vLineChooseSignWay.isVisible(false)
                groupNoStartDefault.isVisible(false)
                groupNoStartVerificationCode.isVisible(false)
                groupNoStartGestureSign.isVisible(false)
                groupNoStartCommon.isVisible(false)

                llContent.isVisible(true)
                clBottom.isVisible(true)
            }

            initSigningClick()
        } else {
            // Gives the sign-in a default title built from the current time. sendCreateSignMessage
            // refuses to send when the trimmed title is empty, so this default lets the teacher
            // start without typing a name.
            val dateStr = System.currentTimeMillis().toFriendlyStr()
            binding.edInputSignName.setText("签到:${dateStr}")
        }

        // Leaving while an interaction is active offers two exits. The left button only closes the
        // screen and leaves the interaction running. The right button broadcasts the end command
        // first and then closes.
        binding.topBar.setLeftBackImgClick {
            if (currentInteractionStatus) {
                MultipleChoiceDialog(context)
                    .setLeftText("暂不结束")
                    .setRightText("结束")
                    .setContentText("当前互动尚未结束，是否结束当前互动并返回?")
                    .setOnLeftClick {
                        it.dismiss()
                        finish()
                    }
                    .setOnRightClick {
                        it.dismiss()
                        sendStopSignInteractionMessage()
                        finish()
                    }
                    .show()
            } else {
                finish()
            }
        }

        // Both fields are lateinit and are set here, before any click handler that reads them can
        // run. stopLocationUpdates checks isInitialized so that onDestroy still works if this line
        // was never reached.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        geocoder = Geocoder(this, Locale.getDefault())
        initSignTypeClick()
        initDefaultClick()
        //停止签到
        binding.tvStopSignIn.setOnClickListener {
            showVerifyStopInteraction()
        }
        // The signed list is the default content, which matches currentSigningShowViewType
        // starting at 1.
        binding.rvRandomResultList.adapter = signAdapter
        initWebSocketService()
        // The requested orientation is saved and then locked for the life of the screen; onDestroy
        // puts the saved value back.
        originalOrientation = requestedOrientation
        requestedOrientation = SCREEN_ORIENTATION_LOCKED

        // The class list arrives through vm.classList, where every class is selected by default.
        getCourseClassList()
    }

    /**
     * The two adapters differ only in the extra argument 2 passed to the status dialog. Choosing a
     * status sends a change request for that one student, and a successful change reloads the
     * whole detail.
     */
    internal val signAdapter by lazy {
        StudentSignAdapter().apply {
            setOnItemClickListener { _, _, position ->
                SelectUnSignStatusBottomSheetDialog(
                    context,
                    "给 ${getItem(position).studentName} 设置签到状态",
                    2
                ).apply {
                    // getItem(position) is read when the status is chosen, not when the dialog
                    // opens, so it relies on the list not having been replaced in between.
                    setOnSignStatusClickListener {
                        changeStudentsSignStatus(getItem(position).studentId.toString(), it)
                    }
                }.show()
            }
        }
    }
    /**
     * Adapter for students who have not signed, filled from unSignList. Join times are left empty
     * because that list carries none.
     */
    internal val unSignAdapter by lazy {
        StudentSignAdapter().apply {
            setOnItemClickListener { _, _, position ->
                SelectUnSignStatusBottomSheetDialog(
                    context,
                    "给 ${getItem(position).studentName} 设置签到状态"
                ).apply {
                    setOnSignStatusClickListener {
                        changeStudentsSignStatus(getItem(position).studentId.toString(), it)
                    }
                }.apply { show() }
            }
        }
    }

    //手势点
    private val hitIndexList by lazy {
        // Gesture points, numbered from 1, that sign type 5 sends as checkCode. The preset pattern
        // 1,2,3,6,9 has five points, so it passes the at-least-four check even if the teacher
        // never draws; onComplete replaces it with the drawn pattern.
        mutableListOf(1, 2, 3, 6, 9)
    }

    /**
     * Created lazily and registered for the "server2ClientAction" broadcast in
     * initWebSocketService. The receiver is given this activity.
     */
    private val receiverWebSocketMessageReceiver by lazy {
        WebSocketMessageReceiver(this)
    }
    private val vm by viewModels<InteractionViewModel>()

    /**
     * Classes that can receive the sign-in, as title and code pairs. selectClassIndexArray holds
     * positions into this list, not class codes.
     */
    private val allClassList by lazy {
        mutableListOf<CommonCodeTabIntBean>()
    }

    //当前签到页面的类型
    private var currentSigningShowViewType = 1
    /**
     * Positions of the selected classes in allClassList. sendCreateSignMessage turns them into
     * class codes, so every entry must be a valid index into the current list.
     */
    private var selectClassIndexArray = mutableListOf<Int>()


    /**
     * Three observers: the class list fills the class selection, the sign detail drives the whole
     * signing view, and a status change triggers a fresh detail load. Each one reads success and
     * error fields independently, so an error result only shows a toast.
     */
    override fun startObserve() {
        vm.classList.observe(this) { uiState ->
            uiState.success?.let {
                // Both lists are rebuilt together so the positions stay aligned. With three
                // classes, allClassList gets three entries and selectClassIndexArray becomes [0,
                // 1, 2], meaning all are selected.
                allClassList.clear()
                selectClassIndexArray.clear()
                it.data?.let { list ->
                    list.forEachIndexed { index, item ->
                        allClassList.add(CommonCodeTabIntBean(item.className, item.dataId))
                        selectClassIndexArray.add(index)
                    }
                }
                upSelectClassCountText()
            }
        }

        // Order matters here. First the status check, which may leave the screen. Then the
        // type-specific credential display, which returns early if its data is missing and so
        // skips the lists and timers. Then both adapters are filled and the header counts
        // refreshed. Last comes the choice between the countdown and the elapsed timer.
        vm.signDetailData.observe(this) { uiState ->
            uiState.success?.let {
                // Any status other than 1 is handled by moving to the detail screen for this
                // interaction and closing this one.
                if (it.signInfo.status != 1) {
                    CourseSignInDetailActivity.start(context, currentInteractionId)
                    finish()
                    return@observe
                }

                // Types 1 and 2 show no credential. Types 3, 4 and 5 show a QR code, a text code
                // or a gesture built from checkCode. Any other type displays nothing extra but
                // still fills the lists.
                when (it.signInfo.signType) {
                    1 -> {
                        binding.tvSignTitle.isVisible(false)
                    }

                    2 -> {
                        binding.tvSignTitle.isVisible(false)
                    }

                    3 -> {
                        val qrCodeStr = it.signInfo.checkCode
                        if (qrCodeStr.isEmpty()) {
                            toast("签到二维码信息丢失")
                            return@observe
                        }
                        binding.tvSignTitle.isVisible(true)
                        binding.tvSignTitle.text = "签到二维码"
                        binding.ivQrCode.isVisible(true)
                        val logo =
                            context.getCompatDrawable(R.mipmap.ic_app_icon)?.toBitmap()
                        // The QR code is drawn at size 600 with the app icon as an optional logo.
                        // A null logo comes from getCompatDrawable returning null.
                        val qrCode = CodeUtils.createQRCode(qrCodeStr, 600, logo)
                        binding.ivQrCode.setImageBitmap(qrCode)
                    }

                    4 -> {
                        val code = it.signInfo.checkCode
                        if (code.isEmpty()) {
                            toast("签到码信息丢失")
                            return@observe
                        }
                        binding.tvSignTitle.isVisible(true)
                        binding.tvCurrentVerificationCode.isVisible(true)
                        binding.tvSignTitle.text = "签到码"
                        binding.tvCurrentVerificationCode.text = code
                    }

                    5 -> {
                        val code = it.signInfo.checkCode
                        if (code.isEmpty()) {
                            toast("签到手势信息丢失")
                            return@observe
                        }
                        binding.tvSignTitle.isVisible(true)
                        binding.tvSignTitle.text = "签到手势"
                        // checkCode for gestures is a comma list of points numbered from 1, the
                        // same format sendCreateSignType5 sends. Each point has 1 subtracted for
                        // the pattern view, so "1,2,3,6,9" becomes [0, 1, 2, 5, 8].
                        val strList = code.split(",").toMutableList()
                        // Patterns of three points or fewer are not drawn, matching the four-point
                        // minimum enforced when starting. A non-numeric item would make toInt
                        // throw here.
                        if (strList.size > 3) {
                            val indexList = mutableListOf<Int>()
                            strList.forEach { item ->
                                indexList.add(item.toInt().minus(1))
                            }
                            binding.pivCurrentGestureSign.isVisible(true)
                            binding.pivCurrentGestureSign.updateState(indexList, false)
                        }
                    }
                }

                // The total comes from the server rather than from the list sizes.
                // upSign1ProgressTipTitle shows it as the denominator.
                currentSignAllStudentCount = it.signInfo.totalSignNum
                val list = mutableListOf<StudentSignItemBean>()
                it.signList.forEach { item ->
                    list.add(
                        StudentSignItemBean(
                            item.studentId,
                            item.studentName,
                            item.studentCode,
                            item.joinTime,
                            item.signStatus
                        )
                    )
                }
                // setNewInstance replaces the signed list outright, so repeated loads do not pile
                // up rows. The header counts are refreshed right after both lists have been
                // replaced.
                signAdapter.setNewInstance(list)
                val list2 = mutableListOf<StudentSignItemBean>()
                it.unSignList.forEach { item ->
                    list2.add(
                        StudentSignItemBean(
                            item.studentId,
                            item.studentName,
                            item.studentCode,
                            "",
                            item.signStatus
                        )
                    )
                }
                unSignAdapter.setNewInstance(list2)
                upSigningHeadTipTitle()

                // autoEndtime and addtime are in seconds and are scaled to milliseconds before
                // being compared with System.currentTimeMillis. An end time of 1700000000 becomes
                // 1700000000000 ms; once the clock passes it, the screen refreshes the previous
                // page and switches to the detail view instead of starting a countdown.
                if (it.signInfo.autoEndtime > 0) {
                    //判断当前时间是否大于等于结束时间
                    if (System.currentTimeMillis() >= (it.signInfo.autoEndtime * 1000)) {
                        sendRefreshLastPageMessage()
                        CourseSignInDetailActivity.start(context, currentInteractionId)
                        finish()
                        return@observe
                    }
                    // startCountDown is called with the end time in milliseconds; its body is not
                    // in this class.
                    startCountDownJob(it.signInfo.autoEndtime * 1000)
                } else {
                    // Without an auto-end time, the bottom button shows how long the interaction
                    // has been running, measured from addtime.
                    startTime = it.signInfo.addtime * 1000
                    startTimingJob()
                }
            }
            uiState.tipErrorMsg?.let { toast(it) }
            uiState.errorWithCode?.let { toast(it.msg) }
        }

        // A successful change reloads the full sign detail, so both lists and the header counts
        // are updated from the server rather than edited locally.
        vm.changeSignStatusData.observe(this) { uiState ->
            uiState.success?.let {
                toast("操作成功")
                loadUnSignStudentListData()
            }
            uiState.tipErrorMsg?.let { toast(it) }
            uiState.errorWithCode?.let { toast(it.msg) }
        }
    }


    //改变学生签到状态
    private fun changeStudentsSignStatus(changeStudentIds: String, signType: Int) {
        // studentIds is a single id as a string in both callers. The map merges the default
        // parameters with the three request fields; on a key clash the right-hand map wins.
        vm.changeStudentsSignStatus(
            AppSettings.defaultParamMap +
                    mapOf(
                        "student_ids" to changeStudentIds,
                        "sign_type" to signType,
                        "interaction_id" to currentInteractionId
                    )
        )
    }

    //开始倒计时
    private fun startCountDownJob(endTime: Long) {
        // Any running countdown is cancelled first, so only one countdown updates the screen at a
        // time.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            startCountDown(endTime)
        }
        countDownJob!!.start()
    }

    /**
     * Redraws the stop button once a second with the elapsed time. The loop has no exit condition;
     * it ends only when timingJob is cancelled or lifecycleScope is cancelled with the activity.
     */
    private fun startTimingJob() {
        timingJob?.cancel()
        timingJob = lifecycleScope.launch {
            while (true) {
                // Worked example: 3725000 ms elapsed gives 3725 s, which is 1 hour, 2 minutes and
                // 5 seconds, shown as 01:02:05. If startTime is ahead of the device clock, the
                // values come out negative.
                val elapsedMillis = System.currentTimeMillis() - startTime

                val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val remainingSeconds = seconds % 60

                // 格式化为 HH:mm:ss
                val timeText = String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d", hours, minutes, remainingSeconds
                )
                // The time is drawn at absolute size 32 after the fixed label, all in the same
                // text view that the click listener set in mOnCreate uses.
                SpanUtil.create()
                    .addSection("停止签到")
                    .addAbsSizeSection(" $timeText", 32)
                    .showIn(binding.tvStopSignIn)
                delay(1000L)
            }
        }
        timingJob!!.start()
    }

    /**
     * When the activity comes back from the stopped state, it waits one second and then looks for
     * CxWebSocketService by class name among the running services. It starts the service and
     * registers the receiver again only if the service is not found.
     */
    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch {
            delay(1000L)
            //检测socket服务是否还在

            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getRunningServices is limited by the platform on newer Android versions, but it
            // still reports the caller's own services, which is all this loop compares against.
            var serviceIsAlive = false
            //连接状态判断
            for (serviceProcessInfo in activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (CxWebSocketService::class.java.name == serviceProcessInfo.service.className) {
                    serviceIsAlive = true
                    break
                }
            }
            if (!serviceIsAlive) {
                initWebSocketService()
            }
        }
    }

    /**
     * Adds the course id and a "from" value of 5 to the map returned by
     * digitalBookPlatformParamMap and asks the view model for the class list. The result reaches
     * the classList observer.
     */
    private fun getCourseClassList() {
        val map = AppSettings.digitalBookPlatformParamMap.apply {
            put("course_teacher_id", courseId)
            put("from", 5)
        }
        vm.loadClassList(map)
    }

    /**
     * Requests the full sign detail for currentInteractionId, both signed and unsigned lists, and
     * is internal, so other classes in this module can call it. The response is handled by the
     * signDetailData observer. With an id of 0 it requests interaction 0.
     */
    internal fun loadUnSignStudentListData() {
        vm.getSignInteractionDetail(
            (AppSettings.defaultParamMap + mapOf("interaction_id" to currentInteractionId)).toMutableMap()
        )
    }

    //初始化socket服务
    private fun initWebSocketService() {
        // The service is given the course id as an extra. The receiver only accepts broadcasts
        // that carry this app-specific permission. RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering to it.
        val intent = Intent(context, CxWebSocketService::class.java)
        intent.putExtra("courseId", courseId)
        startService(intent)
        // 动态注册广播接收器，与服务中的action一致
        val filter = IntentFilter("server2ClientAction")
        ContextCompat.registerReceiver(
            this, receiverWebSocketMessageReceiver, filter,
            "com.fenvonix.student.permission.RECEIVE_WEBSOCKET_MESSAGE",
            null/*handler*/,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    //初始化签到类型选择点击事件
    private fun initSignTypeClick() {
        // All five sign type tabs follow one pattern. They do nothing once an interaction exists.
        // Otherwise they highlight the chosen tab, clear the other four, record the type, and show
        // the input group that type needs while hiding the signing content.
        binding.tvSignType1.setOnClickListener {
            it.hideKeyboard()
            if (currentInteractionId > 0) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignType1)
                setSignTypeUnSelect(binding.tvSignType2)
                setSignTypeUnSelect(binding.tvSignType3)
                setSignTypeUnSelect(binding.tvSignType4)
                setSignTypeUnSelect(binding.tvSignType5)
            }
            // Types 1 to 3 share the default group because they need no credential from the
            // teacher. Type 2 collects its location only after start is pressed.
            currentSignType = 1
            binding.apply {
                groupNoStartDefault.isVisible(true)
                groupNoStartGestureSign.isVisible(false)
                groupNoStartVerificationCode.isVisible(false)
                llContent.isVisible(false)
                clBottom.isVisible(false)
            }
        }
        binding.tvSignType2.setOnClickListener {
            it.hideKeyboard()
            if (currentInteractionId > 0) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignType2)
                setSignTypeUnSelect(binding.tvSignType1)
                setSignTypeUnSelect(binding.tvSignType3)
                setSignTypeUnSelect(binding.tvSignType4)
                setSignTypeUnSelect(binding.tvSignType5)
            }
            currentSignType = 2
            binding.apply {
                groupNoStartDefault.isVisible(true)
                groupNoStartGestureSign.isVisible(false)
                groupNoStartVerificationCode.isVisible(false)
                llContent.isVisible(false)
                clBottom.isVisible(false)
            }
        }
        binding.tvSignType3.setOnClickListener {
            it.hideKeyboard()
            if (currentInteractionId > 0) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignType3)
                setSignTypeUnSelect(binding.tvSignType1)
                setSignTypeUnSelect(binding.tvSignType2)
                setSignTypeUnSelect(binding.tvSignType4)
                setSignTypeUnSelect(binding.tvSignType5)
            }
            currentSignType = 3
            binding.apply {
                groupNoStartDefault.isVisible(true)
                groupNoStartGestureSign.isVisible(false)
                groupNoStartVerificationCode.isVisible(false)
                llContent.isVisible(false)
                clBottom.isVisible(false)
            }
        }
        binding.tvSignType4.setOnClickListener {
            it.hideKeyboard()
            if (currentInteractionId > 0) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignType4)
                setSignTypeUnSelect(binding.tvSignType1)
                setSignTypeUnSelect(binding.tvSignType2)
                setSignTypeUnSelect(binding.tvSignType3)
                setSignTypeUnSelect(binding.tvSignType5)
            }
            currentSignType = 4

            binding.apply {
                groupNoStartDefault.isVisible(false)
                groupNoStartGestureSign.isVisible(false)
                groupNoStartVerificationCode.isVisible(true)
                llContent.isVisible(false)
                clBottom.isVisible(false)
            }
        }
        binding.tvSignType5.setOnClickListener {
            it.hideKeyboard()
            if (currentInteractionId > 0) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignType5)
                setSignTypeUnSelect(binding.tvSignType1)
                setSignTypeUnSelect(binding.tvSignType2)
                setSignTypeUnSelect(binding.tvSignType3)
                setSignTypeUnSelect(binding.tvSignType4)
            }
            currentSignType = 5

            binding.apply {
                groupNoStartDefault.isVisible(false)
                groupNoStartGestureSign.isVisible(true)
                groupNoStartVerificationCode.isVisible(false)
                llContent.isVisible(false)
                clBottom.isVisible(false)
            }
            // The gesture listener is attached again each time this tab is clicked. Setting a
            // listener replaces the earlier one, so only one listener is active.
            initGestureSign()
        }
    }

    //默认页面按钮点击相关方法
    private fun initDefaultClick() {
        // Starting depends on currentSignType. Types 1 and 3 send at once. Type 2 first goes
        // through permissions and location, and is sent from the location confirmation dialog.
        // Types 4 and 5 validate their credential first. Every path that sends ends in
        // sendCreateSignMessage, which does further checks.
        binding.tvStartSignInDefault.setOnClickListener {
            it.hideKeyboard()
            when (currentSignType) {
                1 -> sendCreateSignType1()
                2 -> {
                    showRequestPermissionDialog()
                }

                3 -> sendCreateSignType3()
                4 -> {
                    val code = binding.edInputVerificationCode.text.toString().trim()
                    // The trimmed code must be 4 to 8 characters long. Its content is not checked
                    // and is escaped when it is put into the message.
                    if (code.length in 4..8) {
                        sendCreateSignType4(code)
                    } else {
                        toast("请输入4-8位的验证码")
                    }
                }

                5 -> {
                    // At least four points are required, so a drawn pattern of three points is
                    // rejected.
                    if (hitIndexList.size > 3) {
                        sendCreateSignType5(hitIndexList.joinToString(","))
                    } else {
                        toast("最少绘制四个点哦!")
                    }
                }

                else -> {
                    toast("签到类型有误,请联系管理员")
                }
            }
        }
        binding.tvStartSignDefaultClass.setOnClickListener {
            showSelectClassDialog()
        }

        //自动结束开关
        binding.autoEndSwitch.setOnCheckedChangeListener { _, isChecked ->
            autoEndSignModel = isChecked
            // The three duration views are hidden while auto-end is on, matching the skipped
            // duration check in sendCreateSignMessage.
            binding.tvSignTime1.isVisible(!isChecked)
            binding.edInputSignTime.isVisible(!isChecked)
            binding.tvSignTime2.isVisible(!isChecked)
        }
    }

    /**
     * The same listener is registered for both GPS and network updates, so fixes from either
     * provider land here. Re-enabling a provider registers the updates again through
     * startLocationUpdates.
     */
    private val locationListener = object : LocationListenerCompat {
        override fun onLocationChanged(location: Location) {
            // A fresh fix ends the loading state and updates the coordinates. The first fix
            // received while none is stored offers to start the sign-in.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            // Checking for a first fix before storing the new coordinates is what makes the
            // confirmation dialog appear only once. If getLastKnownLocation has already filled the
            // coordinates, it has already shown the dialog, and later fixes only refresh the
            // stored values.
            val firstFix = currentLongitude.isEmpty() || currentLatitude.isEmpty()
            currentLongitude = location.longitude.toString()
            currentLatitude = location.latitude.toString()
            if (firstFix) {
                showCurrentLocation(location)
            }
        }

        override fun onProviderEnabled(provider: String) {
            startLocationUpdates()
        }

        // Turning a provider off shows a tip that opens the system location settings. It is raised
        // for each provider that gets turned off.
        override fun onProviderDisabled(provider: String) {
            TipKnowDialog(context)
                .setTipContent("携带位置签到需要您授予APP相应的权限用于获取您当前的位置信息")
                .setOnKnowClick {
                    it.dismiss()
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }.show()
        }
    }


    /**
     * Created once and reused. It is shown by getCurrentLocation and dismissed by the first fix or
     * by getLastKnownLocation, and the user can cancel it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context)
            .setLoadingText("正在获取位置信息...")
            .setDialogCancelable(true)
    }

    private fun initGestureSign() {
        binding.plvGestureSign.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {

            }

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {

            }

            // The pattern view reports cell positions from 0; they are stored from 1 so the
            // message matches the format the detail screen decodes. Drawing 0,1,2,5,8 stores
            // 1,2,3,6,9.
            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                this@InitiateCourseSignInActivity.hitIndexList.clear()
                hitIndexList.forEach {
                    this@InitiateCourseSignInActivity.hitIndexList.add(it + 1)
                }
            }

            override fun onClear(view: PatternLockerView) {
            }
        })
        // Reset clears both the stored points and the drawn pattern. After a reset, start is
        // refused until a new pattern of at least four points is drawn.
        binding.tvPlvGestureSignResetTip1.setOnClickListener {
            hitIndexList.clear()
            binding.plvGestureSign.clearHitState()
        }
    }


    /**
     * Switches the list between signed and unsigned students. Clicking the tab that is already
     * showing does nothing. Switching swaps the adapter and sets a new three-column grid, and the
     * tip row is only visible for the signed list.
     */
    internal fun initSigningClick() {
        binding.tvSignStatus1.setOnClickListener {
            if (currentSigningShowViewType == 1) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignStatus1)
                setSignTypeUnSelect(binding.tvSignStatus0)
                binding.llSignTipView.isVisible(true)
                binding.rvRandomResultList.layoutManager =
                    GridLayoutManager(
                        context, 3
                    )
                binding.rvRandomResultList.adapter = signAdapter
                currentSigningShowViewType = 1
            }
        }
        binding.tvSignStatus0.setOnClickListener {
            if (currentSigningShowViewType == 0) {
                return@setOnClickListener
            } else {
                setSignTypeSelect(binding.tvSignStatus0)
                setSignTypeUnSelect(binding.tvSignStatus1)
                binding.llSignTipView.isVisible(false)
                binding.rvRandomResultList.layoutManager =
                    GridLayoutManager(
                        context, 3
                    )
                binding.rvRandomResultList.adapter = unSignAdapter
                currentSigningShowViewType = 0
            }
        }
    }

    /**
     * All five start messages share user id, role 1, the startInteraction request and interaction
     * type 3, and differ in signType and any checkCode or coordinates. Each must end with a
     * closing brace because sendCreateSignMessage strips the last character to append fields.
     */
    private fun sendCreateSignType1() {
        val msg =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"startInteraction\",\"interactionType\":3,\"signType\":1}"
        sendCreateSignMessage(msg)
    }

    /**
     * Reached only from the confirmation dialog in showCurrentLocation, after a fix has been
     * stored.
     */
    private fun sendCreateSignType2() {
        // Empty coordinates mean no fix has come yet from either provider. The sign-in is refused
        // rather than sent without a position.
        if (currentLatitude.isEmpty() || currentLongitude.isEmpty()) {
            toast("定位信息有误,请重试")
            return
        }
        // Coordinates are sent as JSON strings built from Double.toString, so 116.4 is sent as
        // "116.4".
        val msg =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"startInteraction\",\"interactionType\":3,\"signType\":2,\"longitude\":\"${currentLongitude}\",\"latitude\":\"${currentLatitude}\"}"
        sendCreateSignMessage(msg)
    }

    private fun sendCreateSignType3() {
        val msg =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"startInteraction\",\"interactionType\":3,\"signType\":3}"
        sendCreateSignMessage(msg)
    }

    //发送签到码
    private fun sendCreateSignType4(inputCode: String) {
        // JSONObject.quote adds the surrounding quotes and escapes the code, so quotes or
        // backslashes typed by the teacher cannot break the JSON.
        val msg =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"startInteraction\",\"interactionType\":3,\"signType\":4,\"checkCode\":${JSONObject.quote(inputCode)}}"
        sendCreateSignMessage(msg)
    }

    //发送手势信息
    private fun sendCreateSignType5(gestureInfo: String) {
        // The gesture string is placed between quotes without escaping; it holds only numbers and
        // commas produced by joinToString.
        val msg =
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"startInteraction\",\"interactionType\":3,\"signType\":5,\"checkCode\":\"${gestureInfo}\"}"
        sendCreateSignMessage(msg)
    }

    //发送消息
    private fun sendCreateSignMessage(msg: String) {
        // The intent is limited to this app's package. The message goes out as the "message"
        // extra, and the service is expected to forward it.
        val intent = Intent("webSocketSendMessage2Server")
        intent.setPackage(packageName)
        val classCodes = mutableListOf<Int>()
        // Each selected position is turned into its class code, so positions [0, 2] over codes 11,
        // 12, 13 give "11,13". A stale position outside allClassList would throw here.
        selectClassIndexArray.forEach {
            classCodes.add(allClassList[it].code)
        }
        val classCodesStr = classCodes.joinToString(",")
        // Fields are appended by removing the final closing brace and adding ,"key":value}. For
        // {"a":1} this gives {"a":1,"teacherClassIds":"11,13"}. The same step repeats for the
        // duration and the title, so the message always ends with a brace.
        var temp = msg.substring(0, msg.length - 1)
        temp += ",\"teacherClassIds\":\"${classCodesStr}\"}"
        // The duration is checked before the title, so an invalid duration is reported first and
        // nothing is sent.
        if (!autoEndSignModel) {
            val inputTimeStr = binding.edInputSignTime.text.toString().trim()
            try {
                val inputTimeInt = inputTimeStr.toInt()
                // The accepted range is 1 to 300 minutes inclusive: 0 and 301 are rejected, 300 is
                // accepted. Input that is not a number throws NumberFormatException, which the
                // catch turns into a toast.
                if (1 > inputTimeInt || inputTimeInt >= 301) {
                    toast("自动结束时长需要在1-300分钟内")
                    return
                }
                temp = temp.substring(0, temp.length - 1)
                temp += ",\"autoCloseTime\":${inputTimeStr.toInt()}}"
            } catch (e: Exception) {
                e.printStackTrace()
                toast("请输入1-300内的数字")
                return
            }
        }
        // An empty title stops the send even after all earlier checks have passed.
        val signNameStr = binding.edInputSignName.text.toString().trim()
        if (signNameStr.isEmpty()) {
            toast("请输入签到名称")
            return
        }
        temp = temp.substring(0, temp.length - 1)
        // 名称为用户输入，按JSON规则转义
        temp += ",\"title\":${JSONObject.quote(signNameStr)}}"
        // Nothing is sent unless all checks pass. currentInteractionId is not set here, so the new
        // interaction's id has to reach this screen some other way before the signing view can
        // load.
        intent.putExtra("message", temp)
        loge("发送的开启签到的信息为:${temp}")
        sendBroadcast(intent)
    }

    //结束互动
    private fun sendStopSignInteractionMessage() {
        // The end command carries currentInteractionId and the same user and role fields as the
        // start messages. It goes through the same package-limited broadcast.
        val intent = Intent("webSocketSendMessage2Server")
        intent.setPackage(packageName)
        intent.putExtra(
            "message",
            "{\"user_id\":${KVManager.getInt("userId", 0)},\"role_type\":1,\"requestType\":\"endInteraction\",\"interactionId\":$currentInteractionId,\"interactionType\":3}"
        )
        sendBroadcast(intent)
        // Posting the refresh right after the broadcast does not wait for the server to confirm
        // the interaction has ended.
        sendRefreshLastPageMessage()
    }

    //显示停止互动二次确认
    private fun showVerifyStopInteraction() {
        // Only the confirm button acts; the cancel side closes the dialog and leaves the
        // interaction running.
        MultipleChoiceDialog(context)
            .setLeftText("取消")
            .setRightText("确定")
            .setContentText("是否结束当前签到?")
            .setOnRightClick {
                it.dismiss()
                sendStopSignInteractionMessage()
            }
            .show()
    }

    /**
     * Lists every class title in a multi-select bottom menu, pre-selecting the current positions.
     * With no classes loaded it shows a toast and opens nothing.
     */
    private fun showSelectClassDialog() {
        if (allClassList.isEmpty()) {
            toast("暂无班级信息,请联系管理员")
            return
        }
        val titleList = mutableListOf<CharSequence>()
        allClassList.forEach {
            titleList.add(it.showTitle)
        }
        // Because the menu cannot be cancelled, the teacher leaves it only through the OK button.
        BottomMenu.show(titleList)
            .setTitle("请选择要发放的班级")
            .setCancelable(false)
            .setOnMenuItemClickListener(SelectClassMenuItemListener())
            .setOkButton("确定") { baseDialog: BottomMenu, _ ->
                if (baseDialog.selectionList.isEmpty()) {
                    // Returning true keeps the menu open, so an empty selection cannot be
                    // confirmed. Returning false below closes it after the new positions are
                    // stored.
                    toast("最少选择一个发放班级")
                    return@setOkButton true
                } else {
                    // The stored positions are replaced as a whole by the menu's selection, and
                    // the label count is refreshed from them.
                    selectClassIndexArray.clear()
                    selectClassIndexArray.addAll(baseDialog.selectionList)
                    upSelectClassCountText()
                }
                return@setOkButton false
            }
            .setSelection(selectClassIndexArray)
    }


    /**
     * Shows the number of selected classes, not their names. With positions [0, 2] it reads as two
     * classes selected.
     */
    private fun upSelectClassCountText() {
        SpanUtil.create()
            .addSection("发放班级：")
            .addForeColorSection(
                "已选${selectClassIndexArray.size}个班 ",
                "#FF3E6AF7".toColorInt()
            )
            .showIn(binding.tvStartSignDefaultClass)
    }


    /**
     * Shows the signed count, taken from the signed adapter's current data size, over the total
     * from the last detail load. With 12 signed of 40 the text is 12/40, with the first number
     * highlighted.
     */
    internal fun upSign1ProgressTipTitle() {
        SpanUtil.create()
            .addForeColorSection("${signAdapter.data.size}", "#FFFF6801".toColorInt())
            .addSection("/$currentSignAllStudentCount")
            .showIn(binding.tvSignProgress)
    }

    /**
     * Both counts come from the adapters' current data, so they are correct only after both
     * setNewInstance calls in the detail observer.
     */
    internal fun upSigningHeadTipTitle() {
        binding.tvSignStatus1.text = "已签${signAdapter.data.size}人"
        binding.tvSignStatus0.text = "未签${unSignAdapter.data.size}人"
    }

    /**
     * True only when both coarse and fine location are granted; the start path needs both before
     * reading location without asking.
     */
    private fun hasLocationPermissions(): Boolean {
        return checkCoarseLocationPermission() && checkFineLocationPermission()
    }

    private fun checkCoarseLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun checkFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * On Android 12 (S) and above, the user can grant coarse location only, so that case gets its
     * own dialog offering to upgrade to fine or carry on with coarse. On older versions, any
     * missing permission leads to the general request dialog.
     */
    private fun showRequestPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasLocationPermissions()) {
                getCurrentLocation()
            } else {
                if (checkCoarseLocationPermission() && !checkFineLocationPermission()) {
                    showPreciseLocationDialog()
                } else {
                    showRequestPermissionCaseDialog()
                }
            }
        } else {
            if (hasLocationPermissions()) {
                getCurrentLocation()
            } else showRequestPermissionCaseDialog()
        }
    }

    /**
     * The left button reads location with whatever permission is already granted. The right button
     * requests fine location, and requestFineLocationPermission reads the location afterwards
     * whatever the result.
     */
    private fun showPreciseLocationDialog() {
        val content =
            "您当前只授予APP获取您所在位置的粗略位置信息权限,可能导致定位信息存在误差,是否给予App详细位置信息权限?,\n点击\"取消\"按钮将使用粗略位置信息进行定位,\n点击\"确定\"按钮将获取详细位置信息权限"
        // Each highlighted word is two characters long, so each span runs from indexOf to indexOf
        // plus 2. It marks the first place each word appears, which is where the content names the
        // two buttons.
        val string = SpannableString(content)
        //局部更改颜色
        string.setSpan(
            ForegroundColorSpan(Color.RED),
            content.indexOf("取消"),
            content.indexOf("取消") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            ForegroundColorSpan(Color.RED),
            content.indexOf("确定"),
            content.indexOf("确定") + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The left (cancel) button is drawn in a grey tone and the right (confirm) button in the
        // theme color, matching their roles in the content text.
        MultipleChoiceDialog(context)
            .setLeftColor(color(context, com.drarero.core.ui.R.color.black_99))
            .setRightColor(color(context, R.color.app_color_main_theme))
            .setTipTitleText("小提示")
            .setContentText(string)
            .setContentTextGravity(Gravity.CENTER_HORIZONTAL)
            .setOnRightClick {
                it.dismiss()
                requestFineLocationPermission()
            }.setOnLeftClick {
                it.dismiss()
                //使用模糊定位信息去定位
                getCurrentLocation()
            }.show()

    }

    /**
     * Explains why location is needed before the system prompt appears. The prompt is only
     * requested after the user acknowledges.
     */
    private fun showRequestPermissionCaseDialog() {
        TipKnowDialog(context)
            .setTipContent("签到功能需要获取位置权限才能正常使用,请授予权限")
            .setOnKnowClick {
                it.dismiss()
                requestLocationPermissions()
            }.show()
    }


    /**
     * Requests fine and coarse together. All granted leads to reading the location. Fine alone
     * denied leads to the precise-location dialog. Any other denial opens the settings prompt only
     * when the denial is permanent, and otherwise nothing happens.
     */
    private fun requestLocationPermissions() {
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    //所有权限授予成功
                    getCurrentLocation()
                } else if (deniedList.size == 1 && XXPermissions.equalsPermission(
                        deniedList[0],
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    showPreciseLocationDialog()
                } else {
                    // Permanent denials cannot be asked again in the app, so the user is sent to
                    // the permission settings page for the denied items.
                    if (XXPermissions.isDoNotAskAgainPermissions(this, deniedList)) {
                        TipKnowDialog(context)
                            .setTipContent("请在设置中手动开启位置权限")
                            .setOnKnowClick {
                                it.dismiss()
                                XXPermissions.startPermissionActivity(
                                    this,
                                    deniedList
                                )
                            }
                            .show()
                    }
                }
            }
    }

    /**
     * Unlike requestLocationPermissions, this path always continues to getCurrentLocation, falling
     * back to coarse location when fine is refused.
     */
    private fun requestFineLocationPermission() {

        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .request { _, deniedList ->
                if (deniedList.isNotEmpty()) {
                    toast("您拒绝授予精确位置权限,将使用粗略定位")
                    //被永久拒绝的权限判断
                    if (XXPermissions.isDoNotAskAgainPermissions(
                            this,
                            deniedList
                        )
                    ) {
                        TipKnowDialog(context)
                            .setTipContent("根据您选择的签到方式需要您授予APP获取您所在位置的详细位置信息权限,您需要去应用程序设置当中手动开启权限")
                            .setOnKnowClick {
                                it.dismiss()
                                XXPermissions.startPermissionActivity(
                                    this,
                                    deniedList
                                )
                            }.show()
                    }
                }
                // Runs after both outcomes of the request, including when the settings dialog has
                // just been shown.
                getCurrentLocation()
            }

    }


    /**
     * Shared by the sign type tabs and the signed/unsigned tabs. The selected style is larger text
     * at 18, the theme color, a bottom indicator drawable and bold; setSignTypeUnSelect reverses
     * all four.
     */
    private fun setSignTypeSelect(textView: TextView) {
        textView.apply {
            setTextSize(18f)
            setTextColor(color(textView.context, R.color.app_color_main_theme))
            setBottomDrawable(R.drawable.cx_view_bottom_temp)
            setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    private fun setSignTypeUnSelect(textView: TextView) {
        textView.apply {
            setTextSize(16f)
            setTextColor("#ff333333".toColorInt())
            clearDrawable()
            setTypeface(Typeface.DEFAULT)
        }
    }


    /**
     * If both GPS and network providers are off, the user is directed to location settings and no
     * updates are requested. Otherwise the loading dialog is shown before the updates begin.
     */
    private fun getCurrentLocation() {
        if (!isLocationEnabled()) {
            // 提示用户打开定位服务
            showEnableLocationServiceDialog()
            return
        }
        // The dialog is cancellable, so the user can close it while waiting for a fix.
        loadingDialog.show()
        startLocationUpdates()
    }

    /**
     * 显示开启定位服务对话框
     */
    private fun showEnableLocationServiceDialog() {
        AlertDialog.Builder(this)
            .setTitle("开启定位服务")
            .setMessage("请开启设备定位服务以获取位置信息")
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }


    /**
     * 检查定位服务是否开启
     */
    private fun isLocationEnabled(): Boolean {
        // Location counts as available if either provider is on. startLocationUpdates then
        // registers only the providers that are actually enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Coordinates are stored as strings. Empty means no fix has been received, which the listener
     * uses to detect its first fix and sendCreateSignType2 uses to refuse sending.
     */
    private var currentLongitude = ""
    private var currentLatitude = ""

    /**
     * 开始位置更新
     */
    private fun startLocationUpdates() {
        // Updates are requested at most every 5000 ms and 5 m, from each enabled provider.
        // Registering the same listener with the same provider again replaces the earlier request.
        // A missing permission raises SecurityException, which is logged and otherwise ignored.
        try {
            //根据当前可用的Provider依次尝试获取位置更新，GPS优先
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    MIN_TIME_INTERVAL_LOCATION,
                    MIN_DISTANCE,
                    locationListener
                )
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    MIN_TIME_INTERVAL_LOCATION,
                    MIN_DISTANCE,
                    locationListener
                )
            }
            // Called right after the updates are requested, so a cached fix can prompt the teacher
            // before any new fix arrives.
            getLastKnownLocation()
        } catch (e: SecurityException) {
            // 处理权限被拒绝的情况
            loge(e.message)
            e.printStackTrace()
        }
    }

    /**
     * 获取最后已知的位置信息（作为初始值）
     */
    private fun getLastKnownLocation() {
        try {
            try {
                var lastKnownLocation: Location? = null

                // 尝试从GPS Provider获取
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // GPS is tried first. The network provider is only read when GPS has no cached
                    // fix or is off.
                    lastKnownLocation =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }

                // 如果GPS获取不到,尝试从网络Provider获取
                if (lastKnownLocation == null && locationManager.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    )
                ) {
                    // A null result from both providers leaves the coordinates unchanged and shows
                    // no dialog; the listener's first fix then shows it instead.
                    lastKnownLocation =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }

                // Coordinates are filled here from the last known fix as an initial value. The
                // location listener's updates also set currentLongitude and currentLatitude.
                lastKnownLocation?.let { location ->
                    currentLongitude = location.longitude.toString()
                    currentLatitude = location.latitude.toString()
                    showCurrentLocation(location)
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        } finally {
            // The finally block runs on every path through this method, so the loading dialog is
            // dismissed whether or not a cached location was found.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Posts "refresh" on the "refreshCourseDetailsInteractionList" bus key; any observer of that
     * key receives it. It is sent after ending an interaction and when an auto-end time has
     * already passed.
     */
    internal fun sendRefreshLastPageMessage() {
        LiveDataBus.with("refreshCourseDetailsInteractionList").postValue("refresh")
    }


    /**
     * 位置信息展示
     */
    private fun showCurrentLocation(location: Location) {
        // A position of exactly 0,0 is treated as no valid fix and stops here. The stored
        // coordinates have already been updated by the caller at this point.
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            toast("未获取到有效位置")
            return
        }
        // The address lookup runs in lifecycleScope, so it is cancelled with the activity. The
        // exceptions caught below each produce their own toast.
        lifecycleScope.launch {
            try {
                val address = geocoder.awaitFirstAddress(
                    location.latitude,
                    location.longitude
                )
                // A null address shows nothing. Otherwise the first address line is offered in a
                // dialog whose action button sends the location sign-in.
                address?.let { addr ->
                    val displayText =
                        "您当前所在位置为:" +
                                addr.getAddressLine(0) + " 是否开启签到?"

                    // 显示到UI
                    TipKnowDialog(this@InitiateCourseSignInActivity)
                        .setTipTitle("当前位置")
                        .setTipContent(displayText)
                        .setActionText("开启")
                        .setOnKnowClick {
                            it.dismiss()
                            sendCreateSignType2()
                        }
                        .show()
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                toast("获取当前位置信息失败：经纬度无效")
            } catch (e: IOException) {
                e.printStackTrace()
                toast("获取当前位置信息失败：服务异常")
            } catch (e: Exception) {
                e.printStackTrace()
                toast("获取当前位置信息失败：${e.message ?: "未知错误"}")
            }
        }
    }


    /**
     * Cleanup pairs with setup: it stops the service started in initWebSocketService, unregisters
     * the receiver, removes location updates, restores the orientation saved in mOnCreate, and
     * cancels both timer jobs.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stopping the service here means the websocket connection ends with this screen; a
        // running interaction on the server is not ended by this call.
        stopService(Intent(context, CxWebSocketService::class.java))
        unregisterReceiver(receiverWebSocketMessageReceiver)
        stopLocationUpdates()
        requestedOrientation = originalOrientation
        countDownJob?.cancel()
        timingJob?.cancel()
    }

    /**
     * Sign type chosen with the tabs, from 1 to 5. It starts at 1, and the start button acts on
     * it; any other value shows an error toast.
     */
    private var currentSignType = 1

    private lateinit var geocoder: Geocoder
    private lateinit var locationManager: LocationManager

    /**
     * 停止位置更新
     */
    private fun stopLocationUpdates() {
        // Guards the case where onDestroy runs before mOnCreate has set locationManager.
        if (::locationManager.isInitialized) {
            locationManager.removeUpdates(locationListener)
        }
    }

    /**
     * KEY_COURSE_ID and KEY_OPEN_INTERACTION_ID are the extras read by the intentExtras delegates
     * at the top of the class. The two location constants set the time and distance thresholds for
     * startLocationUpdates.
     */
    companion object {
        private const val KEY_COURSE_ID = "keyCourseId"
        private const val KEY_OPEN_INTERACTION_ID = "keyOpenInteractionId"

        // 最小时间间隔（毫秒）
        private const val MIN_TIME_INTERVAL_LOCATION = 5000L

        // 最小距离间隔（米）
        private const val MIN_DISTANCE = 5f

        /**
         * Passing a positive interactionId opens the screen in resume mode; 0 opens it for a new
         * sign-in.
         */
        @JvmStatic
        fun start(context: Context, courseId: Int, interactionId: Int) {
            context.startActivity(
                Intent(context, InitiateCourseSignInActivity::class.java).putExtras(
                    bundleOf(
                        KEY_COURSE_ID to courseId,
                        KEY_OPEN_INTERACTION_ID to interactionId
                    )
                )
            )
        }

        /**
         * Opens the screen for a new sign-in by passing interaction id 0.
         */
        @JvmStatic
        fun start(context: Context, courseId: Int) {
            start(context, courseId, 0)
        }
    }

    /**
     * Row layout shared by the signed and unsigned lists; which list it shows depends only on the
     * data given to it.
     */
    internal class StudentSignAdapter :
        BaseQuickAdapter<StudentSignItemBean, BaseViewHolder>(R.layout.item_student_list_1) {
        override fun convert(holder: BaseViewHolder, item: StudentSignItemBean) {
            // The row number is the item's position plus 1, so the first student shows 1.
            // getItemPosition looks the item up in the data list.
            holder
                .setText(R.id.tvStudentNum, (getItemPosition(item) + 1).toString())
                .setText(R.id.tvStudentName, item.studentName)
                .setText(
                    R.id.tvSignStatus, when (item.signStatus) {
                        // Status codes 0 to 7 each map to a fixed label, from not signed through
                        // signed, absent, personal leave, sick leave, late and left early, to
                        // signed by the teacher. Any other code shows an empty status.
                        0 -> "未签到"
                        1 -> "已签到"
                        2 -> "缺勤"
                        3 -> "事假"
                        4 -> "病假"
                        5 -> "迟到"
                        6 -> "早退"
                        7 -> "老师代签"
                        else -> ""
                    }
                )
        }
    }
}
