/*
 * Builds the profile page: three grids of entrance tiles, a header with name, school,
 * certification badge, points, coupons and subsidy, and an unread-message badge. Each grid is a
 * lazily built list handed to its adapter in initView, and every tile or header click first checks
 * isLogin, opening the login dialog otherwise. Profile data goes from getUserInfo through the view
 * model's userInfo LiveData into setUserInfo, which draws the header and caches fields in
 * KVManager; when the load fails the header is redrawn from that cache. The certification state
 * computed there is saved under "SGSType" and read back by sgsClick to pick the screen to open.
 */
package com.fenvonix.student.mvvm.ui.mine

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.activity.courseware.ApplyListActivity
import com.fenvonix.student.activity.login.LoginActivity
import com.fenvonix.student.activity.mine.BookPayRecordActivity
import com.fenvonix.student.activity.mine.AccountAndSecurityActivity
import com.fenvonix.student.activity.mine.EditProfileActivity
import com.fenvonix.student.activity.mine.SettingActivity
import com.fenvonix.student.activity.mine.UserCollectActivity
import com.fenvonix.student.activity.mine.authentication.UserUnSGSSearchActivity
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSFailActivity
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSIngActivity
import com.fenvonix.student.activity.mine.authentication.student.StudentSGSSuccessActivity
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherSGSFailActivity
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherSGSIngActivity
import com.fenvonix.student.activity.mine.authentication.teacher.TeacherSGSSuccessActivity
import com.fenvonix.student.activity.mine.feedback.UserHelpActivity
import com.fenvonix.student.activity.mine.student.StudentOrder2Activity
import com.fenvonix.student.activity.mine.teacher.PersonalDynamicPageActivity
import com.fenvonix.student.activity.quickbook.MyStyleBookActivity
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.bean.enums.SGSType
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.FragmentUserMineBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setViewsOnClickListener
import com.fenvonix.student.ext.visibleOrInVisible
import com.fenvonix.student.mvvm.adapter.FunctionEntranceFiveAdapter
import com.fenvonix.student.mvvm.adapter.FunctionEntranceOneAdapter
import com.fenvonix.student.mvvm.adapter.FunctionEntranceTwoAdapter
import com.fenvonix.student.mvvm.data.bean.FunctionEntranceFiveData
import com.fenvonix.student.mvvm.data.bean.FunctionEntranceOneData
import com.fenvonix.student.mvvm.data.bean.FunctionEntranceTwoData
import com.drarero.model.UserInfoBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.ui.booklist.TeacherBookListActivity
import com.fenvonix.student.mvvm.ui.student.evaluation.AllEvaluationActivity
import com.fenvonix.student.mvvm.vm.mine.UserMineViewModel
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

@AndroidEntryPoint
class UserMineFragment : Hilt_UserMineFragment<FragmentUserMineBinding>() {

