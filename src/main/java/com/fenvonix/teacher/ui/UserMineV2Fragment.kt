/*
 * Shows the teacher's "mine" page: it switches between logged-in and logged-out views, fetches the
 * user profile and wires up the function-entrance list and shortcut buttons. When logged in,
 * initView and onResume call getUserInfo, which asks the shared MainV2ViewModel to load the
 * profile. startObserve receives the result and hands it to setUserInfo. A successful result is
 * saved to KVManager and drawn on screen, while an error redraws the screen from the values saved
 * last time. Most entrances check the cached login flag first and show the login dialog instead of
 * navigating when the user is logged out.
 */
package com.fenvonix.teacher.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmntMainV2UserMineBinding
import com.fenvonix.teacher.adapter.FunctionEntranceOneAdapter
import com.fenvonix.teacher.config.AppFunctionDataService
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.enums.SGSType
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.book.style.UserStyleBookActivity
import com.fenvonix.teacher.ui.booklist.UserBookListActivity
import com.fenvonix.teacher.ui.mine.MessageCenterActivity
import com.fenvonix.teacher.ui.mine.collect.UserCollectActivity
import com.fenvonix.teacher.ui.mine.purchased.UserOrderActivity
import com.fenvonix.teacher.widget.dialog.ShowContactDialog
import com.drarero.base.ext.dp1
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.toJson
import com.drarero.base.manager.UserInfoManager
import com.drarero.model.SaveUserInfoBean
import com.drarero.model.UserInfoBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserMineV2Fragment : Hilt_UserMineV2Fragment<FragmntMainV2UserMineBinding>() {
    // 登录
    private val isLogin by lazy {
        // The lazy value is read once, on first access, and is kept for the life of this fragment
        // instance, so later changes to the stored "login_state" are not seen here.
        KVManager.getBoolean("login_state", false)
    }
    // ViewModel
    private val vm: MainV2ViewModel by activityViewModels()
    @Inject
    lateinit var userManager: UserInfoManager
    // 列表适配器
    private val functionOneAdapter by lazy {
        // The list comes from AppFunctionDataService.getListOne(), and every click is resolved
        // against the item at the clicked position.
        FunctionEntranceOneAdapter(AppFunctionDataService.getListOne()).apply {
            setOnItemClickListener { _, _, position ->
                /**
                 * 只要需要登录的就都需要判断登录
                 * 如果未登录则推出登录弹框
                 */
                if (getItem(position).needLogin && isLogin.not()) {
                    // The login check runs first, so a login-only item neither opens its activity
                    // nor shows the contact dialog while the user is logged out.
                    currentContext.showLoginDialog()
                    return@setOnItemClickListener
                }
                // An item with an activity class is launched directly. The name match below runs
                // only when activity is null, and then any name other than 联系客服 does nothing.
                if (getItem(position).activity != null) {
                    startActivity(
                        Intent(
                            context,
                            getItem(position).activity
                        )
                    )
                } else when (getItem(position).functionName) {
                    "联系客服" -> {
                        // 联系客服
                        ShowContactDialog(context).apply {
                            setShowType(ShowContactDialog.ShowType.SERVICE, "联系客服")
                            setCxgContact(
                                mobile = "4000000000",
                                time = "9:00 - 17:30"
                            )
                            // The dialog passes the chosen number to callPhone, which opens the
                            // dialer.
                            setOnCxgCallClick {
                                callPhone(it)
                            }
                            show()
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Only the logged-in branch requests the profile; the views are filled later, when
        // startObserve receives the result.
        if (isLogin) {
            binding.loginGroup.isVisible(true)

            binding.unLoginGroup.isVisible(false)
            // 查询基本信息
            getUserInfo()
        } else {
            binding.loginGroup.isVisible(false)

            binding.unLoginGroup.isVisible(true)
        }
        // 功能入口
        binding.rvFunctionEntranceOne.adapter = functionOneAdapter
        // view-事件
        binding.apply {
            clLoginStatusView.setOnClickListener {
                // The same status view opens the sgs flow for logged-in users and the login dialog
                // otherwise.
                if (isLogin) currentContext.sgsClick() else currentContext.showLoginDialog()
            }
            tvUserSgsStake.setOnClickListener {
                // Unlike the other entrances, this badge click has no login check.
                currentContext.sgsClick()
            }
        }
        initEntranceClick()
    }

    override fun startObserve() {
        // The three fields are checked independently. If a result carried both success and an
        // error, setUserInfo would run twice and the cached values would be drawn last.
        vm.getUserInfo().observe(this) {
            it.success?.let { result ->
                setUserInfo(result)
            }
            it.tipErrorMsg?.let { msg ->
                // 设置本地数据
                setUserInfo()
            }
            it.errorWithCode?.let { error ->
                // 设置本地数据
                setUserInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, a logged-in first display requests the profile twice,
        // once from initView and once here.
        if (isLogin) {
            getUserInfo()
        }
    }

    /**
     * All five shortcuts follow the same pattern: show the login dialog when logged out, otherwise
     * start the matching activity.
     */
    private fun initEntranceClick() {
        // 消息中心
        binding.ivMessageCenter.setOnClickListener {
            if (isLogin.not()) {
                currentContext.showLoginDialog()
                return@setOnClickListener
            }
            Intent(
                context,
                MessageCenterActivity::class.java
            ).let {
                startActivity(it)
            }
        }
        // 我的订单
        binding.tvMyOrder.setOnClickListener {
            if (isLogin.not()) {
                currentContext.showLoginDialog()
                return@setOnClickListener
            }
            Intent(
                context,
                UserOrderActivity::class.java
            ).let {
                startActivity(it)
            }
        }
        // 我的书目
        binding.tvMyStyleBook.setOnClickListener {
            if (isLogin.not()) {
                currentContext.showLoginDialog()
                return@setOnClickListener
            }
            Intent(
                context,
                UserStyleBookActivity::class.java
            ).let {
                startActivity(it)
            }
        }
        // 我的收藏
        binding.tvMyCollect.setOnClickListener {
            if (isLogin.not()) {
                currentContext.showLoginDialog()
                return@setOnClickListener
            }
            Intent(
                context,
                UserCollectActivity::class.java
            ).let {
                startActivity(it)
            }
        }
        // 我的书单
        binding.tvMyBookList.setOnClickListener {
            if (isLogin.not()) {
                currentContext.showLoginDialog()
                return@setOnClickListener
            }
            Intent(
                context,
                UserBookListActivity::class.java
            ).let {
                startActivity(it)
            }
        }
    }

    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * 设置用户信息
     */
    private fun setUserInfo(info: UserInfoBean? = null) {
        // The success branch saves the profile to KVManager before the views are set. The null
        // branch reads back what an earlier success saved.
        if (info != null) {
            // 基本信息
            KVManager.put("userInfo", info.toJson())
            KVManager.put("userInfoV2", SaveUserInfoBean(info.userId, 1, info.userName, info.schoolId, 1, 2).toJson())
            // View
            binding.tvUserName.text = info.userName
            KVManager.put("userName",info.userName)
            KVManager.put("userNickname", info.nickname)
            KVManager.put("userSchoolId", info.schoolId)
            KVManager.put(KVManager.settingsKv, "mobileNum",  info.mobile)
            // When schoolName is null, "userSchoolName" is not overwritten, so a later fallback
            // shows the previously saved name or an empty string, not 学校待认证.
            if (info.schoolName != null) {
                KVManager.put("userSchoolName", info.schoolName)
                binding.tvUserSchoolName.text = info.schoolName
            } else {
                binding.tvUserSchoolName.text = "学校待认证"
            }
            // 判断用户的学校是不是认证了
            if (info.status == 1 && info.schoolId != 2) {
                KVManager.put("school_stake", 1)
            } else {
                KVManager.put("school_stake", 2)
            }
            // 设置用户sgs档位
            val sgsStake =
                CxBusinessUtils.getUserSgsStake(info.schoolId, info.status, info.cerStatus)
            val sgsType = SGSType.getSGSType(sgsStake)
            val sgsDrawable = ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_sgs_8dp) as GradientDrawable?
            sgsDrawable?.apply {
                // The stroke width is dp1 truncated to whole pixels and uses the text colour; the
                // fill uses the background colour.
                setStroke(dp1.toInt(), ContextCompat.getColor(requireContext(), sgsType.textColorId))
                setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = this
                binding.tvUserSgsStake.text = sgsType.getTip()
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }
            KVManager.put("SGSType", sgsStake)
            // The flag is only ever set to true here, never cleared, so a later login with another
            // mode leaves an earlier true in place.
            if (info.loginMode == 1) {
                // 标记用户需要设置密码
                KVManager.put("userNeedSetPassword", true)
            }
            KVManager.put("digitalBookPlatformCommonId", info.linkId)
            // This pushes the id, name and school into the injected UserInfoManager after all the
            // local saves.
            userManager.refreshUserInfo(info.userId, info.userName, info.schoolId)
        } else {
            // Missing keys fall back to empty strings, so with nothing saved the name and school
            // fields appear blank.
            binding.tvUserName.text = KVManager.getString("userName", "")
            binding.tvUserSchoolName.text =
                KVManager.getString("userSchoolName", "")
            // 设置用户sgs档位
            val sgsStake = KVManager.getInt("SGSType")
            val sgsType = SGSType.getSGSType(sgsStake)
            // The fallback uses the 16dp background with a fill colour only and no stroke, so the
            // badge looks different from the one drawn after a successful load.
            val sgsDrawable = ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_sgs_16dp) as GradientDrawable?
            sgsDrawable?.apply {
                setColor(ContextCompat.getColor(requireContext(), sgsType.bgColorId))
                binding.tvUserSgsStake.background = this
                binding.tvUserSgsStake.text = sgsType.getTip()
                binding.tvUserSgsStake.color(sgsType.textColorId)
            }
        }
    }

    private fun getUserInfo() {
        // The teacher id comes from the saved "userId", or 0 when none is stored.
        val params = HashMap<String, Any>(5)
        params["token"] = "aa"
        params["teacher_id"] = KVManager.getInt("userId",0)
        // Map plus returns a new map in which entries from the right side win, so
        // AppSettings.digitalBookPlatformParamMap would override "token" or "teacher_id" if it
        // used the same keys.
        vm.loadUserInfo(params + AppSettings.digitalBookPlatformParamMap)
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserMineV2Fragment {
            // The factory passes no arguments; all the state comes from KVManager and the shared
            // ViewModel.
            return UserMineV2Fragment()
        }
    }
}
