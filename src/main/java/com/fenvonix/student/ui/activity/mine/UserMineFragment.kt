/*
 * Builds the account page: role-dependent shortcut grids, points, coupon and subsidy counters,
 * certification badge and, for logged-in teachers, an unread-message badge. Lazy entry lists feed
 * three adapters whose click listeners check isLogin() and then open either a target activity
 * class or a stored lambda. getUserInfo() sends a request through the view model. startObserve()
 * receives the reply and passes it to setUserInfo, which fills the views and caches fields in
 * KVManager. When the request fails, setUserInfo runs without data and redraws from that cache, so
 * a successful load must happen first for the fallback to show anything.
 */
package com.fenvonix.student.ui.activity.mine

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FunctionEntranceFiveAdapter
import com.fenvonix.student.adapter.FunctionEntranceOneAdapter
import com.fenvonix.student.adapter.FunctionEntranceTwoAdapter
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.bean.enums.SGSType
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.FunctionEntranceFiveData
import com.fenvonix.student.data.bean.FunctionEntranceOneData
import com.fenvonix.student.data.bean.FunctionEntranceTwoData
import com.drarero.model.UserInfoBean
import com.fenvonix.student.databinding.FragmentUserMineBinding
import com.fenvonix.student.ext.sgsClick
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.color
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setViewsOnClickListener
import com.fenvonix.student.ext.visibleOrInVisible
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.booklist.TeacherBookListActivity
import com.fenvonix.student.ui.activity.courseware.ApplyListActivity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.fenvonix.student.ui.activity.mine.feedback.UserHelpActivity
import com.fenvonix.student.ui.activity.mine.student.StudentOrder2Activity
import com.fenvonix.student.ui.activity.mine.teacher.PersonalDynamicPageActivity
import com.fenvonix.student.ui.activity.quickbook.MyStyleBookActivity
import com.fenvonix.student.ui.activity.student.evaluation.AllEvaluationActivity
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Hilt injects this fragment; the view model below is obtained through viewModels(), so it lives
 * as long as the fragment.
 */
@AndroidEntryPoint
class UserMineFragment : Hilt_UserMineFragment<FragmentUserMineBinding>() {

    /**
     * newInstance() only calls the no-argument constructor and passes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = UserMineFragment()
    }

    /**
     * Holds the userInfo LiveData that startObserve() watches and that getUserInfo() triggers
     * through loadUserInfo.
     */
    private val vm: UserMineViewModel by viewModels()

    /**
     * 资源 列表对象
     */
    private val listFive: MutableList<FunctionEntranceFiveData> by lazy {
        // 老师角色
        if (roleType == 1) {
            // roleType is read once, when the list is first used; lazy keeps that result, so the
            // entries do not change if roleType changes later in the fragment's life. The prize
            // entry has no activity class, so the adapter's click handler falls back to its
            // parameterStart lambda.
            return@lazy mutableListOf(
                FunctionEntranceFiveData("已购资源", R.mipmap.ic_mine_icon_1, PurchasedResourcesActivity::class.java), // 已购资源
                FunctionEntranceFiveData("已申请资源", R.mipmap.ic_mine_icon_2, ApplyListActivity::class.java), // 已申请资源
                FunctionEntranceFiveData("我的样书", R.mipmap.ic_mine_icon_3, MyStyleBookActivity::class.java), // 我的样书
                FunctionEntranceFiveData("我的收藏", R.mipmap.ic_mine_icon_4, UserCollectActivity::class.java), //我的收藏
                FunctionEntranceFiveData("我的奖品", R.mipmap.ic_mine_icon_5, parameterStart = { // 我的奖品
                    WebPageActivity.startActivity(
                        this@UserMineFragment.context,
                        "我的奖品",
                        KtSettings.getMyPrizeUrl(),
                        true,
                        false
                    )
                }),
                FunctionEntranceFiveData("我的书单", R.mipmap.ic_mine_icon_9, TeacherBookListActivity::class.java) // 我的书单
            )
        }
        // 学生角色
        else {
            // Any roleType other than 1 gets this list, in this display order; the adapter
            // position maps directly onto this order.
            return@lazy mutableListOf(
                FunctionEntranceFiveData("教材订单", R.mipmap.ic_mine_icon_6, StudentOrder2Activity::class.java), // 教材订单
                FunctionEntranceFiveData("已购资源", R.mipmap.ic_mine_icon_1, PurchasedResourcesActivity::class.java), // 已购资源
                FunctionEntranceFiveData("我的收藏", R.mipmap.ic_mine_icon_4, UserCollectActivity::class.java), //我的收藏
                FunctionEntranceFiveData("我的奖品", R.mipmap.ic_mine_icon_5, parameterStart = {// 我的奖品
                    WebPageActivity.startActivity(
                        this@UserMineFragment.context,
                        "我的奖品",
                        KtSettings.getMyPrizeUrl(),
                        true,
                        false
                    )
                }),
                FunctionEntranceFiveData("教材评价", R.mipmap.ic_mine_icon_8, AllEvaluationActivity::class.java), // 教材评价
                FunctionEntranceFiveData("消费记录", R.mipmap.ic_mine_icon_7, BookPayRecordActivity::class.java) // 消费记录
            )
        }
    }

