/*
 * Renders the signed-in user's profile page: the header (name, school, head image, certification
 * badge), the points, coupon and subsidy figures, three grids of function entries and an
 * unread-message badge. initView attaches the adapters and click handlers, fills the counts with
 * zero, and asks the view model for user info if the user is logged in; onResume asks again.
 * startObserve passes each result to setUserInfo. On success, setUserInfo writes many fields into
 * KVManager and draws them; on an error, it redraws part of the header from those stored values.
 * isLogin is re-read from KVManager on every access, while roleType is read once and splits
 * behavior between role 1 (unread badge, home page) and role 2 (class, prepay flags, subsidy).
 */
package com.fenvonix.teacher.ui.mine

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
import com.fenvonix.student.databinding.FragmentUserMineBinding
import com.fenvonix.teacher.adapter.FunctionEntranceFiveAdapter
import com.fenvonix.teacher.adapter.FunctionEntranceOneAdapter
import com.fenvonix.teacher.adapter.FunctionEntranceTwoAdapter
import com.fenvonix.teacher.bean.enums.SGSType
import com.fenvonix.teacher.config.CxDataService
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.mall.IntegralMallActivity
import com.fenvonix.teacher.widget.dialog.ContactDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.recyclerview.SpaceTwoColumnDecoration
import com.drarero.model.SaveUserInfoBean
import com.drarero.model.UserInfoBean
import com.google.gson.GsonBuilder
import com.cyronia.base.ext.color_66000000
import com.cyronia.base.ext.dp1
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.color
import com.cyronia.base.ext.setViewsOnClickListener
import com.cyronia.base.ext.sp2px
import com.cyronia.base.ext.visibleOrInVisible
import com.cyronia.base.utils.GlideUtil
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode

/**
 * The binding, currentContext and the initView/startObserve hooks used below are inherited from
 * the base class.
 */
@AndroidEntryPoint
class UserMineFragment : Hilt_UserMineFragment<FragmentUserMineBinding>() {

    /**
     *   用户是否登录
     */
    private val isLogin: Boolean get() = KVManager.getBoolean("login_state", false)

    /**
     * Read once on first access and then cached for the fragment's life, so a role change stored
     * later is not seen by this instance; defaults to 1 when nothing is stored.
     */
    private val roleType :Int by lazy { KVManager.getInt("roleType", 1)  }

    /**
     * Items flagged needLogin ask a logged-out user to log in. Otherwise, an item with an activity
     * class opens that activity, and the item whose functionName equals the literal text compared
     * below opens a ContactDialog. Any other item does nothing on click.
     */
    private val functionOneAdapter by lazy {
        FunctionEntranceOneAdapter(CxDataService.getListOne()).also {
            it.setOnItemClickListener { _, _, position ->
                if (it.getItem(position).needLogin && !isLogin) {
                    showTip2Login()
                } else {
                    if (it.getItem(position).activity != null) {
                        startActivity(
                            Intent(
                                it.context,
                                it.getItem(position).activity
                            )
                        )
                    }else if (it.getItem(position).functionName == "联系客服"){
                        // The dialog's callback hands its argument to callPhone, which only opens
                        // the dialer.
                        ContactDialog(it.context,3,"联系客服","4000000000","9:00 - 17:30"){
                            callPhone(it!!)
                        }.show()
                    }
                }
            }
        }
    }


