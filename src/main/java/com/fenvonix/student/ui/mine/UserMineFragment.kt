/*
 * Shows the user's profile page. initView wires three function-entry lists, the click handlers
 * and, for a TEACHER role, the unread-message badge, then asks UserMineViewModel for user info,
 * and for VIP info when roleType is 2. onResume repeats those requests on each resume.
 * startObserve receives the results and either fills the header from a fresh UserInfoBean, caching
 * many of its fields in KVManager, or on an error rebuilds the header from those cached values.
 * Many entry points check isLogin first and show the login prompt instead of navigating.
 */
package com.fenvonix.student.ui.mine

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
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
import com.fenvonix.student.base.BaseFragment
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.bean.enums.SGSType
import com.fenvonix.student.config.CxDataService
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.UserInfoBean
import com.fenvonix.student.databinding.FragmentUserMineBinding
import com.fenvonix.student.ext.sgsClick
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.ui.mine.teacher.PersonalDynamicPageActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.ContactDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setViewsOnClickListener
import com.cyronia.base.ext.sp2px
import com.cyronia.base.ext.visibleOrInVisible
import com.cyronia.base.utils.SpanUtil
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

@AndroidEntryPoint
class UserMineFragment : Hilt_UserMineFragment<FragmentUserMineBinding>() {

    /**
     * The list is built on first access, which happens in initView, so currentContext must already
     * be usable by then. Unlike the other two lists, a guest is blocked only for items marked
     * needLogin. An item with a non-null activity class is opened directly. Otherwise its optional
     * parameterStart lambda runs, and an item with neither does nothing.
     */
    private val functionFiveAdapter: FunctionEntranceFiveAdapter by lazy {
        val functionEntranceFiveAdapter =
            FunctionEntranceFiveAdapter(CxDataService.getList2(currentContext))
        functionEntranceFiveAdapter.setOnItemClickListener { adapter, view, position ->
            if (functionEntranceFiveAdapter.getItem(position).needLogin && isLogin.not()) {
                showTip2Login()
                return@setOnItemClickListener
            }
            if (functionEntranceFiveAdapter.getItem(position).activity != null) {
                startActivity(
                    Intent(
                        functionEntranceFiveAdapter.context,
                        functionEntranceFiveAdapter.getItem(position).activity
                    )
                )
            } else {
                functionEntranceFiveAdapter.getItem(position).parameterStart?.let { it() }
            }
        }
        functionEntranceFiveAdapter
    }

    /**
     * Two-column list fed by CxDataService.getList1. Any tap by a guest shows the login prompt.
     * Otherwise the same activity-or-parameterStart dispatch as the first list applies.
     */
    private val functionTwoAdapter: FunctionEntranceTwoAdapter by lazy {
        val functionEntranceTwoAdapter =
            FunctionEntranceTwoAdapter(CxDataService.getList1(currentContext))

        functionEntranceTwoAdapter.setOnItemClickListener { adapter, view, position ->
            if (isLogin.not()) {
                showTip2Login()
                return@setOnItemClickListener
            }
            if (functionEntranceTwoAdapter.getItem(position).activity != null) {
                startActivity(
                    Intent(
                        functionEntranceTwoAdapter.context,
                        functionEntranceTwoAdapter.getItem(position).activity
                    )
                )
            } else {
                functionEntranceTwoAdapter.getItem(position).parameterStart?.let { it() }
            }
        }
        functionEntranceTwoAdapter
    }

    /**
     * Built from CxDataService.getListOne, which takes no context. Guests are blocked for every
     * item here.
     */
    private val functionOneAdapter: FunctionEntranceOneAdapter by lazy {
        val functionEntranceOneAdapter =
            FunctionEntranceOneAdapter(CxDataService.getListOne())
        functionEntranceOneAdapter.setOnItemClickListener { adapter, view, position ->
            if (isLogin.not()) {
                showTip2Login()
                return@setOnItemClickListener
            }
            if (functionEntranceOneAdapter.getItem(position).activity != null) {
                startActivity(
                    Intent(
                        functionEntranceOneAdapter.context,
                        functionEntranceOneAdapter.getItem(position).activity
                    )
                )
            } else {
                // parameterStart is not consulted in this list. An item without an activity acts
                // only when its functionName equals this exact label, and it then opens
                // ContactDialog, whose callback passes its string on to callPhone.
                if (functionEntranceOneAdapter.getItem(position).functionName == "联系客服")
                    ContactDialog(
                        functionEntranceOneAdapter.context, 3, "联系客服", "4000000000", "9:00 - 17:30"
                    ) {
                        callPhone(it)
                    }.show()
            }
        }
        functionEntranceOneAdapter
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserMineFragment {
            return UserMineFragment()
        }
    }