    /**
     * 任务中心 | 邀请有礼 列表对象
     */
    private val listTwo: MutableList<FunctionEntranceTwoData> by lazy {
        // The first entry opens an activity class; the second passes a trailing lambda instead,
        // which the click handler runs because that entry has no activity.
        mutableListOf(
            FunctionEntranceTwoData(
                R.mipmap.ic_task_center, R.mipmap.ic_task_icon,
                "任务中心", "做任务兑好礼", TaskCenterActivity::class.java
            ),
            FunctionEntranceTwoData(
                R.mipmap.ic_invitation_and_polite, R.mipmap.ic_invite_icon,
                "邀请有礼", "神秘礼物等你拿"
            ) {
                // userId and roleType are read when the entry is clicked, not when the list is
                // built, so the invite URL reflects their values at click time.
                WebPageActivity.startActivity(
                    this@UserMineFragment.context,
                    "邀请有礼",
                    KtSettings.getEbookInviteAppUrl(userId, roleType),
                    true, false
                )
            }
        )
    }

    /**
     * 账号与安全 | 帮助与反馈 | 设置 列表对象
     */
    private val listOne: MutableList<FunctionEntranceOneData> by lazy {
        // Every entry here names an activity class; the adapter for this list has no lambda
        // fallback.
        mutableListOf(
            FunctionEntranceOneData(
                "账号与安全",
                R.mipmap.ic_teacher_mine_account_security,
                AccountAndSecurityActivity::class.java
            ),
            FunctionEntranceOneData(
                "帮助与反馈", R.mipmap.ic_teacher_mine_feedback,
                UserHelpActivity::class.java
            ),
            FunctionEntranceOneData("设置", R.mipmap.ic_teacher_mine_setting, SettingActivity::class.java)
        )
    }

    /**
     * 资源 Adapter
     */
    private val functionFiveAdapter: FunctionEntranceFiveAdapter by lazy {
        // The lazy block builds the adapter and its click listener once, on first access from
        // initView().
        val functionEntranceFiveAdapter = FunctionEntranceFiveAdapter(listFive)
        // Logged-out users get the login prompt and navigation stops. Otherwise the entry's
        // activity class is started if present, else its parameterStart lambda runs; if both are
        // null, nothing happens.
        functionEntranceFiveAdapter.setOnItemClickListener { _, _, position ->
            if (!isLogin()) {
                showTip2Login()
                return@setOnItemClickListener
            }

            // getItem(position) indexes listFive, so the position must match the list order above.
            val entranceFiveData = functionEntranceFiveAdapter.getItem(position)
            entranceFiveData.activity?.let {
                startActivity(Intent(functionEntranceFiveAdapter.context, entranceFiveData.activity))
            } ?: let {
                entranceFiveData.parameterStart?.invoke()
            }
        }
        functionEntranceFiveAdapter
    }