    /**
     * Lazy, so roleType is read only once, when initView first touches functionFiveAdapter. The
     * chosen list then stays for the fragment's lifetime, even if roleType later changes.
     */
    private val listFive by lazy {
        // roleType 1 gets six tiles that include applied resources, sample books and book lists.
        // Any other value gets the six tiles from the else branch.
        if (roleType == 1) {
            mutableListOf(
                FunctionEntranceFiveData(
                    "已购资源",
                    R.mipmap.ic_mine_icon_1,
                    PurchasedResourcesActivity::class.java
                ), FunctionEntranceFiveData(
                    "已申请资源",
                    R.mipmap.ic_mine_icon_2,
                    ApplyListActivity::class.java
                ), FunctionEntranceFiveData(
                    "我的样书", R.mipmap.ic_mine_icon_3, MyStyleBookActivity::class.java
                ), FunctionEntranceFiveData(
                    "我的收藏", R.mipmap.ic_mine_icon_4, UserCollectActivity::class.java
                ), FunctionEntranceFiveData(
                    "我的奖品", R.mipmap.ic_mine_icon_5,
                    parameterStart = {
                        WebPageActivity.startActivity(
                            context, "我的奖品", KtSettings.getMyPrizeUrl(), true, false
                        )
                    }
                ),
                FunctionEntranceFiveData(
                    "我的书单",
                    R.mipmap.ic_mine_icon_9,
                    TeacherBookListActivity::class.java
                )
            )
        } else {
            // Tiles built with an activity class open that screen. The prize tile has no class and
            // runs its parameterStart lambda instead.
            mutableListOf(
                FunctionEntranceFiveData(
                    "教材订单", R.mipmap.ic_mine_icon_6, StudentOrder2Activity::class.java
                ), FunctionEntranceFiveData(
                    "已购资源", R.mipmap.ic_mine_icon_1, PurchasedResourcesActivity::class.java
                ), FunctionEntranceFiveData(
                    "我的收藏", R.mipmap.ic_mine_icon_4, UserCollectActivity::class.java
                ), FunctionEntranceFiveData(
                    "我的奖品", R.mipmap.ic_mine_icon_5,
                    parameterStart = {
                        WebPageActivity.startActivity(
                            context, "我的奖品", KtSettings.getMyPrizeUrl(), true, false
                        )
                    }
                ), FunctionEntranceFiveData(
                    "教材评价", R.mipmap.ic_mine_icon_8, AllEvaluationActivity::class.java
                ), FunctionEntranceFiveData(
                    "消费记录", R.mipmap.ic_mine_icon_7, BookPayRecordActivity::class.java
                )
            )
        }
    }

    /**
     * The invite tile's lambda reads userId and roleType when it is clicked, not when this list is
     * built, so the URL always uses the current values.
     */
    private val listTwo by lazy {
        mutableListOf(FunctionEntranceTwoData(
            R.mipmap.ic_task_center,
            R.mipmap.ic_task_icon,
            "任务中心",
            "做任务兑好礼",
            TaskCenterActivity::class.java
        ), FunctionEntranceTwoData(
            R.mipmap.ic_invitation_and_polite,
            R.mipmap.ic_invite_icon,
            "邀请有礼",
            "神秘礼物等你拿",
            parameterStart = {
                WebPageActivity.startActivity(
                    context, "邀请有礼", KtSettings.getEbookInviteAppUrl(userId, roleType),
                    true, false
                )
            }
        ))
    }

    /**
     * Every entry here carries an activity class, because functionOneAdapter never falls back to
     * parameterStart.
     */
    private val listOne by lazy {
        mutableListOf(
            FunctionEntranceOneData(
                "账号与安全",
                R.mipmap.ic_teacher_mine_account_security,
                AccountAndSecurityActivity::class.java
            ), FunctionEntranceOneData(
                "帮助与反馈", R.mipmap.ic_teacher_mine_feedback, UserHelpActivity::class.java
            ), FunctionEntranceOneData(
                "设置", R.mipmap.ic_teacher_mine_setting, SettingActivity::class.java
            )
        )
    }

    private val functionFiveAdapter by lazy {
        FunctionEntranceFiveAdapter(listFive).apply {
            // Not logged in shows the login prompt. Logged in, the tile's activity class is
            // started if present; otherwise its parameterStart runs. A tile with neither does
            // nothing.
            this.setOnItemClickListener { _, _, position ->
                if (isLogin()) {
                    (getItem(position) as FunctionEntranceFiveData).apply {
                        // activity here is the tile's class field, brought into scope by apply,
                        // not the fragment's host activity.
                        if (activity != null) {
                            startActivity(Intent(context, activity))
                        } else {
                            parameterStart?.invoke()
                        }
                    }
                } else {
                    showTip2Login()
                }
            }
        }
    }

    /**
     * Same dispatch as the five-tile grid: a class starts a screen, otherwise the lambda runs.
     */
    private val functionTwoAdapter by lazy {
        FunctionEntranceTwoAdapter(listTwo).apply {
            this.setOnItemClickListener { _, _, position ->
                if (isLogin()) {
                    (getItem(position) as FunctionEntranceTwoData).apply {
                        if (activity != null) {
                            startActivity(Intent(context, activity))
                        } else {
                            parameterStart?.invoke()
                        }
                    }
                } else {
                    showTip2Login()
                }
            }
        }
    }