    /**
     * Same login gate as the first grid, keyed on needLogin. When an item has no activity, its
     * parameterStart lambda runs instead, if it has one.
     */
    private val functionFiveAdapter by lazy {
        FunctionEntranceFiveAdapter(CxDataService.getList2(currentContext)).also {
            it.setOnItemClickListener { _, _, position ->
                if (it.getItem(position).needLogin && !isLogin) {
                    showTip2Login()
                } else {
                    if (it.getItem(position).activity != null) {
                            startActivity(
                                Intent(
                                it.context,
                                it.getItem(position).activity
                            )
                        )
                    }else {
                        if (it.getItem(position).parameterStart != null){
                                it.getItem(position).parameterStart?.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two grids, this one asks for login on every item when logged out, whatever
     * the item's needLogin value.
     */
    private val functionTwoAdapter by lazy {
        FunctionEntranceTwoAdapter(CxDataService.getList1(currentContext)).also {
            it.setOnItemClickListener { _, _, position ->
                if (!isLogin) {
                    showTip2Login()
                } else {
                    if (it.getItem(position).activity != null) {
                            startActivity(
                                Intent(
                                it.context,
                                it.getItem(position).activity
                            ))
                    }else {
                        if (it.getItem(position).parameterStart != null){
                            it.getItem(position).parameterStart?.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives view recreation
     * within the fragment.
     */
    private val vm: UserMineViewModel by viewModels()



    /**
     * The adapters are attached before the clicks are wired. The points and coupon texts start at
     * 0 so the header is never blank before data arrives.
     */
    override fun initView() {

        binding.rvFunctionEntranceFive.adapter = functionFiveAdapter
        binding.rvFunctionEntranceTwo.adapter = functionTwoAdapter
        binding.rvFunctionEntranceTwo.addItemDecoration(SpaceTwoColumnDecoration(requireContext(), 8, 8))
        binding.rvFunctionEntranceOne.adapter = functionOneAdapter
        initClick()
        binding.tvUserSgsStake.isVisible(isLogin)
        setIntegralText()
        setCouponText()
        binding.tvSubsidyCount.visibleOrInVisible(false)
        // onResume also requests user info, so a first display while logged in sends the request
        // from both places.
        if (isLogin){
            getUserInfo()
        }

        // The badge container is only shown to logged-in users with role 1. Its observers are
        // registered only here, so logging in later does not add them until the view is recreated.
        if (isLogin && roleType == 1){
            binding.clUnReadMsg.isVisible(true)
            binding.tvUnReadMsgCount.isVisible(false)
            // True shows the badge and redraws it from the cached count; false hides it.
            LiveDataBus.with("openUnReadMsgFlagAction",Boolean::class.java)
                .observe(viewLifecycleOwner){
                    binding.tvUnReadMsgCount.isVisible(it)
                    if (it){
                        setUnReadMsgCountWithObserverCount()
                    }
                }

            // Each count is cached in KVManager first, so the flag observer above can redraw it
            // later. For example, 42 shows "42", 150 shows "99+", and 0 hides the badge.
            LiveDataBus.with("unReadMsgCountAction",Int::class.java)
                .observe(viewLifecycleOwner){
                    KVManager.put("unReadMsgNotificationCount",it)
                    if (it > 0){
                        binding.tvUnReadMsgCount.isVisible(true)
                        if (it >= 100){
                            binding.tvUnReadMsgCount.text = "99+"
                        }else{
                            binding.tvUnReadMsgCount.text = it.toString()
                        }
                    }else {
                        binding.tvUnReadMsgCount.isVisible(false)
                    }
                }
        } else binding.clUnReadMsg.isVisible(false)
    }

    /**
     * Same display rule as the count observer, but it reads the cached value; a missing value
     * defaults to 0, which hides the badge.
     */
    private fun setUnReadMsgCountWithObserverCount(){
        val unReadMsgCount = KVManager.getInt("unReadMsgNotificationCount",0)
        if (unReadMsgCount > 0){
            binding.tvUnReadMsgCount.isVisible(true)
            if (unReadMsgCount >= 100){
                binding.tvUnReadMsgCount.text = "99+"
            }else{
                binding.tvUnReadMsgCount.text = unReadMsgCount.toString()
            }
        }else {
            binding.tvUnReadMsgCount.isVisible(false)
        }
    }


    /**
     * Refreshes the header each time the page returns to the foreground, for example after coming
     * back from login or another screen.
     */
    override fun onResume() {
        super.onResume()
        if (isLogin){
            getUserInfo()
        }
    }


    /**
     * The lifecycle owner here is the fragment itself. A success result draws fresh data; either
     * error field makes setUserInfo redraw from stored values. If several fields are set, each
     * branch runs in turn.
     */
    override fun startObserve() {
        vm.userInfo.observe(this) { result ->
            result.success?.let {
                setUserInfo(it)
            }
            result.tipErrorMsg?.let {
                setUserInfo()
            }
            result.errorWithCode?.let {
                setUserInfo()
            }
        }
    }


    private fun initClick() {
        binding.sgsTipLayout.setOnClickListener { currentContext.sgsClick() }
        binding.tvUserSgsStake.setOnClickListener { currentContext.sgsClick() }
        binding.ivUserHomePage.setOnClickListener {
            if (isLogin) {
                // Logged-in users with any role other than 1 get no action from this tap.
                if (roleType == 1){
                    startActivity(Intent(context, UserDynamicPageActivity::class.java))
                }

            } else {
                showTip2Login()
            }
        }
        // No login check is needed here because this container is only visible to logged-in role-1
        // users (see initView).
        binding.clUnReadMsg.clickWithTrigger {
            startActivity(Intent(currentContext,MessageCenterActivity::class.java))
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
                UserCouponsActivity.start(currentContext,1)
            } else {
                showTip2Login()
            }
        }

        // Opens the subsidy page in WebPageActivity with a fixed address, only when logged in.
        binding.tvSubsidyCount.setOnClickListener {
            if (isLogin) {
                WebPageActivity.startActivity(
                    currentContext,"补贴金","https://portal.example//app/WebView/getSubsidy?from=1",
                true,true)
            } else {
                showTip2Login()
            }
        }

        // For a logged-out user, these header views prompt for login; when logged in they do
        // nothing.
        setViewsOnClickListener(listOf(binding.ivUserHead,binding.tvUserSchoolName, binding.tvUserName)) {
            if (!isLogin) {
                showTip2Login()
            }
        }

        // Opens the purchase page with no login check.
        binding.tvOperation.setOnClickListener {
            WebPageActivity.startActivity(
                currentContext,"购买会员",KtSettings.buyGaoDunVipUrl,true
            )
        }
    }

    /**
     * Sends a fixed token entry and teacher_id, taken from the stored userId (0 if absent), merged
     * with the platform parameter map. With Map plus, the right-hand map wins on a duplicate key,
     * so the platform entries override these.
     */
    private fun getUserInfo(){
        vm.loadUserInfo(mapOf("token" to "aa","teacher_id" to KVManager.getInt("userId",0)
        ) + KtSettings.digitalBookPlatformParamMap)
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so the
     * CALL_PHONE permission is not needed.
     */
    private fun callPhone(phoneNum:String){
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * A null argument (the error path) skips persisting and redraws the name, school and badge
     * from values stored by an earlier successful call.
     */
    private fun setUserInfo(userInfo: UserInfoBean? = null) {
        if (userInfo != null) {
            // The full bean is stored as JSON, along with a reduced SaveUserInfoBean built from
            // userId, userName and schoolId plus fixed values.
            KVManager.put(
                "userInfo", GsonBuilder().create().toJson(userInfo)
            )
            val userInfoV2 = SaveUserInfoBean(
                userInfo.userId,
                1,
                userInfo.userName,
                userInfo.schoolId,
                1,
                2
            )
            KVManager.put("userInfoV2", GsonBuilder().create().toJson(userInfoV2))
            binding.tvUserName.text = userInfo.userName
            KVManager.put("userName", userInfo.userName)
            KVManager.put("userNickname",userInfo.nickname)
            KVManager.put("userSchoolId", userInfo.schoolId)
            // The head image is only stored and loaded when non-null; otherwise the image
            // currently in the view stays.
            userInfo.userHeadImg?.let {
                KVManager.put("userHeadImg", it)
                GlideUtil.loadImg(it, binding.ivUserHead)
            }
            KVManager.put(KVManager.settingsKv, "mobileNum", userInfo.mobile)
            // A null school name shows a fixed placeholder text and leaves the previously stored
            // school name untouched.
            if (userInfo.schoolName != null) {
                KVManager.put("userSchoolName",userInfo.schoolName)
                binding.tvUserSchoolName.text = userInfo.schoolName
            } else {
                binding.tvUserSchoolName.text = "学校待认证"
            }
            // school_stake is 1 only when status is 1 and schoolId is not 2; every other case
            // stores 2.
            if (userInfo.status == 1 && userInfo.schoolId != 2){
                KVManager.put("school_stake",1)
            }else{
                KVManager.put("school_stake",2)
            }

            // For role 2, both flags come from whether studentPrepay appears in a fixed list. A
            // value can match both lists, for example 5 or 6.
            if (roleType == 2){
                KVManager.put("isMonitor",listOf(2,5,6,8).contains(userInfo.studentPrepay))
                KVManager.put("studentPrepay",listOf(3,4,5,6).contains(userInfo.studentPrepay))
            }
            // getUserSgsStake gives an int, which SGSType maps to an enum. The UN_SGS case shows
            // the tip bar with the points earned for finishing certification.
            val type = getUserSgsStake(userInfo.schoolId, userInfo.status,userInfo.cerStatus)
            val sgsType = SGSType.getSGSType(type)
            if (sgsType == SGSType.UN_SGS) {
                binding.sgsTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = "完成认证既得${userInfo.finishSgsIntegralCount}积分，快去认证吧~"
            } else {
                binding.sgsTipLayout.visibility = View.GONE
            }
            // The fresh-data badge uses the 8dp background with a stroke in the text color. The
            // error path uses the 16dp background with a fill only.
            val drawable =
                ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_sgs_8dp) as GradientDrawable?
            drawable?.apply {
                setStroke(dp1.toInt(), ContextCompat.getColor(requireContext(), sgsType.textColorId))
                setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = this
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }

            // The numeric type is stored so that the error path can rebuild the same badge without
            // a network result.
            KVManager.put("SGSType", type)
            if (roleType == 2){
                KVManager.put("userClassId", userInfo.classId)
            }
            // This only ever sets the flag to true; a later result with another loginMode does not
            // clear it here.
            if (userInfo.loginMode == 1){
                KVManager.put("userNeedSetPassword",true)
            }
            setIntegralText(userInfo.userCanUserIntegralCount)
            setCouponText(userInfo.userCanUserCouponsCount)
            // Only role 2 gets the subsidy text; for other roles the view keeps whatever initView
            // left.
            if (roleType == 2)
                setSubsidyText(userInfo.userSubsidyCount)
            KVManager.put("digitalBookPlatformCommonId",userInfo.linkId)
        } else {
            // This path restores the name, school and badge only; the counts and head image keep
            // their current display.
            binding.tvUserName.text = KVManager.getString("userName", "")
            binding.tvUserSchoolName.text = KVManager.getString("userSchoolName", "")
            val sgsType = SGSType.getSGSType(KVManager.getInt("SGSType"))
            val drawable =
                ContextCompat.getDrawable(
                    currentContext,
                    R.drawable.bg_round_corner_sgs_16dp
                ) as GradientDrawable?
            drawable?.apply {
                setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = this
                binding.tvUserSgsStake.text = sgsType.tip
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }
        }
    }

    // 根据学校与认证状态计算认证类型
    private fun getUserSgsStake(schoolId: Int, status: Int,cerStatus:Int): Int {
        if (schoolId == 2) return 0
        return if (status == 1 || (status == 99 && cerStatus == 1)) {
            if (roleType == 1) {
                3
            } else {
                4
            }
        }else if (status == 99 && cerStatus ==0)
            1
        else if (status == 99 && cerStatus ==-1)
            2
        else {
            0
        }
    }

    /**
     *   提示用户前去登录
     */
    private fun showTip2Login() {
        // The left button only dismisses. The right button dismisses and opens LoginActivity;
        // nothing here reacts to the result, so the page refreshes through onResume.
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, com.drarero.ui.R.color.black))
            .setRightColor(ContextCompat.getColor(currentContext, com.folioreader.R.color.colorPrimary))
            .setLeftText("否").setRightText("是")
            .setTitleText("是否前去登录？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    startActivity(
                        Intent(
                            currentContext,
                            LoginActivity::class.java
                        )
                    )
                }
            }).show()
    }





    /**
     * Builds the count, a space and the unit text, then colors and shrinks the unit to 10sp from
     * its first character to the end. For 25, content is "25 积分", so start is 3 and the spans
     * cover indices 3 to 5. EXCLUSIVE_INCLUSIVE means text appended at the end would take the
     * style.
     */
    private fun setIntegralText(integral: Int = 0) {
        val content = String.format("$integral 积分")
        val start = content.lastIndexOf("积")
        val style =
            SpannableStringBuilder(content)
        style.setSpan(
            ForegroundColorSpan(Color.parseColor("#66000000")),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(sp2px(requireContext(), 10)),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvIntegral.text = style
    }

    /**
     * Same layout as the points text: the unit after the count is drawn in the semi-transparent
     * color at 10sp, starting at the last occurrence of its first character.
     */
    private fun setCouponText(size: Int = 0) {
        val content = String.format("$size 优惠券")
        val start = content.lastIndexOf("优")
        val style =
            SpannableStringBuilder(content)
        style.setSpan(
            ForegroundColorSpan(color_66000000),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(sp2px(requireContext(), 10)),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvCoupon.text = style
    }

    /**
     * sub must be null or a numeric string; null becomes "0.00". Rounding to two places with
     * HALF_UP turns "12.345" into "12.35" and "3" into "3.00" before the unit is appended and
     * styled like the other counts.
     */
    private fun setSubsidyText(sub: String?) {
        val content = String.format(
            "${
                (sub ?: "0.00").toBigDecimal().setScale(
                    2,
                    RoundingMode.HALF_UP
                )
            } 补贴金"
        )
        val start = content.lastIndexOf("补")
        val style =
            SpannableStringBuilder(content)
        style.setSpan(
            ForegroundColorSpan(color_66000000),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(sp2px(requireContext(), 10)),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvSubsidyCount.text = style
    }

    /**
     * The factory takes no arguments, so the fragment reads everything it needs from KVManager and
     * the view model rather than from a Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): UserMineFragment {
            return UserMineFragment()
        }

    }
}