    /**
     * 任务中心 | 邀请有礼 Adapter
     */
    private val functionTwoAdapter: FunctionEntranceTwoAdapter by lazy {
        // Uses the same login check and activity-or-lambda dispatch as the list above, applied to
        // the invite and task entries.
        val functionEntranceTwoAdapter = FunctionEntranceTwoAdapter(listTwo)
        functionEntranceTwoAdapter.setOnItemClickListener { _, _, position ->
            if (!isLogin()) {
                showTip2Login()
                return@setOnItemClickListener
            }

            val functionEntranceTwoData = functionEntranceTwoAdapter.getItem(position)
            functionEntranceTwoData.activity?.let {
                startActivity(Intent(functionEntranceTwoAdapter.context, functionEntranceTwoData.activity))
            } ?: let {
                functionEntranceTwoData.parameterStart?.invoke()
            }

        }
        functionEntranceTwoAdapter
    }

    /**
     * 账号与安全 | 帮助与反馈 | 设置 Adapter
     */
    private val functionOneAdapter: FunctionEntranceOneAdapter by lazy {
        // Unlike the other two adapters, only the activity class is used here; an entry without
        // one does nothing.
        val functionEntranceOneAdapter = FunctionEntranceOneAdapter(listOne)
        functionEntranceOneAdapter.setOnItemClickListener { _, _, position ->
            if (!isLogin()) {
                showTip2Login()
                return@setOnItemClickListener
            }

            val functionEntranceOneData = functionEntranceOneAdapter.getItem(position)
            // A null activity is silently ignored because there is no else branch.
            functionEntranceOneData.activity?.let {
                startActivity(Intent(functionEntranceOneAdapter.context, functionEntranceOneData.activity))
            }
        }
        functionEntranceOneAdapter
    }

    /**
     * Adapters must be attached before data binding or clicks; the counters are first drawn with
     * zero and replaced once setUserInfo receives data.
     */
    override fun initView() {
        binding.rvFunctionEntranceFive.adapter = functionFiveAdapter
        binding.rvFunctionEntranceTwo.adapter = functionTwoAdapter
        // The decoration gives the two-item grid an 8 and 8 spacing between cells.
        binding.rvFunctionEntranceTwo.addItemDecoration(SpaceTwoColumnDecoration(context, 8, 8))
        binding.rvFunctionEntranceOne.adapter = functionOneAdapter

        initClick()

        // loginStake is a binding variable; it is set once here and is not updated by onResume.
        binding.loginStake = isLogin()
        setIntegralText()
        setCouponText()
        // The subsidy counter is shown only for roleType 2, which matches setUserInfo filling it
        // only for that role.
        binding.tvSubsidyCount.visibleOrInVisible(roleType == 2)

        if (isLogin()) {
            getUserInfo()
        }

        // The unread badge and both bus observers are registered only for a logged-in teacher;
        // every other user gets the container hidden. The count starts hidden until an event
        // arrives.
        if (isLogin() && role == RoleType.TEACHER) {
            binding.clUnReadMsg.isVisible(true)
            binding.tvUnReadMsgCount.isVisible(false)
            // A true flag shows the count and redraws it from the cached value, because the count
            // event may have arrived earlier.
            LiveDataBus.with("openUnReadMsgFlagAction", Boolean::class.java)
                .observe(this) {
                    binding.tvUnReadMsgCount.isVisible(it)
                    if (it) {
                        setUnReadMsgCountWithObserverCount()
                    }
                }

            // Each count is cached before it is drawn so setUnReadMsgCountWithObserverCount() can
            // replay it. Example: 7 shows "7", 99 shows "99", 100 or more shows "99+", and 0 or a
            // negative value hides the badge.
            LiveDataBus.with("unReadMsgCountAction", Int::class.java)
                .observe(this) {
                    KVManager.put("unReadMsgNotificationCount", it)
                    if (it > 0) {
                        binding.tvUnReadMsgCount.isVisible(true)
                        if (it >= 100) {
                            binding.tvUnReadMsgCount.text = "99+"
                        } else {
                            binding.tvUnReadMsgCount.text = it.toString()
                        }
                    } else {
                        binding.tvUnReadMsgCount.isVisible(false)
                    }
                }
        } else {
            binding.clUnReadMsg.isVisible(false)
        }
    }