    private val functionOneAdapter by lazy {
        FunctionEntranceOneAdapter(listOne).apply {
            // Only the activity class is used here. An entry without one does nothing when
            // clicked.
            this.setOnItemClickListener { _, _, position ->
                if (isLogin()) {
                    (getItem(position) as FunctionEntranceOneData).apply {
                        if (activity != null) {
                            startActivity(Intent(context, activity))
                        }
                    }
                } else {
                    showTip2Login()
                }
            }
        }
    }

    /**
     * Scoped to this fragment through the viewModels delegate, so it outlives configuration
     * changes and is cleared with the fragment.
     */
    private val vm by viewModels<UserMineViewModel>()

    companion object {
        @JvmStatic
        fun newInstance() = UserMineFragment()
    }

    /**
     * Wires adapters and clicks first, then draws the header with zero counts until user info
     * arrives.
     */
    override fun initView() {
        binding.run {
            rvFunctionEntranceFive.adapter = functionFiveAdapter
            rvFunctionEntranceTwo.adapter = functionTwoAdapter
            // Adds 8-and-8 spacing between the cells of the two-column task and invite grid.
            rvFunctionEntranceTwo.addItemDecoration(SpaceTwoColumnDecoration(context, 8, 8))
            rvFunctionEntranceOne.adapter = functionOneAdapter
            initClick()

            loginStake = isLogin()
            setIntegralText()
            setCouponText()
            // Only roleType 2 shows the subsidy figure, and setSubsidyText is likewise only called
            // for that role.
            tvSubsidyCount.visibleOrInVisible(roleType == 2)

            if (isLogin()) {
                getUserInfo()
            }
            // The message entry and its two bus subscriptions exist only for a logged-in teacher;
            // everyone else has the entry hidden.
            if (isLogin() && role == RoleType.TEACHER) {
                clUnReadMsg.isVisible(true)
                // The count stays hidden until a bus event or the cached count says otherwise.
                tvUnReadMsgCount.isVisible(false)

                // When the flag turns true, the badge is refilled from the count last cached under
                // "unReadMsgNotificationCount" rather than waiting for a new count event.
                LiveDataBus.with("openUnReadMsgFlagAction", Boolean::class.java)
                    .observe(this@UserMineFragment) {
                        tvUnReadMsgCount.isVisible(it)
                        if (it) {
                            setUnReadMsgCountWithObserverCount()
                        }
                    }
                LiveDataBus.with("unReadMsgCountAction", Int::class.java)
                    .observe(this@UserMineFragment) {
                        // Caches every received count so that setUnReadMsgCountWithObserverCount
                        // can restore it later.
                        KVManager.put("unReadMsgNotificationCount", it)
                        if (it > 0) {
                            tvUnReadMsgCount.isVisible(true)
                            // Caps the label: 150 shows "99+", 42 shows "42", and 0 or a negative
                            // value hides the badge.
                            if (it >= 100) {
                                tvUnReadMsgCount.text = "99+"
                            } else {
                                tvUnReadMsgCount.text = it.toString()
                            }
                        } else {
                            tvUnReadMsgCount.isVisible(false)
                        }
                    }
            } else {
                clUnReadMsg.isVisible(false)
            }
        }
    }