    /**
     * Scoped to this fragment through viewModels(). Its userInfo and vipInfo LiveData are observed
     * in startObserve.
     */
    private val vm: UserMineViewModel by viewModels()

    override fun initView() {
        binding.rvFunctionEntranceFive.adapter = functionFiveAdapter
        binding.rvFunctionEntranceTwo.adapter = functionTwoAdapter

        // Spacing is added only to the two-column list, not to the other two.
        binding.rvFunctionEntranceTwo.addItemDecoration(
            SpaceTwoColumnDecoration(
                requireContext(),
                8, 8
            )
        )
        binding.rvFunctionEntranceOne.adapter = functionOneAdapter
        initClick()

        // Set once here from the current login state; onResume does not update it.
        binding.loginStake = isLogin
        //积分
        setIntegralText()
        //优惠券
        setCouponText()
        //补贴金
        binding.tvSubsidyCount.visibleOrInVisible(roleType == 2)

        // First fetch. The VIP request goes out only for roleType 2, matching the subsidy label
        // rule above.
        if (isLogin) {
            getUserInfo()
            if (roleType == 2) {
                getUserVipInfo()
            }
        }
        //消息通知
        if (isLogin && role == RoleType.TEACHER) {
            // The container is shown but the count badge stays hidden until a bus event arrives.
            // Both observers are bound to this fragment's lifecycle through observe(this).
            binding.clUnReadMsg.isVisible(true)
            binding.tvUnReadMsgCount.isVisible(false)
            LiveDataBus.with(
                "openUnReadMsgFlagAction",
                Boolean::class.java
            )
                .observe(this) {
                    // The flag event carries no count. When it turns on, the badge text is
                    // replayed from the value the count observer cached in KVManager.
                    binding.tvUnReadMsgCount.isVisible(it)
                    if (it)
                        setUnReadMsgCountWithObserverCount()
                }
            LiveDataBus.with("unReadMsgCountAction", Int::class.java)
                .observe(this) { unReadMsgCount ->
                    KVManager.put("unReadMsgNotificationCount", unReadMsgCount)
                    // The count was cached just above so the flag observer can replay it. A value
                    // of 0 or less hides the badge, 42 shows "42", and 150 shows "99+", because
                    // any value of 100 or more is capped.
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
        } else {
            binding.clUnReadMsg.isVisible(false)
        }
    }

    /**
     * 根据观察到的消息数设置数量
     */
    private fun setUnReadMsgCountWithObserverCount() {
        // Reads the cached count with a default of 0, so if no count was ever cached the badge is
        // hidden. The thresholds are the same as in the bus observer.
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

    /**
     * Reloads on each resume, so returning from another screen refreshes the name, counts and VIP
     * card.
     */
    override fun onResume() {
        super.onResume()
        if (isLogin) {
            getUserInfo()
            if (roleType == 2) {
                getUserVipInfo()
            }
        }
    }

    override fun startObserve() {
        // Each result can carry success, tipErrorMsg or errorMsg. Both error kinds call
        // setUserInfo() with no argument, which restores the header from KVManager instead of
        // clearing it.
        vm.userInfo.observe(this, {
            it.success?.let { info ->
                setUserInfo(info)
            }
            it.tipErrorMsg?.let {
                setUserInfo()
            }

            it.errorMsg?.let {
                setUserInfo()
            }
        })
        vm.vipInfo.observe(this, {
            it.success?.let { vipInfo ->
                binding.clVipInfo.isVisible(true)
                // Status 1 shows the renewal label, tag "1" and the expiry time. Any other status
                // shows the purchase label, tag "2" and the monthly price from defaultCardInfo.
                if (vipInfo.status == 1) {
                    binding.tvOperation.text = "去续费"
                    binding.tvOperation.tag = "1"
                    binding.tvVipTitle.text = "已获得会员卡"
                    binding.tvVipInfo.text = "有效期至:${vipInfo.expireTime}"
                } else {
                    binding.tvOperation.text = "去开通"
                    binding.tvVipTitle.text = "高顿会员限时折扣"
                    binding.tvOperation.tag = "2"
                    val defaultCardInfoBean = vipInfo.defaultCardInfo
                    // Builds a line of the form "月卡仅需" + salePrice + "元", with salePrice coloured
                    // orange and given an absolute size of 48.
                    SpanUtil.create()
                        .addSection("月卡仅需")
                        .addForeColorSection(
                            defaultCardInfoBean.salePrice,
                            Color.parseColor("#FFFF5700")
                        ).setAbsSize(defaultCardInfoBean.salePrice, 48)
                        .addSection("元")
                        .showIn(binding.tvVipInfo)
                }
            }
            // Either kind of error hides the whole VIP card.
            it.tipErrorMsg?.let {
                binding.clVipInfo.isVisible(false)
            }
            it.errorMsg?.let {
                binding.clVipInfo.isVisible(false)
            }
        })
    }

    /**
     * Registers listeners only. It is called once, from initView, after the adapters are attached.
     */
    private fun initClick() {
        binding.sgsTipLayout.setOnClickListener {
            sgsClick(currentContext)
        }
        binding.tvUserSgsStake.setOnClickListener {
            sgsClick(currentContext)
        }

        binding.ivUserHomePage.setOnClickListener {
            if (isLogin) {
                // roleType 1 opens PersonalDynamicPageActivity. Any other roleType opens
                // EditProfileActivity.
                if (roleType == 1) {
                    startActivity(
                        Intent(
                            this@UserMineFragment.context,
                            PersonalDynamicPageActivity::class.java
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            this@UserMineFragment.context,
                            EditProfileActivity::class.java
                        )
                    )
                }
            } else {
                showTip2Login()
            }
        }
        // There is no login check here, because clUnReadMsg is made visible only for a logged-in
        // TEACHER.
        binding.clUnReadMsg.clickWithTrigger {
            startActivity(Intent(currentContext, MessageCenterActivity::class.java))
        }

        binding.tvIntegral.setOnClickListener {
            if (isLogin) {
                startActivity(Intent(currentContext, IntegralMallActivity::class.java))
            } else {
                showTip2Login()
            }
        }
        binding.tvCoupon.setOnClickListener {
            if (isLogin) {
                UserCouponsActivity.start(currentContext, 1)
            } else {
                showTip2Login()
            }
        }
        // The subsidy page opens in WebPageActivity with a custom title and automatic status-bar
        // mode, and only when logged in.
        binding.tvSubsidyCount.setOnClickListener {
            if (isLogin) {
                WebPageActivity.startActivity(
                    currentContext, "补贴金", "https://app.example//app/WebView/getSubsidy?from=1",
                    customTitle = true,
                    autoStatusBarMode = true
                )
            } else {
                showTip2Login()
            }
        }
        // One shared listener for the avatar, school name and user name. Guests get the login
        // prompt.
        setViewsOnClickListener(
            listOf(
                binding.ivUserHead,
                binding.tvUserSchoolName,
                binding.tvUserName
            )
        ) {
            if (isLogin.not()) {
                showTip2Login()
                return@setViewsOnClickListener
            }
        }

        // Opens KtSettings.buyGaoDunVipUrl with no login check, whether the label was set by the
        // renewal branch or the purchase branch.
        binding.tvOperation.setOnClickListener {
            WebPageActivity.startActivity(
                currentContext,
                "购买会员",
                KtSettings.buyGaoDunVipUrl,
                customTitle = true
            )
        }
    }

    /**
     * roleType 2 sends role_type 2 and student_id. Any other roleType sends role_type 1 and
     * teacher_id. Both send user_id and school_id, and the five keys match the map's initial
     * capacity.
     */
    fun getUserInfo() {
        val paramMap = HashMap<String, Any?>(5)
        if (roleType == 2) {
            paramMap["user_id"] = userId
            paramMap["role_type"] = 2
            paramMap["school_id"] = schoolId

            paramMap["token"] = "aa"
            paramMap["student_id"] = userId
        } else {
            paramMap["user_id"] = userId
            paramMap["role_type"] = 1
            paramMap["school_id"] = schoolId

            paramMap["token"] = "aa"
            paramMap["teacher_id"] = userId
        }

        vm.loadUserInfo(paramMap)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * involved.
     */
    private fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + phoneNum)
        intent.data = data
        startActivity(intent)
    }

    /**
     * Sends KtSettings.defaultParamMap rather than the per-user map that getUserInfo builds.
     */
    private fun getUserVipInfo() {
        vm.getUserVipInfo(KtSettings.defaultParamMap)
    }

    /**
     * With a bean, this updates both the UI and the KVManager cache that other code reads back.
     * With null, it only redraws the name, school and certification badge from that cache.
     */
    private fun setUserInfo(info: UserInfoBean? = null) {
        if (info != null) {
            binding.tvUserName.text = info.userName
            KVManager.put("userName", info.userName)
            KVManager.put("userNickname", info.nickname)
            KVManager.put("userSchoolId", info.schoolId)
            info.userHeadImg?.let {
                KVManager.put("userHeadImg", it)
                GlideUtil.loadImg(currentContext, it, binding.ivUserHead)
            }
            KVManager.put(
                KVManager.settingsKv,
                "mobileNum",
                info.mobile
            )
            if (info.schoolName != null) {
                KVManager.put("userSchoolName", info.schoolName)
                binding.tvUserSchoolName.text = info.schoolName
            } else {
                binding.tvUserSchoolName.text = "学校待认证"
            }
            // school_stake is 1 only when status is 1 and schoolId is not 2. schoolId 2 also
            // forces the certification value to 0 in getUserSgsStake.
            if (info.status == 1 && info.schoolId != 2) {
                KVManager.put("school_stake", 1)
            } else {
                KVManager.put("school_stake", 2)
            }
            if (roleType == 2) {
                // Both flags derive from studentPrepay. For example, 5 or 6 sets both to true, 2
                // sets only isMonitor, and 3 sets only studentPrepay.
                val identity = arrayOf(2, 5, 6, 8).contains(info.studentPrepay)
                KVManager.put("isMonitor", identity)

                val sgsStake = arrayOf(3, 4, 5, 6).contains(info.studentPrepay)
                KVManager.put("studentPrepay", sgsStake)
            }

            val sgsStakeInt =
                getUserSgsStake(info.schoolId, info.status, info.cerStatus)

            // Only the UN_SGS type shows the tip bar, which states the finishSgsIntegralCount
            // reward.
            val sgsType = SGSType.getSGSType(sgsStakeInt)
            if (sgsType == SGSType.UN_SGS) {
                binding.sgsTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = "完成认证既得${info.finishSgsIntegralCount}积分，快去认证吧~"
            } else {
                binding.sgsTipLayout.visibility = View.GONE
            }
            // The stroke width is 1dp converted to pixels, so a density of 3.0 gives 3px. Stroke
            // and fill colours come from sgsType. If the drawable lookup yields null, the badge
            // keeps its previous look.
            val gradientDrawable = ContextCompat.getDrawable(
                currentContext, R.drawable.bg_round_corner_sgs_8dp
            ) as GradientDrawable?
            if (gradientDrawable != null) {
                gradientDrawable.setStroke(
                    (1 * currentContext.resources.displayMetrics.density).toInt(),
                    ContextCompat.getColor(requireContext(), sgsType.textColorId)
                )
                gradientDrawable.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        sgsType.bgColorId
                    )
                )
                binding.tvUserSgsStake.background = gradientDrawable
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }

            // Cached so the error path can rebuild the badge without a fresh bean.
            KVManager.put("SGSType", sgsStakeInt)

            if (roleType == 2) {
                KVManager.put("userClassId", info.classId)
            }
            // Only loginMode 1 writes true. Any other value leaves whatever was stored before.
            if (info.loginMode == 1) {
                KVManager.put("userNeedSetPassword", true)
            }
            // The real counts replace the 0 placeholders set in initView.
            setIntegralText(info.userCanUserIntegralCount)
            setCouponText(info.userCanUserCouponsCount)

            if (roleType == 2) {
                setSubsidyText(info.userSubsidyCount)
            }
            KVManager.put("digitalBookPlatformCommonId", info.linkId)
        } else {
            // Fallback path. The name and school come from the cache with an empty default, and
            // the badge uses the 16dp drawable with a fill colour but no stroke.
            binding.tvUserName.text = KVManager.getString("userName", "")
            binding.tvUserSchoolName.text =
                KVManager.getString("userSchoolName", "")
            val sgsType = SGSType.getSGSType(KVManager.getInt("SGSType"))

            val gradientDrawable = ContextCompat.getDrawable(
                currentContext, R.drawable.bg_round_corner_sgs_16dp
            ) as GradientDrawable?
            if (gradientDrawable != null) {
                gradientDrawable.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        sgsType.bgColorId
                    )
                )
                binding.tvUserSgsStake.background = gradientDrawable
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }
        }
    }

    /**
     * 根据学校与认证状态计算认证类型
     */
    private fun getUserSgsStake(schoolId: Int, status: Int, cerStatus: Int): Int {
        // Maps school and certification state to an int for SGSType.getSGSType. schoolId 2 gives
        // 0. status 1, or status 99 with cerStatus 1, gives 3 for roleType 1 and 4 otherwise.
        // status 99 with cerStatus 0 gives 1, with cerStatus -1 gives 2, and anything else gives
        // 0. For example, schoolId 7, status 99, cerStatus 1 and roleType 2 yield 4.
        if (schoolId == 2) {
            return 0
        }
        if (status == 1 || (status == 99 && cerStatus == 1)) {
            return when (roleType) {
                1 -> 3
                else -> 4
            }
        } else if (status == 99 && cerStatus == 0) {
            return 1
        } else if (status == 99 && cerStatus == -1) {
            return 2
        }
        return 0
    }

    private fun showTip2Login() {
        // A new dialog is built on each call. The left button only dismisses it, and the right
        // button dismisses it and opens LoginActivity.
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
            })
            .show()
    }

    /**
     * For count 12 the text is "12 积分". lastIndexOf finds the unit at index 3, so both spans cover
     * index 3 to the end, greying the unit and setting it to 10sp while the number keeps the
     * view's own style.
     */
    private fun setIntegralText(count: Int = 0) {
        var intergralText = String.format(count.toString() + " 积分")
        val index = intergralText.lastIndexOf("积")
        val builder = SpannableStringBuilder(intergralText)
        val colorSpanGray = ForegroundColorSpan(Color.parseColor("#66000000"))
        // SPAN_EXCLUSIVE_INCLUSIVE extends the style to any text later appended at the end.
        builder.setSpan(
            colorSpanGray, index,
            intergralText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(requireContext().sp2px(10)),
            index, intergralText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvIntegral.text = builder
    }

    /**
     * Same layout as setIntegralText, for the coupon label. For size 3 the text is "3 优惠券", and
     * the spans start at index 2.
     */
    private fun setCouponText(size: Int = 0) {
        var intergralText = String.format(size.toString() + " 优惠券")
        val index = intergralText.lastIndexOf("优")
        val builder = SpannableStringBuilder(intergralText)
        val colorSpanGray = ForegroundColorSpan(Color.parseColor("#66000000"))
        builder.setSpan(
            colorSpanGray, index,
            intergralText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(requireContext().sp2px(10)),
            index, intergralText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvCoupon.text = builder
    }

    private fun setSubsidyText(count: String?) {
        // A null count becomes "0.00". The string must parse as a decimal, because
        // BigDecimal(String) throws NumberFormatException otherwise. Scale 2 with HALF_UP turns
        // "12.345" into 12.35 and "5" into 5.00.
        val finalCount = count ?: "0.00"
        val bigDecimal = BigDecimal(finalCount).setScale(2, RoundingMode.HALF_UP)
        var intergralText = String.format(bigDecimal.toString() + " 补贴金")
        // The spans start at the unit word, so for "5.00 补贴金" they cover index 5 to the end.
        val index = intergralText.lastIndexOf("补")
        val builder = SpannableStringBuilder(intergralText)
        val colorSpanGray = ForegroundColorSpan(Color.parseColor("#66000000"))
        builder.setSpan(
            colorSpanGray, index,
            intergralText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(requireContext().sp2px(10)),
            index, intergralText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvSubsidyCount.text = builder
    }
}