    /**
     * Uses the same display rule as the count observer but reads the cached value, defaulting to
     * 0, which hides the badge.
     */
    private fun setUnReadMsgCountWithObserverCount() {
        val unReadMsgNotificationCount =
            KVManager.getInt("unReadMsgNotificationCount", 0)
        if (unReadMsgNotificationCount > 0) {
            binding.tvUnReadMsgCount.isVisible(true)
            if (unReadMsgNotificationCount >= 100) {
                binding.tvUnReadMsgCount.text = "99+"
            } else {
                binding.tvUnReadMsgCount.text = unReadMsgNotificationCount.toString()
            }
        } else {
            binding.tvUnReadMsgCount.isVisible(false)
        }
    }

    /**
     * Reloads the profile on each resume so counters and certification state refresh after
     * returning from another screen; a logged-out user sends no request.
     */
    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            getUserInfo()
        }
    }

    /**
     * A result can carry success, tipErrorMsg and errorMsg. Each one that is non-null triggers its
     * own setUserInfo call, and both error cases redraw from cached values.
     */
    override fun startObserve() {
        vm.userInfo.observe(this) {
            it.success?.let { data ->
                setUserInfo(data)
            }

            it.tipErrorMsg?.let {
                setUserInfo()
            }

            it.errorMsg?.let {
                setUserInfo()
            }
        }
    }

    /**
     * 点击事件写这里
     */
    private fun initClick() {
        // Both the tip banner and the badge run the same sgsClick extension on the current
        // context.
        binding.sgsTipLayout.setOnClickListener {
            currentContext.sgsClick()
        }

        binding.tvUserSgsStake.setOnClickListener {
            currentContext.sgsClick()
        }

        // Logged-in roleType 1 opens the dynamic page. Any other role opens profile editing with
        // the cached head image and name, which are null if setUserInfo has never stored them.
        binding.ivUserHomePage.setOnClickListener {
            if (isLogin()) {
                if (roleType == 1) {
                    startActivity(Intent(context, PersonalDynamicPageActivity::class.java))
                } else {
                    EditProfileActivity.start(
                        this@UserMineFragment.context,
                        KVManager.getString("userHeadImg", null),
                        KVManager.getString("userName", null)
                    )
                }
            } else {
                showTip2Login()
            }
        }

        // This listener does no login check; the container is only made visible for a logged-in
        // teacher in initView().
        binding.clUnReadMsg
            .clickWithTrigger {
                startActivity(Intent(currentContext, MessageCenterActivity::class.java))
            }

        // 积分
        binding.tvIntegral.setOnClickListener {
            if (isLogin()) {
                startActivity(Intent(currentContext, IntegralMallActivity::class.java))
            } else {
                showTip2Login()
            }
        }

        // 优惠券
        binding.tvCoupon.setOnClickListener {
            if (isLogin()) {
                UserCouponsActivity.start(currentContext, 1)
            } else {
                showTip2Login()
            }
        }

        // 补贴金
        binding.tvSubsidyCount.setOnClickListener {
            if (isLogin()) {
                WebPageActivity.startActivity(
                    currentContext,
                    "补贴金",
                    "https://portal.example//app/WebView/getSubsidy?from=1",
                    true, true
                )
            } else {
                showTip2Login()
            }
        }

        // These three views only prompt for login; for a logged-in user the click does nothing.
        setViewsOnClickListener(listOf(binding.ivUserHead, binding.tvUserSchoolName, binding.tvUserName)) {
            if (!isLogin()) {
                showTip2Login()
            }
        }
    }

    /**
     * The map always gets the same five keys. roleType 2 sends role_type 2 with student_id; any
     * other roleType is sent as role_type 1 with teacher_id. Both use userId.
     */
    fun getUserInfo() {
        val map = HashMap<String, Any>(5)
        if (roleType == 2) {
            map["user_id"] = userId
            map["role_type"] = 2
            map["school_id"] = schoolId
            map["token"] = "aa"
            map["student_id"] = userId
        } else {
            map["user_id"] = userId
            map["role_type"] = 1
            map["school_id"] = schoolId
            map["token"] = "aa"
            map["teacher_id"] = userId
        }
        vm.loadUserInfo(map)
    }

    /**
     * With data, it draws the views and caches the fields that the null branch later reads back
     * (userName, userSchoolName, SGSType). With null, it redraws only the name, school and badge
     * from that cache.
     */
    private fun setUserInfo(info: UserInfoBean? = null) {
        info?.let {
            binding.tvUserName.text = it.userName
            KVManager.put("userName", it.userName)
            KVManager.put("userNickname", it.nickname)
            KVManager.put("userSchoolId", it.schoolId)
            // The head image is cached and loaded only when present; a null value leaves the
            // previous image and cached URL unchanged.
            it.userHeadImg?.let { img ->
                KVManager.put("userHeadImg", img)
                GlideUtil.loadImg(currentContext, img, binding.ivUserHead)
            }
            KVManager.put(KVManager.settingsKv, "mobileNum", it.mobile)

            // A null school name shows the placeholder text but leaves the cached name untouched,
            // so a later fallback may still show the old name.
            it.schoolName?.let { name ->
                KVManager.put("userSchoolName", name)
                binding.tvUserSchoolName.text = name
            } ?: let {
                binding.tvUserSchoolName.text = "学校待认证"
            }

            // 当前学校的认证状态
            if (it.status == 1 && it.schoolId != 2) {
                KVManager.put("school_stake", 1)
            } else {
                KVManager.put("school_stake", 2)
            }

            if (roleType == 2) {
                // Both flags come from the same field. Example: 5 sets isMonitor and studentPrepay
                // both true, 2 sets only isMonitor, and 3 sets only studentPrepay.
                KVManager.put("isMonitor", listOf(2, 5, 6, 8).contains(it.studentPrepay))
                KVManager.put("studentPrepay", listOf(3, 4, 5, 6).contains(it.studentPrepay))
            }

            // The computed code is both rendered here and cached under SGSType for the fallback
            // branch.
            val type = getUserSgsStake(it.schoolId, it.status, it.cerStatus)
            val sgsType = SGSType.getSGSType(type)
            if (sgsType == SGSType.UN_SGS) {
                binding.sgsTipLayout.visibility = View.VISIBLE
                binding.tvTip.text =
                    "完成认证既得${it.finishSgsIntegralCount}积分，快去认证吧~"
            } else {
                binding.sgsTipLayout.visibility = View.GONE
            }
            // mutate() gives this view its own drawable state, so the stroke and fill changes do
            // not affect other views using the same resource.
            val drawable = ContextCompat.getDrawable(
                currentContext,
                R.drawable.bg_round_corner_sgs_8dp
            )?.mutate() as GradientDrawable?
            if (drawable != null) {
                // The stroke is 1dp converted to pixels and truncated. Example: density 2.75 gives
                // 2 px.
                drawable.setStroke(
                    (1 * currentContext.resources.displayMetrics.density).toInt(),
                    ContextCompat.getColor(requireContext(), sgsType.textColorId)
                )
                drawable.setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = drawable
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }
            KVManager.put("SGSType", type)

            if (roleType == 2) {
                KVManager.put("userClassId", it.classId)
            }

            // This only ever sets the flag to true; a later login mode other than 1 does not clear
            // it here.
            if ((it.loginMode) == 1) {
                KVManager.put("userNeedSetPassword", true)
            }


            // Counters are redrawn from the response; the subsidy counter is filled only for
            // roleType 2.
            setIntegralText(it.userCanUserIntegralCount)
            setCouponText(it.userCanUserCouponsCount)
            if (roleType == 2) {
                setSubsidyText(it.userSubsidyCount)
            }

            KVManager.put("digitalBookPlatformCommonId", it.linkId)
        } ?: let {
            binding.tvUserName.text = KVManager.getString("userName", "")
            binding.tvUserSchoolName.text = KVManager.getString("userSchoolName", "")
            // The fallback badge uses the 16dp drawable and fill colour only, with no stroke,
            // unlike the success branch.
            val sgsType = SGSType.getSGSType(KVManager.getInt("SGSType"))
            val drawable = ContextCompat.getDrawable(
                currentContext,
                R.drawable.bg_round_corner_sgs_16dp
            )?.mutate() as GradientDrawable?
            if (drawable != null) {
                drawable.setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = drawable
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }
        }
    }

    /**
     * 获取用户的 SGS 认证状态
     */
    private fun getUserSgsStake(schoolId: Int, status: Int, cerStatus: Int): Int {
        // Branches are checked in order, and schoolId 2 always yields 0. Example: schoolId 5,
        // status 99, cerStatus 1 gives 3 for roleType 1 and 4 otherwise; status 99 with cerStatus
        // 0 gives 1, with -1 gives 2; any other status gives 0.
        return when {
            schoolId != 2 && (status == 1 || (status == 99 && cerStatus == 1)) -> {
                if (roleType == 1) 3 else 4
            }
            schoolId != 2 && status == 99 && cerStatus == 0 -> 1
            schoolId != 2 && status == 99 && cerStatus == -1 -> 2
            else -> 0
        }
    }

    /**
     * Each call builds a new dialog. The left button only dismisses it; the right button dismisses
     * it and then opens the login screen.
     */
    private fun showTip2Login() {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.black))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.colorPrimary))
            .setLeftText("否")
            .setRightText("是")
            .setTitleText("是否前去登录？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    startActivity(Intent(currentContext, LoginActivity::class.java))
                }
            }).show()
    }

    /**
     * The number keeps the view's default style. From the suffix's first character to the end, the
     * text is drawn in semi-transparent black at 10sp. Example: count 12 gives "12 积分" with the
     * spans covering indices 3 to 5. EXCLUSIVE_INCLUSIVE lets text appended at the end inherit the
     * style.
     */
    private fun setIntegralText(count: Int = 0) {
        val string = String.format("$count 积分")
        val index = string.lastIndexOf("积")
        val builder = SpannableStringBuilder(string)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#66000000")),
            index,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(currentContext, 10f)),
            index,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvIntegral.text = builder
    }

    /**
     * Uses the same layout as setIntegralText: lastIndexOf finds where the suffix starts, and both
     * spans run from there to the end.
     */
    private fun setCouponText(size: Int = 0) {
        val string = String.format("$size 优惠券")
        val index = string.lastIndexOf("优")
        val builder = SpannableStringBuilder(string)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#66000000")),
            index,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(currentContext, 10f)),
            index,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvCoupon.text = builder
    }

    private fun setSubsidyText(count: String?) {
        // A null count becomes "0.00", and the value is rounded half-up to two places. Example:
        // "3.456" becomes 3.46 and "2" becomes 2.00. A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        val decimal = BigDecimal(count ?: "0.00").setScale(2, RoundingMode.HALF_UP)
        val string = String.format("$decimal 补贴金")
        // The suffix starts after the formatted decimal, so its index shifts with the number's
        // length. Example: "3.46 补贴金" starts the spans at index 5.
        val index = string.lastIndexOf("补")
        val builder = SpannableStringBuilder(string)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#66000000")),
            index,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(currentContext, 10f)),
            index,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvSubsidyCount.text = builder
    }
}