    /**
     * Same display rule as the count observer, but fed from the cached value. A missing key reads
     * as 0, which hides the badge.
     */
    private fun setUnReadMsgCountWithObserverCount() {
        val unReadMsgCount = KVManager.getInt("unReadMsgNotificationCount", 0)
        if (unReadMsgCount > 0) {
            binding.tvUnReadMsgCount.isVisible(true)
            if (unReadMsgCount >= 100) {
                binding.tvUnReadMsgCount.text = "99+"
            } else {
                binding.tvUnReadMsgCount.text = unReadMsgCount.toString()
            }
        } else {
            binding.tvUnReadMsgCount.isVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads profile data on every return to the page, so changes made in the edit,
        // certification or coupon screens show up.
        if (isLogin()) {
            getUserInfo()
        }
    }

    override fun startObserve() {
        // A result may carry success data, a tip error or a plain error. Either error redraws the
        // header from cached KVManager values through setUserInfo with no argument.
        vm.userInfo.observe(this) {
            it.success?.let { model -> setUserInfo(model) }
            it.tipErrorMsg?.let { setUserInfo() }
            it.errorMsg?.let { setUserInfo() }
        }
    }

    private fun initClick() {
        binding.apply {
            // The tip strip and the badge both lead to the screen chosen by the cached
            // certification state.
            sgsTipLayout.setOnClickListener {
                sgsClick()
            }
            tvUserSgsStake.setOnClickListener {
                sgsClick()
            }
            ivUserHomePage.setOnClickListener {
                if (isLogin()) {
                    // roleType 1 opens its dynamic page. Other roles open the profile editor with
                    // the cached head image and name, which are null until setUserInfo has stored
                    // them.
                    if (roleType == 1) {
                        startActivity(
                            Intent(
                                context, PersonalDynamicPageActivity::class.java
                            )
                        )
                    } else {
                        EditProfileActivity.start(
                            context,
                            KVManager.getString("userHeadImg", null),
                            KVManager.getString("userName", null)
                        )
                    }
                } else {
                    showTip2Login()
                }
            }
            // No login check here: the entry is only made visible for a logged-in teacher in
            // initView.
            clUnReadMsg.clickWithTrigger {
                startActivity(
                    Intent(
                        currentContext, MessageCenterActivity::class.java
                    )
                )
            }
            tvIntegral.setOnClickListener {
                if (isLogin()) {
                    startActivity(Intent(currentContext, IntegralMallActivity::class.java))
                } else {
                    showTip2Login()
                }
            }
            tvCoupon.setOnClickListener {
                if (isLogin()) {
                    UserCouponsActivity.start(currentContext, 1)
                } else {
                    showTip2Login()
                }
            }
            tvSubsidyCount.setOnClickListener {
                if (isLogin()) {
                    WebPageActivity.startActivity(
                        currentContext,
                        "补贴金",
                        "https://portal.example//app/WebView/getSubsidy?from=1",
                        true,
                        true
                    )
                } else {
                    showTip2Login()
                }
            }
            // Tapping the avatar, school or name only matters when logged out, where it offers the
            // login prompt.
            arrayOf(
                ivUserHead,
                tvUserSchoolName,
                tvUserName
            ).toList().setViewsOnClickListener {
                if (!isLogin()) {
                    showTip2Login()
                }
            }
        }
    }

    /**
     * The five entries fill the map sized for five. The two roles differ only in the role_type
     * value and in whether userId is also sent as student_id or teacher_id.
     */
    fun getUserInfo() {
        val params: HashMap<String, Any> = HashMap(5)
        if (roleType == 2) {
            params["user_id"] = userId
            params["role_type"] = 2
            params["school_id"] = schoolId
            params["token"] = "aa"
            params["student_id"] = userId
        } else {
            params["user_id"] = userId
            params["role_type"] = 1
            params["school_id"] = schoolId
            params["token"] = "aa"
            params["teacher_id"] = userId
        }
        vm.loadUserInfo(params)
    }

    /**
     * With data, this draws the header and refreshes the KVManager cache that other screens and
     * the error path read. With null, it falls back to that cache.
     */
    private fun setUserInfo(userInfoBean: UserInfoBean? = null) {
        if (userInfoBean != null) {
            binding.tvUserName.text = userInfoBean.userName
            KVManager.put("userName", userInfoBean.userName)
            KVManager.put("userNickname", userInfoBean.nickname)
            KVManager.put("userSchoolId", userInfoBean.schoolId)
            userInfoBean.userHeadImg?.let {
                KVManager.put("userHeadImg", it)
                GlideUtil.loadImg(currentContext, it, binding.ivUserHead)
            }
            // The phone number goes to the settings store, not the default one.
            KVManager.put(KVManager.settingsKv, "mobileNum", userInfoBean.mobile)
            // A null school name shows a placeholder and leaves the previously cached name
            // untouched.
            if (userInfoBean.schoolName != null) {
                KVManager.put("userSchoolName", userInfoBean.schoolName)
                binding.tvUserSchoolName.text = userInfoBean.schoolName
            } else {
                binding.tvUserSchoolName.text = "学校待认证"
            }
            // school_stake is 1 only when status is 1 and schoolId is not 2. For example, status
            // 99 always stores 2.
            if (userInfoBean.status == 1 && userInfoBean.schoolId != 2) {
                KVManager.put("school_stake", 1)
            } else {
                KVManager.put("school_stake", 2)
            }
            //学生特有属性
            if (roleType == 2) {
                // Both flags come from the same studentPrepay code. For example, 5 sets both true,
                // 2 sets only isMonitor, and 3 sets only studentPrepay.
                KVManager.put(
                    "isMonitor",
                    listOf(2, 5, 6, 8).contains(userInfoBean.studentPrepay)
                )
                KVManager.put(
                    "studentPrepay",
                    listOf(3, 4, 5, 6).contains(userInfoBean.studentPrepay)
                )
            }
            // The stake is the number sgsClick later switches on, and SGSType maps it to the badge
            // colours and tip text.
            val stake = getUserSgsStake(userInfoBean.schoolId, userInfoBean.status, userInfoBean.cerStatus)
            val sgsType = SGSType.getSGSType(stake)
            // The tip layout is shown here for uncertified users and hidden for everyone else.
            if (sgsType == SGSType.UN_SGS) {
                binding.sgsTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = "完成认证既得${userInfoBean.finishSgsIntegralCount}积分，快去认证吧~"
            } else {
                binding.sgsTipLayout.visibility = View.GONE
            }
            (ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_sgs_8dp) as GradientDrawable?)?.apply {
                setStroke(
                    (1 * currentContext.resources.displayMetrics.density).toInt(),
                    ContextCompat.getColor(requireContext(), sgsType.textColorId)
                )
                setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = this
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.setTextColor(
                    ContextCompat.getColor(
                        currentContext,
                        sgsType.textColorId
                    )
                )
            }
            // Saved after drawing so that sgsClick and the error fallback see the same state the
            // badge shows.
            KVManager.put("SGSType", stake)
            if (roleType == 2) {
                KVManager.put("userClassId", userInfoBean.classId)
            }
            // loginMode 1 sets the password flag. Any other mode leaves an earlier true value in
            // place.
            if (userInfoBean.loginMode == 1) {
                KVManager.put("userNeedSetPassword", true)
            }
            setIntegralText(userInfoBean.userCanUserIntegralCount)
            setCouponText(userInfoBean.userCanUserCouponsCount)
            if (roleType == 2) {
                setSubsidyText(userInfoBean.userSubsidyCount)
            }
        } else {
            binding.tvUserName.text = KVManager.getString("userName", "")
            binding.tvUserSchoolName.text = KVManager.getString("userSchoolName", "")
            val sgsType = SGSType.getSGSType(KVManager.getInt("SGSType"))
            (ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_sgs_16dp) as GradientDrawable?)?.apply {
                setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = this
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.setTextColor(
                    ContextCompat.getColor(
                        currentContext,
                        sgsType.textColorId
                    )
                )
            }
        }
    }

    /**
     * schoolId 2 always yields 0. Otherwise, status 1, or status 99 with cerStatus 1, yields 3 for
     * roleType 1 and 4 for others. Status 99 with cerStatus 0 gives 1, status 99 with cerStatus -1
     * gives 2, and anything else stays 0.
     */
    private fun getUserSgsStake(
        schoolId: Int, status: Int, cerStatus: Int
    ): Int {
        var stake = 0
        if (schoolId == 2) {
            stake = 0
        } else {
            // && binds tighter than ||, so this reads status == 1 || (status == 99 && cerStatus ==
            // 1).
            if (status == 1 || status == 99 && cerStatus == 1) {
                stake = if (roleType == 1) 3
                else 4
            } else if (status == 99 && cerStatus == 0) {
                stake = 1
            } else if (status == 99 && cerStatus == -1) {
                stake = 2
            }
        }
        return stake
    }

    /**
     * Builds a fresh yes/no dialog on each call. The right button closes it and opens the login
     * screen; the left one only closes it.
     */
    private fun showTip2Login() {
        val dialog = MultipleChoiceDialog(currentContext).apply {
            setLeftColor(ContextCompat.getColor(currentContext, R.color.black))
            setRightColor(ContextCompat.getColor(currentContext, R.color.colorPrimary))
            setLeftText("否")
            setRightText("是")
            setTitleText("是否前去登录？")
            setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    startActivity(Intent(currentContext, LoginActivity::class.java))
                }
            })
        }
        dialog.show()
    }

    private fun sgsClick() {
        // Relies on the stake cached by setUserInfo; before any successful load it reads 0 and
        // opens the search screen.
        val sgsType = KVManager.getInt("SGSType", 0)
        startActivity(
            when (sgsType) {
                0 -> {
                    Intent(currentContext, UserUnSGSSearchActivity::class.java)
                }
                1 -> {
                    Intent(
                        currentContext,
                        if (roleType == 1) TeacherSGSIngActivity::class.java else StudentSGSIngActivity::class.java
                    )
                }
                2 -> {
                    Intent(
                        currentContext,
                        if (roleType == 1) TeacherSGSFailActivity::class.java else StudentSGSFailActivity::class.java
                    )
                }
                // Stake 3 always opens the teacher success screen and 4 the student one, whatever
                // roleType is now, because getUserSgsStake already picked by role.
                3 -> {
                    Intent(currentContext, TeacherSGSSuccessActivity::class.java)
                }
                4 -> {
                    Intent(currentContext, StudentSGSSuccessActivity::class.java)
                }
                else -> {
                    Intent(
                        currentContext,
                        if (roleType == 1) TeacherSGSIngActivity::class.java else StudentSGSIngActivity::class.java
                    )
                }
            }
        )
    }

    /**
     * Styles only the suffix. With count 25 the text is "25 积分" and start is 3, so characters 3 to
     * 5 get the grey colour and the 10sp size while the number keeps the view's own style.
     */
    private fun setIntegralText(count: Int = 0) {
        val text = String.format("$count 积分")
        val start = text.lastIndexOf("积")
        val style = SpannableStringBuilder(text).apply {
            this.setSpan(
                ForegroundColorSpan(Color.parseColor("#66000000")), start, text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            this.setSpan(
                AbsoluteSizeSpan(
                    DisplayUtil.sp2px(currentContext, 10F)
                ), start, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvIntegral.text = style
    }

    /**
     * Same layout as setIntegralText: the number keeps the view style and the suffix starting at
     * "优" is greyed and shrunk.
     */
    private fun setCouponText(size: Int = 0) {
        val text = String.format("$size 优惠券")
        val start = text.lastIndexOf("优")
        val style = SpannableStringBuilder(text).apply {
            this.setSpan(
                ForegroundColorSpan(Color.parseColor("#66000000")), start, text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            this.setSpan(
                AbsoluteSizeSpan(
                    DisplayUtil.sp2px(
                        currentContext,
                        10F
                    )
                ), start, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvCoupon.text = style
    }

    private fun setSubsidyText(count: String?) {
        // Null is treated as "0.00", and any other value must parse as a decimal. HALF_UP to two
        // places turns "12.345" into 12.35 and "3" into 3.00.
        val amount = BigDecimal(count ?: "0.00").setScale(2, RoundingMode.HALF_UP)
        val text = String.format("$amount 补贴金")
        val start = text.lastIndexOf("补")
        val style = SpannableStringBuilder(text).apply {
            this.setSpan(
                ForegroundColorSpan(Color.parseColor("#66000000")), start, text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            this.setSpan(
                AbsoluteSizeSpan(
                    DisplayUtil.sp2px(
                        currentContext,
                        10F
                    )
                ), start, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvSubsidyCount.text = style
    }

}
