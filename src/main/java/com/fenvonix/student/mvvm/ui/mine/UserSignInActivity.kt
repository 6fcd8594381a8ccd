/*
 * A daily sign-in screen. On create it styles the status bar, starts three background animations,
 * wires the back and sign-in buttons and requests the sign-in list. The list observer rebuilds
 * currentSignInListData from the response, reads today's entry into currentDaySignInStake and
 * installs a new UserSignInAdapter on the grid. A sign-in, from the button or today's cell, goes
 * through vm.signIn, and its observer animates the first unsigned cell. When the animation ends,
 * that entry is marked disabled and its cell is refreshed.
 */
package com.fenvonix.student.mvvm.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserSignInBinding
import com.fenvonix.student.mvvm.adapter.UserSignInAdapter
import com.fenvonix.student.mvvm.data.bean.UserSignInData
import com.fenvonix.student.mvvm.vm.mine.UserSignInViewModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSignInActivity : Hilt_UserSignInActivity<ActivityUserSignInBinding>() {

    private val vm: UserSignInViewModel by viewModels()

    /**
     * Holds whether today is signed, set once today's entry is disabled or a sign-in succeeds. It
     * blocks a second sign-in from the button and the grid.
     */
    private var currentDaySignInStake: Boolean = false

    /**
     * Entries behind the grid, with seven placeholder days until a list response replaces them.
     * The span lookup and the sign-in observer index it by grid position.
     */
    private val currentSignInListData = mutableListOf(
        UserSignInData("第一天", 1, true, 1, 1),
        UserSignInData("第二天", 1, true, 1, 1),
        UserSignInData("第三天", 2, true, 1, 1),
        UserSignInData("第四天", 2, false, 1, 1),
        UserSignInData("第五天", 3, false, 1, 1),
        UserSignInData("第六天", 3, false, 1, 1),
        UserSignInData("第七天", 8, false, 2, 2),
    )

    /**
     * The listeners are wired before the list request goes out, so a fast response still finds the
     * buttons ready.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()

        binding.ivBg3.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.anim_sign_bg3
            )
        )
        binding.ivBg2.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.anim_sign_bg2
            )
        )
        binding.ivBg1.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.anim_sign_bg1
            )
        )

        binding.ivBack.setOnClickListener {
            finish()
        }
        // Both guards stop a request here. If the list has not loaded, or today is already signed,
        // vm.signIn is not called.
        binding.btnSignInNow.setOnClickListener {
            // Nothing to do until the sign-in list has been loaded
            vm.signInListData.value?.success?.sign_list ?: return@setOnClickListener
            if (currentDaySignInStake) {
                toast("今天已经签到了")
                return@setOnClickListener
            }
            vm.signIn(userId, roleType)
        }
        // The result arrives through the signInListData observer in startObserve, not as a return
        // value.
        vm.getSignInList(userId, roleType)
    }

    override fun startObserve() {
        vm.signInListData.observe(this) {
            it.run {
                success?.run {
                    // Cleared first so that a repeated response replaces the entries instead of
                    // appending a second set.
                    currentSignInListData.clear()
                    sign_list.forEachIndexed { index, SignInListBean ->
                        // The last day spans two grid columns
                        if (index == sign_list.size - 1) {
                            currentSignInListData.add(
                                UserSignInData(
                                    SignInListBean.title,
                                    SignInListBean.points_num,
                                    SignInListBean.disabled,
                                    2,
                                    2
                                )
                            )
                        } else {
                            currentSignInListData.add(
                                UserSignInData(
                                    SignInListBean.title,
                                    SignInListBean.points_num,
                                    SignInListBean.disabled,
                                    1,
                                    1
                                )
                            )
                        }
                    }
                    // today is 1-based, so today = 3 reads index 2. It must lie within
                    // 1..sign_list.size, or this lookup throws.
                    currentDaySignInStake = currentSignInListData[today - 1].disabled
                    binding.currentDaySignInStake = currentDaySignInStake
                    // A new adapter is built for each response and given today's 0-based index.
                    val adapter = UserSignInAdapter(currentSignInListData, today - 1)
                    adapter.setOnItemClickListener { _, _, pos ->
                        if (adapter.getItem(pos).disabled) return@setOnItemClickListener
                        if (currentDaySignInStake) return@setOnItemClickListener
                        // Only the cell at currentTotal starts a sign-in. Taps on other enabled
                        // cells do nothing.
                        if (pos == adapter.currentTotal) {
                            vm.signIn(userId, roleType)
                        }
                    }
                    // Spans come from the rebuilt list. With seven entries, positions 0 to 5 span
                    // one column and position 6 spans two.
                    adapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                        currentSignInListData[position].spanSize
                    }
                    binding.rvSignIn.adapter = adapter
                }
            }
        }
        vm.signInData.observe(this) {
            it.run {
                success?.let {
                    // The first entry still enabled is taken as the day just signed. For example,
                    // if days 1 to 3 are disabled, index 3 is animated. If every entry is
                    // disabled, nothing changes.
                    val list = currentSignInListData.filter { !it.disabled }
                    if (list.isNotEmpty()) {
                        val index = currentSignInListData.indexOf(list[0])
                        currentDaySignInStake = true
                        // This uses the child view at the same index as the data position.
                        rotate(binding.rvSignIn.getChildAt(index), index)
                        binding.btnSignInNow.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Position 6, the wide last cell, fades from alpha 1 to 0.2 over 600 ms. Every other cell
     * spins to rotationY 360 over 800 ms.
     */
    private fun rotate(view: View, pos: Int) {
        val objectAnimator = if (pos == 6) {
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f).apply {
                duration = 600
            }
        } else {
            ObjectAnimator.ofFloat(view, "rotationY", 360f).apply {
                duration = 800
            }
        }
        objectAnimator.start()
        // The listener is attached just after start() and still gets the end callback, because the
        // animation finishes on later frames.
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val adapter =
                    binding.rvSignIn.adapter as UserSignInAdapter
                // The item is marked disabled and redrawn only after the animation ends, so the
                // cell shows its unsigned state while it turns.
                adapter.getItem(pos).disabled = true
                adapter.notifyItemChanged(pos)
                binding.currentDaySignInStake = true
            }
        })
    }

}
